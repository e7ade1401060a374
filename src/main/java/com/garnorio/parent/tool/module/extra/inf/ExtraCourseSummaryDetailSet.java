/*
 * Contract for the course summary review screen. The presenter loads the reviews for a summary id
 * and submits a new one, and the view gets the list or a callback once the review is added.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryCommentsBean;

import java.util.List;

public interface ExtraCourseSummaryDetailSet {

    /**
     * isAnonymous is an int flag rather than a boolean, and score is a float rating.
     */
    interface Presenter extends BasePresenter<ExtraCourseSummaryDetailSet.View> {
        /** 课后辅导-课程详情-点评列表 */
        void requestSummaryComments(int summaryId);
        /**
         * 点评提交
         * @param score 总体评分
         * @param opinion 评价内容
         * @param isAnonymous type
         */
        void submittSummaryComments(int summaryId, float score, String opinion, int isAnonymous);
    }

    interface View extends BaseView {
        /** 点评列表 */
        void provideCommentList(List<CourseSummaryCommentsBean.ListBean> list);
        /** 增加点评 */
        void addCommentCallBack();
    }
}
