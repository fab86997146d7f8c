package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.idleFor;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnora.dorrerex.customerview.student.PuzzleItemView;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.StudentHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameChapterSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.GameSplashActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.HaoJiXingActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.LianLianKanActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.PinTuActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.game.PinTuNewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.LocalServer;

/** J49–J52: the games of the student corner, from the launcher's main screen. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private static final String LILY = "13800000001";
    /** The sources the app handed to its media players, in order. */
    private static final List<DataSource> played = new ArrayList<>();

    @Before
    public void server() {
        AppDriver.startServer();
        played.clear();
        // Robolectric's player decodes nothing: each source plays for 400 ms (the seed's tones are as long).
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                played.add(source);
                return new ShadowMediaPlayer.MediaInfo(400, 10);
            }
        });
    }

    @After
    public void close() {
        AppDriver.closeAll();
    }

    @Test
    public void j49_gameBooksChaptersAndTheSplashOfEachGame() {
        GameChapterSelectActivity chapters = chapters();
        RecyclerView list = (RecyclerView) chapters.findViewById(R.id.recycler);
        waitForRow(list, "Picture Match");
        assertEquals(Arrays.asList("Word Games", "Pet Pairs", "Fruit Jump", "Memory Star", "Picture Match"),
                AppDriver.visibleTexts(chapters));
        String[][] splashes = {{"Pet Pairs", "game_splash_lianliankan"}, {"Fruit Jump", "game_splash_lianliankan"},
                {"Memory Star", "game_splash_haojixing"}, {"Picture Match", "game_splash_pintu"}};
        for (String[] chapter : splashes) {
            tap(list, chapter[0]);
            GameSplashActivity splash = follow(GameSplashActivity.class);
            assertEquals(chapter[0], chapter[1], picture(splash, R.id.iv_bac));
            if (!chapter[0].equals("Fruit Jump")) {
                click(splash, R.id.iv_back);
                assertTrue(splash.isFinishing());
                continue;
            }
            // tiaoyitiao is played on the pairs screen, with the chapter's fruit.
            click(splash, R.id.iv_start);
            LianLianKanActivity game = follow(LianLianKanActivity.class);
            assertEquals(Arrays.asList("apple.png", "banana.png", "blue.png", "red.png"), sorted(pairs(game).keySet()));
            click(game, R.id.iv_back);
            idleUntil("the game to close", finishing(game));
        }
    }

    @Test
    public void j50_matchPairs_aMismatchClosesBoth_allPairsBingoAndClose() {
        Map<String, String> audio = map("cat.png", "tone_c.wav", "dog.png", "tone_d.wav", "bird.png", "tone_e.wav",
                "fish.png", "tone_f.wav");
        LianLianKanActivity game = start("Pet Pairs", LianLianKanActivity.class);
        Map<String, List<View>> pairs = pairs(game);
        assertEquals(Arrays.asList("bird.png", "cat.png", "dog.png", "fish.png"), sorted(pairs.keySet()));
        for (List<View> pair : pairs.values()) assertEquals(2, pair.size());

        View cat = pairs.get("cat.png").get(0);
        View dog = pairs.get("dog.png").get(0);
        flip(cat);
        assertTrue(faceUp(cat));
        assertTrue(played.contains(sound(R.raw.woodmanstep)));
        flip(dog);
        waitForSound(sound(R.raw.wrong));
        waitForFaceDown(cat);
        waitForFaceDown(dog);

        List<String> names = new ArrayList<>(pairs.keySet());
        for (int i = 0; i < names.size(); i++) {
            List<View> pair = pairs.get(names.get(i));
            flip(pair.get(0));
            flip(pair.get(1));
            waitForSound(sound(audio.get(names.get(i))));
            idleFor(600);
            assertTrue(faceUp(pair.get(0)) && faceUp(pair.get(1)));
            if (i < names.size() - 1) {
                assertFalse(played.contains(sound(R.raw.bingo)));
                assertFalse(game.isFinishing());
            }
        }
        waitForSound(sound(R.raw.bingo));
        idleUntil("the game to close", finishing(game));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w800dp-h480dp-land")
    public void j51_memory_cardsShownThenHidden_tapTheMastersCard() throws Exception {
        Map<String, String> audio = map("sun.png", "tone_c.wav", "moon.png", "tone_e.wav", "bus.png", "tone_g.wav",
                "car.png", "tone_hi.wav");
        HaoJiXingActivity game = start("Memory Star", HaoJiXingActivity.class);
        final List<View> cards = views(game, R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04);
        final View master = game.findViewById(R.id.iv_master);
        idleUntil("the cards to show", new Callable<Boolean>() {
            public Boolean call() {
                for (View card : cards) if (!faceUp(card)) return false;
                return true;
            }
        });
        List<String> shown = new ArrayList<>();
        for (View card : cards) shown.add(picture(card, R.id.iv_back));
        assertEquals(Arrays.asList("bus.png", "car.png", "moon.png", "sun.png"), sorted(shown));
        // the cards are seen: a card with its picture, the master's face down with the card front
        Bitmap screen = AppDriver.draw(game.getWindow().getDecorView());
        Bitmap seeded = BitmapFactory.decodeStream(new URL(LocalServer.baseUrl() + "files/" + shown.get(0)).openStream());
        assertEquals(centre(seeded), centre(screen, cards.get(0)));
        assertEquals(centre(BitmapFactory.decodeResource(game.getResources(), R.drawable.game_card_front)), centre(screen, master));

        for (int round = 0; round < 4; round++) {
            waitForFaceUp(master);
            for (View card : cards) assertTrue(faceDown(card));
            String target = picture(master, R.id.iv_back);
            View right = null;
            View wrong = null;
            for (View card : cards) {
                if (picture(card, R.id.iv_back).equals(target)) right = card;
                else wrong = card;
            }
            if (round == 0) {
                flip(wrong);
                waitForSound(sound(R.raw.wrong));
                waitForFaceDown(wrong);
                assertTrue(faceUp(master));
            }
            assertFalse(played.contains(sound(R.raw.bingo)));
            flip(right);
            waitForSound(sound(audio.get(target)));
            waitForFaceDown(master);
            assertTrue(faceDown(right));
        }
        waitForSound(sound(R.raw.bingo));
        idleUntil("the game to close", finishing(game));
    }

    @Test
    public void j52_pictureMatch_tapThePictureTheMasterSays() {
        // The first page's pictures with their audio; the second page's at the same index on their backs.
        Map<String, String> audio = map("cat.png", "tone_c.wav", "dog.png", "tone_d.wav", "apple.png", "tone_e.wav",
                "bus.png", "tone_f.wav", "fish.png", "tone_g.wav", "bird.png", "tone_a.wav", "banana.png", "tone_b.wav",
                "car.png", "tone_hi.wav");
        Map<String, String> back = map("cat.png", "fish.png", "dog.png", "bird.png", "apple.png", "banana.png",
                "bus.png", "car.png");
        PinTuNewActivity game = start("Picture Match", PinTuNewActivity.class);
        List<View> cards = views(game, R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04);
        Map<String, View> byAudio = new LinkedHashMap<>();
        for (View card : cards) byAudio.put(audio.get(picture(card, R.id.iv_front)), card);
        assertEquals(Arrays.asList("tone_c.wav", "tone_d.wav", "tone_e.wav", "tone_f.wav"), sorted(byAudio.keySet()));
        assertEquals("pintu_master_face", picture(game.findViewById(R.id.iv_master), R.id.iv_front));

        List<String> heard = new ArrayList<>();
        for (int round = 0; round < 4; round++) {
            String said = waitForPrompt(byAudio.keySet(), heard);
            View right = byAudio.remove(said);
            if (round == 0) {
                View wrong = byAudio.values().iterator().next();
                int before = played.size();
                tapFace(wrong);
                waitForSound(sound(R.raw.wrong));
                assertEquals(before + 1, played.size());
                assertTrue(faceDown(wrong));
            }
            assertFalse(played.contains(sound(R.raw.bingo)));
            tapFace(right);
            waitForSound(sound(said));
            waitForFaceUp(right);
            // The card turns to the picture of the second page, and its audio follows.
            String turned = picture(right, R.id.iv_back);
            assertEquals(back.get(picture(right, R.id.iv_front)), turned);
            waitForSound(sound(audio.get(turned)));
        }
        waitForSound(sound(R.raw.bingo));
        idleUntil("the game to close", finishing(game));
    }

    @Test
    public void j52_puzzle_swapNeighboursUntilThePictureIsWhole() {
        // Nothing in the app starts the puzzle; it is started with the data a pintu chapter's splash hands on.
        GameChapterSelectActivity chapters = chapters();
        tap((RecyclerView) chapters.findViewById(R.id.recycler), "Picture Match");
        GameSplashActivity splash = follow(GameSplashActivity.class);
        Intent intent = new Intent(splash, PinTuActivity.class)
                .putExtra("data", splash.getIntent().getSerializableExtra("data"));
        // A selected tile pulses until it is let go: frames are drawn only as the clock passes, as on a
        // device, or Robolectric would run the endless pulse at once.
        ShadowChoreographer.setPaused(true);
        ActivityController<PinTuActivity> controller = Robolectric.buildActivity(PinTuActivity.class, intent).setup();
        PinTuActivity puzzle = controller.get();
        idleFor(100);
        List<String> answer = Arrays.asList("cat.png", "dog.png", "apple.png", "bus.png");
        assertEquals(sorted(answer), sorted(shownInSlots(puzzle)));
        assertEquals(View.GONE, puzzle.findViewById(R.id.iv_5).getVisibility());

        // Slots 0 and 3 are not neighbours: nothing moves, nothing sounds.
        List<String> before = shownInSlots(puzzle);
        tapTile(puzzle, 0);
        tapTile(puzzle, 3);
        idleFor(700);
        assertEquals(before, shownInSlots(puzzle));
        assertTrue(played.isEmpty());
        tapTile(puzzle, 0);

        if (shownInSlots(puzzle).equals(answer)) {
            // Shuffled whole by chance (1 in 24): one swap takes it apart.
            tapTile(puzzle, 0);
            tapTile(puzzle, 1);
            idleFor(700);
        }
        // Around the square 0-1-3-2, neighbour swaps bring each picture to its slot.
        int[] ring = {0, 1, 3, 2};
        for (int k = 0; k < 3; k++) {
            int at = k;
            while (!picture(tile(puzzle, ring[at]), R.id.iv_avatar).equals(answer.get(ring[k]))) at++;
            for (; at > k; at--) {
                assertFalse(played.contains(sound(R.raw.bingo)));
                int sounds = played.size();
                tapTile(puzzle, ring[at]);
                tapTile(puzzle, ring[at - 1]);
                assertEquals(sound(R.raw.woodmanstep), played.get(sounds));
                idleFor(700);
            }
        }
        assertEquals(answer, shownInSlots(puzzle));
        assertTrue(played.contains(sound(R.raw.bingo)));
        controller.pause().stop().destroy();
    }

    /** Pairs of picture and audio, as the seed gives them. */
    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /** Main screen → the student corner → 互动游戏 → the game book: its chapters. */
    private static GameChapterSelectActivity chapters() {
        signIn(LILY);
        launch();
        MainActivity main = follow(MainActivity.class);
        click(main, R.id.back);
        StudentHomeActivity home = follow(StudentHomeActivity.class);
        tap((RecyclerView) home.findViewById(R.id.recycler_view_homework), "互动游戏");
        GameSelectActivity books = follow(GameSelectActivity.class);
        RecyclerView list = (RecyclerView) books.findViewById(R.id.recycler);
        waitForRow(list, "Word Games");
        assertEquals(Arrays.asList("互动游戏", "Word Games"), AppDriver.visibleTexts(books));
        tap(list, "Word Games");
        return follow(GameChapterSelectActivity.class);
    }

    /** Opens the chapter's splash and starts its game. */
    private static <T extends Activity> T start(String chapter, Class<T> game) {
        tap((RecyclerView) chapters().findViewById(R.id.recycler), chapter);
        GameSplashActivity splash = follow(GameSplashActivity.class);
        click(splash, R.id.iv_start);
        return follow(game);
    }

    /** Waits for the list row showing the text and taps it. */
    private static void tap(RecyclerView list, String text) {
        press(waitForRow(list, text));
    }

    private static View waitForRow(final RecyclerView list, final String text) {
        final View[] row = new View[1];
        idleUntil("a row " + text, new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    // A tile or book shows its name in tv_name, a chapter in tv_chapter.
                    TextView name = (TextView) child.findViewById(R.id.tv_name);
                    if (name == null) name = (TextView) child.findViewById(R.id.tv_chapter);
                    if (text.equals(name.getText().toString())) row[0] = child;
                }
                return row[0] != null;
            }
        });
        return row[0];
    }

    private static List<View> views(Activity activity, int... ids) {
        List<View> views = new ArrayList<>();
        for (int id : ids) views.add(activity.findViewById(id));
        return views;
    }

    /** The eight cards of the pairs screen, grouped by the picture under them. */
    private static Map<String, List<View>> pairs(Activity game) {
        Map<String, List<View>> pairs = new LinkedHashMap<>();
        for (View card : views(game, R.id.iv_01, R.id.iv_02, R.id.iv_03, R.id.iv_04, R.id.iv_11, R.id.iv_12,
                R.id.iv_13, R.id.iv_14)) {
            assertEquals(View.VISIBLE, card.getVisibility());
            assertTrue(faceDown(card));
            String picture = picture(card, R.id.iv_back);
            if (!pairs.containsKey(picture)) pairs.put(picture, new ArrayList<View>());
            pairs.get(picture).add(card);
        }
        return pairs;
    }

    private static final Pattern REQUESTED = Pattern.compile("uri=([^,}]+)");

    /**
     * The picture a drawee was given: the file name of its URL, or the name of an app drawable. Fresco
     * can't decode here (its native memory library doesn't load), so this is read from the request its
     * controller describes.
     */
    private static String picture(View parent, int id) {
        SimpleDraweeView view = (SimpleDraweeView) parent.findViewById(id);
        Matcher m = REQUESTED.matcher(String.valueOf(view.getController()));
        if (!m.find()) throw new AssertionError("no picture on " + view);
        Uri uri = Uri.parse(m.group(1));
        if ("res".equals(uri.getScheme())) {
            return view.getResources().getResourceEntryName(Integer.parseInt(uri.getLastPathSegment()));
        }
        return uri.getLastPathSegment();
    }

    private static String picture(Activity activity, int id) {
        return picture(activity.getWindow().getDecorView(), id);
    }

    /** A card lies face down when its front shows and no turn is under way. */
    private static boolean faceDown(View card) {
        View front = card.findViewById(R.id.iv_front);
        return front.getVisibility() == View.VISIBLE && front.getRotationY() == 0f;
    }

    private static boolean faceUp(View card) {
        View back = card.findViewById(R.id.iv_back);
        return back.getVisibility() == View.VISIBLE && back.getRotationY() == 0f;
    }

    /** Taps a face-down card and waits the second the card takes before it answers. */
    private static void flip(View card) {
        press(card.findViewById(R.id.iv_front));
        idleFor(1100);
    }

    /** Taps whichever face of a two-sided card shows. */
    private static void tapFace(View card) {
        press(card.findViewById(faceDown(card) ? R.id.iv_front : R.id.iv_back));
    }

    /**
     * Waits for a card to show its front, then a second: a card takes no tap for a second from the start
     * of its turn, counted in real time like all the app's timers, while Robolectric may draw the turn
     * faster than that.
     */
    private static void waitForFaceDown(final View card) {
        idleUntil("a card to turn face down", new Callable<Boolean>() {
            public Boolean call() {
                return faceDown(card);
            }
        });
        idleFor(1000);
    }

    /** Waits for a card to show its picture, then a second (as above). */
    private static void waitForFaceUp(final View card) {
        idleUntil("a card to turn face up", new Callable<Boolean>() {
            public Boolean call() {
                return faceUp(card);
            }
        });
        idleFor(1000);
    }

    /** Waits for the master to say one of the audios not heard before, and returns it. */
    private static String waitForPrompt(final Set<String> audios, List<String> heard) {
        final List<String> before = new ArrayList<>(heard);
        final String[] said = new String[1];
        idleUntil("the master's prompt", new Callable<Boolean>() {
            public Boolean call() {
                for (String audio : audios) {
                    if (played.contains(sound(audio)) && !before.contains(audio)) said[0] = audio;
                }
                return said[0] != null;
            }
        });
        heard.add(said[0]);
        return said[0];
    }

    /** A file of the backend stand-in, as the app hands it to the player. */
    private static DataSource sound(String file) {
        return DataSource.toDataSource(LocalServer.baseUrl() + "files/" + file);
    }

    /** One of the app's raw sounds, as MediaPlayer.create hands it to the player. */
    private static DataSource sound(int rawId) {
        return DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
    }

    private static void waitForSound(final DataSource source) {
        idleUntil("a sound", new Callable<Boolean>() {
            public Boolean call() {
                return played.contains(source);
            }
        });
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static PuzzleItemView tile(Activity puzzle, int slot) {
        for (View view : views(puzzle, R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6)) {
            if (((PuzzleItemView) view).getPosition() == slot) return (PuzzleItemView) view;
        }
        throw new AssertionError("no tile in slot " + slot);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes no second tap before). */
    private static void press(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapTile(Activity puzzle, int slot) {
        press(tile(puzzle, slot).findViewById(R.id.iv_avatar));
    }

    private static List<String> shownInSlots(Activity puzzle) {
        List<String> shown = new ArrayList<>();
        for (int slot = 0; slot < 4; slot++) shown.add(picture(tile(puzzle, slot), R.id.iv_avatar));
        return shown;
    }

    private static int centre(Bitmap picture) {
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    private static int centre(Bitmap screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return screen.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    private static List<String> sorted(Collection<String> items) {
        List<String> list = new ArrayList<>(items);
        Collections.sort(list);
        return list;
    }
}
