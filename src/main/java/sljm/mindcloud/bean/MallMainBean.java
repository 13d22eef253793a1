/*
 * Holder whose data lists categories, each with a name, typeId, fitTypeImg and a bookList of
 * items. Each item carries ids (bookId, id, ftId), bookName, title, describe, bookstate, type,
 * specific and both price and preferentialPrice as strings.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class MallMainBean {

    public String res;
    public String msg;
    public String currentTime;
    public String sign;
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public String typeId;
        public String fitTypeImg;
        public List<BookListBean> bookList;

        public static class BookListBean {

            public String price;
            public String bookId;
            public String bookstate;
            public String bookName;
            public String specific;
            public String id;
            public String imgHead;
            public String preferentialPrice;
            public String describe;
            public String title;
            public String ftId;
            public String type;

        }
    }
}
