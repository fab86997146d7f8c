/*
 * Robolectric tests work through the Mine tab and the screens it opens: profile editing, classes,
 * the head-teacher mailbox, teachers' remarks, settings and web pages. openMine signs Lily in,
 * launches the app and taps the fifth bottom-tab item. Results from child screens are handed back
 * by hand: requestOf captures the start-for-result request when the child opens, and once the
 * child finishes, its result code and intent go back to the parent through receiveResult. The
 * tests act as the system camera, gallery and crop themselves, using MediaStoreProvider and
 * picture files under stubs/localserver/files. Each check compares the screen with the local
 * server's record for Lily or with the files uploaded to it.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static com.elnora.dorrerex.AppDriver.type;
import static com.elnora.dorrerex.AppDriver.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elnora.dorrerex.event.ResetLocalNotifyEvent;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.AddHmActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.EditUserInfoActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.HeaderMasterMailActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyClassActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.NameEditActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.RemarkActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.SettingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.ui.fragment.MineMeFragment;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.PreferenceUtils;
import com.elnora.dorrerex.utils.PushUtils;
import com.elnora.dorrerex.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import rx.Subscription;
import rx.functions.Action1;

/** J28–J36: the Mine tab and its screens, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Lily's phone number, also the key LocalServer.student uses to find her record.
     */
    private static final String LILY = "13800000001";

    @Before
    public void server() {
        // Every screen here loads from the local server, so it starts before each test.
        AppDriver.startServer();
    }

    @After
    public void close() {
        // Activities and the server are closed so no state carries into the next test.
        AppDriver.closeAll();
    }

    /** Signs Lily in, opens the app and taps the Mine tab; returns the main screen. */
    private static MainActivity openMine() {
        signIn(LILY);
        launch();
        MainActivity main = follow(MainActivity.class);
        // Tab items are found by class in tree order, and index 4 is the Mine tab.
        List<View> tabs = viewsOf(main.findViewById(R.id.tab), BaseTabItem.class);
        tabs.get(4).performClick();
        return main;
    }

    /** The views of a class under root, in tree order. */
    private static List<View> viewsOf(View root, Class<?> cls) {
        List<View> found = new ArrayList<>();
        // The search is a depth-first walk that includes root itself.
        if (cls.isInstance(root)) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    private static View mine(AppCompatActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The Mine fragment exists before its tab is tapped, since j28 reads its view first.
            if (f instanceof MineMeFragment) return f.getView();
        }
        throw new AssertionError("no Mine fragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitText(final View root, final int id, final String want) {
        // The wait ends once the view's text equals want exactly.
        AppDriver.idleUntil(want, new Callable<Boolean>() {
            public Boolean call() {
                return want.equals(text(root, id));
            }
        });
    }

    /** Waits until the text is shown on the screen. */
    private static void waitShown(final Activity activity, final String text) {
        AppDriver.idleUntil(text, new Callable<Boolean>() {
            public Boolean call() {
                // A text counts only once it is among the screen's visible texts.
                return visibleTexts(activity).contains(text);
            }
        });
    }

    @Test
    public void j28_mineTabShowsCachedThenServerProfile() {
        signIn(LILY);
        String cached = PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "user_info", "");
        // The cached profile is changed before launch so it differs from the server's, e.g. the
        // 0.5 share becomes 0.29. The replacements match exact JSON spellings; if they miss, the
        // cached values stay the server's and the checks below fail.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), "user_info",
                cached.replace("\"name\":\"Lily\"", "\"name\":\"Lily (cached)\"")
                        .replace("\"homework_finish_schedule\":0.5,", "\"homework_finish_schedule\":0.29,"));
        launch();
        MainActivity main = follow(MainActivity.class);
        View mine = mine(main);
        // The cached profile is shown at once, before any server answer, so the progress reads
        // 29%.
        assertEquals("Lily (cached)", text(mine, R.id.tv_name));
        assertEquals("29%", text(mine, R.id.tv_homework_progress));
        // Tapping the tab loads the server profile: a 0.5 share shows as "50%" and the ranks as
        // "班级排名 n".
        viewsOf(main.findViewById(R.id.tab), BaseTabItem.class).get(4).performClick();
        waitText(mine, R.id.tv_name, "Lily");
        assertEquals("75%", text(mine, R.id.tv_work_rate));
        assertEquals("50%", text(mine, R.id.tv_homework_progress));
        assertEquals("88", text(mine, R.id.tv_homework_avg));
        assertEquals("班级排名 2", text(mine, R.id.tv_work_rate_rank));
        assertEquals("班级排名 1", text(mine, R.id.tv_homework_progress_rank));
        assertEquals("班级排名 1", text(mine, R.id.tv_homework_avg_rank));
    }

    @Test
    public void j29_editAvatarGenderAndBirthday() throws Exception {
        MainActivity main = openMine();
        click(main, R.id.ll_user);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        // The profile screen starts with the stored gender and birthday.
        assertEquals("女", text(edit.getWindow().getDecorView(), R.id.tv_gender));
        assertEquals("2016-05-01", text(edit.getWindow().getDecorView(), R.id.tv_birthday));

        // Registering the provider under MediaStore.AUTHORITY makes the media uris the app gets
        // back resolve to real file paths.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        click(edit, R.id.ll_header);
        popupButton(R.id.btn_take_photo).performClick();
        Intent camera = startedForResult(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output extra is a media uri, and media.file turns its id back into the registered
        // path, e.g. id 1 is the first path added.
        File photo = media.file((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Copying a picture to that path and then returning RESULT_OK is the camera's part.
        Files.copy(new File("stubs/localserver/files/photo1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // crop returns the bytes it wrote, and the uploaded avatar must match them exactly.
        byte[] cropped = crop(edit, photo);
        assertEquals("保存成功", toast());
        String avatar = LocalServer.student(LILY).get("header_img").getAsString();
        // The saved avatar url points at the local server's upload path for this student.
        assertTrue(avatar, avatar.startsWith("http://127.0.0.1:8086/fairy-test/7_"));
        assertArrayEquals(cropped, LocalServer.uploaded(Uri.parse(avatar).getPath()));
        // The progress dialog shown during the upload is gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(edit, R.id.ll_gender);
        // Setting the single wheel to 1 selects 男, and the server stores sex 1.
        pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("保存成功", toast());
        assertEquals("男", text(edit.getWindow().getDecorView(), R.id.tv_gender));
        assertEquals(1, LocalServer.student(LILY).get("sex").getAsInt());

        click(edit, R.id.ll_birthday);
        // The wheels are set in tree order as 2015, 9 and 3, and the result shows as "2015-09-03".
        pick(ShadowDialog.getLatestDialog(), 2015, 9, 3);
        assertEquals("保存成功", toast());
        assertEquals("2015-09-03", text(edit.getWindow().getDecorView(), R.id.tv_birthday));
        assertEquals("2015-09-03", LocalServer.student(LILY).get("birthday").getAsString());
    }

    @Test
    public void avatarFromTheGallery() throws Exception {
        // The gallery picture is added to the media store before launch, so the uri returned by
        // the pick resolves to its path.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_0001.png");
        picture.getParentFile().mkdirs();
        Files.copy(new File("stubs/localserver/files/photo2.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Uri inGallery = media.add(picture.getAbsolutePath());
        MainActivity main = openMine();
        click(main, R.id.ll_user);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        click(edit, R.id.ll_header);
        popupButton(R.id.btn_pick_photo).performClick();
        Intent gallery = startedForResult(edit);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The result data is the media uri. The crop request must then name the picture's real
        // path, which crop checks.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(inGallery));
        byte[] cropped = crop(edit, picture);
        assertEquals("保存成功", toast());
        String avatar = LocalServer.student(LILY).get("header_img").getAsString();
        assertArrayEquals(cropped, LocalServer.uploaded(Uri.parse(avatar).getPath()));
    }

    @Test
    public void j30_editName() {
        MainActivity main = openMine();
        click(main, R.id.ll_user);
        EditUserInfoActivity edit = follow(EditUserInfoActivity.class);
        click(edit, R.id.ll_name);
        NameEditActivity name = follow(NameEditActivity.class);
        // The request is captured now because it is needed later to hand NameEditActivity's result
        // back to the edit screen.
        Intent request = requestOf(edit, name.getIntent());
        assertEquals("Lily", text(name.getWindow().getDecorView(), R.id.et_name));
        // tv_delete empties the field, and saving it empty only shows the "please enter a name"
        // toast.
        click(name, R.id.tv_delete);
        assertEquals("", text(name.getWindow().getDecorView(), R.id.et_name));
        click(name, R.id.tv_inner_right);
        assertEquals("请输入姓名", toast());
        type(name, R.id.et_name, "Lily Chen");
        click(name, R.id.tv_inner_right);
        assertEquals("保存成功", toast());
        // A valid save shows the toast and closes the screen.
        assertTrue(name.isFinishing());
        assertEquals("Lily Chen", LocalServer.student(LILY).get("name").getAsString());
        // The result is passed back by hand so the edit screen can show the new name.
        shadowOf(edit).receiveResult(request, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("Lily Chen", text(edit.getWindow().getDecorView(), R.id.tv_nickName));
        click(edit, R.id.ll_name);
        // Opening the name screen again pre-fills the updated name.
        assertEquals("Lily Chen", text(follow(NameEditActivity.class).getWindow().getDecorView(), R.id.et_name));
    }

    @Test
    public void j31_switchToAClassOfAnotherSchool() {
        MainActivity main = openMine();
        PushUtils.unbindAndBindNewTag(2, 1);
        final List<ResetLocalNotifyEvent> resets = new ArrayList<>();
        // The test subscribes before the switch, so an event posted during it is not missed.
        Subscription listening = RxBus.getInstance().toObservable(ResetLocalNotifyEvent.class)
                .subscribe(new Action1<ResetLocalNotifyEvent>() {
                    public void call(ResetLocalNotifyEvent event) {
                        resets.add(event);
                    }
                });
        click(main, R.id.ll_home_10);
        MyClassActivity classes = follow(MyClassActivity.class);
        waitShown(classes, "Maple P1");
        // K2-A starts as the current class.
        assertEquals("当前班级", text(row(classes, "K2-A"), R.id.tv_current_class));
        row(classes, "Maple P1").findViewById(R.id.tv_current_class).performClick();
        // After the tap, Maple P1's row becomes current and K2-A's button changes to 设为当前.
        waitText(row(classes, "Maple P1"), R.id.tv_current_class, "当前班级");
        assertEquals("设为当前", text(row(classes, "K2-A"), R.id.tv_current_class));
        assertEquals(5, LocalServer.student(LILY).get("class_id").getAsInt());
        AppDriver.idleUntil("the reminders reset", new Callable<Boolean>() {
            public Boolean call() {
                return !resets.isEmpty();
            }
        });
        listening.unsubscribe();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the switch, pushes to tag "2" arrive and pushes to tag "1" do not.
        assertTrue(pushReaches("2"));
        assertFalse(pushReaches("1"));
    }

    @Test
    public void j32_joinAClassByInviteCode() {
        MainActivity main = openMine();
        click(main, R.id.ll_home_10);
        MyClassActivity classes = follow(MyClassActivity.class);
        waitShown(classes, "Maple P1");
        click(classes, R.id.ib_inner_right);
        AddClassActivity add = follow(AddClassActivity.class);
        Intent request = requestOf(classes, add.getIntent());
        // A one-character code is rejected locally with a prompt.
        type(add, R.id.et1, "B");
        click(add, R.id.rl_bind);
        assertEquals("请输入正确的邀请码", toast());
        clearCode(add);
        typeCode(add, "ZZZZZZ");
        click(add, R.id.rl_bind);
        // A well-formed code that the server does not know is refused, and the screen stays open.
        assertEquals("邀请码无效", toast());
        assertFalse(add.isFinishing());
        clearCode(add);
        typeCode(add, "B2C3D4");
        click(add, R.id.rl_bind);
        // The code B2C3D4 joins the class and closes the screen.
        assertEquals("加入成功", toast());
        assertTrue(add.isFinishing());
        shadowOf(classes).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        final RecyclerView list = (RecyclerView) classes.findViewById(R.id.recycler_view_homework);
        // The list reloads after the result comes back; Lily is now in three classes.
        AppDriver.idleUntil("the list reloaded", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 3;
            }
        });
        // The list scrolls so the third row is laid out and visible.
        list.scrollToPosition(2);
        waitShown(classes, "K2-B");
        // The new class 4 is added after 3 and 5 in Lily's record.
        assertEquals("[3,5,4]", LocalServer.student(LILY).getAsJsonArray("classes").toString());
    }

    @Test
    public void j33_proposalsListAndSend() {
        MainActivity main = openMine();
        click(main, R.id.ll_home_21);
        HeaderMasterMailActivity mail = follow(HeaderMasterMailActivity.class);
        waitShown(mail, "Could we have more games please?");
        // "More songs!" is not among the listed proposals.
        assertFalse(visibleTexts(mail).contains("More songs!"));
        click(mail, R.id.ib_inner_right);
        AddHmActivity write = follow(AddHmActivity.class);
        Intent request = requestOf(mail, write.getIntent());
        click(write, R.id.tv_inner_right);
        assertEquals("请在这里写下想对班主任说的话", toast());
        type(write, R.id.et_edit_hm, "Can we sing the Hello Song again?");
        click(write, R.id.tv_inner_right);
        assertEquals("提交成功", toast());
        assertTrue(write.isFinishing());
        shadowOf(mail).receiveResult(request, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        waitShown(mail, "Can we sing the Hello Song again?");
        List<String> texts = visibleTexts(mail);
        // The new proposal is listed above the older one.
        assertTrue(texts.indexOf("Can we sing the Hello Song again?") < texts.indexOf("Could we have more games please?"));
    }

    @Test
    public void j34_remarksListTheTeachersRemarks() {
        MainActivity main = openMine();
        click(main, R.id.ll_home_12);
        RemarkActivity remarks = follow(RemarkActivity.class);
        waitShown(remarks, "Lily's reading improved a lot this month.");
        List<String> texts = visibleTexts(remarks);
        assertTrue(texts.contains("老师评语"));
        // Remarks are listed in order, with the teacher's name shown.
        assertTrue(texts.indexOf("Lily's reading improved a lot this month.")
                < texts.indexOf("Lily speaks clearly and helps her classmates."));
        assertTrue(texts.contains("Ms. Wang"));
        // Ben's remark is not shown on Lily's screen.
        assertFalse(texts.contains("Ben is a careful listener."));
    }

    @Test
    public void j35_settingsClearCacheAndLogOut() throws IOException {
        MainActivity main = openMine();
        click(main, R.id.iv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        // The settings screen shows the version text "1.0".
        assertTrue(visibleTexts(settings).contains("1.0"));
        // A file in the video cache shows whether clearing actually deleted it.
        File video = new File(CacheUtils.videoCache, "v.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        click(settings, R.id.ll_clear_cache);
        // Rl_layout1 cancels, so the file stays; rl_layout2 on the second try clears the cache.
        dialogButton(R.id.Rl_layout1).performClick();
        assertTrue(video.exists());
        click(settings, R.id.ll_clear_cache);
        dialogButton(R.id.rl_layout2).performClick();
        assertEquals("缓存已清除", toast());
        assertFalse(video.exists());

        click(settings, R.id.tv_logout);
        // The cancel button leaves Lily logged in, and the second try confirms the logout.
        dialogButton(R.id.Rl_layout1).performClick();
        click(settings, R.id.tv_logout);
        dialogButton(R.id.rl_layout2).performClick();
        follow(LoginActivity.class);
        assertEquals("", PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), "access_token", ""));
    }

    @Test
    public void j36_webEntriesOpenTheirPages() {
        MainActivity main = openMine();
        click(main, R.id.ll_home_20);
        WebViewActivity plan = follow(WebViewActivity.class);
        // Each web entry sets its own title and loads its own page.
        assertEquals("学习计划", text(plan.getWindow().getDecorView(), R.id.midText));
        assertEquals("http://web.learnapp.example/activity/plp.html",
                shadowOf((WebView) plan.findViewById(R.id.webview)).getLastLoadedUrl());
        // The back button closes the web screen, back to the Mine tab.
        click(plan, R.id.back);
        assertTrue(plan.isFinishing());
        click(main, R.id.ll_home_22);
        WebViewActivity intro = follow(WebViewActivity.class);
        assertEquals("学校介绍", text(intro.getWindow().getDecorView(), R.id.midText));
        assertEquals("http://web.learnapp.example/activity/introduce.html",
                shadowOf((WebView) intro.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** The row of a list that shows the text. */
    private static View row(Activity activity, String text) {
        // Texts must match exactly, no waiting is done and hidden views are included. The walk
        // climbs to the RecyclerView's direct child.
        for (View v : viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            if (!text.equals(((TextView) v).getText().toString())) continue;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A button of the dialog shown last (DialogUtils' two-button alert). */
    private static View dialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing fails the test instead of being clicked.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** Whether a push to this tag reaches the device. */
    private static boolean pushReaches(String tag) {
        // This returns whether a push with this tag is shown on the device.
        return PushServiceFactory.getCloudPushService().showNotification(tag, "K2", "notice", "{}");
    }

    private static void typeCode(Activity activity, String code) {
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < boxes.length; i++) {
            // One character goes into each of the six boxes, so code must have at least six
            // characters.
            type(activity, boxes[i], code.substring(i, i + 1));
        }
    }

    private static void clearCode(Activity activity) {
        for (int i = 0; i < 6; i++) {
            // Six delete key presses empty every box, starting from any fill level.
            activity.findViewById(R.id.code_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /** The popup window shown last, and one of its buttons. */
    private static View popupButton(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup must still be showing before its button is used.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    /**
     * Waits for the screen to start an activity for a result (the system's camera, gallery or crop)
     * and returns its intent.
     */
    private static Intent startedForResult(Activity activity) {
        AppDriver.idleUntil("an activity started for a result", new Callable<Boolean>() {
            public Boolean call() {
                // This waits for any new start, then takes it off Robolectric's queue.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return requestOf(activity, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The request intent of the given start, to hand the result back with. Robolectric records every
     * start for a result, newest first (plain starts with request code -1); the older ones are dropped.
     */
    private static Intent requestOf(Activity activity, Intent started) {
        // The newest start for a result is taken first.
        ShadowActivity.IntentForResult newest = shadowOf(activity).getNextStartedActivityForResult();
        // Draining the older entries keeps them from being matched by a later call.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // older starts
        }
        // A request code of 0 or more rules out plain starts, and filterEquals checks it is the
        // same intent that was started.
        assertTrue(newest.requestCode >= 0 && newest.intent.filterEquals(started));
        return newest.intent;
    }

    /**
     * The system crop, as the user accepts it: the crop intent names the picked image and the file to
     * write; a square image is written there and RESULT_OK returned. Returns what was written.
     */
    private static byte[] crop(Activity activity, File source) throws IOException {
        Intent crop = startedForResult(activity);
        // The crop request must name the source picture's path as its data.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(source.getAbsolutePath(), crop.getData().getPath());
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The square image is written to the crop's output path before RESULT_OK is returned.
        Files.copy(new File("stubs/localserver/files/cat.png").toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        return Files.readAllBytes(out.toPath());
    }

    /** Turns the picker dialog's wheels to the values, in order, and confirms. */
    private static void pick(Dialog picker, int... values) {
        // The NumberPickers are taken in tree order, and there must be one value per wheel.
        List<View> wheels = viewsOf(picker.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.get(i)).setValue(values[i]);
        }
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, the save runs on the main looper before the toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
