/*
 * Robolectric tests of the points screens for the seeded parent and child 李小明. One test goes from
 * the training hub to practice points, then opens the rule page, the ranking and the awards from
 * there. The other test opens brain points directly with the extras the personal centre passes,
 * and checks each part's figure and the rewards.
 */
package sljm.mindcloud.quiz;

import android.content.Intent;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.AboutUsActivity;
import sljm.mindcloud.quiz_game.AwardActivity;
import sljm.mindcloud.quiz_game.IntegrationRuleActivity;
import sljm.mindcloud.quiz_game.QuizDrillActivity;
import sljm.mindcloud.quiz_game.QuizIntegralActivity;
import sljm.mindcloud.quiz_game.QuizIntegralStageActivity;
import sljm.mindcloud.quiz_game.RankingListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Practice points, records, rank, the overall ranking, award cards; brain points and rewards (seed data: 李小明). */
public class PointsTest extends QuizTest {

    @Test
    public void practicePointsRecordsRankAndAwards() {
        // Uses the seed data, so the points and ranking below come from data.json rather than rows
        // the test adds.
        seededParent();
        QuizDrillActivity hub = start(QuizDrillActivity.class, new Intent().putExtra("checkedUId", cuid));
        click(hub, R.id.quizDrill_image03);
        QuizIntegralStageActivity points = next(hub, QuizIntegralStageActivity.class);
        // Points load asynchronously; waiting on the mark "27" ensures the rank and record rows
        // are filled before they are read.
        waitFor(() -> "27".equals(text(points, R.id.quizIntegralStage_mark)));
        assertEquals("训练积分", text(points, R.id.quizIntegralStage_tvHead));
        assertEquals("1", text(points, R.id.quizIntegralStage_ranking));
        assertTrue(shows(points, "2026-11-03") && shows(points, "第3次") && shows(points, "10分") && shows(points, "坚持之星"));

        // The menu opens the shared AboutUsActivity with a rules title instead of a screen of its
        // own.
        click(points, R.id.quizIntegralStage_menu);
        AboutUsActivity rule = next(points, AboutUsActivity.class);
        assertEquals("积分规则", text(rule, R.id.aboutUs_tvHead));

        click(points, R.id.quizIntegralStage_to);
        RankingListActivity ranking = next(points, RankingListActivity.class);
        waitFor(() -> shows(ranking, "王小红"));
        assertTrue(shows(ranking, "李小明") && shows(ranking, "27分") && shows(ranking, "18分"));

        click(points, R.id.quizIntegralStage_jaingli);
        AwardActivity awards = next(points, AwardActivity.class);
        // The awards list is read right after opening, and exactly one card is expected for this
        // child.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) awards.findViewById(R.id.award_rv)).getAdapter().getItemCount());
    }

    @Test
    public void brainPointsAndRewards() {
        seededParent();
        // as the personal centre opens it for the first child
        QuizIntegralActivity brain = start(QuizIntegralActivity.class, new Intent().putExtra("cuid", cuid).putExtra("name", "李小明"));
        // Waits for the total "137" before reading the three parts, since they arrive in the same
        // reply.
        waitFor(() -> "137".equals(text(brain, R.id.quizIntegral_mark)));
        assertEquals("+ 20", text(brain, R.id.quizIntegral_evaluatingIntegral));
        assertEquals("+ 27", text(brain, R.id.quizIntegral_drillIntegral));
        assertEquals("+ 85", text(brain, R.id.quizIntegral_competitionIntegral));
        // The rewards list fills separately from the points, so it gets its own wait.
        waitFor(() -> shows(brain, "训练坚持之星"));

        click(brain, R.id.quizIntegral_IntegrationRule);
        next(brain, IntegrationRuleActivity.class);
    }
}
