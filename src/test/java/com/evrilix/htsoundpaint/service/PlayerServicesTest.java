/*
 * Opens a book's linked reading from the e-book detail screen, runs the zip download that this
 * starts, then starts a page player directly with the extras its reading screen would pass. State
 * runs one way: openLinkedReading must come first, because startPlayer reads the book from the
 * reader intent it leaves. startPlayer then stores the parsed pages in AppContext.pageList, which
 * pagesPlay and the assertions read back. Players are checked through their static mMediaPlayer
 * fields and their shadowed data sources, and download progress arrives on the EventBus subscriber
 * registered in setup.
 */
package com.evrilix.htsoundpaint.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.event.DownloadProgressEvent;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.module.read.ui.BookReadLinkActivity;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.service.player.PlayerService2;
import com.evrilix.htsoundpaint.ui.activity.course.link.EBookReadActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadDoubleActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page-audio players on a book whose zip was downloaded (with progress), with their notification actions.
 */
@RunWith(AppRunner.class)
public class PlayerServicesTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * Download progress events in arrival order, checked by the first test.
     */
    public final List<DownloadProgressEvent> progress = new ArrayList<>();
    private final Application context = RuntimeEnvironment.getApplication();

    @Subscribe
    public void onEvent(DownloadProgressEvent event) {
        progress.add(event);
    }

    @Before
    public void signIn() throws Exception {
        app.signIn("13600004501", "Mia");
        // Fetches the picture URL from the API, blocking until the call returns, and stores it
        // before any screen needs it; the long-voice test also downloads from it.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        MMKVUtils.getInstance().setIsGuide(false);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers a StatFs for the external files folder with 1<<20 blocks, 1<<19 of them free
        // and available, so storage checks see space to spare.
        ShadowStatFs.registerStats(context.getExternalFilesDir(null).getAbsolutePath() + "/", 1 << 20, 1 << 19, 1 << 19);
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Runs the download that the app asked for, as the system would. */
    private void download() {
        Intent start = shadowOf(context).getNextStartedService();
        assertEquals(DownloadZipService.class.getName(), start.getComponent().getClassName());
        // The service is built with the same intent it is started with, using start id 1.
        Robolectric.buildService(DownloadZipService.class, start).create().get().onStartCommand(start, 0, 1);
    }

    /**
     * The page player as its reading screen starts it (initService), on the book the screen downloaded. The screen
     * itself isn't shown: its handler re-posts itself without end, which the host's main looper can't idle through.
     */
    private Intent startPlayer(Class<? extends Service> type, Class<? extends Activity> reader, boolean spreads) {
        // The book comes from the reader's intent, so the reader must already have been opened.
        EBook book = (EBook) app.opening(reader).getSerializableExtra("book");
        String folder = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        // Pages are parsed from the downloaded folder as the reading screen parses them.
        List<BookPage> pages = new EBookPresenter().getBookJson(folder, book.getAnalysis());
        // Stored globally because pagesPlay and the assertions read the pages from here.
        AppContext.getContext().pageList = pages;
        // the double-page screen hands its pages on in twos (setDoublePage)
        List<BookPage[]> twos = new ArrayList<>();
        for (int i = 0; i < pages.size(); i += 2) {
            // An odd page count leaves the last pair with a null second page; five pages become
            // [0,1], [2,3], [4,null].
            twos.add(new BookPage[]{pages.get(i), i + 1 < pages.size() ? pages.get(i + 1) : null});
        }
        // The cast is needed because putExtra takes a Serializable and List is not declared as
        // one.
        Intent start = new Intent(context, type).putExtra("pageList", (Serializable) (spreads ? twos : pages)).putExtra("book", book)
                .putExtra("pageNo", 0).putExtra("filePath", folder).putExtra("volume", 1).putExtra("isAutoPage", true);
        Robolectric.buildService(type, start).create().get().onStartCommand(start, 0, 1);
        return start;
    }

    /**
     * The first page's voice plays; the posted notification's play button pauses, its next button plays the next page
     * (or spread); what the notification opens is given back.
     */
    private Intent pagesPlay(Intent start, Supplier<MediaPlayer> player, int next) throws Exception {
        String folder = start.getStringExtra("filePath");
        List<BookPage> pages = AppContext.getContext().pageList;
        // A voice path is the book folder joined with the page's voice name.
        app.until(() -> playing(player.get(), folder + pages.get(0).getVoice()));
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // Inflates the notification's big RemoteViews into real views, so their buttons can be
        // clicked.
        View controls = shown.bigContentView.apply(context, null);
        // its previous and next buttons show their pictures, its close button its word
        assertNotNull(((ImageView) controls.findViewById(R.id.ic_pre)).getDrawable());
        assertNotNull(((ImageView) controls.findViewById(R.id.ic_next)).getDrawable());
        assertEquals("关闭", ((TextView) controls.findViewById(R.id.tv_close)).getText().toString());
        controls.findViewById(R.id.iv_play_noti).performClick();
        app.until(() -> !player.get().isPlaying());
        // next is the index of the page that should play after this click: 1 for single pages, or
        // 2 for spreads, whose second spread starts at page 2.
        controls.findViewById(R.id.ic_next).performClick();
        app.until(() -> playing(player.get(), folder + pages.get(next).getVoice()));
        // The view intent the notification opens, for callers to check.
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    private static boolean playing(MediaPlayer player, String path) {
        // Compares the data source built from the path with the one the shadow recorded, and needs
        // the player to be playing; a null player counts as not playing.
        return player != null && DataSource.toDataSource(path).equals(shadowOf(player).getDataSource()) && player.isPlaying();
    }

    /** The e-book detail's linked reading of a book, which downloads the book first. */
    private void openLinkedReading(int bookId, String name, Class<? extends Activity> reader) {
        EBookDetailLandscapeActivity detail = app.start(new Intent(context, EBookDetailLandscapeActivity.class)
                .putExtra("id", bookId).putExtra("type", 0), EBookDetailLandscapeActivity.class);
        TextView title = detail.findViewById(R.id.tv_name_eng);
        // The English title matching the expected name shows that the detail has loaded this book.
        app.until(() -> name.contentEquals(title.getText()));
        RecyclerView links = detail.findViewById(R.id.rcv_link);
        List<RankType> modes = ((BookRankTypeAdapter) links.getAdapter()).getData();
        int linked = 0;
        // Finds the first reading mode whose rank type is 2, the linked reading this helper opens.
        while (modes.get(linked).getRankType() != 2) {
            linked++;
        }
        // Copied into a final local so the lambdas can use it.
        int position = linked;
        // Waits until the list has laid out a holder at that position, which is needed before it
        // can be tapped.
        app.until(() -> links.findViewHolderForAdapterPosition(position) != null);
        app.tap(links.findViewHolderForAdapterPosition(position).itemView);
        // Tapping the linked reading starts the zip download, which is run here.
        download();
        app.until(() -> app.opening(reader) != null);
    }

    @Test
    public void aBookPlaysInPlayerServiceAfterItsDownloadProgress() throws Exception {
        openLinkedReading(1001, "早上好", BookReadLinkActivity.class);
        // The last event must report success, the one before it 100 percent, and the first event
        // this book's id.
        assertTrue(progress.get(progress.size() - 1).isSuccess());
        assertEquals(100, progress.get(progress.size() - 2).getProgress());
        assertEquals(1001, progress.get(0).getBookId());
        pagesPlay(startPlayer(PlayerService.class, BookReadLinkActivity.class, false), () -> PlayerService.mMediaPlayer, 1);
    }

    /** A page whose voice is longer than 3 s (32 s here) turns to the next page as its voice ends, with no wait. */
    @Test
    public void aLongPageVoiceTurnsThePageAsItEnds() throws Exception {
        openLinkedReading(1006, "三字经（一）", BookReadLinkActivity.class);
        EBook book = (EBook) app.opening(BookReadLinkActivity.class).getSerializableExtra("book");
        String folder = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        List<BookPage> pages = new EBookPresenter().getBookJson(folder, book.getAnalysis());
        try (InputStream in = new URL(MMKVUtils.getPicUrl() + "story_long.mp3").openStream()) {
            // Overwrites the first page's voice with a 32 s recording from the picture server.
            Files.copy(in, new File(folder + pages.get(0).getVoice()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        startPlayer(PlayerService.class, BookReadLinkActivity.class, false);
        app.until(() -> playing(PlayerService.mMediaPlayer, folder + pages.get(0).getVoice()));
        // Idles 31 s, just short of the voice's end, then waits for the first page's voice to
        // stop.
        app.idle(31_000).until(() -> !playing(PlayerService.mMediaPlayer, folder + pages.get(0).getVoice()));
        // The next page must already be playing the moment the first stops.
        assertTrue(playing(PlayerService.mMediaPlayer, folder + pages.get(1).getVoice()));
    }

    @Test
    public void aBookPlaysInPlayerCourseService() throws Exception {
        openLinkedReading(1004, "I Can See", BookReadLinkActivity.class);
        Intent start = startPlayer(PlayerCourseService.class, BookReadLinkActivity.class, false);
        Intent opens = pagesPlay(start, () -> PlayerCourseService.mMediaPlayer, 1);
        // The notification opens EBookReadActivity.
        assertEquals(EBookReadActivity.class.getName(), opens.getComponent().getClassName());
        // started without the book extra, at the second page, the course and page players play it
        String folder = start.getStringExtra("filePath");
        start.removeExtra("book");
        for (Class<? extends Service> type : List.of(PlayerCourseService.class, PlayerService.class)) {
            Intent again = new Intent(start).setClass(context, type).putExtra("pageNo", 1);
            // Each player is started again, with start id 2 and pageNo 1.
            Robolectric.buildService(type, again).create().get().onStartCommand(again, 0, 2);
        }
        assertTrue(playing(PlayerCourseService.mMediaPlayer, folder + AppContext.getContext().pageList.get(1).getVoice()));
        assertTrue(playing(PlayerService.mMediaPlayer, folder + AppContext.getContext().pageList.get(1).getVoice()));
    }

    @Test
    public void aDoublePageBookPlaysInPlayerService2() throws Exception {
        openLinkedReading(1002, "晚安", BookReadDoubleActivity.class);
        Intent start = startPlayer(PlayerService2.class, BookReadDoubleActivity.class, true);
        // next is 2 because the second spread begins at page 2.
        pagesPlay(start, () -> PlayerService2.mMediaPlayer, 2);
        // paged back, on and back while the first spread's second voice plays: that spread plays both voices again
        String folder = start.getStringExtra("filePath");
        List<BookPage> pages = AppContext.getContext().pageList;
        for (int paging : new int[]{2, 1, 2}) {
            // Each value is sent only once the voice it is checked against is playing: value 2
            // waits for page 2, value 1 for page 1.
            app.until(() -> playing(PlayerService2.mMediaPlayer, folder + pages.get(paging == 1 ? 1 : 2).getVoice()));
            context.sendBroadcast(new Intent(PlayerService2.ACTION).putExtra("page_reader", paging));
        }
        app.until(() -> playing(PlayerService2.mMediaPlayer, folder + pages.get(0).getVoice()));
        app.until(() -> !playing(PlayerService2.mMediaPlayer, folder + pages.get(0).getVoice()));
        // The first spread plays its first voice, then its second one.
        assertTrue(playing(PlayerService2.mMediaPlayer, folder + pages.get(1).getVoice()));
    }
}
