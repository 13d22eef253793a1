/*
 * Fills a list of reward entries, each with a title, a creation time and a picture. The row and
 * its picture box are sized from values given to the constructor. Every row gets the same row
 * width and image box, so the widths and height must be worked out before the adapter is built. A
 * dashed line view is shown after every second entry, depending only on the position.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.QuizInteralean;

public class QuizIntegralRvAdapter extends RecyclerView.Adapter<QuizIntegralRvAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Width of the whole row in pixels.
     */
    private int width;
    /**
     * Width of the picture box in pixels.
     */
    private int widthImage;
    /**
     * Base height of the picture box; the bound height is 1.2 times this value.
     */
    private double height;
    private List<QuizInteralean.DataBean.RewardBean> list;
    private LayoutInflater inflater;

    public QuizIntegralRvAdapter(Context mContext, int width, int widthImage, double height, List<QuizInteralean.DataBean.RewardBean> list) {
        this.mContext = mContext;
        this.width = width;
        this.widthImage = widthImage;
        this.height = height;
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_integral_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //宽高
        ViewGroup.LayoutParams layoutParams = holder.itemIntegral.getLayoutParams();
        layoutParams.width = width;
        holder.itemIntegral.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = holder.itemIntegral_linear.getLayoutParams();
        layoutParams1.width = widthImage;
        // Scaled by 1.2 and truncated to int: for example, a height of 83.5 gives 100.2 and so 100
        // px.
        layoutParams1.height = (int) (height * 1.20);
        holder.itemIntegral_linear.setLayoutParams(layoutParams1);

        //赋值
        holder.itemIntegral_title.setText(list.get(position).getContent());
        holder.itemIntegral_time.setText(list.get(position).getCreatetime());
        //加载图片
        Glide.with(mContext)
                .load(AppUrl.BaseUrl + "/" + list.get(position).getRewardimg())
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .into(holder.itemIntegral_iamge);

        //虚线判断
        if (position%2==1){
            holder.itemIntegral_line.setVisibility(View.VISIBLE);
        }else{
            holder.itemIntegral_line.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemIntegral;
        LinearLayout itemIntegral_linear;
        ImageView itemIntegral_iamge;
        TextView itemIntegral_time;
        TextView itemIntegral_title;
        TextView itemIntegral_line;

        public MyViewHolder(View view) {
            super(view);
            itemIntegral= (LinearLayout) view.findViewById(R.id.itemIntegral);
            itemIntegral_linear= (LinearLayout) view.findViewById(R.id.itemIntegral_linear);
            itemIntegral_iamge= (ImageView) view.findViewById(R.id.itemIntegral_iamge);
            itemIntegral_time= (TextView) view.findViewById(R.id.itemIntegral_time);
            itemIntegral_title= (TextView) view.findViewById(R.id.itemIntegral_title);
            itemIntegral_line= (TextView) view.findViewById(R.id.itemIntegral_line);
        }
    }
}
