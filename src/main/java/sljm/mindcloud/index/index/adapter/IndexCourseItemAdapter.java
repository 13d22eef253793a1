/*
 * Shows online course entries as RecyclerView tiles with a cover and a title, capped at ten rows
 * whatever the list length. onCreateViewHolder inflates a tile, and onBindViewHolder passes the
 * position to the holder's setData, which reads the adapter's list. Tapping a tile sends the whole
 * course entry to the classroom detail screen.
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

import java.io.Serializable;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainClassRoomDetailedActivity;
import sljm.mindcloud.bean.BrainClassRoomBean;

public class IndexCourseItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept by reference, so the cap in getItemCount applies to the list's size at the moment it is
     * asked.
     */
    private List<BrainClassRoomBean.DataBean.DatasBean> mOnLineBrainCourses;

    public IndexCourseItemAdapter(Context context, List<BrainClassRoomBean.DataBean.DatasBean> onLineBrainCourses) {
        mContext = context;
        mOnLineBrainCourses = onLineBrainCourses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_course_item, viewGroup, false);
        return new IndexCourseItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        IndexCourseItemViewHolder holder = (IndexCourseItemViewHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        if (mOnLineBrainCourses != null) {
            // The row count is capped at ten: for example, 25 courses give 10 rows and 7 courses
            // give 7. Entries past index 9 are never bound.
            if (mOnLineBrainCourses.size() > 10) {
                return 10;
            }
            return mOnLineBrainCourses.size();
        }
        return 0;
    }

    class IndexCourseItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        public IndexCourseItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.item_index_item_iv);
            tvTitle = itemView.findViewById(R.id.item_index_item_tv);
        }

        public void setData(final int position) {
            tvTitle.setText(mOnLineBrainCourses.get(position).title);
            // The cover address is the base URL, a slash, then the entry's relative imgUrl, loaded
            // by Glide into the tile.
            Glide.with(mContext).load(AppUrl.BaseUrl + "/" + mOnLineBrainCourses.get(position).imgUrl).into(ivImg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built with the tapped view's context but started through
                    // mContext. The course entry travels as a Serializable under the key
                    // "classRoom", and the cast throws if the entry type does not implement
                    // Serializable.
                    Intent intent = new Intent(v.getContext(), BrainClassRoomDetailedActivity.class);
                    intent.putExtra("classRoom", (Serializable) mOnLineBrainCourses.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
