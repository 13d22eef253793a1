/*
 * Tests of the 精准教育 hub and the screens it opens, each run against the customer and records seeded
 * by demo(). Each test starts a screen, waits for its list to fill from the backend through rows()
 * or waitFor, taps a row or button and follows the started activity with next(). Picker screens
 * are not run: their intent is taken and answered with receiveResult. Several tests recreate an
 * activity to check that a turned screen keeps one copy of its content and takes replies meant for
 * the first instance.
 */
package sljm.mindcloud.edu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.AccurateEduActivity;
import sljm.mindcloud.activity.edu.BbsItemActivity;
import sljm.mindcloud.activity.edu.BbsItemDetailedActivity;
import sljm.mindcloud.activity.edu.BrainBbsActivity;
import sljm.mindcloud.activity.edu.BrainClassRoomActivity;
import sljm.mindcloud.activity.edu.BrainClassRoomDetailedActivity;
import sljm.mindcloud.activity.edu.BrainControllerActivity;
import sljm.mindcloud.activity.edu.BrainControllerDetailedActivity;
import sljm.mindcloud.activity.edu.BrainDataCoreActivity;
import sljm.mindcloud.activity.edu.BrainEduBookActivity;
import sljm.mindcloud.activity.edu.BrainMatchActivity;
import sljm.mindcloud.activity.edu.BrainSchoolActivity;
import sljm.mindcloud.activity.edu.MyBrainCourseActivity;
import sljm.mindcloud.activity.edu.OnlineBrainCourseActivity;
import sljm.mindcloud.activity.edu.PublicBrainClassRoomDetailedActivity;
import sljm.mindcloud.activity.edu.PublicBrainCourseActivity;
import sljm.mindcloud.activity.edu.VideoActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;
import sljm.mindcloud.mall.MallMainFragment;
import sljm.mindcloud.quiz_game.QuizGameNotApplyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 精准教育: the hub and what it leads to (forum, classroom and schools, courses, managers, materials, past competitions). */
public class EduHubTest extends EduTest {

    /** The rows of a list once it shows n of them. */
    private static ListView rows(Activity a, int id, int n) {
        // Waits for both the adapter and the created rows, since the adapter can hold n items
        // before the list has built its child views, and callers index the rows with getChildAt.
        ListView lv = a.findViewById(id);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == n && lv.getChildCount() == n);
        return lv;
    }

    @Test
    public void hubTilesOpenTheirScreens() {
        demo();
        AccurateEduActivity hub = start(AccurateEduActivity.class);
        // The competition tile starts nothing; it only shows a toast.
        click(hub.findViewById(R.id.accurate_edu_brain_competition));
        assertTrue(ShadowToast.showedToast("正在创建…"));
        click(hub.findViewById(R.id.accurate_edu_brain_class));
        next(hub, BrainClassRoomActivity.class);
        click(hub.findViewById(R.id.accurate_edu_brain_bbs));
        next(hub, BrainBbsActivity.class);
        click(hub.findViewById(R.id.accurate_edu_brain_manage));
        next(hub, BrainControllerActivity.class);
        // the data tile needs a family member, known once the members have arrived
        waitFor(() -> {
            click(hub.findViewById(R.id.accurate_edu_brain_data));
            return shadowOf(hub).peekNextStartedActivity() != null;
        });
        // The data screen's header text confirms BrainDataCoreActivity was built with its own
        // layout.
        assertEquals("脑力数据", ((TextView) next(hub, BrainDataCoreActivity.class).findViewById(R.id.tv_head)).getText().toString());
    }

    @Test
    public void forumBoardsArticlesAndPage() {
        demo();
        BrainBbsActivity boards = start(BrainBbsActivity.class);
        // Written with its full name because the support RecyclerView is not imported here; the
        // grid holds the three seeded boards.
        android.support.v7.widget.RecyclerView grid = boards.findViewById(R.id.brain_bbs_recycler_view);
        waitFor(() -> grid.getChildCount() == 3);
        assertTrue(texts(grid).contains("专注力训练"));
        // click climbs from the matched text to its clickable row, so the board row itself
        // receives the tap.
        click(withText(grid, "家庭教育"));
        BbsItemActivity articles = next(boards, BbsItemActivity.class);
        ListView lv = rows(articles, R.id.bbs_item_lv, 2);
        assertEquals("家庭教育", ((TextView) articles.findViewById(R.id.bbs_item_tv_head_title)).getText().toString());
        click(withText(lv, "如何陪伴孩子度过小升初"));
        BbsItemDetailedActivity page = next(articles, BbsItemDetailedActivity.class);
        WebView web = page.findViewById(R.id.bbs_item_detailed_web_view);
        // The article body is handed to the WebView as data rather than a URL, so the check reads
        // the last loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("小升初是孩子成长中的重要阶段"));
    }

    @Test
    public void classroomAndSchoolsByRegion() {
        demo();
        BrainClassRoomActivity room = start(BrainClassRoomActivity.class);
        // The classroom screen lists schools fetched from the backend; waiting for a school's name
        // confirms that reply has been shown.
        waitFor(() -> withText(room.findViewById(R.id.brain_class_room_ll_he_zi), "浦东脑力学校") != null);
        click(room.findViewById(R.id.brain_class_room_brain_public_class));
        PublicBrainCourseActivity lessons = next(room, PublicBrainCourseActivity.class);
        // The single public lesson's row is tapped to open its detail screen.
        click(rows(lessons, R.id.public_brain_course_lv, 1).getChildAt(0));
        PublicBrainClassRoomDetailedActivity lesson = next(lessons, PublicBrainClassRoomDetailedActivity.class);
        assertEquals(View.VISIBLE, lesson.findViewById(R.id.public_brain_class_room_ll_tel).getVisibility());
        // The lesson detail shows the school's phone number in a row that must be visible.
        assertEquals("010-62000009", ((TextView) lesson.findViewById(R.id.brain_class_room_detailed_school)).getText().toString());
        click(room.findViewById(R.id.brain_class_room_brain_school));
        BrainSchoolActivity schools = next(room, BrainSchoolActivity.class);
        // Before any region is picked, all three seeded schools are listed.
        rows(schools, R.id.brain_school_lv, 3);

        // searching a county (from the region picker) keeps its schools only
        click(schools.findViewById(R.id.brain_school_iv_search));
        Intent pick = shadowOf(schools).getNextStartedActivity();
        // The region picker is never built; its intent is answered with a county id, and the list
        // narrows to the one school seeded under it.
        shadowOf(schools).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("shengId", "110108"));
        ListView lv = rows(schools, R.id.brain_school_lv, 1);
        assertEquals("海淀脑力学校", ((TextView) lv.getChildAt(0).findViewById(R.id.item_brain_school_tv_title)).getText().toString());
        ImageView thumb = lv.getChildAt(0).findViewById(R.id.item_brain_school_iv_img);
        // Thumbnails load after the rows are built, so the test waits for the image to be set.
        waitFor(() -> thumb.getDrawable() != null);
        // its page shows its big picture, at a full address
        click(lv.getChildAt(0));
        WebView page = next(schools, BrainControllerDetailedActivity.class).findViewById(R.id.brain_controller_detailed_web_view);
        // The school's picture path is joined to the backend's base URL, giving the full address
        // the page loads.
        assertEquals(backend().url() + "/images/school/s1_big.png", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void classroomTurnedBeforeItsSchoolsArrive() throws Exception {
        demo();
        ActivityController<BrainClassRoomActivity> room;
        // the backend answers only once the phone has turned: the first screen is destroyed by then
        synchronized (backend().store) {
            room = Robolectric.buildActivity(BrainClassRoomActivity.class).setup();
            room.recreate();
        }
        takeReplies();
        // The school must show on the recreated screen, not only on the destroyed one.
        assertTrue(withText(room.get().findViewById(R.id.brain_class_room_ll_he_zi), "浦东脑力学校") != null);
    }

    @Test
    public void onlineCoursesLockedGoesToPaymentUnlockedPlays() {
        demo();
        OnlineBrainCourseActivity courses = start(OnlineBrainCourseActivity.class);
        // Two seeded online courses: the first unpaid, the second bought.
        ListView lv = rows(courses, R.id.online_brain_course_lv, 2);
        // 专注力提升网络课 is not paid: unlocking it orders it and goes to payment
        View locked = lv.getChildAt(0);
        assertEquals("解锁", ((TextView) locked.findViewById(R.id.item_brain_class_room_btn_entered)).getText().toString());
        click(locked.findViewById(R.id.item_brain_class_room_btn_entered));
        // Unlocking first places an order with the backend and only then starts payment, so the
        // test waits for that start.
        waitFor(() -> shadowOf(courses).peekNextStartedActivity() != null);
        SelectPayModeActivity pay = next(courses, SelectPayModeActivity.class);
        // The payment screen receives the course price as a string extra.
        assertEquals("99.00", pay.getIntent().getStringExtra("totalMoney"));
        // its detail screen unlocks it too: an unpaid order for this course
        click(lv.getChildAt(0).findViewById(R.id.item_brain_class_room_ll));
        BrainClassRoomDetailedActivity lockedDetail = next(courses, BrainClassRoomDetailedActivity.class);
        click(lockedDetail.findViewById(R.id.brain_class_room_detailed_btn_entered));
        waitFor(() -> shadowOf(lockedDetail).peekNextStartedActivity() != null);
        // The prePayId passed to payment is looked up as an order's puId, tying the screen to the
        // stored order.
        JsonObject order = backend().store.find("orders", "puId", next(lockedDetail, SelectPayModeActivity.class).getIntent().getStringExtra("prePayId"));
        // The order's first line must name the locked course's product id.
        assertEquals("k1", order.getAsJsonArray("odList").get(0).getAsJsonObject().get("productId").getAsString());
        assertEquals("0", order.get("puState").getAsString());

        // 高效记忆法网络课 was bought: its detail screen plays the video
        click(lv.getChildAt(1).findViewById(R.id.item_brain_class_room_ll));
        BrainClassRoomDetailedActivity detail = next(courses, BrainClassRoomDetailedActivity.class);
        assertEquals("李老师", ((TextView) detail.findViewById(R.id.brain_class_room_detailed_teacher)).getText().toString());
        assertEquals("已解锁", ((TextView) detail.findViewById(R.id.brain_class_room_detailed_btn_entered)).getText().toString());
        View play = detail.findViewById(R.id.brain_class_room_detailed_iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        click(play);
        VideoActivity video = next(detail, VideoActivity.class);
        // The video extra must point at the bought course's file on the backend.
        assertTrue(video.getIntent().getStringExtra("video").endsWith("/videos/k2.mp4"));
    }

    @Test
    public void myCourses() {
        demo();
        MyBrainCourseActivity mine = start(MyBrainCourseActivity.class);
        // Only the bought course appears among the member's own courses.
        ListView lv = rows(mine, R.id.my_brain_course_lv, 1);
        click(lv.getChildAt(0));
        PublicBrainClassRoomDetailedActivity detail = next(mine, PublicBrainClassRoomDetailedActivity.class);
        assertEquals("高效记忆法网络课", ((TextView) detail.findViewById(R.id.brain_class_room_detailed_tv_title)).getText().toString());
        // The detail screen shows the course's title and its length in class hours.
        assertEquals("20课时", ((TextView) detail.findViewById(R.id.brain_class_room_detailed_length)).getText().toString());
    }

    @Test
    public void myCoursesLoadMoreKeepsTheFirstPage() throws Exception {
        demo();
        MyBrainCourseActivity mine = start(MyBrainCourseActivity.class);
        ListView lv = rows(mine, R.id.my_brain_course_lv, 1);
        ((BGARefreshLayout) mine.findViewById(R.id.rl_modulename_refresh)).beginLoadingMore();
        takeReplies();
        // The count staying at one checks that the load-more reply leaves the first page's row in
        // place.
        assertEquals(1, lv.getAdapter().getCount());
    }

    @Test
    public void managersAndTheirPages() {
        demo();
        BrainControllerActivity managers = start(BrainControllerActivity.class);
        ListView lv = rows(managers, R.id.brain_controller_lv, 2);
        ImageView face = lv.getChildAt(0).findViewById(R.id.item_brain_controller_iv_img);
        // The manager's photo loads after the row is built, so the test waits for it.
        waitFor(() -> face.getDrawable() != null);
        click(withText(lv, "刘芳"));
        BrainControllerDetailedActivity page = next(managers, BrainControllerDetailedActivity.class);
        WebView web = page.findViewById(R.id.brain_controller_detailed_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The page URL carries the id of the manager tapped, so it must end with that manager's
        // id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/trainer.do?btid=t2"));
    }

    @Test
    public void teachingMaterialsShowTheMall() {
        demo();
        BrainEduBookActivity books = start(BrainEduBookActivity.class);
        List<android.support.v4.app.Fragment> shown = books.getSupportFragmentManager().getFragments();
        // The materials screen hosts the mall fragment as its first fragment, and a non-null view
        // shows it was created.
        assertTrue(shown.get(0) instanceof MallMainFragment);
        assertNotNull(shown.get(0).getView());
    }

    @Test
    public void teachingMaterialsOnceAfterTurning() {
        demo();
        ActivityController<BrainEduBookActivity> books = Robolectric.buildActivity(BrainEduBookActivity.class).setup();
        books.recreate();
        // Counts mall fragments after a recreate; exactly one means the restored fragment was not
        // joined by a second copy.
        int malls = 0;
        for (android.support.v4.app.Fragment f : books.get().getSupportFragmentManager().getFragments()) {
            malls += f instanceof MallMainFragment ? 1 : 0;
        }
        assertEquals(1, malls);
    }

    @Test
    public void pastCompetitionForAMember() {
        demo();
        BrainMatchActivity matches = Robolectric.buildActivity(BrainMatchActivity.class,
                new Intent().putExtra("checkedUId", "")).setup().get();
        ListView lv = rows(matches, R.id.brain_match_lv, 1);
        // Tapping a past competition first opens the member picker instead of the competition.
        click(withText(lv, "第二届青少年脑力竞技大赛"));
        Intent pick = shadowOf(matches).getNextStartedActivity();
        assertEquals(SelectCheckPeopleActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result is faked with member m601, after which the screen asks the backend
        // before opening the competition.
        shadowOf(matches).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cuid", "m601"));
        waitFor(() -> shadowOf(matches).peekNextStartedActivity() != null);
        // The competition screen receives the isJoin extra derived from the backend's reply for
        // that member.
        assertEquals("3", next(matches, QuizGameNotApplyActivity.class).getIntent().getStringExtra("isJoin"));
    }
}
