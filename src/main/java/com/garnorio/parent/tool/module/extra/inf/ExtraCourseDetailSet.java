package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;

/**
 * Contract for adding a course to the cart from its detail page.
 */
public interface ExtraCourseDetailSet {

    interface Presenter extends BasePresenter<ExtraCourseDetailSet.View> {
        /**
         * 添加课程到购物车
         * @param courseId 课程ID
         * @param tid 时间ID 调课时用
         * @param hid 群id调课时用
         * @param fromChangeCourse 是否是从调课页面跳转
         */
        void addToCart(int courseId, int tid, String hid, String fromChangeCourse);
    }

    interface View extends BaseView {
        /** 添加购物车成功 */
        void addCartSucc();
    }
}
