/*
 * Contract between a paged order-list screen and its presenter: requestCampsiteAlreadyData fetches
 * a page, which comes back through provideCampsiteAlreadyData with the same isLoadMore flag.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

public interface CampsiteAlreadyFragmentSet {
    interface View extends BaseView {
        void provideCampsiteAlreadyData(ExtraOrderListBean bean, boolean isLoadMore);
        /**
         * Called by the presenter once the loaded pages cover the server's total.
         */
        void loadFinish();
        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCampsiteAlreadyData(boolean isLoadMore);
    }
}
