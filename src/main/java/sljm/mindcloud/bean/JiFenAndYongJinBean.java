/*
 * Holder whose DataBean is an account record: customerId, loginName, nickname, phone,
 * headPortrait, custType, createTime, and score and comm as strings; it also carries a password
 * string.
 */
package sljm.mindcloud.bean;

public class JiFenAndYongJinBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;


    public static class DataBean {

        public String customerId;
        public String password;
        public String headPortrait;
        public String phone;
        public String nickname;
        public String score;
        public String comm;
        public String custType;
        public String loginName;
        public String createTime;

    }
}
