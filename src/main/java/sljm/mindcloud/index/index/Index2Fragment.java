/*
 * Builds the app's home screen: it binds the views, sets up a four-column menu grid, a horizontal
 * recommendations list, a vertical article list and pull-to-refresh, then starts the loads.
 * Banner, article, profile-completeness and version results come from Index2Presenter through the
 * IndexView callbacks here. Recommendations, the rotating forum headlines and the family member
 * list are posted directly with signed OkHttpUtils requests, and the member response chains the
 * first member's report request and sets the flag that gates the education entry. Article paging
 * state is shared by the refresh handler, onStart, the visibility hint and the articles callback.
 * A positive version check can lead to an APK download that is installed only when its signers
 * match the running app.
 */
package sljm.mindcloud.index.index;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.activity.doctor.DoctorDataCoreActivity;
import sljm.mindcloud.activity.edu.AccurateEduActivity;
import sljm.mindcloud.activity.edu.BrainBbsActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberActivity;
import sljm.mindcloud.base.GlideImageLoader;
import sljm.mindcloud.bean.BannerBean;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.CheckUserInfoIsOkBean;
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.IndexBbsMsgBean;
import sljm.mindcloud.bean.IndexReportBean;
import sljm.mindcloud.bean.IndexTopItemBean;
import sljm.mindcloud.bean.ProbablyLoveBean;
import sljm.mindcloud.bean.UpdateBean;
import sljm.mindcloud.google.zxing.activity.CaptureActivity;
import sljm.mindcloud.index.index.adapter.Index2ArticleAdapter;
import sljm.mindcloud.index.index.adapter.Index2GuessLoveAdapter;
import sljm.mindcloud.index.index.adapter.Index2TopItemAdapter;
import sljm.mindcloud.index.index.presenter.Index2Presenter;
import sljm.mindcloud.index.index.view.IndexView;
import sljm.mindcloud.index.news.NewsActivity;
import sljm.mindcloud.index.news.NewsBannerTextActivity;
import sljm.mindcloud.index.search.IndexSearchActivity;
import sljm.mindcloud.index.select_course.TestActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.TextSwitchView;

/**
 * Serves both as the presenter's view, receiving banner, article, profile and version results, and
 * as the EasyPermissions callback target for the storage request made from the update dialog.
 */
public class Index2Fragment extends Fragment implements IndexView, EasyPermissions.PermissionCallbacks {
    private static final String TAG = "Index2Fragment";
    @BindView(R.id.index2_banner)
    Banner mBanner;
    @BindView(R.id.index2_top_rv)
    RecyclerView mTopRv;
    @BindView(R.id.index2_guess_love_rv)
    RecyclerView mGuessLoveRv;
    @BindView(R.id.index2_report_vp)
    ViewPager mReportVp;
    @BindView(R.id.index2_article_rv)
    RecyclerView mArticleRv;
    @BindView(R.id.index2_ts_bbs)
    TextSwitchView mTsBbs;
    @BindView(R.id.index2_report_tv_current_num)
    TextView mTvCurrentNum;
    @BindView(R.id.index2_report_tv_all_num)
    TextView mTvAllNum;  //总数量
    @BindView(R.id.item_index_head_bar_ll_box)
    LinearLayout mLlBox;
    @BindView(R.id.index2_ll_report_box)
    LinearLayout mLlReportBox;
    @BindView(R.id.index_refreshLayout)
    SmartRefreshLayout mRefreshLayout;      //刷新控件
    private Index2TopItemAdapter mTopItemAdapter;       //首页顶部的item适配器
    private Index2GuessLoveAdapter mGuessLoveAdapter;   //首页猜你喜欢适配器
    private Index2ArticleAdapter mArticleAdapter;       //首页文章适配器
    /**
     * Backing list handed to mArticleAdapter; loadArticlesCallback changes it in place and then
     * notifies the adapter, so the adapter and this field must keep referring to the same list.
     */
    private List<FeaturedArticlesBean.DataBean> mArticles;  //文章集合
    private List<BrainClassRoomBean.DataBean.DatasBean> mOnLineBrainCourses;    //在线课程集合
    private List<FeaturedArticlesBean.DataBean> mFeaturedArticles;
    private List<IndexReportBean.DataBean.DListBean> mReports;
    private List<ProbablyLoveBean.DataBean.DatasBean> mGuessLoves;

    /**
     * When true, loadArticlesCallback appends the next page; when false, it replaces the list.
     * Refresh, onStart and the visibility hint set it to false before reloading.
     */
    private boolean mIsLoadMore;    //是否是加载更多
    private boolean mIsLoadMoreEnd;//是否已加载完
    Unbinder unbinder;
    List<IndexTopItemBean> mTopItems;   //首页顶部的item实体集合
    //首页顶部的菜单栏图标
    private int mTopItemIcon[] = {
            R.drawable.icon_big_data,   //大数据
            R.drawable.icon_robot,      //脑力机器人
            R.drawable.chengchang2,      //脑力成长学院
            R.drawable.icon_subject_selection,//学科优选
            R.drawable.icon_mental_competition,  //脑力比赛
            R.drawable.xuexiao1,       //脑力名校
            R.drawable.kexue1,      //国际脑科学
            R.drawable.icon_more,
    };
    //首页顶部的文字
    private String mTopItemTitle[] = {
            "脑力大数据", "脑力机器人", "脑力成长学院", "学科优选", "脑力比赛", "脑力名校", "国际脑科学", "更多",
    };
    /**
     * Created with this fragment as its view, so its results come back through the IndexView
     * callback methods below.
     */
    private Index2Presenter mPresenter = new Index2Presenter(this);
    private Dialog mDownloadDialog;
    /**
     * Set by checkVersionCallback. It is read when the update button is pressed or when the
     * storage permissions are granted.
     */
    private String mDownloadUrl;    //下载最新APP的连接

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_index2, container, false);
        // Binding must come before every init call below, since they use the @BindView fields; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        mLlBox.setBackgroundColor(SimpleUtils.getColor(R.color.colorTransparent));
        // The lists and adapters are created before any load starts, so the callbacks always have
        // something to fill.
        initRefreshLayout();
        initTopRv();
        initGuessLoveRv();
        initArticleRv();
        // Banner, profile check and version check go through the presenter; the remaining three
        // loads are posted directly from this fragment.
        mPresenter.loadBanner(); //banner
        mPresenter.checkUserInfoIsFull();   //个人信息信息是否完整
        mPresenter.checkVersion();  //检查软件版本
        loadHomeMemberData();
        getIndexBbsMsg();
        getProbablyLove();
        return inflate;
    }

    private void getProbablyLove() {
        // The stored customer id, or an empty string when none is stored, is sent as custId.
        String token = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        // Read once so that the signed string and the posted currentTime carry the same value.
        String Date = MeUtils.getDate().trim();
        // TreeMap holds keys in ascending order, so the parameter string follows a fixed key order
        // whatever the insertion order.
        Map<String, String> map = new TreeMap<>();
        map.put("custId", token);
        map.put("pageNo", "1");
        map.put("pageSize", "5");
        map.put("currentTime", Date);
        String parems = HttpUtils.getUrlParamsByMap(map);
        // The signer input is the encoded parameters followed by a fixed suffix. The result is
        // posted as the sign param alongside the same four values.
        String url = parems + "123321";
        LogUtils.i(TAG, "首页滚动的文字 = " + url);
        OkHttpUtils.post().url(AppUrl.getProbablyLove)
                .addParams("custId", token)
                .addParams("pageNo", "1")
                .addParams("pageSize", "5")
                .addParams("currentTime", Date)
                .addParams("sign", MeUtils.getJiaMi(url))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {

                } else {
                    LogUtils.i(TAG, "猜你喜欢 = " + response);
                    try {
                        ProbablyLoveBean bean = GsonUtils.parseJson(response, ProbablyLoveBean.class);
                        // Items are appended to the adapter's list, then the adapter redraws. A
                        // malformed body fails in the catch before addAll and leaves the list as
                        // it was.
                        mGuessLoves.addAll(bean.data.datas);
                        mGuessLoveAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * 获取首页滚动的论坛消息
     */
    private void getIndexBbsMsg() {
        String Date = MeUtils.getDate().trim();
        Map<String, String> map = new TreeMap<>();
        map.put("pageNo", "1");
        // Asks for up to 100 headlines in one page; all of them feed the text switcher.
        map.put("pageSize", "100");
        map.put("currentTime", Date);
        String parems = HttpUtils.getUrlParamsByMap(map);
        String url = parems + "123321";
        LogUtils.i(TAG, "首页滚动的文字 = " + url);
        OkHttpUtils.post().url(AppUrl.getIndexBbsMsg)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", Date)
                .addParams("sign", MeUtils.getJiaMi(url))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {

                } else {
                    try {
                        LogUtils.i(TAG, "首页滚动的文字 = " + response);
                        IndexBbsMsgBean bean = GsonUtils.parseJson(response, IndexBbsMsgBean.class);
                        // initTsBbs runs inside the try, so a response with missing data is
                        // swallowed and the switcher keeps its previous texts.
                        initTsBbs(bean);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    //首页脑力报告
    private void getIndexBrainReport(String CuId) {
        String Date = MeUtils.getDate().trim();
        Map<String, String> map = new TreeMap<>();
        map.put("currentTime", Date);
        // cuid is the first family member's id, passed in from loadHomeMemberData.
        map.put("cuid", CuId);
        String parems = HttpUtils.getUrlParamsByMap(map);
        String url = parems + "123321";
        LogUtils.i(TAG, "获取首页脑力报告 = " + url);
        OkHttpUtils.post().url(AppUrl.getIndexBrainReport)
                .addParams("currentTime", Date)
                .addParams("cuid", CuId)
                .addParams("sign", MeUtils.getJiaMi(url))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {

                } else {
                    LogUtils.i(TAG, "获取首页脑力报告 = " + response);
                    try {
                        IndexReportBean bean = GsonUtils.parseJson(response, IndexReportBean.class);
                        // The total counter shows how many report entries came back; for example,
                        // four entries display 4.
                        mTvAllNum.setText("" + bean.data.dList.size());
                        initLlReportBox(bean);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset so the articles callback replaces the list with the first page instead of
        // appending to it.
        mIsLoadMore = false;
        mPresenter.loadOnLineBrainCourses(); //在线课程
        mPresenter.loadArticles(mPageNo, mPageSize);
        // The adapter is null if this runs before onCreateView; redrawing refreshes the top menu
        // items.
        if (mTopItemAdapter != null) {
            mTopItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set by loadHomeMemberData. It stays false until a member list with at least one entry
     * arrives, and while false the education entry is blocked.
     */
    private boolean mHaveHomeMember = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
        if (isVisibleToUser) {
            mIsLoadMore = false;
            mPresenter.loadOnLineBrainCourses(); //在线课程
            mPresenter.loadArticles(mPageNo, mPageSize);
            if (mTopItemAdapter != null) {
                mTopItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));//设置下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The header closes after 2000 ms whether or not the loads below have finished.
                refreshLayout.finishRefresh(2000);
                mIsLoadMore = false;
                // The page count is captured before the reset so the reload covers everything
                // already shown. With mPageNo 3 and mPageSize 5, it asks for page 1 with 15 items.
                int lastPageNo = mPageNo;
                mPageNo = 1;
                mPresenter.loadBanner();
                mPresenter.loadOnLineBrainCourses();
                // mIsLoadMore is false, so the callback replaces the list with this larger first
                // page.
                mPresenter.loadArticles(mPageNo, mPageSize * lastPageNo);
            }
        });
    }

    private void initTsBbs(final IndexBbsMsgBean msgBean) {
        String[] mTsString = new String[msgBean.data.datas.size()];
        // An empty headline list returns early and leaves the switcher unchanged.
        if (mTsString == null || mTsString.length == 0) {
            return;
        }
        for (int i = 0; i < msgBean.data.datas.size(); i++) {
            // Each entry's theme becomes one line of rotating text.
            mTsString[i] = msgBean.data.datas.get(i).theme;
        }
        mTsBbs.setResources(mTsString);
        // Each line stays on screen for 3000 ms before switching.
        mTsBbs.setTextStillTime(3000);
        mTsBbs.setChilClickListener(new TextSwitchView.ChilClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getActivity(), NewsBannerTextActivity.class);
                // Every line opens the same screen with the whole message bean; the clicked
                // position is not passed on.
                intent.putExtra("bean", msgBean);
                startActivity(intent);
            }
        });
    }

    private void initLlReportBox(IndexReportBean bean) {
        // Cleared first so that a repeated response rebuilds the rows instead of adding a second
        // set.
        mLlReportBox.removeAllViews();
        for (int i = 0; i < bean.data.dList.size(); i++) {
            View item = View.inflate(getActivity(), R.layout.item_index2_report, null);
            LinearLayout llBox = (LinearLayout) item.findViewById(R.id.item_index2_report_ll_box);
            TextView mTvNum = (TextView) item.findViewById(R.id.item_index2_report_tv_num);
            TextView mTvShowDetails = (TextView) item.findViewById(R.id.item_index2_report_tv_show_details);
            TextView mTvTitle = (TextView) item.findViewById(R.id.item_index2_report_tv_title);
            TextView mTvMsg = (TextView) item.findViewById(R.id.item_index2_report_tv_details);
            TextView mTvWaitJianCe = (TextView) item.findViewById(R.id.item_index2_tv_wei_jian_ce);
            LinearLayout mLlTitle = (LinearLayout) item.findViewById(R.id.item_index2_report_ll_title);
            // An empty or null Score shows the not-yet-tested label and hides the title row; a
            // present Score does the reverse.
            if (TextUtils.isEmpty(bean.data.dList.get(i).Score)) {
                mTvWaitJianCe.setVisibility(View.VISIBLE);
                mLlTitle.setVisibility(View.GONE);
            } else {
                mTvWaitJianCe.setVisibility(View.GONE);
                mLlTitle.setVisibility(View.VISIBLE);
            }
            mTvNum.setText(bean.data.dList.get(i).Score);
            mTvMsg.setText(bean.data.dList.get(i).Count);
            mTvTitle.setText("(" + bean.data.dList.get(i).title + ")");
            // Details switches MainActivity to its report tab, so this fragment must be hosted by
            // MainActivity.
            mTvShowDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((MainActivity) getActivity()).getRadioButtonReport().setChecked(true);
                }
            });
            // Names other than the four listed keep the background defined in the item layout.
            switch (bean.data.dList.get(i).Name) {
                case "brain":
                    llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg1));
                    break;
                case "psychology":
                    llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg4));
                    break;
                case "study":
                    llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg2));
                    break;
                case "sweet":
                    llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg3));
                    break;
            }
            mLlReportBox.addView(item);
        }
    }

    //初始化首页报告
    private void initVp(final IndexReportBean indexReportBean) {
        // Sets a 30 px gap between pages and keeps two pages alive on each side of the current
        // one.
        mReportVp.setPageMargin(30);
        mReportVp.setOffscreenPageLimit(2);
        // The adapter uses each page's view as its key object: instantiateItem adds and returns
        // the view, destroyItem removes it, and isViewFromObject compares by identity.
        mReportVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return indexReportBean.data.dList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View item = View.inflate(getActivity(), R.layout.item_index2_report, null);
                LinearLayout llBox = (LinearLayout) item.findViewById(R.id.item_index2_report_ll_box);
                TextView mTvNum = (TextView) item.findViewById(R.id.item_index2_report_tv_num);
                TextView mTvShowDetails = (TextView) item.findViewById(R.id.item_index2_report_tv_show_details);
                TextView mTvTitle = (TextView) item.findViewById(R.id.item_index2_report_tv_title);
                TextView mTvMsg = (TextView) item.findViewById(R.id.item_index2_report_tv_details);
                TextView mTvWaitJianCe = (TextView) item.findViewById(R.id.item_index2_tv_wei_jian_ce);
                LinearLayout mLlTitle = (LinearLayout) item.findViewById(R.id.item_index2_report_ll_title);
                if (TextUtils.isEmpty(indexReportBean.data.dList.get(position).Score)) {
                    mTvWaitJianCe.setVisibility(View.VISIBLE);
                    mLlTitle.setVisibility(View.GONE);
                } else {
                    mTvWaitJianCe.setVisibility(View.GONE);
                    mLlTitle.setVisibility(View.VISIBLE);
                }
                mTvNum.setText(indexReportBean.data.dList.get(position).Score);
                mTvMsg.setText(indexReportBean.data.dList.get(position).Count);
                mTvTitle.setText("(" + indexReportBean.data.dList.get(position).title + ")");
                mTvShowDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((MainActivity) getActivity()).getRadioButtonReport().setChecked(true);
                    }
                });
                switch (indexReportBean.data.dList.get(position).Name) {
                    case "brain":
                        llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg1));
                        break;
                    case "psychology":
                        llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg4));
                        break;
                    case "study":
                        llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg2));
                        break;
                    case "sweet":
                        llBox.setBackgroundDrawable(SimpleUtils.getDrawable(R.drawable.bg_brain_report_bg3));
                        break;
                }
                container.addView(item);
                return item;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        mReportVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }
        });
    }


    /**
     * 初始化顶部菜单栏
     */
    private void initTopRv() {
        // Four columns; with eight menu entries the grid shows two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向滑动
        mTopItems = new ArrayList<>();
        for (int i = 0; i < mTopItemIcon.length; i++) {
            mTopItems.add(new IndexTopItemBean(mTopItemIcon[i], mTopItemTitle[i]));
        }
        mTopRv.setLayoutManager(manager);
        // The adapter holds mTopItems itself, and onStart and the visibility hint redraw it.
        mTopItemAdapter = new Index2TopItemAdapter(getActivity(), mTopItems);
        mTopRv.setAdapter(mTopItemAdapter);
    }

    /**
     * 初始化猜你喜欢
     */
    private void initGuessLoveRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal list for recommendations; mGuessLoves is filled by getProbablyLove.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向滑动
        mGuessLoves = new ArrayList<>();
        mGuessLoveRv.setLayoutManager(manager);
        mGuessLoveAdapter = new Index2GuessLoveAdapter(getActivity(), mGuessLoves);
        mGuessLoveRv.setAdapter(mGuessLoveAdapter);
    }

    /**
     * 初始化文章
     */
    private void initArticleRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A new list is created each time the view is created; loadArticlesCallback fills it.
        mArticles = new ArrayList<>();
        mArticleRv.setLayoutManager(manager);
        mArticleAdapter = new Index2ArticleAdapter(getActivity(), mArticles);
        mArticleRv.setAdapter(mArticleAdapter);
    }

    /**
     * 初始化首页Banner
     *
     * @param bannerBean
     */
    private void initBanner(final BannerBean bannerBean) {
        //轮播图
        List<String> bannerPeotoList = new ArrayList<>();
        for (int i = 0; i < bannerBean.data.size(); i++) {
            // Image addresses are relative, so each one is prefixed with AppUrl.BaseUrl.
            bannerPeotoList.add(AppUrl.BaseUrl + bannerBean.data.get(i).imgAddr);
        }
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(bannerPeotoList);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Entries whose useType is no_click ignore taps. Others open TestActivity with the
                // entry's content as the link, plus its title.
                if (bannerBean.data.get(position).useType.equals("no_click")) {
                    return;
                }
                Intent intent = new Intent(getContext(), TestActivity.class);
                intent.putExtra("link", bannerBean.data.get(position).content);
                intent.putExtra("title", bannerBean.data.get(position).title);
                startActivity(intent);
            }
        });
    }

    /**
     * Ties the scanner's result back to onActivityResult; the installer started with code 100 is
     * not handled there.
     */
    private static final int REQUEST_CODE = 11002;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Only reached with RESULT_OK from the scan request. The scanner puts its text under
            // qr_scan_result, and that text is opened as a link.
            String url = data.getExtras().getString("qr_scan_result");
            Intent intent = new Intent(getActivity(), TestActivity.class);
            intent.putExtra("title", "扫描结果");
            intent.putExtra("link", url);
            startActivity(intent);
        }
    }

    @Override
    public void loadBannerCallback(final BannerBean bean) {
        initBanner(bean);
    }

    /**
     * Article paging starts at page 1 with 5 items per page; onStart, the visibility hint and the
     * refresh handler all use these values.
     */
    private int mPageNo = 1;
    private int mPageSize = 5;

    @Override
    public void loadArticlesCallback(FeaturedArticlesBean bean) {
        // An empty page only marks the end and keeps the current list. A non-empty page is
        // appended when loading more and replaces the list otherwise.
        if (bean.data.size() == 0) {
            mIsLoadMoreEnd = true;
        } else {
            mIsLoadMoreEnd = false;
            if (mIsLoadMore) {
                mArticles.addAll(bean.data);
            } else {
                mArticles.clear();
                mArticles.addAll(bean.data);
            }
            mArticleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadOnLineCallback(BrainClassRoomBean bean) {
    }

    @Override
    public void CallbackError(String msg) {

    }

    @Override
    public void checkUserInfoIsFullCallback(CheckUserInfoIsOkBean bean) {
        // Compares against the string false, so a null isPrefected or any other value shows no
        // prompt.
        if ("false".equals(bean.data.isPrefected)) {
            AlertDialog.Builder ad = new AlertDialog.Builder(getContext());
            ad.setTitle("提示:");
            ad.setMessage(bean.data.msg);
            ad.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirm opens the family member screen to complete the profile; cancel only
                    // closes the dialog.
                    startActivity(new Intent(getContext(), HomeMemberActivity.class));
                }
            });
            ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog a2 = ad.create();
            a2.show();
        }
    }

    @Override
    public void checkVersionCallback(UpdateBean bean) {
        // Only state 1 triggers the update prompt.
        if (bean.data.state.equals("1")) {
            //提示下载并更新最新版本
            showUpdateDialog(bean);
            // Stored after the dialog is shown. This works because the button reads mDownloadUrl
            // only when it is pressed.
            mDownloadUrl = bean.data.downloadUrl;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_index_head_bar_ll_qr_code, R.id.item_index_head_bar_ll_search,
            R.id.item_index_head_bar_ll_msg, R.id.index2_tv_show_all_msg,
            R.id.index2_report_tv_current_num, R.id.index2_tv_love_more,
            R.id.more_item_ll_hun_yin,R.id.more_item_ll_jiu_ye,
            R.id.more_item_ll_edu,R.id.more_item_ll_yi_liao})
    public void onViewClicked(View v) {
        // One handler covers all the bound header, section and more-menu clicks, dispatched by
        // view id.
        switch (v.getId()) {
            case R.id.item_index_head_bar_ll_qr_code:
                // Started for a result so the scanned text returns through onActivityResult under
                // REQUEST_CODE.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
                break;
            case R.id.item_index_head_bar_ll_search:
                startActivity(new Intent(getActivity(), IndexSearchActivity.class));
                break;
            case R.id.item_index_head_bar_ll_msg:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.index2_tv_show_all_msg:
                startActivity(new Intent(getContext(), BrainBbsActivity.class));
                break;
            // This case and the next switch MainActivity's report and mall tabs, so the host must
            // be MainActivity.
            case R.id.index2_report_tv_current_num:
                ((MainActivity) getActivity()).getRadioButtonReport().setChecked(true);
                break;
            case R.id.index2_tv_love_more:
                ((MainActivity) getActivity()).getRadioButtonMall().setChecked(true);
                break;
            case R.id.more_item_ll_edu:
                // Only a stored user type of 0 passes; another value, or an empty one when none is
                // stored, shows a toast. Education also needs a family member found by
                // loadHomeMemberData.
                if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                    if (mHaveHomeMember) {
                        startActivity(new Intent(UiUtils.getContext(), AccurateEduActivity.class));
                    } else {
                        ToastUtil.showShort("请先添加家庭成员");
                    }
                } else {
                    ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                }
                break;
            case R.id.more_item_ll_hun_yin:
                if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                    Intent intent = new Intent(UiUtils.getContext(), AccurateWorkActivity.class);
                    // The same activity serves the marriage and employment entries, told apart by
                    // the type extra.
                    intent.putExtra("type", "精准婚姻");
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                }
                break;
            case R.id.more_item_ll_yi_liao:
                // The medical entry has no user-type check.
                startActivity(new Intent(UiUtils.getContext(), DoctorDataCoreActivity.class));
                break;
            case R.id.more_item_ll_jiu_ye:
                if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                    Intent intent = new Intent(UiUtils.getContext(), AccurateWorkActivity.class);
                    intent.putExtra("type", "精准就业");
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(UiUtils.getContext(), "建设中敬请期待");
                }
                break;
        }
    }

    /**
     * 获取家庭成员，有成员时加载第一位成员的脑力报告
     */
    private void loadHomeMemberData() {
        // Uses the same signing scheme as the other direct requests: sorted params plus a fixed
        // suffix are signed and sent with the same custId and currentTime.
        String token = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        String Date = MeUtils.getDate().trim();
        Map<String, String> map = new TreeMap<>();
        map.put("custId", token);
        map.put("currentTime", Date);
        String parems = HttpUtils.getUrlParamsByMap(map);
        String url = parems + "123321";
        // Posted to a path on AppConfig.URL rather than to an AppUrl constant.
        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", token)
                .addParams("currentTime", Date)
                .addParams("sign", MeUtils.getJiaMi(url))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "网络连接错误");
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {

                } else {
                    LogUtils.i(TAG, response);
                    try {
                        HomeMemberBean userInfoBean = GsonUtils.parseJson(response, HomeMemberBean.class);
                        // With at least one member, the flag is set and the first member's report
                        // is requested. An empty list clears the flag and requests nothing.
                        if (userInfoBean.data.size() != 0) {
                            mHaveHomeMember = true;
                            getIndexBrainReport(userInfoBean.data.get(0).cuid);
                        } else {
                            mHaveHomeMember = false;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    private void showUpdateDialog(final UpdateBean bean) {
        // Built once and reused, so later calls show the dialog with the message from the first
        // bean.
        if (mDownloadDialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builder.setTitle("提示更新");
            builder.setMessage(bean.data.msg);
            builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both storage permissions are checked before writing the APK to external
                    // storage. If either is missing, they are requested with request code 0 and a
                    // rationale message.
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                    if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                        // Have permission, do the thing!
                        downloadNewApk(mDownloadUrl);
                    } else {
                        // Ask for the permissions
                        EasyPermissions.requestPermissions(getActivity(),
                                "这是更新app所必须的权限", 0, perms);
                    }
                }
            });
            // Cancel dismisses the shared dialog. The builder is non-cancelable, so the back key
            // does not close it.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mDownloadDialog.isShowing()) {
                        mDownloadDialog.dismiss();
                    }
                }
            })
                    .setCancelable(false);
            mDownloadDialog = builder.create();
        }
        mDownloadDialog.show();
    }

    //下载最新的Apk
    private void downloadNewApk(String url) {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // The horizontal bar uses ProgressDialog's default maximum of 100, which matches the
        // percentage set in inProgress.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    //设置进度条的形式为水平进度条
        progressDialog.setCancelable(false);                           //设置是否可以通过点击Back键取消
        progressDialog.show();

        // The target directory is on external storage and is created before the download, because
        // the file callback writes into it.
        File file = new File(Environment.getExternalStorageDirectory().toString(), "mindpowercloud");
        if (!file.exists()) {
            file.mkdirs();
        }

        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(file.toString(), "mindpowercloud") {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // progress arrives as a fraction, so 0.42 sets the bar to 42.
                        progressDialog.setProgress((int) (100 * progress));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("下载失败---" + e.toString());
                        ToastUtil.showShort(getActivity(), "下载失败, 请稍后再试");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Rebuilds the path the callback wrote to, then installs only if the
                        // archive's signers match the running app; otherwise the file is deleted.
                        File apk = new File(file.toString(), "mindpowercloud");
                        if (hasSameSignatureAsApp(apk)) {
                            installApk(apk);
                        } else {
                            apk.delete();
                            ToastUtil.showShort(getActivity(), "下载失败, 请稍后再试");
                        }
                        // The progress dialog is dismissed on success, on a signer mismatch and on
                        // error alike.
                        progressDialog.dismiss();
                    }
                });
    }

    private boolean hasSameSignatureAsApp(File apk) {
        Context context = getActivity();
        // Returns false when the fragment is detached, the file is null or missing, or either
        // package reports no signatures.
        if (context == null || apk == null || !apk.exists()) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            // Reads the signers from the downloaded archive without installing it; a null result
            // means the file could not be parsed as a package.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates do not matter: installed {A} and archive
            // {A} match, while archive {A, B} does not.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the app's own package counts as no match.
            return false;
        }
    }


    private void installApk(File file) {
        Intent intent = new Intent();
        // ACTION_VIEW with the package-archive MIME type hands the file to the system installer.
        // NEW_TASK starts it in its own task, and the read grant lets it open a content URI.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(
                getUriForFile(getActivity(), file),
                "application/vnd.android.package-archive");
        // Request code 100 is not matched in onActivityResult, so the installer's result is
        // ignored.
        startActivityForResult(intent, 100);
    }

    private Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            // Fails fast on a null context, as with a detached fragment, or on a null file.
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "sljm.mindcloud", file);
            LogUtils.i(uri.toString());
        } else {
            // Older versions accept a plain file URI.
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted storage request starts the download with the URL stored by
        // checkVersionCallback.
        downloadNewApk(mDownloadUrl);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial shows a failure toast and closes the update dialog.
        ToastUtil.showShort(UiUtils.getContext(), "下载失败");
        if (mDownloadDialog.isShowing()) {
            mDownloadDialog.dismiss();
        }
    }
}
