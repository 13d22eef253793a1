/*
 * Connects CompetitionStageDetailActivity's fields to the views in its layout and routes the back
 * button's clicks to the activity's click method. The constructor looks up each view and must
 * succeed for every one; unbind undoes this and may run only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import sljm.mindcloud.R;

public class CompetitionStageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CompetitionStageDetailActivity target;

  private View view7f0801b1;

  @UiThread
  public CompetitionStageDetailActivity_ViewBinding(CompetitionStageDetailActivity target) {
    // When no source view is given, the window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionStageDetailActivity_ViewBinding(final CompetitionStageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view is the wrong type, and
    // the quoted text names the field in that message.
    target.competStageDetail_Linear = Utils.findRequiredViewAsType(source, R.id.competStageDetail_Linear, "field 'competStageDetail_Linear'", LinearLayout.class);
    target.competStageDetail_tvHead = Utils.findRequiredViewAsType(source, R.id.competStageDetail_tvHead, "field 'competStageDetail_tvHead'", TextView.class);
    target.competStageDetail_head = Utils.findRequiredViewAsType(source, R.id.competStageDetail_head, "field 'competStageDetail_head'", TextView.class);
    target.competStageDetail_webview = Utils.findRequiredViewAsType(source, R.id.competStageDetail_webview, "field 'competStageDetail_webview'", WebView.class);
    target.competStageDetail_videocommon = Utils.findRequiredViewAsType(source, R.id.competStageDetail_videocommon, "field 'competStageDetail_videocommon'", TextView.class);
    target.VidPlaying_vv = Utils.findRequiredViewAsType(source, R.id.VidPlaying_vv, "field 'VidPlaying_vv'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.competStageDetail_ivBack, "method 'OnClickCompetitionStageDetail'");
    // The clickable view is kept so unbind can remove its listener later.
    view7f0801b1 = view;
    // A debouncing listener ignores clicks that come in quick succession, so a double tap on back
    // triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickCompetitionStageDetail(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionStageDetailActivity target = this.target;
    // Calling unbind twice throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competStageDetail_Linear = null;
    target.competStageDetail_tvHead = null;
    target.competStageDetail_head = null;
    target.competStageDetail_webview = null;
    target.competStageDetail_videocommon = null;
    target.VidPlaying_vv = null;

    // Removing the listener drops the listener's reference to the activity, which the listener
    // captured.
    view7f0801b1.setOnClickListener(null);
    view7f0801b1 = null;
  }
}
