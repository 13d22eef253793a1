/*
 * Lists one name per row from ApplyListBean.DataBean entries and reports row taps to an optional
 * listener by position. The caller owns the list. The adapter reads it on every bind and counts
 * its size, so changes show after the caller notifies the adapter.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.ApplyListBean;
import sljm.mindcloud.utils.LogUtils;

/**
 * 类描述:脑力图谱存储检测人name的adapter
 */

public class ApplyListAdapter extends RecyclerView.Adapter<ApplyListAdapter.MyViewHolder> {

    private Context mContext;
    private List<ApplyListBean.DataBean> list;
    private LayoutInflater inflater;
    private ApplyListAdpterListener listener;

    public ApplyListAdapter(Context mContext, List<ApplyListBean.DataBean> list) {
        this.mContext = mContext;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_apply_list_check_people, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Appending "" turns a null name into the text "null" instead of failing.
        holder.item_select_check_people_tv_name.setText(list.get(position).getName() + "");

        // position is fixed when the row is bound, so a tap reports the index the row was last
        // bound with.
        holder.item_select_check_people_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps are ignored and nothing is logged.
                if (listener != null) {
                    listener.changeItem(position);
                    LogUtils.d("脑力图谱", "pracscore==  " + list.get(position).getPracscore());
                    LogUtils.d("脑力图谱", "检测人姓名==  " + list.get(position).getName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_select_check_people_linear;
        TextView item_select_check_people_tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_select_check_people_linear = (LinearLayout) itemView.findViewById(R.id.item_select_check_people_linear);
            item_select_check_people_tv_name = (TextView) itemView.findViewById(R.id.item_select_check_people_tv_name);

        }
    }

    /**
     * Callers receive the tapped row's index into the list passed to the constructor.
     */
    public interface ApplyListAdpterListener {
        void changeItem(int position);

    }

    public void setApplyListAdpterClickListener(ApplyListAdpterListener listener) {
        this.listener = listener;
    }
}
