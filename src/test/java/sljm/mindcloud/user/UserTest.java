package sljm.mindcloud.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import sljm.mindcloud.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user area's tests: a logged-in customer with a member, screens followed as the app starts them. */
abstract class UserTest extends AppTest {
    String custId;
    String cuid;

    /** Logs a customer in and gives them a member, stored as the add-member screen stores one. */
    JsonObject customerWithMember(String phone, String name) {
        JsonObject user = login(phone);
        custId = user.get("customerId").getAsString();
        JsonObject m = new JsonObject();
        cuid = backend().store.nextId();
        m.addProperty("cuid", cuid);
        m.addProperty("custId", custId);
        m.addProperty("customerId", custId);
        m.addProperty("name", name);
        m.addProperty("sex", "0");
        m.addProperty("ckPhone", phone);
        m.addProperty("ageType", "3");
        m.addProperty("birthday", "1985-05-05");
        m.addProperty("province", "11");
        m.addProperty("city", "1101");
        m.addProperty("county", "110108");
        m.addProperty("allAddr", "110108");
        backend().store.table("members").add(m);
        return user;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The activity that `from` started next, checked to be `cls`, started as the app would. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the result that `child` finished with back to `parent`. */
    static void result(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the list to hold rows, lays it out and returns it. */
    static ListView rows(Activity activity, int id, int count) {
        ListView lv = (ListView) activity.findViewById(id);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 5000);
        return lv;
    }
}
