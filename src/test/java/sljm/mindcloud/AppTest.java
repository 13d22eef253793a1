package sljm.mindcloud;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.request.RequestCall;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.Backend;
import server.Res;
import sljm.mindcloud.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: one backend stand-in per test JVM, which the app reaches through mindcloud.url. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static Backend backend;

    @BeforeClass
    public static synchronized void startBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("mindcloud.url", backend.url());
        }
    }

    /**
     * ButterKnife takes one click per main-looper turn and re-enables clicks by a post; the looper is reset
     * between tests, which can drop that post, so each test starts with clicks enabled.
     */
    @Before
    public void enableClicks() {
        enableTaps();
    }

    /** A view that took a tap and was detached before the looper ran never runs ButterKnife's re-enable post. */
    private static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A reply still on its way when a test ends would reach the next test's main looper (and, say, write the
     * logged-in customer of this test into that one's preferences), so each test takes its own replies.
     */
    @After
    public void takeReplies() throws Exception {
        Field client = RequestCall.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
    }

    protected static Backend backend() {
        return backend;
    }

    /** Until closed, the backend refuses the endpoint with an error reply, as the server does. */
    protected static AutoCloseable refusing(String path) {
        Backend.Handler route = backend.route(path, req -> Res.fail("4000", "请求失败"));
        return () -> backend.route(path, route);
    }

    /** Runs the main looper (where replies arrive) until the condition holds, 10 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user stored on the backend and logged in on the device the way LoginActivity stores one. */
    protected static JsonObject login(String phone) {
        JsonObject user = backend.store.find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("customerId", backend.store.nextId());
            user.addProperty("phone", phone);
            user.addProperty("loginName", phone);
            user.addProperty("password", "a123456");
            user.addProperty("custType", "1");
            user.addProperty("score", "0");
            user.addProperty("comm", "0");
            backend.store.table("users").add(user);
        }
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.saveString(app, "KEY_CUSTOMER_ID", user.get("customerId").getAsString());
        SPUtils.saveString(app, "KEY_USER_NAME", phone);
        SPUtils.saveString(app, "KEY_USER_PWD", "a123456");
        SPUtils.saveString(app, "KEY_USER_PHONE", phone);
        SPUtils.saveString(app, "KEY_USER_TYPE", user.get("custType").getAsString());
        SPUtils.saveBoolean(app, "KEY_IS_LOGIN", true);
        return user;
    }

    /** A member (checked user) of the customer stored in "members" under a fresh cuid; callers add their own fields. */
    protected static JsonObject member(String custId, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("cuid", backend.store.nextId());
        m.addProperty("custId", custId);
        m.addProperty("name", name);
        backend.store.table("members").add(m);
        return m;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The activity that `from` started last, checked to be `cls`, started as the app would. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    /**
     * The activity that `from` (or the app's context) started last, once a reply has started `cls`;
     * the ones started before it are forgotten.
     */
    protected static Intent started(Activity from, Class<?> cls) {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> startedLast(shadowOf(from).peekNextStartedActivity(), cls)
                || startedLast(shadowOf(app).peekNextStartedActivity(), cls));
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop the screens started before it
        }
        return intent;
    }

    private static boolean startedLast(Intent intent, Class<?> cls) {
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName());
    }

    /**
     * Taps a view as a user does (a text inside a row taps the row), one tap per main-looper turn
     * (ButterKnife drops a second tap before the looper runs); then lets the tap settle.
     */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        enableTaps();
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first shown TextView under a view that shows exactly this text, or null. */
    protected static TextView withText(View v, String text) {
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

    /** Whether a view with this text shows on the screen (lists included, once laid out). */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View v, String text) {
        return withText(v, text) != null;
    }

    /** Lays the screen out on a phone-sized window, so that lists build their rows. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A backend reply, fetched as the app fetches it. */
    protected static String post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(backend.url() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
