/*
 * Shows a person's psychology results: an overall score on a circular gauge with a colored range
 * marker, three sub-item progress bars with their names and definitions, and a bar chart of scores
 * for one year. onCreate starts two signed POST requests. loadData fetches the record named by the
 * caller's extras and fills yearList, mCustDataListBean, the share image URL and the gauge, then
 * reloads the chart for the first listed year. loadYearData fetches one year's scores and draws
 * them only if that year still matches the year label, so the label is state shared by onCreate,
 * the picker and both response handlers. Clicks open the detail screen for a sub-item, open the
 * year picker, share, or close the screen.
 */
package sljm.mindcloud.activity.psychology;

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
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.CircleProgress;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

/**
 * 心理健康指标数柱状统计图表
 */
public class QuickBrainStudyCapacityNumActivity extends BaseActivity {

    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = "BrainStudyCapacityNumActivity";
    @BindView(R.id.brain_study_iv_back)
    ImageView mIvBack;
    @BindView(R.id.me_info_iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_item_body_0)
    TextView mTvItemBody0;
    @BindView(R.id.tv_item_body_1)
    TextView mTvItemBody1;
    @BindView(R.id.tv_item_body_2)
    TextView mTvItemBody2;
    @BindView(R.id.tv_title_item_0)
    TextView mTvTitleItem0;
    @BindView(R.id.tv_title_item_1)
    TextView mTvTitleItem1;
    @BindView(R.id.tv_title_item_2)
    TextView mTvTitleItem2;
    @BindView(R.id.tv_title_item_3)
    TextView mTvTitleItem3;
    @BindView(R.id.progress_bar_sheng_li)
    ProgressBar mProgressBarShengLi;
    @BindView(R.id.progress_bar_xin_li)
    ProgressBar mProgressBarXinLi;
    @BindView(R.id.progress_bar_xue_xi_li)
    ProgressBar mProgressBarXueXiLi;
    @BindView(R.id.tv_mini_1)
    TextView mTvMini1;
    @BindView(R.id.tv_mini_2)
    TextView mTvMini2;
    @BindView(R.id.tv_mini_3)
    TextView mTvMini3;
    @BindView(R.id.tv_green)
    ImageView mTvGreen;
    @BindView(R.id.tv_red)
    ImageView mTvRed;
    @BindView(R.id.tv_blue)
    ImageView mTvBlue;
    @BindView(R.id.line_green)
    View mLineGreen;
    @BindView(R.id.line_red)
    View mLineRed;
    @BindView(R.id.line_blue)
    View mLineBlue;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    @BindView(R.id.ib_select_year)
    ImageButton mIbSelectYear;
    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;
    @BindView(R.id.ll_brain_health_indicator)
    LinearLayout mLlBrainHealthIndicator;
    @BindView(R.id.tv_head)
    TextView mTvHeda;
    /**
     * 分享出去的图片的 url 地址
     */
    private String mSharedImgUrl;
    /**
     * Years returned by the record query, in server order; null until that query succeeds, which
     * onYearPicker checks before building its list.
     */
    public List<String> yearList;
    /**
     * Sub-item records from the record query; indexes 0, 1 and 2 feed the three progress bars, and
     * the click handlers pass an entry's typeCode and typeName to the detail screen.
     */
    public List<BrainStudyNumBean.DataBean.CustDataListBean> mCustDataListBean;
    /**
     * Overall score shown on the gauge; it stays 0 until initUiData runs, and the share title
     * reads it, so sharing before then shows 0.
     */
    private int mMCircleProgressValue;
    /**
     * Set from the caller's "position" extra, 0 when the extra is absent.
     */
    private int mPosition;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each @BindView id in it.
        setContentView(R.layout.activity_brain_study_capacity_num);
        // Binding has to happen before the requests below, because their response handlers write
        // to the bound views.
        ButterKnife.bind(this);

        // Init share
        ShareSDK.initSDK(this);

        //头布局的标题
        String head = getIntent().getStringExtra("head");
        // Without the extra the header keeps the text from the layout.
        if (head != null){
            mTvHeda.setText(head);
        }



        //### 1. 加载右上角年份选择的内容 ###
        loadData();

        //### 2. 加载右上角的图表 ###
        loadYearData("2017");

        // 初始化显示右上角的年月选择的默认值
        mEtSelectYear.setText("2017");
    }

    /**
     * 加载右上角的图表
     *
     * @param year
     */
    private void loadYearData(final String year) {
        /**
         * ### 2. 加载右上角的图表 ###
         */
        // 2.0 当前选中用户的 checkedUid
        String checkedUid = SPUtils.getString(this, "KEY_CHECKED_UID", "");
        // 2.1 时间戳
        String timeStamp = MeUtils.getDate().trim();
        // 2.2 sign 签名
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // TreeMap keeps keys in natural string order, so the signed string lists checkedUId,
        // currentTime, detectionType, year whatever the put order; the same four values are sent
        // as POST params below and must stay in step with these entries.
        treeMap.put("detectionType", "psychology");
        treeMap.put("checkedUId", checkedUid);
        treeMap.put("year", year);
        treeMap.put("currentTime", timeStamp);
        // A fixed suffix is appended before MeUtils.getJiaMi turns the string into the sign param;
        // changing the suffix, a key or a value changes the sign.
        String signStr = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        LogUtils.i(TAG, signStr);
        String sign = MeUtils.getJiaMi(signStr);

        String finalRequestUrl = AppConfig.URL + "/api/datasources/findcustdatabyyear.do";
        //获取网络服务器请求数据柱状图
        OkHttpUtils
                .post()
                .url(finalRequestUrl)
                .addParams("detectionType", "psychology")
                .addParams("checkedUId", checkedUid)//传用户的id号
                .addParams("year", year)//传查询年份
                .addParams("currentTime", timeStamp)//当前的时间戳
                .addParams("sign", sign)//签名参数
                .build()
                .execute(new StringCallback() {
                    // A failure is only logged; the chart keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //访问网络失败
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "XXX年指标 = " + response);
                        // A reply is drawn only if its body contains "2000" and its year still
                        // equals the label. onCreate asks for 2017, while loadData's reply may
                        // switch the label to the first listed year and ask again, so a slower
                        // reply for a year no longer shown is dropped instead of replacing the
                        // chart. The "2000" test is a substring match on the whole body.
                        if (response.contains("2000") && year.equals(mEtSelectYear.getText().toString())) {
                            Gson gson = new Gson();
                            List<String> timeList = new ArrayList<>();  // x轴刻度
                            List<String> scoreList = new ArrayList<>();  // y轴刻度
                            XXXYearBean xxxYearBean = gson.fromJson(response, XXXYearBean.class);

                            // Labels are copied in order, so x index i is labelled with timeList
                            // entry i.
                            for (int i = 0; i < xxxYearBean.data.timeList.size(); i++) {
                                timeList.add(xxxYearBean.data.timeList.get(i));
                            }

                            ArrayList<BarEntry> barEntries = new ArrayList<>();
                            for (int i = 0; i < xxxYearBean.data.scoreList.size(); i++) {
                                scoreList.add(xxxYearBean.data.scoreList.get(i));
                                // Each score string becomes a bar at x = i; for example scoreList
                                // ["80","65"] gives bars (0, 80) and (1, 65). A non-numeric score
                                // makes parseInt throw, and timeList and scoreList are read as the
                                // same length.
                                BarEntry barEntry = new BarEntry(i, Integer.parseInt(xxxYearBean.data.scoreList.get(i)));
                                barEntries.add(barEntry);
                            }
                            // 初始化图表
                            MeUtils.initBarChart(mBarChart, timeList, barEntries);
                        }
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void loadData() {
        /**
         * ### 1. 加载右上角年份选择的内容 ###
         */
        // 1.0 获取点击条目 之前传递过来的值
        Intent intent = getIntent();
        // The record to load is named by the checkedUId and custDataId extras; here the uid comes
        // from the intent, while loadYearData reads it from SPUtils.
        String checkedUid1 = intent.getStringExtra("checkedUId");
        String custDataId1 = intent.getStringExtra("custDataId");
        mPosition = intent.getIntExtra("position", 0);
        LogUtils.i("TAG, checkedUId=", checkedUid1);
        LogUtils.i("TAG, custDataId=", custDataId1);

        // 1.1 编辑传过去值
        String checkedUid = checkedUid1;
        String custDataId = custDataId1;
        // 1.2 编辑时间戳
        String timeStamp = MeUtils.getDate().trim();
        // 1.3 sign 签名
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Sorted keys give checkedUId, currentTime, custDataId; these values must match the POST
        // params below for the sign to match.
        treeMap.put("custDataId", custDataId);
        treeMap.put("checkedUId", checkedUid);
        treeMap.put("currentTime", timeStamp);
        String signStr = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        LogUtils.i(TAG, signStr);
        String sign = MeUtils.getJiaMi(signStr);

        String finalRequestUrl = AppConfig.URL + "/api/datasources/braintudyquery.do";
        // 2. 获取网络服务器请求数据
        OkHttpUtils
                .post()
                .url(finalRequestUrl)
                .addParams("checkedUId", checkedUid)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", timeStamp)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //访问网络失败
                        LogUtils.i(TAG, "网络连接失败, 请检查网络连接");
                        // Unlike the chart request, a failure here is shown to the user, since
                        // without this reply the page has no scores, names or years.
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BrainStudyNumBean brainStudyNumBean = gson.fromJson(response, BrainStudyNumBean.class);
                            // The image URL from this reply is the one the share button sends.
                            mSharedImgUrl = brainStudyNumBean.data.imgUrl;
                            /**
                             * ### 1. 加载右上角年份选择的内容 ###
                             */
                            yearList = new ArrayList<>();
                            // The list is rebuilt from scratch on each successful reply, so the
                            // picker offers only this reply's years.
                            for (int i = 0; i < brainStudyNumBean.data.yearList.size(); i++) {
                                yearList.add(brainStudyNumBean.data.yearList.get(i));
                            }
                            // 显示年份列表中的第一个年份
                            if (!yearList.isEmpty()) {
                                // The label is set before loadYearData so the reply for this year
                                // passes the year check, and a pending 2017 reply that arrives
                                // later is dropped unless the first year is also 2017. With an
                                // empty list the label stays at 2017.
                                mEtSelectYear.setText(yearList.get(0));
                                loadYearData(yearList.get(0));
                            }

                            /**
                             * ### 3. 加载 心理状态、心理健康指标的整体和 3个子项 ###
                             */
                            mCustDataListBean = new ArrayList<>();
                            // The loop condition also guards a null custDataList, leaving
                            // mCustDataListBean empty but non-null; the first two click cases then
                            // do nothing.
                            for (int i = 0; brainStudyNumBean.data.custDataList != null && i < brainStudyNumBean.data.custDataList.size(); i++) {
                                mCustDataListBean.add(brainStudyNumBean.data.custDataList.get(i));
                            }

                            // 2.1 ui数据初始化
                            if (brainStudyNumBean.data.custDataList != null) {
                                // initUiData reads indexes 0 to 2, so custDataList needs at least
                                // three entries.
                                initUiData(brainStudyNumBean);
                            }
                        }
                    }
                });
    }

    /**
     * 填充 ui
     */
    private void initUiData(BrainStudyNumBean brainStudyNumBean) {
        // A null or empty overall score counts as 0; a non-numeric one makes parseInt throw.
        String brainStudyScore = TextUtils.isEmpty(brainStudyNumBean.data.brainStudyScore) ? "0" : brainStudyNumBean.data.brainStudyScore;
        mMCircleProgressValue = Integer.parseInt(brainStudyScore);
        mCircleProgress.setValue(mMCircleProgressValue);


        LogUtils.i(TAG, mMCircleProgressValue + "");

        // 2. 子项进度条
        if (brainStudyNumBean.data.custDataList != null) {

            // Entries 0, 1 and 2 map in order to the three bars, and each empty score becomes 0.
            String s0 = brainStudyNumBean.data.custDataList.get(0).score;
            s0 = TextUtils.isEmpty(s0) ? "0" : s0;
            int scoreShengLi = Integer.parseInt(s0);
            mProgressBarShengLi.setProgress(scoreShengLi);

            String s1 = brainStudyNumBean.data.custDataList.get(1).score;
            s1 = TextUtils.isEmpty(s1) ? "0" : s1;
            int scoreXinLi = Integer.parseInt(s1);
            mProgressBarXinLi.setProgress(scoreXinLi);

            String s2 = brainStudyNumBean.data.custDataList.get(2).score;
            s2 = TextUtils.isEmpty(s2) ? "0" : s2;
            int scoreXueXiLi = Integer.parseInt(s2);
            mProgressBarXueXiLi.setProgress(scoreXueXiLi);

        }

        // 2.2.1 子项分数填充
        if (mCustDataListBean != null) {
            // mCustDataListBean holds the same elements as custDataList, so this re-sets the same
            // bars and adds the score text. As in the block above, an empty score counts as 0.
            mProgressBarShengLi.setProgress(Integer.parseInt(TextUtils.isEmpty(mCustDataListBean.get(0).score) ? "0" : mCustDataListBean.get(0).score));
            // The label shows the raw score string, so an empty score leaves the label blank while
            // the bar shows 0.
            mTvMini1.setText(mCustDataListBean.get(0).score);
            mProgressBarXinLi.setProgress(Integer.parseInt(TextUtils.isEmpty(mCustDataListBean.get(1).score) ? "0" : mCustDataListBean.get(1).score));
            mTvMini2.setText(mCustDataListBean.get(1).score);
            mProgressBarXueXiLi.setProgress(Integer.parseInt(TextUtils.isEmpty(mCustDataListBean.get(2).score) ? "0" : mCustDataListBean.get(2).score));
            mTvMini3.setText(mCustDataListBean.get(2).score);
        }

        // 3. 初始化时 获取本条心理健康指标的分数, 让小蓝点定位在分数范围内
        if (mMCircleProgressValue > 0 && mMCircleProgressValue <= 34) {
            // 初始化为 红色区域
            mTvRed.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            // Scores 1 to 34 land here: only the red marker gets the location drawable, only the
            // red line shows, and the other markers are hidden. For a score of 0 or above 100 no
            // branch runs and the markers keep their layout state. Markers hidden in any branch
            // are never made visible again in this class.
            mTvBlue.setVisibility(View.GONE);
            mTvGreen.setVisibility(View.GONE);
            mLineRed.setVisibility(View.VISIBLE);
            mLineBlue.setVisibility(View.GONE);
            mLineGreen.setVisibility(View.GONE);
            LogUtils.i(TAG, "1 = " + mMCircleProgressValue);
        } else if (mMCircleProgressValue > 34 && mMCircleProgressValue <= 66) {
            // 初始化为 蓝色区域
            mTvRed.setVisibility(View.GONE);
            // Scores 35 to 66 land here; for example 50 puts the location drawable on the blue
            // marker and shows only the blue line.
            mTvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            mTvGreen.setVisibility(View.GONE);
            mLineRed.setVisibility(View.GONE);
            mLineBlue.setVisibility(View.VISIBLE);
            mLineGreen.setVisibility(View.GONE);
            LogUtils.i(TAG, "2 = " + mMCircleProgressValue);
        } else if (mMCircleProgressValue > 66 && mMCircleProgressValue <= 100) {
            // 初始化为 绿色区域
            mTvRed.setVisibility(View.GONE);
            mTvBlue.setVisibility(View.GONE);
            // Scores 67 to 100 land here and show only the green marker and line.
            mTvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            mLineRed.setVisibility(View.GONE);
            mLineBlue.setVisibility(View.GONE);
            mLineGreen.setVisibility(View.VISIBLE);
            LogUtils.i(TAG, "3 = " + mMCircleProgressValue);
        }

        // 2.3 控件文本填充
        mTvTitleItem0.setText(brainStudyNumBean.data.custDataList.get(0).typeName);
        // Names and definitions come from entries 0 to 2, in the same order as the bars above.
        mTvTitleItem1.setText(brainStudyNumBean.data.custDataList.get(1).typeName);
        mTvTitleItem2.setText(brainStudyNumBean.data.custDataList.get(2).typeName);
        mTvItemBody0.setText(brainStudyNumBean.data.custDataList.get(0).paramdefinition);
        mTvItemBody1.setText(brainStudyNumBean.data.custDataList.get(1).paramdefinition);
        mTvItemBody2.setText(brainStudyNumBean.data.custDataList.get(2).paramdefinition);
    }

    /**
     * One handler serves all the listed views; each parent row and its child id share a case.
     */
    @OnClick({R.id.ll_xin_li_jian_kang, R.id.ll_xue_xi_li, R.id.ll_brain_health_indicator,
            R.id.ll_xin_li_jian_kang_child, R.id.ll_brain_health_indicator_child,
            R.id.ll_xue_xi_li_chlid, R.id.ib_select_year, R.id.me_info_iv_share, R.id.brain_study_iv_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_xin_li_jian_kang:
            case R.id.ll_xin_li_jian_kang_child:
                // 第一条心理健康指标     -->     第一条心理健康指标 扩展
                if (mCustDataListBean == null || mCustDataListBean.isEmpty()) {
                    break;
                }
                LogUtils.i(TAG, mCustDataListBean.size() + "");
                intent = new Intent(QuickBrainStudyCapacityNumActivity.this, QuickBrainHealthIndicatorActivity.class);
                intent.putExtra("typeCode", mCustDataListBean.get(0).typeCode);
                intent.putExtra("typeName", mCustDataListBean.get(0).typeName);
                intent.putExtra("genggaidezhaungtai", 1);
                startActivity(intent);
                break;
            case R.id.ll_brain_health_indicator:
            case R.id.ll_brain_health_indicator_child:
                // 第二条心理健康指标     -->     第二条心理健康指标 扩展
                if (mCustDataListBean == null || mCustDataListBean.size() < 2) {
                    break;
                }
                intent = new Intent(QuickBrainStudyCapacityNumActivity.this, QuickBrainHealthIndicatorActivity.class);
                intent.putExtra("typeCode", mCustDataListBean.get(1).typeCode);
                intent.putExtra("typeName", mCustDataListBean.get(1).typeName);
                intent.putExtra("genggaidezhaungtai", 1);
                startActivity(intent);
                break;
            case R.id.ll_xue_xi_li:
            case R.id.ll_xue_xi_li_chlid:
                // 第三条心理健康指标     -->     第三条心理健康指标 扩展
                LogUtils.i(TAG, (mCustDataListBean == null ? 0 : mCustDataListBean.size()) + "");
                intent = new Intent(QuickBrainStudyCapacityNumActivity.this, QuickBrainHealthIndicatorActivity.class);
                // This row sends fixed type values instead of a list entry, so it opens even
                // before any data arrives.
                intent.putExtra("typeCode", "psychology");
                intent.putExtra("typeName", "心理健康指标");
                intent.putExtra("genggaidezhaungtai", 1);
                startActivity(intent);
                break;
            case R.id.et_select_year:
            case R.id.ib_select_year:
                // 右上角选择年份条目
                onYearPicker(view);
                break;
            case R.id.me_info_iv_share:
                //  点击分享图标
                // The title uses the caller's "typeName" extra and the last overall score.
                // mSharedImgUrl stays null until the loadData response arrives.
                MeUtils.showBookShare(this, getIntent().getStringExtra("typeName") + " " + mMCircleProgressValue + "分", getIntent().getStringExtra("typeName"), mSharedImgUrl);
                break;
            case R.id.brain_study_iv_back:
                finish();
                break;
        }
    }

    /**
     * 选择年份
     */
    public void onYearPicker(View view) {
        // The picker's title is Chinese only when the display name of the default locale's
        // language contains 中文.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");

        // yearList is only created when the year query succeeds; before that it is null and the
        // picker is not shown.
        if (yearList == null) {
            return;
        }
        // The years are copied into an array for SinglePicker, in the same order as yearList.
        String[] years = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            years[i] = yearList.get(i);
        }

        SinglePicker<String> picker = new SinglePicker<>(this, years);
        // Colors here are ARGB ints with full alpha.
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
        // The ratio 1/8 is passed as 0.125f.
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);

        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                //点击时间条目, 更新柱状图表数据
                loadYearData(item);
                // The label is updated right after the request is queued, and the asynchronous
                // reply is checked against this text, so picking another year before an earlier
                // reply arrives makes that reply be dropped.
                mEtSelectYear.setText(item);
            }
        });
        // Nothing changes until an item is picked; cancelling leaves the chart and label as they
        // were.
        picker.show();
    }

}
