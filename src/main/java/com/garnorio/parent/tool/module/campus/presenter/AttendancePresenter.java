/*
 * Presenter for the attendance view that only stores the Context given at construction and
 * declares no methods of its own.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.Attendance;

public class AttendancePresenter extends RxPresenter<Attendance.View> implements Attendance.Presenter {

    private Context mContext;

    public AttendancePresenter(Context context) {
        mContext = context;
    }

}
