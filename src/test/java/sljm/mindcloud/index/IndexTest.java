package sljm.mindcloud.index;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import sljm.mindcloud.AppTest;

/** Helpers of the index area's tests: screens started and followed as the app starts them. */
abstract class IndexTest extends AppTest {

    /** A personal user (type "0") logged in. */
    static JsonObject person(String phone) {
        if (backend().store.find("users", "phone", phone) == null) {
            JsonObject user = new JsonObject();
            user.addProperty("customerId", backend().store.nextId());
            user.addProperty("phone", phone);
            user.addProperty("loginName", phone);
            user.addProperty("password", "a123456");
            user.addProperty("custType", "0");
            backend().store.table("users").add(user);
        }
        return login(phone);
    }

    /** A family member of the user with one test record (brain score 88), as the check centre stores them. */
    static JsonObject member(JsonObject user, String name, String grade, String school) {
        JsonObject m = member(user.get("customerId").getAsString(), name);
        m.addProperty("sex", "0");
        m.addProperty("ckPhone", "13912345678");
        m.addProperty("grande", grade);
        m.addProperty("school", school);
        JsonObject rec = new JsonObject();
        rec.addProperty("custDataId", backend().store.nextId());
        rec.addProperty("checkedUId", m.get("cuid").getAsString());
        rec.addProperty("checkedTime", "2026-06-01 10:00:00");
        JsonObject scores = new JsonObject();
        scores.addProperty("brain", "88");
        rec.add("scores", scores);
        backend().store.table("testRecords").add(rec);
        return m;
    }

    /** A web page the server serves at this address. */
    static String get(String url) throws Exception {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    static void waitRows(RecyclerView rv, int n) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }
}
