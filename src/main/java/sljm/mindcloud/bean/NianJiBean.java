/*
 * Wraps a list of entries with name, gcid and type strings, without res, msg or sign fields.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class NianJiBean {


    public List<ListBean> list;

    public static class ListBean {

        public String name;
        public String gcid;
        public String type;
    }
}
