/*
 * Adapter over the list it shares with EveryNewsActivity; it inflates item_every_news rows but
 * fills only the date field. Each row's date is a relative time computed from one fixed timestamp
 * string against the current clock, so every row shows the same text. The row count does not
 * follow the list size.
 */
package sljm.mindcloud.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.NewsInfoBean;
import sljm.mindcloud.utils.SimpleUtils;

public class EveryNewsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<NewsInfoBean.DataBean.DatasBean> mEveryNews;

    public EveryNewsAdapter(Context context, List<NewsInfoBean.DataBean.DatasBean> everyNews) {
        mContext = context;
        // Keeps the caller's list object itself, so items the activity adds are visible after
        // notifyDataSetChanged.
        mEveryNews = everyNews;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_every_news, parent, false);
        return new EveryNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EveryNewsViewHolder viewHolder = (EveryNewsViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever creates EveryNewsViewHolder.
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // 固定显示 5 条
        return mEveryNews != null ? 5 : 0;
    }

    class EveryNewsViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        ImageView ivImg;
        TextView tvContent;

        public EveryNewsViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.item_every_news_tv_date);
            ivImg = (ImageView) itemView.findViewById(R.id.item_every_news_iv_img);
            tvContent = (TextView) itemView.findViewById(R.id.item_every_news_tv_content);
        }

        public void setData(int position) {
            //测试用的假数据
            String s = "2018-12-07 08:41:32";
            // The result is passed as the start time, in milliseconds, to
            // getRelativeTimeSpanString.
            long time = SimpleUtils.dateToStamp(s);
            // A resolution of one minute rounds the span to whole minutes, so anything under one
            // minute comes out as zero minutes ago.
            CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            // The comparison is against the exact Chinese text, so "刚刚" is substituted only when
            // the formatter produces that string; for example, a span of 5 minutes is shown as
            // formatted.
            if ("0分钟前".equals(relativeTimeSpanString)) {
                tvDate.setText("刚刚");
            } else {
                tvDate.setText(relativeTimeSpanString);
            }
        }
    }
}
