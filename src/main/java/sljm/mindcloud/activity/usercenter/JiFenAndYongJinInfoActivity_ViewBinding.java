/*
 * Wires JiFenAndYongJinInfoActivity's title text, info text and web view into its fields, and
 * routes clicks on the info text and the back control to onViewClicked. The constructor binds and
 * attaches listeners; unbind clears the fields, removes both listeners and throws if called twice.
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

public class JiFenAndYongJinInfoActivity_ViewBinding implements Unbinder {
    private JiFenAndYongJinInfoActivity target;

    private View view2131230757;
    private View view2131230921;

    @UiThread
    public JiFenAndYongJinInfoActivity_ViewBinding(JiFenAndYongJinInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiFenAndYongJinInfoActivity_ViewBinding(final JiFenAndYongJinInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", TextView.class);
        // The info text is both a field and a click source, so one lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.and_tv_info, "field 'mAndTvInfo' and method 'onViewClicked'");
        target.mAndTvInfo = Utils.castView(view, R.id.and_tv_info, "field 'mAndTvInfo'", TextView.class);
        view2131230921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.and_web_view, "field 'mWebView'", WebView.class);
        // The back control has no field; it is found only to attach the listener and is stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.accurate_edu_iv_back, "method 'onViewClicked'");
        view2131230757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JiFenAndYongJinInfoActivity target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mAndTvInfo = null;
        target.mWebView = null;

        // Detaching both listeners drops their captured reference to the activity.
        view2131230921.setOnClickListener(null);
        view2131230921 = null;
        view2131230757.setOnClickListener(null);
        view2131230757 = null;
    }
}
