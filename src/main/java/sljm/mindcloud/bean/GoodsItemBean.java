/*
 * One product line with id, name, price, count and total as strings; custDataId starts as an empty
 * string rather than null.
 */
package sljm.mindcloud.bean;

public class GoodsItemBean {
    public String productId;
    public String productName;
    public String price;
    public String orderNum;
    public String totalPrice;
    public String custDataId="";
}
