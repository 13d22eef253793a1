/*
 * Holder whose data is a list of article entries with title, content, image, link, section name
 * and id, and create, start and end time strings.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class FeaturedArticlesBean implements Serializable{

    public String res;
    public String msg;
    public String currentTime;
    public String sign;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String partId;
        /**
         * Unlike the string fields around it, an unset clicks reads as 0, not null.
         */
        public int clicks;
        public String articleId;
        public String imgUrl;
        public String content;
        public String title;
        public String createTime;
        public String partName;
        public String endTime;
        public String lianjie;
        public String startTime;

    }
}
