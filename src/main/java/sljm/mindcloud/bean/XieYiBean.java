/*
 * Holds one page of entries, each with leiBp, content, updateId, xkId and updateTime as Strings,
 * inside the res, msg, currentTime and sign envelope.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class XieYiBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        /**
         * int counters read 0 when never set.
         */
        public int totalRows;
        public int pageSize;
        public int startSize;
        public int endSize;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String leiBp;
            public String content;
            public String updateId;
            public String xkId;
            public String updateTime;
        }
    }
}
