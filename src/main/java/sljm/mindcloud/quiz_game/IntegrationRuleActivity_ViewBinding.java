/*
 * Wires IntegrationRuleActivity to its layout: the constructor looks up the WebView and the back
 * view under the given root, and gives the back view a debouncing listener that forwards clicks to
 * OnClickIntegrationRule. unbind() clears the field and the listener, and a second call throws
 * IllegalStateException.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class IntegrationRuleActivity_ViewBinding implements Unbinder {
  private IntegrationRuleActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the back view.
   */
  private View view2131231449;

  @UiThread
  public IntegrationRuleActivity_ViewBinding(IntegrationRuleActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrationRuleActivity_ViewBinding(final IntegrationRuleActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent, so the
    // layout and this binding must change together.
    target.integrationRule_contentUrl = Utils.findRequiredViewAsType(source, R.id.integrationRule_contentUrl, "field 'integrationRule_contentUrl'", WebView.class);
    view = Utils.findRequiredView(source, R.id.integrationRule_ivBack, "method 'OnClickIntegrationRule'");
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickIntegrationRule(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrationRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integrationRule_contentUrl = null;

    view2131231449.setOnClickListener(null);
    view2131231449 = null;
  }
}
