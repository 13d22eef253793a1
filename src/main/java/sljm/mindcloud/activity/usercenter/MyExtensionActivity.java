/*
 * Shows the user's promotion screen: a two-tab pager of promotion-record and commission-detail
 * fragments, and a header with the commission total and the number of people. onCreate binds the
 * views, builds the fragment list and attaches it to the ViewPager and TabLayout. onStart sends a
 * signed request each time the screen becomes visible and fills the header from the JSON reply.
 * The fragment list and the title array are matched by position, and one click handler routes the
 * back, withdraw and commission-info views by id.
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
import sljm.mindcloud.bean.MyExtensionRecordBean;
import sljm.mindcloud.fragment.myextension.ExtensionRecordFragment;
import sljm.mindcloud.fragment.myextension.ExtensionScoreDetailedFragment;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 文件描述：我的推广页面
 */
public class MyExtensionActivity extends BaseActivity {


    private static final String TAG = "MyExtensionActivity";
    @BindView(R.id.my_extension_tv_score)
    TextView mTvScore;
    @BindView(R.id.my_extension_tv_count)
    TextView mTvCount;
    @BindView(R.id.my_extension_btn_withdrawals)
    Button mBtnWithdrawals;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    /**
     * Tab texts indexed by pager position; getPageTitle reads this array with the same index
     * getItem uses on mFragments, so both must keep the same length and order.
     */
    private final String[] mTitles = {
            "推广记录", "佣金明细"
    };
    private ArrayList<Fragment> mFragments;
    /**
     * Commission parsed from the latest successful reply; stays 0 until a reply with data arrives.
     */
    private float mJiFen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_extension);
        // Binding must follow setContentView because ButterKnife looks the annotated ids up in the
        // inflated layout; initVP uses mVp and mTablayout, so it must come after this.
        ButterKnife.bind(this);
        initFragment();
        initVP();
    }

    @Override
    protected void onStart() {
        // Runs on every return to the foreground, so the header refreshes after coming back from
        // the withdrawal or info screen.
        super.onStart();
        loadData();
    }

    private void initVP() {
        // The adapter reads mFragments, so initFragment must have run before this.
        mVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager makes one tab per adapter page and takes each tab's text from
        // getPageTitle.
        mTablayout.setupWithViewPager(mVp);
    }

    /**
     * Replaces the fragment's arguments with a Bundle holding the given text under "title" and
     * returns the same instance, so it can be added to the list inline.
     */
    private Fragment setTitile(Fragment mFragment,String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    private void initFragment() {
        mFragments = new ArrayList<Fragment>();
        // Insertion order fixes the tab order: position 0 is the record fragment shown under
        // mTitles[0]; the "title" argument is separate from the tab text.
        mFragments.add(setTitile(new ExtensionRecordFragment(), "Tab2"));
        mFragments.add(setTitile(new ExtensionScoreDetailedFragment(), "Tab1"));

    }

    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager and calls getItem only
     * for a position that has none yet, handing out the prebuilt instance from mFragments.
     */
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
     * One handler for three views, branched by view id; an id not listed does nothing.
     */
    @OnClick({R.id.extension_iv_back, R.id.my_extension_btn_withdrawals,R.id.my_extension_tv_yong_jin_info})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.my_extension_btn_withdrawals:
                //跳转提现界面
                intent = new Intent(this, WithdrawalsActivity.class);
                // "isShare" set to "1" marks a withdrawal started from this promotion screen; the
                // sharing screen sends "0".
                intent.putExtra("isShare","1");//表示 我的推广提现
                startActivity(intent);
                break;
            case R.id.extension_iv_back:
                finish();
                break;
            case R.id.my_extension_tv_yong_jin_info:
                intent = new Intent(MyExtensionActivity.this, JiFenAndYongJinInfoActivity.class);
                // "type" 1 selects the commission variant of the info screen; the sharing screen
                // passes 0.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    private void loadData() {
        // Customer id from shared preferences; an empty string if none is stored.
        String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String date = MeUtils.getDate().trim();

        // TreeMap orders keys alphabetically, so the signed string lists currentTime before homeId
        // whatever order they are put in.
        TreeMap<String,String> treeMap = new TreeMap<>();
        treeMap.put("homeId",customerId);
        treeMap.put("currentTime",date);

        // A fixed suffix is appended before MeUtils.getJiaMi turns the string into the "sign"
        // value; the same customerId and date are posted below, so the signature covers exactly
        // the values sent.
        String s = HttpUtils.getUrlParamsByMap(treeMap)+"123321";

        LogUtils.i(TAG,s);

        //请求数据
        OkHttpUtils.post().url(AppConfig.URL + "/api/Share/addShareTgjl.do")
              .addParams("homeId",customerId)
              .addParams("currentTime",date)
              .addParams("sign",MeUtils.getJiaMi(s))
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
                        // Success is detected by the text "2000" appearing anywhere in the body
                        // before any parsing.
                        if (response.contains("2000")){
                            MyExtensionRecordBean bean = new Gson().fromJson(response, MyExtensionRecordBean.class);

                            // Only data is null-checked here; comm and pu.datas are read directly.
                            if(bean.data != null){
                            //设置 佣金
                            mTvScore.setText(bean.data.comm);
                            //将String 类型的积分转换为Float型 并同步全局变量中
                            mJiFen = Float.parseFloat(bean.data.comm);
                            //设置总人数
                            LogUtils.i(TAG,bean.data.pu.datas.size()+"");
                            // The count is the size of the returned list, e.g. three entries show
                            // "累计: 3人".
                            mTvCount.setText("累计: "+bean.data.pu.datas.size()+"人");
                            }
                        }
                    }
                });
    }

}
