/*
 * Shows a customer's precision-medicine assessment records for one year in an expandable list and
 * lets the user switch the year through a picker. onCreate reads optional extras, then loadData
 * posts a signed query for the current year. On a response containing "2000", the callback parses
 * it, stores the record list and the available years in fields, and initLv rebuilds the list
 * adapter from them. Picking a year in onYearPicker calls loadData again, so the picker's yearList
 * always comes from the latest accepted response, or stays the initial empty list until one
 * arrives.
 */
package sljm.mindcloud.activity.doctor;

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
import sljm.mindcloud.adapter.DoctorMyAdapter;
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

public class DoctorDataCoreActivity extends BaseActivity {
    private static final String TAG = "DoctorDataCoreActivity";
    @BindView(R.id.list_lv)
    AnimatedExpandableListView mLv;
    List<BrainTestDataBean> lists;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.brain_data_core_et_select_year)
    TextView mTvSelectYear;

    private String mCheckedUId;
    private String mCustDataId;
    private DoctorMyAdapter mAdapter;
    private List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList;

    private List<String> yearList = new ArrayList<>(); // 可选年份

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_data_core);
        ButterKnife.bind(this);

        ToastUtil.showShort(this, "建议成人（18周岁以上）开通查看");
        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");// 查看的人, 选填
        mCustDataId = intent.getStringExtra("custDataId");// 选填
        // Missing extras become empty strings so that neither the sign map nor the posted params
        // ever hold null.
        if (mCheckedUId == null){
            mCheckedUId = "";
        }
        if (mCustDataId == null){
            mCustDataId = "";
        }
        mTvHead.setText("精准医疗数据");
        mTvTime.setText("精准医疗测评时间表");
        // The request is asynchronous, so the list fills later, while the year label is set right
        // away.
        loadData(MeUtils.getYear()); // 默认年份加载当前年份数据, 然后是显示在listView上面的
        mTvSelectYear.setText(MeUtils.getYear());// 设置选择框的的年份为当前年份
    }


    /**
     * Posts the query for one year. The sign covers exactly the four values that are posted, so
     * any param added or changed in the request must also be put in the map, or the two will not
     * match.
     */
    private void loadData(String year) {
        String custId = SPUtils.getString(DoctorDataCoreActivity.this, "KEY_CUSTOMER_ID", "");
        String checkedUId = mCheckedUId;
        String currentTime = MeUtils.getDate().trim();

        // 参数按键排序后拼接, 用于生成签名
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", custId);
        treeMap.put("year", year);// 所查询的年份
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("currentTime", currentTime);
        // The joined, key-sorted parameter string gets the salt appended, and the whole string is
        // passed to MeUtils.getJiaMi to produce the sign value.
        String paramsString = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/datasources/allcustdataquery.do")
                .addParams("custId", custId)
                .addParams("year", year)
                .addParams("currentTime", currentTime)
                .addParams("checkedUId", TextUtils.isEmpty(checkedUId) ? "" : checkedUId)
                .addParams("sign", MeUtils.getJiaMi(paramsString))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and the list, mAllBeanList and
                        // yearList keep their previous contents.
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only responses whose text contains "2000" are parsed; any other response
                        // leaves the screen unchanged.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            BrainDataCenterBean bean = gson.fromJson(response, BrainDataCenterBean.class);

                            // The list is rebuilt rather than appended to, so each load shows only
                            // the requested year's records.
                            mAllBeanList = new ArrayList<>();
                            for (int i = 0; i < bean.data.custList.size(); i++) {
                                mAllBeanList.add(bean.data.custList.get(i));
                            }

                            // A null or empty year list becomes one empty string so that the
                            // picker always has an item. Picking that item calls loadData with ""
                            // as the year.
                            if (bean.data.yearList == null) {
                                yearList = new ArrayList<>();
                                yearList.add("");
                            } else {
                                if (bean.data.yearList.size() == 0) {
                                    yearList = new ArrayList<>();
                                    yearList.add("");
                                } else {
                                    yearList = bean.data.yearList;
                                }
                            }
                            initLv();
                        }
                    }
                });

    }

    /**
     * Builds one group per record, with the title from checkedTime and the subtitle from orders,
     * and a single child holding "总结: " followed by careSummary. For example, orders 3 gives
     * "第3次测评数据". lists and mAllBeanList have the same size and order, and both are handed to the
     * adapter.
     */
    private void initLv() {
        lists = new ArrayList<>();
        for (int i = 0; i < mAllBeanList.size(); i++) {
            List<ConclusionBean> conclusionBeanList = new ArrayList<>();
            conclusionBeanList.add(new ConclusionBean("总结: " + mAllBeanList.get(i).careSummary, "", ""));
            lists.add(new BrainTestDataBean(mAllBeanList.get(i).checkedTime, "第" + mAllBeanList.get(i).orders + "次测评数据", conclusionBeanList));
        }

        mAdapter = new DoctorMyAdapter(this, lists, mAllBeanList);
        mLv.setAdapter(mAdapter);
        // Passing null removes the default expand/collapse arrow from each group row.
        mLv.setGroupIndicator(null);
    }

    @OnClick({R.id.me_info_iv_back, R.id.brain_data_core_rl_select_year, R.id.brain_data_core_ib_select_year})
    public void onViewClicked(View view) {
        // The row and the image button open the same year picker.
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
     * Creates a new picker on every click, using whatever yearList holds at that moment. The
     * colour values are ARGB with full alpha.
     */
    public void onYearPicker(View view) {
        // The check uses the display name of the default locale and only selects the title text.
        boolean isZh = Locale.getDefault().getDisplayLanguage().contains("中文");

        SinglePicker<String> picker = new SinglePicker<>(this, yearList);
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
        config.setColor(0xFFEE0000);// 线颜色
        config.setAlpha(140);// 线透明度
        // One eighth, or 0.125, is passed as the line ratio.
        config.setRatio((float) (1.0 / 8.0));// 线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);

        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            // The label takes the picked year at once, while the list changes only when that
            // year's response is accepted.
            @Override
            public void onItemPicked(int index, String item) {
                loadData(item);
                mTvSelectYear.setText(item);
            }
        });
        picker.show();
    }
}
