/*
 * Binds recommended-book entries to RecyclerView rows that show a cover, a book name and a
 * description. onCreateViewHolder inflates each row once, and onBindViewHolder passes the position
 * to the holder's setData, which reads the list held by the adapter. Tapping a row opens the book
 * detail screen, carrying only the tapped entry's bookId rather than the entry itself.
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

import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.bean.ProbablyLoveBean;
import sljm.mindcloud.utils.SimpleUtils;

public class Index2GuessLoveAdapter extends RecyclerView.Adapter {
    private static final String TAG = "Index2GuessLoveAdapter";
    private Context mContext;
    private List<ProbablyLoveBean.DataBean.DatasBean> mGuessLoves;

    public Index2GuessLoveAdapter(Context context, List<ProbablyLoveBean.DataBean.DatasBean> guessLoves) {
        mContext = context;
        mGuessLoves = guessLoves;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_guess_love, viewGroup, false);
        return new GuessLoveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GuessLoveViewHolder holder = (GuessLoveViewHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if (mGuessLoves != null) {
            return mGuessLoves.size();
        }
        return 0;
    }

    class GuessLoveViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvDetails;

        public GuessLoveViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.item_index_guess_love_iv_img);
            tvTitle = itemView.findViewById(R.id.item_index_guess_love_tv_title);
            tvDetails = itemView.findViewById(R.id.item_index_guess_love_tv_details);
        }

        public void setData(final int position) {
            // The cover address is the base URL, a slash, then the entry's imgHead path; if the
            // load fails, Glide shows the app's error drawable in its place.
            Glide.with(mContext).load(AppUrl.BaseUrl + "/" + mGuessLoves.get(position).imgHead).error(SimpleUtils.getDrawable(R.drawable.error)).into(ivImg);
            tvTitle.setText(mGuessLoves.get(position).bookName);
            tvDetails.setText(mGuessLoves.get(position).describe);
            // The listener is replaced on each bind and captures that bind's position, so a reused
            // row always opens the book it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BookDetailedActivity.class);
                    // Only the id travels under the key "bookId"; the next screen receives nothing
                    // else about the book.
                    intent.putExtra("bookId", mGuessLoves.get(position).bookId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
