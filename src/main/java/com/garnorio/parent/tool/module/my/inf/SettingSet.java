/*
 * Contract for logging out: the presenter's logout starts the request, and the view's
 * logoutSuccess is its success callback.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface SettingSet {
    interface View extends BaseView{
        void logoutSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void logout();
    }
}
