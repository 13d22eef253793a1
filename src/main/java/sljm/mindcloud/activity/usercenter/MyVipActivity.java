/*
 * Shows the signed-in user's VIP memberships twice, as a list and as a swipeable pager, both built
 * from one server response. Each time the activity starts, loadVipData posts the stored customer
 * id and the current time with a sign value. On a matching response it parses the body into
 * mMyVipBean, then installs a fresh MyAdapter on the list and a fresh pager adapter through
 * initVp. The adapters and click handlers all read the shared mMyVipBean, so they depend on a load
 * having succeeded. The pager's bank-info text and the open-VIP button both pass the bean to
 * OpenVipActivity with type 1.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
import sljm.mindcloud.bean.CheckAddressBean;
import sljm.mindcloud.bean.MyVipBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

// 显示用户的VIP信息(类型:VIP用户)
public class MyVipActivity extends BaseActivity {

    private static final String TAG = "MyVipActivity";
    /**
     * Parsed response from findmember.do. It is null until the first successful load and is
     * replaced on every later one.
     */
    private MyVipBean mMyVipBean;
    private CheckAddressBean mCheckAddressBean;

    @BindView(R.id.my_vip_lv)
    ListView mLv;
    @BindView(R.id.my_vip_vp)
    ViewPager mVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        // Binding has to follow setContentView, because the list and pager are looked up in the
        // inflated layout and loadVipData later sets adapters on them.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate fetches again every time the screen becomes
        // visible, for example after returning from OpenVipActivity, and rebuilds both adapters.
        loadVipData();
    }

    // 使用viewpager显示会员的相关信息
    private void initVp() {
        // Called only from onResponse, after mMyVipBean has been set. The adapter reads the bean
        // on every call, so each reload replaces the whole adapter.
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There is one page per member entry. A null list gives zero pages, so no page is
                // ever instantiated.
                if (mMyVipBean.data.memberList != null)
                    return mMyVipBean.data.memberList.size();
                else
                    return 0;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the page view that instantiateItem returned, so it can be removed
                // directly.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                // A new page view is inflated for every position. It is added to the container at
                // the end so the pager can remove it later in destroyItem.
                View mItemView = View.inflate(MyVipActivity.this, R.layout.item_my_vip_two, null);
                TextView item_my_vip_tv_name = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_name); // 用户名
                TextView item_my_vip_tv_start_time = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_start_time);
                TextView item_my_vip_tv_end_time = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_end_time);
                TextView item_my_vip_tv_address = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_address);
                TextView item_my_vip_tv_phone = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_phone);
                TextView item_my_vip_tv_bank_info = (TextView) mItemView.findViewById(R.id.item_my_bank_tv_bank_info);
                TextView item_branin_bank_tv_residue = (TextView) mItemView.findViewById(R.id.item_branin_bank_tv_residue);
                // The balance shows data.memberMoney formatted by MeUtils.toTwo. Every page shows
                // this same value, whatever its position.
                item_branin_bank_tv_residue.setText(MeUtils.toTwo(mMyVipBean.data.memberMoney));
                item_my_vip_tv_address.setVisibility(View.VISIBLE);
                item_my_vip_tv_phone.setVisibility(View.VISIBLE);
                // Opens OpenVipActivity with type 1 and showOpenButton false, so that screen shows
                // the VIP text and amount without its pay button. This activity is added to
                // AppConfig.ACTIVITY_LIST before the start.
                item_my_vip_tv_bank_info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMyVipBean != null) {
                            Intent intent = new Intent(MyVipActivity.this, OpenVipActivity.class);
                            intent.putExtra("Bean", mMyVipBean);
                            intent.putExtra("showOpenButton", false);
                            intent.putExtra("type", 1);
                            AppConfig.ACTIVITY_LIST.add(MyVipActivity.this);
                            startActivity(intent);
                        }
                    }
                });
                // When a field is null, setText is skipped and the view keeps whatever text the
                // layout gives it.
                if (mMyVipBean.data.memberList != null && mMyVipBean.data.memberList.size() != 0) {
                    // 判断各个数据是否为空
                    if (mMyVipBean.data.memberList.get(position).name != null) {
                        item_my_vip_tv_name.setText(mMyVipBean.data.memberList.get(position).name);
                    }
                    if (mMyVipBean.data.memberList.get(position).payDate != null) {
                        item_my_vip_tv_start_time.setText(mMyVipBean.data.memberList.get(position).payDate);
                    }
                    if (mMyVipBean.data.memberList.get(position).endDate != null) {
                        item_my_vip_tv_end_time.setText(mMyVipBean.data.memberList.get(position).endDate);
                    }
                }
                // 设置地址信息
                if (mMyVipBean.data.memberList != null) {
                    String province = mMyVipBean.data.memberList.get(position).province;
                    String city = mMyVipBean.data.memberList.get(position).city;
                    String county = mMyVipBean.data.memberList.get(position).county;
                    String detecAddr = mMyVipBean.data.memberList.get(position).detecAddr;
                    // Parts are joined without separators and nulls become empty. For example,
                    // province "A", city null, county "C" and detecAddr "D" give "ACD". Unlike the
                    // list rows, the pager includes detecAddr and adds no label.
                    item_my_vip_tv_address.setText((province == null ? "" : province) + (city == null ? "" : city) + (county == null ? "" : county) + (detecAddr == null ? "" : detecAddr));
                    item_my_vip_tv_phone.setText(mMyVipBean.data.memberList.get(position).tel == null ? "" : mMyVipBean.data.memberList.get(position).tel);
                }
                container.addView(mItemView);
                return mItemView;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page view is its own key, so comparing identity is enough to match a view
                // to its page.
                return view == o;
            }
        });
    }

    // 加载用户的vip信息
    private void loadVipData() {
        // The customer id is read from shared preferences under KEY_CUSTOMER_ID, and an empty
        // string is sent if none is stored.
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // 以下以tree map的方式传入所有的参数
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        // A TreeMap keeps its keys sorted, so currentTime comes before custId whatever order they
        // are put in. The sign string is built in that order.
        treeMap.put("custId", customerId);
        treeMap.put("currentTime", currentTime);
        String s = HttpUtils.getUrlParamsByMap(treeMap);
        // The logged value is the parameter string before the constant suffix is appended. The
        // suffixed string then goes through MeUtils.getJiaMi and is sent as "sign", alongside the
        // same two plain parameters.
        LogUtils.i(TAG, "加载会员信息 sign = " + s);
        // 拼接上秘钥
        s = s + "SIGN_SALT_PLACEHOLDER";
        // 网络请求获取返回的数据
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/findmember.do")
                .addParams("custId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs and shows a toast. mMyVipBean and the
                        // adapters keep their previous state, so before any success no adapter is
                        // installed.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a body that contains the text "2000" somewhere is parsed. Any other
                        // body is logged and otherwise ignored.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            mMyVipBean = gson.fromJson(response, MyVipBean.class);
                            // New adapters are created on each successful load instead of
                            // notifying the old ones, so both views reflect the latest bean.
                            mLv.setAdapter(new MyAdapter());
                            initVp();
                        }
                    }
                });
    }


    /**
     * Builds one list row per member entry from mMyVipBean. It is installed only after the bean
     * has been parsed in onResponse.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (mMyVipBean.data.memberList != null)
                return mMyVipBean.data.memberList.size();
            else
                return 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns the member entry itself, while getItemId simply returns the position.
            if (mMyVipBean.data.memberList != null)
                return mMyVipBean.data.memberList.get(i);
            else
                return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The recycled view argument is ignored, so a new row is inflated on every call.
            View mItemView = View.inflate(MyVipActivity.this, R.layout.item_my_vip, null);
            TextView item_my_vip_tv_name = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_name); // 用户名
            TextView item_my_vip_tv_start_time = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_start_time);
            TextView item_my_vip_tv_end_time = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_end_time);
            TextView item_my_vip_tv_address = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_address);
            TextView item_my_vip_tv_phone = (TextView) mItemView.findViewById(R.id.item_my_vip_tv_phone);
            item_my_vip_tv_address.setVisibility(View.VISIBLE);
            item_my_vip_tv_phone.setVisibility(View.VISIBLE);
            if (mMyVipBean.data.memberList != null && mMyVipBean.data.memberList.size() != 0) {
                // 判断各个数据是否为空
                if (mMyVipBean.data.memberList.get(i).name != null) {
                    item_my_vip_tv_name.setText(mMyVipBean.data.memberList.get(i).name);
                }
                if (mMyVipBean.data.memberList.get(i).payDate != null) {
                    // Unlike the pager, list rows put labels for opening time and expiry time
                    // before the dates.
                    item_my_vip_tv_start_time.setText("开通时间: " + mMyVipBean.data.memberList.get(i).payDate);
                }
                if (mMyVipBean.data.memberList.get(i).endDate != null) {
                    item_my_vip_tv_end_time.setText("到期时间: " + mMyVipBean.data.memberList.get(i).endDate);
                }
            }
            // 设置地址信息
            if (mMyVipBean.data.memberList.get(i) != null) {
                String province = mMyVipBean.data.memberList.get(i).province;
                String city = mMyVipBean.data.memberList.get(i).city;
                String county = mMyVipBean.data.memberList.get(i).county;
                // The list address stops at county and leaves out detecAddr. Parts are joined
                // without separators, so a null city yields province followed directly by county.
                item_my_vip_tv_address.setText("测评地址: " + (province == null ? "" : province) + (city == null ? "" : city) + (county == null ? "" : county));
                item_my_vip_tv_phone.setText("联系电话: " + (mMyVipBean.data.memberList.get(i).tel == null ? "" : mMyVipBean.data.memberList.get(i).tel));
            }
            return mItemView;
        }
    }

    @OnClick({R.id.my_vip_iv_back, R.id.my_vip_iv_gps, R.id.my_vip_tv_open_vip})
    public void onViewClicked(View view) {
        // Handles the three views bound through ButterKnife. The open-VIP button sends the same
        // bean as the pager link but with showOpenButton true. Until a load succeeds, mMyVipBean
        // is null and this click does nothing.
        switch (view.getId()) {
            case R.id.my_vip_iv_back:
                finish();
                break;
            case R.id.my_vip_iv_gps:
                // The map icon opens CheckAddressActivity with no extras.
                startActivity(new Intent(this, CheckAddressActivity.class));
                break;
            case R.id.my_vip_tv_open_vip:
                if (mMyVipBean != null) {
                    Intent intent = new Intent(this, OpenVipActivity.class);
                    intent.putExtra("Bean", mMyVipBean);
                    intent.putExtra("type", 1);
                    intent.putExtra("showOpenButton", true);
                    startActivity(intent);
                }
                break;
        }
    }
}
