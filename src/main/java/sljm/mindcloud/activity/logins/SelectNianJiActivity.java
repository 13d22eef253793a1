/*
 * Loads a list of grades or classes from the server and returns the tapped entry's name and type
 * to the caller. The adapter is bound to mNames before the request starts, so the list stays empty
 * until onResponse fills mNames and notifies the adapter. mNianJiBean keeps the parsed list, so a
 * tap at position i reads the same entry whose name sits at index i of mNames. A failed request
 * only shows a toast.
 */
package sljm.mindcloud.activity.logins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;
import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.NianJiBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 选择年级(type = -1)或班级(type = 6), 返回所选的 name 和 type
 */
public class SelectNianJiActivity extends BaseActivity {
    private static final String TAG = "SelectNianJiActivity";
    private NianJiBean mNianJiBean;
    /**
     * The list is final and shared with the adapter; it is filled in place rather than replaced,
     * because the adapter keeps this same list instance.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_nian_ji);
        // A missing extra defaults to -1, which selects the grade title; any other value, such as
        // 6, shows the class title and is sent to the server unchanged.
        int type = getIntent().getIntExtra("type", -1);
        ((TextView) findViewById(R.id.select_nian_ji_tv_title)).setText(type == -1 ? "选择年级" : "选择班级");
        findViewById(R.id.select_nian_ji_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.select_nian_ji_lv);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // Taps are possible only once rows exist, and rows exist only after mNianJiBean
                // was set with a non-null list, so this lookup has data to read.
                data.putExtra("name", mNianJiBean.list.get(position).name);
                data.putExtra("type", mNianJiBean.list.get(position).type);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The int type is sent as its decimal string, e.g. -1 becomes "-1".
        loadData(String.valueOf(type));
    }

    private void loadData(String type) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        map.put("type", type);
        // TreeMap orders currentTime before type, so the string passed to getJiaMi follows key
        // order rather than the order in which the parameters are posted.
        String sign = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/grandeclass/getData.do")
                .addParams("currentTime", currentTime)
                .addParams("type", type)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(SelectNianJiActivity.this, "请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // The parse result is null-checked together with its list, so a null
                        // result or a missing list leaves the screen empty.
                        mNianJiBean = GsonUtils.parseJson(response, NianJiBean.class);
                        if (mNianJiBean != null && mNianJiBean.list != null) {
                            for (NianJiBean.ListBean bean : mNianJiBean.list) {
                                // Names are appended rather than replaced; loadData runs once per
                                // creation, so mNames starts empty.
                                mNames.add(bean.name);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
