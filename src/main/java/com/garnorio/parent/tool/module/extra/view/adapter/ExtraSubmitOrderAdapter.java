/*
 * Shows the course rows of an order before submission, with a price breakdown chosen by each
 * item's section count. When the section count is 0, the item's own fee fields are shown and the
 * date selector is hidden. When it is positive, the breakdown comes from the dynamic values in
 * getCourseInfo, and the date selector is shown. Tapping the selector sends the row position,
 * schedule id and current dynamic dates to a DateSelectListener. totalPrice adds up getCoursePrice
 * for every item passed to addModels and is reset by clearData. Binding and date selection do not
 * change it.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 加餐的课程
 */

public class ExtraSubmitOrderAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows in adapter-position order, created empty by the constructor.
     */
    private List<ExtraSubmitOrderListBean.ItemCourse> models;
    /**
     * The click handler calls this without a null check, so it must be set before any date
     * selector is tapped.
     */
    private DateSelectListener mDateSelectListener;

    /**
     * The field has no initializer, so the list is always created here.
     */
    public ExtraSubmitOrderAdapter() {
        if (models == null) {
            models = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the root layout_* attributes of the item layout are not
        // resolved against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.extra_recycle_item_course_in_submit_order, null);
        return new ItemCourseHolder(view);
    }

    // 总价
    private double totalPrice = 0.0;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        Context mContext = App.getInstance().getApplicationContext();
        ItemCourseHolder holder = (ItemCourseHolder) viewHolder;
        final ExtraSubmitOrderListBean.ItemCourse item = getItem(position);
        // The section count picks the price branch below. A negative value matches neither branch,
        // so the price texts and visibilities stay as the recycled view last had them.
        int courseSection = item.getCourseSection();

        ImageLoadUtil.loadImage(holder.ivCoursePic, item.getPicUrl());
        holder.tvCourseName.setText(item.getCourseName());
        holder.tvSubjectName.setText(item.getSubjectName());

        // Fills the format resources with the week string and school hours, and the section count.
        holder.tvSchoolTime.setText(mContext.getString(R.string.extra_school_time_format,
                item.getWeekStr(), item.getSchoolHours()));
        holder.tvSectionNum.setText(mContext.getString(R.string.extra_section_num_format, courseSection));

        holder.tvCampusName.setText(mContext.getString(R.string.extra_campus_name_format, item.getCampusName()));
        holder.tvTeacherName.setText(mContext.getString(R.string.extra_teacher_name_format, item.getTeacherName()));
        holder.tvScheduleNumber.setText(mContext.getString(R.string.extra_schedule_number_format,
                item.getScheduleNumber()));

        // Runs for every row, including those whose selector is hidden later, so getCourseInfo
        // must be non-null for every item.
        holder.tvDateSelect.setText(mContext.getResources().getString(R.string.extra_course_date_select, item.getCourseInfo().getDynamicSectionDate()));

        // Section count 0: the item-level fees are shown, and the join label is built with 0.
        if (courseSection == 0) {
            holder.tvAllPrice.setVisibility(View.VISIBLE);
            holder.tvDateSelect.setVisibility(View.GONE);
            holder.tvJoinCourseName.setText(mContext.getString(R.string.extra_join_course, courseSection));
            // Prices are concatenated as raw values after "¥", with no two-decimal formatting
            // applied here.
            holder.tvJoinCoursePrice.setText("¥" + item.getCourseFee());
            holder.tvJoinMaterialPrice.setText("¥" + item.getMaterialsExpenses());
            holder.tvJoinPriumPrice.setText("¥" + item.getPremium());
            holder.tvJoinTotalPrice.setText("¥" + item.getCoursePrice());
        } else if (courseSection > 0) {
            holder.tvAllPrice.setVisibility(View.GONE);
            holder.tvDateSelect.setVisibility(View.VISIBLE);
            holder.tvJoinCourseName.setText(mContext.getString(R.string.extra_join_course, item.getCourseInfo().getDynamicCourseSection()));
            holder.tvJoinCoursePrice.setText("¥" + item.getCourseInfo().getDynamicCourseFee());
            holder.tvJoinMaterialPrice.setText("¥" + item.getCourseInfo().getDynamicMaterialsExpenses());
            holder.tvJoinPriumPrice.setText("¥" + item.getCourseInfo().getDynamicPremium());
            holder.tvJoinTotalPrice.setText("¥" + item.getCourseInfo().getDynamicCoursePrice());
        }

        // Attached on every row; it passes the currently stored dynamic dates so the receiver can
        // start from them.
        holder.tvDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateSelectListener.onItemClick(position, item.getScheduleId(), item.getCourseInfo().getDynamicSectionDate());
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Delegates to List.get, so a position outside 0..size-1 throws.
     */
    public ExtraSubmitOrderListBean.ItemCourse getItem(int position) {
        return models.get(position);
    }

    /**
     * Resets the total with the rows so that the two stay consistent.
     */
    public void clearData() {
        models.clear();
        totalPrice = 0.0;
        notifyDataSetChanged();
    }

    /**
     * Appends the rows and adds each one's getCoursePrice, not its dynamic price. Example: adding
     * items priced 100.0 and 80.5 raises the total by 180.5.
     */
    public void addModels(List<ExtraSubmitOrderListBean.ItemCourse> models) {
        this.models.addAll(models);
        for (ExtraSubmitOrderListBean.ItemCourse itemCourse : models) {
            totalPrice += itemCourse.getCoursePrice();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the raw double; any formatting is left to the caller.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Receives the row position, schedule id and selected dates when a date selector is tapped.
     */
    public interface DateSelectListener {
        void onItemClick(int position, String courseId, String dates);
    }

    public void setOnDateSelectListener(DateSelectListener dateSelectListener) {
        this.mDateSelectListener = dateSelectListener;
    }

    /**
     * Caches the row's views once per holder.
     */
    class ItemCourseHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView ivCoursePic;
        TextView tvCourseName;
        TextView tvSubjectName;
        TextView tvSchoolTime;
        TextView tvSectionNum;
        TextView tvCampusName;
        TextView tvTeacherName;
        TextView tvScheduleNumber;
        TextView tvJoinCourseName;
        TextView tvJoinCoursePrice;
        TextView tvJoinMaterialPrice;
        TextView tvJoinPriumPrice;
        TextView tvJoinTotalPrice;
        TextView tvAllPrice;
        TextView tvDateSelect;
        LinearLayout linearPrice;

        public ItemCourseHolder(View view) {
            super(view);
            rootView = view;
            ivCoursePic = (ImageView) view.findViewById(R.id.iv_course_pic);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            tvSubjectName = (TextView) view.findViewById(R.id.tv_subject_name);
            tvSchoolTime = (TextView) view.findViewById(R.id.tv_school_time);
            tvSectionNum = (TextView) view.findViewById(R.id.tv_section_num);
            tvCampusName = (TextView) view.findViewById(R.id.tv_campus_name);
            tvTeacherName = (TextView) view.findViewById(R.id.tv_teacher_name);
            tvScheduleNumber = (TextView) view.findViewById(R.id.tv_schedule_number);
            tvJoinCourseName = (TextView) view.findViewById(R.id.tv_join_course_name);
            tvJoinCoursePrice = (TextView) view.findViewById(R.id.tv_join_course_price);
            tvJoinMaterialPrice = (TextView) view.findViewById(R.id.tv_join_material_price);
            tvJoinPriumPrice = (TextView) view.findViewById(R.id.tv_join_prium_price);
            tvJoinTotalPrice = (TextView) view.findViewById(R.id.tv_join_total_price);
            tvAllPrice = (TextView) view.findViewById(R.id.tv_all_price);
            tvDateSelect = (TextView) view.findViewById(R.id.tv_date_select);
            linearPrice = (LinearLayout) view.findViewById(R.id.linear_price);
        }
    }
}
