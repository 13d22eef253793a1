/*
 * Draws three equal coloured bars across the middle third of the height, then a dark circle placed
 * by a segment number plus a fraction within that segment. setPostitonAndScore stores both values
 * and invalidates, and onDraw clamps them.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 三段进度条: 红、黄、绿三段, 标记画在第 position 段(1 到 3)里 score(0 到 1)的位置
 */
public class SanDuanProgressBar extends View {
    private static final int[] COLORS = {Color.parseColor("#f55d52"), Color.parseColor("#f8b02c"), Color.parseColor("#3cc47c")};
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPosition = 1;
    private float mScore;

    public SanDuanProgressBar(Context context) {
        this(context, null);
    }

    public SanDuanProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPostitonAndScore(float position, float score) {
        mPosition = position;
        mScore = score;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float segment = getWidth() / 3f;
        float barTop = getHeight() / 3f;
        for (int i = 0; i < 3; i++) {
            mPaint.setColor(COLORS[i]);
            // Subtracting 2 px leaves a small gap at the right end of each bar.
            canvas.drawRect(i * segment, barTop, (i + 1) * segment - 2, barTop * 2, mPaint);
        }
        // The position is clamped to 1..3 and the score to 0..1, so x is (position - 1 + score)
        // segments; e.g. position 2 and score 0.5 on a 300 px view give 1.5 * 100 = 150.
        float x = (Math.max(1, Math.min(mPosition, 3)) - 1 + Math.max(0, Math.min(mScore, 1))) * segment;
        mPaint.setColor(Color.parseColor("#1b2435"));
        // The radius equals barTop, and x is kept at least one radius from each end so the circle
        // is not cut off at the edges.
        canvas.drawCircle(Math.max(barTop, Math.min(x, getWidth() - barTop)), getHeight() / 2f, barTop, mPaint);
    }
}
