/*
 * Adapter that renders each NewsModeBean as an icon, title and content row and turns taps into
 * navigation. A tap on row 0, 1 or 2 opens BoxActivity with a matching integer "type" extra, which
 * BoxActivity maps to the fragment it shows. Taps on any later row do nothing. The context passed
 * in serves both for inflating rows and for starting activities.
 */
package sljm.mindcloud.news;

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
import sljm.mindcloud.bean.NewsModeBean;
import sljm.mindcloud.utils.SimpleUtils;

public class NewsModeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The caller's list object; the row count and every bind read it directly.
     */
    private List<NewsModeBean> mNewsModeBeans;

    public NewsModeAdapter(Context context, List<NewsModeBean> newsModeBeans) {
        mContext = context;
        mNewsModeBeans = newsModeBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_mode, parent, false);
        return new NewsModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsModeViewHolder viewHolder = (NewsModeViewHolder) holder;
        // The cast holds because onCreateViewHolder only creates NewsModeViewHolder.
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return mNewsModeBeans != null ? mNewsModeBeans.size() : 0;
    }

    class NewsModeViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvContent;

        public NewsModeViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.item_news_mode_iv_img);
            tvTitle = (TextView) itemView.findViewById(R.id.item_news_mode_tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.item_news_mode_tv_content);
        }

        public void setData(final int position) {
            // icon holds a drawable resource id, which NewsFragment fills from its R.drawable
            // array.
            ivImg.setImageDrawable(SimpleUtils.getDrawable(mNewsModeBeans.get(position).icon));
            tvTitle.setText(mNewsModeBeans.get(position).title);
            tvContent.setText(mNewsModeBeans.get(position).content);
            // Every bind installs a new listener that replaces the old one, so a recycled row view
            // navigates for the position it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the final parameter captured at bind time, not a position looked
                    // up when the tap happens.
                    switch (position) {
                        case 0:
                            //跳转每日资讯
                            Intent intent0 = new Intent(mContext, BoxActivity.class);
                            intent0.putExtra("type", 0);
                            mContext.startActivity(intent0);
                            break;
                        case 1:
                            //跳转系统消息
                            Intent intent1 = new Intent(mContext, BoxActivity.class);
                            // Example: tapping the second row sends type 1, and BoxActivity then
                            // adds BrainZiXunFragment.
                            intent1.putExtra("type", 1);
                            mContext.startActivity(intent1);
                            break;
                        case 2:
                            //跳转积分消息
                            Intent intent2 = new Intent(mContext, BoxActivity.class);
                            // Type 2 makes BoxActivity add BaoLiuFragment.
                            intent2.putExtra("type", 2);
                            mContext.startActivity(intent2);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }


}
