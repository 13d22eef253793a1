/*
 * Carries isOpen and pass as Strings under data, inside the res, msg, currentTime and sign
 * envelope.
 */
package sljm.mindcloud.bean;

public class PwdStateBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String isOpen;
        public String pass;
    }
}
