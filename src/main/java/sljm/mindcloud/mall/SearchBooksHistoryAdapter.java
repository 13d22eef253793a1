/*
 * Lists saved search queries, each with a delete icon. Tapping a row opens SearchResultActivity
 * with that query as the "content" extra. Tapping delete removes the query from the store through
 * this adapter's own SearchGoodsHistoryDao. Only when the store reports a removed row does it also
 * drop the query from the list shared with SearchBooksActivity, and then it redraws the whole
 * list.
 */
package sljm.mindcloud.mall;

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
 * ClassName: SearchBooksHistoryAdapter
 * Description: 搜索书籍历史记录Adapter
 */
public class SearchBooksHistoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    List<String> mHistorys;
    SearchGoodsHistoryDao mHistoryDao;

    public SearchBooksHistoryAdapter(Context context, List<String> historys) {
        mContext = context;
        mHistorys = historys;
        // A separate DAO instance from the activity's, built on the context passed in.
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
        return mHistorys != null ? mHistorys.size() : 0;
    }

    class SearchBooksHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivDelete;

        public SearchBooksHistoryViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.item_search_books_history_tv_name);
            ivDelete = view.findViewById(R.id.item_search_books_history_iv_delete);
        }

        public void setData(final int position) {
            tvName.setText(mHistorys.get(position));

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The store is updated first, and the list changes only when at least one row
                    // was removed, which keeps the two in step.
                    if (mHistoryDao.deleteHistory(mHistorys.get(position)) > 0) {
                        // Removes by index, using the position captured at bind time.
                        mHistorys.remove(position);
                    }else {
                        ToastUtil.showShort("删除失败!");
                    }
                    // A whole-list refresh rebinds every row, so the positions captured by the
                    // listeners are current again after a removal.
                    notifyDataSetChanged();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toSearchResult(mHistorys.get(position));
                }
            });

        }
    }

    /**
     * The result screen opens on top of the history screen, which stays in the back stack.
     */
    private void toSearchResult(String content) {
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra("content", content);
        mContext.startActivity(intent);
    }
}
