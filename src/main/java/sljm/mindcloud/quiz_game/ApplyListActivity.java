/*
 * Shows the player's quiz-game sign-up entries and forwards a chosen entry into the game screen.
 * onCreate reads the launching intent's extras and calls loadData. loadData posts a signed request
 * for the sign-ups, copies the parsed entries into list and signals the handler to build the
 * adapter. Tapping an entry reaches changeItem through the adapter listener, which copies that
 * entry into the selected-entry fields and calls loadData02. Its response replaces responseJson
 * and triggers a handler message that passes those fields to QuizGameActivity and closes this
 * screen; the not-apply button instead opens QuizGameNotApplyActivity.
 */
package sljm.mindcloud.quiz_game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.ApplyListAdapter;
import sljm.mindcloud.quiz_game.bean.ApplyListBean;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 我的答题报名列表
 */
public class ApplyListActivity extends AppCompatActivity implements ApplyListAdapter.ApplyListAdpterListener {

    private static final String TAG = "ApplyListActivity";

    @BindView(R.id.applyList_rv)
    RecyclerView applyList_rv;

    private String custId;
    private String gameid;
    /**
     * Empty until changeItem copies the tapped entry's cuid here; loadData02 signs and posts it,
     * and the handler forwards it.
     */
    private String checkedUId = "";
    private String responseJson;
    /**
     * Expected to be "0" or "1". It picks the state extra both in the not-apply click and in the
     * handler message chosen by loadData02, and any other value makes those branches do nothing.
     */
    private String type;
    /**
     * Copied from the tapped entry in changeItem and read only when the handler builds the
     * QuizGameActivity intent, so they stay null until an entry is chosen.
     */
    private String nameMy, idcardMy, schoolnameMy, classMy, Headimg;
    private int pracscore;
    private String ruleicon;

    private ApplyListAdapter adapter;
    private ApplyListBean applyListBean;
    private List<ApplyListBean.DataBean> list;

    private QuizGameNotApplyBean quizGameNotApplyBean;

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the activity, the main thread; the network callbacks send it what codes 0, 1 and 2
     * so that views are set up and activities started from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: //列表数据返回
                    // Each list response builds a new adapter and layout manager over the freshly
                    // copied list; a one-column grid lays the entries out as a vertical list.
                    adapter = new ApplyListAdapter(ApplyListActivity.this, list);
                    adapter.setApplyListAdpterClickListener(ApplyListActivity.this);
                    applyList_rv.setLayoutManager(new GridLayoutManager(ApplyListActivity.this, 1));
                    applyList_rv.setAdapter(adapter);
                    break;
                // Cases 1 and 2 build the same intent and differ only in state: message 1 (sent
                // for type "0") passes state 1, and message 2 (type "1") passes state 0.
                case 1: //跳转信息页面
                    Intent intentNotStart = new Intent(ApplyListActivity.this, QuizGameActivity.class);
                    intentNotStart.putExtra("responseJson", responseJson);
                    intentNotStart.putExtra("checkedUId", checkedUId);
                    intentNotStart.putExtra("gameid", gameid);
                    intentNotStart.putExtra("state", 1);
                    intentNotStart.putExtra("nameMy", nameMy);
                    intentNotStart.putExtra("idcardMy", idcardMy);
                    intentNotStart.putExtra("schoolnameMy", schoolnameMy);
                    intentNotStart.putExtra("classMy", classMy);
                    intentNotStart.putExtra("headimg", Headimg);
                    intentNotStart.putExtra("pracscore", pracscore);
                    intentNotStart.putExtra("ruleicon", ruleicon);
                    startActivity(intentNotStart);
                    // Finishing removes the list from the back stack, so leaving QuizGameActivity
                    // does not come back here.
                    finish();
                    break;
                case 2: //跳转信息页面
                    Intent intentStart = new Intent(ApplyListActivity.this, QuizGameActivity.class);
                    intentStart.putExtra("responseJson", responseJson);
                    intentStart.putExtra("checkedUId", checkedUId);
                    intentStart.putExtra("gameid", gameid);
                    intentStart.putExtra("state", 0);
                    intentStart.putExtra("nameMy", nameMy);
                    intentStart.putExtra("idcardMy", idcardMy);
                    intentStart.putExtra("schoolnameMy", schoolnameMy);
                    intentStart.putExtra("classMy", classMy);
                    intentStart.putExtra("headimg", Headimg);
                    intentStart.putExtra("pracscore", pracscore);
                    intentStart.putExtra("ruleicon", ruleicon);
                    startActivity(intentStart);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_list);
        ButterKnife.bind(this);

        custId = getIntent().getStringExtra("custId");
        gameid = getIntent().getStringExtra("gameid");
        responseJson = getIntent().getStringExtra("responseJson");
        type = getIntent().getStringExtra("type");
        ruleicon = getIntent().getStringExtra("ruleicon");

        loadData();

    }

    private void loadData() {
        // The time string is read once so the signed map and the posted currentTime carry the same
        // value.
        String date = MeUtils.getDate().trim();
        // TreeMap orders keys by String natural order, so the map iterates currentTime, custid,
        // gameid whatever the put order, since "cur" sorts before "cus".
        Map<String, String> map = new TreeMap<String, String>();
        map.put("custid", custId);
        map.put("gameid", gameid);
        map.put("currentTime", date);
        String s = HttpUtils.getUrlParamsByMap(map);
        // A fixed suffix is appended to the joined parameters and the whole string goes through
        // MeUtils.getJiaMi to become the sign parameter; the posted values are the same ones put
        // in the map.
        String s2 = s + "123321";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/gamesignup/getsignups.do")
                .addParams("custid", custId)
                .addParams("gameid", gameid)
                .addParams("currentTime", date)
                .addParams("sign", MeUtils.getJiaMi(s2))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast; the list is left as it was and no
                        // retry is made.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Any response whose text contains "2000" anywhere is parsed as a success;
                        // any other response is ignored without feedback.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            applyListBean = gson.fromJson(response, ApplyListBean.class);
                            // A new list replaces any earlier one, and each entry is copied one by
                            // one from the parsed data.
                            list = new ArrayList<>();
                            for (int i = 0; i < applyListBean.getData().size(); i++) {
                                list.add(applyListBean.getData().get(i));
                            }
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    @OnClick({R.id.applyList_ivBack, R.id.applyList_notApply})
    public void OnClickApplyList(View view) {
        switch (view.getId()) {
            case R.id.applyList_ivBack:
                finish();
                break;
            case R.id.applyList_notApply:
                if (type.equals("0")) {
                    Intent intent = new Intent(this, QuizGameNotApplyActivity.class);
                    intent.putExtra("isJoin", "0");
                    intent.putExtra("state", 1);
                    intent.putExtra("responseJson", responseJson);
                    startActivity(intent);
                } else if (type.equals("1")) {
                    Intent intent02 = new Intent(this, QuizGameNotApplyActivity.class);
                    intent02.putExtra("isJoin", "0");
                    intent02.putExtra("state", 0);
                    intent02.putExtra("responseJson", responseJson);
                    startActivity(intent02);
                }
                break;
        }
    }

    @Override
    public void changeItem(int position) {
        // position indexes the same list handed to the adapter in handler case 0. All fields must
        // be set before loadData02, which signs checkedUId and gameid and whose handler message
        // reads the rest; gameid is overwritten with the entry's own game id.
        checkedUId = list.get(position).getCuid();
        gameid = list.get(position).getGameid();
        nameMy = list.get(position).getName();
        idcardMy = list.get(position).getIdcard();
        schoolnameMy = list.get(position).getSchoolname();
        classMy = list.get(position).getClassname();
        Headimg = list.get(position).getHeadimg();
        pracscore = list.get(position).getPracscore();
        loadData02();
    }

    private void loadData02() {
        // Same signing scheme as loadData, with the TreeMap ordering keys as checkedUId,
        // currentTime, custId, gameid; here the customer key is spelled custId, matching the
        // posted parameter name.
        String DATE = MeUtils.getDate().trim();
        Map<String, String> map = new TreeMap<String, String>();
        map.put("custId", custId);
        map.put("checkedUId", checkedUId);
        map.put("gameid", gameid);
        map.put("currentTime", DATE);
        String stringSign = HttpUtils.getUrlParamsByMap(map);
        String sign = stringSign + "123321";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/games/findone.do")
                .addParams("custId", custId)
                .addParams("checkedUId", checkedUId)
                .addParams("gameid", gameid)
                .addParams("currentTime", DATE)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // On a match the raw response becomes the new responseJson, replacing the
                        // one from the intent, and that is what QuizGameActivity receives; type
                        // then selects message 1 or 2.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            quizGameNotApplyBean = gson.fromJson(response, QuizGameNotApplyBean.class);
                            responseJson = response;
                            if (type.equals("0")) {
                                handler.sendEmptyMessage(1);
                            } else if (type.equals("1")) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    }
                });
    }
}
