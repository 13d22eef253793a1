/*
 * Binds a list of drill-video records into RecyclerView rows. Each row is forced to the fixed
 * width and height given at construction. Each row shows the record's title and a cover image
 * loaded with Glide. Tapping the row's play icon opens CompetitionStageDetailActivity with the
 * record's fields as string extras. The list is held by reference, so getItemCount and binding
 * always read its current contents.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.CompetitionStageDetailActivity;
import sljm.mindcloud.quiz_game.bean.DrillVideoBean;

public class VideoFragmentAdapter extends RecyclerView.Adapter<VideoFragmentAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Target size for all three row containers. It is stored as double and truncated toward zero
     * by the int casts when binding, so 120.9 becomes a layout size of 120.
     */
    private double width, height;
    /**
     * The caller's list itself, not a copy. If its contents change, the adapter must be notified
     * before the rows redraw.
     */
    private List<DrillVideoBean.DataBean> list;

    public VideoFragmentAdapter(Context mContext, double width, double height, List<DrillVideoBean.DataBean> list) {
        this.mContext = mContext;
        this.width = width;
        this.height = height;

        this.list = list;

        // Created once from the context and reused for every row that onCreateViewHolder inflates.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's root params apply, while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.quiz_item_drill_video_rv, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Resizes the row, then sets the title. It loads the cover from AppUrl.BaseUrl plus "/" plus
     * the record's cover path, so a path "img/a.jpg" becomes BaseUrl + "/img/a.jpg". The black
     * placeholder shows while loading and the error drawable shows if loading fails. Last, it
     * attaches a click listener to the play icon.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //动态绘制视图
        ViewGroup.LayoutParams layoutParams_layout01 = holder.itemDrillVideo_Linear01.getLayoutParams();//获取Layout提供给父视图的布局参数信息
        // Holders are recycled, so the size is reapplied on every bind. This keeps a reused row
        // from carrying a size set elsewhere.
        layoutParams_layout01.width = (int) width;
        layoutParams_layout01.height = (int) (height);
        holder.itemDrillVideo_Linear01.setLayoutParams(layoutParams_layout01);//设置布局的UI效果
        ViewGroup.LayoutParams layoutParams_layout02 = holder.itemDrillVideo_Linear02.getLayoutParams();//获取Layout提供给父视图的布局参数信息
        layoutParams_layout02.width = (int) width;
        layoutParams_layout02.height = (int) (height);
        holder.itemDrillVideo_Linear02.setLayoutParams(layoutParams_layout02);//设置布局的UI效果
        ViewGroup.LayoutParams layoutParams_layout03 = holder.itemDrillVideo_Linear03.getLayoutParams();//获取Layout提供给父视图的布局参数信息
        layoutParams_layout03.width = (int) width;
        layoutParams_layout03.height = (int) (height);
        holder.itemDrillVideo_Linear03.setLayoutParams(layoutParams_layout03);//设置布局的UI效果


        //杆题标题
        holder.itemDrillVideo_title.setText(list.get(position).getVideoname());
        //视频封面
        Glide.with(mContext).load(AppUrl.BaseUrl + "/" + list.get(position).getCoverpic())
                .placeholder(R.color.color_black03).error(R.drawable.error).into(holder.itemDrillVideo_iamge);
        //开始播放
        holder.itemDrillVideo_playing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra "type" is always the string "1". The remaining extras copy the
                // record's name, its raw cover path without the base URL, its save address and its
                // description.
                Intent intent = new Intent(mContext, CompetitionStageDetailActivity.class);
                intent.putExtra("type", "1");//判断为训练视频播放
                intent.putExtra("stagename", list.get(position).getVideoname());//赛程名
                intent.putExtra("stageimg", list.get(position).getCoverpic());//视频图片
                intent.putExtra("stratery", list.get(position).getSaveaddress());//视频地址
                intent.putExtra("videocommon", list.get(position).getVideocommon());//视频描述
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so an empty list shows no rows.
        return list.size();
    }


    /**
     * Looks up each child view once per inflated row, so binding does not search the view tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemDrillVideo_Linear01, itemDrillVideo_Linear02, itemDrillVideo_Linear03;
        ImageView itemDrillVideo_iamge, itemDrillVideo_playing;
        TextView itemDrillVideo_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The casts assume these ids are LinearLayouts in the row layout. A different view
            // type would throw ClassCastException when the holder is created.
            itemDrillVideo_Linear01 = (LinearLayout) itemView.findViewById(R.id.itemDrillVideo_Linear01);
            itemDrillVideo_Linear02 = (LinearLayout) itemView.findViewById(R.id.itemDrillVideo_Linear02);
            itemDrillVideo_Linear03 = (LinearLayout) itemView.findViewById(R.id.itemDrillVideo_Linear03);

            itemDrillVideo_iamge = (ImageView) itemView.findViewById(R.id.itemDrillVideo_iamge);
            itemDrillVideo_playing = (ImageView) itemView.findViewById(R.id.itemDrillVideo_playing);
            itemDrillVideo_title = (TextView) itemView.findViewById(R.id.itemDrillVideo_title);
        }
    }
}
