/*
 * Holder whose DataBean gives a memberDescribe text and two offers, yearMember and lifeMember.
 * Both offer classes declare the same protocol, name and price strings but are separate types, so
 * adding a field to one does not add it to the other; all levels implement Serializable.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;

public class NewVipInfoBean implements Serializable {

    public DataBean data;
    public String msg;
    public String res;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public YearMemberBean yearMember;
        public String memberDescribe;
        public LifeMemberBean lifeMember;

        public static class YearMemberBean implements Serializable {

            public String protocol;
            public String name;
            public String price;

        }

        public static class LifeMemberBean implements Serializable {

            public String protocol;
            public String name;
            public String price;

        }
    }
}
