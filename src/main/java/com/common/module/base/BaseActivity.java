/*
 * Builds every data-bound screen on one fixed lifecycle. Before creation the base context is
 * wrapped in the saved language. onCreate registers the activity with ActivityManager, reads the
 * intent extras, binds the layout and then runs the hooks in a set order. Requests started through
 * addSubscription share one CompositeSubscription. onDestroy cancels that subscription and removes
 * the activity from ActivityManager.
 */
package com.common.module.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.common.module.manager.ActivityManager;
import com.common.module.utils.LocalManageUtil;
import com.garnorio.parent.tool.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 页面基类: 以所选语言创建页面, 绑定 setContentView() 给出的布局, 依次调用
 * getBundleExtras → initView → initData → setListener, 页面关闭时取消请求
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    protected Context mContext;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before onCreate, so every resource lookup of this activity uses the
        // saved language; a language change only shows on activities created afterwards.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Added here and removed in onDestroy, so ActivityManager's list tracks activities between
        // these two calls.
        ActivityManager.getInstance().add(this);
        // Extras are read before the layout is bound, so fields set from them are ready in
        // initView and initData.
        getBundleExtras(getIntent().getExtras());
        // binding is assigned before any hook that follows, so onBindingCreated, initView,
        // initData and setListener can all use it.
        binding = DataBindingUtil.setContentView(this, setContentView());
        onBindingCreated();
        initView();
        initData();
        setListener();
    }

    /**
     * 布局 id
     */
    protected abstract int setContentView();

    protected abstract void initView();

    /**
     * 页面参数, 没有参数时为 null
     */
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * 绑定创建之后, initView 之前
     */
    protected void onBindingCreated() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    /**
     * 布局中的点击; 标题栏返回键关闭页面
     */
    public void click(View v) {
        // Subclasses that override click keep this back handling only if they call super.
        if (v.getId() == R.id.vback || v.getId() == R.id.relative_back) {
            finish();
        }
    }

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        // The work runs on the io scheduler and results arrive on the main thread; the
        // subscription is kept so onDestroy can cancel it.
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing the composite cancels every request still running, so no subscriber
        // updates views of a destroyed screen; RxJava unsubscribes anything added after this at
        // once.
        mSubscriptions.unsubscribe();
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }
}
