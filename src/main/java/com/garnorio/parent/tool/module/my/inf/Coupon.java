/*
 * Contract for a coupon screen: the presenter's getCouponList fetches coupons, and CouponPresenter
 * delivers a non-empty list to the view through setCouponList.
 */
package com.garnorio.parent.tool.module.my.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.my.model.CouponBean;

import java.util.List;

public interface Coupon {
    interface View extends BaseView {
        void setCouponList(List<CouponBean> list);
    }

    interface Presenter extends BasePresenter<Coupon.View> {
        void getCouponList();

    }
}
