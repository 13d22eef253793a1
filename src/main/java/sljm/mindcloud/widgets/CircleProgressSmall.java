/*
 * Draws a score ring sized to the shorter side of the view. It draws a light grey full circle as
 * the track, then a gradient arc clockwise from the top in proportion to the value out of 100,
 * with the value as text in the middle. setGradientColors and setValue only store their value and
 * invalidate, and onDraw recomputes all geometry from the current size.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小号圆形分数环(脑力大数据的每一行), 圆弧用渐变色, 满分 100
 */
public class CircleProgressSmall extends View {
    private Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRectF = new RectF();
    /**
     * The two colours are equal, so the sweep reads as a solid colour until setGradientColors
     * replaces them; SweepGradient needs at least two colours.
     */
    private int[] mGradientColors = {Color.parseColor("#19a6fe"), Color.parseColor("#19a6fe")};
    private float mValue;

    public CircleProgressSmall(Context context) {
        this(context, null);
    }

    public CircleProgressSmall(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#1b2435"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setGradientColors(int[] gradientColors) {
        mGradientColors = gradientColors;
        invalidate();
    }

    public void setValue(float value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float ring = size / 10;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is a tenth of the shorter side, and the arc rect is inset by one ring width;
        // e.g. a 100 px square view gives a 10 px stroke on a rect from 10 to 90.
        mRectF.set(cx - size / 2 + ring, cy - size / 2 + ring, cx + size / 2 - ring, cy + size / 2 - ring);
        mArcPaint.setStrokeWidth(ring);
        mArcPaint.setShader(null);
        mArcPaint.setColor(Color.parseColor("#e8e8e8"));
        canvas.drawArc(mRectF, 0, 360, false, mArcPaint);
        mArcPaint.setShader(new SweepGradient(cx, cy, mGradientColors, null));
        // The value is clamped to 0..100 before scaling, so 150 draws a full ring and -5 draws
        // none; the start angle -90 is twelve o'clock.
        canvas.drawArc(mRectF, -90, 360 * Math.max(0, Math.min(mValue, 100)) / 100, false, mArcPaint);
        mTextPaint.setTextSize(size / 4);
        // The text uses the unclamped value truncated toward zero, e.g. 87.9 shows 87, and size/12
        // lowers the baseline toward the vertical centre.
        canvas.drawText(String.valueOf((int) mValue), cx, cy + size / 12, mTextPaint);
    }
}
