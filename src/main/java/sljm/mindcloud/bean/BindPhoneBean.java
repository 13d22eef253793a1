/*
 * Holds the reply to binding a phone: data is a customer record with contact, location, login and
 * account fields, including password and unionid. Every field is a string, including startTime,
 * createTime and endTime, so comparing those needs parsing.
 */
package sljm.mindcloud.bean;

/**
 * des：用户绑定手机号
 */

public class BindPhoneBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public String startTime;
        public String createTime;
        public String endTime;
        public String mail;
        public String qrCodeImg;
        public String score;
        public String customerId;
        public String ckUserName;
        public String loginName;
        public String headPortrait;
        public String city;
        public String province;
        public String nickname;
        public String custType;
        public String areaCode;
        public String unionid;
        public String phone;
        public String password;
        public String addr;
        public String agentsId;
        public String comm;
        public String county;
    }
}
