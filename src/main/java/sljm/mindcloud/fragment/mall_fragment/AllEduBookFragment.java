/*
 * Shows a personalised education-book screen with two parts: a pie chart of four score indicators
 * plus two summary texts on top, and a two-column paged grid of books below. When the view is
 * created, and on each pull-to-refresh, it sends two independent signed POST requests, one for the
 * chart and one for the book list. Each list page is appended to mDatasBeenList, and the page
 * counter mPosition moves on only after a non-empty page. The adapter and view holder read that
 * fragment field directly, so resetting state means replacing the list, setting the page back to 1
 * and dropping the adapter. Tapping a book opens its detail screen, and tapping its cart icon
 * posts a one-copy add-to-cart request.
 */
package sljm.mindcloud.fragment.mall_fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.bean.AllBookBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.PieChartDataBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 个人化的教育书籍界面
 */
public class AllEduBookFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled and made visible by showChart once a chart response succeeds.
     */
    private PieChart mPieChart;

    /**
     * Shows the summary text from the chart response; mTvJiaoYuZongJie below shows the
     * teaching-guidance text from the same response.
     */
    private TextView mTvZongJie;
    private TextView mTvJiaoYuZongJie;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    /**
     * 1-based number of the next list page to request. It moves forward only after a non-empty
     * page, and refresh and onDestroyView set it back to 1.
     */
    private int mPosition = 1;
    private static final String TAG = "AllEduBookFragment";
    private MyAdapter mMyAdapter;
    /**
     * Accumulated book rows, shared by the adapter, the view holder and addShoppingCart. It stays
     * null until the first successful list response, unless refresh or onDestroyView has already
     * replaced it with an empty list.
     */
    public List<AllBookBean.DataBean.DatasBean> mDatasBeenList;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_edu_book, null);
        mPieChart = view.findViewById(R.id.pie_chart);
        mPieChart.setNoDataText("");
        mTvZongJie = view.findViewById(R.id.tv_summary);
        mTvJiaoYuZongJie = view.findViewById(R.id.tv_teachingGuidance);

        // Must run before loadGeXingHuaData, because that request's callbacks call endRefreshing
        // and endLoadingMore on mRefreshLayout.
        initRefreshLayout(view);

        mRv = view.findViewById(R.id.rv);
        // Lays the books out two per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(UiUtils.getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);

        // ButterKnife binding is set up here, and onDestroyView releases it through unbinder.
        unbinder = ButterKnife.bind(this, view);

        //加载下面的列表数据
        loadGeXingHuaData();

        //加载上面的饼形图数据
        loadPieChartData();


        return view;
    }

    /**
     * 初始化下拉刷新控件
     *
     * @param view 缓存视图
     */
    private void initRefreshLayout(View view) {
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.rl_modulename_refresh);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }


    /**
     * Requests page mPosition (10 rows) and appends the returned rows to mDatasBeenList. The
     * adapter is created on the first success and notified on later ones.
     */
    private void loadGeXingHuaData() {


        //获取参数
        final String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        // The page number is sent as a string, so on first load pageNo is "1".
        final String pageNo = mPosition + "";
        String pageSize = "10";
        String currentTime = MeUtils.getDate();

        //加密
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("custId", custId);
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("currentTime", currentTime);
        // The TreeMap gives a fixed key order (currentTime, custId, pageNo, pageSize) for the
        // signed string. The same local variables feed both the map and the posted params, so the
        // signed and sent values stay the same.
        String params = HttpUtils.getUrlParamsByMap(paramsMap);
        String sign = params + "123321";

        //请求网络
        OkHttpUtils.post()//
                .url(AppConfig.URL + "/api/fittype/findpersontype.do")
                .addParams("custId", custId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both indicators are ended because the request may come from a pull-down
                        // refresh or from a reshow, and neither should keep spinning after a
                        // failure.
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "个性化数据" + UiUtils.getString(R.string.stringNetError));
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.endLoadingMore();
                        LogUtils.i(TAG, "个性化数据" + response);
                        // Success is judged only by the body containing the text "2000" somewhere;
                        // other responses leave the list and page unchanged.
                        if (response.contains("2000")) {
                            // Created lazily, so the first response works even if no refresh has
                            // replaced the list yet.
                            if (mDatasBeenList == null) {
                                mDatasBeenList = new ArrayList<>();
                            }
                            AllBookBean allBookBean = new Gson().fromJson(response, AllBookBean.class);

                            //分离数据
                            for (int i = 0; i < allBookBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allBookBean.data.datas.get(i));
                            }

                            //加载更多的情况下
                            if (allBookBean.data.datas.size() > 0) {
                                mPosition++;
                            }

                            //首次加载
                            if (mMyAdapter == null) {
                                mMyAdapter = new MyAdapter();
                                mRv.setAdapter(mMyAdapter);
                            } else {
                                mMyAdapter.notifyDataSetChanged();
                            }

                            mRv.setVisibility(View.VISIBLE);
                        }
                    }
                });


    }

    /**
     * 加载饼形图的数据
     */
    private void loadPieChartData() {

        //封装参数
        final String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        // The chart request is keyed by the stored checked UID as well as the customer id, and
        // both default to empty when not stored.
        final String checkedUid = SPUtils.getString(UiUtils.getContext(), "KEY_CHECKED_UID", "");
        final String currentTime = MeUtils.getDate().trim();

        // Sorted key order for signing here is checkedUId, currentTime, custId.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("custId", custId);
        paramsMap.put("checkedUId", checkedUid);
        paramsMap.put("currentTime", currentTime);

        String params = HttpUtils.getUrlParamsByMap(paramsMap);
        String sign = params + "123321";
        LogUtils.i(TAG, "加载饼形图数据 sign = " + params);


        //请求网络
        OkHttpUtils.post()//
                .url(AppConfig.URL + "/api/datasources/findcustdatabycheckedid.do")
                .addParams("custId", custId)
                .addParams("checkedUId", checkedUid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, "加载饼形图数据 请检查网络连接后重试");
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载饼形图数据 response = " + response);
                        // On success the parsed bean drives both the chart and the two text views;
                        // on any other body the old chart and texts stay as they were.
                        if (response.contains("2000")) {
                            PieChartDataBean pieChartDataBean = new Gson().fromJson(response, PieChartDataBean.class);
                            PieData pieData = getPieData(pieChartDataBean);

                            showChart(mPieChart, pieData);
                            mTvZongJie.setText(pieChartDataBean.data.summary);
                            mTvJiaoYuZongJie.setText(pieChartDataBean.data.teachingGuidance);
                        }
                    }
                });

    }

    /**
     * 饼形图初始化的方法
     *
     * @param pieChart
     */

    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setHoleColor(UiUtils.getColor(R.color.colorTransparent));//设置中间的颜色  透明
        pieChart.setHoleRadius(30f); // 设置中间的小孔的半径  值局限于最大值的百分比 0-100
        pieChart.setTransparentCircleRadius(0);//设置中间的透明圆的半径
        pieChart.setDrawCenterText(true); //设置true 中间的空心能够绘制字体
        pieChart.setDrawHoleEnabled(true);//设置能够绘制空心
        pieChart.setHighlightPerTapEnabled(false);//设置点击时不高亮
        pieChart.setRotationAngle(90);//设置饼形图旋转的角度
        pieChart.setDrawEntryLabels(false);//设置不在饼形图上绘制输入的标签
        pieChart.getDescription().setEnabled(false);//设置不能绘制描述  右下角的
        pieChart.setRotationEnabled(false);  // 设置false 不能够手动旋转转盘

        pieChart.setUsePercentValues(false);  //不使用百分比显示
        pieChart.setCenterText("");  // 在饼状图的中间显示的内容

        // Slice labels show the raw score truncated to an int, so 45.0 is shown as "45". Percent
        // mode is off, so the raw value is what gets formatted.
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) v);
            }
        });

        Legend legend = pieChart.getLegend();
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);//设置图例标签垂直显示
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        legend.setForm(Legend.LegendForm.CIRCLE); //设置图例形状的样式 圆圈/方块
        legend.setXEntrySpace(77f);
        legend.setYEntrySpace(-2f);
        legend.setTextSize(14f);
        pieChart.setData(pieData);
        pieChart.invalidate();//所有的设置完成之后用此方法刷新饼形图

        // Sets visibility on the field rather than the parameter; the two are the same object in
        // the call from loadPieChartData.
        mPieChart.setVisibility(View.VISIBLE);
    }


    /**
     * 设置饼形图数据
     */
    private PieData getPieData(PieChartDataBean pieChartDataBean) {
        //设置饼形图的数据
        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        float brainStudy;
        float brain;
        float psychology;
        float study;
        // Example: brainStudy "45" gives a 45f slice, while null or "" gives a 0 slice.
        if (!TextUtils.isEmpty(pieChartDataBean.data.brainStudy)) {
            brainStudy = Integer.parseInt(pieChartDataBean.data.brainStudy);
        } else {
            brainStudy = 0;
        }
        if (!TextUtils.isEmpty(pieChartDataBean.data.brain)) {
            brain = Integer.parseInt(pieChartDataBean.data.brain);
        } else {
            brain = 0;
        }
        if (!TextUtils.isEmpty(pieChartDataBean.data.psychology)) {
            psychology = Integer.parseInt(pieChartDataBean.data.psychology);
        } else {
            psychology = 0;
        }
        if (!TextUtils.isEmpty(pieChartDataBean.data.study)) {
            study = Integer.parseInt(pieChartDataBean.data.study);
        } else {
            study = 0;
        }

        // This entry order must match the colors list below, because the data set assigns colors
        // to entries by index.
        values.add(new PieEntry(brainStudy, "大脑综合学习力得分"));
        values.add(new PieEntry(brain, "脑生理健康指标"));
        values.add(new PieEntry(psychology, "心理健康指标"));
        values.add(new PieEntry(study, "学习力指标"));

        PieDataSet pieDataSet = new PieDataSet(values, "");//分组
        pieDataSet.setValueTextSize(30f);//字体大小
        pieDataSet.setSliceSpace(0.0f); // 分组间的空白区域宽度
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // In entry order this gives red for brainStudy, green for brain, blue for psychology and
        // yellow for study.
        colors.add(Color.rgb(0xff, 0x00, 0x00));
        colors.add(Color.rgb(0x00, 0xff, 0x00));
        colors.add(Color.rgb(0x2a, 0x92, 0xd1));
        colors.add(Color.rgb(0xff, 0xff, 0x00));
        pieDataSet.setColors(colors);   //设置不同颜色
        pieDataSet.setSelectionShift(5f);
        return new PieData(pieDataSet);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Starts over from page 1 with a new empty list before reloading, because
        // loadGeXingHuaData only appends. The adapter reads the field, so it picks up the new list
        // at the next notify.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();

        //加载下面的列表数据
        loadGeXingHuaData();

        //加载上面的饼形图数据
        loadPieChartData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means this delegate starts no extra page load; further pages are fetched
        // only from onHiddenChanged.
        return false;
    }

    // 当FragmentManager为Fragment发送隐藏或显示事件时调用回调 即hide() show()
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again, the next page (mPosition) is fetched and appended
        // to the existing rows, without clearing them.
        if (!hidden) {
            loadGeXingHuaData();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears paging and adapter state so a recreated view loads page 1 into a new adapter
        // instead of notifying one bound to the destroyed RecyclerView.
        mPosition = 1;
        mDatasBeenList = new ArrayList<>();
        mMyAdapter = null;
        super.onDestroyView();
        // The ButterKnife binding is released after the base class has torn down the view.
        unbinder.unbind();
    }

    /**
     * 添加到购物车
     *
     * @param position
     */
    private void addShoppingCart(int position) {


        String num = "1";
        // The book's preferential price is sent as the money value.
        final String money = mDatasBeenList.get(position).preferentialPrice;
        // When the book has no price, returns without sending any request or showing any message.
        if (money == null || TextUtils.isEmpty(money)) {

            return;
        }
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        final String bookId = mDatasBeenList.get(position).bookId;
        String currentTime = MeUtils.getDate().trim();


        //加密
        TreeMap<String, String> paramsMap = new TreeMap<>();
        // The quantity is always one copy per tap.
        paramsMap.put("num", num);
        paramsMap.put("money", money);
        paramsMap.put("cuid", cuid);
        paramsMap.put("bookId", bookId);
        paramsMap.put("currentTime", currentTime);
        // Sorted key order for signing is bookId, cuid, currentTime, money, num; the posted values
        // come from the same variables.
        String params = HttpUtils.getUrlParamsByMap(paramsMap);
        String sign = params + "123321";

        LogUtils.i(TAG, params);
        //请求网络
        OkHttpUtils.post()//
                .url(AppConfig.URL + "/api/cart/addCart.do")
                .addParams("num", num)
                .addParams("money", money)
                .addParams("cuid", cuid)
                .addParams("bookId", bookId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // A success toast appears only when the body contains "2000"; other
                        // responses are only logged.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);

                        }
                    }
                });
    }

    /**
     * Serves rows straight from the fragment's mDatasBeenList, with no copy of its own.
     */
    public class MyAdapter extends RecyclerView.Adapter {

        //返回item的布局数据即可
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with the parent passed but not attached, so the item layout's parameters
            // are taken against the grid.
            View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ((MyViewHolder) viewHolder).setData(i);
        }


        @Override
        public int getItemCount() {
            // Reads the live field, so the count follows whichever list object the fragment
            // currently holds.
            return mDatasBeenList.size();
        }
    }

    /**
     * Holds one grid cell (cover, title, price and cart icon) and wires its two click actions.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {


        private final ImageView mIvHeadImg;
        private final TextView mTvHeadTitle;
        private final TextView mTvHeadPrice;
        private final ImageView mIvHeadGouWuChe;

        public MyViewHolder(View itemView) {
            super(itemView);
            mIvHeadImg = itemView.findViewById(R.id.iv_commodity_head_img);
            mTvHeadTitle = itemView.findViewById(R.id.tv_commodity_head_title);
            mTvHeadPrice = itemView.findViewById(R.id.tv_commodity_head_price);
            mIvHeadGouWuChe = itemView.findViewById(R.id.iv_commodity_head_add_gou_wu_che);
        }

        //设置显示的数据
        public void setData(final int position) {
            // Cover, title and price are filled only when the list exists; the click listeners are
            // set in either case.
            if (mDatasBeenList != null) {
                String imgHead = mDatasBeenList.get(position).imgHead;
                Glide.with(UiUtils.getContext())
                        .load(imgHead)
                        .error(R.drawable.empty)
                        .into(mIvHeadImg);
                mTvHeadTitle.setText(mDatasBeenList.get(position).bookName);
                // The price is shown with a yuan sign in front of MeUtils.toTwo's result.
                mTvHeadPrice.setText("￥" + MeUtils.toTwo(mDatasBeenList.get(position).preferentialPrice));
            }

            // Both listeners capture the position passed at bind time and look the row up in the
            // current list when clicked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    intent.putExtra("bookId", mDatasBeenList.get(position).bookId);
                    // The detail screen gets only the book id, under the extra key "bookId".
                    startActivity(intent);
                }
            });

            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cart tap uses the same bound position to pick the book's price and id.
                    addShoppingCart(position);
                }
            });


        }
    }
}
