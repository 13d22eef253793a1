/*
 * Holder whose DataBean carries a fee string and a nested data string, both kept as text.
 */
package sljm.mindcloud.bean;

public class NewWxPayBean {

    public DataBean data;
    public String msg;
    public String res;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String fee;
        public String data;

    }
}
