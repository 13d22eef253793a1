/*
 * Shows a paged, two-column grid of books loaded from the server, with pull-to-refresh and
 * load-more. loadMallData posts a signed request for page mPosition. Its callback appends the
 * returned books to the shared mDatasBeanList, advances the page and creates the adapter on first
 * success. A refresh resets the page and the list first, while load-more simply requests the next
 * page. Tapping a cell opens BookDetailedActivity with the bookId, and the cart icon calls
 * addShoppingCart, which posts a signed add-to-cart request for one copy.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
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

public class NewEduBookFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate
{
    private static final String TAG = "NewEduBookFragment";
    /**
     * This list is read by the adapter, the view holders and the click handlers. It stays null
     * until the first successful response or refresh.
     */
    public List<AllBookBean.DataBean.DatasBean> mDatasBeanList;
    private RecyclerView mRv;
    Unbinder unbinder;
    BGARefreshLayout mRefreshLayout;
    private MyAdapter mMyAdapter;
    /**
     * mPosition is the next page number to request, starting at 1. It only advances when a page
     * returns items, so after an empty page, load-more asks for the same page number again.
     */
    private int mPosition = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // The request starts before the views exist. Its callback uses mRv and mRefreshLayout,
        // which this method assigns below.
        loadMallData();
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_all_edu_book, null);
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        // Cells are laid out in two columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(UiUtils.getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        initRefreshLayout(view);
        unbinder = ButterKnife.bind(this, view);
        LogUtils.i(TAG, "GameBeagn");
        return view;
    }

    private void initRefreshLayout(View view)
    {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // The second argument enables the load-more footer whose text is set below.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout)
    {
        // A refresh restarts at page 1 and swaps in an empty list, then notifies the adapter so
        // the grid clears before the new first page arrives.
        mPosition = 1;
        mDatasBeanList = new ArrayList<>();
        if (mMyAdapter != null)
        {
            mMyAdapter.notifyDataSetChanged();
        }
        loadMallData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)
    {
        loadMallData();
        // Returning true keeps the layout in its loading-more state until the callback calls
        // endLoadingMore.
        return true;
    }

    private void loadMallData()
    {
        String pageNo = mPosition + "";
        String pageSize = "10";
        final String currentTime = MeUtils.getDate().trim();

        // A TreeMap iterates keys in sorted order (currentTime, pageNo, pageSize), which gives the
        // parameter string used for the signature a fixed order.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("currentTime", currentTime);
        String dataString = HttpUtils.getUrlParamsByMap(map);

        // The sign value is MeUtils.getJiaMi of the parameter string with a suffix appended. The
        // same three values are also sent as plain parameters, so they must match the map exactly.
        String str = dataString + "YOUR_SIGN_KEY";
        LogUtils.i(TAG, dataString);
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/mentalbook/newMentalBook.do")
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        // Both end calls run on every outcome because the same request serves
                        // refresh and load-more, and only one of them is active.
                        mRefreshLayout.endRefreshing();//结束刷新
                        mRefreshLayout.endLoadingMore();//结束加载
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        mRefreshLayout.endRefreshing();//结束刷新
                        mRefreshLayout.endLoadingMore();//结束加载
                        LogUtils.i(TAG, response);
                        // The body is parsed only when it contains the text "2000". Otherwise the
                        // list, the page number and the grid are left unchanged.
                        if (response.contains("2000"))
                        {
                            // The list can still be null on the very first load, because
                            // onCreateView starts that load without creating a list.
                            if (null == mDatasBeanList)
                            {
                                mDatasBeanList = new ArrayList<>();
                            }
                            AllBookBean allBooksBean = new Gson().fromJson(response, AllBookBean.class);
                            // For example, page 1 returns 10 books, giving a list of 10 and
                            // mPosition 2. Load-more then gets 3 books, giving 13 and mPosition 3.
                            // A following empty page leaves mPosition at 3.
                            for (int i = 0; i < allBooksBean.data.datas.size(); i++)
                            {
                                mDatasBeanList.add(allBooksBean.data.datas.get(i));
                            }
                            if (allBooksBean.data.datas.size() > 0)
                            {
                                mPosition++;
                            }
                            LogUtils.i(TAG, "size = " + mDatasBeanList.size());
                            // The adapter is created only after the list is non-null, because
                            // getItemCount reads its size.
                            if (mMyAdapter == null)
                            {
                                mMyAdapter = new MyAdapter();
                                mRv.setAdapter(mMyAdapter);
                            } else
                            {
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView()
    {
        // The page and list are reset and the adapter is dropped so that a recreated view starts
        // again from page 1. The next successful response then attaches a new adapter to the new
        // RecyclerView.
        mPosition = 1;
        mDatasBeanList = new ArrayList<>();
        mMyAdapter = null;
        super.onDestroyView();
        unbinder.unbind();
    }

    private void addShoppingCart(int position)
    {
        // If the book has no preferential price, the method returns without sending a request.
        final String price = mDatasBeanList.get(position).preferentialPrice;
        if (null == price || TextUtils.isEmpty(price))
        {
            return;
        }
        String num = "1";
        // The customer id comes from SharedPreferences and falls back to an empty string when it
        // is not stored.
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String bookId = mDatasBeanList.get(position).bookId;
        String currentTime = MeUtils.getDate().trim();

        // The sorted key order here is bookId, cuid, currentTime, money, num. This is the order
        // the signed string is built in.
        Map<String, String> map = new TreeMap<String, String>();
        map.put("num", num);
        map.put("money", price);
        map.put("cuid", cuid);
        map.put("bookId", bookId);
        map.put("currentTime", currentTime);
        String dataString = HttpUtils.getUrlParamsByMap(map);

        String str = dataString + "YOUR_SIGN_KEY";
        LogUtils.i(TAG, dataString);
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/cart/addCart.do")
                .addParams("num", num)
                .addParams("money", price)
                .addParams("cuid", cuid)
                .addParams("bookId", bookId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        LogUtils.i(TAG, response);
                        // The server message is shown as a toast only when the body contains
                        // "2000". Network errors are only logged.
                        if (response.contains("2000"))
                        {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        }
                    }
                });
    }

    public class MyAdapter extends RecyclerView.Adapter
    {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // The cell is inflated against the parent with attachToRoot false, so the grid's
            // layout parameters apply without adding the cell twice.
            View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ((MyViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount()
        {
            // The list is read without a null check. This is safe only because the adapter is
            // attached after the list exists.
            return mDatasBeanList.size();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView mIvHeadImg;
        private final TextView mTvHeadTitle;
        private final TextView mTvHeadPrice;
        private final ImageView mIvHeadGouWuChe;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.ll);
            mIvHeadImg = (ImageView) itemView.findViewById(R.id.iv_commodity_head_img);
            mTvHeadTitle = (TextView) itemView.findViewById(R.id.tv_commodity_head_title);
            mTvHeadPrice = (TextView) itemView.findViewById(R.id.tv_commodity_head_price);
            mIvHeadGouWuChe = (ImageView) itemView.findViewById(R.id.iv_commodity_head_add_gou_wu_che);

        }

        /**
         * The image URL is AppUrl.BaseUrl + "/" + imgHead, and the price is shown as "￥" followed
         * by MeUtils.toTwo of preferentialPrice.
         */
        public void setData(final int position)
        {
            if (null != mDatasBeanList)
            {
                String imgUrl = mDatasBeanList.get(position).imgHead;
                Glide.with(UiUtils.getContext()).load(AppUrl.BaseUrl + "/" + imgUrl).into(mIvHeadImg);
                mTvHeadTitle.setText(mDatasBeanList.get(position).bookName);
                mTvHeadPrice.setText("￥" + MeUtils.toTwo(mDatasBeanList.get(position).preferentialPrice));
            }
            // The listeners are replaced on every bind and capture this position. They index
            // mDatasBeanList as it stands when the tap happens, not as it was when the cell was
            // bound.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    // BookDetailedActivity receives the tapped book's id under the "bookId" extra.
                    intent.putExtra("bookId", mDatasBeanList.get(position).bookId);
                    startActivity(intent);
                }
            });
            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Each tap on the cart icon sends one add-to-cart request for one copy of this
                    // book.
                    addShoppingCart(position);
                }
            });
        }
    }
}
