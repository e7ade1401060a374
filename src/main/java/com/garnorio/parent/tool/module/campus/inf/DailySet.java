/*
 * MVP contract for the daily broadcast list. requestDailys asks for a page, provideDailys returns
 * a DiscoverInfomationBean with the same refresh flag, and loadFinish ends a load. isReadOrNot
 * takes an information id.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;

public interface DailySet {

    interface Presenter extends BasePresenter<View> {
        void requestDailys(boolean mIsRefresh);

        void isReadOrNot(int InformationId);
    }

    interface View extends BaseView {
        void provideDailys(DiscoverInfomationBean result, boolean mIsRefresh);

        void loadFinish();
    }


}
