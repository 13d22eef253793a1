/*
 * Draws a score ring: a grey 270° track, a blue arc whose length is value as a share of maxValue,
 * and the integer part of value in the centre. setValue and setMaxValue store the number and
 * invalidate, and onDraw works out all the geometry again from the current size on each pass.
 */
package sljm.mindcloud.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形分数环: 灰色底环上按 value / maxValue 画出蓝色圆弧, 中间显示分数
 */
public class CircleProgress extends View {
    private Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRectF = new RectF();
    private float mMaxValue = 100;
    private float mValue;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setColor(Color.parseColor("#1b2435"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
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
        // The stroke width is one twelfth of the shorter side, and the oval is inset by that much
        // from the centred square. For a 240×300 view, size is 240 and ring is 20, so the rect is
        // (20, 50, 220, 250).
        float ring = size / 12;
        mRectF.set((getWidth() - size) / 2 + ring, (getHeight() - size) / 2 + ring,
                (getWidth() + size) / 2 - ring, (getHeight() + size) / 2 - ring);
        mArcPaint.setStrokeWidth(ring);
        mArcPaint.setColor(Color.parseColor("#e8e8e8"));
        // Angles run clockwise from 3 o'clock, so starting at 135° (bottom left) and sweeping 270°
        // leaves the gap at the bottom.
        canvas.drawArc(mRectF, 135, 270, false, mArcPaint);
        mArcPaint.setColor(Color.parseColor("#2d8cf0"));
        // value is capped at the maximum, and a maximum of 0 or less draws no arc. For example, 75
        // out of 100 sweeps 270 * 0.75 = 202.5°.
        float sweep = mMaxValue > 0 ? 270 * Math.min(mValue, mMaxValue) / mMaxValue : 0;
        canvas.drawArc(mRectF, 135, sweep, false, mArcPaint);
        mTextPaint.setTextSize(size / 4);
        // The baseline sits size/12 below the centre to bring the text near the middle vertically.
        // The cast truncates, so 89.9 shows as 89.
        canvas.drawText(String.valueOf((int) mValue), getWidth() / 2f, getHeight() / 2f + size / 12, mTextPaint);
    }
}
