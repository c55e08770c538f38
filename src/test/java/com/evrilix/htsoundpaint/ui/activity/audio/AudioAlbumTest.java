package com.evrilix.htsoundpaint.ui.activity.audio;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.notification.NotificationHelper;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumTest;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An audio album of the found page lists its tracks, none marked as playing; its first track plays in the track player, which pauses and changes speed, and the notification shows pause while it plays, and it plays to the total it reads; a tapped track plays on, marked alone as playing in its list. */
@RunWith(AppRunner.class)
public class AudioAlbumTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumsFirstTrackPlaysPausesAndChangesSpeed() throws Exception {
        app.signIn("13600001801", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        app.serve(AudioService.class);
        AlbumTest.tapOnFoundPage(app, app.start(MainActivity.class), 201);
        AudioListActivity album = app.follow(AudioListActivity.class);
        RecyclerView tracks = album.findViewById(R.id.audio_recyclerview);
        app.until(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() == 3);
        assertEquals(Collections.emptyList(), markedPlaying(tracks));
        // the toolbar's share shows its picture on a phone too
        assertNotNull(((ImageView) album.findViewById(R.id.ic_share)).getDrawable());

        app.tap(album.findViewById(R.id.iv_start));
        AudioDetailActivity player = app.follow(AudioDetailActivity.class);
        AudioSecondaryController controller = AudioSecondaryController.getInstance();
        app.until(() -> controller.isStartState());
        assertEquals(2001, controller.getNowPlaying().getAudioId());
        assertNotNull(((ImageView) player.findViewById(R.id.iv_timing)).getDrawable());

        app.tap(player.findViewById(R.id.layout_listen_play));
        app.until(() -> controller.isPauseState());
        app.tap(player.findViewById(R.id.layout_listen_play));
        app.until(() -> controller.isStartState());

        controller.setSpeed(1.5f);
        app.idle(200);
        assertTrue(controller.isStartState());
        assertEquals(1.5f, controller.getSpeed(), 0.001f);
        notificationShowsPause();

        // back in the album, the playing track opens the player on it again, still playing: the notification still shows pause
        app.tap(player.findViewById(R.id.iv_back));
        app.tap(tracks.getChildAt(0));
        RecyclerView pages = app.follow(AudioDetailActivity.class).findViewById(R.id.audio_recyclerview);
        app.idle(500);
        assertTrue(controller.isStartState());
        notificationShowsPause();
        playsToItsTotal(app, pages.findViewHolderForAdapterPosition(0).itemView, 2001);
    }

    /** A collect whose request fails leaves the album as it shows, not collected: the next tap collects it. */
    @Test
    public void afterAFailedCollectTheNextTapCollectsTheAlbum() throws Exception {
        app.signIn("13600001806", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        AlbumTest.tapOnFoundPage(app, app.start(MainActivity.class), 201);
        AudioListActivity album = app.follow(AudioListActivity.class);
        RecyclerView tracks = album.findViewById(R.id.audio_recyclerview);
        app.until(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() == 3);
        Backend backend = Backend.shared();
        Backend.Route favourite = ReflectionHelpers.<Map<String, Backend.Route>>getField(backend, "routes").get("/rdapi/record/operFavorites");
        backend.route("/rdapi/record/operFavorites", r -> {
            throw new Backend.Failure(101, "network");
        });
        try {
            app.tap(album.findViewById(R.id.ic_collect));
            app.until(() -> "网络开小差,请稍后再试哦!".equals(AppFlow.toast())).idle(1000);
        } finally {
            backend.route("/rdapi/record/operFavorites", favourite);
        }
        Store.Account account = backend.store.accountByMobile("13600001806", false);
        app.tap(album.findViewById(R.id.ic_collect));
        app.until(() -> Store.favorite(account, 2, 201));
    }

    /** An album whose load answers no album still collects on a tap, and says so: the app does not end. */
    @Test
    public void anAlbumThatLoadedAsNoneCollectsOnATap() throws Exception {
        app.signIn("13600001807", "Mia");
        Backend backend = Backend.shared();
        Backend.Route info = ReflectionHelpers.<Map<String, Backend.Route>>getField(backend, "routes").get("/rdapi/res/queryAlbumInfo");
        backend.route("/rdapi/res/queryAlbumInfo", r -> Backend.ok(null));
        List<Throwable> ended = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, error) -> ended.add(error));
        try {
            AlbumTest.tapOnFoundPage(app, app.start(MainActivity.class), 201);
            AudioListActivity album = app.follow(AudioListActivity.class);
            app.idle(1000);
            Store.Account account = backend.store.accountByMobile("13600001807", false);
            app.tap(album.findViewById(R.id.ic_collect));
            app.until(() -> Store.favorite(account, 2, 201)).idle(500);
            assertEquals(Collections.emptyList(), ended);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_collect_success), AppFlow.toast());
        } finally {
            backend.route("/rdapi/res/queryAlbumInfo", info);
            main.setUncaughtExceptionHandler(handler);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedTrackOfTheFablesAndTheBedtimeStoriesPlaysOn() throws Exception {
        app.signIn("13600001804", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        app.serve(AudioService.class);
        MainActivity main = app.start(MainActivity.class);
        tappedTrackPlaysOn(app, main, AudioDetailActivity.class, 203, 2006, "龟兔赛跑", "寓言故事");
        tappedTrackPlaysOn(app, main, AudioDetailActivity.class, 202, 2004, "The Moon", "Bedtime Stories");
    }

    /**
     * From the main screen, a finger on this album of the found page, whose fresh list marks no track as playing, then on
     * its first track: the player's page on screen shows that track and album, and 8 s on the track still plays there, its
     * time past 5 s; back in the list, that track alone is marked as playing, its length the player's total. Back to the
     * main screen.
     */
    public static void tappedTrackPlaysOn(AppFlow app, MainActivity main, Class<? extends Activity> screen, int albumId,
                                          int audioId, String title, String albumName) {
        app.opened.clear();
        AlbumTest.tapOnFoundPage(app, main, albumId);
        AudioListActivity album = app.follow(AudioListActivity.class);
        RecyclerView tracks = album.findViewById(R.id.audio_recyclerview);
        app.until(() -> tracks.getAdapter() != null && tracks.getChildAt(0) != null);
        // a fresh list marks no track as playing
        assertEquals(Collections.emptyList(), markedPlaying(tracks));
        app.tap(tracks.getChildAt(0));
        Activity player = app.follow(screen);
        AudioSecondaryController controller = AudioSecondaryController.getInstance();
        app.until(() -> controller.isStartState() && controller.getNowPlaying().getAudioId() == audioId);
        app.idle(8000);
        assertTrue(controller.isStartState());
        assertEquals(audioId, controller.getNowPlaying().getAudioId());
        RecyclerView pages = player.findViewById(R.id.audio_recyclerview);
        Rect at = AppFlow.onScreen(pages);
        View page = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            page = AppFlow.onScreen(pages.getChildAt(i)).contains(at.centerX(), at.centerY()) ? pages.getChildAt(i) : page;
        }
        TextView shown = page.findViewById(R.id.tv_title), intro = page.findViewById(R.id.tv_intro), time = page.findViewById(R.id.tv_current_time);
        assertEquals(title, shown.getText().toString());
        assertEquals(albumName, intro.getText().toString());
        AppFlow.readable(shown);
        assertTrue(time.getText() + " played", time.isShown() && time.getText().toString().compareTo("00:05") >= 0);
        String total = ((TextView) page.findViewById(R.id.tv_all_time)).getText().toString();
        // back in the list, the tapped track alone is marked as playing, its length the player's total
        app.tap(player.findViewById(R.id.iv_back));
        app.idle(1000);
        assertEquals(Collections.singletonList(0), markedPlaying(tracks));
        assertTrue(((TextView) tracks.getChildAt(0).findViewById(R.id.tv_length)).getText().toString().startsWith(total));
        app.tap(album.findViewById(R.id.back));
        app.idle(500);
    }

    /** The rows of an album's list that mark their track as playing: its name in the playing colour. */
    public static List<Integer> markedPlaying(RecyclerView tracks) {
        assertTrue("the list shows its tracks", tracks.getChildCount() > 0);
        List<Integer> marked = new ArrayList<>();
        for (int i = 0; i < tracks.getChildCount(); i++) {
            TextView name = tracks.getChildAt(i).findViewById(R.id.tv_name);
            if (name.getCurrentTextColor() == tracks.getContext().getColor(R.color.audio_play_text)) {
                marked.add(tracks.getChildAdapterPosition(tracks.getChildAt(i)));
            }
        }
        return marked;
    }

    /**
     * The track's page plays it to its end: the time that it shows runs to its total, less a second at most (the time
     * comes every 200 ms), and never past it.
     */
    public static void playsToItsTotal(AppFlow app, View page, int audioId) {
        AudioSecondaryController controller = AudioSecondaryController.getInstance();
        TextView time = page.findViewById(R.id.tv_current_time);
        int total = seconds(((TextView) page.findViewById(R.id.tv_all_time)).getText());
        int[] furthest = {0};
        app.until(() -> {
            furthest[0] = Math.max(furthest[0], seconds(time.getText()));
            return controller.getNowPlaying().getAudioId() != audioId || !controller.isStartState();
        });
        assertTrue(furthest[0] + " s played of " + total + " s", furthest[0] <= total && furthest[0] >= total - 1);
    }

    private static int seconds(CharSequence time) {
        String[] minutesAndSeconds = time.toString().split(":");
        return Integer.parseInt(minutesAndSeconds[0]) * 60 + Integer.parseInt(minutesAndSeconds[1]);
    }

    /** The audio notification's play button, as drawn, shows the pause picture. */
    public static void notificationShowsPause() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ImageView button = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID).bigContentView.apply(context, null).findViewById(R.id.iv_play_noti);
        button.layout(0, 0, 120, 120);
        ImageView pause = new ImageView(context);
        pause.setImageResource(R.mipmap.ic_pause_noti);
        pause.layout(0, 0, 120, 120);
        assertTrue("the notification shows play while the track plays", AppFlow.drawn(button).sameAs(AppFlow.drawn(pause)));
    }
}
