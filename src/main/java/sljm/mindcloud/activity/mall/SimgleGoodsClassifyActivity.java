/*
 * Shows the child categories of one parent category in a list, loaded with a single POST when the
 * screen opens. Intent extras supply the header text (type), the parent id (ftId) and the mode
 * (typeState). In mode 1 a tapped row hands mType and its own ftId back as a result and closes
 * this screen. In any other mode it opens OverGoodsClassifyActivity for that child. The click
 * handler and the adapter share mList, which is replaced wholesale when a reply arrives.
 */
package sljm.mindcloud.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.HorizontalItemBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 商品单个分类的子分类。typeState 0:商城,点子分类看它的商品;1:训练书籍,把选中的子分类(type 大类,specific 子分类id)返回
 */
public class SimgleGoodsClassifyActivity extends BaseActivity {
    private static final String TAG = "SimgleGoodsClassifyActivity";
    /**
     * Starts empty; the reply's list replaces this reference rather than filling it.
     */
    private List<HorizontalItemBean.DataBean.DatasBean> mList = new ArrayList<>();
    private ListView mLv;
    private int mTypeState;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simgle_goods_classify);
        // Defaults to 0 when the extra is missing, so only an explicit 1 selects the
        // return-a-result mode.
        mTypeState = getIntent().getIntExtra("typeState", 0);
        mType = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.simgle_goods_classify_tv_head)).setText(mType);
        findViewById(R.id.simgle_goods_classify_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLv = findViewById(R.id.simgle_goods_classify_lv);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HorizontalItemBean.DataBean.DatasBean bean = mList.get(position);
                if (mTypeState == 1) {
                    // The result holds this screen's own type, not the row's, plus the row's ftId
                    // under the key specific, and is delivered with RESULT_OK.
                    Intent data = new Intent();
                    data.putExtra("type", mType);
                    data.putExtra("specific", bean.ftId);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // Other modes open the next screen with the child's ftId and type and keep
                    // this one open, so pressing back returns here.
                    Intent intent = new Intent(SimgleGoodsClassifyActivity.this, OverGoodsClassifyActivity.class);
                    intent.putExtra("ftId", bean.ftId);
                    intent.putExtra("type", bean.type);
                    startActivity(intent);
                }
            }
        });
        loadChildTypeData(getIntent().getStringExtra("ftId"));
    }

    private void loadChildTypeData(String ftId) {
        String currentTime = MeUtils.getDate().trim();
        // The TreeMap keeps the keys sorted (currentTime, pageNo, pageSize, parentId) for the sign
        // string. The same four values must also be added as params below.
        Map<String, String> map = new TreeMap<>();
        map.put("parentId", ftId);
        map.put("pageNo", "1");
        // Asks for up to 100 children in one page; only page 1 is ever requested, so any further
        // children are not fetched.
        map.put("pageSize", "100");
        map.put("currentTime", currentTime);
        // A fixed suffix is appended before the string goes through MeUtils.getJiaMi to form the
        // sign.
        String mValue = HttpUtils.getUrlParamsByMap(map) + "123321";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/fittype/findallfittype.do")
                .addParams("parentId", ftId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(mValue))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the error text is logged and shown as a toast, and the list
                        // is left unchanged.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        Toast.makeText(SimgleGoodsClassifyActivity.this, UiUtils.getString(R.string.stringNetError), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a body containing 2000 is parsed; otherwise the list stays as it
                        // was and no message is shown.
                        if (response.contains("2000")) {
                            HorizontalItemBean bean = new Gson().fromJson(response, HorizontalItemBean.class);
                            mList = bean.data.datas;
                            // A new adapter is set after mList is replaced, so the list shows the
                            // new rows.
                            mLv.setAdapter(new MyAdapter());
                        }
                    }
                });
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(SimgleGoodsClassifyActivity.this, R.layout.item_goods_classify, null);
            ((TextView) convertView.findViewById(R.id.item_goods_classify_tv_title)).setText(mList.get(position).type);
            return convertView;
        }
    }
}
