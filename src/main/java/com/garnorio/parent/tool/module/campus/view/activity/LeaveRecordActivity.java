/*
 * Screen for the leave record, setting the layout binding and its title bar text at startup.
 */
package com.garnorio.parent.tool.module.campus.view.activity;

import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.CampusActivityLeaveRecordBinding;
import com.garnorio.parent.tool.module.base.view.BaseMVPActivity;
import com.garnorio.parent.tool.module.campus.inf.LeaveRecord;
import com.garnorio.parent.tool.module.campus.presenter.LeaveRecordPresenter;

public class LeaveRecordActivity extends BaseMVPActivity<LeaveRecordPresenter, CampusActivityLeaveRecordBinding> implements LeaveRecord.View{
    @Override
    protected LeaveRecordPresenter getPresenter() {
        return new LeaveRecordPresenter(this);
    }
    
    @Override
    protected int setContentView() {
        return R.layout.campus_activity_leave_record;
    }
    
    @Override
    protected void initView() {
        binding.setActivity(this);
        // The title is set in code, not in the layout, because the title bar layout appears to be
        // shared with other screens.
        binding.titleBar.tvTitle.setText(R.string.campus_leave_record);
    }
}
