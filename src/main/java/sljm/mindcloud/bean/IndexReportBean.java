/*
 * Holder whose DataBean wraps a dList of entries, each with Name, title, Count and Score strings.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class IndexReportBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean {

        public List<DListBean> dList;

        public static class DListBean {

            /**
             * Name, Count and Score keep capital first letters; renaming them changes the public
             * field names callers use.
             */
            public String Name;
            public String title;
            public String Count;
            public String Score;

        }
    }
}
