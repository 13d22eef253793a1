/*
 * Hosts a single-fragment pager screen with a two-step progress indicator above it. onCreate binds
 * the views through ButterKnife, sets the header title, then builds the pager. The pager's
 * page-change listener recolours the two step labels and the two connector lines to show which
 * step is current. The back button in the header closes the activity.
 */
package sljm.mindcloud.index.select_course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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

public class SelectCourswe23Activity extends BaseActivity {

    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.select_course23_vp)
    CustomViewPager mVp;
    // 分页
    @BindView(R.id.select_course23_tv_current1)
    TextView mTvCurrent1;
    @BindView(R.id.select_course23_view_current_line1)
    View mViewCurrentLine1;
    @BindView(R.id.select_course23_view_current_line2)
    View mViewCurrentLine2;
    @BindView(R.id.select_course23_tv_current2)
    TextView mTvCurrent2;
    /**
     * Created in initVp together with mFragments. The adapter holds that same list, so the pages
     * are the fragments added to it before setAdapter.
     */
    private BaseFragmentPagerAdapter mFragmentPagerAdapter;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_courswe23);
        // Binding must run before initView and initVp, because both dereference bound view fields
        // that stay null until bind assigns them.
        ButterKnife.bind(this);
        initView();
        initVp();
    }

    private void initView() {
        mTvTitle.setText("学科优选");
    }

    private void initVp() {
        mFragments = new ArrayList<>();
        // Only one page is added here, so the pager's positions are limited to those this list
        // provides.
        mFragments.add(new SelectCourse231Fragment());
        mFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mVp.setAdapter(mFragmentPagerAdapter);
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 marks only the first label blue and gives both lines colorC0.
                // Position 1 marks both labels blue and gives the first line the header-bar
                // colour, so the steps fill in from left to right.
                switch (position) {
                    case 0:
                        mTvCurrent1.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_blue_bg));
                        mTvCurrent2.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_gray_bg));
                        mViewCurrentLine1.setBackgroundColor(SimpleUtils.getColor(R.color.colorC0));
                        mViewCurrentLine2.setBackgroundColor(SimpleUtils.getColor(R.color.colorC0));
                        break;
                    case 1:
                        mTvCurrent1.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_blue_bg));
                        mTvCurrent2.setBackground(SimpleUtils.getDrawable(R.drawable.shape_select_course_blue_bg));
                        mViewCurrentLine1.setBackgroundColor(SimpleUtils.getColor(R.color.colorHeadBar));
                        mViewCurrentLine2.setBackgroundColor(SimpleUtils.getColor(R.color.colorC0));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.item_head_bar_iv_back, R.id.select_course23_ll_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                // The back button ends this activity, which returns to whatever screen started it.
                finish();
                break;
        }
    }
}
