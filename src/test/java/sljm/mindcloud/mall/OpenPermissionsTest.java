/*
 * Opens two test items for a member through the single-open cart, checks the order it creates,
 * then pays it from points and asks the backend which indicators are still offered. The member's
 * two test records and the cart's bean are built by hand, so the totals shown follow from the
 * bean's prices alone.
 */
package sljm.mindcloud.mall;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.SimgleOpenShoppingCartActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.bean.NotOpenBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenPermissionsTest extends MallTest {

    /**
     * Builds one cart line from its type, name and price strings; the line's other fields keep
     * their defaults.
     */
    static NotOpenBean.DataBean.DtListBean item(String type, String name, String price) {
        NotOpenBean.DataBean.DtListBean item = new NotOpenBean.DataBean.DtListBean();
        item.detectionType = type;
        item.typeName = name;
        item.price = price;
        return item;
    }

    @Test
    public void openTheTestItemsThroughToThePaymentScreenAndPayFromPoints() throws Exception {
        String cuid = customer("13755500010");
        // Points are set on the stored user so they cover the 50.00 total.
        backend().store.find("users", "customerId", cuid).addProperty("score", "100");
        String m1 = member(cuid, "小明").get("cuid").getAsString();
        String[] tests = {backend().store.nextId(), backend().store.nextId()};
        for (String custDataId : tests) {
            JsonObject rec = new JsonObject();
            rec.addProperty("custDataId", custDataId);
            rec.addProperty("checkedUId", m1);
            backend().store.table("testRecords").add(rec);
        }
        NotOpenBean bean = new NotOpenBean();
        bean.data = new NotOpenBean.DataBean();
        bean.data.commpernet = "1";
        bean.data.dtList = new ArrayList<>();
        bean.data.dtList.add(item("psychology", "心理健康", "30"));
        bean.data.dtList.add(item("study", "学习能力", "20"));

        SimgleOpenShoppingCartActivity open = start(SimgleOpenShoppingCartActivity.class, new Intent()
                .putExtra("Bean", bean).putExtra("checkedUId", m1).putExtra("custDataId", tests[0]));
        // The total is the sum of the two prices, 30 + 20 = 50, shown with two decimals, and the
        // settle button counts the two lines.
        assertEquals("50.00", text(open, R.id.simgle_open_shopping_cart_tv_shang_pin_total2));
        assertEquals("结算(2)", text(open, R.id.simgle_open_shopping_cart_tv_commit_jie_suan));
        click(open, R.id.simgle_open_shopping_cart_tv_commit_jie_suan);
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);

        SelectPayModeActivity pay = next(open, SelectPayModeActivity.class);
        assertEquals("50.00", text(pay, R.id.select_pay_mode_tv_total_money));
        assertEquals("开通权限", pay.getIntent().getStringExtra("payType"));
        JsonObject order = backend().store.find("orders", "puId", pay.getIntent().getStringExtra("prePayId"));
        assertEquals(m1, order.get("checkedUId").getAsString());
        assertEquals("0", order.get("puState").getAsString());
        // One order for the member, still unpaid, with one detail per cart line.
        assertEquals(2, order.getAsJsonArray("odList").size());

        // paid from points, both open for each of the member's tests: their indicators are no longer offered
        click(pay, R.id.select_pay_mode_iv_jifenpay);
        click(pay, R.id.select_pay_mode_btn_pay);
        waitToast("积分支付成功");
        for (String custDataId : tests) {
            // Asked once per test record, although the cart was opened with only the first
            // record's custDataId.
            String locked = post("/api/checkpower/getsondetectiongrande.do", "checkedUId", m1, "custDataId", custDataId, "parentId", "2");
            // The reply itself is the failure message, so a failing run shows which keys came
            // back.
            assertTrue(locked, locked.contains("\"reaction\"") && !locked.contains("\"autism\"") && !locked.contains("\"studyability\""));
        }
    }
}
