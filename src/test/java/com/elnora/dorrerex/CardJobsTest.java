package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.failedPageAskedAgain;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.idleFor;
import static com.elnora.dorrerex.AppDriver.idleUntil;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnora.dorrerex.mvp.entity.CardRankingEntity;
import com.elnora.dorrerex.mvp.entity.MyCollectionEntity;
import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardHomeActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.CardRankingActivity;
import com.elnora.dorrerex.mvp.ui.activity.mimeme.card.MyCardActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.FullScreenContentPlayActivity;
import com.elnora.dorrerex.mvp.ui.activity.player.VideoPlayerActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.gendu.GenduSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.huiben.HuiBenSelectActivity;
import com.elnora.dorrerex.mvp.ui.activity.student.peiyin.PeiYinSelectActivity;
import com.elnora.dorrerex.mvp.ui.adapter.CardAdapter;
import com.elnora.dorrerex.repository.network.RetrofitManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import localserver.LocalServer;

/** J37–J40: the card feed, a new card, the ranking and my cards, from Mine → 每日打卡. */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {
    /**
     * TOM is the student signed in by openFeed. TOM_ID must match his student id on the server:
     * row ownership (the 删除 label and the share icon) is judged by comparing a card's student_id
     * with it, and upload paths must start with "/fairy-test/8_".
     */
    private static final String TOM = "13800000002";
    /**
     * BEN is signed in only by j39, to add a fourth student to the ranking.
     */
    private static final String BEN = "13800000004";
    private static final int TOM_ID = 8;

    @Before
    public void server() {
        AppDriver.startServer();
    }

    @After
    public void close() {
        AppDriver.closeAll();
    }

    @Test
    public void j37_feedShowsEachCardWithItsMedia() {
        CardHomeActivity home = openFeed();
        JsonArray cards = onServer(false);
        // The class feed is expected to hold six cards. The switch below covers types 1 to 4 and
        // fails on any other type.
        assertEquals(6, cards.size());
        for (int i = 0; i < cards.size(); i++) {
            JsonObject card = cards.get(i).getAsJsonObject();
            View row = row(home, i);
            // The row's texts are expected in layout order: name, date, days with 天 appended, and
            // like count. For an own card, 删除 is inserted at index 3, before the count, for
            // example [name, date, "3天", "删除", "2"].
            List<String> expected = new ArrayList<>(Arrays.asList(card.getAsJsonObject("student").get("name").getAsString(),
                    card.get("created_at").getAsString(), card.get("days").getAsInt() + "天", card.get("good").getAsString()));
            boolean own = card.get("student_id").getAsInt() == TOM_ID;
            if (own) expected.add(3, "删除");
            assertEquals(expected, texts(row));
            // The share icon is shown only on the signed-in student's own cards.
            assertEquals(own, row.findViewById(R.id.iv_share).isShown());

            // content is a URL array for photo and video cards but an object for types 3 and 4, so
            // urls is null there and is read only in cases 1 and 2.
            JsonArray urls = card.get("content").isJsonArray() ? card.getAsJsonArray("content") : null;
            switch (card.get("type").getAsInt()) {
                case 1:
                    // More than one photo shows the grid, whose inner adapter holds one item per
                    // URL. A single photo shows the single image view instead.
                    if (urls.size() > 1) {
                        assertEquals(R.id.grid_image, shownMedia(row));
                        assertEquals(urls.size(), ((RecyclerView) row.findViewById(R.id.rv_container)).getAdapter().getItemCount());
                    } else {
                        assertEquals(R.id.iv_single_image, shownMedia(row));
                        final ImageView image = row.findViewById(R.id.iv_single_image);
                        // The photo must finish loading from the server before it is tapped. The
                        // preview it opens must carry the card's first URL as its original path.
                        idleUntil("the photo from the server", new Callable<Boolean>() {
                            public Boolean call() {
                                return image.getDrawable() != null;
                            }
                        });
                        @SuppressWarnings("unchecked")
                        List<PhotoModel> preview = (List<PhotoModel>) tapAndGetStarted(row, R.id.iv_single_image, PhotoPreviewActivity.class)
                                .getSerializableExtra("photos");
                        assertEquals(urls.get(0).getAsString(), preview.get(0).getOriginalPath());
                    }
                    break;
                case 2:
                    assertEquals(R.id.rl_video, shownMedia(row));
                    // A video card opens the player with its first URL.
                    assertEquals(urls.get(0).getAsString(), tapAndGetStarted(row, R.id.rl_video, VideoPlayerActivity.class).getStringExtra("url"));
                    break;
                // A lesson card opens the full-screen player with one page per entry in
                // imagesOnline. Each page pairs the image and the sound found at the same index in
                // the card's two arrays.
                case 3: {
                    assertEquals(R.id.tb_content, shownMedia(row));
                    JsonObject lesson = card.getAsJsonObject("content");
                    @SuppressWarnings("unchecked")
                    ArrayList<MyCollectionEntity.DataEntity.PageData.Data> pages = (ArrayList<MyCollectionEntity.DataEntity.PageData.Data>)
                            tapAndGetStarted(row, R.id.content, FullScreenContentPlayActivity.class).getSerializableExtra("pages");
                    assertEquals(lesson.getAsJsonArray("imagesOnline").size(), pages.size());
                    for (int p = 0; p < pages.size(); p++) {
                        assertEquals(lesson.getAsJsonArray("imagesOnline").get(p).getAsString(), pages.get(p).getImage());
                        assertEquals(lesson.getAsJsonArray("ossSoundURLs").get(p).getAsString(), pages.get(p).getAudio());
                    }
                    break;
                }
                case 4:
                    // A type 4 card shows the video frame but plays the first of its ossSoundURLs.
                    assertEquals(R.id.rl_video, shownMedia(row));
                    assertEquals(card.getAsJsonObject("content").getAsJsonArray("ossSoundURLs").get(0).getAsString(),
                            tapAndGetStarted(row, R.id.rl_video, VideoPlayerActivity.class).getStringExtra("url"));
                    break;
                default:
                    throw new AssertionError("unexpected card type " + card);
            }
        }
        // The feed's list is passed to failedPageAskedAgain along with the path prefix of the
        // class feed request.
        failedPageAskedAgain(list(home), "student/punch_clock?");
    }

    @Test
    public void j37_likeUnlikeDeleteAndShare() {
        CardHomeActivity home = openFeed();

        // Lily's dubbing card: like, then take the like back.
        tap(row(home, position(home, 59)), R.id.iv_like);
        // The row is looked up again by id for each step, because position re-reads the server's
        // order and scrolls the row into view. The count going 0, then 1, then 0, together with
        // is_good and the selected thumb drawable, confirms the like and its removal.
        waitForText(home, 59, R.id.tv_number, "1");
        assertTrue(cardOnServer(59).get("is_good").getAsBoolean());
        assertEquals(R.drawable.campus_thumbs_selected, shadowOf(((ImageView) row(home, position(home, 59)).findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        tap(row(home, position(home, 59)), R.id.iv_like);
        waitForText(home, 59, R.id.tv_number, "0");
        assertEquals(0, cardOnServer(59).get("good").getAsInt());

        // Delete an own card after the confirm.
        tap(row(home, position(home, 60)), R.id.tv_delete);
        // Nothing is deleted until the confirm dialog's rl_layout2 is clicked. After that the feed
        // drops to five rows and the server no longer lists card 60.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除这条打卡吗?"));
        confirm.findViewById(R.id.rl_layout2).performClick();
        waitForRows(home, 5);
        assertEquals(-1, position(home, 60));
        assertNull(cardOnServer(60));

        // Share an own card: the popup offers WeChat friends and timeline, and the request goes to
        // the WeChat SDK, which turns it down as WeChat is not installed here.
        tap(row(home, position(home, 55)), R.id.iv_share);
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        assertEquals(Arrays.asList("微信好友", "朋友圈", "取消"), texts(share.getContentView()));
        // The log is cleared so that the wait below matches only a sendReq logged after this
        // click.
        ShadowLog.clear();
        share.getContentView().findViewById(R.id.ll_wechat).performClick();
        assertFalse(share.isShowing());
        idleUntil("the share request to reach the WeChat SDK", new Callable<Boolean>() {
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                    if (item.msg.startsWith("sendReq")) return true;
                }
                return false;
            }
        });

        // An own card the server gives no share link: a toast, no popup.
        tap(row(home, position(home, 56)), R.id.iv_share);
        assertEquals("没有可以分享的内容", toast());
        // If a new popup had opened, the latest popup would no longer be the earlier share popup.
        assertEquals(share, shadowOf(app()).getLatestPopupWindow());
    }

    @Test
    public void j38_newCardByCameraGalleryAndVideo() throws IOException {
        // The provider registered under MediaStore's authority maps the output URI named in the
        // camera intent to a file. The test stands in for the camera by copying a PNG there.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        CardHomeActivity home = openFeed();

        // Camera: the photo lands in the file the app named.
        chooseInPopups(home, R.id.ll_add_clock1, R.id.btn_take_photo);
        ShadowActivity.IntentForResult camera = startedForResult(home);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = png("camera.png");
        Files.copy(photo.toPath(), media.file((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // RESULT_OK arrives with no data, as it does from a camera that wrote to EXTRA_OUTPUT.
        // assertPosted then expects a type 1 card holding exactly that one file.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertPosted(home, 1, photo);
        assertEquals(R.id.iv_single_image, shownMedia(row(home, 0)));

        // Gallery: two photos from the photo selector.
        chooseInPopups(home, R.id.ll_add_clock1, R.id.btn_pick_photo);
        ShadowActivity.IntentForResult gallery = startedForResult(home);
        assertEquals(com.photoselector.ui.PhotoSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File first = png("first.png");
        File second = png("second.png");
        ArrayList<PhotoModel> picked = new ArrayList<>();
        for (File f : new File[]{first, second}) {
            PhotoModel model = new PhotoModel();
            model.setOriginalPath(f.getPath());
            picked.add(model);
        }
        Bundle photos = new Bundle();
        // The picked photos go back as the Serializable "photos" extra, a list of PhotoModels
        // holding only original paths. Two photos make the new card show the grid.
        photos.putSerializable("photos", picked);
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtras(photos));
        assertPosted(home, 1, first, second);
        assertEquals(R.id.grid_image, shownMedia(row(home, 0)));

        // Video: one clip from the video picker.
        chooseInPopups(home, R.id.ll_add_clock2, R.id.btn_pick_photo);
        ShadowActivity.IntentForResult picker = startedForResult(home);
        // The video picker is recognised by this request code alone.
        assertEquals(53213, picker.requestCode);
        File clip = new File(app().getCacheDir(), "clip.mp4");
        // The stub server's clip is copied into the cache so the upload reads a real file, whose
        // bytes assertPosted then compares.
        Files.copy(new File("stubs/localserver/files/clip.mp4").toPath(), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(clip.getPath()));
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_VIDEO_PATH", paths));
        assertPosted(home, 2, clip);
        assertEquals(R.id.rl_video, shownMedia(row(home, 0)));

        // Read-along, picture book and dubbing open their select screens.
        chooseInPopups(home, R.id.ll_add_clock3);
        follow(GenduSelectActivity.class);
        chooseInPopups(home, R.id.ll_add_clock4);
        follow(HuiBenSelectActivity.class);
        chooseInPopups(home, R.id.ll_add_clock5);
        follow(PeiYinSelectActivity.class);
    }

    @Test
    public void j39_rankingTopThreeAndTheRest() {
        // Ben moves to the other class of Tom's school and posts a card, so four students rank.
        signIn(BEN);
        // BEN is bound with this code, his class_id is changed to 4, and a type 1 card with one
        // photo URL is posted for him. Each call blocks until the server answers.
        RetrofitManager.getInstance(3).bind("B2C3D4").toBlocking().first();
        HashMap<String, Object> change = new HashMap<>();
        change.put("class_id", 4);
        RetrofitManager.getInstance(3).updateUserInfo(change).toBlocking().first();
        assertEquals(200, RetrofitManager.getInstance(35).commitCard(1, "[\"" + LocalServer.baseUrl() + "files/photo1.png\"]")
                .toBlocking().first().getStatus());

        CardHomeActivity home = openFeed();
        click(home, R.id.ib_inner_right);
        final CardRankingActivity ranking = follow(CardRankingActivity.class);
        // The ranking fetched directly from the server sets the expected order. Entries 0 to 2 go
        // on the podium and entry 3 goes in the list.
        List<CardRankingEntity.DataEntity> top = RetrofitManager.getInstance(32).getCardRanking().toBlocking().first().getData();
        assertEquals(4, top.size());
        idleUntil("the ranking", new Callable<Boolean>() {
            public Boolean call() {
                return ranking.findViewById(R.id.ll_third) != null && ranking.findViewById(R.id.ll_third).isShown();
            }
        });
        int[][] podium = {{R.id.tv_name1, R.id.tv_class1, R.id.tv_day1}, {R.id.tv_name2, R.id.tv_class2, R.id.tv_day2},
                {R.id.tv_name3, R.id.tv_class3, R.id.tv_day3}};
        for (int i = 0; i < 3; i++) {
            CardRankingEntity.DataEntity entry = top.get(i);
            assertArrayEquals(new String[]{entry.getName(), entry.getClass_name(), entry.getMax_punch() + "天"},
                    new String[]{text(ranking, podium[i][0]), text(ranking, podium[i][1]), text(ranking, podium[i][2])});
        }
        RecyclerView list = ranking.findViewById(R.id.recycler_view);
        // The list's adapter holds two items. The fourth student is at adapter position 1, shown
        // with rank "4" before the name, class and days.
        View fourth = list.findViewHolderForAdapterPosition(1).itemView;
        CardRankingEntity.DataEntity last = top.get(3);
        assertEquals(Arrays.asList("4", last.getName(), last.getClass_name(), last.getMax_punch() + "天"), texts(fourth));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void j40_myCardsAndDeleteReloadsTheFeed() {
        CardHomeActivity home = openFeed();
        click(home, R.id.ib_inner_right2);
        MyCardActivity mine = follow(MyCardActivity.class);
        JsonArray own = onServer(true);
        // TOM owns three cards. Each must sit at the index the server gives it, be authored by Tom
        // and offer 删除.
        assertEquals(3, own.size());
        waitForRows(mine, own.size());
        for (int i = 0; i < own.size(); i++) {
            assertEquals(i, position(mine, own.get(i).getAsJsonObject().get("id").getAsInt()));
            List<String> texts = texts(row(mine, i));
            assertEquals("Tom", texts.get(0));
            assertTrue(texts.contains("删除"));
        }
        failedPageAskedAgain(list(mine), "student/punch_clock/my?");

        // Deleting from the my-cards screen also reloads the feed still open beneath it: the feed
        // drops to five rows and no longer shows card 55.
        tap(row(mine, position(mine, 55)), R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_layout2).performClick();
        waitForRows(mine, 2);
        assertNull(cardOnServer(55));
        waitForRows(home, 5);
        assertEquals(-1, position(home, 55));
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Tom signs in and opens Mine → 每日打卡; returns the feed once its first page is shown. */
    private static CardHomeActivity openFeed() {
        signIn(TOM);
        launch();
        MainActivity main = follow(MainActivity.class);
        // Child 4 of the tab strip's first child opens Mine. ll_home_11 then opens the check-in
        // feed.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(4).performClick();
        click(main, R.id.ll_home_11);
        CardHomeActivity home = follow(CardHomeActivity.class);
        // Waiting for the server's card count makes sure the first page is bound before any row is
        // read.
        waitForRows(home, onServer(false).size());
        return home;
    }

    /** The cards the server lists for the signed-in student: the class's feed or only their own. */
    private static JsonArray onServer(boolean mine) {
        try {
            // The argument passed to getInstance differs between the two requests. Both ask for
            // page 1 only, and the body's data array is the card list.
            String body = (mine ? RetrofitManager.getInstance(34).myCard(1) : RetrofitManager.getInstance(33).card(1))
                    .toBlocking().first().string();
            return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("data");
        } catch (IOException e) {
            // A failure reading the body fails the test instead of being thrown as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches only page 1 of the class feed. null means the card is not listed there, which is
     * how deletions are confirmed.
     */
    private static JsonObject cardOnServer(int id) {
        JsonArray all = onServer(false);
        for (int i = 0; i < all.size(); i++) {
            JsonObject card = all.get(i).getAsJsonObject();
            if (card.get("id").getAsInt() == id) return card;
        }
        return null;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static int rows(Activity activity) {
        // Cards are counted with CardAdapter's getAdapterItemCount, not with the RecyclerView
        // adapter's getItemCount.
        return ((CardAdapter) list(activity).getAdapter()).getAdapterItemCount();
    }

    private static void waitForRows(final Activity activity, final int n) {
        idleUntil(n + " cards", new Callable<Boolean>() {
            public Boolean call() {
                return rows(activity) == n;
            }
        });
    }

    /** The row of the card at this position, scrolled into view. */
    private static View row(Activity activity, int position) {
        // Scrolling, then idling for 100 ms, lets layout bind the view holder. Without this, an
        // off-screen row has no holder, and reading itemView throws a NullPointerException.
        list(activity).scrollToPosition(position);
        idleFor(100);
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Where the screen shows the card with this id (the list's order is the server's, newest
     * first), checking that row shows its author and date; -1 when the server no longer lists it.
     */
    private static int position(Activity activity, int id) {
        // The server list chosen must match the screen: the my-cards screen lists only the
        // signed-in student's cards. Asserting the author at text 0 and the date at text 1 catches
        // a row that does not match the server.
        JsonArray all = onServer(activity instanceof MyCardActivity);
        for (int i = 0; i < all.size(); i++) {
            JsonObject card = all.get(i).getAsJsonObject();
            if (card.get("id").getAsInt() != id) continue;
            List<String> texts = texts(row(activity, i));
            assertEquals(card.getAsJsonObject("student").get("name").getAsString(), texts.get(0));
            assertEquals(card.get("created_at").getAsString(), texts.get(1));
            return i;
        }
        return -1;
    }

    private static void waitForText(final Activity activity, final int cardId, final int viewId, final String text) {
        idleUntil("card " + cardId + " to show " + text, new Callable<Boolean>() {
            public Boolean call() {
                // The row is found again on every poll, because the card's index can change as the
                // list reloads and views are recycled.
                return text.equals(((TextView) row(activity, position(activity, cardId)).findViewById(viewId)).getText().toString());
            }
        });
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the caller asserts
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of a row and returns the activity it starts, which must be of the given class. */
    private static Intent tapAndGetStarted(View row, int id, Class<? extends Activity> expected) {
        tap(row, id);
        // getNextStartedActivity removes the intent from the application's queue, so each started
        // activity is read only once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The one media view shown in a card row. */
    private static int shownMedia(View row) {
        int shown = 0;
        for (int id : new int[]{R.id.iv_single_image, R.id.grid_image, R.id.rl_video, R.id.tb_content}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                // Fails if two media views are visible. If none is visible the result stays 0,
                // which then fails the caller's comparison with a view id.
                assertEquals("more than one media view shown", 0, shown);
                shown = id;
            }
        }
        return shown;
    }

    /** 开始打卡, then the given item in each popup that opens in turn. */
    private static void chooseInPopups(Activity home, int... items) {
        // tv_start is the 开始打卡 button. Each item is clicked in the latest popup, which must be
        // showing, and the looper is idled so the next popup can open.
        click(home, R.id.tv_start);
        for (int item : items) {
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(item).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static ShadowActivity.IntentForResult startedForResult(Activity activity) {
        // A start for result is recorded in two places. The application's queue entry is consumed
        // here, and the request code and intent are read from the activity's own shadow.
        assertNotNull(shadowOf(app()).getNextStartedActivity());
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * The card is posted (toast), the server holds it first among Tom's cards with the given type and
     * the uploaded files' bytes, and the feed reloads to show it first.
     */
    private static void assertPosted(Activity home, int type, File... files) throws IOException {
        assertEquals("打卡成功", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The newest own card is at index 0 of the my-cards list. Its content must hold one URL
        // per file, in the same order as the files given.
        JsonObject card = onServer(true).get(0).getAsJsonObject();
        assertEquals(type, card.get("type").getAsInt());
        JsonArray urls = card.getAsJsonArray("content");
        assertEquals(files.length, urls.size());
        for (int i = 0; i < files.length; i++) {
            String path = Uri.parse(urls.get(i).getAsString()).getPath();
            // For example, with TOM_ID 8 each upload path must start with "/fairy-test/8_". The
            // bytes LocalServer stored for that path must equal the local file.
            assertTrue(path, path.startsWith("/fairy-test/" + TOM_ID + "_"));
            assertArrayEquals(Files.readAllBytes(files[i].toPath()), LocalServer.uploaded(path));
        }
        // The feed is waited on until its row count matches the server's, and the new card must
        // then be at position 0.
        waitForRows(home, onServer(false).size());
        assertEquals(0, position(home, card.get("id").getAsInt()));
    }

    private static File png(String name) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // The 16 by 16 fill colour comes from the name's hash with the alpha forced opaque, so
        // different names usually give different bytes and the upload comparison can tell the
        // files apart.
        bitmap.eraseColor(name.hashCode() | 0xff000000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views and their whole subtrees are skipped, as are empty TextViews. Texts are
        // collected depth-first in child order, which is the order the expected lists above
        // assume.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
