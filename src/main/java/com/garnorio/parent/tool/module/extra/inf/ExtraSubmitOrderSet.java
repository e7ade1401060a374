/*
 * Contract for the order submission screen. The presenter loads the cart entries being ordered,
 * the student's balance, course sections, the usable coupon count and a price-difference quote,
 * then submits the order. Results return through the View setters, and setDatas carries the item
 * list together with its price sum.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.CoursePriceBean;
import com.garnorio.parent.tool.module.extra.model.DateBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;

import java.util.List;

public interface ExtraSubmitOrderSet {

    /**
     * getPrepayCartList takes cart ids as one String. submitOrder passes the balance to use both
     * as a String and as a double tisBalance, with a separate boolean saying whether balance is
     * used at all.
     */
    interface Presenter extends BasePresenter<ExtraSubmitOrderSet.View> {
        /**
         * 获取提交订单列表
         */
        void getPrepayCartList(String cartIds);

        /** 获取当前学员可用余额 */
        void getStudentBalance();

        /** 获取课程节次信息 */
        void getCourseSections(String timeId);

        /** 提交订单 */
        void submitOrder(String orderNumber, boolean isUseBalance, String useBalance, double tisBalance, int couponId, double subsidyPrice);

        /** 获取可用优惠券数目 */
        void getUseableCoupon(String noNeedUse, int orderTye, int submitOrderSize);

        /** 修改课程的课程费 - 补差 */
        void modifyCourseFee(String changeNumber, String timeId);
    }

    /**
     * showNewCoursePrice delivers the new course price as a String alongside a CoursePriceBean for
     * the difference.
     */
    interface View extends BaseView {
        /** request success * */
        void setDatas(List<ExtraSubmitOrderListBean.ItemCourse> datas, double priceSum);
        /** 补差数据 */
        void showNewCoursePrice(String coursePrice, CoursePriceBean payDiffFee);
        /** 节次数据 */
        void showDateList(List<DateBean> datas);
        /** 获取当前学员可用余额 */
        void setStudentBalance(double baseSubsidyUsable);

        /** 可用优惠券数目 */
        void setUseableCouponNum(int useableAndDisableCounponNum);
    }
}
