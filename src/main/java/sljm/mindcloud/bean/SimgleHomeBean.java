/*
 * Carries one person record under data, thirteen Strings including birthday, sex, school and
 * address parts, inside the res, msg, currentTime and sign envelope.
 */
package sljm.mindcloud.bean;

public class SimgleHomeBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        /**
         * A String, not a date type.
         */
        public String birthday;
        public String custId;
        public String name;
        public String cuid;
        public String city;
        public String ageType;
        public String sex;
        public String allAddr;
        public String school;
        public String ckPhone;
        public String createTime;
        public String province;
        public String county;
    }
}
