/*
 * Holder whose DataBean is an account record: ids, loginName, nickname, ckUserName, phone, mail,
 * region and address, score, comm, custType, qrCodeImg, unionid and start, end and create times.
 * It also carries a password string alongside these.
 */
package sljm.mindcloud.bean;

public class LoginBackBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String areaCode;
        public String customerId;
        public String county;
        public String password;
        public String headPortrait;
        public String phone;
        public String nickname;
        public String score;
        public String agentsId;
        public String city;
        public String comm;
        public String mail;
        public String province;
        public String ckUserName;
        public String custType;
        public String qrCodeImg;
        public String loginName;
        public String unionid;
        public String addr;
        public String startTime;
        public String endTime;
        public String createTime;

    }
}
