/*
 * Holder for one purchase record: DataBean joins a receiving address (ReceivingBean), a purchase
 * header (PurchaseBean) and an odList of OdListBean entries. Each nested type implements
 * Serializable, so the full tree can be written with Java serialization when the odList instance
 * supports it. Unset string fields stay null and unset numbers stay 0.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class CommentDetailedBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public ReceivingBean receiving;
        public PurchaseBean purchase;
        public List<OdListBean> odList;

        public static class ReceivingBean implements Serializable {

            public String address;
            public String phone;
            public String detailed;
            public String people;
            public String addrId;
            public String allName;
            public String cuid;
            public String street;
            public String silent;

        }

        public static class PurchaseBean implements Serializable {

            public String puState;
            public String cuid;
            public String payDate;
            public String closeDate;
            public String payment;
            public String freight;
            public String puId;
            public String addrId;
            public String reserveOne;
            /**
             * totalMoney is the only numeric amount in this class; the price and totalPrice fields
             * in OdListBean are strings, so they must be parsed before being added up or compared
             * with this double.
             */
            public double totalMoney;
            public String fhDate;
            public String time;
            public String purchaseDel;
            public String shopOrder;

        }

        /**
         * orderNum, price and totalPrice arrive as text here, so an entry like price "12.5" with
         * orderNum "2" gives a total only after parsing both.
         */
        public static class OdListBean implements Serializable {

            public String orderNum;
            public String productName;
            public String purchaseId;
            public String imgAddr;
            public String price;
            public String odid;
            public String totalPrice;
            public String productId;

        }
    }
}
