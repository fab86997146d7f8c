/*
 * Process-wide event bus built on one PublishSubject wrapped in a SerializedSubject, so post may
 * be called from several threads. Subscribers receive only events posted after they subscribe,
 * filtered by toObservable to the requested class and its subclasses.
 */
package com.elnora.dorrerex.utils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: posted events go to the current subscribers of their class.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        // Double-checked locking: the volatile field lets this unsynchronized first read see only
        // a fully built bus.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public static void cancelSubscription(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
