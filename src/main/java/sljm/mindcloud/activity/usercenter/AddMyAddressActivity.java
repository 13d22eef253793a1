/*
 * Collects a new shipping entry from four text inputs, a chosen region and a default switch, then
 * posts it to the addReceiving endpoint. Tapping the region row starts AddressShengActivity with
 * request code 7. onActivityResult fills the region label and keeps the xian_areaId extra in
 * mXianId when the result code is 12. The save button runs saveAddress, which checks each input in
 * turn, builds a signed parameter set and finishes the activity once the reply signals success.
 * mXianId is the only state shared between the result callback and the save step, so a save before
 * any region has come back stops at the region check.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;

public class AddMyAddressActivity extends BaseActivity {

    private static final String TAG = "AddMyAddressActivity";
    @BindView(R.id.add_my_address_et_shou_huo_ren_name)
    EditText mEtShouHuoRenName;
    @BindView(R.id.add_my_address_et_shou_huo_ren_phone)
    EditText mEtShouHuoRenPhone;
    @BindView(R.id.edit_my_address_tv_shou_huo_ren_address)
    TextView mTvShouHuoRenAddress;
    @BindView(R.id.add_my_address_et_street)
    EditText mEtStreet;
    @BindView(R.id.add_my_address_et_xiang_xi_address)
    EditText mEtXiangXiAddress;
    @BindView(R.id.add_my_address_switch_button_default_address)
    SwitchButton mSwitchButtonDefaultAddress;

    /**
     * Null until a result with code 12 arrives; TextUtils.isEmpty is true for null, so saveAddress
     * treats that as no region chosen.
     */
    private String mXianId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_address);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.edit_my_address_iv_back, R.id.add_my_address_ll_shou_huo_ren_address, R.id.add_my_address_tv_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_my_address_iv_back:
                finish();
                break;
            case R.id.add_my_address_ll_shou_huo_ren_address:
                //启动收货人选择地址页面
                startActivityForResult(new Intent(AddMyAddressActivity.this,AddressShengActivity.class),7);
                break;
            case R.id.add_my_address_tv_save_address:
                //保存地址
                saveAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 12 is handled; any other result, a cancel included, leaves the label
        // and mXianId unchanged. The three names are joined with no separator, so names A, B and C
        // show as ABC. The two higher-level ids are only logged, and only mXianId is sent later.
        if (resultCode == 12) {
            String sheng = data.getStringExtra("sheng_allName");
            String shi = data.getStringExtra("shi_allName");
            String xian = data.getStringExtra("xian_allName");
            String shengId = data.getStringExtra("sheng_areaId");
            String shiId = data.getStringExtra("shi_areaId");
            mXianId = data.getStringExtra("xian_areaId");
            mTvShouHuoRenAddress.setText(sheng + shi + xian);
            LogUtils.i("hahaha", shengId + shiId + mXianId);
        }
    }
    /**
     * Validation stops at the first empty value in the order name, phone, street, detail, region,
     * showing one toast for it; a request is sent only when all five pass.
     */
    private void saveAddress() {
        //1.判断输入框内容填写是否完整
        //2.请求服务器添加地址接口
        String people = MeUtils.getViewText(mEtShouHuoRenName);
        if (TextUtils.isEmpty(people)) {
            ToastUtil.showShort(AddMyAddressActivity.this, "收货人不能为空");
            return;
        }
        String phone = MeUtils.getViewText(mEtShouHuoRenPhone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(AddMyAddressActivity.this, "手机号不能为空");
            return;
        }
        String street = MeUtils.getViewText(mEtStreet);
        if (TextUtils.isEmpty(street)) {
            ToastUtil.showShort(AddMyAddressActivity.this, "街道不能为空");
            return;
        }
        String detailed = MeUtils.getViewText(mEtXiangXiAddress);
        if (TextUtils.isEmpty(detailed)) {
            ToastUtil.showShort(AddMyAddressActivity.this, "详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(mXianId)) {
            ToastUtil.showShort(AddMyAddressActivity.this, "所在地区不能为空");
            return;
        }
        // silent carries the default switch as "1" when on and "0" when off.
        String silent = "";
        if (mSwitchButtonDefaultAddress.isChecked()) {
            silent = "1";
        } else {
            silent = "0";
        }
        // With no stored customer id, cuid is an empty string that is still signed and posted.
        String cuid = SPUtils.getString(AddMyAddressActivity.this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        //加入参数进行签名
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("cuid",cuid);
        params.put("currentTime",currentTime);
        params.put("people",people);
        params.put("phone",phone);
        params.put("address",mXianId);
        params.put("street",street);
        params.put("detailed",detailed);
        params.put("silent",silent);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(params);
        LogUtils.i(TAG,urlParamsByMap);
        // The suffix is appended after logging, so the log shows the string without it. The
        // suffixed string is what MeUtils.getJiaMi turns into the sign value.
        urlParamsByMap = urlParamsByMap + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/receiving/addReceiving.do")
                .addParams("people",people)
                .addParams("phone",phone)
                .addParams("address",mXianId)
                .addParams("street",street)
                .addParams("detailed",detailed)
                .addParams("silent", silent)
                .addParams("cuid", cuid)
                .addParams("currentTime",currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "网络连接失败");
                ToastUtil.showShort(AddMyAddressActivity.this, "网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, response);
                // Success is judged only by the raw text containing 2000. Any other reply is
                // logged, and the page stays open with no toast.
                if (response.contains("2000")) {
                    //添加成功，关闭当前页面
                    Gson gson = new Gson();
                    // The msg from the parsed reply is shown before finish closes the page.
                    CheckCodeBean bean = gson.fromJson(response, CheckCodeBean.class);
                    ToastUtil.showShort(AddMyAddressActivity.this,bean.msg);
                    finish();
                }
            }
        });
    }



}
