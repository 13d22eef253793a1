/*
 * Shows the user's shopping cart. It loads pages of cart rows with a signed POST and inflates one
 * row view per item into a LinearLayout. On each row the user can tick it, change its quantity,
 * open its detail screen or delete it if unticked, and the ticked rows can be sent on to a
 * checkout screen. The handlers share mDatasBeanList (rows), mBooleans (one tick flag per row
 * index), mJumpList (ticked rows) and mTotalMoney, and afreshTotalMoney rebuilds the total and the
 * checkout count from mJumpList after each change. Pull-down and load-more set mPageNo and ispull
 * before calling loadShoppingCartData, whose callback then replaces or appends rows.
 */
package sljm.mindcloud.activity.mall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.SwipeLayoutManager;

/**
 * Registers itself as the refresh layout's delegate, so pull-down and load-more gestures arrive at
 * the two BGA callbacks below.
 */
public class ShoppingCartActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "ShoppingCartActivity";
    @BindView(R.id.shopping_cart_lv)
    ListView mShoppingCartLv;
    @BindView(R.id.shopping_cart_item_iv_all_select)
    ImageView mIvAllSelect;
    /**
     * Shows the selected total as formatted by MeUtils.toTwo.
     */
    @BindView(R.id.shopping_cart_tv_shang_pin_total2)
    TextView mTvTotal1;
    /**
     * Checkout label, whose text carries the number of ticked rows in brackets.
     */
    @BindView(R.id.shopping_cart_tv_commit_jie_suan)
    TextView mTvCommitJieSuan;
    /**
     * Sum of money times num over the ticked rows, rebuilt from zero by afreshTotalMoney;
     * BigDecimal keeps decimal prices exact, so 0.10 plus 0.20 gives 0.30 rather than a binary
     * approximation.
     */
    public BigDecimal mTotalMoney = new BigDecimal(0);
    private MyAdapter mMyAdapter;
    /**
     * Rows currently shown; an index here matches the same index in mBooleans and the row's
     * position in mLlHeZi.
     */
    private List<ShoppingCartBean.DataBean.DatasBean> mDatasBeanList;
    /**
     * Page sent as pageNo: reset to 1 by refresh and onStart, incremented by load-more.
     */
    private int mPageNo = 1;
    /**
     * True makes the next successful response replace the rows; false makes it append them.
     */
    private boolean ispull = true;
    /**
     * Pixel offset of the first visible list child, saved before load-more so the scroll can be
     * put back.
     */
    private int mTop = 0;
    /**
     * First visible list position saved with mTop before load-more.
     */
    private int mPosition = 1;
    /**
     * Ticked rows in the order they were ticked; sent to checkout, and its size is the count shown
     * in the checkout label.
     */
    private List<ShoppingCartBean.DataBean.DatasBean> mJumpList;
    /**
     * One tick flag per row, reallocated all false after every load or delete; null until the
     * first successful load, which makes the tick and select-all handlers ignore taps.
     */
    private boolean[] mBooleans;
    /**
     * Quantity dialog, replaced by a new one on each show call so dismiss always closes the
     * latest.
     */
    private Dialog mDialog;
    /**
     * State of the select-all toggle; the method isAllSelected() with the same name scans
     * mBooleans instead of reading this field.
     */
    private boolean isAllSelected;
    /**
     * Looked up by hand in initRefreshLayout rather than bound by ButterKnife.
     */
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.shopping_cart_ll_he_zi)
    LinearLayout mLlHeZi;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Binding must follow setContentView so the annotated fields resolve; initRefreshLayout
        // then needs the layout in place for findViewById.
        ButterKnife.bind(this);
        initRefreshLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, so the cart is reloaded from its first page
        // and the rows, selection, total and checkout count start empty.
        mPageNo = 1;
        ispull = true;
        // The request returns without waiting for the server, so the resets below are done before
        // its callback touches the lists.
        loadShoppingCartData();
        mLlHeZi.removeAllViews();
        mDatasBeanList = new ArrayList<>();
        mJumpList = new ArrayList<>();
        // With no flags, taps on row ticks or select-all return early until fresh data arrives.
        mBooleans = null;
        mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
        mTvTotal1.setText("0.00");
        mTvCommitJieSuan.setText("结算(0)");
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts from page 1 and makes the callback replace every row.
        mPageNo = 1;
        ispull = true;
        LogUtils.i(TAG, "Refreshing" + mPageNo + "---" + ispull);
        loadShoppingCartData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more asks for the next page and makes the callback append to the existing rows.
        mPageNo++;
        ispull = false;
        // The callback clears the selection after appending, so the total and checkout label are
        // zeroed now to match.
        mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
        mTvTotal1.setText("0.00");
        mTvCommitJieSuan.setText("结算(0)");

        // The first child's top is negative when it is partly scrolled off; with the position it
        // lets the list be restored, e.g. position 12 with top -40 gives setSelectionFromTop(12,
        // -40).
        View v = mShoppingCartLv.getChildAt(0);
        mTop = (v == null) ? 0 : v.getTop();
        mPosition = mShoppingCartLv.getFirstVisiblePosition();
        loadShoppingCartData();
        // Returning true keeps the layout in its loading-more state until the callback calls
        // endLoadingMore.
        return true;
    }

    private void initRefreshLayout() {
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the loading-more footer, so load-more gestures reach the
        // delegate.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    /**
     * Posts cuid, pageNo, pageSize and currentTime with a sign over them, then hands the reply to
     * the callback below, which uses ispull to pick replace or append.
     */
    private void loadShoppingCartData() {
        // An empty string is sent when no customer id has been stored.
        String customerId = SPUtils.getString(this,"KEY_CUSTOMER_ID", "");
        String pageNo = String.valueOf(mPageNo);
        String currentTime = MeUtils.getDate().trim();
        //拼接参数，然后加密
        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", customerId);
        map.put("pageNo", pageNo);
        map.put("pageSize", "30");
        map.put("currentTime", currentTime);
        String method = HttpUtils.getUrlParamsByMap(map);
        // The fixed suffix is appended before MeUtils.getJiaMi; the posted fields must equal the
        // signed ones, which is why currentTime and pageNo are computed once and reused.
        String sign = MeUtils.getJiaMi(method + "YOUR_SIGN_SALT");
        String url = AppConfig.URL + "/api/cart/readCart.do";
        OkHttpUtils.post()
                .url(url)
                .addParams("cuid", customerId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", "30")
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    // Both indicators are stopped whichever gesture started the request, so
                    // neither keeps spinning; the rows stay as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // Only a reply whose text contains 2000 is parsed; any other reply is
                        // logged and leaves the rows unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            if (ispull) {
                                // The new rows come unselected, so the old selection goes too.
                                isAllSelected = false;
                                mJumpList = new ArrayList<>();
                                mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
                                mTvTotal1.setText("0.00");
                                mTvCommitJieSuan.setText("结算(0)");
                                mDatasBeanList = new ArrayList<>();
                                ShoppingCartBean shoppingCartBean = gson.fromJson(response, ShoppingCartBean.class);
                                for (int i = 0; i < shoppingCartBean.data.datas.size(); i++) {
                                    mDatasBeanList.add(shoppingCartBean.data.datas.get(i));
                                    float v = Float.parseFloat(shoppingCartBean.data.datas.get(i).money);
                                    // The sum built here is never shown; the next afreshTotalMoney
                                    // call resets mTotalMoney and rebuilds it from the ticked
                                    // rows.
                                    mTotalMoney = mTotalMoney.add(new BigDecimal("" + shoppingCartBean.data.datas.get(i).money));
                                }
                            } else {
                                // The next page is added after the rows already held, so earlier
                                // rows keep their indices.
                                ShoppingCartBean shoppingCartBean = gson.fromJson(response, ShoppingCartBean.class);
                                mDatasBeanList.addAll(shoppingCartBean.data.datas);
                            }

                            // Sized to the whole list after either branch, so every row index has
                            // a flag and all rows start unticked.
                            mBooleans = new boolean[mDatasBeanList.size()];
                            refreshUi();
                            if (!ispull) {
                                isAllSelected = false;
                                mJumpList = new ArrayList<>();
                                // Runs only after an append, restoring the scroll position saved
                                // by load-more; the selection is dropped because the flags were
                                // just reallocated.
                                mShoppingCartLv.setSelection(mPosition);
                                mShoppingCartLv.setSelectionFromTop(mPosition, mTop);
                            }
                        }
                    }
                });
    }

    /**
     * Rebuilds every row view from mDatasBeanList and mBooleans; clearing first stops rows
     * doubling up. Each listener captures finalI, the index at build time, so any change to the
     * list order must be followed by another refreshUi call for taps to reach the right row.
     */
    private void refreshUi() {
        mLlHeZi.removeAllViews();
        for (int i = 0; i < mDatasBeanList.size(); i++) {
            View inflate = View.inflate(this, R.layout.item_shopping_cart_zu_he, null);
            //下划线
            inflate.findViewById(R.id.ding_dan_line).setVisibility(View.VISIBLE);
            final ImageView ivRadio, ivImg;
            TextView tvTitle, tvTotal;
            final TextView etCount;
            ivRadio = (ImageView) inflate.findViewById(R.id.item_iv_radio);
            ivImg = (ImageView) inflate.findViewById(R.id.item_iv_img);
            tvTitle = (TextView) inflate.findViewById(R.id.item_tv_title);
            tvTotal = (TextView) inflate.findViewById(R.id.item_tv_shang_pin_total);

            Button btnMinus, btnPlus;
            // Final copy of the loop index so the anonymous listeners below can capture it.
            final int finalI = i;
            btnMinus = (Button) inflate.findViewById(R.id.item_btn_jian);
            btnPlus = (Button) inflate.findViewById(R.id.item_btn_jia);
            etCount = (TextView) inflate.findViewById(R.id.item_et_count);
            //图片点击事件
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShoppingCartActivity.this, BookDetailedActivity.class);
                    intent.putExtra("bookId", mDatasBeanList.get(finalI).bookId);
                    startActivity(intent);
                }
            });
            //删除
            TextView tvDelete = (TextView) inflate.findViewById(R.id.layout_delete_tv_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A ticked row cannot be deleted, so mJumpList never holds a row that has left
                    // the list.
                    if (mBooleans[finalI]) {
                        ToastUtil.showShort(ShoppingCartActivity.this, "不能删除选中的商品");
                        return;
                    }
                    String cartId = mDatasBeanList.get(finalI).cartId;
                    String currentTime = MeUtils.getDate().trim();
                    // Signed the same way as the cart load, over the keys cartId and currentTime.
                    TreeMap<String, String> map = new TreeMap<>();
                    map.put("cartId", cartId);
                    map.put("currentTime", currentTime);
                    String method = HttpUtils.getUrlParamsByMap(map);
                    String shopsign = method + "YOUR_SIGN_SALT";
                    LogUtils.i(TAG, method);
                    final String sign = MeUtils.getJiaMi(shopsign);
                    String url = AppConfig.URL + "/api/cart/deleteCart.do";
                    OkHttpUtils.post()
                            .url(url)
                            .addParams("cartId", cartId)
                            .addParams("currentTime", currentTime)
                            .addParams("sign", sign)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                                    ToastUtil.showShort(ShoppingCartActivity.this, UiUtils.getString(R.string.stringNetError));
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.i(TAG, response);
                                    if (response.contains("2000")) {
                                        Gson gson = new Gson();
                                        CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                                        ToastUtil.showShort(ShoppingCartActivity.this, checkCodeBean.msg);
                                        // Removes by the captured index, then rebuilds all views
                                        // so later rows get their new indices; all ticks are
                                        // dropped and afreshTotalMoney over the empty mJumpList
                                        // shows 0.00 and a count of 0.
                                        mDatasBeanList.remove(finalI);
                                        mJumpList = new ArrayList<>();
                                        mBooleans = new boolean[mDatasBeanList.size()];
                                        refreshUi();
                                        afreshTotalMoney();
                                        //删除后清除滑动状态
                                        SwipeLayoutManager.create().clearSwipeLayout();
                                    }
                                }
                            });
                }
            });
            ivRadio.setVisibility(View.VISIBLE);
            // Row image follows the stored flag, so a rebuild after select-all shows every tick.
            if (mBooleans[i]) {
                ivRadio.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze_dui));
            } else {
                ivRadio.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
            }

            ivRadio.setOnClickListener(new View.OnClickListener() {
                // Holds the image last set by this listener; each row has its own.
                Drawable drawable = null;

                @Override
                public void onClick(View v) {
                    if (mBooleans == null) {
                        return;
                    }
                    //如果是true的话,就设置成false
                    if (mBooleans[finalI]) {
                        mBooleans[finalI] = false;
                        drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze);
                        ivRadio.setImageDrawable(drawable);
                        //取消选中，从集合中移除该商品
                        mJumpList.remove(mDatasBeanList.get(finalI));
                        afreshTotalMoney();
                        mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
                        // True only when every row is ticked, e.g. 3 ticked of 3 rows.
                        if (mJumpList.size() != mDatasBeanList.size()) {
                            isAllSelected = false;
                        } else {
                            isAllSelected = true;
                        }
                    } else {
                        //反之如果是false 就设置成true
                        mBooleans[finalI] = true;
                        drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze_dui);
                        ivRadio.setImageDrawable(drawable);
                        //选中了往集合内添加该商品
                        mJumpList.add(mDatasBeanList.get(finalI));
                        afreshTotalMoney();
                        mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
                        if (mJumpList.size() != mDatasBeanList.size()) {
                            isAllSelected = false;
                        } else {
                            isAllSelected = true;
                        }
                    }

                    // The header icon follows isAllSelected(), which scans the flags, rather than
                    // the field just set.
                    if (isAllSelected()) {
                        mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze_dui));
                    } else {
                        mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
                    }
                }
            });
            //设置数量
            etCount.setText(mDatasBeanList.get(i).num);
            etCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the count opens the quantity dialog for this row's index.
                    show(etCount,finalI);
                }
            });
            //加载图片
            Glide.with(this).load(AppUrl.BaseUrl + "/" + mDatasBeanList.get(i).img).into(ivImg);
            //设置名称
            tvTitle.setText(mDatasBeanList.get(i).productName);
            //设置单价
            tvTotal.setText(MeUtils.toTwo(mDatasBeanList.get(i).money));
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read back from the view; afreshTotalMoney sums only ticked
                    // rows, so the total moves only if this row is ticked, e.g. price 12.50 with
                    // num 2 becoming 3 adds 12.50.
                    int i2 = Integer.parseInt(etCount.getText().toString().trim());
                    etCount.setText(i2 + 1 + "");
                    float mDanPrice = Float.parseFloat(mDatasBeanList.get(finalI).money);
                    mDatasBeanList.get(finalI).num = String.valueOf((i2 + 1));
                    afreshTotalMoney();
                }
            });

            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i1 = Integer.parseInt(etCount.getText().toString().trim());
                    // The minus button stops at 1; the count never drops to zero here.
                    if (i1 == 1) {
                        ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                        return;
                    }
                    float mDanPrice = Float.parseFloat(mDatasBeanList.get(finalI).money);
                    mDatasBeanList.get(finalI).num = String.valueOf((i1 - 1));
                    afreshTotalMoney();
                    // The bean is updated and the total rebuilt before the view shows the new
                    // count.
                    etCount.setText(i1 - 1 + "");
                }
            });
            //添加进布局
            mLlHeZi.addView(inflate);
        }
    }

    /**
     * ButterKnife routes the back button, the select-all icon and the checkout label to this
     * handler.
     */
    @OnClick({R.id.shopping_cart_iv_back, R.id.shopping_cart_item_iv_all_select,
            R.id.shopping_cart_tv_commit_jie_suan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_cart_iv_back:
                finish();
                break;
            case R.id.shopping_cart_item_iv_all_select:
                // mBooleans is null until the first successful load; a tap before that does nothing.
                if (mBooleans == null) {
                    break;
                }
                // Zeroed here and rebuilt by afreshTotalMoney in either branch.
                mTotalMoney = new BigDecimal(0);
                // The field, not a scan of the flags, decides which way the toggle goes.
                if (isAllSelected) {
                    mJumpList = new ArrayList<>();
                    //如果是true的话,就设置成false
                    isAllSelected = false;
                    // mBooleans has one entry per list item after any successful load.
                    for (int i = 0; i < mBooleans.length; i++) {
                        mBooleans[i] = false;
                        mJumpList.remove(mDatasBeanList.get(i));
                        LogUtils.i(TAG, "mBooleans[" + i + "]" + mBooleans[i]);
                    }
                    afreshTotalMoney();
                    mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
                    LogUtils.i(TAG, "mTotalMoney = " + mTotalMoney);
                    Drawable drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze);
                    mIvAllSelect.setImageDrawable(drawable);
                    // Rebuilds the rows so each row's tick image matches the cleared flags.
                    refreshUi();

                } else {
                    mJumpList = new ArrayList<>();
                    //反之如果是false 就设置成true
                    isAllSelected = true;
                    // Every row is ticked and added in display order, e.g. 3 rows each priced 10
                    // with num 2 give a total of 60.00 and a count of 3.
                    for (int i = 0; i < mBooleans.length; i++) {
                        mBooleans[i] = true;
                        mJumpList.add(mDatasBeanList.get(i));
                        LogUtils.i(TAG, "mBooleans[" + i + "]" + mBooleans[i]);
                    }
                    afreshTotalMoney();
                    mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
                    Drawable drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze_dui);
                    mIvAllSelect.setImageDrawable(drawable);
                    // Rebuilds the rows so each row's tick image matches the set flags.
                    refreshUi();

                }
                break;
            case R.id.shopping_cart_tv_commit_jie_suan:
                // With nothing ticked the checkout screen is not opened.
                if (mJumpList.size() == 0){
                    return;
                }
                Intent intent = new Intent(ShoppingCartActivity.this, ShoppingCartJieSuanActivity.class);
                // The cast passes the list as a Serializable extra under the key gou; at run time
                // the list and each row bean must be serializable for the intent to carry it.
                intent.putExtra("gou", (Serializable) mJumpList);
                startActivity(intent);
                break;
        }
    }
    //重新计算选中商品的总价格
    private void afreshTotalMoney() {
        mTotalMoney = new BigDecimal(0);
        for (int i = 0; i < mJumpList.size(); i++) {
            BigDecimal danJia = new BigDecimal(mJumpList.get(i).money);
            BigDecimal shuliang = new BigDecimal(mJumpList.get(i).num);

            mTotalMoney = mTotalMoney.add(danJia.multiply(shuliang));
        }
        mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
        LogUtils.i(TAG,mTotalMoney.toString());
        mTvCommitJieSuan.setText("结算(" + mJumpList.size() + ")");
    }


    /**
     * Returns false for missing or empty flags, so an empty cart never shows the select-all icon
     * ticked.
     */
    private boolean isAllSelected() {
        if (mBooleans == null) {
            return false;
        }
        if (mBooleans.length == 0) {
            return false;
        }
        for (int i = 0; i < mBooleans.length; i++) {
            if (!mBooleans[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call builds a new dialog for one row. OK checks the typed count, writes it to the row
     * bean and rebuilds the total, and cancel only closes it.
     */
    private void show(final TextView tvCount, final int position) {
        //自定义dialog，修改购买数量
        mDialog = new Dialog(this);
        View inflate = View.inflate(this, R.layout.dialog_update_me_info, null);
        TextView tv_tile = (TextView) inflate.findViewById(R.id.dialog_update_me_info_tv_tile);
        final EditText et_content = (EditText) inflate.findViewById(R.id.dialog_update_me_info_et_content);
        Button btn_ok = (Button) inflate.findViewById(R.id.dialog_update_me_info_btn_ok);
        Button btn_cancel = (Button) inflate.findViewById(R.id.dialog_update_me_info_btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parsing and re-formatting normalises the stored value; for example, "007" is
                // stored as "7". Empty input or a count below 1 is refused, as the minus button does.
                int count;
                try {
                    count = Integer.parseInt(et_content.getText().toString());
                } catch (NumberFormatException e) {
                    count = 0;
                }
                if (count < 1) {
                    ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                    return;
                }
                // The view shows the typed text as entered, while the bean below gets the parsed
                // value.
                tvCount.setText(et_content.getText().toString());
                mDatasBeanList.get(position).num = String.valueOf(count);
                afreshTotalMoney();
                mDialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(inflate);
        mDialog.show();
    }

    //适配器
    public class MyAdapter extends BaseAdapter {
        private List<ShoppingCartBean.DataBean.DatasBean> datasBeanList;

        public MyAdapter(List<ShoppingCartBean.DataBean.DatasBean> datasBeanList) {
            this.datasBeanList = datasBeanList;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, so the list view shows nothing.
            return datasBeanList != null ? datasBeanList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return datasBeanList != null ? datasBeanList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            View inflate = View.inflate(ShoppingCartActivity.this, R.layout.item_shopping_cart_zu_he, null);
            //下划线
            inflate.findViewById(R.id.ding_dan_line).setVisibility(View.VISIBLE);
            final ImageView ivRadio, ivImg;
            TextView tvTitle, tvTotal;
            final TextView etCount;
            ivRadio = (ImageView) inflate.findViewById(R.id.item_iv_radio);
            ivImg = (ImageView) inflate.findViewById(R.id.item_iv_img);
            tvTitle = (TextView) inflate.findViewById(R.id.item_tv_title);
            tvTotal = (TextView) inflate.findViewById(R.id.item_tv_shang_pin_total);

            Button btnMinus, btnPlus;
            btnMinus = (Button) inflate.findViewById(R.id.item_btn_jian);
            btnPlus = (Button) inflate.findViewById(R.id.item_btn_jia);
            etCount = (TextView) inflate.findViewById(R.id.item_et_count);
            //图片点击事件
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShoppingCartActivity.this, BookDetailedActivity.class);
                    intent.putExtra("bookId", datasBeanList.get(position).bookId);
                    startActivity(intent);
                }
            });
            //删除
            TextView tvDelete = (TextView) inflate.findViewById(R.id.layout_delete_tv_delete);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A ticked row cannot be deleted, which keeps mJumpList free of removed rows.
                    if (mBooleans[position]) {
                        ToastUtil.showShort(ShoppingCartActivity.this, "不能删除选中的商品");
                        return;
                    }
                    String cartId = datasBeanList.get(position).cartId;
                    String currentTime = MeUtils.getDate().trim();
                    TreeMap<String, String> map = new TreeMap<>();
                    map.put("cartId", cartId);
                    map.put("currentTime", currentTime);
                    String method = HttpUtils.getUrlParamsByMap(map);
                    String shopsign = method + "YOUR_SIGN_SALT";
                    LogUtils.i(TAG, method);
                    final String sign = MeUtils.getJiaMi(shopsign);
                    String url = AppConfig.URL + "/api/cart/deleteCart.do";
                    OkHttpUtils.post()
                            .url(url)
                            .addParams("cartId", cartId)
                            .addParams("currentTime", currentTime)
                            .addParams("sign", sign)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                                    ToastUtil.showShort(ShoppingCartActivity.this, UiUtils.getString(R.string.stringNetError));
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.i(TAG, response);
                                    if (response.contains("2000")) {
                                        Gson gson = new Gson();
                                        CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                                        ToastUtil.showShort(ShoppingCartActivity.this, checkCodeBean.msg);
                                        // After removing by position, notifyDataSetChanged makes
                                        // the list call getView again so positions match the
                                        // shortened list.
                                        datasBeanList.remove(position);
                                        mJumpList = new ArrayList<>();
                                        mBooleans = new boolean[datasBeanList.size()];
                                        notifyDataSetChanged();
                                        afreshTotalMoney();
                                        //删除后清除滑动状态
                                        SwipeLayoutManager.create().clearSwipeLayout();
                                    }
                                }
                            });
                }
            });
            ivRadio.setVisibility(View.VISIBLE);
            if (mBooleans[position]) {
                ivRadio.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze_dui));
            } else {
                ivRadio.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
            }

            ivRadio.setOnClickListener(new View.OnClickListener() {
                Drawable drawable = null;

                @Override
                public void onClick(View v) {
                    if (mBooleans == null) {
                        return;
                    }
                    //如果是true的话,就设置成false
                    if (mBooleans[position]) {
                        mBooleans[position] = false;
                        drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze);
                        ivRadio.setImageDrawable(drawable);
                        //取消选中，从集合中移除该商品
                        mJumpList.remove(datasBeanList.get(position));
                        afreshTotalMoney();
                        mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
                        if (mJumpList.size() != datasBeanList.size()) {
                            isAllSelected = false;
                        } else {
                            isAllSelected = true;
                        }
                    } else {
                        //反之如果是false 就设置成true
                        mBooleans[position] = true;
                        drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze_dui);
                        ivRadio.setImageDrawable(drawable);
                        //选中了往集合内添加该商品
                        mJumpList.add(datasBeanList.get(position));
                        afreshTotalMoney();
                        mTvTotal1.setText(MeUtils.toTwo(String.valueOf(mTotalMoney)));
                        if (mJumpList.size() != datasBeanList.size()) {
                            isAllSelected = false;
                        } else {
                            isAllSelected = true;
                        }
                    }

                    // As in refreshUi, the header icon follows a scan of the flags.
                    if (isAllSelected()) {
                        mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze_dui));
                    } else {
                        mIvAllSelect.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
                    }
                }
            });
            //设置数量
            etCount.setText(datasBeanList.get(position).num);
            etCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(etCount,position);
                }
            });
            //加载图片
            Glide.with(ShoppingCartActivity.this).load(AppUrl.BaseUrl + "/" + datasBeanList.get(position).img).into(ivImg);
            //设置名称
            tvTitle.setText(datasBeanList.get(position).productName);
            //设置单价
            tvTotal.setText(MeUtils.toTwo(datasBeanList.get(position).money));
            btnPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read from this row's view and written back to the row bean
                    // before the total is rebuilt.
                    int i2 = Integer.parseInt(etCount.getText().toString().trim());
                    etCount.setText(i2 + 1 + "");
                    float mDanPrice = Float.parseFloat(datasBeanList.get(position).money);
                    mDatasBeanList.get(position).num = String.valueOf((i2 + 1));
                    afreshTotalMoney();
                }
            });

            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i1 = Integer.parseInt(etCount.getText().toString().trim());
                    // The minus button stops at 1, as in refreshUi.
                    if (i1 == 1) {
                        ToastUtil.showShort(UiUtils.getContext(), "购买数量不能小于1");
                        return;
                    }
                    float mDanPrice = Float.parseFloat(datasBeanList.get(position).money);
                    mDatasBeanList.get(position).num = String.valueOf((i1 - 1));
                    afreshTotalMoney();
                    etCount.setText(i1 - 1 + "");
                }
            });
            return inflate;
        }
    }
}
