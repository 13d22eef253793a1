/*
 * Shows a grid of award card images from a list of image addresses. Glide loads each entry as
 * given, with no base URL added. Each card sits in a box of fixed width whose height follows from
 * that width. Tapping a card opens PhotoViewShowActivity with the whole list and the tapped index,
 * so the viewer can start at that image.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.PhotoViewShowActivity;

public class QuizIntegralStageCardAdapter extends RecyclerView.Adapter<QuizIntegralStageCardAdapter.MyViewHolder> {
    private Context mContext;
    private List<String> listCard;
    private LayoutInflater inflater;
    /**
     * Card width in pixels; the card height is derived from it.
     */
    private int width;

    public QuizIntegralStageCardAdapter(Context mContext, List<String> listCard, int width) {
        this.mContext = mContext;
        this.listCard = listCard;
        this.width = width;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_award, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemQuizNotApply_linear.getLayoutParams();
        layoutParams.width = width;
        // Height is the width divided by 0.9 and truncated, so 270 gives 300 px and each card is
        // taller than it is wide.
        layoutParams.height = (int) (width/0.9);
        holder.itemQuizNotApply_linear.setLayoutParams(layoutParams);
        //赋值
        Glide.with(mContext)
                .load(listCard.get(position))
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .into(holder.itemQuizNotApply_image);

        //图片点击
        holder.itemQuizNotApply_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //进入查看大图
                Intent intent = new Intent(mContext, PhotoViewShowActivity.class);
                // The cast needs the list's runtime class to implement Serializable, or it throws
                // ClassCastException. The index tells the viewer which image to show first.
                intent.putExtra("listImage",(Serializable) listCard);
                intent.putExtra("index",position);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return listCard.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemQuizNotApply_linear;
        ImageView itemQuizNotApply_image;


        public MyViewHolder(View view) {
            super(view);
            itemQuizNotApply_linear= (LinearLayout) view.findViewById(R.id.itemQuizNotApply_linear);
            itemQuizNotApply_image= (ImageView) view.findViewById(R.id.itemQuizNotApply_image);
        }
    }
}
