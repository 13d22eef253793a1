/*
 * Lists the practice records of the points stage, one row per record. Each row shows its date, a
 * running count, the grade with a points suffix and the reward name. The count comes from the list
 * size and the row position, not from the record itself.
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
import sljm.mindcloud.quiz_game.bean.QuizIntegralStageBean;

public class QuizIntegralStageDatasAdapter extends RecyclerView.Adapter<QuizIntegralStageDatasAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Read directly on each bind, so changes to this list reach the screen only after a notify
     * call on this adapter.
     */
    private List<QuizIntegralStageBean.DataBean.PracticeInfoListBean.DatasBean> listDatas;

    public QuizIntegralStageDatasAdapter(Context mContext, List<QuizIntegralStageBean.DataBean.PracticeInfoListBean.DatasBean> listDatas) {
        this.mContext = mContext;
        this.listDatas = listDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_integral_stage_datas, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //赋值
        holder.itemIntegralStageDatas_time.setText(listDatas.get(position).getPracticedate());
        // Rows are numbered from the end, so the first row gets the highest number. With 5
        // records, position 0 shows 第5次 and position 4 shows 第1次.
        holder.itemIntegralStageDatas_count.setText("第"+(listDatas.size()-position)+"次");
        // Appends the points suffix to the grade.
        holder.itemIntegralStageDatas_Integration.setText(listDatas.get(position).getGrade()+"分");
        holder.itemIntegralStageDatas_casrName.setText(listDatas.get(position).getRewardname());
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemIntegralStageDatas_time;
        TextView itemIntegralStageDatas_count;
        TextView itemIntegralStageDatas_Integration;
        TextView itemIntegralStageDatas_casrName;

        public MyViewHolder(View view) {
            super(view);
            itemIntegralStageDatas_time= (TextView) view.findViewById(R.id.itemIntegralStageDatas_time);
            itemIntegralStageDatas_count= (TextView) view.findViewById(R.id.itemIntegralStageDatas_count);
            itemIntegralStageDatas_Integration= (TextView) view.findViewById(R.id.itemIntegralStageDatas_Integration);
            itemIntegralStageDatas_casrName= (TextView) view.findViewById(R.id.itemIntegralStageDatas_casrName);
        }
    }
}
