/*
 * Fetches a homework score for a homeworkId and studentId through RetrofitManager and hands back
 * the raw okhttp ResponseBody. Unlike the entity responses, this body skips ResponseUtil and goes
 * straight to success. Reading and interpreting it is left to the callback.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.interactor.HomeworkScoreInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class HomeworkScoreInteractorImpl implements HomeworkScoreInteractor<ResponseBody> {
    @Inject
    public HomeworkScoreInteractorImpl() {
    }

    @Override
    public Subscription getHomeWorkScore(final RequestCallBack<ResponseBody> callback, int homeworkId, int studentId) {
        return RetrofitManager.getInstance(19).getHomeworkScore(homeworkId, studentId)
                .compose(TransformUtils.<ResponseBody>defaultSchedulers())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is passed unread and unchecked, and an okhttp body can be
                        // consumed only once, so the callback owns reading and closing it; only
                        // failures raised in the request chain reach onError.
                        callback.success(responseBody);
                    }
                });
    }
}
