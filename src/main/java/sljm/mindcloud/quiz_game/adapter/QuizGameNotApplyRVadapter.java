/*
 * Shows the scene images of a competition the user has not applied for, one RecyclerView item per
 * entry in getGamescenes(). Each item's height is 0.872 of the width given to the constructor.
 * Every item but the last is widened by leftRight and shows a small icon; the last item keeps the
 * plain width and hides the icon. Images load through Glide from AppUrl.BaseUrl plus the scene
 * path, and a tap opens PhotoViewShowActivity with the whole scene list and the tapped index.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.PhotoViewShowActivity;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.utils.LogUtils;

public class QuizGameNotApplyRVadapter extends RecyclerView.Adapter<QuizGameNotApplyRVadapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The whole response bean is kept, and the scene list is read from it on every call, so item
     * count and bindings follow its current contents.
     */
    private QuizGameNotApplyBean quizGameNotApplyBean;
    /**
     * Extra pixels added to the width of every item except the last.
     */
    private int leftRight;
    private int width;

    public QuizGameNotApplyRVadapter(Context mContext, QuizGameNotApplyBean quizGameNotApplyBean, int leftRight, int width) {
        this.mContext = mContext;

        this.quizGameNotApplyBean = quizGameNotApplyBean;
        // Both values are pixel sizes used only in onBindViewHolder.
        this.leftRight = leftRight;
        this.width = width;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.quiz_item_not_apply_rv_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Detects the last item; with 4 scenes, only position 3 takes this branch. Both branches
        // set the icon's visibility, so a recycled view never keeps the state of its previous
        // position.
        if (position + 1 == quizGameNotApplyBean.getData().getGamescenes().size()) {

            // 线性布局赋值
            ViewGroup.LayoutParams layoutParamsLinear = holder.itemQuizNotApply_linear.getLayoutParams();
            // The height is truncated to an int; width 500 gives 436.
            layoutParamsLinear.height = (int) (width * 0.872);
            layoutParamsLinear.width = width;
            holder.itemQuizNotApply_linear.setLayoutParams(layoutParamsLinear);

            // 小图标隐藏
            holder.itemQuizNotApply_iv.setVisibility(View.GONE);

        } else {

            // 线性布局赋值
            ViewGroup.LayoutParams layoutParamsLinear = holder.itemQuizNotApply_linear.getLayoutParams();
            layoutParamsLinear.height = (int) (width * 0.872);
            // With width 500 and leftRight 20, every item but the last is 520 wide and 436 high.
            layoutParamsLinear.width = width + leftRight;
            holder.itemQuizNotApply_linear.setLayoutParams(layoutParamsLinear);

            // 小图标出现
            holder.itemQuizNotApply_iv.setVisibility(View.VISIBLE);
        }

        LogUtils.i("未报名的比赛", "图片地址 " + quizGameNotApplyBean.getData().getGamescenes().get(position));
        // The same colour serves as placeholder and error image, so a failed load looks the same
        // as a pending one.
        Glide.with(mContext).load(AppUrl.BaseUrl + "/" + quizGameNotApplyBean.getData().getGamescenes().get(position))
                .placeholder(R.color.color_black03).error(R.color.color_black03)
                .into(holder.itemQuizNotApply_image);

        holder.itemQuizNotApply_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, PhotoViewShowActivity.class);
                // The scene entries are paths without the base URL. The cast compiles for any List
                // but succeeds at runtime only if the list object implements Serializable.
                intent.putExtra("listImage", (Serializable) quizGameNotApplyBean.getData().getGamescenes());
                intent.putExtra("index", position);
                mContext.startActivity(intent);

            }
        });

        // Debug trace of each bound position.
        Log.d("NotApplyRVadapter", " position=  " + position);
    }

    @Override
    public int getItemCount() {
        return quizGameNotApplyBean.getData().getGamescenes().size();
    }

    /**
     * Holds the item container, the main image and the small icon, which is found under the id
     * itemQuizNotApply_iv02.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemQuizNotApply_linear;
        ImageView itemQuizNotApply_image;
        ImageView itemQuizNotApply_iv;

        public MyViewHolder(View view) {
            super(view);
            itemQuizNotApply_linear = (LinearLayout) view.findViewById(R.id.itemQuizNotApply_linear);
            itemQuizNotApply_image = (ImageView) view.findViewById(R.id.itemQuizNotApply_image);
            itemQuizNotApply_iv = (ImageView) view.findViewById(R.id.itemQuizNotApply_iv02);
        }
    }

}
