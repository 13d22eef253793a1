// Stands in for MPAndroidChart's PieChart: keeps its PieData and draws plain slices, the hole and the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private CharSequence centerText = "";
    private boolean drawHole = true, drawCenterText = true, usePercentValues;
    private float holeRadius = 50f, rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * The hole colour, transparent circle, entry labels, tap highlighting and touch rotation are
     * ignored by this stub, which never draws entry labels and does not react to touch, unlike
     * MPAndroidChart's PieChart.
     */
    public void setHoleColor(int color) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * No animation runs here: the chart is simply redrawn at once, whereas the library animates
     * the slices over the given durations.
     */
    public void animateXY(int durationX, int durationY) {
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getValue();
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, mid = (radius + inner) / 2f;
        RectF ring = new RectF(cx - mid, cy - mid, cx + mid, cy + mid);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * e.getValue() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(ring, start, sweep, false, paint);
            float value = usePercentValues ? e.getValue() * 100f / total : e.getValue();
            String text = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, e, 0, null) : plain(value);
            double angle = Math.toRadians(start + sweep / 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawText(text, cx + mid * (float) Math.cos(angle), cy + mid * (float) Math.sin(angle), paint);
            paint.setStyle(Paint.Style.STROKE);
            start += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (drawCenterText && centerText != null) {
            paint.setColor(0xFF333333);
            canvas.drawText(centerText.toString(), cx, cy, paint);
        }
    }
}
