/*
 * Contract for sending feedback: the presenter's submitSuggestion takes a numeric type, a title
 * and the content, and addSuggestionSuccess is the view's callback for a successful submission.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface FeedbackSuggestionSet {
    interface View extends BaseView {
        void addSuggestionSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void submitSuggestion(int feedbackType, String feedbackTitle, String feedbackContent);
    }
}
