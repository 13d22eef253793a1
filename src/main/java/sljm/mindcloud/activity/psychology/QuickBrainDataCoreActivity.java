/*
 * Shows a user's psychology assessment records for one year in an expandable list, with a year
 * picker that reloads them. onCreate reads the checked-user and customer-data ids from the intent,
 * and loadData posts a signed request for the current year. The response callback fills
 * mAllBeanList and yearList, then calls initLv, which builds the group rows and attaches
 * QuickMyAdapter. Picking a year in onYearPicker runs loadData again and updates the year label.
 * The picker reads yearList, so it offers server years only after a successful load.
 */
package sljm.mindcloud.activity.psychology;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import sljm.mindcloud.adapter.QuickMyAdapter;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainDataCenterBean;
import sljm.mindcloud.bean.BrainTestDataBean;
import sljm.mindcloud.bean.ConclusionBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.AnimatedExpandableListView;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

public class QuickBrainDataCoreActivity extends BaseActivity {

    private static final String TAG = "QuickBrainDataCoreActivity";

    @BindView(R.id.list_lv)
    AnimatedExpandableListView mLv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.brain_data_core_et_select_year)
    TextView mTvSelectYear;

    /**
     * Year options for the picker, replaced on each successful response. When the server sends no
     * years, it holds a single empty string so the picker is never given an empty list.
     */
    private List<String> yearList = new ArrayList<>();

    private String mCheckedUId;
    private String mCustDataId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_data_core);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");
        // Missing extras become empty strings, so the request parameters built from them are never
        // null.
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        if (mCustDataId == null) {
            mCustDataId = "";
        }
        // The first load uses the current year from MeUtils.getYear, the same value the label
        // shows below.
        String year = MeUtils.getYear();
        loadData(year);

        mTvTime.setText("心理健康体检测评时间表");
        mTvSelectYear.setText(MeUtils.getYear());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void loadData(String year) {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        String checkedId = mCheckedUId == null ? "" : mCheckedUId;
        String currentDate = MeUtils.getDate();
        String currentTime = currentDate.trim();

        // A TreeMap orders the parameters by key (checkedUId, currentTime, custId, year). This
        // keeps the string built for the signature in a fixed order, whatever order the keys are
        // inserted in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("custId", custId);
        params.put("year", year);
        params.put("checkedUId", checkedId);
        params.put("currentTime", currentTime);
        // A fixed suffix is appended to the joined parameter string. The result goes through
        // MeUtils.getJiaMi and is sent as the sign parameter alongside the same four values.
        String sign = HttpUtils.getUrlParamsByMap(params) + "123321";


        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/datasources/allcustdataquery.do")
                .addParams("custId", custId)
                .addParams("year", year)
                .addParams("currentTime", currentTime)
                .addParams("checkedUId", TextUtils.isEmpty(checkedId) ? "" : checkedId)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast is shown, and the list already on
                        // screen stays as it is.
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a response whose text contains "2000" is parsed. Any other response
                        // leaves the records, the year options and the list unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BrainDataCenterBean brainDataCenterBean = gson.fromJson(response, BrainDataCenterBean.class);
                            // The record list is rebuilt from scratch on each load, so switching
                            // years replaces the records instead of adding to them.
                            mAllBeanList = new ArrayList<>();
                            for (int i = 0; i < brainDataCenterBean.data.custList.size(); i++) {
                                BrainDataCenterBean.DataBean.CustListBean custListBean = brainDataCenterBean.data.custList.get(i);
                                mAllBeanList.add(custListBean);
                            }
                            if (brainDataCenterBean.data.yearList == null) {
                                yearList = new ArrayList<>();
                                yearList.add("");
                            } else {
                                if (brainDataCenterBean.data.yearList.size() == 0) {
                                    yearList = new ArrayList<>();
                                    yearList.add("");
                                } else {
                                    yearList = brainDataCenterBean.data.yearList;
                                }
                            }

                            // Runs after every successful response and creates a new adapter over
                            // the fresh records.
                            initLv();
                        }
                    }
                });
    }

    /**
     * Group rows for the adapter, one per record, recreated by initLv.
     */
    List<BrainTestDataBean> lists;
    private QuickMyAdapter mAdapter;
    /**
     * Records from the latest successful response. The callback sets this before initLv reads it.
     */
    private List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList;

    /**
     * Turns each record into one group row dated by checkedTime and titled with its order number;
     * orders 3 gives "第3次测评数据". Each row has a single child holding the summary prefixed with "总结:
     * ". The adapter also receives the raw records.
     */
    private void initLv() {
        lists = new ArrayList<>();

        for (int i = 0; i < mAllBeanList.size(); i++) {
            List<ConclusionBean> mListItem = new ArrayList<>();
            mListItem.add(new ConclusionBean("总结: " + mAllBeanList.get(i).psySummary, "", ""));
            lists.add(new BrainTestDataBean(mAllBeanList.get(i).checkedTime, "第" + mAllBeanList.get(i).orders + "次测评数据", mListItem));
        }

        // 设置一个适配器
        mAdapter = new QuickMyAdapter(this, lists, mAllBeanList);
        mLv.setAdapter(mAdapter);
        // Passing null removes the default expand/collapse indicator from the group rows.
        mLv.setGroupIndicator(null);

    }


    @OnClick({R.id.me_info_iv_back, R.id.brain_data_core_rl_select_year, R.id.brain_data_core_ib_select_year})
    public void onViewClicked(View view) {
        // Back finishes the activity, and both year controls share one branch, so tapping either
        // opens the same picker.
        switch (view.getId()) {
            case R.id.me_info_iv_back:
                finish();
                break;
            case R.id.brain_data_core_rl_select_year:
            case R.id.brain_data_core_ib_select_year:
                onYearPicker(view);
                break;
        }
    }

    /**
     * Builds a styled single-choice picker over yearList. isZh picks a Chinese or English title
     * from the display language of the default locale.
     */
    public void onYearPicker(View view) {
        boolean isZh = Locale.getDefault().getDisplayLanguage().contains("中文");

        SinglePicker<String> picker = new SinglePicker<>(this, yearList);
        picker.setTopBackgroundColor(0XFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0XFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(isZh ? "请选择" : "Please pick");
        picker.setTitleTextColor(0XFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0XFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0XFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0XFFEE0000);
        picker.setUnSelectedTextColor(0XFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String year) {
                // Starts the reload before updating the label. The list changes only when the
                // response arrives, and it keeps the old year's records if the request fails.
                loadData(year);
                mTvSelectYear.setText(year);
            }
        });
        picker.show();
    }


}
