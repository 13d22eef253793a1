/*
 * Home page with a banner, a four-column grid of eight shortcut entries, a horizontal course list
 * and a vertical article list. onCreateView builds the lists around mCourses and mArticles, then
 * loadData asks IndexPresenter for all three sections. Results come back through the IndexView
 * callbacks, which refill those lists and notify the adapters. Pull-to-refresh repeats the same
 * three requests.
 */
package sljm.mindcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.OnlineBrainCourseActivity;
import sljm.mindcloud.base.GlideImageLoader;
import sljm.mindcloud.bean.BannerBean;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.CheckUserInfoIsOkBean;
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.bean.IndexTopItemBean;
import sljm.mindcloud.bean.UpdateBean;
import sljm.mindcloud.google.zxing.activity.CaptureActivity;
import sljm.mindcloud.index.articles.ArticlesActivity;
import sljm.mindcloud.index.index.adapter.IndexArticleItemAdapter;
import sljm.mindcloud.index.index.adapter.IndexCourseItemAdapter;
import sljm.mindcloud.index.index.adapter.IndexTopItemAdapter;
import sljm.mindcloud.index.index.presenter.IndexPresenter;
import sljm.mindcloud.index.index.view.IndexView;
import sljm.mindcloud.index.news.NewsActivity;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 旧的首页 (已由 Index2Fragment 取代): 轮播图、功能入口、线上脑力课、精选文章
 */
public class IndexFragment extends Fragment implements IndexView {
    SmartRefreshLayout mRefreshLayout;
    ImageView mIvQrCode;
    RecyclerView mTopRv;
    ImageView mIvConsultImg;
    RecyclerView mCourseRv;
    RecyclerView mArticleRv;
    Banner mBanner;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it.
     */
    Unbinder unbinder;

    /**
     * Titles and icons are paired by index, so both arrays must keep the same length (eight now).
     */
    private String[] mTopItemTitle = {"精准教育", "精准就业", "精准医疗", "脑力成长学院", "心理健康体检", "精准婚姻", "学科优选", "更多"};
    private int[] mTopItemIcon = {R.drawable.icon_big_data, R.drawable.icon_robot, R.drawable.chengchang2,
            R.drawable.kexue1, R.drawable.icon_mental_competition, R.drawable.xuexiao1,
            R.drawable.icon_subject_selection, R.drawable.icon_more};
    /**
     * Passed to the course adapter in onCreateView. loadOnLineCallback clears and refills this
     * same list object before notifying.
     */
    private List<BrainClassRoomBean.DataBean.DatasBean> mCourses = new ArrayList<>();
    private List<FeaturedArticlesBean.DataBean> mArticles = new ArrayList<>();
    /**
     * Built with this fragment as its IndexView, so presenter results arrive in the callback
     * methods below.
     */
    private IndexPresenter mPresenter = new IndexPresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        List<IndexTopItemBean> topItems = new ArrayList<>();
        // The loop runs over the icon array and indexes titles with the same i. A title array
        // shorter than the icon array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTopItemIcon.length; i++) {
            topItems.add(new IndexTopItemBean(mTopItemIcon[i], mTopItemTitle[i]));
        }
        // Four columns lay the eight entries out as two rows.
        mTopRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mTopRv.setAdapter(new IndexTopItemAdapter(getActivity(), topItems));
        mCourseRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mCourseRv.setAdapter(new IndexCourseItemAdapter(getActivity(), mCourses));
        mArticleRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mArticleRv.setAdapter(new IndexArticleItemAdapter(getActivity(), mArticles));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 2000 ms, whether or not the three requests have
                // answered by then.
                refreshLayout.finishRefresh(2000);
                loadData();
            }
        });
        // Runs once when the view is built; later loads come only from pull-to-refresh.
        loadData();
        return view;
    }

    private void loadData() {
        mPresenter.loadBanner();
        mPresenter.loadOnLineBrainCourses();
        mPresenter.loadArticles(1, 5);
    }

    /**
     * Routes clicks by view id: scan, news, course list and article list. The consult button only
     * shows a toast, and unknown ids do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.index_iv_qr_code:
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.index_right_iv_to_news:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.index_btn_to_consult:
                ToastUtil.showShort(getContext(), "脑力咨询" + SimpleUtils.getString(R.string.stringCreateing));
                break;
            case R.id.item_index_class_title_show_all:
                startActivity(new Intent(getActivity(), OnlineBrainCourseActivity.class));
                break;
            case R.id.item_index_class_title2_show_all:
                startActivity(new Intent(getActivity(), ArticlesActivity.class));
                break;
        }
    }

    @Override
    public void loadBannerCallback(BannerBean bean) {
        List<String> images = new ArrayList<>();
        for (BannerBean.DataBean dataBean : bean.data) {
            // Each image path from the server is prefixed with AppUrl.BaseUrl to give the full
            // address that GlideImageLoader loads.
            images.add(AppUrl.BaseUrl + dataBean.imgAddr);
        }
        // Loader and images are set again on every banner callback, so a refresh restarts the
        // banner with the new image list.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(images);
        mBanner.start();
    }

    @Override
    public void loadOnLineCallback(BrainClassRoomBean bean) {
        // Clearing before addAll makes a refresh replace the courses rather than append to them;
        // the articles callback below works the same way.
        mCourses.clear();
        mCourses.addAll(bean.data.datas);
        mCourseRv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadArticlesCallback(FeaturedArticlesBean bean) {
        mArticles.clear();
        mArticles.addAll(bean.data);
        mArticleRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * These three IndexView callbacks are left empty, so version checks, profile checks and errors
     * have no effect on this page.
     */
    @Override
    public void checkUserInfoIsFullCallback(CheckUserInfoIsOkBean bean) {
    }

    @Override
    public void checkVersionCallback(UpdateBean bean) {
    }

    @Override
    public void CallbackError(String error) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
