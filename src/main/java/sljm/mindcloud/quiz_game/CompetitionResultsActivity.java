/*
 * Lists competition results. onCreate parses the JSON passed in the "response" extra into
 * CompetResultBean with Gson and copies its data entries into a list. It gives that list and the
 * "gameid" extra to CompetitionResultsAdapter, shown in a one-column RecyclerView. The back image
 * finishes the activity.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.CompetitionResultsAdapter;
import sljm.mindcloud.quiz_game.bean.CompetResultBean;
import sljm.mindcloud.utils.LogUtils;

/**
 * 比赛结果
 */
public class CompetitionResultsActivity extends AppCompatActivity {

    @BindView(R.id.competitionResults_rv)
    RecyclerView competitionResults_rv;

    private CompetitionResultsAdapter adapter;
    private String response;
    private CompetResultBean competResultBean;
    /**
     * Holds the adapter's rows; it is filled once in onCreate.
     */
    private List<CompetResultBean.DataBean> list;
    private String gameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_results);
        ButterKnife.bind(this);
        gameid = getIntent().getStringExtra("gameid");
        LogUtils.i("gameid","333gameid=  "+gameid);
        response = getIntent().getStringExtra("response");
        list = new ArrayList<>();
        // Gson.fromJson returns null for a null string, so a missing "response" extra makes the
        // getData call in the loop throw a NullPointerException.
        competResultBean = new Gson().fromJson(response, CompetResultBean.class);
        // Entries are copied one at a time in the bean's order; an empty data array gives the
        // adapter an empty list.
        for (int i = 0; i < competResultBean.getData().size(); i++) {
            list.add(competResultBean.getData().get(i));
        }
        adapter = new CompetitionResultsAdapter(this, list,gameid);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        competitionResults_rv.setLayoutManager(new GridLayoutManager(this, 1));
        competitionResults_rv.setAdapter(adapter);
    }


    @OnClick({R.id.competitionResults_ivBack})
    public void OnClickCompetitionResults(View view) {
        // Only the back id finishes the activity; other ids do nothing.
        switch (view.getId()) {
            case R.id.competitionResults_ivBack:
                finish();
                break;
            default:
                break;
        }
    }
}
