/*
 * Holds one page of book search results; each entry carries a subset of
 * ProbablyLoveBean.DatasBean's fields, though the two types are unrelated.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class SearchBooksBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public int totalRows;
        public int pageSize;
        public int startSize;
        public int endSize;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String bookId;
            public String bookName;
            public String describe;
            public String imgHead;
            public String imgBody;
            /**
             * The only int in an entry; both prices are Strings and must be parsed before
             * arithmetic.
             */
            public int stockNum;
            public String preferentialPrice;
            public String price;
            public String createTime;

        }
    }
}
