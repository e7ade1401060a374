/*
 * Stand-in for SwitchButton (com.suke.widget.SwitchButton): an on/off switch drawn in code, a
 * rounded track with a round thumb; a tap toggles it. Starts off. Inflatable from XML.
 */
package com.suke.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * Draws a track in fixed colours with a white thumb and no animation, and asks for 51 by 31 dp
 * plus padding. Unlike the library's SwitchButton, it reads no XML attributes and offers no
 * checked-change listener, so a toggle only redraws.
 */
public class SwitchButton extends View implements Checkable {
    private static final int CHECKED_COLOR = 0xff51d367;
    private static final int UNCHECKED_COLOR = 0xffdddddd;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked = false;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(dp(51) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(31) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        if (right <= left || height <= 0) {
            return;
        }
        mRect.set(left, top, right, bottom);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? CHECKED_COLOR : UNCHECKED_COLOR);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mPaint);
        float radius = height / 2 - dp(2);
        float cx = mChecked ? right - height / 2 : left + height / 2;
        mPaint.setColor(0xffffffff);
        canvas.drawCircle(cx, top + height / 2, radius, mPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
