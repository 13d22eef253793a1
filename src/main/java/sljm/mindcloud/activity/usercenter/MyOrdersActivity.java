/*
 * Shows the user's orders as five swipeable pages: all, awaiting payment, awaiting shipment,
 * awaiting receipt and awaiting review, with a tab strip following the pager. onCreate binds the
 * views, then initViews builds the title array and attaches the adapter. The adapter gets each
 * page's fragment from FragmentFactoryMyOrders by position, and its page count is the title
 * array's length, so a title added to the array adds a page. The back view closes the screen.
 */
package sljm.mindcloud.activity.usercenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStripExtends;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.factory.FragmentFactoryMyOrders;

/**
 * 文件描述：我的订单界面
 */
public class MyOrdersActivity extends BaseActivity {

    @BindView(R.id.my_orders_pager_sliding_tab_strip)
    PagerSlidingTabStripExtends mPagerSlidingTabStrip;
    @BindView(R.id.my_orders_vp)
    ViewPager mVp;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    /**
     * Filled in initViews before the adapter is attached; getCount and getPageTitle read it, so it
     * must not be null once the pager has an adapter.
     */
    private String[] mTabTitle;
    @BindView(R.id.bbs_item_tv_head_title)
    TextView mBbsItemTvHeadTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.bbs_item_iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initViews() {

        //需要展示的Tab的标题
        mTabTitle = new String[]{
                "全部",
                "待付款",
                "待发货",
                "待收货",
                "待评价"};

        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        mVp.setAdapter(myAdapter);

        // setViewPager reads the pager's adapter for page count and titles, so it is called after
        // setAdapter.
        mPagerSlidingTabStrip.setViewPager(mVp);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to 4 and lines up with mTabTitle, so the factory must return
            // the fragment matching each title's index.
            return FragmentFactoryMyOrders.createFragment(position);
        }

        @Override
        public int getCount() {
            return mTabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }

    }
}
