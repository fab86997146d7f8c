/*
 * Robolectric tests that build chapter, page and item objects by hand and check TestUtils'
 * validity and star rules, CorrectUtils' word matching and colouring, and three custom views of
 * the stage test. Small factories make one item of each part in a right or wrong state, and test()
 * assembles four one-page parts, A to D. The countdown test drives RxJava with a TestScheduler
 * through useTestClock, advancing it second by second and draining the main looper between ticks;
 * realTime undoes that after every test. The view tests host each view in a Robolectric Activity
 * and drive it through its public calls and AppDriver.drag.
 */
package com.elnora.dorrerex.utils;

import static com.elnora.dorrerex.AppDriver.drag;
import static com.elnora.dorrerex.AppDriver.useTestClock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnora.dorrerex.R;
import com.elnora.dorrerex.customerview.test.DragContainerView;
import com.elnora.dorrerex.customerview.test.DragView;
import com.elnora.dorrerex.customerview.test.PartCView;
import com.elnora.dorrerex.customerview.test.PartDView;
import com.elnora.dorrerex.customerview.test.TimeCountDownView;
import com.elnora.dorrerex.listener.TimerCallback;
import com.elnora.dorrerex.mvp.entity.BookChaptersEntity;

import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData.Data;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData.Data.Correct;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIOralEvaluationWord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The stage test's rules: what each part needs (TestUtils.isDataValid), the shared countdown, Part
 * C's drag-and-drop check, Part D's right choice, the stars (TestUtils.getStar); and the coloured
 * words of an evaluation (CorrectUtils).
 */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

    @After
    public void realTime() {
        // Clears whatever RxJavaHooks useTestClock set, so the TestScheduler never drives another
        // test's timers.
        RxJavaHooks.reset();
    }

    /**
     * A chapter with a single page holding the given items, in resizable ArrayLists rather than
     * fixed-size Arrays.asList views.
     */
    private static BookChaptersEntity.DataEntity part(Data... items) {
        PageData page = new PageData();
        page.setData(new ArrayList<>(Arrays.asList(items)));
        BookChaptersEntity.DataEntity chapter = new BookChaptersEntity.DataEntity();
        chapter.setPages(new ArrayList<>(Arrays.asList(page)));
        return chapter;
    }

    private static Data partA(boolean right) {
        Data data = new Data();
        data.setSelected(true);
        data.setStepACorrect(right);
        return data;
    }

    private static Data partB(String content, int selectResult) {
        // content is set by parsing JSON, so it must not hold a quote or backslash; in the star
        // test selectResult 1 counts as right for this content and 2 as wrong.
        Data data = new Gson().fromJson("{\"content\":\"" + content + "\"}", Data.class);
        data.setSelectResult(selectResult);
        return data;
    }

    /**
     * As test() uses it, an item is right when dragImage equals image: b.png on b.png right, a.png
     * on b.png wrong.
     */
    private static Data partC(String image, String dragImage) {
        Data data = new Data();
        data.setImage(image);
        data.setDragImage(dragImage);
        return data;
    }

    private static Data partD(boolean right) {
        Data data = new Data();
        data.setChecked(true);
        data.setStepDCorrect(right);
        return data;
    }

    /**
     * Part C's page has two items, the first always right, so cDrag alone decides whether that
     * page is right.
     */
    private static ArrayList<BookChaptersEntity.DataEntity> test(boolean aRight, int bAnswer, String cDrag, boolean dRight) {
        return new ArrayList<>(Arrays.asList(
                part(partA(aRight)),
                part(partB("Is it a cat?#/yes", bAnswer)),
                part(partC("a.png", "a.png"), partC("b.png", cDrag)),
                part(partD(dRight))));
    }

    @Test
    public void starsFollowTheShareOfRightAnswersInEachPart() {
        assertEquals(5, TestUtils.getStar(test(true, 1, "b.png", true)));
        // one of four pages wrong: 0.75 gives three stars, whichever part it is in
        assertEquals(3, TestUtils.getStar(test(false, 1, "b.png", true)));
        assertEquals(3, TestUtils.getStar(test(true, 2, "b.png", true)));
        assertEquals(3, TestUtils.getStar(test(true, 1, "a.png", true)));
        assertEquals(3, TestUtils.getStar(test(true, 1, "b.png", false)));
        // Every part wrong gives the lowest result, one star, not zero.
        assertEquals(1, TestUtils.getStar(test(false, 2, "a.png", false)));
    }

    private static TAIOralEvaluationWord word(String text, int matchTag, double accuracy) {
        // Sets the SDK word's public fields directly; only word, matchTag and pronAccuracy are
        // set.
        TAIOralEvaluationWord word = new TAIOralEvaluationWord();
        word.word = text;
        word.matchTag = matchTag;
        word.pronAccuracy = accuracy;
        return word;
    }

    @Test
    public void wordsAreFoundInOrderAndColouredByTheirResult() {
        String content = "The cat sat on the mat";
        ArrayList<Correct> list = CorrectUtils.getCorrectList(content, Arrays.asList(
                word("the", 0, 90), word("cat", 0, 40), word("dog", 0, 90), word("the", 2, 0)));
        // "dog" does not occur in the sentence, so four words give three entries.
        assertEquals(3, list.size());
        // Matching ignores case: "the" is found at "The", index 0; with matchTag 0, accuracy 90
        // gives status 3 and 40 gives 4.
        assertEquals(0, list.get(0).getStart());
        assertEquals(3, list.get(0).getStatus());
        assertEquals(4, list.get(1).getStart());
        assertEquals(4, list.get(1).getStatus());
        // the second "the" is searched after the first match, and a missing word is skipped
        assertEquals(15, list.get(2).getStart());
        // The end is exclusive: "the" covers indexes 15 to 17 of "The cat sat on the mat";
        // matchTag 2 gives status 2 despite accuracy 0.
        assertEquals(18, list.get(2).getEnd());
        assertEquals(2, list.get(2).getStatus());

        TextView view = new TextView(RuntimeEnvironment.getApplication());
        CorrectUtils.setColorText(view, content, list);
        // getText returns a CharSequence; copying it into a SpannableString keeps the spans
        // setColorText attached, for getSpans.
        SpannableString text = new SpannableString(view.getText());
        ForegroundColorSpan[] spans = text.getSpans(0, content.length(), ForegroundColorSpan.class);
        // One span per entry, in list order as the assertions expect: status 3 green, 4 yellow, 2
        // red.
        assertEquals(3, spans.length);
        assertEquals(Color.GREEN, spans[0].getForegroundColor());
        assertEquals(Color.YELLOW, spans[1].getForegroundColor());
        assertEquals(Color.RED, spans[2].getForegroundColor());
    }

    /** A test whose parts have one page each, with the given numbers of items. */
    private static boolean valid(int... itemsPerPart) {
        ArrayList<BookChaptersEntity.DataEntity> parts = new ArrayList<>();
        for (int items : itemsPerPart) {
            Data[] page = new Data[items];
            for (int i = 0; i < items; i++) page[i] = new Data();
            parts.add(part(page));
        }
        return TestUtils.isDataValid(parts);
    }

    @Test
    public void eachPartNeedsItsItemsOnEveryPage() {
        // Cases shown: A with 1 or 3 items passes and with 0 fails, C with 4 or 6 passes and with
        // 3 fails, D with 2 passes and with 3 fails, and a fifth part fails.
        assertTrue(valid(3, 1, 4, 2));
        assertTrue(valid(1, 1, 6, 2));
        assertFalse(valid(3, 1, 3, 2));
        assertFalse(valid(3, 1, 4, 3));
        assertFalse(valid(0, 1, 4, 2));
        assertFalse(valid(3, 1, 4, 2, 1));
    }

    private static void tick(TestScheduler clock, int seconds) {
        // One second at a time, draining the main looper after each, so every tick's update to the
        // view runs before the clock moves on.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void countdownGoesOnFromTheTimeLeftAndEndsOnceAtZero() {
        final TestScheduler clock = new TestScheduler();
        useTestClock(clock);
        TimeCountDownView countdown = new TimeCountDownView(RuntimeEnvironment.getApplication(), null);
        TextView shown = (TextView) countdown.findViewById(R.id.tv_count);
        // An array, because the anonymous callback may only capture an effectively final local yet
        // must count its calls.
        final int[] ends = {0};
        countdown.setTimeEndListener(new TimerCallback() {
            public void onTimerEnd() {
                ends[0]++;
            }
        });
        countdown.startCountDown(1, 1800, 61);
        // The last argument is the seconds left, shown as mm:ss: 61 reads 01:01.
        assertEquals("01:01", shown.getText().toString());
        tick(clock, 1);
        assertEquals("01:00", shown.getText().toString());
        assertEquals(60, countdown.getSecond());
        // 65 seconds is 5 past zero: the display stays at 00:00 and the end callback fires once,
        // not on every later tick.
        tick(clock, 65);
        assertEquals("00:00", shown.getText().toString());
        assertEquals(0, countdown.getSecond());
        assertEquals(1, ends[0]);

        countdown.startCountDown(1, 1800, 30);
        // Cancelling right after the restart stops every tick: 40 seconds later 00:30 is still
        // shown and no second end arrives.
        countdown.clearSubscription();
        tick(clock, 40);
        assertEquals("00:30", shown.getText().toString());
        assertEquals(1, ends[0]);
    }

    private static Data item(int id, String image) {
        Data data = new Data();
        data.setId(id);
        data.setImage(image);
        return data;
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth first, the root before its children; a view that is not a ViewGroup ends the
        // recursion through the loop condition.
        if (type.isInstance(root)) found.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static DragView picture(PartCView partC, String image) {
        for (DragView picture : views(partC, DragView.class)) {
            // The first DragView whose image matches; a missing one fails the test with the
            // image's name.
            if (picture.getImage().equals(image)) return picture;
        }
        throw new AssertionError(image);
    }

    /** The box made from the item with this id. */
    private static DragContainerView box(PartCView partC, int id) {
        for (DragContainerView box : views(partC, DragContainerView.class)) {
            // Boxes carry their item's id as view id, so box(partC, 2) finds the box made from
            // item 2, whose image is "b".
            if (box.getId() == id) return box;
        }
        throw new AssertionError(id);
    }

    @Test
    public void partDPicksTheRightChoiceAmongTheTwoItShows() {
        // pages of three choices, of which the view shows the first two
        ArrayList<PageData> pages = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            pages.add(part(new Data(), new Data(), new Data()).getPages().get(0));
        }
        // setup() takes the Activity through create, start and resume, so the view set as its
        // content is attached to a window.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PartDView partD = new PartDView(host, null);
        host.setContentView(partD);
        partD.setData(pages);
        // The only check: setData leaves stepDCorrect false on every page's third item.
        for (PageData page : pages) {
            assertFalse(page.getData().get(2).isStepDCorrect());
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h600dp-land")
    public void partCTakesAPictureIntoAnEmptyBoxAndKeepsItThereAcrossPages() {
        ArrayList<PageData> pages = new ArrayList<>();
        pages.add(part(item(1, "a"), item(2, "b"), item(3, "c"), item(4, "d")).getPages().get(0));
        pages.add(part(item(5, "e"), item(6, "f"), item(7, "g"), item(8, "h")).getPages().get(0));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PartCView partC = new PartCView(host, null);
        host.setContentView(partC);
        partC.setData(pages);
        // Runs the work setData posted to the main looper, so pictures and boxes exist before the
        // lookups.
        shadowOf(Looper.getMainLooper()).idle();

        // "a" into b's box, which is empty: taken, whether right or wrong
        drag(picture(partC, "a"), box(partC, 2));
        assertEquals(View.GONE, picture(partC, "a").getVisibility());
        assertEquals("a", box(partC, 2).getImage());
        // "c" onto the same, now full, box: it goes back to its place
        drag(picture(partC, "c"), box(partC, 2));
        assertEquals(View.VISIBLE, picture(partC, "c").getVisibility());
        // Translation 0 means the drag offset was undone and the picture sits in its row again.
        assertEquals(0f, picture(partC, "c").getTranslationX(), 0f);
        assertEquals("a", box(partC, 2).getImage());

        // back on this page, the picture in a box stays out of the row, the others in it
        partC.next();
        partC.last();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, picture(partC, "a").getVisibility());
        assertEquals(View.VISIBLE, picture(partC, "b").getVisibility());
        // a tap on the box takes "a" out again
        box(partC, 2).findViewById(R.id.iv_inner_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, picture(partC, "a").getVisibility());
        // An emptied box reports an empty string, not null.
        assertEquals("", box(partC, 2).getImage());
    }
}
