/*
 * Checks the my-orders screen tab by tab against orders placed straight into the test backend,
 * with their states set through MallTest.state. The tab helper turns the pager, finds the page's
 * fragment by class and waits for its list to reach an exact row count, so every check starts from
 * a loaded list. The first test walks the action each order state offers and reads its effect back
 * from the store. The second checks that paging adds no rows twice when a tab is shown again.
 */
package sljm.mindcloud.mall;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.NeedCommentGoodsListActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.MyOrdersActivity;
import sljm.mindcloud.fragment.myorders.AllOrdersFragment;
import sljm.mindcloud.fragment.myorders.NotCommentOrdersFragment;
import sljm.mindcloud.fragment.myorders.NotReceivedOrdersFragment;
import sljm.mindcloud.fragment.myorders.NotShippedOrdersFragment;
import sljm.mindcloud.fragment.myorders.UnpaidOrdersFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyOrdersTest extends MallTest {

    /**
     * Selects page index, then returns the order list of the first fragment that is an instance of
     * page once its adapter has exactly rows items; an AssertionError is thrown when no such
     * fragment is attached.
     */
    static ListView tab(MyOrdersActivity a, int index, Class<? extends Fragment> page, int rows) {
        ((ViewPager) a.findViewById(R.id.my_orders_vp)).setCurrentItem(index);
        waitFor(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                ListView lv = (ListView) f.getView().findViewById(R.id.my_order_lv);
                waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
                return lv;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not shown");
    }

    static View row(ListView lv, int position) {
        // A null convertView makes the adapter build a fresh row view, whose buttons are then
        // clicked directly.
        return lv.getAdapter().getView(position, null, lv);
    }

    @Test
    public void ordersByStatusAndTheirActions() throws Exception {
        String cuid = customer("13755500008");
        // Four orders, one per state the tabs read: as placed (0, unpaid), 1 paid, 2 shipped, 4
        // finished.
        String unpaid = order(cuid, "501", "29.80");
        String shipped = order(cuid, "502", "28.00");
        state(shipped, "2");
        String paid = order(cuid, "504", "26.00");
        state(paid, "1");
        String done = order(cuid, "503", "32.50");
        state(done, "4");
        MyOrdersActivity orders = start(MyOrdersActivity.class, new Intent());

        // 全部: the finished order can be deleted
        ListView all = tab(orders, 0, AllOrdersFragment.class, 4);
        click(row(all, 0).findViewById(R.id.item_all_orders_btn_delete_order));
        confirm();
        // Deleting marks the order with purchaseDel "1" and keeps its record; cancelling below
        // removes the record, so that wait is on find returning null.
        waitFor(() -> "1".equals(backend().store.find("orders", "puId", done).get("purchaseDel").getAsString()));

        // 待付款: pay opens the payment screen, cancel removes the order
        ListView toPay = tab(orders, 1, UnpaidOrdersFragment.class, 1);
        click(row(toPay, 0).findViewById(R.id.item_all_orders_btn_fu_kuan));
        // peek leaves the started intent in place and the next line takes it, so the intent read
        // after the review click is the review one, not this.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("prePayId"));
        assertEquals("29.80", pay.getStringExtra("totalMoney"));
        click(row(toPay, 0).findViewById(R.id.item_all_orders_btn_cancel_order));
        confirm();
        waitFor(() -> backend().store.find("orders", "puId", unpaid) == null);

        // 待发货: remind the seller
        ListView toShip = tab(orders, 2, NotShippedOrdersFragment.class, 1);
        click(row(toShip, 0).findViewById(R.id.item_all_orders_btn_hint));
        // The reminder is checked only through the message of the last dialog; no confirm follows
        // it.
        assertEquals("已提醒卖家发货", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // 待收货: confirm receipt; then 待评价 leads to reviewing it
        ListView toReceive = tab(orders, 3, NotReceivedOrdersFragment.class, 1);
        click(row(toReceive, 0).findViewById(R.id.item_all_orders_btn_confirm_ok));
        confirm();
        // Confirming receipt sets state 3 on the shipped order, which is then the one row of the
        // review tab.
        waitFor(() -> "3".equals(backend().store.find("orders", "puId", shipped).get("puState").getAsString()));
        ListView toReview = tab(orders, 4, NotCommentOrdersFragment.class, 1);
        click(row(toReview, 0).findViewById(R.id.item_all_orders_btn_comment));
        Intent review = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NeedCommentGoodsListActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(shipped, review.getStringExtra("puId"));
    }

    @Test
    public void comingBackToATabAfterLoadingMoreShowsNoRowTwice() throws Exception {
        String cuid = customer("13755500033");
        // 31 unpaid orders, one more than the 30 rows the first page shows.
        for (int i = 0; i < 31; i++) {
            order(cuid, "501", "29.80");
        }
        MyOrdersActivity orders = start(MyOrdersActivity.class, new Intent());
        ListView toPay = tab(orders, 1, UnpaidOrdersFragment.class, 30);
        ((BGARefreshLayout) ((View) toPay.getParent()).findViewById(R.id.rl_modulename_refresh)).beginLoadingMore();
        waitFor(() -> toPay.getAdapter().getCount() == 31);
        // A 32nd order placed after loading, so a fresh first page still holds 30 rows.
        order(cuid, "502", "28.00");

        tab(orders, 0, AllOrdersFragment.class, 30);
        // back on the tab, it shows the first page again, with no page added twice
        tab(orders, 1, UnpaidOrdersFragment.class, 30);
    }
}
