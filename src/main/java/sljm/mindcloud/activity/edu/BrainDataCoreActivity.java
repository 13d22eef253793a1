/*
 * Shows one user's brain-test records for a chosen year as an expandable list and lets the user
 * switch year. onCreate binds the views, shows the current year and calls loadData with it.
 * loadData posts a signed query carrying the stored customer id, the optional checkedUId extra and
 * the year. A reply containing "2000" rebuilds mAllBeanList and yearList, and initLv then turns
 * each record into a group with one ConclusionBean child. The year picker reads yearList, so it
 * offers the years returned by the last successful load, and picking one calls loadData again and
 * updates the label.
 */
package sljm.mindcloud.activity.edu;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import sljm.mindcloud.adapter.MyAdapter;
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

public class BrainDataCoreActivity extends BaseActivity {

    private static final String TAG = "BrainDataCoreActivity";
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.list_lv)
    AnimatedExpandableListView mLv;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.brain_data_core_et_select_year)
    TextView mTvSelectYear;
    private MyAdapter mAdapter;
    /**
     * lists and mAllBeanList run in parallel: entry i of each comes from the same record, and both
     * are handed to the adapter.
     */
    List<BrainTestDataBean> lists;
    private List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList;
    private List<String> yearList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_data_core);
        ButterKnife.bind(this);

        // Starts with one empty entry so the picker has an item to show if it is opened before the
        // first reply.
        yearList.add("");
        mTvHead.setText(getIntent().getStringExtra("head"));
        mTvTime.setText("脑力数据测评时间表");
        mTvSelectYear.setText(MeUtils.getYear());
        //获取脑力中心数据
        loadData(MeUtils.getYear());

    }

    private void loadData(String year) {

        // An empty string is used when no customer id is stored.
        final String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // A missing checkedUId extra becomes "", so both the signed string and the sent field
        // carry an empty value, not null.
        String checkedUid = getIntent().getStringExtra("checkedUId") == null ? "" : getIntent().getStringExtra("checkedUId");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("custId", custId);
        params.put("checkedUId", checkedUid);
        params.put("year", year);
        params.put("currentTime", currentTime);
        // All four fields, including an empty checkedUId, go into the signed string in the
        // TreeMap's key order, followed by the constant suffix.
        String paramsStr = HttpUtils.getUrlParamsByMap(params) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/datasources/allcustdataquery.do")
                .addParams("custId", custId)
                .addParams("year", year)
                .addParams("currentTime", currentTime)
                .addParams("checkedUId", TextUtils.isEmpty(checkedUid) ? "" : checkedUid)
                .addParams("sign", MeUtils.getJiaMi(paramsStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {

                            BrainDataCenterBean mBean = new Gson().fromJson(response, BrainDataCenterBean.class);
                            // A new list is built for each reply, so switching year replaces the
                            // records rather than appending to them.
                            mAllBeanList = new ArrayList<>();
                            for (int i = 0; i < mBean.data.custList.size(); i++) {
                                mAllBeanList.add(mBean.data.custList.get(i));
                            }
                            // A null yearList and an empty one both fall back to a single empty
                            // entry, so the picker is never left with no items.
                            if (mBean.data.yearList == null) {
                                yearList = new ArrayList<>();
                                yearList.add("");
                            } else {
                                if (mBean.data.yearList.size() == 0) {
                                    yearList = new ArrayList<>();
                                    yearList.add("");
                                } else {
                                    // yearList now refers to the bean's own list object.
                                    yearList = mBean.data.yearList;
                                }
                            }

                            initLv();
                        }
                    }
                });
    }

    private void initLv() {
        // Any exception while building rows is logged here rather than escaping to the network
        // callback.
        try {
            //设置数据
            lists = new ArrayList<>();
            for (int i = 0; i < mAllBeanList.size(); i++) {
                List<ConclusionBean> conclusionlist = new ArrayList<>();
                // Each record yields exactly one child, holding its summary, teaching guidance and
                // family opinion, each with a label in front.
                ConclusionBean bean = new ConclusionBean("总结: " + mAllBeanList.get(i).summary, "教学指导意见: " + mAllBeanList.get(i).teachingGuidance, "家长教育指导意见: " + mAllBeanList.get(i).familyOpinion);
                conclusionlist.add(bean);
                // The group title is built from orders; for example, orders 3 gives "第3次测评数据", and
                // checkedTime is passed as the first field.
                BrainTestDataBean databean = new BrainTestDataBean(mAllBeanList.get(i).checkedTime, "第" + mAllBeanList.get(i).orders + "次测评数据", conclusionlist);
                lists.add(databean);
            }
            //传递给adapter
            mAdapter = new MyAdapter(this, lists, mAllBeanList);
            mLv.setAdapter(mAdapter);
            //去掉分组指示图标
            mLv.setGroupIndicator(null);
        } catch (Exception e) {
            Log.e(TAG, "initLv failed", e);
        }
    }

    @OnClick({R.id.me_info_iv_back, R.id.brain_data_core_rl_select_year, R.id.brain_data_core_ib_select_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_info_iv_back:
                finish();
                break;
            case R.id.brain_data_core_rl_select_year:
            // The row and the image button share one handler, so either one opens the picker.
            case R.id.brain_data_core_ib_select_year:
                onYearPicker(view);
                break;
        }
    }

    public void onYearPicker(View view) {
        // The picker title is chosen by whether the default locale's display-language name
        // contains "中文".
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        SinglePicker<String> picker = new SinglePicker<>(this, yearList);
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
        // The initial selection is fixed at index 7, not tied to the year shown in mTvSelectYear.
        picker.setSelectedIndex(7);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Reloads for the picked year; the label changes at once, before the reply
                // arrives, and stays even if the request fails.
                BrainDataCoreActivity.this.loadData(item);
                mTvSelectYear.setText(item);
            }
        });
        picker.show();
    }

}
