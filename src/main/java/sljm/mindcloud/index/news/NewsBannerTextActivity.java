/*
 * Activity that shows the bulletin items passed in through its intent as a horizontal list under a
 * header title, and closes on the back icon. The serialized bean under the "bean" extra feeds
 * Index2BannerTextAdapter with its data.datas list.
 */
package sljm.mindcloud.index.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.IndexBbsMsgBean;

public class NewsBannerTextActivity extends BaseActivity {

    @BindView(R.id.item_head_bar_tv_title) TextView mTvTitle;
    @BindView(R.id.rv) RecyclerView mRv;

    private IndexBbsMsgBean mBean;
    private Index2BannerTextAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_banner_text);
        ButterKnife.bind(this);
        initView();
        // Must be read before initRv, which dereferences mBean.data.datas; a missing extra leaves
        // mBean null and that call throws.
        mBean = (IndexBbsMsgBean) getIntent().getSerializableExtra("bean");
        initRv();

    }

    private void initView() {
        mTvTitle.setText("消息提醒");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRv.setLayoutManager(manager);
        mAdapter = new Index2BannerTextAdapter(this, mBean.data.datas);
        mRv.setAdapter(mAdapter);
    }

    @OnClick(R.id.item_head_bar_iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is wired to this method, and the id check keeps finish limited to it.
        if (view.getId() == R.id.item_head_bar_iv_back) {
            finish();
        }
    }
}
