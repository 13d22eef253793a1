/*
 * Shows a list of trainers fetched from the server and opens a detail screen for the tapped one.
 * onCreate sets the layout and binds mLv before loadData posts a signed request carrying the
 * current time. When the reply text contains "2000", the callback parses it into a
 * BrainControllerBean and installs a MyAdapter over it. The adapter reads rows straight from that
 * bean. A tap on a row packs that row's btid, name and yuliu2, plus flag 2, into an Intent for
 * BrainControllerDetailedActivity. The back button finishes the activity.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import sljm.mindcloud.bean.BrainControllerBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.UiUtils;

public class BrainControllerActivity extends BaseActivity {

    private static final String TAG = "BrainControllerActivity";
    @BindView(R.id.brain_controller_lv)
    ListView mLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_controller);
        // Binding must happen before loadData, because the response callback writes to mLv, which
        // would otherwise still be null.
        ButterKnife.bind(this);

        loadData();
    }

    private void loadData() {
        // The same trimmed timestamp goes into both the signed string and the sent currentTime
        // field, so the sign is computed over exactly what is posted.
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap iterates its keys in ascending order, so the parameter string built from it
        // comes out in the same key order every time.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("currentTime", currentTime);
        // The sign covers the parameter string with a constant suffix appended; the suffix itself
        // is never sent as a field.
        String paramsStr = HttpUtils.getUrlParamsByMap(params) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/trainer/findtrainer.do")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接失败");
                        Toast.makeText(BrainControllerActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "脑力管理师 response = " + response);
                        // Only a reply whose text contains "2000" anywhere is parsed; otherwise no
                        // adapter is installed and the list stays as it was, empty on the first
                        // load.
                        if (response.contains("2000")) {
                            BrainControllerBean mBean = new Gson().fromJson(response, BrainControllerBean.class);
                            // Each successful load installs a new adapter instead of updating an
                            // existing one.
                            mLv.setAdapter(new MyAdapter(mBean));
                        }
                    }
                });
    }

    class MyAdapter extends BaseAdapter {

        BrainControllerBean mBrainControllerBean;

        public MyAdapter(BrainControllerBean brainControllerBean) {
            mBrainControllerBean = brainControllerBean;
        }

        @Override
        public int getCount() {
            // A null datas list counts as zero rows; the check does not cover a null data object.
            if (mBrainControllerBean.data.datas != null) {
                return mBrainControllerBean.data.datas.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mBrainControllerBean.data.datas != null) {
                return mBrainControllerBean.data.datas.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // All rows share id 0, so nothing can rely on item ids to tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is never reused, so every row
            // shown is built from scratch.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_brain_controller, null);
            //item的初始化
            ImageView imgIv = (ImageView) view.findViewById(R.id.item_brain_controller_iv_img);
            TextView nameTv = (TextView) view.findViewById(R.id.item_brain_controller_tv_title);
            TextView yuliu1Tv = (TextView) view.findViewById(R.id.item_brain_controller_tv_yuliu1);
            TextView industryTv = (TextView) view.findViewById(R.id.item_brain_controller_tv_industry);
            TextView organizerTv = (TextView) view.findViewById(R.id.item_brain_controller_tv_organizer);
            TextView telTv = (TextView) view.findViewById(R.id.item_brain_controller_tv_tel);

            telTv.setText(mBrainControllerBean.data.datas.get(position).yuliu3);
            // The image path is joined to AppUrl.BaseUrl with a slash; for example, a minimg of
            // "img/a.png" loads BaseUrl + "/img/a.png".
            Glide.with(BrainControllerActivity.this)
                    .load(AppUrl.BaseUrl + "/" + mBrainControllerBean.data.datas.get(position).minimg)
                    .into(imgIv);
            nameTv.setText(mBrainControllerBean.data.datas.get(position).name);

            yuliu1Tv.setText(mBrainControllerBean.data.datas.get(position).yuliu1);
            industryTv.setText(mBrainControllerBean.data.datas.get(position).industry);
            organizerTv.setText(mBrainControllerBean.data.datas.get(position).industry);

            // The listener captures the final position, so a tap reads that row from the same bean
            // the adapter was built with.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BrainControllerActivity.this, BrainControllerDetailedActivity.class);
                    intent.putExtra("btid", mBrainControllerBean.data.datas.get(position).btid);
                    // Flag 2 selects the branch in BrainControllerDetailedActivity that loads
                    // details by btid; the title extra fills its header whatever the flag.
                    intent.putExtra("flag", 2);
                    intent.putExtra("title", mBrainControllerBean.data.datas.get(position).name);
                    intent.putExtra("url", mBrainControllerBean.data.datas.get(position).yuliu2);
                    startActivity(intent);
                }
            });
            return view;
        }
    }

    @OnClick(R.id.brain_controller_iv_back)
    public void onViewClicked(View view) {
        // Only the back button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.brain_controller_iv_back:
                finish();
                break;
        }
    }
}
