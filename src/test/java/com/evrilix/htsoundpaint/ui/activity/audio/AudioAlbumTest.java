package com.evrilix.htsoundpaint.ui.activity.audio;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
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
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: an audio album of the found page lists its tracks; its first track plays in the track player, which pauses and changes speed, and the notification shows pause while it plays. */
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
        app.follow(AudioDetailActivity.class);
        app.idle(500);
        assertTrue(controller.isStartState());
        notificationShowsPause();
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
