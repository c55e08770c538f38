package com.evrilix.htsoundpaint.module.read.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.service.filedownload.DownloadZipService;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.BookReadTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Linked reading of a picture book, page by page with each page's audio, to its end or to the VIP gate. */
@RunWith(AppRunner.class)
public class BookReadLinkTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * Signs in, opens the book's detail from its album on the home tab (an album of one book opens the book itself) and
     * taps its linked reading: the book is downloaded; the reader it opens.
     */
    public static Intent read(AppFlow app, String phone, int bookid) throws Exception {
        app.signIn(phone, "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the reading home shows book 1004 as it is, the found page 1001-1003 in album 101 and 1005 in album 102 (after 1004)
        MainActivity main = app.start(MainActivity.class);
        if (bookid == 1004) {
            AlbumTest.tapOnReadingHome(app, main, bookid);
        } else {
            AlbumTest.tapOnFoundPage(app, main, bookid == 1005 ? 102 : 101);
            RecyclerView books = app.follow(AlbumActivity.class).findViewById(R.id.part_recycleview);
            int row = bookid == 1005 ? 1 : bookid - 1001;
            app.until(() -> books.findViewHolderForAdapterPosition(row) != null);
            app.tap(books.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ll_item_recommend));
        }
        EBookDetailLandscapeActivity detail = app.follow(EBookDetailLandscapeActivity.class);
        RecyclerView links = detail.findViewById(R.id.rcv_link);
        app.until(() -> links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        List<RankType> modes = ((BookRankTypeAdapter) links.getAdapter()).getData();
        int position = 0;
        while (modes.get(position).getRankType() != 2) {
            position++;
        }
        int at = position;
        app.until(() -> links.findViewHolderForAdapterPosition(at) != null);
        app.tap(links.findViewHolderForAdapterPosition(at).itemView);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(DownloadZipService.class, download).create().get().onStartCommand(download, 0, 1);
        app.until(() -> !app.opened.isEmpty());
        return app.opened.remove(0);
    }

    /** Closes the reader's first-run guide (three taps). */
    public static void closeGuide(AppFlow app) {
        while (AppFlow.dialog() != null) {
            app.tap(AppFlow.dialog().findViewById(R.id.tv_next));
        }
    }

    /** A finger drawn from right to left across the middle of the screen: the next page. */
    public static void swipeLeft(Activity screen) {
        swipe(screen, 0.9f, -0.2f);
    }

    /** A finger drawn from left to right: the page before. */
    public static void swipeRight(Activity screen) {
        swipe(screen, 0.1f, 0.2f);
    }

    /** A finger drawn across the middle of the screen from this part of its width, in four steps of that part: a tap where the step is 0. */
    public static void swipe(Activity screen, float from, float step) {
        int w = screen.getWindow().getDecorView().getWidth();
        int h = screen.getWindow().getDecorView().getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, h, 0));
        for (int i = 1; i <= 4; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w * (from + step * i), h, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * (from + step * 4), h, 0));
    }

    /** The page counter as the reader shows it: the page and the views after it in its row, through the total where there is one. */
    public static String counter(Activity reader) {
        View page = reader.findViewById(R.id.tv_page_process);
        ViewGroup row = (ViewGroup) page.getParent();
        StringBuilder shown = new StringBuilder();
        for (int i = row.indexOfChild(page); i <= Math.max(row.indexOfChild(page), row.indexOfChild(reader.findViewById(R.id.tv_page_total))); i++) {
            shown.append(((TextView) row.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    /** Whether the player plays this page's audio of the book unpacked in this folder. */
    public static boolean playing(MediaPlayer player, String book, int page) {
        return DataSource.toDataSource(book + "/." + page + ".mp3").equals(shadowOf(player).getDataSource());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagesPlayTheirAudioASwipeBackTurnsBackAndTheLastPageFinishesTheBook() throws Exception {
        Intent open = read(app, "13600001401", 1004);
        app.serve(PlayerService.class);
        String book = open.getStringExtra("path");
        BookReadLinkActivity reader = app.start(open, BookReadLinkActivity.class);
        // the controls show with the first run's guide: the play button shows its face
        ImageView playButton = reader.findViewById(R.id.iv_play);
        app.until(playButton::isShown);
        assertTrue(AppFlow.showsPicture(playButton));
        BookReadTest.walkTheGuide(app, reader);
        TextView page = reader.findViewById(R.id.tv_page_process);
        app.until(() -> "1/3".equals(counter(reader)) && playing(PlayerService.mMediaPlayer, book, 1));
        // the page's subtitle and its part spoken so far read on the page, clear of the controls' bar
        TextView subtitle = reader.findViewById(R.id.tv_text);
        app.until(() -> "I can see a cat.".contentEquals(subtitle.getText()) && subtitle.getText() instanceof Spanned
                && ((Spanned) subtitle.getText()).nextSpanTransition(0, subtitle.length(), ForegroundColorSpan.class) < subtitle.length());
        AppFlow.apart(subtitle, reader.findViewById(R.id.layout_bottom));
        AppFlow.readable(subtitle);
        // the controls hide a second after the guide closes; a tap on the page's middle shows them again
        app.until(() -> !playButton.isShown());
        swipe(reader, 0.5f, 0);
        app.until(playButton::isShown);
        swipeLeft(reader);
        app.until(() -> "2/3".equals(counter(reader)) && playing(PlayerService.mMediaPlayer, book, 2));
        swipeRight(reader);
        app.until(() -> "1".contentEquals(page.getText()) && playing(PlayerService.mMediaPlayer, book, 1));
        swipeLeft(reader);
        app.until(() -> "2".contentEquals(page.getText()));
        swipeLeft(reader);
        app.until(() -> "3".contentEquals(page.getText()) && playing(PlayerService.mMediaPlayer, book, 3));
        // the play button's face reads Pause while the page plays and, tapped, Play on another fill
        app.until(playButton::isShown);
        // the top toggles' words (Sub, Eye, Voice, Page, Fav) read on their faces
        for (int toggle : new int[] {R.id.iv_zm, R.id.iv_eyes, R.id.iv_voice, R.id.iv_auto_page, R.id.iv_collect}) {
            AppFlow.showsAWord(AppFlow.drawn(reader.findViewById(toggle)), null);
        }
        int pause = AppFlow.showsAWord(AppFlow.drawn(playButton), null);
        app.tap(playButton);
        app.until(() -> AppFlow.drawn(playButton).getPixel(playButton.getWidth() / 2, playButton.getHeight() / 6) != pause);
        AppFlow.showsAWord(AppFlow.drawn(playButton), null);

        Store.Account account = Backend.shared().store.accountByMobile("13600001401", false);
        swipeLeft(reader);
        app.until(() -> !account.records("readBook").isEmpty() && AppFlow.dialog(ReadCompleteDialog.class) != null);
        assertTrue(account.records("readMode").toString().contains("\"bookid\":1004"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTwoLineSubtitleShowsBothLinesInItsBoxOnAPortraitPhone() throws Exception {
        Intent open = read(app, "13600001407", 1001);
        app.serve(PlayerService.class);
        BookReadLinkActivity reader = app.start(open, BookReadLinkActivity.class);
        closeGuide(app);
        // the first page's subtitle wraps to two lines, and the box it scrolls in, two lines high, shows both whole
        TextView subtitle = reader.findViewById(R.id.tv_text);
        View box = reader.findViewById(R.id.scrollview);
        app.until(() -> "太阳出来了，小熊起床了。".contentEquals(subtitle.getText()) && subtitle.getLayout() != null && box.isShown());
        Layout lines = subtitle.getLayout();
        assertEquals(2, lines.getLineCount());
        int top = subtitle.getTop() + subtitle.getTotalPaddingTop() - box.getScrollY();
        assertTrue("lines at " + (top + lines.getLineTop(0)) + ".." + (top + lines.getLineBottom(1)) + " in a box " + box.getHeight() + " high",
                top + lines.getLineTop(0) >= 0 && top + lines.getLineBottom(1) <= box.getHeight());
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLockedBookStopsAChildWithoutVipAfterTheFreePagesAndOpensTheVipOffer() throws Exception {
        Intent open = read(app, "13600001402", 1005);
        app.serve(PlayerService.class);
        String book = open.getStringExtra("path");
        BookReadLinkActivity reader = app.start(open, BookReadLinkActivity.class);
        BookReadTest.walkTheGuide(app, reader);
        TextView page = reader.findViewById(R.id.tv_page_process);
        app.until(() -> playing(PlayerService.mMediaPlayer, book, 1));
        swipeLeft(reader);
        app.until(() -> "2".contentEquals(page.getText()) && playing(PlayerService.mMediaPlayer, book, 2));
        swipeLeft(reader);

        app.until(() -> app.opening(BookOpenVipActivity.class) != null);
        assertTrue(reader.isFinishing());
        assertEquals("2", page.getText().toString());
        assertEquals(1005, app.opening(BookOpenVipActivity.class).getIntExtra("bookId", 0));
        // the VIP offer shows, and the reader is gone
        BookOpenVipActivity vip = app.follow(BookOpenVipActivity.class);
        assertTrue(vip.findViewById(R.id.iv_open_vip).isShown());
        assertTrue(reader.isDestroyed());
        // the banner's picture fills the banner: its colour covers what the banner draws, not a corner of it
        View banner = vip.findViewById(R.id.banners);
        ImageView picture = banner.findViewById(R.id.iv_pic);
        app.until(() -> AppFlow.showsPicture(picture) && picture.getDrawable() instanceof BitmapDrawable);
        Bitmap drawn = AppFlow.drawn(banner);
        int colour = AppFlow.drawn(picture).getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        long covered = Arrays.stream(pixels).filter(pixel -> pixel == colour).count();
        assertTrue(covered + " of " + pixels.length + " pixels show the picture", covered * 10 >= pixels.length * 9L);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void closingTheDownloadWhileItRunsStopsIt() throws Exception {
        app.signIn("13600001411", "Mia");
        String picUrl = ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EBook book = ApiUtil.getInstance().getApiService().getBookInfo(1001, 0, MMKVUtils.getInstance().getChildId()).blockingFirst().data;
        byte[] zip;
        try (InputStream in = new URL(picUrl + book.getBookresurl()).openStream()) {
            zip = in.readAllBytes();
        }
        // the book's files come slowly: half of its zip, and the rest only once the user has closed the download
        CountDownLatch half = new CountDownLatch(1);
        CountDownLatch rest = new CountDownLatch(1);
        ServerSocket files = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(() -> {
            while (true) {
                try (Socket call = files.accept()) {
                    String asked = new BufferedReader(new InputStreamReader(call.getInputStream())).readLine();
                    OutputStream out = call.getOutputStream();
                    if (asked == null || !asked.contains(book.getBookresurl())) {
                        out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                        continue;
                    }
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + zip.length + "\r\nConnection: close\r\n\r\n").getBytes());
                    out.write(zip, 0, zip.length / 2);
                    out.flush();
                    half.countDown();
                    rest.await();
                    out.write(zip, zip.length / 2, zip.length - zip.length / 2);
                } catch (Exception e) {
                    if (files.isClosed()) {
                        return;
                    }
                }
            }
        });
        serving.setDaemon(true);
        serving.start();
        MMKVUtils.getInstance().setPicUrl("http://127.0.0.1:" + files.getLocalPort() + "/");
        app.start(new Intent(RuntimeEnvironment.getApplication(), BookReadLinkActivity.class).putExtra("book", book), BookReadLinkActivity.class);
        // on the phone's mobile network the reader asks first
        app.until(() -> AppFlow.dialog(CustomAlertDialog.class) != null);
        app.tap(AppFlow.dialog(CustomAlertDialog.class).findViewById(R.id.alert_confirm));
        app.until(() -> half.getCount() == 0);
        app.tap(AppFlow.dialog().findViewById(R.id.iv_back));
        rest.countDown();
        app.idle(3000);
        files.close();
        assertFalse(new File(FileUtils.getBookZipsDownloadedFolder("1001", "readbook"), "1001.stu").exists());
    }
}
