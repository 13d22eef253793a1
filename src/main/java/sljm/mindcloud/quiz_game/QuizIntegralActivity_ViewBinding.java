/*
 * Binds the integral screen's text views, RecyclerView and ScrollView from a root view into the
 * activity's fields, and sends clicks on three views to the activity's single click method. The
 * activity's layout must already be in place when the constructor runs, because every lookup needs
 * its view to be present. unbind() reverses both the field binding and the click listeners, and it
 * may run only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class QuizIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind() can clear the activity's fields; a null value means the bindings are already
   * cleared.
   */
  private QuizIntegralActivity target;

  private View view2131232159;

  private View view2131232148;

  private View view2131232150;

  @UiThread
  public QuizIntegralActivity_ViewBinding(QuizIntegralActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizIntegralActivity_ViewBinding(final QuizIntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name goes into the error message.
    target.quizIntegral_name = Utils.findRequiredViewAsType(source, R.id.quizIntegral_name, "field 'quizIntegral_name'", TextView.class);
    target.quizIntegral_evaluatingIntegral = Utils.findRequiredViewAsType(source, R.id.quizIntegral_evaluatingIntegral, "field 'quizIntegral_evaluatingIntegral'", TextView.class);
    target.quizIntegral_drillIntegral = Utils.findRequiredViewAsType(source, R.id.quizIntegral_drillIntegral, "field 'quizIntegral_drillIntegral'", TextView.class);
    target.quizIntegral_examIntegral = Utils.findRequiredViewAsType(source, R.id.quizIntegral_examIntegral, "field 'quizIntegral_examIntegral'", TextView.class);
    target.quizIntegral_competitionIntegral = Utils.findRequiredViewAsType(source, R.id.quizIntegral_competitionIntegral, "field 'quizIntegral_competitionIntegral'", TextView.class);
    target.quizIntegral_mark = Utils.findRequiredViewAsType(source, R.id.quizIntegral_mark, "field 'quizIntegral_mark'", TextView.class);
    target.quizIntegral_rv = Utils.findRequiredViewAsType(source, R.id.quizIntegral_rv, "field 'quizIntegral_rv'", RecyclerView.class);
    target.quizIntegral_scrollView = Utils.findRequiredViewAsType(source, R.id.quizIntegral_scrollView, "field 'quizIntegral_scrollView'", ScrollView.class);
    // Each click view is stored in its own field so unbind() can detach the listener later; all
    // three share OnClickQuizIntegral, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.quizIntegral_iv_back, "method 'OnClickQuizIntegral'");
    view2131232159 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegral(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizIntegral_IntegrationRule, "method 'OnClickQuizIntegral'");
    view2131232148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegral(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizIntegral_SelectCheckPeople, "method 'OnClickQuizIntegral'");
    view2131232150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegral(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizIntegralActivity target = this.target;
    // A second unbind() fails here rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizIntegral_name = null;
    target.quizIntegral_evaluatingIntegral = null;
    target.quizIntegral_drillIntegral = null;
    target.quizIntegral_examIntegral = null;
    target.quizIntegral_competitionIntegral = null;
    target.quizIntegral_mark = null;
    target.quizIntegral_rv = null;
    target.quizIntegral_scrollView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view2131232159.setOnClickListener(null);
    view2131232159 = null;
    view2131232148.setOnClickListener(null);
    view2131232148 = null;
    view2131232150.setOnClickListener(null);
    view2131232150 = null;
  }
}
