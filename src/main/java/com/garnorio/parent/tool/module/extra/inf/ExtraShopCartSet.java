/*
 * Contract for the paged shopping cart. The presenter loads pages and removes items, and the view
 * receives pages, the removed item and paging signals.
 */
package com.garnorio.parent.tool.module.extra.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.extra.model.ExtraShopCartListBean;

public interface ExtraShopCartSet {

    interface Presenter extends BasePresenter<ExtraShopCartSet.View> {
        void requestData(int pageNum);
        /**
         * position is passed in, but removeFromCartSucc only gets the item back, so the view must
         * find the row from the item.
         */
        void removeFromCart(ExtraShopCartListBean.ItemCourse itemCourse, int position);
    }

    interface View extends BaseView {
        /** request success * */
        void setDatas(ExtraShopCartListBean data);

        void removeFromCartSucc(ExtraShopCartListBean.ItemCourse itemCourse);

        void finishLoadData();
        void noMoreData();
        void refresh();
    }
}
