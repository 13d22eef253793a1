// Stands in for SmartRefreshLayout's ClassicsHeader: the spinner of SwipeRefreshLayout takes its place.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

public class ClassicsHeader extends View {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
