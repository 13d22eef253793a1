/*
 * Shows a competition agreement from the "agreement" extra as HTML. Agreeing launches
 * SelectCheckPeopleActivity for a result. When that screen answers with code 80, this activity
 * forwards all returned extras plus the saved "gameid" to ApplyInformationActivity and then
 * finishes, so pressing back from the form skips the agreement.
 */
package sljm.mindcloud.quiz_game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;

/**
 * 报名协议：同意后选择检测人，再填写报名信息（ApplyInformationActivity）
 */
public class ApplyActivity extends AppCompatActivity {
    /**
     * Taken from the launching intent so it can be added to the form's intent after the selection
     * result comes back.
     */
    private String gameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        gameid = getIntent().getStringExtra("gameid");
        String agreement = getIntent().getStringExtra("agreement");
        WebView apply_contentUrl = (WebView) findViewById(R.id.apply_contentUrl);
        apply_contentUrl.setBackgroundColor(Color.TRANSPARENT);
        apply_contentUrl.setBackgroundResource(R.drawable.webview_backgroup);
        apply_contentUrl.loadDataWithBaseURL(null, agreement == null ? "" : agreement, "text/html", "UTF-8", null);
        findViewById(R.id.apply_ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.apply_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择检测人：可报名时返回结果码80
                Intent intent = new Intent(ApplyActivity.this, SelectCheckPeopleActivity.class);
                // The selection screen is always opened with applyState 0 from here.
                intent.putExtra("applyState", 0);
                startActivityForResult(intent, 80);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and the result code must both be 80, and data must be present. Any
        // other answer, including a cancel, leaves this screen open.
        if (requestCode == 80 && resultCode == 80 && data != null) {
            Intent intent = new Intent(this, ApplyInformationActivity.class);
            intent.putExtras(data);
            // Added after putExtras, so this gameid overrides any gameid key in the returned
            // extras.
            intent.putExtra("gameid", gameid);
            startActivity(intent);
            finish();
        }
    }
}
