/*
 * Empty MVP contract: a view and a presenter typed on it through BasePresenter, with no methods of
 * their own.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface Attendance {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }

}
