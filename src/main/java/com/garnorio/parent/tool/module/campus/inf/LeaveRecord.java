/*
 * Empty MVP contract whose presenter, Presentr, is typed on the view through BasePresenter.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

public interface LeaveRecord {
    interface View extends BaseView{

    }

    interface Presentr extends BasePresenter<View>{

    }
}
