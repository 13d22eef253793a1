/*
 * Grid rows for book search results. Each row shows the cover, the title and a price with a yuan
 * sign, opens the book detail screen when tapped, and has a cart icon that posts an add-to-cart
 * request for one copy. The signature for that request puts num, money, cuid, bookId and
 * currentTime in a TreeMap so they come out in key order. It joins them with
 * HttpUtils.getUrlParamsByMap, appends a fixed suffix and passes the result through
 * MeUtils.getJiaMi. The server's reply is shown as a toast only when it contains "2000", and a
 * network error shows a generic message.
 */
package sljm.mindcloud.mall;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.SearchBooksBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * ClassName: SearchBooksAdapter
 */
public class SearchBooksAdapter extends RecyclerView.Adapter {
    private static final String TAG = "SearchBooksAdapter";

    //上下文
    public Context mContext;

    //定义数据源
    public List<SearchBooksBean.DataBean.DatasBean> mSearchBooks;

    /**
     * Both fields are public and held by reference; SearchResultActivity appends to this same list
     * and then calls notifyDataSetChanged.
     */
    public SearchBooksAdapter(Context context, List<SearchBooksBean.DataBean.DatasBean> searchBooks) {
        mContext = context;
        mSearchBooks = searchBooks;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated through UiUtils.getContext() rather than mContext; the row is not attached
        // because RecyclerView adds it itself.
        View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, parent, false);

        return new SearchBooksViewHolder(view);


    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ((SearchBooksViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return mSearchBooks != null ? mSearchBooks.size() : 0;
    }

    class SearchBooksViewHolder extends RecyclerView.ViewHolder {

        //书籍头图
        private ImageView mIvHeadImg;
        //书籍标题
        private TextView mTvHeadTitle;
        //书籍价格
        private TextView mTvHeadPrice;

        private ImageView mIvHeadGouWuChe; // 商品购物车

        public SearchBooksViewHolder(View view) {
            super(view);
            mIvHeadImg = (ImageView) view.findViewById(R.id.iv_commodity_head_img); //商品头图
            mTvHeadTitle = (TextView) view.findViewById(R.id.tv_commodity_head_title);// 商品头标题
            mTvHeadPrice = (TextView) view.findViewById(R.id.tv_commodity_head_price);// 商品头价格
            mIvHeadGouWuChe = (ImageView) view.findViewById(R.id.iv_commodity_head_add_gou_wu_che); //商品购物车

        }

        public void setData(final int position) {
            // Guards only these reads of the list; the listeners set below read it only when they
            // are tapped.
            if (mSearchBooks != null) {
                String url = mSearchBooks.get(position).imgHead;
                // The cover URL is the base URL, a slash, then imgHead; no error image is set
                // here.
                Glide.with(UiUtils.getContext()).load(AppUrl.BaseUrl + "/" + url).into(mIvHeadImg);
                mTvHeadTitle.setText(mSearchBooks.get(position).bookName);
                // MeUtils.toTwo is applied to the price before the yuan sign is put in front.
                mTvHeadPrice.setText("￥" + MeUtils.toTwo(mSearchBooks.get(position).preferentialPrice));
            }

            // Both listeners capture the bound position, so each tap reads the entry at that index
            // in the current list.
            itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                        intent.putExtra("bookId", mSearchBooks.get(position).bookId);

                        mContext.startActivity(intent);
                    }
                });




            // 为添加购物车加点击监听
            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addShoppingCart(position);

                }
            });
        }
    }

    //***********************************************点击加入购物车**************************************
    private void addShoppingCart(final int position) {
        // 校验价格
        String price = mSearchBooks.get(position).preferentialPrice;
        // A missing or empty price stops the request without a message, because the price is sent
        // as money in both the signature and the post.
        if (price == null || TextUtils.isEmpty(price)) {
            return;
        }
        // The customer id comes from shared preferences and is sent as an empty string when it is
        // absent.
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String goodsId = mSearchBooks.get(position).bookId;
        // 时间
        String currentTime = MeUtils.getDate().trim();
        // TreeMap sorts its keys, so the signed order is always bookId, cuid, currentTime, money,
        // num, whatever the insertion order below.
        TreeMap<String, String> treeMap = new TreeMap<>();

        treeMap.put("num", "1");
        treeMap.put("money", price);
        treeMap.put("cuid", cuid);
        treeMap.put("bookId", goodsId);
        treeMap.put("currentTime", currentTime);
        // The signature input is the sorted parameter string with the fixed suffix appended; only
        // its MeUtils.getJiaMi result is sent.
        String sign = HttpUtils.getUrlParamsByMap(treeMap) +
                "YOUR_SIGN_SECRET";

        // 加密
        OkHttpUtils.post()//
                .url(AppConfig.URL + "/api/cart/addCart.do")//
                .addParams("num", "1")
                .addParams("money", price)
                .addParams("cuid", cuid)
                .addParams("bookId", goodsId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the same message is logged and shown as a short
                        // toast.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Any reply containing the text 2000 anywhere is parsed and its msg shown;
                        // other replies are only logged.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        }
                    }
                });

    }
}
