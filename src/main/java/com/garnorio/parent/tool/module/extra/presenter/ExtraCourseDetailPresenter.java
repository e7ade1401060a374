/*
 * Adds a scheduled course to the shopping cart from the course detail screen. addToCart builds a
 * map from the current child's student, parent and campus ids plus the course fields, and
 * subscribes the addCart call. On success it shows a toast, tells the view, and posts
 * ADD_OR_DEL_CART_SUCCESS on RxBus so other screens that show the cart can react.
 */
package com.garnorio.parent.tool.module.extra.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.extra.inf.ExtraCourseDetailSet;
import com.garnorio.parent.tool.module.extra.model.ExtraAddOrDelCartResultBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 课程详情Presenter
 */

public class ExtraCourseDetailPresenter extends RxPresenter<ExtraCourseDetailSet.View> implements ExtraCourseDetailSet.Presenter {

    /**
     * Used by the callback and for the success string.
     */
    private Context mContext;

    /**
     * 构造方法
     *
     * @param context
     */
    public ExtraCourseDetailPresenter(Context context) {
        mContext = context;
    }


    /**
     * 加入购物车
     *
     * @param value 排课ID
     */
    @Override
    public void addToCart(int value, int id, String descible, String weeklyNum) {
        // id becomes courseId and value becomes scheduleId; descible is sent as courseName and
        // weeklyNum as weekOrMonth.
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("courseId", id);
        map.put("scheduleId", value);
        map.put("courseName", descible);
        map.put("weekOrMonth", weeklyNum);
        // orderType 1 is the same value the change-course and order-detail requests send.
        map.put("orderType", 1);

        addSubscription(Api.Builder.getBaseService().addCart(map), new ApiCallback<BaseModel<ExtraAddOrDelCartResultBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<ExtraAddOrDelCartResultBean> model) {
                // The returned ExtraAddOrDelCartResultBean is not read, so any successful response
                // counts as added.
                ToastUtil.showToast(mContext.getString(R.string.cart_add_success));
                mView.addCartSucc();
                // The event is posted after the view callback, so this screen updates before bus
                // listeners do.
                RxBus.getDefault().post(new RxEvent(EventCode.ADD_OR_DEL_CART_SUCCESS));
            }

            @Override
            public void onError(int code) {
                super.onError(code);
            }
        });
    }
}
