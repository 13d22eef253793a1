/*
 * Carries one account record under data, twenty-two Strings with the same names as
 * SmsLoginBean.DataBean in a different order; the types share no parent, so code serving both
 * handles each separately.
 */
package sljm.mindcloud.bean;

public class WxLoginSuccessBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String qrCodeImg;
        public String addr;
        public String agentsId;
        public String areaCode;
        public String city;
        public String ckUserName;
        public String comm;
        public String county;
        public String createTime;
        public String custType;
        public String customerId;
        public String endTime;
        public String headPortrait;
        public String loginName;
        public String mail;
        public String nickname;
        public String password;
        public String phone;
        public String province;
        /**
         * score is a String, not a number, as in SmsLoginBean.
         */
        public String score;
        public String startTime;
        public String unionid;

    }
}
