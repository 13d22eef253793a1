/*
 * Edits one text value: the user's own nickname, or one field of a member record, chosen by the
 * "flag" extra. With flag 0, the default, the box is prefilled from AppConfig.userCenterBean and
 * saving calls saveNickName. With flag 1, the box is prefilled from the "info" extra, and saving
 * calls updateInfo with the "tag" extra as the parameter name and the cuid of the "Bean" extra.
 * Any other flag leaves the box empty and saves as a nickname. Both saves send signed POSTs built
 * from a sorted TreeMap plus a fixed suffix, and the screen closes when the response contains
 * "2000".
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 修改用户信息
 */

public class ReviseUserInfoActivity extends BaseActivity {

    @BindView(R.id.activity_revise_user_info_et_text)
    EditText mEtText;           // 内容
    /**
     * Read from the intent, with 0 when the extra is absent.
     */
    int flag;   // 类型
    /**
     * Only used when flag is 1, where updateInfo reads its cuid.
     */
    public HomeMemberBean.DataBean mDataBean;
    /**
     * Name of the member field being edited; it serves as both the request parameter name and a
     * signed key.
     */
    private String mTag;

    private static final String TAG = "ReviseUserInfoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revise_user_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        flag = intent.getIntExtra("flag", 0);
        mDataBean = (HomeMemberBean.DataBean) intent.getSerializableExtra("Bean");
        mTag = intent.getStringExtra("tag");
        String value = intent.getStringExtra("info");
        LogUtils.i(TAG, "flag = " + flag + "; tag = " + mTag + "; value = " + value);

        if (flag == 0) {

            if (AppConfig.userCenterBean != null && AppConfig.userCenterBean.data != null && !TextUtils.isEmpty(AppConfig.userCenterBean.data.nickname)) {

                mEtText.setText(AppConfig.userCenterBean.data.nickname);
                // Places the cursor after the last character, e.g. index 3 for a three-character
                // nickname.
                mEtText.setSelection(AppConfig.userCenterBean.data.nickname.length());
            }

        } else if (flag == 1){

            // A missing "info" extra gives null, which TextView shows as empty text.
            mEtText.setText(value);
        }
    }

    /**
     * 点击监听
     *
     * @param view
     */
    @OnClick({R.id.activity_revise_user_info_iv_back, R.id.activity_revise_user_info_tv_save})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.activity_revise_user_info_iv_back:

                finish();
                break;
            case R.id.activity_revise_user_info_tv_save:

                // The empty check for flag 1 is done here, while saveNickName checks on its own.
                if (flag == 1) {

                    // 保存成员信息
                    String info = mEtText.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only text counts as empty.
                    if (TextUtils.isEmpty(info)) {

                        ToastUtil.showShort(this, "不能为空");
                        return;
                    }
                    updateInfo(mTag, info);

                } else {

                    // 保存昵称
                    saveNickName();
                }
                break;
        }
    }

    /**
     * 更新成员信息
     */
    public void updateInfo(String tag, String info) {

        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Needs the "Bean" extra to have been supplied.
        String cuid = mDataBean.cuid;
        String currentTime = MeUtils.getDate().trim();

        // 将参数按照字典序的顺序拼接起来
        TreeMap<String, String> map = new TreeMap<>();

        map.put("cuid", cuid);
        map.put("custId", custId);
        // The tag key sorts with the fixed keys, e.g. tag "name" gives the order cuid,
        // currentTime, custId, name.
        map.put(tag, info);
        map.put("currentTime", currentTime);

        String signWithTime = HttpUtils.getUrlParamsByMap(map) + "SIGN_SECRET_PLACEHOLDER";
        // Logs the same sign value that is sent below.
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(signWithTime));

        // 上传数据
        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams(tag, info)
                .addParams("custId", custId)
                .addParams("cuid", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signWithTime))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        // The network-error toast uses the application context from UiUtils.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.i(TAG, response);

                        // On "2000" the server's msg is shown and the screen closes; otherwise the
                        // body is parsed just the same, its msg is shown, and the screen stays
                        // open for another try.
                        if (response.contains("2000")) {

                            Gson gson = new Gson();
                            CheckCodeBean codeBean = gson.fromJson(response, CheckCodeBean.class);

                            ToastUtil.showShort(ReviseUserInfoActivity.this, codeBean.msg);
                            finish();

                        } else {

                            Gson gson = new Gson();
                            CheckCodeBean codeBean = gson.fromJson(response, CheckCodeBean.class);

                            ToastUtil.showShort(ReviseUserInfoActivity.this, codeBean.msg);
                        }
                    }
                });
    }

    /**
     * 修改昵称
     */
    private void saveNickName() {

        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Trimmed like the member field, so a blank nickname is rejected below.
        String nickName = mEtText.getText().toString().trim();

        if (TextUtils.isEmpty(nickName)) {

            ToastUtil.showShort(this, "昵称不能为空");
            return;
        }

        String currentTime = MeUtils.getDate().trim();

        // 将参数按照字典序的顺序拼接起来
        TreeMap<String, String> map = new TreeMap<>();

        // This endpoint uses the key customerId, so the sorted order is currentTime, customerId,
        // nickname.
        map.put("customerId", custId);
        map.put("nickname", nickName);
        map.put("currentTime", currentTime);

        String signWithTime = HttpUtils.getUrlParamsByMap(map) + "SIGN_SECRET_PLACEHOLDER";

        // 上传新昵称
        OkHttpUtils.post().url(AppConfig.URL + "/api/customer/updatecustomer.do")
                .addParams("customerId", custId)
                .addParams("nickname", nickName)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signWithTime))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                        LogUtils.i(TAG, "网络连接失败");
                        ToastUtil.showShort(ReviseUserInfoActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String content, int i) {

                        LogUtils.i(TAG, content);

                        // Only success is handled; other responses are just logged, with no
                        // message to the user.
                        if (content.contains("2000")) {

                            Gson gson = new Gson();
                            CheckCodeBean codeBean = gson.fromJson(content, CheckCodeBean.class);

                            ToastUtil.showShort(ReviseUserInfoActivity.this, codeBean.msg);
                            finish();
                        }
                    }
                });
    }

}
