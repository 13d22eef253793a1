/*
 * Builds a quiz competition's home screen from a JSON game description passed in the Intent, with
 * panels sized from the display width. onCreate binds the views and runs setViewHeight, which
 * stores the computed sizes in fields. It then reads the Intent extras and calls getDetail, which
 * uses those sizes to fill a three-column stage grid and a 76-column grid of 3650 cells. A
 * background delay then reveals quizGame_pic through the main-thread handler. OnClickQuizGame
 * sends each tapped button to another screen, forwarding the game id and the user details that
 * came with the Intent.
 */
package sljm.mindcloud.quiz_game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainMatchActivity;
import sljm.mindcloud.quiz_game.adapter.QuizGameRVListAdapter;
import sljm.mindcloud.quiz_game.adapter.QuizGameRVadapter;
import sljm.mindcloud.quiz_game.bean.QuizBean;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.quiz_game.util.RoundImageView;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.SPUtils;

public class QuizGameActivity extends AppCompatActivity {

    @BindView(R.id.quizGame_scroll)
    ScrollView quizGame_scroll;
    @BindView(R.id.quizGame_tvHead)
    TextView quizGame_tvHead;
    @BindView(R.id.quizGame_Linear)
    LinearLayout quizGame_Linear;
    @BindView(R.id.quizGame_zhanwei)
    LinearLayout quizGame_zhanwei;
    @BindView(R.id.quizGame_match)
    Button quizGame_match;
    @BindView(R.id.quizGame_rules)
    Button quizGame_rules;
    @BindView(R.id.quizGame_competInform)
    Button quizGame_competInform;
    @BindView(R.id.quizGame_mien)
    Button quizGame_mien;
    @BindView(R.id.quizGame_Inform)
    Button quizGame_Inform;
    @BindView(R.id.quizGame_menu)
    RoundImageView quizGame_menu;
    @BindView(R.id.quizGame_rv)
    RecyclerView quizGame_rv;
    @BindView(R.id.quizGame_RV)
    RecyclerView quizGame_RV;
    @BindView(R.id.quizGame_RV_Linear)
    LinearLayout quizGame_RV_Linear;
    @BindView(R.id.quizGame_RV_Linear02)
    LinearLayout quizGame_RV_Linear02;
    @BindView(R.id.quizGame_pic)
    ImageView quizGame_pic;

    private static final String TAG = "QuizGameActivity";

    /**
     * Raw JSON extra, parsed by getDetail and also forwarded unchanged to ApplyListActivity from
     * the menu tap.
     */
    private String responseJson;
    private String checkedUId;
    private String gameid;
    /**
     * Read with a default of -1; only 0 and 1 change anything. With 0 the menu icon is hidden and
     * the menu tap sends type "1"; with 1 it is shown and sends "0". Any other value leaves the
     * layout's own visibility and sends a null type.
     */
    private int state;
    private String nameMy;
    private String idcardMy;
    private String schoolnameMy;
    private String classMy;
    private String Headimg;
    /**
     * Defaults to -1 when the extra is absent and is handed to the large grid's adapter in
     * getDetail.
     */
    private int pracscore;
    /**
     * imageH, imaheH02 and widthMy are only set in setViewHeight and are read by getDetail, so
     * setViewHeight has to run first.
     */
    private int imageH;
    private QuizGameRVadapter adapter;
    private List<QuizGameNotApplyBean.DataBean.StagesBean> list;
    private int imaheH02;
    private QuizGameRVListAdapter adapterGV;
    private QuizGameNotApplyBean quizGameNotApplyBean;
    private String ruleicon;
    /**
     * Created in a field initializer while the activity is constructed, so it is tied to that
     * thread's looper and handleMessage runs on it. Message 0, sent from sleepOne's thread, makes
     * the picture visible; other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                quizGame_pic.setVisibility(View.VISIBLE);
            }
        }
    };
    private WindowManager wm;
    private int widthMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_game);
        // Must come before setViewHeight, which reads and changes the layout params of the bound
        // views.
        ButterKnife.bind(this);
        // Has to precede getDetail: without it widthMy and imaheH02 stay 0, so the cell width
        // becomes 0 and the cell heights become {-2, 0, 2}.
        setViewHeight();

        responseJson = getIntent().getStringExtra("responseJson");
        checkedUId = getIntent().getStringExtra("checkedUId");
        gameid = getIntent().getStringExtra("gameid");
        state = getIntent().getIntExtra("state", -1);
        nameMy = getIntent().getStringExtra("nameMy");
        idcardMy = getIntent().getStringExtra("idcardMy");
        schoolnameMy = getIntent().getStringExtra("schoolnameMy");
        classMy = getIntent().getStringExtra("classMy");
        Headimg = getIntent().getStringExtra("headimg");
        pracscore = getIntent().getIntExtra("pracscore", -1);
        ruleicon = getIntent().getStringExtra("ruleicon");
        LogUtils.i(TAG, "积分赛图标==  " + ruleicon);

        getDetail();

        // Loads the header image as a Bitmap, showing a colour placeholder while loading and an
        // error drawable on failure. RESULT disk caching keeps the transformed image rather than
        // the source.
        Glide.with(this).load(Headimg).asBitmap().placeholder(R.color.color_black03).error(R.drawable.error).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                // Passes the loaded bitmap and 28dp converted to pixels to the helper and shows
                // the bitmap it returns in the round menu image.
                Bitmap bitmap = CenterSquareScaleBitmap.centerSquareScaleBitmap(resource, DrillVideoFragment.dip2px(QuizGameActivity.this, 28));
                quizGame_menu.setImageBitmap(bitmap);

            }
        });

        // Only the two known states set visibility; the image load above runs whatever the state.
        if (state == 0) {
            quizGame_menu.setVisibility(View.GONE);
        } else if (state == 1) {
            quizGame_menu.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Derives every panel size from the screen width, treating 750 units as full width and 654
     * units as the header height. For width 1080: height = 1080*654/750 = 941, quizGame_Linear =
     * (int)(941*0.872) = 820, widthMy = 979, imageH = 820 and imaheH02 = 733. Integer division
     * truncates at each step.
     */
    private void setViewHeight() {

        // Scrolls to the top so the screen opens at the header.
        quizGame_scroll.smoothScrollTo(0, 0);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = quizGame_Linear.getLayoutParams();
        int height = width * 654 / 750;
        layoutParams.height = (int) (height * 0.872);
        quizGame_Linear.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams param = quizGame_zhanwei.getLayoutParams();
        param.height = height;
        quizGame_zhanwei.setLayoutParams(param);

        widthMy = width * 680 / 750;
        imageH = height * 570 / 654;
        imaheH02 = height * 510 / 654;

        ViewGroup.LayoutParams layoutParamsRV = quizGame_RV_Linear.getLayoutParams();
        layoutParamsRV.width = widthMy;
        layoutParamsRV.height = imageH;
        quizGame_RV_Linear.setLayoutParams(layoutParamsRV);

        ViewGroup.LayoutParams layoutParamsRV02 = quizGame_RV_Linear02.getLayoutParams();
        // Gets the height left over between the two derived heights, e.g. 820 - 733 = 87 for a
        // 1080-wide screen.
        layoutParamsRV02.height = imageH - imaheH02;
        quizGame_RV_Linear02.setLayoutParams(layoutParamsRV02);


        // Raw pixels, not dp, so the icons keep the same pixel size on every density.
        int width60 = 60;
        Drawable drawable = getResources().getDrawable(R.drawable.icon_list_wj_black);
        drawable.setBounds(0, 0, width60, width60);
        // setCompoundDrawables draws each drawable at the bounds it already has, so the setBounds
        // call before it is what gives the icon its 60x60 size.
        quizGame_match.setCompoundDrawables(null, drawable, null, null);

        Drawable drawable02 = getResources().getDrawable(R.drawable.rule_notice_black);
        drawable02.setBounds(0, 0, width60, width60);
        quizGame_rules.setCompoundDrawables(null, drawable02, null, null);

        Drawable drawable03 = getResources().getDrawable(R.drawable.compet_inform_black);
        drawable03.setBounds(0, 0, width60, width60);
        quizGame_competInform.setCompoundDrawables(null, drawable03, null, null);

        Drawable drawable04 = getResources().getDrawable(R.drawable.compet_mien_black);
        drawable04.setBounds(0, 0, width60, width60);
        quizGame_mien.setCompoundDrawables(null, drawable04, null, null);

        Drawable drawable05 = getResources().getDrawable(R.drawable.about_us_black);
        drawable05.setBounds(0, 0, width60, width60);
        quizGame_Inform.setCompoundDrawables(null, drawable05, null, null);

    }

    private void getDetail() {  //在这里解析上一个界面传过来的数据

        quizGameNotApplyBean = new Gson().fromJson(responseJson, QuizGameNotApplyBean.class);
        quizGame_tvHead.setText(quizGameNotApplyBean.getData().getGamename());
        list = new ArrayList<>();
        // Puts a local entry built from gameid and ruleicon in front of the server's stages.
        // Adapter position 0 is therefore this entry, and server stage n is at position n+1.
        QuizGameNotApplyBean.DataBean.StagesBean dataBean = new QuizGameNotApplyBean.DataBean.StagesBean(gameid, "", "积分赛", "", "", "", "", "", "", "", ruleicon);
        list.add(dataBean);
        for (int i = 0; i < quizGameNotApplyBean.getData().getStages().size(); i++) {
            list.add(quizGameNotApplyBean.getData().getStages().get(i));
        }
        adapter = new QuizGameRVadapter(this, list, checkedUId);
        // Three vertical columns for the stage cards.
        quizGame_rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        quizGame_rv.setAdapter(adapter);

        // Cell sizes come from the fields setViewHeight stored. With widthMy 979 and imaheH02 733,
        // imaheW = 979/76 = 12 and imageH01 = 733/47 = 15.
        int imaheW = widthMy / 76;
        int imageH01 = imaheH02 / 47;
        // Three heights around imageH01; for 15 this gives {13, 15, 17}.
        int[] imageArray = {imageH01 - 2, imageH01, imageH01 + 2};
        List<QuizBean> dataList = new ArrayList<>();
        // Builds 3650 beans indexed 0..3649, whose heights cycle through the array by i % 3. For
        // example, i = 4 takes imageArray[1] = 15.
        for (int i = 0; i < 3650; i++) {
            QuizBean bean = new QuizBean(i, imageArray[i % 3]);
            dataList.add(bean);
        }

        // 76 spans, matching the column count passed to the adapter below and the divisor used for
        // imaheW.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(76, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items to close gaps on its own.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        quizGame_RV.setLayoutManager(layoutManager);

        quizGame_RV.setPadding(0, 0, 0, 0);
        quizGame_RV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On every scroll state change the span assignment cache is cleared, so the layout
                // manager lays items out again from fresh span assignments instead of ones
                // recorded earlier.
                layoutManager.invalidateSpanAssignments();
            }
        });

        adapterGV = new QuizGameRVListAdapter(this, dataList, widthMy, imaheW, 76);
        adapterGV.setPracscore(pracscore);
        quizGame_RV.setAdapter(adapterGV);

        // Shows quizGame_pic about 200 ms after the grids are set up, via the handler.
        sleepOne(200);

    }

    /**
     * Sleeps on a new thread so the UI thread is not blocked, then posts message 0 to the handler,
     * which acts on the UI thread.
     */
    private void sleepOne(final int ms) {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(ms);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sent even when the sleep was interrupted, so the picture is still revealed, only
                // earlier.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * One handler for every clickable view, dispatched on view id. Most branches open a screen
     * with gameid; the menu branch also closes this one.
     */
    @OnClick({R.id.quizGame_ivBack, R.id.quizGame_match, R.id.quizGame_rules, R.id.quizGame_competInform, R.id.quizGame_mien, R.id.quizGame_Inform, R.id.quizGame_menu, R.id.quizGame_drill, R.id.quizGame_cpomet06})
    public void OnClickQuizGame(View view) {

        switch (view.getId()) {

            case R.id.quizGame_ivBack:

                finish();

                break;

            case R.id.quizGame_match:
                //这里进入没有申请比赛的列表界面

                Intent intent = new Intent(QuizGameActivity.this, BrainMatchActivity.class);
                // Opens the match list with an empty checkedUId rather than this user's id.
                intent.putExtra("checkedUId", "");
                startActivity(intent);

                break;

            case R.id.quizGame_rules:   //规则

                Intent rules = new Intent(QuizGameActivity.this, CompetitionRulesAndNoticeActivity.class);
                rules.putExtra("gameid", gameid);
                startActivity(rules);

                break;

            case R.id.quizGame_competInform:

                Intent competitionInform = new Intent(QuizGameActivity.this, CompetitionInformationActivity.class);
                competitionInform.putExtra("gameid", gameid);
                startActivity(competitionInform);

                break;

            case R.id.quizGame_mien:

                Intent competitionMien = new Intent(QuizGameActivity.this, CompetitionMienActivity.class);
                competitionMien.putExtra("gameid", gameid);
                startActivity(competitionMien);

                break;

            case R.id.quizGame_Inform:

                Intent inform = new Intent(QuizGameActivity.this, AboutUsActivity.class);
                // Passes the about text from the parsed JSON, so it needs getDetail to have
                // succeeded.
                inform.putExtra("aboutUs", quizGameNotApplyBean.getData().getAboutus());
                inform.putExtra("title", "关于比赛");
                startActivity(inform);

                break;

            case R.id.quizGame_menu:    //申请列表菜单

                // Maps state to the list type, inverted: 0 sends "1", 1 sends "0", and anything
                // else sends null.
                String type = null;
                if (state == 0) {
                    type = "1";
                } else if (state == 1) {
                    type = "0";
                }

                // Empty string when no customer id has been saved.
                String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
                Intent intentMenuList = new Intent(QuizGameActivity.this, ApplyListActivity.class);
                intentMenuList.putExtra("type", type);
                intentMenuList.putExtra("responseJson", responseJson);
                intentMenuList.putExtra("ruleicon", ruleicon);
                intentMenuList.putExtra("custId", custId);
                // Uses the game id from the parsed JSON, not the gameid extra used by the other
                // branches.
                intentMenuList.putExtra("gameid", quizGameNotApplyBean.getData().getGameid());
                startActivity(intentMenuList);

                // Closes this screen, so going back from the apply list does not return here.
                finish();
                break;

            case R.id.quizGame_drill:   //考场演练

                Intent intentDrill = new Intent(QuizGameActivity.this,DrillActivity.class);
                intentDrill.putExtra("checkedUId",checkedUId);
                intentDrill.putExtra("gameid",gameid);
                startActivity(intentDrill);

                break;

            case R.id.quizGame_cpomet06:    //查询成绩

                // Forwards the user's identity extras unchanged, plus the game name taken from the
                // parsed JSON.
                Intent intentResult = new Intent(QuizGameActivity.this,ResultsInquiryActivity.class);
                intentResult.putExtra("checkedUId",checkedUId);
                intentResult.putExtra("gameid",gameid);
                intentResult.putExtra("nameMy",nameMy);
                intentResult.putExtra("idcardMy",idcardMy);
                intentResult.putExtra("gameName", quizGameNotApplyBean.getData().getGamename());
                intentResult.putExtra("schoolnameMy",schoolnameMy);
                intentResult.putExtra("classMy",classMy);
                startActivity(intentResult);

                break;


        }

    }
}
