// Stands in for MPAndroidChart's Description: the chart's corner text (never drawn here).
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
