/*
 * Shows one brain-load test result for a chosen person, plus a bar chart of that person's scores
 * for one year. onCreate reads the test type, person id and record id from the Intent, then
 * loadData posts a signed request. Its success callback fills yearList and the two bean lists and
 * hands the parsed SimgleBean to refresh. refresh draws the score image, category boxes,
 * comparison arrow and rank marker, then calls loadYearData with the year taken from checkTime,
 * which posts a second signed request and feeds the chart. Tapping the year field or button opens
 * a SinglePicker over yearList, and each pick reloads the chart for that year.
 */
package sljm.mindcloud.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
 * 脑负荷
 */
public class DoctorStudyLoadActivity extends BaseActivity {


    private static final String TAG = "DoctorStudyLoadActivity";


    @BindView(R.id.load_iv_img)
    ImageView mLoadIvImg;
    @BindView(R.id.load_tv_value)
    TextView mLoadTvValue;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.brain_load_ll_he_zi)
    LinearLayout mLlHeZi;
    @BindView(R.id.brain_load_ll_ping_ce)
    LinearLayout mLlPingCe;
    @BindView(R.id.brain_load_tv_time)
    TextView mBrainLoadTvTime;
    @BindView(R.id.brain_load_tv_bi_jiao_num)
    TextView mBrainLoadTvBiJiaoNum;
    @BindView(R.id.brain_load_iv_bi_jiao)
    ImageView mBrainLoadIvBiJiao;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    @BindView(R.id.tv_four)
    TextView mTvFour;
    @BindView(R.id.iv_green)
    ImageView mIvGreen;
    @BindView(R.id.iv_blue)
    ImageView mIvBlue;
    @BindView(R.id.iv_yellow)
    ImageView mIvYellow;
    @BindView(R.id.iv_red)
    ImageView mIvRed;
    @BindView(R.id.view_red)
    TextView mViewRed;
    @BindView(R.id.view_blue)
    TextView mViewBlue;
    @BindView(R.id.view_yellow)
    TextView mViewYellow;
    @BindView(R.id.view_green)
    TextView mViewGreen;
    @BindView(R.id.line_red)
    View mLineRed;
    @BindView(R.id.line_blue)
    View mLineBlue;
    @BindView(R.id.line_yellow)
    View mLineYellow;
    @BindView(R.id.line_green)
    View mLineGreen;
    @BindView(R.id.bar_chart)
    BarChart mChart;
    @BindView(R.id.ll_temp)
    LinearLayout mLlTemp;
    @BindView(R.id.et_select_year)
    TextView mEtSelectYear;
    @BindView(R.id.ib_select_year)
    ImageButton ib_select_year;
    @BindView(R.id.brain_load_scroll_view)
    ScrollView mScrollView;

    /**
     * Years offered by the picker, copied from the first response; it stays null until loadData
     * succeeds, which onYearPicker checks before opening.
     */
    public List<String> yearList;  // 年的数据源

    /**
     * Id of the person whose data is viewed; onCreate replaces a missing value with an empty
     * string, so both requests send and sign an empty value instead of null.
     */
    private String mCheckedUId;
    /**
     * Record id sent only with the single-result query in loadData; it is defaulted to an empty
     * string the same way.
     */
    private String mCustDataId;
    /**
     * Test type code from the Intent, used as detectionType for the yearly query; loadData reads
     * the same extra again directly.
     */
    private String mTypeCode;
    /**
     * Image url from the result response, passed to the share dialog; it is null until loadData's
     * first successful response.
     */
    private String mSharedImgUrl;

    private XAxis xAxis;				//X轴
    private YAxis mYAxis;

    /**
     * Parsed score from the response; values up to 100 index imgs directly, larger ones switch to
     * a separate image.
     */
    private int mMainScore;
    /**
     * Gauge images for scores 0 through 100 in order, 101 entries, so imgs[score] is the picture
     * for that score.
     */
    private int[] imgs = new int[]{R.drawable.load_img0, R.drawable.load_img1, R.drawable.load_img2, R.drawable.load_img3,
            R.drawable.load_img4, R.drawable.load_img5, R.drawable.load_img6, R.drawable.load_img7,
            R.drawable.load_img8, R.drawable.load_img9, R.drawable.load_img10, R.drawable.load_img11,
            R.drawable.load_img12, R.drawable.load_img13, R.drawable.load_img14, R.drawable.load_img15,
            R.drawable.load_img16, R.drawable.load_img17, R.drawable.load_img18, R.drawable.load_img19,
            R.drawable.load_img20, R.drawable.load_img21, R.drawable.load_img22, R.drawable.load_img23,
            R.drawable.load_img24, R.drawable.load_img25, R.drawable.load_img26, R.drawable.load_img27,
            R.drawable.load_img28, R.drawable.load_img29, R.drawable.load_img30, R.drawable.load_img31,
            R.drawable.load_img32, R.drawable.load_img33, R.drawable.load_img34, R.drawable.load_img35,
            R.drawable.load_img36, R.drawable.load_img37, R.drawable.load_img38, R.drawable.load_img39,
            R.drawable.load_img40, R.drawable.load_img41, R.drawable.load_img42, R.drawable.load_img43,
            R.drawable.load_img44, R.drawable.load_img45, R.drawable.load_img46, R.drawable.load_img47,
            R.drawable.load_img48, R.drawable.load_img49, R.drawable.load_img50, R.drawable.load_img51,
            R.drawable.load_img52, R.drawable.load_img53, R.drawable.load_img54, R.drawable.load_img55,
            R.drawable.load_img56, R.drawable.load_img57, R.drawable.load_img58, R.drawable.load_img59,
            R.drawable.load_img60, R.drawable.load_img61, R.drawable.load_img62, R.drawable.load_img63,
            R.drawable.load_img64, R.drawable.load_img65, R.drawable.load_img66, R.drawable.load_img67,
            R.drawable.load_img68, R.drawable.load_img69, R.drawable.load_img70, R.drawable.load_img71,
            R.drawable.load_img72, R.drawable.load_img73, R.drawable.load_img74, R.drawable.load_img75,
            R.drawable.load_img76, R.drawable.load_img77, R.drawable.load_img78, R.drawable.load_img79,
            R.drawable.load_img80, R.drawable.load_img81, R.drawable.load_img82, R.drawable.load_img83,
            R.drawable.load_img84, R.drawable.load_img85, R.drawable.load_img86, R.drawable.load_img87,
            R.drawable.load_img88, R.drawable.load_img89, R.drawable.load_img90, R.drawable.load_img91,
            R.drawable.load_img92, R.drawable.load_img93, R.drawable.load_img94, R.drawable.load_img95,
            R.drawable.load_img96, R.drawable.load_img97, R.drawable.load_img98, R.drawable.load_img99,
            R.drawable.load_img100};
    /**
     * Category rows appended from each successful result response; the list is never cleared, so
     * it only grows.
     */
    private List<SimgleBean.DataBean.SingleListBean> mSingleListBeen = new ArrayList<>();// 分类数据
    private List<SimgleBean.DataBean.OptionListBean> mOptionListBeen = new ArrayList<>();// 细分数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_study_load_backup);
        // Binding must happen before any view access, and the two ids below must be defaulted
        // before loadData builds its parameters.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mTvHead.setText(intent.getStringExtra("typeName"));
        mTypeCode = intent.getStringExtra("detectionType");
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");

        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }

        loadData();// 加载数据
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Builds the parameter set for the single-result query, signs it, and posts it; the same
        // four values go both into the signature and into the request body.
        String detectionType = getIntent().getStringExtra("detectionType");
        String checkedUId = this.mCheckedUId;// 查看对象的id
        String custDataId = this.mCustDataId;
        String currentTime = MeUtils.getDate().trim();// 当前系统时间
        // 参数
        TreeMap<String, String> map = new TreeMap<>();
        // TreeMap keeps its keys in alphabetical order (checkedUId, currentTime, custDataId,
        // detectionType), so the map reaches getUrlParamsByMap in a fixed key order whatever order
        // the puts happen in.
        map.put("detectionType", detectionType);
        map.put("checkedUId", checkedUId);
        map.put("custDataId", custDataId);
        map.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(map);
        // The signature text is the parameter string with a fixed suffix appended;
        // MeUtils.getJiaMi transforms it before it is sent as the sign field.
        String sign = params + "SIGN_SALT_PLACEHOLDER";// 加密
        LogUtils.i(TAG, "加载数据 params = " + params);

        // The request is asynchronous; the callbacks run later, and the screen shows no result
        // data until onResponse succeeds.
        OkHttpUtils.post().url(AppConfig.URL + "/api/datasources/singlecustdataquery.do")
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or request failure only logs and shows a short toast; nothing on
                // screen changes and no retry is made.
                LogUtils.i(TAG, "请检查网络连接后重试");
                ToastUtil.showShort(DoctorStudyLoadActivity.this, "请检查网络连接后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, " 加载数据 response = " + response);
                // 解析数据
                if (response.contains("2000")) {

                    // Success is decided by whether the raw text contains 2000 anywhere; any other
                    // response is ignored without a message.
                    SimgleBean str2Json = new Gson().fromJson(response, SimgleBean.class);

                    mSharedImgUrl = str2Json.data.imgUrl;

                    // A fresh list replaces any previous one; a null yearList in the data leaves
                    // it empty, which later makes the picker refuse to open.
                    yearList = new ArrayList<>();// 年的数据源
                    if (str2Json.data.yearList != null) {
                        for (int i = 0; i < str2Json.data.yearList.size(); i++) {
                            yearList.add(str2Json.data.yearList.get(i));// 将获取到的数据放到集合中
                        }
                    }
                    if (!yearList.isEmpty()) {
                        // Shows the first year for now; refresh overwrites this text with the year
                        // from checkTime.
                        mEtSelectYear.setText(yearList.get(0));// 显示第一个
                    }

                    // Null lists are skipped; otherwise entries are appended to the field lists
                    // without clearing them first.
                    if (str2Json.data.singleList != null) {
                        for (int i = 0; i < str2Json.data.singleList.size(); i++) {
                            mSingleListBeen.add(str2Json.data.singleList.get(i));
                        }
                    }
                    if (str2Json.data.optionList != null) {
                        for (int i = 0; i < str2Json.data.optionList.size(); i++) {
                            mOptionListBeen.add(str2Json.data.optionList.get(i));
                        }
                    }

                    // 刷新界面
                    refresh(str2Json);

                }

            }
        });

    }



    /**
     * 刷新界面数据
     *
     * @param str2Json
     */
    private void refresh(SimgleBean str2Json) {
        // Adds one inflated item_load_item row to mLlHeZi per optionList entry, showing its title
        // and pre text; rows are appended after any existing children.
        if (str2Json.data.optionList != null) {
            // 给盒子添加数据
            for (int i = 0; i < str2Json.data.optionList.size(); i++) {
                // 这里就需要给上面盒子数据了
                View item_load_view = View.inflate(this, R.layout.item_load_item, null);
                TextView load_item_load_title = item_load_view.findViewById(R.id.item_load_item_tv_title);
                TextView load_item_load_detailed = item_load_view.findViewById(R.id.item_load_item_tv_detailed);
                load_item_load_title.setText(str2Json.data.optionList.get(i).title);
                load_item_load_detailed.setText(str2Json.data.optionList.get(i).pre);

                // The detail text turns red when rankNum equals the number of categories, that is
                // the last rank: rank 4 of 4 or rank 3 of 3. Both checks read singleList, which
                // must be non-null here.
                if (str2Json.data.singleList.size() == 4 && "4".equals(str2Json.data.rankNum)) {
                    load_item_load_detailed.setTextColor(getResources().getColor(R.color.color_red));
                }

                if (str2Json.data.singleList.size() == 3 && "3".equals(str2Json.data.rankNum)) {
                    load_item_load_detailed.setTextColor(getResources().getColor(R.color.color_red));
                }

                mLlHeZi.addView(item_load_view);
            }
        }

        if (str2Json.data.score != null) {
            // Example: score "45" shows imgs[45] and leaves mLoadTvValue unchanged; score "130"
            // shows load_img333 and writes 130 into mLoadTvValue. A null score leaves both
            // untouched.
            mMainScore = Integer.parseInt(str2Json.data.score);// 脑负荷分值
            if (mMainScore > 100) {
                mLoadIvImg.setImageDrawable(getResources().getDrawable(R.drawable.load_img333));
                mLoadTvValue.setText(mMainScore + "");
            } else {
                mLoadIvImg.setImageDrawable(getResources().getDrawable(imgs[mMainScore]));
            }
        }
        mBrainLoadTvTime.setText(str2Json.data.checkTime);

        LogUtils.i("时间字段", "time====" + str2Json.data.checkTime);
        // The first four characters of checkTime are taken as the year, so checkTime must be at
        // least four characters long and start with the year.
        String tempYear = str2Json.data.checkTime.substring(0, 4);
        LogUtils.i("时间字段", "year====" + tempYear);

        // 加载XXX年的指标
        loadYearData(tempYear);
        // Overrides the first-year text set in loadData, so the selector matches the year the
        // chart is loading.
        mEtSelectYear.setText(tempYear);// 默认显示当前的匹配选择的年

        mBrainLoadTvBiJiaoNum.setText(str2Json.data.diffrentScore);

        // An empty or "0" difference keeps the view's default text color and arrow image. Any
        // other value gets blue when abs is "-" and red for every other abs, including null.
        if (!"".equals(str2Json.data.diffrentScore) && !"0".equals(str2Json.data.diffrentScore)) {
            String abs = str2Json.data.abs;// 正负标识
            if ("-".equals(abs)) {
                // 蓝色箭头
                mBrainLoadTvBiJiaoNum.setTextColor(UiUtils.getColor(R.color.colorBiJiaoLan));
                mBrainLoadIvBiJiao.setImageDrawable(getResources().getDrawable(R.drawable.jiantou_lanse));
            } else {
                // 红色箭头
                mBrainLoadTvBiJiaoNum.setTextColor(UiUtils.getColor(R.color.colorBiJiaoRed));
                mBrainLoadIvBiJiao.setImageDrawable(getResources().getDrawable(R.drawable.jiantou_hongse));
            }
        }

        // The legend has four slots. Four categories fill them in order. Three categories hide the
        // third slot and its wrapper and put the last section into the fourth slot, so it stays at
        // the right end. Other sizes leave the legend unchanged.
        if (str2Json.data.singleList.size() == 4) {
            // textView显示数据
            mTvOne.setText(str2Json.data.singleList.get(0).section);
            mTvTwo.setText(str2Json.data.singleList.get(1).section);
            mTvThree.setText(str2Json.data.singleList.get(2).section);
            mTvFour.setText(str2Json.data.singleList.get(3).section);

            // TODO 将 TextSize 的数值可以设置到主题里边的 style 里边
            mTvOne.setTextSize(10);
            mTvTwo.setTextSize(10);
            mTvThree.setTextSize(10);
            mTvFour.setTextSize(10);

            // For each rank only the matching colored line is shown and its icon swapped to the
            // dingwei marker, while the other lines and icons are hidden; rankNum values outside 1
            // to 4 change nothing.
            if ("1".equals(str2Json.data.rankNum)) {
                // 第一阶段,显示第一个图标
                mLineGreen.setVisibility(View.VISIBLE);
                mIvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);
                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
                mLineRed.setVisibility(View.GONE);
                mIvRed.setVisibility(View.GONE);
            } else if ("2".equals(str2Json.data.rankNum)) {
                // 第二阶段,显示第二个图标
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.VISIBLE);
                mIvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
                mLineRed.setVisibility(View.GONE);
                mIvRed.setVisibility(View.GONE);
            } else if ("3".equals(str2Json.data.rankNum)) {
                // 第三阶段,显示第三个图标
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);
                mLineYellow.setVisibility(View.VISIBLE);
                mIvYellow.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mLineRed.setVisibility(View.GONE);
                mIvRed.setVisibility(View.GONE);
            } else if ("4".equals(str2Json.data.rankNum)) {
                // 第四阶段,显示第四个图标
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);
                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
                mLineRed.setVisibility(View.VISIBLE);
                mIvRed.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            }
        } else if (str2Json.data.singleList.size() == 3) {
            // textView显示数据
            mTvOne.setText(str2Json.data.singleList.get(0).section);
            mTvTwo.setText(str2Json.data.singleList.get(1).section);
            mTvThree.setVisibility(View.GONE);
            mLlTemp.setVisibility(View.GONE);
            mTvFour.setText(str2Json.data.singleList.get(2).section);

            mTvOne.setTextSize(10);
            mTvTwo.setTextSize(10);
            mTvThree.setTextSize(10);
            mTvFour.setTextSize(10);

            if (str2Json.data.score != null) {
                Integer.parseInt(str2Json.data.score);
            }
            // Three-category ranks map onto green, blue and yellow; the red line and icon are left
            // as they are in this layout.
            if ("1".equals(str2Json.data.rankNum)) {
                // 第一阶段,显示第一个图标
                mLineGreen.setVisibility(View.VISIBLE);
                mIvGreen.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);
                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
            } else if ("2".equals(str2Json.data.rankNum)) {
                // 第二阶段,显示第二个图标
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.VISIBLE);
                mIvBlue.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
                mLineYellow.setVisibility(View.GONE);
                mIvYellow.setVisibility(View.GONE);
            } else if ("3".equals(str2Json.data.rankNum)) {
                // 第三阶段,显示第三个图标
                mLineGreen.setVisibility(View.GONE);
                mIvGreen.setVisibility(View.GONE);
                mLineBlue.setVisibility(View.GONE);
                mIvBlue.setVisibility(View.GONE);
                mLineYellow.setVisibility(View.VISIBLE);
                mIvYellow.setImageDrawable(getResources().getDrawable(R.drawable.dingwei));
            }
        }
        // The test section is made visible only here, after all its views have been filled.
        mLlPingCe.setVisibility(View.VISIBLE);
    }

    /**
     * 通过年获取年的指标数据
     */
    private void loadYearData(String year) {

        // Posts the yearly query for the given year with the same signing scheme as loadData,
        // using year in place of custDataId; the TreeMap order here is checkedUId, currentTime,
        // detectionType, year.
        String detectionType = mTypeCode;// 视图类型
        String checkedUId = mCheckedUId;// 查看的UID
        String currentTime = MeUtils.getDate().trim();// 当前系统时间
        // 参数
        TreeMap<String, String> map = new TreeMap<>();
        map.put("detectionType", detectionType);
        map.put("checkedUId", checkedUId);
        map.put("year", year);
        map.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(map);
        String sign = params + "SIGN_SALT_PLACEHOLDER";// 加密
        LogUtils.i(TAG, params);

        OkHttpUtils.post().url(AppConfig.URL + "/api/datasources/findcustdatabyyear.do")
                .addParams("detectionType", detectionType)
                .addParams("checkedUId", checkedUId)
                .addParams("year", year)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "网络连接失败");
                ToastUtil.showShort(DoctorStudyLoadActivity.this, "请检查网络连接后重试");
                // Clearing the chart on failure keeps a previous year's bars from showing under
                // the newly selected year.
                mChart.clear();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "XXX年指标 = " + response);
                // As in loadData, only text containing 2000 is parsed; timeList and scoreList must
                // both be non-null in the parsed data.
                if (response.contains("2000")) {
                    // 解析数据
                    Gson gson = new Gson();
                    List<String> timeList = new ArrayList<>();
                    List<String> scoreList = new ArrayList<>();

                    XXXYearBean xxx2Json = gson.fromJson(response, XXXYearBean.class);
                    for (int i = 0; i < xxx2Json.data.timeList.size(); i++) {
                        timeList.add(xxx2Json.data.timeList.get(i));
                    }

                    // Each non-null score becomes a bar whose x is its list index, so gaps stay in
                    // place: scores ["60", null, "75"] give bars (0, 60) and (2, 75), lining up
                    // with timeList labels 0 and 2.
                    ArrayList<BarEntry> yValues = new ArrayList<>();
                    for (int i = 0; i < xxx2Json.data.scoreList.size(); i++) {
                        scoreList.add(xxx2Json.data.scoreList.get(i));
                        if (xxx2Json.data.scoreList.get(i) != null) {
                            yValues.add(new BarEntry(i, Integer.parseInt(xxx2Json.data.scoreList.get(i))));// 数据集合,通过集合遍历，转成Int类型
                        }
                    }


                    Log.i("选择时间", "********timeList*******" + timeList.size());
                    Log.i("选择时间", "********timeList**********" + (timeList.isEmpty() ? null : timeList.get(0)));
                    Log.i("选择时间", "********yValues*******" + yValues.size());
                    Log.i("选择时间", "********yValues***********" + (yValues.isEmpty() ? null : yValues.get(0)));


                    // MeUtils.initBarChart receives the labels and bars together; the label list
                    // keeps every time entry even where the score was null.
                    MeUtils.initBarChart(mChart, timeList, yValues);// 初始化柱状图

                }
            }
        });

    }

    /**
     * ButterKnife routes the four clicks here; the year field and the year button share one path.
     */
    @OnClick({R.id.me_info_iv_share, R.id.brain_study_iv_back, R.id.et_select_year, R.id.ib_select_year})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Shares the typeName as both title and text, together with the result image url;
            // mSharedImgUrl is still null if the result has not loaded yet.
            case R.id.me_info_iv_share:
                // 分享
                MeUtils.showBookShare(this, "脑力指标—" + getIntent().getStringExtra("typeName"),
                        getIntent().getStringExtra("typeName"), mSharedImgUrl);
                break;
            case R.id.brain_study_iv_back:
                finish();
                break;
            case R.id.et_select_year:// 选择年
            case R.id.ib_select_year:// 选择年
                onYearPicker(v);
                break;
        }
    }

    /**
     * 弹出选择年份
     */
    public void onYearPicker(View view) {
        // The picker title follows the device display language: Chinese text when its name
        // contains 中文, English otherwise.
        boolean isZh = Locale.getDefault().getDisplayLanguage().contains("中文");

        // No picker opens before the first successful result, or when the server sent no years.
        if (yearList == null || yearList.isEmpty()) {
            return;
        }
        // SinglePicker takes an array, so yearList is copied into it in the same order.
        final String[] years = new String[yearList.size()];// 定义了数组的大小
        for (int i = 0; i < yearList.size(); i++) {
            years[i] = yearList.get(i);// 将获取到的数据放入到 数组中去 初始化数据源
        }
        Log.i("选择时间", "**********size*******" + yearList.size());
        Log.i("选择时间", "**********00*********" + yearList.get(0));
        Log.i("选择时间", "**********11*********" + (yearList.size() > 1 ? yearList.get(1) : null));

        SinglePicker<String> picker = new SinglePicker<>(this, years);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isZh ? "请选择" : "Please pick");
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
        // Preselects the year currently shown. indexOf returns -1 for a year not in yearList, and
        // Math.max turns that into 0, so a checkTime year missing from the list selects the first
        // entry.
        picker.setSelectedIndex(Math.max(0, yearList.indexOf(mEtSelectYear.getText().toString())));
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int position, String item) {
                // The chart request goes out first and completes later, while the field text
                // changes at once, so the shown year can be ahead of the chart until the response
                // arrives.
                loadYearData(item);
                mEtSelectYear.setText(item);
            }
        });
        picker.show();
    }


}
