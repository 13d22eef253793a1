/*
 * RecyclerView adapter that lists the reports being opened together, with one row per
 * OrderDetailsBean showing its product name and price. Every row carries the same month label
 * passed to the constructor. onCreateViewHolder inflates a row and keeps its three TextViews in
 * AllItemViewHolder, and onBindViewHolder then fills them from the list item at that position.
 */
package sljm.mindcloud.report.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.ReportDataListBean;

/**
 * 报告集中开通: 集合里的每一份报告(名称、月份、价格)
 */
public class ReportOrderConfirmAllAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ReportDataListBean.DataBean.OrderDetailsBean> mList;
    /**
     * The month is shared by all rows, not stored per item. For example, "3" shows as "3月份" on
     * every row.
     */
    private String mMonth;

    public ReportOrderConfirmAllAdapter(Context context, List<ReportDataListBean.DataBean.OrderDetailsBean> list, String month) {
        mContext = context;
        mList = list;
        mMonth = month;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_report_order_confirm_all, parent, false);
        return new AllItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllItemViewHolder itemViewHolder = (AllItemViewHolder) holder;
        itemViewHolder.tvName.setText(mList.get(position).productName);
        itemViewHolder.tvMonth.setText(mMonth + "月份");
        itemViewHolder.tvPrice.setText(mList.get(position).price);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the looked-up views, so rebinding a recycled row doesn't search its layout again.
     */
    class AllItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMonth;
        TextView tvPrice;

        AllItemViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.item_report_order_confirm_all_tv_name);
            tvMonth = view.findViewById(R.id.item_report_order_confirm_all_tv_month);
            tvPrice = view.findViewById(R.id.item_report_order_confirm_all_tv_price);
        }
    }
}
