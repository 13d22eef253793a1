/*
 * Response shape for the practice score ranking, nested as data and then datas. Each row has a
 * name, a grande value, a score and a rank, all as text, so numeric order must come from the
 * server or from parsing.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 练习积分排行 (/api/practiceInfo/findAllRank.do)
 */
public class RanklingListBean {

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

            private String name;
            private String grande;
            private String score;
            private String rank;

            public String getName() {
                return name;
            }

            public String getGrande() {
                return grande;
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
