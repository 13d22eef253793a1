/*
 * Feeds an animated expandable list in which each group is one record from lists and its children
 * are the entries of that record's inner list, each child showing a conclusion, a student note and
 * a parent note. Each group header shows a date and a count. Tapping the count stores the matching
 * custDataId and checkedUId from mAllBeanList in SPUtils and calls loadOpenState. That method
 * posts a signed request and, depending on the reply, either offers a share dialog or opens the
 * health indicator screen. Both lists are read with the same group index, so mAllBeanList must
 * have an entry at every index that lists has.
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
import sljm.mindcloud.activity.psychology.QuickBrainHealthIndicatorActivity;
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

public class QuickMyAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private static final String TAG = "QuickMyAdapter";
    /**
     * Group data: the list field of each element supplies that group's children, so
     * getRealChildrenCount and getRealChildView both read lists.get(group).list.
     */
    public List<BrainTestDataBean> lists;
    /**
     * Index-aligned with lists: entry i supplies the ids that are saved and posted when group i's
     * count is tapped.
     */
    private List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList;
    private LayoutInflater inflater;
    private Context mContext;
    private int mGp;
    /**
     * Reassigned on every getGroupView call, so it holds the container of the header inflated most
     * recently.
     */
    public LinearLayout mLl;

    /**
     * 构造方法
     * @param mContext
     * @param lists
     * @param mAllBeanList
     */
    public QuickMyAdapter(Context mContext, List<BrainTestDataBean> lists,
                          List<BrainDataCenterBean.DataBean.CustListBean> mAllBeanList) {
        inflater = LayoutInflater.from(mContext);
        this.lists = lists;
        this.mAllBeanList = mAllBeanList;
        this.mContext = mContext;
    }


    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
        // A new row is inflated on each call instead of reusing convertView, and the top padding
        // is given in pixels.
        View inflate = inflater.inflate(R.layout.quick_brain_data_child_item, parent, false);
        //改变元素顶部内边距
        inflate.setPadding(0, 20, 0, 0);
        TextView tv1 = (TextView) inflate.findViewById(R.id.tv1);	//结论
        TextView tv2 = (TextView) inflate.findViewById(R.id.tv2);	//学生端说明
        TextView tv3 = (TextView) inflate.findViewById(R.id.tv3);	//家长端说明

        // Conclusion text goes through MeUtils.getMultipleText with the argument 3, while the two
        // notes are set as they are.
        tv1.setText(MeUtils.getMultipleText(inflate.getContext(),
                lists.get(groupPosition).list.get(childPosition).conclusion,3));
        tv2.setText(lists.get(groupPosition).list.get(childPosition).instruction);
        tv3.setText(lists.get(groupPosition).list.get(childPosition).parentInstruction);
        return inflate;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The group's inner list must be non-null; an empty inner list gives a group with no
        // children.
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
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups: child 0 of every group has
        // id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.brain_data_group_item, parent, false);
        View chaKong = inflate.findViewById(R.id.group_cha_kong);
        // The group_cha_kong view is hidden only for group 0 and is visible for groups 1, 2 and
        // later.
        if (groupPosition == 0) {
            chaKong.setVisibility(View.GONE);
        } else {
            chaKong.setVisibility(View.VISIBLE);
        }
        mLl = (LinearLayout) inflate.findViewById(R.id.group_ll);
        TextView tvDate = (TextView) inflate.findViewById(R.id.tv_title_date);
        final TextView tvCount = (TextView) inflate.findViewById(R.id.tv_title_count);

        // groupPosition is final so the listener keeps this header's index. The two ids are saved
        // before the request starts, so they stay stored even if the request fails.
        tvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存checkedUId和custDataId
                SPUtils.saveString(UiUtils.getContext(), "KEY_CUST_DATA_ID", mAllBeanList.get(groupPosition).custDataId);
                SPUtils.saveString(UiUtils.getContext(), "KEY_CHECKED_UID", mAllBeanList.get(groupPosition).checkedUId);
                //引导 判断心理健康体检是否开通
                loadOpenState(groupPosition, mAllBeanList.get(groupPosition).checkedUId, mAllBeanList.get(groupPosition).custDataId);
            }
        });
        //显示时间和测试题次数
        tvDate.setText(lists.get(groupPosition).testDate);
        // Concatenating with an empty string gives a String whatever type testCount has, so
        // setText receives text rather than a resource id.
        tvCount.setText(lists.get(groupPosition).testCount + "");
        // The background follows the expansion state: sekuai when expanded, yuanjiaoshekuai when
        // collapsed.
        if (isExpanded){
            mLl.setBackground(UiUtils.getResources().getDrawable(R.drawable.sekuai));
        }else {
            mLl.setBackground(UiUtils.getResources().getDrawable(R.drawable.yuanjiaoshekuai));
        }
        return inflate;
    }
    //获取心理健康开通状态
    private void loadOpenState(final int groupPosition, final String checkedUId, final String custDataId) {
        // currentDate is read once so the signed string and the posted currentTime carry the same
        // value. The TreeMap keeps its keys in sorted order: checkedUId, currentTime, custDataId.
        // HttpUtils.getUrlParamsByMap turns that map into a string, a fixed suffix is appended,
        // and MeUtils.getJiaMi of the result is posted as sign.
        String currentDate = MeUtils.getDate().trim();
        TreeMap<String, String> urlHeader = new TreeMap<>();
        urlHeader.put("checkedUId", checkedUId);
        urlHeader.put("custDataId", custDataId);
        urlHeader.put("currentTime", currentDate);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(urlHeader);
        urlParamsByMap = urlParamsByMap + "SIGN_KEY_PLACEHOLDER";
        // The same three values are posted next to sign. A change here that is not matched in the
        // map above would make the posted values differ from the ones the sign was built from.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/checkpower/checkpsychology.do")
                .addParams("checkedUId", checkedUId)
                .addParams("custDataId", custDataId)
                .addParams("currentTime", currentDate)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs and shows a short toast. Nothing is cleared,
                        // so the ids saved on click stay in SPUtils.
                        LogUtils.i(TAG,"查看心理健康开通情况, 网络连接失败");
                        Toast.makeText(mContext, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "查看心理健康开通情况, response = " +response);
                        // Only the data field of the reply is read. Exactly "0" opens the share
                        // dialog; any other value, including a null data, takes the else branch
                        // and opens the health screen.
                        ConfirmOrderBean openStateBean = new Gson().fromJson(response, ConfirmOrderBean.class);
                        String openState = openStateBean.data;
                        if ("0".equals(openState)){
                            //弹窗提示
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("提示:");
                            builder.setMessage("分享此次系统下发的消息到微信朋友圈可免费查看心理健康体检");
                            // The positive button opens QuickBrainSharedOpenActivity with both ids
                            // and from set to quickBrainData. The negative handler is empty, so
                            // that button only closes the dialog.
                            builder.setPositiveButton("去分享", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //跳转到分享页
                                    Intent shareIntent = new Intent(mContext, QuickBrainSharedOpenActivity.class);
                                    shareIntent.putExtra("checkedUId", checkedUId);
                                    shareIntent.putExtra("custDataId", custDataId);
                                    shareIntent.putExtra("from", "quickBrainData");
                                    mContext.startActivity(shareIntent);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.create().show();
                        }else {
                            // The ids are written again from mAllBeanList at this group's index
                            // before the screen starts.
                            SPUtils.saveString(UiUtils.getContext(), "KEY_CUST_DATA_ID", mAllBeanList.get(groupPosition).custDataId);
                            SPUtils.saveString(UiUtils.getContext(), "KEY_CHECKED_UID", mAllBeanList.get(groupPosition).checkedUId);
                            //心理健康体检
                            String year = lists.get(groupPosition).testDate.substring(0, 4);
                            Intent healthIntent = new Intent(mContext, QuickBrainHealthIndicatorActivity.class);
                            healthIntent.putExtra("checkedUId", checkedUId);
                            healthIntent.putExtra("custDataId", custDataId);
                            healthIntent.putExtra("head", "心理健康体检");
                            healthIntent.putExtra("position", groupPosition);
                            healthIntent.putExtra("year", year);
                            healthIntent.putExtra("genggaidezhaungtai", 0);
                            mContext.startActivity(healthIntent);
                        }
                    }
                });
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
