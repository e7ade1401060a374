/*
 * Contract for the refund screen. The presenter loads the current course and submits the refund
 * request, and the view receives the course as a RefundBean or a success callback.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.RefundBean;

public interface RefundCourseSet {

    /**
     * refundCurrentCourse takes twelve positional arguments, mostly adjacent Strings, so argument
     * order must match exactly; payWay uses Param's PAY_WAY codes.
     */
    interface Presenter extends BasePresenter<RefundCourseSet.View> {
        /** 刷新数据 */
        void requestCurrentCourseDetail(int courseId, int scheduleId);
        /** 验证退费是否填写 */
        void refundCurrentCourse(int courseType, String orderNumber, String scheduleId, String courseName, String subjectName,
                                 String departureDate, String price, int payWay, String schedule, String weekTxt, String remark,
                                 String imgUrl);

    }

    interface View extends BaseView {
        /** 刷新数据 */
        void provideCurrentCourseDetail(RefundBean bean);

        /** 退费提交成功 */
        void requestRefunkSuccess();
    }
}
