// Stands in for MPAndroidChart's ViewPortHandler: handed to value formatters only.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
