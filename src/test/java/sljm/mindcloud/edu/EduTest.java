package sljm.mindcloud.edu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import sljm.mindcloud.AppTest;
import sljm.mindcloud.utils.MeUtils;

/** The edu area's tests: a logged-in demo customer whose two members own the seeded test records. */
abstract class EduTest extends AppTest {

    /** Customer u601 with members m601 (小明, tested three times) and m602 (小红, once); their last tests are this year's. */
    static JsonObject demo() {
        Store s = backend().store;
        if (s.find("users", "customerId", "u601") == null) {
            JsonObject user = new JsonObject();
            user.addProperty("customerId", "u601");
            user.addProperty("phone", "13800000601");
            user.addProperty("loginName", "13800000601");
            user.addProperty("nickname", "王家长");
            user.addProperty("custType", "1");
            user.addProperty("score", "0");
            user.addProperty("comm", "0");
            s.table("users").add(user);
            member("m601", "小明", "0");
            member("m602", "小红", "1");
        }
        s.find("testRecords", "custDataId", "d603").addProperty("checkedTime", MeUtils.getYear() + "-04-10 10:00:00");
        s.find("testRecords", "custDataId", "d611").addProperty("checkedTime", MeUtils.getYear() + "-05-18 15:00:00");
        return login("13800000601");
    }

    private static void member(String cuid, String name, String sex) {
        JsonObject m = member("u601", name);
        m.addProperty("cuid", cuid);
        m.addProperty("sex", sex);
        m.addProperty("ckPhone", "13800000601");
    }

    /** The texts shown under a view, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }
}
