/*
 * Envelope only, with data as a plain String rather than an object.
 */
package sljm.mindcloud.bean;

public class UpadateChengJiBean {

    public String res;
    public String msg;
    public String data;
    public String currentTime;
    public String sign;
}
