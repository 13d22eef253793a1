/*
 * Hosts a two-step subject selection in a CustomViewPager, with page 0 holding
 * SelectCourse2Fragment and page 1 holding SelectCourse1Fragment. A step indicator of three labels
 * and two connecting lines is recoloured from the page-change listener each time a page is
 * selected. The hardware back key moves from page 1 back to page 0 before it is allowed to close
 * the screen, while the head-bar back icon finishes the activity at once. Fields come from
 * ButterKnife, so binding must finish before initView and initVp touch them.
 */
package sljm.mindcloud.index.select_course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.base.BaseFragmentPagerAdapter;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.widgets.CustomViewPager;

/**
 * 一个Activity，两个Fragment，使用ViewPager实现
 *
 * 选择学科
 */
public class SelectCourse1Activity extends BaseActivity {

    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.select_course1_tv_current1)
    TextView mTvCurrent1;
    @BindView(R.id.select_course1_view_current_line1)
    View mViewCurrentLine1;
    @BindView(R.id.select_course1_tv_current2)
    TextView mTvCurrent2;
    @BindView(R.id.select_course1_view_current_line2)
    View mViewCurrentLine2;
    @BindView(R.id.select_course1_tv_current3)
    TextView mTvCurrent3;
    @BindView(R.id.select_course1_vp)
    public CustomViewPager mVp;

    private BaseFragmentPagerAdapter mFragmentPagerAdapter;
    private List<Fragment> mFragments;

    private static final String TAG = "SelectCourse1Activity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_course1);
        // Binding looks up ids in the content view, so it runs after setContentView. It must also
        // run before initView and initVp, which dereference the bound fields.
        ButterKnife.bind(this);

        initView();
        initVp();
    }

    private void initView() {
        mTvTitle.setText("学科优选");
    }

    private void initVp() {
        // The order of adding sets the page indices, 0 for SelectCourse2Fragment and 1 for
        // SelectCourse1Fragment. Both the page listener and onKeyDown depend on these indices.
        mFragments = new ArrayList<>();
        mFragments.add(new SelectCourse2Fragment());
        mFragments.add(new SelectCourse1Fragment());
        mFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(mFragmentPagerAdapter);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 have cases, and any other position leaves the indicator
                // as it was. The third label and the second line stay gray (colorC0) on both
                // pages.
                switch (position) {
                    case 0:
                        mTvCurrent1.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_blue_bg));
                        mTvCurrent2.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_gray_bg));
                        mTvCurrent3.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_gray_bg));
                        mViewCurrentLine1.setBackgroundColor(SimpleUtils.getColor(R.color.colorC0));
                        mViewCurrentLine2.setBackgroundColor(SimpleUtils.getColor(R.color.colorC0));
                        break;
                    case 1:
                        mTvCurrent1.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_blue_bg));
                        mTvCurrent2.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_blue_bg));
                        mTvCurrent3.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_gray_bg));
                        mViewCurrentLine1.setBackgroundColor(SimpleUtils.getColor(R.color.colorHeadBar));
                        mViewCurrentLine2.setBackgroundColor(SimpleUtils.getColor(R.color.colorC0));
                        break;
                }
            }
        });


    }

    /**
     * Both ids are routed here, and only the head-bar back icon has a case. That case closes the
     * activity directly, without the page stepping done in onKeyDown.
     */
    @OnClick({R.id.item_head_bar_iv_back, R.id.select_course1_ll_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On page 1 the key is consumed by returning true, and the pager goes to page 0. On page
        // 0, or for any other key, the default handling runs, which for back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击返回键
            // 在第二页时，点击返回键，切换到第一页
            if (mVp.getCurrentItem() == 1) {
                mVp.setCurrentItem(0);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
