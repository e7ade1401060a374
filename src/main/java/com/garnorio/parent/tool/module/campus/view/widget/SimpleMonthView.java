/*
 * Draws each day cell of a month grid for the haibin calendar library. Every cell gets a thin red
 * border. Days with a scheme are filled with their scheme color and show white text; other days
 * show black or gray numbers. The library calls these hooks once per cell with the cell's top-left
 * corner. The paints are set up once in the constructor, and the current-month text paint is
 * recolored for each cell before the day number is drawn.
 */
package com.garnorio.parent.tool.module.campus.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.blankj.utilcode.util.SizeUtils;
import com.garnorio.parent.tool.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SimpleMonthView extends MonthView {

    /**
     * paint of scheme text
     */
    private Paint mSimpleSchemePaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);

    /**
     * rect
     */
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 点
     */
    private Paint mPointPaint = new Paint();

    /**
     * 内边距
     */
    private int mPadding = SizeUtils.dp2px(3);

    /**
     * 点的半径
     */
    private float mPointRadius = SizeUtils.dp2px(3);

    /**
     * round radius
     */
    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);

        mSimpleSchemePaint.setAntiAlias(true);
        mSimpleSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSimpleSchemePaint.setColor(0xffffffff);
        mSimpleSchemePaint.setTypeface(Typeface.DEFAULT);
        mSimpleSchemePaint.setFakeBoldText(true);
        mSimpleSchemePaint.setStyle(Paint.Style.FILL);
        mSimpleSchemePaint.setTextSize(SizeUtils.dp2px(14));
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(SizeUtils.dp2px(0.5f));
        mRectPaint.setColor(context.getResources().getColor(R
                .color.red_FC7B87));
    }


    @Override
    protected void onPreviewHook() {
        // Integer division: a 100x80 cell gives 80/5 = 16, and 16 * 2 = 32.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // No selection mark is drawn here; returning true lets the library go on with its usual
        // scheme drawing for the selected day.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Fills the whole cell with the day's scheme color, so the white text from onDrawText
        // lands on top of it.
        mPointPaint.setColor(calendar.getSchemeColor());
        canvas.drawRect(x, y
                , mItemWidth + x, mItemHeight + y, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y,
                              boolean hasScheme, boolean isSelected) {

        // Outline uses the 0.5dp red stroke paint set up in the constructor.
        canvas.drawRect(x, y
                , mItemWidth + x, mItemHeight + y, mRectPaint);

        int cx = x + mItemWidth / 2;
        float top = y + mTextBaseLine;
        // The shared current-month paint is recolored on every call, so each branch must set a
        // color before the day number is drawn below.
        if (!hasScheme) {
            if (calendar.isWeekend() && calendar.isCurrentMonth()) {
                mCurMonthTextPaint.setColor(0xff999999);
            } else {
                mCurMonthTextPaint.setColor(0xff000000);
            }
        } else {
            //绘制文字
            mCurMonthTextPaint.setColor(0xffffffff);
            // Scheme label sits a quarter of a cell below the day's baseline, e.g. 20px lower in
            // an 80px tall cell.
            canvas.drawText(calendar.getScheme(),
                    cx, mItemHeight / 4 + top,
                    mSimpleSchemePaint);
        }
        // Days outside the current month use the other-month paint and ignore the colors set
        // above.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
