/*
 * Shows a full-width popup that lists CourseEnumBean entries in a vertical RecyclerView and passes
 * item clicks to a listener the caller supplies. The constructor creates the adapter before init
 * so that init can attach it to the RecyclerView. setList then swaps in new data and sizes the
 * window to the row count. A Type tag lets callers record which filter the popup is showing. A
 * touch released below the list's bottom edge dismisses the popup.
 */
package com.garnorio.parent.tool.module.extra.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.CourseEnumBean;
import com.garnorio.parent.tool.module.extra.view.adapter.CourseScreeningAdapter;

import java.util.List;

public class CourseScreeningPopMenu extends PopupWindow
{

    CourseScreeningAdapter adapter;

    List<CourseEnumBean> list;

    BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * A tag the caller sets; nothing in this class branches on it, and it is only read back
     * through getType.
     */
    Type type;

    public enum Type
    {
        TYPE,
        TERM,
        WEEK
    }

    public CourseScreeningPopMenu(Context context)
    {
        super(context);
        // Must exist before init runs, because init attaches this adapter to the RecyclerView.
        adapter = new CourseScreeningAdapter();
        init(context);
    }

    public void setList(List<CourseEnumBean> list)
    {
        this.list = list;
        adapter.setNewData(list);
        // The height is 43 dp per row, converted to pixels: three items give dp2px(129), and an
        // empty list gives a height of zero.
        setHeight(SizeUtils.dp2px(list.size()*43));
    }


    public void setType(Type type)
    {
        this.type = type;
    }

    public Type getType()
    {
        return type;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
        // Passed straight to the adapter, which delivers the item clicks; the field copy is not
        // read anywhere else in this class.
        adapter.setOnItemClickListener(mOnItemClickListener);
    }

    private void init(Context context)
    {
        View mContentView = View.inflate(context, R.layout.extra_layout_pop_menu, null);
        LinearLayout layout = mContentView.findViewById(R.id.ll_body);
        RecyclerView recyclerView = mContentView.findViewById(R.id.rv_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Together with the background drawable set below, these settings let a tap outside the
        // popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        this.setBackgroundDrawable(dw);
        mContentView.setOnTouchListener(new View.OnTouchListener()
        {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Dismisses only on release, and only when y lies below the RecyclerView's bottom
                // edge: with a bottom of 258 px, lifting at y 300 closes the popup, while lifting
                // at y 100 leaves it open.
                int height = recyclerView.getBottom();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    if (y > height)
                    {
                        dismiss();
                    }
                }
                // Returns true for every event, so the content view consumes each touch it
                // receives.
                return true;
            }
        });
    }

}
