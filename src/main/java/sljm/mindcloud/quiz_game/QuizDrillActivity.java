/*
 * Runs the training screen. On creation it sizes its panels from the screen width, builds a fixed
 * list of 3650 cells for a 76-column staggered grid, then requests practice data for the child in
 * checkedUId. A successful reply yields pracscore, and handler message 0 creates the grid adapter
 * on the first success or refreshes it later, then schedules message 1 after 200 ms. Message 1,
 * also sent on any failure, makes quizDrill_pic visible again. Picking another child hides that
 * view, starts a picker and reloads with the returned cuid, while the four image buttons open
 * other training screens.
 */
package sljm.mindcloud.quiz_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import sljm.mindcloud.quiz_game.adapter.QuizGameRVListAdapter;
import sljm.mindcloud.quiz_game.bean.QuizBean;
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 训练
 */
public class QuizDrillActivity extends AppCompatActivity {

    @BindView(R.id.quizDrill_Linear)
    LinearLayout quizDrill_Linear;
    @BindView(R.id.quizDrill_zhanwei)
    LinearLayout quizDrill_zhanwei;
    @BindView(R.id.quizDrill_RV_Linear)
    LinearLayout quizDrill_RV_Linear;
    @BindView(R.id.quizDrill_RV_Linear02)
    LinearLayout quizDrill_RV_Linear02;
    @BindView(R.id.quizDrill_RV)
    RecyclerView quizDrill_RV;

    /**
     * Cells for the grid, built once in setViewHeight and shared with the adapter; reloads change
     * only the score, never this list.
     */
    private List<QuizBean> listMy ;

    private QuizGameRVListAdapter adapterGV;
    /**
     * widthMy, leftRight and widthLength are computed in setViewHeight and passed to the adapter
     * when it is first created.
     */
    private int widthMy;
    private int leftRight;
    private int widthLength;

    /**
     * Id of the child whose data is shown; it comes from the intent extra and is replaced by the
     * picker's cuid in onActivityResult.
     */
    private String checkedUId;
    private QuizIntegralStageBean quizIntegralStageBean;
    /**
     * Score from the latest successful reply; it is written in the response callback before
     * message 0 is sent, then read by the handler.
     */
    private int pracscore;
    @BindView(R.id.quizDrill_pic)
    ImageView quizDrill_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_drill);
        ButterKnife.bind(this);
        checkedUId = getIntent().getStringExtra("checkedUId");

        setViewHeight();
    }

    /**
     * Sizes the panels from screen width in pixels. Example with a width of 1080: height = 941,
     * quizDrill_Linear height = 820, widthMy = 979.
     */
    private void setViewHeight() {
//        像素
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int widthMm = wm.getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams layoutParams = quizDrill_Linear.getLayoutParams();
        // Integer math multiplies before dividing, so each size is truncated only once;
        // quizDrill_zhanwei gets this full height and quizDrill_Linear 87.2 percent of it.
        int height = widthMm * 654 / 750;
        layoutParams.height = (int) (height * 0.872);
        quizDrill_Linear.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = quizDrill_zhanwei.getLayoutParams();
        layoutParams2.height = height;
        quizDrill_zhanwei.setLayoutParams(layoutParams2);

//        RV_Linear的高度
        ViewGroup.LayoutParams layoutParamsRVlinear = quizDrill_RV_Linear.getLayoutParams();
        widthMy = widthMm * 680 / 750;
        // Continuing the 1080 example: rvLinearHeigh = 941*570/654 = 820 and rvLinearHeigh02 =
        // 941*510/654 = 733, so quizDrill_RV_Linear02 gets 820 - 733 = 87.
        int rvLinearHeigh = height * 570 / 654;
        int rvLinearHeigh02 = height * 510 / 654;

        layoutParamsRVlinear.width = widthMy;
        layoutParamsRVlinear.height = rvLinearHeigh;
        quizDrill_RV_Linear.setLayoutParams(layoutParamsRVlinear);

//        quizDrill_RV_Linear02的高度
        ViewGroup.LayoutParams layoutParamsRVlinear02 = quizDrill_RV_Linear02.getLayoutParams();
        layoutParamsRVlinear02.height = rvLinearHeigh - rvLinearHeigh02;
        quizDrill_RV_Linear02.setLayoutParams(layoutParamsRVlinear02);

//每一个的夹角和宽度
        leftRight = widthMy / 76;
        int rvHeigh = rvLinearHeigh02 / 47;
        widthLength = 76;
        int[] three = new int[]{rvHeigh - 2, rvHeigh, rvHeigh + 2};

        listMy = new ArrayList<>();
        for (int i = 0; i < 3650; i++) {
            // Cell i takes three[i % 3], so heights repeat in a fixed three-step cycle (13, 15,
            // 17, 13, ... in the example).
            QuizBean quizBean = new QuizBean(i, three[i % 3]);
            listMy.add(quizBean);
        }
        Log.d("重新请求数据", "listMy.size()= " + listMy.size());

//        瀑布流
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(widthLength, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        quizDrill_RV.setLayoutManager(layoutManager);
        quizDrill_RV.setPadding(0, 0, 0, 0);

//        滚动状态变化时重新分配span
        quizDrill_RV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With GAP_HANDLING_NONE the manager does not repair gaps itself, so span
                // assignments are dropped on each scroll state change and recomputed on the next
                // layout.
                layoutManager.invalidateSpanAssignments();
            }
        });

        // Runs last so listMy and the size fields exist before any reply can create the adapter.
        loadData();

    }

    @OnClick({R.id.quizDrill_ivBack, R.id.quizDrill_image01, R.id.quizDrill_image02, R.id.quizDrill_image03,
    R.id.quizDrill_image04, R.id.drill_menu})
    public void OnClickQuizDrill(View view) {
        switch (view.getId()) {
            case R.id.quizDrill_ivBack:
                finish();

                break;
            case R.id.quizDrill_image01:
                startActivity(new Intent(this,QuizDrillBookActivity.class));
                break;
            case R.id.quizDrill_image02:
                // Only the calendar and points screens receive checkedUId; the book and video
                // screens open without extras.
                Intent kalendar = new Intent(this,QuizDrillKalendarActivity.class);
                kalendar.putExtra("checkedUId",checkedUId);
                startActivity(kalendar);
                break;
            case R.id.quizDrill_image03:
                Intent score = new Intent(this,QuizIntegralStageActivity.class);
                score.putExtra("state",1);
                score.putExtra("title","训练积分");
                score.putExtra("checkedUId",checkedUId);
                startActivity(score);
                break;
            case R.id.quizDrill_image04:
                startActivity(new Intent(this,QuizDrillVideoActivity.class));
                break;
            case R.id.drill_menu:   //选择小孩
                quizDrill_pic.setVisibility(View.GONE);
                // Request code 80. quizDrill_pic is shown again after the picker returns and the
                // later load finishes, through message 1.
                startActivityForResult(new Intent(this,SelectCheckPeopleActivity.class),80);
                break;


            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Neither requestCode nor resultCode is checked: any returned Intent counts as a pick, and
        // its cuid replaces checkedUId before reloading. With no Intent, as after a back press
        // from the picker, the hidden quizDrill_pic is shown again right away.
        if (data != null) {
            checkedUId = data.getStringExtra("cuid");
            loadData();
        } else {
            quizDrill_pic.setVisibility(View.VISIBLE);
        }

    }

    private void loadData() {

        // Empty string when no customer id is stored; it is still sent and signed.
        final String customerId = SPUtils.getString(QuizDrillActivity.this, "KEY_CUSTOMER_ID", "");

        final String currentTime = MeUtils.getDate().trim();

        // TreeMap orders the keys as cuid, currentTime, custid, pageNo, pageSize, so
        // getUrlParamsByMap sees a fixed order; the values signed here are the same ones posted
        // below as form fields.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("cuid", checkedUId);
        paramsMap.put("custid", customerId);
        // The request always asks for the first page of ten entries.
        paramsMap.put("pageNo", "1");
        paramsMap.put("pageSize", "10");
        paramsMap.put("currentTime", currentTime);

        String urlParamsByMap = HttpUtils.getUrlParamsByMap(paramsMap);
        // Same suffix scheme as the rule request: appended before MeUtils.getJiaMi produces the
        // sign field.
        urlParamsByMap += "123321";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/getPraInfoList.do")
                .addParams("cuid", checkedUId)
                .addParams("custid", customerId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        // Message 1 restores quizDrill_pic so it is not left hidden after a failed
                        // load.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("重新请求数据", response);
                        // Substring test on the raw reply: a match is parsed and its data score
                        // becomes pracscore, and anything else takes the failure path through
                        // message 1.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            quizIntegralStageBean = gson.fromJson(response,
                                    QuizIntegralStageBean.class);

                            pracscore = quizIntegralStageBean.getData().getScore();
                            handler.sendEmptyMessage(0);

                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The first success creates the adapter with the shared list and sizes; later
                    // successes, such as after choosing another child, keep the adapter and only
                    // push the new score before redrawing.
                    if (adapterGV ==null){
                        Log.d("重新请求数据", "pracscore= " + pracscore );
                        adapterGV =new QuizGameRVListAdapter(QuizDrillActivity.this,listMy,widthMy,leftRight,
                                widthLength);

                        adapterGV.setPracscore(pracscore);
                        quizDrill_RV.setAdapter(adapterGV);
                    }else {
                        adapterGV.setPracscore(pracscore);
                        adapterGV.notifyDataSetChanged();
                    }

                    // quizDrill_pic reappears 200 ms after the grid is set up, through message 1
                    // from a worker thread.
                    sleepOne(200);

                    break;

                case 1:
                    quizDrill_pic.setVisibility(View.VISIBLE);

                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Sleeps on a new thread so the main thread is not blocked, then posts message 1; the handler
     * was created on the main thread, so the view change it makes happens there.
     */
    private void sleepOne(final int sleepTime) {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(sleepTime);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the stack trace is printed and message 1 is
                    // still sent at once.
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(1);
            }
        }.start();

    }
}
