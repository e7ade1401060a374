/*
 * Loads the coupons for a commodity, student and order type, and builds the single list the coupon
 * picker shows. Usable coupons are flagged as usable and disabled ones as not usable. Both groups
 * are merged into one list with the usable ones first, and the two counts go to the view before
 * the list. An empty response shows a toast and leaves the view untouched.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.SelectCoupon;
import com.garnorio.parent.tool.module.extra.model.CouponDataBean;
import com.garnorio.parent.tool.module.extra.model.SelectCouponBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  优惠券列表
 */
public class SelectCouponPresenter extends RxPresenter<SelectCoupon.View> implements SelectCoupon.Presenter {

    /**
     * Only passed to the ApiCallback; the toasts here do not use it.
     */
    private Context mContext;

    public SelectCouponPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getCouponList(String commodityid, int studentid, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityId", commodityid);
        params.put("studentId", studentid);
        params.put("orderType", type);
        addSubscription(Api.Builder.getBaseService().getCanUseCoupons(params), new ApiCallback<BaseModel<CouponDataBean>>(mContext) {

            @Override
            public void onSuccess(BaseModel<CouponDataBean> couponDataBeanBaseModel) {
                // An empty model or result shows the no-coupons toast and returns, so neither
                // setUseableAndDisableNum nor setCouponList is called.
                if(ObjectUtils.isEmpty(couponDataBeanBaseModel)||ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult())){
                    ToastUtil.showToast("暂无可用优惠券");
                    return;
                }
                List<SelectCouponBean> result = new ArrayList<>();
                int uesableNum = 0;
                int disableNum = 0;
                // Sets the flag on the same objects that are later added to the result, so each
                // list entry carries its group. An absent list leaves its count at 0.
                if(!ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult().getUsable())) {
                    for (SelectCouponBean useableBean : couponDataBeanBaseModel.getResult().getUsable())
                        useableBean.setCanUse(true);
                    uesableNum = couponDataBeanBaseModel.getResult().getUsable().size();
                }
                if(!ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult().getDisabled())) {
                    for (SelectCouponBean disableBean : couponDataBeanBaseModel.getResult().getDisabled())
                        disableBean.setCanUse(false);
                    disableNum = couponDataBeanBaseModel.getResult().getDisabled().size();
                }
                // Usable coupons come first, then disabled ones. These addAll calls are
                // guarded like the loops above, so a missing list is skipped.
                if(!ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult().getUsable()))
                    result.addAll(couponDataBeanBaseModel.getResult().getUsable());
                if(!ObjectUtils.isEmpty(couponDataBeanBaseModel.getResult().getDisabled()))
                    result.addAll(couponDataBeanBaseModel.getResult().getDisabled());
                // For example, 3 usable and 2 disabled coupons give counts of 3 and 2 and a list
                // of five, where the first three have canUse true.
                mView.setUseableAndDisableNum(uesableNum, disableNum);
                mView.setCouponList(result);
            }
        });
    }
}
