package sljm.mindcloud.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import sljm.mindcloud.AppTest;
import sljm.mindcloud.R;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the quiz area's tests: a logged-in parent with a child, screens started and followed as the app starts them. */
abstract class QuizTest extends AppTest {
    String custId;
    String cuid;

    /** Logs a parent in and gives them a child, stored the way the member screens store one. */
    void parentWithChild(String phone, String name) {
        custId = login(phone).get("customerId").getAsString();
        JsonObject m = new JsonObject();
        cuid = backend().store.nextId();
        m.addProperty("cuid", cuid);
        m.addProperty("custId", custId);
        m.addProperty("customerId", custId);
        m.addProperty("name", name);
        m.addProperty("sex", "1");
        m.addProperty("ckPhone", phone);
        m.addProperty("allAddr", "海淀区");
        m.addProperty("school", "实验小学");
        m.addProperty("grande", "三年级");
        m.addProperty("classes", "二班");
        m.addProperty("ageType", "1");
        backend().store.table("members").add(m);
    }

    /** The parent of the seed data (data.json), whose child 李小明 took part in the past competition. */
    void seededParent() {
        custId = "u900";
        cuid = "c900";
        if (backend().store.find("users", "customerId", custId) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("customerId", custId);
            user.addProperty("phone", "13900000900");
            user.addProperty("custType", "1");
            backend().store.table("users").add(user);
            JsonObject m = new JsonObject();
            m.addProperty("cuid", cuid);
            m.addProperty("custId", custId);
            m.addProperty("name", "李小明");
            m.addProperty("sex", "0");
            m.addProperty("grande", "三年级");
            backend().store.table("members").add(m);
        }
        login("13900000900");
    }

    /** The child's brain test points, as a brain test records them. */
    void testScore(int points) {
        JsonObject row = new JsonObject();
        row.addProperty("cuid", cuid);
        row.addProperty("testscore", points);
        backend().store.table("brainscores").add(row);
    }

    /** A backend reply, fetched as the app's screens fetch the ones they hand on in their extras. */
    static String post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(backend().url() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Waits until this screen is the one started last, then starts it (and forgets the ones before). */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitFor(() -> {
            Intent last = shadowOf(from).peekNextStartedActivity();
            return last != null && last.getComponent() != null && last.getComponent().getClassName().equals(screen.getName());
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop the screens started before it
        }
        return start(screen, intent);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The message of the app's show_image_dialog shown last. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView content = d == null ? null : (TextView) d.findViewById(R.id.showImageDialog_content);
        return content == null ? "" : content.getText().toString();
    }

    /** Whether a view with this text shows on the screen (lists included, once laid out). */
    static boolean shows(Activity a, String s) {
        return shows(a.getWindow().getDecorView(), s);
    }

    static boolean shows(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the view that shows this text (or the row around it that takes the click). */
    static void clickText(View root, String s) {
        View v = find(root, s);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor(() -> true);
    }

    static void clickText(Activity a, String s) {
        clickText(a.getWindow().getDecorView(), s);
    }

    static View find(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
