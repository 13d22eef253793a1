/*
 * Checks the search screen reached from the home header. Pressing enter on an empty field must
 * start nothing, while a word starts the result screen, which groups matches into modules,
 * articles, goods and courses with counts. An article hit opens the web screen on a served page,
 * and a goods hit opens the book detail screen. Each search is also kept by SearchGoodsHistoryDao,
 * newest first. A newly built search screen lists that history, deletes single entries, reruns a
 * search from a row and clears everything.
 */
package sljm.mindcloud.index;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.db.mall.SearchGoodsHistoryDao;
import sljm.mindcloud.index.search.IndexSearchActivity;
import sljm.mindcloud.index.search.SearchResultActivity;
import sljm.mindcloud.index.select_course.TestActivity;

import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchTest extends IndexTest {

    @Test
    public void searchKeepsHistoryAndGroupsResults() throws Exception {
        person("13900000006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.item_index_head_bar_ll_search);
        IndexSearchActivity search = next(main, IndexSearchActivity.class);
        EditText et = (EditText) search.findViewById(R.id.et_content);
        // an empty search is ignored
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Nothing waits to be started, so the empty enter press was ignored.
        assertEquals(null, org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity());
        et.setText("记忆");
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The result screen is started asynchronously, so the test waits for it before following
        // it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() != null);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        // No module matches this word, so that heading stays empty while the three other groups
        // show their counts.
        assertEquals("", text(result, R.id.tv_module));
        assertEquals("文章搜索结果(1)", text(result, R.id.tv_wen_zhang));
        assertEquals("商品搜索结果(3)", text(result, R.id.tv_goods));
        assertEquals("课程搜索结果(1)", text(result, R.id.tv_ke_cheng));
        click(((LinearLayout) result.findViewById(R.id.result_ll_wen_zhang_box)).getChildAt(0).findViewById(R.id.item_index_search_result_tv_tv));
        String link = next(result, TestActivity.class).getIntent().getStringExtra("link");
        // The article's link is fetched from the server, and the page must carry the matching
        // article title.
        assertTrue(get(link).contains("睡眠与记忆力的关系"));
        click(((LinearLayout) result.findViewById(R.id.result_ll_goods_box)).getChildAt(0).findViewById(R.id.item_index_search_result_tv_tv));
        next(result, BookDetailedActivity.class);

        // history: newest first; one deleted, then all cleared
        click(search, R.id.tv_jing_zhun);
        waitFor(() -> org.robolectric.Shadows.shadowOf(search).peekNextStartedActivity() != null);
        SearchGoodsHistoryDao dao = new SearchGoodsHistoryDao(search);
        assertEquals(Arrays.asList("精准教育", "记忆"), dao.findAllHistory());
        // A newly built screen loads its history list from the stored entries written by the
        // searches above.
        IndexSearchActivity again = Robolectric.buildActivity(IndexSearchActivity.class).setup().get();
        RecyclerView history = (RecyclerView) again.findViewById(R.id.search_history_rv);
        layout(again);
        assertEquals("精准教育", ((TextView) history.getChildAt(0).findViewById(R.id.item_search_books_history_tv_name)).getText().toString());
        // Deleting row 0 removes 精准教育, leaving only 记忆 in storage.
        click(history.getChildAt(0).findViewById(R.id.item_search_books_history_iv_delete));
        assertEquals(Arrays.asList("记忆"), dao.findAllHistory());
        // Laid out again so row 0 is now the remaining 记忆 entry.
        layout(again);
        click(history.getChildAt(0));
        SearchResultActivity byHistory = next(again, SearchResultActivity.class);
        // The results arrive asynchronously, so the article count is waited for instead of
        // asserted at once.
        waitFor(() -> "文章搜索结果(1)".equals(text(byHistory, R.id.tv_wen_zhang)));
        click(again, R.id.search_books_tv_clear_history);
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, dao.findAllHistory().size());
    }
}
