/*
 * Feeds an animated expandable list where each group is one BrainTestDataBean, showing its test
 * date and count. Its children are the entries of that bean's list, shown as conclusion,
 * instruction and parentInstruction text. Group positions also index the parallel mAllBeanList.
 * Tapping a group's count label saves that group's custDataId and checkedUId to shared preferences
 * and opens DoctorHealthIndicatorActivity with them. Views are inflated fresh on every call rather
 * than recycled, and each group build reassigns mLl.
 */
package sljm.mindcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.doctor.DoctorHealthIndicatorActivity;
import sljm.mindcloud.bean.BrainDataCenterBean;
import sljm.mindcloud.bean.BrainTestDataBean;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.AnimatedExpandableListView;

public class DoctorMyAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private static final String TAG = "MyAdapter";
    private Context mContext;
    /**
     * The outer list gives the groups and each element's list gives that group's children; it is
     * read on every call, so it must not be null.
     */
    public List<BrainTestDataBean> lists;
    private LayoutInflater inflater;
    /**
     * Must hold an entry at every index that lists has, in the same order, since both are read
     * with the same group position.
     */
    private List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList;
    /**
     * Points at the group_ll of whichever group view was built last; every getGroupView call
     * overwrites it.
     */
    public LinearLayout mLl;

    public DoctorMyAdapter(Context context, List<BrainTestDataBean> lists, List<BrainDataCenterBean.DataBean.CustListBean> allBeanList) {
        super();
        this.lists = lists;
        this.mAllBeanList = allBeanList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the positions themselves, as returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every child
        View itemView = inflater.inflate(R.layout.quick_brain_data_child_item, parent, false);
        // 20 pixels of top padding are set in code on each child row.
        itemView.setPadding(0, 20, 0, 0);
        TextView tv1 = (TextView) itemView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) itemView.findViewById(R.id.tv2);
        TextView tv3 = (TextView) itemView.findViewById(R.id.tv3);

        Context context = itemView.getContext();
        // Only the conclusion goes through MeUtils.getMultipleText, with 3; the two instruction
        // fields are set as plain text.
        tv1.setText(MeUtils.getMultipleText(context, lists.get(groupPosition).list.get(childPosition).conclusion, 3));
        tv2.setText(lists.get(groupPosition).list.get(childPosition).instruction);
        tv3.setText(lists.get(groupPosition).list.get(childPosition).parentInstruction);
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return lists.get(groupPosition).list.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lists.get(groupPosition).list.get(childPosition);
    }

    @Override
    public int getGroupCount() {
        return lists.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lists.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every group
        View groupView = inflater.inflate(R.layout.brain_data_group_item, parent, false);
        View viewC = (View) groupView.findViewById(R.id.group_cha_kong);
        // The group_cha_kong view is GONE for the first group and VISIBLE for every later one.
        if(groupPosition == 0){
            viewC.setVisibility(View.GONE);
        }else{
            viewC.setVisibility(View.VISIBLE);
        }

        mLl = (LinearLayout) groupView.findViewById(R.id.group_ll);

        TextView tv1 = (TextView) groupView.findViewById(R.id.tv_title_date);
        TextView tv2 = (TextView) groupView.findViewById(R.id.tv_title_count);
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preferences are written before the activity starts, so the same ids stay
                // stored under KEY_CUST_DATA_ID and KEY_CHECKED_UID as well as travelling in the
                // extras.
                SPUtils.saveString(view.getContext(), "KEY_CUST_DATA_ID",mAllBeanList.get(groupPosition).custDataId);
                SPUtils.saveString(view.getContext(), "KEY_CHECKED_UID",mAllBeanList.get(groupPosition).checkedUId);

                // The first four characters of testDate become the year extra; a testDate shorter
                // than four characters throws StringIndexOutOfBoundsException here, when the label
                // is tapped.
                String year = lists.get(groupPosition).testDate.substring(0, 4);
                Intent intent = new Intent(mContext, DoctorHealthIndicatorActivity.class);
                intent.putExtra("checkedUId", mAllBeanList.get(groupPosition).checkedUId);
                intent.putExtra("custDataId", mAllBeanList.get(groupPosition).custDataId);
                intent.putExtra("position", groupPosition);
                intent.putExtra("year", year);
                mContext.startActivity(intent);
            }
        });

        tv1.setText(lists.get(groupPosition).testDate);
        // The empty-string prefix turns the int count into a String, so setText shows the number
        // instead of treating it as a string resource id.
        tv2.setText("" + lists.get(groupPosition).testCount);

        // Expanded groups get the sekuai background and collapsed ones get yuanjiaoshekuai, so the
        // drawable follows the isExpanded flag of each rebuild.
        if(isExpanded){
            mLl.setBackground(UiUtils.getResources().getDrawable(R.drawable.sekuai));
        }else{
            mLl.setBackground(UiUtils.getResources().getDrawable(R.drawable.yuanjiaoshekuai));
        }

        return groupView;
    }
}
