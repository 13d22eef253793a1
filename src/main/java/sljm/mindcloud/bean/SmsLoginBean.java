/*
 * Carries one account record under data, twenty-two Strings with the same names and types as
 * WxLoginSuccessBean.DataBean; the two types share no parent, so code serving both must handle
 * each separately.
 */
package sljm.mindcloud.bean;

public class SmsLoginBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String qrCodeImg;
        public String agentsId;
        public String nickname;
        public String addr;
        public String custType;
        public String mail;
        public String ckUserName;
        public String loginName;
        public String password;
        public String startTime;
        public String customerId;
        public String areaCode;
        public String headPortrait;
        public String endTime;
        /**
         * score is a String here, not a number.
         */
        public String score;
        public String createTime;
        public String city;
        public String phone;
        public String county;
        public String province;
        public String comm;
        public String unionid;

    }
}
