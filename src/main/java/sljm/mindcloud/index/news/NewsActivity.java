/*
 * Activity that shows a fixed vertical list of message categories and closes on the back icon.
 * onCreate sets the layout and status bar color, binds views with ButterKnife, then sets the
 * header title and fills the list; binding must come first because both later steps use the bound
 * fields.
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

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.NewsModeBean;
import sljm.mindcloud.news.NewsModeAdapter;
import sljm.mindcloud.utils.SimpleUtils;

public class NewsActivity extends BaseActivity {

    private static final String TAG = "NewsActivity";

    @BindView(R.id.item_head_bar_tv_title) TextView mTvTitle;
    @BindView(R.id.news_rv) RecyclerView mRv;

    /**
     * Drives the row count: initRv makes one row per icon, so the title and content arrays must be
     * at least this long.
     */
    private int[] mIcons = {R.drawable.img_news_mode1, R.drawable.img_news_mode2, R.drawable.img_news_mode3};
    private String[] mTitles = {"每日资讯", "系统消息", "积分消息", "活动消息"};
    private String[] mContents = {"每日资讯", "系统消息", "积分消息", "活动消息"};

    private List<NewsModeBean> mNewsModeBeans;
    private NewsModeAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        SimpleUtils.setStatusBarColor(this, SimpleUtils.getColor(R.color.colorHeadBar));
        ButterKnife.bind(this);
        initView();
        initRv();
    }


    private void initView() {
        mTvTitle.setText("消息");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(SimpleUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mNewsModeBeans = new ArrayList<>();
        // With three icons the loop runs for i = 0, 1, 2, pairing each icon with the title and
        // content at the same index.
        for (int i = 0; i < mIcons.length; i++) {
            mNewsModeBeans.add(new NewsModeBean(mIcons[i], mTitles[i], mContents[i]));
        }
        mAdapter = new NewsModeAdapter(this, mNewsModeBeans);
        mRv.setAdapter(mAdapter);
    }


    @OnClick(R.id.item_head_bar_iv_back)
    public void onViewClicked(View view) {
        // The id check limits finish to the back icon even though the method accepts any view.
        if (view.getId() == R.id.item_head_bar_iv_back) {
            finish();
        }
    }
}
