/*
 * Holds one page of address entries, each with people, address, addrId, allName, silent, detailed,
 * street, phone and cuid as Strings, inside the res, msg, currentTime and sign envelope.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class ShouHuoAddressListBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        /**
         * Page counters are ints, so missing values read 0 rather than null.
         */
        public int totalRows;
        public int pageSize;
        public int startSize;
        public int endSize;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String people;
            public String address;
            public String addrId;
            public String allName;
            public String silent;
            public String detailed;
            public String street;
            public String phone;
            public String cuid;
        }
    }
}
