/*
 * Shows the details page of a quiz contest the user has not yet entered, built entirely from a
 * JSON string passed in the launching intent under "responseJson". onCreate parses it into a
 * QuizGameNotApplyBean and keeps the join flag and numeric state. It then fills the header, cover
 * image, introduction, notice and scene list, and sizes the layouts from the screen width. The
 * apply button checks the state, the end time and the join flag before opening ApplyActivity, and
 * otherwise shows a closed-contest dialog; the menu button leaves for BrainMatchActivity.
 */
package sljm.mindcloud.quiz_game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainMatchActivity;
import sljm.mindcloud.quiz_game.adapter.QuizGameNotApplyRVadapter;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.quiz_game.fragment.DrillVideoFragment;
import sljm.mindcloud.quiz_game.util.DateUtils;

public class QuizGameNotApplyActivity extends AppCompatActivity {
    @BindView(R.id.quizGameNotApply_scroll)
    ScrollView quizGameNotApply_scroll;
    @BindView(R.id.quizGameNotApply_menu)
    ImageView quizGameNotApply_menu;
    @BindView(R.id.quizGameNotApply_tvHead)
    TextView quizGameNotApply_tvHead;
    @BindView(R.id.quizGameNotApply_linear01)
    LinearLayout quizGameNotApply_linear01;
    @BindView(R.id.quizGameNotApply_Image)
    ImageView quizGameNotApply_Image;
    @BindView(R.id.quizGameNotApply_linear02)
    LinearLayout quizGameNotApply_linear02;
    @BindView(R.id.quizGameNotApply_content)
    TextView quizGameNotApply_content;
    @BindView(R.id.quizGameNotApply_noticeContent)
    TextView quizGameNotApply_noticeContent;
    @BindView(R.id.quizGameNotApply_scene)
    CardView quizGameNotApply_scene;
    @BindView(R.id.quizGameNotApply_Linear03)
    RelativeLayout quizGameNotApply_Linear03;
    @BindView(R.id.quizGameNotApply_rv)
    RecyclerView quizGameNotApply_rv;
    @BindView(R.id.quizGameNotApply_bottom)
    RelativeLayout quizGameNotApply_bottom;

    private QuizGameNotApplyRVadapter adapter;
    private List<QuizGameNotApplyBean.DataBean.StagesBean> list;
    /**
     * Join flag from the response, compared as a string: "0", "1" and "2" all let the apply button
     * open ApplyActivity, and any other value makes that click do nothing.
     */
    private String isJoin;
    /**
     * Parsed contest state: 1 enables the apply path, 0 hides the menu and makes apply show the
     * closed dialog, and any other value makes apply do nothing.
     */
    private int state;
    private QuizGameNotApplyBean quizGameNotApplyBean;
    private String responseJson;
    private static final String TAG = "QuizGameNotApplyActivity";
    /**
     * Screen width in pixels, set in setViewsHight and read by the cover image callback in
     * refreshUi to scale layout heights.
     */
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_game_not_apply);
        // Binding must come before isCanApplyCompet, which writes to the bound views through the
        // menu visibility change and refreshUi.
        ButterKnife.bind(this);
        // All content on this page comes from this extra; the activity makes no request of its
        // own.
        responseJson=getIntent().getStringExtra("responseJson");

        isCanApplyCompet(); //判断是否可以报名比赛

        setViewsHight();
    }

    private void isCanApplyCompet() { //判断是否可以报名比赛
        Gson gson = new Gson();
         quizGameNotApplyBean = gson.fromJson(responseJson, QuizGameNotApplyBean.class);
        isJoin = quizGameNotApplyBean.getData().getIsjoin();
        // The state must be a numeric string, because Integer.valueOf throws NumberFormatException
        // on anything else.
        state = Integer.valueOf(quizGameNotApplyBean.getData().getState());  //为0表示比赛已结束
        list = new ArrayList<>();
        for (int i = 0; i < quizGameNotApplyBean.getData().getStages().size(); i++) {
            list.add(quizGameNotApplyBean.getData().getStages().get(i));
        }
        // An ended contest hides the menu button, so the BrainMatchActivity shortcut is not
        // offered.
        if (state == 0) {
            quizGameNotApply_menu.setVisibility(View.GONE);
        }
        refreshUi();
    }

    private void setViewsHight() {
        quizGameNotApply_scroll.smoothScrollTo(0, 0);
        // Display.getWidth gives the full screen width in pixels, kept in the field for the Glide
        // callback as well as used below.
        width = ((WindowManager) (getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();
        int height = quizGameNotApply_bottom.getHeight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height2 = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        quizGameNotApply_bottom.measure(widthSpec, height2);
        int dip2px = DrillVideoFragment.dip2px(QuizGameNotApplyActivity.this, 12 * 5);
        // The height is half the width left after 60dp (written as 12 * 5), times 0.65, and the
        // halving is integer division done before the double multiply. For example, width 1080 and
        // 180 px for 60dp give (1080 - 180) / 2 = 450, then 450 * 0.65 = 292.5, cast to 292.
        ViewGroup.LayoutParams ps = quizGameNotApply_Linear03.getLayoutParams();
        // this.width is the screen-width field set above.
        ps.height = (int) ((this.width - dip2px) / 2 * 0.65);
        quizGameNotApply_Linear03.setLayoutParams(ps);
    }

    @OnClick({R.id.quizGameNotApply_apply, R.id.quizGameNotApply_ivBack, R.id.quizGameNotApply_menu})
    public void OnClickQuizGameNotApply(View view) {
        switch (view.getId()) {
            case R.id.quizGameNotApply_apply:
                // Applying needs state 1, an end time that DateUtils.IsToday accepts, and a join
                // flag of "0", "1" or "2". A failed date check shows the closed dialog, while a
                // failed join check does nothing.
                if (state == 1) {
                    try {
                        if (DateUtils.IsToday(quizGameNotApplyBean.getData().getEndtime())) {
                            if (isJoin.equals("1") || isJoin.equals("0") || isJoin.equals("2")) {
                                Intent toApply = new Intent(QuizGameNotApplyActivity.this, ApplyActivity.class);
                                 toApply.putExtra("gameid",quizGameNotApplyBean.getData().getGameid());
                                 toApply.putExtra("agreement",quizGameNotApplyBean.getData().getAgreement());
                                startActivity(toApply);

                            }
                        }else {//"已结束"
                         showImageDialog(R.layout.show_image_dialog, "该比赛已关闭，报名活动已结束");
                        }

                    } catch (ParseException e) {
                        // IsToday can throw ParseException on the end time string; it is only
                        // printed, so the click then has no visible effect.
                        e.printStackTrace();
                    }

                } else if (state == 0) {  //结束
                    showImageDialog(R.layout.show_image_dialog, "该比赛已关闭，报名活动已结束");
                }

                break;
            case R.id.quizGameNotApply_ivBack:
                finish();
                break;
            case R.id.quizGameNotApply_menu:
                // Opens BrainMatchActivity with an empty checkedUId extra and finishes this page,
                // so back does not return here.
                Intent intentBrain = new Intent(this, BrainMatchActivity.class);
                intentBrain.putExtra("checkedUId", "");
                startActivity(intentBrain);
                finish();
                break;
        }
    }

    /**
     * Shows a centred dialog built from the given layout id. The layout must contain
     * showImageDialog_sure and showImageDialog_content, and the content's text is set to str.
     */
    private void showImageDialog(int showImageDialog, String str) {
        View inflate = LayoutInflater.from(this).inflate(showImageDialog, null);
        TextView showImageDialog_sure = (TextView) inflate.findViewById(R.id.showImageDialog_sure);
        TextView showImageDialog_content = (TextView) inflate.findViewById(R.id.showImageDialog_content);
        showImageDialog_content.setText(str);
        final AlertDialog myDialog = new AlertDialog.Builder(inflate.getContext()).create();
        final Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // show() comes first because AlertDialog installs its own content view when first shown;
        // setting the inflated view afterwards replaces that default content.
        myDialog.show();
        window.setContentView(inflate);
        showImageDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
    }

    public void refreshUi() {
        quizGameNotApply_tvHead.setText(quizGameNotApplyBean.getData().getGamename());
        // The cover is loaded as a bitmap into a custom target so its pixel size is known, and the
        // two container heights then keep the image's aspect ratio at full screen width.
        Glide.with(QuizGameNotApplyActivity.this)
                .load(AppUrl.BaseUrl+ "/" +quizGameNotApplyBean.getData().getCoverimg())
                .asBitmap()
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        int imageWidth = resource.getWidth();
                        int imageHeight = resource.getHeight();
                        ViewGroup.LayoutParams ps = quizGameNotApply_linear01.getLayoutParams();
                        // This is integer aspect scaling: screen width 1080 and a 750 x 500 image
                        // give 1080 * 500 / 750 = 720.
                        ps.height = width * imageHeight / imageWidth;
                        quizGameNotApply_linear01.setLayoutParams(ps);
                        ViewGroup.LayoutParams imageViewLayoutParams = quizGameNotApply_linear02.getLayoutParams();
                        // The inner layout gets 76.2% of that height, applied after the integer
                        // division: 720 * 0.762 = 548.64, cast to 548.
                        imageViewLayoutParams.height = (int) (width * imageHeight / imageWidth * 0.762);
                        quizGameNotApply_linear02.setLayoutParams(imageViewLayoutParams);
                        quizGameNotApply_Image.setImageBitmap(resource);
                    }
                });
        Glide.with(this).load(AppUrl.BaseUrl + "/" + quizGameNotApplyBean.getData().getCoverimg())
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .into(quizGameNotApply_Image);
        quizGameNotApply_content.setText(quizGameNotApplyBean.getData().getIntroduce());
        quizGameNotApply_noticeContent.setText(quizGameNotApplyBean.getData().getGameknow());
        // The adapter receives the whole bean, not just the scene list; with no scenes the scene
        // card is hidden instead.
        if (quizGameNotApplyBean.getData().getGamescenes().size() != 0) {
            int widthJL = ((WindowManager) (getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getWidth();
            int dip2px = DrillVideoFragment.dip2px(QuizGameNotApplyActivity.this, 12);
            // Each item is half the screen width minus five 12dp amounts; width 1080 and 36 px for
            // 12dp give (1080 - 72 - 108) / 2 = 450.
            int width02 = (widthJL - dip2px * 2 - dip2px * 3) / 2;
            adapter = new QuizGameNotApplyRVadapter(QuizGameNotApplyActivity.this, quizGameNotApplyBean, dip2px, width02);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            quizGameNotApply_rv.setLayoutManager(layoutManager);
            quizGameNotApply_rv.setAdapter(adapter);
        } else {  //没有数据就影藏比赛场景
            quizGameNotApply_scene.setVisibility(View.GONE);
        }

    }
}
