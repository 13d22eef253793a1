/*
 * Holds a training-calendar response. An envelope of res, msg, currentTime and sign wraps a single
 * DataBean, which carries a list of PicListBean image entries. Unlike the competition result, data
 * is one object rather than a list. Each level has a toString that concatenates its fields,
 * quoting strings in single quotes and leaving ints and nested objects unquoted. Printing the top
 * bean therefore dumps the whole tree, images included.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 描述：训练日历的数据模型
 */
public class DrillKalenderBean {

    private String res;
    private String msg;
    /**
     * A single record, not a list. It is null until set, and toString then prints data=null.
     */
    private DataBean data;
    private String currentTime;
    private String sign;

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
     * Null strings are concatenated as the text null inside the quotes. With res "1" and
     * everything else unset, the output is DrillKalenderBean{res='1', msg='null', data=null,
     * currentTime='null', sign='null'}, so a null looks the same as the literal string "null".
     */
    @Override
    public String toString() {
        return "DrillKalenderBean{" +
                "res='" + res + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", currentTime='" + currentTime + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }

    /**
     * One day's training record. It is static so it can be built without an outer instance.
     */
    public static class DataBean {

        private String practiceinfoid;
        private String practicedate;
        /**
         * practicecode, practicescore and grade are ints that default to 0 when unset. The other
         * scalar fields are Strings that default to null.
         */
        private int practicecode;
        private String cuid;
        private String persionname;
        private String pracinfotime;
        private String gameid;
        private String pracview;
        /**
         * Held as a String, so any flag test is a string comparison and not a boolean check.
         */
        private String flag;
        /**
         * Stored as given; no bounds are enforced on the score.
         */
        private int practicescore;
        private String custid;
        /**
         * An int, unlike the string identifiers around it, so arithmetic or ordering works without
         * parsing.
         */
        private int grade;
        private String name;
        private String idcard;
        private String schoolname;

        //图片集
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

        public String getPersionname() {
            return persionname;
        }

        public void setPersionname(String persionname) {
            this.persionname = persionname;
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

        public String getPracview() {
            return pracview;
        }

        public void setPracview(String pracview) {
            this.pracview = pracview;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getPracticescore() {
            return practicescore;
        }

        public void setPracticescore(int practicescore) {
            this.practicescore = practicescore;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getSchoolname() {
            return schoolname;
        }

        public void setSchoolname(String schoolname) {
            this.schoolname = schoolname;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<PicListBean> getPicList() {
            return picList;
        }

        /**
         * Keeps the caller's list reference. Later changes to that list show up here and in
         * toString.
         */
        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        /**
         * Lists all sixteen fields in declaration order, including name and idcard. The picList is
         * printed through List.toString, which calls each entry's toString, for example
         * picList=[PicListBean{...}, PicListBean{...}], or picList=null when unset.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "practiceinfoid='" + practiceinfoid + '\'' +
                    ", practicedate='" + practicedate + '\'' +
                    ", practicecode=" + practicecode +
                    ", cuid='" + cuid + '\'' +
                    ", persionname='" + persionname + '\'' +
                    ", pracinfotime='" + pracinfotime + '\'' +
                    ", gameid='" + gameid + '\'' +
                    ", pracview='" + pracview + '\'' +
                    ", flag='" + flag + '\'' +
                    ", practicescore=" + practicescore +
                    ", custid='" + custid + '\'' +
                    ", grade=" + grade +
                    ", name='" + name + '\'' +
                    ", idcard='" + idcard + '\'' +
                    ", schoolname='" + schoolname + '\'' +
                    ", picList=" + picList +
                    '}';
        }

        /**
         * One image attached to a training record. All five fields are Strings and default to
         * null.
         */
        public static class PicListBean {

            private String praimgid;
            /**
             * The URL is kept exactly as received. Nothing here adds a base address or checks the
             * format.
             */
            private String pracimgurl;
            private String pracinfoid;
            /**
             * Only this image type has pracimgcode; the submit-side image bean has no such field.
             */
            private String pracimgcode;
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

            public String getPracimgcode() {
                return pracimgcode;
            }

            public void setPracimgcode(String pracimgcode) {
                this.pracimgcode = pracimgcode;
            }

            public String getPracimgtime() {
                return pracimgtime;
            }

            public void setPracimgtime(String pracimgtime) {
                this.pracimgtime = pracimgtime;
            }

            /**
             * Prints all five fields in single quotes. The parent's picList output nests this text
             * once per image.
             */
            @Override
            public String toString() {
                return "PicListBean{" +
                        "praimgid='" + praimgid + '\'' +
                        ", pracimgurl='" + pracimgurl + '\'' +
                        ", pracinfoid='" + pracinfoid + '\'' +
                        ", pracimgcode='" + pracimgcode + '\'' +
                        ", pracimgtime='" + pracimgtime + '\'' +
                        '}';
            }
        }
    }
}
