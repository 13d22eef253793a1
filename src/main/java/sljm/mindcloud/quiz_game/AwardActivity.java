/*
 * Shows the award cards carried in the "response" extra. onCreate parses that JSON into
 * QuizIntegralStageBean and collects each card's cardimg string. It then either shows award_TEXT
 * when there are none or fills a two-column grid whose item size is worked out from the screen
 * width. The back button closes the screen.
 */
package sljm.mindcloud.quiz_game;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.QuizIntegralStageCardAdapter;
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageBean;
import sljm.mindcloud.quiz_game.util.DividerGridItemDecoration;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;

public class AwardActivity extends AppCompatActivity {

    private static final String TAG = "AwardActivity";

    @BindView(R.id.award_rv)
    RecyclerView award_rv;
    @BindView(R.id.award_TEXT)
    TextView award_TEXT;

    private QuizIntegralStageCardAdapter adapterCard;
    private String response;
    private QuizIntegralStageBean quizIntegralStageBean;
    private List<String> listCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award);
        ButterKnife.bind(this);

        response = getIntent().getStringExtra("response");
        LogUtils.i("responseCard", "responseCard22= " + response);
        quizIntegralStageBean = new Gson().fromJson(response, QuizIntegralStageBean.class);

        listCard = new ArrayList<>();
        // Only the cardimg value of each card is kept; the adapter receives these strings, not the
        // card objects.
        for (int i = 0; i < quizIntegralStageBean.getData().getCard().size(); i++) {
            listCard.add(quizIntegralStageBean.getData().getCard().get(i).getCardimg());
            LogUtils.i("responseCard", "item= " + quizIntegralStageBean.getData().getCard().get(i));
        }
        LogUtils.i("responseCard", "listCard.size()= " + listCard.size());

        // With no cards the text is shown and the grid hidden, and no adapter is created.
        if (listCard.size()==0){
            award_TEXT.setVisibility(View.VISIBLE);
            award_rv.setVisibility(View.GONE);
        }else {
            //获取屏幕宽度
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();//屏幕宽（像素，如：480px）
            int dip12 = MeUtils.dip2px(this, 12);
            // Two columns leave three 12dp gaps: left, middle and right. On a 480px screen where
            // dip12 comes out as 18, x = 480 - 54 = 426 and y = 213, the size handed to the
            // adapter; integer division drops a pixel when x is odd.
            int x = screenWidth - (dip12 * (2 + 1));
            int y = x / 2;
            adapterCard = new QuizIntegralStageCardAdapter(this, listCard, y);
            // The decoration gets the same dip12 value that was subtracted in the width
            // calculation.
            award_rv.addItemDecoration(new DividerGridItemDecoration(dip12, dip12));
            award_rv.setLayoutManager(new GridLayoutManager(this, 2));
            award_rv.setAdapter(adapterCard);
        }

    }

    @OnClick(R.id.award_ivBack)
    public void OnClickAward(View view) {
        switch (view.getId()) {
            case R.id.award_ivBack:
                finish();
                break;
        }
    }
}
