/*
 * Shows the brain course detail layout and nothing else; no views are bound and no data is loaded.
 */
package sljm.mindcloud.activity.usercenter;

import android.os.Bundle;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

public class BrainCourseDetailedActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_brain_course_detailed);
  }
}
