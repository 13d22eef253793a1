/*
 * Shows a set of navigation entries and a list of schools fetched from the server. onCreate binds
 * the views and calls loadSchoolData with empty province, city and county values, which posts a
 * signed request to the brain-school endpoint. A reply containing "2000" that arrives while the
 * activity is still alive is parsed into a BrainSchoolBean. refreshUi2 then inflates one item view
 * per school into mLlHeZi. Tapping an item opens BrainControllerDetailedActivity for that school,
 * and the five bound click targets either finish this screen or open another one.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.BrainSchoolBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 脑课堂
 */
public class BrainClassRoomActivity extends BaseActivity {

    private static final String TAG = "BrainClassRoomActivity";

    @BindView(R.id.brain_class_room_lv)
    ListView mBrainClassRoomLv;
    /**
     * Container that refreshUi2 appends one inflated school item to per entry; ButterKnife fills
     * it in onCreate, so it is null before binding.
     */
    @BindView(R.id.brain_class_room_ll_he_zi)
    LinearLayout mLlHeZi;
    private List<BrainClassRoomBean.DataBean.DatasBean> mDatasBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_class_room);
        // Binding has to happen before loadSchoolData, because the response handler writes into
        // mLlHeZi.
        ButterKnife.bind(this);

        // All three region values are sent as empty strings, both in the signed map and in the
        // posted form.
        loadSchoolData("","","");
    }

    /**
     * 加载脑学校数据
     */
    private void loadSchoolData(String province ,String city,String county) {
        // An absent customer id falls back to an empty string, which is still signed and sent.
        String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String time = MeUtils.getDate().trim();

        //签名参数
        TreeMap<String, String> treeMap = new TreeMap<>();
        // A TreeMap iterates keys in ascending order (city, county, currentTime, custId,
        // province), so the string built from it does not depend on insertion order. Each key here
        // must be posted below with exactly the same value.
        treeMap.put("custId",cuid);
        treeMap.put("province",province);
        treeMap.put("city",city);
        treeMap.put("county",county);
        treeMap.put("currentTime",time);

        // A fixed suffix is appended to the joined parameters, and MeUtils.getJiaMi turns the
        // result into the posted sign value; the suffix itself is never posted.
        String params = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        LogUtils.i(TAG, "sign = " + params);
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(params));

        // The request runs asynchronously, so onCreate returns before any school item appears.
        OkHttpUtils.post().url(AppConfig.URL + "/api/brainschool/findbrainschool.do")
                .addParams("custId",cuid)
                .addParams("province",province)
                .addParams("city",city)
                .addParams("county",county)
                .addParams("currentTime",time)
                .addParams("sign", MeUtils.getJiaMi(params))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure only shows a toast; no retry is made and mLlHeZi stays as it was.
                LogUtils.i(TAG, " 学校 网络连接失败");
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "学校 response = " + response);

                // Success is judged by the raw text containing "2000" anywhere. The isDestroyed
                // check skips parsing and all view work once the activity has been destroyed.
                if (response.contains("2000") && !BrainClassRoomActivity.this.isDestroyed()) {
                   BrainSchoolBean brainSchoolBean = (new Gson()).fromJson(response, BrainSchoolBean.class);

                        refreshUi2(brainSchoolBean);
                }
            }
        });
    }

    /**
     * 根据数据 动态加载界面
     * @param brainSchoolBean
     */
    private void refreshUi2(final BrainSchoolBean brainSchoolBean) {
        //获取条目数量
        int num =  brainSchoolBean.data.datas.size();

        //循环添加到容器中
        for (int i = 0; i <num ; i++) {
            //view
            final View view = View.inflate(this, R.layout.item_brain_school, null);

            //实例化控件
            TextView tvTitle = (TextView) view.findViewById(R.id.item_brain_school_tv_title);
            TextView tvFuZeRen = (TextView) view.findViewById(R.id.item_brain_school_tv_fu_ze_ren);
            TextView tvPhone = (TextView) view.findViewById(R.id.item_brain_school_tv_phone);
            TextView tvAddress = (TextView) view.findViewById(R.id.item_brain_school_tv_address);
            // The thumbnail path minimg is joined to AppUrl.BaseUrl with a slash; for example, a
            // base B and minimg img/a.png load B/img/a.png.
            ImageView ivImg = (ImageView) view.findViewById(R.id.item_brain_school_iv_img);

            //加载图片
            Glide.with(this).load(AppUrl.BaseUrl+"/"+brainSchoolBean.data.datas.get(i).minimg).into(ivImg);
            //设置数据
            tvTitle.setText(brainSchoolBean.data.datas.get(i).name);
            tvFuZeRen.setText(brainSchoolBean.data.datas.get(i).contacts);
            tvPhone.setText(brainSchoolBean.data.datas.get(i).conphone);
            // Items are appended in list order after whatever mLlHeZi already holds; an empty list
            // adds nothing.
            tvAddress.setText(brainSchoolBean.data.datas.get(i).addr);
            //添加事件
            final int position = i;
            // position is a per-iteration final copy of i. Each listener therefore reads its own
            // school from brainSchoolBean when tapped, not the loop's final index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转界面
                    Intent intent = new Intent(BrainClassRoomActivity.this,BrainControllerDetailedActivity.class);
                    // Flag 3 and the large image path bigimg are passed on as given, without the
                    // base URL that the thumbnail is joined to.
                    intent.putExtra("flag",3);
                    intent.putExtra("title",brainSchoolBean.data.datas.get(position).name);
                    intent.putExtra("url",brainSchoolBean.data.datas.get(position).bigimg);
                    startActivity(intent);
                }
            });

            //添加
            mLlHeZi.addView(view);
        }
    }

    /**
     * Clicks arrive through the binding's debounced listeners. The back id finishes this screen;
     * each of the other four starts a new activity with no extras and leaves this one on the back
     * stack.
     */
    @OnClick({R.id.brain_class_room_iv_back, R.id.brain_class_room_brain_school, R.id.brain_class_room_brain_public_class, R.id.brain_class_room_brain_net_class, R.id.brain_class_room_brain_my_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_class_room_iv_back:
                finish();
                break;
            case R.id.brain_class_room_brain_school:
                    //脑学校
                Intent intent3 = new Intent(BrainClassRoomActivity.this, BrainSchoolActivity.class);
                startActivity(intent3);
                break;
            case R.id.brain_class_room_brain_public_class:
                //公益课
                Intent intent2 = new Intent(BrainClassRoomActivity.this, PublicBrainCourseActivity.class);
                startActivity(intent2);
                break;
            case R.id.brain_class_room_brain_net_class:
                //脑网课
                Intent intent = new Intent(BrainClassRoomActivity.this, OnlineBrainCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.brain_class_room_brain_my_class:
                //我的脑课堂
                Intent intent1 = new Intent(BrainClassRoomActivity.this, MyBrainCourseActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
