/*
 * Search holder: data is a list of groups, each with a type string and a results list. ResultsBean
 * gathers many fields into one wide record, covering article-like fields (title, content,
 * partName, clicks), book-like fields (bookName, price, preferentialPrice, stock and sale counts,
 * androidCode, iosCode) and contact and address fields, so for any result every field that is not
 * set stays null.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class IndexSearchBean implements Serializable {

    public String res;
    public String msg;
    public String currentTime;
    public String sign;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String type;
        public List<ResultsBean> results;

        /**
         * Numeric-looking values such as price, clicks, orders, stockNum and payedNum are strings
         * here, unlike the int clicks in FeaturedArticlesBean, so they need parsing before any
         * arithmetic.
         */
        public static class ResultsBean implements Serializable {

            public String content;
            public String imgBody;
            public String lianjie;
            public String imgUrl;
            public String createTime;
            public String orders;
            public String describe;
            public String name;
            public String unpayNum;
            public String stockNum;
            public String iosCode;
            public String articleId;
            public String bigimg;
            public String minimg;
            public String title;
            public String partId;
            public String price;
            public String contents;
            public String endTime;
            public String partName;
            public String payedNum;
            public String bookstate;
            public String bookId;
            public String mlid;
            public String startTime;
            public String id;
            public String androidCode;
            public String clicks;
            public String preferentialPrice;
            public String bookName;

            /**
             * From here on come contact and region fields plus five reserve strings; note that
             * createtime below and createTime above are two separate fields, so reading the wrong
             * one returns null.
             */
            public String conphone;
            public String addr;
            public String tel;
            public String city;
            public String contacts;
            public String createtime;
            public String isDel;
            public String county;
            public String province;
            public String reserveone;
            public String reservetwo;
            public String reservethird;
            public String reservefour;
            public String reservefive;
            public String imgHead;


        }
    }

}
