/*
 * Paged holder whose entries carry yjcreateTime, yjdetail, yjId, custId and kcdeducTion strings,
 * with page size, row bounds, total rows and current page as ints directly in DataBean.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class MyExtensionScoreDetailedBean {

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

            public String yjcreateTime;
            public String yjdetail;
            public String yjId;
            public String custId;
            public String kcdeducTion;

        }
    }
}
