/*
 * Response shape for the match news list. The list sits two levels down, so callers reach it
 * through getData().getDatas(), and either level may be null if the response omits it. Each item
 * carries a title, a short summary, a link and full content, all as text.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 赛事资讯列表 (/api/gamesmation/getlist.do)
 */
public class CompetInformBean {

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

            private String mationname;
            private String summary;
            private String mationurl;
            private String mationcontent;

            public String getMationname() {
                return mationname;
            }

            public String getSummary() {
                return summary;
            }

            public String getMationurl() {
                return mationurl;
            }

            public String getMationcontent() {
                return mationcontent;
            }
        }
    }
}
