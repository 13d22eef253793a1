/*
 * Hands push-notification "opened" intents straight to the notice receiver and checks the page
 * screen it starts. That page shows the title from the notification and loads the url from the
 * JSON extra in its web view. The test also opens the work and marriage pages by their type extra
 * and checks the header and the URL each one loads.
 */
package sljm.mindcloud.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.js_push.JS_ShowActivity;
import sljm.mindcloud.js_push.MyNoticeReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushAndPagesTest extends LoginTestBase {

    @Test
    public void anOpenedPushNotificationShowsItsPage() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "新的脑力报告");
        // The extra is a JSON string whose url points at the test backend, so the loaded URL can
        // be compared exactly below.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"url\":\"" + backend().url() + "/news/1.html\"}");
        new MyNoticeReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);

        // The receiver starts the page from the application context, so the intent is read from
        // the application's shadow, not from an activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JS_ShowActivity.class.getName(), started.getComponent().getClassName());
        // Building the screen from the captured intent is what carries the title and url extras
        // into it.
        JS_ShowActivity page = Robolectric.buildActivity(JS_ShowActivity.class, started).setup().get();
        assertEquals("新的脑力报告", ((TextView) page.findViewById(R.id.act_js_show_title)).getText().toString());
        assertEquals(backend().url() + "/news/1.html",
                shadowOf((WebView) page.findViewById(R.id.act_js_show_webview)).getLastLoadedUrl());
    }

    @Test
    public void anOpenedPushNotificationWithoutExtraStillShowsItsTitle() {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "系统通知");
        // No EXTRA is put here, so the page must still open and show the title when there is no
        // url.
        new MyNoticeReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JS_ShowActivity page = Robolectric.buildActivity(JS_ShowActivity.class, started).setup().get();
        assertEquals("系统通知", ((TextView) page.findViewById(R.id.act_js_show_title)).getText().toString());
    }

    @Test
    public void theAccurateWorkAndMarriagePages() {
        assertEquals("http://www.app-host.example/jingzhunjiuye.do", page("精准就业"));
        assertEquals("http://www.app-host.example/jingzhunhunyin.do", page("精准婚姻"));
    }

    /**
     * Checks that the header shows the given type, taps the share icon and returns the URL the web
     * view loaded last, so each case above is one call.
     */
    private static String page(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccurateWorkActivity.class).putExtra("type", type);
        AccurateWorkActivity page = Robolectric.buildActivity(AccurateWorkActivity.class, intent).setup().get();
        assertEquals(type, ((TextView) page.findViewById(R.id.accurate_work_tv_head)).getText().toString());
        click(page, R.id.accurate_work_iv_share);
        return shadowOf((WebView) page.findViewById(R.id.accurate_work_web_view)).getLastLoadedUrl();
    }
}
