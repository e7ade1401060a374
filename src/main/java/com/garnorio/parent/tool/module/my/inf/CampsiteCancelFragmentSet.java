/*
 * Contract for a paged order list: requestCampsiteCancelData takes an isLoadMore flag, and
 * CampsiteCancelFragmentPresenter returns each page through provideCampsiteCancelData with that
 * same flag.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

public interface CampsiteCancelFragmentSet {
    interface View extends BaseView{
        void provideCampsiteCancelData(ExtraOrderListBean bean, boolean isLoadMore);
        /**
         * Called by the presenter once the loaded pages cover the server's total.
         */
        void loadFinish();
        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCampsiteCancelData(boolean isLoadMore);
    }
}
