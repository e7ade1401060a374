/*
 * Screen for applying for leave, showing the same red status bar as the attendance screen. Its
 * layout is bound to this activity, so layout clicks reach click. Its own switch only handles the
 * leave record entry, which opens the leave record screen.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityLeaveApplyBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campus.inf.LeaveApply;
import com.garnorio.parent.tool.module.campus.presenter.LeaveApplyPresenter;
import com.jaeger.library.StatusBarUtil;

public class LeaveApplyActivity extends BaseMVPActivity<LeaveApplyPresenter, CampusActivityLeaveApplyBinding> implements LeaveApply.View{
    
    public static void start(Context context){
        Intent intent = new Intent(context, LeaveApplyActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    protected LeaveApplyPresenter getPresenter() {
        return new LeaveApplyPresenter(this);
    }
    
    @Override
    protected int setContentView() {
        return R.layout.campus_activity_leave_apply;
    }
    
    @Override
    protected void initView() {
        // Same colour as AttendanceActivity, so moving from there to here does not change the
        // status bar.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.red_FC7B87));
        // Binding the activity lets layout click attributes route into click.
        binding.setActivity(this);
    }
    
    @Override
    public void click(View v) {
        super.click(v);
        // The back view is left to the base class click handling.
        switch (v.getId()){
            //请假记录
            case R.id.tv_leave_record:
                // Opens a new LeaveRecordActivity each time, with no extras.
                startActivity(new Intent(this, LeaveRecordActivity.class));
                break;
        }
    }
}
