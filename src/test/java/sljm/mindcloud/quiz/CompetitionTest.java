/*
 * Robolectric tests that walk a competition's screens as a parent whose seeded child took part in
 * past competition "g1". pastCompetitionHome builds the shared starting point: it logs in the
 * seeded parent, fetches the game's JSON from the backend, hands it to the sign-up list, taps the
 * child and returns the competition home it opens. The first two tests navigate from that home to
 * stage, rules, notices, news, photos and about screens, always reusing the same home object. The
 * last two tests drive activity lifecycles by hand so that server replies arrive after the user
 * has left a screen or switched tabs.
 */
package sljm.mindcloud.quiz;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.AboutUsActivity;
import sljm.mindcloud.quiz_game.ApplyListActivity;
import sljm.mindcloud.quiz_game.CompetitionInformationActivity;
import sljm.mindcloud.quiz_game.CompetitionInformationDetailActivity;
import sljm.mindcloud.quiz_game.CompetitionMienActivity;
import sljm.mindcloud.quiz_game.CompetitionNoticeDetailActivity;
import sljm.mindcloud.quiz_game.CompetitionRulesAndNoticeActivity;
import sljm.mindcloud.quiz_game.CompetitionRulesDetailActivity;
import sljm.mindcloud.quiz_game.CompetitionStageDetailActivity;
import sljm.mindcloud.quiz_game.PhotoViewShowActivity;
import sljm.mindcloud.quiz_game.QuizGameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A competition's home (stages and progress), a stage's description and video, rules, notices, news, photos, about. */
public class CompetitionTest extends QuizTest {

    /** The home of the past competition that the seeded child took part in, opened from its sign-up list. */
    private QuizGameActivity pastCompetitionHome() throws Exception {
        // Fixes custId "u900" and cuid "c900" and logs in; the post below sends exactly these ids,
        // so this must come first.
        seededParent();
        // The game's raw JSON comes from the same endpoint the app calls, so the sign-up list is
        // given the data it would get in the app.
        String game = post("/api/games/findone.do", "custId", custId, "checkedUId", cuid, "gameid", "g1");
        ApplyListActivity signUps = start(ApplyListActivity.class, new Intent().putExtra("type", "1")
                .putExtra("responseJson", game).putExtra("custId", custId).putExtra("gameid", "g1"));
        // The list fills asynchronously, so clicking before the name shows would find no view.
        waitFor(() -> shows(signUps, "李小明"));
        // clickText climbs from the label to the first ancestor with a click listener, so the row
        // around the name takes the tap.
        clickText(signUps, "李小明");
        return next(signUps, QuizGameActivity.class);
    }

    /**
     * From the home, the stage names are checked, then the first stage opens its detail screen
     * with a video.
     */
    @Test
    public void competitionHomeWithItsStagesAndAStageVideo() throws Exception {
        QuizGameActivity home = pastCompetitionHome();
        assertEquals("第二届青少年脑力竞技大赛", text(home, R.id.quizGame_tvHead));
        assertTrue(shows(home, "积分赛") && shows(home, "复赛") && shows(home, "决赛"));

        clickText(home, "初赛");
        CompetitionStageDetailActivity stage = next(home, CompetitionStageDetailActivity.class);
        // The stage's title is loaded after the screen opens, so the test waits for it before
        // reading the player.
        waitFor(() -> "初赛".equals(text(stage, R.id.competStageDetail_tvHead)));
        JCVideoPlayerStandard player = stage.findViewById(R.id.VidPlaying_vv);
        // The video address is the backend's base URL plus the stage's file path, so the test
        // holds for whatever port the backend runs on.
        assertEquals(backend().url() + "/videos/g1_stage1.mp4", player.url);
    }

    /**
     * Each branch starts again from the same home object, because a started screen does not
     * replace its caller in these tests.
     */
    @Test
    public void rulesNoticesNewsPhotosAndAbout() throws Exception {
        QuizGameActivity home = pastCompetitionHome();
        click(home, R.id.quizGame_rules);
        CompetitionRulesAndNoticeActivity rules = next(home, CompetitionRulesAndNoticeActivity.class);
        waitFor(() -> shows(rules, "比赛规则第1条"));
        clickText(rules, "比赛规则第1条");
        assertEquals("比赛规则第1条", text(next(rules, CompetitionRulesDetailActivity.class), R.id.rulesDetail_tvHead));
        // The notices tab lives on the same rules screen, so `rules` is reused and a second list
        // is awaited there.
        click(rules, R.id.rulesAndNotice_notice);
        waitFor(() -> shows(rules, "参赛须知2"));
        clickText(rules, "参赛须知2");
        assertEquals("参赛须知2", text(next(rules, CompetitionNoticeDetailActivity.class), R.id.noticeDetail_tvHead));

        click(home, R.id.quizGame_competInform);
        CompetitionInformationActivity news = next(home, CompetitionInformationActivity.class);
        waitFor(() -> shows(news, "大赛报名通道开启"));
        clickText(news, "大赛报名通道开启");
        assertEquals("大赛报名通道开启", text(next(news, CompetitionInformationDetailActivity.class), R.id.competImformDetail_tvHead));

        click(home, R.id.quizGame_mien);
        CompetitionMienActivity photos = next(home, CompetitionMienActivity.class);
        waitFor(() -> shows(photos, "赛场风采2"));
        // Opens the viewer on the second of three photos.
        clickPhoto(photos, "赛场风采2");
        PhotoViewShowActivity viewer = next(photos, PhotoViewShowActivity.class);
        // The label is 1-based ("2" of "/3") while the ViewPager index below is 0-based, so the
        // same photo gives 1 there.
        assertEquals("2", text(viewer, R.id.photoViewShow_index));
        assertEquals("/3", text(viewer, R.id.photoViewShow_count));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.photoViewShow_vp)).getCurrentItem());

        click(home, R.id.quizGame_Inform);
        assertEquals("关于比赛", text(next(home, AboutUsActivity.class), R.id.aboutUs_tvHead));
    }

    /**
     * Nothing is asserted: the test fails only if handling the late reply on the destroyed screen
     * throws.
     */
    @Test
    public void stageLeftBeforeItsPageArrives() throws Exception {
        // built without running the main looper, so the stage's reply waits until the screen is gone
        ActivityController<CompetitionStageDetailActivity> stage = Robolectric.buildActivity(CompetitionStageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompetitionStageDetailActivity.class)
                        .putExtra("type", "0").putExtra("gamesstageid", "g1-s1")).create().start().resume();
        // Back is tapped before the lifecycle is ended by hand, as a user leaving the screen would
        // do.
        stage.get().findViewById(R.id.competStageDetail_ivBack).performClick();
        stage.pause().stop().destroy();
        // Comes after destroy, so the stage's pending reply is handled only once the screen is
        // gone.
        takeReplies();
    }

    /**
     * The notices tab is opened before the screen resumes, and later the tabs are flipped several
     * times before the queued replies are taken. The final check shows that the notices list still
     * appears after all of this.
     */
    @Test
    public void tabsSwitchedBeforeTheirListsArrive() throws Exception {
        // built without running the main looper, so the rules' reply waits until the notices tab is open
        ActivityController<CompetitionRulesAndNoticeActivity> screen = Robolectric.buildActivity(CompetitionRulesAndNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompetitionRulesAndNoticeActivity.class).putExtra("gameid", "g1")).create().start();
        CompetitionRulesAndNoticeActivity rules = screen.get();
        // Called between start and resume, so the notices fragment is shown while the rules reply
        // is still pending.
        tab(rules, R.id.rulesAndNotice_notice);
        screen.resume().visible();
        waitFor(() -> shows(rules, "参赛须知2"));
        tab(rules, R.id.rulesAndNotice_rules);
        tab(rules, R.id.rulesAndNotice_notice);
        tab(rules, R.id.rulesAndNotice_rules);
        // Delivers the replies of the quick tab switches while the rules tab is showing; the
        // notices list must still appear afterwards.
        takeReplies();
        tab(rules, R.id.rulesAndNotice_notice);
        waitFor(() -> shows(rules, "参赛须知2"));
    }

    /** Switches tab at once, before the replies still on their way are taken. */
    private static void tab(CompetitionRulesAndNoticeActivity screen, int id) {
        // The tap only queues the fragment change.
        screen.findViewById(id).performClick();
        // Runs the queued fragment change now, because the main looper is not run for these
        // screens and the tab swap would otherwise wait for it.
        screen.getSupportFragmentManager().executePendingTransactions();
    }

    /** Taps the picture above a photo's title. */
    private static void clickPhoto(CompetitionMienActivity photos, String title) {
        // The image is not an ancestor of the title, so the title's parent row is used to reach
        // the image next to it.
        android.view.View row = (android.view.View) withText(photos.getWindow().getDecorView(), title).getParent();
        row.findViewById(R.id.itemConpetMien_image).performClick();
        // Ends with the same always-true wait that clickText uses after its tap.
        waitFor(() -> true);
    }
}
