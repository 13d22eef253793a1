/*
 * RecyclerView adapter that shows one row per bulletin item, each row displaying the item's theme
 * and createTime from the list given at construction. onCreateViewHolder inflates a text-banner
 * row and onBindViewHolder delegates to the holder's setData, which reads the item at the bound
 * position.
 */
package sljm.mindcloud.index.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.IndexBbsMsgBean;

public class Index2BannerTextAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Holds the caller's own list reference, so changes the caller makes to it appear only after a
     * notify call on this adapter.
     */
    private List<IndexBbsMsgBean.DataBean.DatasBean> mArticles;

    public Index2BannerTextAdapter(Context mContext, List<IndexBbsMsgBean.DataBean.DatasBean> mArticles) {
        this.mContext = mContext;
        this.mArticles = mArticles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_banner, parent, false);
        return new IndexArticleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((IndexArticleItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows instead of an exception.
        if (mArticles != null) {
            return mArticles.size();
        }
        return 0;
    }

    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, tvTime;

        public IndexArticleItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }

        /**
         * Both text fields come from the same list entry, so position must be below
         * mArticles.size().
         */
        public void setData(final int position) {
            tvTitle.setText(mArticles.get(position).theme);
            tvTime.setText(mArticles.get(position).createTime);
        }
    }
}
