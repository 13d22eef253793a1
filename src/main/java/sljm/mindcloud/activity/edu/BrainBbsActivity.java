/*
 * Lists the forum sections in a three-column grid and opens a section's article list when one is
 * tapped. onCreate sets the grid layout manager, then loadData posts a signed request that carries
 * only the current time. A successful reply is copied into mBeanList and a new MyAdapter is
 * attached. MyViewHolder reads mBeanList by position to show each section's image and name, and to
 * pass partId and partName on to BbsItemActivity.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainBbsBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class BrainBbsActivity extends BaseActivity {

    private static final String TAG = "BrainBbsActivity";

    @BindView(R.id.brain_bbs_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Stays null until the first successful reply. The adapter is attached only after the list is
     * filled, so getItemCount reads a built list.
     */
    private List<BrainBbsBean.DataBean.DatasBean> mBeanList;
    private MyAdapter mMyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_bbs);
        ButterKnife.bind(this);
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        // Three columns with vertical scrolling; with seven sections, for example, the rows hold
        // 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BrainBbsActivity.this, 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @OnClick(R.id.brain_bbs_iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String currentTime = MeUtils.getDate().trim();
        TreeMap stringObjectTreeMap = new TreeMap<>();
        stringObjectTreeMap.put("currentTime", currentTime);
        // Only currentTime is in the map here, so the signed string covers that one field plus the
        // fixed suffix.
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(stringObjectTreeMap) + "YOUR_SIGN_SALT";
        String urlString = AppConfig.URL + "/api/brainforum/readParts.do";
        OkHttpUtils
                .post()
                .url(urlString)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A substring match on the raw body decides success; a reply without that
                        // text is ignored, and only network failures show a toast.
                        if (response.contains("2000")) {
                            // The parsed result is used with no null check, so data and datas must
                            // be present whenever the body contains the success text.
                            BrainBbsBean brainBbsBean = new Gson().fromJson(response, BrainBbsBean.class);
                            mBeanList = new ArrayList<>();
                            for (int i = 0; i < brainBbsBean.data.datas.size(); i++) {
                                mBeanList.add(brainBbsBean.data.datas.get(i));
                            }
                            mMyAdapter = new MyAdapter();
                            mRecyclerView.setAdapter(mMyAdapter);
                        }
                    }
                });
    }

    public class MyAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against parent without attaching it, so its layout params suit
            // the grid while the RecyclerView adds it.
            View itemView = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_brain_bbs, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.setData(position);
        }

        @Override
        public int getItemCount() {
            return mBeanList.size();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvHeadImg;
        private final TextView mTvHeadTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvHeadImg = itemView.findViewById(R.id.item_brain_bbs_iv_img);
            mTvHeadTitle = itemView.findViewById(R.id.item_brain_bbs_tv_title);
        }

        /**
         * The click listener is set again on every bind and captures this position, so a tap reads
         * the list entry the row was bound for.
         */
        public void setData(final int position) {
            if (mBeanList != null) {
                String imgUrl = mBeanList.get(position).imgUrl;
                Glide.with(UiUtils.getContext()).load(AppUrl.BaseUrl + "/" + imgUrl).into(mIvHeadImg);
                mTvHeadTitle.setText(mBeanList.get(position).partName);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UiUtils.getContext(), BbsItemActivity.class);
                    // "partId" and "partName" are the two extras BbsItemActivity reads for its
                    // query and header.
                    intent.putExtra("partId", mBeanList.get(position).partId);
                    intent.putExtra("partName", mBeanList.get(position).partName);
                    // startActivity resolves to the enclosing BrainBbsActivity, so the new screen
                    // starts from this activity.
                    startActivity(intent);
                }
            });
        }
    }
}
