/*
 * Shows competition photo tiles in a RecyclerView, each with a game name and an image that Glide
 * loads from AppUrl.BaseUrl joined with the record's file name. On every bind, each tile is set to
 * the width passed to the constructor, and its image is made 10 pixels wider than that and as tall
 * as that width. Tapping an image collects the file names of every record and opens
 * PhotoViewShowActivity at the tapped index, so the viewer can page through the whole list.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.PhotoViewShowActivity;
import sljm.mindcloud.quiz_game.bean.CompetMeinBean;

public class CompetitionMienAdapter extends RecyclerView.Adapter<CompetitionMienAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * Target tile width in pixels, applied to each row on every bind.
     */
    private int width;
    private List<CompetMeinBean.DataBean.DatasBean> list;
    private LayoutInflater inflater;

    /**
     * Rebuilt on each image tap. It holds bare file names, without the base URL that Glide
     * prefixes here.
     */
    private List<String> listImage;

    public CompetitionMienAdapter(Context mContext, int width, List<CompetMeinBean.DataBean.DatasBean> list) {
        this.mContext = mContext;
        this.width = width;
        this.list = list;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.quiz_item_compet_mien_rv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Sizes are set during binding, so every tile follows the width the caller chose. For
        // example, width 300 gives a 300 px row and a 310 by 300 image.
        ViewGroup.LayoutParams layoutParamsLinear = holder.itemConpetMien_linear.getLayoutParams();
        layoutParamsLinear.width = width;
        holder.itemConpetMien_linear.setLayoutParams(layoutParamsLinear);

        ViewGroup.LayoutParams layoutParams = holder.itemConpetMien_image.getLayoutParams();
        layoutParams.width = width + 10;
        layoutParams.height = width;
        holder.itemConpetMien_image.setLayoutParams(layoutParams);

        // Set visible on each bind, so every tile shows its line whatever state the view had
        // before.
        holder.itemConpetMien_line.setVisibility(View.VISIBLE);
        holder.itemConpetMien_title.setText(list.get(position).getGamename());
        // The colour placeholder shows while the image loads, and the error drawable shows if
        // loading fails.
        Glide.with(mContext).load(AppUrl.BaseUrl + "/" + list.get(position).getFilename())
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .into(holder.itemConpetMien_image);

        holder.itemConpetMien_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The name list is built at tap time from the current list, so indexes match
                // adapter positions. Tapping the third tile passes index 2 into the full list.
                listImage = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listImage.add(list.get(i).getFilename());
                }
                Intent intent = new Intent(mContext, PhotoViewShowActivity.class);
                // The cast selects the Serializable overload of putExtra, because Intent has no
                // overload for a plain List. ArrayList implements Serializable.
                intent.putExtra("listImage", (Serializable) listImage);
                intent.putExtra("index", position);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four views of a tile, looked up once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemConpetMien_linear;
        ImageView itemConpetMien_image;
        TextView itemConpetMien_title;
        TextView itemConpetMien_line;

        public MyViewHolder(View view) {
            super(view);
            itemConpetMien_linear = (LinearLayout) view.findViewById(R.id.itemConpetMien_linear);
            itemConpetMien_image = (ImageView) view.findViewById(R.id.itemConpetMien_image);
            itemConpetMien_title = (TextView) view.findViewById(R.id.itemConpetMien_title);
            itemConpetMien_line = (TextView) view.findViewById(R.id.itemConpetMien_line);
        }
    }
}
