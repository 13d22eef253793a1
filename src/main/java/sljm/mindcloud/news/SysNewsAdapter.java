/*
 * Feeds a list of system-message beans into a RecyclerView, one row per bean showing its theme and
 * creation time. The adapter keeps the caller's list, inflates item_sys_news rows into
 * SysNewsViewHolder, and fills each row by position. Tapping a row starts NewsInfoDetailedActivity
 * with that bean and a "source" of 0.
 */
package sljm.mindcloud.news;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.newinfo.NewsInfoDetailedActivity;
import sljm.mindcloud.bean.NewsInfoBean;

/**
 * 系统消息的条目: 标题和时间, 点击看详情
 */
public class SysNewsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The list is held by reference, not copied, so the caller's later edits appear once the
     * adapter is notified. A null list is shown as empty.
     */
    private List<NewsInfoBean.DataBean.DatasBean> mSysNews;

    public SysNewsAdapter(Context context, List<NewsInfoBean.DataBean.DatasBean> sysNews) {
        mContext = context;
        mSysNews = sysNews;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot set to false applies the row's layout params without
        // adding the row, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sys_news, parent, false);
        return new SysNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SysNewsViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mSysNews != null ? mSysNews.size() : 0;
    }

    class SysNewsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public SysNewsViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.item_sys_news_tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.item_sys_news_tv_time);
        }

        /**
         * The position is fixed when the row is bound, but the bean is fetched from the list again
         * when the row is tapped. The list must therefore not change without notifying the
         * adapter.
         */
        public void setData(final int position) {
            tvTitle.setText(mSysNews.get(position).theme);
            tvTime.setText(mSysNews.get(position).createTime);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewsInfoDetailedActivity.class);
                    intent.putExtra("NewsInfoBean", mSysNews.get(position));
                    // This adapter always sends 0 here, for every row.
                    intent.putExtra("source", 0);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
