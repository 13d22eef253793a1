/*
 * Holds a reply that lists forum articles under data.articleList. The envelope and both nested
 * types implement Serializable, so the whole tree can be written with Java serialization as long
 * as the lists it holds are serializable.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class BbsItemBean implements Serializable {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean implements Serializable {
        public List<ArticleListBean> articleList;

        public static class ArticleListBean implements Serializable {

            public String articleId;
            public String partId;
            public String title;
            public String imgUrl;
            public String lianjie;
            public String content;
            public String partName;
            public String createTime;
        }
    }
}
