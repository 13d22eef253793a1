/*
 * Builds the mall home screen: it loads category sections, a banner carousel and the shopping-cart
 * count from the server, and it opens other mall screens on taps. onCreateView starts the
 * mall-data and banner requests and then inflates and binds the layout. Their callbacks fill
 * mLlBox and mBanner when the responses arrive. The cart count reloads in onStart and each time
 * the fragment becomes visible to the user. Every request signs its parameters: a TreeMap is
 * flattened to a string, a fixed suffix is appended, and the result is passed through
 * MeUtils.getJiaMi and sent as "sign".
 */
package sljm.mindcloud.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.GoodsClassifyActivity;
import sljm.mindcloud.activity.mall.OverGoodsClassifyActivity;
import sljm.mindcloud.activity.mall.ShoppingCartActivity;
import sljm.mindcloud.base.GlideImageLoader;
import sljm.mindcloud.bean.BannerBean;
import sljm.mindcloud.bean.MallMainBean;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.index.select_course.TestActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.UiUtils;

/**
 * 商城首页 Fragment
 */
public class MallMainFragment extends Fragment {
  private static final String TAG = "MallMainFragment";
  @BindView(R.id.mall_main_banner) Banner mBanner;
  @BindView(R.id.mall_main_tv_shopping_cart_count) TextView mTvCount;
  @BindView(R.id.mall_main_ll_box) LinearLayout mLlBox;
  Unbinder unbinder;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // These requests start before ButterKnife.bind sets mLlBox and mBanner below. Their callbacks
    // use those fields, so they depend on the responses arriving after this method returns.
    loadMallData();
    loadBanner();
    View view = inflater.inflate(R.layout.fragment_mall_main, container, false);
    // The Unbinder is kept so that onDestroyView can release exactly this binding.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  private void hideStatusBar() {
    // 5.x以上
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getActivity().getWindow();
      window.clearFlags(
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  @Override public void onStart() {
    super.onStart();
    LogUtils.i(TAG, "调用了 onStart");
    // Reloading here updates the badge each time the fragment starts again, for example after
    // returning from ShoppingCartActivity.
    loadShoppingCartData();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Only a change to visible triggers a reload. Becoming hidden does nothing.
    if (isVisibleToUser) {
      LogUtils.i(TAG, "调用了 setUserVisibleHint");
      loadShoppingCartData();
    }
  }

  private void loadMallData() {
    String currentTime = MeUtils.getDate().trim();

    // A TreeMap keeps keys sorted, so the string built for signing lists parameters in key order
    // whatever order they were put in.
    TreeMap<String, String> treeMap = new TreeMap<>();
    treeMap.put("currentTime", currentTime);
    String urlParams = HttpUtils.getUrlParamsByMap(treeMap);
    String sign = urlParams + "123321";

    // The request sends the same currentTime value that went into the signed map.
    OkHttpUtils.post()
        .url(AppUrl.getMallData)
        .addParams("currentTime", currentTime)
        .addParams("sign", MeUtils.getJiaMi(sign))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            // On a network failure the screen only logs and shows a toast. The existing sections
            // stay as they are.
            showMallLoadError();
          }

          @Override public void onResponse(String response, int id) {
            // Empty bodies are skipped, and any parse or UI exception shows a notice, leaving the
            // current categories on screen.
            if (!TextUtils.isEmpty(response)) {
              try {
                LogUtils.i(TAG, "商城数据 成功 = " + response);
                MallMainBean mallMainBean = GsonUtils.parseJson(response, MallMainBean.class);
                refreshUi(mallMainBean);
              } catch (Exception ignored) {
                showMallLoadError();
              }
            }
          }
        });
  }

  /**
   * getContext returns null once the fragment is detached. In that case the toast is skipped but
   * the log still runs.
   */
  private void showMallLoadError() {
    LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
    if (getContext() != null) {
      Toast.makeText(getContext(), R.string.stringNetError, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 根据Json 数据生成UI
   */
  private void refreshUi(final MallMainBean mallMainBean) {
    // A null or empty list returns before removeAllViews, so the sections already shown are kept.
    if (mallMainBean.data == null) {
      return;
    }
    if (mallMainBean.data.size() == 0) {
      return;
    }
    // 先移除子UI
    mLlBox.removeAllViews();
    // 生成新的子UI
    for (int i = 0; i < mallMainBean.data.size(); i++) {
      // item ui 的 view
      View view = View.inflate(getContext(), R.layout.item_mall_main_type, null);
      // 分类名字 tv
      TextView itemMallMainTypeTvName = view.findViewById(R.id.item_mall_main_type_tv_name);
      // 更多 iv
      ImageView itemMallMainTypeTvMore = view.findViewById(R.id.item_mall_main_type_tv_more);
      // 图标iv
      ImageView itemMallMainTypeIvImg = view.findViewById(R.id.item_mall_main_type_iv_img);
      // 子条目 rv
      RecyclerView recyclerView = view.findViewById(R.id.item_mall_main_type_rv);

      // 设置子UI内容
      // 分类名字
      itemMallMainTypeTvName.setText(mallMainBean.data.get(i).name);
      // 图标
      Glide.with(getContext())
          .load(AppUrl.BaseUrl + "/" + mallMainBean.data.get(i).fitTypeImg)
          .thumbnail(0.8f)
          .into(itemMallMainTypeIvImg);
      // The anonymous listener needs a final copy of i. Each "more" button therefore keeps its own
      // index; for example, the third section's button reads data.get(2).
      final int finalI = i;
      itemMallMainTypeTvMore.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          Intent intent = new Intent(v.getContext(), OverGoodsClassifyActivity.class);
          // OverGoodsClassifyActivity receives the category's typeId as "ftId" and its name as
          // "type".
          intent.putExtra("ftId", mallMainBean.data.get(finalI).typeId);
          intent.putExtra("type", mallMainBean.data.get(finalI).name);
          startActivity(intent);
        }
      });
      // 子rv
      initItemRv(recyclerView, mallMainBean.data.get(i));
      // Sections are appended in the order the response lists them.
      mLlBox.addView(view);
    }
  }

  /**
   * 初始化 item rv
   */
  private void initItemRv(RecyclerView itemRecyclerView, MallMainBean.DataBean dataBean) {
    // Shows the section's bookList in a grid of three columns.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
    itemRecyclerView.setLayoutManager(gridLayoutManager);
    MallMainItemAdapter mallMainItemAdapter =
        new MallMainItemAdapter(getContext(), dataBean.bookList);
    itemRecyclerView.setAdapter(mallMainItemAdapter);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Releases the view fields and click listeners from the bind in onCreateView. This pairs one
    // unbind with each bind, because a second unbind throws.
    unbinder.unbind();
  }

  @OnClick({ R.id.mall_main_rl_shopping_cart, R.id.mall_main_ll_search_books,
      R.id.mall_main_ll_shu_ji, R.id.mall_main_ll_jiao_cai, R.id.mall_main_ll_jiao_ju,
      R.id.mall_main_ll_all }) public void onViewClicked(View view) {
    // One Intent to BookClassActivity is built up front. Only the three category cases start it,
    // each with a "title" that BookClassActivity uses to choose its fragment.
    Intent intent = new Intent(getContext(), BookClassActivity.class);
    switch (view.getId()) {
      case R.id.mall_main_rl_shopping_cart:
        // 购物车界面
        startActivity(new Intent(getContext(), ShoppingCartActivity.class));
        break;
      case R.id.mall_main_ll_all:
        // 跳转去分类界面
        startActivity(new Intent(getContext(), GoodsClassifyActivity.class));
        break;
      case R.id.mall_main_ll_search_books:
        // 搜索界面
        startActivity(new Intent(getContext(), SearchBooksActivity.class));
        break;
      case R.id.mall_main_ll_jiao_ju:
        // 脑力教具
        intent.putExtra("title", "脑力教具");
        startActivity(intent);
        break;
      case R.id.mall_main_ll_jiao_cai:
        // 脑力教材
        intent.putExtra("title", "脑力教材");
        startActivity(intent);
        break;
      case R.id.mall_main_ll_shu_ji:
        // 脑力书籍
        intent.putExtra("title", "脑力书籍");
        startActivity(intent);
        break;
    }
  }

  private void loadBanner() {
    String currentTime = MeUtils.getDate().trim();

    TreeMap<String, String> treeMap = new TreeMap<>();
    treeMap.put("currentTime", currentTime);
    // The "secne" pair goes into both the signed map and the request with the same value.
    treeMap.put("secne", "app_shop_index");
    String urlParams = HttpUtils.getUrlParamsByMap(treeMap);
    String sign = urlParams + "123321";

    OkHttpUtils.post()
        .url(AppUrl.indexBanner)
        .addParams("currentTime", currentTime)
        .addParams("secne", "app_shop_index")
        .addParams("sign", MeUtils.getJiaMi(sign))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {

          }

          // An empty body, or any exception while parsing or building the banner, is ignored. The
          // banner then stays as it was.
          @Override public void onResponse(String response, int id) {
            if (!TextUtils.isEmpty(response)) {
              try {
                LogUtils.i(TAG, "轮播图 = " + response);
                BannerBean banner = GsonUtils.parseJson(response, BannerBean.class);
                initBanner(banner);
              } catch (Exception ignored) {

              }
            }
          }
        });
  }

  /**
   * Each image URL is BaseUrl followed directly by imgAddr, with no "/" added, unlike the category
   * icons in refreshUi.
   */
  private void initBanner(final BannerBean bannerBean) {
    // 图片集合
    ArrayList<String> imageBanner = new ArrayList<>();
    for (int i = 0; i < bannerBean.data.size(); i++) {
      imageBanner.add(AppUrl.BaseUrl + bannerBean.data.get(i).imgAddr);
    }
    // 样式
    mBanner.setBannerStyle(1);
    // 加载器
    mBanner.setImageLoader(new GlideImageLoader());
    // 载入图片
    mBanner.setImages(imageBanner);
    // 设置动画
    mBanner.setBannerAnimation(Transformer.Default);
    // 自动轮播
    mBanner.isAutoPlay(true);
    mBanner.setIndicatorGravity(6);
    // 开启轮播
    mBanner.start();
    // 设置点击事件
    mBanner.setOnBannerListener(new OnBannerListener() {
      // position indexes bannerBean.data because the images were added in that order. A useType of
      // "no_click" does nothing; any other value opens TestActivity with content as "link" and
      // title as "title".
      @Override public void OnBannerClick(int position) {
        // no_click 类型不响应点击
        if (!bannerBean.data.get(position).useType.equals("no_click")) {
          Intent intent = new Intent(getContext(), TestActivity.class);
          intent.putExtra("link", bannerBean.data.get(position).content);
          intent.putExtra("title", bannerBean.data.get(position).title);
          startActivity(intent);
        }
      }
    });
  }

  private void loadShoppingCartData() {
    // The customer id comes from SharedPreferences and defaults to an empty string, which is still
    // signed and sent.
    String customerId = SPUtils.getString(getContext(), "KEY_CUSTOMER_ID", "");

    // 页码
    final String pageNo = String.valueOf(1);
    String currentTime = MeUtils.getDate().trim();

    TreeMap<String, String> treeMap = new TreeMap<>();
    treeMap.put("cuid", customerId);
    treeMap.put("pageNo", pageNo);
    treeMap.put("pageSize", "300");
    treeMap.put("currentTime", currentTime);
    String urlParams = HttpUtils.getUrlParamsByMap(treeMap);
    String sign = urlParams + "123321";

    OkHttpUtils.post()
        .url(AppConfig.URL + "/api/cart/readCart.do")
        .addParams("cuid", customerId)
        .addParams("pageNo", pageNo)
        .addParams("pageSize", "300")
        .addParams("currentTime", currentTime)
        .addParams("sign", MeUtils.getJiaMi(sign))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));

          }

          @Override public void onResponse(String response, int id) {
            LogUtils.i(TAG, response);
            // A response is accepted only if its text contains "2000" anywhere. Parse errors are
            // swallowed and leave the badge unchanged.
            if (response.contains("2000")) {
              try {
                ShoppingCartBean shoppingCartBean =
                    GsonUtils.parseJson(response, ShoppingCartBean.class);
                // 购物车商品数量，即集合大小
                int shoppingCount = shoppingCartBean.data.datas.size();
                // A count of zero hides the badge. A list of 3 entries shows "3".
                if (shoppingCount == 0) {
                  mTvCount.setText("");
                  mTvCount.setVisibility(View.GONE);
                } else {
                  mTvCount.setVisibility(View.VISIBLE);
                  mTvCount.setText(String.valueOf(shoppingCartBean.data.datas.size()));
                }
              } catch (Exception ignored) {

              }
            }
          }
        });
  }
}
