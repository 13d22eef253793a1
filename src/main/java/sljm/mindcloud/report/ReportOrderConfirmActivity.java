/*
 * Shows an order confirmation screen for a brain report and sends the user to payment or VIP
 * purchase. The report comes from the launching intent: a `DListBean` under "bigDataBean" when
 * "from" is "bigData", otherwise a `PresentListBean` under "bean" plus a "position" into its
 * `dataList`. `onCreate` fills the single-report price first. It then starts two signed POST
 * requests: one loads the bundle-order details into the list, and one loads the VIP plan names and
 * prices. Four checkboxes select what `mTvTotal` shows, and the pay button chooses the next screen
 * from the checked box.
 */
package sljm.mindcloud.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.base.CheckBoxCheckBoxListener;
import sljm.mindcloud.base.MyCbOnCheckedListener;
import sljm.mindcloud.bean.BrainBigDataBean;
import sljm.mindcloud.bean.BrainReportListBean;
import sljm.mindcloud.bean.NewVipInfoBean;
import sljm.mindcloud.bean.ReportDataListBean;
import sljm.mindcloud.me.vip.MeVipActivity;
import sljm.mindcloud.report.adapter.ReportOrderConfirmAllAdapter;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 订单确认
 */


public class ReportOrderConfirmActivity extends BaseActivity {


    private static final String TAG = "ReportOrderConfirmActivity";


    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_select_one)
    CheckBox mCbSelectOne;
    @BindView(R.id.tv_dan_rmb_icon)
    TextView mTvDanRmbIcon;
    @BindView(R.id.tv_dan_money)
    TextView mTvDanMoney;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.rv_all)
    RecyclerView mRv;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tv_all_sale_money)
    TextView mTvAllSaleMoney;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_zhe)
    TextView mTvZhe;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_zhe_box)
    LinearLayout mLlZheBox;
    @BindView(R.id.tv_one_month)
    TextView mTvOneMonth;
    @BindView(R.id.tv_one_title)
    TextView mTvOneTitle;
    @BindView(R.id.cb_select_vip1)
    CheckBox mCbSelectVip1;
    @BindView(R.id.tv_vip1_name)
    TextView mTvVip1Name;
    @BindView(R.id.tv_vip1_money)
    TextView mTvVip1Money;
    @BindView(R.id.cb_select_vip2)
    CheckBox mCbSelectVip2;
    @BindView(R.id.tv_vip2_name)
    TextView mTvVip2Name;
    @BindView(R.id.tv_vip2_money)
    TextView mTvVip2Money;
    @BindView(R.id.tv_show_or_hide)
    TextView mTvShowOrHide;


    /**
     * Report item taken from the "bean" extra; every branch reads it when "from" is not "bigData".
     */
    private BrainReportListBean.DataBean.PresentListBean mBean;

    /**
     * Bundle-order response from `getOpenData`. It is null until that response parses, and it is
     * set back to null if parsing fails. `selectedAll` and `toPayAll` do nothing while it is null.
     */
    private ReportDataListBean mReportDataListBean;

    /**
     * Backing list handed to `mAdapter` in `initRv`; `getOpenData` fills it in place, so the
     * adapter must keep this same instance.
     */
    private List<ReportDataListBean.DataBean.OrderDetailsBean> mList;

    private ReportOrderConfirmAllAdapter mAdapter;

    /**
     * Only set when "from" is "bigData"; otherwise it stays null and is still passed to the
     * payment screen by `toPayOne`.
     */
    BrainBigDataBean.DataBean.DListBean mBigDataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_order_confirm);
        ButterKnife.bind(this);
        // `initView` must run after binding because it registers listeners on bound checkboxes.
        // `initData` must precede `initRv` and `getOpenData`, which read `mBean` or `mBigDataBean`
        // that `initData` loads.
        initView();
        initData();
        initRv();
        getOpenData();
        getNewVipInfo();
    }

    private void initData() {
        // Read unconditionally, so it is null in the "bigData" case; only the matching bean is
        // dereferenced below.
        mBean = (BrainReportListBean.DataBean.PresentListBean) getIntent().getSerializableExtra("bean");

        if ("bigData".equals(getIntent().getStringExtra("from"))) {
            mBigDataBean = (BrainBigDataBean.DataBean.DListBean) getIntent().getSerializableExtra("bigDataBean");
            mTvDanMoney.setText(mBigDataBean.price);
            mTvTitle.setText(mBigDataBean.title);
            mTvOneTitle.setText(mBigDataBean.title);

        } else {
            mTvDanMoney.setText(mBean.price);
            mTvTitle.setText(mBean.title);
            mTvOneTitle.setText(mBean.title);

        }
        // Called directly so the total and month show the single-report values at start, without
        // waiting for a checkbox change event.
        selectedOne();
    }

    private void initView() {
        mTvTitle.setText("订单确认");
        List<CheckBox> list = new ArrayList<>();
        list.add(mCbSelectOne);
        list.add(mCbSelectAll);
        list.add(mCbSelectVip1);
        list.add(mCbSelectVip2);
        // The same four boxes are passed to both helper listeners. `listener` below adds the
        // per-box total updates on top of its superclass behavior.
        new CheckBoxCheckBoxListener(list);
        MyCbOnCheckedListener listener = new MyCbOnCheckedListener(list) {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The superclass handling runs first, then the branch for the box that changed.
                super.onCheckedChanged(buttonView, isChecked);

                // Each branch acts only when its box becomes checked; unchecking a box leaves
                // `mTvTotal` showing whatever was last set.
                if (buttonView.getId() == mCbSelectOne.getId()) {

                    if (isChecked) {
                        selectedOne();
                    }
                } else if (buttonView.getId() == mCbSelectAll.getId()) {

                    if (isChecked) {
                        selectedAll();
                    }

                } else if (buttonView.getId() == mCbSelectVip1.getId()) {
                    // VIP info arrives asynchronously. Before it parses, or after a parse failure,
                    // checking a VIP box leaves the total unchanged.
                    if (isChecked && mNewVipInfoBean != null) {
                        mTvVip1Money.setText(mNewVipInfoBean.data.yearMember.price);
                        mTvVip1Name.setText(mNewVipInfoBean.data.yearMember.name);
                        mTvTotal.setText(mNewVipInfoBean.data.yearMember.price);
                    }


                } else if (buttonView.getId() == mCbSelectVip2.getId()) {
                    if (isChecked && mNewVipInfoBean != null) {
                        mTvVip2Money.setText(mNewVipInfoBean.data.lifeMember.price);
                        mTvVip2Name.setText(mNewVipInfoBean.data.lifeMember.name);
                        mTvTotal.setText(mNewVipInfoBean.data.lifeMember.price);
                    }
                }
            }
        };
        mCbSelectOne.setOnCheckedChangeListener(listener);
        mCbSelectAll.setOnCheckedChangeListener(listener);
        mCbSelectVip1.setOnCheckedChangeListener(listener);
        mCbSelectVip2.setOnCheckedChangeListener(listener);
    }

    private void selectedOne() {
        // Defaults to 0 when the intent has no "position". In the non-bigData branch the value
        // must be a valid index into `mBean.dataList`.
        int position = getIntent().getIntExtra("position", 0);


        if ("bigData".equals(getIntent().getStringExtra("from"))) {

            mTvTotal.setText(mBigDataBean.price);
            mTvOneMonth.setText(mBigDataBean.Month);

        } else {
            mTvTotal.setText(mBean.price);
            mTvOneMonth.setText(mBean.dataList.get(position).MONTHS);
        }
    }

    private void selectedAll() {
        // Shows the bundle's discounted price as the total. Before `getOpenData` succeeds this is
        // a no-op, so the total keeps its previous text. Any exception from missing response
        // fields is swallowed.
        if (mReportDataListBean != null) {
            try {
                mTvTotal.setText(mReportDataListBean.data.favorablePrice);

                mTvAllMoney.setText(mReportDataListBean.data.totalMoney);
                mTvAllSaleMoney.setText(mReportDataListBean.data.favorablePrice);

            } catch (Exception e) {
            }
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);

        mList = new ArrayList<>();

        // The adapter receives the month label of the selected report, taken from the same source
        // bean that `selectedOne` uses.
        if ("bigData".equals(getIntent().getStringExtra("from"))) {
            mAdapter = new ReportOrderConfirmAllAdapter(this, mList, mBigDataBean.Month);

        } else {
            mAdapter = new ReportOrderConfirmAllAdapter(this, mList, mBean.dataList.get(getIntent().getIntExtra("position", 0)).MONTHS);
        }
        mRv.setAdapter(mAdapter);
    }

    /**
     * Requests the bundle-order details for the current customer (`cuid` from preferences) and the
     * selected report's `CUSTDATAID`. On success it fills the list, the original and discounted
     * totals, the discount label and the activity box. Errors are only logged.
     */
    private void getOpenData() {
        String from = getIntent().getStringExtra("from");
        int position = getIntent().getIntExtra("position", 0);
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUID", "");
        String custDataId;
        if ("bigData".equals(from)) {
            custDataId = mBigDataBean.CUSTDATAID;

        } else {
            custDataId = mBean.dataList.get(position).CUSTDATAID;
        }
        String trim = MeUtils.getDate().trim();
        // A `TreeMap` iterates keys in sorted order, so the signed string lists cuid, currentTime,
        // custDataId. The server-side check depends on that fixed order.
        Map<String, String> map = new TreeMap<>();
        map.put("currentTime", trim);
        map.put("custDataId", custDataId);
        map.put("cuid", cuid);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
        // The signature input is the sorted parameter string with a fixed suffix, passed through
        // `MeUtils.getJiaMi`. The posted values must match the ones in the map exactly.
        String sign = urlParamsByMap + "SIGN_KEY_PLACEHOLDER";
        LogUtils.i(TAG, "params = " + urlParamsByMap);
        OkHttpUtils
                .post()
                .url(AppUrl.getReportOpenData)
                .addParams("currentTime", trim)  // 时间
                .addParams("cuid", cuid)
                .addParams("custDataId", custDataId)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "获取报告集中开通列表数据 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "获取报告集中开通列表数据 = " + response);
                            try {
                                mReportDataListBean = GsonUtils.parseJson(response, ReportDataListBean.class);
                                // The list is appended to rather than replaced, and the adapter is
                                // notified only after the append.
                                mList.addAll(mReportDataListBean.data.orderDetails);
                                mAdapter.notifyDataSetChanged();

                                mTvAllMoney.setText(mReportDataListBean.data.totalMoney);
                                mTvAllSaleMoney.setText(mReportDataListBean.data.favorablePrice);

                                // Only ratios strictly between 0 and 1 show a label. For example,
                                // ratio 0.8 gives a = 8.0 and the text "限时8.0折"; a ratio of 1 or 0
                                // hides the view.
                                if (mReportDataListBean.data.ratio >= 1 || mReportDataListBean.data.ratio <= 0) {
                                    mTvZhe.setVisibility(View.GONE);
                                } else {
                                    double a = mReportDataListBean.data.ratio * 10;
                                    mTvZhe.setText("限时" + a + "折");
                                }


                                // The activity text field and the discount box are shown together
                                // only when the response carries activity content.
                                if (TextUtils.isEmpty(mReportDataListBean.data.activityContent)) {
                                    mEtContent.setVisibility(View.GONE);
                                    mLlZheBox.setVisibility(View.GONE);
                                } else {
                                    mEtContent.setVisibility(View.VISIBLE);
                                    mLlZheBox.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                // Clearing the bean makes `selectedAll` and `toPayAll` treat a
                                // malformed response the same as one that has not arrived.
                                mReportDataListBean = null;
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.item_head_bar_iv_back,
            R.id.to_pay,
            R.id.tv_show_or_hide
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.to_pay:
                // The checks run in order single, bundle, then VIP. If no box is checked, the pay
                // button does nothing.
                if (mCbSelectOne.isChecked()) {
                    toPayOne();

                } else if (mCbSelectAll.isChecked()) {
                    toPayAll();
                } else if (mCbSelectVip1.isChecked() || mCbSelectVip2.isChecked()) {
                    // 跳转到会员购买界面
                    startActivity(new Intent(this, MeVipActivity.class));
                }
                break;
            case R.id.tv_show_or_hide:
                // Toggles on the label's current text: "收起" collapses the list, and any other
                // text, including the initial one, expands it.
                if ("收起".equals(SimpleUtils.getViewText(mTvShowOrHide))) {
                    mTvShowOrHide.setText("展开");
                    mRv.setVisibility(View.GONE);
                } else {
                    mTvShowOrHide.setText("收起");
                    mRv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * 获取新版会员信息
     */
    private NewVipInfoBean mNewVipInfoBean;

    /**
     * Fetches the yearly and lifetime VIP plans, signed over currentTime only, using the same
     * sorted-map scheme as `getOpenData`. It fills both plans' name and price labels, and the VIP
     * checkbox branches read the result later.
     */
    private void getNewVipInfo() {
        String currentTime = MeUtils.getDate().trim();
        Map<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(map);
        String sign = urlParamsByMap + "SIGN_KEY_PLACEHOLDER";
        OkHttpUtils
                .post()
                .url(AppUrl.getNewVipInfo)
                .addParams("currentTime", currentTime) // 时间
                .addParams("sign", MeUtils.getJiaMi(sign)) // 签名
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "获取新版会员信息 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "获取新版会员信息 = " + response);
                            try {
                                mNewVipInfoBean = GsonUtils.parseJson(response, NewVipInfoBean.class);

                                // A missing plan throws here, and the catch below clears
                                // `mNewVipInfoBean`, so the VIP checkboxes stop updating the
                                // total.
                                mTvVip1Money.setText(mNewVipInfoBean.data.yearMember.price);
                                mTvVip1Name.setText(mNewVipInfoBean.data.yearMember.name);
                                mTvVip2Money.setText(mNewVipInfoBean.data.lifeMember.price);
                                mTvVip2Name.setText(mNewVipInfoBean.data.lifeMember.name);

                            } catch (Exception e) {
                                mNewVipInfoBean = null;
                            }
                        }
                    }
                });
    }

    /*
    * 前往支付
    * */
    private void toPayOne() {
        String cuid = SPUtils.getString(this, "KEY_CUID", "");
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        int intExtra = getIntent().getIntExtra("position", 0);
        // Shared static flag, set to false before launching payment, as `toPayAll` also does.
        AppConfig.SHOW_Y_J = false;
        String totalMoney = "";

        if ("bigData".equals(getIntent().getStringExtra("from"))) {
            totalMoney = mBigDataBean.price;
        } else {
            totalMoney = mBean.price;
        }
        Intent intent = new Intent(ReportOrderConfirmActivity.this, SelectPayModeActivity.class);
        intent.putExtra("prePayId", "");
        // The price comes from the same source bean that supplied the displayed single price.
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("payType", String.valueOf("报告下单"));
        intent.putExtra("from", String.valueOf("报告下单"));
        intent.putExtra("checkId", cuid);
        intent.putExtra("cuid", customerId);
        // Both beans are attached whichever source was used, so one of them may be null on the
        // receiving side.
        intent.putExtra("oneBean", mBean);
        intent.putExtra("position", intExtra);
        // `jiGe` 1 marks a single-report order; `toPayAll` sends 2 for the bundle.
        intent.putExtra("jiGe", 1);
        intent.putExtra("flag", "bigData");
        intent.putExtra("bigBean", mBigDataBean);

        startActivity(intent);
        // Finishing here removes the confirmation screen, so going back from payment does not
        // return to it.
        finish();
    }

    /**
     * 前往支付
     */
    private void toPayAll() {
        // 报告集数据尚未加载成功时无法下单
        if (mReportDataListBean == null) {
            return;
        }
        String cuid = SPUtils.getString(this, "KEY_CUID", "");
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        int intExtra = getIntent().getIntExtra("position", 0);
        AppConfig.SHOW_Y_J = false;
        Intent intent = new Intent(ReportOrderConfirmActivity.this, SelectPayModeActivity.class);
        intent.putExtra("prePayId", "");
        // Charges the bundle's discounted price, the same value `selectedAll` shows in `mTvTotal`.
        intent.putExtra("totalMoney", mReportDataListBean.data.favorablePrice);
        intent.putExtra("payType", String.valueOf("报告下单"));
        intent.putExtra("from", String.valueOf("报告下单"));
        intent.putExtra("checkId", cuid);
        intent.putExtra("cuid", customerId);
        intent.putExtra("allBean", mReportDataListBean);
        intent.putExtra("position", intExtra);
        // Passes the whole bundle response as "allBean" instead of the single-report beans that
        // `toPayOne` sends.
        intent.putExtra("jiGe", 2);

        startActivity(intent);
        finish();
    }


}
