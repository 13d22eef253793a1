/*
 * Fills the ranking list, one row per entry showing the name, the grade text, the score with a
 * points suffix and the rank. It shares the row layout quiz_item_compet_results_rv02 with the
 * results ranking list, so the view IDs describe the layout and not the data placed in them.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.RanklingListBean;

public class RankingListAdapter extends RecyclerView.Adapter<RankingListAdapter.MyViewHolder> {
    private Context mContext;
    private List<RanklingListBean.DataBean.DatasBean> list;
    private LayoutInflater inflater;

    public RankingListAdapter(Context mContext, List<RanklingListBean.DataBean.DatasBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_compet_results_rv02, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //赋值
        holder.itemCompetResults_title.setText(list.get(position).getName());
        // The grade goes into the view named join, and the score into the one named time.
        holder.itemCompetResults_join.setText(list.get(position).getGrande());
        holder.itemCompetResults_time.setText(list.get(position).getScore()+"分");
        // The rank is turned into text by concatenation, because TextView.setText with an int
        // argument looks up a string resource instead of showing the number.
        holder.itemCompetResults_Integration.setText(""+list.get(position).getRank());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemCompetResults_title;
        TextView itemCompetResults_join;
        TextView itemCompetResults_time;
        TextView itemCompetResults_Integration;

        public MyViewHolder(View view) {
            super(view);
            itemCompetResults_title = (TextView) view.findViewById(R.id.itemCompetResults_title);
            itemCompetResults_join = (TextView) view.findViewById(R.id.itemCompetResults_join);
            itemCompetResults_time = (TextView) view.findViewById(R.id.itemCompetResults_time);
            itemCompetResults_Integration = (TextView) view.findViewById(R.id.itemCompetResults_Integration);
        }
    }
}
