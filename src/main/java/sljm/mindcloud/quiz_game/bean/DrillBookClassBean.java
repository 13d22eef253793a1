package sljm.mindcloud.quiz_game.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 分类训练书籍 (/api/mentalbook/recommend.do)
 */
public class DrillBookClassBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {

            private String bookId;
            private String bookName;
            private String imgHead;
            private BigDecimal preferentialPrice;

            public String getBookId() {
                return bookId;
            }

            public String getBookName() {
                return bookName;
            }

            public String getImgHead() {
                return imgHead;
            }

            public BigDecimal getPreferentialPrice() {
                return preferentialPrice;
            }
        }
    }
}
