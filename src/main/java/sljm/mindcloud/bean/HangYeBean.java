/*
 * Holder with a list of entries, each holding an int orders value, a name and an lxid string.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class HangYeBean {

    public String res;
    public String msg;
    public String currentTime;
    public String sign;
    public List<DataBean> data;


    public static class DataBean {

        public int orders;
        public String name;
        public String lxid;

    }
}
