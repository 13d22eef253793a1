/*
 * Holds a banner reply whose data is a list directly rather than a wrapper object. Each element is
 * one banner with image address, title, content and an int sort field.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BannerBean {

    public String res;
    public String msg;
    public String sign;
    public String currentTime;
    public List<DataBean> data;

    public static class DataBean {

        public String imgAddr;
        public String content;
        public String createTime;
        public String educationExtendId;
        public int sort;
        public String id;
        public String updateTime;
        public String title;
        public String secne;
        public String useType;
        public String articleSource;
        public String isValid;
    }
}
