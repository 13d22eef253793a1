/*
 * Holds a main score, an image URL, a list of per-type score rows and a list of year strings under
 * data, within the res, msg, currentTime and sign envelope.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class Quick {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String mainScore;
        public String imgUrl;
        public List<DataListBean> dataList;
        public List<String> yearList;

        public static class DataListBean {

            public String score;
            public String paramdefinition;
            public String typeName;
            public String rankNum;
            public String rank;
            public String typeCode;
            public String isOpen;
        }
    }
}
