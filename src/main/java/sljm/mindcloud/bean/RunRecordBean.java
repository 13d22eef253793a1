/*
 * Holds one page of records, each with type, time, name, title and a double totalMoney.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class RunRecordBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        /**
         * Unlike the other paged beans here, there is no totalRows field; an absent counter reads
         * 0.
         */
        public int pageSize;
        public int startSize;
        public int endSize;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean {

            public String type;
            public String time;
            public double totalMoney;
            public String name;
            public String title;
        }
    }
}
