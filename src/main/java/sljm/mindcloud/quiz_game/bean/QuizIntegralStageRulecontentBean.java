/*
 * Response shape for the practice rules: rule text plus an icon address.
 */
package sljm.mindcloud.quiz_game.bean;

/**
 * 练习规则 (/api/practiceInfo/findPractice.do)
 */
public class QuizIntegralStageRulecontentBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String rulecontent;
        private String ruleicon;

        public String getRulecontent() {
            return rulecontent;
        }

        public String getRuleicon() {
            return ruleicon;
        }
    }
}
