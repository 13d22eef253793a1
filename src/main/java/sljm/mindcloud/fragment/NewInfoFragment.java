package sljm.mindcloud.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseFragment;
import sljm.mindcloud.fragment.news_info.BaoLiuFragment;
import sljm.mindcloud.fragment.news_info.BrainZiXunFragment;
import sljm.mindcloud.fragment.news_info.ServerNewsInfoFragment;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.CustomViewPager;

/*
    消息页面
 */
public class NewInfoFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ServerNewsInfoFragment.Check03Listener, BrainZiXunFragment.Check02Listener, BaoLiuFragment.Check01Listener {

    private static final String TAG = "NewInfoFragment";
    private CustomViewPager mVp;

    private ServerNewsInfoFragment serverNewsInfoFragment;
    private BrainZiXunFragment brainZiXunFragment;
    private BaoLiuFragment baoLiuFragment;

    @BindView(R.id.messageCount01)
    TextView messageCount01;
    @BindView(R.id.messageCount02)
    TextView messageCount02;
    @BindView(R.id.messageCount03)
    TextView messageCount03;

    @Override
    public View initView() {
        //统一布局
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_news_info, null);
        //view和mVp产生关系
        mVp = (CustomViewPager) view.findViewById(R.id.news_info_vp);

        LinearLayout linearLayoutServer = (LinearLayout) view.findViewById(R.id.news_info_ll_server_sms);
        LinearLayout linearLayoutBrain = (LinearLayout) view.findViewById(R.id.news_info_ll_brain_zi_xun);
        LinearLayout linearLayoutBaoLiu = (LinearLayout) view.findViewById(R.id.news_info_ll_yu_liu_sms);

        //消息对应的页面

        serverNewsInfoFragment = new ServerNewsInfoFragment();
        serverNewsInfoFragment.setCheck03Listener(this);
        brainZiXunFragment = new BrainZiXunFragment();
        brainZiXunFragment.setCheck02Listener(this);
        baoLiuFragment = new BaoLiuFragment();
        baoLiuFragment.setCheck01Listener(this);

        //把消息页面, 脑资讯页面, 保留页面展示到viewpager上
        mVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0)
                    return serverNewsInfoFragment;
                else if (1 == position)
                    return brainZiXunFragment;
                else
                    return baoLiuFragment;
            }

            @Override
            public int getCount() {
                return 3;
            }

        });

        linearLayoutServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVp.setCurrentItem(0);
            }
        });

        linearLayoutBaoLiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVp.setCurrentItem(1);
            }
        });

        linearLayoutBrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVp.setCurrentItem(2);
            }
        });


        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //butter knife 终止
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    // 设置阅读的消息个数 03个
    @Override
    public void changeItem01(int size) {
        if (size > 0) {
            messageCount03.setVisibility(View.VISIBLE);
            messageCount03.setText("" + size);
        } else {
            messageCount03.setVisibility(View.GONE);
        }
    }

    // 设置阅读的消息个数02 个
    @Override
    public void changeItem02(int size) {
        if (size > 0) {
            messageCount02.setVisibility(View.VISIBLE);
            messageCount02.setText("" + size);
        } else {
            messageCount02.setVisibility(View.GONE);
        }
    }

    // 设置阅读的消息个数01  个
    @Override
    public void changeItem03(int size) {
        if (size > 0) {
            messageCount01.setVisibility(View.VISIBLE);
            messageCount01.setText("" + size);
        } else {
            messageCount01.setVisibility(View.GONE);
        }
    }
}
