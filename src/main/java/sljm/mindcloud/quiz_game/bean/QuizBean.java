/*
 * Immutable pair set once in the constructor; only the height can be read back.
 */
package sljm.mindcloud.quiz_game.bean;

/**
 * 进度格子：位置与高度
 */
public class QuizBean {

    private int index;
    private int height;

    public QuizBean(int index, int height) {
        this.index = index;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
