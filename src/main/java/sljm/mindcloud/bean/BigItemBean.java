/*
 * Holds a score reply: data gives mainScore, an image URL and dataList, one entry per type with
 * rank, rankNum, score, isOpen and a definition text, every value a string.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BigItemBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public String mainScore;
        public String imgUrl;
        public List<DataListBean> dataList;

        public static class DataListBean {

            public String rankNum;
            public String rank;
            public String typeCode;
            public String isOpen;
            public String paramdefinition;
            public String typeName;
            public String score;
        }
    }
}
