/*
 * Holder whose DataBean gives one checked record: custDataId, checkedUId, orders, checkedTime and
 * three summary strings (summary, psySummary, careSummary).
 */
package sljm.mindcloud.bean;

public class LastCheckDataBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String orders;
        public String custDataId;
        public String psySummary;
        public String careSummary;
        public String summary;
        public String checkedTime;
        public String checkedUId;

    }
}
