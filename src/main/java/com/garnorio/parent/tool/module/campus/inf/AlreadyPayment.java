/*
 * MVP contract for the paid-orders list. The presenter's getOrderList requests a page, and the
 * view receives it through setOrderList with the same refresh flag passed back. refresh and
 * hasLoadAll are further view callbacks.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;

import java.util.List;

public interface AlreadyPayment {

    interface View extends BaseView {

        void setOrderList(List<SchoolOrderBean.ListBean.OrderDetailBean> orderList, boolean mIsRefresh);

        void refresh();

        void hasLoadAll();
    }

    interface Preseneter extends BasePresenter<View> {
        void getOrderList(boolean mIsRefresh);
    }

}
