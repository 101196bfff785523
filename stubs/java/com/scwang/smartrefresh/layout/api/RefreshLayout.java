// Working replacement for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api); written from its callers in this app.
package com.scwang.smartrefresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();
}
