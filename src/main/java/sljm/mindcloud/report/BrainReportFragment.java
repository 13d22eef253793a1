/*
 * Shows the brain-report screen: a header with the current member's avatar, name and phone, a year
 * label, and a vertical list of reports, or an empty panel when the server returns none.
 * onCreateView binds the views, builds the list adapter and requests the account profile. Becoming
 * visible requests the member list and the reports, and each onStart after the first reloads
 * reports for the member id stored under KEY_CUID. That id passes through SPUtils: loadMembers and
 * the member-picker result write it, and onStart and the year picker read it before calling
 * getReports. Every request signs its parameters the same way, and because responses arrive
 * asynchronously, report responses are filtered by a sequence number.
 */
package sljm.mindcloud.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONObject;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.AddHomeMemberActivity;
import sljm.mindcloud.bean.BrainReportListBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.UserCenterBean;
import sljm.mindcloud.index.select_course.SelectMemberActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

/**
 * 脑力报告
 */
public class BrainReportFragment extends Fragment {

    private String TAG = "BrainReportFragment";
    @BindView(R.id.brain_report_iv_img)
    ImageView mIvImg;
    @BindView(R.id.brain_report_tv_name)
    TextView mTvName;
    @BindView(R.id.brain_report_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.brain_report_tv_year)
    TextView mTvYear;
    Unbinder unbinder;
    @BindView(R.id.brain_report_iv_sex)
    ImageView mIvSex;

    @BindView(R.id.nsv_box)
    NestedScrollView mNsvBox;
    @BindView(R.id.ll_empty_box)
    LinearLayout mLlEmptyBox;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mHeadBarRlBox;
    @BindView(R.id.item_head_bar_iv_back)
    ImageView mIvBack;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    /**
     * Year labels from the last applied report response; the year picker opens only while this
     * list is non-empty.
     */
    private List<String> mYears = new ArrayList<>();
    @BindView(R.id.brain_report_rv)
    RecyclerView mRv;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place and never replaced,
     * so the adapter always sees the same instance.
     */
    private List<BrainReportListBean.DataBean.PresentListBean> mBrainReports;
    private BrainReportAdapter mAdapter;
    /**
     * Makes onStart skip its reload once: true at creation and whenever the fragment becomes
     * invisible, false after each onStart.
     */
    boolean isOneOpen = true;
    /**
     * Incremented for every report request; only the response of the latest request is applied.
     */
    private int mReportSeq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initRv because both use bound fields, and
        // initRv must run before any report response because the callback uses mBrainReports and
        // mAdapter.
        View view = inflater.inflate(R.layout.fragment_brain_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initRv();
        loadUserData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // On becoming visible, the member list is reloaded and reports are requested with an
            // empty year and an empty member id.
            loadMembers();
            getReports("", "");
        } else {
            // Resetting here makes the next onStart skip its reload, because the visible branch
            // above already requests reports.
            isOneOpen = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: the first onStart sees true and only sets false; returning from another
        // activity later calls onStart with false, so reports reload for the stored KEY_CUID.
        if (!isOneOpen) {
            getReports("", SPUtils.getString(SimpleUtils.getContext(), "KEY_CUID", ""));
        }
        isOneOpen = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initView() {
        mHeadBarRlBox.setBackgroundColor(Color.parseColor("#03a9f4"));
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText("脑力报告");
    }

    /**
     * 获取某人的某年的报告
     */
    private void getReports(String year, String cuid) {
        String custId = SPUtils.getString(SimpleUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // Captured by the callback so it can tell whether a newer request has started since this
        // one.
        final int requestSeq = ++mReportSeq;


        // TreeMap keeps the keys sorted (currentTime, cuid, custId, year), so the signed string
        // always has the same key order; the server-side sign check depends on that order.
        Map<String, String> params = new TreeMap<>();
        params.put("currentTime", currentTime);
        params.put("cuid", cuid);
        params.put("custId", custId);
        params.put("year", year);
        // The salted string is passed to MeUtils.getJiaMi, and that result is sent as the sign
        // parameter.
        String signParams = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signParams));


        OkHttpUtils.post()
                .url(AppUrl.getReports)
                .addParams("currentTime", currentTime)
                .addParams("cuid", cuid)
                .addParams("custId", custId)
                .addParams("year", year)
                .addParams("sign", MeUtils.getJiaMi(signParams))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "获取报告 = " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Example: requests 3 and 4 are in flight; if response 3 arrives after request 4
                // was issued, mReportSeq is 4 and response 3 is dropped.
                if (requestSeq != mReportSeq) return;
                if (!TextUtils.isEmpty(response)) {
                    LogUtils.i(TAG, "获取报告 = " + response);

                    try {
                        BrainReportListBean bean = GsonUtils.parseJson(response, BrainReportListBean.class);
                        // The old rows are cleared before the new data is read, so if parsing
                        // fails below, the list is left empty.
                        mBrainReports.clear();
                        mAdapter.notifyDataSetChanged();
                        mYears.clear();
                        mYears.addAll(bean.data.years);
                        // The label uses the year the server reports, so a request with an empty
                        // year still shows which year was returned.
                        mTvYear.setText(bean.data.currentYear + "年度报告");

                        mBrainReports.addAll(bean.data.presentList);
                        mAdapter.notifyDataSetChanged();

                        mNsvBox.setVisibility(View.VISIBLE);
                        mLlEmptyBox.setVisibility(View.GONE);

                    } catch (Exception e) {
                        // 返回的是合法 JSON 但没有报告数据时显示空页面
                        try {
                            // This parse only checks that the text is JSON; if it is not, the
                            // views stay as they were.
                            JSONObject jb = new JSONObject(response);
                            mNsvBox.setVisibility(View.GONE);
                            mLlEmptyBox.setVisibility(View.VISIBLE);
                        } catch (Exception e1) {
                        }
                    }
                }

            }
        });
    }

    private void initRv() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);

        mBrainReports = new ArrayList<>();
        // The adapter keeps the mBrainReports reference, so every later change to that list is
        // followed by notifyDataSetChanged.
        mAdapter = new BrainReportAdapter(getActivity(), mBrainReports);
        mRv.setAdapter(mAdapter);

    }


    /**
     * All three ids route here through the binding's click listeners; the switch picks the action
     * by view id.
     */
    @OnClick({R.id.brain_report_btn_add_member, R.id.brain_report_ll_change_user,R.id.brain_report_tv_select_year})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_report_btn_add_member:
                startActivity(new Intent(getActivity(), AddHomeMemberActivity.class));
                break;
            case R.id.brain_report_ll_change_user:
                // Request code 10 is the one onActivityResult checks for the picked member.
                startActivityForResult(new Intent(getContext(), SelectMemberActivity.class), 10);
                // This value is read right after the picker starts, before it returns a result,
                // and is only logged.
                String cuid = SPUtils.getString(getContext(), "KEY_CHECKED_UID", "");
                LogUtils.i(TAG, "检测人id = " + cuid);
                break;
            case R.id.brain_report_tv_select_year:
                if(mYears!=null&&mYears.size()>0) {
                    showYearPicker();
                }

                break;
        }
    }

    public void showYearPicker() {
        // The title text depends on whether the display language name contains "中文".
        // The picker always gets the year list.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        // The picker gets a snapshot array, so later changes to mYears do not affect an open
        // picker.
        String[] data1 = mYears.toArray(new String[0]);

        SinglePicker<String> picker1 = new SinglePicker<>(getActivity(), data1);
        picker1.setTopBackgroundColor(0xFFEEEEEE);
        picker1.setTopHeight(50);
        picker1.setTopLineColor(0xFF33B5E5);
        picker1.setTopLineHeight(1);
        picker1.setTitleText(isChinese ? "请选择" : "Please pick");
        picker1.setTitleTextColor(0xFF999999);
        picker1.setTitleTextSize(12);
        picker1.setCancelTextColor(0xFF33B5E5);
        picker1.setCancelTextSize(13);
        picker1.setSubmitTextColor(0xFF33B5E5);
        picker1.setSubmitTextSize(13);
        picker1.setSelectedTextColor(0xFFEE0000);
        picker1.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker1.setLineConfig(config);
        picker1.setItemWidth(200);
        picker1.setBackgroundColor(0xFFE1E1E1);
        picker1.setSelectedIndex(7);
        picker1.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The label is set at once, and the list is cleared so old rows are not shown
                // while the request for the chosen year runs.
                mTvYear.setText(item+"年度报告");
                String cuid = SPUtils.getString(SimpleUtils.getContext(), "KEY_CUID", "");
                mBrainReports.clear();
                mAdapter.notifyDataSetChanged();
                getReports(item, cuid);
            }
        });

        picker1.show();
    }

    /**
     * 获取家庭成员的列表
     */
    private void loadMembers() {
        final String custId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        // Without a stored customer id, no member request is made.
        if (TextUtils.isEmpty(custId)) return;
        // 获取时间戳
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("currentTime", currentTime);

        String signParams = HttpUtils.getUrlParamsByMap(map) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signParams))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "网络连接错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG,  response);
                // Success is detected by the substring "2000" anywhere in the response text.
                if (response.contains("2000")) {
                    HomeMemberBean bean = GsonUtils.parseJson(response, HomeMemberBean.class);

                    if(bean.data.size()!=0) {
                        // The first member becomes the current one; its id is saved before the
                        // view check, so it is kept even after the views are released.
                        SPUtils.saveString(UiUtils.getContext(), "KEY_CUID", bean.data.get(0).cuid);
                        // The view fields are null after onDestroyView calls unbind, so a late
                        // response stops here.
                        if (mIvImg == null) return;
                        // Sex "1" selects the uer_nv drawable, "0" selects uer_nan, and any other
                        // value, including null, selects user_icon.
                        if ("1".equals(bean.data.get(0).sex)) {
                            mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                        } else if ("0".equals(bean.data.get(0).sex)) {
                            mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                        } else {
                            mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.user_icon));
                        }

                        // loadUserData also sets mTvName from the account nickname, so whichever
                        // response arrives last decides the name shown.
                        mTvName.setText(bean.data.get(0).name);
                    }

                }
            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserData() {
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        Map<String, String> params = new TreeMap<>();
        params.put("currentTime", currentTime);
        params.put("custId", custId);
        String signParams = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signParams));
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcustomerinfo.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signParams))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载个人中心的数据, 请检查网络连接" );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                LogUtils.i(TAG, "加载个人中心的数据 = " + response);
                                if (response.contains("2000")) {

                                    UserCenterBean ub = GsonUtils.parseJson(response, UserCenterBean.class);
                                    // Kept in the shared static AppConfig.userCenterBean for use
                                    // outside this fragment.
                                    AppConfig.userCenterBean = ub;
                                    mTvName.setText(ub.data.nickname);
                                    mTvPhone.setText(ub.data.phone);

                                }
                            } catch (Exception e) {

                            }
                        }

                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10 matches the request code used when starting SelectMemberActivity.
        if (requestCode == 10) {
            // data is null when the picker closes without returning a member, and then nothing
            // changes.
            if (data != null) {
                HomeMemberBean.DataBean bean = (HomeMemberBean.DataBean) data.getSerializableExtra("bean");
                // Saved so that onStart and the year picker later request reports for this member.
                SPUtils.saveString(SimpleUtils.getContext(), "KEY_CUID",bean.cuid);

                mTvName.setText(bean.name);
                mTvPhone.setText(bean.ckPhone);
                if ("1".equals(bean.sex)) {
                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                } else if ("0".equals(bean.sex)) {
                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                } else {
                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.user_icon));
                }

                mBrainReports.clear();
                mAdapter.notifyDataSetChanged();
                // An empty year lets the server choose the year, which the response's currentYear
                // then shows in the label.
                getReports("", bean.cuid);
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null and removes the click listeners.
        unbinder.unbind();
    }


}
