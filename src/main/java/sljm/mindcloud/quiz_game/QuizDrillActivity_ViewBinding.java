/*
 * Connects a QuizDrillActivity's layout to its fields and click handling, and later undoes that
 * connection. The constructor looks up six views by id and stores them in the activity's fields.
 * It then finds six more views and gives each a debouncing click listener that passes the clicked
 * view to the activity's OnClickQuizDrill. Those six clickable views are also kept here, so unbind
 * can detach their listeners. unbind works only once per binding.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

public class QuizDrillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Set back to null to mark the binding as cleared.
   */
  private QuizDrillActivity target;

  private View view7f0900ab;

  private View view7f0900aa;

  private View view7f0900a8;

  private View view7f0900a9;

  private View view7f090095;

  private View view7f0900d1;

  @UiThread
  public QuizDrillActivity_ViewBinding(QuizDrillActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizDrillActivity_ViewBinding(final QuizDrillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.quizDrill_Linear = Utils.findRequiredViewAsType(source, R.id.quizDrill_Linear, "field 'quizDrill_Linear'", LinearLayout.class);
    target.quizDrill_zhanwei = Utils.findRequiredViewAsType(source, R.id.quizDrill_zhanwei, "field 'quizDrill_zhanwei'", LinearLayout.class);
    target.quizDrill_pic = Utils.findRequiredViewAsType(source, R.id.quizDrill_pic, "field 'quizDrill_pic'", ImageView.class);
    target.quizDrill_RV = Utils.findRequiredViewAsType(source, R.id.quizDrill_RV, "field 'quizDrill_RV'", RecyclerView.class);
    target.quizDrill_RV_Linear = Utils.findRequiredViewAsType(source, R.id.quizDrill_RV_Linear, "field 'quizDrill_RV_Linear'", LinearLayout.class);
    target.quizDrill_RV_Linear02 = Utils.findRequiredViewAsType(source, R.id.quizDrill_RV_Linear02, "field 'quizDrill_RV_Linear02'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quizDrill_ivBack, "method 'OnClickQuizDrill'");
    view7f0900ab = view;
    // The debouncing listener drops a rapid second click on debounced views until the first has
    // been handled, so a double tap reaches OnClickQuizDrill once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizDrill(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizDrill_image01, "method 'OnClickQuizDrill'");
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizDrill(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizDrill_image02, "method 'OnClickQuizDrill'");
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizDrill(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizDrill_image03, "method 'OnClickQuizDrill'");
    view7f0900a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizDrill(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizDrill_image04, "method 'OnClickQuizDrill'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizDrill(p0);
      }
    });
    // All six listeners call the same method, and the clicked view passed in is the only thing
    // that tells them apart.
    view = Utils.findRequiredView(source, R.id.drill_menu, "method 'OnClickQuizDrill'");
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizDrill(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizDrillActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizDrill_Linear = null;
    target.quizDrill_zhanwei = null;
    target.quizDrill_pic = null;
    target.quizDrill_RV = null;
    target.quizDrill_RV_Linear = null;
    target.quizDrill_RV_Linear02 = null;

    // Removing each listener stops the view from holding the anonymous listener, and through it
    // the activity captured as target.
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
  }
}
