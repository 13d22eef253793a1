/*
 * Holds one score result under data: score, rank and diffrentScore as Strings, plus three lists,
 * option rows of pre and title, single rows of one section String, and plain year strings.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class SimgleBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public String abs;
        /**
         * Stored as a String, not a number.
         */
        public String diffrentScore;
        public String checkTime;
        public String score;
        public String rankNum;
        public String imgUrl;
        public String rank;
        public List<OptionListBean> optionList;
        public List<SingleListBean> singleList;
        public List<String> yearList;

        public static class OptionListBean {

            public String pre;
            public String title;
        }

        public static class SingleListBean {

            public String section;
        }
    }
}
