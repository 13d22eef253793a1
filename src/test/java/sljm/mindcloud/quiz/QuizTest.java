package sljm.mindcloud.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.AppTest;
import sljm.mindcloud.R;

/** Helpers of the quiz area's tests: a logged-in parent with a child, screens started and followed as the app starts them. */
abstract class QuizTest extends AppTest {
    String custId;
    String cuid;

    /** Logs a parent in and gives them a child, stored the way the member screens store one. */
    void parentWithChild(String phone, String name) {
        custId = login(phone).get("customerId").getAsString();
        JsonObject m = member(custId, name);
        cuid = m.get("cuid").getAsString();
        m.addProperty("customerId", custId);
        m.addProperty("sex", "1");
        m.addProperty("ckPhone", phone);
        m.addProperty("allAddr", "海淀区");
        m.addProperty("school", "实验小学");
        m.addProperty("grande", "三年级");
        m.addProperty("classes", "二班");
        m.addProperty("ageType", "1");
    }

    /** The parent of the seed data (data.json), whose child 李小明 took part in the past competition. */
    void seededParent() {
        custId = "u900";
        cuid = "c900";
        if (backend().store.find("users", "customerId", custId) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("customerId", custId);
            user.addProperty("phone", "13900000900");
            user.addProperty("custType", "1");
            backend().store.table("users").add(user);
            JsonObject m = member(custId, "李小明");
            m.addProperty("cuid", cuid);
            m.addProperty("sex", "0");
            m.addProperty("grande", "三年级");
        }
        login("13900000900");
    }

    /** The child's brain test points, as a brain test records them. */
    void testScore(int points) {
        JsonObject row = new JsonObject();
        row.addProperty("cuid", cuid);
        row.addProperty("testscore", points);
        backend().store.table("brainscores").add(row);
    }

    /** The message of the app's show_image_dialog shown last. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView content = d == null ? null : (TextView) d.findViewById(R.id.showImageDialog_content);
        return content == null ? "" : content.getText().toString();
    }

    /** Clicks the view that shows this text (or the row around it that takes the click). */
    static void clickText(View root, String s) {
        View v = withText(root, s);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        waitFor(() -> true);
    }

    static void clickText(Activity a, String s) {
        clickText(a.getWindow().getDecorView(), s);
    }
}
