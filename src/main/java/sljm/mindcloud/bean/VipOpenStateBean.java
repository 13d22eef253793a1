/*
 * Carries memberEndDate, memberType and memberName under data, all Strings, so the end date needs
 * parsing before comparison.
 */
package sljm.mindcloud.bean;

public class VipOpenStateBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String memberEndDate;
        public String memberType;
        public String memberName;
    }
}
