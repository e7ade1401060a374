/*
 * Contract for the selectable course list and its filters. The presenter loads the list and the
 * course type, term and weekday options, and adds courses to or removes them from the cart. Each
 * load has a matching View setter.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.CourseEnumBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableItemCourseBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;
import com.garnorio.parent.tool.module.extra.model.IExtraSelectableItem;

import java.util.List;

public interface ExtraSelectableListSet {

    /**
     * Adding takes an ExtraSelectableListBean.ItemCourse while removing takes an
     * ExtraSelectableItemCourseBean; position is passed through so the view can update that single
     * row.
     */
    interface Presenter extends BasePresenter<ExtraSelectableListSet.View> {

        /** 请求可选课程总表 */
        void requestExtraSelectableList();
        /** 课程类型 */
        void getCourseType();
        /** 学期 */
        void getCourseTerm();
        /** 上课星期 */
        void getCourseWeek();
        /** 加入课程 */
        void addToCart(ExtraSelectableListBean.ItemCourse itemCourse, int position);
        /** 课程从购物车中移除 */
        void delCart(ExtraSelectableItemCourseBean itemCourse, int position);
    }

    interface View extends BaseView {

        /** 请求可选课程总表 */
        void setDatas(List<IExtraSelectableItem> datas, int maxCourseCount);
        /** 课程类型 */
        void setCourseType(List<CourseEnumBean> datas);
        /** 学期 */
        void setCourseTerm(List<CourseEnumBean> datas);
        /** 上课星期 */
        void setCourseWeek(List<CourseEnumBean> datas);
        /** 刷新标签 */
        void refresh();

        void requestComplete();

        /**
         * One callback serves both cart actions: isAdd tells them apart, position names the row,
         * and maxCourseCount comes back with the result as it does in setDatas.
         */
        void addOrDelCartSucc(ExtraSelectableListBean.ItemCourse itemCourse, boolean isAdd, int position, int maxCourseCount);
    }
}
