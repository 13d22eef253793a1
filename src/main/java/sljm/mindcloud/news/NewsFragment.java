/*
 * Fragment listing message categories. It builds NewsModeBean rows from parallel icon, title and
 * content arrays and hands them to NewsModeAdapter, whose row taps open BoxActivity. Views are
 * bound in onCreateView and released in onDestroyView through the stored Unbinder.
 */
package sljm.mindcloud.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.bean.NewsModeBean;
import sljm.mindcloud.utils.SimpleUtils;

/**
 * 消息 fragment，列出各消息模块的入口
 */
public class NewsFragment extends Fragment {
    private static final String TAG = "NewsFragment";
    @BindView(R.id.news_rv)
    RecyclerView mRv;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    private NewsModeAdapter mAdapter;
    private List<NewsModeBean> mNewsModeBeans;
    /**
     * Each icon is a drawable resource id that pairs, by index, with mTitles and mContents.
     */
    private int[] mIcons = {
            R.drawable.img_news_mode1,
            R.drawable.img_news_mode2,
            R.drawable.img_news_mode3,
    };
    private String[] mTitles = {"每日资讯", "系统消息", "积分消息", "活动消息"};
    private String[] mContents = {"每日资讯", "系统消息", "积分消息", "活动消息"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRv();
        return view;
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(SimpleUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        mNewsModeBeans = new ArrayList<>();
        // The loop is bounded by mIcons.length, so the row count equals the number of icons, and
        // the title and content arrays are read only up to that index.
        for (int i = 0; i < mIcons.length; i++) {
            mNewsModeBeans.add(new NewsModeBean(mIcons[i], mTitles[i], mContents[i]));
        }
        // getContext() returns the fragment's host, which the adapter uses both to inflate rows
        // and to start activities.
        mAdapter = new NewsModeAdapter(getContext(), mNewsModeBeans);
        mRv.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
