/*
 * Exercises the shopping cart on the test backend. Books are added from their detail screens, then
 * rows are counted up, selected, totalled and deleted. The cart is reloaded after a refresh, a
 * load-more, a return to the screen and a refused read. Totals are checked as text, so each
 * expected value follows from the books' prices and counts.
 */
package sljm.mindcloud.mall;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.activity.mall.ShoppingCartActivity;

import static org.junit.Assert.assertEquals;

public class CartTest extends MallTest {

    /**
     * Opens the book's detail, waits for it to load, adds the book to the cart and waits until the
     * cart count reads count. It returns the detail screen so that a caller can go on to the cart
     * from it.
     */
    static BookDetailedActivity addToCart(String bookId, String count) {
        BookDetailedActivity detail = start(BookDetailedActivity.class, new Intent().putExtra("bookId", bookId));
        waitFor(() -> !text(detail, R.id.title_book_name).isEmpty());
        click(detail, R.id.book_detailed_ll_add_gou_wu_che);
        waitToast("已加入购物车");
        waitFor(() -> text(detail, R.id.tv_count).equals(count));
        return detail;
    }

    @Test
    public void addToCartThenChangeCountSelectTotalAndDelete() {
        String cuid = login("13755500004").get("customerId").getAsString();
        addToCart("501", "1");
        // Two different books in the cart make the count read 2.
        BookDetailedActivity detail = addToCart("505", "2");

        click(detail, R.id.book_detailed_ll_gou_wu_che);
        ShoppingCartActivity cart = next(detail, ShoppingCartActivity.class);
        LinearLayout rows = (LinearLayout) cart.findViewById(R.id.shopping_cart_ll_he_zi);
        waitFor(() -> rows.getChildCount() == 2);
        View logic = rows.getChildAt(0);
        click(logic.findViewById(R.id.item_btn_jia));
        assertEquals("2", ((android.widget.TextView) logic.findViewById(R.id.item_et_count)).getText().toString());
        click(logic.findViewById(R.id.item_iv_radio));
        // Row 0 is book 505 at 35.00, so two copies selected give 70.00 and one line in the
        // checkout label.
        assertEquals("70.00", text(cart, R.id.shopping_cart_tv_shang_pin_total2));
        assertEquals("结算(1)", text(cart, R.id.shopping_cart_tv_commit_jie_suan));

        click(cart, R.id.shopping_cart_item_iv_all_select);
        // Selecting all adds book 501's single copy at 29.80: 70.00 + 29.80 = 99.80.
        assertEquals("99.80", text(cart, R.id.shopping_cart_tv_shang_pin_total2));
        assertEquals("结算(2)", text(cart, R.id.shopping_cart_tv_commit_jie_suan));

        // a selected line can't be deleted; once unselected it can
        click(rows.getChildAt(1).findViewById(R.id.layout_delete_tv_delete));
        waitToast("不能删除选中的商品");
        click(cart, R.id.shopping_cart_item_iv_all_select);
        assertEquals("0.00", text(cart, R.id.shopping_cart_tv_shang_pin_total2));
        click(rows.getChildAt(1).findViewById(R.id.layout_delete_tv_delete));
        waitToast("删除成功");
        assertEquals(1, rows.getChildCount());
        assertEquals(1, backend().store.where("carts", "cuid", cuid).size());
    }

    @Test
    public void selectAllWhileTheCartFailedToLoadSelectsNothing() throws Exception {
        login("13755500004");
        ShoppingCartActivity cart;
        // While refused is open, the backend turns the cart read away; try-with-resources lets it
        // serve again before select-all is tapped.
        try (AutoCloseable refused = refusing("/api/cart/readCart.do")) {
            cart = start(ShoppingCartActivity.class);
            takeReplies();
        }
        click(cart, R.id.shopping_cart_item_iv_all_select);
        assertEquals("结算(0)", text(cart, R.id.shopping_cart_tv_commit_jie_suan));
    }

    @Test
    public void aRefreshClearsTheSelectionAndAReturnReloadsTheCartAfresh() throws Exception {
        login("13755500013");
        addToCart("501", "1");
        ActivityController<ShoppingCartActivity> c = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity cart = c.get();
        LinearLayout rows = (LinearLayout) cart.findViewById(R.id.shopping_cart_ll_he_zi);
        BGARefreshLayout refresh = (BGARefreshLayout) cart.findViewById(R.id.rl_modulename_refresh);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.item_iv_radio));
        // A refresh reloads the rows and must drop the selection made just before it, so the label
        // falls back to zero.
        refresh.beginRefreshing();
        takeReplies();
        assertEquals("结算(0)", text(cart, R.id.shopping_cart_tv_commit_jie_suan));
        click(rows.getChildAt(0).findViewById(R.id.item_iv_radio));
        assertEquals("结算(1)", text(cart, R.id.shopping_cart_tv_commit_jie_suan));
        assertEquals("29.80", text(cart, R.id.shopping_cart_tv_shang_pin_total2));

        // after an empty next page, coming back shows the first page again
        refresh.beginLoadingMore();
        takeReplies();
        // Pausing, stopping and restarting makes the screen reload. After a load-more that found
        // nothing, the first page must come back with its single row.
        c.pause().stop().restart().resume();
        takeReplies();
        assertEquals(1, rows.getChildCount());

        // coming back when the reload fails leaves no rows that act on the emptied cart
        try (AutoCloseable refused = refusing("/api/cart/readCart.do")) {
            // If this reload is refused, the old rows must be removed rather than kept.
            c.pause().stop().restart().resume();
            takeReplies();
        }
        assertEquals(0, rows.getChildCount());
    }
}
