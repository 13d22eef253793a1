/*
 * Shows the books of one category in the same item layout as the full book list, paired by index
 * with a list of selection states that must be at least as long. Binding sets name, price, cover
 * and a check icon from state 0 or 1. Tapping the check flips the shared state and reports it
 * through changeClassItem, and tapping the cover opens the book's detail screen. This adapter uses
 * its own listener type, so one screen can tell category selections apart from the full-list ones.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.content.Intent;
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
import sljm.mindcloud.quiz_game.bean.DrillBookClassBean;
import sljm.mindcloud.quiz_game.bean.DrillBookStateBean;
import sljm.mindcloud.utils.UiUtils;

/**
 * 获取分类下所有书籍recycleView
 */

public class BookFragmentClassAdapter extends RecyclerView.Adapter<BookFragmentClassAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<DrillBookClassBean.DataBean.DatasBean> list;
    /**
     * Owned by the caller and changed here in place, so both sides see the same selection.
     */
    private List<DrillBookStateBean> listState;
    private BookFragmentClassAdpterListener listener;

    public BookFragmentClassAdapter(Context mContext, List<DrillBookClassBean.DataBean.DatasBean> list, List<DrillBookStateBean> listState) {
        this.mContext = mContext;
        this.list = list;
        this.listState = listState;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public BookFragmentClassAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_drill_book_rv, parent, false);
        return new BookFragmentClassAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookFragmentClassAdapter.MyViewHolder holder, final int position) {
        holder.itemDrillBook_name.setText(list.get(position).getBookName());
        // The price text is the yuan sign followed by the bean's preferential price.
        holder.itemDrillBook_price.setText("￥" + list.get(position).getPreferentialPrice());
        // Cover URL is AppUrl.BaseUrl plus "/" plus the image path. A placeholder colour shows
        // while loading and the error drawable on failure.
        Glide.with(mContext).load(AppUrl.BaseUrl + "/" + list.get(position).getImgHead()).placeholder(R.color.color_black03).error(R.drawable.error).into(holder.itemDrillBook_image);
        // Only states 0 and 1 choose an icon. Any other value keeps the recycled view's previous
        // image.
        if (listState.get(position).getState() == 0) {
            holder.itemDrillBook_check.setImageResource(R.drawable.xuanze);
        } else if (listState.get(position).getState() == 1) {
            holder.itemDrillBook_check.setImageResource(R.drawable.xuanze_dui);
        }
        // position is fixed at bind time. The toggle stores the new state first, then passes that
        // same value to the listener.
        holder.itemDrillBook_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a book at state 0 goes to 1 and reports changeClassItem(position,
                // 1), and a second tap reports 0. The icon itself changes on the next bind.
                if (listState.get(position).getState() == 0) {
                    listState.get(position).setState(1);
                    if (listener!= null) {
                        listener.changeClassItem(position, 1);
                    }
                } else if (listState.get(position).getState() == 1) {
                    listState.get(position).setState(0);
                    if (listener!= null) {
                        listener.changeClassItem(position, 0);
                    }
                }
            }
        });
        holder.itemDrillBook_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the book's id under the key "bookId".
                Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                intent.putExtra("bookId", list.get(position).getBookId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemDrillBook_name, itemDrillBook_price, itemDrillBook_count;
        ImageView itemDrillBook_image, itemDrillBook_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemDrillBook_image = (ImageView) itemView.findViewById(R.id.itemDrillBook_image);
            itemDrillBook_check = (ImageView) itemView.findViewById(R.id.itemDrillBook_check);
            itemDrillBook_name = (TextView) itemView.findViewById(R.id.itemDrillBook_name);
            itemDrillBook_price = (TextView) itemView.findViewById(R.id.itemDrillBook_price);
            itemDrillBook_count = (TextView) itemView.findViewById(R.id.itemDrillBook_count);

        }
    }



    /**
     * The second argument is the state just written into listState: 1 for selected, 0 for cleared.
     */
    public interface BookFragmentClassAdpterListener {
        void changeClassItem(int position, int state);

    }

    public void setBookFragmentClassClickListener(BookFragmentClassAdpterListener listener) {
        this.listener = listener;
    }
}
