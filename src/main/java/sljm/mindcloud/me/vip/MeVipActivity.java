/*
 * Shows the membership screen for one tested person: it loads the two plans on sale, the
 * customer's first tested person and that person's membership status, renders them, and lets the
 * user buy a plan. Every request builds its parameters in a key-sorted TreeMap, joins them with
 * HttpUtils.getUrlParamsByMap, appends a fixed suffix and passes the result through
 * MeUtils.getJiaMi to get the "sign" field, which is sent alongside the same plain parameters.
 * onCreate starts the member and plan loads, onStart re-reads the status, and a member picked in
 * SelectMemberActivity under request code 10 triggers another status read. A buy click goes
 * through commitOrder, which posts an order and then opens VipOpenProtocolActivity with the
 * returned data, the cached plan data and xieyi. The preference keys KEY_CUID and KEY_CUSTOMER_ID
 * carry the current selection between these calls and other screens.
 */
package sljm.mindcloud.me.vip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.NewVipInfoBean;
import sljm.mindcloud.bean.VipOpenStateBean;
import sljm.mindcloud.index.select_course.SelectMemberActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

public class MeVipActivity extends AppCompatActivity {


    private static final String TAG = "MeVipActivity";

    @BindView(R.id.me_vip_iv_img)
    ImageView mIvImg;
    @BindView(R.id.me_vip_tv_name)
    TextView mTvName;
    @BindView(R.id.me_vip_tv_state)
    TextView mTvState;
    @BindView(R.id.me_vip_tv_open1_title)
    TextView mTvOpen1Title;
    @BindView(R.id.me_vip_tv_open1_money)
    TextView mTvOpen1Money;
    @BindView(R.id.me_vip_tv_open1)
    TextView mTvOpen1;
    @BindView(R.id.me_vip_tv_open2_title)
    TextView mTvOpen2Title;
    @BindView(R.id.me_vip_tv_open2_money)
    TextView mTvOpen2Money;
    @BindView(R.id.me_vip_tv_open2)
    TextView mTvOpen2;
    /**
     * Protocol text of the plan last clicked; onViewClicked sets it just before commitOrder, and
     * it is read only when the order response arrives.
     */
    private String xieyi;
    /**
     * Plan data from getNewVipInfo; it stays null until that response parses, and while it is null
     * both buy buttons ignore taps.
     */
    private NewVipInfoBean mNewVipInfoBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_vip);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // ButterKnife fills the @BindView fields and wires onViewClicked; the network callbacks
        // below write to those fields, so binding has to come before the requests start.
        ButterKnife.bind(this);
        // The two loads run independently, and loadMembers may start its own status request, so
        // status can be fetched twice on first open, once by this chain and once by onStart.
        loadMembers();
        getNewVipInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen becomes visible, including on return from another activity,
        // so the status shown is re-read; the id comes from SimpleUtils.getCuId rather than from
        // the member list.
        getCheckUserVipState(SimpleUtils.getCuId());
    }

    /**
     * 获取最新版会员信息
     */
    private void getNewVipInfo() {
        // The same currentTime value is both signed and sent, so it is captured once and reused
        // for both.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("currentTime", currentTime);
        // The signature input covers exactly the keys added as plain parameters below; adding or
        // renaming one without the other makes the sign disagree with the request.
        String params = HttpUtils.getUrlParamsByMap(stringTreeMap) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils
                .post()
                .url(AppUrl.getNewVipInfo)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "获取新版会员信息 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, and any parse or rendering exception is
                        // swallowed, so the plan titles and prices keep their layout defaults.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "获取新版会员信息 = " + response);
                            try {
                                NewVipInfoBean vipInfoBean = GsonUtils.parseJson(response, NewVipInfoBean.class);
                                // Cached before rendering so the buy buttons can later read price
                                // and protocol, even if rendering then throws.
                                mNewVipInfoBean = vipInfoBean;
                                refreshUiByNewVipInfoBean(vipInfoBean);
                            } catch (Exception e) {
                            }
                        }
                    }
                });

    }

    /**
     * Expects data, yearMember and lifeMember all to be present; a null there throws inside the
     * caller's try block and the rest of the rendering is skipped.
     */
    private void refreshUiByNewVipInfoBean(NewVipInfoBean vipInfoBean) {
        //开通会员
        mTvOpen1Title.setText(vipInfoBean.data.yearMember.name);
        mTvOpen1Money.setText(vipInfoBean.data.yearMember.price);

        //精准人生会员
        mTvOpen2Title.setText(vipInfoBean.data.lifeMember.name);
        mTvOpen2Money.setText(vipInfoBean.data.lifeMember.price);
    }


    /**
     * 获取客户下的检测人
     */
    private void loadMembers() {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Without a stored customer id no request is made, and the header keeps its layout image
        // and name.
        if (TextUtils.isEmpty(custId)) {
            return;
        }
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("custId", custId);
        stringTreeMap.put("currentTime", currentTime);
        String params = HttpUtils.getUrlParamsByMap(stringTreeMap) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        //解析数据
                        if (response.contains("2000")) {
                            HomeMemberBean homeMemberBean = GsonUtils.parseJson(response, HomeMemberBean.class);
                            // Only the first tested person in the list is shown and selected; an
                            // empty list leaves the header and the stored ids untouched.
                            if (homeMemberBean.data.size() != 0) {
                                //性别
                                if ("1".equals(homeMemberBean.data.get(0).sex)) {
                                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                                } else if ("0".equals(homeMemberBean.data.get(0).sex)) {
                                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                                } else {
                                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.user_icon));
                                }
                                mTvName.setText(homeMemberBean.data.get(0).name);
                                //user的cuid
                                SPUtils.saveString(UiUtils.getContext(), "KEY_CUID", homeMemberBean.data.get(0).cuid);
                                SPUtils.saveString(UiUtils.getContext(), "KEY_CUSTOMER_ID", homeMemberBean.data.get(0).custId);
                                getCheckUserVipState(homeMemberBean.data.get(0).cuid);
                            }
                        }
                    }
                });

    }

    /**
     * 获取检测人的会员信息
     */
    private void getCheckUserVipState(String cUId) {
        String currentTime = MeUtils.getDate().trim();
        // custId is read from preferences rather than passed in, so it reflects the last value
        // saved by loadMembers or another screen, or is empty if none was saved.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("currentTime", currentTime);
        stringTreeMap.put("cuid", cUId);
        stringTreeMap.put("custId", custId);
        String params = HttpUtils.getUrlParamsByMap(stringTreeMap) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils
                .post()
                .url(AppUrl.getCheckUserVipState)
                .addParams("cuid", cUId)
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "获取检测人会员信息 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "获取检测人会员信息 = " + response);
                            try {
                                VipOpenStateBean vipOpenStateBean = GsonUtils.parseJson(response, VipOpenStateBean.class);
                                // The end date is shown whatever the membership type turns out to
                                // be.
                                mTvState.setText(vipOpenStateBean.data.memberEndDate);
                                // unMember shows both buttons, life_member hides both, and member
                                // shows both and relabels the first; any other type leaves
                                // visibility and labels as they were.
                                if ("unMember".equals(vipOpenStateBean.data.memberType)) {
                                    //非会员
                                    mTvOpen1.setVisibility(View.VISIBLE);
                                    mTvOpen2.setVisibility(View.VISIBLE);
                                } else if ("life_member".equals(vipOpenStateBean.data.memberType)) {
                                    //终身会员
                                    mTvOpen1.setVisibility(View.GONE);
                                    mTvOpen2.setVisibility(View.GONE);
                                } else if ("member".equals(vipOpenStateBean.data.memberType)) {
                                    //普通会员
                                    mTvOpen1.setVisibility(View.VISIBLE);
                                    mTvOpen1.setText("立即续费");
                                    mTvOpen2.setVisibility(View.VISIBLE);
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
        // Only request code 10, used by the change-user button, is handled; a null result intent,
        // which Android delivers when the picker is closed without a result, changes nothing.
        if (requestCode == 10) {
            if (null != data) {
                // Expects a Serializable HomeMemberBean.DataBean under "bean"; here only KEY_CUID
                // is updated, and KEY_CUSTOMER_ID keeps its previous value.
                HomeMemberBean.DataBean bean = (HomeMemberBean.DataBean) data.getSerializableExtra("bean");
                //全局，检测人选择
                SPUtils.saveString(SimpleUtils.getContext(), "KEY_CUID", bean.cuid);
                mTvName.setText(bean.name);
                //性别
                if ("1".equals(bean.sex)) {
                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nv));
                } else if ("0".equals(bean.sex)) {
                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.uer_nan));
                } else {
                    mIvImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.user_icon));
                }
                getCheckUserVipState(bean.cuid);
            }
        }
    }


    @OnClick({R.id.me_vip_iv_back, R.id.me_vip_tv_vip_info, R.id.me_vip_tv_change_user, R.id.me_vip_tv_open1, R.id.me_vip_tv_open2, R.id.me_vip_iv_to_jiao_yu, R.id.me_vip_iv_to_jiu_ye, R.id.me_vip_iv_to_yi_liao, R.id.me_vip_iv_to_hui_yin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_vip_iv_back:
                finish();
                break;
            case R.id.me_vip_tv_vip_info:
                break;
            case R.id.me_vip_tv_change_user:
                //更换检测人
                Intent intent = new Intent(MeVipActivity.this, SelectMemberActivity.class);
                // The picked person comes back through onActivityResult with the same code 10.
                startActivityForResult(intent, 10);
                String checkedUId = SPUtils.getString(this, "KEY_CHECKED_UID", "");
                break;
            case R.id.me_vip_tv_open1:
                // Until getNewVipInfo has succeeded, taps on either buy button are ignored.
                if (null != mNewVipInfoBean) {
                    xieyi = mNewVipInfoBean.data.yearMember.protocol;
                    // Type "1" makes commitOrder use the year-plan label and productId "member".
                    commitOrder(mNewVipInfoBean.data.yearMember.price, "1");
                }
                break;
            case R.id.me_vip_tv_open2:
                if (null != mNewVipInfoBean) {
                    xieyi = mNewVipInfoBean.data.lifeMember.protocol;
                    // "life_member" is passed as the type and ends up both as productId and as
                    // reserveTwo.
                    commitOrder(mNewVipInfoBean.data.lifeMember.price, "life_member");
                }
                break;
            case R.id.me_vip_iv_to_jiao_yu:
                break;
            case R.id.me_vip_iv_to_jiu_ye:
                break;
            case R.id.me_vip_iv_to_yi_liao:
                break;
            case R.id.me_vip_iv_to_hui_yin:
                break;
            default:
                break;
        }
    }

    /**
     * 生成订单
     */
    private void commitOrder(String mTotalMoney, String type) {
        String customerId = SimpleUtils.getCustId();// 客户id
        String date = MeUtils.getDate().trim();
        String payType = "";
        // The type selects the product label; an unknown type leaves payType empty, and that empty
        // label is still sent and passed on.
        switch (type) {
            case "0":
                payType = "开通权限";
                break;
            case "1":
                payType = "开通会员";
                break;
            case "life_member":
                payType = "精准人生会员";
                break;
            case "2":
                payType = "脑力银行开通";
                break;
            case "3":
                payType = "开通脑力课";
                break;
            default:
                break;
        }

        String cUId = SimpleUtils.getCuId();//检测人用户id


        // Example: year plan with price "298" and type "1" gives one item with orderNum "1", price
        // and totalPrice both MeUtils.toTwo("298"), productId "member" and reserveTwo "1".
        GoodsItemBean bean = new GoodsItemBean();
        bean.totalPrice = MeUtils.toTwo(mTotalMoney + "");
        bean.orderNum = "1";
        bean.price = MeUtils.toTwo(mTotalMoney + "");
        // Only type "1" is renamed, to "member"; every other type is used as the productId
        // unchanged.
        bean.productId = "1".equals(type) ? "member" : type;
        bean.productName = payType;
        bean.custDataId = "";
        List<GoodsItemBean> list = new ArrayList<GoodsItemBean>();
        list.add(bean);
        // orderDetails is this single item as a JSON array, sent and signed as one string.
        String goodsList = new Gson().toJson(list);

        TreeMap<String, String> stringTreeMap = new TreeMap<>();
        stringTreeMap.put("totalMoney", MeUtils.toTwo(mTotalMoney + ""));
        String addrId = "";
        stringTreeMap.put("addrId", addrId);
        String freight = "";
        stringTreeMap.put("freight", freight);
        // The cuid field carries the customer id, while checkedUId carries the tested person's id
        // from SimpleUtils.getCuId.
        stringTreeMap.put("cuid", customerId);
        stringTreeMap.put("checkedUId", cUId);
        String reserveOne = "";
        stringTreeMap.put("reserveOne", reserveOne);
        stringTreeMap.put("reserveTwo", type);
        stringTreeMap.put("orderDetails", goodsList);
        stringTreeMap.put("currentTime", date);
        // The signature covers every key, including the empty addrId, freight and reserveOne, so
        // each one must also be sent below with the same value.
        String params = HttpUtils.getUrlParamsByMap(stringTreeMap) + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, HttpUtils.getUrlParamsByMap(stringTreeMap));
        // Effectively final copy so the anonymous callback can read the label.
        String finalPayType = payType;
        OkHttpUtils
                .post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(mTotalMoney + ""))
                .addParams("addrId", addrId)
                .addParams("freight", freight)
                .addParams("cuid", customerId)
                .addParams("checkedUId", cUId)
                .addParams("reserveOne", reserveOne)
                .addParams("reserveTwo", type)
                .addParams("orderDetails", goodsList)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "立即购买 = " + response);
                        //解析数据
                        if (response.contains("2000")) {
                            // data is used as the prepay id handed to the next screen.
                            ConfirmOrderBean confirmOrderBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);
                            Intent intent = new Intent(MeVipActivity.this, VipOpenProtocolActivity.class);
                            intent.putExtra("prePayId", confirmOrderBean.data);
                            intent.putExtra("totalMoney", MeUtils.toTwo(mTotalMoney + ""));
                            intent.putExtra("payType", finalPayType);
                            // mNewVipInfoBean and xieyi are read when the response arrives, not
                            // when the order was posted.
                            intent.putExtra("bean", mNewVipInfoBean);
                            intent.putExtra("xieyi", xieyi);
                            startActivity(intent);

                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
