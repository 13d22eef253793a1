package sljm.mindcloud.login;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowActivity;

import sljm.mindcloud.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the login area's tests: screens started for a result, list rows, accounts on the backend. */
abstract class LoginTestBase extends AppTest {

    /** Starts the screen that a screen started for a result, as the app would. */
    static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(cls.getSimpleName() + " not started", started);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return start(cls, started.intent);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list (or the view rowChildId in it) once the list, often filled from the backend, has it. */
    static void tapRow(Activity activity, int listId, int position, int rowChildId) {
        ListView list = (ListView) activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        View row = list.getAdapter().getView(position, null, list);
        if (rowChildId == 0) {
            list.performItemClick(row, position, position);
        } else {
            row.findViewById(rowChildId).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An account on the backend only (the device is not logged in). */
    static JsonObject account(String loginName, String password, String custType, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("customerId", backend().store.nextId());
        user.addProperty("loginName", loginName);
        user.addProperty("phone", custType.equals("0") ? loginName : "");
        user.addProperty("password", password);
        user.addProperty("custType", custType);
        user.addProperty("nickname", nickname);
        backend().store.table("users").add(user);
        return user;
    }

    static String code(String loginName) {
        return backend().store.sms.get(loginName);
    }
}
