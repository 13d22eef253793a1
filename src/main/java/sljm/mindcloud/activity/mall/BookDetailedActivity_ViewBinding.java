/*
 * Wires BookDetailedActivity's view fields to views found by id in a given root. Clicks on seven
 * views go to its onViewClicked, which receives the tapped view and tells them apart by id. All
 * lookups happen in the constructor, so the layout must already be set. unbind reverses the
 * binding by nulling those fields and removing the listeners, and it may run only once per
 * instance.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.zoom.TouchImageView;

public class BookDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private BookDetailedActivity target;

  /**
   * Each clickable view is kept only so unbind can detach its listener. The head image, the back
   * arrow and five other views are held this way.
   */
  private View viewBookDetailedIvHeadImg;

  private View viewBookDetailedIvBack;

  private View viewBookDetailedLlGouWuChe;

  private View viewBookDetailedLlAddGouWuChe;

  private View viewBookDetailedLlPurchase;

  private View viewBookDetailedTvLookAllComment;

  private View viewBookDetailedLlShared;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout is
   * reachable; it must be called after setContentView.
   */
  @UiThread
  public BookDetailedActivity_ViewBinding(BookDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailedActivity_ViewBinding(final BookDetailedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error message.
    target.mTitleBookName = Utils.findRequiredViewAsType(source, R.id.title_book_name, "field 'mTitleBookName'", TextView.class);
    target.book_detailed_image = Utils.findRequiredViewAsType(source, R.id.book_detailed_image, "field 'book_detailed_image'", TouchImageView.class);
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.book_detailed_tv_head_title, "field 'mTvHeadTitle'", TextView.class);
    // The head image is both a field and a click source, so the view is found once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.book_detailed_iv_head_img, "field 'mIvHeadImg' and method 'onViewClicked'");
    target.mIvHeadImg = Utils.castView(view, R.id.book_detailed_iv_head_img, "field 'mIvHeadImg'", ImageView.class);
    viewBookDetailedIvHeadImg = view;
    // The debouncing listener drops taps that arrive before the previous debounced click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.book_detailed_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvShiChangJia = Utils.findRequiredViewAsType(source, R.id.book_detailed_tv_shi_chang_jia, "field 'mTvShiChangJia'", TextView.class);
    target.mTvBookBaseNum = Utils.findRequiredViewAsType(source, R.id.book_detailed_tv_book_base_num, "field 'mTvBookBaseNum'", TextView.class);
    target.mCivImg = Utils.findRequiredViewAsType(source, R.id.book_detailed_civ_img, "field 'mCivImg'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.book_detailed_tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mXingxing = Utils.findRequiredViewAsType(source, R.id.xingxing, "field 'mXingxing'", LinearLayout.class);
    target.mTvCommentDetailed = Utils.findRequiredViewAsType(source, R.id.book_detailed_tv_comment_detailed, "field 'mTvCommentDetailed'", TextView.class);
    // The WebView is bound like any other field; nothing here loads content into it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.book_detailed_webViewImage, "field 'mWebView'", WebView.class);
    target.mLlPingJia = Utils.findRequiredViewAsType(source, R.id.book_detailed_ll_ping_jia, "field 'mLlPingJia'", LinearLayout.class);
    target.mLlPingJiaHeZi = Utils.findRequiredViewAsType(source, R.id.book_detailed_ll_ping_jia_he_zi, "field 'mLlPingJiaHeZi'", LinearLayout.class);
    target.book_detailed_iv_head_imgWH = Utils.findRequiredViewAsType(source, R.id.book_detailed_iv_head_imgWH, "field 'book_detailed_iv_head_imgWH'", LinearLayout.class);
    target.mTvShoppingCartCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvShoppingCartCount'", TextView.class);
    // The remaining views have no field in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.book_detailed_iv_back, "method 'onViewClicked'");
    viewBookDetailedIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detailed_ll_gou_wu_che, "method 'onViewClicked'");
    viewBookDetailedLlGouWuChe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detailed_ll_add_gou_wu_che, "method 'onViewClicked'");
    viewBookDetailedLlAddGouWuChe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detailed_ll_purchase, "method 'onViewClicked'");
    viewBookDetailedLlPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detailed_tv_look_all_comment, "method 'onViewClicked'");
    viewBookDetailedTvLookAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_detailed_ll_shared, "method 'onViewClicked'");
    viewBookDetailedLlShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailedActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the instance counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree, and code that
    // reads them after unbind gets null.
    target.mTitleBookName = null;
    target.book_detailed_image = null;
    target.mTvHeadTitle = null;
    target.mIvHeadImg = null;
    target.mTvPrice = null;
    target.mTvShiChangJia = null;
    target.mTvBookBaseNum = null;
    target.mCivImg = null;
    target.mTvNickName = null;
    target.mTime = null;
    target.mXingxing = null;
    target.mTvCommentDetailed = null;
    target.mWebView = null;
    target.mLlPingJia = null;
    target.mLlPingJiaHeZi = null;
    target.book_detailed_iv_head_imgWH = null;
    target.mTvShoppingCartCount = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // handler holds.
    viewBookDetailedIvHeadImg.setOnClickListener(null);
    viewBookDetailedIvHeadImg = null;
    viewBookDetailedIvBack.setOnClickListener(null);
    viewBookDetailedIvBack = null;
    viewBookDetailedLlGouWuChe.setOnClickListener(null);
    viewBookDetailedLlGouWuChe = null;
    viewBookDetailedLlAddGouWuChe.setOnClickListener(null);
    viewBookDetailedLlAddGouWuChe = null;
    viewBookDetailedLlPurchase.setOnClickListener(null);
    viewBookDetailedLlPurchase = null;
    viewBookDetailedTvLookAllComment.setOnClickListener(null);
    viewBookDetailedTvLookAllComment = null;
    viewBookDetailedLlShared.setOnClickListener(null);
    viewBookDetailedLlShared = null;
  }
}
