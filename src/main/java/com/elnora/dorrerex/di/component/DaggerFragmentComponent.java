/*
 * Implements FragmentComponent with Dagger providers. Builder collects a FragmentModule and an
 * ApplicationComponent, build() checks both and calls the private constructor, and initialize()
 * creates every provider and members injector exactly once. The four getters read module-backed
 * providers that ScopedProvider caches, plus the application Context fetched through the parent
 * component. Each inject overload hands the fragment to its MembersInjector, which fills presenter
 * fields from unscoped presenter factories. The injectors receive provider field values when they
 * are created, so initialize() must assign each provider before the injector that uses it.
 */
package com.elnora.dorrerex.di.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.elnora.dorrerex.di.module.FragmentModule;
import com.elnora.dorrerex.di.module.FragmentModule_ProvideActivityContextFactory;
import com.elnora.dorrerex.di.module.FragmentModule_ProvideActivityFactory;
import com.elnora.dorrerex.di.module.FragmentModule_ProvideFragmentActivityFactory;
import com.elnora.dorrerex.mvp.presenter.impl.CampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CampusPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CollectPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CollectPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CourseListImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CourseListImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CourseScheduleImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DoLeavePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DoLeavePresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.GoodCampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.GoodCampusPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.LeavePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.LeavePresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.StudentHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.StudentHomeworkPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.ui.fragment.HomeworkFragment;
import com.elnora.dorrerex.mvp.ui.fragment.MineMeFragment;
import com.elnora.dorrerex.mvp.ui.fragment.MineMeFragment_MembersInjector;
import com.elnora.dorrerex.mvp.ui.fragment.NotifiFragment;
import com.elnora.dorrerex.mvp.ui.fragment.NotifiFragment_MembersInjector;
import com.elnora.dorrerex.mvp.ui.fragment.RankingFragment;
import com.elnora.dorrerex.mvp.ui.fragment.RankingFragment_MembersInjector;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment_MembersInjector;
import com.elnora.dorrerex.mvp.ui.fragment.homework.HasCompletedFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.HasCompletedFragment_MembersInjector;
import com.elnora.dorrerex.mvp.ui.fragment.homework.NotCompletedFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.NotCompletedFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Every field is assigned once, in initialize(), and only read afterwards, so the component is
   * fully wired by the time the constructor returns.
   */
  private Provider<RedPointPresenterImpl> redPointPresenterImplProvider;

  private Provider<NotifiPresenterImpl> notifiPresenterImplProvider;

  private Provider<ReadPresenterImpl> readPresenterImplProvider;

  private Provider<FeedBackPresenterImpl> feedBackPresenterImplProvider;

  private MembersInjector<NotifiFragment> notifiFragmentMembersInjector;

  private Provider<CampusPresenterImpl> campusPresenterImplProvider;

  private Provider<GoodCampusPresenterImpl> goodCampusPresenterImplProvider;

  private MembersInjector<RankingFragment> rankingFragmentMembersInjector;

  /**
   * This provider and the three after it are read only by the getters; no presenter factory or
   * members injector here takes them.
   */
  private Provider<Context> provideActivityContextProvider;

  private Provider<Context> getApplicationProvider;

  private Provider<Activity> provideActivityProvider;

  private Provider<FragmentActivity> provideFragmentActivityProvider;

  private Provider<CourseScheduleImpl> courseScheduleImplProvider;

  private Provider<CourseListImpl> courseListImplProvider;

  private Provider<LeavePresenterImpl> leavePresenterImplProvider;

  private Provider<DoLeavePresenterImpl> doLeavePresenterImplProvider;

  private MembersInjector<StudyProgressFragment> studyProgressFragmentMembersInjector;

  private Provider<StudentHomeworkPresenterImpl> studentHomeworkPresenterImplProvider;

  private Provider<HomeworkDetailPresenterImpl> homeworkDetailPresenterImplProvider;

  private MembersInjector<HasCompletedFragment> hasCompletedFragmentMembersInjector;

  private Provider<CollectPresenterImpl> collectPresenterImplProvider;

  private MembersInjector<NotCompletedFragment> notCompletedFragmentMembersInjector;

  private Provider<UserInfoPresenterImpl> userInfoPresenterImplProvider;

  private MembersInjector<MineMeFragment> mineMeFragmentMembersInjector;

  /**
   * Only Builder.build() calls this, after both inputs have passed its checks, so initialize()
   * reads the builder fields without null tests.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder()…build() chain yields a separate component with its own ScopedProvider caches,
   * so module-backed objects are not shared between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // ScopedProvider calls the FragmentModule factory on the first get() and returns the same
    // Context on every later call, so repeated getActivityContext() calls yield one object per
    // component.
    this.provideActivityContextProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityContextFactory.create(builder.fragmentModule));
    // Not scoped: each get() asks the parent ApplicationComponent again instead of keeping the
    // first answer.
    this.getApplicationProvider =
        new Factory<Context>() {
          // Captures the parent reference when initialize() runs; changing the builder afterwards
          // has no effect on this component.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            // A null from getApplication() becomes a NullPointerException carrying the message
            // below, thrown inside getApplicationContext() instead of passing null on to the
            // caller.
            return Preconditions.checkNotNull(
                applicationComponent.getApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same caching as the activity Context: the Activity, and the FragmentActivity below, are each
    // produced once per component by their FragmentModule factory.
    this.provideActivityProvider =
        ScopedProvider.create(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    this.provideFragmentActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideFragmentActivityFactory.create(builder.fragmentModule));
    // Each presenter factory gets a no-op members injector, so nothing is injected into the
    // presenter's fields after construction, together with the interactor factory it draws from.
    // Neither factory is wrapped in ScopedProvider, so nothing at this level caches presenters
    // between injections.
    this.courseScheduleImplProvider =
        com.elnora.dorrerex.mvp.presenter.impl.CourseScheduleImpl_Factory.create(
            MembersInjectors.<CourseScheduleImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.CourseScheduleInteractorImpl_Factory
                .create());
    this.courseListImplProvider =
        CourseListImpl_Factory.create(
            MembersInjectors.<CourseListImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.CourseListInteractorImpl_Factory.create());
    this.leavePresenterImplProvider =
        LeavePresenterImpl_Factory.create(
            MembersInjectors.<LeavePresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.LeaveInteractorImpl_Factory.create());
    this.doLeavePresenterImplProvider =
        DoLeavePresenterImpl_Factory.create(
            MembersInjectors.<DoLeavePresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.DoLeaveInteractorImpl_Factory.create());
    // The four provider fields are read when create() is called, so each must already be assigned
    // above; moving any of those assignments below this line would hand null to the injector.
    this.studyProgressFragmentMembersInjector =
        StudyProgressFragment_MembersInjector.create(
            courseScheduleImplProvider,
            courseListImplProvider,
            leavePresenterImplProvider,
            doLeavePresenterImplProvider);
    // This provider and redPointPresenterImplProvider are passed to both the HasCompleted and
    // NotCompleted injectors; sharing the provider object adds no caching of its own.
    this.studentHomeworkPresenterImplProvider =
        StudentHomeworkPresenterImpl_Factory.create(
            MembersInjectors.<StudentHomeworkPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.StudentHomeworkInteractorImpl_Factory
                .create());
    this.homeworkDetailPresenterImplProvider =
        HomeworkDetailPresenterImpl_Factory.create(
            MembersInjectors.<HomeworkDetailPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.HomeworkDetailInteractorImpl_Factory
                .create());
    // Assigned here rather than with the other presenters, yet still ahead of both homework
    // injectors that read it.
    this.redPointPresenterImplProvider =
        RedPointPresenterImpl_Factory.create(
            MembersInjectors.<RedPointPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.RedPointInteractorImpl_Factory.create());
    this.hasCompletedFragmentMembersInjector =
        HasCompletedFragment_MembersInjector.create(
            studentHomeworkPresenterImplProvider,
            homeworkDetailPresenterImplProvider,
            redPointPresenterImplProvider);
    this.collectPresenterImplProvider =
        CollectPresenterImpl_Factory.create(
            MembersInjectors.<CollectPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.CollectInteractorImpl_Factory.create());
    this.notCompletedFragmentMembersInjector =
        NotCompletedFragment_MembersInjector.create(
            studentHomeworkPresenterImplProvider,
            collectPresenterImplProvider,
            redPointPresenterImplProvider);
    this.userInfoPresenterImplProvider =
        UserInfoPresenterImpl_Factory.create(
            MembersInjectors.<UserInfoPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.UserInfoInteractorImpl_Factory.create());
    // MineMeFragment takes a single provider, the user-info presenter one.
    this.mineMeFragmentMembersInjector =
        MineMeFragment_MembersInjector.create(userInfoPresenterImplProvider);
    this.notifiPresenterImplProvider =
        NotifiPresenterImpl_Factory.create(
            MembersInjectors.<NotifiPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.NotifiInteractorImpl_Factory.create());
    this.readPresenterImplProvider =
        ReadPresenterImpl_Factory.create(
            MembersInjectors.<ReadPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.ReadInteractorImpl_Factory.create());
    this.feedBackPresenterImplProvider =
        FeedBackPresenterImpl_Factory.create(
            MembersInjectors.<FeedBackPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.FeedBackInteractorImpl_Factory.create());
    // Arguments go in the order the create() parameters declare: notifi, read and feedback
    // presenter providers.
    this.notifiFragmentMembersInjector =
        NotifiFragment_MembersInjector.create(
            notifiPresenterImplProvider, readPresenterImplProvider, feedBackPresenterImplProvider);
    this.campusPresenterImplProvider =
        CampusPresenterImpl_Factory.create(
            MembersInjectors.<CampusPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.CampusInteractorImpl_Factory.create());
    this.goodCampusPresenterImplProvider =
        GoodCampusPresenterImpl_Factory.create(
            MembersInjectors.<GoodCampusPresenterImpl>noOp(),
            com.elnora.dorrerex.mvp.interactor.impl.GoodCampusInteractorImpl_Factory.create());
    // Last assignment; it depends only on the two campus providers set just above it.
    this.rankingFragmentMembersInjector =
        RankingFragment_MembersInjector.create(
            campusPresenterImplProvider, goodCampusPresenterImplProvider);
  }

  /**
   * The getters only return what the providers hold and involve no fragment, so they work before
   * any inject() call.
   */
  @Override
  public Context getActivityContext() {
    return provideActivityContextProvider.get();
  }

  /**
   * Goes to the parent on every call, unlike the three module-backed getters.
   */
  @Override
  public Context getApplicationContext() {
    return getApplicationProvider.get();
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public FragmentActivity getFragmentActivity() {
    return provideFragmentActivityProvider.get();
  }

  @Override
  public void inject(StudyProgressFragment studyProgressFragment) {
    studyProgressFragmentMembersInjector.injectMembers(studyProgressFragment);
  }

  /**
   * HomeworkFragment has no members-injector field; the no-op injector leaves it untouched, so
   * this component supplies none of its fields.
   */
  @Override
  public void inject(HomeworkFragment homeworkFragment) {
    MembersInjectors.<HomeworkFragment>noOp().injectMembers(homeworkFragment);
  }

  /**
   * Each overload delegates by exact parameter type; a fragment subclass sent through a
   * parent-type overload gets only the parent's fields filled.
   */
  @Override
  public void inject(HasCompletedFragment hasCompletedFragment) {
    hasCompletedFragmentMembersInjector.injectMembers(hasCompletedFragment);
  }

  @Override
  public void inject(NotCompletedFragment notCompletedFragment) {
    notCompletedFragmentMembersInjector.injectMembers(notCompletedFragment);
  }

  @Override
  public void inject(MineMeFragment mineMeFragment) {
    mineMeFragmentMembersInjector.injectMembers(mineMeFragment);
  }

  @Override
  public void inject(NotifiFragment notifiFragment) {
    notifiFragmentMembersInjector.injectMembers(notifiFragment);
  }

  @Override
  public void inject(RankingFragment rankingFragment) {
    rankingFragmentMembersInjector.injectMembers(rankingFragment);
  }

  /**
   * Holds the two required inputs until build(); each setter returns this for chaining and
   * replaces any earlier value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming its class,
     * e.g. "com.elnora.dorrerex.di.module.FragmentModule must be set".
     */
    public FragmentComponent build() {
      // FragmentModule is checked first, so when both are unset only its message appears.
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * checkNotNull rejects null right away with NullPointerException, so the IllegalStateException
     * in build() can only mean this setter was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rule as fragmentModule(); the stored component is read only by the application
     * Context provider, through getApplication().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
