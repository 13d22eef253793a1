/*
 * Shows a list of past quiz games and, once a game and a person are picked, fetches that game's
 * details and opens the matching page. onCreate reads checkedUId from the intent and posts it with
 * the stored customer id to the list endpoint, and the reply fills the ListView through MyAdapter.
 * Tapping a row stores its gameid and opens SelectCheckPeopleActivity for a result.
 * onActivityResult then sends the returned cuid with that gameid to the detail endpoint. The
 * detail reply is kept in responseJson and quizGameNotApplyBean, and a message to handler picks
 * which activity to start.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.quiz_game.ApplyListActivity;
import sljm.mindcloud.quiz_game.QuizGameNotApplyActivity;
import sljm.mindcloud.quiz_game.bean.QuizGameListBean;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 往届比赛
 */
public class BrainMatchActivity extends BaseActivity {

    private static final String TAG = "BrainMatchActivity";
    @BindView(R.id.brain_match_lv)
    ListView mLv;
    /**
     * Last parsed list reply, replaced each time loadData gets a matching reply.
     */
    private QuizGameListBean quizGameListBean;
    /**
     * Person id from the starting intent, sent only with the list request.
     */
    private String checkedUId;
    /**
     * Set by a row tap before the selection page opens and read later by loadDataDetail, so the
     * tap must come before the result arrives.
     */
    private String gameid;
    private QuizGameNotApplyBean quizGameNotApplyBean;
    /**
     * Raw detail reply text, passed on unchanged to the next activity so that activity can parse
     * the same data.
     */
    private String responseJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_match);
        ButterKnife.bind(this);
        checkedUId = getIntent().getStringExtra("checkedUId");
        loadData();
    }

    //加载数据
    private void loadData() {
        // Falls back to an empty string when no customer id is stored, and that empty value is
        // still sent.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        OkHttpUtils.post()//
                .url(AppConfig.URL + "/api/games/findold.do")//
                .addParams("custId", custId)
                .addParams("checkedUId", checkedUId)
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // This is a substring test on the whole reply text. The JSON is parsed and
                        // the adapter set only when "2000" appears somewhere in it; otherwise the
                        // list stays as it was and the user sees nothing.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            quizGameListBean = gson.fromJson(response, QuizGameListBean.class);
                            // A new adapter is built for each reply instead of updating the old
                            // one, so the list always reflects the latest bean.
                            mLv.setAdapter(new MyAdapter(quizGameListBean));
                        }
                    }
                });

    }

    //相应意图
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 80 matches the one used by the row click in MyAdapter. A result that
        // carries no data intent starts no detail request.
        if (requestCode == 80 && data != null) {
            String cuid = data.getStringExtra("cuid");
            loadDataDetail(cuid);
        }
    }

    private void loadDataDetail(String cuid) {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/games/findone.do")
                .addParams("custId", custId)
                .addParams("checkedUId", cuid)
                .addParams("gameid", gameid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        LogUtils.i("往届比赛详情", "请求接口失败  " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("往届比赛详情", "11111  " + response);
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            // Both fields are set before the handler message is sent, because
                            // handleMessage reads them when it builds the intents.
                            quizGameNotApplyBean = gson.fromJson(response, QuizGameNotApplyBean.class);
                            responseJson = response;
                            //state 为0表示往届比赛
                            if (quizGameNotApplyBean.getData().getState().equals("0")) {
                                //根据 isjoin 决定跳转的页面
                                if (quizGameNotApplyBean.getData().getIsjoin().equals("0")) {
                                    // Message 0 goes to ApplyListActivity when isjoin is "0". Any
                                    // other isjoin value sends message 3, which opens
                                    // QuizGameNotApplyActivity.
                                    handler.sendEmptyMessage(0);
                                } else {
                                    handler.sendEmptyMessage(3);
                                }
                            } else {
                                Toast.makeText(BrainMatchActivity.this, "并不是往届比赛", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * Created during construction on the UI thread, so it handles messages there. The network
     * callback reaches it only through messages 0 and 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String custId = SPUtils.getString(BrainMatchActivity.this, "KEY_CUSTOMER_ID", "");
                    Intent intent = new Intent(BrainMatchActivity.this, ApplyListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("responseJson", responseJson);
                    intent.putExtra("custId", custId);
                    // This gameid comes from the detail reply, not from the gameid field set by
                    // the row tap.
                    intent.putExtra("gameid", quizGameNotApplyBean.getData().getGameid());
                    startActivity(intent);
                    break;
                case 3:
                    LogUtils.i("往届比赛详情", "3333333");
                    Intent intent1 = new Intent(BrainMatchActivity.this, QuizGameNotApplyActivity.class);
                    // isJoin is passed as the string "3" while state goes as the int 0, so the
                    // receiver must read each with the matching extra type.
                    intent1.putExtra("isJoin", "3");
                    intent1.putExtra("responseJson", responseJson);
                    intent1.putExtra("state", 0);
                    startActivity(intent1);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.brain_match_iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back button is bound to this method, so any other id falls through and does
            // nothing.
            case R.id.brain_match_iv_back:
                finish();
                break;
        }
    }

    /**
     * Reads row data straight from the bean and holds no copy, so each call indexes getDatas() by
     * position.
     */
    class MyAdapter extends BaseAdapter {
        QuizGameListBean quizGameListBean;

        public MyAdapter(QuizGameListBean quizGameListBean) {
            this.quizGameListBean = quizGameListBean;
        }

        @Override
        public int getCount() {
            // A reply whose datas list is null gives an empty list instead of a failure.
            if (quizGameListBean.getData().getDatas() != null) {
                return quizGameListBean.getData().getDatas().size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (quizGameListBean.getData().getDatas() != null) {
                return quizGameListBean.getData().getDatas().get(position);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is ignored.
            final View item_view = View.inflate(UiUtils.getContext(), R.layout.item_brain_match, null);
            LinearLayout mLl = (LinearLayout) item_view.findViewById(R.id.item_brain_match_ll);
            ImageView mIvImg = (ImageView) item_view.findViewById(R.id.item_brain_match_iv_img);
            TextView mTvTitle = (TextView) item_view.findViewById(R.id.item_brain_match_tv_title);
            TextView mTvTime = (TextView) item_view.findViewById(R.id.item_brain_match_tv_start_time);
            TextView mTvAddress = (TextView) item_view.findViewById(R.id.item_brain_match_tv_match_address);
            TextView mTvSponsor = (TextView) item_view.findViewById(R.id.item_brain_match_tv_organizer);
            // The cover image path is joined to AppUrl.BaseUrl with a slash, so "img/a.png"
            // becomes BaseUrl + "/img/a.png".
            Glide.with(BrainMatchActivity.this).load(AppUrl.BaseUrl + "/" + quizGameListBean.getData().getDatas().get(position).getCoverimg()).into(mIvImg);
            mTvTitle.setText(quizGameListBean.getData().getDatas().get(position).getGamename());
            mTvTime.setText(quizGameListBean.getData().getDatas().get(position).getHoldtime());
            mTvAddress.setText(quizGameListBean.getData().getDatas().get(position).getAddress());
            mTvSponsor.setText(quizGameListBean.getData().getDatas().get(position).getOrganizers());

            mLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final, so each row's listener reads its own game when tapped.
                    // For example, tapping the third row stores the third game's gameid.
                    gameid = quizGameListBean.getData().getDatas().get(position).getGameid();
                    Intent intent = new Intent(BrainMatchActivity.this, SelectCheckPeopleActivity.class);
                    // Code 80 is the value onActivityResult checks for before it loads the detail.
                    startActivityForResult(intent, 80);
                }
            });
            return item_view;
        }
    }
}
