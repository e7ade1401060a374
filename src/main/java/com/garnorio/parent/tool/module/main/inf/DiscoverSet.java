/*
 * Contract between the discover screen and its presenter: the presenter requests carousel pictures
 * and pages of news and passes the results back through the view's provider callbacks.
 */
package com.garnorio.parent.tool.module.main.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.main.model.CarouselPictureBean;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;

import java.util.List;

public interface DiscoverSet {

    interface View extends BaseView {
        void providerCarouselPictures(List<CarouselPictureBean> pictureBeans);

        /**
         * isloadMore is the same flag the presenter's request was made with.
         */
        void providerInfomation(DiscoverInfomationBean infomationBean, boolean isloadMore);

        void refresh();

        /**
         * The presenter calls this once the loaded pages cover the server's reported total.
         */
        void loadFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCarousels();//发现页获取轮播图

        void requestInfomations(boolean isLoadMore);//分页获取新闻

        void isReadOrNot(int id);//是否已读
    }
}
