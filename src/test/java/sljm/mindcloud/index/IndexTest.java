package sljm.mindcloud.index;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sljm.mindcloud.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the index area's tests: screens started and followed as the app starts them. */
abstract class IndexTest extends AppTest {

    /** A personal user (type "0") logged in. */
    static JsonObject person(String phone) {
        if (backend().store.find("users", "phone", phone) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("customerId", backend().store.nextId());
            user.addProperty("phone", phone);
            user.addProperty("loginName", phone);
            user.addProperty("password", "a123456");
            user.addProperty("custType", "0");
            backend().store.table("users").add(user);
        }
        return login(phone);
    }

    /** A family member of the user with one test record (brain score 88), as the check centre stores them. */
    static JsonObject member(JsonObject user, String name, String grade, String school) {
        JsonObject m = new JsonObject();
        m.addProperty("cuid", backend().store.nextId());
        m.addProperty("custId", user.get("customerId").getAsString());
        m.addProperty("name", name);
        m.addProperty("sex", "0");
        m.addProperty("ckPhone", "13912345678");
        m.addProperty("grande", grade);
        m.addProperty("school", school);
        backend().store.table("members").add(m);
        JsonObject rec = new JsonObject();
        rec.addProperty("custDataId", backend().store.nextId());
        rec.addProperty("checkedUId", m.get("cuid").getAsString());
        rec.addProperty("checkedTime", "2026-06-01 10:00:00");
        JsonObject scores = new JsonObject();
        scores.addProperty("brain", "88");
        rec.add("scores", scores);
        backend().store.table("testRecords").add(rec);
        return m;
    }

    /** A web page the server serves at this address. */
    static String get(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitRows(RecyclerView rv, int n) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    /** Lays the screen out on a phone-sized window, so that lists build their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
