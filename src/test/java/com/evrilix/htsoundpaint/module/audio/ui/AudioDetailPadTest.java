/*
 * Drives the tablet player end to end under Robolectric through the AppFlow rule, with the screen
 * forced to a landscape tablet by the class config. Each test signs a user in, starts a screen,
 * then taps or drags real views. Before each check, app.until waits for the asynchronous loads and
 * playback to finish. The AudioSecondaryController singleton holds the playback state that the
 * checks read, so it is fetched once and polled across steps. The order matters: sign in before a
 * screen starts, and follow a new activity only after the tap that opens it.
 */
package com.evrilix.htsoundpaint.module.audio.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioAlbumTest;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumTest;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** On a tablet: an album's list marks no track as playing until its first track plays in the tablet track player, whose bar seeks it, to the total it reads; a tapped track plays on; an audio of the reading home opens there, its play button apart from the page's controls. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-xhdpi")
public class AudioDetailPadTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theTabletPlayerPlaysTheAlbumAndSeeks() throws Exception {
        app.signIn("13600001802", "Mia");
        // Reads the picture base URL from the API service with blockingFirst, and stores it in
        // MMKV before any screen starts.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        AudioListActivity album = app.start(new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("id", 201), AudioListActivity.class);
        RecyclerView tracks = album.findViewById(R.id.audio_recyclerview);
        // The rows load asynchronously, so checking the marks before all three arrive would read
        // an empty or partial list.
        app.until(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() == 3);
        assertEquals(Collections.emptyList(), AudioAlbumTest.markedPlaying(tracks));

        app.tap(album.findViewById(R.id.iv_start));
        AudioDetailPadActivity player = app.follow(AudioDetailPadActivity.class);
        AudioSecondaryController controller = AudioSecondaryController.getInstance();
        // Playback starts asynchronously, so the now-playing track is checked only once the
        // controller reports the start state.
        app.until(() -> controller.isStartState());
        assertEquals(2001, controller.getNowPlaying().getAudioId());

        // the user drags the track's bar to two thirds of its 32 s
        RecyclerView pages = player.findViewById(R.id.audio_recyclerview);
        app.until(() -> pages.findViewHolderForAdapterPosition(0) != null);
        SeekBar bar = pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sb_audio);
        float y = bar.getHeight() / 2f;
        // Takes the x two thirds along the track area between the paddings. For example, width 300
        // with paddings of 20 gives 20 + 260 × 2/3 ≈ 193.
        float end = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 2 / 3f;
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t, and their event times step by 50 ms, so the bar
        // reads them as one drag from its left edge to the end point.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end, y, 0));
        // Two thirds of 32 000 ms is about 21 333, so progress above 20 000 shows the seek landed.
        // The start state shows playback resumed.
        app.until(() -> bar.getProgress() > 20000 && controller.isStartState());
        app.idle(1000);
        // After a further second of play, progress should be near 22 333. The 20 500 to 23 000
        // window allows for timing slack.
        assertEquals(true, bar.getProgress() > 20500 && bar.getProgress() < 23000);
        AudioAlbumTest.playsToItsTotal(app, pages.findViewHolderForAdapterPosition(0).itemView, 2001);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedTrackOfTheFablesAndTheBedtimeStoriesPlaysOn() throws Exception {
        app.signIn("13600001805", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        // The audio service is brought up before the main screen starts, so taps that play a track
        // have it running.
        app.serve(AudioService.class);
        MainActivity main = app.start(MainActivity.class);
        // Both calls reuse the same main screen one after another. The second album's track must
        // still play after the first album's track has played.
        AudioAlbumTest.tappedTrackPlaysOn(app, main, AudioDetailPadActivity.class, 203, 2006, "龟兔赛跑", "寓言故事");
        AudioAlbumTest.tappedTrackPlaysOn(app, main, AudioDetailPadActivity.class, 202, 2004, "The Moon", "Bedtime Stories");
    }

    @Test
    public void anAudioOfTheReadingHomeOpensInThePlayerWhosePlayButtonLiesApartFromTheControls() throws Exception {
        app.signIn("13600001803", "Mia");
        AlbumTest.tapOnReadingHome(app, app.start(MainActivity.class), 2001);
        AudioDetailPadActivity player = app.follow(AudioDetailPadActivity.class);
        RecyclerView pages = player.findViewById(R.id.audio_recyclerview);
        // Waits for both the first page to be bound and playback to start, so the views measured
        // below are laid out.
        app.until(() -> pages.findViewHolderForAdapterPosition(0) != null && AudioSecondaryController.getInstance().isStartState());
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        View play = player.findViewById(R.id.layout_listen_play);
        // Each control of the page is checked in turn against the screen's play button.
        for (int control : new int[]{R.id.sb_audio, R.id.iv_timing, R.id.iv_speed, R.id.iv_list, R.id.iv_share, R.id.iv_collect}) {
            AppFlow.apart(play, page.findViewById(control));
        }
    }
}
