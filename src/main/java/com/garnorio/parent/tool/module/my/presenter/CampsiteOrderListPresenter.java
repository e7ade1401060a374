/*
 * Presenter for the order-list container screen; it only keeps the context and defers to
 * RxPresenter in viewCreated, adding no requests or subscriptions of its own.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.CampsiteOrderListSet;

public class CampsiteOrderListPresenter extends RxPresenter<CampsiteOrderListSet.View> implements CampsiteOrderListSet.Presenter {
    private Context mContext;
    public CampsiteOrderListPresenter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
    }
}
