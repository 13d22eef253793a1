/*
 * Holds a reply whose data gives an allName string and a listDept list of areas. Each area has the
 * same three fields as AddressBean but is its own nested type.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class AddressShengBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public String allName;
        public List<ListDeptBean> listDept;

        public static class ListDeptBean {

            public String areaId;
            public String name;
            public String viewOrder;
        }
    }
}
