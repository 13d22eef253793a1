/*
 * Connects QuizGameActivity's fields and click handler to the views in its layout, and later
 * undoes that. The constructor looks up each required view by id, stores it in the matching
 * activity field, and points nine clickable views at OnClickQuizGame. It keeps those nine views in
 * its own fields, because unbind needs them to detach the listeners after clearing the activity's
 * fields. unbind may be called only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.util.RoundImageView;

public class QuizGameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private QuizGameActivity target;

  /**
   * Each of these nine fields holds one view given a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view2131232119;

  private View view2131232121;

  private View view2131232120;

  private View view2131232128;

  private View view2131232116;

  private View view2131232114;

  private View view2131232122;

  private View view2131232115;

  private View view2131232108;

  @UiThread
  public QuizGameActivity_ViewBinding(QuizGameActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizGameActivity_ViewBinding(final QuizGameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of a different type, using the quoted description
    // in the message.
    target.quizGame_scroll = Utils.findRequiredViewAsType(source, R.id.quizGame_scroll, "field 'quizGame_scroll'", ScrollView.class);
    target.quizGame_tvHead = Utils.findRequiredViewAsType(source, R.id.quizGame_tvHead, "field 'quizGame_tvHead'", TextView.class);
    target.quizGame_Linear = Utils.findRequiredViewAsType(source, R.id.quizGame_Linear, "field 'quizGame_Linear'", LinearLayout.class);
    target.quizGame_zhanwei = Utils.findRequiredViewAsType(source, R.id.quizGame_zhanwei, "field 'quizGame_zhanwei'", LinearLayout.class);
    // For views that are both fields and click targets: find the view once, cast it into the
    // field, remember it, then attach the listener.
    view = Utils.findRequiredView(source, R.id.quizGame_match, "field 'quizGame_match' and method 'OnClickQuizGame'");
    target.quizGame_match = Utils.castView(view, R.id.quizGame_match, "field 'quizGame_match'", Button.class);
    view2131232120 = view;
    // The debouncing base class drops rapid repeat clicks; the rest are forwarded with the clicked
    // view, so OnClickQuizGame can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_rules, "field 'quizGame_rules' and method 'OnClickQuizGame'");
    target.quizGame_rules = Utils.castView(view, R.id.quizGame_rules, "field 'quizGame_rules'", Button.class);
    view2131232128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_competInform, "field 'quizGame_competInform' and method 'OnClickQuizGame'");
    target.quizGame_competInform = Utils.castView(view, R.id.quizGame_competInform, "field 'quizGame_competInform'", Button.class);
    view2131232114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_mien, "field 'quizGame_mien' and method 'OnClickQuizGame'");
    target.quizGame_mien = Utils.castView(view, R.id.quizGame_mien, "field 'quizGame_mien'", Button.class);
    view2131232122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_Inform, "field 'quizGame_Inform' and method 'OnClickQuizGame'");
    target.quizGame_Inform = Utils.castView(view, R.id.quizGame_Inform, "field 'quizGame_Inform'", Button.class);
    view2131232108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_menu, "field 'quizGame_menu' and method 'OnClickQuizGame'");
    target.quizGame_menu = Utils.castView(view, R.id.quizGame_menu, "field 'quizGame_menu'", RoundImageView.class);
    view2131232121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    target.quizGame_rv = Utils.findRequiredViewAsType(source, R.id.quizGame_rv, "field 'quizGame_rv'", RecyclerView.class);
    target.quizGame_RV = Utils.findRequiredViewAsType(source, R.id.quizGame_RV, "field 'quizGame_RV'", RecyclerView.class);
    target.quizGame_RV_Linear = Utils.findRequiredViewAsType(source, R.id.quizGame_RV_Linear, "field 'quizGame_RV_Linear'", LinearLayout.class);
    target.quizGame_RV_Linear02 = Utils.findRequiredViewAsType(source, R.id.quizGame_RV_Linear02, "field 'quizGame_RV_Linear02'", LinearLayout.class);
    target.quizGame_pic = Utils.findRequiredViewAsType(source, R.id.quizGame_pic, "field 'quizGame_pic'", ImageView.class);
    // These three views get a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.quizGame_ivBack, "method 'OnClickQuizGame'");
    view2131232119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_drill, "method 'OnClickQuizGame'");
    view2131232116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGame_cpomet06, "method 'OnClickQuizGame'");
    view2131232115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizGame(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizGameActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizGame_scroll = null;
    target.quizGame_tvHead = null;
    target.quizGame_Linear = null;
    target.quizGame_zhanwei = null;
    target.quizGame_match = null;
    target.quizGame_rules = null;
    target.quizGame_competInform = null;
    target.quizGame_mien = null;
    target.quizGame_Inform = null;
    target.quizGame_menu = null;
    target.quizGame_rv = null;
    target.quizGame_RV = null;
    target.quizGame_RV_Linear = null;
    target.quizGame_RV_Linear02 = null;
    target.quizGame_pic = null;

    // Removes the listener before dropping the stored reference; the listener classes reach the
    // activity through the captured target.
    view2131232119.setOnClickListener(null);
    view2131232119 = null;
    view2131232121.setOnClickListener(null);
    view2131232121 = null;
    view2131232120.setOnClickListener(null);
    view2131232120 = null;
    view2131232128.setOnClickListener(null);
    view2131232128 = null;
    view2131232116.setOnClickListener(null);
    view2131232116 = null;
    view2131232114.setOnClickListener(null);
    view2131232114 = null;
    view2131232122.setOnClickListener(null);
    view2131232122 = null;
    view2131232115.setOnClickListener(null);
    view2131232115 = null;
    view2131232108.setOnClickListener(null);
    view2131232108 = null;
  }
}
