package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.LeaveRecord;

/**
 * Presenter for the leave record list; it only keeps the context.
 */
public class LeaveRecordPresenter extends RxPresenter<LeaveRecord.View> implements LeaveRecord.Presentr {
    private Context context;

    public LeaveRecordPresenter(Context context) {
        this.context = context;
    }


}
