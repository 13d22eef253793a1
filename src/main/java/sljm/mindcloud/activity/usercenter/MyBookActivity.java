/*
 * Shows one user's report as a pie chart with three text summaries, and below it a two-column grid
 * of books where each tile opens a detail screen or adds the book to the cart. Every server call
 * follows the same pattern: the parameters go into a TreeMap and are turned into a string, a fixed
 * suffix is appended, and the string is passed through MeUtils.getJiaMi. That result is sent as
 * the sign field alongside the same parameters as separate form fields. onCreate starts the list
 * request and the chart request, and pull-to-refresh resets the page counter and the list and then
 * repeats the list request. The adapter and view holders read the shared field mDatasBeenList each
 * time they bind, so replacing that list and notifying the adapter is what changes the grid.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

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
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.AllBookBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.PieChartDataBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class MyBookActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "AllEduBookFragment";

    /**
     * 饼形图
     */
    private PieChart mPieChart;
    /**
     * 综述
     */
    private TextView mTvZongJie;
    /**
     * 家长意见
     */
    private TextView mTvFamilyOpinion;
    /**
     * 教育指导
     */
    private TextView mTvJiaoYuZongJie;
    /**
     * 下拉刷新
     */
    private BGARefreshLayout mRefreshLayout;
    /**
     * recyclerView
     */
    private RecyclerView mRv;

    /**
     * 被查看报告用户的id
     */
    private String mCheckedUId;
    /**
     * Books shown in the grid. It stays null until the first successful list response, a refresh
     * replaces it with an empty list, and each successful page appends to it.
     */
    public List<AllBookBean.DataBean.DatasBean> mDatasBeenList;
    /**
     * Next page number to request, starting at 1. It goes up by one only when a page returns at
     * least one item, and a refresh sets it back to 1.
     */
    private int mPosition = 1;
    /**
     * Created on the first successful list response and kept afterwards, so later list loads only
     * notify it.
     */
    private MyAdapter mMyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind has to follow setContentView so the back image exists when its click
        // listener is attached.
        setContentView(R.layout.activity_my_book);
        ButterKnife.bind(this);

        // A missing extra becomes an empty string, so the chart request always has a non-null
        // checkedUId for both the signed string and the form body.
        mCheckedUId = getIntent().getStringExtra("checkedUId");
        if (mCheckedUId == null) {
            mCheckedUId = "";
        }
        // The no-data text is empty, so the chart area stays blank until the chart request
        // succeeds.
        mPieChart = (PieChart) findViewById(R.id.pie_chart);
        //饼形图无数据时显示的字符
        mPieChart.setNoDataText("");
        mTvZongJie = (TextView) findViewById(R.id.tv_summary);
        mTvJiaoYuZongJie = (TextView) findViewById(R.id.tv_teachingGuidance);
        mTvFamilyOpinion = (TextView) findViewById(R.id.tv_familyOpinion);
        // This must run before the first load, because both callbacks of the list request call
        // endRefreshing on mRefreshLayout.
        initRefreshLayout();

        mRv = (RecyclerView) findViewById(R.id.rv);
        //布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UiUtils.getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Two columns with vertical scrolling, so items fill each row left to right and then go
        // down.
        mRv.setLayoutManager(gridLayoutManager);
        //加载个性化数据
        loadGeXingHuaData();
        //加载饼形图的数据
        loadPieChartData();
    }

    /**
     * Requests the report of the user in mCheckedUId on behalf of the stored customer. On a
     * matching response it fills the chart and the three summary texts from the parsed
     * PieChartDataBean; a failure is only logged, and the chart stays blank.
     */
    private void loadPieChartData() {
        //加载饼形图
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String checkedUId = mCheckedUId;
        // The same trimmed timestamp goes into both the signed string and the form field, so the
        // two agree.
        String currentTime = MeUtils.getDate().trim();
        //3,map集合
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        // TreeMap sorts its keys (checkedUId, currentTime, custId), so the string built from it
        // does not depend on the order of these puts.
        treeMap.put("custId", custId);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("currentTime", currentTime);
        //4,字符串拼接
        String params = HttpUtils.getUrlParamsByMap(treeMap);
        // MeUtils.getJiaMi of this string is sent as the sign field, and the raw parameters are
        // sent as well, each added separately with addParams.
        String sign = params + "<sign-key>";
        LogUtils.i(TAG, "加载饼形图数据 params = " + params);
        //5,请求网络实现
        String url = AppConfig.URL + "/api/datasources/findcustdatabycheckedid.do";
        OkHttpUtils.post().url(url).addParams("custId", custId).addParams("checkedUId", checkedUId).addParams("currentTime", currentTime).addParams("sign", MeUtils.getJiaMi(sign)).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "加载饼形图数据 请检查网络连接后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "加载饼形图数据 response = " + response);
                // Success means the substring 2000 appears anywhere in the body. Any other reply
                // is logged and otherwise ignored.
                if (response.contains("2000")) {
                    PieChartDataBean pieChartDataBean = new Gson().fromJson(response, PieChartDataBean.class);
                    PieData pieData = getPieData(pieChartDataBean);
                    showChart(mPieChart, pieData);
                    //综述
                    mTvZongJie.setText(pieChartDataBean.data.summary);
                    mTvJiaoYuZongJie.setText(pieChartDataBean.data.teachingGuidance);
                    mTvFamilyOpinion.setText(pieChartDataBean.data.familyOpinion);
                }
            }
        });
    }

    /**
     * 饼形图各种属性的设置
     *
     * @param pieChart
     * @param pieData
     */
    private void showChart(PieChart pieChart, PieData pieData) {
        pieChart.setHoleColor(UiUtils.getColor(R.color.colorTransparent));//中心空洞的颜色
        // The hole radius is a percentage of the pie radius, so 30 leaves the outer 70 percent for
        // the slices.
        pieChart.setHoleRadius(30f);//中心空洞的半径
        // A radius of zero removes the translucent ring the chart would draw around the hole.
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(true);

        pieChart.setDrawHoleEnabled(true);
        // Angles go clockwise from the right, so 90 degrees puts the start of the first slice at
        // the bottom.
        pieChart.setRotationAngle(90);// 初始旋转角度

        // 设置lab签的风格
        pieChart.setDrawEntryLabels(false);

        // 去掉饼形图表述文字
        pieChart.getDescription().setEnabled(false);

        // 设置不可旋转
        pieChart.setRotationEnabled(false);
        // 不显示百分比
        pieChart.setUsePercentValues(false);

        // 中间文字样式
        pieChart.setCenterText("");

        // 图例
        Legend l = pieChart.getLegend();
        // The four slice labels are stacked vertically to the right of the pie, each with a round
        // color marker.
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        // 设置标签为圆形
        l.setForm(Legend.LegendForm.CIRCLE);
        // 杠和字体之间的间隔
        l.setXEntrySpace(77f);
        l.setYEntrySpace(5f);
        l.setTextSize(14f);
        // 数值取整显示
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The cast truncates toward zero. A value of 85f shows as 85 with no decimal part,
                // and 85.7f would also show as 85.
                return String.valueOf((int) value);
            }
        });
        // invalidate below makes the chart redraw with this data.
        pieChart.setData(pieData);
        // 刷新
        pieChart.invalidate();
    }

    /**
     * Pie数据
     */
    private PieData getPieData(PieChartDataBean pieChartDataBean) {
        // Builds four slices in a fixed order: brainStudy, brain, psychology and study. Slice
        // sizes are each value's share of the sum of all four.
        ArrayList<PieEntry> entries = new ArrayList<>();
        //大脑综合得分
        //脑生理指标
        //心理
        //学习力
        int brainStudy = !TextUtils.isEmpty(pieChartDataBean.data.brainStudy) ? Integer.parseInt(pieChartDataBean.data.brainStudy) : 0;
        // As with brainStudy above, a null or empty string counts as 0 and anything else goes
        // through Integer.parseInt. For example, brain "72" gives a slice of 72, while an empty
        // psychology gives a slice of 0.
        int brain = !TextUtils.isEmpty(pieChartDataBean.data.brain) ? Integer.parseInt(pieChartDataBean.data.brain) : 0;
        int psychology = !TextUtils.isEmpty(pieChartDataBean.data.psychology) ? Integer.parseInt(pieChartDataBean.data.psychology) : 0;
        int study = !TextUtils.isEmpty(pieChartDataBean.data.study) ? Integer.parseInt(pieChartDataBean.data.study) : 0;
        // Entries are added in the same order as the colors below, so the first slice gets the
        // first color, the second slice the second color, and so on.
        entries.add(new PieEntry(brainStudy, "大脑综合学习力得分"));
        entries.add(new PieEntry(brain, "脑生理健康指标"));
        entries.add(new PieEntry(psychology, "心理健康指标"));
        entries.add(new PieEntry(study, "学习力指标"));

        PieDataSet set = new PieDataSet(entries, "");
        set.setValueTextSize(30f);
        //去掉分割的白线
        set.setSliceSpace(0f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(0xff, 0x00, 0x00));
        colors.add(Color.rgb(0x00, 0xff, 0x00));
        colors.add(Color.rgb(0x2a, 0x92, 0xd1));
        colors.add(Color.rgb(0xff, 0xff, 0x00));
        set.setColors(colors);
        // The shift is given in dp; the chart converts it to pixels for the screen density.
        set.setSelectionShift(5f);

        return new PieData(set);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout = (BGARefreshLayout) findViewById(R.id.rl_modulename_refresh);
        // The activity is the delegate, so pulling down calls onBGARefreshLayoutBeginRefreshing
        // and pulling up calls onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        // 为BGARefreshLayout设置ViewHolder
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // 设置加载更多的文案
        refreshViewHolder.setLoadingMoreText("正在加载更多");
    }

    //下拉刷新代码
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Paging goes back to the first page and an empty list is swapped in before the request.
        // Notifying now clears the grid at once, because getItemCount reads the new list.
        mPosition = 1;
        // 重置数据源
        mDatasBeenList = new ArrayList<>();
        if (mMyAdapter != null) {
            mMyAdapter.notifyDataSetChanged();
        }
        // 开始异步网络请求
        loadGeXingHuaData();
    }

    /**
     * Returning false tells the layout not to enter the loading-more state, so pulling up never
     * fetches another page.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // 不加载更多
        return false;
    }

    /**
     * 加载个性化数据
     */
    private void loadGeXingHuaData() {
        //1,获取数据
        String custId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        // Kept as a final string so the callback can compare it with mPosition when the response
        // arrives.
        final String pageNo = mPosition + "";
        String pageSize = "10";
        // This timestamp is not trimmed, but the same value goes into both the signed string and
        // the form.
        String currentTime = MeUtils.getDate();
        //2,参数转map();
        //把数据按照名字的自然顺序存放到treeMap中；
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        // The sorted key order here is currentTime, custId, pageNo, pageSize.
        treeMap.put("custId", custId);
        treeMap.put("pageNo", pageNo);
        treeMap.put("pageSize", pageSize);
        treeMap.put("currentTime", currentTime);
        //3,map集合变字符串
        String params = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = params + "<sign-key>";
        LogUtils.i(TAG, "个性化数据 params = " + params);
        //4,与服务器交互
        String url = AppConfig.URL + "/api/fittype/findpersontype.do";
        OkHttpUtils.post()
                .url(url)
                .addParams("custId", custId)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //刷新和加载更多结束后调用
                        mRefreshLayout.endRefreshing();
                        // Both indicators are stopped on error as well, so the pull-down spinner
                        // ends even when nothing loads.
                        mRefreshLayout.endLoadingMore();

                        String stringNetError = UiUtils.getString(R.string.stringNetError);
                        LogUtils.i(TAG, "个性化数据" + stringNetError);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //刷新和加载更多结束后调用
                        mRefreshLayout.endRefreshing();
                        // The indicators stop before the code check, so a reply without 2000 also
                        // ends the refresh.
                        mRefreshLayout.endLoadingMore();

                        LogUtils.i(TAG, "个性化数据" + response);
                        // The pageNo check drops a reply for a page that is no longer next. For
                        // example, a page-2 reply that arrives after a refresh reset mPosition to
                        // 1 has pageNo "2", which does not equal "1", so its items are not
                        // appended to the new list.
                        if (response.contains("2000") && pageNo.equals(mPosition + "")) {
                            // This is needed on the first load from onCreate, where the field is
                            // still null.
                            if (mDatasBeenList == null) {
                                mDatasBeenList = new ArrayList<>();
                            }
                            //5,数据解析(Json--bean)
                            AllBookBean allBookBean = new Gson().fromJson(response, AllBookBean.class);
                            // Items are appended rather than replaced, so successive pages build
                            // up in the same list.
                            for (int i = 0; i < allBookBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allBookBean.data.datas.get(i));
                            }

                            //如果取到的数据大于0，页码就+1
                            if (allBookBean.data.datas.size() > 0) {
                                // Example: a first load that returns 10 items moves mPosition from
                                // 1 to 2. An empty page leaves it at 1, so the next load asks for
                                // the same page again.
                                mPosition = mPosition + 1;
                            }
                            //6,展示UI(RecyclerView)
                            //对RecyclerView设置适配器
                            if (mMyAdapter == null) {
                                // The adapter is attached only here, once mDatasBeenList is
                                // non-null, because getItemCount calls size() on it.
                                mMyAdapter = new MyAdapter();
                                mRv.setAdapter(mMyAdapter);
                            } else {
                                mMyAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches up to 100 books from the first page of the catalog and replaces mDatasBeenList with
     * them. It attaches a new adapter each time instead of reusing mMyAdapter, and leaves
     * mPosition and the refresh indicators untouched.
     */
    private void loadMallData() {
        //1,获取数据
        String pageNo = "1";
        String pageSize = "100";
        String currentTime = MeUtils.getDate().trim();
        //2,参数转map();
        //把数据按照名字的自然顺序存放到treeMap中；
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        // The sorted key order is currentTime, pageNo, pageSize, whatever the order of these puts.
        treeMap.put("pageNo", pageNo);
        treeMap.put("currentTime", currentTime);
        treeMap.put("pageSize", pageSize);
        //3,map集合变字符串
        String params = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = params + "<sign-key>";
        LogUtils.i(TAG, "加载商品 = params " + params);
        //4,与服务器交互
        String url = AppConfig.URL + "/api/mentalbook/allMentalBook.do";
        OkHttpUtils.post()
                .url(url)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", pageSize)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        String stringNetError = UiUtils.getString(R.string.stringNetError);
                        LogUtils.i(TAG, "AllEduBook" + stringNetError);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, "加载商品 = " + response);
                        if (response.contains("2000")) {
                            //5,数据解析(Json--bean)
                            mDatasBeenList = new ArrayList<>();
                            AllBookBean allBookBean = new Gson().fromJson(response, AllBookBean.class);
                            for (int i = 0; i < allBookBean.data.datas.size(); i++) {
                                mDatasBeenList.add(allBookBean.data.datas.get(i));
                            }

                            //6,设置适配器
                            MyAdapter myAdapter = new MyAdapter();
                            mRv.setAdapter(myAdapter);
                        }
                    }
                });
    }


    /**
     * Bound to the back image through MyBookActivity_ViewBinding. Finishing the activity returns
     * to the previous screen.
     */
    @OnClick(R.id.my_book_iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Creates one MyViewHolder per grid cell from item_goods and hands binding to
     * MyViewHolder.setData with the position. It holds no data of its own.
     */
    public class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //设置展示的布局样式
            View item = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.item_goods, parent, false);
            return new MyViewHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //设置展示的数据
            ((MyViewHolder) holder).setData(position);
        }

        @Override
        public int getItemCount() {
            // Reads the activity's current list on every call, so assigning a new list to the
            // field and calling notifyDataSetChanged is enough to change the grid.
            return mDatasBeenList.size();
        }
    }

    //描述要展示的条目
    private class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 商品-头部图片
         */
        private final ImageView mIvHeadImg;
        /**
         * 商品-头部文字
         */
        private final TextView mTvHeadTitle;
        /**
         * 商品-头部价格
         */
        private final TextView mTvHeadPrice;
        /**
         * 商品-头部加入购物车
         */
        private final ImageView mIvHeadGouWuChe;

        /**
         * Looks the views up once per holder, so setData can reuse them each time the holder is
         * recycled for another position.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll);
            mIvHeadImg = (ImageView) itemView.findViewById(R.id.iv_commodity_head_img);
            mTvHeadTitle = (TextView) itemView.findViewById(R.id.tv_commodity_head_title);
            mTvHeadPrice = (TextView) itemView.findViewById(R.id.tv_commodity_head_price);
            mIvHeadGouWuChe = (ImageView) itemView.findViewById(R.id.iv_commodity_head_add_gou_wu_che);
        }

        //设置要展示的数据
        public void setData(final int position) {
            // Text and image are set only when the list exists. The two click listeners are
            // replaced on every bind, so a recycled holder acts on its new position.
            if (mDatasBeenList != null) {
                //图片--根据网址链接获取图片
                String imgHead = mDatasBeenList.get(position).imgHead;
                // The image address is AppUrl.BaseUrl, a slash, then the item's imgHead. If the
                // load fails, Glide shows the empty drawable instead.
                Glide.with(UiUtils.getContext())
                        .load(AppUrl.BaseUrl + "/" + imgHead)
                        .error(R.drawable.empty)
                        .into(mIvHeadImg);
                //图书名称
                mTvHeadTitle.setText(mDatasBeenList.get(position).bookName);
                //价格
                mTvHeadPrice.setText("￥" + MeUtils.toTwo(mDatasBeenList.get(position).preferentialPrice));
            }
            //跳转到详情界面
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UiUtils.getContext(), BookDetailedActivity.class);
                    // The list is read when the tile is tapped, using the position captured at
                    // bind time, so the bookId comes from whatever list the field holds at that
                    // moment.
                    intent.putExtra("bookId", mDatasBeenList.get(position).bookId);
                    startActivity(intent);
                }
            });
            //添加购物车
            mIvHeadGouWuChe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position, and addShoppingCart looks the book up again in
                    // mDatasBeenList.
                    addShoppingCart(position);

                }
            });
        }
    }

    /**
     * 根据条目的位置添加到购物车中
     * http请求至后台加至购物车
     *
     * @param position
     */
    private void addShoppingCart(final int position) {
        //数量
        String num = "1";
        //价格
        String money = mDatasBeenList.get(position).preferentialPrice;
        // A null or empty price returns here with no request and no message. Otherwise the price
        // string is sent unchanged as money, with a quantity of 1.
        if (money != null && !TextUtils.isEmpty(money)) {
        } else {
            return;
        }
        //用户id
        String cuid = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        //书籍id
        String bookId = mDatasBeenList.get(position).bookId;
        //添加到购物车的时间
        String currentTime = MeUtils.getDate().trim();
        //3,map集合
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        // The sorted key order is bookId, cuid, currentTime, money, num.
        treeMap.put("num", num);
        treeMap.put("money", money);
        treeMap.put("cuid", cuid);
        treeMap.put("bookId", bookId);
        treeMap.put("currentTime", currentTime);
        //4,字符串拼接
        String params = HttpUtils.getUrlParamsByMap(treeMap);
        String sign = params + "<sign-key>";
        LogUtils.i(TAG, params);
        //5,网络请求
        String url = AppConfig.URL + "/api/cart/addCart.do";
        OkHttpUtils
                .post()
                .url(url)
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
                        // A failure here is shown to the user as a toast, not only logged as in
                        // the list and chart requests.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Only a reply containing 2000 is parsed as CheckCodeBean, and its msg is
                        // shown. Other replies are logged and produce no toast.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                        }
                    }
                });
    }

}
