/*
 * Runs the order-confirmation screen for cart items. It loads the chosen cart entries, sums what
 * is owed, hands the list and total to the view, and then fetches the student's balance. Around
 * that it counts usable coupons, loads selectable sessions and re-prices a schedule for a new
 * begin time. It submits the order and sends a positive rounded total to the payment screen; a
 * zero total goes straight to the success screen. viewCreated closes the page on pay success,
 * failure or cancel events, which includes the success event this presenter posts itself on the
 * zero-amount path.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.CurrencyUtils;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.base.view.PaySuccessActivity;
import com.garnorio.parent.tool.module.extra.inf.ExtraSubmitOrderSet;
import com.garnorio.parent.tool.module.extra.model.CouponDataBean;
import com.garnorio.parent.tool.module.extra.model.CoursePriceBean;
import com.garnorio.parent.tool.module.extra.model.DateBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;
import com.garnorio.parent.tool.module.extra.view.activity.ExtraPayOrderActivity;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtraSubmitOrderPresenter extends RxPresenter<ExtraSubmitOrderSet.View> implements ExtraSubmitOrderSet.Presenter {

    /**
     * Given to every ApiCallback here and used as the launch context for the payment and success
     * activities.
     */
    private Context mContext;

    public ExtraSubmitOrderPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        // Each of the three codes closes the page. On a zero-amount order, submitOrder posts
        // PAY_SUCCESS itself, so that path also ends here and the page closes.
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()) {
                    case EventCode.PAY_SUCCESS: //支付成功
                    case EventCode.PAY_FAIL:
                    case EventCode.CANCEL_PAY:
                        mView.closePage();
                        break;
                }
            }
        });
    }

    @Override
    public void getPrepayCartList(String shoppingCartIds) {
        // Requests a single page (index 1, size 500) with orderType 1, so the total covers only
        // the items returned in that page.
        Map<String, Object> params = new HashMap<>();
        params.put("shoppingCartIds", shoppingCartIds);
        params.put("pageIndex", 1);
        params.put("pageSize", 500);
        params.put("orderType", 1);
        addSubscription(Api.Builder.getBaseService().getPrepayCartList(params), new ApiCallback<BaseModel<ExtraSubmitOrderListBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<ExtraSubmitOrderListBean> extraSubmitOrderListBeanBaseModel) {
                ExtraSubmitOrderListBean data = extraSubmitOrderListBeanBaseModel.getResult();
                List<ExtraSubmitOrderListBean.ItemCourse> result = data.getList();
                //计算应付金额
                double totalPrice = 0f;
                if (result != null && result.size() > 0) {
                    for (ExtraSubmitOrderListBean.ItemCourse itemCourse : result) {

                        // Section 0 adds the item's own coursePrice, while a positive section adds
                        // the dynamic price from its course info. A negative section adds nothing.
                        // For example, one item with section 0 at 100 and one with section 2 at a
                        // dynamic 80 give a total of 180.
                        if (itemCourse.getCourseSection() == 0) {
                            totalPrice += itemCourse.getCoursePrice();
                        } else if (itemCourse.getCourseSection() > 0) {
                            totalPrice += itemCourse.getCourseInfo().getDynamicCoursePrice();
                        }
                    }
                }
                mView.setDatas(result, totalPrice);
                // The balance request starts only after the list arrives, so setStudentBalance
                // always follows setDatas for this load.
                getStudentBalance();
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
    public void getUseableCoupon(String commodityId, int studentId, int orderType) {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", commodityId);
        params.put("studentId", studentId);
        params.put("orderType", orderType);

        addSubscription(Api.Builder.getBaseService().getCanUseCoupons(params), new ApiCallback<BaseModel<CouponDataBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<CouponDataBean> couponDataBeanBaseModel) {
                if (ObjectUtils.isEmpty(couponDataBeanBaseModel) || ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult()))
                    return;
                // Stays 0 when the usable list is empty or absent. If the model or its result is
                // empty, the view is not told anything at all.
                int useable = 0;
                if (!ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult().getUsable())) {
                    useable = couponDataBeanBaseModel.getResult().getUsable().size();
                }
                mView.setUseableCouponNum(useable);
            }
        });
    }

    @Override
    public void submitOrder(String courseInfos, boolean isSpecialClaim, String specialClaim, double totalPrice, int couponId, double usedCurrency) {
        Map<String, Object> params = new HashMap<>();
        params.put("courseInfos", courseInfos);
        // The student and parent ids come from the current baby info at the moment of submission.
        params.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        params.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        params.put("orderType", 1);
        params.put("isSpecialClaim", isSpecialClaim ? 1 : 0);
        params.put("specialClaim", specialClaim);
        //此次共耗用的嘎嘣币
        params.put("studentBalance", new BigDecimal(usedCurrency).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // A coupon id of 0 or below means no coupon, and the key is left out of the request.
        if (couponId > 0)
            params.put("couponId", couponId);
        addSubscription(Api.Builder.getBaseService().submitOrder(params), new ApiCallback<BaseModel<String>>(mContext) {

            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                String orderNum = stringBaseModel.getResult();
                // Posted on every successful submission, before the free or paid branch is chosen.
                RxBus.getDefault().post(new RxEvent<>(EventCode.CREATE_ORDER_SUCCESS));
                // The total is rounded to two decimals before the check. For example, 0.004 rounds
                // to 0.00 and goes to the free branch, while 0.005 rounds to 0.01 and opens
                // payment with the formatted amount and the returned order number.
                if (new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0f)//需要支付
                    ExtraPayOrderActivity.start(mContext, false, CurrencyUtils.formateKeepDecimalWithoutUnit(totalPrice), orderNum, "1001", false, 1);
                else {//支付金额为0
                    // This post reaches the subscriber set up in viewCreated, which closes the
                    // current page.
                    RxBus.getDefault().post(new RxEvent<>(EventCode.PAY_SUCCESS));
                    PaySuccessActivity.start(mContext, "0.00", 0);
                }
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

    /**
     * 加载可选的课次
     *
     * @param scheduleId
     */
    @Override
    public void getCourseSections(String scheduleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("scheduleId", scheduleId);
        addSubscription(Api.Builder.getBaseService().getCourseSections(params), new ApiCallback<BaseModel<List<DateBean>>>(mContext) {

            @Override
            public void onSuccess(BaseModel<List<DateBean>> dateBeans) {
                List<DateBean> datas = dateBeans.getResult();
                // A null or empty session list leaves the view unchanged.
                if (datas != null && datas.size() > 0)
                    mView.showDateList(datas);
            }
        });
    }

    @Override
    public void modifyCourseFee(String scheduleId, String beginTime) {
        Map<String, Object> params = new HashMap<>();
        params.put("scheduleId", scheduleId);
        params.put("beginTime", beginTime);

        addSubscription(Api.Builder.getBaseService().modifyCourseFee(params), new ApiCallback<BaseModel<CoursePriceBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<CoursePriceBean> coursePriceBeanBaseModel) {
                CoursePriceBean data = coursePriceBeanBaseModel.getResult();
                // An empty price result is dropped. The scheduleId is passed back so the view
                // knows which schedule the new price belongs to.
                if (ObjectUtils.isEmpty(data)) return;
                mView.showNewCoursePrice(scheduleId, data);
            }
        });
    }

    @Override
    public void getStudentBalance() {
        // Uses the current student's id. Besides any direct call, it runs after each successful
        // cart-list load.
        addSubscription(Api.Builder.getBaseService().getStudentBalance(UserManager.getInstance().getCurrentBabyInfo().getStudentId()), new ApiCallback<BaseModel<Double>>(mContext) {

            @Override
            public void onSuccess(BaseModel<Double> doubleBaseModel) {
                mView.setStudentBalance(doubleBaseModel.getResult());
            }
        });
    }
}
