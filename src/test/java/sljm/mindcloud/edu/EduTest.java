package sljm.mindcloud.edu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import server.Store;
import sljm.mindcloud.AppTest;
import sljm.mindcloud.utils.MeUtils;

import static org.robolectric.Shadows.shadowOf;

/** The edu area's tests: a logged-in demo customer whose two members own the seeded test records. */
abstract class EduTest extends AppTest {

    /** Customer u601 with members m601 (小明, tested three times) and m602 (小红, once); their last tests are this year's. */
    static JsonObject demo() {
        Store s = backend().store;
        if (s.find("users", "customerId", "u601") == null) {
            JsonObject user = new JsonObject();
            user.addProperty("customerId", "u601");
            user.addProperty("phone", "13800000601");
            user.addProperty("loginName", "13800000601");
            user.addProperty("nickname", "王家长");
            user.addProperty("custType", "1");
            user.addProperty("score", "0");
            user.addProperty("comm", "0");
            s.table("users").add(user);
            s.table("members").add(member("m601", "小明", "0"));
            s.table("members").add(member("m602", "小红", "1"));
        }
        s.find("testRecords", "custDataId", "d603").addProperty("checkedTime", MeUtils.getYear() + "-04-10 10:00:00");
        s.find("testRecords", "custDataId", "d611").addProperty("checkedTime", MeUtils.getYear() + "-05-18 15:00:00");
        return login("13800000601");
    }

    private static JsonObject member(String cuid, String name, String sex) {
        JsonObject m = new JsonObject();
        m.addProperty("cuid", cuid);
        m.addProperty("custId", "u601");
        m.addProperty("name", name);
        m.addProperty("sex", sex);
        m.addProperty("ckPhone", "13800000601");
        return m;
    }

    /** Starts the activity that the given one started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view as a user does (a text inside a row taps the row); then lets the tap settle. */
    static void click(View v) {
        enableTaps();
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor(() -> true);
    }

    /**
     * ButterKnife ignores a tap until the view that took the last one has run its re-enable post; on a phone that
     * is the next frame, but a test's view that was detached meanwhile never runs it, and the flag is static.
     */
    private static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first visible TextView under a view that shows exactly this text. */
    static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
