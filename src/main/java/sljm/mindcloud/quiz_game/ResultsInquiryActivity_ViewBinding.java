/*
 * Wires ResultsInquiryActivity's five text fields and two buttons to views found under a root
 * view, and reverses this in unbind. Both buttons call the same OnClickResultsInquiry method,
 * which tells them apart by id.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class ResultsInquiryActivity_ViewBinding implements Unbinder {
  private ResultsInquiryActivity target;

  private View view2131232185;

  private View view2131232186;

  @UiThread
  public ResultsInquiryActivity_ViewBinding(ResultsInquiryActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsInquiryActivity_ViewBinding(final ResultsInquiryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, so the layout must
    // contain all five fields.
    target.resultsInquiry_nameET = Utils.findRequiredViewAsType(source, R.id.resultsInquiry_nameET, "field 'resultsInquiry_nameET'", EditText.class);
    target.resultsInquiry_cardNumberET = Utils.findRequiredViewAsType(source, R.id.resultsInquiry_cardNumberET, "field 'resultsInquiry_cardNumberET'", EditText.class);
    target.resultsInquiry_designationET = Utils.findRequiredViewAsType(source, R.id.resultsInquiry_designationET, "field 'resultsInquiry_designationET'", EditText.class);
    target.resultsInquiry_schoolET = Utils.findRequiredViewAsType(source, R.id.resultsInquiry_schoolET, "field 'resultsInquiry_schoolET'", EditText.class);
    target.resultsInquiry_classET = Utils.findRequiredViewAsType(source, R.id.resultsInquiry_classET, "field 'resultsInquiry_classET'", EditText.class);
    // The local view is reused for each button, while a field keeps each one so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.resultsInquiry_ivBack, "method 'OnClickResultsInquiry'");
    view2131232186 = view;
    // The debouncing wrapper filters taps that come in quick succession before they reach the
    // activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickResultsInquiry(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resultsInquiry_inquiry, "method 'OnClickResultsInquiry'");
    view2131232185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickResultsInquiry(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultsInquiryActivity target = this.target;
    // Calling unbind twice throws. Otherwise target is cleared first, then the fields, then each
    // button's listener, so the buttons no longer refer to the activity through these listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsInquiry_nameET = null;
    target.resultsInquiry_cardNumberET = null;
    target.resultsInquiry_designationET = null;
    target.resultsInquiry_schoolET = null;
    target.resultsInquiry_classET = null;

    view2131232186.setOnClickListener(null);
    view2131232186 = null;
    view2131232185.setOnClickListener(null);
    view2131232185 = null;
  }
}
