/*
 * Second level of the region picker: it loads the cities under the province id received as
 * "sheng_areaId", lists them, and opens AddressXianActivity for the tapped city with request code
 * 9. A tap records the row in mShiAB and its position in mIndex. When the county screen returns
 * result 10, the city id and name are added to its intent, which is passed up to the province
 * screen with result 11. mShengBean keeps the parsed reply so that the name can be read by
 * position.
 */
package sljm.mindcloud.activity;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.AddressBean;
import sljm.mindcloud.bean.AddressShengBean;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 地址选择－地市级
 */
public class AddressShiActivity extends BaseActivity {

    private static final String TAG = "AddressShiActivity";
    @BindView(R.id.list_lv)
    ListView mLv;
    private Intent mIntent;
    /**
     * Despite its name, this holds the parsed city reply; onActivityResult reads the chosen name
     * from it.
     */
    private AddressShengBean mShengBean;//创建一个省市区的类对象，在下面的onResponse 可以传递
    /**
     * City row and position from the last tap, read when the county screen returns.
     */
    private AddressBean mShiAB;
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_shi);//省市区列表布局
        ButterKnife.bind(this);
        mIntent = getIntent();
        // If the extra is missing, areaId is null and string concatenation puts the text "null"
        // into the signed text.
        loadShi(mIntent.getStringExtra("sheng_areaId"));
    }

    @OnClick(R.id.accurate_edu_iv_back)
    public void onViewClicked() {
        finish();
    }

    public class MyAdapter extends BaseAdapter {

        public List<AddressBean> mList;

        public MyAdapter(List<AddressBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int i) {
            if (mList != null) {
                return mList.get(i);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int i) {
            if (mList != null) {
                return i;
            } else {
                return i;
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, and the recycled view is ignored.
            View v = View.inflate(AddressShiActivity.this, R.layout.item_address, null);
            TextView tv = (TextView) v.findViewById(R.id.address_name);
            tv.setText(mList.get(i).name);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddressShiActivity.this, AddressXianActivity.class);
                    // The city id is sent under "sheng_areaId" because that is the key the county
                    // screen reads, so both lower screens take their parent id under the same
                    // name.
                    intent.putExtra("sheng_areaId", mList.get(i).areaId);
                    mIndex = i;
                    AddressShiActivity.this.startActivityForResult(intent,9);
                    mShiAB = mList.get(i);
                }
            });

            return v;
        }

    }
    //加载市
    private void loadShi(String areaId) {
        //必传参数：areaId、currentTime(时间戳)、sign（签名）
        //areaId 为上一级传递而来的参数
        final String currentTime = MeUtils.getDate();
        String currentT=currentTime.trim();
        // The signed text is "areaId=...&currentTime=..." in that order plus the salt. The sent
        // currentTime must be the same trimmed value.
        String sign=MeUtils.getJiaMi("areaId="+areaId+"&currentTime="+currentT+"<SIGN_SALT>");
        //市级查询：/api/area/cityquery.do
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/area/cityquery.do")
                .addParams("areaId", areaId)
                .addParams("currentTime", currentT)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is logged and toasted; the list stays empty.
                        LogUtils.i(TAG,"请检查网络连接");
                        ToastUtil.showShort(AddressShiActivity.this, "请检查网络连接");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Same test as the province screen: "2000" and a parsed data block. On any
                        // other reply the list stays empty without a message.
                        if (response.contains("2000")) {
                            // Each reply fills a new local list and hands it to a new adapter,
                            // replacing any earlier one.
                            List<AddressBean> mList = new ArrayList<>();
                            Gson gson = new Gson();
                            mShengBean = gson.fromJson(response, AddressShengBean.class);//实例化的对象
                            if (mShengBean == null || mShengBean.data == null || mShengBean.data.listDept == null) {
                                return;
                            }
                            // Rows keep server order, so adapter position i matches listDept index
                            // i; onActivityResult relies on this through mIndex.
                            for (int i = 0; i < mShengBean.data.listDept.size(); i++) {
                                AddressBean AB = new AddressBean();
                                AB.areaId = mShengBean.data.listDept.get(i).areaId;
                                AB.name = mShengBean.data.listDept.get(i).name;
                                AB.viewOrder = mShengBean.data.listDept.get(i).viewOrder;
                                mList.add(AB);
                            }
                            mLv.setAdapter(new MyAdapter(mList));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 10 is handled. Pressing back on the county screen returns another code, so
        // this screen stays on the city list.
        if(resultCode == 10){
            data.putExtra("shi_areaId",mShiAB.areaId);
            // The name comes from the parsed reply at mIndex, which is the same row as mShiAB
            // because the list was built in listDept order.
            data.putExtra("shi_allName",mShengBean.data.listDept.get(mIndex).name);
            // 11 is the code the province screen waits for before adding its own fields.
            setResult(11,data);
            finish();
        }

    }
}
