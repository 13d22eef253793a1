/*
 * Draws a circular progress ring with a sweep-gradient stroke, and centres the progress number and
 * a caption inside it. Each call to setProgress starts a linear 2-second animation, after a 500 ms
 * delay, from 0 to the new value. Every animation frame stores the current value and requests a
 * redraw. onDraw recomputes the centre from the view size, draws the text, then draws an arc whose
 * sweep is proportional to the animated value out of 100. The radius, ring width and caption can
 * be set through XML attributes.
 */
package sljm.mindcloud.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import sljm.mindcloud.R;

public class ProgressText extends View {
    private Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mXCenter;
    private int mYCenter;
    /**
     * 起始角度
     */
    private int mStartAngle = -90;
    /**
     * 目标进度
     */
    private int mProgress = 0;
    /**
     * 旋转角度
     */
    private int mAllAngle = 360;
    /**
     * 设置的progress最大值
     */
    private int mMaxNum = 100;
    /**
     * 当前进度
     */
    private float mCurrentProgress;
    private String mDesc;
    private float mRadius;
    private float mRingWidth;
    private int mTextHeight;
    private Context mContext;
    /**
     * These two colours make the ring's sweep gradient, running from blue to orange around the
     * circle.
     */
    private int[] mColors = {Color.parseColor("#4299f2"), Color.parseColor("#fba846")};

    public ProgressText(Context context) {
        this(context, null);
    }

    public ProgressText(Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public ProgressText(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        initAnim();
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ProgressText);
        // Radius defaults to 66dp and ring width to 8dp; a missing caption falls back below.
        mRadius = mTypedArray.getDimension(R.styleable.ProgressText_progressRadius, dp2px(66));
        mRingWidth = mTypedArray.getDimension(R.styleable.ProgressText_progressRingWidth, dp2px(8));
        mDesc = mTypedArray.getString(R.styleable.ProgressText_progressText);
        // When no progressText attribute is given, a default caption is used.
        if (mDesc == null) {
            mDesc = "综合学习得分";
        }
        mTypedArray.recycle();
    }

    private void initAnim() {
        // The animation always starts from 0 and ends at the value mProgress holds at call time.
        // In the constructor that value is 0, so the first animation holds the ring at 0.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0, mProgress);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentProgress = (float) animation.getAnimatedValue();
                // postInvalidate is used so that the redraw request is valid from any thread.
                postInvalidate();
            }
        });
        valueAnimator.setStartDelay(500);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is recomputed on every draw, so a change in size is picked up.
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        drawText(canvas);
        drawProgress(canvas);
    }

    private void drawText(Canvas canvas) {
        //绘制进度数字
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(dp2px(36));
        String number = ((int) mCurrentProgress) + "";
        Rect textBound = new Rect();
        mTextPaint.setColor(Color.parseColor("#1b2435"));
        mTextPaint.getTextBounds(number, 0, number.length(), textBound);
        Paint.FontMetricsInt fontMetricsInt = mTextPaint.getFontMetricsInt();
        // Centres the number's font box vertically: baseline = (height − (bottom − top)) / 2 −
        // top. For example, a height of 200 with top −40 and bottom 10 gives 75 + 40 = 115. The
        // number is drawn 10dp above this baseline and the caption 18dp below it.
        int baselineY = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        // Each string is shifted left by half its measured width to centre it horizontally.
        canvas.drawText(number, mXCenter - textBound.width() / 2, baselineY - dp2px(10), mTextPaint);
        //绘制下方描述文字
        mTextPaint.setColor(Color.parseColor("#545961"));
        mTextPaint.setTextSize(dp2px(15));
        Rect textBound1 = new Rect();
        mTextPaint.getTextBounds(mDesc, 0, mDesc.length(), textBound1);
        canvas.drawText(mDesc, mXCenter - textBound1.width() / 2, baselineY + dp2px(18), mTextPaint);
    }

    /**
     * The arc starts at −90°, which is 12 o'clock, and sweeps clockwise by 360 × current / 100
     * degrees, so a value of 75 sweeps 270°.
     */
    private void drawProgress(Canvas canvas) {
        int[] mColors1 = {Color.parseColor("#4299f2"), Color.parseColor("#4299f2"),
                Color.parseColor("#9fa19c"), Color.parseColor("#9fa19c"),
                Color.parseColor("#fba846"), Color.parseColor("#fba846")};
        // The stroke is centred on this circle of radius mRadius, so the ring extends by half of
        // mRingWidth on either side of it.
        RectF rectF = new RectF(mXCenter - mRadius, mYCenter - mRadius, mXCenter + mRadius, mYCenter + mRadius);
        SweepGradient shader = new SweepGradient(mXCenter, mYCenter, mColors, null);
        Matrix matrix = new Matrix();
        // Rotating the gradient by −94° about the centre puts its start next to the arc's starting
        // point at 12 o'clock.
        matrix.setRotate(-94F, mXCenter, mYCenter);
        shader.setLocalMatrix(matrix);
        mProgressPaint.setShader(shader);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeWidth(mRingWidth);
        //绘制圆弧
        canvas.drawArc(rectF, mStartAngle, mAllAngle * mCurrentProgress / mMaxNum, false, mProgressPaint);
    }

    /**
     * A value of 100 draws a full ring, and values above 100 give a sweep beyond 360°. Each call
     * starts a new animator.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        initAnim();
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel: at a density of 3, 66dp becomes 66 × 3
     * + 0.5 = 198.5, which truncates to 198.
     */
    private int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
