/*
 * Requests one page of student leave records, given page and pageSize, from the RetrofitManager
 * instance for 44 and reports it to a RequestCallBack. The reply passes through the TransformUtils
 * default transformer. ResponseUtil then decides whether the StudentLeaveEntity goes to success or
 * whether its message goes to onError. Network failures go to onError with the throwable's
 * message.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.StudentLeaveEntity;
import com.elnora.dorrerex.mvp.interactor.StudentLeaveInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class StudentLeaveInteractorImpl implements StudentLeaveInteractor<StudentLeaveEntity> {

    @Inject
    public StudentLeaveInteractorImpl(){}

    @Override
    public Subscription getStudentLeave(final RequestCallBack<StudentLeaveEntity> requestCallBack, int page, int pageSize) {
        return RetrofitManager.getInstance(44).getStudentLeave(page, pageSize)
        .compose(TransformUtils.<StudentLeaveEntity>defaultSchedulers())
        .subscribe(new Observer<StudentLeaveEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestCallBack.onError(e.getMessage());
            }

            @Override
            public void onNext(StudentLeaveEntity studentLeaveEntity) {
                // Only an empty string from ResponseUtil lets the page through to success.
                String e = ResponseUtil.processResponse(studentLeaveEntity);
                if (CheckValidUtil.isEmptyString(e)){
                    requestCallBack.success(studentLeaveEntity);
                }else {
                    requestCallBack.onError(e);
                }
            }
        });
    }
}
