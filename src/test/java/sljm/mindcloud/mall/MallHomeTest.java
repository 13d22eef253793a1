/*
 * Drives the mall tab of the main screen after a login and follows each entry it offers: a
 * category's more link, the all-categories list down to one sub-category, and the two section
 * buttons. Each screen is reached through next from the screen that started it. Every list is
 * waited on until its adapter holds the expected rows before anything is read from it.
 */
package sljm.mindcloud.mall;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.GoodsClassifyActivity;
import sljm.mindcloud.activity.mall.OverGoodsClassifyActivity;
import sljm.mindcloud.activity.mall.SimgleGoodsClassifyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MallHomeTest extends MallTest {

    @Test
    public void mallTabShowsCategoriesSectionsAndACategorysBooks() {
        login("13755500001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getRadioButtonMall().setChecked(true);
        // Checking the mall radio button turns the main pager to page index 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        LinearLayout box = (LinearLayout) main.findViewById(R.id.mall_main_ll_box);
        // The home box is read only once it holds six children; the child at index 1 is used
        // below.
        waitFor(() -> box.getChildCount() == 6);
        layout(main);
        assertTrue(shows(main, "记忆力训练"));
        assertTrue(shows(main, "图像记忆法入门"));

        // a category's "more": its books
        click(box.getChildAt(1).findViewById(R.id.item_mall_main_type_tv_more));
        OverGoodsClassifyActivity books = next(main, OverGoodsClassifyActivity.class);
        RecyclerView rv = (RecyclerView) books.findViewById(R.id.simgle_goods_classify_rl);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        assertEquals("记忆力训练", text(books, R.id.simgle_goods_classify_tv_head));

        // all categories (the two sections are not among them)
        click(main, R.id.mall_main_ll_all);
        GoodsClassifyActivity all = next(main, GoodsClassifyActivity.class);
        ListView lv = (ListView) all.findViewById(R.id.goods_classify_lv);
        waitFor(() -> lv.getAdapter().getCount() == 4);
        // a category's arrow: its sub-categories, each with its books
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_jian_tou));
        SimgleGoodsClassifyActivity subs = next(all, SimgleGoodsClassifyActivity.class);
        ListView subLv = (ListView) subs.findViewById(R.id.simgle_goods_classify_lv);
        waitFor(() -> subLv.getAdapter() != null && subLv.getAdapter().getCount() == 2);
        // Clicks position 1 with no row view; the opened screen receives that sub-category's name
        // as its type extra.
        subLv.performItemClick(null, 1, 1);
        assertEquals("听觉专注", next(subs, OverGoodsClassifyActivity.class).getIntent().getStringExtra("type"));

        // the teaching-aids section
        click(main, R.id.mall_main_ll_jiao_ju);
        BookClassActivity aids = next(main, BookClassActivity.class);
        RecyclerView aidsRv = (RecyclerView) aids.findViewById(R.id.rv);
        waitFor(() -> aidsRv.getAdapter() != null && aidsRv.getAdapter().getItemCount() == 2);
        layout(aids);
        assertTrue(shows(aids, "记忆翻翻乐卡片"));

        // the books section: the shop's books, whatever their category
        click(main, R.id.mall_main_ll_shu_ji);
        BookClassActivity bookSection = next(main, BookClassActivity.class);
        RecyclerView booksRv = (RecyclerView) bookSection.findViewById(R.id.rv);
        // Only a non-empty list is required here, since this section is not limited to one
        // category.
        waitFor(() -> booksRv.getAdapter() != null && booksRv.getAdapter().getItemCount() > 0);
        layout(bookSection);
        assertTrue(shows(bookSection, "图像记忆法入门"));
    }
}
