/*
 * Paged holder for class entries with title, content, teacher, school, address, imgOrVideo,
 * imgUrl, state, registeMoney and several date and time strings.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class OnlineBrainCourseBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public int pageSize;
        public int startSize;
        public int endSize;
        public int totalRows;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String school;
            public String teacher;
            public String registeMoney;
            public String state;
            public String address;
            public String imgOrVideo;
            public String classTime;
            public String imgUrl;
            public String classId;
            /**
             * numberCount is the only int in each entry and reads 0 when unset; registeMoney and
             * the dates stay strings.
             */
            public int numberCount;
            public String startDate;
            public String title;
            public String content;
            public String createTime;
            public String startTime;

        }
    }
}
