/*
 * Holder for one order: DataBean joins a PurchaseBean header (state, cuid, puId, addrId, time,
 * total) with an odList of OdListBean entries. It resembles the data of CommentDetailedBean but
 * has no receiving address, and here totalMoney is a string rather than a double, so code moving
 * values between the two must convert it.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class OrderDetailedBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public PurchaseBean purchase;
        public List<OdListBean> odList;

        public static class PurchaseBean {

            public String puState;
            public String cuid;
            public String time;
            public String puId;
            public String addrId;
            public String purchaseDel;
            public String totalMoney;
            public String shopOrder;

        }

        public static class OdListBean {

            public String productId;
            public String imgAddr;
            public String odid;
            public String price;
            public String orderNum;
            public String purchaseId;
            public String productName;
            public String totalPrice;
        }
    }
}
