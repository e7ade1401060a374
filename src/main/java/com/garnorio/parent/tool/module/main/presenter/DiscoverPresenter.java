/*
 * Presenter for the discover screen. Each request reads the current student from UserManager, runs
 * through addSubscription, and hands any result to the view. The carousel list is built from
 * banner entries, and news is paged, with pageIndex holding the last page that loaded and shared
 * between calls. A read-mark call reports which item was opened. From viewCreated on, a bus
 * subscription asks the view to refresh whenever the selected student changes.
 */
package com.garnorio.parent.tool.module.main.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.event.EventCode;
import com.garnorio.parent.tool.event.RxEvent;
import com.garnorio.parent.tool.manager.UserManager;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.main.inf.DiscoverSet;
import com.garnorio.parent.tool.module.main.model.CarouselPictureBean;
import com.garnorio.parent.tool.module.main.model.DiscoverBannerBean;
import com.garnorio.parent.tool.module.main.model.DiscoverBannerInnerBean;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverPresenter extends RxPresenter<DiscoverSet.View> implements DiscoverSet.Presenter {
    private Context mContext;
    /**
     * Last page that loaded successfully. It starts at 1 and moves only in onSuccess, so a failed
     * request leaves it unchanged.
     */
    private int pageIndex = 1;
    /**
     * Items per page. With 45 items in total, pages 1 to 3 load, and page 3 ends paging because
     * 3*20=60 is at least 45.
     */
    private int pageSize = 20;

    public DiscoverPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void viewCreated() {
        super.viewCreated();
        addRxBusSubscribe(RxEvent.class, new Consumer<RxEvent>() {//监听 学生转换|数据更新
            @Override
            public void accept(RxEvent rxEvent) throws Exception {
                // Only the student-switch event is handled; other events on the bus are ignored.
                if (rxEvent.getCode() == EventCode.SWITCH_BABY_NOTICE) {
                    mView.refresh();
                }
            }
        });
    }

    @Override
    public void requestCarousels() {//发现页获取轮播图
        // A current student must be set, because its id scopes the banner list.
        UserInfoBean.StudentListBean studentListBean = UserManager.getInstance().getCurrentBabyInfo();
        int studentId = studentListBean.getStudentId();
        Map<String, Object> maps = new HashMap<>();
        maps.put("studentId", studentId);
        addSubscription(Api.Builder.getBaseService().getCarouselPictures(maps), new ApiCallback<BaseModel<DiscoverBannerBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<DiscoverBannerBean> model) {
                DiscoverBannerBean bannerBean = model.getResult();
                if (bannerBean != null) {
                    List<DiscoverBannerBean.ListBean> banners = bannerBean.getList();
                    if (banners != null && banners.size() > 0) {
                        List<CarouselPictureBean> carouselPictureBeans = new ArrayList<>();
                        for (DiscoverBannerBean.ListBean listBean : banners) {
                            String newsPicurls = listBean.getNewsPicurls();
                            int informationId = listBean.getInformationId();
                            // Entries whose picture JSON is 10 characters or shorter are skipped,
                            // so the list given to the view can be shorter than the server's list,
                            // or empty.
                            if (newsPicurls.length() > 10) {
                                List<DiscoverBannerInnerBean> discoverBannerInnerBeans = JsonUtils.jsonToList(newsPicurls, DiscoverBannerInnerBean.class);
                                // Only the first picture in each entry becomes its carousel image.
                                DiscoverBannerInnerBean discoverBannerInnerBean = discoverBannerInnerBeans.get(0);
                                String bannerUrl = discoverBannerInnerBean.getUrl();
                                CarouselPictureBean carouselPictureBean = new CarouselPictureBean();
                                carouselPictureBean.setPictureUrl(bannerUrl);
                                carouselPictureBean.setInformationId(informationId);
                                // Both content and title come from the source user name.
                                carouselPictureBean.setContent(listBean.getSourceUserName());
                                carouselPictureBean.setTitle(listBean.getSourceUserName());
                                carouselPictureBeans.add(carouselPictureBean);
                            }

                        }
                        mView.providerCarouselPictures(carouselPictureBeans);
                    } else {
                        // An empty or missing banner list still reaches the view as an empty list.
                        // A null result sends nothing at all.
                        mView.providerCarouselPictures(new ArrayList<CarouselPictureBean>());
                    }

                }
            }
        });
    }

    @Override
    public void requestInfomations(final boolean isLoadMore) {//分页获取新闻
        UserInfoBean.StudentListBean studentListBean = UserManager.getInstance().getCurrentBabyInfo();
        int studentId = studentListBean.getStudentId();
        Map<String, Object> maps = new HashMap<>();
        // A load-more asks for the next page; any other call for page 1. The index moves only
        // once the request succeeds.
        final int requestIndex = isLoadMore ? pageIndex + 1 : 1;
        maps.put("pageIndex", requestIndex);
        maps.put("pageSize", pageSize);
        maps.put("studentId", studentId);
        addSubscription(Api.Builder.getBaseService().getInformationsList(maps), new ApiCallback<BaseModel<DiscoverInfomationBean>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<DiscoverInfomationBean> model) {
                // The page is committed only on success, so a failed load-more asks for the same
                // page again next time.
                pageIndex = requestIndex;
                DiscoverInfomationBean infomationBean = model.getResult();
                // Example: page 2 of size 20 covers 40 items, so a total of 35 ends paging and a
                // total of 41 does not. loadFinish is called before the data is delivered.
                if (infomationBean != null && pageIndex * pageSize >= infomationBean.getTotal()) {
                    mView.loadFinish();
                }
                if(infomationBean != null){
                    mView.providerInfomation(infomationBean, isLoadMore);
                }else {
                    // A null result is still delivered, as an empty bean, so the view gets one
                    // call for each successful request.
                    mView.providerInfomation(new DiscoverInfomationBean(), isLoadMore);
                }

            }
        });
    }

    /**
     * 是否已读
     */
    @Override
    public void isReadOrNot(int id) {
        UserInfoBean.StudentListBean studentListBean = UserManager.getInstance().getCurrentBabyInfo();
        int studentId = studentListBean.getStudentId();
        // The request carries the parent and student ids of the current student record, together
        // with the information id.
        int parentId = studentListBean.getParentId();
        Map<String, Object> maps = new HashMap<>();
        maps.put("parentId", parentId);
        maps.put("studentId", studentId);
        maps.put("informationId", id);
        addSubscription(Api.Builder.getBaseService().isReadOrNot(maps), new ApiCallback<BaseModel<Object>>(mContext, false) {

            // The response body is not used.
            @Override
            public void onSuccess(BaseModel<Object> model) {

            }
        });
    }
}
