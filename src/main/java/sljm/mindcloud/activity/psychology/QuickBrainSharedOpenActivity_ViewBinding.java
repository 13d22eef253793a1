/*
 * Wires QuickBrainSharedOpenActivity's web view and header fields, and its back and share click
 * handling, to a view tree with ButterKnife helpers. Both clickable views forward to the
 * activity's onViewClicked. They are kept in fields so unbind can remove their listeners before
 * clearing the references.
 */
package sljm.mindcloud.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class QuickBrainSharedOpenActivity_ViewBinding implements Unbinder {
    private QuickBrainSharedOpenActivity target;

    private View view2131232526;
    private View view2131232527;

    @UiThread
    public QuickBrainSharedOpenActivity_ViewBinding(QuickBrainSharedOpenActivity target) {
        // Uses the window's decor view, so setContentView must have run first, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickBrainSharedOpenActivity_ViewBinding(final QuickBrainSharedOpenActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.uick_brain_shared_open_web_view, "field 'mWebView'", WebView.class);
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        // The back and share views get listeners only and no activity field; each debouncing
        // listener passes on the clicked view so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.uick_brain_shared_open_iv_back, "method 'onViewClicked'");
        view2131232526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uick_brain_shared_open_iv_share, "method 'onViewClicked'");
        view2131232527 = view;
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
        QuickBrainSharedOpenActivity target = this.target;
        // The first call nulls target, so a second unbind reaches this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mTvHead = null;

        // Detaching the listeners releases their captured reference to the activity.
        view2131232526.setOnClickListener(null);
        view2131232526 = null;
        view2131232527.setOnClickListener(null);
        view2131232527 = null;
    }
}
