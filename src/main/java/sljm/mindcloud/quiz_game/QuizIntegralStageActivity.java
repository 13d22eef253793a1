/*
 * Shows one user's stage points: a title from the intent, a score and a ranking, and a paged list
 * of practice records in a pull-to-refresh RecyclerView, with buttons that open the points rules,
 * an award screen and a ranking list. onCreate starts two signed POST requests: one fetches the
 * rules text, and the other fetches pages of 10 records that are appended to listDatas. Each list
 * response is parsed on the callback and passed to the handler by message code, which either
 * builds the adapter or notifies it and then ends the refresh or loading-more animation. The
 * values pageNo, listDatas and adapterDatas are shared by refresh, load-more and that callback.
 */
package sljm.mindcloud.quiz_game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.QuizIntegralStageDatasAdapter;
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageBean;
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageRulecontentBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class QuizIntegralStageActivity extends AppCompatActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "QuizIntegralStageActivity";

    @BindView(R.id.quizIntegralStage_tvHead)
    TextView quizIntegralStage_tvHead;
    @BindView(R.id.quizIntegralStage_mark)
    TextView quizIntegralStage_mark;
    @BindView(R.id.quizIntegralStage_ranking)
    TextView quizIntegralStage_ranking;
    @BindView(R.id.quizIntegralStage_DatasBGA)
    BGARefreshLayout quizIntegralStage_DatasBGA;
    @BindView(R.id.quizIntegralStage_Datas)
    RecyclerView quizIntegralStage_Datas;
    /**
     * Read from shared preferences; it is an empty string when nothing is stored.
     */
    private String customerId;
    private QuizIntegralStageBean quizIntegralStageBean;
    private QuizIntegralStageDatasAdapter adapterDatas;
    private String checkedUId;
    private String title;
    /**
     * Holds the records from every page loaded so far; the adapter wraps this same list, so
     * changing it and calling notify updates the screen.
     */
    private List<QuizIntegralStageBean.DataBean.PracticeInfoListBean.DatasBean> listDatas;
    /**
     * The next page to request. It starts at 1, goes back to 1 on refresh, and moves up only after
     * a full page arrives.
     */
    private int pageNo = 1;
    /**
     * Stays null until the rules request succeeds.
     */
    private String pcoderule;
    /**
     * Raw text of the latest successful list response, which is forwarded as-is to AwardActivity.
     */
    private String responseCard;
    private QuizIntegralStageRulecontentBean rulecontentBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_interal_stage);
        // Binding has to come before initRefreshLayout, which uses the bound refresh layout field.
        ButterKnife.bind(this);
        initRefreshLayout();
        customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        checkedUId = getIntent().getStringExtra("checkedUId");
        title = getIntent().getStringExtra("title");
        quizIntegralStage_tvHead.setText(title);
        // Runs separately from the list request, so the two responses can arrive in either order.
        loadDataPcoderule();
        // The list must exist before the first list callback or refresh uses it.
        listDatas = new ArrayList<>();
        // Type 0 means first display: the handler builds the adapter and fills in the score and
        // ranking.
        loadData(0);
    }


    //加载阶梯管理积分说明
    private void loadDataPcoderule() {
        String currentTime = MeUtils.getDate().trim();
        // The parameters go into a TreeMap, which keeps its keys in sorted order. The string built
        // from the map, with the key appended, is passed through MeUtils.getJiaMi and sent as
        // "sign", so the posted parameters must match the map's entries.
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("currentTime", currentTime);
        String sencode = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_KEY";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/findPractice.do")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sencode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Counts as success when the raw text contains "2000" anywhere; otherwise
                        // pcoderule keeps its previous value.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            rulecontentBean = gson.fromJson(response, QuizIntegralStageRulecontentBean.class);
                            pcoderule = rulecontentBean.getData().getRulecontent();
                        }
                    }
                });
    }

    /**
     * Four view ids share this method; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.quizIntegralStage_ivBack, R.id.quizIntegralStage_menu, R.id.quizIntegralStage_to,R.id.quizIntegralStage_jaingli})
    public void OnClickQuizIntegralStage(View view) {
        switch (view.getId()) {
            case R.id.quizIntegralStage_ivBack:
                finish();
                break;
            case R.id.quizIntegralStage_jaingli:
                LogUtils.i("responseCard", "responseCard11= " + responseCard);
                Intent intent = new Intent(QuizIntegralStageActivity.this, AwardActivity.class);
                intent.putExtra("response", responseCard);
                startActivity(intent);
                break;
            case R.id.quizIntegralStage_menu:
                Intent intent1 = new Intent(QuizIntegralStageActivity.this, AboutUsActivity.class);
                // Passes null if the rules request has not finished yet or did not succeed.
                intent1.putExtra("aboutUs", pcoderule);
                intent1.putExtra("title", "积分规则");
                startActivity(intent1);
                break;
            case R.id.quizIntegralStage_to:
                Intent intent2 = new Intent(QuizIntegralStageActivity.this, RankingListActivity.class);
                startActivity(intent2);
                break;
        }
    }

    //加载数据
    private void loadData(int type) {
        // Uses the same signing scheme as the rules request; pageNo is read when the request is
        // built, not when it returns.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("cuid", checkedUId);
        treeMap.put("custid", customerId);
        treeMap.put("pageNo", "" + pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("currentTime", currentTime);
        String sencode = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_KEY";

        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/getPraInfoList.do")
                .addParams("cuid", checkedUId)
                .addParams("custid", customerId)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "10")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sencode))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        // The failing request's type is not checked, so both the refresh and
                        // loading-more animations are ended.
                        quizIntegralStage_DatasBGA.endRefreshing();
                        quizIntegralStage_DatasBGA.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {

                            // Each successful page overwrites this value, so the award screen
                            // receives only the most recent page's response.
                            responseCard = response;
                            LogUtils.i("responseCard", "responseCard00= " + responseCard);

                            Gson gson = new Gson();
                            quizIntegralStageBean = gson.fromJson(response, QuizIntegralStageBean.class);
                            // Appends the page's records in order to whatever has already been
                            // loaded.
                            for (int i = 0; i < quizIntegralStageBean.getData().getPracticeInfoList().getDatas().size(); i++) {
                                listDatas.add(quizIntegralStageBean.getData().getPracticeInfoList().getDatas().get(i));
                            }
                            LogUtils.i(TAG, "pageNo====" + pageNo);
                            // Only a page of at least 10 records moves pageNo forward. For
                            // example, pages of 10, 10 and 4 records take pageNo from 1 to 2 to 3,
                            // where it stays, and leave 24 entries.
                            if (10 <= quizIntegralStageBean.getData().getPracticeInfoList().getDatas().size()) {
                                pageNo++;
                            }

                            Log.d("测试图片高度", "*******************type= " + type);
                            // A refresh or load-more that finishes before any adapter exists still
                            // goes down the build path, so message 1 or 2 never meets a null
                            // adapter.
                            if (type == 0 || adapterDatas == null) {// 正常显示数据
                                handler.sendEmptyMessage(0);
                            } else if (type == 1) {// 刷新执行的方法
                                handler.sendEmptyMessage(1);
                            } else if (type == 2) {// 加载更多执行的方法
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            // A non-success reply ends both animations so the layout does not stay
                            // in a loading state.
                            quizIntegralStage_DatasBGA.endRefreshing();
                            quizIntegralStage_DatasBGA.endLoadingMore();
                        }
                    }
                });

    }

    /**
     * The no-argument Handler attaches to the looper of the thread creating the activity, so
     * handleMessage runs on the UI thread and can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://正常显示
                    Log.d("测试图片高度", "*******************");
                    // Score and ranking are written only on first display; messages 1 and 2 leave
                    // these texts as they were.
                    quizIntegralStage_mark.setText(quizIntegralStageBean.getData().getScore() + "");
                    quizIntegralStage_ranking.setText(quizIntegralStageBean.getData().getRanking() + "");
                    // The adapter is given listDatas itself, so later appends need only a notify.
                    adapterDatas = new QuizIntegralStageDatasAdapter(QuizIntegralStageActivity.this, listDatas);
                    quizIntegralStage_Datas.setLayoutManager(new GridLayoutManager(QuizIntegralStageActivity.this, 1));
                    quizIntegralStage_Datas.setAdapter(adapterDatas);
                    quizIntegralStage_DatasBGA.endRefreshing();
                    break;
                case 1:
                    LogUtils.i(TAG, "handler====111");
                    adapterDatas.notifyDataSetChanged();
                    quizIntegralStage_DatasBGA.endRefreshing();
                    break;
                case 2:
                    LogUtils.i(TAG, "handler====222");
                    adapterDatas.notifyDataSetChanged();
                    quizIntegralStage_DatasBGA.endLoadingMore();
                    break;
                // Sent by load-more when no request is made, so that only the footer animation is
                // ended.
                case 3:
                    LogUtils.i(TAG, "endLoadingMore");
                    quizIntegralStage_DatasBGA.endLoadingMore();
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The rows are cleared and the adapter notified before reloading, so the view stops
        // showing rows from the list that was just cleared.
        listDatas.clear();
        if (adapterDatas != null) {
            adapterDatas.notifyDataSetChanged();
        }
        pageNo = 1;
        loadData(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads more only when the list size is a non-zero multiple of 10, meaning the last page
        // came back full. For example, 20 entries fetch page 3, while 24 entries end loading at
        // once through message 3.
        if (listDatas.size() > 0 && listDatas.size() % 10 == 0) {
            loadData(2);
        } else {
            handler.sendEmptyMessage(3);
        }
        // Returning true lets the layout show its loading-more state until the handler ends it.
        return true;
    }

    private void initRefreshLayout() {
        quizIntegralStage_DatasBGA.setDelegate(this);
        // The true argument turns on the load-more footer that the list relies on.
        BGARefreshViewHolder holder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        quizIntegralStage_DatasBGA.setRefreshViewHolder(holder);
        holder.setLoadingMoreText("正在加载...");
    }
}
