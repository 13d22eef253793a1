/*
 * Builds the sorted key=value text that request signatures are computed from.
 */
package sljm.mindcloud.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数
 */
public class HttpUtils {

    /**
     * 按键的字典序拼接参数,格式为:key=value&key1=value1
     */
    public static String getUrlParamsByMap(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts by key whatever map type is passed, so {b=2, a=1} gives
        // a=1&b=2. Values are not URL-encoded, and a null value is appended as "null".
        for (Map.Entry<String, ?> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return sb.toString();
    }
}
