/*
 * Lets the user pick one checked person, from a list the server returns, for one of two callers
 * chosen by the "applyState" extra. Each onResume posts the customer id, the current time and a
 * sign to findcheckedusers.do, then rebuilds mList and sets a new MyAdapter. With applyState -1,
 * tapping a row returns that person's fields with result code 80 and finishes. With applyState 0,
 * tapping a row queries findone.do for that person, and the response's state and isjoin values
 * pick a message code from 0 to 4. The handler turns that code into a dialog or a move to
 * ApplyListActivity or QuizGameNotApplyActivity.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.quiz_game.ApplyListActivity;
import sljm.mindcloud.quiz_game.QuizGameNotApplyActivity;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class SelectCheckPeopleActivity extends BaseActivity {
    /**
     * Row whose check mark is drawn; -1 matches no row. It is set by a row click in applyState 0
     * mode, and it shows only once the handler calls notifyDataSetChanged for codes 0 to 2.
     */
    private int index = -1;
    private static final String TAG = "SelectCheckPeopleActivity";
    @BindView(R.id.select_check_people_lv)
    ListView mLv;
    @BindView(R.id.select_check_people_menu)
    ImageView select_check_people_menu;
    /**
     * Row last tapped in applyState 0 mode. The confirm button of a type 1 dialog reads it to
     * build the result.
     */
    private int positionMy;
    /**
     * Null until the first list response arrives, which getCount reports as 0 rows. Each response
     * replaces it with a new list.
     */
    public List<HomeMemberBean.DataBean> mList;
    /**
     * Read from the "applyState" extra, and -1 when the extra is absent. With any value other than
     * -1 or 0, a row click does nothing.
     */
    private int applyState;
    /**
     * Last parsed findone.do response; handler case 3 reads gameid from it.
     */
    private QuizGameNotApplyBean quizGameNotApplyBean;
    /**
     * Raw findone.do body, passed on to the next screen in cases 3 and 4. It is stored before the
     * "2000" check, so every response overwrites it.
     */
    private String responseJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_check_people);
        ButterKnife.bind(this);
        // Because the list reloads in onResume, a member added on that screen appears on return.
        select_check_people_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectCheckPeopleActivity.this, AddHomeMemberActivity.class);
                startActivity(intent);
            }
        });
        applyState=getIntent().getIntExtra("applyState",-1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list on every return to this screen.
        loadHomeMemberData();
    }

    private void loadHomeMemberData() {
        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        // A TreeMap keeps its keys sorted, so the string to be signed lists currentTime before
        // custId whatever the insertion order. The literal suffix is appended, and getJiaMi of the
        // result is sent as "sign" beside the same two values.
        TreeMap<String, String> treeMap=new TreeMap<String, String>();
        treeMap.put("custId",customerId);
        treeMap.put("currentTime",currentTime);
        String str="";
        str=HttpUtils.getUrlParamsByMap(treeMap)+"123321";


        OkHttpUtils
                .post()
                .url(AppConfig.URL+"/api/customer/findcheckedusers.do")
                .addParams("custId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged; mList and the adapter keep their previous
                        // contents.
                        LogUtils.i(TAG,"网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG,response);
                        // A fresh list on each response stops rows from piling up across resumes.
                        mList = new ArrayList<>();
                        HomeMemberBean homeMemberBean = new Gson().fromJson(response, HomeMemberBean.class);

                        // The loop condition covers a null bean (Gson returns null for an empty
                        // body) and a null data list, leaving mList empty in both cases.
                        for (int i = 0; homeMemberBean != null && homeMemberBean.data != null && i < homeMemberBean.data.size(); i++) {
                            mList.add(homeMemberBean.data.get(i));
                        }
                        // The adapter field is assigned only here, and the handler calls
                        // notifyDataSetChanged on it.
                        adapter = new MyAdapter();
                        mLv.setAdapter(adapter);

                        LogUtils.i(TAG, String.valueOf(homeMemberBean));
                    }
                });
    }


    @OnClick(R.id.select_check_people_iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reads the activity's mList and index directly, so any change to either shows after the next
     * notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (mList != null) return mList.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mList != null) return mList.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            if (mList != null) return position;
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Inflates a new row on every call rather than reusing convertView.
            View view = View.inflate(SelectCheckPeopleActivity.this, R.layout.item_select_check_people, null);
            TextView textView = view.findViewById(R.id.item_select_check_people_tv_name);
            final ImageView dirChecked = view.findViewById(R.id.item_select_check_people_dirChecked);

            textView.setText(mList.get(position).name);
            // Only the row equal to index gets the dir_choose mark; every other row hides it.
            if (position == index) {
                dirChecked.setVisibility(View.VISIBLE);
                dirChecked.setImageResource(R.drawable.dir_choose);
            } else {
                dirChecked.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // The -1 mode returns the person at once with the same extras and code 80
                        // as the dialog's confirm path.
                        if (applyState==-1){
                            Intent intent = new Intent();
                            intent.putExtra("name", mList.get(position).name);
                            intent.putExtra("sex", mList.get(position).sex);
                            intent.putExtra("cuid", mList.get(position).cuid);
                            intent.putExtra("ckPhone", mList.get(position).ckPhone);
                            intent.putExtra("allAddr", mList.get(position).allAddr);
                            intent.putExtra("school", mList.get(position).school);
                            // "grande" carries grande and classes joined into one value, not two
                            // separate extras.
                            intent.putExtra("grande", mList.get(position).grande + mList.get(position).classes);
                            setResult(80, intent);
                            finish();
                        }else if (applyState==0){
                            // The position is saved before the request so the later dialog knows
                            // which person to return. index is set here, but the mark is only
                            // redrawn by the handler.
                            positionMy = position;
                            loadData(mList.get(positionMy).cuid);
                            index=position;
                        }
                }
            });
            return view;
        }
    }
    private MyAdapter adapter;
    /**
     * Asks findone.do about the chosen person. The sign uses the same scheme with checkedUId
     * added, signed in the sorted order checkedUId, currentTime, custId.
     */
    private void loadData(String cuid) {

        String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap=new TreeMap<String, String>();
        treeMap.put("custId",customerId);
        treeMap.put("checkedUId", cuid);
        treeMap.put("currentTime",currentTime);
        String str="";
        str=HttpUtils.getUrlParamsByMap(treeMap)+"123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/games/findone.do")
                .addParams("custId", customerId)
                .addParams("checkedUId", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        responseJson = response;
                        // Only a body containing "2000" anywhere in its text is parsed. Any other
                        // body only updates responseJson.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            quizGameNotApplyBean = gson.fromJson(response, QuizGameNotApplyBean.class);

                            // With state "1", isjoin "0", "1" and "2" map to codes 0, 1 and 2, and
                            // any other isjoin sends nothing. With any other state, isjoin "0"
                            // gives 3 and everything else gives 4. For example, state "0" with
                            // isjoin "1" sends 4 and opens QuizGameNotApplyActivity.
                            if (quizGameNotApplyBean.getData().getState().equals("1")) {
                                if (quizGameNotApplyBean.getData().getIsjoin().equals("0")) {
                                    //您已经报过名了
                                    handler.sendEmptyMessage(0);
                                } else if (quizGameNotApplyBean.getData().getIsjoin().equals("1")) {
                                    //请填写真实的个人信息\n否则无法参加比赛！
                                    handler.sendEmptyMessage(1);
                                } else if (quizGameNotApplyBean.getData().getIsjoin().equals("2")) {
                                    //综合脑力得分不够，请继续努力！
                                    handler.sendEmptyMessage(2);
                                }
                            } else {
                                if (quizGameNotApplyBean.getData().getIsjoin().equals("0")) {
                                    handler.sendEmptyMessage(3);
                                } else {
                                    //跳转报名界面
                                    handler.sendEmptyMessage(4);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Created while the activity is built, so it handles messages on that thread's looper. The
     * network callbacks reach the UI through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String text = "您已经报过名了";
                    // A type 0 dialog's confirm only dismisses, while case 1 uses type 1, which
                    // returns the person.
                    showImageDialog(R.layout.show_image_dialog03, text, 0);
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    String text2 = "请填写真实的个人信息\n否则无法参加比赛！";
                    showImageDialog(R.layout.show_image_dialog03, text2, 1);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    String text3 = "综合脑力得分不够，请继续努力！";
                    showImageDialog(R.layout.show_image_dialog03, text3, 0);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    //跳转页面
                    String custId = SPUtils.getString(SelectCheckPeopleActivity.this, "KEY_CUSTOMER_ID", "");
                    // Opens the apply list with type "1", the raw response, the customer id and
                    // the game id from the parsed bean.
                    Intent intentMy = new Intent(SelectCheckPeopleActivity.this, ApplyListActivity.class);
                    intentMy.putExtra("type", "1");
                    intentMy.putExtra("responseJson", responseJson);
                    intentMy.putExtra("custId", custId);
                    intentMy.putExtra("gameid", quizGameNotApplyBean.getData().getGameid());
                    startActivity(intentMy);
                    break;
                case 4:
                    Intent intent = new Intent(SelectCheckPeopleActivity.this, QuizGameNotApplyActivity.class);
                    // Opens the not-applied screen with isJoin "3", state 0 and the raw response
                    // for it to parse.
                    intent.putExtra("isJoin", "3");
                    intent.putExtra("responseJson", responseJson);
                    intent.putExtra("state", 0);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * The layout passed as id must contain the cancel, sure and content views, or the lookups
     * below return null.
     */
    private void showImageDialog(int id, String text, final int type) {
        // 设置布局
        View view = LayoutInflater.from(SelectCheckPeopleActivity.this).inflate(id, null);
        //取消对话框
        TextView showImageDialog_cancle = (TextView) view.findViewById(R.id.showImageDialog_cancle);
        TextView showImageDialog_sure = view.findViewById(R.id.showImageDialog_sure);
        TextView showImageDialog_content = view.findViewById(R.id.showImageDialog_content);

        showImageDialog_content.setText(text);

        final android.app.AlertDialog myDialog = new android.app.AlertDialog.Builder(view.getContext()).create();
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Sets the dialog window's type and its full-screen flag before show.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);//dialog:1000
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myDialog.show();
        window.setContentView(view);  // 一定要放在myDialog.show();后面
        showImageDialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        showImageDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 1 returns a result, using the row saved in positionMy. Every type then
                // closes the dialog.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("name", mList.get(positionMy).name);
                    intent.putExtra("sex", mList.get(positionMy).sex);
                    intent.putExtra("cuid", mList.get(positionMy).cuid);
                    intent.putExtra("ckPhone", mList.get(positionMy).ckPhone);
                    intent.putExtra("allAddr", mList.get(positionMy).allAddr);
                    intent.putExtra("school", mList.get(positionMy).school);
                    intent.putExtra("grande", mList.get(positionMy).grande + mList.get(positionMy).classes);
                    setResult(80, intent);
                    finish();
                }
                myDialog.dismiss();
            }
        });
    }
}
