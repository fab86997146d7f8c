/*
 * Fetches the class list through the interactor. Once the base class has processed the success, it
 * hands the ClassesEntity to the view's getClassedCompleted callback.
 */
package com.elnora.dorrerex.mvp.presenter.impl;

import com.elnora.dorrerex.mvp.entity.ClassesEntity;
import com.elnora.dorrerex.mvp.interactor.ClassesInteractor;
import com.elnora.dorrerex.mvp.interactor.impl.ClassesInteractorImpl;
import com.elnora.dorrerex.mvp.presenter.base.BasePresenterImpl;
import com.elnora.dorrerex.mvp.view.ClassesView;

import javax.inject.Inject;

public class ClassesPresenterImpl extends BasePresenterImpl<ClassesView,ClassesEntity> {

    private ClassesInteractor mClassesInteractorImpl;

    @Inject
    public ClassesPresenterImpl(ClassesInteractorImpl mClassesInteractorImpl) {
        this.mClassesInteractorImpl=mClassesInteractorImpl;
        // The constructor sets the inherited reqType to 10 so the value is in place before
        // getClasses sends anything.
        reqType=10;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void getClasses(){
        mSubscription=mClassesInteractorImpl.getClasses(this);
    }

    @Override
    public void success(ClassesEntity o) {
        super.success(o);
        mView.getClassedCompleted(o);
    }
}
