/*
 * Drives the video album screen for album 302 through the AppFlow rule, signing in with a
 * different mobile number in each test. The first test waits for the two-row list and for a visit
 * record naming resource 3003. It then checks the back picture, the playing row's colours and
 * readability, and the share dialog. Last, it taps the second row and expects a dialog with no
 * visit recorded for 3004. The second test taps the already playing row and checks that its
 * play-state label stays visible.
 */
package com.evrilix.htsoundpaint.ui.activity.audio;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.adapter.holder.VideoHolder;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A video album plays its first video and records the visit; a locked video asks a child without VIP to open it. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoAlbumTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theFirstVideoPlaysAndALockedOneAsksForVip() throws Exception {
        app.signIn("13600001901", "Mia");
        // blockingFirst waits for the service's first response, so the picture base address is
        // stored before the album screen starts.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        // Looked up once; the waits below read this account's visit records again on every poll
        // through this same reference.
        Store.Account account = Backend.shared().store.accountByMobile("13600001901", false);
        VideoActivity album = app.start(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("id", 302), VideoActivity.class);
        RecyclerView videos = album.findViewById(R.id.video_recycleview);
        // Exactly two rows are required because the locked-video check further down taps position
        // 1.
        app.until(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
        // The visit record arrives some time after the screen opens, so it is polled for. The
        // final assertion checks the opposite for resource 3004.
        app.until(() -> account.records("visit").toString().contains("\"resId\":3003"));
        // the player's back button shows its picture
        assertNotNull(((ImageView) album.findViewById(R.id.back_small)).getDrawable());
        // the playing video's row shows its name over a plain background (no word), apart from the other rows' white
        app.until(() -> videos.findViewHolderForAdapterPosition(0) != null);
        VideoHolder playing = (VideoHolder) videos.findViewHolderForAdapterPosition(0);
        View row = playing.mBinding.llContainer;
        // The row's single drawn colour must differ from white and from the name's text colour, so
        // the playing row stands apart from the others.
        int under = AppFlow.oneColour(row, true);
        assertNotEquals(Color.WHITE, under);
        assertNotEquals(under, playing.mBinding.tvVideoItemName.getCurrentTextColor());
        AppFlow.readable(playing.mBinding.tvVideoItemName, playing.mBinding.tvPlayState);
        // the toolbar's share shows on a phone too, and opens the share choices
        ImageView share = album.findViewById(R.id.ic_share);
        assertTrue(AppFlow.showsPicture(share));
        app.tap(share);
        app.until(() -> AppFlow.dialog(ShareDialog.class) != null);
        // Dismissed so the later tap reaches the list rather than the share dialog.
        AppFlow.dialog(ShareDialog.class).dismiss();

        app.until(() -> videos.findViewHolderForAdapterPosition(1) != null);
        app.tap(((VideoHolder) videos.findViewHolderForAdapterPosition(1)).mBinding.llContainer);
        // Any showing dialog counts: tapping a locked video brings up a dialog instead of playing
        // it.
        assertNotNull(AppFlow.dialog());
        assertTrue(!account.records("visit").toString().contains("\"resId\":3004"));
    }

    @Test
    public void tappingThePlayingVideoKeepsItMarkedAsPlaying() throws Exception {
        app.signIn("13600001902", "Mia");
        VideoActivity album = app.start(new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("id", 302), VideoActivity.class);
        RecyclerView videos = album.findViewById(R.id.video_recycleview);
        app.until(() -> videos.findViewHolderForAdapterPosition(0) != null);
        app.tap(((VideoHolder) videos.findViewHolderForAdapterPosition(0)).mBinding.llContainer);
        // A fixed wait gives the tap time to be handled before the label's visibility is read.
        app.idle(200);
        assertEquals(View.VISIBLE, ((VideoHolder) videos.findViewHolderForAdapterPosition(0)).mBinding.tvPlayState.getVisibility());
    }
}
