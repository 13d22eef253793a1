/*
 * Holds the settings for the wheel's divider lines, which WheelView reads when it draws: colour,
 * alpha on the 0..255 Paint scale, and the fraction of the width left blank at each end.
 */
package sljm.mindcloud.widgets;

/**
 * 滚轮选择器中间分隔线的配置: 颜色, 透明度, 两端留白比率
 */
public class LineConfig {
    private int color = 0xFF83CDE6;
    private int alpha = 220;
    /**
     * At 0.1, a tenth of the width stays empty on each side, so the line spans the middle 80
     * percent.
     */
    private float ratio = 0.1f;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getColor() {
        return color;
    }

    public int getAlpha() {
        return alpha;
    }

    public float getRatio() {
        return ratio;
    }
}
