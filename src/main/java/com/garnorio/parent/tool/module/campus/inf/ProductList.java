/*
 * MVP contract for the product list. getProductList takes a refresh flag, setProductList delivers
 * the products without that flag, and loadFinish marks the end of a load.
 */
package com.garnorio.parent.tool.module.campus.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;

import java.util.List;

public interface ProductList {

    interface View extends BaseView {

        void setProductList(List<ProductBean.ProductItemBean> productList);

        void loadFinish();//加载结束，进行界面切换
    }

    interface Presenter extends BasePresenter<View> {

        void getProductList(boolean mIsRefresh);
    }


}
