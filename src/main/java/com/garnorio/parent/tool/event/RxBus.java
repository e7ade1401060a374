/*
 * Provides one process-wide event bus. post pushes any object into a serialized PublishSubject,
 * and toDefaultFlowable filters that stream by class and delivers the matches on the main thread.
 * Subscribers see only events posted after they subscribe.
 */
package com.garnorio.parent.tool.event;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线 (RxJava 2): post 发送事件, toDefaultFlowable 在主线程接收指定类型的事件
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * toSerialized lets several threads call post at once without breaking the subject's call
     * rules.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Disposable toDefaultFlowable(Class<T> eventType, Consumer<T> consumer) {
        // BUFFER keeps every event in memory if the main thread falls behind; ofType drops events
        // that are not instances of eventType.
        return bus.toFlowable(BackpressureStrategy.BUFFER)
                .ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
