/*
 * Holds a competition-result response with no logic of its own. An outer envelope carries res,
 * msg, currentTime and sign strings plus a list of DataBean entries, and each entry is one score
 * record. Every field has one matching getter and setter that read and write it directly. Unset
 * object fields stay null and unset int fields stay 0.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 描述：比赛结果bean类
 */
public class CompetResultBean {

    /**
     * Kept as raw text. Nothing here parses or checks the status value.
     */
    private String res;
    private String msg;
    /**
     * A string, not a date type. Any conversion is left to whoever reads it.
     */
    private String currentTime;
    private String sign;
    /**
     * Null until set. An empty list and a missing list are therefore different states for callers
     * to handle.
     */
    private List<DataBean> data;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Returns the stored list reference, so edits made through it change this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it. Later changes to the caller's list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One result entry. It is static so it can be created without an outer CompetResultBean
     * instance.
     */
    public static class DataBean {

        private String gameid;
        private String checkpoint;
        private String createtime;
        private String gamescoreid;
        private String gamen;
        private String gamestage;
        private String school;
        private String aclass;
        /**
         * This and score are the only int fields in the entry. Both default to 0 when never set,
         * so a real 0 cannot be told apart from a missing value.
         */
        private int gamecode;
        /**
         * Held as text, not as a number or duration. Any sum or comparison of times needs parsing
         * first.
         */
        private String usetime;
        /**
         * A plain int: no range check is made, so negative or very large values are stored as
         * given.
         */
        private int score;
        private String idcard;
        private String name;
        private String joingamedate;
        private String stageid;
        private String cuid;
        /**
         * Every other field here is a String that defaults to null. Readers must null-check before
         * comparing or displaying.
         */
        private String signupid;

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getCheckpoint() {
            return checkpoint;
        }

        public void setCheckpoint(String checkpoint) {
            this.checkpoint = checkpoint;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getGamescoreid() {
            return gamescoreid;
        }

        public void setGamescoreid(String gamescoreid) {
            this.gamescoreid = gamescoreid;
        }

        public String getGamen() {
            return gamen;
        }

        public void setGamen(String gamen) {
            this.gamen = gamen;
        }

        public String getGamestage() {
            return gamestage;
        }

        public void setGamestage(String gamestage) {
            this.gamestage = gamestage;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getAclass() {
            return aclass;
        }

        public void setAclass(String aclass) {
            this.aclass = aclass;
        }

        public int getGamecode() {
            return gamecode;
        }

        public void setGamecode(int gamecode) {
            this.gamecode = gamecode;
        }

        public String getUsetime() {
            return usetime;
        }

        public void setUsetime(String usetime) {
            this.usetime = usetime;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJoingamedate() {
            return joingamedate;
        }

        public void setJoingamedate(String joingamedate) {
            this.joingamedate = joingamedate;
        }

        public String getStageid() {
            return stageid;
        }

        public void setStageid(String stageid) {
            this.stageid = stageid;
        }

        public String getCuid() {
            return cuid;
        }

        public void setCuid(String cuid) {
            this.cuid = cuid;
        }

        public String getSignupid() {
            return signupid;
        }

        public void setSignupid(String signupid) {
            this.signupid = signupid;
        }
    }
}
