/*
 * Hosts a tabbed pager of four pages under the titles set in initViews. onCreateView takes its
 * view from the base class and binds the annotated fields, onViewCreated then fills the pager, and
 * onDestroyView releases the binding; each page comes from FragmentFactory by position.
 */
package sljm.mindcloud.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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

/**
 * 教材
 */
public class MallFragment extends BaseFragment {

    // 脑力教材 脑力书籍 我的教材 脑力教具
    private String[] mTabTitle;
    @BindView(R.id.main_pager_sliding_tab_strip)
    PagerSlidingTabStripExtends mPagerSlidingTabStrip;
    @BindView(R.id.vp)
    ViewPager mVp;

    @Override
    public View initView() {

        // 布局
        View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.fragment_mall, null);
        // Inflated with the app context and no parent; the view with id rl is made visible.
        view.findViewById(R.id.rl).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fields bound in onCreateView, which runs before this.
        initViews();
    }

    private void initViews() {
        // Titles are set before the adapter because getCount and getPageTitle read this array.
        mTabTitle = new String[]{"脑力教材", "脑力书籍", "我的教材", "脑力教具"};
        // The child fragment manager keeps the pages tied to this fragment's lifecycle.
        mVp.setAdapter(new MyAdapter(getChildFragmentManager()));
        mPagerSlidingTabStrip.setViewPager(mVp);
    }

    //绑定控件
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑控件
        unbinder.unbind();
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return FragmentFactory.createFragment(position);
        }

        @Override
        public int getCount() {
            // The page count follows the titles, so a new tab needs a title here and a position
            // FragmentFactory handles.
            return mTabTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitle[position];
        }
    }
}
