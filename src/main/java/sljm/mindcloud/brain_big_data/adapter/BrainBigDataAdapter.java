/*
 * Binds a list of indicator records into RecyclerView rows and routes taps to other screens. Each
 * row shows three level labels, a circular score, a three-segment bar, an icon, a title and a
 * count text. onCreateViewHolder inflates one layout for every row, and onBindViewHolder hands the
 * position to the inner holder's setData, which reads everything from the shared record list. The
 * record list and year list given to the constructor are kept by reference and read again when a
 * click happens. The three click targets choose between an order-confirmation screen, a report
 * screen and an indicator-detail screen, based on the row's position and the record's power field.
 */
package sljm.mindcloud.brain_big_data.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainHealthIndicatorActivity;
import sljm.mindcloud.bean.BrainBigDataBean;
import sljm.mindcloud.bean.BrainReportListBean;
import sljm.mindcloud.report.ReportOrderConfirmActivity;
import sljm.mindcloud.report.ShowReportActivity;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.widgets.CircleProgressSmall;
import sljm.mindcloud.widgets.SanDuanProgressBar;

/**
 * Extends the raw RecyclerView.Adapter type, so binding has to cast the holder back; this adapter
 * only ever creates IndexArticleItemViewHolder, which keeps that cast from failing.
 */
public class BrainBigDataAdapter extends RecyclerView.Adapter {


    /**
     * Used to inflate rows, to read the stored user id through SPUtils and to start every target
     * activity.
     */
    private Context mContext;
    /**
     * Rows come straight from this list, and a null list yields zero rows; since it is the
     * caller's own list, later changes show only after the adapter is notified.
     */
    private List<BrainBigDataBean.DataBean.DListBean> mBigDatas;
    /**
     * Sent whole to the indicator screen, with its first entry sent as the selected year, so it
     * must be non-empty before a row at positions 0 to 2 is tapped or get(0) throws.
     */
    private List<String> mYearList;

    public BrainBigDataAdapter(Context context, List<BrainBigDataBean.DataBean.DListBean> bigDatas, List<String> yearList) {
        mContext = context;
        mBigDatas = bigDatas;
        mYearList = yearList;
    }

    /**
     * viewType is ignored because every row uses the same layout; attachToRoot is false so
     * RecyclerView attaches the view itself while layout params still come from the parent.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_brain_big_data, parent, false);
        RecyclerView.ViewHolder holder = new IndexArticleItemViewHolder(view);
        return holder;
    }

    /**
     * All per-row work happens in setData, which needs only the adapter position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndexArticleItemViewHolder viewHolder = (IndexArticleItemViewHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {

        if (mBigDatas != null) {
            return mBigDatas.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so it reads the adapter's context, record list and year list
     * directly instead of holding its own copies.
     */
    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private LinearLayout ll_di_bu;
        private LinearLayout ll_box;
        private CircleProgressSmall cpNum;
        private SanDuanProgressBar pbDuan;
        private TextView tvTitle;
        private TextView tvTitle2;
        private TextView tvShowReport;
        private TextView tvDetails;
        private ImageView ivImg;
        private TextView tvShowNews;
        private LinearLayout item_big_data_ll;

        /**
         * Views are looked up once per holder here, so rebinding a recycled holder does no further
         * findViewById calls.
         */
        public IndexArticleItemViewHolder(View view) {
            super(view);
            tv1 = view.findViewById(R.id.item_brain_big_data_tv1);
            tv2 = view.findViewById(R.id.item_brain_big_data_tv2);
            tv3 = view.findViewById(R.id.item_brain_big_data_tv3);
            ll_di_bu = view.findViewById(R.id.item_brain_big_data_ll_di_bu);
            ll_box = view.findViewById(R.id.ll_box);
            cpNum = view.findViewById(R.id.item_brain_big_data_cp_num);
            pbDuan = view.findViewById(R.id.item_brain_big_data_pb_duan);
            tvTitle = view.findViewById(R.id.item_brain_big_data_tv_title);
            tvTitle2 = view.findViewById(R.id.item_brain_big_data_tv_title2);
            tvShowReport = view.findViewById(R.id.item_brain_big_data_tv_show_report);
            tvDetails = view.findViewById(R.id.item_brain_big_data_tv_details);
            ivImg = view.findViewById(R.id.item_brain_big_data_iv_img);
            tvShowNews = view.findViewById(R.id.item_brain_big_data_tv_show_news);
            item_big_data_ll = view.findViewById(R.id.item_big_data_ll);

        }

        /**
         * Preconditions on the record: LevelList needs at least three entries, Name must be
         * non-null because a string switch on null throws, and Score must parse as a float.
         * Listeners are set again on each bind, replacing the old ones, so a recycled view acts on
         * the position it was last bound to.
         */
        public void setData(final int position) {
            tv1.setText(mBigDatas.get(position).LevelList.get(0));
            tv2.setText(mBigDatas.get(position).LevelList.get(1));
            tv3.setText(mBigDatas.get(position).LevelList.get(2));

            // Only the exact string "0" hides the report link; any other value, null included,
            // shows it.
            if ("0".equals(mBigDatas.get(position).refresh)) {
                tvShowReport.setVisibility(View.GONE);
            } else {
                tvShowReport.setVisibility(View.VISIBLE);
            }
            // If Name matches no case, these defaults stay: an empty title and the brain icon.
            String title = "";
            int resource = R.mipmap.icon_brain;
            // Each case sets the link text, the icon and the two gradient colours; "brain" keeps
            // the default icon. An unmatched Name leaves the link text and gradient from whatever
            // record this recycled holder showed before.
            switch (mBigDatas.get(position).Name) {
                case "brain":
                    title = "脑生理健康指标";
                    tvShowNews.setText("查看脑生理健康报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#19a6fe"), Color.parseColor("#19a6fe")});
                    break;
                case "psychology":
                    title = "心理健康指标";
                    resource = R.mipmap.icon_heart;
                    tvShowNews.setText("查看心理健康报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#fa9e9e"), Color.parseColor("#19a6fe")});
                    break;
                case "study":
                    title = "学习力指标";
                    resource = R.mipmap.icon_learning_power;
                    tvShowNews.setText("查看学习力指标报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#ffba7d"), Color.parseColor("#19a6fe")});
                    break;
                case "studypower":
                    title = "学习动力";
                    resource = R.mipmap.icon_learning_motivation;
                    tvShowNews.setText("查看学习动力报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#efb85d"), Color.parseColor("#19a6fe")});
                    break;
                case "studyability":
                    title = "学习能力";
                    resource = R.mipmap.icon_learning_ability;
                    tvShowNews.setText("查看学习能力报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#efb85d"), Color.parseColor("#19a6fe")});
                    break;
                case "sweet":
                    title = "甜蜜神经记忆";
                    resource = R.mipmap.icon_sweet_nerve;
                    tvShowNews.setText("查看甜蜜神经记忆报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#796bc2"), Color.parseColor("#19a6fe")});
                    break;
                case "interest":
                    title = "兴趣优选";
                    resource = R.drawable.xingquban_icon;
                    tvShowNews.setText("查看兴趣优选报告");
                    cpNum.setGradientColors(new int[]{Color.parseColor("#f55d52"), Color.parseColor("#f8b02c")});
                    break;
            }
            tvTitle.setText(title);
            // The text on screen comes from the record's own title field.
            tvTitle.setText(mBigDatas.get(position).title);
            ivImg.setImageDrawable(SimpleUtils.getDrawable(resource));
            tvDetails.setText(mBigDatas.get(position).Count);
            // Score must be numeric text, for example "72.5" becomes 72.5f; null makes parseFloat
            // throw NullPointerException and other non-numeric text throws NumberFormatException.
            cpNum.setValue(Float.parseFloat(mBigDatas.get(position).Score));
            // When Level is present, both Level and Proportion must parse as floats. When Level is
            // empty, only Proportion "1" sets the bar, at position 2 with score 1. Any other case
            // resets the bar to its initial position 1 with score 0.
            if (!TextUtils.isEmpty(mBigDatas.get(position).Level)) {
                pbDuan.setPostitonAndScore(Float.parseFloat(mBigDatas.get(position).Level), Float.parseFloat(mBigDatas.get(position).Proportion));
            } else if ("1".equals(mBigDatas.get(position).Proportion)) {
                pbDuan.setPostitonAndScore(2.0f, 1.0f);
            } else {
                pbDuan.setPostitonAndScore(1.0f, 0.0f);
            }
            // Whole-row tap: positions 0, 1 and 2 open the indicator screen, and positions 3 and
            // later open either the order screen or the report screen.
            item_big_data_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 2) {
                        // Putting the constant first means a null power falls to the report branch
                        // instead of throwing; only the exact value "No" leads to ordering.
                        if ("No".equals(mBigDatas.get(position).power)) {
                            Intent intent = new Intent(mContext, ReportOrderConfirmActivity.class);
                            intent.putExtra("from", "bigData");
                            // The cast needs the record class to implement Serializable at
                            // runtime, or it throws ClassCastException before the activity starts.
                            intent.putExtra("bigDataBean", (Serializable) mBigDatas.get(position));
                            // The adapter position is sent along with the record, so the order
                            // screen can identify which row started it.
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);

                            BrainReportListBean.DataBean.PresentListBean presentListBean = new BrainReportListBean.DataBean.PresentListBean();
                            presentListBean.title = mBigDatas.get(position).title;
                            presentListBean.price = mBigDatas.get(position).price;
                            presentListBean.name = mBigDatas.get(position).Name;
                            presentListBean.id = mBigDatas.get(position).CUSTDATAID;

                        } else {
                            Intent intent = new Intent(mContext, ShowReportActivity.class);
                            intent.putExtra("modularName", mBigDatas.get(position).Name);
                            intent.putExtra("custdataId", mBigDatas.get(position).CUSTDATAID);
                            mContext.startActivity(intent);

                        }
                    } else {
                        Intent intent = new Intent(mContext, BrainHealthIndicatorActivity.class);
                        // Any name containing "study" collapses to "study": "studypower" and
                        // "studyability" both become "study", while "sweet" passes through
                        // unchanged.
                        intent.putExtra("typeCode", mBigDatas.get(position).Name.contains("study") ? "study" : mBigDatas.get(position).Name);
                        intent.putExtra("typeName", mBigDatas.get(position).title);
                        // The stored user id is read at tap time, defaulting to an empty string
                        // when nothing has been saved under KEY_CUID.
                        intent.putExtra("checkedUId", SPUtils.getString(mContext, "KEY_CUID", ""));
                        intent.putExtra("custDataId", mBigDatas.get(position).CUSTDATAID);
                        intent.putExtra("yearList", (Serializable) mYearList);
                        // The first year in the list is sent as the initially selected year.
                        intent.putExtra("year", mYearList.get(0));
                        mContext.startActivity(intent);

                    }
                }
            });
            // The box tap has no position check, so even rows 0 to 2 go to ordering or to the
            // report depending only on power.
            ll_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same power test as the row tap: the exact value "No" opens ordering and
                    // anything else, null included, opens the report.
                    if ("No".equals(mBigDatas.get(position).power)) {
                        Intent intent = new Intent(mContext, ReportOrderConfirmActivity.class);
                        intent.putExtra("from", "bigData");
                        intent.putExtra("bigDataBean", (Serializable) mBigDatas.get(position));
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);

                        BrainReportListBean.DataBean.PresentListBean presentListBean = new BrainReportListBean.DataBean.PresentListBean();
                        presentListBean.title = mBigDatas.get(position).title;
                        presentListBean.price = mBigDatas.get(position).price;
                        presentListBean.name = mBigDatas.get(position).Name;
                        presentListBean.id = mBigDatas.get(position).CUSTDATAID;

                    } else {
                        // The report screen gets the module name and the record's data id, with
                        // the keys "modularName" and "custdataId" spelled as written here.
                        Intent intent = new Intent(mContext, ShowReportActivity.class);
                        intent.putExtra("modularName", mBigDatas.get(position).Name);
                        intent.putExtra("custdataId", mBigDatas.get(position).CUSTDATAID);
                        mContext.startActivity(intent);

                    }
                }
            });
            // Routes exactly like the whole-row tap, but it can only be tapped when the refresh
            // test above left the link visible.
            tvShowReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions above 2 take the order-or-report path; the first three rows open
                    // the indicator screen.
                    if (position > 2) {
                        if ("No".equals(mBigDatas.get(position).power)) {
                            Intent intent = new Intent(mContext, ReportOrderConfirmActivity.class);
                            intent.putExtra("from", "bigData");
                            intent.putExtra("bigDataBean", (Serializable) mBigDatas.get(position));
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);

                            BrainReportListBean.DataBean.PresentListBean presentListBean = new BrainReportListBean.DataBean.PresentListBean();
                            presentListBean.title = mBigDatas.get(position).title;
                            presentListBean.price = mBigDatas.get(position).price;
                            presentListBean.name = mBigDatas.get(position).Name;
                            presentListBean.id = mBigDatas.get(position).CUSTDATAID;

                        } else {
                            Intent intent = new Intent(mContext, ShowReportActivity.class);
                            intent.putExtra("modularName", mBigDatas.get(position).Name);
                            intent.putExtra("custdataId", mBigDatas.get(position).CUSTDATAID);
                            mContext.startActivity(intent);

                        }
                    } else {
                        Intent intent = new Intent(mContext, BrainHealthIndicatorActivity.class);
                        // Same "study" collapsing as the row tap, so all study variants reach the
                        // indicator screen under one type code.
                        intent.putExtra("typeCode", mBigDatas.get(position).Name.contains("study") ? "study" : mBigDatas.get(position).Name);
                        intent.putExtra("typeName", mBigDatas.get(position).title);
                        intent.putExtra("checkedUId", SPUtils.getString(mContext, "KEY_CUID", ""));
                        intent.putExtra("custDataId", mBigDatas.get(position).CUSTDATAID);
                        intent.putExtra("yearList", (Serializable) mYearList);
                        // As with the row tap, an empty year list makes this get(0) throw when one
                        // of the first three rows is tapped.
                        intent.putExtra("year", mYearList.get(0));
                        mContext.startActivity(intent);

                    }
                }
            });
        }

    }
}
