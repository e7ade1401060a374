/*
 * Backs the course-change flow. The view fetches the current course's detail and the target
 * course's detail, reads balances, and then either submits a change request or creates an order to
 * pay the price difference. Each method builds a map of request fields with the current child's
 * ids from UserManager and subscribes the call through addSubscription. Results reach the view
 * through provide/set callbacks; detail and order results are dropped when null, while balance
 * results are passed on unchecked. The presenter keeps no state between calls, so the view must
 * carry ids and amounts from one step to the next.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ChangeCourseSet;
import com.garnorio.parent.tool.module.extra.model.RefundBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 换课 Presenter层
 */

public class ChangeCoursePresenter extends RxPresenter<ChangeCourseSet.View> implements ChangeCourseSet.Presenter {

    /**
     * Used for every ApiCallback and, in changeNewCourse, for reading the success message from
     * resources.
     */
    private Context mContext;

    /**
     * 构造方法
     * @param context
     */
    public ChangeCoursePresenter(Context context) {
        mContext = context;
    }


    @Override
    public void requestCurrentCourseDetail(int scheduleId,int applyStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("scheduleId", scheduleId);
        // type is always 1 here, the same value changeNewCourse sends.
        map.put("type", 1);
        map.put("applyStatus",applyStatus);
        // This call passes false to ApiCallback, unlike requestNewCourseDetail, which uses the
        // one-argument constructor.
        addSubscription(Api.Builder.getBaseService().requestCurrentCourseDetail(map), new ApiCallback<BaseModel<RefundBean>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<RefundBean> model) {
                RefundBean result = model.getResult();
                if(result!=null){
                    mView.provideCurrentCourseDetail(result);
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }

    @Override
    public void requestNewCourseDetail(int oldScheduleId, int newScheduleId, String remain) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        // The old schedule goes under oldScheduleId here, while changeNewCourse sends the same
        // kind of value as originalScheduleId.
        map.put("oldScheduleId", oldScheduleId);
        map.put("newScheduleId", newScheduleId);
        // remain is sent as the string the caller gives, with no parsing, so the view controls its
        // format.
        map.put("remain", remain);
        addSubscription(Api.Builder.getBaseService().requestNewCourseDetail(map), new ApiCallback<BaseModel<RefundBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<RefundBean> model) {
                RefundBean result = model.getResult();
                if(result!=null){
                    mView.provideNewCourseDetail(result);
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }
    @Override
    public void changeNewCourse(int originalScheduleId, String scheduleNumber, String orderNumber, String originalTotalPrice,
                                String originalCourseFee, String originalMaterialsExpenses, String originalPremium,
                                int studentSignNum, String usedPrice, String remain, String totalUsed, int newScheduleId,
                                String newTotalPrice, int newSectionNum, String newCourseFee, String newMaterialsExpenses,
                                String newPremium, String fee, double usedCurrency,String sectionIds) {
        // Every money amount arrives as a string and goes into the map unchanged; only
        // usedCurrency is a double, and it is sent as balance.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("scheduleNumber", scheduleNumber);
        map.put("orderNumber", orderNumber);
        map.put("type", 1);
        map.put("originalScheduleId", originalScheduleId);
        map.put("originalTotalPrice", originalTotalPrice);
        map.put("originalCourseFee", originalCourseFee);
        map.put("originalMaterialsExpenses", originalMaterialsExpenses);
        map.put("originalPremium", originalPremium);
        map.put("studentSignNum", studentSignNum);
        map.put("usedPrice", usedPrice);
        map.put("remain", remain);
        map.put("totalUsed", totalUsed);
        map.put("newScheduleId", newScheduleId);
        map.put("newTotalPrice", newTotalPrice);
        map.put("newSectionNum", newSectionNum);
        map.put("newCourseFee", newCourseFee);
        map.put("newMaterialsExpenses", newMaterialsExpenses);
        map.put("newPremium", newPremium);
        // The fee argument travels under the key priceDifference.
        map.put("priceDifference", fee);
        map.put("balance", usedCurrency);
        // sectionIds is sent as newSectionIds, the same key paydifffee uses for the chosen
        // sections.
        map.put("newSectionIds", sectionIds);
        addSubscription(Api.Builder.getBaseService().requestChangeCourse(map), new ApiCallback<BaseModel<Object>>(mContext,false) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The toast is shown first, and then the view is told the request succeeded.
                ToastUtil.showToast(mContext.getResources().getString(R.string.extra_change_request_success));
                // Success is reported whatever the result body holds; the returned result is
                // not read.
                mView.requestChangeSuccess();
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }


    @Override
    public void paydifffee(String orderNumber, int courseId, String courseName,
                           int originalScheduleId, int neScheduleId, String orderAmount,String sectionIds) {
                  // Creates an order for the price difference between the original and new
                  // schedules, and returns its id for the order detail page.
                  Map<String,Object> map = new HashMap<>();
                  map.put("parentId",UserManager.getInstance().getCurrentBabyInfo().getParentId());
                  map.put("studentId",UserManager.getInstance().getCurrentBabyInfo().getStudentId());
                  map.put("courseId", courseId);
                  map.put("orderNumber",orderNumber);
                  map.put("courseName",courseName);
                  map.put("originalScheduleId",originalScheduleId);
                  // The neScheduleId argument is sent under the key newScheduleId.
                  map.put("newScheduleId",neScheduleId);
                  // orderType 1 matches the value sent when adding to cart and when loading order
                  // detail.
                  map.put("orderType", 1);
                  map.put("orderAmount",orderAmount);
                  map.put("newSectionIds",sectionIds);
                  addSubscription(Api.Builder.getBaseService().paydifffee(map), new ApiCallback<BaseModel<String>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        String orderId = model.getResult();
                        // Only a non-null order id opens the order detail; if it is null, the
                        // request ends with nothing shown.
                        if(orderId!=null){
                            //跳转到订单详情页面
                            mView.provideOrderDetail(orderId);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                    }
                });
    }

    @Override
    public void getStudentBalance() {
        // This endpoint takes the student id directly instead of a parameter map.
        addSubscription(Api.Builder.getBaseService().getStudentBalance(UserManager.getInstance().getCurrentBabyInfo().getStudentId()),
                new ApiCallback<BaseModel<Double>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<Double> model) {
                        // There is no null check, so the Double is passed to the view exactly as
                        // the body holds it, null included.
                        mView.setStudentBalance(model.getResult());
                    }
                });
    }

    @Override
    public void getApplyBalance(int originalScheduleId, int newScheduleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        // originalScheduleId is sent under oldScheduleId, the key requestNewCourseDetail also
        // uses.
        map.put("oldScheduleId", originalScheduleId);
        map.put("newScheduleId", newScheduleId);
        addSubscription(Api.Builder.getBaseService().getApplyBalance(map), new ApiCallback<BaseModel<Double>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Double> model) {
                mView.setApplyBalance(model.getResult());
            }
        });
    }
}
