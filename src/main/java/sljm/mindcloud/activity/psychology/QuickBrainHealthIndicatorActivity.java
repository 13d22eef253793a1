/*
 * Shows a psychology health report for one checked user: an overall score ring with a colored band
 * marker, one row per sub-test, and a bar chart of scores for a chosen year. onCreate reads the
 * user ids from the Intent and then starts four independent signed POST requests: loadData2 for
 * the report, loadNotOpen for prices of locked sub-tests, getYears for the year list, and
 * loadYearData for the chart. Their responses arrive in any order, so shared fields such as
 * mNotOpenBean, yearList and mSharedImgUrl may still be unset when the user taps something. Row
 * clicks and the year picker read those fields rather than requesting them again.
 */
package sljm.mindcloud.activity.psychology;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainStudyLoadActivity;
import sljm.mindcloud.activity.usercenter.SelectOpenTypeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BigItemBean;
import sljm.mindcloud.bean.BrainStudyNumBean;
import sljm.mindcloud.bean.NotOpenBean;
import sljm.mindcloud.bean.XXXYearBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.CircleProgress;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

/**
 * Each request builds a TreeMap of its parameters, so the signed string lists the keys in sorted
 * order. The sign is that string plus a suffix, passed through MeUtils.getJiaMi, and is posted
 * alongside the same parameters.
 */
public class QuickBrainHealthIndicatorActivity extends BaseActivity {
    private static final String TAG = "QuickBrainHealthIndicatorActivity";
    @BindView(R.id.doctor_ping_ce)
    LinearLayout doctor_ping_ce;
    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.line_red)
    View mLineRed;
    @BindView(R.id.line_blue)
    View mLineBlue;
    @BindView(R.id.line_green)
    View mLineGreen;
    @BindView(R.id.tv_red)
    ImageView mTvRed;
    @BindView(R.id.tv_blue)
    ImageView mTvBlue;
    @BindView(R.id.tv_green)
    ImageView mTvGreen;
    @BindView(R.id.bar_chart)
    BarChart mChart;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    @BindView(R.id.ll_he_zi)
    LinearLayout mLlHeZi;

    /**
     * Sent as detectionType only by loadNotOpen; the other requests hard-code the same text.
     */
    private String mTypeCode = "psychology";
    private NotOpenBean mNotOpenBean;//未开通的权限
    private String mCheckedUId;
    private String mCustDataId;
    private String mSharedImgUrl;
    /**
     * Stays 0 until a report with a non-empty mainScore arrives, and is shown in the share title.
     */
    private int mMainScore;//主分数
    /**
     * Written once from the Intent; later year picks update the text view, not this field.
     */
    private String year;
    /**
     * Read only in refresh: 1 hides three sub-test types, 0 hides two, and the default -1 or any
     * other value hides none.
     */
    private int genggaidezhaungtai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before any field below is touched, because the bound
        // views are null until ButterKnife.bind runs.
        setContentView(R.layout.activity_quick_brain_health_indicator);
        ButterKnife.bind(this);
        AppConfig.TO_MY_ORDER = false;

        Intent intent = getIntent();

        // When the extra is missing the value is -1, so refresh filters no rows.
        genggaidezhaungtai = getIntent().getIntExtra("genggaidezhaungtai", -1);

        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");

        // Empty strings replace missing ids because these values go into the TreeMap and the
        // posted parameters of every request.
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }

        if (mCustDataId == null) {
            mCustDataId = "";
        }

        // All three band lines start hidden, so a main score outside 1 to 100 leaves none of them
        // shown.
        mLineRed.setVisibility(View.GONE);
        mLineBlue.setVisibility(View.GONE);
        mLineGreen.setVisibility(View.GONE);

        // 先加载json 开通会员的情况
        loadData2();

        //加载未开通的接口
        loadNotOpen();

        // Setting an empty no-data text keeps the chart blank until loadYearData draws it.
        mChart.setNoDataText("");

        year = intent.getStringExtra("year");
        mEtSelectYear.setText(year);
        // getYears and loadYearData run in parallel; the picker only works once getYears has
        // filled yearList.
        getYears();
        loadYearData(year);
    }


    /**
     * Fetches the full report; only a response containing "2000" is parsed, and rows are built
     * only when dataList is not null.
     */
    private void loadData2() { //向服务器请求数据

        String customerId = mCustDataId;
        String userId = mCheckedUId;
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();

        // The TreeMap keys and values must match the addParams calls exactly, or the sign will not
        // correspond to the posted data.
        TreeMap treeMap = new TreeMap();
        treeMap.put("detectionType", "psychology");
        treeMap.put("checkedUId", userId);
        treeMap.put("custDataId", customerId);
        treeMap.put("currentTime", currentTime);
        String mUrlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = mUrlParamsByMap + "SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/xinliquery.do")
                .addParams("detectionType", "psychology")
                .addParams("checkedUId", userId)
                .addParams("custDataId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown; no retry is made and the report area stays empty.
                        ToastUtil.showShort(QuickBrainHealthIndicatorActivity.this, "请检查网络连接后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("改变的接口", response);
                        Gson gson = new Gson();

                        if (response.contains("2000")) {
                            BigItemBean mBigItemBean = gson.fromJson(response, BigItemBean.class);
                            //分享的图片
                            mSharedImgUrl = mBigItemBean.data.imgUrl;

                            if (mBigItemBean.data.dataList != null) {
                                refresh(mBigItemBean);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the list of locked sub-tests with their prices; the result is stored in mNotOpenBean
     * for the "开通" click handlers built in refresh.
     */
    private void loadNotOpen() { //向服务器请求数据

        String customerId = mCustDataId;
        String userId = mCheckedUId;
        String detectionType = mTypeCode;

        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();

        TreeMap treeMap = new TreeMap();
        treeMap.put("detectionType", detectionType);
        treeMap.put("checkedUId", userId);
        treeMap.put("custDataId", customerId);
        treeMap.put("currentTime", currentTime);

        String mUrlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = mUrlParamsByMap + "SIGN_SALT";

        LogUtils.i(TAG, mUrlParamsByMap);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/checkpower/getsondetectiongrande.do")
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", userId)
                .addParams("custDataId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请检查网络连接后重试");
                        ToastUtil.showShort(QuickBrainHealthIndicatorActivity.this, "请检查网络连接后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "查询未开通的权限, 小圆, 单独的接口 = " + response);
                        Gson gson = new Gson();
                        if (response.contains("2000")) {
                            // Until this runs, taps on a "开通" button do nothing because the
                            // handler returns on a null mNotOpenBean.
                            mNotOpenBean = gson.fromJson(response, NotOpenBean.class);
                        }
                    }
                });
        // This runs right after the request is queued, not when it answers, so the section is
        // shown even if the request fails.
        doctor_ping_ce.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the main ring and band marker, then inflates one row per dataList entry into mLlHeZi.
     * Rows are appended after any existing children.
     */
    private void refresh(final BigItemBean bigItemBean) {
        if (!TextUtils.isEmpty(bigItemBean.data.mainScore)) {
            //大圆, 设置圆环
            mMainScore = Integer.parseInt(bigItemBean.data.mainScore);
            mCircleProgress.setValue(mMainScore);
            if (mMainScore > 0 && mMainScore <= 34) {
                mTvRed.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mTvBlue.setVisibility(View.GONE);
                mTvGreen.setVisibility(View.GONE);
                mLineRed.setVisibility(View.VISIBLE);
                mLineBlue.setVisibility(View.GONE);
                mLineGreen.setVisibility(View.GONE);

                LogUtils.i(TAG, "1 = " + mMainScore);
            } else if (mMainScore > 34 && mMainScore <= 66) {
                mTvRed.setVisibility(View.GONE);
                mTvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mTvGreen.setVisibility(View.GONE);
                mLineRed.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.VISIBLE);
                mLineGreen.setVisibility(View.GONE);

                LogUtils.i(TAG, "2 = " + mMainScore);
            } else if (mMainScore > 66 && mMainScore <= 100) {
                mTvRed.setVisibility(View.GONE);
                mTvBlue.setVisibility(View.GONE);
                mTvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mLineRed.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.GONE);
                mLineGreen.setVisibility(View.VISIBLE);

                LogUtils.i(TAG, "3 = " + mMainScore);
            }

        }

        //刷新每个条目的ui
        for (int i = 0; i < bigItemBean.data.dataList.size(); i++) {

            // With value 1 the types hyperactivity, autism and SD are skipped; with 0 only
            // hyperactivity and autism; any other value shows all rows.
            if (genggaidezhaungtai == 1) {
                LogUtils.i("更改负性情绪", "genggaidezhaungtai == 1");
                if ("hyperactivity".equals(bigItemBean.data.dataList.get(i).typeCode) || "autism".equals(bigItemBean.data.dataList.get(i).typeCode) || "SD".equals(bigItemBean.data.dataList.get(i).typeCode)) {
                    continue;
                }
            } else if (genggaidezhaungtai == 0) {
                LogUtils.i("更改负性情绪", "genggaidezhaungtai == 0");
                if ("hyperactivity".equals(bigItemBean.data.dataList.get(i).typeCode) || "autism".equals(bigItemBean.data.dataList.get(i).typeCode)) {
                    continue;
                }
            }

            View itemView = View.inflate(this, R.layout.item_brain_item, null);
            TextView mItemBrainItemTvTitle = (TextView) itemView.findViewById(R.id.item_brain_item_tv_title);
            TextView mItemBrainItemTvInfo = (TextView) itemView.findViewById(R.id.item_brain_item_tv_info);
            TextView mItemBrainItemTvVip = (TextView) itemView.findViewById(R.id.item_brain_item_tv_vip);

            TextView mItemBrainItemTvTypeState = (TextView) itemView.findViewById(R.id.item_brain_item_tv_type_state);
            CircleProgress mCircleProgress = (CircleProgress) itemView.findViewById(R.id.item_brain_item_circle_progress);


            mItemBrainItemTvTitle.setText(bigItemBean.data.dataList.get(i).typeName);
            mItemBrainItemTvInfo.setText(bigItemBean.data.dataList.get(i).paramdefinition);
            mItemBrainItemTvTypeState.setText(bigItemBean.data.dataList.get(i).rank);

            // isOpen "1" marks a locked sub-test and "0" an opened one; any other value still adds
            // the row, but with no button text set and no click handler.
            if ("1".equals(bigItemBean.data.dataList.get(i).isOpen)) {

                mItemBrainItemTvTypeState.setVisibility(View.GONE);
                mItemBrainItemTvVip.setText("开通");
                mCircleProgress.setValue(0);

                // The index is copied into a final local because the anonymous listener may only
                // capture effectively final variables.
                final int finalI = i;
                mItemBrainItemTvVip.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Guards against tapping before loadNotOpen has answered; the tap is
                        // ignored rather than opening the purchase screen without prices.
                        if (mNotOpenBean == null) {
                            return;
                        }

                        Intent intent
                                = new Intent(v.getContext(), SelectOpenTypeActivity.class);
                        intent.putExtra("detectionType", bigItemBean.data.dataList.get(finalI).typeCode);
                        intent.putExtra("typeName", bigItemBean.data.dataList.get(finalI).typeName);
                        intent.putExtra("parentId", "2");


                        //小圆--price
                        for (int j = 0; j < mNotOpenBean.data.dtList.size(); j++) {
                            if (bigItemBean.data.dataList.get(finalI).typeCode.equals(mNotOpenBean.data.dtList.get(j).detectionType)) {
                                intent.putExtra("money", mNotOpenBean.data.dtList.get(j).price);
                            }
                        }

                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);

                        //未开通的对象
                        intent.putExtra("Bean", mNotOpenBean);

                        startActivity(intent);

                    }
                });

            } else if ("0".equals(bigItemBean.data.dataList.get(i).isOpen)) {

                mItemBrainItemTvTypeState.setVisibility(View.VISIBLE);

                mItemBrainItemTvVip.setText("详情");
                // An empty or null score leaves the ring at its default.
                if(!TextUtils.isEmpty(bigItemBean.data.dataList.get(i).score)){
                    int score = Integer.parseInt(bigItemBean.data.dataList.get(i).score == null ? "0" : bigItemBean.data.dataList.get(i).score);
                    // Scores above 100 raise the ring maximum to the score itself. For example,
                    // 120 gives max 120 and value 120, so the ring is full. Scores up to 100 keep
                    // the default maximum.
                    if(score > 100){
                        mCircleProgress.setMaxValue(score);
                    }
                    mCircleProgress.setValue(score);
                }

                final int finalI = i;
                // For opened rows the whole row is clickable, whereas locked rows react only to
                // the button.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(QuickBrainHealthIndicatorActivity.this, BrainStudyLoadActivity.class);
                        intent.putExtra("detectionType", bigItemBean.data.dataList.get(finalI).typeCode);
                        intent.putExtra("typeName", bigItemBean.data.dataList.get(finalI).typeName);

                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);

                        startActivity(intent);

                    }
                });
            }
            //添加条目到盒子里
            mLlHeZi.addView(itemView);

        }
    }


    @OnClick({R.id.brain_study_iv_back, R.id.ib_select_year, R.id.et_select_year, R.id.me_info_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.me_info_iv_share:
                // The title uses mMainScore, which is 0 if the report has not loaded, and
                // mSharedImgUrl, which may still be null.
                MeUtils.showBookShare(this,
                        "心理健康体检指标 " + mMainScore + "分",
                        "心理健康体检指标",
                        mSharedImgUrl);
                break;
            // The button and the year text both open the same picker.
            case R.id.ib_select_year:
            case R.id.et_select_year:
                onYearPicker(view);
                break;

        }
    }

    /**
     * 请求数据
     */
    private void loadYearData(String mYear) {

        String checkedUId = mCheckedUId;
        String currentTime = MeUtils.getDate();
        String detectionType = "psychology";
        currentTime = currentTime.trim();

        TreeMap treeMap = new TreeMap();
        treeMap.put("detectionType", detectionType);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("year", mYear);
        treeMap.put("currentTime", currentTime);

        String mUrlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = mUrlParamsByMap + "SIGN_SALT";

        LogUtils.i(TAG, mUrlParamsByMap);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/findcustdatabyyear.do")
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", checkedUId)
                .addParams("year", mYear)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the chart keeps whatever it showed before.
                        LogUtils.i(TAG, "网络连接失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "XXX年指标 = " + response);

                        Gson gson = new Gson();
                        if (response.contains("2000")) {

                            List<String> xVals = new ArrayList<>();
                            ArrayList<BarEntry> yVals = new ArrayList<>();

                            XXXYearBean mYearIndex = gson.fromJson(response, XXXYearBean.class);

                            // Each timeList entry becomes an x-axis label in order.
                            for (int i = 0; i < mYearIndex.data.timeList.size(); i++) {
                                xVals.add(mYearIndex.data.timeList.get(i));
                            }

                            // Null scores are skipped but the index still advances, so the bars
                            // keep their positions. For example, ["80", null, "60"] gives entries
                            // (0, 80) and (2, 60), leaving slot 1 empty.
                            for (int i = 0; i < mYearIndex.data.scoreList.size(); i++) {
                                if (mYearIndex.data.scoreList.get(i) != null) {
                                    yVals.add(new BarEntry(i, Integer.parseInt(mYearIndex.data.scoreList.get(i))));
                                }
                            }
                            // The chart is rebuilt from these lists on every successful load,
                            // replacing the previous year's bars.
                            MeUtils.initBarChart(mChart, xVals, yVals);
                        }
                    }
                });
    }

    /**
     * 选择年份
     *
     * @param v
     */
    public void onYearPicker(View v) {

        // The picker title is chosen by whether the device display language name contains "中文";
        // every other language gets English.
        Locale l = Locale.getDefault();
        String language = l.getDisplayLanguage();
        boolean isChinese = language.contains("中文");

        // Returns silently while getYears has not answered or has failed, so the first taps may do
        // nothing.
        if (yearList == null) {
            return;
        }
        String[] mStrings = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            mStrings[i] = yearList.get(i);
        }

        SinglePicker<String> picker = new SinglePicker<String>(this, mStrings);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((1.0f / 8.0f));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);

        // Preselects the year currently shown. If that text is not in the list, indexOf gives -1
        // and Math.max turns it into 0, the first year.
        picker.setSelectedIndex(Math.max(0, yearList.indexOf(mEtSelectYear.getText().toString())));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The chart request is sent before the label changes; the label updates right
                // away, while the bars update only when the response arrives.
                loadYearData(item);
                mEtSelectYear.setText(item);
            }
        });

        picker.show();
    }


    /**
     * Filled by getYears and read by onYearPicker.
     */
    public List<String> yearList;

    /**
     * 加载数据过程一: 获取年份
     */
    private void getYears() {

        String checkedUId = mCheckedUId;
        String custDataId = mCustDataId;
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();

        TreeMap treeMap = new TreeMap();
        treeMap.put("custDataId", custDataId);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("currentTime", currentTime);

        String mUrlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = mUrlParamsByMap + "SIGN_SALT";

        LogUtils.i(TAG, "加载数据 sign = " + mUrlParamsByMap);

        // No detectionType is sent or signed here, unlike the other three requests.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/braintudyquery.do")
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败, 请检查网络连接");
                        // Uses the application context from UiUtils, so the toast does not depend
                        // on this activity still being open.
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);

                        Gson gson = new Gson();

                        if (response.contains("2000")) {
                            BrainStudyNumBean mNum = gson.fromJson(response, BrainStudyNumBean.class);
                            // Overwrites the image URL that loadData2 may have set; the later
                            // response decides which image is shared.
                            mSharedImgUrl = mNum.data.imgUrl;
                            //加载成功了

                            yearList = new ArrayList<>();
                            for (int i = 0; i < mNum.data.yearList.size(); i++) {
                                yearList.add(mNum.data.yearList.get(i));
                            }

                        }
                    }
                });
    }
}
