/*
 * Screen showing an attendance calendar, with a month label kept in step with the calendar. The
 * label starts from the calendar's selected date, and the month-change callback rewrites it each
 * time the user moves to another month. Click handling opens the leave record screen, opens the
 * leave application screen, or closes this screen.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityAttendanceBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campus.inf.Attendance;
import com.garnorio.parent.tool.module.campus.presenter.AttendancePresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jaeger.library.StatusBarUtil;

public class AttendanceActivity extends BaseMVPActivity<AttendancePresenter, CampusActivityAttendanceBinding>
    implements Attendance.View, CalendarView.OnMonthChangeListener {
    
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, AttendanceActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected AttendancePresenter getPresenter() {
        return new AttendancePresenter(this);
    }
    
    @Override
    protected int setContentView() {
        return R.layout.campus_activity_attendance;
    }
    
    @Override
    protected void initView() {
        binding.setActivity(this);
        // Colours the status bar with the same red that the leave application screen uses.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.red_FC7B87));
        
        // The label is seeded from the selected date because the month-change listener only fires
        // on later changes, not on the month shown at start.
        Calendar calendar = binding.calendarView.getSelectedCalendar();
        binding.tvMonth.setText(getString(R.string.year_month_format, calendar.getYear(), calendar.getMonth()));
        binding.calendarView.setOnMonthChangeListener(this);
    }
    
    @Override
    public void click(View v) {
        super.click(v);
        // Only these three view ids act here; any other click does only what the base class does.
        switch (v.getId()) {
            case R.id.tv_leave_record:
                startActivity(new Intent(this, LeaveRecordActivity.class));
                break;
            case R.id.vback:
                finish();
                break;
            case R.id.rl_new_leave:
                LeaveApplyActivity.start(this);
                break;
        }
    }
    
    
    @Override
    public void onMonthChange(int year, int month) {
        // Called with the year and month the calendar moved to, formatted by the same string
        // resource used in initView.
        binding.tvMonth.setText(getString(R.string.year_month_format, year, month));
    
    }
}
