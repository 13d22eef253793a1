/*
 * Plain holder for one area entry: its id, name and display order, all kept as strings.
 */
package sljm.mindcloud.bean;

public class AddressBean {

    public String areaId;
    public String name;
    public String viewOrder;
}
