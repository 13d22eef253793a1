/*
 * Holder whose data is a list of member profiles: name, birthday, sex, ckPhone, region and address
 * pieces, and school, work, education and hobby details, all as strings. Both the outer class and
 * DataBean implement Serializable, so the list can be passed whole through Java serialization when
 * its list instance supports it.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class HomeMemberBean implements Serializable {

    public String res;
    public String msg;
    public String currentTime;
    public String sign;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String allAddr;
        public String hobby;
        public String ageType;
        public String sex;
        public String major;
        public String position;
        public String unitName;
        public String custId;
        public String county;
        public String createTime;
        public String deptment;
        public String ckPhone;
        public String education;
        public String industryType;
        public String classes;
        public String province;
        public String birthday;
        public String name;
        public String city;
        public String school;
        public String cuid;
        public String grande;

    }
}
