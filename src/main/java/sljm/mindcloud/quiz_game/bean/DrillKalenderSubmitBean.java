/*
 * Holds the training-calendar data in the same three-level nesting as DrillKalenderBean, but with
 * fewer fields. The envelope has only res, msg and one DataBean. DataBean lacks persionname,
 * pracview, practicescore, name, idcard and schoolname, and PicListBean lacks pracimgcode. The two
 * classes share no parent type, so moving values between them means copying field by field. None
 * of the three classes overrides toString, so printing them shows default object identities.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 描述：训练日历的数据模型
 */
public class DrillKalenderSubmitBean {

    private String res;
    private String msg;
    /**
     * A single record. It is null until set, and getData then returns null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One record with ten fields. practicecode and grade are ints that default to 0, and the rest
     * are null until set.
     */
    public static class DataBean {

        private String practiceinfoid;
        private String practicedate;
        /**
         * An int, as in DrillKalenderBean, so an unset value and a real 0 look the same.
         */
        private int practicecode;
        private String cuid;
        private String pracinfotime;
        private String gameid;
        /**
         * A String and not a boolean, matching the other calendar bean.
         */
        private String flag;
        private String custid;
        private int grade;
        /**
         * Null until set. The getter and setter hand over the list reference without copying it.
         */
        private List<PicListBean> picList;

        public String getPracticeinfoid() {
            return practiceinfoid;
        }

        public void setPracticeinfoid(String practiceinfoid) {
            this.practiceinfoid = practiceinfoid;
        }

        public String getPracticedate() {
            return practicedate;
        }

        public void setPracticedate(String practicedate) {
            this.practicedate = practicedate;
        }

        public int getPracticecode() {
            return practicecode;
        }

        public void setPracticecode(int practicecode) {
            this.practicecode = practicecode;
        }

        public String getCuid() {
            return cuid;
        }

        public void setCuid(String cuid) {
            this.cuid = cuid;
        }

        public String getPracinfotime() {
            return pracinfotime;
        }

        public void setPracinfotime(String pracinfotime) {
            this.pracinfotime = pracinfotime;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCustid() {
            return custid;
        }

        public void setCustid(String custid) {
            this.custid = custid;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * One image entry with four String fields. It has no pracimgcode, so a value of that field
         * from the other bean has nowhere to go here.
         */
        public static class PicListBean {

            private String praimgid;
            private String pracimgurl;
            private String pracinfoid;
            /**
             * Kept as text like every other timestamp in these beans; no date parsing is done.
             */
            private String pracimgtime;

            public String getPraimgid() {
                return praimgid;
            }

            public void setPraimgid(String praimgid) {
                this.praimgid = praimgid;
            }

            public String getPracimgurl() {
                return pracimgurl;
            }

            public void setPracimgurl(String pracimgurl) {
                this.pracimgurl = pracimgurl;
            }

            public String getPracinfoid() {
                return pracinfoid;
            }

            public void setPracinfoid(String pracinfoid) {
                this.pracinfoid = pracinfoid;
            }

            public String getPracimgtime() {
                return pracimgtime;
            }

            public void setPracimgtime(String pracimgtime) {
                this.pracimgtime = pracimgtime;
            }
        }
    }
}
