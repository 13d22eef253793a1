/*
 * Walks the user down a province, city and county hierarchy, making one server request per level,
 * and returns the last chosen area id. mLevel indexes URLS and mAreaId carries the parent id into
 * the next request. Each tap records the area, appends its name to the breadcrumb text, and then
 * either loads the next level or, after the third level, returns. The confirm button returns
 * whatever id has been chosen so far, which is empty if nothing was tapped.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.AddressShengBean;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 按地区搜索: 逐级选择省/市/县, 返回所选地区的 id ("shengId", 2/4/6 位; 空 = 全部)
 */
public class SelectSearchAddressActivity extends BaseActivity implements View.OnClickListener {

  private static final String TAG = "SelectSearchAddressActivity";
  /**
   * The array order fixes the levels: index 0 is provinces, 1 is cities, 2 is counties; mLevel
   * reaching 3 means the selection is complete.
   */
  private static final String[] URLS = {"/api/area/provincequery.do", "/api/area/cityquery.do", "/api/area/countyquery.do"};
  private ListView mLv;
  private TextView mTvArea;
  private List<AddressShengBean.DataBean.ListDeptBean> mList = new ArrayList<>();
  private String mAreaId = "";
  private int mLevel = 0;
  /**
   * Set while a request is in flight, so taps on the list still showing are ignored until the next
   * level arrives or the request fails.
   */
  private boolean mLoading = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_search_address);
    mLv = (ListView) findViewById(R.id.select_search_address_lv);
    mTvArea = (TextView) findViewById(R.id.select_search_address_tv_area);
    findViewById(R.id.select_search_address_iv_back).setOnClickListener(this);
    findViewById(R.id.select_search_address_tv_sure).setOnClickListener(this);
    mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mLoading) {
          return;
        }
        AddressShengBean.DataBean.ListDeptBean area = mList.get(position);
        mAreaId = area.areaId;
        mTvArea.append(area.name + " ");
        // Pre-increment: after a province tap mLevel becomes 1 and cities load; after a county tap
        // it becomes 3, equal to URLS.length, so the result is returned.
        if (++mLevel < URLS.length) {
          loadArea();
        } else {
          returnArea();
        }
      }
    });
    loadArea();
  }

  private void loadArea() {
    mLoading = true;
    String currentTime = MeUtils.getDate().trim();
    // At level 0 only the timestamp is signed, while later levels sign areaId first; areaId is
    // still posted at level 0, as an empty string.
    String params = mLevel == 0 ? "currentTime=" + currentTime : "areaId=" + mAreaId + "&currentTime=" + currentTime;
    OkHttpUtils.post()
        .url(AppConfig.URL + URLS[mLevel])
        .addParams("areaId", mAreaId)
        .addParams("currentTime", currentTime)
        .addParams("sign", MeUtils.getJiaMi(params + "<SIGN_SALT>"))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            mLoading = false;
            ToastUtil.showShort(SelectSearchAddressActivity.this, "获取地区失败, 请检查网络连接");
          }

          @Override public void onResponse(String response, int id) {
            mLoading = false;
            LogUtils.i(TAG, response);
            if (response.contains("2000")) {
              // mList is replaced, so click positions refer to the newly shown level; a reply
              // without 2000 leaves the previous list and adapter as they were.
              mList = new Gson().fromJson(response, AddressShengBean.class).data.listDept;
              List<String> names = new ArrayList<>();
              for (AddressShengBean.DataBean.ListDeptBean area : mList) {
                names.add(area.name);
              }
              mLv.setAdapter(new ArrayAdapter<>(SelectSearchAddressActivity.this, R.layout.item_address, R.id.address_name, names));
            }
          }
        });
  }

  private void returnArea() {
    Intent intent = new Intent();
    intent.putExtra("shengId", mAreaId);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.select_search_address_iv_back:
        finish();
        break;
      case R.id.select_search_address_tv_sure:
        // Returns immediately with the current mAreaId, so confirming after a province tap yields
        // that province's id.
        returnArea();
        break;
    }
  }
}
