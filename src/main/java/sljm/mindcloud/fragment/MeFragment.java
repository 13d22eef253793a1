/*
 * Shows the user center: each start, unhide or visible-to-user report refetches the profile and
 * cart, and most clicks open a matching screen. Requests are signed alike: parameters go into a
 * TreeMap sorted by key, HttpUtils joins them, a fixed suffix is appended, and MeUtils.getJiaMi of
 * that string is sent as sign beside the plain values. Profile and cart replies containing 2000
 * are parsed with Gson; the profile goes to AppConfig.userCenterBean and refreshUi, while the cart
 * reply only toggles a badge. The brain mark entry loads members into mList, then a Handler opens
 * the quiz points screen for the first one.
 */
package sljm.mindcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import sljm.mindcloud.activity.MeMeActivity;
import sljm.mindcloud.activity.mall.ShoppingCartActivity;
import sljm.mindcloud.activity.usercenter.BrainBankActivity;
import sljm.mindcloud.activity.usercenter.CheckAddressActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberActivity;
import sljm.mindcloud.activity.usercenter.MyAddressActivity;
import sljm.mindcloud.activity.usercenter.MyExtensionActivity;
import sljm.mindcloud.activity.usercenter.MyOrdersActivity;
import sljm.mindcloud.activity.usercenter.MySharedActivity;
import sljm.mindcloud.activity.usercenter.QRCodeActivity;
import sljm.mindcloud.activity.usercenter.SettingActivity;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.MyVipBean;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.bean.UserCenterBean;
import sljm.mindcloud.me.RunRecordActivity;
import sljm.mindcloud.me.vip.MeVipActivity;
import sljm.mindcloud.quiz_game.QuizIntegralActivity;
import sljm.mindcloud.quiz_game.util.GlideRoundTransform;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 个人中心
 */
public class MeFragment extends Fragment {

    private MyVipBean mMyVipBean;
    private static final String TAG = "MeFragment";
    @BindView(R.id.me_cir_img)
    ImageView mMeCirImg;
    @BindView(R.id.me_tv_vip_timed)
    TextView mTvVipTimed;
    @BindView(R.id.me_tv_shipping_cart_count)
    TextView mTvShippingCartCount;
    @BindView(R.id.me_nickname)
    TextView mNickname;
    @BindView(R.id.me_number)
    TextView mMeNumber;
    @BindView(R.id.me_me)
    LinearLayout mRlMe;
    @BindView(R.id.me_tv_home_title)
    TextView mTvHomeTitle;
    @BindView(R.id.me_ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.me_ll_check_address)
    LinearLayout mMeLlCheckAddress;
    @BindView(R.id.me_ll_member)
    LinearLayout mMeLlMember;

    /**
     * Holds the members from the latest loadHomeMemberData reply; a new list replaces it on every
     * reply and the handler reads its first entry.
     */
    public List<HomeMemberBean.DataBean> mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with the app context and no parent; binding must happen before the title is
        // set, since mTvHomeTitle comes from it.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_me, null);
        ButterKnife.bind(this, view);

        // A stored user type of "0" gives the family members title; any other value, including the
        // empty default when none is saved, gives the unit members title.
        if("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
            mTvHomeTitle.setText("家庭成员");
        }else {
            mTvHomeTitle.setText("单位成员");
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i(TAG, "onStart");
        // Running both on every start means returning from any opened screen refreshes the profile
        // and the cart badge.
        loadData();
        loadShippingCart();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fires when the fragment is hidden or shown by a transaction rather than stopped; showing
        // it refetches both sets of data.
        if (hidden) {
            LogUtils.i(TAG, "隐藏");
        } else {
            LogUtils.i(TAG, "显示");
            loadShippingCart();
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers hosts that switch pages by changing the user visible hint instead of hiding the
        // fragment.
        if (isVisibleToUser) {
            loadShippingCart();
            loadData();
        }
    }

    /**
     * 加载购物车的数据, 用于设置购物车上的数字
     */
    private void loadShippingCart() {

        // 客户ID
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        // 随机生成的 string串
        String currentTime = MeUtils.getDate().trim();

        // 按键自然排序
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The TreeMap orders keys as cuid, currentTime, pageNo, pageSize no matter the put order,
        // so the signed string has a fixed layout.
        treeMap.put("cuid", custId);
        treeMap.put("pageNo", "1");
        // One page of 100 entries is enough because the reply is only checked for being empty.
        treeMap.put("pageSize", "100");
        treeMap.put("currentTime", currentTime);

        String paramsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        //拿到了 存在treemap里面, 排好序之后, 从treemap里面 拿出来的参数
        String unitStr = paramsByMap + "SIGN_SALT_PLACEHOLDER";
        // The sign covers the sorted string plus the fixed suffix, and the same four values are
        // then sent as plain POST parameters.
        LogUtils.i(TAG, paramsByMap);

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/cart/readCart.do")
                .addParams("cuid", custId)// 当前客户Id
                .addParams("pageNo", "1")// 第几页
                .addParams("pageSize", "100")// 每页显示多少条
                .addParams("currentTime", currentTime)// 当前时间+随机数
                .addParams("sign", MeUtils.getJiaMi(unitStr))// unitStr加密后的结果
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs, so the badge keeps its previous state.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is judged by the text 2000 appearing anywhere in the reply;
                        // other replies leave the badge as it was.
                        if (response.contains("2000")) {
                            // 返回数据的状态码, 2000 状态是成功
                            ShoppingCartBean shoppingCartBean = new Gson().fromJson(response, ShoppingCartBean.class);
                            LogUtils.i(TAG, shoppingCartBean.data.datas.size() + "");
                            // The badge is shown or hidden rather than given a number, e.g. three
                            // cart entries just make it visible and zero hides it.
                            if(shoppingCartBean.data.datas.size() == 0) {
                                mTvShippingCartCount.setVisibility(View.GONE);
                            }else {
                                mTvShippingCartCount.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 请求个人中心的网络数据
     */
    private void loadData() {

        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        // 按键自然排序,存入treeMap, 键值对
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Sorted as currentTime then custId, since 'r' comes before 's' at the third letter.
        treeMap.put("currentTime", currentTime);
        treeMap.put("custId", custId);

        String paramsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        //拿到了 存在treemap里面, 排好序之后, 从treemap里面 拿出来的参数
        String sign = paramsByMap + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "params = " + paramsByMap);


        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/findcustomerinfo.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载个人中心的数据, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载个人中心的数据 = " + response);
                        if (response.contains("2000")) { // 返回数据的状态码, 2000 状态是成功

                            UserCenterBean userCenterBean = new Gson().fromJson(response, UserCenterBean.class);
                            // Kept in a static AppConfig field and replaced on each successful
                            // load, before the screen is redrawn.
                            AppConfig.userCenterBean = userCenterBean;

                            refreshUi(userCenterBean);
                        }
                    }
                });
    }


    // 刷新界面
    private void refreshUi(UserCenterBean userCenterBean) {

        // 为空的判断
        if (userCenterBean == null || userCenterBean.data == null) {
            // A reply whose data is missing leaves the screen as it was.
            return;
        }

        // Inside, the image URL is AppUrl.BaseUrl, a slash, then the stored path, e.g. img/a.png
        // becomes BaseUrl/img/a.png; a failed load shows user_icon, and a null path leaves the
        // previous image in place.
        if (userCenterBean.data != null) {

            // Glide 加载图片方式
            if (userCenterBean.data.headPortrait != null){
                //使用Glide加载圆形图片
                Glide.with(UiUtils.getContext())
                        .load(AppUrl.BaseUrl + "/" +userCenterBean.data.headPortrait)
                        .transform(new GlideRoundTransform(getActivity()))
                        .error(UiUtils.getResources().getDrawable(R.drawable.user_icon))
                        .into(mMeCirImg);
            }

            // 头像
            String imgPath = TextUtils.isEmpty(userCenterBean.data.headPortrait) ? "" : userCenterBean.data.headPortrait;

            // 昵称
            if (userCenterBean.data.nickname != null){
                // Nickname and login name are each set only when present, so a null field keeps
                // the previous text.
                mNickname.setText(userCenterBean.data.nickname);
            }
            // 登录名
            if (userCenterBean.data.loginName != null){
                mMeNumber.setText(userCenterBean.data.loginName);
            }

        }

    }


    @OnClick({R.id.me_ll_address,R.id.me_ll_check_address, R.id.me_ll_shopping_cart, R.id.me_ll_shopping_list, R.id.me_ll_qr_code, R.id.me_me, R.id.me_ll_vip,
            R.id.me_ll_member, R.id.me_ll_setting,
            R.id.me_ll_shou_cang, R.id.me_ll_extend, R.id.me_ll_shared, R.id.me_ll_brain_bank, R.id.me_tv_setting,
            R.id.me_ll_brain_mark, R.id.ll_zhang_dan})
    public void onClick(View view) {
        // Routing is by view id; the QR code and collection entries fall through to the same
        // QRCodeActivity case, and both settings ids open SettingActivity.
        switch (view.getId()) {
            case R.id.ll_zhang_dan:
                startActivity(new Intent(getActivity(), RunRecordActivity.class));//跑步记录
                break;
            // 个人中心
            case R.id.me_me:
                startActivity(new Intent(UiUtils.getContext(), MeMeActivity.class));
                break;
            // 会员
            case R.id.me_ll_vip:
                // Request code 12 has no branch in onActivityResult, so returning from membership
                // refreshes only through onStart.
                startActivityForResult(new Intent(UiUtils.getContext(), MeVipActivity.class), 12);
                break;
            // 我的二维码
            case R.id.me_ll_qr_code:
                // 我的收藏
            case R.id.me_ll_shou_cang:
                startActivity(new Intent(UiUtils.getContext(), QRCodeActivity.class));
                break;
            // 设置
            case R.id.me_tv_setting:
                // 设置页面
            case R.id.me_ll_setting:
                startActivity(new Intent(UiUtils.getContext(), SettingActivity.class));
                break;
            // 购物车
            case R.id.me_ll_shopping_cart:
                // 请求码 11
                startActivityForResult(new Intent(UiUtils.getContext(), ShoppingCartActivity.class), 11);
                break;
            // 订单列表
            case R.id.me_ll_shopping_list:
                // 我的订单
                startActivity(new Intent(view.getContext(), MyOrdersActivity.class));
                break;
            // 脑力币
            case R.id.me_ll_brain_bank:
                startActivity(new Intent(UiUtils.getContext(), BrainBankActivity.class));
                break;
            // 脑力分
            case R.id.me_ll_brain_mark:
                // No screen opens here directly; the quiz screen opens later from the handler once
                // the member reply arrives, and not at all when the list is empty.
                loadHomeMemberData();
                break;

            // 推广
            case R.id.me_ll_extend:
                // 我的推广
                startActivity(new Intent(UiUtils.getContext(), MyExtensionActivity.class));
                break;
            // 分享
            case R.id.me_ll_shared:
                // 跳转分享页面
                startActivity(new Intent(UiUtils.getContext(), MySharedActivity.class));
                break;
            //收货地址
            case R.id.me_ll_address:
                startActivity(new Intent(UiUtils.getContext(), MyAddressActivity.class));
                break;
            //审核地址
            case R.id.me_ll_check_address:
                startActivity(new Intent(UiUtils.getContext(), CheckAddressActivity.class));
                break;
            case R.id.me_ll_member: //家庭成员
                // Uses the clicked view's context instead of the app context, like the order list
                // entry.
                startActivity(new Intent(view.getContext(), HomeMemberActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 is the cart screen started from onClick; its return reloads the badge in
        // addition to the reload onStart performs.
        if (requestCode == 11) {
            loadShippingCart();
        }
    }

    private void loadHomeMemberData() {
        //获取当前customerId
        String customerId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
        //获取时间随机字符串
        String currentTime = MeUtils.getDate().trim();
        // Keys sort as currentTime, custId, matching the order used by loadData, before being
        // joined and signed.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", customerId);
        treeMap.put("currentTime", currentTime);
        String paramsByMap = HttpUtils.getUrlParamsByMap(treeMap);
        String unitStr = paramsByMap + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(unitStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs, so the click has no visible effect.
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A fresh list on each reply keeps members from an earlier click from
                        // piling up.
                        mList = new ArrayList<>();
                        // Gson maps the whole reply; the status text is not checked here, unlike
                        // the other two requests.
                        HomeMemberBean homeMemberBean = new Gson().fromJson(response, HomeMemberBean.class);
                        // An error reply carries no data; the list then stays empty.
                        for (int i = 0; homeMemberBean.data != null && i < homeMemberBean.data.size(); i++) {
                            mList.add(homeMemberBean.data.get(i));
                        }
                        // Message 0 hands the result to the handler, which runs on the Looper of
                        // the thread that created it.
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing this fragment, so
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 没有成员或已离开页面时不跳转
            if (msg.what == 0 && !mList.isEmpty() && isAdded()) {
                // Only the first member is used, e.g. with members A and B the quiz screen
                // receives A's cuid and name.
                Intent intent = new Intent(UiUtils.getContext(), QuizIntegralActivity.class);
                intent.putExtra("cuid", mList.get(0).cuid);
                intent.putExtra("name", mList.get(0).name);
                startActivity(intent);
            }
        }
    };

}
