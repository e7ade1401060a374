/*
 * Fetches the current child's coupons and hands a non-empty result to the view. getCouponList
 * builds the request map, sends it through the base service and, on success, either calls
 * setCouponList or shows a fixed toast when no coupons came back.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ObjectUtils;
import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.Coupon;
import com.garnorio.parent.tool.module.my.model.CouponBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter extends RxPresenter<Coupon.View> implements Coupon.Presenter {
    private Context mContext;

    public CouponPresenter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public void getCouponList() {
        Map<String, Object> map = new HashMap<>();
        UserInfoBean.StudentListBean bean = UserManager.getInstance().getCurrentBabyInfo();
        // studentId is added only when a current child exists; otherwise the request goes out with
        // an empty map.
        if(!ObjectUtils.isEmpty(bean)){
            map.put("studentId", bean.getStudentId());
        }
        addSubscription(Api.Builder.getBaseService().getCoupons(map), new ApiCallback<BaseModel<List<CouponBean>>>(mContext) {

            @Override
            public void onSuccess(BaseModel<List<CouponBean>> model) {
                // ObjectUtils.isEmpty treats a null model, a null result and an empty list alike,
                // so in each of these cases the view gets no list and only the toast appears.
                if(!ObjectUtils.isEmpty(model) && !ObjectUtils.isEmpty(model.getResult())){
                    List<CouponBean> list = model.getResult();
                    mView.setCouponList(list);
                }else{
                    ToastUtil.showToast("暂无优惠券");
                }
            }
        });
    }
}
