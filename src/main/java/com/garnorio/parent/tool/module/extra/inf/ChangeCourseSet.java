/*
 * Contract for the change-course screen. The presenter loads the current and the new course, reads
 * balances, submits the change request and pays any price difference, and each request has a View
 * callback for its result. Both course loads return a RefundBean but to separate callbacks, so the
 * view can tell the old course from the new one.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.RefundBean;

public interface ChangeCourseSet {

    /**
     * changeNewCourse takes twenty positional arguments, many of them adjacent Strings, so the
     * compiler will not catch two swapped values; payWay uses Param's PAY_WAY_WX or PAY_WAY_ALI.
     * paydifffee takes orderType as a String, unlike the int in getApplyBalance.
     */
    interface Presenter extends BasePresenter<ChangeCourseSet.View> {
        /** 请求当前课程详情 */
        void requestCurrentCourseDetail(int courseId, int scheduleId);
        /** 请求新课程详情 */
        void requestNewCourseDetail(int courseId, int scheduleId, String courseSummaryId);
        /** 调课申请 */
        void changeNewCourse(int courseType, String orderNumber, String scheduleId, String newScheduleId, String courseName,
                             String subjectName, String departureDate, int payWay, String schedule, String weekTxt, String price,
                             int orderType, String imgUrl, int freeCourseNum, String remark, String useTisBalance,
                             String changeReason, String couponId, double tisBalance, String newBuyRemark);
        /**
         * 获取当前学员调课余额
         * @param orderType 订单类型：1-课后辅导，2露营班
         */
        void getApplyBalance(int courseType, int orderType);
        /** 支付差额 */
        void paydifffee(String orderNumber, int payWay, String orderType, int courseType, int freeChangeCount, String payId, String tipsStatus);
        /** 获取可用的补贴余额 */
        void getStudentBalance();
    }

    /**
     * The result of paydifffee arrives as a plain String through provideOrderDetail.
     */
    interface View extends BaseView {
        /** 请求当前课程详情回调 */
        void provideCurrentCourseDetail(RefundBean bean);
        /** 请求新课程详情回调 */
        void provideNewCourseDetail(RefundBean bean);
        /** 调课申请成功 */
        void requestChangeSuccess();
        /** 设置当前学员可调课余额 */
        void setApplyBalance(double applyBalance);
        /** 支付差额回调 */
        void provideOrderDetail(String s);
        /** 设置获取可用的补贴余额 */
        void setStudentBalance(double balance);

    }
}
