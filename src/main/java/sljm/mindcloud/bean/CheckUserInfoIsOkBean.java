/*
 * Holder whose DataBean gives a msg text and an isPrefected string, both kept as plain text.
 */
package sljm.mindcloud.bean;

public class CheckUserInfoIsOkBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String msg;
        public String isPrefected;
    }
}
