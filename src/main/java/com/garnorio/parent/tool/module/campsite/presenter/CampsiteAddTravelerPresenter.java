/*
 * Backs the add-traveler screen: it loads the identity card types for the form and submits a new
 * traveler. getCardTypeList passes the server's list straight to the view through
 * setCardTypeDatas. addTraveler flattens the bean into a form map, with the card list serialised
 * to a JSON string. On success it toasts, posts CAMPSITE_ADD_TRAVELER_SUCCESS, then calls
 * addTravelerSuccess on the view. addTraveler takes the parent id from UserManager's current baby
 * info. Both requests leave error handling to ApiCallback's default.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteAddTravelerSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampsiteAddTravelerPresenter extends RxPresenter<CampsiteAddTravelerSet.View> implements CampsiteAddTravelerSet.Presenter{

    private Context mContext;

    public CampsiteAddTravelerPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()) {
                }
            }
        });
    }

    @Override
    public void getCardTypeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("enumType", 46);
        addSubscription(Api.Builder.getBaseService().getCardTypeList(map),
                new ApiCallback<BaseModel<List<CampsiteCardItemBean>>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<List<CampsiteCardItemBean>> model) {
                        // There is no filtering or null check: whatever getResult returns is
                        // handed to the view as it is.
                        List<CampsiteCardItemBean> cardItemBeanList = model.getResult();
                        mView.setCardTypeDatas(cardItemBeanList);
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
    public void addTraveler(CampsiteTravelerItemBean bean) {
        Gson gson = new Gson();
        Map<String, Object> map = new HashMap<>();
        // Gson turns the card list into a JSON array string, so the cards travel as one string
        // field of the map rather than as nested objects; a null list serialises to the text null.
        map.put("travelerCards", gson.toJson(bean.getTravelerCardsList()));// 证件列表，JSON 数组
        // getCurrentBabyInfo is dereferenced without a null check, so a child must be selected
        // before this is called.
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());//监护人id
        // travelerType is fixed at 1 rather than taken from the bean.
        map.put("travelerType", 1); // 出行人类型
        map.put("nameChs", bean.getNameChs()); // 中文名
        map.put("nameEng", bean.getNameEng()); // 英文名
        map.put("namePinyin", bean.getNamePinyin()); // 中文拼音
        map.put("sex", bean.getSex()); // 性别
        map.put("birthday", bean.getBirthday()); // 出生年月日
        map.put("phone", bean.getPhone()); // 手机号码
        addSubscription(Api.Builder.getBaseService().addTraveler(map),
                new ApiCallback<BaseModel<String>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        ToastUtil.showToast("新增出行人成功");
                        // The event goes out before the view is told.
                        // CampsiteSelectTravelerPresenter reloads its traveler list on this code.
                        RxBus.getDefault().post(new RxEvent(EventCode.CAMPSITE_ADD_TRAVELER_SUCCESS));
                        mView.addTravelerSuccess();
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
