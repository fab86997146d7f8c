/*
 * Requests one page of student homework, given page and pageSize, from the RetrofitManager
 * instance for 7. The raw okhttp ResponseBody goes straight to a RequestCallBack. No ResponseUtil
 * check runs, so only transport errors reach onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.interactor.StudentHomeworkInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class StudentHomeworkInteractorImpl implements StudentHomeworkInteractor<ResponseBody> {


    @Inject
    public StudentHomeworkInteractorImpl(){}

    @Override
    public Subscription getStudentHomework(final RequestCallBack<ResponseBody> requestCallBack, int page, int pageSize) {
        return RetrofitManager.getInstance(7).getStudentHomework(page, pageSize)
        .compose(TransformUtils.<ResponseBody>defaultSchedulers())
        .subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The body is passed on unread, so reading and closing it falls to the callback.
                requestCallBack.success(responseBody);
            }
        });
    }
}
