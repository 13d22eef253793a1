/*
 * Lists public brain-training courses fetched once from the server when the screen is created.
 * loadPublicBrainCourseData posts the customer id, a timestamp and a signature derived from them.
 * A successful reply is parsed with Gson and handed to MyAdapter, which renders each entry and
 * opens the detail screen for the tapped one. Until a reply arrives the list has no adapter and
 * shows nothing, and a failed request is only logged.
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
import sljm.mindcloud.bean.PublicBrainCourseBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;

/**
 * 脑力公开课: 列表, 点一行打开详情(type "2")
 */
public class PublicBrainCourseActivity extends BaseActivity {
    private static final String TAG = "PublicBrainCourseActivity";
    private ListView mLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_brain_course);
        mLv = (ListView) findViewById(R.id.public_brain_course_lv);
        findViewById(R.id.public_brain_course_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadPublicBrainCourseData();
    }

    private void loadPublicBrainCourseData() {
        // An empty id is sent when no customer id is stored; the request still goes out.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps its keys sorted, so the signed string lists custId before currentTime
        // whatever the insertion order; the posted parameters carry the same two values that were
        // signed.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("custId", custId);
        params.put("currentTime", currentTime);
        // The sorted parameters are turned into a string by HttpUtils.getUrlParamsByMap and a
        // fixed suffix is appended before MeUtils.getJiaMi produces the sign value.
        String signNoJiaMi = HttpUtils.getUrlParamsByMap(params) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/mentallesson/findmentallesson.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(signNoJiaMi))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载脑力公开课数据 网络连接失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载脑力公开课数据 response = " + response);
                        // Success is detected by the substring 2000 appearing anywhere in the
                        // body, not by a parsed status field; any other reply leaves the list
                        // without an adapter.
                        if (response.contains("2000")) {
                            mLv.setAdapter(new MyAdapter(new Gson().fromJson(response, PublicBrainCourseBean.class)));
                        }
                    }
                });
    }

    class MyAdapter extends BaseAdapter {
        PublicBrainCourseBean mBean;

        MyAdapter(PublicBrainCourseBean bean) {
            mBean = bean;
        }

        @Override
        public int getCount() {
            // A null datas list counts as zero rows; mBean and mBean.data themselves must be
            // non-null here or this throws.
            return mBean.data.datas == null ? 0 : mBean.data.datas.size();
        }

        @Override
        public Object getItem(int position) {
            return mBean.data.datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so scrolling
            // rebuilds rows each time.
            View view = View.inflate(PublicBrainCourseActivity.this, R.layout.item_public_brain_course, null);
            final PublicBrainCourseBean.DataBean.DatasBean bean = mBean.data.datas.get(position);
            // The image path is appended after BaseUrl and a slash, e.g. minimg "img/a.png" loads
            // BaseUrl + "/img/a.png".
            Glide.with(PublicBrainCourseActivity.this).load(AppUrl.BaseUrl + "/" + bean.minimg)
                    .into((ImageView) view.findViewById(R.id.item_brain_class_room_iv_img));
            ((TextView) view.findViewById(R.id.item_brain_class_room_tv_title)).setText(bean.name);
            ((TextView) view.findViewById(R.id.item_brain_class_room_tv_teacher)).setText(bean.contacts);
            ((TextView) view.findViewById(R.id.item_brain_class_room_tv_time)).setText(bean.reservetwo + " " + bean.reservethird);
            ((TextView) view.findViewById(R.id.item_brain_class_room_tv_address)).setText(bean.addr);
            // The row bean travels as an intent extra, so DatasBean must be Serializable or
            // Parcelable; type is passed as the string "2", not as an int.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), PublicBrainClassRoomDetailedActivity.class);
                    intent.putExtra("classRoom", bean);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
