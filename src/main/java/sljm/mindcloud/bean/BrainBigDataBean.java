/*
 * Holds a reply with name, Testing, brainstudy, brainstudyranking, a year list and dList, one
 * entry per item with Score, Level, Ranking, price and a LevelList of strings. Several field names
 * start with a capital or are all caps, such as Testing, CUSTDATAID and Max, and must stay exactly
 * as written wherever fields are matched by name. Every level implements Serializable.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class BrainBigDataBean implements Serializable{

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean implements Serializable{

        public String name;
        public String Testing;
        public String brainstudy;
        public String brainstudyranking;
        public List<DListBean> dList;
        public List<String> year;

        public static class DListBean implements Serializable{

            public String power;
            public String CUSTDATAID;
            public String Max;
            public String Month;
            public String Score;
            public String Level;
            public String Name;
            public String Ranking;
            public String title;
            public String Proportion;
            public String price;
            public String refresh;
            public List<String> LevelList;
            public String Count;
        }
    }
}
