/*
 * Shows paid campsite actions through the BaseQuickAdapter library, which inflates the given row
 * layout and calls convert for each item being bound. It fills the same field ids as the order
 * detail adapter, but takes the name from getCampsiteName and the travel time from
 * getTravelerTime.
 */
package com.garnorio.parent.tool.module.campsite.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.module.campsite.model.CampsitePayedActionListBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

/**
 * 支付过后的项目
 */
public class CampsitePayedActionListAdapter extends BaseQuickAdapter<CampsitePayedActionListBean.ItemAction, BaseViewHolder> {

    public CampsitePayedActionListAdapter() {
        super(R.layout.campsite_recycle_item_payed_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampsitePayedActionListBean.ItemAction item) {

        // Templates are read through the application context.
        Context context = App.getInstance().getApplicationContext();

        ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_action_pic), item.getPicUrl());

        // setText returns the helper, so every field is set in one chain; each labelled value goes
        // through its string resource template.
        helper.setText(R.id.tv_action_name, item.getCampsiteName())
                .setText(R.id.tv_action_type, item.getCampsiteTypeTxt())
                .setText(R.id.tv_schedule_number, context.getString(R.string.campsite_schedule_number_format, item.getScheduleNumber()))
                .setText(R.id.tv_travel_time, context.getString(R.string.campsite_travel_time_format, item.getTravelerTime()))
                .setText(R.id.tv_travel_number, context.getString(R.string.campsite_travel_number_format, item.getTravelNumberStr()))
                .setText(R.id.tv_teacher_name, context.getString(R.string.campsite_teacher_name_format, item.getTeacherName()))
                .setText(R.id.tv_traveler_name, context.getString(R.string.campsite_traveler_name_format, item.getTravelerName()))
        ;
    }
}
