/*
 * Dagger module that supplies the Application object's application context as a Context, qualified
 * "Application" and scoped per app, so injections of that qualified Context all share one per-app
 * binding.
 */
package com.elnora.dorrerex.di.module;

import android.content.Context;

import com.elnora.dorrerex.app.Application;
import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerApp;

import dagger.Provides;

/**
 * 모듈: 의존성을 여기에서 생성하여 {@link Provides} 로 제공, null 허용하지 않음
 * */

@dagger.Module
public class ApplicationModule {

    private Application mApplication;

    public ApplicationModule (Application application) {
        this.mApplication = application;
    }

    @PerApp
    @ContextLife("Application")
    @Provides
    public Context provideApplicationContext() {
        return mApplication.getApplicationContext();
    }

}
