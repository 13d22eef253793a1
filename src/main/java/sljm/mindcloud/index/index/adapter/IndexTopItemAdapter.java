/*
 * Shows the home screen's grid of top shortcuts from a list of IndexTopItemBean entries, each row
 * an icon and a title that opens a screen or shows a toast when clicked. Every getItemCount call
 * also posts a signed request, and its reply sets mHaveHomeMember, which the "精准教育" click reads
 * later. The click branch is chosen by the bean's title and the stored KEY_USER_TYPE. The second
 * row's shown text depends only on the user type.
 */
package sljm.mindcloud.index.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.activity.doctor.DoctorDataCoreActivity;
import sljm.mindcloud.activity.edu.AccurateEduActivity;
import sljm.mindcloud.activity.psychology.QuickBrainDataCoreActivity;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.IndexTopItemBean;
import sljm.mindcloud.index.MoreItemActivity;
import sljm.mindcloud.index.select_course.SelectCourse1Activity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * Func: 首页顶部条目的RecyclerView Adapter
 */
public class IndexTopItemAdapter extends RecyclerView.Adapter {

    private static final String TAG = "IndexTopItemAdapter";
    private Context mContext;
    private List<IndexTopItemBean> mTopItems;

    /**
     * 是否有家庭成员标志位
     */
    private boolean mHaveHomeMember = false;

    /**
     * The list is stored as given, not copied, so later changes the caller makes show up on the
     * next count or bind.
     */
    public IndexTopItemAdapter(Context context, List<IndexTopItemBean> topItems) {
        mContext = context;
        mTopItems = topItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_top_item, viewGroup, false);
        return new ReportFragmentViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ReportFragmentViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((ReportFragmentViewHolder) viewHolder).setData(i);
    }

    @Override
    public int getItemCount() {
        // Each count query starts a new request, and RecyclerView asks for the count on every
        // layout pass. Repeated layouts therefore send repeated requests, and mHaveHomeMember
        // takes whichever reply lands last.
        loadHomeMemberData();
        // A null list gives zero rows and shows nothing.
        if (mTopItems != null) {
            return mTopItems.size();
        }
        return 0;
    }

    /**
     * Func: 加载是否有家庭成员
     */
    private void loadHomeMemberData() {

        /* ---------- 创建请求body数据 ----------*/
        //customerid 该条有记录的客户id
        String customerid = SPUtils.getString(mContext, "KEY_CUSTOMER_ID", "");
        //currenttime 当前系统时间
        String currentTime = MeUtils.getDate().trim();

        //（1）创建treemap 存储参数，因为treemap默认按照key的字母顺序排序
        TreeMap treeMap = new TreeMap();
        // TreeMap sorts keys, so "currentTime" comes before "custId" whatever the put order. The
        // text passed to getJiaMi is then "currentTime=<time>&custId=<id>123321".
        treeMap.put("custId", customerid);
        treeMap.put("currentTime", currentTime);

        //（2）将参数拼装：格式为：key=value&key1=value
        String originalBody = HttpUtils.getUrlParamsByMap(treeMap);

        //（3）拼装字符串后接123321，作为sign加密的原文
        originalBody = originalBody + "123321";
        // The same customerid and currentTime strings are both signed and sent, so the sign value
        // always matches the params. An empty stored id is still sent.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", customerid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(originalBody))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only logs, and mHaveHomeMember keeps its last value.
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body changes nothing. Because the flag starts false, the
                        // education item shows the add-member toast until a first non-empty reply
                        // arrives.
                        if (!TextUtils.isEmpty(response)) {
                            LogUtils.i(TAG, response);
                            HomeMemberBean homeMemberBean = GsonUtils.parseJson(response, HomeMemberBean.class);
                            // The flag becomes true only when the parsed bean has a non-null data
                            // list with at least one entry. A null bean, null data or an empty
                            // list set it to false.
                            if (homeMemberBean != null && homeMemberBean.data != null && homeMemberBean.data.size() != 0) {
                                /*---------- 记录有家庭成员 ----------*/
                               mHaveHomeMember = true;
                            } else {
                                mHaveHomeMember = false;
                            }
                        }
                    }
                });
    }


    /**
     * Finds the icon and title views once per inflated row, so binding does no view lookups.
     */
    class ReportFragmentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        public ReportFragmentViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.item_index_item_iv);
            tvTitle = (TextView) itemView.findViewById(R.id.item_index_item_tv);
        }

        /**
         * Runs on every bind and replaces the row's click listener each time. The listener
         * captures this position and reads mTopItems at click time, not at bind time.
         */
        public void setData(final int position) {
            ivImg.setImageResource(mTopItems.get(position).img);
            tvTitle.setText(mTopItems.get(position).title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The branch follows the bean title, not the shown text. If row 1's bean title
                    // is 精准就业 and KEY_USER_TYPE is "1", the row reads 精准招聘, but a click still
                    // enters the 精准就业 case and shows the 建设中 toast. Titles not listed here do
                    // nothing on click.
                    switch (mTopItems.get(position).title) {
                        case "精准就业":
                            /* ---------- 如果用户类型=0 查看精准就业界面 ----------*/
                            if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                                // Only the exact stored value "0" opens the screen. Any other
                                // value, including the default "", gets the toast.
                                Intent accurateWorkIntent = new Intent(UiUtils.getContext(), AccurateWorkActivity.class);

                                accurateWorkIntent.putExtra("type", "精准就业");
                                mContext.startActivity(accurateWorkIntent);
                            } else {
                                ToastUtil.showShort(UiUtils.getContext(), "建设中敬请期待");
                            }
                            break;
                        case "精准医疗":
                            mContext.startActivity(new Intent(UiUtils.getContext(), DoctorDataCoreActivity.class));
                            break;
                        case "脑力成长学院":
                            ToastUtil.showShort(UiUtils.getContext(), SimpleUtils.getString(R.string.stringCreateing));
                            break;
                        case "心理健康体检":
                            mContext.startActivity(new Intent(UiUtils.getContext(), QuickBrainDataCoreActivity.class));
                            break;
                        case "精准婚姻":
                            /* ---------- 如果用户类型=0 查看精准婚姻界面 ----------*/
                            if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                                // Opens the same activity as 精准就业; only the "type" extra tells the
                                // two apart.
                                Intent accurateMarryIntent = new Intent(UiUtils.getContext(), AccurateWorkActivity.class);

                                accurateMarryIntent.putExtra("type", "精准婚姻");
                                mContext.startActivity(accurateMarryIntent);
                            } else {
                                ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                            }
                            break;
                        case "精准教育":
                            /* ---------- 如果用户类型=0 查看精准教育界面 ----------*/
                            if ("0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
                                //如果有家庭成员就跳到教育数据页面，否则提示：添加家庭成员
                                if (mHaveHomeMember) {
                                    // Reached only when the user type is "0" and a reply from
                                    // loadHomeMemberData has reported at least one member.
                                    mContext.startActivity(new Intent(UiUtils.getContext(), AccurateEduActivity.class));
                                } else {
                                    ToastUtil.showShort("请先添加家庭成员");
                                }
                            } else {
                                ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                            }
                            break;
                        case "学科优选":
                            mContext.startActivity(new Intent(UiUtils.getContext(), SelectCourse1Activity.class));
                            break;
                        case "更多":
                            mContext.startActivity(new Intent(mContext, MoreItemActivity.class));
                            break;
                    }
                }
            });


            // Runs after the bean title was set, so for position 1 it overwrites that title. User
            // type "0" shows 精准就业; any other value, including a missing one, shows 精准招聘.
            if (position==1){
                 /* ---------- 根据用户类型，第二项显示精准就业或精准招聘 ----------*/
                String userType = SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", "");
                if ("0".equals(userType)) {
                    tvTitle.setText("精准就业");
                } else {
                    tvTitle.setText("精准招聘");
                }
            }
        }
    }

}
