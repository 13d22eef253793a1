/*
 * Response shape for the practice summary. data carries the total score as an int, the ranking as
 * text, a list of reward card images and a paged practice record. The record is nested one level
 * deeper than in the other list responses: getData().getPracticeInfoList().getDatas(). Each record
 * entry has a practice date, a grade and a reward name.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 练习积分、记录、排名与奖励卡 (/api/practiceInfo/getPraInfoList.do)
 */
public class QuizIntegralStageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so a missing value reads as 0 rather than null; ranking is text and can be null.
         */
        private int score;
        private String ranking;
        private List<CardBean> card;
        private PracticeInfoListBean practiceInfoList;

        public int getScore() {
            return score;
        }

        public String getRanking() {
            return ranking;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public PracticeInfoListBean getPracticeInfoList() {
            return practiceInfoList;
        }

        public static class CardBean {

            private String cardimg;

            public String getCardimg() {
                return cardimg;
            }
        }

        /**
         * Wraps the record list in its own object, matching the data-then-datas nesting of the
         * other list responses.
         */
        public static class PracticeInfoListBean {

            private List<DatasBean> datas;

            public List<DatasBean> getDatas() {
                return datas;
            }

            public static class DatasBean {

                private String practicedate;
                private String grade;
                private String rewardname;

                public String getPracticedate() {
                    return practicedate;
                }

                public String getGrade() {
                    return grade;
                }

                public String getRewardname() {
                    return rewardname;
                }
            }
        }
    }
}
