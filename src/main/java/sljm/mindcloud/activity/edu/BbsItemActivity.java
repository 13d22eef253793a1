/*
 * Shows the articles of one forum section and opens a detail screen for a tapped article. onCreate
 * puts the section name in the header, then initData posts a signed query for the section id taken
 * from the launching Intent. A successful reply is copied into mBeanList and a new MyAdapter is
 * attached. The adapter builds rows from mBeanList, and a row tap passes the section name, the
 * article content and the article object to BbsItemDetailedActivity.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BbsItemBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class BbsItemActivity extends BaseActivity {

    private static final String TAG = "BbsItemActivity";
    @BindView(R.id.bbs_item_tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.bbs_item_lv)
    ListView mLv;
    /**
     * Stays null until the first successful reply, which is why the adapter's count and item
     * lookups check it.
     */
    private List<BbsItemBean.DataBean.ArticleListBean> mBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_item);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Expects the "partName" and "partId" extras that BrainBbsActivity sends; a missing extra
        // comes back as null.
        String partName = intent.getStringExtra("partName");
        mTvHeadTitle.setText(partName);
        initData();
    }

    @OnClick(R.id.bbs_item_iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        // partId is sent as a form field and is also part of the signed string, so both must use
        // the same value.
        String partId = intent.getStringExtra("partId");
        LogUtils.i(TAG, "partId = " + partId);
        String currentTime = MeUtils.getDate().trim();
        // A TreeMap walks its keys in ascending order, so any string built from it lists
        // currentTime before partId whatever the put order.
        TreeMap stringObjectTreeMap = new TreeMap<>();
        stringObjectTreeMap.put("currentTime", currentTime);
        stringObjectTreeMap.put("partId", partId);
        // The fixed suffix is added to the parameter string, and the combined text is what
        // getJiaMi turns into the sign field.
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(stringObjectTreeMap) + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/brainforum/articleQuery.do")
                .addParams("currentTime", currentTime)
                .addParams("partId", partId)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the list keeps its old state,
                        // which is empty on the first load.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // The success test is a substring match on the raw body. A reply without
                        // that text is dropped with no message.
                        if (response.contains("2000")) {
                            BbsItemBean bbsItemBean = new Gson().fromJson(response, BbsItemBean.class);
                            // A reply that parses but lacks data or articleList leaves the screen
                            // unchanged.
                            if (bbsItemBean == null || bbsItemBean.data == null || bbsItemBean.data.articleList == null) {
                                return;
                            }
                            // Each reply builds a new list and a new adapter, so the whole list is
                            // replaced rather than appended to.
                            mBeanList = new ArrayList<>();
                            for (int i = 0; i < bbsItemBean.data.articleList.size(); i++) {
                                mBeanList.add(bbsItemBean.data.articleList.get(i));
                            }
                            MyAdapter myAdapter = new MyAdapter();
                            mLv.setAdapter(myAdapter);
                        }
                    }
                });
    }

    /**
     * Reads the outer mBeanList directly and keeps no copy of its own, so the list and the
     * attached adapter have to change together.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (mBeanList != null) {
                return mBeanList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mBeanList != null) {
                return mBeanList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the row id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored, so no rows are
            // reused and all four lookups run each time.
            convertView = View.inflate(BbsItemActivity.this, R.layout.item_bbs_item, null);

            ImageView ivImg = convertView.findViewById(R.id.item_bbs_item_iv_img);
            RelativeLayout layout = convertView.findViewById(R.id.item_bbs_item_rl);
            TextView tvTitle = convertView.findViewById(R.id.item_bbs_item_tv_title);
            TextView tvTime = convertView.findViewById(R.id.item_bbs_item_tv_time);

            // imgUrl is treated as a path under AppUrl.BaseUrl; for example, "img/a.png" loads
            // BaseUrl + "/img/a.png".
            Glide.with(BbsItemActivity.this).load(AppUrl.BaseUrl + "/" + mBeanList.get(position).imgUrl).into(ivImg);
            LogUtils.i(TAG, mBeanList.get(position).imgUrl);
            tvTitle.setText(mBeanList.get(position).title);
            tvTime.setText(mBeanList.get(position).createTime);

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BbsItemActivity.this, BbsItemDetailedActivity.class);
                    // The detail screen shows "title" in its header, so the section name appears
                    // there, not the article title. The Serializable cast throws
                    // ClassCastException at runtime unless ArticleListBean implements it.
                    intent.putExtra("title", getIntent().getStringExtra("partName"));
                    intent.putExtra("content", mBeanList.get(position).content);
                    intent.putExtra("bean", (Serializable) mBeanList.get(position));
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }
}
