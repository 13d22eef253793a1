/*
 * Holds a study score reply: data gives brainStudyScore, an image URL, a yearList and
 * custDataList, one entry per type with typeCode, typeName, score and paramdefinition, all
 * strings.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BrainStudyNumBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {

        public String brainStudyScore;
        public String imgUrl;
        public List<CustDataListBean> custDataList;
        public List<String> yearList;

        public static class CustDataListBean {

            public String paramdefinition;
            public String score;
            public String typeCode;
            public String typeName;
        }
    }
}
