/*
 * Loads city options for the city picker. requestCityData sends the given enum type to the shared
 * requestEnumTypes endpoint and passes a non-empty result list to the view through
 * provideCityData. The campus and grade presenters use the same request with their own view
 * method.
 */
package com.garnorio.parent.tool.module.user.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.user.inf.SelectCitySet;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCityPresenter extends RxPresenter<SelectCitySet.View> implements SelectCitySet.Presenter {

    private Context mContext;
    public SelectCityPresenter(Context context) {
        this.mContext=context;
    }
    @Override
    public void requestCityData(int enumType) {
        Map<String,Object> params=new HashMap<>();
        params.put("enumType",enumType);
        addSubscription(Api.Builder.getBaseService().requestEnumTypes(params),
                new ApiCallback<BaseModel<ArrayList<EnumBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ArrayList<EnumBean>> baseModel) {
                ArrayList<EnumBean> enumBeans=baseModel.getResult();
                // A null or empty list never reaches the view, so the screen keeps what it showed
                // and gets no signal that nothing came back.
                if (enumBeans!=null&&enumBeans.size()>0){
                    mView.provideCityData(enumBeans);
                }
            }
        });
    }
}
