/*
 * Response shape for one stage's detail: name, image, content and a stratery value. The stagename
 * and stratery field names match the intent extra keys that VideoPlayingActivity reads.
 */
package sljm.mindcloud.quiz_game.bean;

/**
 * 比赛阶段详情 (/api/games/findOneStage.do)
 */
public class CompetitionStageDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String stagename;
        private String stageimg;
        private String stratery;
        private String content;

        public String getStagename() {
            return stagename;
        }

        public String getStageimg() {
            return stageimg;
        }

        public String getStratery() {
            return stratery;
        }

        public String getContent() {
            return content;
        }
    }
}
