/*
 * Lists competition rules by name and summary, and opens CompetitionRulesDetailActivity when a row
 * is tapped. The full rule content is not shown in the list; it travels to the detail screen in
 * the Intent along with the rule's id and name.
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
import sljm.mindcloud.quiz_game.CompetitionRulesDetailActivity;
import sljm.mindcloud.quiz_game.bean.CompetRulesBean;

public class RulesFragmentRvAdapter extends RecyclerView.Adapter<RulesFragmentRvAdapter.MyViewHolder> {

    private Context mContext;
    private List<CompetRulesBean.DataBean.DatasBean> list;
    private LayoutInflater inflater;

    public RulesFragmentRvAdapter(Context mContext, List<CompetRulesBean.DataBean.DatasBean> list) {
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
        //赋值
        holder.itemRulesNotice_title.setText(list.get(position).getRulename());
        holder.itemRulesNotice_content.setText(list.get(position).getRulesummary());

        //点击事件
        holder.itemNoticeRules_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CompetitionRulesDetailActivity.class);
                // The rule is read from the list at click time, using the position captured when
                // the row was bound.
                intent.putExtra("ruleid",list.get(position).getRuleid());
                intent.putExtra("rulename",list.get(position).getRulename());
                intent.putExtra("rulecontent",list.get(position).getRulecontent());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itemRulesNotice_title;
        TextView itemRulesNotice_content;
        LinearLayout itemNoticeRules_bg;
        public MyViewHolder(View view) {
            super(view);
            itemNoticeRules_bg= (LinearLayout) view.findViewById(R.id.itemNoticeRules_bg);
            itemRulesNotice_title= (TextView) view.findViewById(R.id.itemRulesNotice_title);
            itemRulesNotice_content= (TextView) view.findViewById(R.id.itemRulesNotice_content);
        }
    }
}
