/*
 * Shows the precision-medicine ("medicalcare") health-indicator screen for one checked user. The
 * screen has an overall score with a matching ring image, a list of sub-indicator rows and a
 * yearly bar chart. onCreate reads checkedUId, custDataId and year from the intent, then requests
 * the year list and the chart for that year. onStart runs on every start and reloads the score
 * rows and the not-opened price data. Each request builds its parameters in a sorted TreeMap,
 * joins them into a query string, appends a fixed suffix and posts the MeUtils.getJiaMi result as
 * "sign". Responses are parsed with Gson only when the body contains "2000".
 */
package sljm.mindcloud.activity.doctor;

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
 * 精准医疗 健康指标
 */

public class DoctorHealthIndicatorActivity extends BaseActivity {

    /**
     * Log tag shared by every LogUtils call in this class.
     */
    private static final String TAG = "DoctorHealthIndicatorActivity";
    /**
     * Id of the user being viewed; onCreate turns a missing extra into "", so requests and sign
     * strings never carry null here.
     */
    private String mCheckedUId;
    private String mCustDataId;
    /**
     * Detection type posted by loadData and loadNotOpen and passed on to both child activities;
     * loadData's sign map and loadYearData use the literal "medicalcare", which equals this value.
     */
    private String mTypeCode = "medicalcare";
    /**
     * Set by loadNotOpen's response and null until it arrives; the "开通" click handler in refresh
     * does nothing while it is null.
     */
    private NotOpenBean mNotOpenBean;
    @BindView(R.id.bar_chart)
    BarChart mChart;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    /**
     * 年份
     */
    private String year;
    /**
     * Years offered by the picker, rebuilt by getYears on each successful response; while it is
     * null, onYearPicker returns without showing anything.
     */
    public List<String> yearList;
    /**
     * Image URL passed to the share dialog; both loadData and getYears write it, so whichever
     * response arrives last decides the value.
     */
    private String mSharedImgUrl;
    @BindView(R.id.ll_he_zi)
    LinearLayout mLlHeZi;

    /**
     * Ring images for the overall score, 101 entries for 0 through 100, so a score indexes the
     * array directly and refresh uses index 100 for anything larger.
     */
    private int[] imgs = new int[]{R.drawable.doctor_img0,
            R.drawable.doctor_img1, R.drawable.doctor_img2, R.drawable.doctor_img3, R.drawable.doctor_img4,
            R.drawable.doctor_img5, R.drawable.doctor_img6, R.drawable.doctor_img7, R.drawable.doctor_img8,
            R.drawable.doctor_img9, R.drawable.doctor_img10, R.drawable.doctor_img11, R.drawable.doctor_img12,
            R.drawable.doctor_img13, R.drawable.doctor_img14, R.drawable.doctor_img15, R.drawable.doctor_img16,
            R.drawable.doctor_img17, R.drawable.doctor_img18, R.drawable.doctor_img19, R.drawable.doctor_img20,
            R.drawable.doctor_img21, R.drawable.doctor_img22, R.drawable.doctor_img23, R.drawable.doctor_img24,
            R.drawable.doctor_img25, R.drawable.doctor_img26, R.drawable.doctor_img27, R.drawable.doctor_img28,
            R.drawable.doctor_img29, R.drawable.doctor_img30, R.drawable.doctor_img31, R.drawable.doctor_img32,
            R.drawable.doctor_img33, R.drawable.doctor_img34, R.drawable.doctor_img35, R.drawable.doctor_img36,
            R.drawable.doctor_img37, R.drawable.doctor_img38, R.drawable.doctor_img39, R.drawable.doctor_img40,
            R.drawable.doctor_img41, R.drawable.doctor_img42, R.drawable.doctor_img43, R.drawable.doctor_img44,
            R.drawable.doctor_img45, R.drawable.doctor_img46, R.drawable.doctor_img47, R.drawable.doctor_img48,
            R.drawable.doctor_img49, R.drawable.doctor_img50, R.drawable.doctor_img51, R.drawable.doctor_img52,
            R.drawable.doctor_img53, R.drawable.doctor_img54, R.drawable.doctor_img55, R.drawable.doctor_img56,
            R.drawable.doctor_img57, R.drawable.doctor_img58, R.drawable.doctor_img59, R.drawable.doctor_img60,
            R.drawable.doctor_img61, R.drawable.doctor_img62, R.drawable.doctor_img63, R.drawable.doctor_img64,
            R.drawable.doctor_img65, R.drawable.doctor_img66, R.drawable.doctor_img67, R.drawable.doctor_img68,
            R.drawable.doctor_img69, R.drawable.doctor_img70, R.drawable.doctor_img71, R.drawable.doctor_img72,
            R.drawable.doctor_img73, R.drawable.doctor_img74, R.drawable.doctor_img75, R.drawable.doctor_img76,
            R.drawable.doctor_img77, R.drawable.doctor_img78, R.drawable.doctor_img79, R.drawable.doctor_img80,
            R.drawable.doctor_img81, R.drawable.doctor_img82, R.drawable.doctor_img83, R.drawable.doctor_img84,
            R.drawable.doctor_img85, R.drawable.doctor_img86, R.drawable.doctor_img87, R.drawable.doctor_img88,
            R.drawable.doctor_img89, R.drawable.doctor_img90, R.drawable.doctor_img91, R.drawable.doctor_img92,
            R.drawable.doctor_img93, R.drawable.doctor_img94, R.drawable.doctor_img95, R.drawable.doctor_img96,
            R.drawable.doctor_img97, R.drawable.doctor_img98, R.drawable.doctor_img99, R.drawable.doctor_img100};
    @BindView(R.id.doctor_ping_ce)
    LinearLayout doctor_ping_ce;
    @BindView(R.id.doctor_iv_cir)
    ImageView mDoctorIvCir;
    @BindView(R.id.doctor_tv_value)
    TextView mDoctorTvValue;
    /**
     * Overall score from the latest loadData response; it is also put in the share title and stays
     * 0 until a score has arrived.
     */
    private int mMainScore;
    @BindView(R.id.tv_head)
    TextView mTvHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_brain_health_indicator);
        // Binding has to follow setContentView, because the bound views are looked up in that
        // layout and are used in the next lines.
        ButterKnife.bind(this);
        AppConfig.TO_MY_ORDER = false;

        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");
        // Empty strings instead of null keep the TreeMap values and posted params non-null in
        // every request below.
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }

        // An empty no-data text keeps the chart blank while the year request is still in flight.
        mChart.setNoDataText("");
        // The starting year comes only from the intent; the same value labels the selector and is
        // the first year charted.
        year = intent.getStringExtra("year");
        mEtSelectYear.setText(year);
        // Both requests are asynchronous and independent, so the year list may arrive before or
        // after the chart data.
        getYears();
        loadYearData(year);

    }

    /**
     * Because the loads sit in onStart, returning from SelectOpenTypeActivity or
     * DoctorStudyLoadActivity fetches the rows and open state again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData();
        loadNotOpen();
    }

    /**
     * 查询检测数据
     */
    private void loadData() {
        String checkedUId = mCheckedUId;
        String custDataId = mCustDataId;
        // The timestamp is read once so that the signed value and the posted currentTime are
        // identical.
        String currentTime = MeUtils.getDate().trim();
        //sign map
        TreeMap<String, Object> tm = new TreeMap<String, Object>();

        tm.put("detectionType", "medicalcare");
        tm.put("checkedUId", checkedUId);
        tm.put("custDataId", custDataId);
        tm.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(tm);
        // The sign input is the sorted parameter string plus a fixed suffix; only the
        // MeUtils.getJiaMi result of it is sent.
        String sign = urlParamsByMap + "123321";
        LogUtils.i(TAG, sign);

        // The posted fields are exactly the keys of tm, so a parameter added to one list has to be
        // added to the other with the same value.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/medicaldetectionquery.do")
                .addParams("detectionType", mTypeCode)
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "请检查网络连接后重试");
                        ToastUtil.showShort(DoctorHealthIndicatorActivity.this, "请检查网络连接后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is a substring test on the raw body; on any other body nothing
                        // is updated and no message is shown.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BigItemBean bigItemBean = gson.fromJson(response, BigItemBean.class);
                            mSharedImgUrl = bigItemBean.data.imgUrl;

                            // With a null dataList, refresh is skipped and the previous score and
                            // rows stay on screen, though mSharedImgUrl has already been replaced.
                            if (bigItemBean.data.dataList != null) {
                                refresh(bigItemBean);
                            }
                        }
                    }
                });
    }

    /**
     * 获得未开通的权限
     */
    private void loadNotOpen() {
        String detectionType = mTypeCode;
        String checkedUId = this.mCheckedUId;
        String custDataId = this.mCustDataId;
        String currentTime = MeUtils.getDate().trim();
        // Fixed parent id; refresh sends the same "3" to SelectOpenTypeActivity.
        String parentId = "3";
        //sign map
        TreeMap<String, Object> tm = new TreeMap<String, Object>();

        tm.put("detectionType", detectionType);
        tm.put("checkedUId", checkedUId);
        tm.put("custDataId", custDataId);
        tm.put("parentId", parentId);
        tm.put("currentTime", currentTime);

        String urlParamsByMap = HttpUtils.getUrlParamsByMap(tm);
        String sign = urlParamsByMap + "123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/checkpower/getsondetectiongrande.do")
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", checkedUId)
                .addParams("parentId", parentId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(DoctorHealthIndicatorActivity.this, "请检查网络连接后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "查询未开通的权限, 小圆, 单独的接口 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            // Kept for the "开通" click handler, which reads prices and passes this
                            // bean on.
                            mNotOpenBean = gson.fromJson(response, NotOpenBean.class);

                        }
                    }
                });
        // Runs right after the request is queued rather than in the callback, so the section shows
        // whatever the response turns out to be.
        doctor_ping_ce.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the overall score area and one row per dataList entry; each row's listeners keep a
     * reference to bigItemBean and read the entry when clicked.
     */
    private void refresh(final BigItemBean bigItemBean) {
        // An empty or missing mainScore leaves the previous number and ring image unchanged.
        if (!TextUtils.isEmpty(bigItemBean.data.mainScore)) {
            mMainScore = Integer.parseInt(bigItemBean.data.mainScore);
            mDoctorTvValue.setText(String.valueOf(mMainScore));
            //根据值进行显示不同的图片
            LogUtils.i(TAG, "外值 = " + mMainScore);
            // Example: a score of 87 shows imgs[87]; a score of 130 shows imgs[100], the last
            // entry.
            if (100 < mMainScore) {
                LogUtils.i(TAG, ">100");
                LogUtils.i(TAG, "值 = " + mMainScore);
                mDoctorIvCir.setImageDrawable(getResources().getDrawable(imgs[100]));
            } else {
                LogUtils.i(TAG, "小于100");
                LogUtils.i(TAG, "值 = " + mMainScore);
                mDoctorIvCir.setImageDrawable(getResources().getDrawable(imgs[mMainScore]));
            }
        }

        // Old rows are cleared first, so a reload on each onStart replaces the list instead of
        // appending to it.
        mLlHeZi.removeAllViews();
        for (int i = 0; i < bigItemBean.data.dataList.size(); i++) {
            View inflate = View.inflate(this, R.layout.item_brain_item, null);
            TextView item_brain_item_tv_title = (TextView) inflate.findViewById(R.id.item_brain_item_tv_title);
            TextView item_brain_item_tv_info = (TextView) inflate.findViewById(R.id.item_brain_item_tv_info);
            TextView item_brain_item_tv_vip = (TextView) inflate.findViewById(R.id.item_brain_item_tv_vip);
            TextView item_brain_item_tv_type_state = (TextView) inflate.findViewById(R.id.item_brain_item_tv_type_state);
            item_brain_item_tv_type_state.setText(bigItemBean.data.dataList.get(i).rank);
            CircleProgress item_brain_item_circle_progress = (CircleProgress) inflate.findViewById(R.id.item_brain_item_circle_progress);

            // Rows with typeCode "HN" get a fixed title; the change is made on the bean, so the
            // click handlers also pass this title on.
            if ("HN".equals(bigItemBean.data.dataList.get(i).typeCode)) {
                bigItemBean.data.dataList.get(i).typeName = "脑工作负荷";
            }
            item_brain_item_tv_title.setText(bigItemBean.data.dataList.get(i).typeName);
            item_brain_item_tv_info.setText(bigItemBean.data.dataList.get(i).paramdefinition);
            LogUtils.i(TAG, i + "次 = " + bigItemBean.data.dataList.get(i).isOpen);
            // Final copy of the loop index for the anonymous listeners below.
            final int count = i;

            // Rows whose isOpen is neither "1" nor "0" get no listener and keep the layout's
            // default texts.
            if ("1".equals(bigItemBean.data.dataList.get(i).isOpen)) { //未开通
                item_brain_item_tv_type_state.setVisibility(View.GONE);
                item_brain_item_tv_vip.setText("开通");
                item_brain_item_circle_progress.setValue(0);
                item_brain_item_tv_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until loadNotOpen's response has been parsed, tapping "开通" does nothing.
                        if (mNotOpenBean == null) {
                            return;
                        }
                        Intent intent = new Intent(v.getContext(), SelectOpenTypeActivity.class);
                        intent.putExtra("detectionType", bigItemBean.data.dataList.get(count).typeCode);
                        intent.putExtra("typeName", bigItemBean.data.dataList.get(count).typeName);
                        intent.putExtra("parentId", "3");

                        // Looks up the price by matching detectionType; if several entries match,
                        // the last one wins, and if none match, no "money" extra is set.
                        for (int j = 0; j < mNotOpenBean.data.dtList.size(); j++) {
                            if (bigItemBean.data.dataList.get(count).typeCode
                                    .equals(mNotOpenBean.data.dtList.get(j).detectionType)) {
                                intent.putExtra("money", mNotOpenBean.data.dtList.get(j).price);
                            }
                        }
                        intent.putExtra("Bean", mNotOpenBean);
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        startActivity(intent);
                    }
                });
            } else if ("0".equals(bigItemBean.data.dataList.get(i).isOpen)) { //已经开通
                item_brain_item_tv_type_state.setVisibility(View.VISIBLE);
                item_brain_item_tv_vip.setText("详情");
                //进度
                if (!TextUtils.isEmpty(bigItemBean.data.dataList.get(i).score)) {
                    String scoreStr = null == bigItemBean.data.dataList.get(i).score ? "0"
                            : bigItemBean.data.dataList.get(i).score;
                    int score = Integer.parseInt(scoreStr);

                    if (score > 100) {
                        item_brain_item_circle_progress.setMaxValue(score);
                    }
                    item_brain_item_circle_progress.setValue(score);
                }
                // For opened items the whole row is clickable, while for unopened items only the
                // "开通" text is.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DoctorHealthIndicatorActivity.this, DoctorStudyLoadActivity.class);
                        intent.putExtra("detectionType", bigItemBean.data.dataList.get(count).typeCode);
                        intent.putExtra("typeCode", mTypeCode);
                        LogUtils.i(TAG, "typeCode" + bigItemBean.data.dataList.get(count).typeCode);
                        LogUtils.i(TAG, "count = " + count);
                        intent.putExtra("typeName", bigItemBean.data.dataList.get(count).typeName);
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        startActivity(intent);
                    }
                });
            }
            mLlHeZi.addView(inflate);
        }

    }

    /**
     * The year text and its button both open the same picker.
     */
    @OnClick({R.id.brain_study_iv_back, R.id.et_select_year, R.id.ib_select_year, R.id.me_info_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.et_select_year:
            case R.id.ib_select_year:
                onYearPicker(view);
                break;
            case R.id.me_info_iv_share:
                // The share title carries mMainScore, which is 0 until a score has been loaded.
                MeUtils.showBookShare(DoctorHealthIndicatorActivity.this, "精准医疗 " + mMainScore + "分",
                        "精准医疗", mSharedImgUrl);
                break;
        }
    }

    /**
     * Fetches one year's scores for the bar chart; it is called from onCreate and again each time
     * a year is picked.
     */
    private void loadYearData(String year) {
        String checkedUId = mCheckedUId;
        String currentTime = MeUtils.getDate().trim();
        //sign map
        TreeMap<String, Object> tm = new TreeMap<String, Object>();

        // The sign map and posted fields share the same four keys and values, with detectionType
        // fixed to "medicalcare".
        tm.put("detectionType", "medicalcare");
        tm.put("checkedUId", checkedUId);
        tm.put("year", year);
        tm.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(tm);
        String sign = urlParamsByMap + "123321";
        LogUtils.i(TAG, sign);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/findcustdatabyyear.do")
                .addParams("detectionType", "medicalcare")
                .addParams("checkedUId", checkedUId)
                .addParams("year", year)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is only logged, so the chart keeps showing the previous year's
                        // bars.
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "XXX年指标 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            List<String> list = new ArrayList<>();
                            List<String> iscore = new ArrayList<>();
                            ArrayList<BarEntry> yVals = new ArrayList<>();

                            XXXYearBean xxxYearBean = gson.fromJson(response, XXXYearBean.class);
                            // timeList becomes the chart's labels and is passed along with the bar
                            // entries to MeUtils.initBarChart.
                            for (int i = 0; i < xxxYearBean.data.timeList.size(); i++) {
                                list.add(xxxYearBean.data.timeList.get(i));
                            }

                            // A null score adds no bar, but the x position still follows i, so
                            // bars stay under their labels; scores ["70", null, "90"] give bars at
                            // x=0 and x=2.
                            for (int i = 0; i < xxxYearBean.data.scoreList.size(); i++) {
                                iscore.add(xxxYearBean.data.scoreList.get(i));
                                if (xxxYearBean.data.scoreList.get(i) != null) {
                                    yVals.add(new BarEntry(i, Integer.parseInt(xxxYearBean.data.scoreList.get(i))));
                                }
                            }
                            MeUtils.initBarChart(mChart, list, yVals);
                        }
                    }
                });
    }

    //年份选择器
    public void onYearPicker(View view) {
        // The picker title is chosen by whether the default locale's display language name
        // contains "中文".
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        if (yearList == null) {
            return;
        }
        // The picker takes an array, so the year list is copied into one in the same order.
        String[] items = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            items[i] = yearList.get(i);
        }
        SinglePicker<String> picker = new SinglePicker<>(this, items);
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
        config.setColor(0xFFEE0000);
        config.setAlpha(140);
        config.setRatio((float) (1.0 / 8.0));
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        // Preselects the year shown in the label; indexOf gives -1 when that year is not in the
        // list, and Math.max turns it into the first item.
        picker.setSelectedIndex(Math.max(0, yearList.indexOf(mEtSelectYear.getText().toString())));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // A pick reloads only the chart and updates the label; the score rows and yearList
                // are left as they are.
                loadYearData(item);
                mEtSelectYear.setText(item);
            }
        });
        picker.show();
    }

    /**
     * 获取所有年份
     */
    private void getYears() {
        String checkedUId = mCheckedUId;
        String custDataId = mCustDataId;
        String currentTime = MeUtils.getDate().trim();
        //sign map
        TreeMap<String, Object> tm = new TreeMap<String, Object>();

        tm.put("custDataId", custDataId);
        tm.put("checkedUId", checkedUId);
        tm.put("currentTime", currentTime);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(tm);
        String sign = urlParamsByMap + "123321";
        LogUtils.i(TAG, "加载数据 sign = " + sign);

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
                        // The toast uses UiUtils.getContext() instead of the activity.
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BrainStudyNumBean brainStudyNumBean = gson.fromJson(response, BrainStudyNumBean.class);
                            // This also overwrites the share image URL set by loadData, whichever
                            // arrives later.
                            mSharedImgUrl = brainStudyNumBean.data.imgUrl;
                            // A fresh list is built on each success, so years from an earlier
                            // response do not carry over.
                            yearList = new ArrayList<String>();
                            for (int i = 0; i < brainStudyNumBean.data.yearList.size(); i++) {
                                yearList.add(brainStudyNumBean.data.yearList.get(i));
                            }
                        }
                    }
                });
    }


}
