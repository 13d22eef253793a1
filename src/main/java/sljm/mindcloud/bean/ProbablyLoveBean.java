/*
 * Holds one page of book entries as public fields with no methods: the envelope carries res, msg,
 * currentTime and sign, data carries page counters, and each DatasBean is one book.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class ProbablyLoveBean {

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
            public String bookstate;
            public String createTime;
            /**
             * The only count stored as an int; payedNum and unpayNum are Strings and need parsing
             * before any arithmetic.
             */
            public int stockNum;
            public String isDel;
            public String preferentialPrice;
            public String price;
            public String startTime;
            public String endTime;
            //已买人数
            public String payedNum;
            //库存人数
            public String unpayNum;

        }
    }
}
