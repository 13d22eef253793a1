/*
 * Shows goods categories fetched from the server in a pull-to-refresh list. Two categories are
 * left out. Opening the screen and each pull-down both call the same signed POST request. A
 * successful reply replaces the shared category list, and a fresh adapter is installed that reads
 * that list directly. Tapping a row opens a category screen. Tapping the arrow icon, which only
 * the first three rows show, opens a different screen.
 */
package sljm.mindcloud.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.HorizontalItemBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.UiUtils;

public class GoodsClassifyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "GoodsClassifyActivity";
    @BindView(R.id.goods_classify_lv)
    ListView mLv;
    /**
     * Read from the launching intent. It is -1 when the extra is missing.
     */
    private int type;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Shared by the network callback, which refills it, and the adapter, which reads it on every
     * call.
     */
    private List<HorizontalItemBean.DataBean.DatasBean> mHorizontalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_classify);
        ButterKnife.bind(this);
        // Must run before loadBookTypeData(), because both network callbacks call mRefreshLayout
        // to stop its indicators.
        initRefreshLayout();
        type = getIntent().getIntExtra("type", -1);
        mHorizontalList = new ArrayList<>();
        loadBookTypeData();
        // Installs an adapter over the still-empty list, so the screen shows no rows until a reply
        // arrives.
        initLv();
    }

    private void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The list is emptied when a usable reply arrives, so a refresh does not append the same
        // categories a second time.
        loadBookTypeData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Declines load-more. Every request asks for page 1 with up to 100 categories, so there is
        // no next page to fetch.
        return false;
    }

    private void loadBookTypeData() {
        String currentTime = MeUtils.getDate().trim();
        // The TreeMap sorts keys, so the signed string always lists currentTime, pageNo, pageSize,
        // parentId in that order.
        Map<String, String> map = new TreeMap<>();
        map.put("parentId", "0");
        map.put("pageNo", "1");
        map.put("pageSize", "100");
        map.put("currentTime", currentTime);
        // The sorted parameters plus the shared salt are hashed into the request signature
        String mValue = HttpUtils.getUrlParamsByMap(map) + "SIGN_SALT_PLACEHOLDER";

        // These four values must match the ones put in the map. Otherwise the sign covers
        // different values than the ones sent.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/fittype/findallfittype.do")
                .addParams("parentId", "0")
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(mValue))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure both indicators stop and the current list stays as it was.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, response);
                        // Only a reply whose text contains "2000" is parsed. Any other reply just
                        // stops the indicators.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            HorizontalItemBean horizontalItemBean = gson.fromJson(response, HorizontalItemBean.class);
                            mHorizontalList.clear();
                            for (int i = 0; i < horizontalItemBean.data.datas.size(); i++) {
                                // Keeps every category except the two named here. For example, a
                                // reply of five categories that includes both names yields three
                                // rows.
                                if (!horizontalItemBean.data.datas.get(i).type.equals("脑力教具") && !horizontalItemBean.data.datas.get(i).type.equals("脑力书籍")) {
                                    mHorizontalList.add(horizontalItemBean.data.datas.get(i));
                                }
                                initLv();
                            }
                            initLv();
                        }
                    }
                });
    }

    private void initLv() {
        // A new adapter makes the ListView redraw from the current contents of mHorizontalList.
        mLv.setAdapter(new MyAdapter());
    }

    @OnClick(R.id.goods_classify_iv_back)
    public void onViewClicked() {
        finish();
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mHorizontalList != null ? mHorizontalList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mHorizontalList != null ? mHorizontalList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Always inflates a new row and ignores convertView. Hiding the arrow on one row
            // therefore never carries over to another.
            convertView = View.inflate(GoodsClassifyActivity.this, R.layout.item_goods_classify, null);
            TextView title = convertView.findViewById(R.id.item_goods_classify_tv_title);
            ImageView mIvJianTou = convertView.findViewById(R.id.iv_jian_tou);
            // Rows at positions 0, 1 and 2 keep the arrow. Row 3 and later hide it.
            if (position > 2) {
                mIvJianTou.setVisibility(View.GONE);
            }
            mIvJianTou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow opens SimgleGoodsClassifyActivity with typeState 0 plus the
                    // category's ftId and type. It also shows the type name in a toast.
                    Intent intent = new Intent(v.getContext(), SimgleGoodsClassifyActivity.class);
                    intent.putExtra("typeState", 0);
                    intent.putExtra("ftId", mHorizontalList.get(position).ftId);
                    intent.putExtra("type", mHorizontalList.get(position).type);
                    Toast.makeText(GoodsClassifyActivity.this, mHorizontalList.get(position).type, Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                }
            });
            if (mHorizontalList.get(position).type != null) {
                title.setText(mHorizontalList.get(position).type);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row itself opens OverGoodsClassifyActivity with the same ftId
                    // and type, but without typeState.
                    Intent intent = new Intent(v.getContext(), OverGoodsClassifyActivity.class);
                    intent.putExtra("ftId", mHorizontalList.get(position).ftId);
                    intent.putExtra("type", mHorizontalList.get(position).type);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
