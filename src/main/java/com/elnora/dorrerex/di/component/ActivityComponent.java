/*
 * Declares the activity-level Dagger component that fills the @Inject fields of the listed
 * activities. It is scoped @PerActivity and depends on ApplicationComponent, whose single exposed
 * binding, the application Context, is all it can draw from that parent. Everything else must come
 * from ActivityModule or from classes with @Inject constructors. Besides the two Contexts told
 * apart by @ContextLife and the Activity, it offers one inject overload per activity class, which
 * the activity calls with itself.
 */
package com.elnora.dorrerex.di.component;

import android.app.Activity;
import android.content.Context;

import com.elnora.dorrerex.di.module.ActivityModule;
import com.elnora.dorrerex.di.scope.ContextLife;
import com.elnora.dorrerex.di.scope.PerActivity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ChatActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ConversionListActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.CodeBindActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.SplashActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddHmActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.EditUserInfoActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.HeaderMasterMailActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyCollectionsActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.NameEditActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.RemarkActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.SettingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardRankingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.MyCardActivity;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.OnLineCourseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.TestActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSplashActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.HaoJiXingActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.LianLianKanActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.PinTuActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.PinTuNewActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestHintActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartAActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartBActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartCActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartDActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestRecordActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestTrueOrFalseActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity;

import dagger.Component;

/**
 * 使用Dagger2注入-activity注入器接口
 *
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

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
     * 向injects添加你要注入此依赖项的类，向此类注入依赖项
     */
    void inject(SplashActivity activity);
    void inject(LoginActivity loginActivity);
    void inject(MainActivity mainActivity);
    void inject(StudentHomeActivity studentHomeActivity);
    void inject(CodeBindActivity codeBindActivity);
    void inject(AddClassActivity addClassActivity);
    void inject(AddHmActivity addHmActivity);
    //个人信息
    void inject(EditUserInfoActivity editUserInfoActivity);
    //大队长信箱
    void inject(HeaderMasterMailActivity headerMasterMailActivity);
    //我的班级
    void inject(MyClassActivity myClassActivity);
    //我的收藏
    void inject(MyCollectionsActivity myCollectionsActivity);
    //编辑姓名
    void inject(NameEditActivity nameEditActivity);
    void inject(RemarkActivity remarkActivity);
    void inject(OnLineCourseActivity onLineCourseActivity);
    void inject(SettingActivity settingActivity);
    void inject(TestActivity testActivity);
    void inject(WebViewActivity webViewActivity);
    void inject(HomeworkDetailActivity homeworkDetailActivity);
    void inject(ConversionListActivity conversionListActivity);
    void inject(ChatActivity chatActivity);
    void inject(TestPartBActivity testPartBActivity);
    void inject(TestPartAActivity testPartAActivity);
    //答题记录activity
    void inject(TestRecordActivity testRecord);

    /**
     * Adding an activity means adding an overload with its exact class. If none exists but one for
     * a supertype does, Java silently picks that one and only the supertype's fields are filled;
     * with no match at all, the inject(this) call does not compile.
     */
    void inject(TestHintActivity testHintActivity);

    void inject(TestSelectActivity testSelectActivity);

    void inject(TestPartCActivity testPartCActivity);

    void inject(TestPartDActivity testPartDActivity);

    void inject(TestTrueOrFalseActivity testTrueOrFalseActivity);

    void inject(CardHomeActivity cardHomeActivity);
    void inject(CardRankingActivity cardRankingActivity);
    void inject(MyCardActivity myCardActivity);
    void inject(PeiYinChapterSelectActivity peiYinChapterSelectActivity);
    void inject(PeiYinSelectActivity peiYinSelectActivity);
    void inject(PeiYinPlayActivity peiYinPlayActivity);

    void inject(HomeworkToDoActivity homeworkToDoActivity);
    //连连看
    void inject(LianLianKanActivity lianLianKanActivity);
    void inject(PinTuActivity pinTuActivity);
    void inject(PinTuNewActivity pinTuNewActivity);
    void inject(HaoJiXingActivity haoJiXingActivity);

    void inject(GameChapterSelectActivity gameChapterSelectActivity);
    void inject(GameSelectActivity gameSelectActivity);
    void inject(GameSplashActivity gameSplashActivity);

    //跟读相关---------
    void inject(GenduChapterSelectActivity genduChapterSelectActivity);
    void inject(GenduSelectActivity genduSelectActivity);
    void inject(ContentPlayActivity contentPlayActivity);
    void inject(ChapterStatusActivity chapterStatusActivity);
    //-----------------
    void inject(LessonDetailActivity lessonDetailActivity);
    void inject(StudentLeaveActivity studentLeaveActivity);
    void inject(VideoPlayerActivity videoPlayerActivity);
    void inject(NotifiDetailActivity notifiDetailActivity);

    void inject(HuiBenSelectActivity huiBenSelectActivity);
    void inject(HuiBenChapterSelectActivity huiBenChapterSelectActivity);
}
