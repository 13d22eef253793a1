/*
 * Robolectric test of the results lookup for the seeded child. The inquiry screen receives the
 * child's identity and game "g1" as extras. It shows the child's stage results, and from there the
 * score ranking of the competition opens.
 */
package sljm.mindcloud.quiz;

import android.content.Intent;

import org.junit.Test;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.CompetitionResultsActivity;
import sljm.mindcloud.quiz_game.ResultsInquiryActivity;
import sljm.mindcloud.quiz_game.ResultsRankingListActivity;

import static org.junit.Assert.assertTrue;

/** Look up my competition results and the competition's score ranking. */
public class ResultsTest extends QuizTest {

    @Test
    public void myResultsAndTheScoreRanking() {
        seededParent();
        // as the competition home opens it for the child's sign-up
        ResultsInquiryActivity inquiry = start(ResultsInquiryActivity.class, new Intent()
                .putExtra("checkedUId", cuid).putExtra("gameid", "g1").putExtra("nameMy", "李小明")
                .putExtra("idcardMy", "110101201001011237").putExtra("gameName", "第二届青少年脑力竞技大赛")
                .putExtra("schoolnameMy", "实验小学").putExtra("classMy", "三年级二班"));
        // The form is already filled from the extras, so the query button is tapped without
        // typing.
        click(inquiry, R.id.resultsInquiry_inquiry);
        CompetitionResultsActivity results = next(inquiry, CompetitionResultsActivity.class);
        assertTrue(shows(results, "初赛") && shows(results, "3关") && shows(results, "12分钟") && shows(results, "85分"));
        // The view showing "2" is what opens the ranking; clickText taps its clickable ancestor.
        clickText(results, "2");

        ResultsRankingListActivity ranking = next(results, ResultsRankingListActivity.class);
        waitFor(() -> shows(ranking, "王小红"));
        // Both the top row (王小红, 92分) and the child's row (李小明, 85分) must be present.
        assertTrue(shows(ranking, "92分") && shows(ranking, "1") && shows(ranking, "李小明") && shows(ranking, "85分"));
    }
}
