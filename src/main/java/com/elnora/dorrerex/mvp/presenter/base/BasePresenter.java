/*
 * Declares the lifecycle every presenter offers: attach a non-null view, plus onCreate and
 * onDestroy hooks.
 */
package com.elnora.dorrerex.mvp.presenter.base;

import android.support.annotation.NonNull;

import com.elnora.dorrerex.mvp.view.base.BaseView;

public interface BasePresenter {

    void attachView(@NonNull BaseView view);

    void onCreate();

    void onDestroy();

}
