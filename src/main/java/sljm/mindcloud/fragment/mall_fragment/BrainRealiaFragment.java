/*
 * Lists shop entries requested with isJiaoj set to 1 in a paged two-column grid, with
 * tap-to-detail and a one-tap add-to-cart icon. Pull-to-refresh and load-more both end in
 * loadBookTypeData. That method signs and posts a page request, then grows mDatasBeenList from
 * replies containing "2000" and bumps mPosition when the page was not empty. The first good reply
 * installs MyBelowAdapter on the grid, and later ones only notify it. Holders read the fragment's
 * list by index, and the cart icon routes to addShoppingCart, which posts its own signed request.
 */
package sljm.mindcloud.fragment.mall_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.bean.AllBookBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Apart from the isJiaoj value sent, the loading, paging and cart flow matches BrainBookFragment.
 */
public class BrainRealiaFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "BrainRealiaFragment";
    private BGARefreshLayout mRefreshLayout;
    /**
     * Backing list read by MyBelowAdapter for its count and by each holder for its fields. It is
     * replaced with an empty list on refresh and in onDestroyView, and appended to by page
     * replies.
     */
    public List<AllBookBean.DataBean.DatasBean> mDatasBeenList;
    private RecyclerView mRv;
    Unbinder unbinder;
    /**
     * Next page to fetch, counting from 1. A non-empty reply advances it by one, and an empty
     * reply leaves it as is.
     */
    private  int mPosition = 1;
    /**
     * Null until a page reply succeeds. That reply creates the adapter and sets it on mRv; after
     * that, replies call notifyDataSetChanged.
     */
    private MyBelowAdapter mMyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //加载数据
        loadBookTypeData();
        // The request started above completes later through a callback that needs mRefreshLayout
        // and mRv, both assigned in the following lines.
        View mView = View.inflate(UiUtils.getContext(), R.layout.fragment_all_edu_book, null);
        initRefreshLayout(mView);
        mRv = (RecyclerView) mView.findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UiUtils.getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRv.setLayoutManager(gridLayoutManager);

        // The unbinder is stored so onDestroyView can undo this binding.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    private void initRefreshLayout(View mView) {
        // 1、获取RefreshLayout实例
        mRefreshLayout = (BGARefreshLayout) mView.findViewById(R.id.rl_modulename_refresh);

        // 2、设置代理（设置了代理才走回调事件）
        mRefreshLayout.setDelegate(this);

        // 3、创建一个ViewHolder

        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        // 4、设置给RefreshLayout
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("正在加载更多");
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh discards all loaded rows and restarts at page 1. Notifying before the request
        // empties the grid right away.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();
        if (mMyAdapter != null) {
            mMyAdapter.notifyDataSetChanged();
        }
        loadBookTypeData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more keeps the current rows and fetches page mPosition. The reply appends to the
        // list and ends the load-more indicator.
        loadBookTypeData();
        return true;
    }

    private void loadBookTypeData() {
        // The page is frozen as text so the signed map and the posted field use the same number.
        final String position = "" + mPosition;
        String currentTimer = MeUtils.getDate().trim();
        // Keys come out of the TreeMap in ascending order: currentTime, isJiaoj, pageNo, pageSize.
        // The signed string therefore has a fixed order.
        TreeMap<String,String> treeMap = new TreeMap<>();
        treeMap.put("isJiaoj","1");
        treeMap.put("pageNo",position);
        treeMap.put("pageSize","10");
        treeMap.put("currentTime",currentTimer);


        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);


        // A fixed suffix is appended to the sorted parameter string before MeUtils.getJiaMi
        // computes the sign. Changing a posted value without changing the map would make them
        // disagree.
        String sign = urlParamsByMap + "YOUR_SIGN_SALT";
        LogUtils.i(TAG,"加载分类数据 sign = "+urlParamsByMap);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/shopping/findjiaojuorshuji.do")
                .addParams("isJiaoj", "1")
                .addParams("pageNo", position)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTimer)
                .addParams("sign",  MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback ends both refresh and load-more, since it cannot know which
                        // gesture, if any, triggered this page.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG,"加载分类数据 = "+UiUtils.getString(R.string.stringNetError));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG,"加载分类数据 response = "+response);
                        // Replies are parsed only when their text contains "2000". Anything else
                        // is only logged after the indicators stop.
                        if (response.contains("2000")) {
                            if(mDatasBeenList == null){
                                mDatasBeenList = new ArrayList<AllBookBean.DataBean.DatasBean>();
                            }
                            Gson gson = new Gson();
                            AllBookBean eduBookTypeBean = gson.fromJson(response, AllBookBean.class);
                            // A reply without data or datas returns early, changing neither the
                            // rows nor the page number.
                            if (eduBookTypeBean == null || eduBookTypeBean.data == null || eduBookTypeBean.data.datas == null) {
                                return;
                            }

                            for (int i=0;i<eduBookTypeBean.data.datas.size();i++){
                                mDatasBeenList.add(eduBookTypeBean.data.datas.get(i));
                            }
                            // For example, a first page of 10 items moves mPosition from 1 to 2,
                            // while an empty page 2 keeps it at 2, so page 2 is asked for again.
                            if (eduBookTypeBean.data.datas.size() >  0){
                                mPosition ++;
                            }
                            if(mMyAdapter == null){
                                mMyAdapter = new MyBelowAdapter();
                                mRv.setAdapter(mMyAdapter);
                            }else {
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void addShoppingCart(final  int position ) {
        // Index lookups assume position still points into mDatasBeenList as it was when the cell
        // was bound.
        final String price = mDatasBeenList.get(position).preferentialPrice;
        // A missing or empty price ends the method before any request is made, so the tap has no
        // visible effect.
        if (price == null || TextUtils.isEmpty(price)){
            return;
        }
        // The customer id falls back to an empty string when the preference is unset.
        String userID = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        final String bookId = mDatasBeenList.get(position).bookId;
        String currentTimer= MeUtils.getDate().trim();

        // Sorted key order for signing is bookId, cuid, currentTime, money, num.
        TreeMap<String,String> treeMap = new TreeMap<>();

        treeMap.put("num","1");
        treeMap.put("money",price);
        treeMap.put("cuid",userID);
        treeMap.put("bookId",bookId);
        treeMap.put("currentTime",currentTimer);


        String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);


        String sign = urlParamsByMap + "YOUR_SIGN_SALT";

        LogUtils.i(TAG,urlParamsByMap);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/cart/addCart.do")
                .addParams("num", "1")
                .addParams("money", price)
                .addParams("cuid", userID)
                .addParams("bookId", bookId)
                .addParams("currentTime", currentTimer)
                .addParams("sign",  MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        // On a network error the user sees the standard error toast.
                        ToastUtil.showShort(UiUtils.getContext(),UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);

                        // Only a reply containing "2000" is parsed into CheckCodeBean, whose msg
                        // is shown as a toast.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(),checkCodeBean.msg);
                        }

                    }
                });
    }


    @Override
    public void onDestroyView() {
        // Clearing paging state and the adapter means a rebuilt view reloads from page 1. The
        // first reply then attaches a fresh adapter to the new RecyclerView.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();
        mMyAdapter = null;
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * View holder for an item_goods cell, with image, title, price and cart icon found once at
     * inflation.
     */
    private class MyBelowViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvHeadImg;
        private final TextView mTvHeadTitle;
        private final TextView mTvHeadPrice;
        private final ImageView mIvHeadGouWuChe;

        public MyBelowViewHolder(View itemView) {
            super(itemView);
            LogUtils.i(TAG, "onBindViMyBelowViewHolderewHolder");
            mIvHeadImg = (ImageView) itemView.findViewById(R.id.iv_commodity_head_img);
            mTvHeadTitle = (TextView) itemView.findViewById(R.id.tv_commodity_head_title);
            mTvHeadPrice = (TextView) itemView.findViewById(R.id.tv_commodity_head_price);
            mIvHeadGouWuChe = (ImageView) itemView.findViewById(R.id.iv_commodity_head_add_gou_wu_che);
        }

        /**
         * Binds the cell from the fragment's list at position. It replaces both listeners on each
         * bind so a recycled cell acts on its current entry.
         */
        public void setData(final int position) {
            LogUtils.i(TAG, "setData");
            if (mDatasBeenList != null) {
                LogUtils.i(TAG, "mDatasBeanList.Sizehhhhhhhhhhhhaaaaaaa=" + mDatasBeenList.size());
                String imgHead = mDatasBeenList.get(position).imgHead;
                //加载头图片背景网络图片
                Glide.with(UiUtils.getContext()).load(imgHead).into(mIvHeadImg);
                //标题
                mTvHeadTitle.setText(mDatasBeenList.get(position).bookName);
                // Shows the preferentialPrice string after a yuan sign.
                mTvHeadPrice.setText("￥" + mDatasBeenList.get(position).preferentialPrice);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    // The "bookId" extra carries the bound entry's id to BookDetailedActivity.
                    intent.putExtra("bookId", mDatasBeenList.get(position).bookId);
                    startActivity(intent);
                }
            });
            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addShoppingCart(position);
                }
            });
        }
    }

    /**
     * Adapter with no storage of its own that reads everything from mDatasBeenList.
     */
    public class MyBelowAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LogUtils.i(TAG, "hahaha");
            View inflate = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, parent, false);
            return new MyBelowViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LogUtils.i(TAG, "onBindViewHolder");
            ((MyBelowViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            LogUtils.i(TAG, "getItemCount=" + mDatasBeenList.size());
            // The size is read live from mDatasBeenList, which is why every change to the list is
            // paired with notifyDataSetChanged.
            return mDatasBeenList.size();
        }
    }
}
