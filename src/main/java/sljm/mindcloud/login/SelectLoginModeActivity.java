/*
 * Presents the entry screen with three login routes and fetches its background picture from the
 * server. onCreate registers the activity in AppConfig.SelectLoginMode, binds the views and calls
 * loadBanner. loadBanner posts a signed request, and on a non-empty reply whose data list has
 * entries it loads the first image into mIv with Glide. onViewClicked either sends an
 * authorization request through the shared mWxApi or opens LoginActivity or
 * SelectRegisterRoleActivity.
 */
package sljm.mindcloud.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.logins.LoginActivity;
import sljm.mindcloud.activity.logins.SelectRegisterRoleActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.base.MyApplication;
import sljm.mindcloud.bean.BannerBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;

/**
 * 选择登录方式
 */
public class SelectLoginModeActivity extends BaseActivity {
    private static final String TAG = "SelectLoginModeActivity";
    @BindView(R.id.select_login_mode_iv)
    ImageView mIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores this instance in a static field of AppConfig before the layout is set, so the
        // instance can be reached from outside this class.
        AppConfig.SelectLoginMode = this;
        setContentView(R.layout.activity_select_login_mode);
        ButterKnife.bind(this);

        loadBanner();
    }

    /**
     * 加载背景图
     */
    public void loadBanner() {
        // The same trimmed timestamp goes into both the signed string and the posted parameters,
        // so the two always match.
        String currentTime = MeUtils.getDate().trim();

        // TreeMap orders keys alphabetically (currentTime before secne), so iteration yields a
        // fixed key order for the string that is signed.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("currentTime", currentTime);
        treeMap.put("secne", "app_login");

        // The sign parameter is MeUtils.getJiaMi applied to the encoded parameters followed by a
        // fixed suffix; the log line below omits the suffix.
        String url_params = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "sign = " + HttpUtils.getUrlParamsByMap(treeMap));

        OkHttpUtils.post().url(AppUrl.indexBanner)
                .addParams("currentTime", currentTime)
                .addParams("secne", "app_login")
                .addParams("sign", MeUtils.getJiaMi(url_params))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, and mIv keeps whatever the layout shows.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, "加载背景图 = " + response);
                            // Parse errors, a null data list or a null entry throw into the catch,
                            // so a bad reply leaves the picture unchanged.
                            try {
                                BannerBean bannerBean = GsonUtils.parseJson(response, BannerBean.class);
                                if (bannerBean.data.size() != 0) {
                                    // Only the first entry's imgAddr is used, prefixed with
                                    // AppUrl.BaseUrl; thumbnail(0.7f) first shows a copy at 0.7 of
                                    // the target size while the full image loads.
                                    Glide.with(SelectLoginModeActivity.this)
                                            .load(AppUrl.BaseUrl + bannerBean.data.get(0).imgAddr)
                                            .thumbnail(0.7f)
                                            .into(mIv);
                                }
                            } catch (Exception e) {}
                        }
                    }
                });
    }

    @OnClick({R.id.select_login_mode_ll_wx, R.id.select_login_mode_ll_nly, R.id.select_login_mode_tv_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_login_mode_ll_wx:
                wxLogin();
                break;
            case R.id.select_login_mode_ll_nly:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.select_login_mode_tv_to_register:
                startActivity(new Intent(this, SelectRegisterRoleActivity.class));
                break;
        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {

        SendAuth.Req req = new SendAuth.Req();
        // The scope requests user-info access, and state is a fixed string that the SDK returns
        // with the authorization result so the receiver can match the result to this request.
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        MyApplication.mWxApi.sendReq(req);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mIv = null;
    }
}
