/*
 * Follows two reading paths from MainActivity through the test backend. An article opened from the
 * home list must add one to its stored click count, show its content at once, then load a served
 * page, and a newly built article list must show the new count. The message centre offers three
 * modes, each opening a BoxActivity list through the list helper. A daily news item is opened, its
 * share is cancelled without points, and the row is deleted by the swipeLeft gesture, which must
 * empty the list and record a delete on the backend.
 */
package sljm.mindcloud.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.newinfo.NewsInfoDetailedActivity;
import sljm.mindcloud.index.articles.ArticlesActivity;
import sljm.mindcloud.index.articles.ArticlesDetailsActivity;
import sljm.mindcloud.index.news.NewsActivity;
import sljm.mindcloud.news.BoxActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReadingTest extends IndexTest {

    @Test
    public void articleIsReadAndCounted() throws Exception {
        person("13900000007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView articles = (RecyclerView) main.findViewById(R.id.index2_article_rv);
        // Three article rows must be loaded; layout then gives the RecyclerView child views that
        // can be clicked.
        waitRows(articles, 3);
        layout(main);
        // The waits below re-read this same object, which only sees the increment if the backend
        // changes the stored object in place.
        JsonObject ar1 = backend().store.find("articles", "articleId", "ar1");
        // Read before the click, so the expected count is this value plus one.
        int clicks = ar1.get("clicks").getAsInt();
        click(articles.getChildAt(0));
        ArticlesDetailsActivity details = next(main, ArticlesDetailsActivity.class);
        waitFor(() -> ar1.get("clicks").getAsInt() == clicks + 1);
        // the article shows at once, then its details load its link: a page with its title and content
        ShadowWebView web = shadowOf((WebView) details.findViewById(R.id.articles_details_web_view));
        // The first load is the stored content passed as data with a base URL, made before any
        // link is known.
        assertEquals(ar1.get("content").getAsString(), web.getLastLoadDataWithBaseURL().data);
        waitFor(() -> web.getLastLoadedUrl() != null);
        // The loaded link is fetched over HTTP with get, and the served page must contain the
        // article content.
        assertTrue(get(web.getLastLoadedUrl()).contains(ar1.get("content").getAsString()));

        // A newly built list screen shows that the count reaches other screens; for example 5
        // clicks before becomes the label 6人阅读.
        ArticlesActivity list = Robolectric.buildActivity(ArticlesActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.articles_rv);
        waitRows(rows, 3);
        layout(list);
        assertEquals((clicks + 1) + "人阅读", ((TextView) rows.getChildAt(0).findViewById(R.id.item_index_article_item_tv_count)).getText().toString());
    }

    @Test
    public void messagesAreListedReadSharedAndDeleted() {
        JsonObject user = person("13900000008");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.item_index_head_bar_ll_msg);
        NewsActivity news = next(main, NewsActivity.class);
        RecyclerView modes = (RecyclerView) news.findViewById(R.id.news_rv);
        layout(news);
        // Three modes are shown; the steps below use row 0 for daily news, row 1 for system and
        // row 2 for points messages.
        assertEquals(3, modes.getChildCount());

        // 系统消息: types 1 and 2
        click(modes.getChildAt(1));
        // The list helper waits for exactly two rows, and the first row's title is then checked,
        // so row order matters here.
        ListView sys = list(next(news, BoxActivity.class), 2);
        assertEquals("系统通知：脑力云新版本上线", ((TextView) sys.getChildAt(0).findViewById(R.id.item_new_info_tv_title)).getText().toString());

        // 积分消息: type 3
        click(modes.getChildAt(2));
        list(next(news, BoxActivity.class), 1);

        // 每日资讯: read and share one (the share never completes, so no points), then delete it
        click(modes.getChildAt(0));
        BoxActivity daily = next(news, BoxActivity.class);
        ListView lv = list(daily, 1);
        click(lv.getChildAt(0).findViewById(R.id.item_news_info_zu_he_ll));
        NewsInfoDetailedActivity detail = next(daily, NewsInfoDetailedActivity.class);
        assertEquals("积分消息", text(detail, R.id.news_info_detailed_tv_head));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.news_info_detailed_iv_share).getVisibility());
        click(detail, R.id.news_info_detailed_iv_share);
        waitToast("只有分享到QQ空间、朋友圈、新浪微博才可得积分");
        // No share row may exist for this customer, since the share never completes.
        assertNull(backend().store.find("shares", "custId", user.get("customerId").getAsString()));

        // swipe the row left to show its delete button
        View row = lv.getChildAt(0);
        // Looked up before the swipe so its bounds can be compared with the row's afterwards.
        View delete = row.findViewById(R.id.layout_delete_tv_delete);
        swipeLeft(row);
        // A right edge within the row's width means the delete button has slid into view.
        assertTrue(delete.getRight() <= row.getWidth());
        click(delete);
        waitToast("删除成功");
        // The adapter being empty shows the local removal, and the pushDeletes row shows the
        // backend was told as well.
        assertEquals(0, lv.getAdapter().getCount());
        assertNotNull(backend().store.find("pushDeletes", "custId", user.get("customerId").getAsString()));
    }

    /**
     * Sends a down 10 px from the right edge, ten moves each 40 px further left at 10 ms steps,
     * and an up after 120 ms at width minus 410, a 400 px drag; for a 1080 px row the finger goes
     * from 1070 to 670. All events share the vertical middle of the row.
     */
    private static void swipeLeft(View row) {
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, row.getWidth() - 10 - i * 40, y, 0));
        }
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, row.getWidth() - 410, y, 0));
        // Sleeping and then running an always-true wait lets the row's settle movement and any
        // queued work finish before bounds are read.
        android.os.SystemClock.sleep(400);
        waitFor(() -> true);
    }

    /**
     * Waits until the box's list holds exactly the given number of rows, then lays the screen out
     * so its rows exist as child views; any other count keeps the wait going.
     */
    private static ListView list(BoxActivity box, int rows) {
        ListView lv = (ListView) box.findViewById(R.id.my_order_lv);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows);
        layout(box);
        return lv;
    }
}
