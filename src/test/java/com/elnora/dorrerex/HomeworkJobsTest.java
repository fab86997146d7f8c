/*
 * Drives the app end to end under Robolectric against a local server, as the LILY account signed
 * in before each test, through the homework to-do and done lists, the to-do and detail screens,
 * collections and the campus tab. Each test checks what the views show and also what the server
 * recorded. A screen is opened by taking the next intent the shown activity started and building
 * it with Robolectric; open() pushes it on the screens stack and back() pops it and resumes the
 * one below. Loading is asynchronous, so most checks poll through AppDriver.idleUntil while the
 * main looper runs. Classmates act through direct HTTP calls made with their own tokens.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.failedPageAskedAgain;
import static com.elnora.dorrerex.AppDriver.find;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.logged;
import static com.elnora.dorrerex.AppDriver.pull;
import static com.elnora.dorrerex.AppDriver.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerex.wxapi.WXEntryActivity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.MyCollectionsActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.fragment.RankingFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.HasCompletedFragment;
import com.elnora.dorrerex.mvp.ui.fragment.homework.NotCompletedFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import net.alhazmy13.mediapicker.Video.VideoPickerActivity;

/** J16–J22: homework lists and screens, sharing, collections and the campus tab, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {
    /**
     * Phone numbers used as account keys: LILY is the one signed in, TOM hands in homework through
     * the API, and AMY's token reads the campus list as a classmate.
     */
    private static final String LILY = "13800000001";
    private static final String TOM = "13800000002";
    private static final String AMY = "13800000003";

    /** The screens opened, top first, so that going back resumes the one below. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /**
     * JUnit runs this before each test, so every test starts from the launcher with the server up
     * and the LILY account signed in.
     */
    @Before
    public void signedIn() {
        AppDriver.startServer();
        AppDriver.signIn(LILY);
    }

    /**
     * JUnit runs this after each test, whether it passed or failed.
     */
    @After
    public void close() {
        AppDriver.closeAll();
    }

    /**
     * In this app the to-do list on tab 1 is held by HasCompletedFragment. The test checks each
     * row's deadline and completion labels and its red dot, then the header counts, then a refresh
     * after a classmate hands in, and then paging.
     */
    @Test
    public void j16_toDoList() throws Exception {
        MainActivity main = mainOnTab(1);
        RecyclerView list = list(fragment(main, HasCompletedFragment.class));
        // row() waits until the list holds the row, and texts() gathers only its visible,
        // non-empty texts.
        List<String> unit1 = texts(row(list, "Unit 1 read-along"));
        // due 72 hours after the seed was loaded, less the seconds since
        assertTrue(unit1.toString(), unit1.contains("2天后截止") || unit1.contains("3天后截止"));
        assertTrue(unit1.toString(), unit1.contains("2人已完成"));
        // The red dot is VISIBLE on this unfinished row and INVISIBLE on the past-due row below,
        // so it still takes its space there.
        assertEquals(View.VISIBLE, row(list, "Unit 1 read-along").findViewById(R.id.v_red).getVisibility());
        View cat = row(list, "Picture book: The Cat");
        assertTrue(texts(cat).contains("已截止"));
        assertTrue(texts(cat).contains("还没有同学完成"));
        assertEquals(View.INVISIBLE, cat.findViewById(R.id.v_red).getVisibility());
        // The header counts load after the list does, so they are polled rather than read once.
        awaitText(main, R.id.tv_number_not_completed, "2");
        awaitText(main, R.id.tv_number_completed, "1");

        // TOM hands in homework 15 through the API, which is the row titled "Draw your family"
        // that must then count one student.
        handIn(TOM, 15);
        // Calling pull with true refreshes from the first page. The false call at the end of the
        // test is the pull up for more rows.
        pull(list, true);
        // A final copy, so that the anonymous Callable can capture it.
        final RecyclerView shown = list;
        idleUntil("Tom in the refreshed row", new Callable<Boolean>() {
            public Boolean call() {
                return texts(row(shown, "Draw your family")).contains("1人已完成");
            }
        });
        // The row count is taken before AppDriver's failed-page check on the type=0 request. It
        // must be the same after the check, so a failed page adds no rows.
        int rows = list.getAdapter().getItemCount();
        failedPageAskedAgain(list, "student/homework?type=0&");
        assertEquals(rows, list.getAdapter().getItemCount());
        // page 2 was empty, so the list is complete: pulling up again asks for no page 3
        ShadowLog.clear();
        pull(list, false);
        // Half a second gives any page request time to start and be logged.
        AppDriver.idleFor(500);
        assertFalse(logged("onLoadMore", "page:3"));
    }

    /**
     * Opens an unfinished read-along and checks the intent that would start the player. It then
     * redoes a video homework by picking a file from the gallery, and checks the upload on the
     * server and the list refresh.
     */
    @Test
    public void j17_doHomework() throws Exception {
        MainActivity main = mainOnTab(1);
        RecyclerView toDo = list(fragment(main, HasCompletedFragment.class));
        row(toDo, "Unit 1 read-along").performClick();
        HomeworkToDoActivity pages = open(HomeworkToDoActivity.class);
        loaded(pages, "Read pages 1 to 3 after the recording.");
        assertEquals("开始作业", text(pages, R.id.tv_start));
        AppDriver.click(pages, R.id.tv_start);
        // the read-along player itself plays media that Robolectric can't: it is checked as started
        Intent play = nextStarted();
        assertEquals(ContentPlayActivity.class.getName(), play.getComponent().getClassName());
        // A non-null resolve shows the manifest declares the player activity, even though it is
        // never built.
        assertNotNull(app().getPackageManager().resolveActivity(play, 0));
        assertEquals("Unit 1 read-along", play.getStringExtra("title"));
        // 12 is the id the "Unit 1 read-along" row carries in the server seed.
        assertEquals(12, play.getIntExtra("homework_id", -1));
        List<?> details = (List<?>) play.getSerializableExtra("details");
        assertEquals(3, details.size());
        assertEquals("I see a cat.", ((MyCollectionEntity.DataEntity.PageData.Data) details.get(0)).getContent());
        // The screen's own back button finishes it, and back() then checks that it finished,
        // destroys it and resumes the main screen.
        AppDriver.click(pages, R.id.back);
        back();
        // Once the homework has been opened, its red dot is hidden and the not-completed count
        // drops from 2 to 1.
        assertEquals(View.INVISIBLE, row(toDo, "Unit 1 read-along").findViewById(R.id.v_red).getVisibility());
        awaitText(main, R.id.tv_number_not_completed, "1");

        row(toDo, "My pet video").performClick();
        HomeworkToDoActivity video = open(HomeworkToDoActivity.class);
        loaded(video, "Film yourself talking about a pet.");
        // This homework is marked for redoing, and its screen also shows the video window.
        assertEquals("老师要求重做", text(video, R.id.tv_start));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_window).getVisibility());
        AppDriver.click(video, R.id.tv_start);
        // The start button opens a popup window, and btn_pick_photo in it leads to the video
        // picker.
        View menu = shadowOf(app()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.btn_pick_photo).performClick();
        File clip = new File(app().getCacheDir(), "pet.mp4");
        // A few bytes are written to a cache file, to be compared byte for byte later with what
        // the server stored.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 7, 7, 7});
        // pickVideo hands the file back to the screen, which starts the upload.
        pickVideo(video, clip);
        assertEquals("视频上传中…", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading)).getText().toString());
        assertEquals("提交成功", toast());
        // After a successful submission the screen finishes itself.
        assertTrue(video.isFinishing());

        // The server's record of LILY's work on homework 14 must now hold status 2 and the
        // uploaded file as its first content entry.
        JsonObject work = LocalServer.work(LILY, 14).getAsJsonObject();
        assertEquals(2, work.get("status").getAsInt());
        String url = work.getAsJsonArray("content").get(0).getAsString();
        String base = app().getString(R.string.oss_file_base);
        // The URL is the oss_file_base string followed by a name such as 7_123.mp4.
        assertTrue(url, url.startsWith(base) && url.substring(base.length()).matches("7_\\d+\\.mp4"));
        // The stored bytes are looked up by the URL's path and must equal the file written above.
        assertArrayEquals(Files.readAllBytes(clip.toPath()), LocalServer.uploaded(Uri.parse(url).getPath()));
        back();
        final RecyclerView shownToDo = toDo;
        // Requiring the read-along row to be present as well keeps an empty or still-loading list
        // from passing.
        idleUntil("the to-do list without the video", new Callable<Boolean>() {
            public Boolean call() {
                return findRow(shownToDo, "My pet video") == null && findRow(shownToDo, "Unit 1 read-along") != null;
            }
        });
        // The done tab's list lives in NotCompletedFragment, and there the submitted video waits
        // for a score.
        tap(main, "已完成");
        assertTrue(texts(row(list(fragment(main, NotCompletedFragment.class)), "My pet video")).contains("等待评分"));
    }

    /**
     * The done tab shows a score or a waiting label on each row and a star for collected works.
     * Tapping the star toggles the server's collect flag both ways.
     */
    @Test
    public void j18_doneListAndCollecting() throws Exception {
        MainActivity main = mainOnTab(1);
        tap(main, "已完成");
        RecyclerView done = list(fragment(main, NotCompletedFragment.class));
        assertTrue(texts(row(done, "Unit 2 read-along")).contains("88分"));
        assertTrue(texts(row(done, "Sing a song")).contains("等待评分"));
        // star() reads the resource the icon's drawable was made from, so the selected and plain
        // stars can be told apart.
        assertEquals(R.drawable.task_homework_star_selected, star(row(done, "Unit 2 read-along")));
        // The failed-page check is the same as in j16, made here on the type=1 request.
        failedPageAskedAgain(done, "student/homework?type=1&");

        // The star call goes to the server, so awaitStar polls for the icon. The server record of
        // homework 20 is read only once the icon has changed.
        row(done, "Picture book: Big Bus").findViewById(R.id.iv_star).performClick();
        awaitStar(done, "Picture book: Big Bus", R.drawable.task_homework_star_selected);
        assertEquals(1, LocalServer.work(LILY, 20).getAsJsonObject().get("collect").getAsInt());
        row(done, "Picture book: Big Bus").findViewById(R.id.iv_star).performClick();
        awaitStar(done, "Picture book: Big Bus", R.drawable.task_homework_star);
        assertEquals(0, LocalServer.work(LILY, 20).getAsJsonObject().get("collect").getAsInt());
    }

    /**
     * Opens a graded work, checks its scores, the ruler, the audio and share controls and the rank
     * list, then opens a classmate's work from the ranks, and finally opens one still waiting for
     * a score.
     */
    @Test
    public void j19_detailWithReviewAndRanks() throws Exception {
        MainActivity main = mainOnTab(1);
        tap(main, "已完成");
        RecyclerView done = list(fragment(main, NotCompletedFragment.class));
        row(done, "Unit 2 read-along").performClick();
        HomeworkDetailActivity detail = open(HomeworkDetailActivity.class);
        loaded(detail, "Good reading! Watch the th sound.");
        View scoreView = detail.findViewById(R.id.score_view);
        assertEquals("88", text(scoreView, R.id.tv_score));
        // The header's tv_score reads 86, apart from the work's own 88.
        assertEquals("86", text(detail.findViewById(R.id.score_header), R.id.tv_score));
        View ruler = scoreView.findViewById(R.id.rule);
        // Dragging the ruler 200 pixels to the left must leave the shown score at 88.
        drag(ruler, -200);
        assertEquals("88", text(scoreView, R.id.tv_score));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_tv_audio).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ib_inner_right).getVisibility());
        ViewGroup ranks = detail.findViewById(R.id.ll_rank_container);
        assertEquals(3, ranks.getChildCount());
        // Ranks are ordered by the code behind the list, and the first child must be TOM's row
        // with 91.
        assertTrue(texts(ranks.getChildAt(0)).contains("Tom"));
        assertTrue(texts(ranks.getChildAt(0)).contains("91"));

        ranks.getChildAt(0).performClick();
        HomeworkDetailActivity toms = open(HomeworkDetailActivity.class);
        // The classmate's screen gets the student's id as an extra and hides the share button,
        // because the work is not the signed-in student's own.
        assertEquals(8, toms.getIntent().getIntExtra("student_id", -1));
        loaded(toms, "Very clear.");
        assertEquals("91", text(toms.findViewById(R.id.score_view), R.id.tv_score));
        assertEquals(View.GONE, toms.findViewById(R.id.ib_inner_right).getVisibility());
        // Each screen is closed in turn from the top: its own back button, then back(), so the
        // stack resumes the detail screen and then the main screen.
        AppDriver.click(toms, R.id.back);
        back();
        AppDriver.click(detail, R.id.back);
        back();

        row(done, "Sing a song").performClick();
        HomeworkDetailActivity waiting = open(HomeworkDetailActivity.class);
        loaded(waiting, "录制短片 Sing a song");
        // With no review yet, both the teacher's comment block and the score view are GONE.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_teacher_commit).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.score_view).getVisibility());
    }

    /**
     * Shares a graded work to the campus and to WeChat, checks that the shared work appears on the
     * campus tab, and then feeds WeChat's answers to the callback screen.
     */
    @Test
    public void j20_shareToCampusAndWeChat() throws Exception {
        MainActivity main = mainOnTab(1);
        tap(main, "已完成");
        row(list(fragment(main, NotCompletedFragment.class)), "Unit 2 read-along").performClick();
        HomeworkDetailActivity detail = open(HomeworkDetailActivity.class);
        loaded(detail, "Good reading! Watch the th sound.");
        AppDriver.click(detail, R.id.ib_inner_right);
        // The share button opens a popup, and ll_campus in it shares through the app's own server.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_campus).performClick();
        assertEquals("分享成功", toast());

        ShadowLog.clear();
        AppDriver.click(detail, R.id.ib_inner_right);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_wechat).performClick();
        // Under the test, the WeChat SDK refuses the request on its signature check. Its log line
        // shows that the share reached the SDK.
        idleUntil("the request to reach the WeChat SDK", new Callable<Boolean>() {
            public Boolean call() {
                return logged("MicroMsg.SDK.WXApiImplV10", "sendReq failed for wechat app signature check failed");
            }
        });
        // Because the SDK refused, no activity was started.
        assertNull(shadowOf(app()).getNextStartedActivity());
        AppDriver.click(detail, R.id.back);
        back();

        // The campus list on tab 2 is RankingFragment's, and it must now show the shared work with
        // its owner and score.
        mainTab(main, 2);
        View mine = row(list(fragment(main, RankingFragment.class)), "Unit 2 read-along");
        assertTrue(texts(mine).contains("Lily"));
        assertTrue(texts(mine).contains("88分"));

        // weChatAnswers checks the toast for a success answer and for a cancelled one.
        assertEquals("分享成功", weChatAnswers(BaseResp.ErrCode.ERR_OK));
        assertEquals("取消分享", weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL));
    }

    /**
     * Opens the collections from tab 4. Each row's title is prefixed by the kind of work, and
     * tapping a row opens that work's detail screen.
     */
    @Test
    public void j21_myCollections() throws Exception {
        MainActivity main = mainOnTab(4);
        AppDriver.click(main, R.id.ll_home_00);
        MyCollectionsActivity collections = open(MyCollectionsActivity.class);
        RecyclerView list = collections.findViewById(R.id.recycler_view_homework);
        // The row's title carries the kind of work before the homework name, and the row shows the
        // score.
        View unit2 = row(list, "教材点读-Unit 2 read-along");
        assertTrue(texts(unit2).contains("88分"));
        row(list, "录像-Sing a song");
        assertEquals(3, list.getAdapter().getItemCount());
        // the dubbing work collected too has a row, with nothing to show in it
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(texts(list.findViewHolderForAdapterPosition(2).itemView).isEmpty());
        unit2.performClick();
        HomeworkDetailActivity detail = open(HomeworkDetailActivity.class);
        // 18 is the id of the collected read-along, passed on to the detail screen.
        assertEquals(18, detail.getIntent().getIntExtra("homework_id", -1));
        loaded(detail, "Good reading! Watch the th sound.");
    }

    /**
     * Likes TOM's shared work on the campus tab, then unlikes it. Each change is checked on the
     * screen and in the count the server gives to another classmate.
     */
    @Test
    public void j22_campusLikes() throws Exception {
        MainActivity main = mainOnTab(2);
        RecyclerView campus = list(fragment(main, RankingFragment.class));
        View unit1 = row(campus, "Unit 1 read-along");
        assertTrue(texts(unit1).contains("Tom"));
        assertEquals("1", text(unit1, R.id.tv_number));
        unit1.findViewById(R.id.iv_like).performClick();
        awaitLikes(campus, "2");
        // 3 is the campus list id of this shared work, as campusLikes reads it with AMY's token.
        assertEquals(2, campusLikes(3));
        row(campus, "Unit 1 read-along").findViewById(R.id.iv_like).performClick();
        awaitLikes(campus, "1");
        assertEquals(1, campusLikes(3));
    }

    /** The to-do screen's start button, opened as a push opens it, for each status and the deadline. */
    @Test
    public void toDoStartFollowsStatusAndDeadline() {
        // Homework 13 is past its deadline, and homework 19 is to be redone.
        assertEquals("已过截止时间", text(toDo(13), R.id.tv_start));
        assertEquals("重做作业", text(toDo(19), R.id.tv_start));
        // For a work already handed in, the start button only shows a toast and starts nothing.
        HomeworkToDoActivity done = toDo(18);
        assertEquals("作业已完成", text(done, R.id.tv_start));
        AppDriver.click(done, R.id.tv_start);
        assertEquals("这份作业已经提交过了", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Builds the screen straight from an intent holding only the homework id, as a push would. It
     * is kept off the screens stack, so back() must not follow it. It then waits until the
     * description has loaded.
     */
    private HomeworkToDoActivity toDo(int homeworkId) {
        Intent intent = new Intent(app(), HomeworkToDoActivity.class).putExtra("homework_id", homeworkId);
        final HomeworkToDoActivity toDo = Robolectric.buildActivity(HomeworkToDoActivity.class, intent).setup().get();
        idleUntil("homework " + homeworkId, new Callable<Boolean>() {
            public Boolean call() {
                return text(toDo, R.id.tv_description).length() > 0;
            }
        });
        return toDo;
    }

    /** What the WeChat callback screen shows for an answer from WeChat, and that it closes. */
    private String weChatAnswers(int errCode) {
        // The WeChat SDK addresses the package name followed by .wxapi.WXEntryActivity. Its
        // targetActivity shows that this name is an alias in the manifest for the real
        // WXEntryActivity class.
        Intent fromWeChat = new Intent().setClassName(app().getPackageName(), app().getPackageName() + ".wxapi.WXEntryActivity");
        assertEquals(WXEntryActivity.class.getName(), app().getPackageManager().resolveActivity(fromWeChat, 0).activityInfo.targetActivity);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // Calling onResp directly stands for WeChat's reply; the screen must finish itself and
        // leave a toast.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return toast();
    }

    // ---- moving through the app ----

    private static Application app() {
        // The application that Robolectric created for this test.
        return RuntimeEnvironment.getApplication();
    }

    /**
     * AppDriver.launch starts the app, and the first screen it starts must be MainActivity, which
     * becomes the bottom of the stack.
     */
    private MainActivity mainOnTab(int tab) {
        AppDriver.launch();
        MainActivity main = open(MainActivity.class);
        mainTab(main, tab);
        return main;
    }

    private static void mainTab(MainActivity main, int tab) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // It peeks first, so that nothing is consumed while polling. The get at the end then
        // consumes the intent, so the next call sees the next one.
        idleUntil("an activity to start", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app()).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Opens the activity the shown screen started, as Android would, keeping the one below. */
    private <T extends Activity> T open(Class<T> expected) {
        Intent intent = nextStarted();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The covered screen is paused and stopped, as Android would do. setup() then creates,
        // starts and resumes the new screen.
        if (!screens.isEmpty()) screens.peek().pause().stop();
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.push(screen);
        return screen.get();
    }

    /** The shown screen has finished: it goes, and the one below comes back. */
    private void back() {
        // Only a screen that finished itself may be popped, so back() follows a tap that closes
        // the screen.
        ActivityController<? extends Activity> top = screens.pop();
        assertTrue(top.get().isFinishing());
        top.pause().stop().destroy();
        // The screen below is restarted and resumed, and the idle lets its resume work, such as a
        // refresh, run.
        screens.peek().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The video picker started by the screen: the user picks the file from the gallery. */
    private static void pickVideo(Activity host, File video) {
        Intent pickerIntent = nextStarted();
        assertEquals(VideoPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        // 53213 is the request code the host used when it started the picker for a result.
        assertEquals(53213, shadowOf(host).getNextStartedActivityForResult().requestCode);
        ActivityController<VideoPickerActivity> picker = Robolectric.buildActivity(VideoPickerActivity.class, pickerIntent).setup();
        // The picker's own request asks the system for content, and the chosen file comes back as
        // a file Uri.
        Intent gallery = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertTrue(picker.get().isFinishing());
        // The picker's result code and intent are handed to the host, as Android would deliver
        // them to onActivityResult.
        shadowOf(host).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // A breadth-first search over nested fragments. Children are appended to the same list
        // while it is walked by index, so each level is reached in turn.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (type.isInstance(f)) return type.cast(f);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        // Both homework lists use the same view id.
        return page.getView().findViewById(R.id.recycler_view_homework);
    }

    /** The row of the list that shows this text, scrolling to it; waits for the list to hold it. */
    private static View row(final RecyclerView list, final String text) {
        // A one-element array, so the anonymous Callable can hand the found view back.
        final View[] found = new View[1];
        idleUntil("a row with " + text, new Callable<Boolean>() {
            public Boolean call() {
                found[0] = findRow(list, text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static View findRow(RecyclerView list, String text) {
        // Each position is scrolled into view and given 20 ms for layout, because holders exist
        // only for laid-out rows. It returns the first row whose visible texts include the text,
        // or null.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }

    private static void awaitStar(final RecyclerView list, final String title, final int drawable) {
        idleUntil("the star of " + title, new Callable<Boolean>() {
            public Boolean call() {
                // The row is looked up again on each poll, since its holder may be rebound after
                // the change.
                return star(row(list, title)) == drawable;
            }
        });
    }

    private static int star(View row) {
        ImageView star = row.findViewById(R.id.iv_star);
        // The shadow records the resource id the drawable was created from.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    private static void awaitLikes(final RecyclerView campus, final String count) {
        idleUntil(count + " likes", new Callable<Boolean>() {
            public Boolean call() {
                // The title is fixed, because only that row is liked in j22.
                return count.equals(text(row(campus, "Unit 1 read-along"), R.id.tv_number));
            }
        });
    }

    /** Waits until the screen has loaded and shows this text. */
    private static void loaded(final Activity screen, final String text) {
        idleUntil(text, new Callable<Boolean>() {
            public Boolean call() {
                return AppDriver.visibleTexts(screen).contains(text);
            }
        });
    }

    /** Taps the shown view whose text this is. */
    private static void tap(Activity screen, String text) {
        // The search starts from the decor view, so tabs and headers outside the lists are found
        // too.
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitText(final Activity screen, final int id, final String expected) {
        idleUntil(expected + " shown", new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(screen, id));
            }
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view != null) collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden labels never
        // count as shown. Texts are gathered depth first, in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Drags a view sideways by dx pixels. */
    private static void drag(View view, float dx) {
        // The gesture starts at the centre. For dx -200 it goes down at x, moves to x-100 at 50 ms
        // and lifts at x-200 at 100 ms.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** The likes the server counts for a shared work, as a classmate's campus list shows them. */
    private static int campusLikes(int campuslistId) throws IOException {
        // A GET with AMY's bearer token. It returns the good count of the item whose campuslist_id
        // matches, and fails if there is none.
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + "student/campuslist").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + LocalServer.token(AMY));
        for (JsonElement item : new JsonParser().parse(new String(readAll(c), "UTF-8")).getAsJsonObject().getAsJsonArray("data")) {
            if (item.getAsJsonObject().get("campuslist_id").getAsInt() == campuslistId) return item.getAsJsonObject().get("good").getAsInt();
        }
        throw new AssertionError("no shared work " + campuslistId);
    }

    /** A classmate hands in a homework through the API, as their own app would. */
    private static void handIn(String phone, int homeworkId) throws IOException {
        // A form POST as the given account. The data field is the URL-encoded JSON array of one
        // file URL, and the score is 0.
        HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + "student/homework/" + homeworkId).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + LocalServer.token(phone));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode("[\"" + LocalServer.baseUrl() + "files/photo1.png\"]", "UTF-8") + "&score=0").getBytes("UTF-8"));
        }
        // The call must get HTTP 200, and the body's own status must be 200.
        assertEquals(200, c.getResponseCode());
        assertTrue(new String(readAll(c), "UTF-8").contains("\"status\":200"));
    }

    private static byte[] readAll(HttpURLConnection c) throws IOException {
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads in 4 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
