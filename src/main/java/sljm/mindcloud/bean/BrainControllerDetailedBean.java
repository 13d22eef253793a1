/*
 * Holds a reply whose data is one plain string instead of a nested object.
 */
package sljm.mindcloud.bean;

public class BrainControllerDetailedBean {

    public String res;
    public String data;
    public String msg;
    public String sign;
    public String currentTime;
}
