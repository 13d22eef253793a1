/*
 * Carries a single urlString under data inside the res, msg, currentTime and sign envelope.
 */
package sljm.mindcloud.bean;

public class ReportUrlBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String urlString;
    }
}
