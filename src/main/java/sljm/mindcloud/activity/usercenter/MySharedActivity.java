/*
 * Shows the user's sharing screen: a pager with share-record and points-detail fragments, and a
 * header with the points total and share count. onCreate binds the views, builds the fragments and
 * pager and loads data, and onStart loads again whenever the screen comes back into view. loadData
 * posts the customer id and time with a signature, and a successful reply fills the header and
 * stores the points as a float in mJiFen. The withdraw click checks mJiFen against 1000 before it
 * opens the withdrawal screen.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.MySharedRecordBean;
import sljm.mindcloud.fragment.myshared.ScoreDetailedFragment;
import sljm.mindcloud.fragment.myshared.SharedRecordFragment;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 文件描述：我的分享界面
 */
public class MySharedActivity extends BaseActivity {

    private static final String TAG = "MySharedActivity";
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.my_shared_tv_score)
    TextView mTvScore;
    @BindView(R.id.my_shared_tv_count)
    TextView mTvCount;
    @BindView(R.id.my_shared_btn_withdrawals)
    Button mBtnWithdrawals;
    /**
     * Tab texts matched by position to mFragments; getPageTitle and getItem use the same index.
     */
    private final String[] mTitles = {
            "分享记录", "积分明细"
    };
    private ArrayList<Fragment> mFragments;
    /**
     * Points from the latest successful reply; stays 0 until one arrives, so a withdraw tap before
     * data loads is refused.
     */
    private float mJiFen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shared);
        ButterKnife.bind(this);
        initFragment();
        initVP();
        loadData();

    }

    @Override
    protected void onStart() {
        // Reloads each time the screen returns to the foreground, so points shrink in view after
        // coming back from a withdrawal.
        super.onStart();
        loadData();
    }

    private void initVP() {
        // The adapter reads mFragments, so initFragment must run first.
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTablayout.setupWithViewPager(mVp);
    }

    private void initFragment() {
        mFragments = new ArrayList<Fragment>();
        // Insertion order fixes the tab order: position 0 is the share-record fragment under
        // mTitles[0].
        mFragments.add(setTitile(new SharedRecordFragment(),"Tab1"));
        mFragments.add(setTitile(new ScoreDetailedFragment(),"Tab2"));
    }

    /**
     * Replaces the fragment's arguments with a Bundle holding the text under "title" and returns
     * the same fragment.
     */
    private Fragment setTitile(Fragment mFragment,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

    /**
     * One handler for three views, branched by id; any other id does nothing.
     */
    @OnClick({R.id.accurate_edu_iv_back, R.id.my_shared_btn_withdrawals, R.id.my_shared_tv_jifen_info})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_shared_btn_withdrawals:
                //判断积分  跳转提现界面
                if (mJiFen < 1000) {
                    ToastUtil.showShort(this, "积分小于1000不能体现");
                    return;
                }
                intent = new Intent(this, WithdrawalsActivity.class);
                // "isShare" set to "0" marks a withdrawal from this sharing screen; the promotion
                // screen sends "1".
                intent.putExtra("isShare","0");
                startActivity(intent);
                break;
            case R.id.accurate_edu_iv_back:
                finish();
                break;
            case R.id.my_shared_tv_jifen_info:
                intent = new Intent(MySharedActivity.this, JiFenAndYongJinInfoActivity.class);
                // "type" 0 selects the points variant of the info screen.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * /api/Share/addShareFxjl.do
     * 请求我的分享界面数据
     * custId / sign / currentTime
     */
    private void loadData() {
        // Empty string if no customer id has been stored.
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();

        //参数按键名排序后生成签名
        TreeMap<String,String> treeMap = new TreeMap<>();
        treeMap.put("custId",customerId);
        treeMap.put("currentTime",date);
        // A fixed suffix is appended before MeUtils.getJiaMi makes the "sign" value; the same
        // customerId and date are posted below, so the signature covers the sent values.
        String s = HttpUtils.getUrlParamsByMap(treeMap)+"123321";
        LogUtils.i(TAG,s);

        //请求数据
        OkHttpUtils.post().url(AppConfig.URL + "/api/Share/addShareFxjl.do")
                .addParams("custId",customerId)
                .addParams("currentTime",date)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is detected by the text "2000" anywhere in the body before
                        // parsing.
                        if(response.contains("2000")){
                            MySharedRecordBean bean = new Gson().fromJson(response, MySharedRecordBean.class);
                            // Guards every field read below; if any is missing the header keeps
                            // its previous values.
                            if (bean == null || bean.data == null || bean.data.pu == null
                                    || bean.data.pu.datas == null || bean.data.score == null) {
                                return;
                            }
                            // Counts the returned entries, e.g. five give "累计: 5次".
                            mTvCount.setText("累计: "+bean.data.pu.datas.size()+"次");
                            mTvScore.setText(bean.data.score);
                            //将String类型积分转换为 float
                            mJiFen = Float.parseFloat(bean.data.score);
                            LogUtils.i(TAG,bean.data.pu.datas.size()+" ; "+bean.data.score);
                        }

                    }
                });

    }

}
