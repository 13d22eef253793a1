/*
 * Holds a paged reply of sections. data carries paging counters and datas, each entry with partId,
 * partName, imgUrl, createTime and an int sequence. Every level implements Serializable, so
 * instances can be written with Java serialization.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class BrainBbsBean implements Serializable {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean implements Serializable {

        public int startSize;
        public int totalRows;
        public int currentPage;
        public int endSize;
        public int pageSize;
        public List<DatasBean> datas;

        public static class DatasBean implements Serializable {

            public String partId;
            public int sequence;
            public String imgUrl;
            public String partName;
            public String createTime;
        }
    }
}
