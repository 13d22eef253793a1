/*
 * Connects MeVipActivity to its layout: each bound id is looked up in the source view, cast to the
 * field's declared type and assigned, and each clickable id gets a DebouncingOnClickListener that
 * forwards to onViewClicked. Every clickable view is also kept in a field of its own so that
 * unbind can detach its listener later. unbind clears the activity's view fields and all listeners
 * and may run only once, because a second call throws IllegalStateException.
 */
package sljm.mindcloud.me.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class MeVipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already released.
   */
  private MeVipActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners; the field names
   * are used as they stand.
   */
  private View view2131231900;

  private View view2131231901;

  private View view2131231899;

  private View view2131231905;

  private View view2131231908;

  private View view2131231898;

  private View view2131231896;

  private View view2131231903;

  private View view2131231912;

  @UiThread
  public MeVipActivity_ViewBinding(MeVipActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set, as
    // MeVipActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeVipActivity_ViewBinding(final MeVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.me_vip_iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.me_vip_tv_name, "field 'mTvName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.me_vip_tv_state, "field 'mTvState'", TextView.class);
    target.mTvOpen1Title = Utils.findRequiredViewAsType(source, R.id.me_vip_tv_open1_title, "field 'mTvOpen1Title'", TextView.class);
    target.mTvOpen1Money = Utils.findRequiredViewAsType(source, R.id.me_vip_tv_open1_money, "field 'mTvOpen1Money'", TextView.class);
    // mTvOpen1 is both a bound field and a click source, so the same view is cast, assigned and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.me_vip_tv_open1, "field 'mTvOpen1' and method 'onViewClicked'");
    target.mTvOpen1 = Utils.castView(view, R.id.me_vip_tv_open1, "field 'mTvOpen1'", TextView.class);
    view2131231905 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable step has
    // run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOpen2Title = Utils.findRequiredViewAsType(source, R.id.me_vip_tv_open2_title, "field 'mTvOpen2Title'", TextView.class);
    target.mTvOpen2Money = Utils.findRequiredViewAsType(source, R.id.me_vip_tv_open2_money, "field 'mTvOpen2Money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_vip_tv_open2, "field 'mTvOpen2' and method 'onViewClicked'");
    target.mTvOpen2 = Utils.castView(view, R.id.me_vip_tv_open2, "field 'mTvOpen2'", TextView.class);
    view2131231908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids used only for clicks are looked up and stored here but are not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.me_vip_iv_back, "method 'onViewClicked'");
    view2131231896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip_tv_vip_info, "method 'onViewClicked'");
    view2131231912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip_tv_change_user, "method 'onViewClicked'");
    view2131231903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip_iv_to_jiao_yu, "method 'onViewClicked'");
    view2131231899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip_iv_to_jiu_ye, "method 'onViewClicked'");
    view2131231900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip_iv_to_yi_liao, "method 'onViewClicked'");
    view2131231901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_vip_iv_to_hui_yin, "method 'onViewClicked'");
    view2131231898 = view;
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
    MeVipActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
    target.mTvState = null;
    target.mTvOpen1Title = null;
    target.mTvOpen1Money = null;
    target.mTvOpen1 = null;
    target.mTvOpen2Title = null;
    target.mTvOpen2Money = null;
    target.mTvOpen2 = null;

    // Clearing each listener drops the reference it holds to the activity through target.
    view2131231905.setOnClickListener(null);
    view2131231905 = null;
    view2131231908.setOnClickListener(null);
    view2131231908 = null;
    view2131231896.setOnClickListener(null);
    view2131231896 = null;
    view2131231912.setOnClickListener(null);
    view2131231912 = null;
    view2131231903.setOnClickListener(null);
    view2131231903 = null;
    view2131231899.setOnClickListener(null);
    view2131231899 = null;
    view2131231900.setOnClickListener(null);
    view2131231900 = null;
    view2131231901.setOnClickListener(null);
    view2131231901 = null;
    view2131231898.setOnClickListener(null);
    view2131231898 = null;
  }
}
