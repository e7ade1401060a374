/*
 * Ties an MVP presenter to the activity. onBindingCreated fetches the presenter, attaches this
 * activity and calls viewCreated, and onDestroy detaches it before the base teardown. A null
 * presenter is allowed and skips both steps. closePage finishes the activity and showMsg shows a
 * toast.
 */
package com.garnorio.parent.tool.module.base.view;

import android.databinding.ViewDataBinding;

import com.common.module.base.BaseActivity;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;

/**
 * MVP 页面基类: 绑定创建后取得 presenter、关联页面并通知 viewCreated, 页面关闭时解除
 */
public abstract class BaseMVPActivity<P extends BasePresenter, B extends ViewDataBinding> extends BaseActivity<B> implements BaseView {
    protected P mPresenter;

    protected abstract P getPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindingCreated() {
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.viewCreated();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching before super.onDestroy cancels the presenter's pending work while the
            // activity still exists.
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
