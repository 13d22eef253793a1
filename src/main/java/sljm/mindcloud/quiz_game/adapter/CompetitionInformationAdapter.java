/*
 * Feeds a RecyclerView with competition-information rows built from a list of DatasBean records,
 * each row showing a name and a summary. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. A tap on the row background opens CompetitionInformationDetailActivity with
 * the extras "state", "mationname" and "mationcontent". The list is held by reference, so
 * getItemCount and the click handlers read whatever the list holds at that moment.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.CompetitionInformationDetailActivity;
import sljm.mindcloud.quiz_game.bean.CompetInformBean;

public class CompetitionInformationAdapter extends RecyclerView.Adapter<CompetitionInformationAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * The constructor stores the caller's list without copying it. After changing the list, the
     * caller must use the adapter's notify methods, and each click re-reads the entry at its bound
     * position.
     */
    private List<CompetInformBean.DataBean.DatasBean> list;
    private LayoutInflater inflater;


    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public CompetitionInformationAdapter(Context mContext, List<CompetInformBean.DataBean.DatasBean> datasBeans) {
        this.mContext = mContext;
        this.list = datasBeans;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false so the RecyclerView adds the row itself,
        // while the parent's layout params still apply to it.
        View view = inflater.inflate(R.layout.quiz_item_competition_inform_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemCompetInform_title.setText(list.get(position).getMationname());
        holder.itemCompetInform_content.setText(list.get(position).getSummary());
        // A new listener is set on every bind and replaces the one from the view's previous
        // position, so a recycled row opens the item it now shows.
        holder.itemCompetInform_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 有链接时传入 state 0 和链接,否则传入 state 1 和正文
                if (list.get(position).getMationurl().length() != 0) {
                    // The same extra key carries either the URL or the full text, and only the
                    // "state" value tells the receiving screen which one it got.
                    Intent intent = new Intent(mContext, CompetitionInformationDetailActivity.class);
                    intent.putExtra("state", 0);
                    intent.putExtra("mationname", list.get(position).getMationname());
                    intent.putExtra("mationcontent", list.get(position).getMationurl());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CompetitionInformationDetailActivity.class);
                    intent.putExtra("state", 1);
                    intent.putExtra("mationname", list.get(position).getMationname());
                    intent.putExtra("mationcontent", list.get(position).getMationcontent());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the three views by id once per inflated row, so binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemCompetInform_bg;
        TextView itemCompetInform_title;
        TextView itemCompetInform_content;

        public MyViewHolder(View view) {
            super(view);
            itemCompetInform_bg = (LinearLayout) view.findViewById(R.id.itemCompetInform_bg);
            itemCompetInform_title = (TextView) view.findViewById(R.id.itemCompetInform_title);
            itemCompetInform_content = (TextView) view.findViewById(R.id.itemCompetInform_content);
        }
    }

}
