/*
 * Contract for listing children: requestBabys asks the presenter for the BabyBean entries, which
 * the view receives as a list through showBabys.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.BabyBean;

import java.util.List;

public interface SwitchSet {
    interface View extends BaseView {
        void showBabys(List<BabyBean> babyList);
    }

    interface Presenter extends BasePresenter<View> {
        void requestBabys();
    }
}
