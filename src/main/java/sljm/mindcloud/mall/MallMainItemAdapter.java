/*
 * Shows a list of book entries in a RecyclerView, one row per entry in the list handed to the
 * constructor. Each row loads its cover from the server base URL joined with the entry's image
 * path and fills in the name and current price. Tapping a row opens the book detail screen with
 * that entry's bookId. The adapter keeps the caller's list by reference, so the caller must call a
 * notify method after changing it.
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

import com.bumptech.glide.Glide;

import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.bean.MallMainBean;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * ClassName: MallMainItemAdapter
 */
public class MallMainItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference; a null list is allowed and counts as zero rows in getItemCount.
     */
    private List<MallMainBean.DataBean.BookListBean> mMallItems;

    public MallMainItemAdapter(Context context, List<MallMainBean.DataBean.BookListBean> mallItems) {
        mContext = context;
        mMallItems = mallItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_main_item, parent, false);
        return new MallMainItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MallMainItemViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        if (mMallItems != null) {
            return mMallItems.size();
        } else {
            return 0;
        }
    }

    class MallMainItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg; //商品头图
        TextView tvGoodsName; //商品名称
        TextView tvPrice; //商品现价

        public MallMainItemViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.item_mall_main_item_iv_img);
            tvGoodsName = view.findViewById(R.id.item_mall_main_item_tv_goods_name);
            tvPrice = view.findViewById(R.id.item_mall_main_item_tv_price);
        }

        public void setData(final int position) {
            // The URL is the base URL, a slash, then imgHead; if loading fails, the empty drawable
            // is shown instead.
            Glide.with(mContext)
                    .load(AppUrl.BaseUrl + "/" + mMallItems.get(position).imgHead)
                    .error(SimpleUtils.getDrawable(R.drawable.empty))
                    .into(ivImg);
            tvGoodsName.setText(mMallItems.get(position).bookName);
            tvPrice.setText(mMallItems.get(position).preferentialPrice);

            // Binding sets a new listener that replaces the previous one, so a recycled row opens
            // the entry it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Intent is built from UiUtils.getContext() but started through mContext.
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    intent.putExtra("bookId", mMallItems.get(position).bookId);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
