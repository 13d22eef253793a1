/*
 * Response shape for the game-city request: a list of entries, each holding only a city name.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 比赛城市 (/api/games/getcitys.do)
 */
public class ApplyInformationAgeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cityname;

        public String getCityname() {
            return cityname;
        }
    }
}
