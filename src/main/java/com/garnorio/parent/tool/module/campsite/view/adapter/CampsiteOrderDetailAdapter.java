/*
 * Binds a flat list of paid course items from an order detail into a single row layout. Each row
 * shows a picture, names, type, schedule number, travel time, travel number, teacher and traveler.
 * Unlike the optional-action list, addModels appends data, and only clearData drops it; both
 * redraw the whole list. Each bind reads the item at its position and fills every field, so the
 * list is the only state kept between binds.
 */
package com.garnorio.parent.tool.module.campsite.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付过后的项目
 */
public class CampsiteOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Owned list; addModels copies items into it.
     */
    private List<ExtraOrderDetailBean.ItemCourse> models;

    public CampsiteOrderDetailAdapter() {

        if (models == null) {
            models = new ArrayList<>();
        }
    }

    /**
     * There is only one row kind, so viewType is ignored. The view is inflated without a parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.campsite_recycle_item_payed_action, null);
        return new ItemActionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Format strings are read through the application context rather than through the row's
        // context.
        Context context = App.getInstance().getApplicationContext();
        ItemActionHolder courseHolder = (ItemActionHolder) holder;
        ExtraOrderDetailBean.ItemCourse item = getItem(position);

        ImageLoadUtil.loadImage(courseHolder.ivActionPic, item.getPicUrl());
        courseHolder.tvActionName.setText(item.getCourseName());
        courseHolder.tvActionType.setText(item.getCampsiteTypeTxt());
        // Each labelled field fills a string resource template with the item's value, so the label
        // wording lives in resources.
        courseHolder.tvScheduleNumber.setText(context.getString(R.string.campsite_schedule_number_format, item.getScheduleNumber()));
        courseHolder.tvTravelTime.setText(context.getString(R.string.campsite_travel_time_format, item.getDepartureDate()));
        courseHolder.tvTravelNumber.setText(context.getString(R.string.campsite_travel_number_format, item.getTravelNumberStr()));
        courseHolder.tvTeacherName.setText(context.getString(R.string.campsite_teacher_name_format, item.getTeacherName()));
        courseHolder.tvTravelerName.setText(context.getString(R.string.campsite_traveler_name_format, item.getTravelerName()));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public ExtraOrderDetailBean.ItemCourse getItem(int position) {
        return models.get(position);
    }

    /**
     * Call this before addModels to replace the list rather than extend it.
     */
    public void clearData() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to what is already shown; calling it twice with the same list shows the items twice.
     */
    public void addModels(List<ExtraOrderDetailBean.ItemCourse> models) {
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Keeps the lookups of each field view, so binding does not search the layout again.
     */
    class ItemActionHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView ivActionPic;
        TextView tvActionName;
        TextView tvActionType;
        TextView tvScheduleNumber;
        TextView tvTravelTime;
        TextView tvTravelNumber;
        TextView tvTeacherName;
        TextView tvTravelerName;

        public ItemActionHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivActionPic = itemView.findViewById(R.id.iv_action_pic);
            tvActionName = itemView.findViewById(R.id.tv_action_name);
            tvActionType = itemView.findViewById(R.id.tv_action_type);
            tvScheduleNumber = itemView.findViewById(R.id.tv_schedule_number);
            tvTravelTime = itemView.findViewById(R.id.tv_travel_time);
            tvTravelNumber = itemView.findViewById(R.id.tv_travel_number);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvTravelerName = itemView.findViewById(R.id.tv_traveler_name);
        }
    }


}
