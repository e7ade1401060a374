/*
 * Shows each selectable date as a tappable label with its begin time. The label is filled with the
 * accent color and has white text when its bean is selected, and is outlined with black text
 * otherwise.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.extra.model.DateBean;

public class DateSelectAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
    public DateSelectAdapter() {
        super(R.layout.extra_dialog_date_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {

        helper.setText(R.id.tv_date, item.getBeginTime());
        // Taps are reported as child clicks on tv_date, not as whole-item clicks.
        helper.addOnClickListener(R.id.tv_date);
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.tv_date, R.drawable.shape_round_fc7b8c_radius6);
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_date, R.drawable.shape_round_border_fc7b8c_radius6);
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.black));

        }
    }
}
