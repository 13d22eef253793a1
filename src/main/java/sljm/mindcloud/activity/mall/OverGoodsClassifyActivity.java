/*
 * Shows the books of one goods category in a two-column grid, with pull-to-refresh and load-more
 * paging, and lets the user open a book or add it to the cart. onCreate puts the "type" extra in
 * the header and fetches page 1 for the "ftId" extra. Refresh resets the page counter and the list
 * before fetching again; load-more fetches the next page. Each successful response appends its
 * books to mDatasBeenList and advances mPosition only when the page held books. It also creates
 * the adapter on the first data. Both requests sign their parameters by building a sorted query
 * string with a fixed suffix and passing it to MeUtils.getJiaMi.
 */
package sljm.mindcloud.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.AllBookBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 商品单个分类
 */
public class OverGoodsClassifyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "OverGoodsClassifyActivity";

    @BindView(R.id.simgle_goods_classify_tv_head)
    TextView mTvHead;
    @BindView(R.id.simgle_goods_classify_rl)
    RecyclerView mRv;
    private MyBelowAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Next page number to request, counting from 1. It goes up by one after each page that returns
     * books: after pages 1 and 2 both return books it is 3.
     */
    private int mPosition = 1;
    /**
     * Holds every page loaded so far. It stays null until the first successful response and is
     * replaced by an empty list on refresh. The adapter and the view holders read it directly.
     */
    public List<AllBookBean.DataBean.DatasBean> mDatasBeenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_goods_classify);
        ButterKnife.bind(this);
        initRefreshLayout();
        GridLayoutManager manager = new GridLayoutManager(UiUtils.getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        String ftId = intent.getStringExtra("ftId");
        mTvHead.setText(type);
        // The first page is fetched directly, without starting the refresh header animation.
        loadItemTypeBookData(ftId);
    }



    private void initRefreshLayout() {
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer in BGA's normal refresh holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting the page and the list before the request makes a refresh replace the loaded
        // books instead of appending to them. Notifying the adapter clears the grid while the
        // request is in flight.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // ftId is not kept in a field, so it is read again from the intent.
        String ftId = getIntent().getStringExtra("ftId");
        loadItemTypeBookData(ftId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        String ftId = getIntent().getStringExtra("ftId");
        loadItemTypeBookData(ftId);

        // Returning true tells the layout that a load is in progress; the footer keeps showing
        // until endLoadingMore is called in the callback.
        return true;
    }

    /**
     * 根据 id 查询相关图书
     *
     * @param ftId
     */
    private void loadItemTypeBookData(String ftId) {
        // The current mPosition is sent as the page number, with a fixed page size of 10.
        String pageNo = mPosition + "";
        String pageSize = "10";
        //根据id 获取图书
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps the keys in alphabetical order (currentTime, ftId, pageNo, pageSize), so
        // the signed string does not depend on insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("ftId", ftId);
        treeMap.put("pageNo", pageNo);
        treeMap.put("pageSize", pageSize);
        treeMap.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        // The sign is computed over the query string plus a fixed suffix. The same four values are
        // then posted as form fields next to it, so they must match what was signed.
        String str = urlParamsByMap+"SIGN_SALT_PLACEHOLDER"; //把参数写死
        OkHttpUtils
                .post()
                .url(AppConfig.URL+"/api/shopping/findbookbyftid.do")
                .addParams("ftId",ftId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both end calls run on every outcome, so neither the refresh header nor
                        // the load-more footer keeps spinning, whichever of them started the
                        // request.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // Success is detected by the text "2000" appearing anywhere in the body.
                        // Any other response is only logged and leaves the list and the page
                        // unchanged.
                        if (response.contains("2000")) {
                            if (mDatasBeenList == null) {
                                mDatasBeenList = new ArrayList<>();
                            }
                            Gson gson = new Gson();
                            AllBookBean allBookBean = gson.fromJson(response, AllBookBean.class);
                            for (int i = 0; i < allBookBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allBookBean.data.datas.get(i));
                            }

                            // An empty page leaves mPosition as it is, so the next load-more asks
                            // for the same page again.
                            if (allBookBean.data.datas.size() > 0) {
                                mPosition += 1;
                            }
                            // The adapter is created only after the first successful response,
                            // because getItemCount calls mDatasBeenList.size() and the list is
                            // non-null from this point on.
                            if (mAdapter==null) {
                                mAdapter = new MyBelowAdapter();
                                mRv.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.simgle_goods_classify_iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * RecyclerView
     */
    public class MyBelowAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, parent, false);
            return new MyBelowViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyBelowViewHolder myBelowViewHolder = (MyBelowViewHolder) holder;
            myBelowViewHolder.setData(position);
        }

        @Override
        public int getItemCount() {
            return mDatasBeenList.size();
        }
    }

    /**
     * RecyclerViewHolder
     */
    private class MyBelowViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvHeadImg;
        private final TextView mTvHeadTitle;
        private final TextView mTvHeadPrice;
        private final ImageView mIvHeadGouWuChe;

        public MyBelowViewHolder(View itemView) {
            super(itemView);
            mIvHeadImg = (ImageView) itemView.findViewById(R.id.iv_commodity_head_img);
            mTvHeadTitle = (TextView) itemView.findViewById(R.id.tv_commodity_head_title);
            mTvHeadPrice = (TextView) itemView.findViewById(R.id.tv_commodity_head_price);
            mIvHeadGouWuChe = (ImageView) itemView.findViewById(R.id.iv_commodity_head_add_gou_wu_che);

        }

        /**
         * Fills the cell for one position and installs new click listeners each time. Holders are
         * reused for different positions, so the captured position has to match the data being
         * shown.
         */
        public void setData(final int position) {

            if (mDatasBeenList!=null) {
                String img = mDatasBeenList.get(position).imgHead;
                // imgHead is a relative path, joined with a slash to AppUrl.BaseUrl; the API
                // requests go to AppConfig.URL instead.
                Glide.with(UiUtils.getContext()).load(AppUrl.BaseUrl + "/" + img).into(mIvHeadImg);
                mTvHeadTitle.setText(mDatasBeenList.get(position).bookName);
                mTvHeadPrice.setText("￥" + mDatasBeenList.get(position).preferentialPrice);
            }

            //点击书籍的回调
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    // Opens the book detail screen for this cell, passing the book's id.
                    intent.putExtra("bookId", mDatasBeenList.get(position).bookId);
                    startActivity(intent);
                }
            });

            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //把商品添加到购物车中
                    addShoppingCart(position);
                }
            });
        }
    }

    /**
     * 添加购物车
     * @param position
     */
    private void addShoppingCart(int position) {

        // A book with a null or empty preferential price is never added: the method returns
        // without a request or a message.
        String money = mDatasBeenList.get(position).preferentialPrice;
        if (money!=null && !TextUtils.isEmpty(money)) {
            // If no customer id is stored in preferences, cuid falls back to an empty string and
            // the request is still sent.
            String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
            String booKid = mDatasBeenList.get(position).bookId;
            String currentTime = MeUtils.getDate().trim();

            // Each tap adds exactly one copy.
            String num = "1";   //加入购物车数量

            // Sorted keys put the signed string in the order bookId, cuid, currentTime, money,
            // num.
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.put("num", num);
            treeMap.put("money", money);
            treeMap.put("cuid", cuid);
            treeMap.put("bookId", booKid);
            treeMap.put("currentTime", currentTime);
            String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
            String str = urlParamsByMap + "SIGN_SALT_PLACEHOLDER"; //把参数写死

            OkHttpUtils
                    .post()
                    .url(AppConfig.URL + "/api/cart/addCart.do")
                    .addParams("num", num)
                    .addParams("money", money)
                    .addParams("cuid", cuid)
                    .addParams("bookId", booKid)
                    .addParams("currentTime", currentTime)
                    .addParams("sign", MeUtils.getJiaMi(str))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                            // A network failure is logged and also shown to the user as a toast.
                            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.i(TAG, response);
                            // Only a body containing "2000" shows the server's msg as a toast; any
                            // other response is only logged.
                            if (response.contains("2000")) {
                                Gson gson = new Gson();
                                CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                                ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                            }
                        }
                    });
        }
    }

}
