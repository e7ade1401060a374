/*
 * Edits one saved traveler in the campsite flow. getCardTypeList loads the selectable card types
 * and passes them to the view together with the View the caller supplied, returned unchanged.
 * updateTraveler posts the traveler's fields plus its card list as a JSON string. On success it
 * shows a toast, posts CAMPSITE_UPDATE_TRAVELER_SUCCESS on the bus and then calls back the view,
 * in that order.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;
import android.view.View;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteUpdateTravelerSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampsiteUpdateTravelerPresenter extends RxPresenter<CampsiteUpdateTravelerSet.View> implements CampsiteUpdateTravelerSet.Presenter {

    private Context mContext;

    public CampsiteUpdateTravelerPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void getCardTypeList(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("enumType", 46);
        addSubscription(Api.Builder.getBaseService().getCardTypeList(map), new ApiCallback<BaseModel<List<CampsiteCardItemBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<List<CampsiteCardItemBean>> model) {
                List<CampsiteCardItemBean> result = model.getResult();
                mView.setCardTypeDatas(result, view);
            }

            // These overrides only delegate to super, so ApiCallback's handling applies.
            @Override
            public void onError(int code) {
                super.onError(code);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });

    }

    @Override
    public void updateTraveler(CampsiteTravelerItemBean travelerItemBean) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        map.put("travelerCards", gson.toJson(travelerItemBean.getTravelerCardsList()));
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("travelerType", 1);
        map.put("nameChs", travelerItemBean.getNameChs());
        map.put("nameEng", travelerItemBean.getNameEng());
        map.put("namePinyin", travelerItemBean.getNamePinyin());
        map.put("sex", travelerItemBean.getSex());
        map.put("birthday", travelerItemBean.getBirthday());
        map.put("phone", travelerItemBean.getPhone());
        map.put("travelerId", travelerItemBean.getTravelerId());
        addSubscription(Api.Builder.getBaseService().updateTraveler(map), new ApiCallback<BaseModel<Object>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The toast and the bus event come before the view callback, so listeners are
                // notified even if the view closes itself.
                ToastUtil.showToast("修改出行人成功");
                RxBus.getDefault().post(new RxEvent<Integer>(EventCode.CAMPSITE_UPDATE_TRAVELER_SUCCESS));
                mView.updateTravelerSuccess();
            }

            // Delegates only; ApiCallback handles errors and completion.
            @Override
            public void onError(int code) {
                super.onError(code);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }
}
