package sljm.mindcloud.utils;

/**
 * html 文本
 */
public class HTMLUtil {

    /**
     * 换行标签换成换行符,去掉其他标签和常用转义字符
     */
    public static String replaceTag(String html) {
        // Break and closing paragraph tags become newlines before all other tags are stripped.
        // &amp; is decoded last, so "&amp;lt;" ends as "&lt;" and not "<".
        return html.replaceAll("(?i)<br\\s*/?>|</p>", "\n")
                .replaceAll("<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&amp;", "&")
                .trim();
    }
}
