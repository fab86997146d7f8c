/*
 * Loads a HomeworkDetailEntity and reports it to a RequestCallBack, choosing between two
 * RetrofitManager requests by studentId. A studentId of -1 selects the request that takes only
 * homeworkId. Any other value selects the request that also sends the student. Both branches apply
 * the shared TransformUtils transformer and use identical Observers that check the entity with
 * ResponseUtil before calling success or onError.
 */
package com.elnora.dorrerex.mvp.interactor.impl;

import com.elnora.dorrerex.listener.RequestCallBack;
import com.elnora.dorrerex.mvp.entity.HomeworkDetailEntity;
import com.elnora.dorrerex.mvp.interactor.HomeworkDetailInteractor;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CheckValidUtil;
import com.elnora.dorrerex.utils.ResponseUtil;
import com.elnora.dorrerex.utils.TransformUtils;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class HomeworkDetailInteractorImpl implements HomeworkDetailInteractor<HomeworkDetailEntity> {
    @Inject
    public HomeworkDetailInteractorImpl() {
    }

    @Override
    public Subscription getHomeworkDetail(final RequestCallBack<HomeworkDetailEntity> callback, int homeworkId, int studentId) {
        // -1 is the only value that skips the student; 0 or any negative other than -1 still goes
        // to getHomeworkDetailByStudentId. Example: homeworkId 4 with studentId -1 calls
        // getHomeworkDetail(4), and with studentId 9 calls getHomeworkDetailByStudentId(4, 9).
        if (studentId == -1) {
            return RetrofitManager.getInstance(23).getHomeworkDetail(homeworkId)
                    .compose(TransformUtils.<HomeworkDetailEntity>defaultSchedulers())
                    .subscribe(new Observer<HomeworkDetailEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(HomeworkDetailEntity homeworkDetailEntity) {
                            String errorMsg = ResponseUtil.processResponse(homeworkDetailEntity);
                            if (CheckValidUtil.isEmptyString(errorMsg)) {
                                callback.success(homeworkDetailEntity);
                            } else {
                                callback.onError(errorMsg);
                            }
                        }
                    });

        } else {
            // This branch mirrors the one above, so any change to response handling has to be made
            // in both Observers to keep the two paths consistent.
            return RetrofitManager.getInstance(23).getHomeworkDetailByStudentId(homeworkId, studentId)
                    .compose(TransformUtils.<HomeworkDetailEntity>defaultSchedulers())
                    .subscribe(new Observer<HomeworkDetailEntity>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(HomeworkDetailEntity homeworkDetailEntity) {
                            // Same rule as the first branch: empty error text calls success, and
                            // anything else calls onError.
                            String errorMsg = ResponseUtil.processResponse(homeworkDetailEntity);
                            if (CheckValidUtil.isEmptyString(errorMsg)) {
                                callback.success(homeworkDetailEntity);
                            } else {
                                callback.onError(errorMsg);
                            }
                        }
                    });

        }
    }
}
