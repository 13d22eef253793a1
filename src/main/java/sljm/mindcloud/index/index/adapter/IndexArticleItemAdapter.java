/*
 * Binds featured-article entries to RecyclerView rows that show a cover, a title, a read count and
 * a creation date. onCreateViewHolder inflates the row layout, and onBindViewHolder forwards the
 * position to the holder's setData, which reads the adapter's list. A tap sends the whole entry to
 * the article detail screen.
 */
package sljm.mindcloud.index.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.index.articles.ArticlesDetailsActivity;
import sljm.mindcloud.utils.SimpleUtils;

public class IndexArticleItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<FeaturedArticlesBean.DataBean> mArticles;

    public IndexArticleItemAdapter(Context context, List<FeaturedArticlesBean.DataBean> articles) {
        mContext = context;
        mArticles = articles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses its own row layout, which adds the date view that the other article adapter's
        // layout does not have.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_article_item, viewGroup, false);
        return new IndexArticleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        IndexArticleItemViewHolder holder = (IndexArticleItemViewHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (mArticles != null) {
            return mArticles.size();
        }
        return 0;
    }

    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvCount;
        TextView tvDate;

        public IndexArticleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.item_index_article_item_iv_img);
            tvTitle = itemView.findViewById(R.id.item_index_article_item_tv_title);
            tvCount = itemView.findViewById(R.id.item_index_article_item_tv_count);
            tvDate = itemView.findViewById(R.id.item_index_article_item_tv_date);
        }

        public void setData(final int position) {
            // The cover address is the base URL, a slash, then the entry's relative imgUrl.
            Glide.with(mContext).load(AppUrl.BaseUrl + "/" + mArticles.get(position).imgUrl).into(ivImg);
            tvTitle.setText(mArticles.get(position).title);
            // String concatenation makes the count text rather than a resource id, with a fixed
            // suffix after the number.
            tvCount.setText(mArticles.get(position).clicks + "人阅读");
            // createTime is passed through SimpleUtils.date2Hommization before it is shown.
            tvDate.setText(SimpleUtils.date2Hommization(mArticles.get(position).createTime));

            // Each bind installs a new listener tied to that bind's position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ArticlesDetailsActivity.class);
                    // The cast throws ClassCastException on tap unless the entry type implements
                    // Serializable; the entry is stored under the key "bean".
                    intent.putExtra("bean", (Serializable) mArticles.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
