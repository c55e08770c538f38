package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.read.ui.BookOpenVipActivity;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.service.player.PlayerService2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.counter;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.closeGuide;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.playing;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.read;
import static com.evrilix.htsoundpaint.module.read.ui.BookReadLinkTest.swipeLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 14: the double-page (two pages a screen), chapter and single-page readers turn pages and play each page's audio;
 * the chapter reader stops a child without VIP after the free pages of a book that is not free.
 */
@RunWith(AppRunner.class)
public class BookReadTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /** Reads the book in the reader that was opened: the first page's audio, its counter at 1 of the screens, then a swipe to the second screen and its first page's, at 2. */
    private Activity readTwoPages(Intent open, Class<? extends Activity> reader, Class<? extends Service> player, Supplier<MediaPlayer> audio, int screens, int next) {
        String book = open.getStringExtra("path");
        app.serve(player);
        Activity screen = app.start(open, reader);
        closeGuide(app);
        app.until(() -> ("1/" + screens).equals(counter(screen)) && playing(audio.get(), book, 1));
        swipeLeft(screen);
        app.until(() -> ("2/" + screens).equals(counter(screen)) && playing(audio.get(), book, next));
        return screen;
    }

    @Test
    public void aBookShownInSpreadsOpensTheDoublePageReader() throws Exception {
        readTwoPages(read(app, "13600001403", 1002), BookReadDoubleActivity.class, PlayerService2.class, () -> PlayerService2.mMediaPlayer, 2, 3);
    }

    @Test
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
