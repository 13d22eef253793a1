/*
 * Holds one record under data beside the res, msg, currentTime and sign envelope. Its seventeen
 * String fields match PublicBrainCourseBean.DatasBean, but the two types are unrelated and this
 * one is not Serializable.
 */
package sljm.mindcloud.bean;

public class PublicBrainClassRoomDetailedBean {

    public DataBean data;
    public String res;
    public String msg;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String createtime;
        public String reserveone;
        public String reservethird;
        public String reservetwo;
        public String minimg;
        public String contacts;
        public String name;
        public String tel;
        public String reservefour;
        public String bigimg;
        public String addr;
        public String city;
        public String contents;
        public String conphone;
        public String province;
        public String mlid;
        public String county;
    }
}
