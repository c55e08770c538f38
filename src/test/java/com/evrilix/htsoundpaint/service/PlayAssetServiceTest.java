/*
 * Checks that a GuideDialog's voice requests reach PlayAssetService and that the service's
 * MessageEvents come back over the default EventBus. The test subscribes itself before each test
 * and unsubscribes after, collecting every event type in done. Robolectric only records started
 * services, so runStartedService takes the next recorded start intent and passes it to the service
 * built in setup. Each guide call therefore needs one runStartedService after it.
 */
package com.evrilix.htsoundpaint.service;

import android.app.Activity;
import android.content.Intent;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.service.player.PlayAssetService;
import com.evrilix.htsoundpaint.ui.dialog.GuideDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide's voice plays in PlayAssetService, which tells the page when it is done; state 11 stops it first. */
@RunWith(AppRunner.class)
public class PlayAssetServiceTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * Event types in the order they arrive.
     */
    public final List<Integer> done = new ArrayList<>();
    private PlayAssetService service;
    private GuideDialog guide;

    @Subscribe
    public void onEvent(MessageEvent event) {
        done.add(event.eventType);
    }

    @Before
    public void aGuideOnAScreen() {
        EventBus.getDefault().register(this);
        guide = new GuideDialog(Robolectric.buildActivity(Activity.class).setup().get(), 3, 0, 1);
        service = Robolectric.buildService(PlayAssetService.class).create().get();
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private void runStartedService() {
        // Takes the next recorded start intent off Robolectric's queue, so each call handles the
        // next request in turn.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayAssetService.class.getName(), start.getComponent().getClassName());
        service.onStartCommand(start, 0, 1);
    }

    @Test
    public void theVoicePlaysToItsEndAndTellsThePage() {
        guide.startPlayVoice("answer_correct.mp3");
        runStartedService();
        // Waits until an event of type 7 arrives.
        app.until(() -> done.contains(7));
    }

    @Test
    public void stateElevenStopsTheVoiceBeforeItsEnd() {
        guide.startPlayVoice("answer_correct.mp3");
        runStartedService();
        guide.stopPlayVoice();
        // Stopping also goes out as a start intent, which must be delivered for the service to act
        // on it.
        runStartedService();
        // Idles well past the point where the voice would end, so a completion event would have
        // had time to arrive.
        app.idle(3000);
        assertTrue(done.isEmpty());
    }
}
