/*
 * Holder with the same fee and data payload shape as NewWxPayBean, declared as its own class.
 */
package sljm.mindcloud.bean;

public class NewZfbPayBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String fee;
        public String data;

    }
}
