package sljm.mindcloud.mall;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.io.IOException;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppTest;

/** Helpers of the mall area's tests: screens started and followed as the app starts them. */
abstract class MallTest extends AppTest {

    /** Sticky order events of an earlier test don't reach this one's screens. */
    @Before
    public void clearEvents() {
        EventBus.getDefault().removeAllStickyEvents();
        AppConfig.ACTIVITY_LIST.clear();
    }

    /** A logged-in customer with the empty balances a registered one starts with; their id. */
    static String customer(String phone) {
        JsonObject user = login(phone);
        user.addProperty("score", "0");
        user.addProperty("comm", "0");
        return user.get("customerId").getAsString();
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
