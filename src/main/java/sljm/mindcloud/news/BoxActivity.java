/*
 * Hosts a single message fragment picked from the integer "type" extra of the launching intent,
 * and shows a fixed title with a back button that closes the screen. onCreate binds views before
 * setting the title and adding the fragment, because both later steps need the inflated layout and
 * the bound fields.
 */
package sljm.mindcloud.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.fragment.news_info.BaoLiuFragment;
import sljm.mindcloud.fragment.news_info.BrainZiXunFragment;
import sljm.mindcloud.fragment.news_info.ServerNewsInfoFragment;

/**
 * 消息容器，按 intent 中的 type 加载对应的 fragment
 */
public class BoxActivity extends BaseActivity {
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.box_fl_container)
    FrameLayout mFlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box);
        // Must come after setContentView so the bound title and container views exist in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
        initFragment();
    }

    private void initView() {
        mTvTitle.setText("消息");
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment f = null;
        // A missing extra reads as 0, so a launch without "type" shows ServerNewsInfoFragment;
        // NewsModeAdapter sends 0, 1 or 2.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                f = new ServerNewsInfoFragment();
                break;
            case 1:
                f = new BrainZiXunFragment();
                break;
            case 2:
                f = new BaoLiuFragment();
                break;
            default:
                break;
        }
        // The fragment goes into the same box_fl_container view that is bound to mFlContainer.
        ft.add(R.id.box_fl_container, f);
        ft.commit();
    }


    @OnClick({R.id.item_head_bar_iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is routed to this handler, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
        }
    }
}
