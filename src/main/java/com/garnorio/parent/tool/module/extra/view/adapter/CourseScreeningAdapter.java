/*
 * Renders each course filter option as a text row that shows its enum value. The text is red when
 * the option's bean is marked selected and black otherwise. Selection state lives only in the
 * bean, so a change shows after the caller updates the bean and refreshes the adapter.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.content.res.Resources;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.CourseEnumBean;

public class CourseScreeningAdapter extends BaseQuickAdapter<CourseEnumBean, BaseViewHolder> {

    public CourseScreeningAdapter() {
        super(R.layout.extra_recycler_item_course_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseEnumBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getEnumValue());
        Resources resources = mContext.getResources();
        int color = item.isSelected() ? resources.getColor(R.color.red_FC7B87) : resources.getColor(R.color.black);
        tvName.setTextColor(color);

    }
}
