/*
 * Opens a mall book's detail screen against the test backend and checks its prices, newest
 * comment, full comment list, big-image preview and share button. Two more cases cover a book that
 * fails to load, whose buttons must start nothing, and a screen destroyed before any reply
 * arrives.
 */
package sljm.mindcloud.mall;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.AllCommentActivity;
import sljm.mindcloud.activity.mall.BookDetailedActivity;
import sljm.mindcloud.activity.mall.ImagePreviewerActivity;
import sljm.mindcloud.widgets.zoom.TouchImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BookDetailTest extends MallTest {

    @Test
    public void detailsCommentsBigImageAndShare() throws Exception {
        login("13755500003");
        JsonObject book = backend().store.find("books", "bookId", "508");
        // Saves a picture from the app's own resources as an upload; imgHead gets the returned
        // path without its first character.
        String img = backend().store.saveUpload("head.png", Files.readAllBytes(Paths.get("src/main/res/drawable-xhdpi/error.png")));
        book.addProperty("imgHead", img.substring(1));

        BookDetailedActivity detail = start(BookDetailedActivity.class, new Intent().putExtra("bookId", "508"));
        // Fields fill in only once replies arrive, so the test waits on the title before reading
        // the prices.
        waitFor(() -> text(detail, R.id.title_book_name).equals("孩子的大脑使用说明书"));
        assertEquals("42.00", text(detail, R.id.book_detailed_tv_price));
        assertEquals("52.00", text(detail, R.id.book_detailed_tv_shi_chang_jia));
        waitFor(() -> text(detail, R.id.book_detailed_tv_comment_detailed).equals("讲得通俗易懂,推荐给班里的家长了。"));

        click(detail, R.id.book_detailed_tv_look_all_comment);
        AllCommentActivity all = next(detail, AllCommentActivity.class);
        assertEquals(1, ((ListView) all.findViewById(R.id.all_comment_lv)).getAdapter().getCount());

        click(detail, R.id.book_detailed_iv_head_img);
        ImagePreviewerActivity big = next(detail, ImagePreviewerActivity.class);
        TouchImageView image = (TouchImageView) big.findViewById(R.id.image_previewer_tiv);
        // The preview loads its picture later, so a non-null drawable shows the uploaded image was
        // fetched.
        waitFor(() -> image.getDrawable() != null);

        // sharing opens the share panel of the stand-in, which never completes a share
        click(detail, R.id.book_detailed_ll_shared);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void buttonsOfABookThatFailedToLoadDoNothing() throws Exception {
        login("13755500003");
        // Book id 0 makes the details fail to load; takeReplies delivers that failure before any
        // button is tapped.
        BookDetailedActivity detail = start(BookDetailedActivity.class, new Intent().putExtra("bookId", "0"));
        takeReplies();
        click(detail, R.id.book_detailed_iv_head_img);
        click(detail, R.id.book_detailed_ll_shared);
        click(detail, R.id.book_detailed_ll_add_gou_wu_che);
        // None of the three buttons may start a screen while no book data is loaded.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aBookLeftBeforeItsDetailsAndCommentsArrive() throws Exception {
        login("13755500003");
        // the backend answers only once the screen is destroyed
        synchronized (backend().store) {
            Robolectric.buildActivity(BookDetailedActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookDetailedActivity.class)
                    .putExtra("bookId", "508")).setup().pause().stop().destroy();
        }
        takeReplies();
    }
}
