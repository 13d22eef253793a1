/*
 * Holder for a single member profile with the same 22 profile fields as the entries of
 * HomeMemberBean plus grandeType. Unlike HomeMemberBean, neither this class nor its DataBean
 * implements Serializable, so it cannot be passed through Java serialization.
 */
package sljm.mindcloud.bean;

public class HomeMemberInfoBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String unitName;
        public String allAddr;
        public String county;
        public String hobby;
        public String ageType;
        public String grande;
        public String sex;
        public String city;
        public String major;
        public String position;
        public String name;
        public String custId;
        public String createTime;
        public String deptment;
        public String ckPhone;
        public String grandeType;
        public String education;
        public String industryType;
        public String classes;
        public String province;
        public String birthday;
        public String school;
        public String cuid;
    }
}
