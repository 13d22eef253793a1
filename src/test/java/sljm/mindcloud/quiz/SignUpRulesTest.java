/*
 * Robolectric tests of the sign-up refusals. A closed game is checked both in its details screen
 * and directly at the apply endpoint. The other two checks go through pickChild, which picks the
 * single child in the list and returns the dialog message shown. They differ only in the data set
 * up beforehand: no brain points in one case, and enough points plus an existing sign-up in the
 * other.
 */
package sljm.mindcloud.quiz;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;
import sljm.mindcloud.quiz_game.QuizGameNotApplyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign-up's rules: a closed competition takes no sign-ups, a child needs enough brain points and signs up once. */
public class SignUpRulesTest extends QuizTest {

    @Test
    public void aPastCompetitionIsClosedForSignUp() throws Exception {
        seededParent();
        // The details screen takes the game as the same raw JSON the app receives from this
        // endpoint.
        String game = post("/api/games/findone.do", "custId", custId, "checkedUId", cuid, "gameid", "g1");
        QuizGameNotApplyActivity details = start(QuizGameNotApplyActivity.class, new Intent()
                .putExtra("isJoin", "3").putExtra("responseJson", game).putExtra("state", 0));
        click(details, R.id.quizGameNotApply_apply);
        assertEquals("该比赛已关闭，报名活动已结束", dialogText());
        // The backend is asked directly too, so the refusal holds even without the screen.
        assertTrue(post("/api/gamesignup/apply.do", "gameid", "g1", "cuid", cuid).contains("已结束"));
    }

    @Test
    public void aChildWithoutEnoughBrainPointsCannotSignUp() {
        // A new parent and child with no brain test rows, so the points check refuses first.
        parentWithChild("13800000721", "吴小东");
        assertEquals("综合脑力得分不够，请继续努力！", pickChild());
    }

    @Test
    public void aChildSignsUpOnce() {
        parentWithChild("13800000722", "郑小西");
        // Points are added so that the refusal shown is the duplicate one, not the points one.
        testScore(30);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("gameid", "g2");
        signUp.addProperty("cuid", cuid);
        signUp.addProperty("custid", custId);
        // An existing sign-up for "g2" with this child, stored as the app stores one.
        backend().store.table("signups").add(signUp);
        assertEquals("您已经报过名了", pickChild());
    }

    /** Picks the only child in the child list opened for a sign-up; gives the message shown. */
    private static String pickChild() {
        // applyState 0 opens the child list in sign-up mode.
        SelectCheckPeopleActivity people = start(SelectCheckPeopleActivity.class, new Intent().putExtra("applyState", 0));
        ListView list = people.findViewById(R.id.select_check_people_lv);
        // Exactly one row is required, so the child tapped is the one just created.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row view is built from the adapter and clicked directly, which works only because
        // its click is set on the row itself.
        list.getAdapter().getView(0, null, list).performClick();
        // dialogText gives "" when no dialog exists, so waiting for a dialog avoids returning an
        // empty message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return dialogText();
    }
}
