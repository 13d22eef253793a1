/*
 * Drives an animated expandable list of brain test results. Each group is a BrainTestDataBean
 * showing its test date and count, and its children show conclusion, instruction and
 * parentInstruction, each passed through MeUtils.getMultipleText. Tapping a group's count saves
 * that group's custDataId and checkedUId from the parallel mAllBeanList to shared preferences,
 * then loadOpenState posts a signed request to checkpsychology.do. A response whose data is "0"
 * brings up a dialog that offers QuickBrainSharedOpenActivity; any other value opens
 * BrainStudyCapacityNumActivity with the ids, position and year. Views are inflated fresh per
 * call, and mLl ends up pointing at the last group layout built.
 */
package sljm.mindcloud.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainStudyCapacityNumActivity;
import sljm.mindcloud.activity.psychology.QuickBrainSharedOpenActivity;
import sljm.mindcloud.bean.BrainDataCenterBean;
import sljm.mindcloud.bean.BrainTestDataBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.AnimatedExpandableListView;

public class MyAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private static final String TAG = "MyAdapter";
    /**
     * Groups come from this list and children from each element's list; it is read on every call,
     * so it must be non-null.
     */
    public List<BrainTestDataBean> lists;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Read by group position alongside lists, so it needs an entry at each index lists has, in
     * matching order.
     */
    private List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList;
    /**
     * Every getGroupView call reassigns it, so it holds the group_ll of the most recently built
     * group, not of any particular one.
     */
    public LinearLayout mLl;

    public MyAdapter(Context context, List<BrainTestDataBean> lists, List<BrainDataCenterBean.DataBean.CustListBean> allBeanList) {
        super();
        inflater = LayoutInflater.from(context);
        this.lists = lists;
        this.mAllBeanList = allBeanList;
        this.mContext = context;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, as returned by getGroupId and getChildId.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every child
        View itemView = inflater.inflate(R.layout.brain_data_child_item, parent, false);
        // 20 pixels of top padding are set in code on every child row.
        itemView.setPadding(0, 20, 0, 0);
        TextView tv1 = (TextView) itemView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) itemView.findViewById(R.id.tv2);
        TextView tv3 = (TextView) itemView.findViewById(R.id.tv3);

        Context context = itemView.getContext();
        // Each text goes through MeUtils.getMultipleText with its own number: 3 for conclusion, 7
        // for instruction and 9 for parentInstruction.
        tv1.setText(MeUtils.getMultipleText(context, lists.get(groupPosition).list.get(childPosition).conclusion, 3));
        tv2.setText(MeUtils.getMultipleText(context, lists.get(groupPosition).list.get(childPosition).instruction, 7));
        tv3.setText(MeUtils.getMultipleText(context, lists.get(groupPosition).list.get(childPosition).parentInstruction, 9));
        return itemView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return lists.get(groupPosition).list.size();
    }

    @Override
    public int getGroupCount() {
        return lists.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return lists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lists.get(groupPosition).list.get(childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh view is inflated for every group
        View groupView = inflater.inflate(R.layout.brain_data_group_item, parent, false);
        View viewC = groupView.findViewById(R.id.group_cha_kong);
        // The group_cha_kong view is GONE for the first group and shown for all the rest.
        if(groupPosition == 0){
            viewC.setVisibility(View.GONE);
        }else{
            viewC.setVisibility(View.VISIBLE);
        }

        mLl = (LinearLayout) groupView.findViewById(R.id.group_ll);
        LinearLayout mDataGroupLl = (LinearLayout) groupView.findViewById(R.id.item_data_group_ll);

        TextView tv1 = (TextView) groupView.findViewById(R.id.tv_title_date);
        TextView tv2 = (TextView) groupView.findViewById(R.id.tv_title_count);

        tv1.setText(lists.get(groupPosition).testDate);
        // The empty-string prefix makes the int count a String, so setText shows the number
        // instead of looking it up as a resource id.
        tv2.setText("" + lists.get(groupPosition).testCount);

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These are saved before any network call, so the preferences hold the tapped
                // group's ids even if the request below fails.
                SPUtils.saveString(UiUtils.getContext(), "KEY_CUST_DATA_ID",mAllBeanList.get(groupPosition).custDataId);
                SPUtils.saveString(UiUtils.getContext(), "KEY_CHECKED_UID",mAllBeanList.get(groupPosition).checkedUId);

                // The first four characters of testDate become the year; a shorter testDate throws
                // StringIndexOutOfBoundsException when the label is tapped.
                final String year = lists.get(groupPosition).testDate.substring(0, 4);

                loadOpenState(groupPosition, mAllBeanList.get(groupPosition).checkedUId, mAllBeanList.get(groupPosition).custDataId, year);
            }
        });

        // Expanded groups get the sekuai background and collapsed ones get yuanjiaoshekuai, chosen
        // again on every rebuild.
        if(isExpanded){
            mLl.setBackground(UiUtils.getResources().getDrawable(R.drawable.sekuai));
        }else{
            mLl.setBackground(UiUtils.getResources().getDrawable(R.drawable.yuanjiaoshekuai));
        }

        return groupView;
    }

    /**
     * Queries the server before any navigation, and the reply decides between the sharing dialog
     * and the capacity screen. The parameters are final so the anonymous callbacks can capture
     * them.
     */
    private void loadOpenState(final int groupPosition, final String checkedUId, final String custDataId, final String year){
        // The same trimmed time goes into the signed string and into the currentTime form field.
        String time = MeUtils.getDate().trim();
        // A TreeMap keeps its keys in alphabetical order (checkedUId, currentTime, custDataId), so
        // the string built from it has a fixed parameter order before the literal suffix is
        // appended.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("checkedUId", checkedUId);
        map.put("custDataId", custDataId);
        map.put("currentTime", time);
        String s = HttpUtils.getUrlParamsByMap(map) + "123321";

        // The form fields carry the same three values that went into the string, plus a sign
        // produced by MeUtils.getJiaMi from that string.
        OkHttpUtils.post().url(AppConfig.URL + "/api/checkpower/checkpsychology.do")
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", time)
                .addParams("sign", MeUtils.getJiaMi(s))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "查看心理健康开通情况, 网络连接失败");
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "查看心理健康开通情况, response = " + response);

                // The reply is parsed as a ConfirmOrderBean, and only its data field is used.
                ConfirmOrderBean bean = new Gson().fromJson(response, ConfirmOrderBean.class);
                // Comparing through "0".equals keeps a null data from throwing; null and every
                // other value take the else branch.
                if("0".equals(bean.data)){

                    // AlertDialog needs a window, so mContext must be an Activity context for
                    // show() to succeed when the response arrives.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示:");
                    builder.setMessage("分享此次系统下发的消息到微信朋友圈可免费查看心理健康指标");
                    // The positive button opens QuickBrainSharedOpenActivity with the captured ids
                    // and a from extra of "brainData".
                    builder.setPositiveButton("去分享", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(mContext, QuickBrainSharedOpenActivity.class);
                            intent.putExtra("checkedUId", checkedUId);
                            intent.putExtra("from","brainData");
                            intent.putExtra("custDataId", custDataId);
                            mContext.startActivity(intent);
                        }
                    });
                    // The negative button does nothing beyond the dialog's own dismissal.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    builder.create().show();


                }else{
                    // Unlike the dialog branch, this branch reads checkedUId and custDataId again
                    // from mAllBeanList when the response arrives, so the list must still hold the
                    // same entry at groupPosition.
                    Intent intent = new Intent(mContext, BrainStudyCapacityNumActivity.class);
                    intent.putExtra("checkedUId", mAllBeanList.get(groupPosition).checkedUId);
                    intent.putExtra("custDataId", mAllBeanList.get(groupPosition).custDataId);
                    intent.putExtra("head", "大脑综合学习力指数");
                    intent.putExtra("position", groupPosition);
                    intent.putExtra("year", year);
                    LogUtils.i("DEV_LOG", "脑力数据中心Adapter第 " + groupPosition + " checkedUId = " + mAllBeanList.get(groupPosition).checkedUId);
                    LogUtils.i("DEV_LOG", "脑力数据中心Adapter第 " + groupPosition + " custDataId = " + mAllBeanList.get(groupPosition).custDataId);
                    LogUtils.i(TAG, "dataId = " + mAllBeanList.get(groupPosition).custDataId);
                    // The same preference keys are written again with the values just placed in
                    // the intent.
                    SPUtils.saveString(UiUtils.getContext(), "KEY_CUST_DATA_ID",mAllBeanList.get(groupPosition).custDataId);
                    SPUtils.saveString(UiUtils.getContext(), "KEY_CHECKED_UID",mAllBeanList.get(groupPosition).checkedUId);

                    LogUtils.i(TAG, mAllBeanList.get(groupPosition).checkedUId);


                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public long getGroupId(int groupPosition) {
        // A group's id is its position, and a child's id below is its position within its group,
        // so children of different groups share ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
}
