/*
 * Holds a paged match reply. data carries paging counters and datas, each a match with matchsid,
 * name, organizer, addr, two images, createtime and the spare fields yuliu1 and yuliu2, all
 * strings. No type here implements Serializable.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BrainMatchBean {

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

            public String bigimg;
            public String minimg;
            public String matchsid;
            public String organizer;
            public String name;
            public String yuliu1;
            public String yuliu2;
            public String addr;
            public String createtime;
        }
    }
}
