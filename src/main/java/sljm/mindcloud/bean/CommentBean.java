/*
 * Paged holder for review entries, each with score, nickname, portrait, evId, review text,
 * evaluateTime and bookId, all as strings.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;


    /**
     * Every nested type implements Serializable too, so the whole object tree can pass through
     * Java serialization as long as the datas list instance is itself serializable.
     */
    public static class DataBean implements Serializable {

        public int pageSize;
        public int startSize;
        public int endSize;
        public int totalRows;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean implements Serializable {

            public String score;
            public String nickname;
            public String portrait;
            public String evId;
            public String review;
            public String evaluateTime;
            public String bookId;

        }
    }
}
