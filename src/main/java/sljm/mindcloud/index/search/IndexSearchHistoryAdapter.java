/*
 * RecyclerView adapter for the search history: each row shows one stored term with a delete icon.
 * Deleting removes the term from the database through its own SearchGoodsHistoryDao and, on
 * success, from the shared list; tapping a row opens SearchResultActivity with the term as the
 * "content" string extra, without sending a request or changing history here.
 */
package sljm.mindcloud.index.search;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.db.mall.SearchGoodsHistoryDao;
import sljm.mindcloud.utils.ToastUtil;

/**
 * 初始搜索的搜索历史rv
 */
public class IndexSearchHistoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list instance, shared with the activity that built it, so removals here change
     * the same list the activity refills in onStart.
     */
    List<String> mHistorys;
    SearchGoodsHistoryDao mHistoryDao;

    public IndexSearchHistoryAdapter(Context mContext, List<String> mHistory) {
        this.mContext = mContext;
        this.mHistorys = mHistory;
        mHistoryDao = new SearchGoodsHistoryDao(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_books_history, parent, false);
        return new SearchBooksHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SearchBooksHistoryViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        if (mHistorys != null) {
            return mHistorys.size();
        }
        return 0;
    }

    class SearchBooksHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivDelete;

        public SearchBooksHistoryViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_search_books_history_tv_name);
            ivDelete = (ImageView) itemView.findViewById(R.id.item_search_books_history_iv_delete);
        }

        /**
         * Listeners capture the position at bind time; notifyDataSetChanged after a delete rebinds
         * every row so the captured positions match the shortened list again.
         */
        public void setData(final int position) {
            tvName.setText(mHistorys.get(position));
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list entry is removed only when the database reports at least one
                    // deleted row; otherwise a toast reports failure and the list is unchanged.
                    if (mHistoryDao.deleteHistory(mHistorys.get(position)) > 0) {
                        mHistorys.remove(position);
                    } else {
                        ToastUtil.showShort("删除失败!");
                    }
                    notifyDataSetChanged();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a search from the input field, this passes only the term, not a
                    // parsed result bean.
                    toSearchResult(mHistorys.get(position));
                }
            });
        }
    }

    /**
     * 去搜索结果页
     */
    private void toSearchResult(String title) {
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra("content", title);
        mContext.startActivity(intent);
    }
}
