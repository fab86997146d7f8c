/*
 * Requests the book list with no parameters and delivers a BooksEntity to a RequestCallBack.
 * getBooks subscribes to the RetrofitManager call after composing
 * TransformUtils.defaultSchedulers, and its observer decides success or failure for each emitted
 * entity.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.BooksEntity;
import com.elnora.dorrerex.mvp.interactor.BooksInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class BooksInteractorImpl implements BooksInteractor<BooksEntity> {

    @Inject
    public BooksInteractorImpl() {
    }

    @Override
    public Subscription getBooks(final RequestCallBack<BooksEntity> callBack) {
        // Returns the Subscription so the caller can unsubscribe.
        return RetrofitManager.getInstance(21)
                .getBooks()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BooksEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself land here and never reach the response
                        // check below.
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BooksEntity booksEntity) {
                        String err = ResponseUtil.processResponse(booksEntity);
                        // For one entity, success and onError are exclusive: the empty-string test
                        // on the processResponse result picks exactly one of them.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(booksEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
