package com.evrilix.htsoundpaint.module.audio;

import android.app.Notification;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the listen tab lists the recommended audios and plays the first in the foreground audio service. */
@RunWith(AppRunner.class)
public class ListenTabTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theListenTabPlaysItsFirstAudioInTheForegroundService() throws Exception {
        app.signIn("13600001701", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        MMKVUtils.getInstance().setIsAudioGuide(false);
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(1));

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        assertEquals(AudioService.class.getName(), start.getComponent().getClassName());
        AudioService service = Robolectric.buildService(AudioService.class, start).create().get();
        service.onStartCommand(start, 0, 1);

        AudioController controller = AudioController.getInstance();
        app.until(() -> controller.isStartState());
        RecyclerView pages = main.findViewById(R.id.audio_recyclerview);
        assertTrue(pages.getAdapter().getItemCount() > 1);
        assertEquals(controller.getQueue().get(0).getAudioId(), controller.getNowPlaying().getAudioId());
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
    }
}
