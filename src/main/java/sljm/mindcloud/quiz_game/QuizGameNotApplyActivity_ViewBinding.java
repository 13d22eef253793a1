/*
 * Connects QuizGameNotApplyActivity's annotated fields to views in its layout and routes clicks on
 * the apply, back and menu views to OnClickQuizGameNotApply. ButterKnife.bind(activity) constructs
 * this class, which looks up each id under the source view, casts it to the field's type and
 * assigns it. unbind later clears those fields and detaches the three listeners, after which the
 * activity's view fields are null.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class QuizGameNotApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private QuizGameNotApplyActivity target;

  /**
   * The click-bound views are kept so unbind can remove their listeners: this one is the menu
   * view, and the next two are back and apply.
   */
  private View view2131232095;

  private View view2131232088;

  private View view2131232085;

  @UiThread
  public QuizGameNotApplyActivity_ViewBinding(QuizGameNotApplyActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity
    // must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizGameNotApplyActivity_ViewBinding(final QuizGameNotApplyActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw IllegalStateException, naming the field, when the id is absent
    // under the source view or the view has another type.
    target.quizGameNotApply_scroll = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_scroll, "field 'quizGameNotApply_scroll'", ScrollView.class);
    // The menu view is both a field and a click target, so it is found once, cast for the field
    // and stored for unbind.
    view = Utils.findRequiredView(source, R.id.quizGameNotApply_menu, "field 'quizGameNotApply_menu' and method 'OnClickQuizGameNotApply'");
    target.quizGameNotApply_menu = Utils.castView(view, R.id.quizGameNotApply_menu, "field 'quizGameNotApply_menu'", ImageView.class);
    view2131232095 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickQuizGameNotApply(clicked);
      }
    });
    target.quizGameNotApply_tvHead = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_tvHead, "field 'quizGameNotApply_tvHead'", TextView.class);
    target.quizGameNotApply_linear01 = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_linear01, "field 'quizGameNotApply_linear01'", LinearLayout.class);
    target.quizGameNotApply_Image = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_Image, "field 'quizGameNotApply_Image'", ImageView.class);
    target.quizGameNotApply_linear02 = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_linear02, "field 'quizGameNotApply_linear02'", LinearLayout.class);
    target.quizGameNotApply_content = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_content, "field 'quizGameNotApply_content'", TextView.class);
    target.quizGameNotApply_noticeContent = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_noticeContent, "field 'quizGameNotApply_noticeContent'", TextView.class);
    target.quizGameNotApply_scene = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_scene, "field 'quizGameNotApply_scene'", CardView.class);
    target.quizGameNotApply_Linear03 = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_Linear03, "field 'quizGameNotApply_Linear03'", RelativeLayout.class);
    target.quizGameNotApply_rv = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_rv, "field 'quizGameNotApply_rv'", RecyclerView.class);
    target.quizGameNotApply_bottom = Utils.findRequiredViewAsType(source, R.id.quizGameNotApply_bottom, "field 'quizGameNotApply_bottom'", RelativeLayout.class);
    // Back and apply have no fields, only click listeners routed to the same handler.
    view = Utils.findRequiredView(source, R.id.quizGameNotApply_ivBack, "method 'OnClickQuizGameNotApply'");
    view2131232088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickQuizGameNotApply(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizGameNotApply_apply, "method 'OnClickQuizGameNotApply'");
    view2131232085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickQuizGameNotApply(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizGameNotApplyActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizGameNotApply_scroll = null;
    target.quizGameNotApply_menu = null;
    target.quizGameNotApply_tvHead = null;
    target.quizGameNotApply_linear01 = null;
    target.quizGameNotApply_Image = null;
    target.quizGameNotApply_linear02 = null;
    target.quizGameNotApply_content = null;
    target.quizGameNotApply_noticeContent = null;
    target.quizGameNotApply_scene = null;
    target.quizGameNotApply_Linear03 = null;
    target.quizGameNotApply_rv = null;
    target.quizGameNotApply_bottom = null;

    view2131232095.setOnClickListener(null);
    view2131232095 = null;
    view2131232088.setOnClickListener(null);
    view2131232088 = null;
    view2131232085.setOnClickListener(null);
    view2131232085 = null;
  }
}
