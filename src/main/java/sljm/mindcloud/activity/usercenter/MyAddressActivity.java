/*
 * Shows the signed-in customer's delivery addresses in a list. From each row the user can set the
 * default, edit or delete an address, and when the screen was started with action 1, pick one to
 * return to the caller. loadMyAddressData posts a signed request, parses the reply with Gson and
 * installs a fresh MyAdapter over a new list. Setting a default or deleting ends by calling it
 * again, and coming back from the edit or add screens reloads it through onStart and onResume. The
 * adapter shares mDatasBeanList, mAction and mSelectAddId with the activity; onCreate reads the
 * last two from the starting Intent.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.SetDefaultReturnBean;
import sljm.mindcloud.bean.ShouHuoAddressListBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class MyAddressActivity extends BaseActivity {

    private static final String TAG="MyAddressActivity";
    @BindView(R.id.activity_my_address_lv)
    ListView mMyAddressLv;

    /**
     * Read from the "action" extra and -1 when it is absent; only the value 1 turns taps on a
     * row's address or name/phone area into returning that address to the caller.
     */
    private int mAction;
    /**
     * Null when the caller passed no "selectAddId", in which case every row may be deleted.
     */
    private String mSelectAddId;//记录当前选择的地址id，无法删除当前选择的地址
    /**
     * Rebuilt on each successful load, and the adapter created at the same moment holds this same
     * list, so setDefaultAddress can index it with an adapter position.
     */
    List<ShouHuoAddressListBean.DataBean.DatasBean> mDatasBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);

        ButterKnife.bind(this);

        // On first launch the list is also requested from onStart and onResume, so several loads
        // run and each successful reply replaces the adapter.
        loadMyAddressData();

        Intent intent = getIntent();
        mAction = intent.getIntExtra("action", -1);
        mSelectAddId = intent.getStringExtra("selectAddId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume is how edits and new addresses made in EditMyAddressActivity
        // or AddMyAddressActivity show up here.
        loadMyAddressData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadMyAddressData();
    }

    private void loadMyAddressData() {
        // The customer id saved under KEY_CUSTOMER_ID, or an empty string when none is saved; the
        // request is still sent with it.
        String id = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap iterates its keys in sorted order (cuid, currentTime, pageNo, pageSize), so the
        // text built for signing has a fixed key order; the form fields below carry the same
        // values.
        TreeMap map = new TreeMap();
        map.put("cuid", id);
        map.put("pageSize", "100");
        map.put("pageNo", "1");
        map.put("currentTime", currentTime);
        // A TreeMap holds one entry per key, so this second put leaves pageNo as "1".
        map.put("pageNo", "1");

        // The query string built from the sorted map, followed by a constant suffix, is the input
        // to MeUtils.getJiaMi, whose result is sent as the sign field.
        String param = HttpUtils.getUrlParamsByMap(map) + "123321";
        // pageNo 1 with pageSize 100 asks for a single page of at most 100 entries; no further
        // pages are ever requested.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/receiving/readReceiving.do")
                .addParams("cuid", id)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(param))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, with no toast, and the list keeps whatever
                        // adapter it already had.
                        LogUtils.i(TAG, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String re, int id) {
                        LogUtils.i(TAG, "所有地址数据: " + re);
                        // Success is detected by the raw reply text containing "2000" anywhere;
                        // any other reply is ignored and the list stays unchanged.
                        if (re.contains("2000")) {
                            Gson gson = new Gson();
                            ShouHuoAddressListBean shouHuoAddressListBean = gson.fromJson(re, ShouHuoAddressListBean.class);
                            // A new list is filled item by item from the parsed data, so the list
                            // held by the previous adapter is left untouched.
                            mDatasBeanList = new ArrayList<>();
                            for (int i = 0; i < shouHuoAddressListBean.data.datas.size(); i++) {
                                mDatasBeanList.add(shouHuoAddressListBean.data.datas.get(i));
                            }
                            mMyAddressLv.setAdapter(new MyAdapter(mDatasBeanList));
                        }
                    }
                });
    }

    /**
     * Binds one address per row and wires its buttons; the row actions either start other screens
     * or send a request whose success calls the activity's loadMyAddressData. Each click listener
     * captures the position it was drawn at and indexes mList with it.
     */
    public class MyAdapter extends BaseAdapter implements View.OnClickListener {

        public List<ShouHuoAddressListBean.DataBean.DatasBean> mList;
        private int mIndex;

        public MyAdapter(List<ShouHuoAddressListBean.DataBean.DatasBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list yields no rows.
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mList != null) {
                return mList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            mIndex = position;
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            mIndex = position;
            // A new row view is inflated on every call and convertView is not reused, so each row
            // gets fresh listeners bound to its own position.
            View view = View.inflate(MyAddressActivity.this, R.layout.item_my_address, null);

            TextView tvShouHuoRenName = (TextView) view.findViewById(R.id.my_address_item_tv_shou_huo_ren_name);
            TextView tvShouHuoRenPhone = (TextView) view.findViewById(R.id.my_address_item_tv_shou_huo_ren_phone);
            TextView tvShouHuoRenAddress = (TextView) view.findViewById(R.id.my_address_item_tv_shou_huo_ren_address);
            TextView tvDefault = (TextView) view.findViewById(R.id.my_address_item_tv_default);
            LinearLayout btnEdit = (LinearLayout) view.findViewById(R.id.my_address_item_ll_edit);
            LinearLayout btnDelete = (LinearLayout) view.findViewById(R.id.my_address_item_ll_delete);
            RelativeLayout rlNameAndPhone = (RelativeLayout) view.findViewById(R.id.rl_ren_and_phone);
            //设置是否为默认地址
            if (mList.get(position).silent.equals("1")) {
                //设置为默认地址
                Drawable drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze_dui);
                // A silent value of "1" marks the default address, drawn with the check drawable
                // in blue; any other value shows the plain drawable and a prompt to set it as
                // default. setCompoundDrawables draws a drawable only within the bounds it already
                // has, hence the explicit bounds at its minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDefault.setCompoundDrawables(drawable, null, null, null);
                tvDefault.setTextColor(getResources().getColor(R.color.color_text_blue));
                tvDefault.setText("默认地址");
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.xuanze);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDefault.setCompoundDrawables(drawable, null, null, null);
                tvDefault.setTextColor(getResources().getColor(R.color.color_text_666));
                tvDefault.setText("设为默认");
            }

            tvDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the marker sends the update request even on the row that is already
                    // the default.
                    setDefaultAddress(position);
                }
            });
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the row's addrId is passed, as "addressId"; the list refreshes through
                    // onStart and onResume when the edit screen closes.
                    String id = mList.get(position).addrId;
                    Intent intent = new Intent(MyAddressActivity.this, EditMyAddressActivity.class);
                    intent.putExtra("addressId", id);
                    startActivity(intent);
                }
            });

            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyAddressActivity.this);
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要删除地址吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The address the caller currently has selected is refused with a
                            // toast; all other rows go to deleteAddress.
                            if (mSelectAddId != null && mSelectAddId.equals(mList.get(position).addrId)) {
                                ToastUtil.showShort(MyAddressActivity.this, "不能删除当前已选择的地址!");
                                return;
                            } else
                                deleteAddress(mList.get(position).addrId);
                        }
                    });
                    // Cancel only closes the dialog.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }
            });

            tvShouHuoRenAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In pick mode, tapping the address text returns this row's addrId under
                    // "return" with result code 21 and closes the screen.
                    if (mAction != -1 && mAction == 1){
                        Intent intent = new Intent();
                        intent.putExtra("return", mList.get(position).addrId);
                        setResult(21, intent);
                        finish();
                    }
                }
            });
            // Same pick-mode return as the address text, so either area of the row selects the
            // address.
            rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAction != -1 && mAction == 1){
                        Intent intent = new Intent();
                        intent.putExtra("return", mList.get(position).addrId);
                        setResult(21, intent);
                        finish();
                    }
                }
            });
            tvShouHuoRenName.setText(mList.get(position).people);
            tvShouHuoRenPhone.setText(mList.get(position).phone);
            // allName, street and detailed are joined with no separator.
            tvShouHuoRenAddress.setText("收货地址: " + mList.get(position).allName + mList.get(position).street + mList.get(position).detailed);
            return view;
        }

        /**
         * The signed text covers addrId and currentTime in sorted order. A reply containing "2000"
         * shows the server's msg and reloads the whole list instead of removing the row locally.
         */
        private void deleteAddress(String id) {
            //id = addrId
            String currentTime = MeUtils.getDate().trim();
            TreeMap map = new TreeMap();
            map.put("currentTime", currentTime);
            map.put("addrId", id);
            String param = HttpUtils.getUrlParamsByMap(map) + "123321";
            LogUtils.i(TAG, param);
            OkHttpUtils.post()
                    .url(AppConfig.URL + "/api/receiving/deleteReceiving.do")
                    .addParams("addrId", id)
                    .addParams("currentTime", currentTime)
                    .addParams("sign", MeUtils.getJiaMi(param))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                            // Unlike the list load, a failure here is shown to the user as a
                            // toast.
                            ToastUtil.showShort(MyAddressActivity.this, UiUtils.getString(R.string.stringNetError));
                        }

                        @Override
                        public void onResponse(String re, int id) {
                            LogUtils.i(TAG, re);
                            if (re.contains("2000")) {
                                Gson gson = new Gson();
                                CheckCodeBean checkCodeBean = gson.fromJson(re, CheckCodeBean.class);
                                ToastUtil.showShort(MyAddressActivity.this, checkCodeBean.msg);
                                loadMyAddressData();
                            }
                        }
                    });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }

        /**
         * Reads the row from mDatasBeanList, the list this adapter was built on. It sends addrId,
         * the cuid stored on the address itself rather than the one from SPUtils, and currentTime,
         * signed in the sorted order addrId, cuid, currentTime. On success the reload redraws
         * every row from server data, which is how the marker moves.
         */
        private void setDefaultAddress(int position) {
            String addrId = mDatasBeanList.get(position).addrId;
            String cuid = mDatasBeanList.get(position).cuid;
            String currentTime = MeUtils.getDate().trim();
            TreeMap map = new TreeMap();
            map.put("currentTime", currentTime);
            map.put("addrId", addrId);
            map.put("cuid", cuid);
            String param = HttpUtils.getUrlParamsByMap(map) + "123321";
            LogUtils.i(TAG, "addrId= " + addrId + "; cuid= " + cuid);
            OkHttpUtils.post()
                    .url(AppConfig.URL + "/api/receiving/updateSilent.do")
                    .addParams("addrId", addrId)
                    .addParams("cuid", cuid)
                    .addParams("currentTime", currentTime)
                    .addParams("sign", MeUtils.getJiaMi(param))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            LogUtils.i(TAG, "网络连接失败");
                            ToastUtil.showShort(MyAddressActivity.this, "网络连接失败");
                        }

                        @Override
                        public void onResponse(String re, int id) {
                            LogUtils.i(TAG, re);
                            if (re.contains("2000")) {
                                Gson gson = new Gson();
                                SetDefaultReturnBean bean = gson.fromJson(re, SetDefaultReturnBean.class);
                                ToastUtil.showShort(MyAddressActivity.this, bean.msg);
                                loadMyAddressData();
                            }
                        }
                    });
        }
    }


    /**
     * Back closes the screen; add opens AddMyAddressActivity, and the new address appears through
     * the onStart/onResume reload on return.
     */
    @OnClick({R.id.my_address_iv_back, R.id.my_address_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_address_iv_back:
                finish();
                break;
            case R.id.my_address_tv_add:
                startActivity(new Intent(this, AddMyAddressActivity.class));
                break;
            default:break;
        }
    }
}
