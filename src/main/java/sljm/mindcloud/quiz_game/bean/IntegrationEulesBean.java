/*
 * Response shape for the brain-score rules: a single text block under data.
 */
package sljm.mindcloud.quiz_game.bean;

/**
 * 脑力积分规则 (/api/gamesignup/getbcoderule.do)
 */
public class IntegrationEulesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rulecontent;

        public String getRulecontent() {
            return rulecontent;
        }
    }
}
