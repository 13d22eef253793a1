/*
 * Holds one article's detail reply. Unlike the list beans, data is a single object; clicks is an
 * int and every time field is a string.
 */
package sljm.mindcloud.bean;

public class ArticlesDetailsBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public String articleId;
        public String partId;
        public String partName;
        public String title;
        public String imgUrl;
        public String lianjie;
        public String content;
        public int clicks;
        public String startTime;
        public String endTime;
        public String createTime;
    }
}
