// Part of the backend stand-in: the reply shape the app's beans read ("res" "2000" on success, else "msg").
package server;

import java.util.LinkedHashMap;

public final class Res extends LinkedHashMap<String, Object> {
    public static Res ok() {
        return new Res().with("res", "2000").with("msg", "成功");
    }

    public static Res fail(String code, String msg) {
        return new Res().with("res", code).with("msg", msg);
    }

    public Res with(String key, Object value) {
        put(key, value);
        return this;
    }
}
