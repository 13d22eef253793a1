/*
 * Holder whose DataBean gives seven text sections: summary, brain, brainStudy, psychology, study,
 * teachingGuidance and familyOpinion.
 */
package sljm.mindcloud.bean;

public class PieChartDataBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String familyOpinion;
        public String study;
        public String teachingGuidance;
        public String brain;
        public String summary;
        public String brainStudy;
        public String psychology;

    }
}
