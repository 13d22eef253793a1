/*
 * Fetches and shows a set of scores: an overall value on a circular gauge with a band marker,
 * three sub-scores as progress bars with titles and definitions, and a per-year bar chart.
 * onCreate binds the views and starts two independent signed POST requests. loadData uses the
 * Intent's ids to fill yearList, mCustDataListBean and the widgets through initUiData, while
 * loadYearData draws the chart for one year. Responses arrive asynchronously in either order and
 * are acted on only when their text contains "2000". onViewClicked routes taps to a detail screen,
 * sharing, closing, or a year picker that reloads the chart.
 */
package sljm.mindcloud.activity.doctor;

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
import cn.sharesdk.onekeyshare.OnekeyShare;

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

public class DoctorStudyCapacityNumActivity extends BaseActivity {
    private static final String TAG = "DoctorStudyCapacityNumActivity";

    @BindView(R.id.ib_select_year)
    ImageButton mIbSelectYear;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;

    /**
     * The three bar-and-label pairs show custDataList entries 0, 1 and 2 in that order, with each
     * progress bar set to the integer score.
     */
    @BindView(R.id.tv_mini_1)
    TextView mTvMini1;
    @BindView(R.id.progress_bar_sheng_li)
    ProgressBar mProgressBarShengLi;
    @BindView(R.id.tv_mini_2)
    TextView mTvMini2;
    @BindView(R.id.progress_bar_xin_li)
    ProgressBar mProgressBarXinLi;
    @BindView(R.id.tv_mini_3)
    TextView mTvMini3;
    @BindView(R.id.progress_bar_xue_xi_li)
    ProgressBar mProgressBarXueXiLi;

    @BindView(R.id.tv_title_item_0)
    TextView mTvTitleItem0;
    @BindView(R.id.tv_item_body_0)
    TextView mTvItemBody0;
    @BindView(R.id.tv_title_item_1)
    TextView mTvTitleItem1;
    @BindView(R.id.tv_item_body_1)
    TextView mTvItemBody1;
    @BindView(R.id.tv_title_item_2)
    TextView mTvTitleItem2;
    @BindView(R.id.tv_item_body_2)
    TextView mTvItemBody2;
    @BindView(R.id.tv_title_item_3)
    TextView mTvTitleItem3;
    /**
     * Only one of these three markers is made visible, chosen by the overall score band in
     * initUiData.
     */
    @BindView(R.id.tv_green)
    ImageView mTvGreen;
    @BindView(R.id.tv_red)
    ImageView mTvRed;
    @BindView(R.id.tv_blue)
    ImageView mTvBlue;


    @BindView(R.id.ll_brain_health_indicator)
    LinearLayout mLlBrainHealthIndicator;
    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;

    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.me_info_iv_share)
    ImageView mIvShare;
    @BindView(R.id.brain_study_iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    /**
     * yearList and mCustDataListBean stay null until loadData's response succeeds; onYearPicker
     * and the click logging check for that.
     */
    public List<String> yearList;
    public List<BrainStudyNumBean.DataBean.CustDataListBean> mCustDataListBean;
    /**
     * Read from the "position" extra in loadData, defaulting to 0.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, since it looks the views up in the layout
        // just inflated.
        setContentView(R.layout.activity_quick_brain_study_capacity_num);
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        mTvHead.setText("精准医疗");
        // Both requests start here and return later; meanwhile the label shows the current year,
        // which loadData's response then replaces with the first year in its list.
        loadData();

        loadYearData(MeUtils.getYear());
        mEtSelectYear.setText(MeUtils.getYear());
    }

    private void loadYearData(String year) {
        // The checked user id here comes from stored preferences, while loadData takes its id from
        // the Intent, so the two requests can be driven by different values.
        String checkedUId = SPUtils.getString(DoctorStudyCapacityNumActivity.this, "KEY_CHECKED_UID", "");
        String date = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("detectionType", "psychology");
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("year", year);
        treeMap.put("currentTime", date);
        // The sign covers the same four values that are posted, so date is trimmed once and
        // reused; the TreeMap hands the keys to getUrlParamsByMap sorted as checkedUId,
        // currentTime, detectionType, year, and a fixed suffix is appended before
        // MeUtils.getJiaMi.
        String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        LogUtils.i(TAG, params);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/findcustdatabyyear.do")
                .addParams("detectionType", "psychology")
                .addParams("checkedUId", checkedUId)
                .addParams("year", year)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    // A failed request is only logged; the chart keeps whatever it showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "XXX年指标 = " + response);
                        // Any body containing "2000" anywhere is parsed; every other body is
                        // dropped without feedback.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            List<String> xData = new ArrayList<>();
                            List<String> yData = new ArrayList<>();
                            ArrayList<BarEntry> pointValues = new ArrayList<>();

                            XXXYearBean dataBean = gson.fromJson(response, XXXYearBean.class);
                            // timeList supplies the x-axis labels in order.
                            for (int i = 0; i < dataBean.data.timeList.size(); i++) {
                                xData.add(dataBean.data.timeList.get(i));
                            }

                            for (int i = 0; i < dataBean.data.scoreList.size(); i++) {
                                yData.add(dataBean.data.scoreList.get(i));
                                // Each score must be an integer string; it becomes a bar at x = i,
                                // so scoreList ["60", "75"] yields entries (0, 60) and (1, 75),
                                // lined up with timeList by index.
                                pointValues.add(new BarEntry(i, Integer.parseInt(dataBean.data.scoreList.get(i))));
                            }
                            MeUtils.initBarChart(mBarChart, xData, pointValues);
                        }
                    }
                });
    }


    private void loadData() {
        Intent intent = getIntent();
        // checkedUId and custDataId come from the launching Intent and are null if absent; both
        // are posted and signed exactly as received.
        String checkedUId = intent.getStringExtra("checkedUId");
        String custDataId = intent.getStringExtra("custDataId");
        mPosition = intent.getIntExtra("position", 0);
        LogUtils.i("TAG, checkedUId=", checkedUId);
        LogUtils.i("TAG, custDataId=", custDataId);

        String date = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custDataId", custDataId);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("currentTime", date);
        // Signed the same way as loadYearData, here over the sorted keys checkedUId, currentTime,
        // custDataId.
        String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        LogUtils.i(TAG, params);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/braintudyquery.do")
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    // Unlike the yearly request, a failure here is also shown to the user as a
                    // short toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败, 请检查网络连接");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载数据 = " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BrainStudyNumBean brainStudyNumBean = gson.fromJson(response, BrainStudyNumBean.class);

                            // yearList is rebuilt on each success and feeds the year picker; it
                            // must hold at least one year, since the label is set to its first
                            // entry.
                            yearList = new ArrayList<>();
                            for (int i = 0; i < brainStudyNumBean.data.yearList.size(); i++) {
                                yearList.add(brainStudyNumBean.data.yearList.get(i));
                            }
                            // This replaces the current year set in onCreate, while the chart
                            // keeps showing the year loadYearData was started with until a year is
                            // picked.
                            mEtSelectYear.setText(yearList.get(0));

                            mCustDataListBean = new ArrayList<>();
                            // With no custDataList, mCustDataListBean stays empty and initUiData
                            // is skipped, so the gauge, bars and texts keep their layout state.
                            if (brainStudyNumBean.data.custDataList != null) {
                                for (int i = 0; i < brainStudyNumBean.data.custDataList.size(); i++) {
                                    mCustDataListBean.add(brainStudyNumBean.data.custDataList.get(i));
                                }
                                initUiData(brainStudyNumBean);
                            }
                        }
                    }
                });
    }


    private void initUiData(BrainStudyNumBean brainStudyNumBean) {
        String brainStudyScore;
        // A missing or empty overall score counts as 0; any other value must parse as a float,
        // e.g. "72.5" gives 72.5.
        String temp = brainStudyNumBean.data.brainStudyScore;
        if (TextUtils.isEmpty(temp)) {
            brainStudyScore = "0";
        } else {
            brainStudyScore = temp;
        }
        float value = Float.parseFloat(brainStudyScore);


        // value drives both the gauge and the band marker chosen below.
        mCircleProgress.setValue(value);
        LogUtils.i(TAG, value + "");

        if (brainStudyNumBean.data.custDataList != null) {
            String score0;
            // custDataList must have at least three entries; an empty score becomes 0 and any
            // other must be an integer string.
            if (TextUtils.isEmpty(brainStudyNumBean.data.custDataList.get(0).score)) {
                score0 = "0";
            } else {
                score0 = brainStudyNumBean.data.custDataList.get(0).score;
            }
            int score0Int = Integer.parseInt(score0);
            mProgressBarShengLi.setProgress(score0Int);

            String score1;
            if (TextUtils.isEmpty(brainStudyNumBean.data.custDataList.get(1).score)) {
                score1 = "0";
            } else {
                score1 = brainStudyNumBean.data.custDataList.get(1).score;
            }
            int score1Int = Integer.parseInt(score1);
            mProgressBarXinLi.setProgress(score1Int);


            String score2;
            if (TextUtils.isEmpty(brainStudyNumBean.data.custDataList.get(2).score)) {
                score2 = "0";
            } else {
                score2 = brainStudyNumBean.data.custDataList.get(2).score;
            }
            int score2Int = Integer.parseInt(score2);
            mProgressBarXueXiLi.setProgress(score2Int);
        }


        // This pass also writes the score texts. It parses the raw score strings again, with
        // the same empty-to-0 fallback used above.
        if (mCustDataListBean != null) {
            mProgressBarShengLi.setProgress(TextUtils.isEmpty(mCustDataListBean.get(0).score) ? 0 : Integer.parseInt(mCustDataListBean.get(0).score));
            // The label shows the raw score string, so an empty score leaves it blank while the
            // bar set just before reads 0.
            mTvMini1.setText(mCustDataListBean.get(0).score);
            mProgressBarXinLi.setProgress(TextUtils.isEmpty(mCustDataListBean.get(1).score) ? 0 : Integer.parseInt(mCustDataListBean.get(1).score));
            mTvMini2.setText(mCustDataListBean.get(1).score);
            mProgressBarXueXiLi.setProgress(TextUtils.isEmpty(mCustDataListBean.get(2).score) ? 0 : Integer.parseInt(mCustDataListBean.get(2).score));
            mTvMini3.setText(mCustDataListBean.get(2).score);
        }
        // Bands are (0, 34] red, (34, 66] blue and (66, 100] green; for example 50 shows only the
        // blue marker, while 0 or a value above 100 matches no branch and leaves the markers as
        // they were.
        if (value > 0 && value <= 34) {
            mTvRed.setVisibility(View.VISIBLE);
            mTvBlue.setVisibility(View.GONE);
            mTvGreen.setVisibility(View.GONE);
        } else if (value > 34 && value <= 66) {
            mTvRed.setVisibility(View.GONE);
            mTvBlue.setVisibility(View.VISIBLE);
            mTvGreen.setVisibility(View.GONE);
        } else if (value > 66 && value <= 100) {
            mTvRed.setVisibility(View.GONE);
            mTvBlue.setVisibility(View.GONE);
            mTvGreen.setVisibility(View.VISIBLE);
        }


        // Titles and definitions also come from entries 0 to 2, matching the bars above.
        mTvTitleItem0.setText(brainStudyNumBean.data.custDataList.get(0).typeName);
        mTvTitleItem1.setText(brainStudyNumBean.data.custDataList.get(1).typeName);
        mTvTitleItem2.setText(brainStudyNumBean.data.custDataList.get(2).typeName);

        mTvItemBody0.setText(brainStudyNumBean.data.custDataList.get(0).paramdefinition);
        mTvItemBody1.setText(brainStudyNumBean.data.custDataList.get(1).paramdefinition);
        mTvItemBody2.setText(brainStudyNumBean.data.custDataList.get(2).paramdefinition);

    }

    @OnClick({R.id.ll_brain_health_indicator_child,
            R.id.ll_xin_li_jian_kang_child,
            R.id.ll_xue_xi_li_chlid,
            R.id.brain_study_iv_back,
            R.id.ll_brain_health_indicator,
            R.id.me_info_iv_share,
            R.id.ll_xin_li_jian_kang,
            R.id.ll_xue_xi_li,
            R.id.et_select_year,
            R.id.ib_select_year})
    public void onViewClicked(View view) {
        Intent intent;
        // Each panel and its child view share a case; all three panel groups open
        // BrainStudyLoadActivity with the same typeCode and typeName extras.
        switch (view.getId()) {
            case R.id.ll_brain_health_indicator_child:
            case R.id.ll_brain_health_indicator:
                intent = new Intent(DoctorStudyCapacityNumActivity.this, BrainStudyLoadActivity.class);
                intent.putExtra("typeCode", "psychology");
                intent.putExtra("typeName", "心理健康指标");

                startActivity(intent);
                break;
            case R.id.ll_xin_li_jian_kang_child:
            case R.id.ll_xin_li_jian_kang:
                // Logs mCustDataListBean, which only loadData's response sets.
                LogUtils.i(TAG, (mCustDataListBean == null ? 0 : mCustDataListBean.size()) + "");
                intent = new Intent(DoctorStudyCapacityNumActivity.this, BrainStudyLoadActivity.class);
                intent.putExtra("typeCode", "psychology");
                intent.putExtra("typeName", "心理健康指标");

                startActivity(intent);
                break;

            case R.id.ll_xue_xi_li:
            case R.id.ll_xue_xi_li_chlid:
                LogUtils.i(TAG, (mCustDataListBean == null ? 0 : mCustDataListBean.size()) + "");
                intent = new Intent(DoctorStudyCapacityNumActivity.this, BrainStudyLoadActivity.class);
                intent.putExtra("typeCode", "psychology");
                intent.putExtra("typeName", "心理健康指标");
                startActivity(intent);
                break;
            case R.id.me_info_iv_share:

                // The share title and text both use the "typeName" extra of the Intent that opened
                // this screen, which is null if it was not supplied.
                String typeName = getIntent().getStringExtra("typeName");
                MeUtils.showBookShare(DoctorStudyCapacityNumActivity.this, typeName, typeName, AppConfig.SHARED_URL);
                break;
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.et_select_year:
            case R.id.ib_select_year:
                // The year label and its button open the same picker.
                onYearPicker(view);
                break;
            default:
                break;
        }
    }

    private void showShare() {
        // Builds a share sheet whose links all point to the registration QR page for the customer
        // id stored in preferences; the setters run before show so the sheet opens with them.
        String oldCustId = SPUtils.getString(DoctorStudyCapacityNumActivity.this, "KEY_CUSTOMER_ID", "");
        String url = AppConfig.URL + "/qrcode/newregister.do" +
                "?oldCustId=" + oldCustId;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("我在星辰课堂的二维码名片");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("分享内容");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("评论内容");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("星辰课堂");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(this);
    }


    public void onYearPicker(View view) {
        Locale locale = Locale.getDefault();
        // The locale check only chooses the picker's title text.
        final boolean isChinese = locale.getDisplayLanguage().contains("中文");

        // Relies on yearList, which only loadData's response sets; until then there is nothing to pick.
        if (yearList == null) {
            return;
        }
        // Copies yearList into an array in the same order, as SinglePicker is given a String array
        // here.
        String[] years = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            years[i] = yearList.get(i);
        }

        // The same year items are passed to the picker in every locale.
        SinglePicker<String> picker = new SinglePicker<String>(this, years);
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
        picker.setSelectedIndex(7);
        // Picking a year starts a new chart request for it and updates the label at once; the
        // chart changes only when that response arrives.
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
