/*
 * Presenter for the order list screen. It runs only the base presenter's view-created handling and
 * keeps the context it was given.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.ExtraOrderListSet;

public class ExtraOrderListPresenter extends RxPresenter<ExtraOrderListSet.View> implements ExtraOrderListSet.Presenter {

    private Context mContext;

    public ExtraOrderListPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
    }
}
