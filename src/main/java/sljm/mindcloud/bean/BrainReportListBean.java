/*
 * Holds the report list reply: data names currentYear, lists years and gives presentList, one
 * entry per item with price, name, image, title and introduce. Each entry nests a dataList of
 * records whose fields ISOPEN, MONTHS, CUSTDATAID and YEAR are all-caps strings. Every level
 * implements Serializable.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class BrainReportListBean implements Serializable{

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean implements Serializable{
        public String currentYear;
        public List<String> years;
        public List<PresentListBean> presentList;

        public static class PresentListBean implements Serializable{
            public String price;
            public String sx;
            public String introduce;
            public String img;
            public String name;
            public String id;
            public String title;
            public List<DataListBean> dataList;

            public static class DataListBean implements Serializable{
                public String ISOPEN;
                public String MONTHS;
                public String CUSTDATAID;
                public String YEAR;
            }
        }
    }
}
