/*
 * Creates a school order for the current child and then starts payment on it. orderCreate posts
 * the order, and its onSuccess passes the returned order code to wxpay or alipay according to
 * payType. Each payment request hands its result straight to the view. The two requests run in
 * sequence: payment is requested only after creation succeeds. viewCreated subscribes to the RxBus
 * so that either PAY_SUCCESS or PAY_FAIL closes the page.
 */
package com.garnorio.parent.tool.module.campus.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campus.inf.OrderCreate;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class OrderCreatePresenter extends RxPresenter<OrderCreate.View> implements OrderCreate.Presenter {
    private Context mContext;

    public OrderCreatePresenter(Context context) {
        mContext = context;
    }
 @Override
    public void viewCreated() {
        super.viewCreated();
        // Both payment outcomes close the page, and all other event codes are ignored.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()) {
                    case EventCode.PAY_SUCCESS:
                        mView.closePage();
                        break;
                    case EventCode.PAY_FAIL:
                        mView.closePage();
                        break;
                }
            }
        });

    }
    /**
     * 订单创建
     */
    @Override
    public void orderCreate(int commodityId,int quantity,int payType) {
        // parentId, studentId and campusId all come from the child that UserManager holds when the
        // call is made.
        Map<String, Object> map = new HashMap();//创建map
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("commodityId",commodityId);
        map.put("quantity",quantity);
        // orderSource is derived from payType: 1 gives 1 and 2 gives 3. Any other payType keeps
        // the default of 1.
        int orderSource = 1;
        switch (payType) {
            case 1:
                orderSource = 1;
                break;
            case 2:
                orderSource = 3;
                break;
        }
        map.put("orderSource", orderSource);
        map.put("payType", payType);
        // The string result of creation is the order code, which becomes outTradeNo in the payment
        // request.
        addSubscription(Api.Builder.getBaseService().createSchoolOrder(map), new ApiCallback<BaseModel<String>>(mContext) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                String orderCode = model.getResult();
                // payType is the captured method parameter. A value other than 1 or 2 creates the
                // order but requests no payment.
                switch (payType) {
                    case 1:
                        wxpay(orderCode);
                        break;
                    case 2:
                        alipay(orderCode);
                        break;
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void alipay(String orderCode) {
        // The paySchoolOrderByAli request sends an empty body, the subject from resources, the
        // order code and a 30s timeoutExpress. The server's string result is passed to the view
        // unchanged.
        Map<String, Object> map = new HashMap();//创建map
        map.put("body", "");
        map.put("subject", mContext.getString(R.string.pay_extra_subject_value));
        map.put("outTradeNo", orderCode);
        map.put("timeoutExpress", "30s");
        map.put("productCode", "QUICK_MSECURITY_PAY");
        addSubscription(Api.Builder.getBaseService().paySchoolOrderByAli(map), new ApiCallback<BaseModel<String>>(mContext) {
            @Override
            public void onSuccess(BaseModel<String> model) {


                mView.setAliPayResoult(model.getResult());
            }
        });
    }

    /**
     * 微信支付
     */
    private void wxpay(String orderCode) {
        // The paySchoolOrderByWeChat request sends the subject string as body along with a fixed
        // deviceInfo and productId. The returned WXPayResoultBean goes straight to the view.
        Map<String, Object> map = new HashMap();//创建map
        map.put("body", mContext.getString(R.string.pay_extra_subject_value));
        map.put("outTradeNo", orderCode);
        map.put("deviceInfo", "android");
        map.put("productId", 2001);
        addSubscription(Api.Builder.getBaseService().paySchoolOrderByWeChat(map), new ApiCallback<BaseModel<WXPayResoultBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<WXPayResoultBean> model) {
                mView.setWxPayResoult(model.getResult());
            }
        });
    }
}
