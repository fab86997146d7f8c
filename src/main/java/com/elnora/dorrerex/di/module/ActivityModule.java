/*
 * Holds one Activity and hands it out both as a Context tagged ContextLife "Activity" and as an
 * Activity, each under PerActivity scope.
 */
package com.elnora.dorrerex.di.module;

import android.app.Activity;
import android.content.Context;

import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerActivity;

import dagger.Provides;

/**
 * Activity module: provides the Activity and its Context, one per activity component.
 */
@dagger.Module
public class ActivityModule {

    /**
     * A strong reference, so anything that holds this module keeps the activity from being
     * collected.
     */
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @PerActivity
    @ContextLife("Activity")
    @Provides
    public Context ProvideActivityContext() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public Activity ProvideActivity() {
        return mActivity;
    }
}
