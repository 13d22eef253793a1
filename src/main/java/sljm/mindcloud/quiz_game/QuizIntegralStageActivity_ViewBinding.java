/*
 * Binds five views of the stage points screen, among them the refresh layout and its RecyclerView,
 * into the activity's fields, and sends clicks on four views to OnClickQuizIntegralStage. The
 * activity's layout must be set before construction, because each lookup needs its view to exist.
 * unbind() clears the fields and detaches the listeners, and it can be called only once.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;

public class QuizIntegralStageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as already cleared.
   */
  private QuizIntegralStageActivity target;

  private View view2131232137;

  private View view2131232142;

  private View view2131232146;

  private View view2131232138;

  @UiThread
  public QuizIntegralStageActivity_ViewBinding(QuizIntegralStageActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuizIntegralStageActivity_ViewBinding(final QuizIntegralStageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type, and names the field in the
    // message.
    target.quizIntegralStage_tvHead = Utils.findRequiredViewAsType(source, R.id.quizIntegralStage_tvHead, "field 'quizIntegralStage_tvHead'", TextView.class);
    target.quizIntegralStage_mark = Utils.findRequiredViewAsType(source, R.id.quizIntegralStage_mark, "field 'quizIntegralStage_mark'", TextView.class);
    target.quizIntegralStage_ranking = Utils.findRequiredViewAsType(source, R.id.quizIntegralStage_ranking, "field 'quizIntegralStage_ranking'", TextView.class);
    // The activity's onCreate uses this field right after binding to set up the refresh delegate,
    // so this lookup must succeed first.
    target.quizIntegralStage_DatasBGA = Utils.findRequiredViewAsType(source, R.id.quizIntegralStage_DatasBGA, "field 'quizIntegralStage_DatasBGA'", BGARefreshLayout.class);
    target.quizIntegralStage_Datas = Utils.findRequiredViewAsType(source, R.id.quizIntegralStage_Datas, "field 'quizIntegralStage_Datas'", RecyclerView.class);
    // Each clickable view is kept in a field so its listener can be removed in unbind(); all four
    // call the same method, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.quizIntegralStage_ivBack, "method 'OnClickQuizIntegralStage'");
    view2131232137 = view;
    // The debouncing listener ignores rapid repeated taps, so one gesture opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegralStage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizIntegralStage_menu, "method 'OnClickQuizIntegralStage'");
    view2131232142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegralStage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizIntegralStage_to, "method 'OnClickQuizIntegralStage'");
    view2131232146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegralStage(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quizIntegralStage_jaingli, "method 'OnClickQuizIntegralStage'");
    view2131232138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickQuizIntegralStage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizIntegralStageActivity target = this.target;
    // A repeated call fails here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizIntegralStage_tvHead = null;
    target.quizIntegralStage_mark = null;
    target.quizIntegralStage_ranking = null;
    target.quizIntegralStage_DatasBGA = null;
    target.quizIntegralStage_Datas = null;

    // Clearing listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view2131232137.setOnClickListener(null);
    view2131232137 = null;
    view2131232142.setOnClickListener(null);
    view2131232142 = null;
    view2131232146.setOnClickListener(null);
    view2131232146 = null;
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
  }
}
