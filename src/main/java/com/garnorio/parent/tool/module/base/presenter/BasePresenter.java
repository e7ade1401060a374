/*
 * Presenter contract that binds to a view of a BaseView subtype, releases it, and reacts once the
 * page is created.
 */
package com.garnorio.parent.tool.module.base.presenter;

import com.garnorio.parent.tool.module.base.view.BaseView;

/**
 * @desc 基类Presenter
 */

public interface BasePresenter<T extends BaseView> {

    public void attachView(T view);

    public void detachView();

    /** Fragment初始化完成后 **/
    public void viewCreated();
}
