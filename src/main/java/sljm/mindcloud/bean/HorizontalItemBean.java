/*
 * Paged holder whose entries carry parentId, type and ftId; it has the shape of ChildTypeBean
 * without the specific field, but every level here implements Serializable so a page can be
 * serialized whole.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class HorizontalItemBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;


    public static class DataBean implements Serializable {

        public int pageSize;
        public int startSize;
        public int endSize;
        public int totalRows;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean implements Serializable {

            public String parentId;
            public String type;
            public String ftId;

        }
    }

}
