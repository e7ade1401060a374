/*
 * View helpers: null-tolerant visibility setters that skip the call when the view is already in
 * the target state, wiring and stopping of swipe-refresh and load-more indicators, and sizing a
 * view's height from a width:height ratio.
 */
package com.garnorio.parent.tool.utils;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.common.module.recyclerview.XRecyclerView;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.interfaces.RefreshListener;

/**
 * 提供View操作的工具类
 *
 */

public class ViewUtils {

    /**
     * 显示view
     *
     * @param view
     */
    public static void setViewVisible(View view) {
        if (view != null && (view.getVisibility() != View.VISIBLE)) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏view，依旧占位
     *
     * @param view
     */
    public static void setViewInVisible(View view) {
        if (view != null && (view.getVisibility() != View.INVISIBLE)) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏不显示，不占位
     *
     * @param view
     */
    public static void setViewGone(View view) {
        if (view != null && (view.getVisibility() != View.GONE)) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, RefreshListener listener) {
        // The same color is passed four times, so the spinner stays a single color.
        swipeRefreshLayout.setColorSchemeResources(R.color.refreshColor, R.color.refreshColor,
                R.color.refreshColor, R.color.refreshColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // listener must be non-null; it is called only later, when the user pulls to
                // refresh.
                listener.onRefreshListener();
            }
        });
    }


    public static void completeRefreshOrLoadMore(XRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // With a null list nothing is reset, including the refresh spinner; otherwise
        // swipeRefreshLayout must be non-null.
        if (recyclerView == null) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        recyclerView.loadMoreComplete();
    }

    public static void completeRefreshOrLoadMore(XRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View root, SwipeRefreshLayout refreshLayout) {
        // The empty-state root is hidden and refreshLayout stopped whenever root is non-null, even
        // when recyclerView is null.
        if (root != null) {
            refreshLayout.setRefreshing(false);
            setViewGone(root);
        }

        if (recyclerView == null) {
            return;
        }
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        recyclerView.loadMoreComplete();
    }

    /**
     * 根据比例调整控件高度
     * <p>
     * 控件必须放置在显示列表中，要不得到的宽度会为0
     * </p>
     *
     * @param view
     * @param width
     * @param height
     */
    public static void setViewProportion(final View view, final int width, final int height) {
        // Posting defers the work until after layout, when getWidth returns the measured width
        // rather than 0.
        view.post(new Runnable() {
            @Override
            public void run() {
                int finalW = view.getWidth();
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.width = finalW;
                // Integer math truncates: width 1080 with ratio 16:9 gives 1080*9/16 = 607. A
                // width argument of 0 throws ArithmeticException.
                lp.height = finalW * height / width;
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * 根据比例设置控件高度
     *
     * @param view
     * @param width
     * @param height
     */
    public static void setViewDisplayProportion(View view, int width, int height) {
        // Uses the full screen width at once, without waiting for layout, so it fits views that
        // span the screen.
        int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
        int finalW = screenWidth;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = finalW;
        lp.height = finalW * height / width;
        view.setLayoutParams(lp);
    }
}
