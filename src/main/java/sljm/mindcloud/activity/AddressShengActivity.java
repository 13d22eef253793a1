/*
 * First step of a three-level region picker: it lists provinces from the server, opens
 * AddressShiActivity for the one tapped, and passes the final choice up. loadSheng posts a signed
 * request and fills the list from the reply. A tap stores the row in mShengAB and its position in
 * mIndex, then starts the city screen with request code 8. When that screen returns result 11, the
 * province id and name are added to the returned intent, which goes to this screen's caller with
 * result 12.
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
 * 地址选择－省
 */
public class AddressShengActivity extends BaseActivity {

    private static final String TAG = "AddressShengActivity";
    @BindView(R.id.list_lv)
    ListView mLv;
    /**
     * Parsed reply, kept after loading because onActivityResult reads the chosen province name
     * from it by position.
     */
    private AddressShengBean mShengBean;
    private List<AddressBean> mList;
    /**
     * Row and position of the last tapped province; set on tap and read when the city screen
     * returns.
     */
    private AddressBean mShengAB;
    private int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);//省市区列表布局
        ButterKnife.bind(this);
        loadSheng();
    }

    //加载省
    private void loadSheng() {
        // The trimmed timestamp is used both in the signed text and as the sent parameter, so the
        // two match.
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();
        String sign = MeUtils.getJiaMi("currentTime=" + currentTime + "<SIGN_SALT>");
//省级查询：/api/area/provincequery.do
//必传参数：currentTime(时间戳)、sign（签名）
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/area/provincequery.do")
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a toast shows; the list stays empty and
                        // nothing retries.
                        ToastUtil.showShort(AddressShengActivity.this, "获取地区失败, 请检查网络连接后重新打开页面");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success needs "2000" in the body and a parsed data block. Any
                        // other reply leaves the list empty and shows no message.
                        if (response.contains("2000")) {
                            mList = new ArrayList<>();
                            Gson gson = new Gson();
                            mShengBean = gson.fromJson(response, AddressShengBean.class);
                            if (mShengBean == null || mShengBean.data == null || mShengBean.data.listDept == null) {
                                return;
                            }
                            // Rows are kept in server order, so list position equals listDept index.
                            for (int i = 0; i < mShengBean.data.listDept.size(); i++) {
                                AddressBean AB = new AddressBean();
                                AB.areaId = mShengBean.data.listDept.get(i).areaId;
                                AB.name = mShengBean.data.listDept.get(i).name;
                                AB.viewOrder = mShengBean.data.listDept.get(i).viewOrder;
                                mList.add(AB);
                            }

                            // Each reply builds a new adapter, replacing any earlier one.
                            mLv.setAdapter(new MyAdapter(mList));
                            mLv.deferNotifyDataSetChanged();
                        }
                    }
                });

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
            // Both branches return the position, so item ids are positions.
            if (mList != null) {
                return i;
            } else {
                return i;
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row and ignores the recycled view, so a new click
            // listener is bound every time a row is shown.
            View v = View.inflate(AddressShengActivity.this, R.layout.item_address, null);
            TextView tv = (TextView) v.findViewById(R.id.address_name);
            tv.setText(mList.get(i).name);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AddressShengActivity.this, AddressShiActivity.class);
                    // The city screen reads the parent id under the key "sheng_areaId".
                    intent.putExtra("sheng_areaId", mList.get(i).areaId);
                    // mIndex and mShengAB are both set inside this click handler, before any
                    // result can come back, so onActivityResult sees the tapped row.
                    mIndex = i;
                    AddressShengActivity.this.startActivityForResult(intent, 8);
                    mShengAB = mList.get(i);
                }
            });

            return v;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 11 is handled, and the request code is not checked. Pressing back on the
        // city screen returns a different code, so nothing happens and this list stays open.
        if(resultCode == 11){
            // By now the intent carries xian_areaId, xian_allName, shi_areaId and shi_allName; the
            // province fields are added last.
            data.putExtra("sheng_areaId", mShengAB.areaId);
            // The name is read by mIndex from the parsed response, which is the same row as
            // mShengAB.
            data.putExtra("sheng_allName", mShengBean.data.listDept.get(mIndex).name);
            // Result 12 goes to whoever started this screen, and finishing closes the province
            // level.
            setResult(12,data);
            finish();
        }

    }
}
