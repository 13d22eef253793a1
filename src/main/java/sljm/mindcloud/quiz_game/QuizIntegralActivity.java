/*
 * Shows the score breakdown, brain code and reward grid for one person, identified by the cuid and
 * name extras or by a later choice in SelectCheckPeopleActivity. loadData posts a signed request;
 * on response it appends the parsed rewards to list and sends message 0 to handler, which fills
 * the score texts and installs a new two-column grid adapter over that list. Picking another
 * person swaps in a new list and reloads, and any response to a request started with an older list
 * is dropped.
 */
package sljm.mindcloud.quiz_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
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
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;
import sljm.mindcloud.quiz_game.adapter.QuizIntegralRvAdapter;
import sljm.mindcloud.quiz_game.bean.QuizInteralean;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class QuizIntegralActivity extends AppCompatActivity {
    @BindView(R.id.quizIntegral_scrollView)
    ScrollView quizIntegral_scrollView;
    @BindView(R.id.quizIntegral_name)
    TextView quizIntegral_name;
    @BindView(R.id.quizIntegral_evaluatingIntegral)
    TextView quizIntegral_evaluatingIntegral;
    @BindView(R.id.quizIntegral_drillIntegral)
    TextView quizIntegral_drillIntegral;
    @BindView(R.id.quizIntegral_examIntegral)
    TextView quizIntegral_examIntegral;
    @BindView(R.id.quizIntegral_competitionIntegral)
    TextView quizIntegral_competitionIntegral;
    @BindView(R.id.quizIntegral_rv)
    RecyclerView quizIntegral_rv;
    @BindView(R.id.quizIntegral_mark)
    TextView quizIntegral_mark;

    private WindowManager wm;
    private int widthAll;
    /**
     * 12dp in pixels, the spacing unit used for the grid item sizes.
     */
    private int leftRight;
    private static final String TAG = "QuizIntegralActivity";
    private QuizInteralean quizInteralean;
    private QuizIntegralRvAdapter adapter;
    /**
     * Reward list the adapter shows. It is replaced, not cleared, when another person is chosen,
     * which is how stale responses are recognised.
     */
    private List<QuizInteralean.DataBean.RewardBean> list;
    private String cuid;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_integral);
        ButterKnife.bind(this);

         wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);  //获取手机属性
        widthAll = wm.getDefaultDisplay().getWidth();
        leftRight = DrillVideoFragment.dip2px(QuizIntegralActivity.this, 12);
        LogUtils.i(TAG,TAG);
         cuid = getIntent().getStringExtra("cuid");
         name = getIntent().getStringExtra("name");
        list = new ArrayList<>();
        // loadData only starts the request; the views are filled later by the handler.
        loadData();
        setView();
    }

    @OnClick({R.id.quizIntegral_iv_back, R.id.quizIntegral_IntegrationRule, R.id.quizIntegral_SelectCheckPeople})
    public void OnClickQuizIntegral(View view) {
        switch (view.getId()) {
            case R.id.quizIntegral_iv_back:
                finish();
                break;
            case R.id.quizIntegral_SelectCheckPeople:  //选择查看人
                Intent intentSelect = new Intent(UiUtils.getContext(), SelectCheckPeopleActivity.class) ;
                // Request code 80 is not checked in onActivityResult; any result carrying data is
                // taken as a new selection.
                startActivityForResult(intentSelect,80);
                break;
            case R.id.quizIntegral_IntegrationRule:
                Intent intentRule = new Intent(this, IntegrationRuleActivity.class);
                startActivity(intentRule);
                break;
        }
    }

    private void setView() {
        quizIntegral_scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    quizIntegral_name.setText(name);
                    quizIntegral_evaluatingIntegral.setText("+ " + quizInteralean.getData().getTestscore());
                    quizIntegral_drillIntegral.setText("+ " + quizInteralean.getData().getPracscore());
                    quizIntegral_examIntegral.setText("+ " + quizInteralean.getData().getExamscore());
                    quizIntegral_competitionIntegral.setText("+ " + quizInteralean.getData().getGamescore());
                    // Concatenating with "" passes a String, so a numeric brain code is not taken
                    // as a string resource id by setText.
                    quizIntegral_mark.setText(quizInteralean.getData().getBraincode()+"");
                    // Sizes come from 12dp units: width 1080 and 36 px give width02 = (1080 - 108)
                    // / 2 = 486, width01 = (1080 - 252) / 2 = 414, and height01 = 414 * 0.6 =
                    // 248.4, cast to 248.
                    int width02 = (widthAll - leftRight * 3) / 2;
                    int width01 = (widthAll - leftRight * 7) / 2;
                    int height01 = (int) ((widthAll - leftRight * 7) / 2 * 0.6);
                    // A new adapter is built for each response, bound to the current list.
                    adapter = new QuizIntegralRvAdapter(QuizIntegralActivity.this, width02, width01, height01,list);
                    quizIntegral_rv.setLayoutManager(new GridLayoutManager(QuizIntegralActivity.this, 2));
                    quizIntegral_rv.setAdapter(adapter);
                    break;
            }
        }
    };

    private void loadData() {
        String CUSTOMER_Id = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // TreeMap orders keys lexically, giving cuid, currentTime, custid, so the signed string
        // does not depend on insertion order.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();  //自定排序
        treeMap.put("custid", CUSTOMER_Id);
        treeMap.put("cuid", cuid);
        treeMap.put("currentTime", currentTime);
        String str = HttpUtils.getUrlParamsByMap(treeMap);//字典序排列后拼接好的字符串
        // The sign is computed from this sorted string plus the constant suffix, built from the
        // same three values that are also sent as plain params below.
        String url1 = str + "SIGN_SALT_PLACEHOLDER";
        // Captures the list this request belongs to; onActivityResult assigns a new list, so the
        // check in onResponse can tell a reply is for an earlier person.
        final List<QuizInteralean.DataBean.RewardBean> requestList = list;
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/gamesignup/braincode.do")
                .addParams("custid", CUSTOMER_Id)
                .addParams("cuid", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(url1))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast appears, and the list and views keep their
                        // previous contents.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // This is a reference comparison, so a reply to a superseded request is
                        // ignored even if the lists hold equal items.
                        if (requestList != list) {
                            return;
                        }
                        Gson gson = new Gson();
                        quizInteralean = gson.fromJson(response, QuizInteralean.class);
                        for (int i = 0; i < quizInteralean.getData().getReward().size(); i++) {
                            list.add(quizInteralean.getData().getReward().get(i));
                        }
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result Intent counts; the request and result codes are not examined.
        if (data!=null){
             name = data.getStringExtra("name");
            cuid = data.getStringExtra("cuid");
            // Replacing the list makes any in-flight response for the old cuid fail the identity
            // check in onResponse.
            list = new ArrayList<>();
            // The name is shown right away, while scores and rewards update when the new response
            // arrives.
            quizIntegral_name.setText(name);
            loadData();
        }
    }
}
