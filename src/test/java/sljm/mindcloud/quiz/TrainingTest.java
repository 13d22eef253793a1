/*
 * Robolectric tests of one child's training hub: buying books, the daily calendar score, uploading
 * practice photos, and guide videos inside the drill tabs. Each test creates its own parent and
 * child, then uses hub to open the hub with that child's cuid. The backend's store is filled
 * directly where data must exist beforehand, and it is read back to check what the app saved. The
 * photo test starts the picker with the intent the calendar would start, feeds it a fake media
 * gallery and hands the result back by hand. The drill-tab test switches tabs while the test holds
 * the store's monitor, then takes the queued replies.
 */
package sljm.mindcloud.quiz;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.ShoppingCartJieSuanActivity;
import sljm.mindcloud.bean.ShoppingCartBean;
import sljm.mindcloud.quiz_game.CompetitionStageDetailActivity;
import sljm.mindcloud.quiz_game.DrillActivity;
import sljm.mindcloud.quiz_game.QuizDrillActivity;
import sljm.mindcloud.quiz_game.QuizDrillBookActivity;
import sljm.mindcloud.quiz_game.QuizDrillKalendarActivity;
import sljm.mindcloud.quiz_game.QuizDrillVideoActivity;
import sljm.mindcloud.quiz_game.util.submit_pictures.SelectPictureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The training hub of one child (as the family-member list opens it): books, calendar, guide videos, drill tabs. */
public class TrainingTest extends QuizTest {

    /**
     * Starts the hub with the extra the family-member list passes.
     */
    private QuizDrillActivity hub() {
        return start(QuizDrillActivity.class, new Intent().putExtra("checkedUId", cuid));
    }

    @Test
    public void trainingBooksAreBoughtThroughCheckout() {
        parentWithChild("13800000711", "赵小雨");
        QuizDrillActivity hub = hub();
        click(hub, R.id.quizDrill_image01);
        QuizDrillBookActivity books = next(hub, QuizDrillBookActivity.class);
        waitFor(() -> shows(books, "舒尔特方格专注力训练册"));
        // The title's grandparent is the book's row, which holds the checkbox.
        View row = (View) withText(books.getWindow().getDecorView(), "舒尔特方格专注力训练册").getParent().getParent();
        row.findViewById(R.id.itemDrillBook_check).performClick();
        // One checked book gives the count "(1)" and its price as the total.
        assertEquals("结算(1)", text(books, R.id.fragmentBook_clearing));
        assertEquals("￥29.80", text(books, R.id.fragmentBook_allPrice));

        click(books, R.id.fragmentBook_clearing);
        // The checkout is not started; only its intent is read to check what would be bought.
        Intent checkout = shadowOf(books).getNextStartedActivity();
        assertEquals(ShoppingCartJieSuanActivity.class.getName(), checkout.getComponent().getClassName());
        // The chosen books travel as a serializable list under "gou".
        List<ShoppingCartBean.DataBean.DatasBean> bought = (List<ShoppingCartBean.DataBean.DatasBean>) checkout.getSerializableExtra("gou");
        assertEquals(1, bought.size());
        assertEquals("501", bought.get(0).bookId);
        assertEquals("29.80", bought.get(0).money);
    }

    @Test
    public void calendarShowsADaysScore() {
        parentWithChild("13800000712", "钱小雪");
        JsonObject graded = new JsonObject();
        graded.addProperty("practiceinfoid", backend().store.nextId());
        // Dated today, since the calendar opens on the current day and its mark is read without
        // choosing a date.
        graded.addProperty("practicedate", LocalDate.now().toString());
        graded.addProperty("cuid", cuid);
        graded.addProperty("flag", "1");
        // A graded practice (flag "1") with grade 9 shows as "9分".
        graded.addProperty("grade", 9);
        graded.add("picList", new JsonArray());
        backend().store.table("practices").add(graded);

        QuizDrillActivity hub = hub();
        click(hub, R.id.quizDrill_image02);
        QuizDrillKalendarActivity calendar = next(hub, QuizDrillKalendarActivity.class);
        waitFor(() -> "9分".equals(text(calendar, R.id.kalendarFragment_mark)));
    }

    @Test
    public void todaysTrainingPhotosAreUploaded() throws Exception {
        parentWithChild("13800000713", "孙小北");
        // Granted before the picker opens, since it reads the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        QuizDrillActivity hub = hub();
        click(hub, R.id.quizDrill_image02);
        QuizDrillKalendarActivity calendar = next(hub, QuizDrillKalendarActivity.class);
        // With no practice stored, today's mark reads "0分".
        waitFor(() -> "0分".equals(text(calendar, R.id.kalendarFragment_mark)));

        GridView photos = calendar.findViewById(R.id.kalendarFragment_pUpdateGV);
        // The grid's first cell is the one that opens the picker.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.child_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(calendar).getNextStartedActivityForResult();
        // Registered before the picker starts, so its gallery query reads these three files.
        ShadowContentResolver.registerProviderInternal("media", gallery(jpeg("train1.jpg"), jpeg("train2.jpg"), jpeg("train3.jpg")));
        // Started with the very intent the calendar asked for, so its extras match.
        SelectPictureActivity picker = start(SelectPictureActivity.class, pick.intent);
        GridView all = picker.findViewById(R.id.selectPicture_gv);
        // Picks the first and third photos, two in all.
        all.getAdapter().getView(0, null, all).performClick();
        all.getAdapter().getView(2, null, all).performClick();
        click(picker, R.id.selectPicture_ok);
        // The picker's result is passed back by hand, since the test started the picker itself.
        shadowOf(calendar).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three cells for two picked photos, so the grid keeps one cell besides the photos.
        waitFor(() -> photos.getAdapter().getCount() == 3);

        click(calendar, R.id.kalendarFragment_submit);
        waitFor(() -> "系统正在对比中，请稍候查询".equals(text(calendar, R.id.kalendarFragment_mark)));
        JsonObject stored = backend().store.find("practices", "cuid", cuid);
        // Exactly the two picked photos are stored with today's practice.
        assertEquals(2, stored.getAsJsonArray("picList").size());
    }

    @Test
    public void guideVideosAndDrillTabs() throws Exception {
        parentWithChild("13800000714", "周小南");
        QuizDrillActivity hub = hub();
        // Guide videos play in CompetitionStageDetailActivity, the same screen used for stage
        // videos.
        click(hub, R.id.quizDrill_image04);
        QuizDrillVideoActivity videos = next(hub, QuizDrillVideoActivity.class);
        waitFor(() -> shows(videos, "记忆训练指导"));
        View item = (View) withText(videos.getWindow().getDecorView(), "记忆训练指导").getParent().getParent();
        item.findViewById(R.id.itemDrillVideo_playing).performClick();
        CompetitionStageDetailActivity player = next(videos, CompetitionStageDetailActivity.class);
        assertEquals("训练视频锦集", text(player, R.id.competStageDetail_tvHead));
        assertTrue(shows(player, "如何完成每日记忆训练。"));

        // the drill tabs, as the competition home opens them: the guide videos of that game alone
        JsonObject past = new JsonObject();
        // A video of game "g1" while the drill opens for "g2", so showing only g2's videos is
        // checked by its absence.
        past.addProperty("videoid", backend().store.nextId());
        past.addProperty("gameid", "g1");
        past.addProperty("videoname", "往届决赛回顾");
        backend().store.table("practicevideos").add(past);
        DrillActivity drill = start(DrillActivity.class, new Intent().putExtra("checkedUId", cuid).putExtra("gameid", "g2"));
        TabLayout tabs = drill.findViewById(R.id.drill_tablayout);
        // The tabs exist at once; their lists load later.
        assertEquals(3, tabs.getTabCount());
        waitFor(() -> shows(drill, "舒尔特方格专注力训练册"));
        // The third tab holds the guide videos.
        tabs.getTabAt(2).select();
        waitFor(() -> shows(drill, "专注力训练指导"));
        assertFalse(shows(drill, "往届决赛回顾"));
        // the videos tab left and opened again, then left before its list arrives
        tabs.getTabAt(0).select();
        // Both selects run while the test holds the store's monitor, so the videos tab is opened
        // and left within that hold.
        synchronized (backend().store) {
            tabs.getTabAt(2).select();
            tabs.getTabAt(0).select();
        }
        // Delivers the pending replies while the first tab is showing.
        takeReplies();
        tabs.getTabAt(2).select();
        // Reopening the videos tab must still bring its list.
        waitFor(() -> shows(drill, "专注力训练指导"));
    }

    /** The phone's gallery holding these photos. */
    private static ContentProvider gallery(String... photos) {
        // query ignores the uri and selection, and returns one row per photo with the path as its
        // only value. MatrixCursor.addRow needs one value per column, so this serves only a
        // one-column projection.
        return new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (String photo : photos) {
                    cursor.addRow(new Object[]{photo});
                }
                return cursor;
            }

            @Override
            public boolean onCreate() {
                // Returning true marks the provider as loaded.
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
    }

    /**
     * Writes a blank 32×32 JPEG (quality 90) into the app's cache and returns its path, so the
     * picker gets real files it can decode.
     */
    private static String jpeg(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
