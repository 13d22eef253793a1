/*
 * Wires BrainBankActivity's views to the activity. The constructor looks up the list and the pager
 * by id and stores them in the activity's fields. It also attaches debounced click listeners to
 * the back icon and the open-bank layout, and both forward to onViewClicked. The binding keeps its
 * own references to those two clickable views so that unbind can detach their listeners. unbind
 * clears the activity's fields and the stored views, and a second call throws
 * IllegalStateException.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class BrainBankActivity_ViewBinding implements Unbinder {
  private BrainBankActivity target;

  private View brainBankIvBackView;
  private View brainBankLlOpenBrainBankView;

  @UiThread
  public BrainBankActivity_ViewBinding(BrainBankActivity target) {
    // Binds against the window's decor view, so the whole activity layout is the search root for
    // every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainBankActivity_ViewBinding(final BrainBankActivity target, View source) {
    this.target = target;

    View view;
    target.mBrainBankLv = Utils.findRequiredViewAsType(source, R.id.brain_bank_lv, "field 'mBrainBankLv'", ListView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.brain_bank_vp, "field 'mVp'", ViewPager.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain both
    // clickable views for construction to succeed.
    view = Utils.findRequiredView(source, R.id.brain_bank_iv_back, "method 'onViewClicked'");
    brainBankIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_bank_ll_open_brain_bank, "method 'onViewClicked'");
    brainBankLlOpenBrainBankView = view;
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
    BrainBankActivity target = this.target;
    // A null target marks the binding as already cleared, which is what makes unbind a one-time
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBrainBankLv = null;
    target.mVp = null;

    brainBankIvBackView.setOnClickListener(null);
    brainBankIvBackView = null;
    brainBankLlOpenBrainBankView.setOnClickListener(null);
    brainBankLlOpenBrainBankView = null;
  }
}
