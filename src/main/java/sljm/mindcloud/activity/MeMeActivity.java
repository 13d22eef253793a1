/*
 * Shows the signed-in user's profile (avatar, nickname, login name, address) and opens either an
 * avatar viewer or the info editor. onCreate binds the views and first paints them from the cached
 * AppConfig.userCenterBean. Each onResume then posts a signed customer-info request, so returning
 * from another screen refetches. A reply containing "2000" is parsed, replaces that shared cache
 * and repaints the views through refreshUi. refreshUi also records whether an avatar exists and
 * its path, and the avatar click hands both to QuickMeImgLookActivity2.
 */
package sljm.mindcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.ReviseUserInfoActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.UserCenterBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

public class MeMeActivity extends BaseActivity {

    @BindView(R.id.me_cir_img)
    CircleImageView mMeCirImg;
    @BindView(R.id.me_info_tv_nickname)
    TextView mMeInfoTvNickname;
    @BindView(R.id.me_info_tv_user_num)
    TextView mMeInfoTvUserNum;
    @BindView(R.id.me_info_tv_user_addr)
    TextView mTvUserAddr;
    private static final String TAG = "MeMeActivity";
    private String mImgpath;
    private boolean haveImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_me);

        // Binding must follow setContentView so the annotated fields resolve; refreshUi on the
        // next line writes to them at once.
        ButterKnife.bind(this);

        /*初始化数据*/
        refreshUi(AppConfig.userCenterBean);

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    //获取数据
    private void loadData() {
        // The customer id is an empty string when none has been saved, and it is still sent and
        // signed.
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap orders keys alphabetically, so "currentTime" always comes before "custId" in the
        // string that is signed, whatever the insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("currentTime", currentTime);
        treeMap.put("custId", custId);
        String temp = HttpUtils.getUrlParamsByMap(treeMap);
        // A fixed suffix is appended to the parameter string before MeUtils.getJiaMi turns it into
        // the sign value sent with the request.
        String jiami = temp + "YOUR_SIGN_SALT";
        String sign = MeUtils.getJiaMi(jiami);


        LogUtils.i(TAG, "sign = " + sign);
        OkHttpUtils
                .post()//post提交方式
                .url(AppConfig.URL + "/api/customer/findcustomerinfo.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure is only logged; the views keep whatever the cache or an
                // earlier reply showed.
                LogUtils.i(TAG, "请检查网络连接");
            }
            @Override
            public void onResponse(String s, int i) {
                LogUtils.i(TAG, s);
                // Success is detected by the substring "2000" anywhere in the body, not by a
                // parsed status field; any other reply is ignored.
                if (s.contains("2000")) {
                    Gson gson = new Gson();
                    UserCenterBean userCenterBean = gson.fromJson(s, UserCenterBean.class);
                    //存放到单例
                    AppConfig.userCenterBean = userCenterBean;
                    // Updating AppConfig.userCenterBean first means the next onCreate of this
                    // screen starts from this fresh data.
                    refreshUi(userCenterBean);
                }
            }
        });
    }

    //根据获取的数据刷新界面
    private void refreshUi(UserCenterBean userCenterBean) {

        // A null bean (nothing cached yet) or a missing data block leaves every view as the layout
        // defines it.
        if (userCenterBean == null  || userCenterBean.data == null ) {
            return;
        }
        //判断是否有头像
        if (userCenterBean.data.headPortrait != null && !TextUtils.isEmpty(userCenterBean.data.headPortrait)) {
            // When headPortrait is empty, haveImg becomes false but mImgpath keeps any path from
            // an earlier refresh.
            haveImg = true;
        } else {
            haveImg = false;
        }

        if (userCenterBean.data.headPortrait != null && !TextUtils.isEmpty(userCenterBean.data.headPortrait)) {
            // The server returns a relative path that is joined to AppUrl.BaseUrl with a slash;
            // for example "img/a.png" loads BaseUrl + "/img/a.png".
            Glide.with(SimpleUtils.getContext()).load(AppUrl.BaseUrl+"/" + userCenterBean.data.headPortrait).into(mMeCirImg);
            mImgpath = userCenterBean.data.headPortrait;
        }

        // Null or empty fields are skipped rather than cleared, so old text stays on screen.
        if(userCenterBean.data.nickname != null && ! TextUtils.isEmpty(userCenterBean.data.nickname)) {
            mMeInfoTvNickname.setText(userCenterBean.data.nickname);
        }

        if(userCenterBean.data.loginName != null && !TextUtils.isEmpty(userCenterBean.data.loginName)) {
            mMeInfoTvUserNum.setText(userCenterBean.data.loginName);
        }

        if(userCenterBean.data.addr != null && !TextUtils.isEmpty(userCenterBean.data.addr)) {
            mTvUserAddr.setText(userCenterBean.data.addr);
        }
    }

    @OnClick({R.id.accurate_edu_iv_back, R.id.me_info_info_me_img,  R.id.me_info_ll_nickname})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.accurate_edu_iv_back: //返回按钮
                finish();
                break;
            case R.id.me_info_info_me_img:  //头像View
                intent = new Intent(this, QuickMeImgLookActivity2.class);
                intent.putExtra("haveImg", haveImg);        //是否有头像,true 有, false 没有
                intent.putExtra("imgpath", mImgpath);       //图片的网址
                // Request code 80; after the viewer closes, onResume refetches the profile, so a
                // changed avatar shows from the server copy.
                startActivityForResult(intent, 80);
                break;
            case R.id.me_info_ll_nickname:                  //昵称
                intent = new Intent(this, ReviseUserInfoActivity.class);
                intent.putExtra("flag", 0);
                startActivity(intent);
                break;

        }
    }

}
