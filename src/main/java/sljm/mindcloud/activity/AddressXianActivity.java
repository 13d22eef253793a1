/*
 * Last level of the region picker: it loads the counties under the city id received as
 * "sheng_areaId" and lists them. A tap returns the county id and name with result 10 and finishes.
 * The request is signed from a TreeMap of its parameters plus the salt. No further screen is
 * opened, so the result chain starts here: the city screen adds its fields and returns 11, then
 * the province screen adds its own and returns 12.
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
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.AddressBean;
import sljm.mindcloud.bean.AddressShengBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 地址选择－区县级
 */
public class AddressXianActivity extends BaseActivity {

    private static final String TAG = "AddressXianActivity";
    @BindView(R.id.list_lv)
    ListView mLv;
    private Intent mIntent;
    /**
     * Parsed reply; the tap handler reads the county name from it by position.
     */
    private AddressShengBean mShengBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_shi);
        ButterKnife.bind(this);
        mIntent = getIntent();
        // The city screen sends the city id under the key "sheng_areaId", which is why the same
        // key is read here.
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
            // Each call inflates a new row and ignores the recycled view.
            View v = View.inflate(AddressXianActivity.this, R.layout.item_address, null);
            TextView tv = (TextView) v.findViewById(R.id.address_name);
            tv.setText(mList.get(i).name);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The id comes from the adapter list and the name from mShengBean at the same
                    // position; these match because the list is built from listDept in order. For
                    // example, tapping row 2 returns listDept[2].areaId and listDept[2].name.
                    intent.putExtra("xian_areaId", mList.get(i).areaId);
                    intent.putExtra("xian_allName", AddressXianActivity.this.mShengBean.data.listDept.get(i).name);
                    // 10 is the code the city screen checks; at this point the intent holds only
                    // the county fields.
                    AddressXianActivity.this.setResult(10,intent);
                    // This resolves to the activity's finish(), closing the county screen so
                    // control returns to the city screen.
                    finish();
                }
            });
            return v;
        }
    }

    //加载区县
    private void loadShi(String areaId) {
        String currentTim = MeUtils.getDate();
        // The trimmed timestamp goes into both the signing map and the sent parameter, so the two
        // match.
        final String currentTime = currentTim.trim();
        //区县查询：/api/area/countyquery.do
        TreeMap<String,String> mMap = new TreeMap<>();
        // A TreeMap keeps its keys sorted, so areaId comes before currentTime when iterated,
        // whatever order they are put in.
        mMap.put("currentTime", currentTime);
        mMap.put("areaId", areaId);
        // The salt is appended to the parameter text before it goes to MeUtils.getJiaMi; the
        // result is sent as sign.
        String strMap = HttpUtils.getUrlParamsByMap(mMap)+"<SIGN_SALT>";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/area/countyquery.do")
                .addParams("areaId", areaId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(strMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the list stays empty, and only a log line and a toast are
                        // shown.
                        LogUtils.i(TAG,"请检查网络连接");
                        ToastUtil.showShort(AddressXianActivity.this, "请检查网络连接");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Same test as the other levels: "2000" and a parsed data block. Any other
                        // reply leaves the list empty.
                        if (response.contains("2000")) {
                            // A new list and adapter are built on each reply, replacing any
                            // earlier ones.
                            List<AddressBean> mList = new ArrayList<>();
                            Gson gson = new Gson();
                            mShengBean = gson.fromJson(response, AddressShengBean.class);//实例化的对象
                            if (mShengBean == null || mShengBean.data == null || mShengBean.data.listDept == null) {
                                return;
                            }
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

}
