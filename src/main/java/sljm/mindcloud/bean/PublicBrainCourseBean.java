/*
 * Holds one page of records, each shaped like the record in PublicBrainClassRoomDetailedBean,
 * inside the res, msg, currentTime and sign envelope.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable so the whole object graph can be written; no
 * serialVersionUID is declared, so adding or removing a field changes the computed one and older
 * serialized copies no longer read back.
 */
public class PublicBrainCourseBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public int totalRows;
        public int pageSize;
        public int startSize;
        public int endSize;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean implements Serializable {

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
}
