/*
 * Screen that only inflates its layout when created; it loads no data and wires no views or clicks
 * of its own.
 */
package sljm.mindcloud.news;

import android.os.Bundle;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 活动消息
 */
public class ActionNewsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_news);
    }
}
