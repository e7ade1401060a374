/*
 * Shows the current child's extracurricular cart and lets the parent remove single courses from
 * it. requestData asks for one page of up to pageSize entries and tells the view whether the list
 * is complete, while removeFromCart marks a cart entry deleted and announces the change on the
 * RxBus. viewCreated subscribes to bus events: cart or order changes refresh the list, and a
 * payment success or failure closes the page.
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
import com.garnorio.parent.tool.module.extra.inf.ExtraShopCartSet;
import com.garnorio.parent.tool.module.extra.model.ExtraShopCartListBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述: 课外课程购物车
 */

public class ExtraShopCartPresenter extends RxPresenter<ExtraShopCartSet.View> implements ExtraShopCartSet.Presenter {

    /**
     * Used both as the requested page size and as the multiplier in the end-of-list check.
     */
    private int pageSize = 500;
    private Context mContext;

    public ExtraShopCartPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Cart and order changes reload the cart, either payment outcome closes the page,
                // and other codes do nothing.
                switch (rxEvent.getCode()){
                    case EventCode.ADD_OR_DEL_CART_SUCCESS:
                    case EventCode.CREATE_ORDER_SUCCESS:
                        mView.refresh();
                        break;
                    case EventCode.PAY_SUCCESS:
                    case EventCode.PAY_FAIL:
                        mView.closePage();
                        break;
                }
            }
        });
    }

    @Override
    public void requestData(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", pageSize);
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getUserInfo().getParentInfo().getParentId());
        // orderType 1 matches the value ExtraSelectableListPresenter sends when it adds or removes
        // cart courses.
        map.put("orderType", 1);
        
        addSubscription(Api.Builder.getBaseService().getShopCartList(map), new ApiCallback<BaseModel<ExtraShopCartListBean>>(mContext) {
            
            @Override
            public void onSuccess(BaseModel<ExtraShopCartListBean> model) {
                ExtraShopCartListBean bean = model.getResult();
                mView.setDatas(bean);
                // Example: pageNum 1 with total 120 gives 500 >= 120, so noMoreData is called;
                // finishLoadData is called only when total is greater than pageNum times 500.
                if(bean.getPageNum() * pageSize >= bean.getTotal()){
                    mView.noMoreData();
                }else{
                    mView.finishLoadData();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // The view's load is ended on error as well, so it does not keep waiting on a
                // failed request.
                mView.finishLoadData();
            }
        });
    }


    /**
     * 移除购物车(改状态为0)
     * @param itemCourse 课程信息
     * @param position 选中的item位置
     */
    @Override
    public void removeFromCart(final ExtraShopCartListBean.ItemCourse itemCourse, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCartId", itemCourse.getShoppingCartId());      //购物车课程id
        // The entry is removed through an update call that changes its status, not through a
        // delete endpoint.
        map.put("status", 0);      //0：删除
        addSubscription(Api.Builder.getBaseService().updateCartById(map), new ApiCallback<BaseModel<Boolean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Boolean> model) {
                // The server answers with a Boolean. Only true updates the view and notifies other
                // screens; false only shows the failure toast.
                if(model.getResult()){
                    ToastUtil.showToast(mContext.getString(R.string.cart_remove_success));
                    mView.removeFromCartSucc(itemCourse);
                    // This presenter also listens for this code in viewCreated, and
                    // ExtraSelectableListPresenter refreshes on it too, so open course lists
                    // reload after a removal.
                    RxBus.getDefault().post(new RxEvent(EventCode.ADD_OR_DEL_CART_SUCCESS));
                }else{
                    ToastUtil.showToast(mContext.getString(R.string.cart_remove_fail));
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
            }
        });
    }
}
