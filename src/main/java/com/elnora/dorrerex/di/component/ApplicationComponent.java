package com.elnora.dorrerex.di.component;

import android.content.Context;

import com.elnora.dorrerex.di.module.ApplicationModule;
import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerApp;

import dagger.Component;

/**
 * 使用Dagger2注入-application注入器接口
 *
 */
@PerApp
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * 暴露Application
     *
     * @return
     */
    @ContextLife("Application")
    Context getApplication();
}
