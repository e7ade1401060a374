/*
 * Adds one campsite schedule to the shopping cart for the currently selected child. addToCart
 * builds a request map from UserManager's current baby info plus the caller's course, schedule and
 * date, and sends it through the base service. On success it shows a toast, tells the view, then
 * posts CAMPSITE_ADD_OR_DEL_CART_SUCCESS on RxBus so other screens, such as the optional action
 * list, can reload.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteActionDetailSet;
import com.garnorio.parent.tool.module.extra.model.ExtraAddOrDelCartResultBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class CampsiteActionDetailPresenter extends RxPresenter<CampsiteActionDetailSet.View> implements CampsiteActionDetailSet.Presenter{

    /**
     * Used both to build each ApiCallback and to resolve the success string resource.
     */
    private Context mContext;

    public CampsiteActionDetailPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void addToCart(int scheduleId, int courseId, String courseName, String departureDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("courseId", courseId);//课程id
        map.put("scheduleId", scheduleId);// 课程排期id
        map.put("courseName", courseName);
        // The children and adults counts are sent as zero here; orderType 2 is the same value the
        // other campsite cart and order requests in this package send.
        map.put("children", 0);
        map.put("adults", 0);
        map.put("orderType", 2);
        map.put("departureDate", departureDate);
        addSubscription(Api.Builder.getBaseService().addCart(map),
                new ApiCallback<BaseModel<ExtraAddOrDelCartResultBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<ExtraAddOrDelCartResultBean> model) {
                        ToastUtil.showToast(mContext.getString(R.string.cart_add_success));
                        mView.addCartSucc();
                        // Posted after the view callback. CampsiteOptionalActionPresenter
                        // refreshes its list when it receives this code.
                        RxBus.getDefault().post(new RxEvent(EventCode.CAMPSITE_ADD_OR_DEL_CART_SUCCESS));
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }
                });
    }
}
