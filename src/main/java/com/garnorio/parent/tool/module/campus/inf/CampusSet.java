/*
 * MVP contract whose view and presenter add no methods beyond their BaseView and BasePresenter
 * parents.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface CampusSet {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }


}
