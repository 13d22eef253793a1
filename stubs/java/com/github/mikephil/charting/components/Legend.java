// Stands in for MPAndroidChart's Legend: its settings are accepted; no legend is drawn.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { CIRCLE }

    public enum LegendOrientation { VERTICAL }

    public enum LegendPosition { RIGHT_OF_CHART_CENTER, BELOW_CHART_RIGHT }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setPosition(LegendPosition position) {
    }

    public void setForm(LegendForm form) {
    }

    public void setXEntrySpace(float space) {
    }

    public void setYEntrySpace(float space) {
    }

    public void setTextSize(float size) {
    }
}
