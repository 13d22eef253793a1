/*
 * Carries state and downloadUrl under data; DataBean has its own msg, separate from the outer msg.
 */
package sljm.mindcloud.bean;

public class UpdateBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String state;
        public String msg;
        public String downloadUrl;
    }
}
