/*
 * Connects CompetitionRulesAndNoticeActivity to its layout. The constructor finds the rules and
 * notice buttons under a root view and attaches a debounced listener on the back image that calls
 * OnClickRulesAndNotice. unbind clears both fields and removes that listener. The one-argument
 * constructor uses the window's decor view as the root.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class CompetitionRulesAndNoticeActivity_ViewBinding implements Unbinder {
  private CompetitionRulesAndNoticeActivity target;

  private View backView;

  @UiThread
  public CompetitionRulesAndNoticeActivity_ViewBinding(CompetitionRulesAndNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionRulesAndNoticeActivity_ViewBinding(final CompetitionRulesAndNoticeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or is not a Button; the quoted text names the field in the
    // error.
    target.rulesAndNotice_rules = Utils.findRequiredViewAsType(source, R.id.rulesAndNotice_rules, "field 'rulesAndNotice_rules'", Button.class);
    target.rulesAndNotice_notice = Utils.findRequiredViewAsType(source, R.id.rulesAndNotice_notice, "field 'rulesAndNotice_notice'", Button.class);
    // Only the back image gets a listener here; the two buttons receive theirs in the activity's
    // onCreate.
    view = Utils.findRequiredView(source, R.id.rulesAndNotice_ivBack, "method 'OnClickRulesAndNotice'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickRulesAndNotice(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionRulesAndNoticeActivity target = this.target;
    // target is set to null just after this check, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesAndNotice_rules = null;
    target.rulesAndNotice_notice = null;

    // Removing the listener releases the activity, which the anonymous class references.
    backView.setOnClickListener(null);
    backView = null;
  }
}
