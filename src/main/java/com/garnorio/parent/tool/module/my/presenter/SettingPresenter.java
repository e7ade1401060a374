/*
 * Asks the server to end the session, then tells the view to finish logging out.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.SettingSet;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

public class SettingPresenter extends RxPresenter<SettingSet.View> implements SettingSet.Presenter {

    private Context mContext;

    public SettingPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void logout() {
        addSubscription(Api.Builder.getBaseService().logout(), new ApiCallback<BaseModel<Object>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mView.logoutSuccess();
            }

            // A failed request also ends in logoutSuccess, after the base error handling has run.
            // The view therefore completes the logout whether or not the server call worked.
            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                mView.logoutSuccess();
            }
        });
    }
}
