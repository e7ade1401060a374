/*
 * Drives the current child's list of optional campsite activities, grouped under month headers,
 * with add and remove cart actions for each item. requestCampsiteList fetches up to 500 items.
 * splitAndFullDatas sorts them by month, interleaves header beans with item beans and counts items
 * already in the cart, and the view receives that flat list and the count. addToCart and delCart
 * report the new cart count with the item's position. Events from other screens trigger a refresh.
 */
package com.garnorio.parent.tool.module.campsite.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.campsite.inf.CampsiteOptionActionListSet;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionItemActionBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionItemMonthBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionListBean;
import com.garnorio.parent.tool.module.campsite.model.ICampsiteOptionalActionItem;
import com.garnorio.parent.tool.module.extra.model.ExtraAddOrDelCartResultBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampsiteOptionalActionPresenter extends RxPresenter<CampsiteOptionActionListSet.View> implements CampsiteOptionActionListSet.Presenter{

    /**
     * Holds the months that have received a header, in list order. It is cleared and rebuilt by
     * each splitAndFullDatas call.
     */
    List<String> weekList = new ArrayList<>();
    /**
     * The flat adapter list. splitAndFullDatas returns this same instance when there is data, so
     * the view holds a list that the next successful request clears and refills.
     */
    List<ICampsiteOptionalActionItem> adaterDatas = new ArrayList<>();
    /**
     * Counts the items already in the cart. It is reset to 0 before each split and counted up
     * inside it.
     */
    private int selectedNum = 0;

    private Context mContext;

    public CampsiteOptionalActionPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                switch (rxEvent.getCode()) {
                    // Orders, cart changes made on other screens such as the action detail page,
                    // and switching child can all change what this list shows, so each of these
                    // asks the view to refresh.
                    case EventCode.CREATE_ORDER_SUCCESS:
                    case EventCode.CANCEL_ORDER_SUCCESS:
                    case EventCode.CAMPSITE_ADD_OR_DEL_CART_SUCCESS:
                    case EventCode.SWITCH_BABY_NOTICE:
                        mView.refresh();
                        break;
                }
            }
        });
    }

    @Override
    public void requestCampsiteList() {
        Map<String, Object> map = new HashMap<>();
        // pageIndex is fixed at 1, so only this one page of up to 500 items is ever requested
        // here.
        map.put("pageIndex", 1);
        map.put("pageSize", 500);
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        addSubscription(Api.Builder.getBaseService().getCampsiteList(map),
                new ApiCallback<BaseModel<CampsiteOptionalActionListBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<CampsiteOptionalActionListBean> model) {
                        // Reset first, because splitAndFullDatas only adds to the counter.
                        selectedNum = 0;
                        CampsiteOptionalActionListBean bean = model.getResult();
                        List<CampsiteOptionalActionListBean.ItemAction> list = bean.getList();
                        List<ICampsiteOptionalActionItem> adaterDatas = splitAndFullDatas(list);
                        mView.setDatas(adaterDatas, selectedNum);
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The view's completion hook is tied to onCompleted, separate from the
                        // data delivery in onSuccess.
                        mView.requestComplete();
                    }
                });
    }

    @Override
    public void addToCart(final CampsiteOptionalActionListBean.ItemAction bean, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("courseId", bean.getCampsiteId());//课程id
        map.put("scheduleId", bean.getScheduleId());// 课程排期id
        map.put("courseName", bean.getCampsiteName());
        map.put("weekOrMonth", bean.getDepartureMonth());
        map.put("orderType", 2);
        map.put("departureDate", bean.getDepartureDate());
        map.put("children", 0);
        map.put("adults", 0);
        addSubscription(Api.Builder.getBaseService().addCart(map),
                new ApiCallback<BaseModel<ExtraAddOrDelCartResultBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<ExtraAddOrDelCartResultBean> model) {
                        ToastUtil.showToast(mContext.getString(R.string.cart_add_success));
                        mView.addOrDelCartSucc(bean, true, position, model.getResult().getCartCount());
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }
                });
    }

    @Override
    public void delCart(final CampsiteOptionalActionItemActionBean bean, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("studentId", UserManager.getInstance().getCurrentBabyInfo().getStudentId());
        map.put("parentId", UserManager.getInstance().getCurrentBabyInfo().getParentId());
        map.put("campusId", UserManager.getInstance().getCurrentBabyInfo().getCampusId());
        map.put("courseId", bean.getItemAction().getCampsiteId());//课程id
        map.put("scheduleId", bean.getItemAction().getScheduleId());// 课程排期id
        map.put("courseName", bean.getItemAction().getCampsiteName());
        map.put("weekOrMonth", bean.getItemAction().getDepartureMonth());
        map.put("orderType", 2);
        map.put("departureDate", bean.getItemAction().getDepartureDate());
        addSubscription(Api.Builder.getBaseService().delFormCartByCourseId(map),
                new ApiCallback<BaseModel<ExtraAddOrDelCartResultBean>>(mContext) {
                    @Override
                    public void onSuccess(BaseModel<ExtraAddOrDelCartResultBean> model) {
                        ToastUtil.showToast(mContext.getString(R.string.cart_remove_success));
                        mView.addOrDelCartSucc(bean.getItemAction(), false, position, model.getResult().getCartCount());
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                    }
                });
    }

    /**
     * Example with months 7, 7, 7, 8: header 7, items in columns 0, 1, 0, then header 8 and one
     * item in column 0. Each item's checked flag follows its cart count. Null or empty input
     * returns a fresh empty list and leaves both field lists cleared.
     */
    private List<ICampsiteOptionalActionItem> splitAndFullDatas(List<CampsiteOptionalActionListBean.ItemAction> datas) {
        weekList.clear();
        adaterDatas.clear();
        int courseCols = 0;
        if (datas == null || datas.size() == 0) {
            return new ArrayList<>();
        }
        // Grouping depends on this sort. A header is inserted only when the month changes between
        // neighbours, so unsorted input would repeat headers for the same month.
        datas = sortDatas(datas);
        CampsiteOptionalActionItemMonthBean weekBean = new CampsiteOptionalActionItemMonthBean();
        weekBean.setMonth(datas.get(0).getDepartureMonth());
        if (!weekList.contains(datas.get(0).getDepartureMonth())) {
            weekList.add(datas.get(0).getDepartureMonth());
            adaterDatas.add(weekBean);
            courseCols = 0;
        }
        for (int i = 0; i < datas.size(); i++) {
            // courseCols++ % 2 alternates the column between 0 and 1 and restarts at 0 after each
            // header.
            CampsiteOptionalActionItemActionBean courseBean = new CampsiteOptionalActionItemActionBean(datas.get(i), courseCols++ % 2);
            // A cart count of 1 or more marks the item checked. The flag is written on the
            // server's ItemAction, the same object the wrapper was just built around.
            if (datas.get(i).getShoppingCartCount() >= 1) {
                datas.get(i).setChecked(true);
                selectedNum++;
            } else {
                datas.get(i).setChecked(false);
            }
            adaterDatas.add(courseBean);
            // The last item has no successor, so no header follows it; for every other item a
            // month change opens a new group.
            if (i != datas.size() - 1 && i != datas.size() - 1 && !datas.get(i).getDepartureMonth().equals(datas.get(i + 1).getDepartureMonth())) {
                CampsiteOptionalActionItemMonthBean itemWeekBean = new CampsiteOptionalActionItemMonthBean();
                itemWeekBean.setMonth(datas.get(i + 1).getDepartureMonth());
                weekList.add(datas.get(i + 1).getDepartureMonth());
                adaterDatas.add(itemWeekBean);
                courseCols = 0;
            }
        }
        return adaterDatas;
    }

    /**
     * Sorts in place and returns the same list. Months are compared as parsed integers, so 9 sorts
     * before 10. Collections.sort is stable, so items within one month keep their server order. A
     * month that is not an integer string makes parseInt throw.
     */
    private List<CampsiteOptionalActionListBean.ItemAction> sortDatas(List<CampsiteOptionalActionListBean.ItemAction> list) {
        Comparator<CampsiteOptionalActionListBean.ItemAction> comparator = new Comparator<CampsiteOptionalActionListBean.ItemAction>() {
            @Override
            public int compare(CampsiteOptionalActionListBean.ItemAction s1, CampsiteOptionalActionListBean.ItemAction s2) {
                if (s1.getDepartureMonth() != s2.getDepartureMonth()) {
                    return Integer.parseInt(s1.getDepartureMonth()) - Integer.parseInt(s2.getDepartureMonth());
                }
                return 0;
            }
        };
        Collections.sort(list, comparator);
        return list;
    }
}
