/*
 * Runs a three-tab training screen of book, schedule and video fragments, with a menu icon shown
 * only on the book tab. The menu icon fetches category types from the server, filters them, and
 * opens a category picker with request code 90. onActivityResult passes picked categories and
 * pictures back through listener interfaces that the fragments must register first. On each open
 * it saves the game id, user id and a reset state into preferences.
 */
package sljm.mindcloud.quiz_game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SimgleGoodsClassifyActivity;
import sljm.mindcloud.bean.HorizontalItemBean;
import sljm.mindcloud.quiz_game.fragment.DrillBookFragment;
import sljm.mindcloud.quiz_game.fragment.DrillKalendarFragment;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 训练
 */

public class DrillActivity extends AppCompatActivity {

    @BindView(R.id.drill_tablayout)
    TabLayout drill_tablayout;
    @BindView(R.id.drill_viewpager)
    ViewPager drill_viewpager;
    @BindView(R.id.drill_menu)
    ImageView drill_menu;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Each title is matched to a fragment by index, so the order must match the order of
     * fragmentList.add calls in setFragmentVP.
     */
    private String[] titles = {"训练书籍","训练周期表","指导视频"};
    private MyAdapter adapter;
    private DrillBookFragment itemBookFragment = new DrillBookFragment();
    private DrillKalendarFragment itemKalendarFragment = new DrillKalendarFragment();
    private DrillVideoFragment itemVideoFragment = new DrillVideoFragment();

    private static final String TAG = "DrillActivity";
    /**
     * Filled from the server reply in loadDtataDetail; the handler reads its second entry.
     */
    private List<HorizontalItemBean.DataBean.DatasBean> mHorizontalList;
    private String checkedUId;// 用户id
    private String gameid;

    /**
     * Each setter keeps a single listener, so a later registration replaces an earlier one.
     */
    private DrillActivityListener listener;
    public interface DrillActivityListener {
        void changeRecyclerView(String type, String specific);
    }
    public void setListener(DrillActivityListener listener){
        this.listener = listener;
    }
    public interface DrillPicturesListener {
        void changePics(ArrayList<String> selectedPicture);
    }
    private DrillPicturesListener listenerPics;
    public void setPicturesListener(DrillPicturesListener listenerPics){
        this.listenerPics = listenerPics;
    }

    /**
     * Message 0 is sent once the category list has been fetched; it opens the picker with the type
     * and ftId of the entry at index 1 after filtering, and its result comes back in
     * onActivityResult under request code 90.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){//打开分类选择
                Intent intent = new  Intent(DrillActivity.this,SimgleGoodsClassifyActivity.class);
                intent.putExtra("typeState",1);
                intent.putExtra("ftId",mHorizontalList.get(1).ftId);
                intent.putExtra("type",mHorizontalList.get(1).type);
                startActivityForResult(intent,90);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill);
        ButterKnife.bind(this);
        checkedUId = getIntent().getStringExtra("checkedUId");
        gameid = getIntent().getStringExtra("gameid");
        // On every open KEY_DRILL_STATE is reset to "0", along with the game id and checked user
        // id from the intent.
        SPUtils.saveString(DrillActivity.this,"KEY_DRILL_STATE","0");
        SPUtils.saveString(DrillActivity.this,"KEY_GAMEID",gameid);
        SPUtils.saveString(DrillActivity.this,"KEY_CUID",checkedUId);

        setFragmentVP();
    }

    private void setFragmentVP() {
        //向Fragment添加值
        fragmentList.add(itemBookFragment);
        fragmentList.add(itemKalendarFragment);
        fragmentList.add(itemVideoFragment);
        adapter = new MyAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        drill_viewpager.setAdapter(adapter);
        //设置Fragment和TabLayout配合使用
        drill_tablayout.setupWithViewPager(drill_viewpager);
        //TabLayout的监听事件
        drill_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart by their text, so these literals must stay the same as the
                // entries in titles or the menu icon no longer toggles.
                if (tab.getText().equals("训练书籍")){
                    drill_menu.setVisibility(View.VISIBLE);
                }else if (tab.getText().equals("训练周期表")||tab.getText().equals("指导视频")){
                    drill_menu.setVisibility(View.GONE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    @OnClick({R.id.drill_ivBack,R.id.drill_menu})
    public void OnClickDrill(View v){
        switch (v.getId()){
            case R.id.drill_ivBack:
                finish();
                break;
            case R.id.drill_menu://跳转
                // Parent id "0" asks for the top-level categories.
                loadDtataDetail("0");
                break;
        }
    }
    private ArrayList<String> selectedPicture = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("训练周期表","onActivityResult  resultCode" + resultCode);
        if (requestCode == 90 && data != null){
            String type = data.getStringExtra("type");//大类
            String specific = data.getStringExtra("specific");
            Log.d("训练书籍","type===="+type);
            Log.d("训练书籍","specific===="+specific);
            //传入书籍的的fragment处
            //刷新界面
            listener.changeRecyclerView(type,specific);
        }
        if (resultCode ==10 && data != null){//相册
            // A result code of 10 marks a return from the photo picker, whatever the request code;
            // the chosen paths are passed to the registered pictures listener.
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            //传入训练周期表的的fragment处
            listenerPics.changePics(selectedPicture);
            Log.d("训练周期表","onActivityResult selectedPicture.size()= " + selectedPicture.size());
        }
    }

    /**
     * Requests page 1 with a page size of 500, which in practice fetches the whole category list
     * at once.
     */
    private void loadDtataDetail(String parentId) {
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap keeps the keys sorted (currentTime, pageNo, pageSize, parentId) for the signed
        // string, and the same values must also be sent as plain parameters.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("parentId", parentId);
        treeMap.put("pageNo", "1");
        treeMap.put("pageSize", "500");
        treeMap.put("currentTime", currentTime);
        String sigStr = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SECRET_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/fittype/findallfittype.do")
                .addParams("parentId", parentId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "500")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sigStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "横向 = " + UiUtils.getString(R.string.stringNetError));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        // A new list is built on each reply, so repeated menu taps do not add to
                        // the old results.
                        mHorizontalList = new ArrayList<>();
                        Gson gson = new Gson();
                        HorizontalItemBean horizontalItemBean = gson.fromJson(response, HorizontalItemBean.class);
                        for (int i = 0; i < horizontalItemBean.data.datas.size(); i++) {
                            // Entries whose type is either of these two names are dropped, so the
                            // index 1 read later refers to the filtered list.
                            if (!horizontalItemBean.data.datas.get(i).type.equals("脑力教具") && !horizontalItemBean.data.datas.get(i).type.equals("脑力书籍")) {
                                mHorizontalList.add(horizontalItemBean.data.datas.get(i));
                            }
                        }
                        LogUtils.i(TAG, "子分类 = " + response);
                        // The picker is started from the handler rather than here.
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Serves the prebuilt fragments from fragmentList, which keeps the same instances for the life
     * of the activity, and takes each tab title from titles at the same index.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
