/*
 * Paged holder for orders: each DatasBean is one order with its state, dates, payment, contact and
 * region details, and an odList of OdListBean entries. Every nested level implements Serializable,
 * so a page can be serialized whole when its list instances allow it.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class MyAllOrdersBean implements Serializable {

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

            public String puState;
            public String cuid;
            public String payDate;
            public String closeDate;
            public String payment;
            public String puId;
            public String addrId;
            public String loginName;
            /**
             * totalMoney is a double while the price and totalPrice fields of OdListBean are
             * strings, so comparing an order total with its entries needs the strings parsed
             * first.
             */
            public double totalMoney;
            public String fhDate;
            public String checkedUId;
            public String time;
            public String purchaseDel;
            public String shopOrder;
            public String reserveTwo;
            public String memEndDate;
            public String bianse;
            public String province;
            public String orderDetails;
            public String startTime;
            public String reserveOne;
            public String people;
            public String city;
            public String allName;
            public String county;
            public String endTime;
            public String phone;
            /**
             * If nothing sets odList it stays null rather than empty, so iterating it without a
             * null check throws NullPointerException.
             */
            public List<OdListBean> odList;

            /**
             * Each entry holds its own payDate, custDataId and orderType alongside product id,
             * name, image, count and prices, all as strings.
             */
            public static class OdListBean implements Serializable {
                public String productId;
                public String productName;
                public String imgAddr;
                public String custDataId;
                public String odid;
                public String price;
                public String payDate;
                public String orderNum;
                public String purchaseId;
                public String totalPrice;
                public String orderType;
            }
        }
    }
}
