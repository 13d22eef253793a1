// Stands in for SmartRefreshLayout's RefreshLayout: the layout a refresh listener is handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
