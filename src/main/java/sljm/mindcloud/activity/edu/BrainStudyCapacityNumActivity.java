/*
 * Shows a person's overall brain learning-ability score. It reads the checked user, data record
 * and year from the launching intent, then sends two signed POST requests at once. The first
 * response fills the score ring, the colour marker and line for the score's range, and one
 * tappable row per sub-score that opens BrainHealthIndicatorActivity; it also stores the year list
 * and the share image URL. The second response draws a bar chart of the chosen year's scores over
 * time. The year picker needs the year list from the first response and only redraws the chart,
 * while the share button uses the stored score and URL.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainStudyNumBean;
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
 * 大脑综合学习能力指数
 */

public class BrainStudyCapacityNumActivity extends BaseActivity {

    private static final String TAG = "BrainStudyCapacityNumActivity";
    private static final String TAGS = "TESTER";
    @BindView(R.id.brain_study_iv_back)
    ImageView mIvBack;
    @BindView(R.id.me_info_iv_share)
    ImageView mIvShare;
    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;
    @BindView(R.id.tv_red)
    ImageView mTvRed;
    @BindView(R.id.tv_blue)
    ImageView mTvBlue;
    @BindView(R.id.tv_green)
    ImageView mTvGreen;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    @BindView(R.id.ib_select_year)
    ImageButton mIbSelectYear;
    @BindView(R.id.tv_title_item_3)
    TextView mTvTitleItem3;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.line_red)
    View mLineRed;
    @BindView(R.id.line_blue)
    View mLineBlue;
    @BindView(R.id.line_green)
    View mLineGreen;
    @BindView(R.id.num_ll_he_zi)
    LinearLayout mNumLlHeZi;
    @BindView(R.id.ll_ce_ping_shu_ju)
    LinearLayout mLlCePingShuJu;

    /**
     * Year from the launching intent. It is shown in the year field and passed on by every
     * sub-score row; picking a year in the picker does not change it.
     */
    private String year;
    /**
     * Overall score shown in the ring. It stays 0 until the first response arrives, and the share
     * title uses it.
     */
    private int mMCircleProgressValue;
    private String mCheckedUId;
    private String mCustDataId;
    /**
     * Years from the first response. It is null until that response arrives, and while null the
     * year picker does nothing.
     */
    public List<String> yearList;
    /**
     * Sub-score items in response order. Each row's click handler reads its item from this list by
     * index.
     */
    public List<BrainStudyNumBean.DataBean.CustDataListBean> mCustDataListBean;
    /**
     * Image URL from the first response, passed to the share dialog; null until that response
     * arrives.
     */
    private String mSharedImgUrl;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_study_capacity_num);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);

        // An empty no-data text keeps the chart blank, with no placeholder message, until the year
        // data arrives.
        mBarChart.setNoDataText("");

        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");

        // Missing extras become empty strings, so both requests always get a value for these
        // parameters. The year extra gets no such default.
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }
        year = intent.getStringExtra("year");
        mEtSelectYear.setText(year);

        // Both requests run at once. Their callbacks touch separate views, so it does not matter
        // which one finishes first.
        loadData();
        loadYearData(year);

    }

    /**
     * Requests one year's scores for the checked user and draws them as bars. Calls from onCreate
     * and from the picker differ only in the year.
     */
    private void loadYearData(String year) {
        String checkedUId = mCheckedUId;
        String date = MeUtils.getDate().trim();

        // A TreeMap keeps its keys sorted (checkedUId, currentTime, detectionType, year), so the
        // string built from it for the sign has a fixed order. The same four values are sent as
        // form fields below.
        TreeMap<String, String> map = new TreeMap<>();
        String businessType = "brainstudy";
        map.put("detectionType", businessType);
        map.put("checkedUId", checkedUId);
        map.put("year", year);
        map.put("currentTime", date);
        String one = HttpUtils.getUrlParamsByMap(map);

        String two = "SIGN_SALT_PLACEHOLDER";
        // The constant string is appended to the parameter string, and the result is passed
        // through MeUtils.getJiaMi to become the sign field. The sign therefore covers the same
        // values that are sent.
        String sing = one + two;

        LogUtils.i(TAG, one);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/findcustdatabyyear.do")
                .addParams("detectionType", businessType)
                .addParams("checkedUId", checkedUId)
                .addParams("year", year)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(sing))
                .build()
                .execute(new StringCallback() {
                    // A failure is only logged: the chart stays empty and the user sees no
                    // message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "XXX年指标 = " + response);
                        // Only a body containing the text 2000 is parsed. Any other body leaves
                        // the chart unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            List<String> timeLists = new ArrayList<>();
                            List<String> scoreLists = new ArrayList<>();

                            XXXYearBean xxxYearBean = gson.fromJson(response, XXXYearBean.class);

                            for (int i = 0; i < xxxYearBean.data.timeList.size(); i++) {
                                timeLists.add(xxxYearBean.data.timeList.get(i));
                            }

                            ArrayList<BarEntry> entries = new ArrayList<>();
                            // Each score becomes a bar at x equal to its index, matching the label
                            // at the same index in timeLists. For example, scores "72" and "85"
                            // give bars (0, 72) and (1, 85). A score that is not an integer makes
                            // parseInt throw.
                            for (int i = 0; i < xxxYearBean.data.scoreList.size(); i++) {
                                scoreLists.add(xxxYearBean.data.scoreList.get(i));
                                entries.add(new BarEntry(i, Integer.parseInt(xxxYearBean.data.scoreList.get(i))));
                            }

                            MeUtils.initBarChart(mBarChart, timeLists, entries);
                        }

                    }
                });
    }

    /**
     * Requests the overall score and sub-scores for one data record. It stores the year list, the
     * items and the share URL, then builds the page from them.
     */
    private void loadData() {

        String checkUId = mCheckedUId;
        String custDataId = mCustDataId;
        final String date = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("custDataId", custDataId);
        map.put("checkedUId", checkUId);
        map.put("currentTime", date);
        String one = HttpUtils.getUrlParamsByMap(map);

        String two = "SIGN_SALT_PLACEHOLDER";
        String sing = one + two;

        LogUtils.i(TAG, "加载数据 sign = " + one);
        LogUtils.i(TAGS, "大脑综合学习力指数 checkedUId = " + checkUId);
        LogUtils.i(TAGS, "大脑综合学习力指数 custDataId = " + custDataId);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/braintudyquery.do")
                .addParams("checkedUId", checkUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(sing))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the year request, a failure here also shows a toast.
                        LogUtils.i(TAG, "网络连接失败, 请检查网络连接");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BrainStudyNumBean numBean = gson.fromJson(response, BrainStudyNumBean.class);

                            // 分享图片网址
                            mSharedImgUrl = numBean.data.imgUrl;

                            // 加载年份
                            yearList = new ArrayList<>();
                            // Both lists are rebuilt from scratch on each response, replacing any
                            // earlier ones.
                            for (int i = 0; i < numBean.data.yearList.size(); i++) {
                                yearList.add(numBean.data.yearList.get(i));
                            }
                            // UI数据
                            mCustDataListBean = new ArrayList<>();
                            for (int i = 0; i < numBean.data.custDataList.size(); i++) {
                                mCustDataListBean.add(numBean.data.custDataList.get(i));
                            }

                            if (numBean.data.custDataList != null) {
                                initUiData(numBean);
                            }

                        }
                    }
                });

    }

    /**
     * Adds one row per stored item to mNumLlHeZi, then sets the ring value and picks the marker
     * and line for the score's range.
     */
    private void initUiData(final BrainStudyNumBean numBean) {
        for (int i = 0; i < mCustDataListBean.size(); i++) {
            // Inflated without a parent; the addView call at the end of the loop attaches it.
            View view = View.inflate(this, R.layout.item_brain_study_num, null);
            LinearLayout mLlBrainHealthIndicator = (LinearLayout) view.findViewById(R.id.item_brain_study_num_ll_brain_health_indicator);
            TextView mBrainTitle = (TextView) view.findViewById(R.id.item_brain_study_num_tv_title);
            TextView mBrainBody = (TextView) view.findViewById(R.id.item_brain_study_num_tv_item_body);
            TextView mBrainText = (TextView) view.findViewById(R.id.item_brain_study_num_tv_mini_num_text);
            ProgressBar mBrainScores = (ProgressBar) view.findViewById(R.id.item_brain_study_num_progress_bar);

            mBrainTitle.setText(mCustDataListBean.get(i).typeName);
            mBrainBody.setText(mCustDataListBean.get(i).paramdefinition);
            mBrainText.setText(mCustDataListBean.get(i).score);
            // The same score text is also parsed as an int for the progress bar. A non-integer
            // score makes parseInt throw.
            mBrainScores.setProgress(Integer.parseInt(mCustDataListBean.get(i).score));

            // Copied to a final local because the anonymous click listener can only capture
            // effectively final values. Each row keeps its own index this way.
            final int finalI = i;
            mLlBrainHealthIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent brainIntent = new Intent(BrainStudyCapacityNumActivity.this, BrainHealthIndicatorActivity.class);
                    brainIntent.putExtra("typeCode", mCustDataListBean.get(finalI).typeCode);
                    brainIntent.putExtra("typeName", mCustDataListBean.get(finalI).typeName);
                    brainIntent.putExtra("checkedUId", mCheckedUId);
                    brainIntent.putExtra("custDataId", mCustDataId);
                    // The cast is needed because putExtra takes a Serializable for a List, and an
                    // ArrayList is Serializable.
                    brainIntent.putExtra("yearList", (Serializable) yearList);
                    // Passes the year from the intent, not one picked later in the year picker.
                    brainIntent.putExtra("year", year);
                    startActivity(brainIntent);
                }
            });
            mNumLlHeZi.addView(view);
        }

        // An empty or null overall score counts as 0, which falls in the red range.
        String brain_study_score = (TextUtils.isEmpty(numBean.data.brainStudyScore)) ? "0" : numBean.data.brainStudyScore;
        // 设置CircleProgress的显示数字
        mMCircleProgressValue = Integer.parseInt(brain_study_score);
        mCircleProgress.setValue(mMCircleProgressValue);

        // The ranges are 0–59 red, 60–80 blue and 81–100 green. For example, 75 shows the blue
        // marker and line and hides the others. A value outside 0–100 matches no branch and
        // changes nothing.
        if (mMCircleProgressValue >= 0 && mMCircleProgressValue < 60) {
            // 显示红色定位符号
            mTvRed.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            mTvBlue.setVisibility(View.GONE);
            mTvGreen.setVisibility(View.GONE);

            mLineRed.setVisibility(View.VISIBLE);
            mLineBlue.setVisibility(View.GONE);
            mLineGreen.setVisibility(View.GONE);
            LogUtils.i(TAG, "1 = " + mMCircleProgressValue);
        }
        if (mMCircleProgressValue >= 60 && mMCircleProgressValue <= 80) {
            // 显示蓝色定位符号
            mTvRed.setVisibility(View.GONE);
            mTvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            mTvGreen.setVisibility(View.GONE);

            mLineRed.setVisibility(View.GONE);
            mLineBlue.setVisibility(View.VISIBLE);
            mLineGreen.setVisibility(View.GONE);
            LogUtils.i(TAG, "2 = " +mMCircleProgressValue);
        }
        if (mMCircleProgressValue > 80 && mMCircleProgressValue <= 100) {
            // 显示绿色定位符号
            mTvRed.setVisibility(View.GONE);
            mTvBlue.setVisibility(View.GONE);
            mTvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));

            mLineRed.setVisibility(View.GONE);
            mLineBlue.setVisibility(View.GONE);
            mLineGreen.setVisibility(View.VISIBLE);
            LogUtils.i(TAG, "3 = " + mMCircleProgressValue);
        }

    }

    /**
     * Back closes the page and share opens the share dialog. Both the year text and its button
     * open the year picker.
     */
    @OnClick({R.id.brain_study_iv_back, R.id.me_info_iv_share, R.id.et_select_year, R.id.ib_select_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.me_info_iv_share:
                LogUtils.i("分享网址", mSharedImgUrl);
                // If the first response has not arrived yet, the title says 0 and the URL is null.
                MeUtils.showBookShare(this, "大脑综合学习力指数 " + mMCircleProgressValue + "分", "大脑综合学习力指数", mSharedImgUrl);
                break;
            case R.id.et_select_year:
            case R.id.ib_select_year:
                onYearPicker(view);
                break;
        }
    }


    // ========================================= 选择年份模块 =========================================

    /**
     * 弹出年份选择器，选中后重新加载该年份的数据
     */
    public void onYearPicker(View view) {
        // Only the picker title depends on this: it is Chinese if the default locale's display
        // language name contains 中文.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");

        // Returns without showing a picker until the first response has filled yearList.
        if (yearList == null) {
            return;
        }
        int len = yearList.size();
        String[] datas = new String[len];
        for (int i = 0; i < yearList.size(); i++) {
            datas[i] = yearList.get(i);
        }
        SinglePicker<String> picker = new SinglePicker<>(this, datas);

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
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);

        // Starts the wheel at the eighth entry, index 7.
        picker.setSelectedIndex(7);

        // A pick reloads only the bar chart and the year text. The ring, the rows and the year
        // field passed on by rows stay as they were.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                loadYearData(item);
                mEtSelectYear.setText(item);
            }
        });
        picker.show();
    }
}
