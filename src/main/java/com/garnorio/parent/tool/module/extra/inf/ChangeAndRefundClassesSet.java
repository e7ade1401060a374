/*
 * Contract between presenter and view for the change and refund summary screen. The presenter
 * fetches paged summaries, one order's status, and marks items as read, answering through the
 * view's matching provide and refresh callbacks.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.ChangeAndRefundBean;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryBean;

import java.util.List;

public interface ChangeAndRefundClassesSet {

    /**
     * courseType takes Param's COURSE_TYPE_CHANGE or COURSE_TYPE_REFUND code, 1 or 2.
     */
    interface Presenter extends BasePresenter<ChangeAndRefundClassesSet.View> {
        /** 请求调退课汇总 */
        void requestSummarys(int courseType, int pageNum);

        /** 调退课状态查询 */
        void requestCourseStatus(int courseType, String scheduleId, String orderNumber);

        /**
         * 阅读状态为已读
         * @param courseType 课程类型： 1-调课，2-退课
         */
        void isReadOrNot(int courseType);
    }

    interface View extends BaseView {
        /** 调退课汇总请求返回 */
        void provideSummarys(List<CourseSummaryBean> list);
        /** 调退课状态查询返回 */
        void provideCourseStatus(ChangeAndRefundBean bean);
        /** 请求通用刷新接口 */
        void refresh();
    }
}
