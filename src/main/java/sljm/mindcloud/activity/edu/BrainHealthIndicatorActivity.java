/*
 * Shows one brain indicator type: an overall score ring with a coloured marker, a box per
 * sub-indicator, and a bar chart of scores for a chosen year. onCreate reads the ids, type code
 * and year list from the launching Intent. onStart then fires three independent signed POST
 * requests, whose callbacks fill mNotOpenBean, the ring and boxes through refresh, and the chart.
 * Each request signs the same four values it posts. The year picker writes the shared year field,
 * which the chart request, later onStart calls and the detail screen's Intent all read.
 */
package sljm.mindcloud.activity.edu;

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
import sljm.mindcloud.bean.NotOpenBean;
import sljm.mindcloud.bean.XXXYearBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.widgets.CircleProgress;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

public class BrainHealthIndicatorActivity extends BaseActivity{

    private static final String TAG = "BrainHealthIndicatorActivity";
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;
    @BindView(R.id.tv_red)
    ImageView mTvRed;
    @BindView(R.id.tv_blue)
    ImageView mTvBlue;
    @BindView(R.id.tv_green)
    ImageView mTvGreen;
    @BindView(R.id.line_red)
    View mLineRed;
    @BindView(R.id.line_blue)
    View mLineBlue;
    @BindView(R.id.line_green)
    View mLineGreen;
    @BindView(R.id.ll_he_zi)
    LinearLayout mLlHeZi;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    @BindView(R.id.brain_load_ll_ping_ce)
    LinearLayout mLlPingCe;

    /**
     * Stays null until loadNotOpen gets a response containing 2000; the open buttons do nothing
     * while it is null.
     */
    private NotOpenBean mNotOpenBean;
    /**
     * Options for the year picker, taken from the Intent's yearList extra; onYearPicker needs it
     * to be non-null.
     */
    public List<String> yearList;
    /**
     * Year used for the chart request and handed to the detail screen; it starts as the Intent's
     * year extra and is replaced by each picker choice.
     */
    private String year;
    private String mCheckedUId;
    private String mCustDataId;
    private String mTypeCode;
    /**
     * Stays 0 until refresh parses a non-empty mainScore, and the share title shows whatever value
     * it holds.
     */
    private int mMainScore;
    /**
     * Set from loadData's response and null until then; it is handed to the share dialog as is.
     */
    private String mSharedImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_health_indicator);
        ButterKnife.bind(this);
        // The three coloured rings start hidden; refresh shows at most one of them once the
        // overall score is known.
        mLineRed.setVisibility(View.GONE);
        mLineBlue.setVisibility(View.GONE);
        mLineGreen.setVisibility(View.GONE);

        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");
        // Missing ids become empty strings, so the signed strings and the posted parameters carry
        // an empty value rather than null.
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }
        mTypeCode = intent.getStringExtra("typeCode");
        mTvHead.setText(intent.getStringExtra("typeName"));

        // Unchecked cast: the extra must be a serializable List of String, and a missing extra
        // leaves yearList null.
        yearList = (List<String>) getIntent().getSerializableExtra("yearList");
        year = getIntent().getStringExtra("year");
        mEtSelectYear.setText(year);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible again, for example after returning from
        // SelectOpenTypeActivity, so all three requests repeat and the views are rebuilt. Their
        // responses may arrive in any order, and the chart request uses the current year field, so
        // a year picked earlier stays selected.
        loadData();
        loadNotOpen();
        loadYearData(year);
    }

    /**
     * Fetches, with parentId fixed to 2, the data the open buttons need: the dtList prices and the
     * bean sent as Bean. On success it is only stored, not drawn, and a failure is only logged, so
     * the previous value stays.
     */
    private void loadNotOpen() {
        String checkedUId = mCheckedUId;
        String parentId = "2";
        String custDataId = mCustDataId;
        String currentTime = MeUtils.getDate().trim();
        // 排列之后的 key
        TreeMap<String, String> sortMap = new TreeMap<>();
        sortMap.put("checkedUId", checkedUId);
        sortMap.put("parentId", parentId);
        sortMap.put("custDataId", custDataId);
        sortMap.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(sortMap);
        // The signed text is the sorted parameter string plus a fixed suffix, passed through
        // MeUtils.getJiaMi and posted as sign. The posted values must therefore be exactly the
        // four placed in sortMap.
        String sign = params + "123321";
        LogUtils.i(TAG, "查询未开通的权限, 小圆, 单独的接口 sign = " + sign);

        String url = AppConfig.URL + "/api/checkpower/getsondetectiongrande.do";
        OkHttpUtils.post().url(url)
                .addParams("checkedUId", checkedUId)
                .addParams("parentId", parentId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(TAG, "查询未开通的权限, 小圆, 单独的接口 = 请检查网络连接后重试");
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.i(TAG, "查询未开通的权限, 小圆, 单独的接口 = " + s);
                // Success is judged by the raw text containing 2000, before any parsing; any other
                // response leaves mNotOpenBean unchanged.
                if (s.contains("2000")) {
                    Gson gson = new Gson();
                    mNotOpenBean = gson.fromJson(s, NotOpenBean.class);
                }
            }
        });
    }

    /**
     * Fetches the overall score, the share image and the sub-indicator list for mTypeCode; unlike
     * the other two requests, a network error here also shows a toast.
     */
    private void loadData() {
        String checkedUId = mCheckedUId;
        String custDataId = mCustDataId;
        String detectionType = mTypeCode;
        String currentTime = MeUtils.getDate().trim();

        // 排列之后的 key
        TreeMap<String, String> sortMap = new TreeMap<>();
        sortMap.put("detectionType", detectionType);
        sortMap.put("checkedUId", checkedUId);
        sortMap.put("custDataId", custDataId);
        sortMap.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(sortMap);
        String sign = params + "123321";

        String url = AppConfig.URL + "/api/datasources/parentdetectionquery.do";
        OkHttpUtils.post().url(url)
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(TAG, "网络加载数据 - 请检查网络连接后重试");
                ToastUtil.showShort(BrainHealthIndicatorActivity.this, "请检查网络连接后重试");
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.i(TAG, "网络加载数据 = " + s);
                if (s.contains("2000")) {
                    Gson gson = new Gson();
                    BigItemBean bigItemBean = gson.fromJson(s, BigItemBean.class);
                    // imgUrl is stored even when dataList is missing, but refresh runs only with a
                    // list, so in that case the ring and boxes are not updated.
                    mSharedImgUrl = bigItemBean.data.imgUrl;
                    if (bigItemBean.data.dataList != null) {
                        refresh(bigItemBean);
                    }
                }
            }
        });
    }

    /**
     * Redraws the header and the boxes from one response. Example: mainScore "75" parses to 75,
     * which falls in 60..80, so only the blue marker and ring show; 80 is still blue and 81 turns
     * green. A score outside 0..100 matches no branch and leaves the markers as they were, and a
     * non-numeric mainScore makes Integer.parseInt throw NumberFormatException.
     */
    private void refresh(final BigItemBean bigItemBean) {
        // 刷新头部数据
        if (!TextUtils.isEmpty(bigItemBean.data.mainScore)) {
            mMainScore = Integer.parseInt(bigItemBean.data.mainScore);
            mCircleProgress.setValue(mMainScore);
            if (mMainScore >= 0 && mMainScore < 60) {
                // 显示红色小三角
                mTvRed.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mTvRed.setVisibility(View.VISIBLE);
                mTvBlue.setVisibility(View.GONE);
                mTvGreen.setVisibility(View.GONE);
                // 显示红色圆环
                mLineRed.setVisibility(View.VISIBLE);
                mLineBlue.setVisibility(View.GONE);
                mLineGreen.setVisibility(View.GONE);
                LogUtils.i(TAG, "1 = " + mMainScore);
            }
            if (mMainScore >= 60 && mMainScore <= 80) {
                // 显示蓝色小三角
                mTvRed.setVisibility(View.GONE);
                mTvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mTvBlue.setVisibility(View.VISIBLE);
                mTvGreen.setVisibility(View.GONE);
                // 显示蓝色圆环
                mLineRed.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.VISIBLE);
                mLineGreen.setVisibility(View.GONE);
                LogUtils.i(TAG, "2 = " + mMainScore);
            }
            if (mMainScore > 80 && mMainScore <= 100) {
                // 显示绿色小三角
                mTvRed.setVisibility(View.GONE);
                mTvBlue.setVisibility(View.GONE);
                mTvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mTvGreen.setVisibility(View.VISIBLE);
                // 显示绿色圆环
                mLineRed.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.GONE);
                mLineGreen.setVisibility(View.VISIBLE);
                LogUtils.i(TAG, "3 = " + mMainScore);
            }
        }

        // 刷新下面的合子
        mLlHeZi.removeAllViews();
        // The container is emptied just before this loop, so a refresh after each onStart replaces
        // the boxes instead of appending duplicates; each item inflates its own item_brain_item
        // view.
        for (int i = 0; i < bigItemBean.data.dataList.size(); i++) {
            View view = View.inflate(this, R.layout.item_brain_item, null);
            TextView tv_title = (TextView) view.findViewById(R.id.item_brain_item_tv_title);
            TextView tv_info = (TextView) view.findViewById(R.id.item_brain_item_tv_info);
            TextView tv_vip = (TextView) view.findViewById(R.id.item_brain_item_tv_vip);
            TextView tv_type_state = (TextView) view.findViewById(R.id.item_brain_item_tv_type_state);
            tv_type_state.setText(bigItemBean.data.dataList.get(i).rank);

            CircleProgress circle_progress = (CircleProgress) view.findViewById(R.id.item_brain_item_circle_progress);
            tv_title.setText(bigItemBean.data.dataList.get(i).typeName);
            tv_info.setText(bigItemBean.data.dataList.get(i).paramdefinition);

            // A final copy of i, because the click listeners run after the loop has finished and
            // need this item's index.
            final int count = i;
            // isOpen "1" gets an open button and "0" gets a clickable detail box; any other value
            // gets no listener and no score.
            if ("1".equals(bigItemBean.data.dataList.get((i)).isOpen)) {
                // 未开通
                tv_type_state.setVisibility(View.GONE);
                tv_vip.setText("开通");
                circle_progress.setValue(0);
                tv_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The price lookup and the Bean extra both read mNotOpenBean, so the
                        // button waits for loadNotOpen to succeed.
                        if (mNotOpenBean == null) {
                            return;
                        }
                        Intent intent = new Intent(v.getContext(), SelectOpenTypeActivity.class);
                        intent.putExtra("detectionType", bigItemBean.data.dataList.get(count).typeCode); // 多指标code
                        intent.putExtra("typeName", bigItemBean.data.dataList.get(count).typeName); // 多指标name
                        intent.putExtra("parentId", "2");
                        // Every dtList entry whose detectionType equals this item's typeCode
                        // writes money, so with several matches the last one wins, and with none
                        // the extra is absent.
                        for (int j = 0; j < mNotOpenBean.data.dtList.size(); j ++) {
                            if (bigItemBean.data.dataList.get((count)).typeCode.equals (mNotOpenBean.data.dtList.get((j)).detectionType)) {
                                intent.putExtra("money", mNotOpenBean.data.dtList.get((j)).price);
                            }
                        }
                        intent.putExtra("Bean", mNotOpenBean); // 套餐信息
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        startActivity(intent);
                    }
                });
            }else if ("0".equals(bigItemBean.data.dataList.get((i)).isOpen)) {
                // 已开通
                tv_type_state.setVisibility(View.VISIBLE);
                tv_vip.setText("详情");
                if (!TextUtils.isEmpty(bigItemBean.data.dataList.get((i)).score)){
                    String score = bigItemBean.data.dataList.get((i)).score;
                    if (score == null) score = "0";
                    // A non-numeric score throws NumberFormatException here. A score above 100
                    // raises the ring's maximum to the score itself, so 120 draws a full 120 of
                    // 120; otherwise the existing maximum is kept.
                    int score_int = Integer.parseInt(score);
                    if (score_int > 100){
                        circle_progress.setMaxValue(score_int);
                    }
                    circle_progress.setValue(score_int);
                }

                // For opened items the whole box, not only tv_vip, is clickable, and it starts
                // BrainStudyLoadActivity with this item's code and name plus the parent mTypeCode.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BrainHealthIndicatorActivity.this, BrainStudyLoadActivity.class);
                        intent.putExtra("detectionType", bigItemBean.data.dataList.get(count).typeCode);
                        intent.putExtra("typeName", bigItemBean.data.dataList.get(count).typeName);
                        intent.putExtra("typeCode", mTypeCode); // 脑力指标 code
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        // This is the year field, which a year picked later also updates.
                        intent.putExtra("year", year);
                        startActivity(intent);
                    }
                });
            }
            mLlHeZi.addView(view);
        }
        // The section becomes visible only after a successful load that carried a data list.
        mLlPingCe.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the bar chart for one year; taking the year as a parameter lets the picker pass its
     * item directly, and that year is also one of the signed values.
     */
    private void loadYearData(String year) {
        String detectionType = mTypeCode;
        String checkedUId = mCheckedUId;

        String currentTime = MeUtils.getDate().trim();

        // 排列之后的 key
        TreeMap<String, String> sortMap = new TreeMap<>();
        sortMap.put("detectionType", detectionType);
        sortMap.put("checkedUId", checkedUId);
        sortMap.put("year", year);
        sortMap.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(sortMap);
        String sign = params + "123321";
        LogUtils.i(TAG, "XXX年指标 sign = " + sign);

        String url = AppConfig.URL + "/api/datasources/findcustdatabyyear.do";
        OkHttpUtils.post().url(url)
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", checkedUId)
                .addParams("year", year)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.i(TAG, "XXX年指标 = 网络连接失败");
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.i(TAG, "XXX年指标 = " + s);
                if (s.contains("2000")) {
                    Gson gson = new Gson();
                    ArrayList<String> xValues = new ArrayList<>();
                    ArrayList<String> scoreValues = new ArrayList<>();

                    XXXYearBean xxxYearBean = gson.fromJson(s, XXXYearBean.class);
                    for (int j = 0; j < xxxYearBean.data.timeList.size(); j++) {
                        xValues.add(xxxYearBean.data.timeList.get(j));
                    }
                    // timeList gives the x-axis labels and scoreList the bars, matched by index:
                    // scoreList ["70", "85"] becomes BarEntry(0, 70) and BarEntry(1, 85), labelled
                    // by the first two timeList entries. A non-integer score throws
                    // NumberFormatException.
                    ArrayList<BarEntry> yValues = new ArrayList<>();
                    for (int j = 0; j < xxxYearBean.data.scoreList.size(); j++) {
                        scoreValues.add(xxxYearBean.data.scoreList.get(j));
                        yValues.add(new BarEntry(j, Integer.parseInt(xxxYearBean.data.scoreList.get(j))));
                    }
                    // The chart is redrawn only on success; a failed response, or one without
                    // 2000, leaves the previous bars.
                    MeUtils.initBarChart(mBarChart, xValues, yValues);
                }
            }
        });
    }

    public void onYearPicker(View view) {
        // The display language only selects the title text below.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        String[] years;

        // Entries are copied in order, so picker index i matches yearList index i.
        years = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i ++) {
            years[i] = yearList.get(i);
        }

        // The years are passed to the picker whatever the display language.
        SinglePicker<String> picker = new SinglePicker<>(this, years);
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
        LineConfig lineConfig = new LineConfig();
        lineConfig.setColor(0xFFEE0000);//线颜色
        lineConfig.setAlpha(140);//线透明度
        lineConfig.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(lineConfig);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        // Preselects the year currently shown; text not found in yearList gives indexOf -1, which
        // Math.max turns into 0, the first entry.
        picker.setSelectedIndex(Math.max(0, yearList.indexOf(mEtSelectYear.getText().toString())));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The field is set before reloading, so a detail box opened afterwards and later
                // onStart calls also use the picked year.
                year = item;
                loadYearData(item);
                mEtSelectYear.setText(item);
            }
        });
        picker.show();
    }

    @OnClick({R.id.brain_study_iv_back, R.id.me_info_iv_share, R.id.et_select_year, R.id.ib_select_year})
    public void onViewClicked(View view) {
        // The year text and its arrow button both open the same picker, and the back view finishes
        // the activity.
        switch (view.getId()) {
            case R.id.et_select_year:
            case R.id.ib_select_year:
                onYearPicker(view);
                break;
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.me_info_iv_share:
                // 分享
                String title = "脑力指标—" + getIntent().getStringExtra("typeName") + " " + mMainScore + "分";
                String text = getIntent().getStringExtra("typeName");
                String imageUrl = mSharedImgUrl;// 网络图片地址
                MeUtils.showBookShare(BrainHealthIndicatorActivity.this, title, text, imageUrl);
                break;
        }
    }
}
