/*
 * Hands out the fragment's host activity under three types: a Context tagged ContextLife
 * "Activity", an Activity and a FragmentActivity, each under PerFragment scope.
 */
package com.elnora.dorrerex.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerFragment;

import dagger.Provides;

/**
 * Fragment module: provides the activity that hosts the fragment, as Context, Activity and
 * FragmentActivity.
 */
@dagger.Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    @PerFragment
    @ContextLife("Activity")
    @Provides
    public Context provideActivityContext() {
        // getActivity is read only when a value is provided. Before the fragment is attached, or
        // after it is detached, it returns null, and the factories turn that into a
        // NullPointerException.
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    public FragmentActivity provideFragmentActivity() {
        return mFragment.getActivity();
    }
}
