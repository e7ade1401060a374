/*
 * Loads the parent's travelers for selection and deletes a traveler on request. getTravelerList
 * fetches up to 500 entries with status 0 for the parent of the current child and passes them to
 * the view. delTraveler sends the traveler id with status 1 and reports that same id back on
 * success. The RxBus subscription reloads the list after a traveler is added, as
 * CampsiteAddTravelerPresenter does, or after one is updated.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteSelectTravelerSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteSelectTravelerListBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CampsiteSelectTravelerPresenter extends RxPresenter<CampsiteSelectTravelerSet.View> implements CampsiteSelectTravelerSet.Presenter{

    private Context mContext;

    public CampsiteSelectTravelerPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int code = rxEvent.getCode();
                switch (code) {
                    // Only these two codes trigger a refresh; any other code is ignored.
                    case EventCode.CAMPSITE_ADD_TRAVELER_SUCCESS:
                    case EventCode.CAMPSITE_UPDATE_TRAVELER_SUCCESS:
                        mView.refresh();
                        break;
                }
            }
        });
    }

    @Override
    public void getTravelerList() {
        Map<String, Object> map = new HashMap<>();
        // pageIndex is fixed at 1, so only the first 500 entries are ever requested.
        map.put("pageIndex", 1);
        map.put("pageSize", 500);
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        // The list request sends status 0, while delTraveler sends status 1 in the same field.
        map.put("status", 0);
        addSubscription(Api.Builder.getBaseService().getTravelerList(map),
                new ApiCallback<BaseModel<CampsiteSelectTravelerListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<CampsiteSelectTravelerListBean> model) {
                        CampsiteSelectTravelerListBean bean = model.getResult();
                        // Passed to the view as returned, without a null check.
                        mView.setDatas(bean);
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void delTraveler(final int travelerId) {
        Map<String, Object> map = new HashMap<>();
        map.put("travelerId", travelerId);
        map.put("status", 1);
        addSubscription(Api.Builder.getBaseService().delTraveler(map),
                new ApiCallback<BaseModel<Object>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<Object> model) {
                        mView.delTravelerSuccess(travelerId);
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
