/*
 * Envelope only: data is a plain String, not a nested object.
 */
package sljm.mindcloud.bean;

public class StudyTaskOpenBean {

    public String res;
    public String msg;
    public String data;
    public String currentTime;
    public String sign;
}
