/*
 * Contract for a paged order list: requestCampsitePendingData takes an isLoadMore flag, and
 * CampsitePendingFragmentPresenter returns each page through provideCampsitePendingData with that
 * flag.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

public interface CampsitePendingFragmentSet {
    interface View extends BaseView {
        void provideCampsitePendingData(ExtraOrderListBean bean, boolean isLoadMore);
        void loadFinish();
        /**
         * Called by the presenter's event subscription after a cancel or payment success.
         */
        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCampsitePendingData(boolean isLoadMore);
    }
}
