/*
 * Checks the study-progress tab under Robolectric against a local server. Each test signs in one
 * seeded phone, launches the app and waits for the course list. It then checks header counts, row
 * statuses, paging, lesson details, the leave calendar or the leave records. The helpers force a
 * synchronous layout of a RecyclerView so its rows can be read by adapter position. A small HTTP
 * client reaches the same server with the student's token, so a test can change or read server
 * state the way another device would. The server is started before each test and everything is
 * closed after it.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnora.dorrerex.customerview.GridImagePickerView;
import com.elnora.dorrerex.customerview.GridVideoPickerView;
import com.elnora.dorrerex.mvp.entity.ImageEntity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.LessonDetailActivity;
import com.elnora.dorrerex.mvp.ui.activity.studyprogress.StudentLeaveActivity;
import com.elnora.dorrerex.mvp.ui.fragment.StudyProgressFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import localserver.LocalServer;

/** J12–J15: the study-progress tab, lesson detail, the leave calendar and the leave records, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressJobsTest {
    /** Lily, class K2-A: 8 lessons, on leave for three of them (one made up, one arranged). */
    private static final String LILY = "13800000001";
    /** Max, class K3-E: 11 lessons, more than one page; two of them in March and May of next year. */
    private static final String MAX = "13800000006";
    /**
     * Course id the tests use for the row titled "Unit 4 Sky": check-ins are posted to it, isLeave
     * looks it up, and opening that row adds it to the student's read_courses.
     */
    private static final int SKY = 104;

    /**
     * Runs before every test, so each test begins with the server up.
     */
    @Before
    public void server() {
        AppDriver.startServer();
    }

    /**
     * Runs after every test, so activities and the server from one test do not carry into the
     * next.
     */
    @After
    public void close() {
        AppDriver.closeAll();
    }

    @Test
    public void j12_tabLoadsOnOpen_andPullRefreshShowsTheServersChange() {
        MainActivity main = openMain(LILY);
        RecyclerView list = courseList(main);
        View header = rowAt(list, 0);
        // The header counts must agree: 2 lessons over plus 6 not over make the 8 in total.
        assertEquals("8", text(header, R.id.tv_total_time));
        assertEquals("2", text(header, R.id.tv_over_progress));
        assertEquals("6", text(header, R.id.tv_not_over_progress));
        assertEquals("3", text(header, R.id.tv_qingjia_progress));
        assertEquals("1", text(header, R.id.tv_buke_progress));
        // 2 of 8 lessons over gives 2 / 8 = 25%, and that is both this label and the progress bar
        // value below.
        assertEquals("已学习25%", text(header, R.id.tv_class_progress));
        assertEquals(25, ((ProgressBar) header.findViewById(R.id.pb)).getProgress());
        // A non-zero make-up count is expected in the red colour resource.
        assertEquals(main.getResources().getColor(R.color.holo_red_light),
                ((TextView) header.findViewById(R.id.tv_buke_progress)).getCurrentTextColor());
        // Course titles are listed newest first, so the header row, which has no title view, adds
        // no entry.
        assertEquals(Arrays.asList("New Year Show", "Unit 6 Review", "Unit 5 Transport", "Unit 4 Sky",
                "Unit 3 Colours", "Unit 2 Food", "Unit 1 Pets", "Starter: Say Hello"), titles(list));
        assertEquals("请假", text(row(list, "Unit 5 Transport"), R.id.tv_status));
        assertEquals("未上课", text(row(list, "Unit 4 Sky"), R.id.tv_status));
        assertEquals("已上课", text(row(list, "Unit 3 Colours"), R.id.tv_status));
        // The red dot stays visible on a lesson not yet read and is INVISIBLE, not GONE, on one
        // already read.
        assertEquals(View.VISIBLE, row(list, "Unit 4 Sky").findViewById(R.id.v_red).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "Unit 1 Pets").findViewById(R.id.v_red).getVisibility());
        // The loading dialog must have closed once the list has shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Lily's parent asks for leave for tomorrow's lesson on another phone; a pull brings it in.
        post(LILY, "student/course/" + SKY + "/check_in", "status=2");
        // The server is changed by another client, so only a refresh can show it; pullDown starts
        // that refresh from a real drag gesture.
        pullDown(list);
        final RecyclerView shown = list;
        // The refresh is asynchronous, so the test polls until the header's leave count has gone
        // from 3 to 4.
        idleUntil("the refreshed header", new Callable<Boolean>() {
            public Boolean call() {
                return "4".equals(text(rowAt(shown, 0), R.id.tv_qingjia_progress));
            }
        });
        assertEquals("请假", text(row(list, "Unit 4 Sky"), R.id.tv_status));
    }

    @Test
    public void j12_scrollingToTheEndLoadsTheNextPage() {
        MainActivity main = openMain(MAX);
        final RecyclerView list = courseList(main);
        // Max has 11 lessons and one page holds 10, so only the first page is shown on open.
        assertEquals(10, titles(list).size());
        assertEquals("May Talk", titles(list).get(0));
        // Lays the list out at the top first, so the large scrollBy below starts from a measured
        // list.
        rowAt(list, 0);
        // A scroll well past the end reaches the last row, and that row starts the next page's
        // load.
        list.scrollBy(0, 100000);
        idleUntil("the second page", new Callable<Boolean>() {
            public Boolean call() {
                return titles(list).size() == 11;
            }
        });
        assertEquals("Evening 1", titles(list).get(10));
        // The second page must be appended, not put in place of the first, so the first title is
        // unchanged.
        assertEquals("May Talk", titles(list).get(0));
    }

    @Test
    public void j13_tappingACourseOpensItsDetailAndMarksItRead() {
        MainActivity main = openMain(LILY);
        RecyclerView list = courseList(main);
        row(list, "Unit 4 Sky").performClick();
        // The dot is hidden as soon as the row is tapped, before the detail screen opens.
        assertEquals(View.INVISIBLE, row(list, "Unit 4 Sky").findViewById(R.id.v_red).getVisibility());
        final LessonDetailActivity detail = follow(LessonDetailActivity.class);
        idleUntil("the lesson", new Callable<Boolean>() {
            public Boolean call() {
                // The detail fills in from the server, so the test waits for the bar title before
                // reading other fields.
                return "Unit 4 Sky".equals(text(detail, R.id.midText));
            }
        });
        assertEquals("Unit 4 Sky", text(detail, R.id.tv_title));
        // The lesson is tomorrow at 10:00, so the expected text is built from today's date in the
        // app's year-month-day format.
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " 10:00",
                text(detail, R.id.tv_start_time));
        assertEquals("Sun and moon.", text(detail, R.id.tv_content));
        // Media URLs are expected as absolute, with the server's base URL put before the file
        // path.
        assertEquals(Arrays.asList(LocalServer.baseUrl() + "files/sun.png"),
                urls(((GridImagePickerView) detail.findViewById(R.id.gridImagePicker_content)).getDataSource()));
        assertEquals(Arrays.asList(LocalServer.baseUrl() + "files/clip.mp4"),
                urls(((GridVideoPickerView) detail.findViewById(R.id.gridVideoPicker_content)).getDataSource()));
        // Reads the server's own record to prove the tap was sent, not just drawn in the list.
        assertTrue(LocalServer.student(LILY).getAsJsonArray("read_courses").contains(new JsonPrimitive(SKY)));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j14_leaveCalendar_askLeaveCancelItAndOtherYears() {
        final MainActivity main = openMain(LILY);
        final RecyclerView list = courseList(main);
        // The inner-right button opens the leave calendar menu, which starts on the current year.
        click(main, R.id.ib_inner_right);
        final RecyclerView menu = (RecyclerView) main.findViewById(R.id.recycler_menu);
        assertTrue(menu.isShown());
        int year = LocalDate.now().getYear();
        assertEquals(String.valueOf(year), text(main, R.id.tv_year));
        // The first row of the menu is January, read through every TextView in that row.
        assertEquals("1月", texts(rowAt(menu, 0)).get(0));

        // Tomorrow's lesson (Unit 4 Sky), in its month.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // On the last day of a year, tomorrow falls in the next year, so the menu moves to that
        // year first.
        if (tomorrow.getYear() != year) click(main, R.id.ll_next);
        expandMonth(menu, tomorrow.getMonthValue());
        final String day = tomorrow.format(DateTimeFormatter.ofPattern("MM-dd"));
        // The leave button of a lesson is found by its MM-dd day within the opened month.
        assertEquals("请假", text(lesson(menu, day), R.id.tv_leave));

        // A tap asks for leave; the server then holds is_leave 1 and the course list shows the
        // leave status.
        lesson(menu, day).findViewById(R.id.tv_leave).performClick();
        waitForLeaveButton(menu, day, "已请假");
        assertEquals(1, isLeave(LILY, SKY));
        assertEquals("请假", text(row(list, "Unit 4 Sky"), R.id.tv_status));

        // A second tap on the same button cancels the leave: is_leave goes to 2 and the list goes
        // back to not yet attended.
        lesson(menu, day).findViewById(R.id.tv_leave).performClick();
        waitForLeaveButton(menu, day, "请假");
        assertEquals(2, isLeave(LILY, SKY));
        assertEquals("未上课", text(row(list, "Unit 4 Sky"), R.id.tv_status));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Other years: last year has the starter lesson; the year before has none.
        if (tomorrow.getYear() != year) click(main, R.id.ll_last);
        click(main, R.id.ll_last);
        // Moving to last year is expected to work, since last year holds the starter lesson.
        assertEquals(String.valueOf(year - 1), text(main, R.id.tv_year));
        expandMonth(menu, 12);
        // The starter lesson falls on 12-15 of last year.
        assertNotNull(lesson(menu, "12-15"));
        // There are no lessons in the year before last, so the menu shows a toast and keeps the
        // year it was on.
        click(main, R.id.ll_last);
        assertEquals("没有更多课程了", toast());
        assertEquals(String.valueOf(year - 1), text(main, R.id.tv_year));
    }

    /** The menu rebuilt after a leave reopens the month the user opened, wherever the open months were. */
    @Test
    public void leaveKeepsTheOpenedMonthOpen() {
        // Max has lessons in March and May of next year, so both months exist after one ll_next.
        MainActivity main = openMain(MAX);
        click(main, R.id.ib_inner_right);
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.recycler_menu);
        click(main, R.id.ll_next);
        expandMonth(menu, 3);
        expandMonth(menu, 5);
        // Opening May is expected to close March, so March's lesson row is no longer in the menu.
        assertNull(lesson(menu, "03-10"));
        lesson(menu, "05-12").findViewById(R.id.tv_leave).performClick();
        // After the leave the menu is rebuilt; May must still be open, or lesson() would return
        // null and the wait would fail.
        waitForLeaveButton(menu, "05-12", "已请假");
    }

    @Test
    public void j15_headerRightBlockOpensTheLeaveRecords() {
        MainActivity main = openMain(LILY);
        // The right block of the header row opens the leave records screen.
        rowAt(courseList(main), 0).findViewById(R.id.ll_right_container).performClick();
        final StudentLeaveActivity leave = follow(StudentLeaveActivity.class);
        final RecyclerView records = (RecyclerView) leave.findViewById(R.id.recycler_view_homework);
        idleUntil("the leave records", new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the records have loaded, 4 in all; only the first three are checked
                // below.
                return records.getAdapter().getItemCount() == 4;
            }
        });
        assertEquals("请假", text(leave, R.id.midText));
        // status[i] and daysAgo[i] belong to the i-th record, newest first.
        String[] status = {"未补课", "已安排", "已补课"};
        // minusDays of a negative number is a future date: for i = 0, minusDays(-5) is five days
        // from today.
        int[] daysAgo = {-5, 7, 14};
        for (int i = 0; i < 3; i++) {
            View record = rowAt(records, i);
            assertEquals("Lily", text(record, R.id.tv_name));
            assertEquals("课时: 共8节", text(record, R.id.tv_keshi));
            // The leave time must contain the ISO date, as yyyy-MM-dd, so any time of day or range
            // around it is allowed.
            assertTrue(text(record, R.id.tv_qingjia_time).contains(
                    LocalDate.now().minusDays(daysAgo[i]).format(DateTimeFormatter.ISO_LOCAL_DATE)));
            assertEquals(status[i], text(record, R.id.tv_status));
        }
    }

    // ---- helpers ----

    private static MainActivity openMain(String phone) {
        // Sign-in comes before launch, so the app opens already signed in and lands on
        // MainActivity.
        signIn(phone);
        launch();
        MainActivity main = follow(MainActivity.class);
        final RecyclerView list = courseList(main);
        // The course list loads asynchronously, so openMain returns only once at least one titled
        // row is there.
        idleUntil("the course list", new Callable<Boolean>() {
            public Boolean call() {
                return !titles(list).isEmpty();
            }
        });
        return main;
    }

    private static RecyclerView courseList(MainActivity main) {
        // Searches the fragment manager rather than keeping a field, since the tab is made by the
        // app; fails the test if it is absent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudyProgressFragment) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view_homework);
            }
        }
        throw new AssertionError("no study-progress tab");
    }

    /** The row at an adapter position, scrolled into view. */
    private static View rowAt(RecyclerView list, int position) {
        // Scrolling alone only asks for a layout; measuring and laying out here binds the row at
        // once, so the holder lookup below can find it.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // null when the position still has no bound holder, for example when the list has no size
        // yet.
        return holder == null ? null : holder.itemView;
    }

    /** The course rows' titles, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Visits every adapter position through rowAt, so rows far off screen are bound and read
        // as well.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            // Rows without a title view, such as the header, are skipped, so the result can be
            // shorter than the item count.
            TextView title = row == null ? null : (TextView) row.findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    /** The course row with this title. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            // The first row whose title matches wins; header rows are skipped by the title-view
            // check.
            if (row != null && row.findViewById(R.id.tv_title) != null && title.equals(text(row, R.id.tv_title))) return row;
        }
        throw new AssertionError("no course " + title);
    }

    /** The leave menu's lesson row whose day (MM-dd) is this, or null when its month is closed. */
    private static View lesson(RecyclerView menu, String day) {
        // Rows of a closed month are not in the adapter, so a closed month gives null, not a
        // failure.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = rowAt(menu, i);
            // Matches by prefix because the weekday text starts with the MM-dd day and may go on
            // with more text.
            if (row != null && row.findViewById(R.id.tv_weekday) != null && text(row, R.id.tv_weekday).startsWith(day)) return row;
        }
        return null;
    }

    /** Taps the month's row unless the month is open already. */
    private static void expandMonth(RecyclerView menu, int month) {
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = rowAt(menu, i);
            // Month rows are told apart by a tv_month view whose text is the month number followed
            // by 月, for example 5月 for May.
            if (row != null && row.findViewById(R.id.tv_month) != null && (month + "月").equals(text(row, R.id.tv_month))) {
                View next = i + 1 < menu.getAdapter().getItemCount() ? rowAt(menu, i + 1) : null;
                // The month is taken as open when the next row is a lesson row; when it is another
                // month row or the list ends, the month is closed and is tapped.
                if (next == null || next.findViewById(R.id.tv_weekday) == null) {
                    rowAt(menu, i).performClick();
                }
                // Returns after the first matching month, so a month that is already open is never
                // tapped twice.
                return;
            }
        }
        // No month row with that number means the year shown has no such month in the menu.
        throw new AssertionError("no month " + month);
    }

    private static void waitForLeaveButton(final RecyclerView menu, final String day, final String label) {
        // The leave request runs through the server, so the test polls for the new label.
        idleUntil("the lesson of " + day + " to show " + label, new Callable<Boolean>() {
            public Boolean call() {
                View row = lesson(menu, day);
                // It also waits for the latest dialog to close, so the next tap doesn't land while
                // the request is still running.
                return row != null && label.equals(text(row, R.id.tv_leave)) && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    private static List<String> urls(List<ImageEntity> images) {
        List<String> out = new ArrayList<>();
        // Keeps the order of the picker's data source, so the lists compared stay in the order the
        // app shows.
        for (ImageEntity image : images) out.add(image.getUrl());
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth-first and in child order: a TextView adds its text before its children, if it has
        // any.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** A finger pulling the list down from its top by 300 px. */
    private static void pullDown(RecyclerView list) {
        // Lays the list out at the top, since the pull only starts a refresh when the list cannot
        // scroll further up.
        rowAt(list, 0);
        // The touch events go to the list's parent, the view that reads the pull gesture.
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // All events share one down time, and each move's event time is offset by its y value, so
        // the gesture lasts 640 ms from down to up.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        // Moves in 20 px steps from y = 40 to y = 620, 30 moves in all, so the parent sees a slow,
        // steady drag.
        for (int y = 40; y <= 620; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, x, 620, 0));
    }

    /** pivot.is_leave of the course in the student's course list, as the server has it. */
    private static int isLeave(String phone, int courseId) {
        // Only page 1 of the course list is read; a course on a later page would fail with the
        // error below.
        for (JsonElement course : call(phone, "GET", "student/course_list?page=1", null).getAsJsonArray("data")) {
            JsonObject c = course.getAsJsonObject();
            // is_leave is read from the pivot object of the course; the tests expect 1 after a
            // leave and 2 after a cancel.
            if (c.get("id").getAsInt() == courseId) return c.getAsJsonObject("pivot").get("is_leave").getAsInt();
        }
        throw new AssertionError("no course " + courseId);
    }

    private static void post(String phone, String path, String form) {
        // Fails the test unless the JSON body reports status 200; the HTTP code alone is not
        // checked.
        assertEquals(200, call(phone, "POST", path, form).get("status").getAsInt());
    }

    /** A request to the backend stand-in as the student's other phone would make it. */
    private static JsonObject call(String phone, String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(LocalServer.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            // The token the server holds for this phone is sent as a bearer token, so the request
            // acts as that student.
            c.setRequestProperty("Authorization", "Bearer " + LocalServer.token(phone));
            if (form != null) {
                // A form body is written only when one is given; GET requests are sent without a
                // body.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For codes 400 and up, HttpURLConnection throws on getInputStream, so the error
            // stream is read to still get the JSON body.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
                 Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                // The \A delimiter makes Scanner return the whole body as one token, which is then
                // parsed as a JSON object.
                return new JsonParser().parse(s.next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // Network failures become an AssertionError, so the test fails at once and no caller
            // has to handle IOException.
            throw new AssertionError(e);
        }
    }
}
