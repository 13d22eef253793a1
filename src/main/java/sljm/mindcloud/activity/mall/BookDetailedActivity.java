/*
 * Shows one book's details for the bookId passed in the Intent, and lets the user add it to the
 * cart, buy it, share it, preview its picture or open all its comments. onCreate starts two
 * asynchronous signed POST requests, one for details and one for comments, and sizes the header
 * box. onStart refreshes the cart badge each time the screen becomes visible. Each request puts
 * its parameters in a TreeMap, turns them into a query string with a fixed suffix, runs that
 * through MeUtils.getJiaMi, and sends the result as "sign". The callbacks fill mBookDetailedBean
 * and mCommentDateBeanList, which the click handler reads later.
 */
package sljm.mindcloud.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BookDetailedBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.CommentBean;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.zoom.TouchImageView;

public class BookDetailedActivity extends BaseActivity {

    private static final String TAG = "BookDetailedActivity";
    @BindView(R.id.title_book_name)
    TextView mTitleBookName;
    @BindView(R.id.book_detailed_image)
    TouchImageView book_detailed_image;
    @BindView(R.id.book_detailed_tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.book_detailed_iv_head_img)
    ImageView mIvHeadImg;
    @BindView(R.id.book_detailed_tv_price)
    TextView mTvPrice;
    @BindView(R.id.book_detailed_tv_shi_chang_jia)
    TextView mTvShiChangJia;
    @BindView(R.id.book_detailed_tv_book_base_num)
    TextView mTvBookBaseNum;
    @BindView(R.id.book_detailed_civ_img)
    CircleImageView mCivImg;
    @BindView(R.id.book_detailed_tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.xingxing)
    LinearLayout mXingxing;
    @BindView(R.id.book_detailed_tv_comment_detailed)
    TextView mTvCommentDetailed;
    @BindView(R.id.book_detailed_webViewImage)
    WebView mWebView;
    @BindView(R.id.book_detailed_ll_ping_jia)
    LinearLayout mLlPingJia;
    @BindView(R.id.book_detailed_ll_ping_jia_he_zi)
    LinearLayout mLlPingJiaHeZi;
    @BindView(R.id.book_detailed_iv_head_imgWH)
    LinearLayout book_detailed_iv_head_imgWH;

    /**
     * Holds only mBookId, added in onCreate. The purchase click passes it to ConfirmOrderActivity
     * as "List".
     */
    private ArrayList<String> mList;
    //正准备购买的图书的id
    private String mBookId;
    private Intent mIntent;
    /**
     * Null until the details request returns a body containing "2000". While it is null, the
     * preview and share clicks do nothing and addShoppingCart sends no request.
     */
    private BookDetailedBean mBookDetailedBean;
    /**
     * The quantity is never changed in this class. It is sent as "num" to the cart endpoint and as
     * "count" to the order screen.
     */
    private int mCount = 1;
    /**
     * Replaced by a new list each time the comments request succeeds. Before that it is null, and
     * it is passed to AllCommentActivity as it stands.
     */
    private List<CommentBean.DataBean.DatasBean> mCommentDateBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_detailed);
        ButterKnife.bind(this);
        // ShareSDK is set up here, before the share click can reach MeUtils.showBookShare.
        ShareSDK.initSDK(this);
        mIntent = getIntent();
        mList = new ArrayList<>();
        mBookId = mIntent.getStringExtra("bookId");
        // The list must hold the id before the purchase click hands it on.
        mList.add(mBookId);

        // Settings are applied here, before any callback can reach refreshUi and call loadUrl on
        // this WebView.
        setWebView();

        // Both calls return at once, and their callbacks may arrive in either order after onCreate
        // ends. The header sizing below therefore runs before any data arrives.
        loadBookDetailed();
        loadCommentData();

        //设置图片宽高比
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //获取设备信息的类
        Display display = manager.getDefaultDisplay();
        //获取宽
        int width = display.getWidth();
        ViewGroup.LayoutParams params = book_detailed_iv_head_imgWH.getLayoutParams();
        // Height follows a 1250:959 width-to-height ratio of the screen width, using integer
        // arithmetic. For example, a 1080-pixel width gives 1080*959 = 1035720, and 1035720/1250 =
        // 828.
        params.height = width * 959 / 1250;
        book_detailed_iv_head_imgWH.setLayoutParams(params);
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the cart badge is re-read each time the screen becomes visible
        // again, not only after creation.
        super.onStart();
        //加载购物车数量
        loadShoppingCartData();
    }

    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();

        // A wide viewport together with overview mode lets the loaded page fit the WebView width.
        // Zoom is enabled with the built-in controls.
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load of the body page go to the network instead of the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on, so the version check keeps older
            // devices from calling it.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //把背景图片解析的html页面显示背景颜色设置为白色
        mWebView.setBackgroundColor(0xffffffff);
    }

    //页面销毁后，清除webView的缓存
    @Override
    protected void onDestroy() {
        // The WebView is torn down in order: clients cleared, JavaScript off, cache cleared, and
        // the view removed from its parent, all before destroy() runs last.
        super.onDestroy();
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.getSettings().setJavaScriptEnabled(false);
        //清除缓存
        mWebView.clearCache(true);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
    }

    private void loadCommentData() {
        // The same time string is both signed and sent, so the signed value and the posted
        // parameter match exactly.
        String currentTime = MeUtils.getDate().trim();

        // A TreeMap keeps its keys sorted, so the signed string lists bookId, currentTime, pageNo
        // and pageSize in that key order whatever the insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("bookId", mBookId);
        map.put("currentTime", currentTime);
        map.put("pageNo", "1");
        // Only page 1 is requested, with up to 100 comments in it.
        map.put("pageSize", "100");

        // The signature input is the query string built by HttpUtils.getUrlParamsByMap with a
        // fixed suffix appended. Its digest from MeUtils.getJiaMi is sent as "sign".
        String sign = HttpUtils.getUrlParamsByMap(map) + "123321";
        String jiaMi = MeUtils.getJiaMi(sign);


        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/evaluate/readevaluate.do")
                .addParams("bookId", mBookId)
                .addParams("currentTime", currentTime)
                .addParams("pageNo", "1")
                .addParams("pageSize", "100")
                .addParams("sign", jiaMi)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed comments request is only logged. The comment area keeps what
                        // the layout or an earlier load put there.
                        LogUtils.i("BookDetailedActivity", "评论" + UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("BookDetailedActivity", "评论" + response);
                        // Success means the substring "2000" appears anywhere in the body. The
                        // isDestroyed check stops UI updates once the activity is gone.
                        if (response.contains("2000") && !BookDetailedActivity.this.isDestroyed()) {
                            Gson gson = new Gson();
                            CommentBean commentBean = gson.fromJson(response, CommentBean.class);
                            // A fresh list replaces any earlier one, and the elements of
                            // commentBean.data.datas are copied into it in order.
                            mCommentDateBeanList = new ArrayList<>();
                            for (int i = 0; i < commentBean.data.datas.size(); i++) {
                                mCommentDateBeanList.add(commentBean.data.datas.get(i));
                            }
                            LogUtils.i("BookDetailedActivity", "commentBean = " + commentBean.data.datas.size());
                            LogUtils.i("BookDetailedActivity", "" + mCommentDateBeanList.size());

                            setCommentData();
                        }
                    }
                });
    }

    /**
     * Fills two places from mCommentDateBeanList. The mLlPingJiaHeZi container gets one inflated
     * row per comment, and the activity's single-comment views get the first comment. It expects
     * the list to be non-null, as it is when called from the comments callback.
     */
    private void setCommentData() {
        if (mLlPingJiaHeZi != null) {
            // Clearing the container first keeps a repeated call from adding the rows twice.
            mLlPingJiaHeZi.removeAllViews();
            for (int i = 0; i < mCommentDateBeanList.size(); i++) {
                View view = View.inflate(this, R.layout.item_comment, null);
                CircleImageView mCivImg = (CircleImageView) view.findViewById(R.id.item_comment_civ_img);
                TextView mTvNickName = (TextView) view.findViewById(R.id.item_comment_tv_nick_name);
                TextView mTime = (TextView) view.findViewById(R.id.item_comment_time);
                TextView mTvCommentDetailed = (TextView) view.findViewById(R.id.item_comment_xiang_xi);
                LinearLayout mXingxing = (LinearLayout) view.findViewById(R.id.item_comment_ll);

                // Every row here shows its separator line, which AllCommentActivity leaves as
                // inflated.
                view.findViewById(R.id.item_comment_view_line).setVisibility(View.VISIBLE);

                Glide.with(this)
                        .load(mCommentDateBeanList.get(i).portrait)
                        .into(mCivImg);
                mTvNickName.setText(mCommentDateBeanList.get(i).nickname);
                mTime.setText(mCommentDateBeanList.get(i).evaluateTime);
                mTvCommentDetailed.setText(mCommentDateBeanList.get(i).review);
                // The score string is parsed per row. For example, "5" adds five star images to
                // that row's own container.
                addStars(mXingxing, Integer.parseInt(mCommentDateBeanList.get(i).score));

                mLlPingJiaHeZi.addView(view);
            }
        }

        LogUtils.i("BookDetailedActivity", "" + mCommentDateBeanList.size());
        // With an empty list, the single-comment views keep whatever refreshUi or the layout put
        // there.
        if (mCommentDateBeanList != null && mCommentDateBeanList.size() > 0) {
            Glide.with(this)
                    .load(mCommentDateBeanList.get(0).portrait)
                    .into(mCivImg);
            mTvNickName.setText(mCommentDateBeanList.get(0).nickname);
            mTime.setText(mCommentDateBeanList.get(0).evaluateTime);
            mTvCommentDetailed.setText(mCommentDateBeanList.get(0).review);
            addStars(mXingxing, Integer.parseInt(mCommentDateBeanList.get(0).score));
        }

    }

    /**
     * Only scores 1 to 5 add stars. Any other value leaves the container unchanged.
     */
    private void addStars(LinearLayout mXingxing, int i) {
        switch (i) {
            case 1:
                addIV(mXingxing, i);
                break;
            case 2:
                addIV(mXingxing, i);
                break;
            case 3:
                addIV(mXingxing, i);
                break;
            case 4:
                addIV(mXingxing, i);
                break;
            case 5:
                addIV(mXingxing, i);
                break;
        }
    }

    /**
     * Inflates one item_hao_ping per star and appends it. For example, i = 2 appends two images.
     */
    private void addIV(LinearLayout mXingxing, int i) {
        for (int j = 0; j < i; j++) {
            ImageView view = (ImageView) View.inflate(mXingxing.getContext(), R.layout.item_hao_ping, null);
            view.setImageDrawable(getResources().getDrawable(R.drawable.haoping));
            mXingxing.addView(view);
        }
    }

    /**
     * Signs bookId and currentTime the same way as the comments request. On a "2000" response to a
     * live activity, it stores the bean in mBookDetailedBean and hands it to refreshUi.
     */
    private void loadBookDetailed() {

        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("bookId", mBookId);
        map.put("currentTime", currentTime);

        String sign = HttpUtils.getUrlParamsByMap(map) + "123321";
        String jiaMi = MeUtils.getJiaMi(sign);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/mentalbook/getmentalbook.do")
                .addParams("bookId", mBookId)
                .addParams("currentTime", currentTime)
                .addParams("sign", jiaMi)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a toast and leaves mBookDetailedBean null.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000") && !BookDetailedActivity.this.isDestroyed()) {
                            Gson gson = new Gson();
                            mBookDetailedBean = gson.fromJson(response, BookDetailedBean.class);
                            refreshUi(mBookDetailedBean);
                        }
                    }
                });
    }

    //加载到数据之后刷新UI
    private void refreshUi(BookDetailedBean bookDetailedBean) {
        //设置书籍介绍data内的信息
        mTitleBookName.setText(bookDetailedBean.data.bookName);
        // The header texts come from data. The image, avatar and body paths below are relative and
        // get AppUrl.BaseUrl plus a slash in front.
        mTvHeadTitle.setText(bookDetailedBean.data.describe);
        //设置图片
        Log.d("书籍详情页", "图片地址=  " + bookDetailedBean.data.imgHead);

        // The header image is decoded as a bitmap, with a colour placeholder and an error
        // drawable. DiskCacheStrategy.RESULT stores the transformed result on disk.
        Glide.with(this)
                .load(
                        AppUrl.BaseUrl + "/" + bookDetailedBean.data.imgHead)
                .asBitmap()
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(mIvHeadImg);

        //设置现价再做处理
        mTvPrice.setText(
                MeUtils.toTwo(//取两位小数
                        bookDetailedBean.data.preferentialPrice
                )
        );
        //设置市场价并设置中划线
        mTvShiChangJia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through flag is set on the paint, so the market price shows crossed out while
        // the discounted price above is shown through MeUtils.toTwo.
        mTvShiChangJia.setText(
                bookDetailedBean.data.price
        );
        // Shows a fixed quantity of one, followed by the stock count in parentheses.
        mTvBookBaseNum.setText("1件  ( 库存" + bookDetailedBean.data.stockNum + " )");

        // The header avatar is loaded only when a portrait path is present. Otherwise the image
        // keeps its current content.
        if (!TextUtils.isEmpty(bookDetailedBean.data.portrait)) {
            Glide.with(this)
                    .load(
                            AppUrl.BaseUrl + "/" + bookDetailedBean.data.portrait
                    )
                    .into(mCivImg);
        }
        mTvNickName.setText(bookDetailedBean.data.nickname);
        mTime.setText(bookDetailedBean.data.evaluateTime);

        //设置主要图片
        mWebView.loadUrl(
                AppUrl.BaseUrl + "/" + bookDetailedBean.data.imgBody
        );
        Log.i("图片地址  ", bookDetailedBean.data.imgBody);
    }

    //OnClick
    @OnClick({R.id.book_detailed_iv_back, R.id.book_detailed_ll_gou_wu_che, R.id.book_detailed_ll_add_gou_wu_che,
            R.id.book_detailed_ll_purchase, R.id.book_detailed_tv_look_all_comment, R.id.book_detailed_ll_shared,
            R.id.book_detailed_iv_head_img})
    public void onViewClicked(View view) {
        // Dispatches all the bound click ids. Each case reads state set earlier, by onCreate or by
        // the request callbacks.
        switch (view.getId()) {
            case R.id.book_detailed_iv_back:
                finish();
                break;
            case R.id.book_detailed_iv_head_img:
                // The picture and the share need the details, which a failed or unanswered
                // request leaves null.
                if (mBookDetailedBean == null) {
                    break;
                }
                Intent intent = new Intent(this, ImagePreviewerActivity.class);
                intent.putExtra("imgUrl", AppUrl.BaseUrl + "/" + mBookDetailedBean.data.imgHead);
                LogUtils.i("书籍banner图片地址  ", mBookDetailedBean.data.imgHead);
                startActivity(intent);
                break;
            case R.id.book_detailed_ll_shared:
                if (mBookDetailedBean == null) {
                    break;
                }
                // Passes the book name with a fixed prefix, the description and the imgBody path
                // as stored in the bean.
                MeUtils.showBookShare(this, "脑力商品—" + mBookDetailedBean.data.bookName, mBookDetailedBean.data.describe, mBookDetailedBean.data.imgBody);
                break;
            case R.id.book_detailed_ll_gou_wu_che:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.book_detailed_ll_add_gou_wu_che:
                addShoppingCart();
                break;
            case R.id.book_detailed_ll_purchase:
                Intent intent1 = new Intent(this, ConfirmOrderActivity.class);
                // Purchase hands over the one-element id list, the id itself and the quantity. It
                // does not depend on details having loaded.
                intent1.putExtra("List", mList);
                intent1.putExtra("bookId", mBookId);
                intent1.putExtra("count", mCount);
                startActivity(intent1);
                break;
            case R.id.book_detailed_tv_look_all_comment:
                Intent intent2 = new Intent(this, AllCommentActivity.class);
                // The cast relies on the value being an ArrayList from the comments callback. If
                // it is still null, AllCommentActivity shows an empty list.
                intent2.putExtra("comment", (Serializable) mCommentDateBeanList);
                startActivity(intent2);
                break;
        }
    }

    //价格不为空时添加到购物车
    private void addShoppingCart() {
        // For example, mCount = 1 becomes "1".
        String num = String.valueOf(mCount);
        String money = mBookDetailedBean == null ? null : mBookDetailedBean.data.preferentialPrice;
        // Nothing is sent, and no message is shown, while details are not loaded or the price is
        // empty.
        if (money != null && !TextUtils.isEmpty(money)) {
            // The customer id comes from shared preferences, defaulting to an empty string, and is
            // signed and sent as it stands.
            String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
            String currentTime = MeUtils.getDate().trim();

            TreeMap<String, String> map = new TreeMap<>();
            map.put("num", num);
            map.put("money", money);
            map.put("cuid", cuid);
            map.put("bookId", mBookId);
            map.put("currentTime", currentTime);

            // The five parameters are signed in key order: bookId, cuid, currentTime, money and
            // num.
            String sign = HttpUtils.getUrlParamsByMap(map) + "123321";
            String jiaMi = MeUtils.getJiaMi(sign);

            //添加到购物车
            OkHttpUtils
                    .post()
                    .url(AppConfig.URL + "/api/cart/addCart.do")
                    .addParams("num", num)
                    .addParams("money", money)
                    .addParams("cuid", cuid)
                    .addParams("bookId", mBookId)
                    .addParams("currentTime", currentTime)
                    .addParams("sign", jiaMi)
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
                            if (response.contains("2000")) {
                                Gson gson = new Gson();
                                CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                                // Shows the server's msg, then re-reads the cart so the badge
                                // counts the new item.
                                ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                                //加载购物车数量
                                loadShoppingCartData();
                            }
                        }
                    });
        }
    }

    /**
     * Bound by ButterKnife.bind in onCreate, so it is set before onStart first calls
     * loadShoppingCartData.
     */
    @BindView(R.id.tv_count)
    TextView mTvShoppingCartCount;
    /**
     * Fetches the first page of cart entries for the stored customer id and shows how many there
     * are on the badge, hiding the badge when there are none.
     */
    private void loadShoppingCartData() {
        String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String pageNo = String.valueOf((1));
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("cuid", cuid);
        map.put("pageNo", pageNo);
        // The badge counts the entries returned, so it shows at most 300.
        map.put("pageSize", "300");
        map.put("currentTime", currentTime);

        String sign = HttpUtils.getUrlParamsByMap(map) + "123321";
        String jiaMi = MeUtils.getJiaMi(sign);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/cart/readCart.do")
                .addParams("cuid", cuid)
                .addParams("pageNo", pageNo)
                .addParams("pageSize", "300")
                .addParams("currentTime", currentTime)
                .addParams("sign", jiaMi)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        if (response.contains("2000")) {
                            // Any exception while parsing or reading the fields is swallowed,
                            // leaving the badge as it was.
                            try {
                                ShoppingCartBean shoppingCartBean = GsonUtils.parseJson(response, ShoppingCartBean.class);
                                // For example, three entries set the text to "3" and show the
                                // badge. Zero entries hide it and set the text to "0".
                                if (shoppingCartBean.data.datas.size() == 0) {
                                    mTvShoppingCartCount.setVisibility(View.GONE);
                                    mTvShoppingCartCount.setText("0");
                                } else {
                                    mTvShoppingCartCount.setVisibility(View.VISIBLE);
                                    mTvShoppingCartCount.setText(String.valueOf(shoppingCartBean.data.datas.size()));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });

    }
}
