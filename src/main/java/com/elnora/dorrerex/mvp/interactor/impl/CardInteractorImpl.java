/*
 * Loads one page of cards from either the myCard list or the card list, and passes the raw OkHttp
 * ResponseBody to a RequestCallBack. getCardList picks one of two RetrofitManager calls from the
 * mine flag; both branches compose TransformUtils.defaultSchedulers and use identical observers
 * that skip any ResponseUtil check.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.interactor.CardInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class CardInteractorImpl implements CardInteractor<ResponseBody> {

    @Inject
    public CardInteractorImpl() {
    }

    @Override
    public Subscription getCardList(final RequestCallBack<ResponseBody> callBack, int pageIndex, boolean mine) {
        // The mine flag picks the endpoint: for example, mine true with pageIndex 2 calls
        // myCard(2), and mine false calls card(2); pageIndex is passed unchanged either way.
        if (mine) {
            return RetrofitManager.getInstance(34)
                    .myCard(pageIndex)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // The body is handed over as-is; parsing it, and closing it as OkHttp
                            // requires, is left to the callback.
                            callBack.success(responseBody);
                        }
                    });
        } else {
            // Each branch returns its own Subscription for the caller to unsubscribe.
            return RetrofitManager.getInstance(33)
                    .card(pageIndex)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            callBack.success(responseBody);
                        }
                    });
        }
    }
}
