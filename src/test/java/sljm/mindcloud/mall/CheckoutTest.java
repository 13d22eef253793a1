/*
 * Takes cart items and single books through order confirmation to the payment screen, seeding cart
 * rows and addresses directly in the backend store. It checks the totals shown and the address
 * picked, both by default and through the address screen's result. It also checks the order row
 * the backend stores under the prePayId passed to the payment screen. A last case checks that an
 * empty count typed into the confirm screen's dialog is refused.
 */
package sljm.mindcloud.mall;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.ConfirmOrderActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.mall.ShoppingCartActivity;
import sljm.mindcloud.activity.mall.ShoppingCartJieSuanActivity;
import sljm.mindcloud.activity.usercenter.MyAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends MallTest {

    /**
     * Adds one cart row for a customer straight to the backend's carts table, with a fresh id from
     * the store. money and num are given as strings.
     */
    static void cart(String cuid, String bookId, String name, String money, String num) {
        JsonObject c = new JsonObject();
        c.addProperty("cartId", backend().store.nextId());
        c.addProperty("cuid", cuid);
        c.addProperty("bookId", bookId);
        c.addProperty("productName", name);
        c.addProperty("img", "");
        c.addProperty("money", money);
        c.addProperty("num", num);
        backend().store.table("carts").add(c);
    }

    @Test
    public void checkOutTheSelectedCartItemsToTheChosenAddress() {
        String cuid = customer("13755500005");
        address(cuid, "张三");
        JsonObject office = address(cuid, "李四");
        office.addProperty("silent", "0");
        // Totals: 2 × 32.50 = 65.00, plus 1 × 25.00 = 25.00, gives 90.00 on the confirm and
        // payment screens.
        cart(cuid, "503", "图像记忆法入门", "32.50", "2");
        cart(cuid, "509", "脑力开发300题", "25.00", "1");

        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent());
        LinearLayout rows = (LinearLayout) cart.findViewById(R.id.shopping_cart_ll_he_zi);
        waitFor(() -> rows.getChildCount() == 2);
        click(cart, R.id.shopping_cart_item_iv_all_select);
        click(cart, R.id.shopping_cart_tv_commit_jie_suan);
        ShoppingCartJieSuanActivity confirm = next(cart, ShoppingCartJieSuanActivity.class);
        assertEquals("90.00", text(confirm, R.id.confirm_order_tv_shang_pin_total2));
        // The confirm screen starts on 张三's address, not on the one given silent "0".
        waitFor(() -> text(confirm, R.id.confirm_order_item_tv_shou_huo_ren_name).equals("张三"));

        // pick the other address on the address screen
        click(confirm, R.id.confirm_order_select_address);
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), pick.getComponent().getClassName());
        // Feeds back the address screen's answer by hand: result code 21 with the chosen addrId
        // under return, which switches the receiver to 李四.
        shadowOf(confirm).receiveResult(pick, 21, new Intent().putExtra("return", office.get("addrId").getAsString()));
        waitFor(() -> text(confirm, R.id.confirm_order_item_tv_shou_huo_ren_name).equals("李四"));

        click(confirm, R.id.confirm_order_tv_commit_ding_dan);
        // The payment screen is started only some time after submitting, so the test waits until a
        // started screen is queued.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        SelectPayModeActivity pay = next(confirm, SelectPayModeActivity.class);
        assertEquals("90.00", text(pay, R.id.select_pay_mode_tv_total_money));
        // The payment screen's prePayId is the order's puId, which links the screen to the stored
        // order.
        JsonObject order = backend().store.find("orders", "puId", pay.getIntent().getStringExtra("prePayId"));
        assertEquals(office.get("addrId"), order.get("addrId"));
        assertEquals("0", order.get("puState").getAsString());
        // The new order keeps the picked address and holds one line for each selected cart row.
        assertEquals(2, order.getAsJsonArray("odList").size());
    }

    @Test
    public void buyOneBookNow() {
        String cuid = customer("13755500006");
        JsonObject home = address(cuid, "王五");
        // Buying now passes a bookId and an int count instead of cart rows; book 510 costs 68.00
        // each.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("bookId", "510").putExtra("count", 1));
        waitFor(() -> text(confirm, R.id.confirm_order_tv_shang_pin_total2).equals("68.00"));
        // With one address on file, that address is the one shown and ordered to.
        waitFor(() -> text(confirm, R.id.confirm_order_item_tv_shou_huo_ren_name).equals("王五"));
        click(confirm, R.id.confirm_order_tv_commit_ding_dan);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        SelectPayModeActivity pay = next(confirm, SelectPayModeActivity.class);
        JsonObject order = backend().store.find("orders", "puId", pay.getIntent().getStringExtra("prePayId"));
        assertEquals(home.get("addrId"), order.get("addrId"));
        assertEquals("68.00", order.get("totalMoney").getAsString());
    }

    @Test
    public void buyTwoCopiesNowOrdersAndChargesTwo() {
        String cuid = customer("13755500031");
        address(cuid, "王五");
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, new Intent().putExtra("bookId", "510").putExtra("count", 2));
        // Two copies at 68.00 give 136.00, and the order line carries orderNum 2.
        waitFor(() -> text(confirm, R.id.confirm_order_tv_shang_pin_total2).equals("136.00"));
        waitFor(() -> text(confirm, R.id.confirm_order_item_tv_shou_huo_ren_name).equals("王五"));
        click(confirm, R.id.confirm_order_tv_commit_ding_dan);
        SelectPayModeActivity pay = next(confirm, SelectPayModeActivity.class);
        JsonObject order = backend().store.find("orders", "puId", pay.getIntent().getStringExtra("prePayId"));
        assertEquals("136.00", order.get("totalMoney").getAsString());
        assertEquals("2", order.getAsJsonArray("odList").get(0).getAsJsonObject().get("orderNum").getAsString());
    }

    @Test
    public void anEmptyCountInTheCheckoutDialogKeepsTheCount() {
        String cuid = customer("13755500032");
        address(cuid, "张三");
        cart(cuid, "503", "图像记忆法入门", "32.50", "2");
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent());
        LinearLayout cartRows = (LinearLayout) cart.findViewById(R.id.shopping_cart_ll_he_zi);
        waitFor(() -> cartRows.getChildCount() == 1);
        click(cart, R.id.shopping_cart_item_iv_all_select);
        click(cart, R.id.shopping_cart_tv_commit_jie_suan);
        ShoppingCartJieSuanActivity confirm = next(cart, ShoppingCartJieSuanActivity.class);
        LinearLayout rows = (LinearLayout) confirm.findViewById(R.id.confirm_order_ll_he_zi);
        // Tapping the count field opens an edit dialog, which is then fetched as the latest dialog
        // shown.
        click(rows.getChildAt(0).findViewById(R.id.item_et_count));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.dialog_update_me_info_et_content)).setText("");
        click(dialog.findViewById(R.id.dialog_update_me_info_btn_ok));
        waitToast("购买数量不能小于1");
        // The refused empty entry leaves the count at 2 and the total at 2 × 32.50 = 65.00.
        assertEquals("2", text(rows.getChildAt(0), R.id.item_et_count));
        assertEquals("65.00", text(confirm, R.id.confirm_order_tv_shang_pin_total2));
    }
}
