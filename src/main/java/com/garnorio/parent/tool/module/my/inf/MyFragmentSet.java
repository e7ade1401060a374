/*
 * Contract whose view exposes only refresh and whose presenter adds nothing to BasePresenter.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface MyFragmentSet {
    interface View extends BaseView {
        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
