package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.read.ui.BookOpenVipActivity;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.service.player.PlayerService2;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Supplier;

import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.counter;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.closeGuide;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.playing;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.read;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.swipe;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The double-page (two pages a screen), chapter and single-page readers turn pages and play each page's audio;
 * the chapter reader stops a child without VIP after the free pages of a book that is not free. The single-page (on the
 * landscape phone), chapter (one on the 4:3 tablet) and double-page (4:3 tablet) readers' first-read guide reads and lies on
 * their buttons.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookReadTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /** Each copy of a button that the reading guide shows lies on that button of the reader, which shows it too. */
    public static void copiesLieOnTheReadersButtons(Activity screen, ViewGroup copies) {
        for (int i = 0; i < copies.getChildCount(); i++) {
            View copy = copies.getChildAt(i), own = screen.findViewById(copy.getId());
            if (copy.isShown() && copy.getId() != View.NO_ID) {
                assertTrue(copy + " at " + AppFlow.onScreen(copy) + ", the reader's at " + (own == null ? null : AppFlow.onScreen(own)),
                        own != null && own.isShown() && AppFlow.onScreen(own).equals(AppFlow.onScreen(copy)));
            }
            if (copy instanceof ViewGroup) {
                copiesLieOnTheReadersButtons(screen, (ViewGroup) copy);
            }
        }
    }

    /**
     * The first read's guide over the reader: its copies of the reader's buttons show their pictures and lie on the reader's
     * own, and its 下一步, page count and hints read on its dim over the page, step by step, each hint telling what its
     * picture shows (step 2's Slide, step 3's Scale), 下一步 tapped by finger.
     */
    public static void walkTheGuide(AppFlow app, Activity screen) throws InterruptedException {
        Dialog guide = AppFlow.dialog();
        ViewGroup copies = guide.findViewById(R.id.rl_operation);
        app.until(() -> copies.getWidth() > 0 && !copies.isLayoutRequested());
        copiesLieOnTheReadersButtons(screen, copies);
        View window = guide.getWindow().getDecorView();
        for (int step = 1; step <= 3; step++) {
            Bitmap seen = AppFlow.drawn(screen.getWindow().getDecorView());
            window.draw(new Canvas(seen));
            for (int id : new int[]{R.id.tv_next, R.id.tv_page_process, R.id.tv_toast}) {
                TextView words = guide.findViewById(id);
                if (words.isShown() && words.length() > 0) {
                    AppFlow.showsAWord(seen, AppFlow.onScreen(words));
                }
            }
            ImageView point = guide.findViewById(R.id.iv_point);
            app.until(() -> AppFlow.showsPicture(point));
            for (int id : new int[]{R.id.iv_back, R.id.iv_eyes, R.id.iv_voice, R.id.iv_auto_page, R.id.iv_collect, R.id.iv_play}) {
                ImageView copy = guide.findViewById(id);
                assertTrue("a blank " + copy, !copy.isShown() || AppFlow.showsPicture(copy));
            }
            if (step > 1) {
                String hint = guide.<TextView>findViewById(R.id.tv_toast).getText().toString();
                assertTrue(hint + " under step " + step + "'s picture", hint.contains(step == 2 ? "滑动" : "缩放"));
            }
            AppFlow.finger(guide, guide.findViewById(R.id.tv_next));
            app.idle(200);
        }
        assertFalse(guide.isShowing());
    }

    /** Reads the book in the reader that was opened: the first page's audio, its counter at 1 of the screens, then a swipe to the second screen and its first page's, at 2. */
    private Activity readTwoPages(Intent open, Class<? extends Activity> reader, Class<? extends Service> player, Supplier<MediaPlayer> audio, int screens, int next) throws InterruptedException {
        String book = open.getStringExtra("path");
        app.serve(player);
        Activity screen = app.start(open, reader);
        walkTheGuide(app, screen);
        closeGuide(app);
        app.until(() -> ("1/" + screens).equals(counter(screen)) && playing(audio.get(), book, 1));
        // before a tap on it or a page change, the play button shows its picture (the controls shown by a tap on the page's middle)
        ImageView play = screen.findViewById(R.id.iv_play);
        if (!play.isShown()) {
            swipe(screen, 0.5f, 0);
            app.until(play::isShown);
        }
        assertTrue("a blank play button", AppFlow.showsPicture(play));
        assertFalse("a blank play button", AppFlow.drawn(play).sameAs(Bitmap.createBitmap(play.getWidth(), play.getHeight(), Bitmap.Config.ARGB_8888)));
        swipeLeft(screen);
        app.until(() -> ("2/" + screens).equals(counter(screen)) && playing(audio.get(), book, next));
        return screen;
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void aBookShownInSpreadsOpensTheDoublePageReader() throws Exception {
        readTwoPages(read(app, "13600001403", 1002), BookReadDoubleActivity.class, PlayerService2.class, () -> PlayerService2.mMediaPlayer, 2, 3);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void theDoublePageReaderStaysOpenWhenTheUserLeavesAndComesBackBeforeItsBookIsOnTheDevice() throws Exception {
        app.signIn("13600001408", "Mia");
        EBook book = ApiUtil.getInstance().getApiService().getBookInfo(1002, 0, MMKVUtils.getInstance().getChildId()).blockingFirst().data;
        // on the phone's mobile network the reader only says so and has no pages yet
        Activity reader = app.start(new Intent(RuntimeEnvironment.getApplication(), BookReadDoubleActivity.class).putExtra("book", book), BookReadDoubleActivity.class);
        // the user goes to another app and comes back
        app.start(Activity.class).finish();
        app.idle(500);
        assertFalse(reader.isFinishing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void aPortraitBookOpensTheChapterReaderWhichStopsAChildWithoutVipAfterTheFreePages() throws Exception {
        Activity reader = readTwoPages(read(app, "13600001404", 1003), BookReadChapterActivity.class, PlayerService.class, () -> PlayerService.mMediaPlayer, 3, 2);
        assertNotNull(reader.<ImageView>findViewById(R.id.iv_quiz).getDrawable());
        assertNotNull(reader.<ImageView>findViewById(R.id.iv_chapter).getDrawable());
        swipeLeft(reader);

        app.until(() -> app.opening(BookOpenVipActivity.class) != null);
        assertTrue(reader.isFinishing());
        assertEquals(1003, app.opening(BookOpenVipActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void aVipChildReadsOnPastTheChapterReadersFreePages() throws Exception {
        Backend.shared().store.accountByMobile("13600001406", true).vip = true;
        Intent open = read(app, "13600001406", 1003);
        Activity reader = readTwoPages(open, BookReadChapterActivity.class, PlayerService.class, () -> PlayerService.mMediaPlayer, 3, 2);
        swipeLeft(reader);

        TextView page = reader.findViewById(R.id.tv_page_process);
        app.until(() -> "3/3".contentEquals(page.getText()) && playing(PlayerService.mMediaPlayer, open.getStringExtra("path"), 3));
        assertNull(app.opening(BookOpenVipActivity.class));
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void readingABookAgainOpensTheSinglePageReader() throws Exception {
        Intent link = read(app, "13600001405", 1001);
        // what the completion screen's "read again" opens for a book shown page by page
        EBook book = (EBook) link.getSerializableExtra("book");
        Intent again = new Intent(RuntimeEnvironment.getApplication(), BookReadSingleActivity.class)
                .putExtra("book", book).putExtra("shelfStatus", book.getShelfStatus()).putExtra("path", link.getStringExtra("path"));
        Activity reader = readTwoPages(again, BookReadSingleActivity.class, PlayerService.class, () -> PlayerService.mMediaPlayer, 3, 2);
        assertNotNull(reader.<ImageView>findViewById(R.id.iv_quiz).getDrawable());
    }
}
