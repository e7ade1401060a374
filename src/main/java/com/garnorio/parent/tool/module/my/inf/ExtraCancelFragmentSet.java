/*
 * Contract for a paged order list: the presenter's requestExtraCancelData takes an isLoadMore
 * flag, and the view receives ExtraOrderListBean pages with that flag, plus loadFinish and refresh
 * callbacks.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;

public interface ExtraCancelFragmentSet {
    interface View extends BaseView{
        void provideExtraCancelData(ExtraOrderListBean bean, boolean isLoadMore);
        void loadFinish();
        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void requestExtraCancelData(boolean isLoadMore);
    }
}
