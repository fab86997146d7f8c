package com.elnora.dorrerex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elnora.dorrerex.mvp.entity.UserInfoEntity;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * Drives the app under Robolectric the way a user and Android would: the backend stand-in at the
 * api_host port, the launcher activity from the manifest, the activities each screen starts, taps,
 * typing, toasts, and time passing on the main looper while the app's io threads work.
 */
public final class AppDriver {
    private static final long STEP_MS = 20;
    /** The activities opened and not destroyed, the shown one last, as Android's task keeps them. */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static int toastsRead;
    /** Every activity a test created (through this driver or not), so that it can close them when it ends. */
    private static final List<Activity> alive = new ArrayList<>();

    private AppDriver() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in on the port of the api_host setting (once) and resets it to its seed. */
    public static void startServer() {
        // ButterKnife ignores taps until the main looper runs the re-enable it posts after a tap;
        // Robolectric drops that post when a test ends on a tap, so the next test starts enabled.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) { alive.add(activity); }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        LocalServer.start(Uri.parse(app().getString(R.string.api_host)).getPort());
        toastsRead = shadowOf(app()).getShownToasts().size();
        LocalServer.reset();
        // Robolectric's MediaPlayer decodes nothing: every source prepares at once and plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
    }

    /**
     * Leaves the phone's student signed in as a login would: token, user info, class and chat
     * sign-in stored.
     */
    public static void signIn(String phone) {
        PreferenceUtils.setPrefString(app(), "access_token", "Bearer " + LocalServer.token(phone));
        UserInfoEntity.DataEntity user = RetrofitManager.getInstance(4).getUserInfo().toBlocking().first().getData();
        PreferenceUtils.setPrefString(app(), user.getEasemob_id() + "_nickName", user.getName());
        PreferenceUtils.setPrefString(app(), user.getEasemob_id() + "_avatar", user.getHeader_img());
        PreferenceUtils.setPrefInt(app(), "class_id", user.getClass_id());
        PreferenceUtils.setPrefObject(app(), "user_info", user);
        EMClient.getInstance().login(user.getEasemob_id(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Opens the app from its launcher icon. */
    public static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo launcher = app().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return open(intent);
    }

    /** Waits for the next activity the app starts, checks its class, and opens it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        idleUntil("an activity to start", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app()).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " to start, but " + intent.getComponent().getClassName() + " did");
        }
        return (T) open(intent);
    }

    /** Follows every activity the app starts until none starts within the given time; returns the last. */
    public static Activity followAll(Activity from, long quietMs) {
        Activity activity = from;
        while (true) {
            for (long passed = 0; shadowOf(app()).peekNextStartedActivity() == null && passed < quietMs; passed += STEP_MS) {
                step();
            }
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent == null) return activity;
            activity = open(intent);
        }
    }

    /**
     * Closes the screens the test opened as Android does when the app's task ends (the shown one is
     * paused and stopped first), so that their downloads, bus subscriptions and listeners stop, and
     * lets the answers already on their way land before the test ends.
     */
    public static void closeAll() {
        if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isDestroyed()) stack.get(stack.size() - 1).pause().stop();
        stack.clear();
        for (Activity activity : alive) {
            if (!activity.isDestroyed()) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        alive.clear();
        idleFor(300);
    }

    /**
     * Opens the activity an intent names as Android does with the manifest's entries: the shown one
     * is paused and stopped, and destroyed when it finished or is noHistory; a task-clearing intent
     * destroys them all; a singleTask activity already open gets the intent and comes back, and the
     * ones above it are destroyed.
     */
    private static Activity open(Intent intent) {
        intent = parceled(intent);
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> shown = stack.get(stack.size() - 1);
            shown.pause().stop();
            if ((info(shown.get().getComponentName()).flags & ActivityInfo.FLAG_NO_HISTORY) != 0) shown.get().finish();
            if (shown.get().isFinishing()) stack.remove(stack.size() - 1).destroy();
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.remove(stack.size() - 1).destroy();
        }
        String name = intent.getComponent().getClassName();
        for (int i = stack.size() - 1; i >= 0 && info(intent.getComponent()).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK; i--) {
            if (stack.get(i).get().getClass().getName().equals(name)) {
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).destroy();
                return stack.get(i).newIntent(intent).restart().resume().get();
            }
        }
        try {
            stack.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity opened = stack.get(stack.size() - 1).get();
        allowAskedPermissions(opened);
        return opened;
    }

    private static ActivityInfo info(ComponentName component) {
        try {
            return app().getPackageManager().getActivityInfo(component, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A copy of the intent as another activity gets it from Android: through a parcel, extras included. */
    private static Intent parceled(Intent intent) {
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AppDriver.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Leaves the shown screen (pressing Back unless it has finished itself) and returns to the one
     * under it, handing it the result when it had started the shown one for a result.
     */
    public static Activity back() {
        Activity shown = stack.get(stack.size() - 1).get();
        if (!shown.isFinishing()) shown.onBackPressed();
        if (!shown.isFinishing()) throw new AssertionError(shown.getClass().getName() + " did not close");
        stack.remove(stack.size() - 1).pause().stop().destroy();
        ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
        Intent request = null;
        for (ShadowActivity.IntentForResult started; (started = shadowOf(previous.get()).getNextStartedActivityForResult()) != null; ) {
            if (started.intent.getComponent() != null
                    && started.intent.getComponent().getClassName().equals(shown.getClass().getName())) request = started.intent;
        }
        if (request != null) {
            shadowOf(previous.get()).receiveResult(request, shadowOf(shown).getResultCode(), parceled(shadowOf(shown).getResultIntent()));
        }
        previous.restart().resume();
        return previous.get();
    }

    /** The user allows the permissions a screen asks for as it opens. */
    private static void allowAskedPermissions(Activity activity) {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        if (next == null || !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) return;
        shadowOf(app()).getNextStartedActivity();
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        String[] asked = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app()).grantPermissions(asked);
        activity.onRequestPermissionsResult(requestCode, asked, new int[asked.length]);
    }

    /** Lets time pass (main looper and real time together) until the condition holds; fails after 10 s. */
    public static void idleUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
                step();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the list down from its top (refresh) or up from its end (load more), and lets go. */
    public static void pull(RecyclerView list, boolean down) {
        View refresh = (View) list.getParent();
        if (down) list.scrollToPosition(0);
        else list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = refresh.getWidth() / 2f;
        float from = down ? 100 : refresh.getHeight() - 100;
        float step = down ? 40 : -40;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 15; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + i * step, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, from + 15 * step, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull-up whose page fails (the sign-in has run out) leaves that page to the next pull-up:
     * path is the list's request, e.g. "student/homework?type=0&".
     */
    public static void failedPageAskedAgain(RecyclerView list, String path) {
        String token = PreferenceUtils.getPrefString(app(), "access_token", "");
        PreferenceUtils.setPrefString(app(), "access_token", "Bearer expired");
        ShadowLog.clear();
        pull(list, false);
        idleFor(500);
        assertTrue(asked(path + "page=2"));
        PreferenceUtils.setPrefString(app(), "access_token", token);
        ShadowLog.clear();
        pull(list, false);
        idleFor(500);
        assertTrue(asked(path + "page=2"));
        assertFalse(asked(path + "page=3"));
    }

    /** Whether the app logged, under this tag, a message starting with this text. */
    public static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) return true;
        }
        return false;
    }

    /** Runs the app's timers (the computation scheduler) by this clock; the app's io still runs for real. */
    public static void useTestClock(final TestScheduler clock) {
        RxJavaHooks.setOnComputationScheduler(new Func1<Scheduler, Scheduler>() {
            public Scheduler call(Scheduler real) {
                return clock;
            }
        });
    }

    private static boolean asked(String pathAndQuery) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Retrofit")) {
            if (item.msg.endsWith(pathAndQuery)) return true;
        }
        return false;
    }

    /**
     * Lets the given time pass on the main looper's clock, which the app's timers and animations
     * read, and at least as much real time for its io threads, however busy the machine is.
     */
    public static void idleFor(long ms) {
        for (long passed = 0; passed < ms; passed += STEP_MS) step();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
        try {
            Thread.sleep(STEP_MS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger event at (x, y) inside the view. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the view by its corner onto the middle of the target (a Part C picture onto a box). */
    public static void drag(View view, View target) {
        float dx = target.getX() + target.getWidth() / 2f - view.getX() - view.getWidth() / 2f;
        float dy = target.getY() + target.getHeight() / 2f - view.getY() - view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(view, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
    }

    /** Waits for a toast not read yet and returns its text. */
    public static String toast() {
        idleUntil("a toast", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app()).getShownToasts().size() > toastsRead;
            }
        });
        toastsRead = shadowOf(app()).getShownToasts().size();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts shown on the screen (an empty field's hint in brackets), top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) texts.add(tv.getText().toString());
            else if (tv.getHint() != null && tv instanceof EditText) texts.add("[" + tv.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown view under root (itself included) whose text is this one, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Draws the view as a frame would. Robolectric draws no frames by itself, and Fresco fades a
     * picture in from the first frame that shows it, so a first draw starts the fades and a second
     * one, after them, shows the pictures.
     */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        idleFor(500);
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        Bitmap bitmap = draw(activity.getWindow().getDecorView());
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
