/*
 * Shows the user's orders requested with puState "3" as a paged list, with pull-to-refresh and
 * load-more supplied by BGARefreshLayout. Every server call builds its parameters in a TreeMap,
 * appends a fixed suffix to the resulting string, and posts the signed result alongside the same
 * values. Refresh replaces the held MyAllOrdersBean, while load-more appends to it and restores
 * the scroll position. Each row's buttons depend on that order's puState. Cancel, delete and
 * confirm-receipt post a MessageEvent through EventBus on success, and onMessageEvent then drops
 * the row at mCurrentPosition, which the click handlers set before they send the request.
 */
package sljm.mindcloud.fragment.myorders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.MessageEvent;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.CommentDetailedActivity;
import sljm.mindcloud.activity.mall.NeedCommentGoodsListActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.MyAllOrdersBean;
import sljm.mindcloud.bean.OrderDetailedBean;
import sljm.mindcloud.bean.QueRenShouHuoBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Also acts as the refresh layout's delegate, so pull-down and load-more gestures call back into
 * this fragment and both end in loadAllData.
 */
public class NotCommentOrdersFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "NotCommentOrdersFragment";
    /**
     * Created by the first successful response and reset to null in onDestroyView, so a recreated
     * view gets a new adapter.
     */
    private MyAdapter mAdapter;
    /**
     * Holds every row loaded so far; the adapter, the button handlers and onMessageEvent all index
     * into its data.datas.
     */
    private MyAllOrdersBean mMyAllOrdersBean;
    private List<MyAllOrdersBean.DataBean.DatasBean> mDatasBeanList;
    /**
     * These seven button fields always point at the buttons of the row that getView built most
     * recently; btnShowOrHide reads them right after getView assigns them.
     */
    private Button mBtnCancelOrder;
    private Button mBtnFuKuan;
    private Button mBtnHint;
    private Button mBtnLookLogistics;
    private Button mBtnConfirmOk;
    private Button mBtnComment;
    private Button mBtnDeleteOrder;
    /**
     * First visible list position, captured just before a load-more so the list can be put back
     * there after the adapter is reset.
     */
    private int mPosition = 0;
    /**
     * Page number sent to the server; it starts at 1 and is reset to 1 on refresh and whenever the
     * tab becomes visible.
     */
    private int mPageNo = 1;
    /**
     * True means the next response replaces the list; false means it is appended.
     */
    private boolean ispull = true;
    /**
     * Pixel offset of the first visible child's top edge, which is negative when that child is
     * partly scrolled off; it is used together with mPosition.
     */
    private int mTop = 0;
    /**
     * Index of the row last acted on; the click handlers set it and onMessageEvent uses it to
     * choose which row to change or remove.
     */
    private int mCurrentPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with the context from UiUtils and no parent, so the layout
        // parameters of its root are not applied against the container.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_order, null);
        mListView = ((ListView) view.findViewById(R.id.my_order_lv));
        initRefreshLayout(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registering here also delivers the latest sticky MessageEvent at once, because the
        // subscriber is declared sticky; onMessageEvent marks handled events with "100" so a
        // redelivered one is ignored.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
            // Each time the tab is shown, the list is reloaded from page 1 in replace mode rather
            // than continuing from the last page loaded.
            mPageNo = 1;
            ispull = true;
            loadAllData();
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        } else {
            // While the tab is hidden, no MessageEvent reaches this fragment.
            EventBus.getDefault().unregister(this);
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        }
    }

    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // The second argument turns on the load-more footer; without it,
        // onBGARefreshLayoutBeginLoadingMore would not be triggered.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always starts again from page 1, and the response replaces everything held.
        mPageNo = 1;
        ispull = true;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        loadAllData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves to the next page and switches to append mode; for example, after pages 1 and 2 are
        // loaded, this requests page 3.
        mPageNo++;
        ispull = false;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        // The anchor is captured before the request because onResponse calls setAdapter again,
        // which sends the list back to the top. For example, first visible position 12 with top
        // -40 is restored as setSelectionFromTop(12, -40).
        View view = mListView.getChildAt(0);
        mTop = (view == null) ? 0 : view.getTop();
        mPosition = mListView.getFirstVisiblePosition();
        loadAllData();
        // Returning true tells the layout that loading is under way; the request callbacks end it
        // with endLoadingMore.
        return true;
    }

    private void loadAllData() {
        // The customer id comes from shared preferences and falls back to an empty string when
        // none is stored.
        String cuId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String pageNo = String.valueOf(mPageNo);//当前页码
        String pageSize = "30";//每页条数
        String currentTime = MeUtils.getDate().trim();//当前时间
        // Fixed filter value that selects which orders this list requests.
        String puState = "3";

        // A TreeMap iterates its keys in sorted order, here cuid, currentTime, pageNo, pageSize
        // and puState, so the string to be signed does not depend on the order of the put calls.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("currentTime", currentTime);
        map.put("puState", puState);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
        // The values posted below are the same ones put into the map, so the sign is computed over
        // exactly the parameters that are sent.
        urlParamsByMap = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/readPurchase.do")
                .addParams("cuid", cuId)//用户账号
                .addParams("pageNo", pageNo)//当前页码
                .addParams("pageSize", pageSize)//每页条数
                .addParams("currentTime", currentTime)//当前时间
                .addParams("puState", puState)//请求哪个标签
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))//签名
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are ended because the same request serves refresh and
                        // load-more, and either one may have started it.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // Success is detected by "2000" appearing anywhere in the body, not by a
                        // parsed field; any other body leaves the list and the adapter unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            // The response replaces the held rows on refresh, or when nothing has
                            // been loaded yet even in append mode.
                            if (ispull || mMyAllOrdersBean == null) {

                                mMyAllOrdersBean = gson.fromJson(response, MyAllOrdersBean.class);
                            } else {
                                //加载更多时追加到已有数据后面
                                MyAllOrdersBean myAllOrdersBean = gson.fromJson(response, MyAllOrdersBean.class);
                                // Load-more appends the new page to the rows already held. While
                                // none are held yet, the page is taken as the whole list above.
                                mMyAllOrdersBean.data.datas.addAll(myAllOrdersBean.data.datas);
                            }

                            // The first successful load creates and attaches the adapter; later
                            // loads give the existing adapter the new bean and reattach it.
                            if (mAdapter == null) {
                                mAdapter = new MyAdapter(mMyAllOrdersBean);
                                mListView.setAdapter(mAdapter);
                            } else {
                                mAdapter.mMyAllOrdersBean = mMyAllOrdersBean;
                                mListView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Only load-more restores the saved anchor; a refresh stays at the top
                            // after setAdapter.
                            if (!ispull) {
                                //放在代码最后,这样setSelection 可以更好的起作用
                                mListView.setSelection(mPosition);
                                mListView.setSelectionFromTop(mPosition, mTop);
                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // Clearing mAdapter makes the next response build an adapter for the newly inflated
        // ListView instead of reusing one bound to the old view.
        mPosition = 1;
        mDatasBeanList = new ArrayList<>();
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The check is needed because registration follows visibility changes, so the fragment may
        // or may not be registered when it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Sets the visibility of the seven buttons held in the fields according to the order's state:
     * "0" shows cancel and pay, "1" shows remind, "2" shows confirm, "3" shows comment, and "4"
     * shows a relabelled comment button plus delete. Any other state leaves the buttons as
     * inflated. The listeners capture puId and position, not the row object.
     */
    public void btnShowOrHide(String puState, final String puId, final int position) {
        switch (puState) {
            //未付款
            case "0":
                mBtnCancelOrder.setVisibility(View.VISIBLE);
                mBtnFuKuan.setVisibility(View.VISIBLE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                break;
            case "1":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.VISIBLE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                // Reminding only shows a toast; no request is sent.
                mBtnHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showShort(view.getContext(), "已提醒");
                    }
                });
                break;
            case "2":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.VISIBLE);
                mBtnComment.setVisibility(View.GONE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                mBtnConfirmOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mCurrentPosition is set before the request so that the event posted on
                        // success updates this row.
                        mCurrentPosition = position;
                        okOrder(puId, position);
                    }
                });
                break;
            case "3":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnDeleteOrder.setVisibility(View.GONE);
                mBtnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCurrentPosition = position;
                        Intent intent = new Intent(view.getContext(), NeedCommentGoodsListActivity.class);
                        // The cast needs the list's runtime type to be serializable, as Gson's
                        // default ArrayList is, for it to travel in the intent.
                        Serializable odList = (Serializable) mMyAllOrdersBean.data.datas.get(position).odList;
                        String puId1 = mMyAllOrdersBean.data.datas.get(position).puId;
                        //携带数据.
                        intent.putExtra("orderList", odList);
                        intent.putExtra("puId", (Serializable) puId1);
                        // A context taken from a view here may not be an Activity, and starting an
                        // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.getContext().startActivity(intent);
                    }
                });
                break;
            case "4":
                mBtnCancelOrder.setVisibility(View.GONE);
                mBtnFuKuan.setVisibility(View.GONE);
                mBtnHint.setVisibility(View.GONE);
                mBtnLookLogistics.setVisibility(View.GONE);
                mBtnConfirmOk.setVisibility(View.GONE);
                mBtnComment.setVisibility(View.VISIBLE);
                // State "4" reuses the comment button as a label and sets no click listener for it
                // in this method.
                mBtnComment.setText("已评价");
                mBtnDeleteOrder.setVisibility(View.VISIBLE);
                break;
        }
    }

    //删除订单
    private void deleteOrder(String puId, int position, final List<MyAllOrdersBean.DataBean.DatasBean> mList) {
        // Marks the order as deleted through the update endpoint by sending purchaseDel "1"
        // together with puState "3", signed the same way as the list request.
        String currentTime = MeUtils.getDate().trim();//当前时间
        String purchaseDel = "1";
        String puState = "3";
        TreeMap<String, String> map = new TreeMap<>();
        map.put("puId", puId);
        map.put("purchaseDel", purchaseDel);
        map.put("currentTime", currentTime);
        map.put("puState", puState);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
        urlParamsByMap = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)//id 对应具体的标签得到的id
                .addParams("purchaseDel", purchaseDel)
                .addParams("puState", puState)
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))//签名
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "确认收货 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            QueRenShouHuoBean QueRenShouHuoBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), QueRenShouHuoBean.msg);
                            // An empty value tells onMessageEvent to remove the row at
                            // mCurrentPosition.
                            EventBus.getDefault().post(new MessageEvent(""));
                        }

                    }
                });

    }

    //确认收货2-->3
    private void okOrder(String puId, int position) {
        // Sends puState "3" for the order through the same update endpoint that deleteOrder uses,
        // but without purchaseDel.
        String currentTime = MeUtils.getDate().trim();//当前时间
        String puState = "3";
        TreeMap<String, String> map = new TreeMap<>();
        map.put("puId", puId);
        map.put("currentTime", currentTime);
        map.put("puState", puState);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
        urlParamsByMap = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/updatePurchase.do")
                .addParams("puId", puId)//id 对应具体的标签得到的id
                .addParams("puState", puState)
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))//签名
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "确认收货 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            QueRenShouHuoBean QueRenShouHuoBean = gson.fromJson(response, QueRenShouHuoBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), QueRenShouHuoBean.msg);
                            // Posting "3" takes the non-empty branch of onMessageEvent, which
                            // records the new state on the row and then removes it.
                            EventBus.getDefault().post(new MessageEvent("3"));
                        }

                    }
                });

    }

    //取消订单
    private void cancelOrder(String puId) {
        // Only puId and currentTime are signed and sent, to a different endpoint from delete and
        // confirm.
        String currentTime = MeUtils.getDate().trim();//当前时间
        TreeMap<String, String> map = new TreeMap<>();
        map.put("puId", puId);
        map.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
        urlParamsByMap = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/purchase/deletepurchase.do")
                .addParams("puId", puId)//id 对应具体的标签得到的id
                .addParams("currentTime", currentTime)//当前时间
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))//签名
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "AllEduBook" + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                            // Uses the empty value like delete, so the cancelled row is removed
                            // from the list.
                            EventBus.getDefault().post(new MessageEvent(""));
                        }
                    }
                });
    }

    /**
     * 订单状态变化后更新列表; 处理过的事件值置为 "100".
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // This runs on the main thread, as the subscription declares, so it can change the
        // adapter's data and call notifyDataSetChanged directly.
        LogUtils.i(TAG, "mCurrentPosition = " + mCurrentPosition + "; event.value = " + event.value);
        if (event.value == null) {
            return;
        }
        // "100" marks an event object that has already been handled, so a sticky redelivery of it
        // when the fragment registers again does nothing.
        if ("100".equals(event.value)) {
            return;
        }
        // For example, when mCurrentPosition is 4, row 4 is removed and the index becomes 3.
        if (TextUtils.isEmpty(event.value)) {//删除和取消订单才会走.
            LogUtils.i(TAG, "hahahahaha");
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);//根据位置删除的
            mAdapter.notifyDataSetChanged();
            mCurrentPosition--;
        } else {
            LogUtils.i(TAG, "heheheheheheheheh");
            // The new state is written into the row and the row is then removed, so this branch
            // also drops the row; only the empty-value branch decrements mCurrentPosition.
            mMyAllOrdersBean.data.datas.get(mCurrentPosition).puState = event.value;
            mMyAllOrdersBean.data.datas.remove(mCurrentPosition);
            mAdapter.notifyDataSetChanged();
        }
        // The shared event object is changed in place, so any later delivery of the same sticky
        // instance hits the "100" check.
        event.value = String.valueOf(100);
    }

    /**
     * Builds one row per order; each row contains one inner view for every line item in that
     * order's odList.
     */
    class MyAdapter extends BaseAdapter {
        public MyAdapter(MyAllOrdersBean myAllOrdersBean) {
            this.mMyAllOrdersBean = myAllOrdersBean;
        }

        MyAllOrdersBean mMyAllOrdersBean;

        @Override
        public int getCount() {
            // Returns zero until a bean has been supplied.
            return mMyAllOrdersBean != null ? mMyAllOrdersBean.data.datas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused, so inner item
            // views from an earlier binding cannot build up in the container.
            View containerView = View.inflate(UiUtils.getContext(), R.layout.item_order_container, null);
            //内层布局
            LinearLayout ll = ((LinearLayout) containerView.findViewById(R.id.item_prder_container_ll_container));
            // The order's line items are copied into a local list before their views are built.
            List<MyAllOrdersBean.DataBean.DatasBean.OdListBean> mOdListBeanList = new ArrayList<>();
            //遍历childBean
            for (int childPosition = 0; childPosition < mMyAllOrdersBean.data.datas.get(position).odList.size(); childPosition++) {
                mOdListBeanList.add(mMyAllOrdersBean.data.datas.get(position).odList.get(childPosition));
            }
            if (mOdListBeanList.size() > 0) {//如果有内层的子布局
                //创建与内层布局数量相同的view
                for (int childIndex = 0; childIndex < mOdListBeanList.size(); childIndex++) {
                    View view = View.inflate(UiUtils.getContext(), R.layout.item_order_inner, null);
                    ImageView img = (ImageView) view.findViewById(R.id.item_all_orders_iv_img);
                    TextView tv_title = (TextView) view.findViewById(R.id.item_all_orders_tv_title);
                    TextView tv_money = (TextView) view.findViewById(R.id.item_all_orders_tv_money);
                    TextView tv_count = (TextView) view.findViewById(R.id.item_all_orders_tv_count);
                    //加载内层数据
                    Glide.with(containerView.getContext()).load(AppUrl.BaseUrl + "/" + mOdListBeanList.get(childIndex).imgAddr).error(SimpleUtils.getDrawable(R.drawable.error)).into(img);
                    tv_title.setText(mOdListBeanList.get(childIndex).productName);
                    // Concatenating with "" turns the price into text for setText.
                    tv_money.setText(mOdListBeanList.get(childIndex).price + "");
                    tv_count.setText(mOdListBeanList.get(childIndex).orderNum);
                    ll.addView(view);
                }
            }

            // The fields must be assigned before btnShowOrHide runs, because that method reads the
            // fields rather than taking the buttons as arguments.
            mBtnCancelOrder = (Button) containerView.findViewById(R.id.item_all_orders_btn_cancel_order);//取消订单
            mBtnFuKuan = (Button) containerView.findViewById(R.id.item_all_orders_btn_fu_kuan);//付款
            mBtnHint = (Button) containerView.findViewById(R.id.item_all_orders_btn_hint);//提醒发货
            mBtnLookLogistics = (Button) containerView.findViewById(R.id.item_all_orders_btn_look_logistics);//查看物流
            mBtnConfirmOk = (Button) containerView.findViewById(R.id.item_all_orders_btn_confirm_ok);//确认收货
            mBtnComment = (Button) containerView.findViewById(R.id.item_all_orders_btn_comment);//待评价
            mBtnDeleteOrder = (Button) containerView.findViewById(R.id.item_all_orders_btn_delete_order);//删除订单
            btnShowOrHide(mMyAllOrdersBean.data.datas.get(position).puState, mMyAllOrdersBean.data.datas.get(position).puId, position);

            //取消订单 : 需要后台处理的时候传递id号.
            mBtnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is built with the hosting activity, because an AlertDialog needs
                    // an Activity context to show its window.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要取消订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is recorded only when the user confirms; dismissing the
                            // dialog leaves mCurrentPosition unchanged.
                            mCurrentPosition = position;
                            cancelOrder(mMyAllOrdersBean.data.datas.get(position).puId);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            //删除订单 : 需要后台处理的时候传递id号.
            mBtnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要删除订单吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row's puId comes from the held bean when the dialog is
                            // confirmed, not when the row was built.
                            mCurrentPosition = position;
                            deleteOrder(mMyAllOrdersBean.data.datas.get(position).puId, position, mMyAllOrdersBean.data.datas);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
            //付款 : 先加载订单详情, 再进入支付方式选择
            mBtnFuKuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two global flags in AppConfig are set before the payment flow starts.
                    AppConfig.TO_MY_ORDER = false;
                    AppConfig.SHOW_Y_J = true;
                    mCurrentPosition = position;

                    // The id comes from the order's first line item, so an order with an empty
                    // odList throws here.
                    String id = mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId;

                    //加载订单详情数据
                    String currentTime = MeUtils.getDate().trim();//当前时间
                    TreeMap<String, String> map = new TreeMap<>();
                    map.put("purchaseId", id);
                    map.put("currentTime", currentTime);
                    String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
                    urlParamsByMap = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";
                    LogUtils.i(TAG, urlParamsByMap);
                    OkHttpUtils
                            .post()
                            .url(AppConfig.URL + "/api/shopping/findorderdetailsbypuid.do")
                            .addParams("purchaseId", id)//id 对应具体的标签得到的id
                            .addParams("currentTime", currentTime)//当前时间
                            .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))//签名
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                                    LogUtils.i(TAG, "获取到订单详情,为了发起付款 = " + UiUtils.getString(R.string.stringNetError));
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.i(TAG, "获取到订单详情,为了发起付款 = " + response);
                                    if (response.contains("2000")) {
                                        Gson gson = new Gson();
                                        OrderDetailedBean orderDetailedBean = gson.fromJson(response, OrderDetailedBean.class);
                                        // The total is the sum of the price strings parsed as
                                        // floats, with each line item added once; for example,
                                        // "12.5" and "7.5" give 20.0, which is sent as "20.0".
                                        float money = 0.0f;
                                        List<OrderDetailedBean.DataBean.OdListBean> mOdListBeanList = new ArrayList<>();
                                        //遍历childBean
                                        for (int childPosition = 0; childPosition < orderDetailedBean.data.odList.size(); childPosition++) {
                                            mOdListBeanList.add(orderDetailedBean.data.odList.get(childPosition));
                                        }
                                        for (int listIndex = 0; listIndex < mOdListBeanList.size(); listIndex++) {
                                            money += Float.parseFloat(mOdListBeanList.get(listIndex).price);
                                        }
                                        Intent intent = new Intent(UiUtils.getContext(), SelectPayModeActivity.class);
                                        // The prepay id is the purchaseId of the first line item
                                        // in the detail response.
                                        intent.putExtra("prePayId", mOdListBeanList.get(0).purchaseId);
                                        intent.putExtra("totalMoney", String.valueOf(money));
                                        LogUtils.i(TAG, "money" + money);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        UiUtils.getContext().startActivity(intent);
                                    }
                                }
                            });


                }
            });


            //点击进入评价详情
            containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception while reading the row, such as an empty odList, is logged and
                    // the click is ignored.
                    try {
                        String reserveTwo = mMyAllOrdersBean.data.datas.get(position).reserveTwo;
                        // Only rows whose reserveTwo is "product" open the comment details;
                        // tapping any other row does nothing.
                        if ("product".equals(reserveTwo)) {
                            mCurrentPosition = position;
                            Intent intent = new Intent(v.getContext(), CommentDetailedActivity.class);
                            String purchaseId = mMyAllOrdersBean.data.datas.get(position).odList.get(0).purchaseId;
                            intent.putExtra("purchaseId", purchaseId);
                            // Starting from the UiUtils context, which is not an Activity,
                            // requires FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            UiUtils.getContext().startActivity(intent);
                        }
                    } catch (Exception e) {
                        LogUtils.i(TAG, "open comment detail failed: " + e);
                    }
                }
            });

            return containerView;
        }
    }

    /**
     * Assigned in onCreateView and used by load-more to read the scroll anchor and by onResponse
     * to attach the adapter.
     */
    private ListView mListView;
    /**
     * Assigned in initRefreshLayout; both request callbacks in loadAllData end its refresh and
     * load-more indicators.
     */
    BGARefreshLayout mRefreshLayout;
}
