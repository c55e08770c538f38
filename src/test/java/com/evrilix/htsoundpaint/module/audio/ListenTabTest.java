package com.evrilix.htsoundpaint.module.audio;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioGuideDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioListDialog;
import com.evrilix.htsoundpaint.module.audio.dialog.AudioPayDialog;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.CustomMediaPlayer;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindow;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.audio.ui.AudioCateActivity;
import com.evrilix.htsoundpaint.module.audio.ui.AudioFragment;
import com.evrilix.htsoundpaint.module.audio.ui.AudioPadFragment;
import com.evrilix.htsoundpaint.module.audio.ui.AudioZmActivity;
import com.evrilix.htsoundpaint.module.audio.util.SrtView;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.mine.CollectActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The listen tab plays its audios in the foreground audio service (on its first visit once its guide is walked through); labels (寓言 its fables album), 刷新 to the next album (phone list and tablet), subtitles (apart from the controls on a tablet, where 刷新 shows its picture), VIP gate, mini-player. */
@RunWith(AppRunner.class)
public class ListenTabTest {

    @Rule
    public final AppFlow app = new AppFlow();

    private final AudioController controller = AudioController.getInstance();
    private MainActivity main;
    private AudioService service;
    /** Whether walkTheGuide closes the guide with back while its first swipe hint's sound plays. */
    private boolean backOnTheHints;

    /** A new user opens the listen tab; the app starts the audio service, which plays the tab's first audio. */
    private View listenTab(String phone) throws Exception {
        return listenTab(phone, false);
    }

    /** The same; with guide, as on a new install's first visit: the tab's guide shows first, and the tab plays once it closes. */
    private View listenTab(String phone, boolean guide) throws Exception {
        app.signIn(phone, "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        if (!guide) {
            MMKVUtils.getInstance().setIsAudioGuide(false);
        }
        main = app.start(MainActivity.class);
        // created before the tab asks for it, as Android creates it before the tab's list arrives and plays
        service = Robolectric.buildService(AudioService.class).create().get();
        app.tap(main.vb.viewpagerTab.getTabAt(1));

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        assertEquals(AudioService.class.getName(), start.getComponent().getClassName());
        service.onStartCommand(start, 0, 1);
        if (guide) {
            walkTheGuide();
        }
        app.until(() -> controller.isStartState());
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AudioFragment || fragment instanceof AudioPadFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no listen tab");
    }

    /**
     * The guide shows one card at a time, each wholly its tap area: each shows, as drawn, a word that reads on its fill (the
     * three told apart by their fills), and a finger on its word, in the window, steps the guide on to the next card, the
     * third to the swipe hints, whose two sounds play and close the guide.
     */
    private void walkTheGuide() {
        app.until(() -> AppFlow.dialog(AudioGuideDialog.class) != null);
        AudioGuideDialog guide = AppFlow.dialog(AudioGuideDialog.class);
        Set<Integer> fills = new HashSet<>();
        for (int id : new int[]{R.id.iv_guide1, R.id.iv_guide2, R.id.iv_guide3}) {
            ImageView card = guide.findViewById(id);
            app.until(() -> card.isShown() && card.getDrawable() instanceof BitmapDrawable);
            fills.add(AppFlow.showsAWord(AppFlow.drawn(card), null));
            View window = guide.getWindow().getDecorView();
            Rect shown = AppFlow.onScreen(card);
            assertTrue(shown + " off " + AppFlow.onScreen(window), AppFlow.onScreen(window).contains(shown));
            int[] at = new int[2];
            card.getLocationInWindow(at);
            float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            app.idle(200);
            assertFalse(card.isShown());
        }
        assertEquals(3, fills.size());
        if (backOnTheHints) {
            // closed with back while the first hint's sound plays: the guide tells the tab once, and its sounds stop
            int[] closes = {0};
            AudioGuideDialog.OnClickListener tab = guide.getOnClickListener();
            guide.setOnClickListener(() -> {
                closes[0]++;
                tab.onClose();
            });
            assertTrue(ReflectionHelpers.<MediaPlayer>getStaticField(MediaPlayerManager.class, "mPlayer").isPlaying());
            guide.onBackPressed();
            app.idle(3000);
            assertEquals(1, closes[0]);
            MediaPlayer sound = ReflectionHelpers.getStaticField(MediaPlayerManager.class, "mPlayer");
            assertTrue(sound == null || !sound.isPlaying());
        }
        app.until(() -> !guide.isShowing());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListenTabPlaysItsFirstAudioInTheForegroundService() throws Exception {
        View tab = listenTab("13600001701", true);
        RecyclerView pages = tab.findViewById(R.id.audio_recyclerview);
        assertTrue(pages.getAdapter().getItemCount() > 1);
        // the cover starts below the top bar (推荐 听听 我的收藏), and the timer shows its picture
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        int[] bar = new int[2], cover = new int[2];
        tab.findViewById(R.id.layout_top).getLocationInWindow(bar);
        page.findViewById(R.id.iv_cover).getLocationInWindow(cover);
        assertTrue(cover[1] + " under the top bar", cover[1] >= bar[1] + tab.findViewById(R.id.layout_top).getHeight());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_timing)).getDrawable());
        // the bar's words and the album's name (快乐儿歌) read on the page's gradient
        AppFlow.readable(tab.findViewById(R.id.tv_recommend), tab.findViewById(R.id.tv_audio), tab.findViewById(R.id.tv_collect), page.findViewById(R.id.tv_intro));
        // the list button shows its word, not a plain shape
        assertThrows(AssertionError.class, () -> AppFlow.oneColour(page.findViewById(R.id.iv_list), false));
        assertEquals(controller.getQueue().get(0).getAudioId(), controller.getNowPlaying().getAudioId());
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        // its play button, tapped, pauses the audio and reads Play
        notificationPlayButton().performClick();
        app.until(() -> !controller.isStartState());
        AppFlow.showsAWord(AppFlow.drawn(notificationPlayButton()), null);
        // the parent tab shows a child without VIP the VIP strip, which stays on the listen tab: the page's buttons lie whole
        // above it, and the play button beside the tab's word
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.until(main.vb.tvOpenVip::isShown).tap(main.vb.viewpagerTab.getTabAt(1));
        for (int id : new int[]{R.id.iv_timing, R.id.iv_speed, R.id.iv_list, R.id.iv_share, R.id.iv_collect}) {
            Rect button = AppFlow.onScreen(page.findViewById(id)), strip = AppFlow.onScreen(main.vb.tvOpenVip);
            assertTrue(button + " over " + strip, button.bottom <= strip.top);
        }
        AppFlow.apart(main.vb.layoutListenPlay, main.vb.viewpagerTab.getTabAt(1).findViewById(R.id.txt_title));
    }

    @Test
    public void theGuideClosedWhileItsFirstHintSoundsClosesOnceAndTheTabPlays() throws Exception {
        backOnTheHints = true;
        listenTab("13600001708", true);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void onATabletTheSubtitlesSeekBarAndControlsLieApart() throws Exception {
        View tab = listenTab("13600001705");
        View page = ((RecyclerView) tab.findViewById(R.id.audio_recyclerview)).findViewHolderForAdapterPosition(0).itemView;
        AppFlow.apart(page.findViewById(R.id.srtView), page.findViewById(R.id.sb_audio), page.findViewById(R.id.iv_timing));
        // 刷新 beside the list shows its picture
        ImageView refresh = tab.findViewById(R.id.iv_refresh);
        assertTrue(AppFlow.showsPicture(refresh));
        AppFlow.apart(refresh, tab.findViewById(R.id.tv_refresh));
    }

    /** The play button of the service's notification, the notification laid out a screen wide as the host shows it. */
    private View notificationPlayButton() {
        View shown = shadowOf(service).getLastForegroundNotification().bigContentView.apply(RuntimeEnvironment.getApplication(), null);
        shown.measure(View.MeasureSpec.makeMeasureSpec(main.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shown.layout(0, 0, shown.getMeasuredWidth(), shown.getMeasuredHeight());
        return shown.findViewById(R.id.iv_play_noti);
    }

    /** From the listen tab, the user opens the labels and picks the one at this position. */
    private void pickLabel(View tab, int position) {
        app.tap(tab.findViewById(R.id.tv_recommend));
        AudioCateActivity cate = app.follow(AudioCateActivity.class);
        RecyclerView labels = cate.findViewById(R.id.cate_recyclerview);
        app.until(() -> labels.findViewHolderForAdapterPosition(position) != null);
        app.tap(labels.findViewHolderForAdapterPosition(position).itemView);
        app.handBack(cate, main);
    }

    @Test
    public void thePickedLabelListsItsAudiosAndALockedOneAsksForVip() throws Exception {
        View tab = listenTab("13600001702");
        pickLabel(tab, 2);

        // its first audio plays to its end (32 s); the next one is locked for a child without VIP: the pay dialog opens instead
        app.idle(30_000).until(() -> AppFlow.dialog(AudioPayDialog.class) != null);
        assertEquals("英文故事", ((TextView) tab.findViewById(R.id.tv_recommend)).getText().toString());
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.audio_recyclerview)).getAdapter().getItemCount());
        assertEquals(2004, controller.getNowPlaying().getAudioId());
        assertEquals(CustomMediaPlayer.Status.COMPLETED, controller.getStatus());

        // 寓言 plays the fables album, 寓言故事, whose two fables carry that label
        app.tap(AppFlow.dialog(AudioPayDialog.class).findViewById(R.id.iv_close));
        pickLabel(tab, 3);
        RecyclerView pages = tab.findViewById(R.id.audio_recyclerview);
        app.until(() -> controller.getNowPlaying().getAudioId() == 2006 && controller.isStartState());
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("龟兔赛跑", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("寓言故事", ((TextView) page.findViewById(R.id.tv_intro)).getText().toString());
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void refreshInTheListTurnsToTheNextAlbumWhoseLockedTrackAsksForVip() throws Exception {
        View tab = listenTab("13600001706");
        app.tap(((RecyclerView) tab.findViewById(R.id.audio_recyclerview)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_list));
        AudioListDialog list = AppFlow.dialog(AudioListDialog.class);
        TextView album = list.findViewById(R.id.tv_album_name);
        // the default list is one album's: 快乐儿歌's three songs
        assertEquals("快乐儿歌", album.getText().toString());
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.audio_recyclerview)).getAdapter().getItemCount());
        // the playing song's row reads
        AppFlow.readable(((RecyclerView) list.findViewById(R.id.audio_recyclerview)).getChildAt(0).findViewById(R.id.tv_name));

        app.tap(list.findViewById(R.id.layout_change_album));
        app.until(() -> "Bedtime Stories".contentEquals(album.getText()) && controller.getNowPlaying().getAudioId() == 2004);
        // The Moon plays to its end (32 s); Three Little Pigs is locked for a child without VIP: the pay dialog opens instead
        app.idle(30_000).until(() -> AppFlow.dialog(AudioPayDialog.class) != null);
        assertEquals(2004, controller.getNowPlaying().getAudioId());
        assertEquals(CustomMediaPlayer.Status.COMPLETED, controller.getStatus());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onATabletRefreshTurnsToTheNextAlbumWhichAVipChildHearsWhole() throws Exception {
        Backend.shared().store.accountByMobile("13600001707", true).vip = true;
        View tab = listenTab("13600001707", true);
        AppFlow.readable(tab.findViewById(R.id.tv_recommend), tab.findViewById(R.id.tv_audio), tab.findViewById(R.id.tv_collect));
        app.tap(tab.findViewById(R.id.layout_change_album));
        RecyclerView list = tab.findViewById(R.id.audio_list_recyclerview);
        app.until(() -> list.getChildCount() == 2 && controller.getNowPlaying().getAudioId() == 2004);
        assertEquals("The Moon", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        AppFlow.readable(list.getChildAt(0).findViewById(R.id.tv_name));
        // after its 32 s
        app.idle(30_000).until(() -> controller.getNowPlaying().getAudioId() == 2005 && controller.isStartState());
        assertNull(AppFlow.dialog(AudioPayDialog.class));
    }

    @Test
    public void theSubtitleScreenShowsTheLineOfThePlayPosition() throws Exception {
        View tab = listenTab("13600001703");
        app.until(() -> controller.getNowPlaying().getSubtitleList() != null);
        RecyclerView pages = tab.findViewById(R.id.audio_recyclerview);
        app.tap(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_srt));
        AudioZmActivity subtitles = app.follow(AudioZmActivity.class);
        SrtView lines = subtitles.findViewById(R.id.srtView);
        assertEquals(3, lines.getSrtList().size());
        Field current = SrtView.class.getDeclaredField("currentIndex");
        current.setAccessible(true);
        app.until(() -> {
            try {
                return current.getInt(lines) == 1;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("满天都是小星星", lines.getSrtList().get(1).getText());
    }

    @Test
    public void theNotificationPausesAndSkipsAndTheMiniPlayerShowsElsewhere() throws Exception {
        listenTab("13600001704");
        Context context = RuntimeEnvironment.getApplication();
        Intent action = new Intent(AudioService.NotificationReceiver.ACTION_STATUS_BAR);
        PendingIntent.getBroadcast(context, 1, action, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        app.until(() -> !controller.isStartState());
        PendingIntent.getBroadcast(context, 3, action, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        app.until(() -> controller.getQueueIndex() == 1 && controller.isStartState());

        app.tap(main.vb.viewpagerTab.getTabAt(0));
        CollectActivity other = app.start(CollectActivity.class);
        View mini = FloatWindow.get().getView();
        assertTrue(mini.isShown());
        assertNotNull(((ImageView) mini.findViewById(R.id.iv_close)).getDrawable());
        assertSame(other.getWindow().getDecorView(), mini.getRootView());
    }
}
