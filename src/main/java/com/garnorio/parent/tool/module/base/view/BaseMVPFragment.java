/*
 * Inflates the layout id from setContentView through DataBindingUtil, keeps the binding, and
 * attaches the presenter from getPresenter during onCreateView. onViewCreated runs the setup
 * hooks, and onDestroyView detaches the presenter, so its subscriptions end with the view rather
 * than with the fragment.
 */
package com.garnorio.parent.tool.module.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.module.base.presenter.BasePresenter;

/**
 * MVP Fragment 基类: 绑定 setContentView() 给出的布局, 关联 presenter, 依次调用
 * initView → viewCreated → initData → setListener
 */
public abstract class BaseMVPFragment<P extends BasePresenter, B extends ViewDataBinding> extends Fragment implements BaseView {
    protected B binding;
    protected P mPresenter;
    /**
     * Set from getActivity in onCreateView; null before that.
     */
    protected Context mContext;

    protected abstract int setContentView();

    protected abstract P getPresenter();

    protected abstract void initView();

    protected void initData() {
    }

    protected void setListener() {
    }

    public void click(View v) {
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, setContentView(), container, false);
        // The presenter is attached here, but viewCreated waits until onViewCreated, after
        // initView has run.
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        if (mPresenter != null) {
            mPresenter.viewCreated();
        }
        // initData runs after viewCreated, so whatever the presenter sets up there is ready before
        // data loads.
        initData();
        setListener();
    }

    @Override
    public void closePage() {
        // getActivity returns null once the fragment is detached, and then closing is skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Cancels requests tied to this view; a new view made later attaches again in
            // onCreateView.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
