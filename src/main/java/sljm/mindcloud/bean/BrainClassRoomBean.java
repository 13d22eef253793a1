/*
 * Holds a paged classroom reply. data carries paging counters and datas, each a class with title,
 * content, teacher, school, address, start date and time, registeMoney and state as strings, and
 * numberCount as its only int. All levels implement Serializable, so an entry can pass whole
 * through Java serialization.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class BrainClassRoomBean implements Serializable{

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean implements Serializable{

        public int startSize;
        public int totalRows;
        public int currentPage;
        public int endSize;
        public int pageSize;
        public List<DatasBean> datas;

        public static class DatasBean implements Serializable{

            public String imgOrVideo;
            public String school;
            public String address;
            public String startTime;
            public String startDate;
            public String title;
            public String content;
            public String classTime;
            public int numberCount;
            public String reservefour;
            public String imgUrl;
            public String state;
            public String teacher;
            public String registeMoney;
            public String createTime;
            public String classId;
        }
    }
}
