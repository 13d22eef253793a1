/*
 * Shows brain big-data results for one family member of the signed-in customer. On the first
 * onStart after the view is built, it requests the customer profile, which is kept in
 * AppConfig.userCenterBean, and the member list. The first member becomes the current one: its
 * cuid is saved under KEY_CUID, and its data is fetched into two lists that the RecyclerView
 * adapter is built with. Picking another member in SelectMemberActivity comes back through
 * onActivityResult, which saves that member and fetches again. Each request puts its parameters in
 * a TreeMap, appends a fixed suffix and sends the result of MeUtils.getJiaMi as sign.
 */
package sljm.mindcloud.brain_big_data;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONObject;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.AddHomeMemberActivity;
import sljm.mindcloud.bean.BrainBigDataBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.UserCenterBean;
import sljm.mindcloud.brain_big_data.adapter.BrainBigDataAdapter;
import sljm.mindcloud.index.select_course.SelectMemberActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.ProgressText;

public class BrainBigDataFragment extends Fragment {
    @BindView(R.id.item_head_bar_iv_back)
    ImageView mIvBack;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.brain_big_data_rv)
    RecyclerView mRv;
    @BindView(R.id.brain_big_data_pt)
    ProgressText mPt;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.big_data_ll_top2)
    LinearLayout mBigDataLlTop2;
    @BindView(R.id.big_data_ll_empty_box)
    LinearLayout mBigDataLlEmptyBox;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mItemHeadBarRl;
    @BindView(R.id.ll_empty_box)
    LinearLayout mLlEmpty;
    @BindView(R.id.nsv_data)
    NestedScrollView mNsvData;
    /**
     * Rows for the adapter. Each response clears and refills this list in place and never
     * reassigns it, then notifies the adapter.
     */
    private List<BrainBigDataBean.DataBean.DListBean> mBigDatas;
    /**
     * Year labels for the adapter, refilled in place on each response just like mBigDatas.
     */
    private List<String> mYearList;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    private String TAG = "BrainBigDataFragment";
    private BrainBigDataAdapter mAdapter;

    /**
     * True only until the first onStart after the view is created. Later starts, such as
     * returning from AddHomeMemberActivity, do not reload anything.
     */
    private boolean isFirstOpen = true;

    /**
     * ButterKnife.bind must run before initView and initRv because both use bound views. Resetting
     * isFirstOpen means a rebuilt view loads its data again on the next onStart.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_brain_big_data, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView();
        initRv();
        isFirstOpen = true;
        return contentView;
    }

    private void initView() {
        mItemHeadBarRl.setBackgroundColor(Color.TRANSPARENT);
        mTvTitle.setText("脑力大数据");
        mIvBack.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * The two requests are asynchronous and independent. The member request is the one that
     * triggers the big-data request, once its response picks a member.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (isFirstOpen) {
            // 获取主界面需要的相关数据
            loadUserData();

            // 获取家庭成员数据.
            loadMembers();

        }
        isFirstOpen = false;
    }

    /**
     * The lists are created here, before any request starts, so the callbacks can always clear and
     * fill them.
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);

        mBigDatas = new ArrayList<>();
        mYearList = new ArrayList<>();
        mAdapter = new BrainBigDataAdapter(getActivity(), mBigDatas, mYearList);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 获取脑力大数据界面
     *
     * @param cuid 家庭成员id
     */
    private void getBrinBigData(String cuid) {
        // The same trimmed timestamp goes both into the signed string and into the currentTime
        // parameter, so the two values match.
        String mCurrentTime = MeUtils.getDate().trim();

        // TreeMap orders its keys whatever the put order. For example, cuid iterates before
        // currentTime because 'i' sorts before 'r'.
        TreeMap<String, String> parMap = new TreeMap<>();
        parMap.put("currentTime", mCurrentTime);
        parMap.put("cuid", cuid);
        String mSign = HttpUtils.getUrlParamsByMap(parMap) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(mSign));

        OkHttpUtils.post()
                .url(AppUrl.getBrainBigData)
                .addParams("currentTime", mCurrentTime)
                .addParams("cuid", cuid)
                .addParams("sign", MeUtils.getJiaMi(mSign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载脑力大数据 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body returns early and leaves the current views as they are.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        LogUtils.i(TAG, "加载脑力大数据 = " + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            // optString yields an empty string when Testing is absent. Only an
                            // explicit "0" shows the empty box; any other value goes on to the
                            // full parse.
                            String testing = dataJsonObject.optString("Testing");
                            if ("0".equals(testing)) {
                                // 没有测试数据
                                mRv.setVisibility(View.GONE);
                                mBigDataLlTop2.setVisibility(View.GONE);
                                mBigDataLlEmptyBox.setVisibility(View.VISIBLE);
                                return;
                            }

                            // 有测试数据
                            BrainBigDataBean brainBigDataBean = GsonUtils.parseJson(response, BrainBigDataBean.class);

                            mBigDatas.clear();
                            mBigDatas.addAll(brainBigDataBean.data.dList);

                            mYearList.clear();
                            mYearList.addAll(brainBigDataBean.data.year);
                            mAdapter.notifyDataSetChanged();

                            // brainstudy is a string in the bean and is parsed to an int for the
                            // progress widget. If parsing throws, the catch below ends the
                            // callback before the visibility switch runs.
                            mPt.setProgress(Integer.parseInt(brainBigDataBean.data.brainstudy));

                            // A nonzero Testing value with an empty dList still ends on the empty
                            // box.
                            if (mBigDatas.size() == 0) {
                                // 展示空界面
                                mRv.setVisibility(View.GONE);
                                mBigDataLlTop2.setVisibility(View.GONE);
                                mBigDataLlEmptyBox.setVisibility(View.VISIBLE);
                            } else {
                                mRv.setVisibility(View.VISIBLE);
                                mBigDataLlTop2.setVisibility(View.VISIBLE);
                                mBigDataLlEmptyBox.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * One handler serves three views and switches on the clicked view's id. A tap on the title
     * does nothing.
     */
    @OnClick({R.id.item_head_bar_tv_title, R.id.t_change_user, R.id.brain_report_btn_add_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_tv_title:
                break;
            case R.id.brain_report_btn_add_member:
                // 添加成员.


                startActivity(new Intent(getActivity(), AddHomeMemberActivity.class));
                break;
            case R.id.t_change_user:

                // 切换用户.
                Intent intent = new Intent(getContext(), SelectMemberActivity.class);
                // Request code 10 is the value onActivityResult checks to recognise the member
                // picker's result.
                startActivityForResult(intent, 10);

                String mCheckedCUID = SPUtils.getString(getContext(), "KEY_CHECKED_UID", "");
                LogUtils.i(TAG, "检测人id = " + mCheckedCUID);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared here too, so later starts never reload the list and replace the chosen member
        // with the first one.
        isFirstOpen = false;
        if (requestCode == 10 && data != null) {
            // 改变用户.
            HomeMemberBean.DataBean bean = (HomeMemberBean.DataBean) data.getSerializableExtra("bean");
            // Saving the cuid under KEY_CUID replaces the default that loadMembers stored.
            SPUtils.saveString(SimpleUtils.getContext(), "KEY_CUID", bean.cuid);
            mTvName.setText(bean.name);

            // Old rows are cleared and the adapter notified at once, so the previous member's data
            // disappears while the new request runs.
            mBigDatas.clear();
            mAdapter.notifyDataSetChanged();

            // 获取脑力大数据界面
            getBrinBigData(bean.cuid);

            // Only two choices here: "1" picks uer_nv and every other value picks uer_nan.
            // loadMembers also has a third fallback icon.
            if ("1".equals(bean.sex)) {
                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
            } else {
                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
            }
        }
    }

    /**
     * 加载主界面中的个人中心的数据
     */
    private void loadUserData() {
        // The customer id defaults to an empty string. Unlike loadMembers, this method still sends
        // the request when it is empty.
        String mCustomerId = SPUtils.getString(UiUtils.getContext(),
                "KEY_CUSTOMER_ID", "");

        String mCurrentTime = MeUtils.getDate().trim();

        TreeMap<String, String> parMap = new TreeMap<>();
        parMap.put("currentTime", mCurrentTime);
        parMap.put("custId", mCustomerId);
        String mSign = HttpUtils.getUrlParamsByMap(parMap) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(mSign));

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcustomerinfo.do")
                .addParams("custId", mCustomerId)
                .addParams("currentTime", mCurrentTime)
                .addParams("sign", MeUtils.getJiaMi(mSign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载个人中心的数据, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }

                        try {
                            LogUtils.i(TAG, "加载个人中心的数据 = " + response);
                            // Success is a substring test: any body that contains "2000" anywhere
                            // is parsed as a UserCenterBean.
                            if (response.contains("2000")) {
                                // 成功.
                                UserCenterBean ucb = GsonUtils.parseJson(response, UserCenterBean.class);

                                // Stored in a static field on AppConfig; nothing in this class
                                // reads it back.
                                AppConfig.userCenterBean = ucb;

                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 加载某个人的家庭成员
     */
    private void loadMembers() {
        // Without a customer id nothing is requested, and the views keep their inflated state.
        String mCustomerId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        if (TextUtils.isEmpty(mCustomerId)) {
            return;
        }
        String mCurrentTime = MeUtils.getDate().trim();

        TreeMap<String, String> parMap = new TreeMap<>();
        parMap.put("custId", mCustomerId);
        parMap.put("currentTime", mCurrentTime);
        String mSign = HttpUtils.getUrlParamsByMap(parMap) + "YOUR_SIGN_SALT";

        String url = AppConfig.URL + "/api/customer/findcheckedusers.do";
        OkHttpUtils.post()
                .url(url)
                .addParams("custId", mCustomerId)
                .addParams("currentTime", mCurrentTime)
                .addParams("sign", MeUtils.getJiaMi(mSign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, response);
                        // The response can arrive after onDestroyView has nulled the bound views,
                        // so it is dropped when no view exists.
                        if (getView() == null) {
                            return;
                        }
                        if (response.contains("2000")) {
                            // 成功.
                            HomeMemberBean homeMemberBean = GsonUtils.parseJson(response, HomeMemberBean.class);


                            // With no members, the data area is hidden and the empty box is shown
                            // instead, so no big-data request is made.
                            if (homeMemberBean.data.size() == 0) {
                                // 为空. -> 展示空界面
                                mNsvData.setVisibility(View.GONE);
                                mLlEmpty.setVisibility(View.VISIBLE);
                                return;
                            }

                            // "1" selects uer_nv and "0" selects uer_nan; a missing or other value
                            // falls back to user_icon.
                            if ("1".equals(homeMemberBean.data.get(0).sex)) {
                                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                            } else if ("0".equals(homeMemberBean.data.get(0).sex)) {
                                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                            } else {
                                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.user_icon));
                            }

                            mTvName.setText(homeMemberBean.data.get(0).name);

                            // The first member is the default; switching members in
                            // onActivityResult saves the chosen one.
                            SPUtils.saveString(UiUtils.getContext(), "KEY_CUID", homeMemberBean.data.get(0).cuid);


                            // 获取脑力大数据界面
                            getBrinBigData(homeMemberBean.data.get(0).cuid);

                            // The data area is shown right after the big-data request starts. Its
                            // own content switches later, in that request's callback.
                            mNsvData.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);

                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches click listeners. The lists and adapter stay until the
        // next onCreateView rebuilds them.
        unbinder.unbind();
    }
}
