/*
 * Process-wide event bus: code posts any object, and each subscriber receives only events of the
 * class it asked for. A lazily created singleton holds a serialized PublishSubject, so posts from
 * several threads are delivered one at a time. A subscriber sees only events posted after it
 * subscribed.
 */
package com.ixvera.commoncore.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post发送，toObservable按类型订阅
 */
public class RxBus {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile RxBus sInstance;
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        // With no subscribers the event is dropped, because a PublishSubject buffers nothing.
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps events that are instances of the class, so subscribing to a superclass also
        // receives its subclasses.
        return mBus.ofType(eventType);
    }
}
