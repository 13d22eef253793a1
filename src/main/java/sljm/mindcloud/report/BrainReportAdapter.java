/*
 * Binds a list of report entries into a RecyclerView, one card per entry. Each card shows the
 * entry's title and introduction, plus an image that Glide loads from the base URL joined with the
 * entry's img path. Each card also holds a horizontal nested list fed by BrainReportMonthAdapter
 * with that entry's dataList, or shows placeholder text when dataList is null or empty. The
 * constructor stores the list reference it is given rather than a copy.
 */
package sljm.mindcloud.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.BrainReportListBean;

public class BrainReportAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<BrainReportListBean.DataBean.PresentListBean> mReports;

    public BrainReportAdapter(Context mContext, List<BrainReportListBean.DataBean.PresentListBean> mReports) {
        this.mContext = mContext;
        this.mReports = mReports;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brain_report, parent, false);
        // Every item uses the same layout and holder, so viewType is ignored.
        return new IndexArticleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        IndexArticleItemViewHolder itemViewHolder = (IndexArticleItemViewHolder) holder;
        itemViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        int count = 0;
        if (mReports != null) {
            count = mReports.size();
        }
        return count;
    }

    /**
     * Non-static, so it reads the adapter's mContext and mReports directly.
     */
    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvDetails;
        RecyclerView rv;
        TextView tvNoReportData;

        public IndexArticleItemViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.item_brain_report_iv_img);
            tvTitle = view.findViewById(R.id.item_brain_report_tv_title);
            tvDetails = view.findViewById(R.id.item_brain_report_tv_details);
            rv = view.findViewById(R.id.item_brain_report_rv);
            tvNoReportData = view.findViewById(R.id.item_brain_report_no_report_data);
        }

        /**
         * Rebuilds the nested month list before filling in the title, introduction and image for
         * the entry at position.
         */
        public void setData(final int position) {
            initRv(position);
            tvTitle.setText(mReports.get(position).title);
            tvDetails.setText(mReports.get(position).introduce);
            // The URL joins BaseUrl, a slash and img, so an img of a/b.png loads BaseUrl followed
            // by /a/b.png.
            Glide.with(mContext).load(AppUrl.BaseUrl + "/" + mReports.get(position).img).into(ivImg);

            switch (mReports.get(position).name) {
                case "brain":
                    break;
                case "psychology":
                    break;
                case "study":
                    break;
                case "sweet":
                    break;
            }
        }

        /**
         * Runs on every bind, so a recycled card gets a fresh layout manager and month adapter for
         * its current entry rather than keeping the previous entry's months.
         */
        private void initRv(final int position) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(manager);
            // Show the month list only when the report has data, otherwise the placeholder text
            if (mReports.get(position).dataList != null && mReports.get(position).dataList.size() != 0) {
                tvNoReportData.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                tvNoReportData.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            // Built regardless of whether dataList has items, and it also receives the entry's
            // name, the whole entry and its position.
            BrainReportMonthAdapter rvAdapter = new BrainReportMonthAdapter(mContext, mReports.get(position).dataList, mReports.get(position).name, mReports.get(position), position);
            rv.setAdapter(rvAdapter);
        }
    }
}
