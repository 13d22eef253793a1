/*
 * Pairs an int img value with a title, both set by the constructor.
 */
package sljm.mindcloud.bean;

public class IndexTopItemBean {

    public int img;
    public String title;

    public IndexTopItemBean(int img, String title) {
        this.img = img;
        this.title = title;
    }
}
