/*
 * Holder whose DataBean carries a single isOpen flag kept as a string.
 */
package sljm.mindcloud.bean;

public class CheckPwd2Bean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String isOpen;

    }
}
