/*
 * Holder whose DataBean pairs a comm string with pu, a paged list of records each holding time,
 * xiaId, yjjfScore and loginName. The paging counters sit one level deeper here, inside PuBean,
 * not directly in DataBean.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class MyExtensionRecordBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;


    public static class DataBean {

        public PuBean pu;
        public String comm;


        public static class PuBean  {

            public int pageSize;
            public int startSize;
            public int endSize;
            public int totalRows;
            public int currentPage;
            public List<DatasBean> datas;

            public static class DatasBean {

                public String time;
                public String xiaId;
                public String yjjfScore;
                public String loginName;

            }
        }
    }
}
