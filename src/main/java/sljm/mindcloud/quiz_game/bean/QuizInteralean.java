/*
 * Response shape for brain scores and rewards. data holds four component scores, the combined
 * braincode and a list of rewards, each with content, creation time and an image. Every score is
 * kept as text, so any arithmetic or comparison needs a parse first, and that parse throws
 * NumberFormatException if the value is empty or not numeric.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 脑力积分与奖励 (/api/gamesignup/braincode.do)
 */
public class QuizInteralean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String testscore;
        private String pracscore;
        private String examscore;
        private String gamescore;
        private String braincode;
        /**
         * Can be null or empty when the person has no rewards; check it before iterating.
         */
        private List<RewardBean> reward;

        public String getTestscore() {
            return testscore;
        }

        public String getPracscore() {
            return pracscore;
        }

        public String getExamscore() {
            return examscore;
        }

        public String getGamescore() {
            return gamescore;
        }

        public String getBraincode() {
            return braincode;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean {

            private String content;
            private String createtime;
            private String rewardimg;

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getRewardimg() {
                return rewardimg;
            }
        }
    }
}
