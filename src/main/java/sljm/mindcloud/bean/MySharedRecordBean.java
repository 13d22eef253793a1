/*
 * Holder whose DataBean pairs a score string with pu, a paged list of share records; as in
 * MyExtensionRecordBean, the paging counters live in PuBean.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class MySharedRecordBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public PuBean pu;
        public String score;

        public static class PuBean {

            public int pageSize;
            public int startSize;
            public int endSize;
            public int totalRows;
            public int currentPage;
            public List<DatasBean> datas;

            public static class DatasBean {

                public String pId;
                public String fracTion;
                public String createTime;
                /**
                 * shareNum is the only int in each record and reads 0 when unset; fracTion and the
                 * other fields are strings.
                 */
                public int shareNum;
                public String msgId;
                public String custId;
                public String sharePlace;

            }
        }
    }
}
