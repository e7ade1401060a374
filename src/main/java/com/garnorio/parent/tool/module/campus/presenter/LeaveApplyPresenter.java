package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.LeaveApply;

/**
 * Presenter for the leave application screen; it only keeps the context.
 */
public class LeaveApplyPresenter extends RxPresenter<LeaveApply.View> implements LeaveApply.Presenter{
    private Context mContext;
    public LeaveApplyPresenter(Context context){
        mContext=context;
    }
}
