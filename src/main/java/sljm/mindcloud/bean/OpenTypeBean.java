/*
 * Paged holder whose entries carry contacts, name, createtime and ptid strings; createtime is all
 * lower case, unlike the createTime spelling used in most other classes here.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class OpenTypeBean {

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

            public String contacts;
            public String name;
            public String createtime;
            public String ptid;

        }
    }

}
