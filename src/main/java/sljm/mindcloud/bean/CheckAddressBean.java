/*
 * Holder with res, msg, currentTime and sign strings around a paged DataBean whose datas list
 * holds address entries with province, city, county, name, phone and address text.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class CheckAddressBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;


    public static class DataBean {

        public int pageSize;
        public int startSize;
        public int endSize;
        public int totalRows;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean {

                public String city;
                public String detecAddr;
                public String tel;
                public String county;
                public String name;
                public String province;

        }
    }

}
