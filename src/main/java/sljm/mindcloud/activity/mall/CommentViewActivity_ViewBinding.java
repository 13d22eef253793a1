/*
 * Binds the rating screen's views into CommentViewActivity and routes its clicks to the activity.
 * Each of the five star images is stored both in an activity field and in a private field here,
 * with a debouncing listener that forwards the view to onViewClicked(View). The comment box is
 * only stored, and the back and confirm views only get listeners. All seven listeners pass the
 * clicked view, so the activity's single switch on view id handles them. unbind(), callable once,
 * nulls the six activity fields and detaches the seven listeners.
 */
package sljm.mindcloud.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class CommentViewActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind(), which makes a second call throw.
   */
  private CommentViewActivity target;

  /**
   * The first star's view, kept so unbind() can detach its listener; the other view fields below
   * do the same for the remaining stars, the back view and the confirm view.
   */
  private View view2131231141;

  private View view2131231142;

  private View view2131231143;

  private View view2131231144;

  private View view2131231145;

  private View view2131230879;

  private View view2131231146;

  /**
   * Searches from the decor view, so this must run after the activity has set its content view.
   */
  @UiThread
  public CommentViewActivity_ViewBinding(CommentViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentViewActivity_ViewBinding(final CommentViewActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a View so one reference can be cast into mIv1 and kept for unbind(); a missing
    // id or a view that is not an ImageView fails here, with the field name in the message.
    view = Utils.findRequiredView(source, R.id.comment_view_iv1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.comment_view_iv1, "field 'mIv1'", ImageView.class);
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view_iv2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = Utils.castView(view, R.id.comment_view_iv2, "field 'mIv2'", ImageView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view_iv3, "field 'mIv3' and method 'onViewClicked'");
    target.mIv3 = Utils.castView(view, R.id.comment_view_iv3, "field 'mIv3'", ImageView.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view_iv4, "field 'mIv4' and method 'onViewClicked'");
    target.mIv4 = Utils.castView(view, R.id.comment_view_iv4, "field 'mIv4'", ImageView.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view_iv5, "field 'mIv5' and method 'onViewClicked'");
    target.mIv5 = Utils.castView(view, R.id.comment_view_iv5, "field 'mIv5'", ImageView.class);
    view2131231145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment box has no click binding, so unbind() only nulls its field.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.comment_view_et_comment, "field 'mEtComment'", EditText.class);
    // The activity has no field for the back view; only its listener is tracked here.
    view = Utils.findRequiredView(source, R.id.add_home_member_iv_back, "method 'onViewClicked'");
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_view_tv_ok, "method 'onViewClicked'");
    view2131231146 = view;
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
    CommentViewActivity target = this.target;
    // Fails when the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mIv4 = null;
    target.mIv5 = null;
    target.mEtComment = null;

    // Listeners are detached because they reference the activity; leaving them in place would keep
    // the activity reachable from the views.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131231146.setOnClickListener(null);
    view2131231146 = null;
  }
}
