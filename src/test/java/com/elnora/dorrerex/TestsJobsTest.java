/*
 * Runs the stage test from the student corner under Robolectric, and the speaking and
 * true-or-false tests, which are started directly. The stage test's timers run on a TestScheduler
 * the test advances itself, while the app's io keeps real time. passUntil and next move that clock
 * in 100 ms steps until a condition holds or a new screen is queued. Helpers walk the view tree to
 * find pictures and drop boxes, read the answer data the part screens hand on in their intents,
 * and count the lit result stars by drawable resource. A fake microphone feeds a PCM tone or
 * silence to AudioRecord, and teardown resets the RxJava hooks and that source.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.drag;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.toast;
import static com.elnora.dorrerex.AppDriver.touch;
import static com.elnora.dorrerex.AppDriver.useTestClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnora.dorrerex.customerview.test.DragContainerView;
import com.elnora.dorrerex.customerview.test.DragView;
import com.elnora.dorrerex.customerview.test.PartAImageView;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData.Data;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.TestActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestHintActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartAActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartBActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartCActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestPartDActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestRecordActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestResultActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.test.TestTrueOrFalseActivity;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** J53–J54: the stage test from the student corner; the speaking and true-or-false tests when started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land")
public class TestsJobsTest {
    /**
     * The same seeded phone serves every test, so each one starts from the same server data.
     */
    private static final String STUDENT = "13800000001";

    @Before
    public void server() {
        AppDriver.startServer();
    }

    @After
    public void realTime() {
        // Closes what the driver opened, then restores RxJava's default hooks so a test clock
        // can't carry into the next test.
        AppDriver.closeAll();
        RxJavaHooks.reset();
        // Drops the fake microphone source that microphone() set.
        ShadowAudioRecord.clearSource();
    }

    /** From the launcher: the study-progress tab's left icon, then the student corner's test tile. */
    private static TestActivity openTests() {
        AppDriver.signIn(STUDENT);
        AppDriver.launch();
        MainActivity main = follow(MainActivity.class);
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // The back view of the study-progress tab opens the student corner in this app.
            if (tab instanceof StudyProgressFragment) tap(tab.getView().findViewById(R.id.back));
        }
        StudentHomeActivity home = follow(StudentHomeActivity.class);
        // Row 4 of the student corner's list is the test tile.
        tapRow(home, R.id.recycler_view_homework, 4);
        return follow(TestActivity.class);
    }

    private static void tapRow(Activity activity, int recyclerId, final int position) {
        final RecyclerView list = (RecyclerView) activity.findViewById(recyclerId);
        // Waits until the row is bound, since the list fills asynchronously.
        AppDriver.idleUntil("row " + position, new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void tap(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper, so its results can be checked right
        // after the tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The answers the parts write into, handed from part to part. */
    @SuppressWarnings("unchecked")
    private static List<Data> items(Activity part, int chapter, int page) {
        // The parts pass the book on as a Serializable list of chapters under "data"; the chapter
        // index picks the part, for example 2 for Part C.
        ArrayList<BookChaptersEntity.DataEntity> data =
                (ArrayList<BookChaptersEntity.DataEntity>) part.getIntent().getSerializableExtra("data");
        // The item list from the extra is what the part shows, so the test can find the correct
        // answer from it.
        return data.get(chapter).getPages().get(page).getData();
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Pre-order and depth-first, with the root itself included when it is of the type.
        if (type.isInstance(root)) found.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Part A: taps the picture whose word is played (right) or another one. */
    private static void choose(TestPartAActivity a, boolean right) {
        for (PartAImageView picture : views(a.findViewById(R.id.view_part_a), PartAImageView.class)) {
            // Taps the first picture whose correct flag equals the wanted one; if there is none,
            // nothing is tapped.
            if (picture.getData().isStepACorrect() == right) {
                tap(picture.findViewById(R.id.rl_container));
                return;
            }
        }
    }

    private static int stars(Activity result) {
        int lit = 0;
        // Five stars, each counted as lit when its drawable came from the lit-star resource, so
        // the result is 0 to 5.
        for (int id : new int[] {R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5}) {
            ImageView star = (ImageView) result.findViewById(id);
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.test_result_start_on) lit++;
        }
        return lit;
    }

    /** Part C: the box whose word is that picture's. */
    private static DragContainerView boxFor(TestPartCActivity c, DragView picture) {
        for (Data item : items(c, 2, 0)) {
            // Pairs a picture and a data item by image; the box is then the one whose view id
            // equals that item's id.
            if (!item.getImage().equals(picture.getImage())) continue;
            for (DragContainerView box : views(c.findViewById(R.id.view_part_c), DragContainerView.class)) {
                if (box.getId() == item.getId()) return box;
            }
        }
        throw new AssertionError("no box for " + picture.getImage());
    }

    /** The test's clock, run faster than real time; the app's io still runs for real. */
    private final TestScheduler clock = new TestScheduler();

    /** Lets the test's clock run until the condition holds. */
    private void passUntil(String what, final Callable<Boolean> condition) {
        AppDriver.idleUntil(what, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The clock moves 100 ms before each check, so each poll also lets the app's
                // timers fire.
                clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
                return condition.call();
            }
        });
    }

    /** Lets the test's clock run until the app starts a screen, and opens it. */
    private <T extends Activity> T next(Class<T> expected) {
        passUntil("the next screen", new Callable<Boolean>() {
            public Boolean call() {
                // Looks only at the queued start intent without taking it, so follow can then open
                // that screen.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return follow(expected);
    }

    @Test
    public void j53_stageTestAllRightGivesFiveStars() {
        TestActivity tests = openTests();
        useTestClock(clock);
        // Row 0 of the book list is the stage test, and it opens the Part A hint first.
        tapRow(tests, R.id.recycler, 0);
        TestHintActivity hint = next(TestHintActivity.class);
        assertEquals(Arrays.asList("Part A", "Listen and Choose"), AppDriver.visibleTexts(hint));

        TestPartAActivity a = next(TestPartAActivity.class);
        // Each part's countdown starts at 30 minutes.
        assertEquals("30:00", text(a, R.id.tv_count));
        choose(a, true);
        click(a, R.id.tv_next);
        // A wrong choice followed by the right one on the same page: the later tap has to count.
        choose(a, false);
        choose(a, true);
        click(a, R.id.tv_next);
        // The last page's next button shows a toast, then the hint for the next part.
        assertEquals("即将进入 Part B", toast());
        TestHintActivity hintB = next(TestHintActivity.class);
        assertEquals("Part B", text(hintB, R.id.tv_name));

        TestPartBActivity b = next(TestPartBActivity.class);
        assertEquals("It is a cat.", text(b, R.id.tv_content));
        // tv_ok marks the statement as true; "It is a fish." takes tv_ng below.
        click(b, R.id.tv_ok);
        click(b, R.id.tv_next);
        assertEquals("It is a fish.", text(b, R.id.tv_content));
        click(b, R.id.tv_ng);
        click(b, R.id.tv_next);
        assertEquals("即将进入 Part C", toast());
        TestHintActivity hintC = next(TestHintActivity.class);

        TestPartCActivity c = next(TestPartCActivity.class);
        List<DragView> pictures = views(c.findViewById(R.id.view_part_c), DragView.class);
        assertEquals(4, pictures.size());
        for (DragView picture : pictures) {
            // A drop into the right box hides the picture, and all 4 pictures must be placed.
            drag(picture, boxFor(c, picture));
            assertEquals(View.GONE, picture.getVisibility());
        }
        // a tap on a filled box takes the picture out; it goes back in by another drag
        DragContainerView box = boxFor(c, pictures.get(0));
        tap(box.findViewById(R.id.iv_inner_image));
        assertEquals(View.VISIBLE, pictures.get(0).getVisibility());
        drag(pictures.get(0), box);
        click(c, R.id.tv_next);
        assertEquals("即将进入 Part D", toast());
        TestHintActivity hintD = next(TestHintActivity.class);

        TestPartDActivity d = next(TestPartDActivity.class);
        for (int page = 0; page < 2; page++) {
            // The correct answer for each of the two pages is read from that page's data.
            click(d, items(d, 3, page).get(0).isStepDCorrect() ? R.id.iv_answer_1 : R.id.iv_answer_2);
            click(d, R.id.tv_next);
        }
        TestResultActivity result = next(TestResultActivity.class);
        assertEquals(5, stars(result));
        // no hint or part, and so no countdown, is left behind the result
        for (Activity screen : Arrays.asList(hint, a, hintB, b, hintC, c, hintD, d)) {
            // Every hint and part screen must be finished once the result shows, so no countdown
            // of theirs still runs.
            assertTrue(screen.getClass().getSimpleName(), screen.isDestroyed());
        }
        // Leaving the result goes back to the same TestActivity instance, not a new one.
        assertSame(tests, next(TestActivity.class));
        assertTrue(result.isDestroyed());
    }

    @Test
    public void j53_timeOutOrQuitEarlyGivesFewerStarsAndBadDataItsToast() {
        TestActivity tests = openTests();
        useTestClock(clock);
        tapRow(tests, R.id.recycler, 0);
        next(TestHintActivity.class);
        TestPartAActivity a = next(TestPartAActivity.class);
        choose(a, true);
        click(a, R.id.tv_next);
        choose(a, false);
        click(a, R.id.tv_next);
        assertEquals("即将进入 Part B", toast());
        next(TestHintActivity.class);
        TestPartBActivity b = next(TestPartBActivity.class);

        // time runs out in Part B: one toast and one result, with what was answered (1 of 7 pages)
        int toasts = ShadowToast.shownToastCount();
        // 1800 one-second steps make 30 minutes; idling the looper after each step lets the
        // countdown update once a second.
        for (int second = 0; second < 1800; second++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("00:00", text(b, R.id.tv_count));
        // Exactly one toast is shown when time runs out.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("测试时间到", toast());
        TestResultActivity result = next(TestResultActivity.class);
        // Only one page was answered, so the result shows one star.
        assertEquals(1, stars(result));
        // No second result screen may be queued after a timeout.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertSame(tests, next(TestActivity.class));

        // quitting early asks first; confirmed, the result shows at once
        tapRow(tests, R.id.recycler, 0);
        next(TestHintActivity.class);
        a = next(TestPartAActivity.class);
        choose(a, true);
        // Back asks first; the first dialog option keeps the test running, so no screen is
        // started.
        a.onBackPressed();
        assertEquals("确定要退出测试吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Tv_hint1)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.Rl_layout1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        a.onBackPressed();
        // The confirm option opens the result at once, so follow is used without moving the clock.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_layout2));
        result = follow(TestResultActivity.class);
        assertEquals(1, stars(result));
        assertTrue(a.isDestroyed());
        next(TestActivity.class);

        // a book whose parts don't hold the items each part needs
        tapRow(tests, R.id.recycler, 1);
        final TestHintActivity hint = next(TestHintActivity.class);
        passUntil("the hint to close", new Callable<Boolean>() {
            public Boolean call() {
                return hint.isFinishing();
            }
        });
        assertEquals("测试数据异常", toast());
    }

    /** A microphone hearing a steady voice (a loud tone), or nothing. */
    private static void microphone(final boolean voice) {
        // AudioRecord reads in the shadow come from this source until clearSource runs.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter outlives each read, so the wave goes on smoothly across reads.
            private int sample;

            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Writes 16-bit samples two bytes at a time; an odd trailing byte is left
                // unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // A 220 Hz sine at 16000 samples per second with amplitude 8000; for example
                    // sample 0 gives 0, and near sample 18, a quarter period, the value is close
                    // to 8000.
                    short value = voice ? (short) (8000 * Math.sin(2 * Math.PI * 220 * sample / 16000.0)) : 0;
                    // Low byte first, then the high byte: little-endian PCM.
                    buffer[i] = (byte) value;
                    buffer[i + 1] = (byte) (value >> 8);
                }
                // Always reports the full requested size as read.
                return size;
            }
        });
    }

    /** Holds the record button for a while; returns the score dialog that follows. */
    private static Dialog holdToRecord(TestRecordActivity record) {
        View button = record.findViewById(R.id.iv_record);
        // Pressing shows the recording overlay at once.
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_dialog).getVisibility());
        assertEquals("录音中…", text(record, R.id.tv_dialog));
        // Lets recording run for 800 ms, so the recording is not empty.
        AppDriver.idleFor(800);
        touch(button, MotionEvent.ACTION_UP, 5, 5);
        assertEquals("评分中…", text(record, R.id.tv_dialog));
        final View scoring = record.findViewById(R.id.ll_dialog);
        // Scoring is asynchronous, and the overlay is gone once the score dialog shows.
        AppDriver.idleUntil("the score", new Callable<Boolean>() {
            public Boolean call() {
                return scoring.getVisibility() == View.GONE;
            }
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        // Gives the resource id that the view's background drawable was made from.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void j54_speakingAndTrueOrFalseTestsWhenStarted() {
        TestActivity tests = openTests();
        // nothing in the app opens them: started with the extras they read, the speaking book's id and name
        tests.startActivity(new Intent(tests, TestSelectActivity.class).putExtra("id", 7).putExtra("name", "Speaking Test"));
        TestSelectActivity select = follow(TestSelectActivity.class);
        assertEquals("Speaking Test", text(select, R.id.tv_title));

        // say the words: a spoken word scores full marks; the next picture follows
        tapRow(select, R.id.recycler, 0);
        TestRecordActivity words = follow(TestRecordActivity.class);
        // The words test uses the bg4 background and the sentences test uses bg5.
        assertEquals(R.drawable.bg4, background(words, R.id.ll_bac));
        microphone(true);
        long from = System.currentTimeMillis() / 1000;
        Dialog score = holdToRecord(words);
        assertEquals("100", text(score, R.id.Tv_title));
        assertEquals("cat", text(score, R.id.tv_content));
        assertEquals("下一题", text(score, R.id.Tv_cancel));
        boolean kept = false;
        // The upload is named by a seconds timestamp, so every second from just before recording
        // until now is checked.
        for (long session = from; session <= System.currentTimeMillis() / 1000; session++) {
            kept |= LocalServer.uploaded("/tai/" + session + ".wav") != null;
        }
        assertTrue("the recording is kept on the server", kept);
        // The next-question option moves on to the next word, "apple".
        tap(score.findViewById(R.id.rl_layout2));
        assertEquals("apple", text(holdToRecord(words), R.id.tv_content));
        click(words, R.id.iv_back);

        // say the sentences: nothing said scores nothing, every word red
        tapRow(select, R.id.recycler, 1);
        TestRecordActivity sentences = follow(TestRecordActivity.class);
        assertEquals(R.drawable.bg5, background(sentences, R.id.ll_bac));
        microphone(false);
        score = holdToRecord(sentences);
        assertEquals("0", text(score, R.id.Tv_title));
        CharSequence sentence = ((TextView) score.findViewById(R.id.tv_content)).getText();
        assertEquals("The sun is hot.", sentence.toString());
        ForegroundColorSpan[] colours = ((Spanned) sentence).getSpans(0, sentence.length(), ForegroundColorSpan.class);
        // "The sun is hot." has 4 words, so there is one colour span per word.
        assertEquals(4, colours.length);
        for (ForegroundColorSpan colour : colours) {
            assertEquals(Color.RED, colour.getForegroundColor());
        }
        click(sentences, R.id.iv_back);

        // true or false: one of two statements per picture; the answer's toast, then the next
        tapRow(select, R.id.recycler, 2);
        TestTrueOrFalseActivity trueOrFalse = follow(TestTrueOrFalseActivity.class);
        for (int answer : new int[]{R.id.iv_right, R.id.iv_wrong}) {
            View view = trueOrFalse.findViewById(answer);
            Rect shown = new Rect();
            // Each answer button must be fully on screen: its visible rect is as large as the
            // view.
            assertTrue("answer in view", view.getGlobalVisibleRect(shown)
                    && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        }
        String statement = text(trueOrFalse, R.id.tv_content);
        // Either statement may be shown for a picture, so the test accepts both and answers to
        // suit the one shown.
        assertTrue(statement, Arrays.asList("It is a cat.", "It is a dog.").contains(statement));
        click(trueOrFalse, statement.equals("It is a cat.") ? R.id.iv_right : R.id.iv_wrong);
        assertEquals("回答正确", toast());
        statement = text(trueOrFalse, R.id.tv_content);
        assertTrue(statement, Arrays.asList("The banana is yellow.", "The banana is blue.").contains(statement));
        // The banana is answered wrongly on purpose, to check the wrong-answer toast too.
        click(trueOrFalse, statement.equals("The banana is yellow.") ? R.id.iv_wrong : R.id.iv_right);
        // the last statement answered, the last page's toast follows the answer's
        assertEquals("已经是最后一页了", toast());
        // The latest toast is the last-page one, so the wrong-answer toast is checked in the toast
        // history.
        assertTrue(ShadowToast.showedToast("回答错误"));
    }
}
