/*
 * Wires ApplyInformationActivity's form views to its fields, and sends the taps of thirteen views
 * to the single OnClickApplyInformation(View) method, which must tell them apart by id. The
 * one-argument constructor binds against the window's decor view, so it must run after
 * setContentView; the two-argument form accepts any root. Every lookup is required, so a layout
 * that lacks an id fails at bind time with the description string in the message. unbind undoes
 * everything once: it nulls the eleven activity fields and detaches the thirteen listeners.
 */
package sljm.mindcloud.quiz_game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sljm.mindcloud.R;

/**
 * Binds the fields and the click handler that ApplyInformationActivity declares with annotations.
 */
public class ApplyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private ApplyInformationActivity target;
  /**
   * Each of these thirteen fields holds a tapped view only so that unbind can remove its listener;
   * the activity itself never reads them.
   */
  private View viewApplyInformationIvBack;
  private View viewApplyInformationSubmit;
  private View viewApplyInformationCityET;
  private View viewApplyInformationAreaET;
  private View viewApplyInformationGirl;
  private View viewApplyInformationBoy;
  private View viewApplyInformationPictureDetelete;
  private View viewApplyInformationPictureUpdate;
  private View viewApplyInformationSchoolET;
  private View viewApplyInformationClassET;
  private View viewApplyInformationPhoneNumberET;
  private View viewApplyInformationCardNumberET;
  private View viewApplyInformationNameET;

  @UiThread
  public ApplyInformationActivity_ViewBinding(ApplyInformationActivity target) {
    // The decor view is the root of the whole window, so lookups reach every id in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyInformationActivity_ViewBinding(final ApplyInformationActivity target, View source) {
    // target is final because every listener below captures it. Those listeners keep the activity
    // reachable from its views until unbind detaches them.
    this.target = target;

    // A scratch variable reused for each lookup, then copied into the matching view field.
    View view;
    // findRequiredView throws when the id is absent. The text names both the field and the method,
    // so the failure message points at what needed the view.
    view = Utils.findRequiredView(source, R.id.applyInformation_nameET, "field 'applyInformation_nameET' and method 'OnClickApplyInformation'");
    // castView checks that the view is an EditText and fails with the field name otherwise. A
    // change of widget type in the layout therefore breaks here rather than at first use.
    target.applyInformation_nameET = Utils.castView(view, R.id.applyInformation_nameET, "field 'applyInformation_nameET'", EditText.class);
    viewApplyInformationNameET = view;
    // The text inputs get a click listener as well, so tapping a field also reaches the handler
    // alongside normal focus and typing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_cardNumberET, "field 'applyInformation_cardNumberET' and method 'OnClickApplyInformation'");
    target.applyInformation_cardNumberET = Utils.castView(view, R.id.applyInformation_cardNumberET, "field 'applyInformation_cardNumberET'", EditText.class);
    viewApplyInformationCardNumberET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    // Unlike the other inputs, city is cast to TextView, so the layout can hold any TextView there
    // and the field keeps that wider type.
    view = Utils.findRequiredView(source, R.id.applyInformation_cityET, "field 'applyInformation_cityET' and method 'OnClickApplyInformation'");
    target.applyInformation_cityET = Utils.castView(view, R.id.applyInformation_cityET, "field 'applyInformation_cityET'", TextView.class);
    viewApplyInformationCityET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_phoneNumberET, "field 'applyInformation_phoneNumberET' and method 'OnClickApplyInformation'");
    target.applyInformation_phoneNumberET = Utils.castView(view, R.id.applyInformation_phoneNumberET, "field 'applyInformation_phoneNumberET'", EditText.class);
    viewApplyInformationPhoneNumberET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_areaET, "field 'applyInformation_areaET' and method 'OnClickApplyInformation'");
    target.applyInformation_areaET = Utils.castView(view, R.id.applyInformation_areaET, "field 'applyInformation_areaET'", EditText.class);
    viewApplyInformationAreaET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_schoolET, "field 'applyInformation_schoolET' and method 'OnClickApplyInformation'");
    target.applyInformation_schoolET = Utils.castView(view, R.id.applyInformation_schoolET, "field 'applyInformation_schoolET'", EditText.class);
    viewApplyInformationSchoolET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_classET, "field 'applyInformation_classET' and method 'OnClickApplyInformation'");
    target.applyInformation_classET = Utils.castView(view, R.id.applyInformation_classET, "field 'applyInformation_classET'", EditText.class);
    viewApplyInformationClassET = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    // The two gender images are separate tap targets. The handler receives the tapped image and
    // can tell boy from girl by its id.
    view = Utils.findRequiredView(source, R.id.applyInformation_boy, "field 'applyInformation_boy' and method 'OnClickApplyInformation'");
    target.applyInformation_boy = Utils.castView(view, R.id.applyInformation_boy, "field 'applyInformation_boy'", ImageView.class);
    viewApplyInformationBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_girl, "field 'applyInformation_girl' and method 'OnClickApplyInformation'");
    target.applyInformation_girl = Utils.castView(view, R.id.applyInformation_girl, "field 'applyInformation_girl'", ImageView.class);
    viewApplyInformationGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    // The picture pair are fields as well as tap targets, so the activity can change their images
    // or visibility and also react to taps on them.
    view = Utils.findRequiredView(source, R.id.applyInformation_pictureUpdate, "field 'applyInformation_pictureUpdate' and method 'OnClickApplyInformation'");
    target.applyInformation_pictureUpdate = Utils.castView(view, R.id.applyInformation_pictureUpdate, "field 'applyInformation_pictureUpdate'", ImageView.class);
    viewApplyInformationPictureUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_pictureDetelete, "field 'applyInformation_pictureDetelete' and method 'OnClickApplyInformation'");
    target.applyInformation_pictureDetelete = Utils.castView(view, R.id.applyInformation_pictureDetelete, "field 'applyInformation_pictureDetelete'", ImageView.class);
    viewApplyInformationPictureDetelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    // Back and submit are tap-only. No activity field is set for them, only the listener and the
    // view field kept for unbind.
    view = Utils.findRequiredView(source, R.id.applyInformation_ivBack, "method 'OnClickApplyInformation'");
    viewApplyInformationIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyInformation_submit, "method 'OnClickApplyInformation'");
    viewApplyInformationSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickApplyInformation(clicked);
      }
    });
  }

  /**
   * Must run once, on the main thread, before the activity's views are discarded; a second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails at the check above instead of touching
    // fields that are already null.
    this.target = null;

    // Nulling these eleven fields drops the activity's references to the views of its layout.
    target.applyInformation_nameET = null;
    target.applyInformation_cardNumberET = null;
    target.applyInformation_cityET = null;
    target.applyInformation_phoneNumberET = null;
    target.applyInformation_areaET = null;
    target.applyInformation_schoolET = null;
    target.applyInformation_classET = null;
    target.applyInformation_boy = null;
    target.applyInformation_girl = null;
    target.applyInformation_pictureUpdate = null;
    target.applyInformation_pictureDetelete = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener and, with it, the
    // captured activity reference; each view field is then nulled. The order of these pairs does
    // not matter, because no step reads another's result.
    viewApplyInformationIvBack.setOnClickListener(null);
    viewApplyInformationIvBack = null;
    viewApplyInformationSubmit.setOnClickListener(null);
    viewApplyInformationSubmit = null;
    viewApplyInformationCityET.setOnClickListener(null);
    viewApplyInformationCityET = null;
    viewApplyInformationAreaET.setOnClickListener(null);
    viewApplyInformationAreaET = null;
    viewApplyInformationGirl.setOnClickListener(null);
    viewApplyInformationGirl = null;
    viewApplyInformationBoy.setOnClickListener(null);
    viewApplyInformationBoy = null;
    viewApplyInformationPictureDetelete.setOnClickListener(null);
    viewApplyInformationPictureDetelete = null;
    viewApplyInformationPictureUpdate.setOnClickListener(null);
    viewApplyInformationPictureUpdate = null;
    viewApplyInformationSchoolET.setOnClickListener(null);
    viewApplyInformationSchoolET = null;
    viewApplyInformationClassET.setOnClickListener(null);
    viewApplyInformationClassET = null;
    viewApplyInformationPhoneNumberET.setOnClickListener(null);
    viewApplyInformationPhoneNumberET = null;
    viewApplyInformationCardNumberET.setOnClickListener(null);
    viewApplyInformationCardNumberET = null;
    viewApplyInformationNameET.setOnClickListener(null);
    viewApplyInformationNameET = null;
  }
}
