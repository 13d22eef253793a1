/*
 * Searches books by a typed term, checks the results screen, then brings the search screen back to
 * check and clear its history.
 */
package sljm.mindcloud.mall;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sljm.mindcloud.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchBooksTest extends MallTest {

    @Test
    public void searchShowsMatchingBooksAndKeepsTheTermInHistory() {
        login("13755500002");
        // The controller is kept so the screen's lifecycle can be driven again below.
        ActivityController<SearchBooksActivity> c = Robolectric.buildActivity(SearchBooksActivity.class).setup();
        SearchBooksActivity search = c.get();
        EditText et = (EditText) search.findViewById(R.id.search_books_et_content);
        et.setText("记忆");
        // Only a key-up of Enter is dispatched; it submits the search.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        SearchResultActivity result = next(search, SearchResultActivity.class);
        RecyclerView rv = (RecyclerView) result.findViewById(R.id.search_result_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        layout(result);
        assertTrue(shows(result, "数字记忆训练手册"));

        // back on the search screen: the term is in the history, and "清空" empties it
        c.pause().stop().restart().resume();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.search_books_history_rv);
        assertEquals(1, history.getAdapter().getItemCount());
        layout(search);
        assertTrue(shows(search, "记忆"));
        click(search, R.id.search_books_tv_clear_history);
        assertEquals(0, history.getAdapter().getItemCount());
    }
}
