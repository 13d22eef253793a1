/*
 * Holds one page of cart lines, each DatasBean holding id, quantity, name, money, image, cuid and
 * bookId as Strings. Every nested type implements Serializable, so the whole graph serializes as
 * long as the runtime List does too.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable{

        public int totalRows;
        public int pageSize;
        public int startSize;
        public int endSize;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean  implements Serializable{

            public String cartId;
            public String num;
            public String productName;
            public String money;
            public String img;
            public String cuid;

            public String bookId;

            /**
             * The only constructor takes all seven values, so a DatasBean cannot be built empty
             * with new DatasBean(); arguments are stored as given, null included.
             */
            public DatasBean(String cartId, String num, String productName, String money, String img, String cuid, String bookId) {
                this.cartId = cartId;
                this.num = num;
                this.productName = productName;
                this.money = money;
                this.img = img;
                this.cuid = cuid;
                this.bookId = bookId;
            }

            @Override
            public String toString() {
                // Wraps each value in single quotes, so cartId 7 and a null num print as
                // DatasBean{cartId='7', num='null', ...}.
                return "DatasBean{" +
                        "cartId='" + cartId + '\'' +
                        ", num='" + num + '\'' +
                        ", productName='" + productName + '\'' +
                        ", money='" + money + '\'' +
                        ", img='" + img + '\'' +
                        ", cuid='" + cuid + '\'' +
                        ", bookId='" + bookId + '\'' +
                        '}';
            }
        }
    }
}
