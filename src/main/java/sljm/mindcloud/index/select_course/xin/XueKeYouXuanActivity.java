/*
 * Runs a subject-selection screen that loads the logged-in customer's checked family members,
 * shows the first member with their latest assessment, and decides where the start button leads.
 * onCreate calls loadMembers; a successful member load calls getLastCheckData, and a successful
 * assessment load calls checkUserInfoIsOk. startCheck reads the flags mHaveMember, mHaveCheckData,
 * mDataIsOk and mIsOne that these callbacks set, so the branch it takes depends on which responses
 * have already arrived. Every request signs its parameters by joining a key-sorted TreeMap,
 * appending a fixed suffix and passing the result through MeUtils.getJiaMi. Picking another member
 * through SelectMemberActivity resets the flags and reloads that member's assessment.
 */
package sljm.mindcloud.index.select_course.xin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.CheckAddressActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberInfoActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainDataCenterBean;
import sljm.mindcloud.bean.CheckUserInfoIsOkBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.IsOpenSlectionBean;
import sljm.mindcloud.bean.LastCheckDataBean;
import sljm.mindcloud.index.select_course.EvaluatingAdapter;
import sljm.mindcloud.index.select_course.SelectMemberActivity;
import sljm.mindcloud.index.select_course.SelectSubjectStrategyActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 学科优选
 */

public class XueKeYouXuanActivity extends BaseActivity {

    @BindView(R.id.item_head_bar_iv_right)
    ImageView mIvRight;
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    @BindView(R.id.tv_check_user_name)
    TextView mTvCheckUserName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    /**
     * Start button; hidden whenever there is no member or no assessment record, and shown only
     * after a non-empty assessment reply.
     */
    @BindView(R.id.btn_start_check)
    Button mBtnStart;
    /**
     * Empty-state panel, always toggled opposite to mLlDataBox: visible when there is no member or
     * no assessment data.
     */
    @BindView(R.id.select_sourse2_is_null)
    LinearLayout mIsNull;
    @BindView(R.id.ll_zui_jin_ce_ping_title)
    LinearLayout mLLTitle;
    @BindView(R.id.ll_data_box)
    LinearLayout mLlDataBox;

    private EvaluatingAdapter mAdapter;
    /**
     * 最近的记录
     */
    private List<BrainDataCenterBean.DataBean.CustListBean> mEvaluatings = new ArrayList<>();
    private static final String TAG = "XueKeYouXuanActivity";
    /**
     * Members parsed from the member-list response; entry 0 becomes the default member shown on
     * screen.
     */
    public List<HomeMemberBean.DataBean> mList;
    /**
     * cuid of the first member, set only by the member-list callback and used to start the first
     * assessment load.
     */
    private String mCurrentCuid;
    /**
     * Member currently on screen; startCheck, showDialog, checkUserInfoIsOk and the payment
     * intents all read it, so it is null until a member load succeeds or a member is picked.
     */
    private HomeMemberBean.DataBean mBean;
    /**
     * 是否有家庭成员
     */
    private boolean mHaveMember;
    /**
     * 是否有测评数据
     */
    private boolean mHaveCheckData;
    /**
     * 是否是高中一年级
     */
    private boolean mIsOne;
    /**
     * 信息采集是否完整
     */
    private boolean mDataIsOk;

    /**
     * Last completeness reply from checkUserInfoIsOk; null before it arrives or after a network
     * error, and showDialog re-requests instead of showing a dialog while it is null.
     */
    private CheckUserInfoIsOkBean mCheckUserInfoIsOkBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_ke_you_xuan);
        // Views must be bound before initView and the callbacks write to them, so this call stays
        // ahead of both.
        ButterKnife.bind(this);
        initView();
        // Starts the request chain: member list, then latest assessment, then info completeness.
        loadMembers();
    }

    private void initView() {
        mTvTitle.setText("学科优选");
        mRl.setBackgroundColor(Color.TRANSPARENT);
        mIvRight.setImageDrawable(SimpleUtils.getDrawable(R.drawable.qiehuanjiaose));
    }

    /**
     * 加载家庭成员
     */
    private void loadMembers() {
        // Without a stored customer id nothing is requested, all flags stay false, and the start
        // button opens CheckAddressActivity.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        if (TextUtils.isEmpty(customerId))
            return;
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, Object> tm = new TreeMap<>();
        tm.put("custId", customerId);
        tm.put("currentTime", currentTime);
        // TreeMap orders keys alphabetically, so the signed string lists currentTime before custId
        // ('r' sorts before 's'); the values posted below must equal the ones in the map or the
        // sign will not match.
        String sign = HttpUtils.getUrlParamsByMap(tm) + "<SIGN_SALT>";
        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only logged; the layout keeps its initial visibility and the flags stay false.
                LogUtils.i(TAG, "加载家庭成员 = " + "网络连接错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "加载家庭成员 = " + response);
                // Success is detected by the text 2000 appearing anywhere in the body, not by
                // reading a status field.
                if (response.contains("2000")) {
                    /**
                     * 先获取成员列表
                     */
                    mList = new ArrayList<>();
                    HomeMemberBean bean = GsonUtils.parseJson(response, HomeMemberBean.class);
                    mList.clear();
                    mList.addAll(bean.data);
                    // No checked members: the account's own nickname and phone from
                    // AppConfig.userCenterBean are shown, so that object must already be filled,
                    // and the start button is hidden.
                    if (mList.size() == 0) {
                        mTvName.setText(AppConfig.userCenterBean.data.nickname);
                        mTvPhone.setText(AppConfig.userCenterBean.data.phone);
                        mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                        mBtnStart.setVisibility(View.GONE);
                        mHaveMember = false;
                        mLlDataBox.setVisibility(View.GONE);
                        mIsNull.setVisibility(View.VISIBLE);
                    } else {
                        mLlDataBox.setVisibility(View.VISIBLE);
                        mLLTitle.setVisibility(View.VISIBLE);
                        mIsNull.setVisibility(View.GONE);
                        mHaveMember = true;
                        mCurrentCuid = mList.get(0).cuid;
                        mBean = mList.get(0);
                        mTvCheckUserName.setText(mBean.name);
                        mTvName.setText(mBean.name);
                        mTvPhone.setText(mBean.ckPhone);
                        // Sex "1" selects the female avatar and icon; any other value, including
                        // null, gets the male ones.
                        if ("1".equals(mBean.sex)) {
                            mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                            mIvSex.setImageDrawable(SimpleUtils.getDrawable(R.mipmap.icon_female));
                        } else {
                            mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                            mIvSex.setImageDrawable(SimpleUtils.getDrawable(R.mipmap.icon_male));
                        }
                        // Chains the assessment load for the default member; mHaveCheckData stays
                        // false until it answers.
                        getLastCheckData(mCurrentCuid);
                    }
                }
            }
        });
    }

    /**
     * 加载测评的数据
     */
    private void getLastCheckData(String checkedUId) {
        // Unlike loadMembers, an empty customer id is not checked here; the request is sent
        // anyway.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, Object> tm = new TreeMap<>();
        tm.put("custId", customerId);
        tm.put("checkedUId", checkedUId);
        tm.put("currentTime", currentTime);
        // Sorted keys give the signed order checkedUId, currentTime, custId.
        String sign = HttpUtils.getUrlParamsByMap(tm) + "<SIGN_SALT>";
        OkHttpUtils.post().url(AppUrl.getLastCheckData)
                .addParams("custId", customerId)
                .addParams("checkedUId", checkedUId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            // Failures are ignored, leaving the previous visibility and mHaveCheckData unchanged.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "加载测评数据222 = " + response);
                if (response.contains("2000")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optString returns an empty string when data is absent, so a missing or
                        // empty data field leads to the empty state.
                        String data = jsonObject.optString("data");
                        if (TextUtils.isEmpty(data)) {
                            mLlDataBox.setVisibility(View.GONE);
                            mIsNull.setVisibility(View.VISIBLE);
                            mBtnStart.setVisibility(View.GONE);
                            mHaveCheckData = false;
                        } else {
                            // Copies the single latest record into a BrainDataCenterBean-shaped
                            // CustListBean so it can be stored in mEvaluatings alongside the list
                            // type used elsewhere.
                            LastCheckDataBean lastCheckDataBean = GsonUtils.parseJson(response, LastCheckDataBean.class);
                            mTvTime.setText(lastCheckDataBean.data.checkedTime);
                            mTvCount.setText("第" + lastCheckDataBean.data.orders + "次测评数据");
                            BrainDataCenterBean brainDataCenterBean = new BrainDataCenterBean();
                            brainDataCenterBean.currentTime = lastCheckDataBean.currentTime;
                            brainDataCenterBean.res = lastCheckDataBean.res;
                            brainDataCenterBean.msg = lastCheckDataBean.msg;
                            brainDataCenterBean.msg = lastCheckDataBean.msg;
                            brainDataCenterBean.sign = lastCheckDataBean.msg;
                            BrainDataCenterBean.DataBean.CustListBean bean = new BrainDataCenterBean.DataBean.CustListBean();
                            bean.summary = lastCheckDataBean.data.summary;
                            bean.custDataId = lastCheckDataBean.data.custDataId;
                            bean.careSummary = lastCheckDataBean.data.careSummary;
                            bean.checkedTime = lastCheckDataBean.data.checkedTime;
                            bean.checkedUId = lastCheckDataBean.data.checkedUId;
                            bean.orders = lastCheckDataBean.data.orders;
                            bean.psySummary = lastCheckDataBean.data.psySummary;
                            brainDataCenterBean.data = new BrainDataCenterBean.DataBean();
                            brainDataCenterBean.data.custList = new ArrayList<>();
                            brainDataCenterBean.data.custList.add(bean);
                            // Appends rather than replaces; onActivityResult clears the list
                            // before reloading so only the selected member's record is kept.
                            mEvaluatings.addAll(brainDataCenterBean.data.custList);
                            if (mEvaluatings.size() == 0) {
                                mLlDataBox.setVisibility(View.GONE);
                                mIsNull.setVisibility(View.VISIBLE);
                                mHaveCheckData = false;
                            } else {
                                //在这里判断是否能够开通学科优选
                                checkUserInfoIsOk();
                                mLlDataBox.setVisibility(View.VISIBLE);
                                mLLTitle.setVisibility(View.VISIBLE);
                                mIsNull.setVisibility(View.GONE);
                                mBtnStart.setVisibility(View.VISIBLE);
                                mHaveCheckData = true;
                                // The grade is matched by exact string; only the senior-high
                                // first-year grade triggers the paid path in startCheck.
                                if ("高中一年级".equals(mBean.grande)) {
                                    mIsOne = true;
                                } else {
                                    mIsOne = false;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    @OnClick({R.id.item_head_bar_iv_right, R.id.item_head_bar_iv_back,R.id.btn_start_check, R.id.tv_gong_lve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_check:
                startCheck();
                break;
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.item_head_bar_iv_right:
                //切换成员
                startActivityForResult(new Intent(this, SelectMemberActivity.class), 10);
                break;
            case R.id.tv_gong_lve:
                startActivity(new Intent(this, SelectSubjectStrategyActivity.class));
                break;
        }
    }

    /**
     * 开启检测
     */
    private void startCheck() {
        // Decision order: no member or no assessment opens CheckAddressActivity; incomplete info
        // shows the dialog; complete info for a first-year student checks payment, and for any
        // other grade opens the strategy screen directly.
        if (!mHaveMember) {
            startActivity(new Intent(this, CheckAddressActivity.class));
        } else {
            if (!mHaveCheckData) {
                //去检测
                startActivity(new Intent(this, CheckAddressActivity.class));
            } else {
                if (mDataIsOk) {
                    if (mIsOne) {
                        //收费
                        loadIsOpenSelection(mBean.cuid);
                    } else {
                        startActivity(new Intent(this, SelectSubjectStrategyActivity.class));
                    }
                } else {
                    // Reached when the completeness reply said incomplete, failed, or has not
                    // arrived yet.
                    showDialog();
                }

            }
        }
    }

    /**
     * 跳转到信息采集
     */
    private void showDialog() {
        // With no reply yet, the request is sent again and nothing is shown; the user must tap
        // start again once it returns.
        if (mCheckUserInfoIsOkBean == null) {
            checkUserInfoIsOk();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        // The dialog text comes from the server's completeness reply.
        builder.setMessage(mCheckUserInfoIsOkBean.data.msg);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(XueKeYouXuanActivity.this,HomeMemberInfoActivity.class);
                // The current member is handed to HomeMemberInfoActivity under the extra name
                // "list" so its missing information can be filled in.
                intent.putExtra("list",mBean);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Asks whether the member has already opened subject selection; the signed keys are checkUId
     * and currentTime, in that order.
     */
    private void loadIsOpenSelection(String cuid) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, Object> tm = new TreeMap<>();
        tm.put("checkUId", cuid);
        tm.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(tm) + "<SIGN_SALT>";
        LogUtils.i(TAG, "判断检测人是否开通 sign = " + MeUtils.getJiaMi(sign));
        OkHttpUtils.post().url(AppUrl.isOpenSelection)
                .addParams("checkUId", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "判断检测人是否开通学科优选" + " 失败");
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body is ignored, so no screen opens.
                if (!TextUtils.isEmpty(response)) {
                    LogUtils.i(TAG, "判断检测人是否开通学科优选" + " 成功 " + response);
                    IsOpenSlectionBean bean = GsonUtils.parseJson(response, IsOpenSlectionBean.class);
                    if (bean.data.isOpen == false) {
                        // The fee arrives as a string; a value that is null or not numeric makes
                        // parsing throw inside this callback.
                        Double totalPrice = Double.valueOf(Double.parseDouble(bean.data.fee));
                        // A zero fee skips payment, e.g. fee "0" parses to 0.0 and goes straight
                        // to AddChengJiActivity.
                        if (totalPrice == 0) {
                            // The member is passed to the next screen through the static
                            // AppConfig.mMemberBean rather than through an intent extra.
                            AppConfig.mMemberBean = mBean;
                            startActivity(new Intent(XueKeYouXuanActivity.this, AddChengJiActivity.class));
                        } else {
                            AppConfig.SHOW_Y_J = false;
                            Intent intent = new Intent(XueKeYouXuanActivity.this, SelectPayModeActivity.class);
                            // No order is created here, so the payment screen receives an empty
                            // prePayId along with the fee formatted by MeUtils.toTwo.
                            intent.putExtra("prePayId", "");
                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(bean.data.fee)));
                            intent.putExtra("payType", String.valueOf("学科优选"));
                            intent.putExtra("from", String.valueOf("学科优选"));
                            // checkId carries the member's cuid, while the extra named cuid
                            // carries the member's custId.
                            intent.putExtra("checkId", mBean.cuid);
                            intent.putExtra("cuid", mBean.custId);
                            startActivity(intent);
                        }
                    } else {
                        // Already opened: goes straight to score entry with the member set in
                        // AppConfig.
                        AppConfig.mMemberBean = mBean;
                        Intent intent = new Intent(XueKeYouXuanActivity.this, AddChengJiActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
    }


    /***
     * 判断用户信息是否完整
     */
    private void checkUserInfoIsOk() {
        final String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Dereferences mBean, so this must run only after a member has been chosen.
        String checkUId = mBean.cuid;
        // Module identifier sent both in the signature and in the body.
        String modularId = "SUB_SELECTIVE";
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, Object> t = new TreeMap<>();
        t.put("custId", custId);
        t.put("checkUId", checkUId);
        t.put("modularId", modularId);
        t.put("currentTime", currentTime);
        // Signed key order after sorting: checkUId, currentTime, custId, modularId.
        String sign = HttpUtils.getUrlParamsByMap(t) + "<SIGN_SALT>";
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
                    public void onError(Call call, Exception e, int id) {
                        // A network failure resets both fields, so the next tap on start
                        // re-requests through showDialog.
                        mDataIsOk = false;
                        mCheckUserInfoIsOkBean = null;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            mCheckUserInfoIsOkBean = GsonUtils.parseJson(response, CheckUserInfoIsOkBean.class);
                            // The flag is compared as the string "false"; any other value,
                            // including null, counts as complete.
                            if ("false".equals(mCheckUserInfoIsOkBean.data.isPrefected)) {
                                //信息采集不完整
                                mDataIsOk = false;
                            } else {
                                mDataIsOk = true;
                            }

                        }
                    }
                });
    }

    /**
     * 切换成员
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without a result; then nothing changes.
        if (requestCode == 10 && data != null) {
            // Clears the previous member's record and flags before reloading, so startCheck cannot
            // act on the old member's assessment.
            mEvaluatings.clear();
            mIsOne = false;
            mHaveCheckData = false;
            // The picker returns the member as a Serializable extra named "bean".
            mBean = (HomeMemberBean.DataBean) data.getSerializableExtra("bean");
            if ("高中一年级".equals(mBean.grande)) {
                mIsOne = true;
            } else {
                mIsOne = false;
            }
            // The reload is asynchronous; the name, phone and icons below update at once, and the
            // assessment fields update when the reply arrives.
            getLastCheckData(mBean.cuid);
            mTvCheckUserName.setText(mBean.name);
            mTvName.setText(mBean.name);
            mTvPhone.setText(mBean.ckPhone);
            if ("1".equals(mBean.sex)) {
                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                mIvSex.setImageDrawable(SimpleUtils.getDrawable(R.mipmap.icon_female));
            } else {
                mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                mIvSex.setImageDrawable(SimpleUtils.getDrawable(R.mipmap.icon_male));
            }

        }
    }


    /**
     * 跳转去支付学科优选
     * @param mTotalMoney
     */
    private void commitOrderXueKeYouXuan(final String mTotalMoney) {
        // Creates a one-item order on the server and then opens the payment screen with the
        // returned prePayId.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // The checked user id is read from SharedPreferences under KEY_CHECKED_UID, not taken from
        // mBean.
        String mCheckedUId = SPUtils.getString(this, "KEY_CHECKED_UID", "");


        /**
         * 先封装好订单详情的参数
         */
        GoodsItemBean item=new GoodsItemBean();
        // Unit price and total are the same formatted amount because the order always holds one
        // item with quantity 1.
        item.totalPrice=MeUtils.toTwo(String.valueOf(mTotalMoney));
        item.orderNum="1";
        item.price=MeUtils.toTwo(String.valueOf(mTotalMoney));
        item.productId="";
        item.productName="开通课程优选";
        List<GoodsItemBean> orderList=new ArrayList<>();
        orderList.add(item);
        // The order list is serialised to JSON, and that exact string is both signed and posted,
        // so it must be built once and reused.
        String orderDetails = new Gson().toJson(orderList);
        TreeMap<String, Object> t = new TreeMap<>();
        t.put("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
        t.put("addrId", "");
        t.put("freight","");
        t.put("cuid", customerId);
        t.put("checkedUId",mCheckedUId);
        t.put("reserveOne","");
        // Sent with the same constant in the signature map and in the body.
        t.put("reserveTwo","4");
        t.put("orderDetails",orderDetails);
        t.put("currentTime", currentTime);
        // The signature covers all nine keys in sorted order; adding or changing a body parameter
        // requires the same change in the map.
        String sign = HttpUtils.getUrlParamsByMap(t) + "<SIGN_SALT>";
        LogUtils.i(TAG, MeUtils.getJiaMi(sign));
        OkHttpUtils.post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)))
                .addParams("addrId", "")
                .addParams("freight","")
                .addParams("cuid", customerId)
                .addParams("checkedUId",mCheckedUId)
                .addParams("reserveOne","")
                .addParams("reserveTwo","4")
                .addParams("orderDetails",orderDetails)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "立即购买 = " + response);
                        // On success, bean.data is used as the prePayId passed to
                        // SelectPayModeActivity.
                        if (response.contains("2000")) {
                            ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                            AppConfig.SHOW_Y_J = false;
                            Intent intent = new Intent(XueKeYouXuanActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", bean.data);
                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                            intent.putExtra("payType", String.valueOf("学科优选"));
                            intent.putExtra("from", String.valueOf("学科优选"));
                            intent.putExtra("checkId", mBean.cuid);
                            intent.putExtra("cuid", mBean.custId);
                            startActivity(intent);
                            LogUtils.i(TAG, "data = " + bean.data);
                        }
                    }
                });
    }
}
