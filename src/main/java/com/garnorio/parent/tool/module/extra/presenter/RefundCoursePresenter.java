/*
 * Drives the refund screen for one course schedule of the current student. It first loads the
 * refund detail for that schedule and hands it to the view. It then sends the refund application
 * built from the price breakdown and usage figures the view passes in. Both requests send type 2
 * and the current student id. On success the refund shows a toast and then notifies the view.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.RefundCourseSet;
import com.garnorio.parent.tool.module.extra.model.RefundBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class RefundCoursePresenter extends RxPresenter<RefundCourseSet.View> implements RefundCourseSet.Presenter {

    /**
     * Used both for the ApiCallbacks and to read the success message string.
     */
    private Context mContext;

    public RefundCoursePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void requestCurrentCourseDetail(int scheduleid, int applyStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        params.put("scheduleId", scheduleid);
        // The same type 2 is sent by refundCurrentCourse, so the detail and the application refer
        // to the same kind of request.
        params.put("type", 2);
        params.put("applyStatus", applyStatus);
        addSubscription(Api.Builder.getBaseService().requestCurrentCourseDetail(params), new ApiCallback<BaseModel<RefundBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<RefundBean> refundBeanBaseModel) {
                RefundBean data = refundBeanBaseModel.getResult();
                // A null result ends the callback without calling the view.
                if (data == null) return;
                mView.provideCurrentCourseDetail(data);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
            }
        });
    }

    @Override
    public void refundCurrentCourse(int scheduleId, String scheduleNumber, String orderNumber, String originalTotalPrice,
                                    String originalCourseFee, String originalMaterialsExpenses, String originalPremium,
                                    int studentSignNum, String usedPrice, String remain, String totalUsed, String applyReason) {
        Map<String, Object> params = new HashMap<>();
        // Parent and student ids are read from the current baby info when the refund is submitted.
        params.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        params.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        params.put("scheduleNumber", scheduleNumber);
        params.put("orderNumber", orderNumber);
        params.put("type", 2);
        // The schedule id goes out under the key originalScheduleId, while the detail request uses
        // scheduleId.
        params.put("originalScheduleId", scheduleId);
        // The money amounts are forwarded as the strings the caller gives, with no rounding or
        // formatting here.
        params.put("originalTotalPrice", originalTotalPrice);
        params.put("originalCourseFee", originalCourseFee);
        params.put("originalMaterialsExpenses", originalMaterialsExpenses);
        params.put("originalPremium", originalPremium);
        params.put("studentSignNum", studentSignNum);
        params.put("usedPrice", usedPrice);
        params.put("remain", remain);
        params.put("totalUsed", totalUsed);
        params.put("applyReason", applyReason);

        addSubscription(Api.Builder.getBaseService().refundCurrentCourse(params), new ApiCallback<BaseModel<Object>>(mContext) {

            @Override
            public void onSuccess(BaseModel<Object> objectBaseModel) {
                // The toast shows before the view callback, so it appears even if the view then
                // closes the page.
                ToastUtil.showToast(mContext.getResources().getString(R.string.extra_refund_request_success));
                mView.requestRefunkSuccess();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
            }
        });
    }
}
