/*
 * Shows the drill videos for the stored game id in a two-column grid. onCreate binds the views and
 * calls loadData, which sends a signed POST with the game id and current time. A successful
 * response is parsed into DrillVideoBean and its items are copied into list. Message 0 then goes
 * to handler, which sizes the grid cells from the screen width and attaches the adapter. The list
 * field is the shared state: the callback fills it before sending the message, and the handler
 * reads it. The back button finishes the activity.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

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
import sljm.mindcloud.quiz_game.adapter.VideoFragmentAdapter;
import sljm.mindcloud.quiz_game.bean.DrillVideoBean;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.quiz_game.util.DividerGridItemDecoration;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 视频
 */
public class QuizDrillVideoActivity extends AppCompatActivity {
    /**
     * Tag under which the raw response body is logged.
     */
    private static final String TAG = "QuizDrillVideoActivity";
    @BindView(R.id.fragmentVideo_rv)
    RecyclerView fragmentVideo_rv;
    /**
     * Last parsed response; list holds a copy of its data items and is what the adapter receives.
     */
    private DrillVideoBean drillVideoBean;
    private List<DrillVideoBean.DataBean> list;
    private VideoFragmentAdapter adapter;
    /**
     * Created while the activity is constructed, so its messages are handled on the main thread,
     * where RecyclerView may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only case, sent only after list has been filled.
            if (msg.what == 0) {
                int itemDecorationWidth = DrillVideoFragment.dip2px(QuizDrillVideoActivity.this,12);//间隔
                int itemDecorationHeight = DrillVideoFragment.dip2px(QuizDrillVideoActivity.this,12);//间隔
                WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display display = manager.getDefaultDisplay();
                int width = display.getWidth();
                // Integer arithmetic runs before the result is widened to double: for a 1080px
                // screen with 36px gaps, (1080 - 180) / 2 = 450, and 450 / 1.6 = 281.25, which is
                // cast to 281 below.
                double itemWidth = (width - itemDecorationWidth * 5) / 2; //间隔*5
                double itemHeight = itemWidth/1.6;
                adapter = new VideoFragmentAdapter(QuizDrillVideoActivity.this, itemWidth, (int) itemHeight,list);
                fragmentVideo_rv.addItemDecoration(new DividerGridItemDecoration(itemDecorationWidth,itemDecorationHeight));
                // The span count of 2 matches the division by 2 used for itemWidth.
                fragmentVideo_rv.setLayoutManager(new GridLayoutManager(QuizDrillVideoActivity.this,2));
                fragmentVideo_rv.setAdapter(adapter);
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_drill_video);
        ButterKnife.bind(this);
        loadData();
    }
    //加载数据
    private void loadData() {
        // Falls back to an empty string when no game id is stored. The request is still sent, with
        // that empty game id.
        String gameId = SPUtils.getString(QuizDrillVideoActivity.this, "KEY_GAMEID", "");
        // The same currentTime value goes into both the signature and the request, so the two
        // always agree.
        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps keys in alphabetical order, so the signature string lists currentTime
        // before gameid whatever the insertion order.
        TreeMap<String, String> queryParams = new TreeMap<>();
        queryParams.put("gameid", gameId);
        queryParams.put("currentTime", currentTime);
        //最后需要添加的固定的参数
        String sortString = HttpUtils.getUrlParamsByMap(queryParams) + "SIGN_SALT_PLACEHOLDER";
        // These params must match the map above; adding or changing one without the other makes
        // sign describe different data from what is sent.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceVideo/videolist.do")
                .addParams("gameid", gameId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sortString))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure the user only sees a toast; list and the grid are left
                        // unchanged.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        LogUtils.i(TAG, s);
                        // Any body containing the substring 2000 is parsed; any other body is
                        // logged and ignored without a message.
                        if (s.contains("2000")) {
                            Gson gson = new Gson();
                            drillVideoBean = gson.fromJson(s, DrillVideoBean.class);
                            // Gson returns null for an empty body, and data may be absent, so both
                            // cases stop here before the list is built.
                            if (drillVideoBean == null || drillVideoBean.getData() == null) {
                                return;
                            }
                            // A fresh list is built on each success, so the adapter never sees
                            // items from an earlier response.
                            list = new ArrayList<>();
                            for (int j = 0; j < drillVideoBean.getData().size(); j++) {
                                list.add(drillVideoBean.getData().get(j));
                            }
                            // The adapter setup is moved into the handler instead of being done in
                            // this callback.
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    @OnClick(R.id.quizDrillV_ivBack)
    public void OnClickQuizDrillVideo(View view){
        // Only the back button is bound to this method, so the switch has one case.
        switch (view.getId()){
            //返回键
            case R.id.quizDrillV_ivBack: finish(); break;
        }
    }
}
