/*
 * Renders bill records as item_run_record rows, each showing a name, a label, a time, the spent
 * amount and an icon that depends on the record's type. It reads the list it was given by
 * reference, so the owner adds items and calls notifyDataSetChanged, and each bind reads the
 * record at the bound position. Each holder looks up its views once at creation, and they are
 * reused as rows recycle.
 */
package sljm.mindcloud.me;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.RunRecordBean;
import sljm.mindcloud.utils.SimpleUtils;

public class RunRecordAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so records the activity adds later appear after it notifies
     * the adapter.
     */
    private List<RunRecordBean.DataBean.DatasBean> mRunRecrods;

    public RunRecordAdapter(Context context, List<RunRecordBean.DataBean.DatasBean> runRecords) {
        mContext = context;
        mRunRecrods = runRecords;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView; the parent is used
        // only for layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_run_record, parent, false);
        return new IndexArticleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexArticleItemViewHolder indexArticleItemViewHolder = (IndexArticleItemViewHolder) holder;
        indexArticleItemViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        if (mRunRecrods != null) {
            return mRunRecrods.size();
        }
        return 0;
    }


    /**
     * Caches one row's five views so that rebinding a recycled row skips findViewById.
     */
    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        TextView tvTitle;
        TextView tvMoney;
        TextView tvType;
        TextView tvTime;

        public IndexArticleItemViewHolder(View view) {

            super(view);

            ivImg = (ImageView) view.findViewById(R.id.item_run_iv_img);
            tvTitle = (TextView) view.findViewById(R.id.item_run_tv_title);
            tvType = (TextView) view.findViewById(R.id.item_run_tv_type);
            tvMoney = (TextView) view.findViewById(R.id.item_run_tv_money);
            tvTime = (TextView) view.findViewById(R.id.item_run_tv_time);
        }

        public void setData(int position) {
            tvTitle.setText(mRunRecrods.get(position).name);
            tvType.setText(mRunRecrods.get(position).title);
            tvTime.setText(mRunRecrods.get(position).time);
            // The amount always gets a leading minus and space; for example, totalMoney 30 is
            // shown as "- 30".
            tvMoney.setText("- " + mRunRecrods.get(position).totalMoney);
            // Pick the label colour and icon by record type
            switch (mRunRecrods.get(position).type == null ? "" : mRunRecrods.get(position).type) {
                // A null type is switched as an empty string, because switching on a null String
                // throws, and it then reaches default. Named and numeric codes that share a branch
                // get the same look; for example, "member" and "1" both get the yellow label and
                // icon_huiyuan.
                case "life_member":
                case "1":
                case "member":
                    tvType.setBackgroundColor(Color.parseColor("#f7c747"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.icon_huiyuan));
                    break;
                case "0":
                    tvType.setBackgroundColor(Color.parseColor("#f7c747"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.icon_shuji));
                    break;
                case "elective":
                case "4":
                    tvType.setBackgroundColor(Color.parseColor("#f36f81"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.icon_xuekeyuouxuan));
                    break;
                case "product":
                    tvType.setBackgroundColor(Color.parseColor("#60d2bb"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.icon_jiaocai));
                    break;
                case "2":
                    tvType.setBackgroundColor(Color.parseColor("#1f84e2"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.icon_bank));
                    break;
                case "3":
                    tvType.setBackgroundColor(Color.parseColor("#ba94cc"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.icon_jiaoju));
                    break;
                case "5":
                    tvType.setBackgroundColor(Color.parseColor("#1f84e2"));
                    ivImg.setImageDrawable(SimpleUtils.getDrawable(R.drawable.ivon_baogao));
                    break;
                // Unknown or empty types clear both the colour and the icon, so a recycled holder
                // does not keep the previous row's colour and icon.
                default:
                    tvType.setBackgroundColor(Color.TRANSPARENT);
                    ivImg.setImageDrawable(null);
                    break;
            }
        }
    }
}
