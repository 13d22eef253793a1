/*
 * Holds order totals with a list of line items; every type implements Serializable so the whole
 * object can be serialized at once.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class ReportDataListBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public String activityContent;
        public String favorablePrice;
        public String totalMoney;
        /**
         * The one double here; totalMoney and favorablePrice stay Strings.
         */
        public double ratio;
        public List<OrderDetailsBean> orderDetails;

        public static class OrderDetailsBean implements Serializable {
            public String price;
            public String productId;
            public String productName;
            public String custDataId;
        }
    }
}
