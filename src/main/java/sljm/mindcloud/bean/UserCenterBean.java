/*
 * Carries one account record under data; its ten String fields also appear in
 * SmsLoginBean.DataBean, but the types are unrelated, so values must be copied field by field.
 */
package sljm.mindcloud.bean;

public class UserCenterBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String addr;
        public String mail;
        public String loginName;
        public String password;
        public String customerId;
        public String custType;
        public String headPortrait;
        public String nickname;
        public String createTime;
        public String phone;
    }
}
