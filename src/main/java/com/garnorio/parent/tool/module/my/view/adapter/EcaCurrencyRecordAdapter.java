/*
 * Shows one currency record: its source, its creation time and an amount formatted by
 * CurrencyUtils, signed and coloured by record type, with a rounded top on the first row only.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.module.utils.CurrencyUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;

public class EcaCurrencyRecordAdapter extends BaseQuickAdapter<CurrencyBean, BaseViewHolder> {
    public EcaCurrencyRecordAdapter() {
        super(R.layout.my_recycler_item_eca_currency);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrencyBean item) {
        helper.setText(R.id.tv_name, item.getSourceStr());
        helper.setText(R.id.tv_time, item.getCreateTime());
        String recordAmount = CurrencyUtils.formateKeepDecimal(item.getRecordAmount());
        TextView tvAmount = helper.getView(R.id.tv_amount);
        // Only recordType 2 gets a leading "-"; a formatted amount of 12.50 then reads as "-"
        // followed by the rmb string and 12.50.
        helper.setText(R.id.tv_amount, (item.getRecordType() == 2 ? "-" : "") + mContext.getString(R.string.rmb) + recordAmount);
        // 1=收入,2=支出
        if (item.getRecordType() == 1) {
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.red_FC7B87));
        } else {
            // Every type other than 1 turns black, and both branches set a colour so a recycled
            // view never keeps red from an earlier income row.
            tvAmount.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        // Set on every bind because views are recycled: position 0 gets the rounded-top shape and
        // every other position plain white.
        rlItem.setBackgroundResource(helper.getLayoutPosition() == 0 ? R.drawable.shape_round_white_top_radius16 : R.color.white);
    }
}
