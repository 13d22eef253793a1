/*
 * Holds a paged reply whose datas entries each carry btid, name, industry, a big and a small image
 * and the spare fields yuliu1 to yuliu3. Unlike several similar beans in this package, none of its
 * three types implements Serializable.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BrainControllerBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public int startSize;
        public int totalRows;
        public int currentPage;
        public int endSize;
        public int pageSize;
        public List<DatasBean> datas;

        public static class DatasBean {
            public String industry;
            public String yuliu2;
            public String yuliu3;
            public String name;
            public String bigimg;
            public String minimg;
            public String btid;
            public String yuliu1;
        }
    }
}
