// Stands in for MPAndroidChart's Chart: a View that keeps its data and draws it, or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart<T> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    public T getData() {
        return data;
    }

    protected abstract void drawData(Canvas canvas, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(0xFF3F51B5);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        } else {
            drawData(canvas, data);
        }
    }

    /**
     * A whole value is written without decimals, so 3f gives "3" and 2.5f gives "2.5";
     * MPAndroidChart's default formatter instead uses a number of decimals worked out from the
     * data.
     */
    static String plain(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
