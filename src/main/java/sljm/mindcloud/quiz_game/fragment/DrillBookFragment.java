/*
 * Shows a paged, selectable list of on-shelf books in one of two modes and sends the selected ones
 * to checkout. Mode 0 loads every book page by page. Mode 1 loads recommended books for a saved
 * type and specific value. onStart picks the mode from a stored preference, and the host
 * activity's listener switches to mode 1. Each load posts signed parameters, appends the parsed
 * items to that mode's list with an unselected entry in listState, then sends a handler message
 * that builds or refreshes the matching adapter. Row clicks and the select-all control keep a
 * selected count, an item count and a BigDecimal total in step with listState, and the checkout
 * button turns selected rows into cart entries.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.ShoppingCartJieSuanActivity;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.quiz_game.DrillActivity;
import sljm.mindcloud.quiz_game.adapter.BookFragmentAdapter;
import sljm.mindcloud.quiz_game.adapter.BookFragmentClassAdapter;
import sljm.mindcloud.quiz_game.bean.DrillBookAllBean;
import sljm.mindcloud.quiz_game.bean.DrillBookClassBean;
import sljm.mindcloud.quiz_game.bean.DrillBookStateBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

//练习模块
public class DrillBookFragment extends Fragment implements BookFragmentAdapter.BookFragmentAdpterListener,BookFragmentClassAdapter.BookFragmentClassAdpterListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String TAG = "DrillBookFragment";


    @BindView(R.id.fragmentBook_rv)
    RecyclerView fragmentBook_rv;
    @BindView(R.id.fragmentBook_allChecked)
    ImageView fragmentBook_allChecked;
    @BindView(R.id.fragmentBook_allPrice)
    TextView fragmentBook_allPrice;
    @BindView(R.id.fragmentBook_clearing)
    TextView fragmentBook_clearing;
    @BindView(R.id.fragmentBook_refresh)
    BGARefreshLayout fragmentBook_refresh;

    /**
     * Last parsed response in mode 0; only the items of its current page are copied into listAll.
     */
    private DrillBookAllBean drillBookAllBean;
    /**
     * Books from all loaded pages in mode 0, aligned by index with listState.
     */
    private List<DrillBookAllBean.DataBean.DatasBean> listAll;
    /**
     * One selection state per row of the active mode's list, 0 unselected and 1 selected; it is
     * replaced whenever a mode's list is reset so the two stay the same length, which checkout
     * checks before building cart entries.
     */
    private List<DrillBookStateBean> listState;

    /**
     * Books from all loaded pages in mode 1, aligned by index with listState.
     */
    private List<DrillBookClassBean.DataBean.DatasBean> listClass;

    private BookFragmentAdapter adapter;
    private DrillBookClassBean drillBookClassBean;
    private BookFragmentClassAdapter adapterClass;

    /**
     * Row count after the latest load; select-all compares stateAllChecked against it to choose
     * between selecting every row and clearing every row.
     */
    private int sizeList;
    /**
     * Number of selected rows; it is raised, lowered and reset together with allCount, so in the
     * code here the two always hold the same value.
     */
    private int stateAllChecked=0;
    /**
     * Sum of the preferential prices of selected rows; reset to zero with the counters whenever
     * the lists reload.
     */
    private BigDecimal allPrice=BigDecimal.ZERO;
    /**
     * Cart entries built at checkout and handed to the settlement screen.
     */
    private List<ShoppingCartBean.DataBean.DatasBean> mList;
    private ShoppingCartBean.DataBean.DatasBean mDatasBean;
    private int allCount=0;

    /**
     * Category filter for mode 1, either from the activity listener or restored from preferences.
     */
    private String type;
    private String specific;
    /**
     * Next page to request; advanced only when a response carries a full page of 10 items.
     */
    private int pageNo=1;
    /**
     * Active mode: 0 uses listAll with adapter, 1 uses listClass with adapterClass; every click,
     * toggle and refresh branches on it.
     */
    private int typeBook=0;
    /**
     * Stored mode flag read in changeView.
     */
    private String drillState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent. The views must be bound and the refresh layout set up before
        // any load, because load callbacks touch fragmentBook_refresh. The host must be a
        // DrillActivity, since it is cast to register the listener.
        View view = inflater.inflate(R.layout.fragment_drill_book, null);
        //view注解bufferKnife
        ButterKnife.bind(this, view);
        initRefreshLayout();
        //通过接口，实现碎片之间传值
        ((DrillActivity) getActivity()).setListener(new DrillActivity.DrillActivityListener() {

            // Called by the host activity with a new filter. It switches to mode 1 and persists
            // the filter, so the next onStart restores the same view.
            @Override
            public void changeRecyclerView(String stateType, String stateSpecific) {

                //保存
                SPUtils.saveString(getActivity(), "KEY_DRILL_STATE", "1");
                SPUtils.saveString(getActivity(), "KEY_DRILL_STATETYPE", stateType);
                SPUtils.saveString(getActivity(), "KEY_DRILL_STATEFTID", stateSpecific);
                //初始化
                type = stateType;
                specific = stateSpecific;
                typeBook = 1;
                pageNo = 1;
                stateAllChecked = 0;
                allPrice = BigDecimal.ZERO;
                allCount = 0;

                // Fresh lists drop the earlier rows and states, then page 1 loads with typeState
                // 0, so handler case 4 builds a new adapter over them.
                listClass = new ArrayList<>();
                listState= new ArrayList<>();
                loadClassBookData(type, specific, 0);
            }
        });


        return view;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so coming back from checkout clears the selections and the
        // total.
        changeView();
    }

    /**
     * Resets the selection totals and reloads from page 1 in the mode stored under
     * KEY_DRILL_STATE. Any value other than "0" or "1", including the empty default, loads nothing
     * and leaves the list as it was.
     */
    private void changeView() {

        stateAllChecked = 0;
        allPrice = BigDecimal.ZERO;
        allCount = 0;

        //刚进练习模块，第一次选择全练习还是专项练习
        drillState = SPUtils.getString(getActivity(), "KEY_DRILL_STATE", "");
        Log.d(TAG, "drillState==" + drillState);
        if (drillState.equals("0")) {
            typeBook = 0;
            pageNo = 1;
            listAll = new ArrayList<>();
            listState= new ArrayList<>();
            LogUtils.i(TAG,"000allPrice= "+allPrice);
            loadAllBookData(0);
        } else if (drillState.equals("1")) {
            Log.d(TAG, "************************************************************");
            typeBook = 1;
            pageNo = 1;
            stateAllChecked = 0;
            allPrice=BigDecimal.ZERO;
            allCount = 0;

            // Restores the filter saved by the activity listener; both fall back to empty strings
            // if none was ever saved.
            type = SPUtils.getString(getActivity(), "KEY_DRILL_STATETYPE", "");
            specific = SPUtils.getString(getActivity(), "KEY_DRILL_STATEFTID", "");

            listClass = new ArrayList<>();
            listState= new ArrayList<>();
            loadClassBookData(type, specific, 0);
        }
    }

    /*
     * 加载课程书籍数据
     * * */
    private void loadClassBookData(final String type, String specific, final int typeState) {
        //获取当前系统时间
        String currentTime= MeUtils.getDate().trim();
        //先排序
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The TreeMap keeps its keys in sorted order, so the signed string lists the parameters in
        // a fixed order. The same values, including this one currentTime, are then posted
        // alongside the sign computed from them.
        treeMap.put("type", type);
        treeMap.put("specific", specific);
        // pageNo is read here and only advances in the response handler.
        treeMap.put("pageNo", ""+pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("bookstate", "1");//书籍状态：1上架
        treeMap.put("currentTime", currentTime);
        //得到总参数字符串
        String paramsStr = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_KEY_PLACEHOLDER";
        //参数加密
        String sign = MeUtils.getJiaMi(paramsStr);

        // Posts the filter, page and signature. The callback appends the page rather than
        // replacing the list, so a fresh load needs listClass and listState reset first.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/mentalbook/recommend.do")
                .addParams("type", type)
                .addParams("specific", specific)
                .addParams("pageNo", ""+pageNo)
                .addParams("pageSize", "10")
                .addParams("bookstate", "1")//书籍状态：1上架
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)//加密字符串
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure both refresh indicators are stopped so no spinner stays up;
                        // the lists keep what they already held.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        fragmentBook_refresh.endRefreshing();
                        fragmentBook_refresh.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("训练书籍 ", response);
                        //有返回
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            drillBookClassBean = gson.fromJson(response, DrillBookClassBean.class);
                            //解析数据list，把解析到的数据全部加到list中
                            for (int i = 0; i < drillBookClassBean.getData().getDatas().size(); i++) {
                                listClass.add(drillBookClassBean.getData().getDatas().get(i));
                                //初始化状态为未选中
                                listState.add(new DrillBookStateBean(0));
                            }

                            sizeList = listClass.size();
                            //10个项目为一页
                            if (10 <= drillBookClassBean.getData().getDatas().size()) {
                                pageNo++;
                                LogUtils.i(TAG, "后的页码pageNo====" + pageNo);
                            }

                            LogUtils.i(TAG, "type====" + typeState);
                            // typeState picks handler message 4, 5 or 6: build the adapter, or
                            // only notify it after a refresh or a load-more.
                            if (typeState == 0) {//初始化显示
                                handler.sendEmptyMessage(4);
                            } else if (typeState == 1) {//下拉刷新
                                handler.sendEmptyMessage(5);
                            } else if (typeState == 2) {//上拉加载
                                handler.sendEmptyMessage(6);
                            }


                        } else {
                            fragmentBook_refresh.endRefreshing();
                            fragmentBook_refresh.endLoadingMore();
                        }
                    }
                });

    }

    /*
     * 加载全部书籍数据
     * * */
    private void loadAllBookData(final int type) {
        //获取当前系统时间
        String currentTime = MeUtils.getDate().trim();
        //先排序
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Signed the same way as the recommended-books load, without the filter keys.
        treeMap.put("pageNo", ""+pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("bookstate", "1");//书籍状态：1上架
        treeMap.put("currentTime", currentTime);
        //得到总参数字符串
        String paramsStr = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_KEY_PLACEHOLDER";
        //参数加密
        String sign = MeUtils.getJiaMi(paramsStr);

        // Posts to the all-books endpoint; results are appended to listAll and listState, so a
        // fresh load needs both reset first.
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/mentalbook/allMentalBook.do")
                .addParams("pageNo", ""+pageNo)
                .addParams("pageSize", "10")
                .addParams("bookstate", "1")//书籍状态：1上架
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)//加密字符串
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        fragmentBook_refresh.endRefreshing();
                        fragmentBook_refresh.endLoadingMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        //有返回
                        if (response.contains("2000")) {
                            Gson gson = new Gson();
                            drillBookAllBean = gson.fromJson(response, DrillBookAllBean.class);
                            //解析数据list，把解析到的数据全部加到list中
                            LogUtils.i(TAG, "111allPrice= " + allPrice);
                            // Appends the page's items, each with an unselected state, keeping
                            // listAll and listState aligned.
                            for (int i = 0; i < drillBookAllBean.getData().getDatas().size(); i++) {
                                listAll.add(drillBookAllBean.getData().getDatas().get(i));
                                //初始化状态为未选中
                                listState.add(new DrillBookStateBean(0));
                            }
                            sizeList = listAll.size();
                            //10个项目为一页
                            if (10 <= drillBookAllBean.getData().getDatas().size()) {
                                pageNo++;
                                LogUtils.i(TAG, "后的页码pageNo====" + pageNo);

                            }
                            LogUtils.i(TAG, "type====" + type);
                            // Here type is the display mode, not a book category: 0, 1 and 2 map
                            // to handler cases 0, 1 and 2.
                            if (type == 0) {//初始化显示
                                handler.sendEmptyMessage(0);
                            } else if (type == 1) {//下拉刷新
                                handler.sendEmptyMessage(1);
                            } else if (type == 2) {//上拉加载
                                handler.sendEmptyMessage(2);
                            }
                        } else {
                            fragmentBook_refresh.endRefreshing();
                            fragmentBook_refresh.endLoadingMore();
                        }
                    }
                });

    }

    /**
     * Applies view updates after loads. Cases 0 to 3 drive the all-books adapter, and cases 4 to 7
     * drive the recommended-books adapter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Builds a new adapter over the current lists, so a reload with type 0 replaces
                // the earlier adapter, which still pointed at the old lists.
                case 0://初始化显示
                    LogUtils.i(TAG, "handler====000");
                    //填充器配置操作
                    adapter = new BookFragmentAdapter(getActivity(), listAll,listState);
                    //进行摆放操作
                    fragmentBook_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    //填充
                    fragmentBook_rv.setAdapter(adapter);
                    // Row toggles from this adapter arrive in changeItem.
                    adapter.setBookFragmentClickListener(DrillBookFragment.this);
                    LogUtils.i(TAG, "222allPrice= " + allPrice);
                    //更新数据
                    setCheckState();
                    //结束刷新
                    fragmentBook_refresh.endRefreshing();
                    break;
                // The lists were appended in place, so notifying the existing adapter is enough;
                // it must already exist from case 0.
                case 1://下拉刷新
                    LogUtils.i(TAG, "handler====111");
                    //更新数据
                    adapter.notifyDataSetChanged();
                    //结束刷新
                    fragmentBook_refresh.endRefreshing();

                    break;
                case 2://上拉加载
                    LogUtils.i(TAG, "handler====222");
                    //更新数据
                    adapter.notifyDataSetChanged();
                    //结束加载
                    fragmentBook_refresh.endLoadingMore();

                    break;

                // Sent when load-more finds no further page, only to stop the loading indicator.
                case 3:
                    Log.d(TAG, "endLoadingMore");
                    fragmentBook_refresh.endLoadingMore();
                    break;

                case 4://初始化显示
                    LogUtils.i(TAG, "handler====000");
                    //填充器配置操作
                    adapterClass = new BookFragmentClassAdapter(getActivity(), listClass, listState);
                    // Row toggles from this adapter arrive in changeClassItem.
                    adapterClass.setBookFragmentClassClickListener(DrillBookFragment.this);
                    //进行摆放操作
                    fragmentBook_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    //填充
                    fragmentBook_rv.setAdapter(adapterClass);
                    //更新数据
                    setCheckState();
                    //结束刷新
                    fragmentBook_refresh.endRefreshing();
                    break;
                case 5://下拉刷新
                    LogUtils.i(TAG, "handler====111");
                    //更新数据
                    adapterClass.notifyDataSetChanged();
                    //结束刷新
                    fragmentBook_refresh.endRefreshing();
                    break;
                case 6://上拉加载
                    LogUtils.i(TAG, "handler====222");
                    //更新数据
                    adapterClass.notifyDataSetChanged();
                    //结束加载
                    fragmentBook_refresh.endLoadingMore();
                    break;

                case 7:
                    Log.d(TAG, "endLoadingMore");
                    fragmentBook_refresh.endLoadingMore();
                    break;
            }

        }
    };
    /*
    *
    * 点击结算
    * 点击全选
    *
     * */
    @OnClick({R.id.fragmentBook_allCheckedRe, R.id.fragmentBook_clearing})
    public void OnClickBookFragment(View view) {
        switch (view.getId()) {
            // If every row is selected, this clears them all; otherwise it selects each unselected
            // row, adjusting the counters and the total once per changed row. Example: with 10
            // rows and 3 selected, the other 7 are selected and their 7 prices added, so both
            // counts become 10; the next click clears all 10 back to zero.
            case R.id.fragmentBook_allCheckedRe:
                //=================================================
                if (typeBook==0) {
                    // With no rows, sizeList and stateAllChecked are both 0, so this clearing
                    // branch runs and loops zero times.
                    if (stateAllChecked == sizeList) {
                        //全选了那就全部清除
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 1) {
                                listState.get(i).setState(0);
                                stateAllChecked--;
                                // Only rows whose state actually changes touch the total, so an
                                // unselected row's price is never subtracted.
                                allPrice=allPrice.subtract(listAll.get(i).getPreferentialPrice());
                                allCount--;
                            }
                        }
                    } else {
                        //没有全选那就全部选上
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 0) {
                                listState.get(i).setState(1);
                                stateAllChecked++;
                                allPrice=allPrice.add(listAll.get(i).getPreferentialPrice());
                                allCount++;
                            }
                        }
                    }
                } else if (typeBook==1) {
                    if (stateAllChecked == sizeList) {
                        //全选了那就全部清除
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 1) {
                                listState.get(i).setState(0);
                                stateAllChecked--;
                                allPrice=allPrice.subtract(listClass.get(i).getPreferentialPrice());
                                allCount--;
                            }
                        }
                    } else {
                        //没有全选那就全部选上
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 0) {
                                listState.get(i).setState(1);
                                stateAllChecked++;
                                allPrice=allPrice.add(listClass.get(i).getPreferentialPrice());
                                allCount++;
                            }
                        }
                    }
                }
                // Refreshes the icon, total and count, and re-notifies the adapter so the row
                // check marks redraw.
                setCheckState();
                break;
            case R.id.fragmentBook_clearing:
                //=================================================
                if (typeBook==0) {
                    // Checkout reads the list of the active mode, paired by index with listState.
                    getCheckedBookAll(listAll);
                } else if (typeBook==1) {
                    getCheckedBookClass(listClass);
                }

                break;
        }
    }
    //***********选择结算***************
    private void getCheckedBookClass(List<DrillBookClassBean.DataBean.DatasBean> list) {
        // Checkout for mode 1 builds one cart entry per selected row and opens the settlement
        // screen. If the list and listState differ in length, it shows a toast and builds nothing.
        int sizeOne = list.size();
        int sizeTwo = listState.size();
        if (sizeOne==sizeTwo) {
            mList = new ArrayList<>();
            for (int i=0; i<sizeTwo; i++) {
                if (listState.get(i).getState()==1) {
                    //名字
                    String bookName = list.get(i).getBookName();
                    //单价
                    String price = String.valueOf(list.get(i).getPreferentialPrice());
                    //图片地址
                    String imgUrl = list.get(i).getImgHead();
                    //bookId
                    String bookId  = list.get(i).getBookId();
                    // The price is passed as the BigDecimal's string form, which keeps its scale,
                    // e.g. 12.50 becomes "12.50".
                    mDatasBean =new ShoppingCartBean.DataBean.DatasBean("", "1",
                            bookName, price, imgUrl, "", bookId);
                    mList.add(mDatasBean);
                }
            }
            //如果啥都没选直接返回
            if (mList.size()==0) return;
            //确认结算
            Intent intent = new Intent(getActivity(), ShoppingCartJieSuanActivity.class);
            // The list is passed as a Serializable extra under "gou", so the ArrayList and its
            // entries must be serializable.
            intent.putExtra("gou", (Serializable) mList);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "listClass和listState长度不一致", Toast.LENGTH_SHORT).show();
        }
    }

    //***********选择结算***************
    private void getCheckedBookAll(List<DrillBookAllBean.DataBean.DatasBean> list) {
        // Checkout for mode 0; it works like the mode 1 version but reads the rows from listAll.
        int sizeOne = list.size();
        int sizeTwo = listState.size();
        if (sizeOne==sizeTwo) {
            mList = new ArrayList<>();
            for (int i=0; i<sizeTwo; i++) {
                if (listState.get(i).getState()==1) {
                    //名字
                    String bookName = list.get(i).getBookName();
                    //单价
                    String price = String.valueOf(list.get(i).getPreferentialPrice());
                    //图片地址
                    String imgUrl = list.get(i).getImgHead();
                    //bookId
                    String bookId  = list.get(i).getBookId();
                    mDatasBean =new ShoppingCartBean.DataBean.DatasBean("", "1",
                            bookName, price, imgUrl, "", bookId);
                    mList.add(mDatasBean);
                }
            }
            //如果啥都没选直接返回
            if (mList.size()==0) return;
            //确认结算
            Intent intent = new Intent(getActivity(), ShoppingCartJieSuanActivity.class);
            intent.putExtra("gou", (Serializable) mList);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "listAll和listState长度不一致", Toast.LENGTH_SHORT).show();
        }
    }

    //单项选中状态变更
    @Override
    public void changeItem(int pos, int flag) {
        // Stores the state the adapter reports, then moves the counters and the total by one row's
        // price. Flag 0 means deselected, and any other value counts as selected. The price here
        // is always read from listAll.
        listState.get(pos).setState(flag);
        if (typeBook==0) {
            adapter.notifyItemChanged(pos);
        } else if (typeBook==1) {
            adapterClass.notifyItemChanged(pos);
        }

        //增加或减少属性
        if (flag==0) {
            stateAllChecked--;
            allCount--;
            allPrice=allPrice.subtract(listAll.get(pos).getPreferentialPrice());
        } else {
            stateAllChecked++;
            allCount++;
            allPrice=allPrice.add(listAll.get(pos).getPreferentialPrice());
        }
        //更新显示
        setCheckState();
    }
    @Override
    public void changeClassItem(int pos, int flag) {
        // Mode 1 counterpart of changeItem that prices the row from listClass. Example: selecting
        // a row priced 12.50 when the total is 20.00 makes it 32.50 and raises both counts by one.
        listState.get(pos).setState(flag);
        if (typeBook==0) {
            adapter.notifyItemChanged(pos);
        } else if (typeBook==1) {
            adapterClass.notifyItemChanged(pos);
        }

        //增加或减少属性
        if (flag==0) {
            stateAllChecked--;
            allCount--;
            allPrice=allPrice.subtract(listClass.get(pos).getPreferentialPrice());
        } else {
            stateAllChecked++;
            allCount++;
            allPrice=allPrice.add(listClass.get(pos).getPreferentialPrice());
        }
        //更新显示
        setCheckState();
    }
    /*
    * 控制显示,只要动态设置就会响应里面的内容
    * */
    private void setCheckState() {
        LogUtils.i(TAG, "stateAllChecked= " + stateAllChecked);
        LogUtils.i(TAG, "sizeList= " + sizeList);
        // The all-selected icon shows only when every row is selected and there is at least one
        // row, so an empty list shows the plain icon.
        if (stateAllChecked == sizeList&&sizeList!=0) {
            fragmentBook_allChecked.setImageResource(R.drawable.xuanze_dui);
        } else {
            fragmentBook_allChecked.setImageResource(R.drawable.xuanze);
        }
        //总钱
        fragmentBook_allPrice.setText("￥" + allPrice);
        //结算
        fragmentBook_clearing.setText("结算" + "(" + allCount + ")");
        // The null checks are needed because this can run before the first load has built an
        // adapter, for example when select-all is tapped early.
        if (typeBook==0 && adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (typeBook==1 && adapterClass != null) {
            adapterClass.notifyDataSetChanged();
        }

    }

    //double转字符串
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * Registers this fragment as the refresh delegate and installs the default pull-to-refresh and
     * load-more views. It must run after binding, since fragmentBook_refresh is a bound view.
     */
    private void initRefreshLayout() {
        fragmentBook_refresh.setDelegate(this);
        // 为BGARefreshLayout设置下拉刷新和上拉加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        //设置下拉刷新和上拉加载更多的风格   
        fragmentBook_refresh.setRefreshViewHolder(refreshViewHolder);
        //上拉加载内容：正在加载...
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    //下拉刷新回调（必须重写）
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh clears the selections and reloads page 1 of the active mode with display
        // type 0, so the handler builds a fresh adapter over the new lists instead of notifying
        // the old one.
        stateAllChecked = 0;
        allPrice = BigDecimal.ZERO;
        allCount = 0;
        if (typeBook==0) {
            listAll = new ArrayList<>();
            listState = new ArrayList<>();
            pageNo = 1;
            loadAllBookData(0);
        } else if (typeBook==1) {
            listClass = new ArrayList<>();
            listState = new ArrayList<>();
            pageNo = 1;
            loadClassBookData(type,specific,0);
        }
    }

    //上拉加载更多（必须重写）
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A further page is requested only while the row count is a non-zero multiple of 10,
        // because a short page ends paging. Example: 14 rows sends message 3, which just ends the
        // indicator; 20 rows requests page pageNo with type 2.
        if (typeBook==0) {
            if (listAll.size() > 0 && (listAll.size()) % 10 == 0) {//分页加载更多
                Log.d(TAG, "分页加载");
                loadAllBookData(2);
            } else {
                Log.d(TAG, "没有更多");
                handler.sendEmptyMessage(3);
            }
        } else if (typeBook==1) {
            // Mode 1 checks the size of listState, which matches listClass because both grow
            // together.
            if (listState.size() > 0 && (listState.size()) % 10 == 0) {//分页加载更多
                Log.d(TAG, "分页加载");
                loadClassBookData(type, specific, 2);
            } else {
                Log.d(TAG, "没有更多");
                handler.sendEmptyMessage(7);
            }
        }

        // Returns true in both branches; the no-more branch stops the indicator itself through
        // handler message 3 or 7.
        return true;//true,上拉到值
    }

}
