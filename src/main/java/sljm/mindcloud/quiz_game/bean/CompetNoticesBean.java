/*
 * Response shape for the match notices list, reached through getData().getDatas(). Each notice has
 * an id, a title, a short summary and the full content. The split between summary and content
 * allows a list to show the summary and a detail view the body.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 比赛须知列表 (/api/gamesmustknow/getlist.do)
 */
public class CompetNoticesBean {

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

            private String mustknowid;
            private String mustknowname;
            private String knowsummary;
            private String knowcontent;

            public String getMustknowid() {
                return mustknowid;
            }

            public String getMustknowname() {
                return mustknowname;
            }

            public String getKnowsummary() {
                return knowsummary;
            }

            public String getKnowcontent() {
                return knowcontent;
            }
        }
    }
}
