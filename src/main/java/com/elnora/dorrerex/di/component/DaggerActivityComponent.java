/*
 * Builds and holds the object graph for one activity-level scope. It creates a provider for each
 * presenter type and a members injector for each activity type that has injected fields, and each
 * inject(...) call hands an activity to the matching injector. A Builder must be given both an
 * ActivityModule and an ApplicationComponent; build() then calls the private constructor, and
 * initialize wires every presenter provider before any injector that reads it. The activity and
 * activity-context providers are wrapped in ScopedProvider, so repeated lookups on one component
 * return the first value, while the application context is fetched from the ApplicationComponent
 * on every request. Several presenter providers are shared by more than one injector, and
 * activities with nothing to inject go to a no-op injector.
 */
package com.elnora.dorrerex.di.component;

import android.app.Activity;
import android.content.Context;

import com.elnora.dorrerex.di.module.ActivityModule;
import com.elnora.dorrerex.di.module.ActivityModule_ProvideActivityContextFactory;
import com.elnora.dorrerex.di.module.ActivityModule_ProvideActivityFactory;
import com.elnora.dorrerex.mvp.interactor.impl.AddHmInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.BindCodeInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.BookChaptersInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.BooksInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.CampusShareInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.CardGoodInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.CardInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.CardRankingInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.ClassesInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.ComingSoonInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.CommitCardInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.CourseDetailInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.DelCardInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.FeedBackInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.HeaderMasterInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.HomeworkDetailInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.LoginInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.MyCollectionsInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.MyRemarkInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.NotifiDetailInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.ReadInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.RedPointInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.SkinInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.StudentLeaveInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.SubmitHomeworkInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.UpdateStudentInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.UpdateUserInfoInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.UserInfoInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.interactor.impl.VerifyCodeInteractorImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.AddHmPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.AddHmPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.BindCodePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.BindCodePresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.BookChaptersPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.BooksPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CardGoodPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardGoodPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CardRankingPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CardRankingPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.ClassesPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ClassesPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.ComingSoonPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ComingSoonPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CommitCardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CommitCardPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.CourseDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.CourseDetailPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.DelCardPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.DelCardPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.FeedBackPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.HeaderMasterPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.HeaderMasterPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.HomeworkDetailPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.LoginPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.LoginPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.MyCollectionsPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.MyCollectionsPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.MyRemarkPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.MyRemarkPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiDetailPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.NotifiDetailPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ReadPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.RedPointPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.ShareCampusPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.ShareCampusPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.SkinPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SkinPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.StudentLeavePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.StudentLeavePresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.SubmitHomeworkPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateStudentPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateStudentPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateUserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UpdateUserInfoPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.UserInfoPresenterImpl_Factory;
import com.elnora.dorrerex.mvp.presenter.impl.VerifyCodePresenterImpl;
import com.elnora.dorrerex.mvp.presenter.impl.VerifyCodePresenterImpl_Factory;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.chat.ChatActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ConversionListActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.login.CodeBindActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.CodeBindActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.login.SplashActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddClassActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddHmActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddHmActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.EditUserInfoActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.EditUserInfoActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.HeaderMasterMailActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.HeaderMasterMailActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyClassActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyCollectionsActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyCollectionsActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.NameEditActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.NameEditActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.RemarkActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.RemarkActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.SettingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardHomeActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardRankingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardRankingActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.MyCardActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.MyCardActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.OnLineCourseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.TestActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.TestActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameChapterSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSplashActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.HaoJiXingActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.LianLianKanActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.PinTuActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.PinTuNewActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduChapterSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenChapterSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinChapterSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestHintActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestHintActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartAActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartBActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartCActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartDActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestRecordActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestSelectActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestTrueOrFalseActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity_MembersInjector;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by keeping one provider per presenter type and one members injector
 * per injectable activity type. Every field below is private and is assigned only inside
 * initialize, so after construction the wiring is fixed for the life of this component instance.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Used only by inject(CardRankingActivity); it is built from cardRankingPresenterImplProvider
   * and nothing else.
   */
  private MembersInjector<CardRankingActivity> cardRankingActivityMembersInjector;

  private Provider<CardRankingPresenterImpl> cardRankingPresenterImplProvider;

  /**
   * Built from the card, card-good and del-card presenter providers; unlike
   * cardHomeActivityMembersInjector it receives no commit-card provider.
   */
  private MembersInjector<MyCardActivity> myCardActivityMembersInjector;

  /**
   * Takes four presenter providers: card, commit-card, card-good and del-card, in that argument
   * order.
   */
  private MembersInjector<CardHomeActivity> cardHomeActivityMembersInjector;

  /**
   * Shared by the CardHomeActivity and MyCardActivity injectors, so both screens draw their card
   * presenter from the same provider object.
   */
  private Provider<CardPresenterImpl> cardPresenterImplProvider;

  /**
   * Shared by the CardHomeActivity and MyCardActivity injectors, always passed as the last
   * provider argument.
   */
  private Provider<DelCardPresenterImpl> delCardPresenterImplProvider;

  /**
   * Shared by the CardHomeActivity and MyCardActivity injectors.
   */
  private Provider<CardGoodPresenterImpl> cardGoodPresenterImplProvider;

  /**
   * Shared by the ChapterStatusActivity and CardHomeActivity injectors, so it must be assigned in
   * initialize before either of them.
   */
  private Provider<CommitCardPresenterImpl> commitCardPresenterImplProvider;

  private MembersInjector<TestSelectActivity> testSelectActivityMembersInjector;

  private MembersInjector<HomeworkToDoActivity> homeworkToDoActivityMembersInjector;

  /**
   * Shared by three injectors: HomeworkDetailActivity, ChapterStatusActivity and
   * HomeworkToDoActivity.
   */
  private Provider<SubmitHomeworkPresenterImpl> submitHomeworkPresenterImplProvider;

  private MembersInjector<ChapterStatusActivity> chapterStatusActivityMembersInjector;

  private MembersInjector<GenduSelectActivity> genduSelectActivityMembersInjector;

  /**
   * Feeds five injectors: TestActivity, GameSelectActivity, GenduSelectActivity,
   * HuiBenSelectActivity and PeiYinSelectActivity each receive only this provider.
   */
  private Provider<BooksPresenterImpl> booksPresenterImplProvider;

  private MembersInjector<GenduChapterSelectActivity> genduChapterSelectActivityMembersInjector;

  /**
   * Feeds six injectors: GameChapterSelect, GenduChapterSelect, HuiBenChapterSelect, TestSelect,
   * TestHint and PeiYinChapterSelect activities each receive only this provider.
   */
  private Provider<BookChaptersPresenterImpl> bookChaptersPresenterImplProvider;

  private MembersInjector<TestActivity> testActivityMembersInjector;

  private MembersInjector<GameSelectActivity> gameSelectActivityMembersInjector;

  private MembersInjector<HuiBenSelectActivity> huiBenSelectActivityMembersInjector;

  private MembersInjector<HuiBenChapterSelectActivity> huiBenChapterSelectActivityMembersInjector;

  private MembersInjector<GameChapterSelectActivity> gameChapterSelectActivityMembersInjector;

  private MembersInjector<StudentHomeActivity> studentHomeActivityMembersInjector;

  /**
   * Used only by the StudentHomeActivity injector.
   */
  private Provider<SkinPresenterImpl> skinPresenterImplProvider;

  /**
   * Shared by the HomeworkDetailActivity and HomeworkToDoActivity injectors.
   */
  private Provider<HomeworkDetailPresenterImpl> homeworkDetailPresenterImplProvider;

  /**
   * Shared by three injectors: MainActivity, HomeworkDetailActivity and HomeworkToDoActivity. It
   * is assigned early in initialize because MainActivity's injector is one of the first to be
   * built.
   */
  private Provider<RedPointPresenterImpl> redPointPresenterImplProvider;

  /**
   * Built from CampusShareInteractorImpl_Factory even though the presenter type is named
   * ShareCampus; only the HomeworkDetailActivity injector reads it.
   */
  private Provider<ShareCampusPresenterImpl> shareCampusPresenterImplProvider;

  private MembersInjector<HomeworkDetailActivity> homeworkDetailActivityMembersInjector;

  private MembersInjector<MyCollectionsActivity> myCollectionsActivityMembersInjector;

  private Provider<MyCollectionsPresenterImpl> myCollectionsPresenterImplProvider;

  private MembersInjector<NotifiDetailActivity> notifiDetailActivityMembersInjector;

  private Provider<NotifiDetailPresenterImpl> notifiDetailPresenterImplProvider;

  /**
   * Read only by the NotifiDetailActivity injector, as its second provider argument.
   */
  private Provider<ReadPresenterImpl> readPresenterImplProvider;

  /**
   * Read only by the NotifiDetailActivity injector, as its third provider argument.
   */
  private Provider<FeedBackPresenterImpl> feedBackPresenterImplProvider;

  private MembersInjector<AddHmActivity> addHmActivityMembersInjector;

  private Provider<AddHmPresenterImpl> addHmPresenterImplProvider;

  private MembersInjector<HeaderMasterMailActivity> headerMasterMailActivityMembersInjector;

  private Provider<HeaderMasterPresenterImpl> headerMasterPresenterImplProvider;

  private MembersInjector<RemarkActivity> remarkActivityMembersInjector;

  private Provider<MyRemarkPresenterImpl> myRemarkPresenterImplProvider;

  private MembersInjector<AddClassActivity> addClassActivityMembersInjector;

  private MembersInjector<MyClassActivity> myClassActivityMembersInjector;

  /**
   * Read only by the MyClassActivity injector, together with the classes and user-info providers.
   */
  private Provider<UpdateStudentPresenterImpl> updateStudentPresenterImplProvider;

  private Provider<ClassesPresenterImpl> classesPresenterImplProvider;

  private MembersInjector<NameEditActivity> nameEditActivityMembersInjector;

  /**
   * Shared by the EditUserInfoActivity and NameEditActivity injectors; both receive just this one
   * provider.
   */
  private Provider<UpdateUserInfoPresenterImpl> updateUserInfoPresenterImplProvider;

  private MembersInjector<EditUserInfoActivity> editUserInfoActivityMembersInjector;

  private MembersInjector<LessonDetailActivity> lessonDetailActivityMembersInjector;

  private Provider<CourseDetailPresenterImpl> courseDetailPresenterImplProvider;

  private MembersInjector<CodeBindActivity> codeBindActivityMembersInjector;

  /**
   * Shared by the CodeBindActivity and AddClassActivity injectors.
   */
  private Provider<BindCodePresenterImpl> bindCodePresenterImplProvider;

  /**
   * Shared by three injectors: LoginActivity, CodeBindActivity and MyClassActivity. It must be
   * assigned before the LoginActivity injector, which is the first of them.
   */
  private Provider<UserInfoPresenterImpl> userInfoPresenterImplProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  /**
   * Read only by the LoginActivity injector, as its second provider argument.
   */
  private Provider<VerifyCodePresenterImpl> verifyCodePresenterImplProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Read only by the MainActivity injector, as its first provider argument.
   */
  private Provider<ComingSoonPresenterImpl> comingSoonPresenterImplProvider;

  private Provider<StudentLeavePresenterImpl> studentLeavePresenterImplProvider;

  private MembersInjector<StudentLeaveActivity> studentLeaveActivityMembersInjector;

  private MembersInjector<TestHintActivity> testHintActivityMembersInjector;

  /**
   * Not scoped: every get() calls applicationComponent.getApplication() again and does not keep
   * the result. It backs getApplicationContext.
   */
  private Provider<Context> getApplicationProvider;

  /**
   * Scoped. The first get() asks ActivityModule for the Activity and later calls on this component
   * return that same object.
   */
  private Provider<Activity> ProvideActivityProvider;

  /**
   * Scoped like ProvideActivityProvider, so getActivityContext returns the same Context on every
   * call for one component.
   */
  private Provider<Context> ProvideActivityContextProvider;

  private MembersInjector<PeiYinSelectActivity> peiYinSelectActivityMembersInjector;

  private MembersInjector<PeiYinChapterSelectActivity> peiYinChapterSelectActivityMembersInjector;

  /**
   * Private so the only way in is Builder.build(), which has already checked that both
   * dependencies are non-null. All wiring happens in initialize before the instance is returned.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. Nothing is shared between builders, so separate
   * components can be built for separate activities.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field once. The order matters: each create(...) call reads a provider field's
   * current value, so an injector built before the presenter provider it needs would receive null.
   * The unchecked suppression covers the raw (Provider) casts, which drop the type argument when
   * Impl-typed providers are passed to the injector create methods.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the module's context factory in ScopedProvider, so the module is consulted only on the
    // first get() and its result is kept from then on.
    this.ProvideActivityContextProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityContextFactory.create(builder.activityModule));

    // Adapts the ApplicationComponent into a Factory<Context>. The component reference is copied
    // from the builder when this object is created, so later changes to the builder's field do not
    // reach it.
    this.getApplicationProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            // The call goes to the application component each time; no value is kept between calls
            // to get().
            Context provided = applicationComponent.getApplication();
            // Turns a null application into an immediate NullPointerException instead of letting
            // null reach callers of getApplicationContext.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same ScopedProvider wrapping as the context provider, applied to the module's Activity
    // factory: the first Activity returned is reused for all later requests.
    this.ProvideActivityProvider =
        ScopedProvider.create(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // Each presenter provider here is built from a no-op members injector for its presenter type
    // plus that presenter's interactor factory. None of them is wrapped in ScopedProvider, so this
    // component adds no caching for presenters.
    this.comingSoonPresenterImplProvider =
        ComingSoonPresenterImpl_Factory.create(
            MembersInjectors.<ComingSoonPresenterImpl>noOp(), ComingSoonInteractorImpl_Factory.create());

    this.redPointPresenterImplProvider =
        RedPointPresenterImpl_Factory.create(
            MembersInjectors.<RedPointPresenterImpl>noOp(), RedPointInteractorImpl_Factory.create());

    // MainActivity's injector needs the coming-soon and red-point providers, and both are assigned
    // just above it. Moving this statement earlier would pass null for either one.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            (Provider) comingSoonPresenterImplProvider,
            (Provider) redPointPresenterImplProvider);

    // Its no-op injector and a new LoginInteractorImpl factory are the only inputs; it is read
    // only by the LoginActivity injector.
    this.loginPresenterImplProvider =
        LoginPresenterImpl_Factory.create(MembersInjectors.<LoginPresenterImpl>noOp(), LoginInteractorImpl_Factory.create());

    this.verifyCodePresenterImplProvider =
        VerifyCodePresenterImpl_Factory.create(
            MembersInjectors.<VerifyCodePresenterImpl>noOp(), VerifyCodeInteractorImpl_Factory.create());

    // Assigned ahead of every consumer. The LoginActivity, CodeBindActivity and MyClassActivity
    // injectors below all take this same provider object.
    this.userInfoPresenterImplProvider =
        UserInfoPresenterImpl_Factory.create(
            MembersInjectors.<UserInfoPresenterImpl>noOp(), UserInfoInteractorImpl_Factory.create());

    // Provider argument order is login, verify-code, user-info, and it must match the parameter
    // order of LoginActivity_MembersInjector.create.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            (Provider) loginPresenterImplProvider,
            (Provider) verifyCodePresenterImplProvider,
            (Provider) userInfoPresenterImplProvider);

    // Assigned here so both CodeBindActivity and, further down, AddClassActivity can take it.
    this.bindCodePresenterImplProvider =
        BindCodePresenterImpl_Factory.create(MembersInjectors.<BindCodePresenterImpl>noOp(), BindCodeInteractorImpl_Factory.create());

    // Reuses userInfoPresenterImplProvider from the login wiring instead of building a second
    // provider.
    this.codeBindActivityMembersInjector =
        CodeBindActivity_MembersInjector.create(
            (Provider) bindCodePresenterImplProvider, (Provider) userInfoPresenterImplProvider);

    // Read only by the LessonDetailActivity injector built next.
    this.courseDetailPresenterImplProvider =
        CourseDetailPresenterImpl_Factory.create(
            MembersInjectors.<CourseDetailPresenterImpl>noOp(), CourseDetailInteractorImpl_Factory.create());

    // Takes a single provider: course detail.
    this.lessonDetailActivityMembersInjector =
        LessonDetailActivity_MembersInjector.create((Provider) courseDetailPresenterImplProvider);

    // Built once and passed to the two injectors that follow.
    this.updateUserInfoPresenterImplProvider =
        UpdateUserInfoPresenterImpl_Factory.create(
            MembersInjectors.<UpdateUserInfoPresenterImpl>noOp(),
            UpdateUserInfoInteractorImpl_Factory.create());

    // Receives the same provider object as the NameEditActivity injector.
    this.editUserInfoActivityMembersInjector =
        EditUserInfoActivity_MembersInjector.create((Provider) updateUserInfoPresenterImplProvider);

    // Identical input to the EditUserInfoActivity injector: only the update-user-info provider.
    this.nameEditActivityMembersInjector =
        NameEditActivity_MembersInjector.create((Provider) updateUserInfoPresenterImplProvider);

    // Read only by the MyClassActivity injector.
    this.updateStudentPresenterImplProvider =
        UpdateStudentPresenterImpl_Factory.create(
            MembersInjectors.<UpdateStudentPresenterImpl>noOp(),
            UpdateStudentInteractorImpl_Factory.create());

    // Read only by the MyClassActivity injector.
    this.classesPresenterImplProvider =
        ClassesPresenterImpl_Factory.create(MembersInjectors.<ClassesPresenterImpl>noOp(), ClassesInteractorImpl_Factory.create());

    // Three providers in the order update-student, classes, user-info; the first two are assigned
    // just above and the last one during the login wiring.
    this.myClassActivityMembersInjector =
        MyClassActivity_MembersInjector.create(
            (Provider) updateStudentPresenterImplProvider,
            (Provider) classesPresenterImplProvider,
            (Provider) userInfoPresenterImplProvider);

    // Reuses the bind-code provider assigned for CodeBindActivity rather than creating a new one.
    this.addClassActivityMembersInjector =
        AddClassActivity_MembersInjector.create((Provider) bindCodePresenterImplProvider);

    // Read only by the RemarkActivity injector.
    this.myRemarkPresenterImplProvider =
        MyRemarkPresenterImpl_Factory.create(MembersInjectors.<MyRemarkPresenterImpl>noOp(), MyRemarkInteractorImpl_Factory.create());

    this.remarkActivityMembersInjector =
        RemarkActivity_MembersInjector.create((Provider) myRemarkPresenterImplProvider);

    // Read only by the HeaderMasterMailActivity injector.
    this.headerMasterPresenterImplProvider =
        HeaderMasterPresenterImpl_Factory.create(
            MembersInjectors.<HeaderMasterPresenterImpl>noOp(), HeaderMasterInteractorImpl_Factory.create());

    this.headerMasterMailActivityMembersInjector =
        HeaderMasterMailActivity_MembersInjector.create((Provider) headerMasterPresenterImplProvider);

    // Read only by the AddHmActivity injector.
    this.addHmPresenterImplProvider =
        AddHmPresenterImpl_Factory.create(MembersInjectors.<AddHmPresenterImpl>noOp(), AddHmInteractorImpl_Factory.create());

    this.addHmActivityMembersInjector =
        AddHmActivity_MembersInjector.create((Provider) addHmPresenterImplProvider);

    // The notifi-detail, read and feed-back providers are all built before the
    // NotifiDetailActivity injector that takes them.
    this.notifiDetailPresenterImplProvider =
        NotifiDetailPresenterImpl_Factory.create(
            MembersInjectors.<NotifiDetailPresenterImpl>noOp(), NotifiDetailInteractorImpl_Factory.create());

    // Read only by the NotifiDetailActivity injector.
    this.readPresenterImplProvider =
        ReadPresenterImpl_Factory.create(MembersInjectors.<ReadPresenterImpl>noOp(), ReadInteractorImpl_Factory.create());

    // Read only by the NotifiDetailActivity injector.
    this.feedBackPresenterImplProvider =
        FeedBackPresenterImpl_Factory.create(
            MembersInjectors.<FeedBackPresenterImpl>noOp(), FeedBackInteractorImpl_Factory.create());

    // Argument order is notifi-detail, read, feed-back, matching the order of the three providers
    // built above.
    this.notifiDetailActivityMembersInjector =
        NotifiDetailActivity_MembersInjector.create(
            (Provider) notifiDetailPresenterImplProvider,
            (Provider) readPresenterImplProvider,
            (Provider) feedBackPresenterImplProvider);

    // Read only by the MyCollectionsActivity injector.
    this.myCollectionsPresenterImplProvider =
        MyCollectionsPresenterImpl_Factory.create(
            MembersInjectors.<MyCollectionsPresenterImpl>noOp(), MyCollectionsInteractorImpl_Factory.create());

    this.myCollectionsActivityMembersInjector =
        MyCollectionsActivity_MembersInjector.create((Provider) myCollectionsPresenterImplProvider);

    // First consumer is the HomeworkDetailActivity injector below; ChapterStatusActivity and
    // HomeworkToDoActivity reuse this provider later.
    this.submitHomeworkPresenterImplProvider =
        SubmitHomeworkPresenterImpl_Factory.create(
            MembersInjectors.<SubmitHomeworkPresenterImpl>noOp(),
            SubmitHomeworkInteractorImpl_Factory.create());

    // Shared with HomeworkToDoActivity further down.
    this.homeworkDetailPresenterImplProvider =
        HomeworkDetailPresenterImpl_Factory.create(
            MembersInjectors.<HomeworkDetailPresenterImpl>noOp(),
            HomeworkDetailInteractorImpl_Factory.create());

    // Pairs ShareCampusPresenterImpl with CampusShareInteractorImpl_Factory; the names differ but
    // this is the only interactor given to this presenter.
    this.shareCampusPresenterImplProvider =
        ShareCampusPresenterImpl_Factory.create(
            MembersInjectors.<ShareCampusPresenterImpl>noOp(),
            CampusShareInteractorImpl_Factory.create());

    // Four providers in the order submit-homework, homework-detail, share-campus, red-point. The
    // red-point provider is the one already given to MainActivity.
    this.homeworkDetailActivityMembersInjector =
        HomeworkDetailActivity_MembersInjector.create(
            (Provider) submitHomeworkPresenterImplProvider,
            (Provider) homeworkDetailPresenterImplProvider,
            (Provider) shareCampusPresenterImplProvider,
            (Provider) redPointPresenterImplProvider);

    // Read only by the StudentHomeActivity injector.
    this.skinPresenterImplProvider =
        SkinPresenterImpl_Factory.create(MembersInjectors.<SkinPresenterImpl>noOp(), SkinInteractorImpl_Factory.create());

    // Takes only the skin provider.
    this.studentHomeActivityMembersInjector =
        StudentHomeActivity_MembersInjector.create((Provider) skinPresenterImplProvider);

    // Built once here and handed to five select-screen injectors: Test, GameSelect, GenduSelect,
    // HuiBenSelect and PeiYinSelect.
    this.booksPresenterImplProvider =
        BooksPresenterImpl_Factory.create(MembersInjectors.<BooksPresenterImpl>noOp(), BooksInteractorImpl_Factory.create());

    // Takes only the books provider.
    this.testActivityMembersInjector =
        TestActivity_MembersInjector.create((Provider) booksPresenterImplProvider);

    // Takes only the books provider, like TestActivity.
    this.gameSelectActivityMembersInjector =
        GameSelectActivity_MembersInjector.create((Provider) booksPresenterImplProvider);

    // Built once here and handed to six chapter or test screen injectors further down.
    this.bookChaptersPresenterImplProvider =
        BookChaptersPresenterImpl_Factory.create(
            MembersInjectors.<BookChaptersPresenterImpl>noOp(), BookChaptersInteractorImpl_Factory.create());

    // Takes only the book-chapters provider.
    this.gameChapterSelectActivityMembersInjector =
        GameChapterSelectActivity_MembersInjector.create(
            (Provider) bookChaptersPresenterImplProvider);

    // Takes only the books provider.
    this.genduSelectActivityMembersInjector =
        GenduSelectActivity_MembersInjector.create((Provider) booksPresenterImplProvider);

    // Takes only the book-chapters provider.
    this.genduChapterSelectActivityMembersInjector =
        GenduChapterSelectActivity_MembersInjector.create(
            (Provider) bookChaptersPresenterImplProvider);

    // Takes only the books provider.
    this.huiBenSelectActivityMembersInjector =
        HuiBenSelectActivity_MembersInjector.create((Provider) booksPresenterImplProvider);

    // Takes only the book-chapters provider.
    this.huiBenChapterSelectActivityMembersInjector =
        HuiBenChapterSelectActivity_MembersInjector.create(
            (Provider) bookChaptersPresenterImplProvider);

    // Must exist before both ChapterStatusActivity, built next, and CardHomeActivity, built later,
    // take it.
    this.commitCardPresenterImplProvider =
        CommitCardPresenterImpl_Factory.create(
            MembersInjectors.<CommitCardPresenterImpl>noOp(), CommitCardInteractorImpl_Factory.create());

    // Takes the submit-homework provider built for HomeworkDetailActivity plus the commit-card
    // provider from just above.
    this.chapterStatusActivityMembersInjector =
        ChapterStatusActivity_MembersInjector.create(
            (Provider) submitHomeworkPresenterImplProvider,
            (Provider) commitCardPresenterImplProvider);

    // Same first two providers as HomeworkDetailActivity, minus share-campus, and ends with the
    // red-point provider.
    this.homeworkToDoActivityMembersInjector =
        HomeworkToDoActivity_MembersInjector.create(
            (Provider) submitHomeworkPresenterImplProvider,
            (Provider) homeworkDetailPresenterImplProvider,
            (Provider) redPointPresenterImplProvider);

    // Takes only the book-chapters provider.
    this.testSelectActivityMembersInjector =
        TestSelectActivity_MembersInjector.create((Provider) bookChaptersPresenterImplProvider);

    // The card, card-good and del-card providers are created together because CardHomeActivity and
    // MyCardActivity both need all three.
    this.cardPresenterImplProvider =
        CardPresenterImpl_Factory.create(MembersInjectors.<CardPresenterImpl>noOp(), CardInteractorImpl_Factory.create());

    this.cardGoodPresenterImplProvider =
        CardGoodPresenterImpl_Factory.create(MembersInjectors.<CardGoodPresenterImpl>noOp(), CardGoodInteractorImpl_Factory.create());

    this.delCardPresenterImplProvider =
        DelCardPresenterImpl_Factory.create(MembersInjectors.<DelCardPresenterImpl>noOp(), DelCardInteractorImpl_Factory.create());

    // Four providers in the order card, commit-card, card-good, del-card; commit-card was assigned
    // earlier for ChapterStatusActivity.
    this.cardHomeActivityMembersInjector =
        CardHomeActivity_MembersInjector.create(
            (Provider) cardPresenterImplProvider,
            (Provider) commitCardPresenterImplProvider,
            (Provider) cardGoodPresenterImplProvider,
            (Provider) delCardPresenterImplProvider);

    // Same providers as CardHomeActivity except commit-card: card, card-good, del-card.
    this.myCardActivityMembersInjector =
        MyCardActivity_MembersInjector.create(
            (Provider) cardPresenterImplProvider,
            (Provider) cardGoodPresenterImplProvider,
            (Provider) delCardPresenterImplProvider);

    // Read only by the CardRankingActivity injector.
    this.cardRankingPresenterImplProvider =
        CardRankingPresenterImpl_Factory.create(
            MembersInjectors.<CardRankingPresenterImpl>noOp(),
            CardRankingInteractorImpl_Factory.create());

    // Takes only the card-ranking provider.
    this.cardRankingActivityMembersInjector =
        CardRankingActivity_MembersInjector.create((Provider) cardRankingPresenterImplProvider);

    // Takes only the book-chapters provider, as TestSelectActivity does.
    this.testHintActivityMembersInjector =
        TestHintActivity_MembersInjector.create((Provider) bookChaptersPresenterImplProvider);

    // Takes only the books provider.
    this.peiYinSelectActivityMembersInjector =
        PeiYinSelectActivity_MembersInjector.create((Provider) booksPresenterImplProvider);

    // Takes only the book-chapters provider.
    this.peiYinChapterSelectActivityMembersInjector =
        PeiYinChapterSelectActivity_MembersInjector.create(
            (Provider) bookChaptersPresenterImplProvider);

    // Read only by the StudentLeaveActivity injector that follows; it is the last provider
    // assigned.
    this.studentLeavePresenterImplProvider =
        StudentLeavePresenterImpl_Factory.create(
            MembersInjectors.<StudentLeavePresenterImpl>noOp(),
            StudentLeaveInteractorImpl_Factory.create());

    // Last assignment in initialize; after this every injector field referenced by an inject
    // method is non-null.
    this.studentLeaveActivityMembersInjector =
        StudentLeaveActivity_MembersInjector.create((Provider) studentLeavePresenterImplProvider);
  }

  /**
   * Returns the scoped activity context. The first call triggers the module factory, and later
   * calls on this component return that same Context.
   */
  @Override
  public Context getActivityContext() {
    return ProvideActivityContextProvider.get();
  }

  /**
   * Goes through the unscoped application provider, so each call asks the ApplicationComponent
   * again and throws NullPointerException if it returns null.
   */
  @Override
  public Context getApplicationContext() {
    return getApplicationProvider.get();
  }

  /**
   * Returns the scoped Activity from ActivityModule; repeated calls return the first instance
   * obtained.
   */
  @Override
  public Activity getActivity() {
    return ProvideActivityProvider.get();
  }

  /**
   * SplashActivity has no injector field here; a no-op injector is used, so the activity is left
   * unchanged.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    MembersInjectors.<SplashActivity>noOp().injectMembers(splashActivity);
  }

  /**
   * Passes the activity to the injector holding the coming-soon and red-point providers.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Passes the activity to the injector holding the login, verify-code and user-info providers.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Passes the activity to the injector holding the bind-code and user-info providers.
   */
  @Override
  public void inject(CodeBindActivity codeBindActivity) {
    codeBindActivityMembersInjector.injectMembers(codeBindActivity);
  }

  /**
   * No members are injected into ChatActivity; the call goes to a no-op injector.
   */
  @Override
  public void inject(ChatActivity chatActivity) {
    MembersInjectors.<ChatActivity>noOp().injectMembers(chatActivity);
  }

  /**
   * Uses the injector that holds only the course-detail provider.
   */
  @Override
  public void inject(LessonDetailActivity lessonDetailActivity) {
    lessonDetailActivityMembersInjector.injectMembers(lessonDetailActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    // No-op: WebViewActivity gets nothing from this component.
    MembersInjectors.<WebViewActivity>noOp().injectMembers(webViewActivity);
  }

  @Override
  public void inject(EditUserInfoActivity editUserInfoActivity) {
    // Uses the update-user-info injector, which is built from the same provider as
    // NameEditActivity's.
    editUserInfoActivityMembersInjector.injectMembers(editUserInfoActivity);
  }

  @Override
  public void inject(NameEditActivity nameEditActivity) {
    nameEditActivityMembersInjector.injectMembers(nameEditActivity);
  }

  @Override
  public void inject(MyClassActivity myClassActivity) {
    // Uses the injector holding the update-student, classes and user-info providers.
    myClassActivityMembersInjector.injectMembers(myClassActivity);
  }

  @Override
  public void inject(AddClassActivity addClassActivity) {
    // Uses the injector that holds the bind-code provider shared with CodeBindActivity.
    addClassActivityMembersInjector.injectMembers(addClassActivity);
  }

  @Override
  public void inject(RemarkActivity remarkActivity) {
    remarkActivityMembersInjector.injectMembers(remarkActivity);
  }

  @Override
  public void inject(HeaderMasterMailActivity headerMasterMailActivity) {
    headerMasterMailActivityMembersInjector.injectMembers(headerMasterMailActivity);
  }

  @Override
  public void inject(AddHmActivity addHmActivity) {
    addHmActivityMembersInjector.injectMembers(addHmActivity);
  }

  @Override
  public void inject(NotifiDetailActivity notifiDetailActivity) {
    // Uses the injector holding the notifi-detail, read and feed-back providers.
    notifiDetailActivityMembersInjector.injectMembers(notifiDetailActivity);
  }

  @Override
  public void inject(ConversionListActivity conversionListActivity) {
    // No-op: ConversionListActivity has no injected members in this component.
    MembersInjectors.<ConversionListActivity>noOp().injectMembers(conversionListActivity);
  }

  @Override
  public void inject(MyCollectionsActivity myCollectionsActivity) {
    myCollectionsActivityMembersInjector.injectMembers(myCollectionsActivity);
  }

  @Override
  public void inject(HomeworkDetailActivity homeworkDetailActivity) {
    // Uses the four-provider injector: submit-homework, homework-detail, share-campus and
    // red-point.
    homeworkDetailActivityMembersInjector.injectMembers(homeworkDetailActivity);
  }

  @Override
  public void inject(StudentHomeActivity studentHomeActivity) {
    studentHomeActivityMembersInjector.injectMembers(studentHomeActivity);
  }

  @Override
  public void inject(OnLineCourseActivity onLineCourseActivity) {
    // No-op injection for OnLineCourseActivity.
    MembersInjectors.<OnLineCourseActivity>noOp().injectMembers(onLineCourseActivity);
  }

  @Override
  public void inject(TestActivity testActivity) {
    testActivityMembersInjector.injectMembers(testActivity);
  }

  @Override
  public void inject(GameSelectActivity gameSelectActivity) {
    gameSelectActivityMembersInjector.injectMembers(gameSelectActivity);
  }

  /**
   * The parameter name starts with an upper-case letter and matches its class name; inside this
   * method it refers to the argument, not the type.
   */
  @Override
  public void inject(GameChapterSelectActivity GameChapterSelectActivity) {
    gameChapterSelectActivityMembersInjector.injectMembers(GameChapterSelectActivity);
  }

  /**
   * The game activities LianLianKan, HaoJiXing, PinTu, GameSplash and PinTuNew all go through
   * no-op injectors; only the select and chapter-select game screens receive presenters.
   */
  @Override
  public void inject(LianLianKanActivity lianLianKanActivity) {
    MembersInjectors.<LianLianKanActivity>noOp().injectMembers(lianLianKanActivity);
  }

  @Override
  public void inject(HaoJiXingActivity haoJiXingActivity) {
    MembersInjectors.<HaoJiXingActivity>noOp().injectMembers(haoJiXingActivity);
  }

  @Override
  public void inject(PinTuActivity pinTuActivity) {
    MembersInjectors.<PinTuActivity>noOp().injectMembers(pinTuActivity);
  }

  @Override
  public void inject(GenduSelectActivity genduSelectActivity) {
    genduSelectActivityMembersInjector.injectMembers(genduSelectActivity);
  }

  @Override
  public void inject(GenduChapterSelectActivity genduChapterSelectActivity) {
    genduChapterSelectActivityMembersInjector.injectMembers(genduChapterSelectActivity);
  }

  @Override
  public void inject(HuiBenSelectActivity huiBenSelectActivity) {
    huiBenSelectActivityMembersInjector.injectMembers(huiBenSelectActivity);
  }

  @Override
  public void inject(HuiBenChapterSelectActivity huiBenChapterSelectActivity) {
    huiBenChapterSelectActivityMembersInjector.injectMembers(huiBenChapterSelectActivity);
  }

  /**
   * No-op injection for ContentPlayActivity.
   */
  @Override
  public void inject(ContentPlayActivity contentPlayActivity) {
    MembersInjectors.<ContentPlayActivity>noOp().injectMembers(contentPlayActivity);
  }

  @Override
  public void inject(ChapterStatusActivity chapterStatusActivity) {
    // Uses the injector holding the submit-homework and commit-card providers.
    chapterStatusActivityMembersInjector.injectMembers(chapterStatusActivity);
  }

  @Override
  public void inject(HomeworkToDoActivity homeworkToDoActivity) {
    // Uses the injector holding the submit-homework, homework-detail and red-point providers.
    homeworkToDoActivityMembersInjector.injectMembers(homeworkToDoActivity);
  }

  @Override
  public void inject(TestSelectActivity testSelectActivity) {
    testSelectActivityMembersInjector.injectMembers(testSelectActivity);
  }

  /**
   * The test screens TestRecord, TestTrueOrFalse and TestPartA through TestPartD use no-op
   * injectors; only TestSelect and TestHint get the book-chapters provider.
   */
  @Override
  public void inject(TestRecordActivity testRecordActivity) {
    MembersInjectors.<TestRecordActivity>noOp().injectMembers(testRecordActivity);
  }

  @Override
  public void inject(TestTrueOrFalseActivity testTrueOrFalseActivity) {
    MembersInjectors.<TestTrueOrFalseActivity>noOp().injectMembers(testTrueOrFalseActivity);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    // No-op injection for VideoPlayerActivity.
    MembersInjectors.<VideoPlayerActivity>noOp().injectMembers(videoPlayerActivity);
  }

  @Override
  public void inject(CardHomeActivity cardHomeActivity) {
    // Uses the injector holding the card, commit-card, card-good and del-card providers.
    cardHomeActivityMembersInjector.injectMembers(cardHomeActivity);
  }

  @Override
  public void inject(MyCardActivity myCardActivity) {
    // Uses the injector holding the card, card-good and del-card providers.
    myCardActivityMembersInjector.injectMembers(myCardActivity);
  }

  @Override
  public void inject(CardRankingActivity cardRankingActivity) {
    cardRankingActivityMembersInjector.injectMembers(cardRankingActivity);
  }

  @Override
  public void inject(TestPartAActivity testPartAActivity) {
    MembersInjectors.<TestPartAActivity>noOp().injectMembers(testPartAActivity);
  }

  @Override
  public void inject(TestHintActivity testHintActivity) {
    // Uses the injector built from the book-chapters provider.
    testHintActivityMembersInjector.injectMembers(testHintActivity);
  }

  @Override
  public void inject(TestPartBActivity testPartBActivity) {
    MembersInjectors.<TestPartBActivity>noOp().injectMembers(testPartBActivity);
  }

  @Override
  public void inject(TestPartCActivity testPartCActivity) {
    MembersInjectors.<TestPartCActivity>noOp().injectMembers(testPartCActivity);
  }

  @Override
  public void inject(TestPartDActivity testPartDActivity) {
    MembersInjectors.<TestPartDActivity>noOp().injectMembers(testPartDActivity);
  }

  @Override
  public void inject(GameSplashActivity gameSplashActivity) {
    MembersInjectors.<GameSplashActivity>noOp().injectMembers(gameSplashActivity);
  }

  @Override
  public void inject(PinTuNewActivity pinTuNewActivity) {
    MembersInjectors.<PinTuNewActivity>noOp().injectMembers(pinTuNewActivity);
  }

  /**
   * No-op injection for SettingActivity.
   */
  @Override
  public void inject(SettingActivity settingActivity) {
    MembersInjectors.<SettingActivity>noOp().injectMembers(settingActivity);
  }

  @Override
  public void inject(PeiYinSelectActivity peiYinSelectActivity) {
    peiYinSelectActivityMembersInjector.injectMembers(peiYinSelectActivity);
  }

  @Override
  public void inject(PeiYinChapterSelectActivity peiYinChapterSelectActivity) {
    peiYinChapterSelectActivityMembersInjector.injectMembers(peiYinChapterSelectActivity);
  }

  /**
   * No-op injection for PeiYinPlayActivity, unlike the PeiYin select and chapter-select screens,
   * which receive presenters.
   */
  @Override
  public void inject(PeiYinPlayActivity peiYinPlayActivity) {
    MembersInjectors.<PeiYinPlayActivity>noOp().injectMembers(peiYinPlayActivity);
  }

  /**
   * Uses the injector holding only the student-leave provider, the last one wired in initialize.
   */
  @Override
  public void inject(StudentLeaveActivity studentLeaveActivity) {
    studentLeaveActivityMembersInjector.injectMembers(studentLeaveActivity);
  }

  /**
   * Collects the two required dependencies before the component is constructed. The private
   * constructor means instances come only from DaggerActivityComponent.builder().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks the module first, so when both fields are missing the exception names ActivityModule.
     * The builder itself is passed to the constructor, and initialize reads both fields from it.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        // The message is the canonical class name followed by " must be set", which tells the
        // caller which setter was skipped.
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build() again on the same builder creates a second, independent component with its
      // own scoped providers.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null immediately through Preconditions.checkNotNull rather than deferring the
      // failure to build(). A second call replaces the earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Returns this so the setters can be chained before build().
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here as well. The stored reference is later copied into the
      // application-context factory during initialize.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
