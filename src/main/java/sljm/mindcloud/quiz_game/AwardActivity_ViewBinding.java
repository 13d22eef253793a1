/*
 * Connects AwardActivity to its layout: the constructor fills award_rv and award_TEXT and routes
 * clicks on the back view to OnClickAward through a debouncing listener, throwing if any of those
 * ids is missing. unbind clears the fields and the listener and throws if called a second time.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AwardActivity_ViewBinding implements Unbinder {
  private AwardActivity target;

  private View view2131230965;

  @UiThread
  public AwardActivity_ViewBinding(AwardActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardActivity_ViewBinding(final AwardActivity target, View source) {
    this.target = target;

    View view;
    target.award_rv = Utils.findRequiredViewAsType(source, R.id.award_rv, "field 'award_rv'", RecyclerView.class);
    target.award_TEXT = Utils.findRequiredViewAsType(source, R.id.award_TEXT, "field 'award_TEXT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.award_ivBack, "method 'OnClickAward'");
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAward(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardActivity target = this.target;
    // A null target marks bindings already cleared, so a repeated unbind fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.award_rv = null;
    target.award_TEXT = null;

    // Removing the listener first means the view no longer references the activity through the
    // captured target.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
