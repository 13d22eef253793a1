/*
 * Shows a two-column grid of practice videos for the game id held in shared preferences.
 * onCreateView binds the views and starts one signed POST; when the body contains "2000", the
 * parsed items are copied into list and message 0 goes to handler, which sizes the cells from
 * screen width and attaches the adapter. The network callback and handler share list and
 * drillVideoBean, and the grid is built only inside handler and only while the fragment's view
 * exists. onDestroyView unbinds, which nulls fragmentVideo_rv.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.adapter.VideoFragmentAdapter;
import sljm.mindcloud.quiz_game.bean.DrillVideoBean;
import sljm.mindcloud.quiz_game.util.DividerGridItemDecoration;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class DrillVideoFragment extends Fragment {

    private static final String TAG = "DrillVideoFragment";

    /**
     * Filled by ButterKnife.bind in onCreateView and nulled by unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.fragmentVideo_rv)
    RecyclerView fragmentVideo_rv;

    private Unbinder unbinder;

    private DrillVideoBean drillVideoBean;
    /**
     * Replaced by each successful response; the adapter receives this list object directly.
     */
    private List<DrillVideoBean.DataBean> list;
    private VideoFragmentAdapter adapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drill_video, null);
        unbinder = ButterKnife.bind(this,view);

        // Every new view sends its own request; nothing from an earlier view is reused.
        loadData();

        return view;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // An absent key yields an empty game id, which still goes into the sign and the request.
        String strgameID = SPUtils.getString(getActivity(), "KEY_GAMEID", "");
        // Computed once so the signed value and the sent value are the same string.
        String currentTime = MeUtils.getDate().trim();

        // TreeMap keeps the keys sorted (currentTime, then gameid), fixing their order in the sign
        // source string; a fixed suffix is then appended before signing.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("gameid", strgameID);
        treeMap.put("currentTime", currentTime);
        String sourceStr = HttpUtils.getUrlParamsByMap(treeMap) + "123321";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceVideo/videolist.do")
                .addParams("gameid", strgameID)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sourceStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is a substring test for 2000 anywhere in the body; any other
                        // body is dropped with no toast and no grid.
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            drillVideoBean = gson.fromJson(response, DrillVideoBean.class);
                            // A body that parses to null or has no data array leaves the grid
                            // unbuilt.
                            if (drillVideoBean == null || drillVideoBean.getData() == null) {
                                return;
                            }
                            // Copies the items one by one into a fresh list, so the adapter's list
                            // is separate from the bean's.
                            list = new ArrayList<>();
                            for (int j = 0; j < drillVideoBean.getData().size(); j++) {
                                list.add(drillVideoBean.getData().get(j));
                            }
                            // The grid is built in handler, which runs on its looper's thread,
                            // rather than in this callback.
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Rounds dp times screen density to the nearest pixel: 12 dp at density 2.75 gives 33.0 + 0.5
     * = 33.5, cast to 33; NoticeFragment uses this helper too.
     */
    public static int dip2px(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A list that arrives after the view is gone is dropped; onCreateView asks again.
                    if (getView() == null) {
                        break;
                    }
                    //获取屏幕宽度，计算每项尺寸
                    int itemSpan1 = dip2px(getActivity(),12);
                    int itemSpan2 = dip2px(getActivity(),12);

                    WindowManager manager1 = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    Display display1 = manager1.getDefaultDisplay();

                    // Two columns share the width left after five spans; the integer division runs
                    // before widening to double. Example: 1080 px wide with 33 px spans gives
                    // (1080 - 165) / 2 = 457, and height 457 / 1.6 = 285.6, cast to 285.
                    double itemWidth = ((display1.getWidth()) - 5*itemSpan1)/2;
                    double itemHeight = itemWidth/ 1.6;

                    adapter = new VideoFragmentAdapter(getActivity(),itemWidth,(int)itemHeight, list);

                    fragmentVideo_rv.addItemDecoration(new DividerGridItemDecoration(itemSpan1,itemSpan2));
                    fragmentVideo_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    fragmentVideo_rv.setAdapter(adapter);
                    break;

                default:
                    break;
            }
        }
    };
}
