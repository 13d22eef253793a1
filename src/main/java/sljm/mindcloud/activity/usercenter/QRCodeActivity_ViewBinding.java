/*
 * Connects QRCodeActivity's annotated fields and click handler to its views. The constructor looks
 * up four views by id and stores them in the activity's fields. It also attaches debounced
 * listeners to the back and share buttons, both forwarding to onViewClicked, which switches on the
 * view id. unbind reverses this, and a second call throws IllegalStateException.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

/**
 * 名片二维码
 */

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131231834;
  private View view2131232049;

  @UiThread
  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Uses the window's decor view as the lookup root, so it only finds views after setContentView
    // has run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code_iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mQrIvImg = Utils.findRequiredViewAsType(source, R.id.qr_iv_img, "field 'mQrIvImg'", ImageView.class);
    target.mQrTvTitle = Utils.findRequiredViewAsType(source, R.id.qr_tv_title, "field 'mQrTvTitle'", TextView.class);
    target.mQrTvPhone = Utils.findRequiredViewAsType(source, R.id.qr_tv_phone, "field 'mQrTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_info_iv_back, "method 'onViewClicked'");
    view2131231834 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_code_iv_share, "method 'onViewClicked'");
    view2131232049 = view;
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
    QRCodeActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mQrIvImg = null;
    target.mQrTvTitle = null;
    target.mQrTvPhone = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131232049.setOnClickListener(null);
    view2131232049 = null;
  }
}
