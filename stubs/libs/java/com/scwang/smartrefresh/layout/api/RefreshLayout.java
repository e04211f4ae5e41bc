// Stand-in for SmartRefreshLayout 1.1.x RefreshLayout: the type listeners receive (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
