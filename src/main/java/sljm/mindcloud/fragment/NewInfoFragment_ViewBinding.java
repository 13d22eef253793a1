/*
 * Binds the three message-count TextViews of a NewInfoFragment layout into the fragment's fields,
 * with no click handling, and clears them in unbind.
 */
package sljm.mindcloud.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class NewInfoFragment_ViewBinding implements Unbinder {
  private NewInfoFragment target;

  /**
   * Each lookup is required: a missing id, or a view that is not a TextView, throws an
   * IllegalStateException naming the field.
   */
  @UiThread
  public NewInfoFragment_ViewBinding(NewInfoFragment target, View source) {
    this.target = target;

    target.messageCount01 = Utils.findRequiredViewAsType(source, R.id.messageCount01, "field 'messageCount01'", TextView.class);
    target.messageCount02 = Utils.findRequiredViewAsType(source, R.id.messageCount02, "field 'messageCount02'", TextView.class);
    target.messageCount03 = Utils.findRequiredViewAsType(source, R.id.messageCount03, "field 'messageCount03'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call throw at the check above.
    this.target = null;

    target.messageCount01 = null;
    target.messageCount02 = null;
    target.messageCount03 = null;
  }
}
