package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.logged;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static com.elnora.dorrerex.AppDriver.useTestClock;
import static com.elnora.dorrerex.AppDriver.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.elnora.dorrerex.common.HostType;
import com.elnora.dorrerex.mvp.entity.HomeworkCacheEntity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.ChapterStatusActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.elnora.dorrerex.utils.CacheUtils;
import com.elnora.dorrerex.utils.mediamix.MixUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * J48, dubbing, from the student corner against the backend stand-in: the audio book, its chapters,
 * the chapter's video downloaded once into the video cache, a sentence's clip, each sentence recorded
 * and scored, the preview of the mixed dub, and the check-in from the status grid, whose card then
 * shows in the feed.
 *
 * <p>Robolectric's media framework parses no file: its extractor gives the tracks a test registers for
 * a path, its codecs pass the samples through, and its muxer writes the samples as they come, with no
 * container. So the test tells the extractor what the device would read from each file MixUtils splits
 * or muxes: the chapter video (a video track and 8 s of 48 kHz stereo PCM sound, which MixUtils
 * writes to mudexAudio.mp3 and decodes again), and, once MixUtils has written them, its video-only
 * file and the encoded mix (through the pass-through encoder, the bytes of the last mixed WAV). The
 * split, the decoding and mixing of every recording, the encoder loop, the muxing, the upload and the
 * card then run as the app runs them, and the dub that reaches the server is the video track followed
 * by the mixed sound, which is checked sample by sample.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = DubbingJobsTest.DeviceMediaExtractor.class)
public class DubbingJobsTest {
    private static final String LILY = "13800000001";
    private static final int RATE = 48000;
    private static final int FRAMES = 8 * RATE;
    /** The chapter video's sound, a constant level on each channel. */
    private static final short LEFT = 1000;
    private static final short RIGHT = -1000;
    private static final byte[] PICTURE = {1, 2, 3, 4, 5, 6, 7, 8};
    /** The sentences of "Hello Song" start at these seconds (their time1). */
    private static final double[] STARTS = {0, 2.5, 5};
    /** What the microphone hears: one constant 16-bit level. */
    private static volatile short mic;

    @Before
    public void setUp() {
        AppDriver.startServer();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(FRAMES / (RATE / 1000), 0);
            }
        });
        steadyMicrophone();
    }

    @After
    public void close() {
        AppDriver.closeAll();
        stalled.countDown();
        RxJavaHooks.reset();
    }

    @Test
    public void j48_dubAChapterPreviewItAndCheckIn() throws Exception {
        PeiYinChapterSelectActivity chapters = chapters();

        // The chapter's video is downloaded into the video cache the first time, then reused.
        tap(list(chapters, R.id.recycler, 2), 0);
        assertEquals(chapters.getString(R.string.msg_downloading), loading());
        PeiYinPlayActivity play = follow(PeiYinPlayActivity.class);
        File video = new File(play.getIntent().getStringExtra("videoUrl"));
        assertArrayEquals(fetch(LocalServer.baseUrl() + "files/dub_hello.mp4"), Files.readAllBytes(video.toPath()));
        assertTrue(video.setLastModified(1000));
        play.onBackPressed();
        tap(list(chapters, R.id.recycler, 2), 0);
        play = follow(PeiYinPlayActivity.class);
        assertEquals(video.getPath(), play.getIntent().getStringExtra("videoUrl"));
        assertEquals(1000, video.lastModified());
        chapterVideo(video.getPath());

        // The original plays; a sentence's clip plays once the pupil enters dubbing.
        final VideoView player = (VideoView) play.findViewById(R.id.video_view);
        assertEquals(video.getPath(), player.getVideoUri().toString());
        RecyclerView rows = list(play, R.id.recycler, 4);
        assertEquals(Arrays.asList("Hello Song", "0/3"), visibleTexts(play).subList(0, 2));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(play.getString(R.string.please_set_peiyin), toast());
        click(play, R.id.iv_start_peiyin);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("I am fine, thank you.", text(play, R.id.tv_content_video));
        clickIn(rows, 3, R.id.preview);
        assertEquals(play.getString(R.string.preview_after_all_completed), toast());

        // Each sentence is recorded for its span and scored from what the microphone heard; the
        // scored recording is downloaded.
        short[] levels = {6000, 300, -9000};
        String[] scores = {"100", "0", "100"};
        for (int row = 0; row < 3; row++) {
            assertEquals(scores[row], record(play, rows, row, levels[row]));
            assertEquals(scores[row] + "分", text(rows.findViewHolderForAdapterPosition(row).itemView, R.id.tv_score));
        }
        File[] recordings = new File(Environment.getExternalStorageDirectory(), "DorreRexCache/audio/review/4_1").listFiles();
        Arrays.sort(recordings);
        assertEquals(3, recordings.length);
        for (File recording : recordings) {
            assertEquals(2.5, (recording.length() - 44) / 32000.0, 0.3);
        }

        // The preview mixes the recordings into the video and plays the result.
        clickIn(rows, 3, R.id.preview);
        assertEquals(play.getString(R.string.msg_mixing), loading());
        byte[] mixed = awaitMix("4_1");
        idleUntil("the dub to play", new Callable<Boolean>() {
            public Boolean call() {
                return player.getVideoUri().toString().equals(MixUtils.mixBase + "/4_1/newVideo.mp4");
            }
        });
        byte[] dub = Files.readAllBytes(new File(player.getVideoUri().toString()).toPath());
        assertArrayEquals(concat(PICTURE, mixed), dub);

        // The check-in from the status grid uploads that dub and posts a dubbing card.
        click(play, R.id.tv_number);
        ChapterStatusActivity grid = follow(ChapterStatusActivity.class);
        click(grid, R.id.iv_upload);
        assertEquals(grid.getString(R.string.card_success), toast());
        follow(PeiYinChapterSelectActivity.class);

        // The card shows first in the feed and plays the uploaded dub.
        launch();
        MainActivity main = follow(MainActivity.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        click(main, R.id.ll_home_11);
        CardHomeActivity feed = follow(CardHomeActivity.class);
        final RecyclerView cards = (RecyclerView) feed.findViewById(R.id.recycler_view);
        idleUntil("the feed", new Callable<Boolean>() {
            public Boolean call() {
                return cards.getChildCount() > 0 && cards.getChildAt(0).findViewById(R.id.rl_video) != null;
            }
        });
        View card = cards.getChildAt(0);
        assertEquals("Lily", text(card, R.id.tv_name));
        card.findViewById(R.id.rl_video).performClick();
        String url = follow(VideoPlayerActivity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(main.getString(R.string.oss_file_base)) && url.endsWith(".mp4"));
        assertArrayEquals(dub, fetch(url));
        assertDub(dub, recordings, levels);
    }

    @Test
    public void checkInNeedsEverySentenceAndMixesWhenNoPreviewWasMade() throws Exception {
        // Sentences recorded on an earlier visit, in the review cache: 1 s, 0.5 s and 2 s at 16 kHz.
        File dir = new File(Environment.getExternalStorageDirectory(), "DorreRexCache/audio/review/4_1");
        assertTrue(dir.mkdirs());
        int[] ids = {4011, 4012, 4013};
        int[] frames = {16000, 8000, 32000};
        short[] levels = {-20000, 500, 32767};
        File[] recordings = new File[3];
        for (int i = 0; i < 3; i++) {
            recordings[i] = new File(dir, i + ".mp3");
            Files.write(recordings[i].toPath(), wav(16000, 1, frames[i], levels[i], levels[i]));
        }
        cache(ids[0], recordings[0]);
        cache(ids[1], recordings[1]);

        PeiYinChapterSelectActivity chapters = chapters();
        tap(list(chapters, R.id.recycler, 2), 0);
        PeiYinPlayActivity play = follow(PeiYinPlayActivity.class);
        assertEquals("2/3", text(play, R.id.tv_number));
        click(play, R.id.tv_number);
        ChapterStatusActivity grid = follow(ChapterStatusActivity.class);
        click(grid, R.id.iv_upload);
        assertEquals(grid.getString(R.string.upload_after_all_completed), toast());

        // The last one recorded too; no preview was made, so the check-in mixes first.
        cache(ids[2], recordings[2]);
        grid.onBackPressed();
        play.onBackPressed();
        tap(list(chapters, R.id.recycler, 2), 0);
        play = follow(PeiYinPlayActivity.class);
        chapterVideo(play.getIntent().getStringExtra("videoUrl"));
        assertEquals("3/3", text(play, R.id.tv_number));
        click(play, R.id.tv_number);
        grid = follow(ChapterStatusActivity.class);
        click(grid, R.id.iv_upload);
        assertEquals(grid.getString(R.string.msg_mixing_upload), loading());
        byte[] mixed = awaitMix("4_1");
        assertEquals(grid.getString(R.string.card_success), toast());

        String body = RetrofitManager.getInstance(HostType.MY_CARD_LIST).myCard(1).toBlocking().first().string();
        JsonObject card = new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(4, card.get("type").getAsInt());
        byte[] dub = fetch(card.getAsJsonObject("content").getAsJsonArray("ossSoundURLs").get(0).getAsString());
        assertArrayEquals(concat(PICTURE, mixed), dub);
        assertDub(dub, recordings, levels);
    }

    @Test
    public void theScreenIsLeftFreeWhenASentenceCantBeTimedOrItsScoreFails() throws Exception {
        PeiYinChapterSelectActivity chapters = chapters();
        tap(list(chapters, R.id.recycler, 2), 1);
        PeiYinPlayActivity play = follow(PeiYinPlayActivity.class);
        RecyclerView rows = list(play, R.id.recycler, 4);
        click(play, R.id.iv_start_peiyin);

        // a sentence without its end time can't be timed, so it isn't recorded
        clickIn(rows, 2, R.id.ll_record);
        assertEquals(play.getString(R.string.data_invalid), toast());
        assertFalse(play.findViewById(R.id.ll_dialog).isShown());

        // while recording, the back icon waits as the back key does
        useTestClock(clock);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
                // the app's own check that the microphone works reads on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) return length;
                try {
                    stalled.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
        });
        clickIn(rows, 0, R.id.ll_record);
        click(play, R.id.iv_back);
        assertEquals(play.getString(R.string.is_recording_wait), toast());
        assertFalse(play.isFinishing());
        // the microphone stalls, so no score comes before the scoring time runs out
        pass(2000);
        assertEquals(play.getString(R.string.scoring), text(play, R.id.tv_dialog));
        pass(31000);
        assertEquals(play.getString(R.string.score_failed_retry), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Tv_hint1)).getText().toString());
        stalled.countDown();
        play.onBackPressed();
        assertTrue(play.isFinishing());

        // the score comes, but the network fails before its recording is fetched
        steadyMicrophone();
        tap(list(chapters, R.id.recycler, 2), 1);
        play = follow(PeiYinPlayActivity.class);
        rows = list(play, R.id.recycler, 4);
        click(play, R.id.iv_start_peiyin);
        mic = 6000;
        clickIn(rows, 0, R.id.ll_record);
        pass(2000);
        idleUntil("the score", new Callable<Boolean>() {
            public Boolean call() {
                return logged("onEvaluationData", "score:");
            }
        });
        LocalServer.stop();
        pass(500);
        idleUntil("the failed download", new Callable<Boolean>() {
            public Boolean call() {
                return RuntimeEnvironment.getApplication().getString(R.string.audio_failed).equals(toast());
            }
        });
        assertFalse(play.findViewById(R.id.ll_dialog).isShown());
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }

    // ---- the screens ----

    private static PeiYinChapterSelectActivity chapters() {
        signIn(LILY);
        launch();
        click(follow(MainActivity.class), R.id.back);
        StudentHomeActivity home = follow(StudentHomeActivity.class);
        tap(list(home, R.id.recycler_view_homework, 6), 2);
        PeiYinSelectActivity books = follow(PeiYinSelectActivity.class);
        list(books, R.id.recycler, 1);
        assertEquals(Arrays.asList("动画配音", "Cartoon Dubbing"), visibleTexts(books));
        tap(list(books, R.id.recycler, 1), 0);
        PeiYinChapterSelectActivity chapters = follow(PeiYinChapterSelectActivity.class);
        list(chapters, R.id.recycler, 2);
        assertEquals(Arrays.asList("Cartoon Dubbing", "Hello Song", "Good Morning"), visibleTexts(chapters));
        return chapters;
    }

    /**
     * Records the row's sentence with the microphone at this level, as the pupil taps its record
     * button, and returns the title of the score dialog that follows.
     */
    private static String record(final Activity play, RecyclerView rows, int row, short level) {
        mic = level;
        clickIn(rows, row, R.id.ll_record);
        assertEquals(play.getString(R.string.recording), text(play, R.id.tv_dialog));
        idleUntil("scoring", new Callable<Boolean>() {
            public Boolean call() {
                return text(play, R.id.tv_dialog).equals(play.getString(R.string.scoring));
            }
        });
        final String done = (row + 1) + "/3";
        idleUntil("the recording of row " + row, new Callable<Boolean>() {
            public Boolean call() {
                return text(play, R.id.tv_number).equals(done) && !play.findViewById(R.id.ll_dialog).isShown();
            }
        });
        Dialog score = ShadowDialog.getLatestDialog();
        return ((TextView) score.findViewById(R.id.Tv_title)).getText().toString();
    }

    /** The microphone hears the level in mic. */
    private static void steadyMicrophone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInByteArray(byte[] buffer, int offset, int length, boolean blocking) {
                for (int i = 0; i + 1 < length; i += 2) {
                    buffer[offset + i] = (byte) mic;
                    buffer[offset + i + 1] = (byte) (mic >> 8);
                }
                return length;
            }
        });
    }

    /** The app's timers, run by the test's clock; the app's io still runs for real. */
    private final TestScheduler clock = new TestScheduler();
    /** Holds a stalled microphone until released. */
    private final CountDownLatch stalled = new CountDownLatch(1);

    /** Lets the test's clock pass, a tenth of a second at a time. */
    private void pass(long ms) {
        for (long passed = 0; passed < ms; passed += 100) {
            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView list(Activity activity, int id, final int count) {
        final RecyclerView rv = (RecyclerView) activity.findViewById(id);
        idleUntil("a list of " + count, new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0;
            }
        });
        return rv;
    }

    private static void tap(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void clickIn(RecyclerView rv, int position, int id) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the loading dialog shown. */
    private static String loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), R.id.tv_loading);
    }

    private static void cache(int id, File recording) {
        CacheUtils.updateCacheByReviewId("4_1", new HomeworkCacheEntity.DataEntity.Page(id, recording.getPath(), 100, null));
    }

    // ---- the media framework, as the device would read each file ----

    /** The chapter video: a video track, and PCM sound that MixUtils copies to mudexAudio.mp3 and decodes from there. */
    private static void chapterVideo(String path) {
        byte[] sound = Arrays.copyOfRange(wav(RATE, 2, FRAMES, LEFT, RIGHT), 44, 44 + FRAMES * 4);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), soundFormat(sound.length), sound);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), pictureFormat(), PICTURE);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(MixUtils.mixBase + "/4_1/mudexAudio.mp3"), soundFormat(sound.length), sound);
    }

    /**
     * Waits until MixUtils has mixed the last recording into hechenghou2.wav, then tells the extractor
     * what the two files it is about to mux hold: the video track it split off, and the AAC the
     * pass-through encoder is writing from that WAV. Returns the WAV.
     */
    private static byte[] awaitMix(String id) throws IOException {
        final File wav = new File(MixUtils.mixBase + "/" + id + "/hechenghou2.wav");
        idleUntil("the mixed sound", new Callable<Boolean>() {
            public Boolean call() {
                return wav.length() == 44 + FRAMES * 4L;
            }
        });
        byte[] mixed = Files.readAllBytes(wav.toPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(MixUtils.mixBase + "/" + id + "/mudexVideo.mp4"), pictureFormat(), PICTURE);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(MixUtils.mixBase + "/" + id + "/hechenghou2.aac"), soundFormat(mixed.length), mixed);
        return mixed;
    }

    /**
     * Robolectric's extractor, reading a sample as Android does: from the offset on, leaving the
     * buffer's position at the offset and its limit after the sample (Robolectric's own appends at
     * the buffer's position, which overflows a buffer the app reuses for every sample).
     */
    @Implements(MediaExtractor.class)
    public static class DeviceMediaExtractor extends ShadowMediaExtractor {
        @Implementation
        @Override
        protected int readSampleData(ByteBuffer buffer, int offset) {
            buffer.clear().position(offset);
            int size = super.readSampleData(buffer, offset);
            if (size >= 0) {
                buffer.limit(offset + size).position(offset);
            }
            return size;
        }
    }

    private static MediaFormat soundFormat(int size) {
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", RATE, 2);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, size);
        return format;
    }

    private static MediaFormat pictureFormat() {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, PICTURE.length);
        return format;
    }

    /**
     * Checks a dub: the video track, then the mixed sound as a WAV of the video sound's format and
     * length, in which each recording (16 kHz mono, made 48 kHz stereo: three frames for each of its
     * frames but the last) replaces the sound from its sentence's start on, a later sentence over an
     * earlier one; elsewhere the video's sound is kept.
     */
    private static void assertDub(byte[] dub, File[] recordings, short[] levels) {
        assertArrayEquals(PICTURE, Arrays.copyOf(dub, PICTURE.length));
        ByteBuffer sound = ByteBuffer.wrap(dub, PICTURE.length, dub.length - PICTURE.length).slice().order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(44 + FRAMES * 4, sound.capacity());
        assertEquals(RATE, sound.getInt(24));
        assertEquals(2, sound.getShort(22));
        assertEquals(16, sound.getShort(34));
        assertEquals(FRAMES * 4, sound.getInt(40));
        for (int f = 0; f < FRAMES; f++) {
            short left = LEFT;
            short right = RIGHT;
            for (int i = 0; i < recordings.length; i++) {
                int from = (int) (STARTS[i] * RATE);
                long length = 3 * ((recordings[i].length() - 44) / 2) - 2;
                if (f >= from && f < from + length) {
                    left = levels[i];
                    right = levels[i];
                }
            }
            if (sound.getShort(44 + 4 * f) != left || sound.getShort(46 + 4 * f) != right) {
                throw new AssertionError("frame " + f + ": expected " + left + "/" + right + ", was "
                        + sound.getShort(44 + 4 * f) + "/" + sound.getShort(46 + 4 * f));
            }
        }
    }

    private static byte[] wav(int rate, int channels, int frames, short left, short right) {
        ByteBuffer wav = ByteBuffer.allocate(44 + frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + frames * channels * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(frames * channels * 2);
        for (int i = 0; i < frames; i++) {
            wav.putShort(left);
            if (channels == 2) wav.putShort(right);
        }
        return wav.array();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
