/*
 * Holds a paged school reply. data carries paging counters and datas, each a school with bsid,
 * name, contents, two images, addr, contacts, conphone, tel, createtime and the spare fields
 * reserveone, reservetwo and reservethird. All values are strings, and no type here implements
 * Serializable.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BrainSchoolBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public int startSize;
        public int totalRows;
        public int currentPage;
        public int endSize;
        public int pageSize;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String reservetwo;
            public String contents;
            public String bigimg;
            public String minimg;
            public String bsid;
            public String name;
            public String reservethird;
            public String reserveone;
            public String addr;
            public String conphone;
            public String contacts;
            public String createtime;
            public String tel;
        }
    }
}
