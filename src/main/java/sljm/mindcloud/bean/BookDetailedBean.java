/*
 * Holds one book's detail reply: the same book fields as AllBookBean's entries plus nickname,
 * portrait and evaluateTime, declared on a separate nested type.
 */
package sljm.mindcloud.bean;

public class BookDetailedBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public String bookId;
        public String imgBody;
        public String imgHead;
        public String describe;
        public String createTime;
        public int stockNum;
        public String price;
        public String preferentialPrice;
        public String bookName;
        public String nickname;
        public String portrait;
        public String evaluateTime;
    }
}
