package com.evrilix.htsoundpaint.module.read.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.host.HostMediaRecorder;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumTest;
import com.evrilix.htsoundpaint.module.read.dialog.GameplayGuideDialog;
import com.evrilix.htsoundpaint.module.read.dialog.GuideStoryDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.dialog.RecordPublishDialog;
import com.evrilix.htsoundpaint.module.read.dialog.StoryAlertDialog;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.ReadWorkAdapter;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read-along, story dubbing and video reading of a picture book, opened from the book's detail; the read-along is the work the book's my works opens. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w800dp-h480dp-land", shadows = HostMediaRecorder.class)
public class ReadAlongTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /** Signs in, opens the book's detail and taps its read mode; a mode that needs the book's package downloads it. */
    private void openMode(String phone, int bookid, int rankType) throws Exception {
        signIn(phone);
        openMode(app.start(new Intent(RuntimeEnvironment.getApplication(), EBookDetailLandscapeActivity.class)
                .putExtra("id", bookid).putExtra("type", 0), EBookDetailLandscapeActivity.class), rankType);
    }

    private void signIn(String phone) throws Exception {
        app.signIn(phone, "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private void openMode(EBookDetailLandscapeActivity detail, int rankType) {
        RecyclerView links = detail.findViewById(R.id.rcv_link);
        app.until(() -> links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        List<RankType> modes = ((BookRankTypeAdapter) links.getAdapter()).getData();
        int position = 0;
        while (modes.get(position).getRankType() != rankType) {
            position++;
        }
        int at = position;
        links.scrollToPosition(at);
        app.until(() -> links.findViewHolderForAdapterPosition(at) != null);
        app.tap(links.findViewHolderForAdapterPosition(at).itemView);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (download != null) {
            Robolectric.buildService(DownloadZipService.class, download).create().get().onStartCommand(download, 0, 1);
        }
        app.until(() -> !app.opened.isEmpty()).idle(500);
        assertEquals("the mode opens once", 1, app.opened.size());
    }

    /** From the main screen the user taps the book among the reading home's books. */
    private EBookDetailLandscapeActivity bookOnTheReadingHome(MainActivity main, int bookid) throws Exception {
        AlbumTest.tapOnReadingHome(app, main, bookid);
        return app.follow(EBookDetailLandscapeActivity.class);
    }

    /** A finger drawn from right to left across the book's page: the next sentence or page. */
    static void swipeLeft(Activity screen) {
        View page = screen.findViewById(R.id.framelayout);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        int w = page.getWidth();
        int y = at[1] + page.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + w * 0.8f, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, at[0] + w * 0.6f, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, at[0] + w * 0.2f, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, at[0] + w * 0.2f, y, 0));
    }

    /** The colour that a page button shows (or this picture at its size) a sixth of the way down its middle, above its word. */
    private static int colour(ImageView button, Drawable picture) {
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        if (picture == null) {
            button.draw(new Canvas(drawn));
        } else {
            picture.setBounds(0, 0, drawn.getWidth(), drawn.getHeight());
            picture.draw(new Canvas(drawn));
        }
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 6);
    }

    /** A tap on the sentence page's voice button shows it playing; on its record button, recording, and a second tap idle again. */
    public static void tapPageButtons(AppFlow app, Activity reading) {
        View sentences = reading.findViewById(R.id.banners);
        app.until(() -> sentences.findViewById(R.id.iv_play_user) != null && sentences.findViewById(R.id.iv_play_user).getWidth() > 0);
        ImageView voice = sentences.findViewById(R.id.iv_play_standard);
        ImageView record = sentences.findViewById(R.id.iv_play_user);
        int playing = colour(voice, reading.getDrawable(R.drawable.anim_dubbing_voice));
        int recording = colour(record, reading.getDrawable(R.drawable.anim_dubbing));
        int idle = colour(record, null);
        assertNotEquals(playing, colour(voice, null));
        assertNotEquals(recording, idle);
        app.tap(voice);
        app.until(() -> colour(voice, null) == playing);
        app.tap(record);
        app.until(() -> colour(record, null) == recording);
        app.tap(record);
        app.until(() -> colour(record, null) == idle);
    }

    /**
     * A finger taps this record button, and again three seconds later, each after the pause that the app's click throttle
     * (wall clock) needs: the seconds that the recording it leaves lasts, as the device's player reads the file.
     */
    public static long fingerTake(AppFlow app, Activity screen, View button) throws Exception {
        Rect at = AppFlow.onScreen(button);
        Thread.sleep(1250);
        app.drag(screen, at.exactCenterX(), at.exactCenterY(), at.exactCenterY());
        app.idle(3000);
        Thread.sleep(1250);
        app.drag(screen, at.exactCenterX(), at.exactCenterY(), at.exactCenterY());
        File[] takes = new File(FileUtils.getAudioTempFolder()).listFiles((folder, name) -> name.endsWith(".amr"));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(Arrays.stream(takes).max(Comparator.comparing(File::getName)).get().getPath());
        player.prepare();
        return Math.round(player.getDuration() / 1000f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReadAlongOfTheLastPageIsScoredUploadedAndKeptAsAWorkThatTheBooksMyWorksOpens() throws Exception {
        signIn("13600001501");
        Store.Account account = Backend.shared().store.accountByMobile("13600001501", false);
        MainActivity main = app.start(MainActivity.class);
        EBookDetailLandscapeActivity detail = bookOnTheReadingHome(main, 1004);
        openMode(detail, 3);
        assertEquals(View.GONE, detail.findViewById(R.id.iv_writer).getVisibility());
        ReadingAloudActivity reading = app.follow(ReadingAloudActivity.class);
        // back, the book's and the child's voice and the record button show their pictures, and the counter reads 1/3
        for (int button : new int[]{R.id.iv_back, R.id.iv_play_standard, R.id.iv_play_user, R.id.iv_evaluator}) {
            assertNotNull(reading.<ImageView>findViewById(button).getDrawable());
        }
        assertTrue(reading.findViewById(R.id.iv_evaluator).isShown() && reading.findViewById(R.id.iv_evaluator).getWidth() > 0);
        TextView page = reading.findViewById(R.id.tv_page_process);
        assertEquals("1/3", BookReadLinkTest.counter(reading));
        for (int n = 2; n <= 3; n++) {
            String next = "" + n;
            swipeLeft(reading);
            app.until(() -> next.contentEquals(page.getText()));
        }
        TextView sentence = reading.findViewById(R.id.banners).findViewById(R.id.tv_word);
        assertEquals("I can see a bird.", sentence.getText().toString());
        tapPageButtons(app, reading);
        app.tap(reading.findViewById(R.id.layout_progress));
        app.idle(1300);
        app.tap(reading.findViewById(R.id.layout_progress));

        TextView score = reading.findViewById(R.id.tv_score);
        app.until(() -> "94分".contentEquals(score.getText()));
        app.until(() -> AppFlow.dialog(ReadCompleteDialog.class) != null);
        String work = account.records("work").toString();
        assertTrue(work, work.contains("\"pageno\":3") && work.contains("\"score\":94") && work.contains("book/1004/follow/"));
        assertTrue(account.records("readMode").toString().contains("\"rankType\":3"));

        // the book again: an English book's read-along is the child's work, which my works opens
        View myWorks = bookOnTheReadingHome(main, 1004).findViewById(R.id.iv_writer);
        app.until(myWorks::isShown);
        app.tap(myWorks);
        MyReadWriterActivity works = app.follow(MyReadWriterActivity.class);
        assertEquals(1004, works.getIntent().getIntExtra("id", 0));
        // the work is not drawn as playing, and its first tap plays it
        RecyclerView list = works.findViewById(R.id.work_recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertNotEquals(1, ((ReadWorkAdapter) list.getAdapter()).getItem(0).getState());
        app.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_play));
        app.until(MediaPlayerManager::isPlaying);
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void theSentenceAndItsButtonsShowOnA16To9Phone() throws Exception {
        sentenceAndButtonsShow("13600001505");
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp-land-xxhdpi")
    public void theSentenceAndItsButtonsShowOnA20To9Phone() throws Exception {
        sentenceAndButtonsShow("13600001506");
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void theSentenceAndItsButtonsShowOnATablet() throws Exception {
        sentenceAndButtonsShow("13600001507");
    }

    /** From the main screen, the book's read-along shows its first sentence's line whole in the window, and the sentence page's voice and record buttons their pictures. */
    private void sentenceAndButtonsShow(String phone) throws Exception {
        signIn(phone);
        openMode(bookOnTheReadingHome(app.start(MainActivity.class), 1004), 3);
        ReadingAloudActivity reading = app.follow(ReadingAloudActivity.class);
        View sentences = reading.findViewById(R.id.banners);
        TextView sentence = sentences.findViewById(R.id.tv_word);
        app.until(() -> "I can see a cat.".contentEquals(sentence.getText()) && sentence.getLayout() != null);
        Rect window = AppFlow.onScreen(reading.getWindow().getDecorView());
        Rect on = AppFlow.onScreen(sentence);
        int top = on.top + sentence.getTotalPaddingTop();
        Rect text = new Rect(on.left, top, on.right, top + sentence.getLayout().getHeight());
        // the part of the view that its parents leave in sight holds its lines
        Rect seen = new Rect();
        assertTrue(sentence.isShown() && sentence.getGlobalVisibleRect(seen));
        assertTrue(text + " in " + seen + " of " + window, window.contains(text) && seen.contains(text) && text.height() >= sentence.getLineHeight());
        for (int button : new int[]{R.id.iv_play_standard, R.id.iv_play_user}) {
            ImageView picture = sentences.findViewById(button);
            assertTrue("button " + button + " shows a picture", AppFlow.showsPicture(picture));
        }
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDubbedPageIsUploadedAndPublishedAsAFamilyWork() throws Exception {
        signIn("13600001502");
        EBookDetailLandscapeActivity detail = bookOnTheReadingHome(app.start(MainActivity.class), 1001);
        openMode(detail, 5);
        Store.Account account = Backend.shared().store.accountByMobile("13600001502", false);
        ReadStoryActivity story = app.follow(ReadStoryActivity.class);
        // a first visit shows the guide: the screen's Voice and Dub faces in turn, then its tips; a finger on the Next face
        // steps it, and on the face that step 2 puts there (another fill, with its word) closes it
        app.until(() -> AppFlow.dialog(GuideStoryDialog.class) != null);
        GuideStoryDialog guide = AppFlow.dialog(GuideStoryDialog.class);
        ImageView step = guide.findViewById(R.id.iv_next);
        ImageView often = guide.findViewById(R.id.iv_tip_play_often);
        app.until(() -> !step.isLayoutRequested() && story.<ImageView>findViewById(R.id.iv_play_standard).getDrawable() instanceof BitmapDrawable);
        guideShows(guide, guide.findViewById(R.id.iv_play), often, step);
        pointsAt(guide.findViewById(R.id.tv_play), guide.findViewById(R.id.iv_play), story.findViewById(R.id.iv_play_standard), often, step);
        assertEquals(AppFlow.showsAWord(AppFlow.drawn(story.findViewById(R.id.iv_play_standard)), null),
                AppFlow.showsAWord(AppFlow.drawn(guide.findViewById(R.id.iv_play)), null));
        int stepFace = AppFlow.showsAWord(AppFlow.drawn(step), null);
        app.tap(step);
        guideShows(guide, guide.findViewById(R.id.iv_evaluator), step);
        pointsAt(guide.findViewById(R.id.tv_progress), guide.findViewById(R.id.layout_progress), story.findViewById(R.id.layout_progress), step);
        assertEquals(AppFlow.showsAWord(AppFlow.drawn(story.findViewById(R.id.iv_evaluator)), null),
                AppFlow.showsAWord(AppFlow.drawn(guide.findViewById(R.id.iv_evaluator)), null));
        assertEquals(stepFace, AppFlow.showsAWord(AppFlow.drawn(step), null));
        app.tap(step);
        app.until(() -> step.getDrawable() instanceof BitmapDrawable && !step.isLayoutRequested());
        guideShows(guide, guide.findViewById(R.id.iv_tip), often, step);
        assertNotEquals(stepFace, AppFlow.showsAWord(AppFlow.drawn(step), null));
        app.tap(step);
        assertFalse(guide.isShowing());
        // the record button shows its picture before the first take
        ImageView record = story.findViewById(R.id.iv_evaluator);
        app.until(() -> record.getWidth() > 0);
        assertTrue(AppFlow.showsPicture(record));
        // Dub, the original's Voice, Intro and the take's Rec read on their faces
        for (int button : new int[] {R.id.iv_evaluator, R.id.iv_play_standard, R.id.iv_tip}) {
            AppFlow.showsAWord(AppFlow.drawn(story.findViewById(button)), null);
        }
        playGuideShows(story);
        int noTake = AppFlow.showsAWord(AppFlow.drawn(story.findViewById(R.id.iv_play_user)), null);
        // a take that a finger stops after three seconds lasts three seconds, and its stop asks nothing
        tookThreeSeconds(story);
        // once the first dub is uploaded, the screen shows how to turn the page
        app.until(() -> story.findViewById(R.id.group_slide_anim).getVisibility() == View.VISIBLE);
        // and the take's play button reads on a fill of its own
        assertNotEquals(noTake, AppFlow.showsAWord(AppFlow.drawn(story.findViewById(R.id.iv_play_user)), null));
        // a dub over the take asks first, and Redo records the page again
        View dub = story.findViewById(R.id.layout_progress);
        int idle = AppFlow.showsAWord(AppFlow.drawn(record), null);
        app.tap(dub);
        StoryAlertDialog redo = alert();
        app.tap(redo.vb.alertConfirm);
        assertFalse(redo.isShowing());
        app.until(() -> AppFlow.showsAWord(AppFlow.drawn(record), null) != idle);
        app.tap(dub);
        app.until(() -> AppFlow.showsAWord(AppFlow.drawn(record), null) == idle);
        // leaving asks first: Stay keeps the screen
        app.tap(story.findViewById(R.id.iv_back));
        StoryAlertDialog stay = alert();
        app.tap(stay.vb.alertCancel);
        assertFalse(stay.isShowing() || story.isFinishing());
        // once the new take is uploaded, a dub over it asks again, and Keep leaves it: nothing records
        app.until(() -> ReflectionHelpers.<Boolean>callInstanceMethod(story, "hasUserRecord"));
        app.tap(dub);
        StoryAlertDialog keep = alert();
        app.tap(keep.vb.alertCancel);
        assertFalse(keep.isShowing());
        app.idle(1000);
        assertEquals(idle, AppFlow.showsAWord(AppFlow.drawn(record), null));
        // and the next dub asks again
        app.tap(dub);
        app.tap(alert().vb.alertCancel);
        TextView page = story.findViewById(R.id.tv_page_process);
        for (int n = 2; n <= 3; n++) {
            String next = "" + n;
            swipeLeft(story);
            app.until(() -> next.contentEquals(page.getText()));
        }
        // the last page's finish button reads Done
        AppFlow.showsAWord(AppFlow.drawn(story.findViewById(R.id.iv_record_finish)), null);
        app.tap(story.findViewById(R.id.iv_record_finish));
        RecordPublishDialog publish = AppFlow.dialog(RecordPublishDialog.class);
        app.tap(publish.findViewById(R.id.iv_family_show));
        app.tap(publish.findViewById(R.id.tv_publish));

        app.until(() -> AppFlow.dialog(ReadCompleteDialog.class) != null);
        String work = account.records("work").toString();
        assertTrue(work, work.contains("\"bookReadWorkType\":1") && work.contains("\"pageno\":1") && work.contains("book/1001/follow/"));
        assertTrue(account.records("readMode").toString().contains("\"rankType\":5"));

        // the book's dub again, on a 4:3 tablet: a take lasts as long as the finger lets it; once a page is dubbed, leaving
        // asks first and Leave goes back to the book
        app.until(story::isFinishing);
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        openMode(detail, 5);
        ReadStoryActivity again = app.follow(ReadStoryActivity.class);
        app.until(() -> again.findViewById(R.id.layout_progress).isShown());
        playGuideShows(again);
        tookThreeSeconds(again);
        app.tap(again.findViewById(R.id.iv_back));
        app.tap(alert().vb.alertConfirm);
        assertTrue(again.isFinishing());
    }

    /** A finger's take of three seconds on the dub button lasts three seconds, with no alert to redo it. */
    private void tookThreeSeconds(ReadStoryActivity story) throws Exception {
        long seconds = fingerTake(app, story, story.findViewById(R.id.layout_progress));
        assertNull("a redo alert", AppFlow.dialog(StoryAlertDialog.class));
        assertEquals(3, seconds);
    }

    /** A finger on Intro (玩法说明) opens the play guide, which shows its two tip pictures; a tap on it closes it. */
    private void playGuideShows(ReadStoryActivity story) throws Exception {
        Rect intro = AppFlow.onScreen(story.findViewById(R.id.iv_tip));
        Thread.sleep(1250);
        app.drag(story, intro.exactCenterX(), intro.exactCenterY(), intro.exactCenterY());
        GameplayGuideDialog guide = AppFlow.dialog(GameplayGuideDialog.class);
        assertNotNull(guide);
        app.until(() -> !guide.findViewById(R.id.iv_tip).isLayoutRequested());
        guideShows(guide, guide.findViewById(R.id.iv_tip), guide.findViewById(R.id.iv_tip_play));
        app.tap(((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0));
        assertFalse(guide.isShowing());
    }

    /** Each of these views of the guide shows its picture whole in the window, none over another. */
    private static void guideShows(Dialog guide, ImageView... views) {
        Rect window = AppFlow.onScreen(guide.getWindow().getDecorView());
        for (ImageView view : views) {
            assertTrue(view + " at " + AppFlow.onScreen(view) + " in " + window, AppFlow.showsPicture(view) && window.contains(AppFlow.onScreen(view)));
        }
        AppFlow.apart(views);
    }

    /**
     * The guide's word reads as drawn, clear of these other views of the guide, above its picture, which lies over the
     * screen's own button (within 3 px), where the child is to tap.
     */
    private static void pointsAt(TextView word, View picture, View button, View... others) {
        AppFlow.readable(word);
        for (View other : others) {
            AppFlow.apart(word, other);
        }
        Rect at = AppFlow.onScreen(picture);
        Rect own = AppFlow.onScreen(button);
        assertTrue(AppFlow.onScreen(word) + " above " + at, AppFlow.onScreen(word).bottom <= at.top);
        own.inset(-3, -3);
        assertTrue(at + " over the screen's " + own, !at.isEmpty() && own.contains(at));
    }

    /** The dub's alert, once it shows: each of its two tap areas, the halves of the strip along its picture's foot, shows a face of its own with its word. */
    private StoryAlertDialog alert() {
        app.until(() -> AppFlow.dialog(StoryAlertDialog.class) != null);
        StoryAlertDialog alert = AppFlow.dialog(StoryAlertDialog.class);
        assertNotEquals(app.showsAFace(alert.vb.ivBg, alert.vb.alertCancel), app.showsAFace(alert.vb.ivBg, alert.vb.alertConfirm));
        return alert;
    }

    @Test
    public void aWatchedVideoCountsTheBookAsSeen() throws Exception {
        openMode("13600001503", 1001, 1);
        Store.Account account = Backend.shared().store.accountByMobile("13600001503", false);
        app.follow(ReadVideoActivity.class);
        app.until(() -> AppFlow.dialog(ReadCompleteDialog.class) != null);
        assertTrue(account.records("readMode").toString().contains("\"rankType\":1"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBookNotFreeStopsAtItsSecondPageForAChildWithoutVip() throws Exception {
        openMode("13600001504", 1005, 3);
        ReadingAloudActivity reading = app.follow(ReadingAloudActivity.class);
        tapPageButtons(app, reading);
        TextView page = reading.findViewById(R.id.tv_page_process);
        swipeLeft(reading);
        app.until(() -> "2".contentEquals(page.getText()));
        swipeLeft(reading);
        app.until(() -> app.opening(BookOpenVipActivity.class) != null);
        assertEquals("2", page.getText().toString());
    }
}
