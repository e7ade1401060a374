/*
 * A RecyclerView with an empty loadMoreComplete, so code that ends a load-more step can call it
 * without extra checks.
 */
package com.common.module.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * 列表; 加载更多由外层刷新控件驱动, 这里只收到结束通知
 */
public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context) {
        super(context);
    }

    /**
     * 本列表没有自己的加载更多状态, 结束通知无需处理
     */
    public void loadMoreComplete() {
    }
}
