/*
 * Builds the mall screen as a tab strip over a ViewPager. There are four titled pages, and each
 * page fragment comes from FragmentFactory by position. The fields are bound in onCreateView, and
 * onViewCreated then uses them to attach the adapter and the strip. The bindings are released in
 * onDestroyView.
 */
package sljm.mindcloud.activity.mall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.astuetz.PagerSlidingTabStripExtends;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseFragment;
import sljm.mindcloud.factory.FragmentFactory;
import sljm.mindcloud.utils.UiUtils;

public class MallFragmentMall extends BaseFragment {

    @BindView(R.id.main_pager_sliding_tab_strip)
    PagerSlidingTabStripExtends mPagerSlidingTabStrip;
    @BindView(R.id.vp)
    ViewPager mVp;
    Unbinder unbinder;//用于ButterKnife的解绑
    private String[] mTabTitle;

    @Override
    public View initView() {
        return View.inflate(UiUtils.getContext(), R.layout.fragment_mall2, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        // The four titles set both the page count and each tab's label. Adding a page means adding
        // a title here and a case in FragmentFactory.
        mTabTitle = new String[]{"脑力教材", "脑力书籍", "我的教材", "脑力教具"};
        // Uses the child fragment manager, so the page fragments belong to this fragment and not
        // to the activity.
        mVp.setAdapter(new MyAdapter(getChildFragmentManager()));
        mPagerSlidingTabStrip.setViewPager(mVp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定ButterKnife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        unbinder.unbind();
    }

    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createFragment(position);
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
