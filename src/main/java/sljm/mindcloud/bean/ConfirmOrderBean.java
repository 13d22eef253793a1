/*
 * Holder with a plain string data payload plus the res, msg, currentTime and sign strings.
 */
package sljm.mindcloud.bean;

public class ConfirmOrderBean {

    public String res;
    public String msg;
    public String data;
    public String currentTime;
    public String sign;

}
