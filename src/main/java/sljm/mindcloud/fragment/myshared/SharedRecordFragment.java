/*
 * Shows the current user's share records in a list. onCreateView inflates the layout and calls
 * loadData, which posts a signed request built from the stored customer id and the current time. A
 * reply containing "2000" is parsed with Gson, and its records are put into a new MyAdapter. A
 * network failure only logs and shows a toast.
 */
package sljm.mindcloud.fragment.myshared;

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

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.MySharedRecordBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 分享记录
 */
public class SharedRecordFragment extends Fragment {
    private static final String TAG = "SharedRecordFragment";
    private ListView mListView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View.inflate with a null parent applies no layout params from the container.
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_score_detailed_list, null);
        mListView = (ListView) view.findViewById(R.id.score_detailed_lv);
        loadData();
        return view;
    }

    private void loadData() {
        // Empty default: with no stored id the request still goes out, with custId "".
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps the keys sorted (currentTime before custId), so the string passed to
        // getUrlParamsByMap always has the same order. That string plus the fixed suffix goes
        // through MeUtils.getJiaMi to make the sign.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("custId", custId);
        map.put("currentTime", currentTime);
        String sign = HttpUtils.getUrlParamsByMap(map) + "SIGN_KEY_PLACEHOLDER";
        // The posted params must carry the same values as the map, otherwise the sign was computed
        // over different data than what is sent.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/Share/addShareFxjl.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                        ToastUtil.showShort(UiUtils.getContext(), "网络连接失败, 请检查网络连接");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is taken from the substring "2000" anywhere in the body; any
                        // other reply leaves the list unchanged.
                        if (response.contains("2000")) {
                            MySharedRecordBean bean = new Gson().fromJson(response, MySharedRecordBean.class);
                            // A new adapter is set for each successful response; a null datas list
                            // gives zero rows through getCount.
                            mListView.setAdapter(new MyAdapter(bean.data.pu.datas));
                        }
                    }
                });
    }

    class MyAdapter extends BaseAdapter {
        List<MySharedRecordBean.DataBean.PuBean.DatasBean> mList;

        public MyAdapter(List<MySharedRecordBean.DataBean.PuBean.DatasBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mList == null ? 0 : mList.size();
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
            // A fresh row is inflated on every call; convertView is not used.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_score_detailed, null);
            TextView tv_title = (TextView) view.findViewById(R.id.item_score_detailed_tv_item_title);
            TextView tv_time = (TextView) view.findViewById(R.id.item_score_detailed_tv_item_time);
            TextView tv_score = (TextView) view.findViewById(R.id.item_score_detailed_tv_item_score);

            tv_title.setText("分享到：" + mList.get(position).sharePlace);
            tv_time.setText(mList.get(position).createTime);
            // The score is shown only when fracTion is non-empty, e.g. "5" shows "+5" while null
            // or "" leaves the layout's own text.
            if (!TextUtils.isEmpty(mList.get(position).fracTion)) {
                tv_score.setText("+" + mList.get(position).fracTion);
            }
            return view;
        }
    }
}
