/*
 * Runs the accurate-education menu screen: each tile opens another screen or shows a toast, and
 * the brain-data tile opens only once a family member is known. onCreate reads the customer id
 * from preferences and starts two signed POST requests. The first fetches the checked family
 * members and sets mHaveHomeMember and checkedUIdDrill; the second fetches rule content into
 * rulecontentBean. A separate chain starts in loadData: its isjoin value posts message 0, 1 or 2
 * to the handler. Message 0 runs loadApplyListData, which fills list and posts message 3 to open
 * the quiz game with the first sign-up entry. Each request signs its parameters by passing a
 * string built from a TreeMap, plus a fixed suffix, to MeUtils.getJiaMi.
 */
package sljm.mindcloud.activity.edu;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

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
import sljm.mindcloud.quiz_game.QuizGameActivity;
import sljm.mindcloud.quiz_game.QuizGameNotApplyActivity;
import sljm.mindcloud.quiz_game.bean.ApplyListBean;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageRulecontentBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class AccurateEduActivity extends BaseActivity {
    private static final String TAG = "AccurateEduActivity";
    /**
     * Game details parsed by loadData. Message 3 and loadApplyListData both read the game id from
     * it, so loadData must have succeeded before either runs.
     */
    private QuizGameNotApplyBean quizGameNotApplyBean;
    private ApplyListBean applyListBean;
    /**
     * A fresh copy of the sign-up entries from loadApplyListData. Message 3 reads only element 0.
     */
    private List<ApplyListBean.DataBean> list;
    private String custId;
    /**
     * Sent as checkedUId by loadData and starts as an empty string.
     */
    private String checkedUId = "";
    /**
     * Set to the first family member's cuid when loadHomeMemberData receives a non-empty member
     * list.
     */
    private String checkedUIdDrill = "";
    /**
     * The raw findone.do response text, which is passed unparsed as the responseJson extra to
     * whichever screen the handler opens.
     */
    private String responseJson;
    /**
     * Rule content from loadDataPcoderule. Message 3 opens the game only when this is set and only
     * shows a toast while it is still null.
     */
    private QuizIntegralStageRulecontentBean rulecontentBean;

    /**
     * Stays false until the member list arrives non-empty. Taps on the brain-data tile before that
     * response show the add-member toast instead of opening the screen.
     */
    private boolean mHaveHomeMember = false;
    /**
     * Network callbacks post message codes here, and the next request or screen launch happens in
     * handleMessage. Code 0 loads the sign-up list. Codes 1 and 2 open the not-applied screen with
     * isJoin set to "1" or "2". Code 3 opens the game screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    loadApplyListData();
                    break;
                case 1:
                    Intent intent = new Intent(AccurateEduActivity.this, QuizGameNotApplyActivity.class);
                    intent.putExtra("isJoin", "1");
                    intent.putExtra("responseJson", responseJson);
                    intent.putExtra("state", 1);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(AccurateEduActivity.this, QuizGameNotApplyActivity.class);
                    intent1.putExtra("isJoin", "2");
                    intent1.putExtra("responseJson", responseJson);
                    intent1.putExtra("state", 1);
                    startActivity(intent1);
                    break;
                case 3:
                    // The rules request from onCreate runs on its own, so the sign-up list can
                    // arrive before it. In that case the user sees the wait toast and no launch
                    // happens for this message.
                    if (rulecontentBean != null) {
                        Log.d("训练周期表", "报名人列表--检测id== " + list.get(0).getCuid());
                        Intent intent2 = new Intent(AccurateEduActivity.this, QuizGameActivity.class);
                        intent2.putExtra("responseJson", responseJson);
                        // Every player detail comes from list.get(0), the first sign-up entry, so
                        // the order the server returns decides whose data is sent to the game.
                        intent2.putExtra("checkedUId", list.get(0).getCuid());
                        intent2.putExtra("gameid", quizGameNotApplyBean.getData().getGameid());
                        intent2.putExtra("state", 1);
                        intent2.putExtra("nameMy", list.get(0).getName());
                        intent2.putExtra("idcardMy", list.get(0).getIdcard());
                        intent2.putExtra("schoolnameMy", list.get(0).getSchoolname());
                        intent2.putExtra("classMy", list.get(0).getClassname());
                        intent2.putExtra("headimg", list.get(0).getHeadimg());
                        intent2.putExtra("pracscore", list.get(0).getPracscore());
                        intent2.putExtra("ruleicon", rulecontentBean.getData().getRuleicon());
                        startActivity(intent2);
                    } else {
                        Toast.makeText(AccurateEduActivity.this, "正在请求数据，请稍后", Toast.LENGTH_LONG).show();
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accurate_edu);
        ButterKnife.bind(this);
        // custId is read once here for use by loadData; the other loaders read the same preference
        // again themselves.
        custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // Both requests start together and may finish in either order; each callback writes only
        // its own fields.
        loadHomeMemberData();
        loadDataPcoderule();
    }

    /**
     * One handler serves all eight tiles and dispatches by view id. The competition and drill
     * tiles only show the stringCreateing toast.
     */
    @OnClick({R.id.accurate_edu_brain_class, R.id.accurate_edu_brain_teaching_material, R.id.accurate_edu_brain_competition, R.id.accurate_edu_iv_back, R.id.accurate_edu_brain_bbs, R.id.accurate_edu_brain_data, R.id.accurate_edu_brain_manage, R.id.accurate_edu_brain_drill})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accurate_edu_iv_back:
                finish();
                break;
            case R.id.accurate_edu_brain_class:
                startActivity(new Intent(this, BrainClassRoomActivity.class));
                break;
            case R.id.accurate_edu_brain_teaching_material:
                startActivity(new Intent(this, BrainEduBookActivity.class));
                break;
            case R.id.accurate_edu_brain_competition:
                ToastUtil.showShort(SimpleUtils.getString(R.string.stringCreateing));
                break;
            case R.id.accurate_edu_brain_bbs:
                startActivity(new Intent(this, BrainBbsActivity.class));
                break;
            case R.id.accurate_edu_brain_data:
                if (mHaveHomeMember) {
                    Intent intent = new Intent(this, BrainDataCoreActivity.class);
                    intent.putExtra("head", "脑力数据");
                    startActivity(intent);
                } else
                    ToastUtil.showShort("请先添加家庭成员");
                break;
            case R.id.accurate_edu_brain_manage:
                startActivity(new Intent(this, BrainControllerActivity.class));
                break;
            case R.id.accurate_edu_brain_drill:
                ToastUtil.showShort(SimpleUtils.getString(R.string.stringCreateing));
                break;
        }
    }

    private void loadHomeMemberData() {
        String custId = SPUtils.getString(AccurateEduActivity.this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", custId);
        treeMap.put("currentTime", currentTime);
        // The sign is built from the same custId and currentTime values that are sent below, so
        // each is computed once and then reused for both.
        String paramsByMap1 = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body leaves mHaveHomeMember at its previous value.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, response);
                            HomeMemberBean mHomeMemberBean = GsonUtils.parseJson(response, HomeMemberBean.class);
                            if (mHomeMemberBean.data.size() != 0) {
                                mHaveHomeMember = true;
                                // Only the first member's cuid is kept.
                                checkedUIdDrill = mHomeMemberBean.data.get(0).cuid;
                            } else
                                mHaveHomeMember = false;
                        }
                    }
                });
    }

    /**
     * Asks for the newest game for this customer and checked user. When the response contains
     * 2000, its isjoin field picks the handler message. For example, isjoin "1" posts message 1,
     * which opens the not-applied screen with isJoin "1".
     */
    private void loadData() {
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", custId);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("currentTime", currentTime);
        String paramsByMap1 = HttpUtils.getUrlParamsByMap(treeMap) + "123321";


        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/games/findone.do")
                .addParams("custId", custId)
                .addParams("checkedUId", checkedUId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure and a response without 2000 both show the same no-game
                        // dialog.
                        showImageDialog(R.layout.show_image_dialog, "暂未开启最新比赛");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("最新比赛详情", response);

                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            quizGameNotApplyBean = gson.fromJson(response, QuizGameNotApplyBean.class);
                            responseJson = response;
                            // An isjoin value other than "0", "1" or "2" posts no message, so the
                            // screen stays as it is.
                            if (quizGameNotApplyBean.getData().getIsjoin().equals("0")) {
                                handler.sendEmptyMessage(0);
                            } else if (quizGameNotApplyBean.getData().getIsjoin().equals("1")) {
                                handler.sendEmptyMessage(1);
                            } else if (quizGameNotApplyBean.getData().getIsjoin().equals("2")) {
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            showImageDialog(R.layout.show_image_dialog, "暂未开启最新比赛");
                        }
                    }
                });
    }

    /**
     * Inflates the given layout, which must contain showImageDialog_sure and
     * showImageDialog_content. It puts message into the content view and shows it as a centred
     * dialog with the fullscreen window flag. The sure button dismisses the dialog.
     */
    private void showImageDialog(int layout, String message) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layout, null);
        TextView sure = (TextView) view.findViewById(R.id.showImageDialog_sure);
        TextView content = (TextView) view.findViewById(R.id.showImageDialog_content);

        content.setText(message);

        final AlertDialog myDialog = new AlertDialog.Builder(view.getContext()).create();
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        myDialog.show();
        // The custom view is set after show() because AlertDialog installs its own content while
        // showing, which would replace a view set earlier.
        window.setContentView(view);
        //确认选择按钮
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    /**
     * 加载报名人列表
     */
    private void loadApplyListData() {
        String custId = SPUtils.getString(AccurateEduActivity.this, "KEY_CUSTOMER_ID", "");
        // The game id comes from the loadData result, so this method needs quizGameNotApplyBean to
        // be set.
        String gameId = quizGameNotApplyBean.getData().getGameid();
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custid", custId);
        treeMap.put("gameid", gameId);
        treeMap.put("currentTime", currentTime);
        // This request signs and sends the lowercase key custid together with gameid and
        // currentTime, so the sign covers exactly the values posted.
        String paramsByMap1 = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/gamesignup/getsignups.do")
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            applyListBean = gson.fromJson(response, ApplyListBean.class);
                            // Each response replaces list with a new one, and the loop copies
                            // every parsed entry into it in order.
                            list = new ArrayList<>();
                            for (int i = 0; i < applyListBean.getData().size(); i++) {
                                list.add(applyListBean.getData().get(i));
                            }
                            // Message 3 then opens the game screen using the first entry of this
                            // list.
                            handler.sendEmptyMessage(3);
                        }
                    }
                });
    }

    /**
     * 请求规则内容
     */
    private void loadDataPcoderule() {
        // Signs only currentTime. On a response containing 2000 it stores the parsed rules for
        // message 3; any other response leaves rulecontentBean unchanged.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("currentTime", currentTime);
        String paramsByMap1 = HttpUtils.getUrlParamsByMap(treeMap) + "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/findPractice.do")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            rulecontentBean = gson.fromJson(response, QuizIntegralStageRulecontentBean.class);
                        }
                    }
                });
    }
}
