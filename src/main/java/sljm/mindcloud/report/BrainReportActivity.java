/*
 * Shows the brain report screen by inflating the activity_brain_report layout, holding no other
 * logic or state.
 */
package sljm.mindcloud.report;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import sljm.mindcloud.R;

public class BrainReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_report);
    }
}
