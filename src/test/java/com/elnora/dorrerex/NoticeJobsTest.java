/*
 * Drives the app end to end under Robolectric, starting from the launcher. Each test signs in one
 * fixed student, opens MainActivity and works the notices tab against the fixture data LocalServer
 * serves. It then checks what the screens show and what the server recorded for list badges and
 * dots, notice detail, feedback, link and media screens, and chat messages and notifications.
 * AppDriver starts the server before each test and closes everything after it. The helpers at the
 * bottom find the notices fragment and its list, force rows to be bound, read the tab badge,
 * simulate a pull-down gesture and resume an activity by hand when a screen above it closes.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static com.elnora.dorrerex.AppDriver.type;
import static com.elnora.dorrerex.AppDriver.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.kevin.floatingeditor.FloatEditorActivity;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.elnora.dorrerex.common.HostType;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ChatActivity;
import com.elnora.dorrerex.mvp.ui.activity.chat.ConversionListActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.WebViewActivity;
import com.elnora.dorrerex.mvp.ui.activity.notifi.NotifiDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.fragment.NotifiFragment;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import localserver.LocalServer;

/**
 * J23–J27: the notices tab, a notice's detail, feedback, its link and media, and chat, through the
 * screens from the launcher. Native graphics, so that text is measured and long notices collapse.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeJobsTest {
    /**
     * The account every test signs in with; LocalServer lookups of read marks, feedback and the
     * student profile are keyed by it.
     */
    private static final String LILY = "13800000001";
    /** Lily's class K2-A, newest first: 5 and 7 unread; 10 long and read; 6 from the office. */
    private static final List<String> NOTICES = Arrays.asList("Tomorrow's class", "Great work on Unit 2", "Dear parents", "School is closed");

    @Before
    public void server() {
        // JUnit runs this before each test, so the server is up before signIn and any Retrofit
        // call the test makes.
        AppDriver.startServer();
    }

    @After
    public void close() {
        // JUnit runs this after each test, whether it passed or failed.
        AppDriver.closeAll();
    }

    @Test
    public void j23_noticesTab() {
        MainActivity main = openNotices();
        // Two notices, 5 and 7, start unread, so the tab badge counts 2.
        waitForBadge(main, "2");
        final RecyclerView list = list(main);
        assertEquals(NOTICES.size(), list.getAdapter().getItemCount());
        for (int i = 0; i < NOTICES.size(); i++) {
            View row = row(list, i);
            assertTrue(text(row, R.id.tv_content).startsWith(NOTICES.get(i)));
            // Only rows 0 and 1, the unread notices, show the red dot; every other row must have
            // it hidden.
            assertEquals("unread dot of " + NOTICES.get(i), i < 2, row.findViewById(R.id.v_red).getVisibility() == View.VISIBLE);
            // Only row 2, the long notice, is collapsed behind a "more" view; this relies on
            // native graphics measuring its text.
            assertEquals("collapsed " + NOTICES.get(i), i == 2, row.findViewById(R.id.tv_more).getVisibility() == View.VISIBLE);
        }
        View first = row(list, 0);
        assertEquals("Ms. Wang", text(first, R.id.tv_name));
        // The newest notice carries two images and one video, each shown in its own inner grid.
        assertEquals(2, grid(first, R.id.gridImagePicker_content).getAdapter().getItemCount());
        assertEquals(1, grid(first, R.id.gridVideoPicker_content).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_link).getVisibility());
        assertEquals("School Office", text(row(list, 3), R.id.tv_name));
        // The office notice at row 3 has no link, so its link view is gone, not just invisible.
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.tv_link).getVisibility());

        // Read on another phone: pulling the list down shows it read and the badge drops.
        RetrofitManager.getInstance(HostType.READ).read(7).toBlocking().first();
        // Scrolls back to position 0 so the drag starts with the list at its top.
        row(list, 0);
        pullDown(notices(main).findViewById(R.id.xrefreshview));
        idleUntil("the refreshed list", new Callable<Boolean>() {
            public Boolean call() {
                // Notice 7 sits at row 1, so its dot disappearing shows that the refresh
                // re-fetched read states.
                return row(list, 1).findViewById(R.id.v_red).getVisibility() != View.VISIBLE;
            }
        });
        // One unread notice, 5, is left after the refresh.
        waitForBadge(main, "1");
    }

    @Test
    public void j24_noticeDetailMarksRead() {
        MainActivity main = openNotices();
        // Precondition: notice 5 must start unread, or the later poll would pass without the
        // detail screen doing anything.
        assertFalse(LocalServer.noticeRead(LILY, 5));
        row(list(main), 0).performClick();
        final NotifiDetailActivity detail = follow(NotifiDetailActivity.class);
        idleUntil("the notice", new Callable<Boolean>() {
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.tv_content).startsWith("Tomorrow's class");
            }
        });
        assertTrue(visibleTexts(detail).contains("Ms. Wang"));
        idleUntil("the read mark on the server", new Callable<Boolean>() {
            public Boolean call() {
                // The read mark is posted asynchronously after the detail opens, so the server is
                // polled instead of checked once.
                return LocalServer.noticeRead(LILY, 5);
            }
        });
        waitForBadge(main, "1");
        // Back on the list, row 0 (notice 5) must have lost its dot as well as lowering the badge.
        assertFalse(row(list(main), 0).findViewById(R.id.v_red).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j25_feedbackFromListAndDetail() {
        MainActivity main = openNotices();
        // The feedback button on row 0 targets notice 5 without opening its detail.
        row(list(main), 0).findViewById(R.id.tv_feedback).performClick();
        FloatEditorActivity editor = follow(FloatEditorActivity.class);
        type(editor, R.id.et_content, "We will be there.");
        click(editor, R.id.tv_submit);
        // The list path and the detail path each show their own success toast; both texts are
        // checked exactly.
        assertEquals("提交成功", toast());
        // Exactly one feedback entry must be stored, so a double submit would fail here.
        assertEquals(Collections.singletonList("We will be there."), LocalServer.feedback(LILY, 5));

        // Row 1 is notice 7; the second feedback goes through its detail screen.
        row(list(main), 1).performClick();
        final NotifiDetailActivity detail = follow(NotifiDetailActivity.class);
        idleUntil("the notice", new Callable<Boolean>() {
            public Boolean call() {
                return text(detail.getWindow().getDecorView(), R.id.tv_content).startsWith("Great work");
            }
        });
        click(detail, R.id.tv_feedback);
        editor = follow(FloatEditorActivity.class);
        type(editor, R.id.et_content, "Thank you!");
        click(editor, R.id.tv_submit);
        assertEquals("发送成功", toast());
        assertEquals(Collections.singletonList("Thank you!"), LocalServer.feedback(LILY, 7));
    }

    @Test
    public void j26_linkImageAndVideo() throws Exception {
        MainActivity main = openNotices();
        row(list(main), 0).findViewById(R.id.tv_link).performClick();
        WebViewActivity web = follow(WebViewActivity.class);
        String page = LocalServer.baseUrl() + "files/notice.html";
        // Robolectric's WebView loads nothing: the address it is given is checked, and that the
        // backend stand-in serves a page there.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetches the same address over plain HTTP to prove a page is really served there.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<html"));
        }
        web.onBackPressed();

        // Child 1 is the second image, so the preview should open at position 2 of 2.
        grid(row(list(main), 0), R.id.gridImagePicker_content).getChildAt(1).performClick();
        PhotoPreviewActivity preview = follow(PhotoPreviewActivity.class);
        assertTrue(visibleTexts(preview).contains("2/2"));
        @SuppressWarnings("unchecked")
        List<PhotoModel> photos = (List<PhotoModel>) preview.getIntent().getSerializableExtra("photos");
        // The preview receives the full photo list, not just the tapped photo; entry 1 must point
        // at the second image's URL.
        assertEquals(LocalServer.baseUrl() + "files/photo2.png", photos.get(1).getOriginalPath());
        preview.finish();

        grid(row(list(main), 0), R.id.gridVideoPicker_content).getChildAt(0).performClick();
        VideoPlayerActivity player = follow(VideoPlayerActivity.class);
        // Robolectric decodes no video: the player is checked to be opening the notice's video.
        assertEquals(LocalServer.baseUrl() + "files/clip.mp4", ((VideoView) player.findViewById(R.id.video_view)).getVideoUri().toString());
    }

    @Test
    public void j27_chat() throws Exception {
        MainActivity main = openNotices();
        // The fragment's view is kept so its title controls can still be reached after other
        // screens open and close.
        View notices = notices(main);
        row(list(main), 3).findViewById(R.id.iv_avatar).performClick();
        // The office notice has no chat partner, so tapping its avatar only shows a toast and
        // opens no screen.
        assertEquals("暂时无法发送消息", toast());

        row(list(main), 0).findViewById(R.id.iv_avatar).performClick();
        ChatActivity chat = follow(ChatActivity.class);
        assertEquals("Ms. Wang", text(chat.getWindow().getDecorView(), R.id.midText));
        type(chat, R.id.et_content, "Hello Ms. Wang");
        click(chat, R.id.tv_send);
        assertTrue(visibleTexts(chat).contains("Hello Ms. Wang"));
        // The teacher's chat id is "tea_1"; the last message in that conversation is the one just
        // sent.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("tea_1").getLastMessage();
        assertEquals("Lily", sent.getStringAttribute("nickname", null));
        // Outgoing messages carry the sender's nickname and an avatar URL built from the server
        // base and the student's header_img path.
        assertEquals(LocalServer.baseUrl() + LocalServer.student(LILY).get("header_img").getAsString(), sent.getStringAttribute("avatarURL", null));
        click(chat, R.id.back);
        notices.findViewById(R.id.tv_inner_right).performClick();
        ConversionListActivity conversations = follow(ConversionListActivity.class);
        assertTrue(visibleTexts(conversations).containsAll(Arrays.asList("Ms. Wang", "Hello Ms. Wang")));
        click(conversations, R.id.back);
        backTo(main);
        // A message the student sent counts as nothing unread, so the title dot stays hidden.
        assertEquals(View.INVISIBLE, notices.findViewById(R.id.title_red).getVisibility());

        // The teacher answers: the title's dot, a notification worded from the message's nickname.
        EMMessage reply = EMMessage.createTxtReceiveMessage("See you tomorrow", "tea_1");
        reply.setAttribute("nickname", "Ms. Wang");
        reply.setAttribute("avatarURL", LocalServer.baseUrl() + "files/t1.png");
        EMClient.getInstance().chatManager().receiveMessage(reply);
        // Gives the main looper 100 ms to deliver the message to the listeners behind the dot and
        // the notification.
        AppDriver.idleFor(100);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.title_red).getVisibility());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The newest notification is the last one in the shadow's list.
        Notification notification = shown.get(shown.size() - 1);
        // The notification text is the nickname, a colon, then the message body.
        assertEquals("Ms. Wang:See you tomorrow", shadowOf(notification).getContentText().toString());

        notices.findViewById(R.id.tv_inner_right).performClick();
        conversations = follow(ConversionListActivity.class);
        // The conversation row shows the last message and an unread count of 1.
        assertTrue(visibleTexts(conversations).containsAll(Arrays.asList("Ms. Wang", "See you tomorrow", "1")));
        row((RecyclerView) conversations.findViewById(R.id.recycler_view), 0).performClick();
        chat = follow(ChatActivity.class);
        assertTrue(visibleTexts(chat).containsAll(Arrays.asList("Hello Ms. Wang", "See you tomorrow")));
        // Opening the conversation marks its messages read, leaving no unread messages anywhere.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        click(chat, R.id.back);
        backTo(main);
        assertEquals(View.INVISIBLE, notices.findViewById(R.id.title_red).getVisibility());

        // Sending the notification's PendingIntent must open the chat with "tea_1" as the userId
        // extra.
        notification.contentIntent.send();
        chat = follow(ChatActivity.class);
        assertEquals("Ms. Wang", text(chat.getWindow().getDecorView(), R.id.midText));
        assertEquals("tea_1", chat.getIntent().getStringExtra("userId"));
    }


    /**
     * With every notice read the notices tab shows unread chat as a dot without a number, until the
     * chat is read; a message without a nickname is announced by its sender's id, emoticons as words.
     */
    @Test
    public void chatDotWhenNoNoticeIsUnread() throws Exception {
        signIn(LILY);
        // Marks both unread notices read before launch so the tab starts with no badge.
        RetrofitManager.getInstance(HostType.READ).read(5).toBlocking().first();
        RetrofitManager.getInstance(HostType.READ).read(7).toBlocking().first();
        launch();
        MainActivity main = follow(MainActivity.class);
        // Idles a full second so any badge work from launch has run before asserting that no badge
        // shows.
        AppDriver.idleFor(1000);
        // null means the badge view is not visible at all.
        assertEquals(null, tabBadge(main));

        // This message has no nickname or avatar attributes.
        EMClient.getInstance().chatManager().receiveMessage(EMMessage.createTxtReceiveMessage("Well done [:D]", "tea_2"));
        // An empty string means a dot without a number: unread chat shows as a dot only when no
        // notice is unread.
        waitForBadge(main, "");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        Notification notification = shown.get(shown.size() - 1);
        // Without a nickname the sender id is shown, and the emoticon code is replaced by a
        // bracketed word.
        assertEquals("tea_2:Well done [表情]", shadowOf(notification).getContentText().toString());
        notification.contentIntent.send();
        ChatActivity chat = follow(ChatActivity.class);
        // The chat itself keeps the emoticon code as sent.
        assertTrue(visibleTexts(chat).contains("Well done [:D]"));
        click(chat, R.id.back);
        backTo(main);
        waitForBadge(main, null);
    }

    // ---- the way there and what the screens show ----

    /** Lily signed in, the app opened from the launcher, the notices tab tapped and loaded. */
    private static MainActivity openNotices() {
        signIn(LILY);
        launch();
        final MainActivity main = follow(MainActivity.class);
        // Index 3 of the tab strip is the notices tab.
        tab(main, 3).performClick();
        idleUntil("the notices", new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the adapter has any rows, meaning the first load has finished.
                return list(main).getAdapter().getItemCount() > 0;
            }
        });
        return main;
    }

    /**
     * Android brings the screen back once the one above it has closed (AppDriver leaves a screen it
     * was brought back to resumed under the next one: it is stopped here first).
     */
    private static void backTo(Activity activity) {
        // If the activity was never stopped, pause and stop it first so the restart and resume
        // that follow come in lifecycle order.
        if (!(Boolean) ReflectionHelpers.getField(activity, "mStopped")) {
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                    ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "covered"));
        }
        // Restart and then resume, as Android does when the screen above finishes.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // Runs work posted during resume, such as refreshes of dots and badges, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tab(MainActivity main, int index) {
        // The tab layout's first child holds the tab views in order.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0)).getChildAt(index);
    }

    /** The number on a tab, "" for a dot, null for none. */
    private static String tabBadge(MainActivity main) {
        // The second child of a tab view is its badge; when it is visible with empty text it is
        // drawn as a dot.
        TextView badge = (TextView) ((ViewGroup) tab(main, 3)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static void waitForBadge(final MainActivity main, final String badge) {
        idleUntil("the notices tab's badge " + badge, new Callable<Boolean>() {
            public Boolean call() {
                // A null expectation passes only when the badge is hidden; otherwise the text must
                // match exactly, with "" matching a dot.
                return badge == null ? tabBadge(main) == null : badge.equals(tabBadge(main));
            }
        });
    }

    private static View notices(MainActivity main) {
        // Returns the view of the first NotifiFragment found; if none is attached, the test fails
        // with an AssertionError.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotifiFragment) return fragment.getView();
        }
        throw new AssertionError("no notices tab");
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) notices(main).findViewById(R.id.recycler_view_homework);
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll; the measure and layout that follow, at the
        // list's current size, make it bind that row now.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Lets work posted during layout run, such as inner grid adapters filling, before the row
        // is returned.
        AppDriver.idleFor(40);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView grid(View row, int id) {
        // Each picker view wraps an inner RecyclerView with id rv_container that holds the
        // thumbnails.
        return (RecyclerView) row.findViewById(id).findViewById(R.id.rv_container);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(View view) {
        // All events share t as their down time, and each event's own time moves forward with the
        // drag.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger goes down 10 px below the top, at the horizontal middle.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves run at y = 30, 60, …, 390 (13 steps); the next step, 420, is past 400, so the loop
        // stops.
        for (int y = 30; y <= 400; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger is lifted at y = 400, 390 px below where it went down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, 400, 0));
    }
}
