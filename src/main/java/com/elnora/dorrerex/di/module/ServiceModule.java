/*
 * Dagger module that hands out the Service given to its constructor as a Context, qualified
 * "Service" so it stays distinct from the "Application" context, and scoped per service.
 */
package com.elnora.dorrerex.di.module;

import android.app.Service;
import android.content.Context;

import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerService;

import dagger.Provides;

/**
 * Service 모듈, Service Context 제공
 * */
@dagger.Module
public class ServiceModule {

    private Service mService;

    public ServiceModule(Service mService) {
        this.mService = mService;
    }

    @PerService
    @ContextLife("Service")
    @Provides
    public Context ProvideServiceContext() {
        return mService;
    }

}
