/*
 * Response shape for the sign-up list request. data is a flat list of applicants, each with cuid
 * and gameid identifiers, name, ID-card number, school, class, avatar address and a practice
 * score. Every field is read-only through getters, and nothing in this class sets them. pracscore
 * is the only numeric field; the rest stay text as the response gives them.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 报名人列表 (/api/gamesignup/getsignups.do)
 */
public class ApplyListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cuid;
        private String gameid;
        private String name;
        private String idcard;
        private String schoolname;
        private String classname;
        private String headimg;
        private int pracscore;

        public String getCuid() {
            return cuid;
        }

        public String getGameid() {
            return gameid;
        }

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public String getClassname() {
            return classname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getPracscore() {
            return pracscore;
        }
    }
}
