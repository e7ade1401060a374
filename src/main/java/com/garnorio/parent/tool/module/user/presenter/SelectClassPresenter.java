/*
 * Loads grade options for the grade picker. requestClassData sends the given enum type to the
 * shared requestEnumTypes endpoint and passes a non-empty result list to the view through
 * provideClassData. The campus and city presenters make the same request and differ only in the
 * view method they call.
 */
package com.garnorio.parent.tool.module.user.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.user.inf.SelectClassSet;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectClassPresenter extends RxPresenter<SelectClassSet.View> implements SelectClassSet.Presenter {

    private Context mContext;
    public SelectClassPresenter(Context context) {
        this.mContext=context;
    }
    @Override
    public void requestClassData(int enumType) {
        Map<String,Object> params=new HashMap<>();
        params.put("enumType",enumType);
        addSubscription(Api.Builder.getBaseService().requestEnumTypes(params),
                new ApiCallback<BaseModel<ArrayList<EnumBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ArrayList<EnumBean>> baseModel) {
                ArrayList<EnumBean> enumBeans=baseModel.getResult();
                // A null or empty list is dropped without calling the view, so the screen gets no
                // signal that nothing came back.
                if (enumBeans!=null&&enumBeans.size()>0){
                    mView.provideClassData(enumBeans);
                }
            }
        });
    }
}
