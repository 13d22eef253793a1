/*
 * Shows one course passed in through the intent and lets the user play its video or, while it is
 * locked, start a purchase. initData reads the "classRoom" extra into mDatasBean, fills the views
 * and cover image, and uses state "0" to choose the locked display. Unlocking runs two signed
 * posts in sequence. addOpenRootOrder creates a purchase and stores the returned id in mOrderId.
 * addZhiBiao then adds the course as a detail line under that id and, on success, opens
 * SelectPayModeActivity with the id and mTotalMoney. mDatasBean, mOrderId and mTotalMoney are
 * shared across these steps, so the second post depends on the first one succeeding.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 脑课堂详情页
 */
public class BrainClassRoomDetailedActivity extends BaseActivity {

    private  static final String TAG="BrainClassRoomDetailedActivity";

    @BindView(R.id.brain_class_room_detailed_tv_head)
    TextView mTvHead;
    @BindView(R.id.brain_class_room_detailed_teacher)
    TextView mTvTeacher;
    @BindView(R.id.brain_class_room_detailed_long_time)
    TextView mTvLongTime;
    @BindView(R.id.brain_class_room_detailed_school)
    TextView mTvSchool;
    @BindView(R.id.brain_class_room_detailed_time)
    TextView mTvTime;
    @BindView(R.id.brain_class_room_detailed_address)
    TextView mTvAddress;
    @BindView(R.id.brain_class_room_detailed_money)
    TextView mTvMoney;
    @BindView(R.id.brain_class_room_detailed_tv_detailed)
    TextView mTvDetailed;
    @BindView(R.id.brain_class_room_detailed_tv_title)
    TextView mTvTitle;
    @BindView(R.id.brain_class_room_detailed_iv_video)
    ImageView mIvVideo;
    @BindView(R.id.brain_class_room_detailed_iv_play)
    ImageView mIvPlay;
    @BindView(R.id.brain_class_room_detailed_btn_entered)
    Button mBtnEntered;

    /**
     * Set once in initData from the starting intent and read by every later step.
     */
    private BrainClassRoomBean.DataBean.DatasBean mDatasBean;

    /**
     * 生成的总ID 主键id
     */
    private String mOrderId;

    /**
     * 总价
     */
    public BigDecimal mTotalMoney = new BigDecimal(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_class_room_detailed);
        ButterKnife.bind(this);

        // Views must be bound before initData, since it writes into them at once.
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //获取数据
        Intent intent = getIntent();
        // The cast requires the extra to be a BrainClassRoomBean.DataBean.DatasBean. A missing
        // extra leaves mDatasBean null, and the first setText below throws.
        mDatasBean = (BrainClassRoomBean.DataBean.DatasBean) intent.getSerializableExtra("classRoom");

        //加载数据
        mTvHead.setText(mDatasBean.title);
        mTvTitle.setText(mDatasBean.title);
        mTvTeacher.setText(mDatasBean.teacher);
        mTvLongTime.setText(mDatasBean.classTime);
        mTvSchool.setText(mDatasBean.school);
        mTvAddress.setText(mDatasBean.address);
        // registeMoney is kept as a string; the formatted text is for display only, and the raw
        // string is what the order requests send.
        mTvMoney.setText(MeUtils.toTwo(mDatasBean.registeMoney));
        mTvTime.setText(mDatasBean.startDate+"  "+mDatasBean.startTime);
        mTvDetailed.setText(mDatasBean.content);

        //开始加载图片
        Glide.with(this).load(AppUrl.BaseUrl+"/"+mDatasBean.imgUrl).into(mIvVideo);

        //目前是否可以播放视频
        if ("0".equals(mDatasBean.state)){
            // state "0" is the locked case, which hides the play icon and offers unlocking. Any
            // other value, null included, is treated as unlocked.
            mIvPlay.setVisibility(View.GONE);
            mBtnEntered.setText("立即解锁");
        }else {
            mIvPlay.setVisibility(View.VISIBLE);
            mBtnEntered.setText("已解锁");
        }
    }

    /**
     * Each case rechecks mDatasBean.state rather than reading the button label, so the click
     * handling stays consistent with initData.
     */
    @OnClick({R.id.brain_class_room_detailed_iv_back, R.id.brain_class_room_detailed_iv_play, R.id.brain_class_room_detailed_btn_entered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_class_room_detailed_iv_back:
                finish();
                break;
            case R.id.brain_class_room_detailed_iv_play:
                //查看是否可以播放 否 弹出吐司
                if ("0".equals(mDatasBean.state)){
                    ToastUtil.showShort(this,"请先解锁视频");
                    return;
                }else {
                    //显示视频
                    Intent intent = new Intent(BrainClassRoomDetailedActivity.this,VideoActivity.class);
                    // The video screen receives imgOrVideo, a different field from the imgUrl
                    // cover loaded in initData.
                    intent.putExtra("video",mDatasBean.imgOrVideo);
                    startActivity(intent);
                }
                break;
            // Unlocked courses do nothing here; only state "0" starts the order chain, and each
            // such tap sends a fresh pair of requests.
            case R.id.brain_class_room_detailed_btn_entered:

                //查看是否可以打开
                if ("0".equals(mDatasBean.state)) {
                    //解锁 进入支付界面
                    AppConfig.SHOW_Y_J=false;
                    //添加开通权限订单
                    addOpenRootOrder();
                }
                break;
        }
    }

    /**
     * 上传 开通订单
     */
    private void addOpenRootOrder() {

        //访问接口
        String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Both stored ids default to empty strings when absent and are still signed and sent.
        String checkedUId = SPUtils.getString(this, "KEY_CHECKED_UID", "");
        // Parsed before any request is made, so a non-numeric registeMoney throws
        // NumberFormatException and nothing is posted. The string's scale is kept; for example,
        // "99.00" is later passed on as "99.00".
        mTotalMoney = new BigDecimal(mDatasBean.registeMoney);

        String totalMoney  = mDatasBean.registeMoney;
        // reserveTwo is the fixed value "3" and is part of the signature.
        String reserveTwo="3";
        String currentTime = MeUtils.getDate().trim();

        //签名参数
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The TreeMap orders keys as checkedUId, cuid, currentTime, reserveTwo, totalMoney. Each
        // signed key is posted below with the same value.
        treeMap.put("cuid",cuid);
        treeMap.put("checkedUId",checkedUId);
        treeMap.put("totalMoney",totalMoney);
        treeMap.put("reserveTwo",reserveTwo);
        treeMap.put("currentTime",currentTime);

        // The same fixed suffix is appended before MeUtils.getJiaMi produces the posted sign.
        String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        LogUtils.i(TAG,"sign = " + params);


        OkHttpUtils.post().url(AppConfig.URL + "/api/member/purchase/addMemberPurchase.do")
                .addParams("cuid",cuid)
                .addParams("checkedUId",checkedUId)
                .addParams("totalMoney", totalMoney)
                .addParams("reserveTwo", reserveTwo)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "添加开通权限订单 = "+ UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(BrainClassRoomDetailedActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "添加开通权限订单 = "+response);

                        // Only a reply containing "2000" continues the chain; any other reply ends
                        // silently without adding a detail line.
                        if (response.contains("2000")) {
                            ConfirmOrderBean info = new Gson().fromJson(response, ConfirmOrderBean.class);

                            // info.data becomes mOrderId. addZhiBiao signs and posts it as
                            // purchaseId and later forwards it as prePayId.
                            mOrderId = info.data;
                            //添加指标订单

                            addZhiBiao(mDatasBean.classId,mDatasBean.title,mDatasBean.registeMoney);

                        }
                    }
                });
    }

    /**
     * 添加指标 订单详情
     *
     * @param productId 产品id
     * @param productName 产品名称
     * @param price 产品单价
     */
    private void addZhiBiao(String productId,String productName, String price) {
        // Detail lines send the id stored under KEY_CUST_DATA_ID as custDataId, which is a
        // different stored value from the KEY_CUSTOMER_ID sent with the purchase.
        String cuid = SPUtils.getString(this, "KEY_CUST_DATA_ID", "");
        String currentTime = MeUtils.getDate().trim();

        //参数签名
        TreeMap<String,String > treeMap = new TreeMap<>();
        // Keys sort as currentTime, custDataId, price, productId, productName, purchaseId.
        // purchaseId carries mOrderId, so this call must come after addOpenRootOrder has stored
        // it.
        treeMap.put("productId",productId);
        treeMap.put("productName",productName);
        treeMap.put("custDataId",cuid);
        treeMap.put("price",price);
        treeMap.put("purchaseId",mOrderId);
        treeMap.put("currentTime",currentTime);

        String params = HttpUtils.getUrlParamsByMap(treeMap)+"123321";
        LogUtils.i(TAG,"循环添加指标订单 : sign = "+params);

        //访问服务器
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/addmemberorderdetails.do")
                .addParams("productId", productId)
                .addParams("productName",productName)
                .addParams("custDataId",cuid)
                .addParams("price", price)
                .addParams("purchaseId",mOrderId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed detail post only shows a toast; the payment screen is not
                        // opened.
                        ToastUtil.showShort(BrainClassRoomDetailedActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "循环添加指标订单 = " + response);

                        // On success the payment screen gets the purchase id, the total as
                        // BigDecimal text and a fixed pay type label, while this activity stays
                        // open underneath.
                        if (response.contains("2000")) {
                            Intent intent = new Intent(BrainClassRoomDetailedActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId",mOrderId);
                            intent.putExtra("totalMoney",String.valueOf(mTotalMoney));
                            intent.putExtra("payType",String.valueOf("开通"));
                            startActivity(intent);
                        }
                    }
                });
    }

}
