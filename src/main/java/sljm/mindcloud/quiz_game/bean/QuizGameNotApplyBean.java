/*
 * Response shape for one game's detail together with the current person's sign-up status. data
 * holds the game's texts, cover, agreement and end time, two status codes, a list of scene images
 * and the stages. The nested stage type also has a full constructor, so stage entries can be built
 * in code as well as read from a response. Both state and isjoin are strings, so their codes must
 * be compared as text such as "1", not as ints.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一场比赛的详情与该检测人的报名状态 (/api/games/findone.do)
 */
public class QuizGameNotApplyBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String gameid;
        private String gamename;
        private String coverimg;
        private String introduce;
        private String gameknow;
        private String aboutus;
        private String agreement;
        /**
         * If this value is passed to DateUtils.IsToday, it must be yyyy-MM-dd text, or the parse
         * throws ParseException.
         */
        private String endtime;
        private String state;       //1 当前比赛，0 往届比赛
        private String isjoin;      //0 已报名，1 可报名，2 脑力得分不够
        /**
         * Declared as ArrayList but returned as List, so callers see the same object through the
         * narrower type.
         */
        private ArrayList<String> gamescenes;
        /**
         * Kept in the order the response lists them; sort holds an order value as text, but
         * nothing here sorts by it.
         */
        private List<StagesBean> stages;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getGameknow() {
            return gameknow;
        }

        public String getAboutus() {
            return aboutus;
        }

        public String getAgreement() {
            return agreement;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getState() {
            return state;
        }

        public String getIsjoin() {
            return isjoin;
        }

        public List<String> getGamescenes() {
            return gamescenes;
        }

        public List<StagesBean> getStages() {
            return stages;
        }

        public static class StagesBean {

            private String gameid;
            private String gamesstageid;
            private String stagename;
            private String stageimg;
            private String content;
            private String stratery;
            private String starttime;
            private String endtime;
            private String sort;
            private String state;
            private String iconimg;

            /**
             * Takes every field in declaration order. All eleven parameters are strings, so two
             * swapped arguments still compile and only show up as wrong data.
             */
            public StagesBean(String gameid, String gamesstageid, String stagename, String stageimg, String content,
                              String stratery, String starttime, String endtime, String sort, String state, String iconimg) {
                this.gameid = gameid;
                this.gamesstageid = gamesstageid;
                this.stagename = stagename;
                this.stageimg = stageimg;
                this.content = content;
                this.stratery = stratery;
                this.starttime = starttime;
                this.endtime = endtime;
                this.sort = sort;
                this.state = state;
                this.iconimg = iconimg;
            }

            /**
             * Only three of the eleven fields have getters.
             */
            public String getGamesstageid() {
                return gamesstageid;
            }

            public String getStagename() {
                return stagename;
            }

            public String getIconimg() {
                return iconimg;
            }
        }
    }
}
