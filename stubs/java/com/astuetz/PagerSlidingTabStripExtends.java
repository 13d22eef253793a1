// Stands in for the app's modified copy of PagerSlidingTabStrip: the served PagerSlidingTabStrip as it is.
package com.astuetz;

import android.content.Context;
import android.util.AttributeSet;

public class PagerSlidingTabStripExtends extends PagerSlidingTabStrip {
    public PagerSlidingTabStripExtends(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
