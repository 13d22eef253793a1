/*
 * Paged holder for message entries with theme, contents, image, QR code, pushId, state, isMsg,
 * custId and a set of time strings (tempTime, startTime, endTime, createTime). Each nested level
 * implements Serializable, so a page can be serialized whole if its datas list instance allows it.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class IndexBbsMsgBean implements Serializable {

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
            /**
             * blonggameid, blongstage and gamename are kept as given text; nothing here parses or
             * checks them.
             */
            public String blonggameid;
            public String blongstage;
            public String identify;
            public String tempTime;
            public String custId;
            public String state;
            public String isMsg;
            public String gamename;
            public String qrCode;
            public String pushId;
            public String startTime;
            public String imgUrl;
            public String endTime;
            public String theme;
            public String createTime;

        }
    }
}
