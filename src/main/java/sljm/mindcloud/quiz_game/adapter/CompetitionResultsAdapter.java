/*
 * Lists a player's competition results, one row per DataBean, showing stage, checkpoint count,
 * time used, points and a score figure. Each row's last text view is clickable and opens
 * ResultsRankingListActivity with the gameid given to the constructor. As a result, every row
 * leads to the same ranking for that game, whichever row is tapped.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.ResultsRankingListActivity;
import sljm.mindcloud.quiz_game.bean.CompetResultBean;
import sljm.mindcloud.utils.LogUtils;

public class CompetitionResultsAdapter extends RecyclerView.Adapter<CompetitionResultsAdapter.MyViewHolder> {

    private Context mContext;
    private List<CompetResultBean.DataBean> list;
    private LayoutInflater inflater;
    /**
     * One game id serves the whole adapter; rows do not pass any id of their own to the ranking
     * screen.
     */
    private String gameid;

    public CompetitionResultsAdapter(Context mContext, List<CompetResultBean.DataBean> list, String gameid) {
        this.mContext = mContext;
        this.list = list;
        this.gameid = gameid;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_compet_results_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.itemCompetResults_title.setText(list.get(position).getGamestage());
        // Units are appended in Chinese: 关 for levels, 分钟 for minutes and 分 for points. For
        // example, a checkpoint of 3 shows as 3关.
        holder.itemCompetResults_join.setText(list.get(position).getCheckpoint() + "关");
        holder.itemCompetResults_time.setText(list.get(position).getUsetime() + "分钟");
        holder.itemCompetResults_Integration.setText(list.get(position).getGamecode() + "分");
        // Concatenating with "" turns the score into a String whatever its type, so the
        // CharSequence overload of setText is used rather than the one taking a resource id.
        holder.itemCompetResults_rank.setText(list.get(position).getScore() + "");


        // The listener is attached to the score view only, not to the whole row.
        holder.itemCompetResults_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debug log of the game id forwarded to the ranking screen.
                LogUtils.i("gameid","444gameid=  " + gameid);
                Intent intent = new Intent(mContext, ResultsRankingListActivity.class);
                intent.putExtra("gameid",gameid);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the five text views of a result row, found once per inflated view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itemCompetResults_title;
        TextView itemCompetResults_join;
        TextView itemCompetResults_time;
        TextView itemCompetResults_Integration;
        TextView itemCompetResults_rank;

        public MyViewHolder(View view) {
            super(view);
            itemCompetResults_title = (TextView) view.findViewById(R.id.itemCompetResults_title);
            itemCompetResults_join = (TextView) view.findViewById(R.id.itemCompetResults_join);
            itemCompetResults_time = (TextView) view.findViewById(R.id.itemCompetResults_time);
            itemCompetResults_Integration = (TextView) view.findViewById(R.id.itemCompetResults_Integration);
            itemCompetResults_rank = (TextView) view.findViewById(R.id.itemCompetResults_rank);
        }
    }
}
