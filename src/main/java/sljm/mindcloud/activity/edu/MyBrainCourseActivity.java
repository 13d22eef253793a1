/*
 * Shows the stored customer's brain courses as a paged list with pull-to-refresh and load-more.
 * onCreate binds views, sets up the refresh layout and fetches page 1. The refresh callbacks reset
 * or advance mPageNo and fetch again. The network callback then either installs a fresh adapter or
 * appends the page to the current one, so mPageNo and mAdapter are the state these steps share.
 * Tapping a row opens the course detail screen with the selected item.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

public class MyBrainCourseActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "MyBrainCourseActivity";
    @BindView(R.id.my_brain_course_lv)
    ListView mLv;
    /**
     * Looked up by hand in initRefreshLayout rather than bound by annotation; both network
     * callbacks end its refresh states, so it must be set before any request is sent.
     */
    private BGARefreshLayout mRefreshLayout;

    /**
     * Page number sent with each request, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int mPageNo = 1;

    /**
     * Null until the first parsed response; later pages append into the bean it holds.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_brain_course);
        ButterKnife.bind(this);
        initRefreshLayout();
        loadMyBrainCourseData();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        //获取刷新控件
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        //设置下拉刷新的监听
        mRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer whose text is set below.
        BGARefreshViewHolder holder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("正在加载更多");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //顶部刷新的时候，从第一页开始刷新
        mPageNo = 1;
        loadMyBrainCourseData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        mPageNo++;
        loadMyBrainCourseData();
        // Returning true keeps the layout in its loading state until endLoadingMore runs in a
        // callback. Each pull-up advances the page even if the last page was empty, so repeated
        // pulls request 2, 3, 4 and so on.
        return true;
    }

    private void loadMyBrainCourseData() {
        //加载网络数据，显示列表
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String pageNo = String.valueOf(mPageNo);
        // Fixed page size of 30 rows per request.
        String pageSize = "30";
        String currentTime = (MeUtils.getDate()).trim();//做了一次去空格的操作

        //不加密的数据
        TreeMap<String, String> params = new TreeMap<>();
        params.put("custId", custId);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("currentTime", currentTime);
        // The sign input is the joined parameters plus a constant suffix. It is passed through
        // MeUtils.getJiaMi and sent as sign next to the same four values, so a changed parameter
        // must go into both the map and the request.
        String signNoJiaMi = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";
        LogUtils.i(TAG, "sign params = " + HttpUtils.getUrlParamsByMap(params));

        OkHttpUtils

                .post()
                .url(AppConfig.URL + "/api/fittype/findpersonlesson.do")
                .addParams("custId", custId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signNoJiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both end calls run whichever action started the request, so the
                        // indicator stops for refresh and load-more alike; a failed load-more
                        // leaves mPageNo already advanced.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "加载我的脑力课数据 网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "加载我的脑力课数据 response = " + response);
                        // The response is parsed only when its raw text contains 2000 anywhere;
                        // otherwise the list is left as it was.
                        if (response.contains("2000")) {
                            BrainClassRoomBean brainClassRoomBean = new Gson().fromJson(response, BrainClassRoomBean.class);

                            // The first page installs a new adapter; later pages are appended to it.
                            if (mPageNo == 1 || mAdapter == null || mAdapter.mBrainClassRoomBean.data.datas == null) {
                                mAdapter = new MyAdapter(brainClassRoomBean);
                                mLv.setAdapter(mAdapter);
                            } else if (brainClassRoomBean.data.datas != null) {
                                // Appends into the list the current adapter already displays, then
                                // notifies the ListView so it redraws with the added rows.
                                mAdapter.mBrainClassRoomBean.data.datas.addAll(brainClassRoomBean.data.datas);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.my_brain_course_iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.my_brain_course_iv_back:
                finish();
                break;
        }
    }

    /**
     * Reads rows straight from the bean it holds, which the activity appends to in place on later
     * pages.
     */
    class MyAdapter extends BaseAdapter {
        BrainClassRoomBean mBrainClassRoomBean;

        public MyAdapter(BrainClassRoomBean brainClassRoomBean) {
            this.mBrainClassRoomBean = brainClassRoomBean;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, so a page with no list shows an empty ListView.
            if (mBrainClassRoomBean.data.datas != null) {
                return mBrainClassRoomBean.data.datas.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mBrainClassRoomBean.data.datas != null) {
                return mBrainClassRoomBean.data.datas.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int finalI, View convertView, ViewGroup parent) {
            // A fresh row view is inflated on every call; convertView is not reused.
            View view = View.inflate(MyBrainCourseActivity.this, R.layout.item_public_brain_course, null);
            ImageView iv_img = (ImageView) view.findViewById(R.id.item_brain_class_room_iv_img);
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.item_brain_class_room_ll);
            TextView tv_title = (TextView) view.findViewById(R.id.item_brain_class_room_tv_title);
            TextView tv_teacher = (TextView) view.findViewById(R.id.item_brain_class_room_tv_teacher);
            TextView tv_time = (TextView) view.findViewById(R.id.item_brain_class_room_tv_time);
            TextView tv_address = (TextView) view.findViewById(R.id.item_brain_class_room_tv_address);

            //加载图片
            Glide.with(MyBrainCourseActivity.this).load(AppUrl.BaseUrl+"/" + mBrainClassRoomBean.data.datas.get(finalI).imgUrl).into(iv_img);
            tv_title.setText(mBrainClassRoomBean.data.datas.get(finalI).title);
            tv_teacher.setText(mBrainClassRoomBean.data.datas.get(finalI).teacher);
            tv_time.setText(mBrainClassRoomBean.data.datas.get(finalI).startDate + " " + mBrainClassRoomBean.data.datas.get(finalI).startTime);
            tv_address.setText(mBrainClassRoomBean.data.datas.get(finalI).address);

            //点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PublicBrainClassRoomDetailedActivity.class);
                    // The row's item goes in as the classRoom extra along with type 1; putExtra
                    // with an object requires it to be Serializable or Parcelable.
                    intent.putExtra("classRoom", mBrainClassRoomBean.data.datas.get(finalI));
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
