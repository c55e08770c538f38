package com.evrilix.htsoundpaint.ui.activity.audio;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 18: an audio album lists its tracks; its first track plays in the track player, which pauses and changes speed. */
@RunWith(AppRunner.class)
public class AudioAlbumTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void anAlbumsFirstTrackPlaysPausesAndChangesSpeed() throws Exception {
        app.signIn("13600001801", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        AudioListActivity album = app.start(new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("id", 201), AudioListActivity.class);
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
    }
}
