/*
 * Groups a test date and count string with a list of ConclusionBean results.
 */
package sljm.mindcloud.bean;

import java.util.ArrayList;
import java.util.List;

public class BrainTestDataBean {

    public String testDate;
    public String testCount;
    /**
     * The constructor overwrites this empty list, so passing null there leaves the field null.
     */
    public List<ConclusionBean> list = new ArrayList<>();

    public BrainTestDataBean(String testDate, String testCount, List<ConclusionBean> list) {
        this.testDate = testDate;
        this.testCount = testCount;
        this.list = list;
    }
}
