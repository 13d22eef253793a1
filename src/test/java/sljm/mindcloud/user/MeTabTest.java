/*
 * Exercises the "me" tab of MainActivity. The first test seeds a nickname and a cart row, checks
 * the profile header, then clicks each entry in a table of view ids and expected screens. The
 * other two tests cover the brain-mark entry, which needs the member list first: one refuses that
 * request, the other leaves the screen before the reply arrives. Both expect no screen to be
 * started.
 */
package sljm.mindcloud.user;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.MeMeActivity;
import sljm.mindcloud.activity.mall.ShoppingCartActivity;
import sljm.mindcloud.activity.usercenter.BrainBankActivity;
import sljm.mindcloud.activity.usercenter.CheckAddressActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberActivity;
import sljm.mindcloud.activity.usercenter.MyAddressActivity;
import sljm.mindcloud.activity.usercenter.MyExtensionActivity;
import sljm.mindcloud.activity.usercenter.MyOrdersActivity;
import sljm.mindcloud.activity.usercenter.MySharedActivity;
import sljm.mindcloud.activity.usercenter.QRCodeActivity;
import sljm.mindcloud.activity.usercenter.SettingActivity;
import sljm.mindcloud.me.RunRecordActivity;
import sljm.mindcloud.me.vip.MeVipActivity;
import sljm.mindcloud.quiz_game.QuizIntegralActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends UserTest {

    @Test
    public void meTabShowsTheProfileAndCartAndOpensEachEntry() {
        JsonObject user = customerWithMember("13700000001", "张明");
        user.addProperty("nickname", "小明爸爸");
        JsonObject cart = new JsonObject();
        // A single cart row owned by custId is enough for the cart-count badge to become visible.
        cart.addProperty("cartId", backend().store.nextId());
        cart.addProperty("cuid", custId);
        backend().store.table("carts").add(cart);

        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_rb_me);
        waitFor(() -> "小明爸爸".equals(text(main, R.id.me_nickname)));
        assertEquals("13700000001", text(main, R.id.me_number));
        waitFor(() -> main.findViewById(R.id.me_tv_shipping_cart_count).getVisibility() == View.VISIBLE);
        assertEquals("单位成员", text(main, R.id.me_tv_home_title));

        // Thirteen pairs of clickable view id and the activity that click must start; started
        // checks each in turn from the same main screen.
        Object[][] entries = {{R.id.ll_zhang_dan, RunRecordActivity.class}, {R.id.me_me, MeMeActivity.class},
                {R.id.me_ll_vip, MeVipActivity.class}, {R.id.me_ll_qr_code, QRCodeActivity.class},
                {R.id.me_ll_setting, SettingActivity.class}, {R.id.me_ll_shopping_cart, ShoppingCartActivity.class},
                {R.id.me_ll_shopping_list, MyOrdersActivity.class}, {R.id.me_ll_brain_bank, BrainBankActivity.class},
                {R.id.me_ll_extend, MyExtensionActivity.class}, {R.id.me_ll_shared, MySharedActivity.class},
                {R.id.me_ll_address, MyAddressActivity.class}, {R.id.me_ll_check_address, CheckAddressActivity.class},
                {R.id.me_ll_member, HomeMemberActivity.class}};
        for (Object[] entry : entries) {
            click(main, (Integer) entry[0]);
            started(main, (Class<?>) entry[1]);
        }
        click(main, R.id.me_ll_brain_mark);
        // Brain mark is kept out of the table because it also has to pass the member's cuid as an
        // extra.
        assertEquals(cuid, started(main, QuizIntegralActivity.class).getStringExtra("cuid"));
    }

    @Test
    public void brainMarkWithTheMemberListRefusedStaysOnTheTab() throws Exception {
        customerWithMember("13700000002", "张亮");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_rb_me);
        // The refusal applies only inside this block, and takeReplies runs before it closes so the
        // refused reply is delivered while refusal is still in force.
        try (AutoCloseable refused = refusing("/api/customer/findcheckedusers.do")) {
            click(main, R.id.me_ll_brain_mark);
            takeReplies();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void brainMarkLeftBeforeTheMemberListArrivesOpensNothing() throws Exception {
        customerWithMember("13700000003", "张强");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        // the backend answers only once the app has been left
        synchronized (backend().store) {
            // The activity is set up, clicked and destroyed while the block holds the store's
            // monitor.
            screen.setup();
            click(screen.get(), R.id.main_rb_me);
            click(screen.get(), R.id.me_ll_brain_mark);
            screen.pause().stop().destroy();
        }
        // Replies are processed only after the block, so any answer reaches a destroyed screen;
        // the assertion then checks that nothing was started.
        takeReplies();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
