/*
 * Robolectric tests drive the main screen as a user would. Every test signs Lily in through
 * AppDriver and reaches MainActivity, either through openMain or by opening a push notification.
 * It then clicks tabs, list rows and dialog buttons, idling the main looper after each step so
 * that posted work runs. Screen state is read back through small view-tree helpers (tab, badge,
 * row, find, dialogTexts) and compared with what the local server, the preferences and the shadow
 * system services hold. Asynchronous results are awaited with AppDriver.idleUntil conditions
 * rather than sleeps. @After closes everything and removes any Rx computation hook a test
 * installed.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elnora.dorrerex.common.HostType;
import com.elnora.dorrerex.event.RedPointEvent;
import com.elnora.dorrerex.mvp.entity.ComingSoonEntity;
import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.SplashActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.SettingActivity;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity;
import com.elnora.dorrerex.mvp.ui.fragment.HomeworkFragment;
import com.elnora.dorrerex.mvp.ui.fragment.MineMeFragment;
import com.elnora.dorrerex.mvp.ui.fragment.NotifiFragment;
import com.elnora.dorrerex.mvp.ui.fragment.RankingFragment;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.DateUtils;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.RxBus;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** J5–J11: the main screen's tabs, badges, exit, log out, push, video download and course reminders. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Lily's phone number: it is used to sign her in, and LocalServer.student uses it as the key
     * to her stored record.
     */
    private static final String LILY = "13800000001";
    /**
     * Fragment classes in bottom-tab order, so TABS[i] is the only fragment that should be visible
     * after the tab at index i in tab() is clicked.
     */
    private static final Class<?>[] TABS = {StudyProgressFragment.class, HomeworkFragment.class,
            RankingFragment.class, NotifiFragment.class, MineMeFragment.class};

    @Before
    public void server() {
        // Sign-in and every screen load go through the local server, so it must be running before
        // any test body starts.
        AppDriver.startServer();
    }

    @After
    public void realTimers() {
        AppDriver.closeAll();
        // Passing null removes the hook installed by useComputationClock. Otherwise a
        // TestScheduler left over from j11 would keep replacing the computation scheduler, and
        // timers in later tests would never advance.
        RxJavaHooks.setOnComputationScheduler(null);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Signing in first stores the login, so launch goes straight on to the main screen and follow
     * returns the MainActivity it started.
     */
    private static MainActivity openMain() {
        signIn(LILY);
        launch();
        return follow(MainActivity.class);
    }

    @Test
    public void j5_eachTabShowsItsFragmentOnly() {
        MainActivity main = openMain();
        // The first tab is already selected when the screen opens.
        assertEquals(StudyProgressFragment.class, shownFragment(main));
        // The index sequence visits every tab, then jumps back to 0 and across to 3. Each switch
        // must therefore show the new fragment and also hide the old one, because shownFragment
        // fails if two fragments are visible.
        for (int i : new int[]{1, 2, 3, 4, 0, 3}) {
            tab(main, i).performClick();
            // Fragment transactions run on the main looper, so the looper is idled before the
            // visible fragment is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(TABS[i], shownFragment(main));
        }
    }

    @Test
    public void j6_badgesFollowTheServersCounts() {
        // This must run before the app starts. Lily's unread items are 3 homework (12, 15, 18) and
        // 2 notices (5, 7), so the launcher total of 5 is 3 + 2, and the campus dot adds nothing
        // to it.
        addBadgeLauncher();
        final MainActivity main = openMain();
        // Lily: homework 12, 15 and 18 unread, notices 5 and 7 unread, classmates' campus posts unseen.
        waitForBadges(main, "3", "", "2", 5);

        // Seeing the campus list on the ranking tab, then reading a notice.
        tab(main, 2).performClick();
        // Opening the ranking tab makes the campus dot disappear (null). The other counts,
        // including the launcher's 5, are unchanged.
        waitForBadges(main, "3", null, "2", 5);
        tab(main, 3).performClick();
        // Tapping notice 5 in the list opens its detail screen with message_id 5.
        clickRow(main, "Tomorrow's class moves to 10am");
        assertEquals(5, follow(NotifiDetailActivity.class).getIntent().getIntExtra("message_id", 0));
        // One notice is now read: notices fall from 2 to "1", and the launcher count falls to 3 +
        // 1 = 4.
        waitForBadges(main, "3", null, "1", 4);

        // The last notice read and a homework handed in elsewhere; the three tabs ask again at once
        // (as they do when the screen comes back), their answers overlapping.
        RetrofitManager.getInstance(HostType.READ).read(7).toBlocking().first();
        // Notice 7 is read and homework 15 is submitted directly on the server through blocking
        // Retrofit calls, so the screen only learns of them by fetching again.
        RetrofitManager.getInstance(HostType.SUBMIT_HOMEWORK).submitHomework(15, "[\"files/photo1.png\"]", 0).toBlocking().first();
        // Three RedPointEvents posted back to back start overlapping refreshes, and the final
        // badges must match the server whatever order the answers arrive in.
        RxBus.getInstance().post(new RedPointEvent(40));
        RxBus.getInstance().post(new RedPointEvent(39));
        RxBus.getInstance().post(new RedPointEvent(41));
        // Homework 12 and 18 remain, giving "2". No notices remain, so that badge is null. The
        // launcher count is 2 + 0 = 2.
        waitForBadges(main, "2", null, null, 2);
    }

    /**
     * The first press only shows the toast. After 2300 ms the next press counts as a first press
     * again, and a third press right after it finishes the activity.
     */
    @Test
    public void j7_backTwiceWithinTwoSecondsCloses() {
        MainActivity main = openMain();
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), toast());
        // 2300 ms is past the two-second window, so the earlier press no longer counts.
        AppDriver.idleFor(2300);
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void j8_logOutFromSettingsOrWhenLoggedInElsewhere() {
        MainActivity main = openMain();
        tab(main, 4).performClick();
        AppDriver.click(main, R.id.iv_setting);
        SettingActivity setting = follow(SettingActivity.class);
        AppDriver.click(setting, R.id.tv_logout);
        // Tapping log out first brings up a dialog that asks the question.
        assertTrue(dialogTexts().contains(setting.getString(R.string.isLogout)));
        // Rl_layout1 closes the dialog without logging out, as the access token still being stored
        // shows. rl_layout2 on the second attempt confirms.
        dialogClick(R.id.Rl_layout1);
        assertFalse(pref("access_token").isEmpty());
        AppDriver.click(setting, R.id.tv_logout);
        dialogClick(R.id.rl_layout2);
        assertLoggedOut(follow(LoginActivity.class));

        // Lily signs in again because the first half removed her stored login.
        main = openMain();
        // Of the two disconnect codes, only 206 is expected to bring up the logged-in-elsewhere
        // dialog; 207 must leave no such dialog.
        EMClient.getInstance().disconnect(207);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogTexts().contains(main.getString(R.string.other_login)));
        EMClient.getInstance().disconnect(206);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogTexts().contains(main.getString(R.string.other_login)));
        // Confirming that dialog must log out exactly as the settings path does.
        dialogClick(R.id.rl_layout2);
        assertLoggedOut(follow(LoginActivity.class));
    }

    private static void assertLoggedOut(LoginActivity login) {
        // The login screen must be started with CLEAR_TASK, so no earlier screens remain beneath
        // it.
        assertTrue((login.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", pref("access_token"));
        // With a default of -1, this check passes only if logout actually wrote 0 for class_id.
        assertEquals(0, PreferenceUtils.getPrefInt(app(), "class_id", -1));
        assertNull(PreferenceUtils.getPrefObject(app(), "user_info", UserInfoEntity.DataEntity.class));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void j9_anOpenedPushOpensWhatItNames() throws Exception {
        // The app is not open: opening the notification starts it, and the main screen opens the lesson.
        signIn(LILY);
        // Type "1" with value "101": the push starts the app through the splash screen to the main
        // screen, which then opens lesson 101.
        openPush("{\"type\":\"1\",\"value\":\"101\"}");
        follow(SplashActivity.class);
        follow(MainActivity.class);
        assertEquals(101, follow(LessonDetailActivity.class).getIntent().getIntExtra("course_id", 0));
        // Once the push has been acted on, the stored PUSH_KEY is empty.
        assertEquals("", pref("PUSH_KEY"));

        // The main screen is open.
        openPush("{\"type\":\"2\",\"value\":\"12\"}");
        // With the main screen already open, each push goes straight to its screen with value as
        // the id. Types "2" and "5" open the homework to-do screen, "3" opens homework detail and
        // "4" opens notice detail.
        assertEquals(12, follow(HomeworkToDoActivity.class).getIntent().getIntExtra("homework_id", 0));
        openPush("{\"type\":\"5\",\"value\":\"15\"}");
        assertEquals(15, follow(HomeworkToDoActivity.class).getIntent().getIntExtra("homework_id", 0));
        openPush("{\"type\":\"3\",\"value\":\"18\"}");
        assertEquals(18, follow(HomeworkDetailActivity.class).getIntent().getIntExtra("homework_id", 0));
        openPush("{\"type\":\"4\",\"value\":\"5\"}");
        assertEquals(5, follow(NotifiDetailActivity.class).getIntent().getIntExtra("message_id", 0));
        assertEquals("", pref("PUSH_KEY"));
    }

    /** A push arrives through the push stand-in and the user opens its notification. */
    private static void openPush(String extraMap) throws PendingIntent.CanceledException {
        // The first argument is the tag (null here). The call must report that the notification
        // was shown.
        assertTrue(PushServiceFactory.getCloudPushService().showNotification(null, "DorreRex", "news", extraMap));
        List<Notification> shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest notification is the one just posted, and sending its content intent is what
        // tapping it does.
        shown.get(shown.size() - 1).contentIntent.send();
        // The activity start that the intent causes runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j10_aVideoIsDownloadedAndSaved() throws Exception {
        MainActivity main = openMain();
        tab(main, 3).performClick();
        View row = row(main, "Tomorrow's class moves to 10am");
        ((RecyclerView) row.findViewById(R.id.gridVideoPicker_content).findViewById(R.id.rv_container)).getChildAt(0).performClick();
        // Tapping the first thumbnail in the notice row's video grid opened the player, which
        // carries the video's url.
        VideoPlayerActivity player = follow(VideoPlayerActivity.class);
        String url = player.getIntent().getStringExtra("url");
        AppDriver.click(player, R.id.iv_download);
        // rl_layout2 confirms the download dialog.
        dialogClick(R.id.rl_layout2);
        final String saved = main.getString(R.string.download_success);
        // The download finishes asynchronously, so the test waits for the success toast rather
        // than a fixed time.
        idleUntil("the download", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(saved);
            }
        });
        // ShadowToast.showedToast checks every toast shown so far, so the earlier "downloading"
        // toast still counts.
        assertTrue(ShadowToast.showedToast(main.getString(R.string.downloading)));

        // Only files are counted, so folders under the video cache are ignored.
        File[] videos = new File(Environment.getExternalStorageDirectory(), "DorreRexCache/video").listFiles(new FileFilter() {
            public boolean accept(File f) {
                return f.isFile();
            }
        });
        assertEquals(1, videos.length);
        // The saved name is "video_", then digits, then ".mp4".
        assertTrue(videos[0].getName().matches("video_\\d+\\.mp4"));
        try (InputStream in = new URL(url).openStream()) {
            // The saved bytes must equal what the url serves, read fresh from the server.
            assertTrue(Arrays.equals(readAll(in), Files.readAllBytes(videos[0].toPath())));
        }
        // The saved path must also have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(videos[0].getAbsolutePath()));
    }

    @Test
    public void j11_switchingToAnotherSchoolSchedulesItsComingCourses() throws Exception {
        MainActivity main = openMain();
        tab(main, 4).performClick();
        AppDriver.click(main, R.id.ll_home_10);
        MyClassActivity classes = follow(MyClassActivity.class);
        // The clock is installed after the class screen opens and before the switch, so the
        // reminder timers scheduled by the switch run on this clock.
        TestScheduler clock = new TestScheduler();
        useComputationClock(clock);
        View maple = row(classes, "Maple P1");
        maple.findViewById(R.id.tv_current_class).performClick();
        // The switch is done only when the server holds class_id 5 and the cached user_info holds
        // tenant 2.
        idleUntil("the class to change", new Callable<Boolean>() {
            public Boolean call() {
                return LocalServer.student(LILY).get("class_id").getAsInt() == 5
                        && PreferenceUtils.getPrefObject(app(), "user_info", UserInfoEntity.DataEntity.class).getTenant_id() == 2;
            }
        });
        // The remaining main-looper work from the switch, such as the reminder reset, is allowed
        // to run before the clock moves.
        AppDriver.idleFor(2000);

        // Maple P1's one coming course; its reminder is due two hours before it starts.
        List<ComingSoonEntity.DataEntity.Course> coming = RetrofitManager.getInstance(HostType.COMING_SOON).getComingSoon().toBlocking().first().getData().getCourses();
        assertEquals(1, coming.size());
        // The same DateUtils.getDelay call with a two-hour lead gives the delay. For example, if
        // due is 3,600,000 ms, the clock first moves to 3,540,000 (no notification yet) and then
        // to 3,660,000 (one reminder).
        long due = DateUtils.getDelay(coming.get(0).getStart_time(), "yyyy-MM-dd HH:mm:ss", 2 * 60 * 60 * 1000L);
        clock.advanceTimeBy(due - 60000, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications().size());
        clock.advanceTimeBy(120000, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());
        Notification reminder = notifications().get(0);
        // The title is the school's name. The text names the student, the start time and the
        // school.
        assertEquals("Maple Kids School", reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("亲爱的Lily小朋友，今天16:00您在Maple Kids School有一节课别忘了，请准时上课。",
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    private static List<Notification> notifications() {
        // This lists every notification posted so far through the shadow notification manager.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Timers (Rx computation) run on the test's clock instead of the wall clock. */
    private static void useComputationClock(final TestScheduler clock) {
        // Every request for the computation scheduler now gets the test clock, so interval and
        // timer operators only fire when advanceTimeBy moves it.
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            public Scheduler call(Scheduler scheduler) {
                return clock;
            }
        });
    }

    // ---- the screen as the user sees it ----

    private static View tab(Activity main, int index) {
        // The tab bar's first child holds the tab items, in the same order as TABS.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index);
    }

    /** The tab's badge: its number, "" for a dot, null when none shows. */
    private static String badge(Activity main, int index) {
        // The badge is the first TextView among the tab item's children. If that view is not
        // visible, the tab has no badge.
        ViewGroup item = (ViewGroup) tab(main, index);
        for (int i = 0; i < item.getChildCount(); i++) {
            View child = item.getChildAt(i);
            if (child instanceof TextView) {
                return child.getVisibility() == View.VISIBLE ? ((TextView) child).getText().toString() : null;
            }
        }
        // A tab item without any TextView child fails the test.
        throw new AssertionError("no badge on tab " + index);
    }

    private static Class<?> shownFragment(MainActivity main) {
        // The hidden fragments of other tabs still have views, so isShown, not view presence,
        // decides which fragment is visible.
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().isShown()) shown.add(f.getClass());
        }
        // Exactly one tab fragment may be visible at a time.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /** A launcher that shows badges: it takes ShortcutBadger's count broadcasts. */
    private static void addBadgeLauncher() {
        // This registers a receiver that resolves for BADGE_COUNT_UPDATE, so the app finds a
        // launcher to send its badge count to.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.BadgeReceiver";
        launcher.resolvePackageName = "com.example.launcher";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    /** The count the launcher was last told for this app, or -1. */
    private static int launcherBadge() {
        // Broadcasts are searched newest first, so the latest count wins. Counts for other
        // packages are skipped, and -1 means none was ever sent.
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            Intent intent = sent.get(i);
            if (intent.hasExtra("badge_count") && app().getPackageName().equals(intent.getStringExtra("badge_count_package_name"))) {
                return intent.getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    /**
     * The method waits for the three middle tab badges and the launcher count to match, and for
     * the first and last tabs to show no badge.
     */
    private static void waitForBadges(final Activity main, final String practice, final String campus, final String notices, final int launcher) {
        try {
            idleUntil("badges " + practice + "/" + campus + "/" + notices + "/" + launcher, new Callable<Boolean>() {
                public Boolean call() {
                    return eq(practice, badge(main, 1)) && eq(campus, badge(main, 2)) && eq(notices, badge(main, 3))
                            && launcherBadge() == launcher && badge(main, 0) == null && badge(main, 4) == null;
                }
            });
        } catch (AssertionError e) {
            // On timeout the error adds what is actually shown, for example "badges 2/null/null/2,
            // shown 3/null/1/4".
            throw new AssertionError(e.getMessage() + ", shown " + badge(main, 1) + "/" + badge(main, 2) + "/" + badge(main, 3) + "/" + launcherBadge());
        }
    }

    private static boolean eq(String a, String b) {
        // This comparison keeps null (no badge) distinct from "" (a dot).
        return a == null ? b == null : a.equals(b);
    }

    /** Waits for the list row showing the text (as the user scrolls to it) and returns it. */
    private static View row(final Activity activity, final String text) {
        // The one-element array lets the anonymous Callable pass the found view out.
        final View[] found = new View[1];
        idleUntil("a row with " + text, new Callable<Boolean>() {
            public Boolean call() {
                found[0] = find(activity.getWindow().getDecorView(), text);
                return found[0] != null;
            }
        });
        // The method climbs from the matching text to the ancestor whose parent is the
        // RecyclerView, which is the whole row.
        View view = found[0];
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static void clickRow(Activity activity, String text) {
        row(activity, text).performClick();
        // The activity the click starts is posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Hidden views and their subtrees are skipped. Texts match by prefix, so the search can
        // use a row's opening words.
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the dialog showing on top, if any. */
    private static List<String> dialogTexts() {
        // If no dialog is showing, the list is empty. Only the latest dialog is read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Hidden views and everything below them are left out.
        if (!view.isShown()) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void dialogClick(int id) {
        // After the click, the main looper is idled so the dialog's action runs before the next
        // check.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pref(String key) {
        // The default is "", so a missing key and an empty value read the same.
        return PreferenceUtils.getPrefString(app(), key, "");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The loop copies in 8 KB chunks until read returns -1.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
