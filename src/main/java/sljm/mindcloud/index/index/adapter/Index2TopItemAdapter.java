/*
 * Shows a grid of shortcut tiles built from local drawable ids and titles, and routes each tap by
 * matching the tile's title text. Constructing the adapter at once sends a signed POST for the
 * stored customer id and the current time. The response only sets mHaveHomeMember, which stays
 * false until a non-empty data list arrives. Rows follow the usual path: onCreateViewHolder
 * inflates a tile, and onBindViewHolder forwards the position to the holder's setData. Some titles
 * open screens, others show a toast built from the title and a shared string resource, and titles
 * that match no case do nothing.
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
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.IndexTopItemBean;
import sljm.mindcloud.brain_big_data.BrainBigDataActivity;
import sljm.mindcloud.index.MoreItemActivity;
import sljm.mindcloud.index.select_course.xin.XueKeYouXuanActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class Index2TopItemAdapter extends RecyclerView.Adapter {
    private static final String TAG = "Index2TopItemAdapter";
    private Context mContext;
    private List<IndexTopItemBean> mTopItems;
    /**
     * True only after a successful response lists at least one entry; false from construction
     * until then, and errors leave it unchanged.
     */
    private boolean mHaveHomeMember;

    public Index2TopItemAdapter(Context context, List<IndexTopItemBean> topItems) {
        mHaveHomeMember = false;
        mContext = context;
        mTopItems = topItems;
        // The request starts here, so it runs once per adapter instance and the flag may still be
        // false while the first rows bind.
        loadHomeMemberData();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_top_item, viewGroup, false);
        return new TopItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TopItemViewHolder holder = (TopItemViewHolder) viewHolder;
        holder.setData(i);
    }

    @Override
    public int getItemCount() {
        if (mTopItems != null) {
            return mTopItems.size();
        }
        return 0;
    }


    private void loadHomeMemberData() {
        // With no stored customer id, an empty string is signed and sent.
        String custId = SPUtils.getString(mContext, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap iterates its keys in sorted order, so currentTime always comes before custId
        // ('r' sorts before 's') whatever order they are put in.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("custId", custId);
        param.put("currentTime", currentTime);
        // A fixed suffix is appended to the parameter string before it is passed to getJiaMi. The
        // custId and currentTime sent below are the same values that went into the sign.
        String url_param = HttpUtils.getUrlParamsByMap(param) + "YOUR_SIGN_SALT";
        String sign = MeUtils.getJiaMi(url_param);//进行加密
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged, and the flag keeps its current value.
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null or empty body is ignored, and the flag keeps its current value.
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                LogUtils.i(TAG, response);
                                // Any exception from parsing or from reading data, including a
                                // null data list, is caught below and leaves the flag unchanged.
                                HomeMemberBean membersBean = GsonUtils.parseJson(response, HomeMemberBean.class);
                                // For example, a data list with 3 entries sets the flag to true,
                                // and an empty list sets it back to false.
                                if (membersBean.data.size() != 0) {
                                    mHaveHomeMember = true;
                                } else {
                                    mHaveHomeMember = false;
                                }

                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }


    class TopItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvTitle;

        public TopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.item_index_item_iv);
            tvTitle = itemView.findViewById(R.id.item_index_item_tv);
        }

        public void setData(final int position) {
            // img is a drawable resource id set directly, so tiles need no network load.
            ivImg.setImageResource(mTopItems.get(position).img);
            tvTitle.setText(mTopItems.get(position).title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A String switch compares with equals, so a title must match a case exactly;
                    // a renamed tile falls to default and does nothing on tap.
                    switch (mTopItems.get(position).title) {
                        case "脑力大数据":
                            mContext.startActivity(new Intent(mContext, BrainBigDataActivity.class));
                            break;
                        case "脑力比赛":
                            // The toast text is the tile's title followed by the shared resource
                            // string, shown with the UiUtils context rather than mContext.
                            ToastUtil.showShort(UiUtils.getContext(), "脑力比赛" + SimpleUtils.getString(R.string.stringCreateing));
                            break;
                        case "脑力成长学院":
                            ToastUtil.showShort(UiUtils.getContext(), "脑力成长学院" + SimpleUtils.getString(R.string.stringCreateing));
                            break;
                        case "脑力名校":
                            ToastUtil.showShort(UiUtils.getContext(), "脑力名校" + SimpleUtils.getString(R.string.stringCreateing));
                            break;
                        case "国际脑科学":
                            ToastUtil.showShort(UiUtils.getContext(), "国际脑科学" + SimpleUtils.getString(R.string.stringCreateing));
                            break;
                        case "脑力机器人":
                            ToastUtil.showShort(UiUtils.getContext(), "脑力机器人" + SimpleUtils.getString(R.string.stringCreateing));
                            break;
                        case "学科优选":
                            // The intent is built with the UiUtils context but started through
                            // mContext.
                            mContext.startActivity(new Intent(UiUtils.getContext(), XueKeYouXuanActivity.class));
                            break;
                        case "更多":
                            mContext.startActivity(new Intent(mContext,MoreItemActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
