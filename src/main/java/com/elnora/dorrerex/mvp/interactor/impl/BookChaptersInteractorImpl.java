/*
 * Fetches the chapters of one book by its integer id and hands a BookChaptersEntity to a
 * RequestCallBack. getBookChapters chains the RetrofitManager request through
 * TransformUtils.defaultSchedulers, subscribes, and routes each emitted entity through
 * ResponseUtil.processResponse before choosing success or onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.interactor.BookChaptersInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class BookChaptersInteractorImpl implements BookChaptersInteractor<BookChaptersEntity> {

    @Inject
    public BookChaptersInteractorImpl() {
    }

    @Override
    public Subscription getBookChapters(final RequestCallBack<BookChaptersEntity> callBack, int bookId) {
        // bookId goes to the request unchanged; the returned Subscription is how the caller
        // cancels delivery.
        return RetrofitManager.getInstance(22)
                .getBookChapters(bookId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<BookChaptersEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(BookChaptersEntity bookChaptersEntity) {
                        String err = ResponseUtil.processResponse(bookChaptersEntity);
                        // Example: if processResponse returns an empty string, success gets the
                        // entity; if it returns a message, onError gets that message and the
                        // entity is dropped.
                        if (CheckValidUtil.isEmptyString(err)) {
                            callBack.success(bookChaptersEntity);
                        } else {
                            callBack.onError(err);
                        }
                    }
                });
    }
}
