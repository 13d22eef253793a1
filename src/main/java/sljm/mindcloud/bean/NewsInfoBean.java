/*
 * Paged holder for message entries with theme, contents, imgUrl, qrCode, pushId, state, isMsg and
 * createTime. Its DatasBean holds a subset of the entry fields in IndexBbsMsgBean, and every level
 * implements Serializable so a page can be serialized whole.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class NewsInfoBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable {

        public int pageSize;
        public int startSize;
        public int endSize;
        public int totalRows;
        public int currentPage;
        public List<DatasBean> datas;

        public static class DatasBean implements Serializable {

            public String contents;
            public String theme;
            public String imgUrl;
            public String isMsg;
            public String createTime;
            public String state;
            public String pushId;
            public String qrCode;

        }
    }
}
