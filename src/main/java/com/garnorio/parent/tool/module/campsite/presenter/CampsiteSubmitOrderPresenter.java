/*
 * Backs the campsite order confirmation screen. getPrepayCartList fetches the chosen cart rows
 * with their traveler info, then gives the view the rows and a two-decimal sum of their
 * coursePrice values. submitOrder takes a row list of the same type, serializes the travelers in
 * it to JSON, creates the order, posts CREATE_ORDER_SUCCESS and opens the pay screen with the
 * returned order number. Payment success, payment failure and cancel events on the bus close the
 * page.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteSubmitOrderSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteTravelerItemBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampsiteSubmitOrderPresenter extends RxPresenter<CampsiteSubmitOrderSet.View> implements CampsiteSubmitOrderSet.Presenter {

    private Context mContext;

    public CampsiteSubmitOrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // The three payment outcomes all close the page; other codes are ignored.
                switch (rxEvent.getCode()) {
                    case EventCode.PAY_SUCCESS:
                    case EventCode.PAY_FAIL:
                    case EventCode.CANCEL_PAY:
                        mView.closePage();
                        break;

                }
            }
        });
    }

    @Override
    public void getPrepayCartList(String ids, String campsiteInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCartIds", ids);
        map.put("pageIndex", 1);
        map.put("pageSize", 500);
        map.put("orderType", 2);
        map.put("travelerInfo", campsiteInfo);
        addSubscription(Api.Builder.getBaseService().getPrepayCartList(map), new ApiCallback<BaseModel<ExtraSubmitOrderListBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ExtraSubmitOrderListBean> model) {
                ExtraSubmitOrderListBean result = model.getResult();
                List<ExtraSubmitOrderListBean.ItemCourse> actionlist = result.getList();
                double totalPrice = 0;
                // A null or empty list gives "0.00", and the list, null included, still goes to
                // the view.
                if (actionlist != null && actionlist.size() > 0) {
                    for (ExtraSubmitOrderListBean.ItemCourse itemCourse : actionlist) {
                        // Adds each row's coursePrice as returned, without multiplying by persons
                        // here, e.g. 450 and 120.5 give "570.50".
                        double coursePrice = itemCourse.getCoursePrice();
                        totalPrice += coursePrice;
                    }
                }
                DecimalFormat df = new DecimalFormat("0.00");
                mView.setDatas(actionlist,df.format(totalPrice));
            }

            // These overrides only delegate to super, so errors and completion behave as in
            // ApiCallback.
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

    /**
     * Flattens the travelers of every row into one list, in row order, and serializes it with
     * Gson. Before that, each traveler's card list is copied into the setTravelerCards field, so
     * the cards are serialized under that field. Each row's travelerList must be non-null, or
     * size() throws. The beans passed in are changed in place.
     */
    private String getTravelerJson(List<ExtraSubmitOrderListBean.ItemCourse> actionlist) {
        List<CampsiteTravelerItemBean> list = new ArrayList<>();
        for (int i = 0; i < actionlist.size(); i++) {
            ExtraSubmitOrderListBean.ItemCourse itemCourse = actionlist.get(i);
            List<CampsiteTravelerItemBean> travelerList = itemCourse.getTravelerList();
            for (int j = 0; j < travelerList.size(); j++) {
                CampsiteTravelerItemBean travelerItemBean = travelerList.get(j);
                List<CampsiteTravelerItemBean.CardBean> travelerCardsList = travelerItemBean.getTravelerCardsList();
                travelerItemBean.setTravelerCards(travelerCardsList);
            }
            list.addAll(travelerList);
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }

    /**
     * totalPrice is not recomputed here; the string passed in goes to the pay screen unchanged.
     * studentId and parentId are read from the current child at call time.
     */
    @Override
    public void submitOrder(String ids, boolean isSpecialClaim,String specialClaim,String totalPrice,List<ExtraSubmitOrderListBean.ItemCourse> actionlist) {
        UserInfoBean.StudentListBean currentBabyInfo = UserManager.getInstance().getCurrentBabyInfo();
        int parentId = currentBabyInfo.getParentId();
        Map<String, Object> map = new HashMap<>();
        map.put("cartIdLists", ids);
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("orderType", 2);
        map.put("isSpecialClaim", isSpecialClaim?1:0);//是否有特殊要求 1是0否
        map.put("specialClaim", specialClaim);//特殊要求
        map.put("travelerList",getTravelerJson(actionlist));
        map.put("campsiteId", "0");
        addSubscription(Api.Builder.getBaseService().submitOrder(map), new ApiCallback<BaseModel<String>>(mContext) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                String orderNum = model.getResult();
                // Posted before the pay screen starts; CampsiteShopCartPresenter refreshes its
                // view on this code.
                RxBus.getDefault().post(new RxEvent<Integer>(EventCode.CREATE_ORDER_SUCCESS));
                // Passes the server's order number together with the caller's totalPrice string.
                ExtraPayOrderActivity.start(mContext, false, totalPrice, orderNum, "1002",false,2);
            }

            // Delegates only, like getPrepayCartList's callback.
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
