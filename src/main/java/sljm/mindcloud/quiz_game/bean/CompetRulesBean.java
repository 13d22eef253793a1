/*
 * Response shape for the match rules list, laid out exactly like the notices response. data holds
 * datas, and each rule has an id, a name, a summary and full content, all as text and read only
 * through getters.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 比赛规则列表 (/api/gamesrule/getlist.do)
 */
public class CompetRulesBean {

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

            private String ruleid;
            private String rulename;
            private String rulesummary;
            private String rulecontent;

            public String getRuleid() {
                return ruleid;
            }

            public String getRulename() {
                return rulename;
            }

            public String getRulesummary() {
                return rulesummary;
            }

            public String getRulecontent() {
                return rulecontent;
            }
        }
    }
}
