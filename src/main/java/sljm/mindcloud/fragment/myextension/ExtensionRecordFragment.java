/*
 * Shows a list of records fetched from the server's /api/Share/addShareTgjl.do endpoint.
 * onCreateView inflates the list layout, keeps the ListView and calls loadData. loadData reads the
 * stored customer id, signs the request and posts it. The asynchronous callback parses the JSON
 * with Gson, copies data.pu.datas into mList and installs a new MyAdapter over that list. The
 * visibility and lifecycle overrides only log, and nothing is cached, so each newly created view
 * sends a fresh request.
 */
package sljm.mindcloud.fragment.myextension;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.MyExtensionRecordBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class ExtensionRecordFragment extends Fragment {
    private static final String TAG = "ExtensionRecordFragment";
    private ListView mListView;
    private int mType;
    /**
     * Filled only by a successful response; the adapter holds this same list object, and the field
     * stays null until then.
     */
    private List<MyExtensionRecordBean.DataBean.PuBean.DatasBean> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the app context from UiUtils rather than the supplied inflater, with no
        // parent, so the container's layout params are not applied to the root view here.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_score_detailed_list, null);
        mListView = (ListView) view.findViewById(R.id.score_detailed_lv);
        // mListView must be assigned before this call because the response callback sets the
        // adapter on it; the request is asynchronous, so the view is returned before any data
        // arrives.
        loadData();
        return view;
    }

    /**
     * 设置Fragment要显示的状态, 显示或隐藏
     * @param isVisibleToUser 如果为true, 这个Fragment是可见的
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches log the same message with the new flag; nothing else in this class depends
        // on visibility.
        if (isVisibleToUser){
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        } else {
            LogUtils.i(TAG, "状态为 = " + isVisibleToUser);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i(TAG, "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop");
    }

    /**
     * 初始化数据
     */
    private void loadData() {
        // Falls back to an empty string when no customer id is saved, and the request is still
        // sent with that value.
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        // TreeMap sorts by key, so the signed string puts currentTime before homeId ('c' sorts
        // before 'h') whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("homeId", custId);                                          //参数1
        map.put("currentTime", currentTime);                                //参数2

        // The signature covers only the two sorted params plus a fixed suffix and passes through
        // MeUtils.getJiaMi before being posted as sign; the same custId and currentTime values go
        // into both the map and the posted params.
        String sign = HttpUtils.getUrlParamsByMap(map) + "SIGN_KEY_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/Share/addShareTgjl.do")
                .addParams("homeId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure only logs and shows a short toast; the list keeps
                        // whatever adapter it already had, or stays empty.
                        LogUtils.i(TAG, "网络连接失败");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // This is a substring check: the JSON is parsed only when the text
                        // contains 2000 anywhere, and any other response is dropped with no
                        // message to the user.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            MyExtensionRecordBean bean = gson.fromJson(response, MyExtensionRecordBean.class);

                            // Each response builds a new list and installs a new adapter instead
                            // of notifying the old one. Parsing expects data.pu.datas to be
                            // present, since Gson leaves absent objects null. For example, three
                            // entries in datas give getCount() = 3 and three rows.
                            mList = new ArrayList<>();
                            for (int i = 0; i < bean.data.pu.datas.size(); i++) {
                                mList.add(bean.data.pu.datas.get(i));
                            }
                            mListView.setAdapter(new MyAdapter(mList));
                        }
                    }
                });
    }

    /**
     * Non-static inner adapter over the list it is given; its own mList shadows the fragment's
     * field of the same name.
     */
    class MyAdapter extends BaseAdapter {
        List<MyExtensionRecordBean.DataBean.PuBean.DatasBean> mList;

        public MyAdapter(List<MyExtensionRecordBean.DataBean.PuBean.DatasBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so the ListView never asks getView for a position
            // while mList is null.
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
            // The position doubles as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so each row starts
            // from the layout's default texts.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_score_detailed, null);
            TextView tv_title = (TextView) view.findViewById(R.id.item_score_detailed_tv_item_title);
            TextView tv_time = (TextView) view.findViewById(R.id.item_score_detailed_tv_item_time);
            TextView tv_score = (TextView) view.findViewById(R.id.item_score_detailed_tv_item_score);

            // The title is a fixed Chinese label followed by the entry's loginName.
            tv_title.setText("被推广人的注册手机号：" + mList.get(position).loginName);
            tv_time.setText(mList.get(position).time);
            // The score is set only for a non-empty yjjfScore, shown with a leading plus;
            // otherwise the view keeps its layout default. No value from another row can appear
            // here because rows are never recycled.
            if (!TextUtils.isEmpty(mList.get(position).yjjfScore)) {
                tv_score.setText("+" + mList.get(position).yjjfScore);
            }
            return view;
        }
    }
}
