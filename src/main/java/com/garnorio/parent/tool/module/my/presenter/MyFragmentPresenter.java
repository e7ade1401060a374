/*
 * Keeps the personal screen in step with the selected child. Once the view is created, a bus event
 * carrying SWITCH_BABY_NOTICE makes the view refresh.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.MyFragmentSet;

import io.reactivex.functions.Consumer;

public class MyFragmentPresenter extends RxPresenter<MyFragmentSet.View> implements MyFragmentSet.Presenter {

    private Context mContext;

    public MyFragmentPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Any other event code is ignored, including the order events that the order
                // presenters react to.
                if (rxEvent.getCode() == EventCode.SWITCH_BABY_NOTICE) {
                    mView.refresh();
                }
            }
        });
    }
}
