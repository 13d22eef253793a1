/*
 * Connects EditMyAddressActivity's annotated fields and its onViewClicked handler to the views
 * under a given root. The constructor finds each required view by id and casts it into the target
 * field. It also attaches a debouncing listener to each of the four clickable views that forwards
 * to onViewClicked, and keeps those views so unbind can detach the listeners. unbind clears the
 * fields and listeners and may run only once.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import sljm.mindcloud.R;

public class EditMyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private EditMyAddressActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131231271;

  private View view2131231280;

  private View view2131231276;

  private View view2131231270;

  @UiThread
  public EditMyAddressActivity_ViewBinding(EditMyAddressActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyAddressActivity_ViewBinding(final EditMyAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing from the layout.
    target.mEtShouHuoRenName = Utils.findRequiredViewAsType(source, R.id.edit_my_address_et_shou_huo_ren_name, "field 'mEtShouHuoRenName'", EditText.class);
    target.mEtShouHuoRenPhone = Utils.findRequiredViewAsType(source, R.id.edit_my_address_et_shou_huo_ren_phone, "field 'mEtShouHuoRenPhone'", EditText.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.edit_my_address_et_street, "field 'mEtStreet'", EditText.class);
    target.mEtXiangXiAddress = Utils.findRequiredViewAsType(source, R.id.edit_my_address_et_xiang_xi_address, "field 'mEtXiangXiAddress'", EditText.class);
    target.mSwitchButtonDefaultAddress = Utils.findRequiredViewAsType(source, R.id.edit_my_address_switch_button_default_address, "field 'mSwitchButtonDefaultAddress'", SwitchButton.class);
    // The delete row is both a field and a click target, so one lookup serves both, and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.edit_my_address_ll_delete_address, "field 'mLlDeleteAddress' and method 'onViewClicked'");
    target.mLlDeleteAddress = Utils.castView(view, R.id.edit_my_address_ll_delete_address, "field 'mLlDeleteAddress'", LinearLayout.class);
    view2131231271 = view;
    // The debouncing listener suppresses repeated clicks in quick succession before forwarding to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_my_address_tv_save_address, "field 'mTvSaveAddress' and method 'onViewClicked'");
    target.mTvSaveAddress = Utils.castView(view, R.id.edit_my_address_tv_save_address, "field 'mTvSaveAddress'", TextView.class);
    view2131231280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShouHuoRenAddress = Utils.findRequiredViewAsType(source, R.id.edit_my_address_tv_shou_huo_ren_address, "field 'mTvShouHuoRenAddress'", TextView.class);
    // The region row and the back arrow have no field and only get a listener.
    view = Utils.findRequiredView(source, R.id.edit_my_address_ll_shou_huo_ren_select_address, "method 'onViewClicked'");
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_my_address_iv_back, "method 'onViewClicked'");
    view2131231270 = view;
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
    EditMyAddressActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtShouHuoRenName = null;
    target.mEtShouHuoRenPhone = null;
    target.mEtStreet = null;
    target.mEtXiangXiAddress = null;
    target.mSwitchButtonDefaultAddress = null;
    target.mLlDeleteAddress = null;
    target.mTvSaveAddress = null;
    target.mTvShouHuoRenAddress = null;

    // Removing each listener drops that listener's reference to the activity.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
  }
}
