/*
 * Keeps the campsite cart screen's running total and per-row adult and child counts in step with
 * the rows that are ticked. When the view is created it subscribes to bus events: cart or order
 * changes make the view refresh, payment results close the page, and price events carry one row's
 * TotalPriceBean into setTotalPrice. requestCampsiteShopCartData loads the cart, rebuilds the
 * selection by feeding each row through that same setTotalPrice path, and then hands the data to
 * the view. removeData deletes one row on the server, refreshes the view and posts a bus event.
 * priceBeanList and countBeanList are the state these paths share.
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
import com.garnorio.parent.tool.module.campsite.inf.CampsiteShopCartSet;
import com.garnorio.parent.tool.module.campsite.model.AdultAndChildernCountBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean;
import com.garnorio.parent.tool.module.campsite.model.TotalPriceBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampsiteShopCartPresenter extends RxPresenter<CampsiteShopCartSet.View> implements CampsiteShopCartSet.Presenter {

    /**
     * The cart is requested as one page with pageIndex 1 and this many rows; rows beyond it are
     * not fetched.
     */
    private int mPageSize = 500;
    /**
     * Both ids are read once, at construction, so a later change of the current child is not seen
     * by this presenter.
     */
    private final int mParentId;
    private final int mStudentId;
    private Context mContext;
    /**
     * Rows currently ticked, with at most one entry per shopping cart id; re-ticking a row moves
     * its entry to the end.
     */
    final List<TotalPriceBean> priceBeanList = new ArrayList<>();
    /**
     * Count entries keyed by cart id and rebuilt from priceBeanList on each price update; nothing
     * here removes an entry when its row is unticked.
     */
    final List<AdultAndChildernCountBean> countBeanList = new ArrayList<>();

    /**
     * Needs UserManager to have a current child; if getCurrentBabyInfo returns null, the calls
     * below throw a NullPointerException.
     */
    public CampsiteShopCartPresenter(Context context) {
        UserInfoBean.StudentListBean currentBabyInfo = UserManager.getInstance().getCurrentBabyInfo();
        mParentId = currentBabyInfo.getParentId();
        mStudentId = currentBabyInfo.getStudentId();
        mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Codes not listed here fall through and are ignored.
                switch (rxEvent.getCode()) {
                    case EventCode.ADD_OR_DEL_CART_SUCCESS:
                    case EventCode.CREATE_ORDER_SUCCESS:
                        mView.refresh();
                        break;

                    case EventCode.PAY_SUCCESS:
                    case EventCode.PAY_FAIL:
                        mView.closePage();
                        break;

                    case EventCode.CAMPSITE_TRANSMIT_PRICE:
                        setTotalPrice(rxEvent);
                        break;

                }
            }
        });
    }

    /**
     * Merges one row's tick change into priceBeanList, re-sums every selected row and pushes the
     * price and the selection to the view. Example: A at 300.0 and B at 100.5 ticked shows
     * "400.50", and unticking A then shows "100.50".
     */
    private void setTotalPrice(RxEvent rxEvent) {
        int shoppingCartIdF = 0;
        int adultCount = 0;
        int childrenCount = 0;
        double itemTotalPrice = 0;
        int courseScheduleId = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        // The event payload must be a TotalPriceBean, or this cast throws.
        TotalPriceBean totalPriceBean = (TotalPriceBean) rxEvent.getData();
        int shoppingCartId = totalPriceBean.getShoppingCartId();
        boolean checkedF = totalPriceBean.isChecked();
        // Ticked: replace any entry with the same cart id, or append one, so a row is never
        // counted twice. When the list is empty, both branches end in a plain append.
        if (checkedF) {
            int sizee = priceBeanList.size();
            if (sizee>0){
                boolean isYes = false;
                for (int i =0; i<priceBeanList.size();i++){
                    int shoppingCartIdT = priceBeanList.get(i).getShoppingCartId();
                    if (shoppingCartIdT==shoppingCartId){
                        isYes = true;
                        priceBeanList.remove(i);
                        priceBeanList.add(totalPriceBean);
                        break;
                    }
                }
                if (!isYes){
                    priceBeanList.add(totalPriceBean);
                }
            }else {
                priceBeanList.add(totalPriceBean);
            }
        } else {
            int sizee = priceBeanList.size();
            if (sizee>0){
                for (int i =0; i<priceBeanList.size();i++){
                    int shoppingCartIdT = priceBeanList.get(i).getShoppingCartId();
                    if (shoppingCartIdT==shoppingCartId){
                        priceBeanList.remove(i);
                        break;
                    }
                }
            }
        }
        // The total is re-summed over all selected rows, not adjusted by the changed row alone, so
        // it cannot drift after replacements.
        double totalPrice = 0;
        int sizee = priceBeanList.size();
        if (sizee > 0) {
            for (int i = 0; i < priceBeanList.size(); i++) {
                TotalPriceBean totalPriceBean1 = priceBeanList.get(i);
                itemTotalPrice = totalPriceBean1.getItemTotalPrice();
                totalPrice += itemTotalPrice;
                adultCount = totalPriceBean1.getAdultCount();
                childrenCount = totalPriceBean1.getChildrenCount();
                shoppingCartIdF = totalPriceBean1.getShoppingCartId();
                courseScheduleId = totalPriceBean1.getScheduleId();
                AdultAndChildernCountBean adultAndChildernCountBean = new AdultAndChildernCountBean();
                adultAndChildernCountBean.setAdultCount(adultCount);
                adultAndChildernCountBean.setChildrenCount(childrenCount);
                adultAndChildernCountBean.setShoppingCartId(shoppingCartIdF);
                adultAndChildernCountBean.setScheduleId(courseScheduleId);
                // Each selected row's counts overwrite any entry with the same cart id in
                // countBeanList, or are appended.
                int size1 = countBeanList.size();
                if (size1 > 0) {
                    boolean isYes = false;
                    for (int k = 0; k < countBeanList.size(); k++) {
                        int shoppingCartIdK = countBeanList.get(k).getShoppingCartId();
                        if (shoppingCartIdK == shoppingCartIdF) {
                            isYes = true;
                            countBeanList.remove(k);
                            countBeanList.add(adultAndChildernCountBean);
                        }
                    }
                    if (!isYes) {
                        countBeanList.add(adultAndChildernCountBean);
                    }
                } else {
                    countBeanList.add(adultAndChildernCountBean);
                }
            }
        }
        // Pattern "0.00" always gives two decimals, e.g. 1234.5 becomes "1234.50" and an empty
        // selection becomes "0.00".
        mView.showPrice(df.format(totalPrice));
        // Hands over the presenter's own list, not a copy made here.
        mView.showAdultsAndChildrenCount(priceBeanList);
    }

    @Override
    public void requestCampsiteShopCartData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", mPageSize);
        map.put("studentId", mStudentId);
        map.put("parentId", mParentId);
        map.put("orderType", 2);
        // Success replaces the whole selection with the rows the server returns.
        addSubscription(Api.Builder.getBaseService().getCampsiteCartList(map), new ApiCallback<BaseModel<CampsiteShopCartBean>>(mContext) {
            @Override
            public void onSuccess(BaseModel<CampsiteShopCartBean> model) {
                CampsiteShopCartBean campsiteShopCartBean = model.getResult();
                // the rows show ticked, each with its persons: those, and only those, are selected
                priceBeanList.clear();
                for (CampsiteShopCartBean.ListBean row : campsiteShopCartBean.getList()) {
                    TotalPriceBean line = new TotalPriceBean();
                    line.setShoppingCartId(row.getShoppingCartId());
                    line.setScheduleId(row.getScheduleId());
                    line.setAdultCount(row.getAdultCount());
                    line.setChildrenCount(row.getChildrenCount());
                    // A row's price is the unit price times all persons, e.g. 150 × (2 + 1) = 450.
                    line.setItemTotalPrice(row.getCoursePrice() * (row.getAdultCount() + row.getChildrenCount()));
                    line.setChecked(true);
                    // Each row goes through setTotalPrice, so the view gets one price update per
                    // row, and the last one covers all rows.
                    setTotalPrice(new RxEvent<>(EventCode.CAMPSITE_TRANSMIT_PRICE, line));
                }
                // With no rows, setTotalPrice never runs, so without this the previously shown
                // price would remain.
                if (priceBeanList.isEmpty()) {
                    mView.showPrice("0.00");
                }
                mView.provideShopCartData(campsiteShopCartBean);
            }

        });
    }

    @Override
    public void removeData(int shopCartId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCartId", shopCartId);
        map.put("status", 0);
        addSubscription(Api.Builder.getBaseService().removeCampsiteCartList(map), new ApiCallback<BaseModel<Object>>(mContext) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // The view is refreshed and the bus event is posted only after the server confirms
                // the removal.
                mView.refresh();
                RxBus.getDefault().post(new RxEvent<String>(EventCode.CAMPSITE_ADD_OR_DEL_CART_SUCCESS));
                ToastUtil.showToast(mContext.getResources().getString(R.string.campsite_remove_success));
            }

        });
    }
}
