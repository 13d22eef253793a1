package sljm.mindcloud.user;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.AppTest;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.activity.AddressShiActivity;
import sljm.mindcloud.activity.AddressXianActivity;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user area's tests: a logged-in customer with a member, screens followed as the app starts them. */
abstract class UserTest extends AppTest {
    String custId;
    String cuid;

    /** Logs a customer in and gives them a member, stored as the add-member screen stores one. */
    JsonObject customerWithMember(String phone, String name) {
        JsonObject user = login(phone);
        custId = user.get("customerId").getAsString();
        JsonObject m = member(custId, name);
        cuid = m.get("cuid").getAsString();
        m.addProperty("customerId", custId);
        m.addProperty("sex", "0");
        m.addProperty("ckPhone", phone);
        m.addProperty("ageType", "3");
        m.addProperty("birthday", "1985-05-05");
        m.addProperty("province", "11");
        m.addProperty("city", "1101");
        m.addProperty("county", "110108");
        m.addProperty("allAddr", "110108");
        return user;
    }

    /** An order of the member (kind `reserveTwo`), paid by points on payDate as the mall's balance payment leaves one, or unpaid if null. */
    void order(String reserveTwo, String money, String payDate) {
        JsonObject order = new JsonObject();
        order.addProperty("puId", backend().store.nextId());
        order.addProperty("cuid", custId);
        order.addProperty("checkedUId", cuid);
        order.addProperty("reserveTwo", reserveTwo);
        order.addProperty("totalMoney", money);
        order.addProperty("puState", payDate == null ? "0" : "4");
        order.addProperty("payment", payDate == null ? "" : "jiFen");
        if (payDate != null) {
            order.addProperty("payDate", payDate);
        }
        backend().store.table("orders").add(order);
    }

    /** Hands the result that `child` finished with back to `parent`. */
    static void result(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits for the list to hold `count` rows (any, if -1), lays it out and returns it. */
    static ListView rows(Activity activity, int id, int count) {
        ListView lv = (ListView) activity.findViewById(id);
        waitFor(() -> lv.getAdapter() != null && (count < 0 ? lv.getAdapter().getCount() > 0 : lv.getAdapter().getCount() == count));
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        lv.layout(0, 0, 1080, 5000);
        return lv;
    }

    /** Clicks the view `id` inside row `position` of the list. */
    static void clickRow(Activity activity, int listId, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        rows(activity, listId, -1).getChildAt(position).findViewById(id).performClick();
    }

    /** Taps row `position` of the list. */
    static void tapRow(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView lv = rows(activity, listId, -1);
        lv.performItemClick(lv.getChildAt(position), position, position);
    }

    /** Picks province, city and county in the app's region picker that `parent` just started. */
    static void pickRegion(Activity parent, int province, int city, int county) {
        Intent shengRequest = started(parent, AddressShengActivity.class);
        AddressShengActivity sheng = start(AddressShengActivity.class, shengRequest);
        clickRow(sheng, R.id.list_lv, province, R.id.address_name);
        Intent shiRequest = started(sheng, AddressShiActivity.class);
        AddressShiActivity shi = start(AddressShiActivity.class, shiRequest);
        clickRow(shi, R.id.list_lv, city, R.id.address_name);
        Intent xianRequest = started(shi, AddressXianActivity.class);
        AddressXianActivity xian = start(AddressXianActivity.class, xianRequest);
        clickRow(xian, R.id.list_lv, county, R.id.address_name);
        result(shi, xianRequest, xian);
        result(sheng, shiRequest, shi);
        result(parent, shengRequest, sheng);
    }

    /** Taps the item of the action sheet on screen. */
    static void sheetItem(String item) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.action_sheet_ll_content);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no sheet item " + item);
    }

    /** Presses a button of the alert dialog on screen. */
    static void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }
}
