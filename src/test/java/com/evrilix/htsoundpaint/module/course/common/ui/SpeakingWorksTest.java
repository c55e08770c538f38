package com.evrilix.htsoundpaint.module.course.common.ui;

import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.CourseWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A speaking task's video is made smaller, uploaded, and shows on the class's work wall, with a medal once featured. */
@RunWith(AppRunner.class)
public class SpeakingWorksTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    // the task's screen turns a phone to landscape
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    public void aSpokenVideoIsUploadedAndShowsOnTheWorkWall() throws Exception {
        app.signIn("13600003011", "Mia");
        RecyclerView list = steps();
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);

        SpeakUpActivity speak = app.follow(SpeakUpActivity.class);
        // the player's back button and, below, the wall's back-to-top button carry their pictures
        assertNotNull(((ImageView) speak.findViewById(R.id.back_small)).getDrawable());
        app.tap(speak.findViewById(R.id.iv_upload));
        SpeakUpUploadActivity upload = app.follow(SpeakUpUploadActivity.class);
        app.tap(upload.findViewById(R.id.iv_upload));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_photo));
        // the gallery hands back the video the child picked; the device's media framework knows its size
        File video = new File(upload.getExternalFilesDir(null), "speak.mp4");
        try (InputStream in = upload.getAssets().open("wordlesson_intro.mp4")) {
            Files.copy(in, video.toPath());
        }
        Uri uri = FileProvider.getUriForFile(upload, "com.evrilix.htsoundpaint.fileprovider", video);
        DataSource source = DataSource.toDataSource(upload, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        app.pick(upload, video, "video/mp4");
        app.tap(upload.findViewById(R.id.tvAdd));

        app.until(upload::isFinishing);
        app.tap(speak.findViewById(R.id.iv_writer_wall));
        SpeakWorkWallActivity wall = app.follow(SpeakWorkWallActivity.class);
        app.until(() -> {
            RecyclerView works = wall.findViewById(R.id.recyclerview);
            // the wall gives its list the room (the reload picture stays behind it) and shows the work
            return works != null && works.getAdapter() != null && works.getAdapter().getItemCount() == 1 && works.getHeight() > 0 && works.getChildCount() == 1;
        });
        assertNotNull(((ImageView) wall.findViewById(R.id.iv_arrow_top)).getDrawable());
        String saved = Backend.shared().store.shared("speakUp").toString();
        assertTrue(saved, saved.contains("\"classId\":602") && saved.contains(".mp4"));
        // the two tab names read, on the band and on the thumb, as the wall opens and after a finger on each (the thumb slid)
        TextView all = wall.findViewById(R.id.tv_all_work), mine = wall.findViewById(R.id.tv_my_work);
        AppFlow.readable(all, mine);
        for (TextView tab : new TextView[] {mine, all}) {
            Rect at = AppFlow.onScreen(tab);
            app.drag(wall, at.centerX(), at.centerY(), at.centerY());
            app.idle(500);
            assertTrue(AppFlow.onScreen(wall.findViewById(R.id.iv_thumb)).contains(at.centerX(), at.centerY()));
            AppFlow.readable(all, mine);
        }

        // the teacher turns the work back (outside the app); the task, opened again, offers to upload again on a button with its own word
        Object work = ((List<?>) Backend.shared().store.shared("speakUp")).get(0);
        work.getClass().getMethod("addProperty", String.class, Number.class).invoke(work, "status", 1);
        app.tap(wall.findViewById(R.id.iv_back));
        app.tap(speak.findViewById(R.id.ic_back));
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);
        SpeakUpActivity back = app.follow(SpeakUpActivity.class);
        ImageView again = back.findViewById(R.id.iv_upload_again);
        app.until(again::isShown);
        // the work's state, 已驳回, reads on its label's fill
        AppFlow.readable(back.findViewById(R.id.tv_state));
        AppFlow.showsAWord(AppFlow.drawn(again), null);
        // beside Upload again, the work's photos show whole in their list and on the screen
        RecyclerView photos = back.findViewById(R.id.recyclerview);
        app.until(() -> photos.getChildCount() == 1);
        Rect shown = new Rect();
        assertTrue(photos.getGlobalVisibleRect(shown) && AppFlow.onScreen(back.getWindow().getDecorView()).contains(shown));
        View photo = photos.getChildAt(0).findViewById(R.id.iv_pic);
        assertTrue(AppFlow.onScreen(photo) + " beyond " + shown, shown.contains(AppFlow.onScreen(photo)));
        AppFlow.apart(photo, again);
        assertTrue(again.getGlobalVisibleRect(shown) && shown.equals(AppFlow.onScreen(again)));

        // the teacher features the work (outside the app): another child of the course sees its medal on the wall, on the
        // landscape phone and on the tablet
        work.getClass().getMethod("addProperty", String.class, Number.class).invoke(work, "status", 3);
        for (String[] child : new String[][] {{"13600003014", "w891dp-h411dp-land-xxhdpi"}, {"13600003015", "w1024dp-h768dp-land"}}) {
            RuntimeEnvironment.setQualifiers(child[1]);
            app.signIn(child[0], "Leo");
            app.tap(steps().findViewHolderForAdapterPosition(2).itemView);
            app.tap(app.follow(SpeakUpActivity.class).findViewById(R.id.iv_writer_wall));
            RecyclerView works = app.follow(SpeakWorkWallActivity.class).findViewById(R.id.recyclerview);
            app.until(() -> works.getChildCount() == 1);
            ImageView medal = works.getChildAt(0).findViewById(R.id.iv_medal);
            assertTrue(child[1] + ": the medal shows no picture", AppFlow.showsPicture(medal));
            Rect at = AppFlow.onScreen(medal);
            assertTrue(at + " off the screen", AppFlow.onScreen(medal.getRootView()).contains(at));
        }
    }

    /** From the main screen, the course bought and its second class tapped: the class's steps, the third (the speaking task) in view. */
    private RecyclerView steps() throws Exception {
        RecyclerView classes = app.boughtCourse(6, CourseWordPowerActivity.class).findViewById(R.id.rcv_content);
        app.until(() -> classes.findViewHolderForAdapterPosition(1) != null);
        app.tap(classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container));
        RecyclerView list = app.follow(LinkWordPowerActivity.class).findViewById(R.id.rcv_link);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(2);
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        return list;
    }
}
