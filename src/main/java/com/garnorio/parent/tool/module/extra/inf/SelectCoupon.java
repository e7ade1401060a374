/*
 * Contract for the coupon picker: the presenter fetches coupons for the given cart ids, order type
 * and order size.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.SelectCouponBean;

import java.util.List;

public interface SelectCoupon {

    interface Presenter extends BasePresenter<SelectCoupon.View> {
        void getCouponList(String cartIds, int orderTye, int submitOrderSize);
    }

    interface View extends BaseView {
        void setCouponList(List<SelectCouponBean> datas);

        /**
         * Counts of usable and unusable coupons arrive separately from the coupon list itself.
         */
        void setUseableAndDisableNum(int useableCouponNum, int disableCouponNum);
    }
}
