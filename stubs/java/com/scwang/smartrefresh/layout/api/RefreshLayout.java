/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface
 * (com.scwang.smartrefresh.layout.api.RefreshLayout): the refresh layout as its listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Ends a refresh: the header goes away. */
    RefreshLayout finishRefresh();

    /** Ends a load-more: the footer goes away. */
    RefreshLayout finishLoadMore();

    /** Ends a load-more and marks that there is no more data: pulling up loads nothing more. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Clears the no-more-data mark, so pulling up loads again. */
    RefreshLayout resetNoMoreData();

    /** Shows the header and starts a refresh as if the user had pulled down. */
    boolean autoRefresh();
}
