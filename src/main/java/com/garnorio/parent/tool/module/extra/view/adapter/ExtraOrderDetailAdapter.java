/*
 * Shows the courses of one order through a plain RecyclerView adapter that is backed by its own
 * list. Callers fill the list through addModels, which appends and refreshes everything, or empty
 * it with clearData. getItemCount and getItem read that same list. Each row is inflated into an
 * ItemCourseHolder, and onBindViewHolder fills the holder's cached views with the course picture,
 * the course and subject names, and several lines built from format string resources.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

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

public class ExtraOrderDetailAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for all rows. It is created in the constructor and changed only through
     * clearData and addModels, so it is never null after construction.
     */
    private List<ExtraOrderDetailBean.ItemCourse> models;


    public ExtraOrderDetailAdapter() {
        if (models == null) {
            models = new ArrayList<>();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with a null parent, so layout params from the item layout's root are
        // not applied against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.extra_recycle_item_course_in_order_detail, null);
        return new ExtraOrderDetailAdapter.ItemCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Formatted strings are resolved through the application-wide context, not through the row
        // view's context.
        Context context = App.getInstance().getApplicationContext();
        ExtraOrderDetailAdapter.ItemCourseHolder itemCourseHolder = (ExtraOrderDetailAdapter.ItemCourseHolder) viewHolder;
        ExtraOrderDetailBean.ItemCourse itemCourse = getItem(i);

        ImageLoadUtil.loadImage(itemCourseHolder.ivCoursePic, itemCourse.getPicUrl());
        itemCourseHolder.tvCourseName.setText(itemCourse.getCourseName());
        itemCourseHolder.tvSubjectName.setText(itemCourse.getSubjectName());
        itemCourseHolder.tvSectionNum.setText(context.getString(R.string.extra_section_num_format, itemCourse.getCourseSection()));
        // The school time line puts two values, the week-or-month text and the school hours, into
        // one format string.
        itemCourseHolder.tvSchoolTime.setText(context.getString(R.string.extra_school_time_format, itemCourse.getWeekOrMonth(), itemCourse.getSchoolHours()));
        itemCourseHolder.tvCampusName.setText(context.getString(R.string.extra_campus_name_format, itemCourse.getCampusName()));
        itemCourseHolder.tvTeacherName.setText(context.getString(R.string.extra_teacher_name_format, itemCourse.getTeacherName()));
        itemCourseHolder.tvScheduleNumber.setText(context.getString(R.string.extra_schedule_number_format, itemCourse.getScheduleNumber()));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public ExtraOrderDetailBean.ItemCourse getItem(int position) {
        // Throws IndexOutOfBoundsException for any position outside 0 to size minus 1.
        return models.get(position);
    }

    public void clearData() {
        models.clear();
        notifyDataSetChanged();
    }

    public void addModels(List<ExtraOrderDetailBean.ItemCourse> models){
        // Appends to the existing rows instead of replacing them, so clearData must be called
        // first to show only the new list. A null list throws here.
        this.models.addAll(models);
        notifyDataSetChanged();
    }


    /**
     * Looks up the item's views once per holder, so binding only sets values and does no view
     * lookups.
     */
    class ItemCourseHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView ivCoursePic;
        TextView tvCourseName;//课程名称
        TextView tvSubjectName;//科目名称
        TextView tvSchoolTime;//上课时间
        TextView tvSectionNum;//课次
        TextView tvCampusName;//所属校区名称
        TextView tvTeacherName;//任课老师
        TextView tvScheduleNumber;//总排期次数


        public ItemCourseHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ivCoursePic = (ImageView) itemView.findViewById(R.id.iv_course_pic);
            tvCourseName = (TextView) itemView.findViewById(R.id.tv_course_name);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name);
            tvSchoolTime = (TextView) itemView.findViewById(R.id.tv_school_time);
            tvSectionNum = (TextView) itemView.findViewById(R.id.tv_section_num);
            tvCampusName = (TextView) itemView.findViewById(R.id.tv_campus_name);
            tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            tvScheduleNumber = (TextView) itemView.findViewById(R.id.tv_schedule_number);
        }
    }


}
