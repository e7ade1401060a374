/*
 * Groups the view and presenter contracts for the customer service screen; neither adds anything
 * to its base type.
 */
package com.garnorio.parent.tool.module.im.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

/**
 * 在线客服
 */

public interface CustomServiceSet {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {

    }


}
