/*
 * Shows at most one row, built from the first entry of a list of customer records: that entry's
 * checkedTime and familyOpinion. onCreateViewHolder inflates item_evaluating and wraps it in the
 * inner holder, which looks up its two text views once. onBindViewHolder then has the holder read
 * the adapter's list at the bound position. The constructor keeps the caller's list reference
 * rather than a copy of it.
 */
package sljm.mindcloud.index.select_course;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.BrainDataCenterBean;

public class EvaluatingAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BrainDataCenterBean.DataBean.CustListBean> mTopItems;

    public EvaluatingAdapter(Context context,
                              List<BrainDataCenterBean.DataBean.CustListBean> topItems) {
        mContext = context;
        mTopItems = topItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluating, parent, false);
        return new EvaluatingViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder builds only EvaluatingViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EvaluatingViewHolder) holder).setData(position);
    }

    // Only the first entry is shown
    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so setData never indexes into an empty list. A
        // list of any longer length still gives one row, at position 0.
        return mTopItems != null && mTopItems.size() > 0 ? 1 : 0;
    }

    /**
     * The class is non-static so setData can read the enclosing adapter's mTopItems.
     */
    class EvaluatingViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvContent;

        public EvaluatingViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.item_evaluating_tv_date);
            tvContent = (TextView) itemView.findViewById(R.id.item_evaluating_tv_content);
        }

        public void setData(int position) {
            tvDate.setText(mTopItems.get(position).checkedTime);
            tvContent.setText(mTopItems.get(position).familyOpinion);
        }
    }
}
