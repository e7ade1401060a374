/*
 * Contract for a paged list of paid courses. The presenter requests a page number, and the view
 * receives that page plus callbacks to end a load, mark the end of data, or refresh.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.ExtraPayedCourseListBean;

public interface ExtraPayedCourseListSet {

    interface Presenter extends BasePresenter<ExtraPayedCourseListSet.View> {
        /** 查询已支付课程列表 */
        void requestExtraPayedCourseList(int pageNum);
    }

    interface View extends BaseView {
        /** 查询已支付课程列表 */
        void setDatas(ExtraPayedCourseListBean bean);
        /** 刷新 */
        void refresh();
        /** 加载完成 */
        void finishLoadData();
        /** 没有数据了 */
        void noMoreData();
    }
}
