/*
 * Lists test locations. onCreate sends an unfiltered query, and the search icon opens
 * SelectSearchAddressActivity with request code 8. The id that screen returns decides whether the
 * next query filters by province, city or county. Each query is signed like the app's other
 * requests, sorting its five parameters in a TreeMap. A response containing "2000" is parsed into
 * mCheckAddressBean, and then a fresh MyAdapter is set on the list.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import sljm.mindcloud.activity.edu.SelectSearchAddressActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckAddressBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 检测地址页
 */
public class CheckAddressActivity extends BaseActivity {

  private static final String TAG = "CheckAddressActivity";
  @BindView(R.id.check_address_lv)
  ListView mLv;
  /**
   * This bean is replaced on each successful response, and MyAdapter reads it on every call, so it
   * is filled before setAdapter runs.
   */
  private CheckAddressBean mCheckAddressBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_check_address);
    ButterKnife.bind(this);

    // All three region values are empty here, which is the same request sent when the search
    // screen returns no usable id.
    loadACheckdressData("", "", "");
  }

  private void loadACheckdressData(String sheng, String shi, String qu) {
    // The custId parameter is read from the KEY_CHECKED_UID preference, defaulting to an empty
    // string.
    String custId = SPUtils.getString(this, "KEY_CHECKED_UID", "");
    String date = MeUtils.getDate();

    String currentTime = date.trim();
    String province = sheng;
    String city = shi;
    String county = qu;

    //根据签名规则生成 sign
    TreeMap<String, String> treeMap = new TreeMap<>();
    treeMap.put("custId", custId);
    treeMap.put("province", province);
    treeMap.put("city", city);
    treeMap.put("county", county);
    treeMap.put("currentTime", currentTime);

    String urlParamsByMap = HttpUtils.getUrlParamsByMap(treeMap);
    String sign = urlParamsByMap + "SIGN_SALT";
    LogUtils.i(TAG, "sign = " + urlParamsByMap);
    OkHttpUtils.post()
        .url(AppConfig.URL + "/api/detecarea/detecareaquery.do")
        .addParams("custId", custId)
        .addParams("province", province)
        .addParams("city", city)
        .addParams("county", county)
        .addParams("currentTime", currentTime)
        .addParams("sign", MeUtils.getJiaMi(sign))
        .build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
            ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
          }

          @Override
          public void onResponse(String response, int i) {
            LogUtils.i(TAG, "response = " + response);
            // Only bodies containing "2000" are parsed; any other body leaves the previous list
            // and bean untouched.
            if (response.contains("2000")) {
              Gson gson = new Gson();
              mCheckAddressBean = gson.fromJson(response, CheckAddressBean.class);
              // An empty result still reaches setAdapter, so the list is cleared to zero rows
              // after the toast.
              if (mCheckAddressBean.data.datas == null||mCheckAddressBean.data.datas.size()<1) {
                ToastUtil.showShort(UiUtils.getContext(),"暂无检测地点");
              }
              mLv.setAdapter(new MyAdapter());
            }
          }
        });
  }

  @OnClick({R.id.check_address_iv_back, R.id.check_address_iv_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.check_address_iv_back:
        finish();
        break;
      case R.id.check_address_iv_search:
        // Request code 8 is the value onActivityResult matches to read the returned id.
        startActivityForResult(new Intent(this, SelectSearchAddressActivity.class), 8);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A search screen closed without a result intent leaves the current list as it is.
    if (data == null) return;

    if (requestCode == 8) {
      // The id's length picks its slot. A 2-character id is sent as province, 4 characters as city
      // and 6 as county, and the other two values are sent empty. For example, a 4-character id is
      // posted as city with an empty province and county.
      String shengId = data.getStringExtra("shengId");
      if (shengId == null) {
        loadACheckdressData("", "", "");
        return;
      }
      if (shengId.length() < 1) {
        loadACheckdressData("", "", "");
        return;
      }
      if (shengId.length() == 2) {
        loadACheckdressData(shengId, "", "");
        return;
      }
      if (shengId.length() == 4) {
        loadACheckdressData("", shengId, "");
        return;
      }
      // Any other length, such as 3 or 8, falls through and sends no request.
      if (shengId.length() == 6) {
        loadACheckdressData("", "", shengId);
        return;
      }
    }
  }

  /**
   * Serves rows straight from mCheckAddressBean.data.datas, so it always reflects the bean
   * currently held by the activity.
   */
  class MyAdapter extends BaseAdapter {

    @Override public int getCount() {
      // A null list yields zero rows instead of an exception.
      if (mCheckAddressBean.data.datas != null) {
        return mCheckAddressBean.data.datas.size();
      }
      return 0;
    }

    @Override public Object getItem(int i) {
      if (mCheckAddressBean.data.datas != null) {
        return mCheckAddressBean.data.datas.get(i);
      }
      return null;
    }

    @Override public long getItemId(int i) {
      return i;
    }

    @Override public View getView(int i, View contentView, ViewGroup viewGroup) {
      // Inflates a new row on each call rather than reusing contentView. It borrows the
      // item_my_vip layout: the name, start-time and end-time text views hold the location's name,
      // address and phone.
      contentView = View.inflate(CheckAddressActivity.this, R.layout.item_my_vip, null);
      ImageView imageView = (ImageView) contentView.findViewById(R.id.item_my_vip_iv_img);
      Drawable drawable = UiUtils.getResources().getDrawable(R.drawable.ding_wei);
      imageView.setImageDrawable(drawable);
      TextView nameTv = (TextView) contentView.findViewById(R.id.item_my_vip_tv_name);
      TextView startTimeTv = (TextView) contentView.findViewById(R.id.item_my_vip_tv_start_time);
      TextView endTimeTv = (TextView) contentView.findViewById(R.id.item_my_vip_tv_end_time);

      nameTv.setText(mCheckAddressBean.data.datas.get(i).name);
      startTimeTv.setText("检测地址： " + mCheckAddressBean.data.datas.get(i).detecAddr);
      endTimeTv.setText("联系电话： " + mCheckAddressBean.data.datas.get(i).tel);

      return contentView;
    }
  }
}
