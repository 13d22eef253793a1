/*
 * Binds AddMyAddressActivity's views and click handlers by resource id, and releases them again.
 * The constructors look up six views into the target's fields. They then attach a
 * DebouncingOnClickListener to three clickable views, and each listener forwards to
 * target.onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import sljm.mindcloud.R;

public class AddMyAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private AddMyAddressActivity target;

  /**
   * This and the next two fields keep the region row, back icon and save button so that unbind can
   * detach their listeners.
   */
  private View view7fa;

  private View view7f62;

  private View view7fa2;

  @UiThread
  public AddMyAddressActivity_ViewBinding(AddMyAddressActivity target) {
    // Searches from the window's decor view, so the content view must already be set. onCreate
    // ensures this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyAddressActivity_ViewBinding(final AddMyAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that failure.
    target.mEtShouHuoRenName = Utils.findRequiredViewAsType(source, R.id.add_my_address_et_shou_huo_ren_name, "field 'mEtShouHuoRenName'", EditText.class);
    target.mEtShouHuoRenPhone = Utils.findRequiredViewAsType(source, R.id.add_my_address_et_shou_huo_ren_phone, "field 'mEtShouHuoRenPhone'", EditText.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.add_my_address_et_street, "field 'mEtStreet'", EditText.class);
    target.mEtXiangXiAddress = Utils.findRequiredViewAsType(source, R.id.add_my_address_et_xiang_xi_address, "field 'mEtXiangXiAddress'", EditText.class);
    target.mSwitchButtonDefaultAddress = Utils.findRequiredViewAsType(source, R.id.add_my_address_switch_button_default_address, "field 'mSwitchButtonDefaultAddress'", SwitchButton.class);
    target.mTvShouHuoRenAddress = Utils.findRequiredViewAsType(source, R.id.edit_my_address_tv_shou_huo_ren_address, "field 'mTvShouHuoRenAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_my_address_ll_shou_huo_ren_address, "method 'onViewClicked'");
    view7fa = view;
    // The clicked view is passed on unchanged, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_my_address_iv_back, "method 'onViewClicked'");
    view7f62 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_my_address_tv_save_address, "method 'onViewClicked'");
    view7fa2 = view;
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
    AddMyAddressActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.mEtShouHuoRenName = null;
    target.mEtShouHuoRenPhone = null;
    target.mEtStreet = null;
    target.mEtXiangXiAddress = null;
    target.mSwitchButtonDefaultAddress = null;
    target.mTvShouHuoRenAddress = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // nulled.
    view7fa.setOnClickListener(null);
    view7fa = null;
    view7f62.setOnClickListener(null);
    view7f62 = null;
    view7fa2.setOnClickListener(null);
    view7fa2 = null;
  }
}
