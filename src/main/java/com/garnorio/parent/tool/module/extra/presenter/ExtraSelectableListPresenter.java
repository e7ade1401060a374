/*
 * Drives the list of extracurricular courses a parent can add to the cart, filtered by category,
 * semester and week. getCourseTerm loads the semesters, stores the first one's id in term and then
 * calls requestExtraSelectableList; getCourseType and getCourseWeek fill the other two filter
 * menus through the shared private getCourseTerm(int). Each list response is cached as JSON,
 * sorted by weekday and flattened by splitAndFullDatas into week headers followed by course rows,
 * while selectedNum counts courses already in the cart. addToCart and delCart send one course to
 * the cart endpoints and pass the new cart count to the view, and bus events for cart, order,
 * payment or child changes make the view refresh.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.JsonUtils;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ExtraSelectableListSet;
import com.garnorio.parent.tool.module.extra.model.CourseEnumBean;
import com.garnorio.parent.tool.module.extra.model.ExtraAddOrDelCartResultBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableItemCourseBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableItemWeekBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;
import com.garnorio.parent.tool.module.extra.model.IExtraSelectableItem;
import com.garnorio.parent.tool.module.extra.model.TermInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;
import com.garnorio.parent.tool.utils.DiskLruCacheUtil;
import com.garnorio.parent.tool.utils.LruCacheUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述: 课外可选课程列表
 */

public class ExtraSelectableListPresenter extends RxPresenter<ExtraSelectableListSet.View> implements ExtraSelectableListSet.Presenter {
    
    /**
     * Week texts that received a header in the last build; cleared and refilled by
     * splitAndFullDatas.
     */
    List<String> weekList = new ArrayList<>();
    /**
     * Flat adapter rows mixing week headers and course rows; this same instance is returned to the
     * view and is cleared and refilled on the next build.
     */
    List<IExtraSelectableItem> adaterDatas = new ArrayList<>();
    /**
     * Count of courses already in the cart, reset on each list response before splitAndFullDatas
     * increments it.
     */
    private int selectedNum = 0;
    /**
     * Filter values sent as categoryId, semesterId and weekTxt; they stay at -1 until set, and
     * term is overwritten with the first semester id by getCourseTerm.
     */
    public int type = -1;
    public int term = -1;
    public int week = -1;
    private Context mContext;

    public ExtraSelectableListPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                int code = rxEvent.getCode();
                // Each of these events can change a course's cart state or which child is shown,
                // so the whole list is reloaded; other codes fall through and do nothing.
                switch (code){
                    case EventCode.SWITCH_BABY_NOTICE:
                    case EventCode.ADD_OR_DEL_CART_SUCCESS:
                    case EventCode.CREATE_ORDER_SUCCESS:
                    case EventCode.CANCEL_ORDER_SUCCESS:
                    case EventCode.PAY_SUCCESS:
                        mView.refresh();
                        break;
                }
            }
        });
    }
    
    @Override
    public void requestExtraSelectableList() {
        Map<String, Object> map = new HashMap<>();
        // A single page of up to 500 entries is requested, so the whole list is expected to arrive
        // in one response.
        map.put("pageIndex", 1);
        map.put("pageSize", 500);
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getUserInfo().getParentInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("categoryId", type);
        map.put("semesterId", this.term);
        map.put("weekTxt", week);
        addSubscription(Api.Builder.getBaseService().getExtraSelectableList(map), 
                new ApiCallback<BaseModel<ExtraSelectableListBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<ExtraSelectableListBean> model) {
                // Reset before splitAndFullDatas counts checked courses, so a count from an
                // earlier response is not carried over.
                selectedNum = 0;
                ExtraSelectableListBean bean = model.getResult();
                List<ExtraSelectableListBean.ItemCourse> list = bean.getList();

                //缓存列表数据
                String json = JsonUtils.toJson(list);
                // Cached in memory and on disk under fixed keys before sorting, so the cache keeps
                // the order the server sent.
                LruCacheUtil.getInstance().put("lru_cache_extra_course_select", json);
                new DiskLruCacheUtil(mContext, "course_cache").put("disk_cache_extra_course_select", json);

                // A null or empty list yields an empty row list, and selectedNum stays 0.
                List<IExtraSelectableItem> datas = splitAndFullDatas(list);
                mView.setDatas(datas, selectedNum);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.requestComplete();
            }
        });
    }

    /**
     * 参加课程
     */
    @Override
    public void addToCart(final ExtraSelectableListBean.ItemCourse bean, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getUserInfo().getParentInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("courseId", bean.getCourseId());
        map.put("scheduleId", bean.getScheduleId());
        map.put("courseName", bean.getCourseName());
        map.put("weekOrMonth", bean.getWeekTxt());
        // orderType 1 is the same value the cart list request in ExtraShopCartPresenter sends, and
        // delCart sends it too.
        map.put("orderType", 1);
        addSubscription(Api.Builder.getBaseService().addCart(map), new ApiCallback<BaseModel<ExtraAddOrDelCartResultBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<ExtraAddOrDelCartResultBean> model) {
                ToastUtil.showToast(mContext.getString(R.string.cart_add_success));
                // true marks an add; the course, its row position and the server's new cart count
                // are passed to the view.
                mView.addOrDelCartSucc(bean, true, position, model.getResult().getCartCount());
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
            }
        });
    }

    /**
     * 移除课程
     */
    @Override
    public void delCart(final ExtraSelectableItemCourseBean bean, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getUserInfo().getParentInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        // The course fields come from the ItemCourse wrapped in the adapter row, the same fields
        // addToCart reads directly from the course.
        map.put("courseId", bean.getItemCourse().getCourseId());
        map.put("scheduleId", bean.getItemCourse().getScheduleId());
        map.put("courseName", bean.getItemCourse().getCourseName());
        map.put("weekOrMonth", bean.getItemCourse().getWeekTxt());
        map.put("orderType", 1);
        addSubscription(Api.Builder.getBaseService().delFormCartByCourseId(map), new ApiCallback<BaseModel<ExtraAddOrDelCartResultBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ExtraAddOrDelCartResultBean> model) {
                ToastUtil.showToast(mContext.getString(R.string.cart_remove_success));
                // false marks a removal; the wrapped ItemCourse and row position go back to the
                // view together with the new cart count.
                mView.addOrDelCartSucc(bean.getItemCourse(), false, position, model.getResult().getCartCount());
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
            }
        });
    }

    /**
     * 分拆与整理
     */
    private List<IExtraSelectableItem> splitAndFullDatas(List<ExtraSelectableListBean.ItemCourse> datas){
        // Both fields are cleared before the empty check, so even an empty input leaves no rows or
        // weeks from the previous build.
        weekList.clear();    
        adaterDatas.clear();
        // index numbers course rows within the current week so that rows get 0 and 1 alternately;
        // it restarts at 0 after each week header.
        int index = 0;     //两个一组序号
        if(datas == null || datas.size() == 0) return new ArrayList<>();
        // sortDatas sorts the input list in place and returns that same list.
        List<ExtraSelectableListBean.ItemCourse> list = sortDatas(datas);
        ExtraSelectableItemWeekBean weekBean;
        weekBean = new ExtraSelectableItemWeekBean();      //创建周标题
        weekBean.setWeek(list.get(0).getWeekTxt());
        // weekList was just cleared, so this check always passes and the first week always gets a
        // header.
        if(!weekList.contains(list.get(0).getWeekTxt())) {
            weekList.add(list.get(0).getWeekTxt());
            adaterDatas.add(weekBean);
            index = 0;
        }
        for (int i = 0; i < list.size(); i++) {
            // Example: sorted weeks A, A, B give header A, course(0), course(1), header B,
            // course(0).
            ExtraSelectableItemCourseBean courseBean = new ExtraSelectableItemCourseBean(list.get(i), index % 2);  //创建课程数据
            index++;
            
            // A course with any cart entry is marked checked and counted in selectedNum, and every
            // other course is explicitly set unchecked.
            if(list.get(i).getShoppingCartCount() >= 1){
                list.get(i).setChecked(true);
                selectedNum++;
            }else{
                list.get(i).setChecked(false);
            }
            adaterDatas.add(courseBean);
            // A header is inserted only where the week text changes between neighbours. This
            // relies on the earlier sort keeping courses of the same week together.
            if (i != list.size() - 1) {
                if ((i != list.size() - 1) && !list.get(i).getWeekTxt().equals(list.get(i + 1).getWeekTxt())) {
                    ExtraSelectableItemWeekBean itemWeekBean = new ExtraSelectableItemWeekBean();   //创建周标题
                    itemWeekBean.setWeek(list.get(i + 1).getWeekTxt());
                    weekList.add(list.get(i + 1).getWeekTxt());
                    adaterDatas.add(itemWeekBean);
                    index = 0;
                }
            }
        }
        // The field itself is returned, not a copy.
        return adaterDatas;
    }


    //按星期顺序又排顺序数
    private List<ExtraSelectableListBean.ItemCourse> sortDatas(List<ExtraSelectableListBean.ItemCourse> list) { //排序
        // Orders courses by getWeekInt ascending. Equal weeks compare as 0, and because
        // Collections.sort is stable, courses within one week keep the server's order.
        Comparator<ExtraSelectableListBean.ItemCourse> comp = new Comparator<ExtraSelectableListBean.ItemCourse>() {
            @Override
            public int compare(ExtraSelectableListBean.ItemCourse s1, ExtraSelectableListBean.ItemCourse s2) {
                if (s1.getWeekInt() != s2.getWeekInt()) {
                    return s1.getWeekInt() - s2.getWeekInt();
                } else {
                    return 0;
                }
            }
        };
        Collections.sort(list, comp);
        return list;
    }


    /**
     * 获取课程类型
     */
    @Override
    public void getCourseType() {
        // Enum type 3 loads the category filter choices through the shared menu request.
        getCourseTerm(3);
    }

    /**
     * 获取课程学期
     */
    @Override
    public void getCourseTerm() {
        Map<String, Object> map = new HashMap<>();
        addSubscription(Api.Builder.getBaseService().getCourseTerm(map), new ApiCallback<BaseModel<List<TermInfoBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<List<TermInfoBean>> model) {
                if(model != null && model.getResult() != null) {
                    // Each semester is mapped to a CourseEnumBean with its id and name, so the
                    // view receives it in the same shape as the other filter menus.
                    List<CourseEnumBean> list = new ArrayList<>();

                    for (TermInfoBean bean : model.getResult()) {
                        CourseEnumBean courseEnumBean = new CourseEnumBean();
                        courseEnumBean.setEnumId(bean.getSemesterId());
                        courseEnumBean.setEnumValue(bean.getSemesterName());
                        list.add(courseEnumBean);
                    }

                    mView.setCourseTerm(list);
                    // When there is at least one semester, the first one becomes the default
                    // filter and the course list loads at once; an empty result leaves term
                    // unchanged and loads nothing.
                    if (model.getResult().size() > 0) {
                        term = model.getResult().get(0).getSemesterId();
                        requestExtraSelectableList();
                    }
                }
            }
        });
    }

    /**
     * 获取课程周次
     */
    @Override
    public void getCourseWeek() {
        // Enum type 31 loads the week filter choices.
        getCourseTerm(31);
    }

    /**
     * Shared loader for the category and week menus. enumType sets both the query value and which
     * view setter receives the result, and any other value is requested but its result is dropped.
     */
    private void getCourseTerm(final int enumType) {
        Map<String, Object> map = new HashMap<>();
        map.put("enumType", enumType);
        map.put("isShowAll", 1);
        addSubscription(Api.Builder.getBaseService().getCourseMenu(map), new ApiCallback<BaseModel<List<CourseEnumBean>>>(mContext) {
            @Override
            public void onSuccess(BaseModel<List<CourseEnumBean>> model) {
                // A null response or null result is ignored, which leaves the menu unchanged.
                if(model != null && model.getResult() != null) {
                    switch (enumType) {
                        case 3:
                            mView.setCourseType(model.getResult());
                            break;
                        case 31:
                            mView.setCourseWeek(model.getResult());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
