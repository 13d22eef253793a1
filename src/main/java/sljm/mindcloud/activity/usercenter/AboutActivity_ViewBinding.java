/*
 * Binds AboutActivity's text view and web view from its window and routes the back button's clicks
 * to onViewClicked(), which takes no arguments. unbind() clears both fields and the listener, and
 * it throws if called a second time.
 */
package sljm.mindcloud.activity.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Kept only so unbind() can remove the back button's listener; the activity has no field for
     * this view.
     */
    private View accurateEduIvBackView;

    /**
     * Searches the whole window decor view, so the content view must already be set, as
     * AboutActivity.onCreate does before ButterKnife.bind.
     */
    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.mAboutTv = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'mAboutTv'", TextView.class);
        target.mAboutWebView = Utils.findRequiredViewAsType(source, R.id.about_web_view, "field 'mAboutWebView'", WebView.class);
        // A layout without accurate_edu_iv_back makes findRequiredView throw during binding.
        view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onViewClicked'");
        accurateEduIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind hits the
        // IllegalStateException instead of reaching views that were already released.
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAboutTv = null;
        target.mAboutWebView = null;

        accurateEduIvBackView.setOnClickListener(null);
        accurateEduIvBackView = null;
    }
}
