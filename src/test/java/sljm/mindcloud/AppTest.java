package sljm.mindcloud;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.Backend;
import sljm.mindcloud.utils.SPUtils;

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
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static Backend backend() {
        return backend;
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
}
