/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks for subclasses.
 * Every touch event goes to a GestureDetectorCompat whose listener finds the child under the touch
 * point, resolves its adapter position, view holder and view type, and calls onItemClick or
 * onItemLongClick. Clicks are throttled through a static timestamp, while long presses are not.
 */
package com.garnorio.parent.tool.utils;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetectorCompat;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetectorCompat = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetectorCompat.onTouchEvent(e);
        // Returning false never claims the gesture, so item views and scrolling still receive the
        // touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetectorCompat.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        public ItemTouchHelperGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                // Checked only when a child is hit, so taps on empty space do not reset the click
                // timer.
                if (!isSingleClick()) {
                    return false;
                }
                int position = recyclerView.getChildAdapterPosition(child);
                // A negative position means the view no longer maps to an adapter item, such as
                // during removal, so it is skipped.
                if (position < 0) {
                    return false;
                }
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                int viewType = recyclerView.getAdapter().getItemViewType(position);
                try {
                    onItemClick(vh, position, viewType);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                int position = recyclerView.getChildAdapterPosition(child);
                if (position < 0) {
                    return;
                }
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                int viewType = recyclerView.getAdapter().getItemViewType(position);
                try {
                    onItemLongClick(vh, position, viewType);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Static, so the 500 ms window is shared by every instance; it starts at class load, so a tap
     * within 500 ms of that is ignored.
     */
    protected static long LAST_CLICK_TIME = System.currentTimeMillis();

    protected boolean isSingleClick() {
        long thisClickTime = System.currentTimeMillis();
        // Example: after an accepted click at 1000 ms, one at 1300 is dropped and one at 1600
        // passes, since the stored time moves only on accepted clicks.
        if (thisClickTime - LAST_CLICK_TIME > 500) {
            LAST_CLICK_TIME = thisClickTime;
            return true;
        }
        return false;
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position, int viewType);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh, int position, int viewType);
}
