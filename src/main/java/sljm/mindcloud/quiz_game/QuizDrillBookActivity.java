/*
 * Shows a paged list of training books, either every book or the books of one picked category,
 * lets the user tick books, keeps a running count and total price, and sends the ticked books to
 * checkout. onCreate loads page 1 of all books. The menu button fetches a category list, and
 * handler02 opens a category picker for result 90. onActivityResult then switches to category mode
 * and loads that category's books. Each network callback appends to listAll or listClass plus the
 * shared listState, then posts a message to handler, which builds or refreshes the adapter.
 * listState stays index-aligned with whichever book list is active, while stateAllChecked,
 * allCount and allPrice are running totals redrawn by setCheckState.
 */
package sljm.mindcloud.quiz_game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.ShoppingCartJieSuanActivity;
import sljm.mindcloud.activity.mall.SimgleGoodsClassifyActivity;
import sljm.mindcloud.bean.HorizontalItemBean;
import sljm.mindcloud.bean.ShoppingCartBean;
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

/**
 * 训练书籍
 */
public class QuizDrillBookActivity extends AppCompatActivity
        implements BookFragmentAdapter.BookFragmentAdpterListener, BookFragmentClassAdapter.BookFragmentClassAdpterListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "QuizDrillBookActivity";

    /**
     * Books from the all-books endpoint, accumulated page after page; the active list while
     * typeBook is 0.
     */
    private List<DrillBookAllBean.DataBean.DatasBean> listAll;
    /**
     * Books of the chosen category, accumulated page after page; null until a category is picked,
     * active while typeBook is 1.
     */
    private List<DrillBookClassBean.DataBean.DatasBean> listClass;
    /**
     * One selection entry per book of the active list at the same index. Both adapters receive
     * this same list object, so a state set here is what the rows draw.
     */
    private List<DrillBookStateBean> listState;
    /**
     * Last parsed page only; each response overwrites it, and the pages themselves are kept in
     * listAll.
     */
    private DrillBookAllBean drillBookAllBean;
    /**
     * Last parsed category page only; the rows are kept in listClass.
     */
    private DrillBookClassBean drillBookClassBean;

    /**
     * Recreated on handler message 0, so it always wraps the current listAll and listState
     * objects.
     */
    private BookFragmentAdapter adapter;
    /**
     * Recreated on handler message 4 over the current listClass and listState.
     */
    private BookFragmentClassAdapter adapterClass;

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
     * In every update shown, this moves together with allCount, and select-all compares it against
     * sizeList to decide whether all are ticked.
     */
    private int stateAllChecked = 0; //选中的数量
    /**
     * Sum of the preferential prices of the ticked books. Each tick adds and each untick subtracts
     * the same item's price, so it is kept incrementally rather than recomputed.
     */
    private BigDecimal allPrice = BigDecimal.ZERO; //总价格
    private int allCount = 0; //结算的数量
    /**
     * Set from the active list's size after each page arrives; bounds the select-all loops.
     */
    private int sizeList; //list的长度
    private int pageNo = 1; //当前页数

    /**
     * Chooses which list, adapter, endpoint and handler messages are used throughout.
     */
    private int typeBook = 0; //0--所有书籍，1--所有分类中的书籍

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_drill_book);
        ButterKnife.bind(this);

        // The refresh delegate is set before the first load, so the layout's spinner can be ended
        // by the load's callbacks.
        initRefreshLayout();

        typeBook = 0;
        pageNo = 1;
        // Both lists must exist before the request, because the response callback appends into
        // them rather than creating them.
        listAll = new ArrayList<>();
        listState = new ArrayList<>();
        loadAllBookData(0);
    }

    @OnClick({R.id.quizDrillB_ivBack, R.id.drill_menu})
    public void OnClickQuizDrillBook(View view) {
        switch (view.getId()) {
            case R.id.quizDrillB_ivBack: //返回键
                finish();
                break;
            case R.id.drill_menu: //选择类型
                // Fetches the category list with parentId "0"; the picker opens only after it
                // arrives.
                loadDtataDetail("0"); //加载数据
                break;
        }
    }

    /*数据*/
    private List<HorizontalItemBean.DataBean.DatasBean> mHorizontalList;
    /**
     * Created on the main thread as an activity field, so it handles the message posted by the
     * category callback there. It opens the picker with request code 90 and passes ftId and type
     * from the entry at index 1 of the filtered list, plus typeState 1.
     */
    private Handler handler02 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Intent intent = new Intent(QuizDrillBookActivity.this, SimgleGoodsClassifyActivity.class);
                intent.putExtra("typeState",1); //标识训练书籍会传过去
                intent.putExtra("ftId", mHorizontalList.get(1).ftId);
                intent.putExtra("type", mHorizontalList.get(1).type);
                QuizDrillBookActivity.this.startActivityForResult(intent,90);
            }
        }
    };

    /*加載詳情*/
    private void loadDtataDetail(String parentId) {
        // The TreeMap keeps the keys sorted, so the parameter string built from it follows key
        // order. A suffix is appended, the result is passed through getJiaMi and posted as sign
        // alongside the same values.
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("parentId", parentId);
        treeMap.put("pageNo", "1");
        // One request of up to 500 entries, so this list is not paged.
        treeMap.put("pageSize", "500");
        treeMap.put("currentTime", currentTime);
        String md5 = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/fittype/findallfittype.do")
                .addParams("parentId", parentId)
                .addParams("pageNo", "1")
                .addParams("pageSize", "500")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(md5))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.i(TAG, "横向 = " + UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        /*數據*/
                        mHorizontalList = new ArrayList<>();
                        // The list is replaced on every response, so an earlier fetch's entries
                        // never mix with the new ones.
                        Gson gson = new Gson();
                        HorizontalItemBean horizontalItemBean = gson.fromJson(response, HorizontalItemBean.class);
                        for (int i = 0; i < horizontalItemBean.data.datas.size(); i++) {
                            // Drops the entries whose type is 脑力教具 or 脑力书籍; every other entry
                            // keeps its server order.
                            if (!(horizontalItemBean.data.datas.get(i).type.equals("脑力教具") || horizontalItemBean.data.datas.get(i).type.equals("脑力书籍"))) {
                                mHorizontalList.add(horizontalItemBean.data.datas.get(i));
                            }
                        }
                        LogUtils.i(TAG, "子分类 = " + response);
                        // The next step happens in handler02 rather than in this callback.
                        handler02.sendEmptyMessage(0);
                    }
                });
    }


    /*接收返回值*/
    private String type;
    /**
     * type and specific from the picker are kept so pull-to-refresh and load-more can repeat the
     * same category query.
     */
    private String specific;
    private ShoppingCartBean.DataBean.DatasBean mDatasBean;

    /**
     * Rebuilt by each checkout from the ticked rows; mDatasBean is the last entry added.
     */
    private List<ShoppingCartBean.DataBean.DatasBean> mList;

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        // Only request 90 is handled; the result code is not checked, and a null intent leaves the
        // current mode and lists untouched.
        super.onActivityResult(request, result, data);
        switch (request) {
            case 90: //子分类
                if (data != null) {
                    type = data.getStringExtra("type");
                    specific = data.getStringExtra("specific");

                    // Persists that category mode is on, together with the chosen type and
                    // specific, under three preference keys.
                    SPUtils.saveString(this, "KEY_DRILL_STATE","1");
                    SPUtils.saveString(this, "KEY_DRILL_STATETYPE",type);
                    SPUtils.saveString(this, "KEY_DRILL_STATEFTID",specific);

                    // The mode switch resets the page, totals and both lists together. Without
                    // this, old selections and prices would be counted against rows of the new
                    // list, and listState would no longer line up with listClass.
                    typeBook = 1;
                    pageNo = 1;
                    stateAllChecked = 0;
                    allPrice = BigDecimal.ZERO;
                    allCount = 0;
                    Log.d("训练书籍价格 ", "重新请求接口allPrice====" + allPrice);
                    listClass = new ArrayList<>();
                    listState = new ArrayList<>();
                    loadClassBookData(type, specific, 0);
                }
                break;
        }
    }


    /*记载某一类中的书籍列表*/
    private void loadClassBookData(String type, String specific, int state) {
        // Signed the same way as the category-list request, with the page taken from pageNo.
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("type", type);
        treeMap.put("specific", specific);
        treeMap.put("pageNo", "" + pageNo);
        treeMap.put("pageSize", "10" + "");
        treeMap.put("bookstate", "1");
        treeMap.put("currentTime", currentTime);
        String md5 = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";

        Log.d("训练书籍 ", "*********重新请求接口************");
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/mentalbook/recommend.do")
                .addParams("type", type)
                .addParams("specific", specific)
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "10" + "")
                .addParams("bookstate", "1")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(md5))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure both spinners are stopped; the lists, page and totals stay as they
                // were.
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                fragmentBook_refresh.endRefreshing();
                fragmentBook_refresh.endLoadingMore();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("训练书籍 ", response);
                // A response counts as success when its raw text contains "2000". Any other
                // response only stops the spinners.
                if (response.contains("2000")) {
                    /*數據*/
                    Gson gson = new Gson();
                    drillBookClassBean = gson.fromJson(response, DrillBookClassBean.class);

                    // Appends one unticked state per book, so listState grows in step with
                    // listClass.
                    for (int i = 0; i < drillBookClassBean.getData().getDatas().size(); i++) {
                        listClass.add(drillBookClassBean.getData().getDatas().get(i));
                        listState.add(new DrillBookStateBean(0)); //0--未选中，1--选中
                    }

                    sizeList = listClass.size();

                    // pageNo advances only after a full page of 10. For example, with 23 books the
                    // pages hold 10, 10 and 3; pageNo ends at 3, and listState holds 23 entries,
                    // so load-more sees 23 % 10 != 0 and stops without a fourth request.
                    if (10 <= drillBookClassBean.getData().getDatas().size()) {
                        pageNo++;
                    }

                    // state 0, 1 or 2 maps to messages 4, 5 and 6, so the UI work runs in handler.
                    if (state == 0) {
                        //加载最初数据
                        handler.sendEmptyMessage(4);
                    } else if (state == 1) {
                        //下拉刷新
                        handler.sendEmptyMessage(5);
                    } else if (state == 2) {
                        //加载更多
                        handler.sendEmptyMessage(6);
                    }
                } else {
                    fragmentBook_refresh.endRefreshing();
                    fragmentBook_refresh.endLoadingMore();
                }
            }
        });
    }


    /*获取所有的書籍*/
    private void loadAllBookData(int state) {
        // The all-books request mirrors loadClassBookData but has no category fields, and it
        // reports through messages 0, 1 and 2.
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("pageNo", "" + pageNo);
        treeMap.put("pageSize", "10");
        treeMap.put("bookstate", "1");
        treeMap.put("currentTime", currentTime);
        String md5 = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/mentalbook/allMentalBook.do")
                .addParams("pageNo", "" + pageNo)
                .addParams("pageSize", "10")
                .addParams("bookstate", "1")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(md5))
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
                        // Same success test and same paging rule as the category load: a full page
                        // of 10 advances pageNo.
                        if (response.contains("2000")) {
                            /*數據*/
                            Gson gson = new Gson();
                            drillBookAllBean = gson.fromJson(response, DrillBookAllBean.class);

                            for (int i = 0; i < drillBookAllBean.getData().getDatas().size(); i++) {
                                listAll.add(drillBookAllBean.getData().getDatas().get(i));
                                listState.add(new DrillBookStateBean(0)); //0--未选中，1--选中
                            }

                            // sizeList follows the accumulated list, not the page, so select-all
                            // covers every row loaded so far.
                            sizeList = listAll.size();

                            if (10 <= drillBookAllBean.getData().getDatas().size()) {
                                pageNo++;
                            }

                            if (state == 0) {
                                //加载最初数据
                                handler.sendEmptyMessage(0);
                            } else if (state == 1) {
                                //下拉刷新
                                handler.sendEmptyMessage(1);
                            } else if (state == 2) {
                                //加载更多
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
     * Messages 0 to 3 serve all-books mode and 4 to 7 serve category mode. Messages 0 and 4 build
     * a new adapter, because a refresh or mode switch replaces the list objects and an old adapter
     * would still hold the old ones. Messages 1, 2, 5 and 6 only notify, and 3 and 7 only stop the
     * load-more spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //加载最初数据
                    adapter = new BookFragmentAdapter(QuizDrillBookActivity.this, listAll, listState);
                    adapter.setBookFragmentClickListener(QuizDrillBookActivity.this);
                    // A grid with one span, so books show in a single column.
                    fragmentBook_rv.setLayoutManager(new GridLayoutManager(QuizDrillBookActivity.this, 1));
                    fragmentBook_rv.setAdapter(adapter);
                    // Redraws the tick icon, the price and the checkout count for the fresh list.
                    setCheckState();
                    fragmentBook_refresh.endRefreshing();
                    break;
                case 1:
                    //下拉刷新
                    adapter.notifyDataSetChanged();
                    fragmentBook_refresh.endRefreshing();
                    break;
                case 2:
                    //加载更多
                    adapter.notifyDataSetChanged();
                    fragmentBook_refresh.endLoadingMore();
                    break;
                case 3:
                    //加载更多--没有数据
                    fragmentBook_refresh.endLoadingMore();
                    break;
                case 4:
                    //加载最初数据
                    adapterClass = new BookFragmentClassAdapter(QuizDrillBookActivity.this, listClass, listState);
                    adapterClass.setBookFragmentClassClickListener(QuizDrillBookActivity.this);
                    fragmentBook_rv.setLayoutManager(new GridLayoutManager(QuizDrillBookActivity.this, 1));
                    fragmentBook_rv.setAdapter(adapterClass);
                    // Same as message 0, but for the category adapter over listClass.
                    setCheckState();
                    fragmentBook_refresh.endRefreshing();
                    break;
                case 5:
                    //下拉刷新
                    adapterClass.notifyDataSetChanged();
                    fragmentBook_refresh.endRefreshing();
                    break;
                case 6:
                    //加载更多
                    adapterClass.notifyDataSetChanged();
                    fragmentBook_refresh.endLoadingMore();
                    break;
                case 7:
                    //加载更多--没有数据
                    fragmentBook_refresh.endLoadingMore();
                    break;
            }
        }
    };


    /*全选按钮，结算按钮*/
    @OnClick({R.id.fragmentBook_allCheckedRe, R.id.fragmentBook_clearing})
    public void OnClickBookFragment(View view) {
        // The select-all button toggles ticks, and the checkout button hands the ticked books to
        // the cart screen of the current mode.
        switch (view.getId()) {
            case R.id.fragmentBook_allCheckedRe: //全选按钮
                Log.d("选中状态", "typeBook= " + typeBook);
                if (typeBook == 0) {
                    // When every row is ticked, all rows are unticked; otherwise only the unticked
                    // rows are ticked. Because only changed rows touch the totals, they stay
                    // consistent. For example, with 10 rows of which 3 are ticked, a tap ticks the
                    // other 7 and brings stateAllChecked and allCount to 10. With sizeList 0, 0 ==
                    // 0 takes the untick branch, and its loop runs zero times.
                    if (sizeList == stateAllChecked) {
                        //全选变为全部取消
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 1) {
                                listState.get(i).setState(0); //0--未选中，1--选中
                                stateAllChecked--;
                                allPrice = allPrice.subtract(listAll.get(i).getPreferentialPrice());
                                allCount--;
                            }
                        }
                        Log.d("选中状态", "*****取消全选*****");
                    } else {
                        //将全部变为全选
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 0) {
                                listState.get(i).setState(1); //0--未选中，1--选中
                                stateAllChecked++;
                                allPrice = allPrice.add(listAll.get(i).getPreferentialPrice());
                                allCount++;
                            }
                        }
                        Log.d("选中状态", "*****全选*****");
                    }
                    Log.d("选中状态", "stateAllChecked= " + stateAllChecked);
                    Log.d("选中状态", "allPrice= " + allPrice);
                    Log.d("选中状态", "allCount= " + allCount);
                } else if (typeBook == 1) {
                    // Same toggle as above, with prices taken from listClass.
                    if (sizeList == stateAllChecked) {
                        //全选变为全部取消
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 1) {
                                listState.get(i).setState(0); //0--未选中，1--选中
                                stateAllChecked--;
                                allPrice = allPrice.subtract(listClass.get(i).getPreferentialPrice());
                                allCount--;
                            }
                        }
                    } else {
                        //将全部变为全选
                        for (int i = 0; i < sizeList; i++) {
                            if (listState.get(i).getState() == 0) {
                                listState.get(i).setState(1); //0--未选中，1--选中
                                stateAllChecked++;
                                allPrice = allPrice.add(listClass.get(i).getPreferentialPrice());
                                allCount++;
                            }
                        }
                    }
                }
                // Shared by both branches so the icon, price and count follow the new totals.
                setCheckState();
                break;
            case R.id.fragmentBook_clearing: //结算按钮
                // The list passed matches the mode, so each row lines up with listState by index.
                if (typeBook == 0) {
                    getCheckedBookAll(listAll);
                } else if (typeBook == 1) {
                    getCheckedBookClass(listClass);
                }
                break;
        }
    }

    /**
     * Builds a cart entry from the name, price text, image and id of each ticked book in category
     * mode. It proceeds only when the two lists have the same length, and otherwise shows a toast
     * instead. With nothing ticked it returns without leaving the screen.
     */
    private void getCheckedBookClass(List<DrillBookClassBean.DataBean.DatasBean> listClass) {
        int listClassSize = listClass.size();
        int listStateSize = listState.size();

        if (listClassSize == listStateSize) {
            mList = new ArrayList<>();
            for (int i = 0; i < listStateSize; i++) {
                if (listState.get(i).getState() == 1) {
                    String name = listClass.get(i).getBookName();
                    // String.valueOf on the BigDecimal gives its plain string form as the cart
                    // price text.
                    String price = String.valueOf(listClass.get(i).getPreferentialPrice());
                    String url = listClass.get(i).getImgHead();
                    String id = listClass.get(i).getBookId();
                    mDatasBean = new ShoppingCartBean.DataBean.DatasBean("", "1", name, price, url, "", id);
                    mList.add(mDatasBean);
                }
            }
            if (mList.size() == 0) {
                return;
            }
            Intent intent = new Intent(this, ShoppingCartJieSuanActivity.class);
            // mList is an ArrayList, which is Serializable, so the cast lets it travel as the
            // "gou" extra.
            intent.putExtra("gou", (Serializable) mList);
            startActivity(intent);
        } else {
            Toast.makeText(this, "listClass和listState长度不一致", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The all-books counterpart of getCheckedBookClass: same length check, same entry fields and
     * same empty-selection early return.
     */
    private void getCheckedBookAll(List<DrillBookAllBean.DataBean.DatasBean> listAll) {
        int listAllSize = listAll.size();
        int listStateSize = listState.size();

        if (listAllSize == listStateSize) {
            mList = new ArrayList<>();
            for (int i = 0; i < listStateSize; i++) {
                if (listState.get(i).getState() == 1) {
                    String name = listAll.get(i).getBookName();
                    String price = String.valueOf(listAll.get(i).getPreferentialPrice());
                    String url = listAll.get(i).getImgHead();
                    String id = listAll.get(i).getBookId();
                    mDatasBean = new ShoppingCartBean.DataBean.DatasBean("", "1", name, price, url, "", id);
                    mList.add(mDatasBean);
                }
            }
            if (mList.size() == 0) {
                return;
            }
            Intent intent = new Intent(this, ShoppingCartJieSuanActivity.class);
            intent.putExtra("gou", (Serializable) mList);
            startActivity(intent);
        } else {
            Toast.makeText(this, "listAll和listState长度不一致", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 单选改变状态-所有书籍adpter
     */
    @Override
    public void changeItem(int position, int type) {
        // Row callback from the all-books adapter. It sets the state, redraws the row of the
        // active adapter, then adjusts the totals by the listAll price at that position: type 0
        // unticks, any other value ticks.
        listState.get(position).setState(type);

        if (typeBook == 0) {
            adapter.notifyItemChanged(position);
        } else if (typeBook == 1) {
            adapterClass.notifyItemChanged(position);
        }

        if (type == 0) {
            stateAllChecked--;
            allCount--;
            allPrice = allPrice.subtract(listAll.get(position).getPreferentialPrice());
        } else {
            stateAllChecked++;
            allCount++;
            allPrice = allPrice.add(listAll.get(position).getPreferentialPrice());
        }

        setCheckState();
    }

    /**
     * 单选改变状态-一类书籍adpter
     */
    @Override
    public void changeClassItem(int position, int type) {
        // Row callback from the category adapter; it follows the same steps as changeItem, but the
        // price is read from listClass.
        listState.get(position).setState(type);

        if (typeBook == 0) {
            adapter.notifyItemChanged(position);
        } else if (typeBook == 1) {
            adapterClass.notifyItemChanged(position);
        }

        if (type == 0) {
            stateAllChecked--;
            allCount--;
            allPrice = allPrice.subtract(listClass.get(position).getPreferentialPrice());
        } else {
            stateAllChecked++;
            allCount++;
            allPrice = allPrice.add(listClass.get(position).getPreferentialPrice());
        }

        setCheckState();
    }

    /*改变选中的状态以及价格*/
    private void setCheckState() {
        // The tick icon shows only when every row is ticked and the list is not empty, so an empty
        // list never appears fully selected.
        if (stateAllChecked == sizeList && sizeList != 0) {
            fragmentBook_allChecked.setImageResource(R.drawable.xuanze_dui);
        } else {
            fragmentBook_allChecked.setImageResource(R.drawable.xuanze);
        }
        // BigDecimal's toString keeps the scale of the prices summed, so a total like 12.50 prints
        // with both decimals.
        fragmentBook_allPrice.setText("￥" + allPrice);
        fragmentBook_clearing.setText("结算(" + allCount + ")");

        // Redraws every row of the active adapter; before the first page arrives, the adapter is
        // still null and this step is skipped.
        if (typeBook == 0 && adapter != null) {
            adapter.notifyDataSetChanged();
        } else if (typeBook == 1 && adapterClass != null) {
            adapterClass.notifyDataSetChanged();
        }
    }


    /**
     * Makes this activity the refresh delegate and sets the loading-more text shown while a
     * further page loads.
     */
    private void initRefreshLayout() {
        //刷新布局框架
        fragmentBook_refresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(UiUtils.getContext(), true);
        fragmentBook_refresh.setRefreshViewHolder(refreshViewHolder);
        //自定义文字
        refreshViewHolder.setLoadingMoreText("正在加载...");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1 with fresh book and state lists for the current mode. The
        // result is delivered as message 0 or 4, which builds the adapter on the new lists.
        stateAllChecked = 0;
        // The totals are zeroed with the tick counter, since every state in the rebuilt list
        // starts unticked.
        allPrice = BigDecimal.ZERO;
        allCount = 0;
        if (typeBook == 0) {
            listAll = new ArrayList<>();
            listState = new ArrayList<>();
            pageNo = 1;
            loadAllBookData(0);
        } else if (typeBook == 1) {
            listClass = new ArrayList<>();
            listState = new ArrayList<>();
            pageNo = 1;
            loadClassBookData(type, specific, 0);
        }

    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A next page is requested only when the loaded list is non-empty and a multiple of 10,
        // meaning the last page was full; otherwise message 3 or 7 just stops the spinner.
        // Category mode checks listState, whose size tracks listClass. Both branches return true,
        // and the spinner is ended from the handler or from a load's failure path.
        if (typeBook == 0) {
            if (listAll.size() > 0 && listAll.size() % 10 == 0) {
                loadAllBookData(2);
            } else {
                handler.sendEmptyMessage(3);
            }
        } else if (typeBook == 1) {
            if (listState.size() > 0 && listState.size() % 10 == 0) {
                loadClassBookData(type, specific, 2);
            } else {
                handler.sendEmptyMessage(7);
            }
        }
        return true;
    }
}
