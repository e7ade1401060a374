/*
 * Empty View and Presenter pair that adds nothing beyond BaseView and BasePresenter;
 * CampsiteOrderListPresenter implements it.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface CampsiteOrderListSet {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View> {

    }
}
