/*
 * Presenter for the customer service screen; it only stores the Context it is given and adds no
 * behaviour beyond RxPresenter.
 */
package com.garnorio.parent.tool.module.im.presenter;

import android.content.Context;

import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.im.inf.CustomServiceSet;

public class CustomServicePresenter extends RxPresenter<CustomServiceSet.View> implements CustomServiceSet.Presenter {
    private Context mContext;

    public CustomServicePresenter(Context context) {
        mContext = context;
    }
}
