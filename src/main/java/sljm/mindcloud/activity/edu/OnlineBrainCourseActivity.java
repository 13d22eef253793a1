/*
 * Shows the online brain courses as a list and lets the user start paying for a locked one.
 * onStart fetches the course list with a signed POST, parses it with Gson into mBrainClassRoomBean
 * and gives its item list to a new MyAdapter. Pull-to-refresh repeats the same fetch. Each row
 * button either calls commitOrder for its position or shows a toast, and tapping the row body
 * opens the course detail screen. The order methods read items from mBrainClassRoomBean by
 * position, so a successful load must come first; addOpenRootOrder and addZhiBiao form a
 * two-request chain linked through mOrderId.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 线上的脑力课Activity
 */
public class OnlineBrainCourseActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "OnlineBrainCourseActivity";
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.online_brain_course_lv)
    ListView mLv;
    /**
     * Holds the last successfully parsed course list. Each successful load replaces it, and the
     * order methods read the item at a row position from it.
     */
    private BrainClassRoomBean mBrainClassRoomBean;
    /**
     * Set up in initRefreshLayout; both callbacks of the course request end its refreshing and
     * loading-more states.
     */
    private BGARefreshLayout mRefreshLayout;
    /**
     * Amount for the addOpenRootOrder chain: set there from the item's registeMoney and passed as
     * a string to the payment screen by addZhiBiao, e.g. "99.00" becomes BigDecimal 99.00 and the
     * extra "99.00".
     */
    public BigDecimal mTotalMoney = new BigDecimal(0);
    private int mPageNo = 1;
    private boolean ispull = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_brain_course);
        // Binding must run right after setContentView so mLv and the back-button handler exist
        // before any response arrives.
        ButterKnife.bind(this);
        // No data is fetched here; onStart, which runs after onCreate, makes the first request.
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.rl_modulename_refresh);
        // Registering this activity as delegate makes pull-down and load-more gestures call the
        // two callbacks below.
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    /**
     * Pull-down refresh resets the page counter and reloads the full list through the same request
     * onStart uses; the spinner stops in either callback of that request.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        ispull = false;
        loadOnlineBrainCourseData();
    }

    /**
     * Returning false tells the layout not to enter the loading-more state, so no request starts
     * and no endLoadingMore is awaited.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mPageNo += 1;
        ispull = false;
        //已经去掉了加载更多功能
        return false;
    }

    @Override
    protected void onStart() {
        // Because onStart also runs right after onCreate, this is the first load as well as the
        // reload on each return.
        super.onStart();
        //返回当前页面时刷新数据
        loadOnlineBrainCourseData();
    }

    /**
     * 加载线上的脑力课数据
     */
    private void loadOnlineBrainCourseData() {
        // If no customer id was saved, an empty string is signed and sent; the request is made
        // either way.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap keeps keys in ascending order, so the signed string lists currentTime before
        // custId ("cur" sorts before "cus") whatever the insertion order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("custId", custId);
        params.put("currentTime", currentTime);
        // The parameter string plus a fixed suffix goes through MeUtils.getJiaMi to make the sign
        // field. It covers the same custId and currentTime posted below, so the map and the
        // addParams calls must change together.
        String toMD5 = HttpUtils.getUrlParamsByMap(params) + "YOUR_SIGN_KEY";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/brainClass/readClass.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(toMD5))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only stops the indicators and logs; the previous
                        // adapter, if any, stays in place.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, " 加载线上脑力课数据 网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both end calls run on every response so the indicator stops whether a
                        // refresh or a load-more started it.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "加载线上脑力课数据 response = " + response);
                        // Success is judged by the substring "2000" anywhere in the body; any
                        // other body leaves the shown list and mBrainClassRoomBean unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            mBrainClassRoomBean = gson.fromJson(response, BrainClassRoomBean.class);
                            // A new adapter is set on each success, so the list shows exactly this
                            // response's datas and stays aligned with mBrainClassRoomBean.
                            mLv.setAdapter(new MyAdapter(mBrainClassRoomBean.data.datas));
                        }
                    }
                });
    }

    @OnClick({R.id.online_brain_course_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.online_brain_course_iv_back:
                finish();
                break;
        }
    }

    /**
     * Row adapter over one response's course list; it keeps the list reference it was given, and
     * its row buttons call back into the activity by position.
     */
    class MyAdapter extends BaseAdapter {

        List<BrainClassRoomBean.DataBean.DatasBean> datasBeanList;

        public MyAdapter(List<BrainClassRoomBean.DataBean.DatasBean> datasBeanList) {
            this.datasBeanList = datasBeanList;
        }

        @Override
        public int getCount() {
            // A null list shows as empty instead of failing.
            return datasBeanList != null ? datasBeanList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return datasBeanList != null ? datasBeanList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not used, so each listener
            // below is attached to a fresh view.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_brain_class_room, null);
            ImageView mIvImg = view.findViewById(R.id.item_brain_class_room_iv_img);
            LinearLayout mLl = view.findViewById(R.id.item_brain_class_room_ll);
            TextView mTvTitle = view.findViewById(R.id.item_brain_class_room_tv_title);
            TextView mTvTeacher = view.findViewById(R.id.item_brain_class_room_tv_teacher);
            TextView mTvTime = view.findViewById(R.id.item_brain_class_room_tv_time);
            TextView mTvAddress = view.findViewById(R.id.item_brain_class_room_tv_address);
            TextView mTvMoney = view.findViewById(R.id.item_brain_class_room_tv_money);
            Button mBtnEntered = view.findViewById(R.id.item_brain_class_room_btn_entered);

            // Only the exact string "0" counts as locked; any other state, null included, is shown
            // as unlocked.
            if ("0".equals(datasBeanList.get(position).state)) {//如果等于0表示没有解锁
                mBtnEntered.setText("解锁");
                mBtnEntered.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppConfig.SHOW_Y_J = false;
                        // The position indexes mBrainClassRoomBean's list; a new load replaces
                        // both that field and this adapter, so they stay aligned.
                        commitOrder(position);
                    }
                });
            } else {
                mBtnEntered.setText("已解锁");
                mBtnEntered.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort(OnlineBrainCourseActivity.this, "请去官网登录查看学习");
                    }
                });
            }

            // The image path is relative: the base URL and a slash are put in front, e.g. imgUrl
            // "img/a.png" becomes BaseUrl + "/img/a.png".
            Glide.with(OnlineBrainCourseActivity.this).load(AppUrl.BaseUrl + "/" + datasBeanList.get(position).imgUrl).into(mIvImg);

            mTvTitle.setText(datasBeanList.get(position).title);

            LogUtils.i(TAG, datasBeanList.get(position).title);

            mTvTeacher.setText(datasBeanList.get(position).teacher);

            // Start date and start time are joined with two spaces.
            mTvTime.setText(datasBeanList.get(position).startDate + "  " + datasBeanList.get(position).startTime);

            mTvAddress.setText(datasBeanList.get(position).address);

            // The shown price is registeMoney passed through MeUtils.toTwo with a "￥" prefix;
            // commitOrder sends the raw registeMoney.
            mTvMoney.setText("￥" + MeUtils.toTwo(datasBeanList.get(position).registeMoney));

            // Tapping the row body, apart from the button, opens the detail screen for this item.
            mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), BrainClassRoomDetailedActivity.class);
                    // The item travels as an Intent extra, so its class must be Serializable or
                    // Parcelable for a putExtra overload to accept it.
                    intent.putExtra("classRoom", datasBeanList.get(position));
                    startActivity(intent);
                }
            });

            return view;
        }
    }

    /**
     * 提交订单
     *
     * @param position
     */
    private void commitOrder(int position) {
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // Saved ids default to empty strings, which are signed and sent as they are.
        String checkedUid = SPUtils.getString(this, "KEY_CHECKED_UID", "");

        // The order body is a JSON array with one item: quantity "1", and both price and
        // totalPrice equal to the course's registeMoney.
        List<GoodsItemBean> goodsItem = new ArrayList<>();
        GoodsItemBean itemBean = new GoodsItemBean();
        itemBean.totalPrice = mBrainClassRoomBean.data.datas.get(position).registeMoney;
        itemBean.orderNum = "1";
        itemBean.price = mBrainClassRoomBean.data.datas.get(position).registeMoney;
        itemBean.productId = "";
        itemBean.productName = "开通脑力课";
        itemBean.custDataId = "";
        goodsItem.add(itemBean);
        // The same string is put in the signed map and posted, so the signature covers exactly the
        // JSON that is sent.
        String orderDetails = new Gson().toJson(goodsItem);
        // A final local lets the callback format this amount for the payment screen.
        final String registeMoney = mBrainClassRoomBean.data.datas.get(position).registeMoney;

        // The nine keys are signed in TreeMap order, which differs from the insertion order here;
        // the addParams calls below must send the same keys and values.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("totalMoney", mBrainClassRoomBean.data.datas.get(position).registeMoney);      //总价
        params.put("addrId", "");   //地址id
        params.put("freight", "");
        params.put("cuid", customerId); //客户id
        params.put("checkedUId", checkedUid);
        params.put("reserveOne", "");
        params.put("reserveTwo", "3");
        params.put("orderDetails", orderDetails);
        params.put("currentTime", currentTime);     //当前时间
        String toMD5 = HttpUtils.getUrlParamsByMap(params) + "YOUR_SIGN_KEY";
        LogUtils.i(TAG, HttpUtils.getUrlParamsByMap(params));
        OkHttpUtils
                .post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", mBrainClassRoomBean.data.datas.get(position).registeMoney)
                .addParams("addrId", "") //地址id
                .addParams("freight", "")
                .addParams("cuid", customerId) //客户id
                .addParams("checkedUId", checkedUid)
                .addParams("reserveOne", "")
                .addParams("reserveTwo", "3")
                .addParams("orderDetails", orderDetails)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(toMD5))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed order request is only logged; the user sees no message and no
                        // screen opens.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "立即购买 = " + response);
                        // On success, the response's data string goes to the payment screen as
                        // "prePayId", together with the formatted amount and a payType label.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            ConfirmOrderBean confirmOrderBean = gson.fromJson(response, ConfirmOrderBean.class);
                            Intent intent = new Intent(OnlineBrainCourseActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", confirmOrderBean.data);
                            intent.putExtra("totalMoney", MeUtils.toTwo(registeMoney));
                            intent.putExtra("payType", String.valueOf("开通脑力课"));
                            startActivity(intent);
                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);
                        }
                    }
                });
    }

    /**
     * Written by addOpenRootOrder's success callback and read by addZhiBiao, so addZhiBiao must
     * run only after that callback.
     */
    private String mOrderId;//添加开通权限订单成功后会产生的订单号,需要用在购买指标的时候.

    /**
     * 添加开通权限订单
     */
    private void addOpenRootOrder(final int position) {
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String checkedUid = SPUtils.getString(this, "KEY_CHECKED_UID", "");
        // new BigDecimal throws NumberFormatException for a non-numeric registeMoney and
        // NullPointerException for null, before any request is sent; "99.00" keeps its scale.
        mTotalMoney = new BigDecimal(mBrainClassRoomBean.data.datas.get(position).registeMoney);
        String totalMoney = mBrainClassRoomBean.data.datas.get(position).registeMoney;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("cuid", customerId);
        params.put("checkedUId", checkedUid);
        params.put("totalMoney", totalMoney);
        params.put("reserveTwo", "3");
        params.put("currentTime", currentTime);
        // Signed over five keys in sorted order; the same five values are posted below.
        String toMD5 = HttpUtils.getUrlParamsByMap(params) + "YOUR_SIGN_KEY";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/purchase/addMemberPurchase.do")
                .addParams("cuid", customerId)
                .addParams("checkedUId", checkedUid)
                .addParams("totalMoney", totalMoney)
                .addParams("reserveTwo", "3")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(toMD5))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike commitOrder, failures here also show a toast.
                        LogUtils.i(TAG, "添加开通权限订单 = " + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(OnlineBrainCourseActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "添加开通权限订单 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            ConfirmOrderBean confirmOrderBean = gson.fromJson(response, ConfirmOrderBean.class);
                            mOrderId = confirmOrderBean.data;
                            // Runs only after mOrderId is set on the line above, because
                            // addZhiBiao reads it as purchaseId.
                            addZhiBiao(mBrainClassRoomBean.data.datas.get(position).classId,
                                    mBrainClassRoomBean.data.datas.get(position).title,
                                    mBrainClassRoomBean.data.datas.get(position).registeMoney);
                        }
                    }
                });
    }

    /**
     * 添加指标订单
     */
    private void addZhiBiao(String productId, String productName, String price) {
        // Copied at call time, so a later change to mOrderId does not affect this request.
        String purchaseId = mOrderId;
        SPUtils.getString(this, "KEY_CUST_DATA_ID", "");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("productId", productId);
        params.put("productName", productName);
        params.put("price", price);
        params.put("purchaseId", purchaseId);
        params.put("currentTime", currentTime);
        String toMD5 = HttpUtils.getUrlParamsByMap(params) + "YOUR_SIGN_KEY";
        LogUtils.i(TAG, "循环添加指标订单 : sign = " + HttpUtils.getUrlParamsByMap(params));
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/addmemberorderdetails.do")
                .addParams("productId", productId)
                .addParams("productName", productName)
                .addParams("price", price)
                .addParams("purchaseId", purchaseId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(toMD5))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "循环添加指标订单 = " + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(OnlineBrainCourseActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "循环添加指标订单 = " + response);
                        // The amount sent to the payment screen comes from mTotalMoney set in
                        // addOpenRootOrder, not from the price argument.
                        if (response.contains("2000")) {
                            new Gson();
                            Intent intent = new Intent(OnlineBrainCourseActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", mOrderId);
                            // String.valueOf on a BigDecimal uses its toString, so 99.00 is passed
                            // as "99.00".
                            intent.putExtra("totalMoney", String.valueOf(mTotalMoney));
                            intent.putExtra("payType", String.valueOf("开通"));
                            startActivity(intent);
                        }
                    }
                });
    }
}
