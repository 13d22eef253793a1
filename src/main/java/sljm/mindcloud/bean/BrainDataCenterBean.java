/*
 * Holds the data center reply: yearList plus custList, whose entries QuickMyAdapter reads by group
 * index for custDataId and checkedUId.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class BrainDataCenterBean {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean {
        public List<String> yearList;
        public List<CustListBean> custList;

        public static class CustListBean {
            public String custDataId;
            public String checkedUId;
            /**
             * These text fields start as empty strings, so when Gson fills the object through its
             * no-argument constructor, keys missing from the reply leave them empty rather than
             * null.
             */
            public String familyOpinion = "";
            public String checkedTime;
            public String careSummary = "";
            public String psySummary = "";
            public String orders;
            public String summary = "";
            public String teachingGuidance = "";
        }
    }
}
