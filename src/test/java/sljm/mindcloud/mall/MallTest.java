package sljm.mindcloud.mall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mall area's tests: screens started and followed as the app starts them. */
abstract class MallTest extends AppTest {

    /** Sticky order events of an earlier test don't reach this one's screens. */
    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
        AppConfig.ACTIVITY_LIST.clear();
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

    /** The first visible view under root showing this text, or null. */
    static View find(View v, String s) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity a, String s) {
        return find(a.getWindow().getDecorView(), s) != null;
    }

    /** Lays the screen out on a phone-sized window, so that lists build their rows. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** A logged-in customer with the empty balances a registered one starts with; their id. */
    static String customer(String phone) {
        JsonObject user = login(phone);
        user.addProperty("score", "0");
        user.addProperty("comm", "0");
        return user.get("customerId").getAsString();
    }

    /** A backend reply, fetched as the app fetches it. */
    static String post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(backend().url() + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** A book order of one copy, placed the way the confirm screens place one; its id. */
    static String order(String cuid, String bookId, String price) throws IOException {
        String addrId = address(cuid, "张三").get("addrId").getAsString();
        String details = "[{\"productId\":\"" + bookId + "\",\"productName\":\"书\",\"price\":\"" + price
                + "\",\"orderNum\":\"1\",\"totalPrice\":\"" + price + "\",\"custDataId\":\"\"}]";
        String reply = post("/api/order/addOrder.do", "totalMoney", price, "addrId", addrId, "freight", "0", "cuid", cuid,
                "reserveOne", "", "reserveTwo", "product", "orderDetails", details);
        return new com.google.gson.JsonParser().parse(reply).getAsJsonObject().get("data").getAsString();
    }

    /** Moves an order on as the shop does (ships it, closes it). */
    static JsonObject state(String puId, String puState) {
        JsonObject order = backend().store.find("orders", "puId", puId);
        order.addProperty("puState", puState);
        return order;
    }

    /** Answers the confirmation dialog shown last with its positive button. */
    static void confirm() {
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** A delivery address of the customer, stored the way the address screens store one. */
    static JsonObject address(String cuid, String people) {
        JsonObject a = new JsonObject();
        a.addProperty("addrId", backend().store.nextId());
        a.addProperty("cuid", cuid);
        a.addProperty("people", people);
        a.addProperty("phone", "13800000000");
        a.addProperty("allName", "北京市海淀区");
        a.addProperty("street", "中关村街道");
        a.addProperty("detailed", "1号楼");
        a.addProperty("silent", "1");
        backend().store.table("addresses").add(a);
        return a;
    }
}
