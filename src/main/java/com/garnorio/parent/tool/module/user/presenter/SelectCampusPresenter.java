/*
 * Loads campus options for the campus picker. requestCampusData sends the given enum type to the
 * shared requestEnumTypes endpoint and passes a non-empty result list to the view through
 * provideCampusData. The city and grade presenters use the same endpoint and differ only in which
 * view method receives the list.
 */
package com.garnorio.parent.tool.module.user.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.user.inf.SelectCampusSet;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectCampusPresenter extends RxPresenter<SelectCampusSet.View> implements SelectCampusSet.Presenter {

    private Context mContext;
    public SelectCampusPresenter(Context context) {
        this.mContext=context;
    }
    @Override
    public void requestCampusData(int enumType) {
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
                    mView.provideCampusData(enumBeans);
                }
            }
        });
    }
}
