/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout.CommonTabLayout): a row of
 * equal tabs built in code from setTabData, each an icon (the entity's selected or unselected
 * drawable) over its title, the selected one in the highlight color with an underline indicator.
 * The layout may hide the icons with tl_iconVisible="false" (the app's attrs must declare
 * tl_iconVisible). A tap selects the tab and calls onTabSelect, or onTabReselect for the tab
 * already selected; setCurrentTab selects without calling the listener. Inflatable from XML.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Builds its tabs as plain views in code and takes the selected and unselected colors and the
 * indicator's color, size and margin from fixed values here, whereas the library reads them from
 * its tl_ layout attributes such as tl_textSelectColor, tl_textUnselectColor and
 * tl_indicator_color.
 */
public class CommonTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xfffc7b87;
    private static final int UNSELECTED_COLOR = 0xff333333;

    private final boolean mIconVisible;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrentTab = 0;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        boolean iconVisible = true;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("tl_iconVisible".equals(attrs.getAttributeName(i))) {
                    iconVisible = !"false".equals(attrs.getAttributeValue(i));
                }
            }
        }
        mIconVisible = iconVisible;
    }

    /**
     * Builds one tab per entity.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // A null list gives an empty row here and an empty list is accepted, unlike the library,
        // which throws IllegalStateException for a null or empty list.
        mTabEntities = tabEntities == null ? new ArrayList<CustomTabEntity>() : tabEntities;
        removeAllViews();
        for (int i = 0; i < mTabEntities.size(); i++) {
            addView(buildTab(mTabEntities.get(i), i), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    private View buildTab(CustomTabEntity entity, final int position) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        if (mIconVisible) {
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
        }
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setGravity(Gravity.CENTER);
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View indicator = new View(context);
        indicator.setBackgroundColor(SELECTED_COLOR);
        LayoutParams indicatorParams = new LayoutParams(dp(20), dp(2));
        indicatorParams.topMargin = dp(4);
        tab.addView(indicator, indicatorParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    /**
     * Selects a tab; the listener is not called.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) getChildAt(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == mCurrentTab;
            int index = 0;
            if (mIconVisible) {
                ((ImageView) tab.getChildAt(index++)).setImageResource(
                        selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            }
            ((TextView) tab.getChildAt(index++)).setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.getChildAt(index).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
