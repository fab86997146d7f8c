package com.elnora.dorrerex.mvp.presenter.base;

import android.support.annotation.NonNull;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.view.base.BaseView;

import rx.Subscription;

/**
 * Shared presenter base: reports progress and errors to the attached view under reqType, and ends
 * the running request on onDestroy.
 */
public class BasePresenterImpl<T extends BaseView, E> implements BasePresenter, RequestCallBack<E> {

    protected T mView;
    protected Subscription mSubscription;
    protected int reqType;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(@NonNull BaseView view) {
        mView = (T) view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void beforeRequest() {
        // Screens may call this before the view is attached.
        if (mView != null) {
            mView.showProgress(reqType);
        }
    }

    @Override
    public void success(E e) {
        mView.hideProgress(reqType);
    }

    @Override
    public void onError(String error) {
        mView.hideProgress(reqType);
        mView.showErrorMsg(reqType, error);
    }
}
