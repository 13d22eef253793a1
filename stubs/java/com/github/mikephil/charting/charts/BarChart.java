// Stands in for MPAndroidChart's BarChart: keeps its BarData and draws plain bars with their values and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        BarDataSet set = data.getDataSetByIndex(0);
        int n = set.getEntryCount();
        if (n == 0) return;
        float max = 1f;
        for (int i = 0; i < n; i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        float text = paint.getTextSize();
        float top = text * 1.5f, bottom = getHeight() - text * 1.5f, slot = getWidth() / (float) n;
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntryForIndex(i);
            // Negative values get no bar here, because heights are clamped at zero and scaled
            // against a maximum of at least 1; MPAndroidChart draws negative bars below the zero
            // line.
            float cx = slot * (i + 0.5f), y = bottom - (bottom - top) * Math.max(0f, e.getY()) / max;
            paint.setColor(set.getColor(i));
            canvas.drawRect(cx - slot * 0.35f, y, cx + slot * 0.35f, bottom, paint);
            paint.setColor(0xFF333333);
            canvas.drawText(plain(e.getY()), cx, y - text * 0.3f, paint);
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis) : plain(e.getX());
            canvas.drawText(label, cx, bottom + text * 1.2f, paint);
        }
    }
}
