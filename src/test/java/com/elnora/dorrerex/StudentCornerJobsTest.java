/*
 * Drives the student corner from a real launch against LocalServer, covering the home tiles,
 * read-along with recording and scoring, picture books, the chapter status grid with check-in,
 * clearing the cache and submitting homework, the video player, the full-screen page player and
 * the online-course tile. setUp replaces Robolectric's media and microphone with fixed behaviour:
 * every media source lasts MEDIA_MS, every MediaPlayer created is remembered in players, and the
 * microphone produces a tone while the static speaking flag is set. The record helper sets and
 * clears that flag around the two taps on the record button, so a recording's score depends on how
 * long speaking stayed on. The test then checks the uploaded and downloaded bytes through
 * LocalServer and the JSON returned by RetrofitManager.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.find;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static com.elnora.dorrerex.AppDriver.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.elnora.dorrerex.event.DownloadEvent;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.detail.HomeworkToDoActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.FullScreenContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.OnLineCourseActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity.DataEntity.PageData;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.BooksUtil;
import com.elnora.dorrerex.utils.RxBus;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xw.repo.BubbleSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import rx.Subscription;
import rx.functions.Action1;

/**
 * J41–J47: the student corner (tiles, read-along, picture books, the status grid with check-in,
 * homework submit and clearing the cache, the video player, the full-screen page player and the
 * online-course tile), through the screens from the launcher against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StudentCornerJobsTest {
    /**
     * This number signs in as the student whose name, Lily, the tests expect to see on screen and
     * in the card feed.
     */
    private static final String LILY = "13800000001";
    /** Robolectric decodes no media: every source the app plays lasts this long. */
    private static final int MEDIA_MS = 300;
    /**
     * Holds every ShadowMediaPlayer created during a test, in creation order. The create listener
     * in setUp fills it, and lastPlayer searches it from the end.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /** What the microphone hears: a 440 Hz tone while the student speaks, else silence. */
    private static volatile boolean speaking;
    /** The chapter list the last read-along was opened from. */
    private GenduChapterSelectActivity chapters;

    /**
     * The media and microphone hooks are installed here, before any activity is launched, so that
     * every player and recorder the app creates picks them up.
     */
    @Before
    public void setUp() {
        AppDriver.startServer();
        // Every data source reports a duration of MEDIA_MS. Playback therefore completes once the
        // test has idled about 300 ms past its start, and j46 uses that to reach the next page.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(MEDIA_MS, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(android.media.MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
        // `samples` keeps counting across reads, so the tone continues smoothly from one buffer to
        // the next.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long samples;

            public int readInByteArray(byte[] buf, int off, int len, boolean blocking) {
                // Each 16-bit sample is written low byte first: 8000, which is 0x1F40, becomes the
                // bytes 0x40 then 0x1F. With an odd len the last byte is left untouched, yet len
                // is still reported as read. Dividing by 16000.0 treats the stream as 16000
                // samples per second.
                for (int i = 0; i + 1 < len; i += 2, samples++) {
                    short s = speaking ? (short) (8000 * Math.sin(2 * Math.PI * 440 * samples / 16000.0)) : 0;
                    buf[off + i] = (byte) s;
                    buf[off + i + 1] = (byte) (s >> 8);
                }
                return len;
            }
        });
    }

    @After
    public void close() {
        AppDriver.closeAll();
    }

    // ---- helpers ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the adapter holds exactly `count` items and at least one row is laid out. This
     * lets tap find bound view holders, and lets a wrong item count fail the test.
     */
    private static RecyclerView list(Activity a, int id, final int count) {
        final RecyclerView rv = (RecyclerView) a.findViewById(id);
        AppDriver.idleUntil("a list of " + count, new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0;
            }
        });
        return rv;
    }

    /**
     * The position must already be bound on screen, because only bound positions have a view
     * holder.
     */
    private static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the shown view with this text inside root, or the nearest clickable view around it. */
    private static void tapText(final View root, final String text) {
        final View[] found = new View[1];
        AppDriver.idleUntil("\"" + text + "\" on screen", new Callable<Boolean>() {
            public Boolean call() {
                found[0] = find(root, text);
                return found[0] != null;
            }
        });
        // The matched view is often a plain label, so the click goes to the first clickable view
        // found walking up its parents.
        View v = found[0];
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Returns the newest player that has a data source set, skipping players that were created
     * without one. It returns null if there are none.
     */
    private ShadowMediaPlayer lastPlayer() {
        for (int i = players.size() - 1; i >= 0; i--) {
            if (players.get(i).getDataSource() != null) return players.get(i);
        }
        return null;
    }

    /**
     * Gives the resource id the ImageView's drawable was created from, so the icon can be compared
     * against an R.drawable constant.
     */
    private static int drawableOf(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Checks that the media the app set up last is this uri. */
    private void assertPlaying(String uri) {
        // Reads the private "dataSource" string out of Robolectric's DataSource, which is the URI
        // or path the app passed when it set up the player.
        assertEquals(uri, ReflectionHelpers.getField(lastPlayer().getDataSource(), "dataSource"));
    }

    /**
     * Builds the URL of a media file served by LocalServer under files/.
     */
    private static String file(String name) {
        return LocalServer.baseUrl() + "files/" + name;
    }

    /**
     * After signing in, the back button on MainActivity opens StudentHomeActivity.
     */
    private static StudentHomeActivity studentHome() {
        signIn(LILY);
        launch();
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.back);
        return follow(StudentHomeActivity.class);
    }

    /**
     * Tile 0 opens read-along, and the book and chapter lists must each hold exactly two entries.
     * The chapter list is kept in `chapters` so j44 can check that it is returned to and can
     * reopen a chapter from it.
     */
    private ContentPlayActivity readAlong(int book, int chapter) {
        StudentHomeActivity home = studentHome();
        tap(list(home, R.id.recycler_view_homework, 6), 0);
        GenduSelectActivity books = follow(GenduSelectActivity.class);
        tap(list(books, R.id.recycler, 2), book);
        chapters = follow(GenduChapterSelectActivity.class);
        tap(list(chapters, R.id.recycler, 2), chapter);
        return follow(ContentPlayActivity.class);
    }

    /** The to-do homework's page, from the homework tab of the main screen. */
    private static HomeworkToDoActivity homeworkToDo(String name) {
        signIn(LILY);
        launch();
        final MainActivity main = follow(MainActivity.class);
        tapText(main.findViewById(R.id.tab), "作业");
        // the to-do list opens first; it is the list holding the newest homework
        final View[] newest = new View[1];
        AppDriver.idleUntil("the to-do list", new Callable<Boolean>() {
            public Boolean call() {
                return (newest[0] = find(main.findViewById(R.id.frameLayout), "Stage test 1")) != null;
            }
        });
        // Climbs from that entry to the RecyclerView that contains it.
        View v = newest[0];
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        RecyclerView todo = (RecyclerView) v;
        // Scrolls one position at a time, idling 50 ms after each, until the named entry is bound
        // or every position has been tried. tapText then waits for the entry and taps it.
        for (int i = 0; find(todo, name) == null && i < todo.getAdapter().getItemCount(); i++) {
            todo.scrollToPosition(i);
            AppDriver.idleFor(50);
        }
        tapText(todo, name);
        return follow(HomeworkToDoActivity.class);
    }

    /** The bytes behind a URL the app uploaded to this machine. */
    private static byte[] uploaded(String url) {
        // Only URLs on LocalServer are accepted, and the path part is used as the key for the
        // stored upload.
        assertTrue(url, url.startsWith(LocalServer.baseUrl()));
        byte[] body = LocalServer.uploaded(Uri.parse(url).getPath());
        assertNotNull(url, body);
        return body;
    }

    /** Records for 1.2 s, speaking for the first speakMs (tap, speak, tap), and returns the score dialog. */
    private static Dialog record(final ContentPlayActivity play, int speakMs) {
        // Remembers the dialog shown before recording, so the wait below only accepts a newly
        // shown score dialog.
        final Dialog before = ShadowDialog.getLatestDialog();
        // Speaking is switched on before the first tap, so the recorder hears the tone from its
        // first samples. The total time stays 1200 ms whatever speakMs is: for example, 600 gives
        // 600 ms of tone followed by 600 ms of silence.
        speaking = true;
        click(play, R.id.iv_record);
        assertEquals("录音中…", text(play, R.id.tv_dialog));
        AppDriver.idleFor(speakMs);
        speaking = false;
        AppDriver.idleFor(1200 - speakMs);
        click(play, R.id.iv_record);
        assertEquals("评分中…", text(play, R.id.tv_dialog));
        AppDriver.idleUntil("the score dialog", new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d != before && d.isShowing();
            }
        });
        // The in-page recording and scoring indicator must be hidden once the score dialog is
        // showing.
        assertFalse(play.findViewById(R.id.ll_dialog).isShown());
        return ShadowDialog.getLatestDialog();
    }

    private static int colourOf(TextView view, String word) {
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(word);
        ForegroundColorSpan[] spans = spanned.getSpans(at, at + word.length(), ForegroundColorSpan.class);
        assertEquals(word, 1, spans.length);
        return spans[0].getForegroundColor();
    }

    /**
     * "card feed" fetches api.card(1); any other name fetches getStudentHomework(1, 1). Either way
     * the call blocks for the first response and returns its "data" array.
     */
    private static JsonArray get(String what) throws IOException {
        RetrofitManager api = RetrofitManager.getInstance(4);
        String body = (what.equals("card feed") ? api.card(1) : api.getStudentHomework(1, 1)).toBlocking().first().string();
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
    }

    // ---- jobs ----

    @Test
    public void j41_studentHomeTiles() {
        // The six tiles must map, in order, to the six activity classes in `parts`.
        StudentHomeActivity home = studentHome();
        RecyclerView tiles = list(home, R.id.recycler_view_homework, 6);
        assertEquals("[Lily 同学, 教材跟读, 绘本阅读, 动画配音, 互动游戏, 阶段测试, 线上课程]", visibleTexts(home).toString());
        assertEquals(Color.rgb(0, 150, 136), ((ColorDrawable) home.findViewById(R.id.ll_background).getBackground()).getColor());
        Class<?>[] parts = {GenduSelectActivity.class, HuiBenSelectActivity.class,
                com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity.class,
                com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity.class,
                com.elnora.dorrerex.mvp.ui.activity.student.TestActivity.class, OnLineCourseActivity.class};
        for (int i = 0; i < parts.length; i++) {
            tap(tiles, i);
            // getNextStartedActivity takes each started intent off Robolectric's queue, so each
            // loop pass sees only the activity started by its own tap.
            assertEquals(parts[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void j42_readAlong() throws IOException {
        ContentPlayActivity play = readAlong(0, 0);
        // A fresh chapter shows "0/3" recorded pages and "-.--" as the score, and starts playing
        // the first page's audio.
        assertEquals("[Unit 1 Pets, 0/3, I see a cat., -.--]", visibleTexts(play).toString());
        assertPlaying(file("tone_c.wav"));
        click(play, R.id.iv_play_next);
        assertEquals("This is my dog.", text(play, R.id.tv_content));
        assertPlaying(file("tone_d.wav"));
        click(play, R.id.iv_play_previous);
        assertEquals("I see a cat.", text(play, R.id.tv_content));

        // spoken for the first half of the recording: the first word heard, the last missing
        Dialog score = record(play, 600);
        String shown = text(score, R.id.Tv_title);
        // A half-spoken recording must score strictly between 10 and 100, so neither silence nor a
        // perfect match can pass.
        assertTrue(shown, Integer.parseInt(shown) > 10 && Integer.parseInt(shown) < 100);
        assertEquals(Color.GREEN, colourOf((TextView) score.findViewById(R.id.tv_content), "I"));
        assertEquals(Color.RED, colourOf((TextView) score.findViewById(R.id.tv_content), "cat"));
        assertEquals("下一题", text(score, R.id.Tv_cancel));
        assertEquals(shown, text(play, R.id.tv_score));
        assertEquals("1/3", text(play, R.id.tv_number));
        assertEquals(Color.GREEN, colourOf((TextView) play.findViewById(R.id.tv_content), "I"));
        assertEquals(Color.RED, colourOf((TextView) play.findViewById(R.id.tv_content), "cat"));

        // the scored recording was downloaded from this machine and plays back
        File[] recorded = new File(Environment.getExternalStorageDirectory(), "DorreRexCache/audio/review/1_1").listFiles();
        assertEquals(1, recorded.length);
        byte[] wav = Files.readAllBytes(recorded[0].toPath());
        // The file name is a number followed by ".mp3". Dividing it by 1000 gives the session that
        // LocalServer stored the upload under: a file named "5000123.mp3" maps to "/tai/5000.wav".
        long session = Long.parseLong(recorded[0].getName().replace(".mp3", "")) / 1000;
        assertArrayEquals(LocalServer.uploaded("/tai/" + session + ".wav"), wav);
        // The file must be longer than a 44-byte WAV header plus 32000 bytes, which is one second
        // of 16-bit samples at the source's 16000-per-second rate. The recording lasted 1.2 s.
        assertTrue(wav.length > 44 + 32000);
        assertTrue(play.findViewById(R.id.iv_shiting).isShown());
        click(play, R.id.iv_shiting);
        assertPlaying("file://" + recorded[0].getPath());

        // Confirming on the score dialog moves on to the next page, where the score shows "-.--"
        // again.
        score.findViewById(R.id.rl_layout2).performClick();
        assertEquals("This is my dog.", text(play, R.id.tv_content));
        assertEquals("-.--", text(play, R.id.tv_score));

        // Tapping the counter opens the status grid, where each of the three rows shows its
        // number, recorded state, text and score.
        click(play, R.id.tv_number);
        ChapterStatusActivity status = follow(ChapterStatusActivity.class);
        RecyclerView grid = list(status, R.id.recycler, 3);
        assertEquals("[Unit 1 Pets, 1, 已完成, I see a cat., " + shown + ", 2, 未完成, This is my dog., -.--, 3, 未完成, The bird can fly., -.--]",
                visibleTexts(status).toString());
        // Tapping row 3 must go back to the same ContentPlayActivity on page 3. The counter stays
        // at 1/3, because only page 1 has been recorded.
        tap(grid, 2);
        assertTrue(AppDriver.back() == play);
        assertEquals("The bird can fly.", text(play, R.id.tv_content));
        assertEquals("1/3", text(play, R.id.tv_number));
    }

    @Test
    public void j43_pictureBooks() {
        StudentHomeActivity home = studentHome();
        // Tile 1 opens picture books.
        tap(list(home, R.id.recycler_view_homework, 6), 1);
        HuiBenSelectActivity books = follow(HuiBenSelectActivity.class);
        RecyclerView rv = list(books, R.id.recycler, 1);
        assertEquals("[绘本阅读, Picture Books]", visibleTexts(books).toString());
        tap(rv, 0);
        HuiBenChapterSelectActivity chapters = follow(HuiBenChapterSelectActivity.class);
        rv = list(chapters, R.id.recycler, 2);
        assertEquals("[Picture Books, The Cat, Big Bus]", visibleTexts(chapters).toString());
        tap(rv, 1);
        ContentPlayActivity play = follow(ContentPlayActivity.class);
        assertEquals("[Big Bus, 0/2, The big bus is red., -.--]", visibleTexts(play).toString());
        assertPlaying(file("tone_f.wav"));
        click(play, R.id.iv_play_next);
        assertEquals("A small car goes by.", text(play, R.id.tv_content));
        assertPlaying(file("tone_g.wav"));
        click(play, R.id.iv_play_next);
        // Pressing next on the last page does not wrap around; it only shows a toast.
        assertEquals("已经是最后一页了", toast());
    }

    @Test
    public void j44_checkIn() throws IOException {
        ContentPlayActivity play = readAlong(0, 0);
        // nothing recorded yet: the check-in stays off
        click(play, R.id.tv_number);
        ChapterStatusActivity status = follow(ChapterStatusActivity.class);
        assertEquals(R.drawable.daka_off, drawableOf(status, R.id.iv_upload));
        assertFalse(status.findViewById(R.id.iv_clear_cache).isShown());
        int cards = get("card feed").size();
        click(status, R.id.iv_upload);
        AppDriver.idleFor(500);
        assertEquals(cards, get("card feed").size());
        assertTrue(AppDriver.back() == play);

        // Records page 1, then confirms to move to page 2, so the chapter now has a recording to
        // check in.
        record(play, 600).findViewById(R.id.rl_layout2).performClick();
        click(play, R.id.tv_number);
        status = follow(ChapterStatusActivity.class);
        assertEquals(R.drawable.daka_on, drawableOf(status, R.id.iv_upload));
        click(status, R.id.iv_upload);
        assertEquals("打卡成功", toast());
        // A successful check-in closes back to the same chapter list instance that readAlong
        // opened.
        assertTrue(follow(GenduChapterSelectActivity.class) == chapters);

        JsonObject card = get("card feed").get(0).getAsJsonObject();
        assertEquals("Lily", card.getAsJsonObject("student").get("name").getAsString());
        assertEquals(3, card.get("type").getAsInt());
        JsonObject content = card.getAsJsonObject("content");
        // The card's image list holds just the chapter's picture served by LocalServer.
        assertEquals("[\"" + file("cat.png") + "\"]", content.get("imagesOnline").toString());
        JsonArray sounds = content.getAsJsonArray("ossSoundURLs");
        assertEquals(1, sounds.size());
        File[] recorded = new File(Environment.getExternalStorageDirectory(), "DorreRexCache/audio/review/1_1").listFiles();
        // The card's single sound must be byte-for-byte the recording saved on the device.
        assertArrayEquals(Files.readAllBytes(recorded[0].toPath()), uploaded(sounds.get(0).getAsString()));
    }

    @Test
    public void j44_clearCache() {
        ContentPlayActivity play = readAlong(0, 0);
        record(play, 600).findViewById(R.id.rl_layout2).performClick();
        click(play, R.id.tv_number);
        ChapterStatusActivity status = follow(ChapterStatusActivity.class);
        // The clear-cache button only appears once something in the chapter is recorded.
        // Confirming the dialog hides it again.
        assertTrue(status.findViewById(R.id.iv_clear_cache).isShown());
        click(status, R.id.iv_clear_cache);
        assertEquals("确定要清除本章的复习记录吗?", text(ShadowDialog.getLatestDialog(), R.id.Tv_hint1));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_layout2).performClick();
        assertFalse(status.findViewById(R.id.iv_clear_cache).isShown());
        // Two backs return to the chapter list. Reopening chapter 0 must show it fresh, at 0/3
        // with no score.
        AppDriver.back();
        AppDriver.back();
        tap(list(chapters, R.id.recycler, 2), 0);
        play = follow(ContentPlayActivity.class);
        assertEquals("[Unit 1 Pets, 0/3, I see a cat., -.--]", visibleTexts(play).toString());
    }

    @Test
    public void j44_homeworkSubmit() throws IOException {
        HomeworkToDoActivity todo = homeworkToDo("Unit 1 read-along");
        click(todo, R.id.tv_start);
        ContentPlayActivity play = follow(ContentPlayActivity.class);
        assertEquals("[Unit 1 read-along, 0/3, I see a cat., -.--]", visibleTexts(play).toString());
        double sum = 0;
        Dialog score = null;
        // Records each of the three pages, speaking for 600, 800 and then 1000 ms, and sums the
        // shown scores. Before each recording after the first, the previous score dialog is
        // confirmed, which moves on to the next page.
        for (int i = 0; i < 3; i++) {
            if (score != null) score.findViewById(R.id.rl_layout2).performClick();
            score = record(play, 600 + 200 * i);
            sum += Integer.parseInt(text(score, R.id.Tv_title));
            // After only page 1, the upload icon is off, and tapping it must leave the server's
            // homework status at 0.
            if (i == 0) {
                // homework is handed in only when every page is recorded
                click(play, R.id.tv_number);
                ChapterStatusActivity status = follow(ChapterStatusActivity.class);
                assertEquals(R.drawable.student_upload_off, drawableOf(status, R.id.iv_upload));
                click(status, R.id.iv_upload);
                AppDriver.idleFor(500);
                assertEquals(0, LocalServer.work(LILY, 12).getAsJsonObject().get("status").getAsInt());
                assertTrue(AppDriver.back() == play);
            }
        }
        // On the last page the dialog's button changes, and confirming it opens the status grid
        // instead of a next page.
        assertEquals("完成", text(score, R.id.Tv_cancel));
        score.findViewById(R.id.rl_layout2).performClick();
        ChapterStatusActivity status = follow(ChapterStatusActivity.class);
        // Waits for the three rows before reading the upload icon.
        list(status, R.id.recycler, 3);
        assertEquals(R.drawable.student_upload_on, drawableOf(status, R.id.iv_upload));
        click(status, R.id.iv_upload);
        assertEquals("提交成功", toast());
        follow(MainActivity.class);

        JsonObject work = LocalServer.work(LILY, 12).getAsJsonObject();
        assertEquals(2, work.get("status").getAsInt());
        // The server's score must be within 1.0 of the mean of the shown scores: for example, 40,
        // 50 and 60 give 50.
        assertEquals(sum / 3, work.get("score").getAsDouble(), 1.0);
        JsonArray content = work.getAsJsonArray("content");
        assertEquals(3, content.size());
        // Every submitted URL must point to an upload that begins with the WAV "RIFF" header.
        for (JsonElement url : content) assertEquals("RIFF", new String(uploaded(url.getAsString()), 0, 4, "US-ASCII"));
        boolean done = false;
        // Homework 12 must appear in the list fetched by getStudentHomework(1, 1).
        for (JsonElement h : get("done list")) done |= h.getAsJsonObject().get("id").getAsInt() == 12;
        assertTrue(done);
    }

    @Test
    public void j45_videoPlayer() {
        HomeworkToDoActivity todo = homeworkToDo("My pet video");
        // The thumbnail only appears once the homework's video has loaded, so the test waits for
        // it to be shown.
        final View thumbnail = todo.findViewById(R.id.iv_avatar_video);
        AppDriver.idleUntil("the video", new Callable<Boolean>() {
            public Boolean call() {
                return thumbnail.isShown();
            }
        });
        thumbnail.performClick();
        VideoPlayerActivity player = follow(VideoPlayerActivity.class);
        final VideoView video = (VideoView) player.findViewById(R.id.video_view);
        assertEquals(file("clip.mp4"), video.getVideoUri().toString());
        AppDriver.idleUntil("the video to play", new Callable<Boolean>() {
            public Boolean call() {
                return video.isPlaying();
            }
        });

        // The test subscribes before confirming so the DownloadEvent is caught, then unsubscribes
        // so later events don't add to the list. Exactly one event, carrying the clip's URL, must
        // arrive.
        final List<String> downloads = new ArrayList<>();
        Subscription s = RxBus.getInstance().toObservable(DownloadEvent.class).subscribe(new Action1<DownloadEvent>() {
            public void call(DownloadEvent e) {
                downloads.add(e.getUrl());
            }
        });
        click(player, R.id.iv_download);
        assertEquals("要下载这个视频吗?", text(ShadowDialog.getLatestDialog(), R.id.Tv_hint1));
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_layout2).performClick();
        s.unsubscribe();
        assertEquals("[" + file("clip.mp4") + "]", downloads.toString());
        click(player, R.id.back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void j46_fullScreenPages() {
        HomeworkToDoActivity todo = homeworkToDo("Unit 1 read-along");
        // The first page view inside the homework's textbook content.
        final View page = todo.findViewById(R.id.text_book_content).findViewById(R.id.content);
        AppDriver.idleUntil("the pages", new Callable<Boolean>() {
            public Boolean call() {
                return page.isShown();
            }
        });
        page.performClick();
        final FullScreenContentPlayActivity full = follow(FullScreenContentPlayActivity.class);
        assertEquals("1/3", text(full, R.id.tv_chapter));
        // Play switches the icon to pause and starts page 1's audio. When that MEDIA_MS source
        // completes, the player moves itself to page 2 and plays the next tone.
        click(full, R.id.iv_play);
        assertEquals(R.drawable.live_pause, drawableOf(full, R.id.iv_play));
        assertPlaying(file("tone_c.wav"));
        AppDriver.idleUntil("the next page", new Callable<Boolean>() {
            public Boolean call() {
                return text(full, R.id.tv_chapter).equals("2/3");
            }
        });
        assertPlaying(file("tone_d.wav"));
        // Pausing must stop the player and keep the page at 2/3 even after idling for twice a
        // source's length.
        click(full, R.id.iv_play);
        assertEquals(R.drawable.live_play, drawableOf(full, R.id.iv_play));
        assertFalse(lastPlayer().getState() == ShadowMediaPlayer.State.STARTED);
        AppDriver.idleFor(MEDIA_MS * 2);
        assertEquals("2/3", text(full, R.id.tv_chapter));

        // drag the thumb to the third and last page's mark, the track's end (the track runs between
        // the 4dp thumb's centres)
        BubbleSeekBar seek = (BubbleSeekBar) full.findViewById(R.id.seekBar);
        // The thumb's x position is the right end of the track: the width, minus the right
        // padding, minus 4dp in pixels. For example, with a width of 400 px, no padding and a
        // density of 2, x is 400 − 0 − 8 = 392.
        float thumb = 4 * seek.getResources().getDisplayMetrics().density;
        float right = seek.getWidth() - seek.getPaddingRight() - thumb;
        float x = right, y = seek.getHeight() / 2f;
        // Both events share the down time t, and the up comes 50 ms later at the same point,
        // making a tap at the end of the track.
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("3/3", text(full, R.id.tv_chapter));
        // Seeking to page 3 resumes playback there with that page's tone.
        assertEquals(R.drawable.live_pause, drawableOf(full, R.id.iv_play));
        assertPlaying(file("tone_e.wav"));
        click(full, R.id.iv_exit);
        assertTrue(full.isFinishing());
    }

    @Test
    public void j47_onlineCourse() {
        StudentHomeActivity home = studentHome();
        // Tile 5 opens the online courses, which show only the title and the no-course message.
        tap(list(home, R.id.recycler_view_homework, 6), 5);
        OnLineCourseActivity course = follow(OnLineCourseActivity.class);
        assertEquals("[线上课程, " + course.getString(R.string.no_online_course) + "]", visibleTexts(course).toString());
        click(course, R.id.iv_back);
        assertTrue(course.isFinishing());
    }

    // ---- rules the jobs rest on ----

    /** A dubbing chapter's video is the first page's (BooksUtil.getFirstPageData). */
    @Test
    public void firstPageDataIsTheFirstPages() {
        // Builds two PageData objects from their "page_data" JSON; getFirstPageData must return
        // the first one's value.
        ArrayList<PageData> pages = new ArrayList<>();
        for (String video : new String[]{"first.mp4", "second.mp4"}) {
            pages.add(new Gson().fromJson("{\"page_data\":\"" + video + "\"}", PageData.class));
        }
        assertEquals("first.mp4", BooksUtil.getFirstPageData(pages));
    }
}
