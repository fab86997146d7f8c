/*
 * Declares the @PerFragment Dagger component for the listed fragments, depending on
 * ApplicationComponent and FragmentModule. It exposes the activity and application Contexts, told
 * apart by @ContextLife, plus the Activity and FragmentActivity. It offers one inject overload per
 * fragment class, and DaggerFragmentComponent implements it.
 */
package com.elnora.dorrerex.di.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.elnora.dorrerex.di.module.FragmentModule;
import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerFragment;
import com.elnora.dorrerex.mvp.ui.fragment.HomeworkFragment;
import com.elnora.dorrerex.mvp.ui.fragment.MineMeFragment;
import com.elnora.dorrerex.mvp.ui.fragment.NotifiFragment;
import com.elnora.dorrerex.mvp.ui.fragment.RankingFragment;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.HasCompletedFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.NotCompletedFragment;

import dagger.Component;

/**
 * 使用Dagger2注入-fragment注入器接口
 *
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * 暴露该Activity上下文对象，需要和Module一致，使用ContextLife注解
     *
     * @return
     */
    @ContextLife("Activity")
    Context getActivityContext();

    /**
     * 暴露Application上下文对象
     *
     * @return
     */
    @ContextLife("Application")
    Context getApplicationContext();

    /**
     * 暴露该Activity
     *
     * @return
     */
    Activity getActivity();

    /**
     * 暴露该FragmentActivity
     * @return
     */

    FragmentActivity getFragmentActivity();


    /**
     * 向injects添加你要注入此依赖项的类，向此类注入依赖项
     */
    void inject(StudyProgressFragment studyProgressFragment);
    /**
     * DaggerFragmentComponent answers this overload with a no-op injector, so HomeworkFragment
     * gets nothing injected through it.
     */
    void inject(HomeworkFragment homeworkFragment);
    void inject(HasCompletedFragment hasCompletedFragment);
    void inject(NotCompletedFragment notCompletedFragment);
    void inject(MineMeFragment mineMeFragment);
    void inject(NotifiFragment notifiFragment);
    void inject(RankingFragment rankingFragment);

}
