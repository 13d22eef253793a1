/*
 * Per-book flag that is built by hand and changed in place with setState, unlike the response
 * beans.
 */
package sljm.mindcloud.quiz_game.bean;

/**
 * 训练书籍的选中状态：0 未选中，1 选中
 */
public class DrillBookStateBean {

    private int state;

    public DrillBookStateBean(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
