/*
 * Lists competition notices, each row showing a notice name and summary. Tapping a row opens
 * CompetitionNoticeDetailActivity with the notice id, name and full content as extras, so the
 * detail screen gets its text from the intent.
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
import sljm.mindcloud.quiz_game.CompetitionNoticeDetailActivity;
import sljm.mindcloud.quiz_game.bean.CompetNoticesBean;

public class NoticeFragmentRvAdapter extends RecyclerView.Adapter<NoticeFragmentRvAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference from the constructor; changes need a notify call before rows reflect them.
     */
    private List<CompetNoticesBean.DataBean.DatasBean> list;
    private LayoutInflater inflater;


    public NoticeFragmentRvAdapter(Context mContext, List<CompetNoticesBean.DataBean.DatasBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_rules_notice_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.itemRulesNotice_title.setText(list.get(position).getMustknowname());
        holder.itemRulesNotice_content.setText(list.get(position).getKnowsummary());
        holder.itemNoticeRules_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CompetitionNoticeDetailActivity.class);
                intent.putExtra("mustknowid",list.get(position).getMustknowid());
                // Extra keys are matched by exact string on the receiving screen, so the name is
                // sent under "rustknowname" as written here.
                intent.putExtra("rustknowname",list.get(position).getMustknowname());
                intent.putExtra("knowcontent",list.get(position).getKnowcontent());
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row background and the two text views, found once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemNoticeRules_bg;
        TextView itemRulesNotice_title;
        TextView itemRulesNotice_content;

        public MyViewHolder(View view) {
            super(view);
            itemNoticeRules_bg = (LinearLayout) view.findViewById(R.id.itemNoticeRules_bg);
            itemRulesNotice_title = (TextView) view.findViewById(R.id.itemRulesNotice_title);
            itemRulesNotice_content = (TextView) view.findViewById(R.id.itemRulesNotice_content);
        }
    }

}
