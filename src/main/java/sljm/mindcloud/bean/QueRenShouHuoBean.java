/*
 * Carries puId, closeDate and puState under data, all Strings, so closeDate needs parsing before
 * any date comparison.
 */
package sljm.mindcloud.bean;

public class QueRenShouHuoBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String puId;
        public String closeDate;
        public String puState;
    }
}
