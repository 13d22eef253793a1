/*
 * Parses a JSON string into an instance of the given class, creating a new Gson for each call.
 */
package sljm.mindcloud.utils;

import com.google.gson.Gson;

/**
 * json 解析
 */
public class GsonUtils {

    public static <T> T parseJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
