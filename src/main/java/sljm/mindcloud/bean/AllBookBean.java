/*
 * Holds a paged book list reply. data carries paging counters and datas; each entry is a book with
 * id, images, description and an int stock count. Price and preferential price are strings, so any
 * arithmetic on them needs parsing first.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class AllBookBean {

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

            public String bookId;
            public String imgBody;
            public String imgHead;
            public String describe;
            public String createTime;
            public int stockNum;
            public String price;
            public String preferentialPrice;
            public String bookName;
        }
    }
}
