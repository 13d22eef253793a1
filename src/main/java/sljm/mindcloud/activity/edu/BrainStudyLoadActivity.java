/*
 * Shows one person's result for a single detection type. onCreate reads the ids from the Intent
 * and calls loadData, which posts a signed query; on a reply containing "2000" it fills the year
 * list and passes the parsed SimgleBean to refresh. refresh draws the score image, option rows,
 * comparison arrow and rank marker, then calls loadYearData with the year cut from checkTime,
 * which fetches that year's scores into mBarChart. Picking a year in onYearPicker calls
 * loadYearData again, so only the chart and year label change after that.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.SimgleBean;
import sljm.mindcloud.bean.XXXYearBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

/**
 * 大脑综合学习力指数 界面
 */
public class BrainStudyLoadActivity extends BaseActivity {
    private static final String TAG = "BrainStudyLoadActivity";
    private static final String TAGS = "ZHAOMING";

    @BindView(R.id.brain_load_tv_time)
    TextView mBrainLoadTvTime;
    @BindView(R.id.brain_load_tv_bi_jiao_num)
    TextView mBrainLoadTvBiJiaoNum;
    @BindView(R.id.brain_load_iv_bi_jiao)
    ImageView mBrainLoadIvBiJiao;
    /**
     * Drawn only through MeUtils.initBarChart in loadYearData, once per successful year query.
     */
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.brain_load_scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.brain_load_ll_he_zi)
    LinearLayout mLlHeZi;
    @BindView(R.id.brain_load_ll_ping_ce)
    LinearLayout mLlPingCe;
    /**
     * Holds the year currently charted; onYearPicker reads its text to preselect the matching
     * picker row.
     */
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    /**
     * The green, blue, yellow and red groups each pair a marker image with a line view; refresh
     * shows only the group matching rankNum and hides the rest.
     */
    @BindView(R.id.iv_green)
    ImageView mIvGreen;
    @BindView(R.id.view_green)
    TextView mViewGreen;
    @BindView(R.id.line_green)
    View mLineGreen;
    @BindView(R.id.iv_blue)
    ImageView mIvBlue;
    @BindView(R.id.view_blue)
    TextView mViewBlue;
    @BindView(R.id.line_blue)
    View mLineBlue;
    @BindView(R.id.iv_yellow)
    ImageView mIvYellow;
    @BindView(R.id.view_yellow)
    TextView mViewYellow;
    @BindView(R.id.line_yellow)
    View mLineYellow;
    @BindView(R.id.iv_red)
    ImageView mIvRed;
    @BindView(R.id.view_red)
    TextView mViewRed;
    @BindView(R.id.line_red)
    View mLineRed;
    /**
     * These four texts show the band ranges from singleList; with three bands the third is hidden
     * and band three is written to mTvFour.
     */
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.tv_four)
    TextView mTvFour;
    /**
     * Hidden together with mTvThree when the result has only three bands.
     */
    @BindView(R.id.ll_temp)
    LinearLayout mLlTemp;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    /**
     * Shows the main score as one picture from imgs, or load_img333 plus the number in
     * mLoadTvValue when the score is above 100.
     */
    @BindView(R.id.load_iv_img)
    ImageView mLoadIvImg;
    @BindView(R.id.load_tv_value)
    TextView mLoadTvValue;
    public List<String> yearList;
    /**
     * Indexed directly by the score, so it needs one entry per value from 0 to 100, 101 in all; a
     * score of 57 shows load_img57.
     */
    private int[] imgs = {R.drawable.load_img0,
            R.drawable.load_img1,
            R.drawable.load_img2,
            R.drawable.load_img3,
            R.drawable.load_img4,
            R.drawable.load_img5,
            R.drawable.load_img6,
            R.drawable.load_img7,
            R.drawable.load_img8,
            R.drawable.load_img9,
            R.drawable.load_img10,
            R.drawable.load_img11,
            R.drawable.load_img12,
            R.drawable.load_img13,
            R.drawable.load_img14,
            R.drawable.load_img15,
            R.drawable.load_img16,
            R.drawable.load_img17,
            R.drawable.load_img18,
            R.drawable.load_img19,
            R.drawable.load_img20,
            R.drawable.load_img21,
            R.drawable.load_img22,
            R.drawable.load_img23,
            R.drawable.load_img24,
            R.drawable.load_img25,
            R.drawable.load_img26,
            R.drawable.load_img27,
            R.drawable.load_img28,
            R.drawable.load_img29,
            R.drawable.load_img30,
            R.drawable.load_img31,
            R.drawable.load_img32,
            R.drawable.load_img33,
            R.drawable.load_img34,
            R.drawable.load_img35,
            R.drawable.load_img36,
            R.drawable.load_img37,
            R.drawable.load_img38,
            R.drawable.load_img39,
            R.drawable.load_img40,
            R.drawable.load_img41,
            R.drawable.load_img42,
            R.drawable.load_img43,
            R.drawable.load_img44,
            R.drawable.load_img45,
            R.drawable.load_img46,
            R.drawable.load_img47,
            R.drawable.load_img48,
            R.drawable.load_img49,
            R.drawable.load_img50,
            R.drawable.load_img51,
            R.drawable.load_img52,
            R.drawable.load_img53,
            R.drawable.load_img54,
            R.drawable.load_img55,
            R.drawable.load_img56,
            R.drawable.load_img57,
            R.drawable.load_img58,
            R.drawable.load_img59,
            R.drawable.load_img60,
            R.drawable.load_img61,
            R.drawable.load_img62,
            R.drawable.load_img63,
            R.drawable.load_img64,
            R.drawable.load_img65,
            R.drawable.load_img66,
            R.drawable.load_img67,
            R.drawable.load_img68,
            R.drawable.load_img69,
            R.drawable.load_img70,
            R.drawable.load_img71,
            R.drawable.load_img72,
            R.drawable.load_img73,
            R.drawable.load_img74,
            R.drawable.load_img75,
            R.drawable.load_img76,
            R.drawable.load_img77,
            R.drawable.load_img78,
            R.drawable.load_img79,
            R.drawable.load_img80,
            R.drawable.load_img81,
            R.drawable.load_img82,
            R.drawable.load_img83,
            R.drawable.load_img84,
            R.drawable.load_img85,
            R.drawable.load_img86,
            R.drawable.load_img87,
            R.drawable.load_img88,
            R.drawable.load_img89,
            R.drawable.load_img90,
            R.drawable.load_img91,
            R.drawable.load_img92,
            R.drawable.load_img93,
            R.drawable.load_img94,
            R.drawable.load_img95,
            R.drawable.load_img96,
            R.drawable.load_img97,
            R.drawable.load_img98,
            R.drawable.load_img99,
            R.drawable.load_img100,};
    private String mCheckedUId;//被查询者uuid
    private String mCustDataId;//数据的UUId
    /**
     * The detectionType extra, kept for loadYearData; loadData reads the same extra from the
     * Intent again instead.
     */
    private String mTypeCode;
    /**
     * Null until the first successful loadData reply; the share button sends whatever it holds at
     * that moment.
     */
    private String mSharedImgUrl;
    /**
     * Each successful loadData reply appends to these two lists; nothing in this class clears them
     * between replies.
     */
    private List<SimgleBean.DataBean.SingleListBean> mSingleListBeen = new ArrayList<>();
    private List<SimgleBean.DataBean.OptionListBean> mOptionListBeen = new ArrayList<>();
    /**
     * Keeps its previous value, starting at 0, when the reply has no score, so a null score shows
     * load_img0.
     */
    private int mMainScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the bound views up in
        // the inflated layout.
        setContentView(R.layout.activity_brain_study_load_backup);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");
        // Absent extras become empty strings so the sign map and the posted params get a string
        // rather than null.
        if(mCheckedUId == null) mCheckedUId = "";
        if(mCustDataId == null) mCustDataId = "";

        LogUtils.i(TAGS, "大脑综合学习力指数 checkedUId = "+mCheckedUId);
        LogUtils.i(TAGS, "大脑综合学习力指数 custDataId = "+mCustDataId);

        // The header only changes when typeName is supplied; otherwise the layout's own text
        // stays.
        String typeName = intent.getStringExtra("typeName");
        if (typeName != null) {
            mTvHead.setText(typeName);
        }
        mTypeCode = intent.getStringExtra("detectionType");
        // Started after the ids and mTypeCode are set, since both requests read those fields.
        loadData();
        LogUtils.i(TAG, "MeUtils.getYear()====" + MeUtils.getYear());
    }

    private void loadData() {
        // Unlike the two ids, this value is not defaulted to an empty string when the extra is
        // absent.
        String detectionType = getIntent().getStringExtra("detectionType");

        String uuid = mCheckedUId; //被查询者UUID
        String custDataId = mCustDataId;
        String date = MeUtils.getDate().trim();
        // A TreeMap keeps its keys sorted, so the map handed to getUrlParamsByMap holds
        // checkedUId, currentTime, custDataId, detectionType in that order whatever the put order;
        // the same four values are posted below, so a change to one must be made in both places.
        TreeMap<String, String> paramsTree = new TreeMap<>();
        paramsTree.put("detectionType", detectionType);
        paramsTree.put("checkedUId", uuid);
        paramsTree.put("custDataId", custDataId);
        paramsTree.put("currentTime", date);

        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramsTree);
        // The fixed suffix is appended to the parameter string before MeUtils.getJiaMi, and that
        // result is posted as sign; loadYearData builds its sign the same way.
        String s = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";
        String jiaMi = MeUtils.getJiaMi(s);
        LogUtils.i(TAG, "加载单项指标数据 加密sign= "+jiaMi);

        OkHttpUtils.post().url(AppConfig.URL + "/api/datasources/singlecustdataquery.do")
                .addParams("detectionType", detectionType)//检测类型
                .addParams("checkedUId", uuid)//被查询者UUID
                .addParams("custDataId", custDataId)
                .addParams("currentTime", date)//当前时间参数
                .addParams("sign", MeUtils.getJiaMi(s))//加密后的参数
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only logs and shows a short toast; no view is changed and
                // nothing retries.
                LogUtils.i(TAG, "加载单项指标数据, 请检查网络连接后重试");
                ToastUtil.showShort(BrainStudyLoadActivity.this, "请检查网络连接后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("坐标异常","response= "+response);
                LogUtils.i(TAG, "加载单项指标数据 response= " + response);
                // Success is a plain substring test: any body containing "2000" anywhere is
                // parsed, and every other body is dropped without a message.
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    SimgleBean simgleBean = gson.fromJson(response, SimgleBean.class);

                    // Saved for the share action in onViewClicked.
                    mSharedImgUrl = simgleBean.data.imgUrl;

                    // yearList stays null until the first successful response.
                    // onYearPicker reads it, so the picker needs this to have run.
                    yearList = new ArrayList<String>();
                    List<String> yList = simgleBean.data.yearList;//年份集合
                    if (yList != null) {
                        for (int i = 0; i < simgleBean.data.yearList.size(); i++) {
                            yearList.add(simgleBean.data.yearList.get(i));
                        }
                    }
                    // The first year is only a first label; refresh overwrites it with the year
                    // taken from checkTime.
                    if (!yearList.isEmpty()) {
                        mEtSelectYear.setText(yearList.get(0));
                    }

                    //测试集合
                    if (simgleBean.data.singleList != null) {
                        for (int i = 0; i < simgleBean.data.singleList.size(); i++) {
                            mSingleListBeen.add(simgleBean.data.singleList.get(i));
                        }
                    }
                    //和子集合
                    if (simgleBean.data.optionList != null) {
                        for (int i = 0; i < simgleBean.data.optionList.size(); i++) {
                            mOptionListBeen.add(simgleBean.data.optionList.get(i));
                        }
                    }

                    // refresh works from this bean directly, not from the accumulated lists.
                    refresh(simgleBean);
                }
            }
        });
    }

    //适配器==和子
    private void refresh(SimgleBean simgleBean) {
        // Without an optionList the method stops here, so score, time, arrow, rank marker and
        // chart are all left untouched and mLlPingCe keeps its layout visibility.
        if (simgleBean.data.optionList == null) {
            return;
        }
        // Builds one item_load_item row per option and appends it to mLlHeZi, which is not cleared
        // first, so each call adds rows after any already there.
        for (int i = 0; i < simgleBean.data.optionList.size(); i++) {
            View view = View.inflate(this, R.layout.item_load_item, null);
            TextView title = (TextView) view.findViewById(R.id.item_load_item_tv_title);//标题
            TextView detailed = (TextView) view.findViewById(R.id.item_load_item_tv_detailed);//详细信息
            title.setText(simgleBean.data.optionList.get(i).title);
            detailed.setText(simgleBean.data.optionList.get(i).pre);

            // The detail text turns red when the rank is the last band: four bands with rank "4",
            // or three bands with rank "3".
            if (simgleBean.data.singleList.size() == 4 && "4".equals(simgleBean.data.rankNum)) {
                detailed.setTextColor(getResources().getColor(R.color.color_red));
            }

            if (simgleBean.data.singleList.size() == 3 && "3".equals(simgleBean.data.rankNum)) {
                detailed.setTextColor(getResources().getColor(R.color.color_red));
            }

            mLlHeZi.addView(view);
        }

        if (simgleBean.data.score != null) {
            mMainScore = Integer.parseInt(simgleBean.data.score);
        }
        // A score of 120 shows load_img333 and the text "120"; a score of 100 or less picks
        // imgs[score] and leaves mLoadTvValue as it was.
        if (mMainScore > 100) {
            mLoadIvImg.setImageDrawable(getResources().getDrawable(R.drawable.load_img333));
            mLoadTvValue.setText((mMainScore) + "");
        } else {
            mLoadIvImg.setImageDrawable(getResources().getDrawable(imgs[mMainScore]));
        }


        mBrainLoadTvTime.setText(simgleBean.data.checkTime);
        LogUtils.i("时间字段", "time====" + simgleBean.data.checkTime);
        String time = simgleBean.data.checkTime;
        // The first four characters of checkTime are taken as the year; the chart request starts
        // with it and the label is set right after.
        String year = time.substring(0, 4);
        LogUtils.i("时间字段", "year====" + year);
        loadYearData(year);
        mEtSelectYear.setText(year);

        mBrainLoadTvBiJiaoNum.setText(simgleBean.data.diffrentScore);
        // The arrow and colour change only when diffrentScore is neither empty nor "0": abs "-"
        // gives the blue arrow, "+" the red one, and any other abs leaves the layout defaults.
        if (!"".equals(simgleBean.data.diffrentScore) && !"0".equals(simgleBean.data.diffrentScore)) {
            if ("-".equals(simgleBean.data.abs)) {
                mBrainLoadTvBiJiaoNum.setTextColor(UiUtils.getColor(R.color.colorBiJiaoLan));
                mBrainLoadIvBiJiao.setImageDrawable(getResources().getDrawable(R.drawable.jiantou_lanse));
            } else if ("+".equals(simgleBean.data.abs)) {
                mBrainLoadTvBiJiaoNum.setTextColor(UiUtils.getColor(R.color.colorBiJiaoRed));
                mBrainLoadIvBiJiao.setImageDrawable(getResources().getDrawable(R.drawable.jiantou_hongse));
            }
        }

        // 评测有4个分数或3个分数
        if (simgleBean.data.singleList.size() == 4) {
            mTvOne.setText(simgleBean.data.singleList.get(0).section);//各项分类的范围
            mTvTwo.setText(simgleBean.data.singleList.get(1).section);
            mTvThree.setText(simgleBean.data.singleList.get(2).section);
            mTvFour.setText(simgleBean.data.singleList.get(3).section);

            mTvOne.setTextSize(10);
            mTvTwo.setTextSize(10);
            mTvThree.setTextSize(10);
            mTvFour.setTextSize(10);

            if (simgleBean.data.score != null) {
                Integer.parseInt(simgleBean.data.score);
            }

            // rankNum picks one band: its line is shown and its image gets the dingwei marker,
            // while the other lines and images are hidden; a rank outside "1" to "4" leaves every
            // marker as laid out.
            if ("1".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.VISIBLE);
                mIvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));

                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);

                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);

                mLineRed.setVisibility(View.GONE);
                mIvRed.setVisibility(View.GONE);
            } else if ("2".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);

                mLineBlue.setVisibility(View.VISIBLE);
                mIvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));

                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);

                mLineRed.setVisibility(View.GONE);
                mIvRed.setVisibility(View.GONE);
            } else if ("3".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);

                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);

                mLineYellow.setVisibility(View.VISIBLE);
                mIvYellow.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));

                mLineRed.setVisibility(View.GONE);
                mIvRed.setVisibility(View.GONE);
            } else if ("4".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);

                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);

                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);

                mLineRed.setVisibility(View.VISIBLE);
                mIvRed.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            }
        } else if (simgleBean.data.singleList.size() == 3) {
            mTvOne.setText(simgleBean.data.singleList.get(0).section);//各项分类的范围
            mTvTwo.setText(simgleBean.data.singleList.get(1).section);
            mTvThree.setVisibility(View.GONE);
            mLlTemp.setVisibility(View.GONE);
            mTvFour.setText(simgleBean.data.singleList.get(2).section);

            mTvOne.setTextSize(10);
            mTvTwo.setTextSize(10);
            mTvThree.setTextSize(10);
            mTvFour.setTextSize(10);

            if (simgleBean.data.score != null) {
                Integer.parseInt(simgleBean.data.score);
            }
            if ("1".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.VISIBLE);
                mIvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));

                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);

                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
            } else if ("2".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);

                mLineBlue.setVisibility(View.VISIBLE);
                mIvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));

                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
            } else if ("3".equals(simgleBean.data.rankNum)) {
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);

                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);

                mLineYellow.setVisibility(View.VISIBLE);
                mIvYellow.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            }
        }

        // The evaluation block is shown only after the rank markers are set, so it never appears
        // half filled.
        mLlPingCe.setVisibility(View.VISIBLE);
    }

    /**
     * Uses mTypeCode and mCheckedUId with the given year and no custDataId; called from refresh
     * and again from each picker choice.
     */
    private void loadYearData(final String year2) {
        String detectionType = mTypeCode; //检测类型
        String checkedUId = mCheckedUId; //被查询者
        String year = year2; //年
        String currentTime = MeUtils.getDate().trim();
        // Sorted key order here is checkedUId, currentTime, detectionType, year; the posted params
        // repeat the same four values.
        TreeMap<String, String> paramsTree = new TreeMap<>();
        paramsTree.put("detectionType", detectionType);
        paramsTree.put("checkedUId", checkedUId);
        paramsTree.put("year", year);
        paramsTree.put("currentTime", currentTime);

        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramsTree);
        String s = urlParamsByMap + "SIGN_SALT_PLACEHOLDER";
        String jiaMi = MeUtils.getJiaMi(s);

        OkHttpUtils.post().url(AppConfig.URL + "/api/datasources/findcustdatabyyear.do")
                .addParams("detectionType", detectionType)//检测类型
                .addParams("checkedUId", checkedUId)//被查询者UUID
                .addParams("year", year)//查询年份
                .addParams("currentTime", currentTime)//当前时间参数
                .addParams("sign", jiaMi)//加密后的参数
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure is only logged; the chart keeps whatever it showed before.
                LogUtils.i(TAG, "年份坐标轴数据, 网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "XXX年指标 = " + response);
                LogUtils.i("坐标异常","2017年指标 = " + response);
                // Same substring test as loadData; a body without "2000" leaves the chart
                // unchanged.
                if (response.contains("2000")) {
                    Gson gson = new Gson();
                    XXXYearBean xxxYearBean = gson.fromJson(response, XXXYearBean.class);
                    List<String> timeList = new ArrayList<>();
                    // timeList supplies the labels, one per bar, in reply order.
                    for (int i = 0; i < xxxYearBean.data.timeList.size(); i++) {
                        timeList.add(xxxYearBean.data.timeList.get(i));
                    }
                    LogUtils.i(TAG, "timeList.size() = " + timeList.size());

                    ArrayList<BarEntry> barEntries = new ArrayList<>();
                    // Each bar gets its list index as x and the parsed score as y, so scores
                    // "60","75" become entries (0,60) and (1,75); a score that is not an integer
                    // makes parseInt throw inside the callback.
                    for (int i = 0; i < xxxYearBean.data.scoreList.size(); i++) {
                        barEntries.add(new BarEntry(i, Integer.parseInt(xxxYearBean.data.scoreList.get(i))));
                    }

                    LogUtils.i(TAG, "MeUtils.initBarChart");
                    // Labels and entries are passed together, and they line up by index.
                    MeUtils.initBarChart(mBarChart, timeList, barEntries);
                }
            }
        });
    }

    /**
     * Routes the three clickable views: back closes the screen, the year text opens the picker,
     * and the share icon starts sharing.
     */
    @OnClick({R.id.brain_study_iv_back, R.id.et_select_year, R.id.me_info_iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.et_select_year:
                onYearPicker(view);
                break;
            case R.id.me_info_iv_share:
                // The share title is typeName after a fixed prefix, typeName is also passed on its
                // own, and the image URL comes from the last successful loadData reply.
                MeUtils.showBookShare(BrainStudyLoadActivity.this, "脑力指标—" + getIntent().getStringExtra("typeName"), getIntent().getStringExtra("typeName"), mSharedImgUrl);
                break;

        }
    }

    public void onYearPicker(View view) {
        Locale locale = Locale.getDefault();
        String str = locale.getDisplayLanguage();
        // getDisplayLanguage names the language in the default locale itself, so a Chinese locale
        // yields a name containing "中文" and selects the Chinese title; any other locale gets the
        // English one.
        boolean t1 = str.contains("中文");
        String[] data = null;
        // Before the first successful loadData reply yearList is null, so a tap on the year does
        // nothing.
        if (yearList == null) {
            return;
        }
        // SinglePicker is given an array, so the list is copied in order.
        data = new String[yearList.size()];
        for (int i = 0; i < yearList.size(); i++) {
            data[i] = yearList.get(i);
        }

        SinglePicker<String> picker = new SinglePicker<>(this,
                data);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(t1 ? "请选择" : "Please pick");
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
        // indexOf returns -1 when the shown year is not in the list, and Math.max turns that into
        // 0; with list "a","b" and label "b" the picker opens on index 1.
        picker.setSelectedIndex(Math.max(0, yearList.indexOf(mEtSelectYear.getText().toString())));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                LogUtils.i(TAG, "item====" + item);
                // A pick reloads only the chart for that year and updates the label; the score,
                // options and rank marker stay as refresh left them.
                loadYearData(item);
                mEtSelectYear.setText(item);
            }
        });
        picker.show();
    }
}
