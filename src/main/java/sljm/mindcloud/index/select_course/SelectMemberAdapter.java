/*
 * Lists member names and returns the tapped member to SelectMemberActivity. The adapter reads the
 * list it is given without copying it, so members the activity appends appear after
 * notifyDataSetChanged. Each row's click stores the member's cuid under KEY_CUID, puts the member
 * into a result intent and finishes the activity. The context must be a SelectMemberActivity,
 * because the click handler casts it to that type.
 */
package sljm.mindcloud.index.select_course;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.utils.SPUtils;

public class SelectMemberAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is shared with the activity, so its size and contents drive getItemCount and binding.
     */
    private List<HomeMemberBean.DataBean> mMembers;

    public SelectMemberAdapter(Context context, List<HomeMemberBean.DataBean> members) {
        this.mContext = context;
        this.mMembers = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv, parent, false);
        return new SelectMemberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectMemberViewHolder selectMemberViewHolder = (SelectMemberViewHolder) holder;
        selectMemberViewHolder.setData(position);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        if (mMembers != null) {
            return mMembers.size();
        }
        return 0;
    }

    class SelectMemberViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public SelectMemberViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.item_tv_name);
        }

        /**
         * position is captured when the row is bound, and the click reads the member at that index
         * at the time of the tap.
         */
        public void setData(final int position) {
            tvName.setText(mMembers.get(position).name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cuid is saved under KEY_CUID before the result is set.
                    SPUtils.saveString(mContext, "KEY_CUID", mMembers.get(position).cuid);
                    Intent intent = new Intent();
                    // The member travels under the key bean as a Serializable. The cast throws
                    // ClassCastException if DataBean does not implement Serializable.
                    intent.putExtra("bean", (Serializable) mMembers.get(position));
                    ((SelectMemberActivity) mContext).setResult(9, intent);
                    ((SelectMemberActivity) mContext).finish();
                }
            });
        }
    }
}
