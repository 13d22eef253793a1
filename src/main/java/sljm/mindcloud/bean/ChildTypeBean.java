/*
 * Paged holder: DataBean keeps page size, row bounds, total rows and current page as ints, and
 * datas lists entries each carrying parentId, type, ftId and specific strings.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class ChildTypeBean {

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

            public String parentId;
            public String type;
            public String ftId;
            public String specific;

        }
    }

}
