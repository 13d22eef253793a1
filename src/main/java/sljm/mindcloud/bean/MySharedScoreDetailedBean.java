/*
 * Paged holder whose entries hold detail, ppId, deducTion, custId and createTime strings, with the
 * paging counters as ints directly in DataBean.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class MySharedScoreDetailedBean {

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

            public String detail;
            public String ppId;
            public String deducTion;
            public String custId;
            public String createTime;

        }
    }
}
