/*
 * Shows the chosen family member and their latest assessment record, and decides where the start
 * button leads. onCreateView sets up the list and calls loadMembers, which picks the first member
 * and calls getLastCheckData; that response fills mEvaluatings and starts checkUserInfoIsOk, which
 * sets mDataIsOk and stores mCheckUserInfoIsOkBean. The flags mHaveMember, mHaveCheckData,
 * mDataIsOk and mIsOne are written by these async callbacks and read by onViewClicked, so a tap
 * before any response arrives sees mHaveMember still false and opens CheckAddressActivity. Every
 * request puts its parameters into a TreeMap, which keeps the keys in sorted order;
 * HttpUtils.getUrlParamsByMap turns that map into a string, a fixed suffix is appended, and
 * MeUtils.getJiaMi of the result is sent as sign.
 */
package sljm.mindcloud.index.select_course;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.CheckAddressActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberInfoActivity;
import sljm.mindcloud.bean.BrainDataCenterBean;
import sljm.mindcloud.bean.CheckUserInfoIsOkBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.IsOpenSlectionBean;
import sljm.mindcloud.bean.LastCheckDataBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class SelectCourse2Fragment extends Fragment {

    private static final String TAG = "SelectCourse2Fragment";
    @BindView(R.id.select_sourse2_rv)
    RecyclerView mRv;
    Unbinder unbinder;
    /**
     * Members from the last successful loadMembers response; its first entry becomes the initial
     * selection.
     */
    public List<HomeMemberBean.DataBean> mList;
    private EvaluatingAdapter mAdapter;
    /**
     * Same list instance the adapter holds, so it is only changed in place, each change followed
     * by notifyDataSetChanged.
     */
    private List<BrainDataCenterBean.DataBean.CustListBean> mEvaluatings;
    @BindView(R.id.select_course2_tv_check_user_name)
    TextView mTvCheckUserName;
    @BindView(R.id.select_sourse2_is_null)
    LinearLayout mIvIsNull;
    @BindView(R.id.select_sourse2_btn_start)
    Button mBtnNext;
    /**
     * True once a response leaves mEvaluatings non-empty; reset on member change.
     */
    private boolean mHaveCheckData;
    private String mCurrentCuid;
    /**
     * Currently selected member, taken from the first list entry or from the request-10 result;
     * checkUserInfoIsOk, showDialog and the start-button path all dereference it.
     */
    private HomeMemberBean.DataBean mBean;
    /**
     * Set only by checkUserInfoIsOk's callbacks; false until that reply arrives.
     */
    private boolean mDataIsOk;
    /**
     * Null means no completeness reply is held, which makes showDialog re-request instead of
     * showing.
     */
    private CheckUserInfoIsOkBean mCheckUserInfoIsOkBean;
    /**
     * True when mBean.grande equals the literal grade string; routes the start button through
     * loadIsOpenSelection instead of opening the strategy screen directly.
     */
    private boolean mIsOne;
    private boolean mHaveMember;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_course2, container, false);
        // Binding must precede initRv, which uses mRv; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initRv();
        loadMembers();
        return view;
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mEvaluatings = new ArrayList<>();
        // The adapter gets the same list object, so later addAll/clear on mEvaluatings become
        // visible after notifyDataSetChanged.
        mAdapter = new EvaluatingAdapter(getContext(), mEvaluatings);
        mRv.setAdapter(mAdapter);
    }


    private void loadMembers() {
        // Without a stored customer id no request is made and mHaveMember stays false, so the
        // button leads to CheckAddressActivity.
        String cus_id = SPUtils.getString(getContext(), "KEY_CUSTOMER_ID", "");
        if (TextUtils.isEmpty(cus_id)) {
            return;
        }
        // The same time value goes into the signed map and into the posted params.
        String time = MeUtils.getDate().trim();
        TreeMap TreeMap = new TreeMap();
        TreeMap.put("custId", cus_id);
        TreeMap.put("currentTime", time);
        String sign = HttpUtils.getUrlParamsByMap(TreeMap) + "123321";

        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", cus_id)
                .addParams("currentTime", time)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // The reply can arrive after onDestroyView has nulled the bound views;
                        // returning here avoids touching them.
                        if (mBtnNext == null || mTvCheckUserName == null) {
                            return;
                        }
                        // Success is detected by the substring "2000" anywhere in the body, not by
                        // a parsed field.
                        if (response.contains("2000")) {
                            mList = new ArrayList<>();
                            HomeMemberBean bean = GsonUtils.parseJson(response, HomeMemberBean.class);
                            mList.clear();
                            mList.addAll(bean.data);
                            // With no members the button text changes and no assessment is loaded.
                            if (mList.size() == 0) {
                                mHaveMember = false;
                                mBtnNext.setText("去测评");
                            } else {
                                mHaveMember = true;
                                // The first member becomes the selection and its latest record is
                                // fetched next.
                                mCurrentCuid = mList.get(0).cuid;
                                mBean = mList.get(0);
                                mTvCheckUserName.setText(mBean.name);
                                getLastCheckData(mCurrentCuid);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches all records for a member and applies the same empty/non-empty outcome as
     * getLastCheckData; year is sent as an empty string both in the map and the params.
     */
    private void loadData(String checkedUId) {
        String cus_id = SPUtils.getString(getContext(), "KEY_CUSTOMER_ID", "");
        String time = MeUtils.getDate().trim();
        TreeMap TreeMap = new TreeMap();
        TreeMap.put("custId", cus_id);
        TreeMap.put("checkedUId", checkedUId);
        TreeMap.put("year", "");
        TreeMap.put("currentTime", time);
        String sign = HttpUtils.getUrlParamsByMap(TreeMap) + "123321";
        OkHttpUtils.post().url(AppConfig.URL + "/api/datasources/allcustdataquery.do")
                .addParams("custId", cus_id).addParams("year", "").addParams("currentTime", time)
                .addParams("checkedUId", TextUtils.isEmpty(checkedUId) ? "" : checkedUId)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "加载测评数据 = " + response);
                if (response.contains("2000")) {
                    BrainDataCenterBean bean = GsonUtils.parseJson(response, BrainDataCenterBean.class);
                    // Appends rather than replaces, so the list must be cleared beforehand to
                    // avoid duplicates.
                    mEvaluatings.addAll(bean.data.custList);
                    mAdapter.notifyDataSetChanged();
                    if (mEvaluatings.size() == 0) {
                        // Exceptions thrown by these view updates are swallowed.
                        try {
                            mRv.setVisibility(View.GONE);
                            mIvIsNull.setVisibility(View.VISIBLE);
                            mHaveCheckData = false;
                            mBtnNext.setText("去测评");
                        } catch (Exception e) {
                        }
                    } else {
                        // Starts the completeness check; mDataIsOk is only updated when that reply
                        // arrives, after this branch finishes.
                        checkUserInfoIsOk();
                        mRv.setVisibility(View.VISIBLE);
                        mIvIsNull.setVisibility(View.GONE);
                        mHaveCheckData = true;
                        mBtnNext.setText("开始测评");
                        if ("高中一年级".equals(mBean.grande)) {
                            mIsOne = true;
                        } else {
                            mIsOne = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches only the member's most recent record and repackages it as a single CustListBean, so
     * the adapter keeps one element type for both this and loadData.
     */
    private void getLastCheckData(String checkedUId) {
        String custId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        TreeMap TreeMap = new TreeMap();
        TreeMap.put("custId", custId);
        TreeMap.put("checkedUId", checkedUId);
        TreeMap.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(TreeMap) + "123321";
        OkHttpUtils.post().url(AppUrl.getLastCheckData)
                .addParams("custId", custId)
                .addParams("checkedUId", checkedUId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载测评数据222 = " + response);
                        // Same late-reply guard as loadMembers: mRv is null once the view is
                        // unbound.
                        if (mRv == null) {
                            return;
                        }
                        if (response.contains("2000")) {
                            LastCheckDataBean bean = GsonUtils.parseJson(response, LastCheckDataBean.class);
                            // Copies the header fields and the record fields from
                            // LastCheckDataBean into a BrainDataCenterBean wrapper with a one-item
                            // custList.
                            BrainDataCenterBean brainDataBean = new BrainDataCenterBean();
                            brainDataBean.currentTime = bean.currentTime;
                            brainDataBean.res = bean.res;
                            brainDataBean.msg = bean.msg;
                            brainDataBean.msg = bean.msg;
                            brainDataBean.sign = bean.msg;
                            BrainDataCenterBean.DataBean.CustListBean custListBean = new BrainDataCenterBean.DataBean.CustListBean();
                            custListBean.summary = bean.data.summary;
                            custListBean.custDataId = bean.data.custDataId;
                            custListBean.careSummary = bean.data.careSummary;
                            custListBean.checkedTime = bean.data.checkedTime;
                            custListBean.checkedUId = bean.data.checkedUId;
                            custListBean.orders = bean.data.orders;
                            custListBean.psySummary = bean.data.psySummary;
                            brainDataBean.data = new BrainDataCenterBean.DataBean();
                            brainDataBean.data.custList = new ArrayList<>();
                            brainDataBean.data.custList.add(custListBean);

                            // Appends the record; onActivityResult clears the list before calling
                            // here for a new member.
                            mEvaluatings.addAll(brainDataBean.data.custList);
                            mAdapter.notifyDataSetChanged();
                            if (mEvaluatings.size() == 0) {
                                try {
                                    mRv.setVisibility(View.GONE);
                                    mIvIsNull.setVisibility(View.VISIBLE);
                                    mHaveCheckData = false;
                                    mBtnNext.setText("去测评");
                                } catch (Exception e) {
                                }
                            } else {
                                // The completeness check is restarted for every record loaded, so
                                // mDataIsOk follows the current mBean.
                                checkUserInfoIsOk();
                                mRv.setVisibility(View.VISIBLE);
                                mIvIsNull.setVisibility(View.GONE);
                                mHaveCheckData = true;
                                mBtnNext.setText("开始测评");
                                if ("高中一年级".equals(mBean.grande)) {
                                    mIsOne = true;
                                } else {
                                    mIsOne = false;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }
                });
    }

    /**
     * Clicks on the three bound views arrive here through the binding's debounced listeners.
     */
    @OnClick({R.id.select_course2_tv_change, R.id.select_sourse1_tv_strategy, R.id.select_sourse2_btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_course2_tv_change:
                // Request code 10 is the one onActivityResult reacts to.
                startActivityForResult(new Intent(getContext(), SelectMemberActivity.class), 10);
                // Logs the stored checked id at launch time, before the picker returns a new
                // member.
                LogUtils.i(TAG, "检测人id = " + SPUtils.getString(getContext(), "KEY_CHECKED_UID", ""));
                break;
            case R.id.select_sourse1_tv_strategy:
                startActivity(new Intent(getContext(), SelectSubjectStrategyActivity.class));
                break;
            case R.id.select_sourse2_btn_start:
                // Example: member present, record loaded, mDataIsOk false gives showDialog; same
                // but mDataIsOk true and mIsOne false opens the strategy screen; no member or no
                // record opens CheckAddressActivity.
                if (mHaveMember) {
                    if (mHaveCheckData) {
                        if (mDataIsOk) {
                            if (mIsOne) {
                                loadIsOpenSelection(mBean.cuid);
                            } else {
                                startActivity(new Intent(getContext(), SelectSubjectStrategyActivity.class));
                            }
                        } else {
                            showDialog();
                        }
                    } else {
                        startActivity(new Intent(getContext(), CheckAddressActivity.class));
                    }
                } else {
                    startActivity(new Intent(getContext(), CheckAddressActivity.class));
                }
                break;
        }
    }

    /**
     * Prompts the user to complete the member's info, using the message from the last completeness
     * reply.
     */
    private void showDialog() {
        // With no stored reply, re-request and return without a dialog; the user has to tap again
        // once the reply arrives.
        if (mCheckUserInfoIsOkBean == null) {
            checkUserInfoIsOk();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示:");
        builder.setMessage(mCheckUserInfoIsOkBean.data.msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getContext(), HomeMemberInfoActivity.class);
                // The member goes to HomeMemberInfoActivity as the "list" extra.
                intent.putExtra("list", mBean);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks whether the member has the subject-selection service; signs only checkUId and
     * currentTime, with no customer id.
     */
    private void loadIsOpenSelection(String checkUId) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap treeMap = new TreeMap();
        treeMap.put("checkUId", checkUId);
        treeMap.put("currentTime", currentTime);
        String src = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = src + "123321";
        LogUtils.i(TAG, "判断检测人是否开通 sign = " + sign);
        OkHttpUtils
                .post()
                .url(AppUrl.isOpenSelection)
                .addParams("checkUId", checkUId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "判断检测人是否开通学科优选 失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only an empty body is skipped; the reply is not checked for "2000"
                        // before its data is read.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "判断检测人是否开通学科优选 成功 " + response);
                            IsOpenSlectionBean bean = GsonUtils.parseJson(response, IsOpenSlectionBean.class);
                            // When not open, fee decides the route: "0.00" parses to 0.0 and takes
                            // the pager branch, "9.9" opens the payment screen. parseDouble throws
                            // on a fee that is not numeric.
                            if (!bean.data.isOpen) {
                                double v = Double.parseDouble(bean.data.fee);
                                if (Double.valueOf(v) == 0) {
                                    // Hands the member over through the static
                                    // AppConfig.mMemberBean and moves the host pager to page 1;
                                    // the cast needs the host activity to be
                                    // SelectCourse1Activity.
                                    AppConfig.mMemberBean = mBean;
                                    ((SelectCourse1Activity) getActivity()).mVp.setCurrentItem(1);
                                } else {
                                    AppConfig.SHOW_Y_J = false;
                                    // The payment screen receives the fee formatted by
                                    // MeUtils.toTwo, the member's cuid as checkId and its custId
                                    // as cuid.
                                    Intent intent = new Intent(getContext(), SelectPayModeActivity.class);
                                    intent.putExtra("prePayId", "");
                                    intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(bean.data.fee)));
                                    intent.putExtra("payType", String.valueOf("学科优选"));
                                    intent.putExtra("from", String.valueOf("学科优选"));
                                    intent.putExtra("checkId", mBean.cuid);
                                    intent.putExtra("cuid", mBean.custId);
                                    startActivity(intent);
                                }
                            } else {
                                // An open service takes the same route as a zero fee.
                                AppConfig.mMemberBean = mBean;
                                ((SelectCourse1Activity) getActivity()).mVp.setCurrentItem(1);
                            }
                        }
                    }
                });
    }

    /**
     * Asks whether the current member's info is complete for module SUB_SELECTIVE; requires mBean
     * to be non-null.
     */
    private void checkUserInfoIsOk() {

        String custId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        String checkUId = mBean.cuid;
        String modularId = "SUB_SELECTIVE";
        String currentTime = MeUtils.getDate().trim();
        TreeMap TreeMap = new TreeMap();
        TreeMap.put("custId", custId);
        TreeMap.put("checkUId", checkUId);
        TreeMap.put("modularId", modularId);
        TreeMap.put("currentTime", currentTime);
        String sign1 = HttpUtils.getUrlParamsByMap(TreeMap);
        String sign = sign1 + "123321";
        OkHttpUtils.post()
                .url(AppUrl.checkUserInfoIsOk)
                .addParams("custId", custId)
                .addParams("checkUId", checkUId)
                .addParams("modularId", modularId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            mCheckUserInfoIsOkBean = GsonUtils.parseJson(response, CheckUserInfoIsOkBean.class);
                            // Compared as a string: any value other than "false", including null,
                            // counts as complete.
                            if ("false".equals(mCheckUserInfoIsOkBean.data.isPrefected)) {
                                mDataIsOk = false;
                            } else {
                                mDataIsOk = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clearing the stored reply makes the next showDialog call re-request.
                        mDataIsOk = false;
                        mCheckUserInfoIsOkBean = null;
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request 10 with result data is handled; a null intent leaves the
        // current member and list untouched.
        if (requestCode == 10 && data != null) {
            // Clears the old member's records and flags before loading the new member; mHaveMember
            // is left as it was.
            mEvaluatings.clear();
            mAdapter.notifyDataSetChanged();
            mIsOne = false;
            mHaveCheckData = false;
            // The picker must return the member as the Serializable extra "bean".
            mBean = (HomeMemberBean.DataBean) data.getSerializableExtra("bean");
            if ("高中一年级".equals(mBean.grande)) {
                mIsOne = true;
            } else {
                mIsOne = false;
            }
            // The new member's latest record refills the list and restarts the completeness check.
            getLastCheckData(mBean.cuid);

            mTvCheckUserName.setText(mBean.name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the network callbacks test before updating
        // the UI.
        unbinder.unbind();
    }
}
