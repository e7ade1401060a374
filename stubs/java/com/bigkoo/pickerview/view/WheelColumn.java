/*
 * Part of the Android-PickerView 4.x stand-in (the library's own wheel is
 * com.contrarywind.view.WheelView): one column of choices built in code. It shows the chosen row
 * in the middle between two divider lines, with two rows above and below; a tap on a row, or a
 * drag up or down, moves the choice.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class WheelColumn extends LinearLayout {
    interface OnSelectedListener {
        void onSelected(int index);
    }

    /** Rows shown on each side of the chosen one. */
    private static final int SIDE_ROWS = 2;

    private final TextView[] mRows = new TextView[SIDE_ROWS * 2 + 1];
    private final int mTouchSlop;
    private List<String> mItems = new ArrayList<>();
    private int mSelected = 0;
    private String mLabel = "";
    private boolean mCenterLabel = true;
    private OnSelectedListener mListener;
    private float mLastY;
    private boolean mDragging;

    WheelColumn(Context context, int textSizeSp, float lineSpacingMultiplier, int dividerColor) {
        super(context);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics());
        int padding = (int) Math.max(textPx * (lineSpacingMultiplier - 1) / 2, 2);
        for (int i = 0; i < mRows.length; i++) {
            if (i == SIDE_ROWS || i == SIDE_ROWS + 1) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            row.setTextColor(i == SIDE_ROWS ? 0xff2a2a2a : 0xffa8a8a8);
            row.setPadding(0, padding, 0, padding);
            final int offset = i - SIDE_ROWS;
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveBy(offset);
                }
            });
            mRows[i] = row;
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * @param label       text after each value
     * @param centerLabel the label only on the chosen row
     */
    void setLabel(String label, boolean centerLabel) {
        mLabel = label == null ? "" : label;
        mCenterLabel = centerLabel;
        refresh();
    }

    void setTextXOffset(int xOffset) {
        for (TextView row : mRows) {
            row.setTranslationX(xOffset);
        }
    }

    /**
     * New choices; the chosen index is kept inside them.
     */
    void setItems(List<String> items, int selected) {
        mItems = items == null ? new ArrayList<String>() : items;
        mSelected = clamp(selected);
        refresh();
    }

    int getSelected() {
        return mSelected;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, mItems.size() - 1));
    }

    private void moveBy(int offset) {
        int target = clamp(mSelected + offset);
        if (target != mSelected) {
            mSelected = target;
            refresh();
            if (mListener != null) {
                mListener.onSelected(mSelected);
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < mRows.length; i++) {
            int index = mSelected + i - SIDE_ROWS;
            if (index >= 0 && index < mItems.size()) {
                boolean withLabel = !mCenterLabel || i == SIDE_ROWS;
                mRows[i].setText(withLabel ? mItems.get(index) + mLabel : mItems.get(index));
            } else {
                mRows[i].setText("");
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    /**
     * The column jumps a whole row each time the finger passes one row height, with no smooth
     * scrolling and no fling, unlike the library's WheelView, which scrolls by pixels and keeps
     * turning after a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int rowHeight = mRows[SIDE_ROWS].getHeight();
                if (rowHeight > 0) {
                    // a finger moving down brings the earlier rows into the middle
                    int steps = (int) ((ev.getY() - mLastY) / rowHeight);
                    if (steps != 0) {
                        moveBy(-steps);
                        mLastY += steps * rowHeight;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
