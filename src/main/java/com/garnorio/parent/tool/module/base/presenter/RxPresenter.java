/*
 * Holds the view between attachView and detachView, plus two groups of subscriptions: RxJava 1
 * requests and RxJava 2 bus events. detachView clears the view, cancels both groups and replaces
 * them with fresh ones, so the presenter can be attached again. mView is null after a detach, so
 * callbacks that fire late see null.
 */
package com.garnorio.parent.tool.module.base.presenter;

import com.garnorio.parent.tool.event.RxBus;
import com.garnorio.parent.tool.module.base.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类: 请求在 io 线程执行、结果回到主线程; 页面解除后取消请求和总线订阅
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        // A CompositeSubscription that has been unsubscribed cancels anything added later at once,
        // so a new instance is made.
        mSubscriptions.unsubscribe();
        mSubscriptions = new CompositeSubscription();
        mDisposables.dispose();
        mDisposables = new CompositeDisposable();
    }

    @Override
    public void viewCreated() {
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        // Subscribes immediately: the request runs on the io scheduler and the subscriber is
        // called on the main thread.
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    protected <T> void addRxBusSubscribe(Class<T> eventType, Consumer<T> consumer) {
        mDisposables.add(RxBus.getDefault().toDefaultFlowable(eventType, consumer));
    }
}
