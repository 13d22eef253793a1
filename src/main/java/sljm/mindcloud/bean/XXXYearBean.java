/*
 * Holds timeList and scoreList under data as two separate String lists; nothing here checks that
 * their sizes match.
 */
package sljm.mindcloud.bean;

import java.util.List;

public class XXXYearBean {

    public DataBean data;
    public String res;
    public String msg;
    public String currentTime;
    public String sign;

    public static class DataBean {
        public List<String> timeList;
        public List<String> scoreList;

    }
}
