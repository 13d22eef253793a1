/*
 * Holder whose DataBean gives a fee string and a boolean isOpen, which reads false when unset.
 */
package sljm.mindcloud.bean;

public class IsOpenSlectionBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {
        
        public String fee;
        public boolean isOpen;
       
    }
}
