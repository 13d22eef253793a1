/*
 * Shows a book mall tab: a row of four category labels above a two-column, paged grid of books
 * that supports pull-to-refresh and load-more. When the view is created it fetches the category
 * list, drops two named categories, labels the tabs, and then loads the first page for the
 * selected tab. The tab clicks, the refresh delegate and the request callbacks share the paging
 * state (mPosition, indexPage and mDatasBeenList). Any reset replaces the list object, so
 * responses meant for the old list are thrown away. Each grid cell opens a book detail screen or
 * posts an add-to-cart request. Every request also sends a sign computed over the same values held
 * in a sorted map.
 */
package sljm.mindcloud.fragment.mall_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.activity.mall.GoodsClassifyActivity;
import sljm.mindcloud.bean.AllBookBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.HorizontalItemBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class CharacterEduBookFragment extends Fragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "CharacterEduBookFragment";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Filtered categories from loadBookTypeData; stays null until that response arrives, and
     * loadItemTypeBookData checks for that.
     */
    private List<HorizontalItemBean.DataBean.DatasBean> mHorizontalList;
    /**
     * Four tab labels; index N of mHorizontalList feeds tvN, and the highlighted one matches
     * indexPage.
     */
    TextView tv0;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    /**
     * Container that opens the full category screen.
     */
    LinearLayout iv;

    private BGARefreshLayout mRefreshLayout;
    private MyBelowAdapter mMyAdapter;
    RecyclerView mRv;
    /**
     * Next page number to request for the current tab. It starts at 1, goes back to 1 on every
     * reset, and only grows when a page returns at least one item.
     */
    private int mPosition = 1;
    /**
     * Index into mHorizontalList of the selected tab. It defaults to 1, which is why tv1 is
     * highlighted first and the first load uses the second category.
     */
    private int indexPage = 1;
    /**
     * Books shown by the adapter. Resets assign a new list object rather than clearing the old
     * one, so the identity check in loadItemTypeBookData can spot stale responses.
     */
    public List<AllBookBean.DataBean.DatasBean> mDatasBeenList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the fragment returns this view as its root.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_horizontal_edu_book, null);

        // Must run before any request, because the request callbacks call endRefreshing and
        // endLoadingMore on mRefreshLayout.
        initRefreshLayout(view);

        // Must run before loadBookTypeData, whose callback writes to tv0 to tv3 and, through
        // loadItemTypeBookData, sets the adapter on mRv.
        ivitView(view);

        loadBookTypeData();

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    /**
     * Finds the tab labels, the category button and the grid, and routes their clicks to onClick.
     * The RecyclerView gets a vertical two-column GridLayoutManager; its adapter is only set once
     * the first page arrives.
     */
    private void ivitView(View view) {
        tv0 = (TextView) view.findViewById(R.id.horizontal_edu_book_tv_0);
        tv1 = (TextView) view.findViewById(R.id.horizontal_edu_book_tv_1);
        tv2 = (TextView) view.findViewById(R.id.horizontal_edu_book_tv_2);
        tv3 = (TextView) view.findViewById(R.id.horizontal_edu_book_tv_3);
        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        iv = (LinearLayout) view.findViewById(R.id.horizontal_edu_book_iv_0);
        iv.setOnClickListener(this);

        tv1.setTextColor(UiUtils.getColor(R.color.colorAllBackground));

        mRv = (RecyclerView) view.findViewById(R.id.rv_horizontal_below);

        GridLayoutManager layoutManager = new GridLayoutManager(UiUtils.getContext(), 2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(layoutManager);
    }


    private void loadBookTypeData() {

        // The same timestamp string goes into both the signed map and the posted fields, so the
        // sign matches what is sent.
        String currentTime = MeUtils.getDate().trim();

        // A TreeMap keeps its keys sorted, so the signed string follows alphabetical key order no
        // matter how addParams is ordered below.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("parentId", "0");
        treeMap.put("pageNo", "1");
        treeMap.put("pageSize", "100");
        treeMap.put("currentTime", currentTime);

        // A fixed suffix is appended to the joined parameters before they are passed to
        // MeUtils.getJiaMi. The result is sent as "sign".
        String sparseParam = HttpUtils.getUrlParamsByMap(treeMap) + "123321";

        // Asks for top-level categories (parentId 0) in a single page of up to 100, so no further
        // category pages are requested.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/fittype/findallfittype.do")
                .addParams("parentId", "0")
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sparseParam))
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "横向 = " + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, response);

                        // Only a response whose text contains 2000 is parsed; any other response
                        // is logged and ignored.
                        if (response.contains("2000")) {

                            mHorizontalList = new ArrayList<>();
                            HorizontalItemBean horizontalItemBean = new Gson().fromJson(response, HorizontalItemBean.class);

                            for (int i = 0; i < horizontalItemBean.data.datas.size(); i++) {

                                // Skips the two categories with these exact type names. The tabs
                                // are built from what remains, in server order.
                                if (!horizontalItemBean.data.datas.get(i).type.equals("脑力教具") && !horizontalItemBean.data.datas.get(i).type.equals("脑力书籍")) {
                                    mHorizontalList.add(horizontalItemBean.data.datas.get(i));
                                }
                            }

                            // Tab labels have to be set before the first book page loads. The book
                            // request reads ftId from the same filtered list.
                            refreshHorizontalUi();

                            // First page for the default tab (indexPage 1). mDatasBeenList may
                            // still be null here; the callback creates it.
                            loadItemTypeBookData(indexPage);
                        }
                    }
                });
    }


    /**
     * Expects at least four categories after filtering; with fewer, get(3) throws
     * IndexOutOfBoundsException inside the response callback.
     */
    private void refreshHorizontalUi() {
        tv0.setText(mHorizontalList.get(0).type);
        tv1.setText(mHorizontalList.get(1).type);
        tv2.setText(mHorizontalList.get(2).type);
        tv3.setText(mHorizontalList.get(3).type);
    }


    /**
     * Same book request as loadItemTypeBookData, but it replaces mDatasBeenList up front, has no
     * stale-response check and never ends the refresh or load-more animations.
     */
    private void loadItemTypeBookData1(int pos) {

        mDatasBeenList = new ArrayList<>();

        String ftId = mHorizontalList.get(pos).ftId;
        // The page number is read when the request is built; mPosition only advances once the
        // response is handled.
        String pageNo = "" + mPosition;
        String currentTime = MeUtils.getDate().trim();


        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("ftId", ftId);
        treeMap.put("pageNo", pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("currentTime", currentTime);

        String sparseParam = HttpUtils.getUrlParamsByMap(treeMap) + "123321";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/shopping/findbookbyftid.do")
                .addParams("ftId", ftId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sparseParam))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "用户个性化, 请求网络数据-" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "用户个性化, 请求网络数据 = " + response);

                        if (response.contains("2000")) {

                            Gson gson = new Gson();

                            if (mDatasBeenList == null) {
                                mDatasBeenList = new ArrayList<>();
                            }

                            AllBookBean allBookBean = gson.fromJson(response, AllBookBean.class);

                            for (int i = 0; i < allBookBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allBookBean.data.datas.get(i));
                            }

                            // Example: page 1 returns 10 books, so mPosition becomes 2 and the
                            // next call asks for page 2. An empty page leaves mPosition unchanged,
                            // so a retry asks for the same page again.
                            if (allBookBean.data.datas.size() > 0) {
                                mPosition++;
                            }

                            // The first successful page creates and attaches the adapter. Later
                            // pages just notify it, because it reads mDatasBeenList directly.
                            if (mMyAdapter == null) {
                                mMyAdapter = new MyBelowAdapter();
                                mRv.setAdapter(mMyAdapter);
                            } else {
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * Connects the pull-to-refresh layout to this fragment as its delegate. The true flag passed
     * to BGANormalRefreshViewHolder turns on its load-more footer.
     */
    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);

        mRefreshLayout.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    //刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A refresh restarts the current tab at page 1. The new list both empties the grid at once
        // and invalidates any request still in flight for the old list.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();
        if (mMyAdapter != null) mMyAdapter.notifyDataSetChanged();
        loadItemTypeBookData(indexPage);
    }

    //加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Loads mPosition for the current tab. Returning true keeps the layout in its loading-more
        // state until a callback calls endLoadingMore.
        loadItemTypeBookData(indexPage);

        return true;
    }


    /**
     * Pages through a separate endpoint that takes no category id, appending results to the same
     * list and advancing mPosition in the same way as the tab loader.
     */
    private void loadMallData() {
        String pageNo = "" + mPosition;
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("pageNo", pageNo);
        treeMap.put("currentTime", currentTime);
        treeMap.put("pageSize", "10");

        String sparseParam = HttpUtils.getUrlParamsByMap(treeMap) + "123321";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/mentalbook/allMentalBook.do")
                .addParams("pageNo", pageNo)
                .addParams("pageSize", "10")
                .addParams("sign", MeUtils.getJiaMi(sparseParam))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both animations are stopped on failure as well; otherwise a refresh or
                        // load-more spinner would keep running.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();

                        LogUtils.i(TAG, "加载商品 = " + response);

                        if (response.contains("2000")) {

                            if (mDatasBeenList == null) {
                                mDatasBeenList = new ArrayList<>();
                            }

                            AllBookBean allDatasBean = new Gson().fromJson(response, AllBookBean.class);

                            for (int i = 0; i < allDatasBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allDatasBean.data.datas.get(i));
                            }

                            if (allDatasBean.data.datas.size() > 0) {
                                mPosition++;
                            }

                            if (mMyAdapter == null) {
                                mMyAdapter = new MyBelowAdapter();
                                mRv.setAdapter(mMyAdapter);
                            } else {
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Paging is reset and the adapter dropped because the new view after recreation has a new
        // RecyclerView. The null adapter makes the next successful load attach a new one.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();
        mMyAdapter = null;
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.horizontal_edu_book_iv_0:
                // Passes the whole filtered category list. It is an ArrayList once loaded, which
                // makes the Serializable cast valid; before loading it is null.
                Intent intent = new Intent(view.getContext(), GoodsClassifyActivity.class);
                intent.putExtra("horizontalList", (Serializable) mHorizontalList);
                startActivity(intent);
                break;

            case R.id.horizontal_edu_book_tv_0:
                // Each tab follows the same steps: select the index, restart at page 1, swap in an
                // empty list so late replies for the previous tab are dropped, load, then
                // highlight only the chosen label.
                indexPage = 0;
                mPosition = 1;
                mDatasBeenList = new ArrayList<>();
                if (mMyAdapter != null) mMyAdapter.notifyDataSetChanged();
                loadItemTypeBookData(indexPage);
                tv0.setTextColor(UiUtils.getColor(R.color.colorAllBackground));
                tv1.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv2.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv3.setTextColor(UiUtils.getColor(R.color.color_text_666));
                break;

            case R.id.horizontal_edu_book_tv_1:
                indexPage = 1;
                mPosition = 1;
                mDatasBeenList = new ArrayList<>();
                if (mMyAdapter != null) mMyAdapter.notifyDataSetChanged();
                loadItemTypeBookData(indexPage);
                tv0.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv1.setTextColor(UiUtils.getColor(R.color.colorAllBackground));
                tv2.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv3.setTextColor(UiUtils.getColor(R.color.color_text_666));
                break;

            case R.id.horizontal_edu_book_tv_2:
                indexPage = 2;
                mPosition = 1;
                mDatasBeenList = new ArrayList<>();
                if (mMyAdapter != null) mMyAdapter.notifyDataSetChanged();
                loadItemTypeBookData(indexPage);
                tv0.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv1.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv2.setTextColor(UiUtils.getColor(R.color.colorAllBackground));
                tv3.setTextColor(UiUtils.getColor(R.color.color_text_666));
                break;

            case R.id.horizontal_edu_book_tv_3:
                indexPage = 3;
                mPosition = 1;
                mDatasBeenList = new ArrayList<>();
                if (mMyAdapter != null) mMyAdapter.notifyDataSetChanged();
                loadItemTypeBookData(indexPage);
                tv0.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv1.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv2.setTextColor(UiUtils.getColor(R.color.color_text_666));
                tv3.setTextColor(UiUtils.getColor(R.color.colorAllBackground));
                break;

            default:
                break;
        }
    }


    /**
     * Loads page mPosition of the category at index pos into mDatasBeenList, and stops refresh and
     * load-more animations whatever the outcome.
     */
    private void loadItemTypeBookData(int pos) {

        // A refresh or load-more can start before the category list arrives. With no ftId to send,
        // it just ends the animations.
        if (mHorizontalList == null) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            return;
        }

        // Keeps the list object this request belongs to. A tab click or refresh replaces
        // mDatasBeenList, and the identity check below compares against that.
        final List<AllBookBean.DataBean.DatasBean> requestList = mDatasBeenList;
        String ftId = mHorizontalList.get(pos).ftId;
        String pageNo = "" + mPosition;
        String currentTime = MeUtils.getDate().trim();


        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("ftId", ftId);
        treeMap.put("pageNo", pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("currentTime", currentTime);

        String sparseParam = HttpUtils.getUrlParamsByMap(treeMap) + "123321";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/shopping/findbookbyftid.do")
                .addParams("ftId", ftId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sparseParam))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "用户个性化, 请求网络数据-" + UiUtils.getString(R.string.stringNetError));
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();

                        // Drops a reply meant for a list that has since been replaced. Example: on
                        // tab 1, page 2 is in flight and the user taps tab 2; the tab-1 reply
                        // arrives, sees a different list and is not appended to tab 2's grid.
                        if (requestList != mDatasBeenList) {
                            return;
                        }

                        LogUtils.i(TAG, "用户个性化, 请求网络数据 = " + response);

                        if (response.contains("2000")) {

                            Gson gson = new Gson();

                            // On the very first load both requestList and mDatasBeenList are null,
                            // so the check above passes and the list is created here.
                            if (mDatasBeenList == null) {
                                mDatasBeenList = new ArrayList<>();
                            }

                            AllBookBean allBookBean = gson.fromJson(response, AllBookBean.class);

                            for (int i = 0; i < allBookBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allBookBean.data.datas.get(i));
                            }

                            LogUtils.i(TAG, "mDatasBeanList.Size()="+mDatasBeenList.size());

                            // Empty pages leave the page number unchanged, so load-more at the end
                            // of the data asks for the same page again.
                            if (allBookBean.data.datas.size() > 0) {
                                mPosition++;
                            }

                            if (mMyAdapter == null) {
                                mMyAdapter = new MyBelowAdapter();
                                mRv.setAdapter(mMyAdapter);
                            } else {
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    //适配器
    public class MyBelowAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, parent, false);

            //返回一个RecyclerView.ViewHolder
            return new MyBelowViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MyBelowViewHolder viewHolder1 = (MyBelowViewHolder) holder;

            //将数据和控件绑定
            viewHolder1.setData(position);

        }

        /**
         * Reads the fragment's current list on each call. A reset that swaps the list therefore
         * shows up after notifyDataSetChanged.
         */
        @Override
        public int getItemCount() {
            if (mDatasBeenList != null) {
                return mDatasBeenList.size();
            }

            return 0;
        }
    }


    //ViewHolder
    private class MyBelowViewHolder extends RecyclerView.ViewHolder {

        /**
         * Cover image, title, price and add-to-cart icon from the item_goods layout.
         */
        private final ImageView mIvHeadImg;
        private final TextView mTvHeadTitle;
        private final TextView mTvHeadPrice;
        private final ImageView mIvHeadGouWuChe;

        public MyBelowViewHolder(View itemView) {
            super(itemView);

            //找到孩子对象
            mIvHeadImg = (ImageView) itemView.findViewById(R.id.iv_commodity_head_img);
            mTvHeadTitle = (TextView) itemView.findViewById(R.id.tv_commodity_head_title);
            mTvHeadPrice = (TextView) itemView.findViewById(R.id.tv_commodity_head_price);
            mIvHeadGouWuChe = (ImageView) itemView.findViewById(R.id.iv_commodity_head_add_gou_wu_che);
        }

        /**
         * Fills the cell from mDatasBeenList at the given position and attaches click handlers
         * that capture that position when the cell is bound.
         */
        public void setData(final int position) {

            if (mDatasBeenList != null) {

                String imgHead = mDatasBeenList.get(position).imgHead;

                // The image path from the server is added, after a slash, to AppUrl.BaseUrl; Glide
                // loads it using the application context.
                Glide.with(UiUtils.getContext()).load(AppUrl.BaseUrl + "/" + imgHead).into(mIvHeadImg);
                mTvHeadTitle.setText(mDatasBeenList.get(position).bookName);
                // The price string is formatted by MeUtils.toTwo and shown with a yuan sign in
                // front.
                mTvHeadPrice.setText("￥" + MeUtils.toTwo(mDatasBeenList.get(position).preferentialPrice));
            }

            //设置监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    // Reads the book id when the click happens, by position, from whatever list
                    // the fragment holds at that moment.
                    intent.putExtra("bookId", mDatasBeenList.get(position).bookId);
                    startActivity(intent);
                }
            });

            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addShoppingCart(position);
                }
            });
        }
    }

    /**
     * Adds one copy of the book at this position to the cart, sending its preferential price as
     * the amount.
     */
    private void addShoppingCart(int position) {

        String money = mDatasBeenList.get(position).preferentialPrice;

        // No request is sent if the price is missing or empty.
        if (money == null || TextUtils.isEmpty(money)) {
            return;
        }

        // 用户id
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");

        //商品id
        String bookId = mDatasBeenList.get(position).bookId;

        //当前时间
        String currentTime = MeUtils.getDate().trim();

        //数量
        String num = "1";

        // The sorted keys come out as bookId, cuid, currentTime, money, num in the signed string.
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        mTreeMap.put("num", num);
        mTreeMap.put("money", money);
        mTreeMap.put("cuid", cuid);
        mTreeMap.put("bookId", bookId);
        mTreeMap.put("currentTime", currentTime);

        String sparseParams = HttpUtils.getUrlParamsByMap(mTreeMap) + "123321";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/cart/addCart.do")
                .addParams("num", num)
                .addParams("money", money)
                .addParams("cuid", cuid)
                .addParams("bookId", bookId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sparseParams))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);

                        // Shows the server's msg only when the response contains 2000; any other
                        // reply is just logged.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        }
                    }
                });
    }
}
