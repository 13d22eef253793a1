/*
 * Shows a list of schools fetched by a signed form POST, with pull-to-refresh and a region filter.
 * onCreate binds the views, sets up the refresh layout and loads with no region. A refresh reloads
 * with no region. The search button opens SelectSearchAddressActivity, and the region code it
 * returns is split into province, city and county prefixes for a new load. A response containing
 * "2000" is parsed into the bean behind a fresh MyAdapter, and tapping a row opens a detail
 * screen. mPageNo, ispull and isReturn are shared between the callbacks and change what each load
 * sends and keeps.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainSchoolBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

public class BrainSchoolActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

  private static final String TAG = "BrainSchoolActivity";
  @BindView(R.id.brain_school_lv) ListView mLv;
  /**
   * Reset to 1 on refresh and incremented on each load-more callback.
   */
  private int mPageNo = 1;
  private BGARefreshLayout mRefreshLayout;
  private BrainSchoolBean mBrainSchoolBean;
  /**
   * When true, a successful response replaces mBrainSchoolBean. When false, the stored bean is
   * reused for the new adapter.
   */
  private boolean ispull = true;
  private static final String TAGMY = "刷新脑力学校";
  /**
   * Set true once a region comes back from the picker and never reset here, so every later request
   * leaves custId out of both the form and the signature.
   */
  private boolean isReturn = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_brain_school);
    ButterKnife.bind(this);

    initRefreshLayout();
    // The first load has no region filter: all three parts are empty strings.
    loadSchoolData("", "", "");
  }

  /**
   * 初始化刷新布局
   */
  private void initRefreshLayout() {
    mRefreshLayout = findViewById(R.id.rl_modulename_refresh);
    mRefreshLayout.setDelegate(this);
    // 设置刷新方式
    BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    refreshViewHolder.setLoadingMoreText("正在加载更多");
  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Refresh restarts at page 1 and sets ispull so the reply replaces the stored list.
    mPageNo = 1;
    ispull = true;
    loadSchoolData("", "", "");
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    mPageNo++;
    ispull = false;
    return false;
  }

  /**
   * The TreeMap keeps its keys sorted, so the map passed to HttpUtils.getUrlParamsByMap iterates
   * as city, county, currentTime, custId (when present), province. The form must carry the same
   * values as the map for the sign to describe the request actually sent.
   */
  private void loadSchoolData(String province, String city, String county) {
    LogUtils.i(TAGMY, province + "--" + city + "--" + county);
    String custId = "";
    if (!isReturn)  custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
    // Computed once so the signed string and the posted field hold the same timestamp.
    String currentTime = MeUtils.getDate().trim();
    TreeMap<String, String> treeMap = new TreeMap<>();
    if (!isReturn)   treeMap.put("custId", custId);
    treeMap.put("province", province);//	省
    treeMap.put("city", city);//	市
    treeMap.put("county", county);//	县
    treeMap.put("currentTime", currentTime);//	时间
    String mapToUrlParams = HttpUtils.getUrlParamsByMap(treeMap);
    // A fixed suffix goes after the joined parameters, and the whole string is what
    // MeUtils.getJiaMi turns into the sign field.
    mapToUrlParams = mapToUrlParams + "YOUR_SIGN_SALT";

    PostFormBuilder postFormBuilder = OkHttpUtils.post()
        .url(AppConfig.URL + "/api/brainschool/findbrainschool.do")
        .addParams("province", province);
    // Same condition as the map entry above, so custId is either both signed and sent or neither.
    if (!isReturn) postFormBuilder.addParams("custId", custId);
    postFormBuilder.addParams("city", city)
        .addParams("county", county)
        .addParams("currentTime", currentTime).addParams("sign", MeUtils.getJiaMi(mapToUrlParams))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            // Both indicators are stopped because the request may have come from either a refresh
            // or a load-more.
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            LogUtils.i(TAG, " 学校 网络连接失败");
          }

          @Override public void onResponse(String response, int id) {
            mRefreshLayout.endRefreshing();
            mRefreshLayout.endLoadingMore();
            LogUtils.i(TAGMY, "学校 response = " + response);
            // Success is judged by "2000" appearing anywhere in the raw body. Otherwise the list
            // is left as it was.
            if (response.contains("2000")) {
              Gson gson = new Gson();
              if (ispull) mBrainSchoolBean = gson.fromJson(response, BrainSchoolBean.class);
              // A new adapter is set on every success. If ispull was false the same bean is shown
              // again, and a null bean gives an empty list.
              mLv.setAdapter(new MyAdapter(mBrainSchoolBean));
            }
          }
        });
  }

  @OnClick({ R.id.brain_school_iv_back, R.id.brain_school_iv_search }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      case R.id.brain_school_iv_back:
        finish();
        break;
      case R.id.brain_school_iv_search:
        // Request code 9 is the one onActivityResult checks for.
        startActivityForResult(new Intent(this, SelectSearchAddressActivity.class), 9);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // No result intent, as when the picker closes without setting one, means no reload.
    if (data == null) return;
    if (requestCode == 9) {
      String shengId = data.getStringExtra("shengId");
      if (shengId == null) return;
      ispull = true;
      LogUtils.i(TAGMY, shengId + "************************************************");
      // Code length picks the filter level. An empty code clears the filter. For "123456",
      // province is "12", city "1234" and county "123456". A length other than 0, 2, 4 or 6 starts
      // no request.
      if (shengId.length() < 1) {
        isReturn = true;
        loadSchoolData("", "", "");
      } else if (shengId.length() == 2) {
        isReturn = true;
        loadSchoolData(shengId, "", "");
        LogUtils.i(TAGMY, "shengId == 2 = " );
      } else if (shengId.length() == 4) {
        isReturn = true;
        loadSchoolData(shengId.substring(0, 2), shengId, "");
        LogUtils.i(TAGMY, "shengId == 4 = " + shengId.substring(0, 2));
      } else if (shengId.length() == 6) {
        isReturn = true;
        LogUtils.i(TAGMY, "shengId == 6 = " + shengId.substring(0, 2));
        LogUtils.i(TAGMY, "shengId == 6 = " + shengId.substring(0, 4));
        loadSchoolData(shengId.substring(0, 2), shengId.substring(0, 4), shengId);
      }
    }
  }

  /**
   * Keeps its own reference to the bean it was built with, independent of later changes to the
   * activity's field.
   */
  class MyAdapter extends BaseAdapter {
    BrainSchoolBean mBrainSchoolBean;

    public MyAdapter(BrainSchoolBean brainSchoolBean) {
      mBrainSchoolBean = brainSchoolBean;
    }

    @Override public int getCount() {
      if (mBrainSchoolBean != null) {
        // A non-null bean must have non-null data and datas, or this throws.
        return mBrainSchoolBean.data.datas.size();
      }
      return 0;
    }

    @Override public Object getItem(int position) {
      if (mBrainSchoolBean != null) {
        return mBrainSchoolBean.data.datas.get(position);
      }
      return null;
    }

    @Override public long getItemId(int position) {
      // Every row reports id 0.
      return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      // A fresh row is inflated on every call and convertView is not used.
      View view = View.inflate(BrainSchoolActivity.this, R.layout.item_brain_school, null);
      TextView tvTitle = view.findViewById(R.id.item_brain_school_tv_title);
      TextView tvName = view.findViewById(R.id.item_brain_school_tv_fu_ze_ren);
      TextView tvPhone = view.findViewById(R.id.item_brain_school_tv_phone);
      TextView tvAddress = view.findViewById(R.id.item_brain_school_tv_address);
      ImageView ivImg = view.findViewById(R.id.item_brain_school_iv_img);
      // The thumbnail URL is AppUrl.BaseUrl, a slash, then the item's minimg path.
      Glide.with(BrainSchoolActivity.this)
          .load(AppUrl.BaseUrl + "/" + mBrainSchoolBean.data.datas.get(position).minimg)
          .into(ivImg);
      tvTitle.setText(mBrainSchoolBean.data.datas.get(position).name);
      tvName.setText(mBrainSchoolBean.data.datas.get(position).contacts);
      tvPhone.setText(mBrainSchoolBean.data.datas.get(position).conphone);
      tvAddress.setText(mBrainSchoolBean.data.datas.get(position).addr);

      view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent(BrainSchoolActivity.this, BrainControllerDetailedActivity.class);
          // The detail screen receives flag 3, the school name as title, and bigimg as url exactly
          // as stored, without the BaseUrl prefix.
          intent.putExtra("flag",3);
          intent.putExtra("title", mBrainSchoolBean.data.datas.get(position).name);
          intent.putExtra("url", mBrainSchoolBean.data.datas.get(position).bigimg);
          startActivity(intent);
        }
      });
      return view;
    }
  }
}
