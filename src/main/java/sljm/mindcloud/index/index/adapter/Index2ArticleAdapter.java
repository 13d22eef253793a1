/*
 * Binds featured-article entries from the list given at construction to RecyclerView rows, each
 * showing a cover image, a title and a click count. onCreateViewHolder inflates a row and caches
 * its views in the inner holder. onBindViewHolder passes the row position to the holder's setData,
 * which reads that entry from the list shared with the adapter. Tapping a row opens the article
 * detail screen with the whole entry attached as an extra.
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

public class Index2ArticleAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept by reference and never copied, so changes the caller makes to this list appear after
     * the adapter is notified.
     */
    private List<FeaturedArticlesBean.DataBean> mArticles;

    public Index2ArticleAdapter(Context context, List<FeaturedArticlesBean.DataBean> articles) {
        mContext = context;
        mArticles = articles;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index2_article, viewGroup, false);
        return new IndexArticleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        IndexArticleItemViewHolder holder = (IndexArticleItemViewHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (mArticles != null) {
            return mArticles.size();
        }
        return 0;
    }

    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvCount;
        TextView tvZuoZhe;

        public IndexArticleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.item_index2_article_iv_bg);
            tvTitle = itemView.findViewById(R.id.item_index2_article_tv_title);
            tvCount = itemView.findViewById(R.id.item_index2_article_tv_num);
            tvZuoZhe = itemView.findViewById(R.id.item_index2_article_tv_zuo_zhe);
        }

        public void setData(final int position) {
            // The image address is the base URL, then a slash, then the entry's relative imgUrl;
            // Glide loads it asynchronously into the row's image view.
            Glide.with(mContext).load(AppUrl.BaseUrl + "/" + mArticles.get(position).imgUrl).into(ivImg);
            tvTitle.setText(mArticles.get(position).title);
            // The empty-string prefix turns the count into a String, so the text overload of
            // setText is used; an int passed directly would be read as a string resource id.
            tvCount.setText("" + mArticles.get(position).clicks);
            // Each bind replaces the previous listener, so a recycled row opens the entry it was
            // last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ArticlesDetailsActivity.class);
                    // The cast throws ClassCastException at tap time unless the entry type
                    // implements Serializable; the entry is stored under the key "bean".
                    intent.putExtra("bean", (Serializable) mArticles.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
