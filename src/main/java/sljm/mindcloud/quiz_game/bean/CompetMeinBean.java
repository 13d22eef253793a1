/*
 * Response shape for the match style gallery, nested under data and then datas. Each entry pairs a
 * game name with a file name.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 赛事风采列表 (/api/games/findallstyle.do)
 */
public class CompetMeinBean {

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

            private String gamename;
            private String filename;

            public String getGamename() {
                return gamename;
            }

            public String getFilename() {
                return filename;
            }
        }
    }
}
