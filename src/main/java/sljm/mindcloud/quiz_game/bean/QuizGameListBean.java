/*
 * Response shape for the list of past games, nested as data and then datas. Each game has an id,
 * name, cover image, hold time, address and organizers. holdtime is kept as the raw text from the
 * response, so any date handling is left to whoever displays it. The gameid here is the same kind
 * of value that the other game responses carry.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 往届比赛列表 (/api/games/findold.do)
 */
public class QuizGameListBean {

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

            private String gameid;
            private String gamename;
            private String coverimg;
            private String holdtime;
            private String address;
            private String organizers;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getCoverimg() {
                return coverimg;
            }

            public String getHoldtime() {
                return holdtime;
            }

            public String getAddress() {
                return address;
            }

            public String getOrganizers() {
                return organizers;
            }
        }
    }
}
