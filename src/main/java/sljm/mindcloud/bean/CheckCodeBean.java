/*
 * Holder with a single string payload in data beside the res, msg, currentTime and sign strings.
 */
package sljm.mindcloud.bean;

public class CheckCodeBean {
    public String res;
    public String msg;
    public String data;
    public String currentTime;
    public String sign;

    /**
     * Prints every field inside quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "CheckCodeBean{" +
                "res='" + res + '\'' +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                ", currentTime='" + currentTime + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
