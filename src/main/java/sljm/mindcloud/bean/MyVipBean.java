/*
 * Holder whose DataBean gives memberMoney and memberText plus a memberList of entries, each with
 * orderId, id, checked person, name and tel, region and address, payDate, effectiveDate, endDate
 * and an isEnd string. Every level implements Serializable, so the tree can be serialized whole
 * when the list instance allows it.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class MyVipBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public String memberMoney;
        public String memberText;
        public List<MemberListBean> memberList;

        public static class MemberListBean implements Serializable {

            public String effectiveDate;
            public String name;
            public String city;
            public String tel;
            public String province;
            public String checkedUsersId;
            public String isEnd;
            public String checkedName;
            public String custId;
            public String county;
            public String payDate;
            public String orderId;
            public String detecAddr;
            public String id;
            public String endDate;

        }
    }
}
