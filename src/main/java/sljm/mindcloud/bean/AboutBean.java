/*
 * Holds the about reply: the envelope fields res, msg, sign and currentTime, plus a paged data
 * object whose datas list holds the entries, each with its content, an id and update information.
 */
package sljm.mindcloud.bean;

import java.util.List;

/**
 * des：关于
 */

public class AboutBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public int currentPage;
        public int totalRows;
        public int endSize;
        public int pageSize;
        public int startSize;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String content;
            public String leiBp;
            public String updateId;
            public String updateTime;
            public String xkId;
        }
    }
}
