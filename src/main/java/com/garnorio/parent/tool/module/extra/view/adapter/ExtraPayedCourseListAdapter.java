/*
 * Binds each paid course into a row with its picture, its course and subject names, and five
 * formatted lines for sections, school time, campus, teacher and schedule count. For the school
 * time line, the course's week text is first converted through WeekMapUtil and then paired with
 * the school hours.
 */
package com.garnorio.parent.tool.module.extra.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.module.extra.model.ExtraPayedCourseListBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;
import com.garnorio.parent.tool.utils.WeekMapUtil;

public class ExtraPayedCourseListAdapter extends BaseQuickAdapter<ExtraPayedCourseListBean.ItemCourse, BaseViewHolder> {

    public ExtraPayedCourseListAdapter() {
        super(R.layout.extra_recycle_item_payed_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtraPayedCourseListBean.ItemCourse item) {
        // Format strings are resolved from the application context and not from the row view.
        Context context = App.getInstance().getApplicationContext();
        ImageLoadUtil.loadImage((ImageView) helper.getView(R.id.iv_course_pic), item.getPicUrl());

        // Each BaseViewHolder setter returns the holder, so all text fields are set in one chained
        // call. The format resources are the same ones the order detail rows use, so both lists
        // word these lines alike.
        helper.setText(R.id.tv_course_name, item.getCourseName())
                .setText(R.id.tv_subject_name, item.getSubjectName())
                .setText(R.id.tv_section_num, context.getString(R.string.extra_section_num_format, item.getCourseSection()))
                .setText(R.id.tv_school_time, context.getString(R.string.extra_school_time_format, WeekMapUtil.weekMap2String(item.getWeekTxt()), item.getSchoolHours()))
                .setText(R.id.tv_campus_name, context.getString(R.string.extra_campus_name_format, item.getCampusName()))
                .setText(R.id.tv_teacher_name, context.getString(R.string.extra_teacher_name_format, item.getTeacherName()))
                .setText(R.id.tv_schedule_number, context.getString(R.string.extra_schedule_number_format, item.getScheduleNumber()));
    }
}
