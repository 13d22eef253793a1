/*
 * Response shape for the game score ranking, nested as data and then datas. Each row has a stage,
 * a name, a score and a rank, all kept as text. Ordering is whatever the response sends.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 比赛成绩排行 (/api/gamesScore/findAllRank.do)
 */
public class ResultsRanklingListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String gameStage;
            private String name;
            private String score;
            private String rank;

            public String getGameStage() {
                return gameStage;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
