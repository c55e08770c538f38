package com.evrilix.htsoundpaint.module.act.ui;

import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.module.act.model.PunchComment;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupTimingActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.MyMovableActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A rejected check-in (已驳回, red on a fill it reads on; the teacher's sound row only with a voice, which plays) is posted again with a video, or with two more photos, from the growth timeline, and then reads 审核中 (white on a fill it reads on); my campaigns open their pages. */
@RunWith(AppRunner.class)
public class CampaignRecordsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Before
    public void aDeviceWithStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // a fresh process: the file provider keeps the folders it serves (each test's app has its own), and the
        // gallery's double-tap guard the time it was last opened (the host's clock starts again with each test)
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        Field lastOpened = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.set(null, 0L);
    }

    /**
     * The child's check-in, which a teacher rejects, with a recorded voice or without; the child opens it from the growth
     * tab's timeline, sees the comment's sound row only with a voice (and plays it there), and edits it: the record's id.
     */
    private int rejectedCheckIn(String child, String teacher, boolean voice) throws Exception {
        int childId = app.signIn(child, "Leo").getUserinfo().getUserid();
        checkIn(1, "第一天");
        app.signIn(teacher, null);
        Backend.shared().store.accountByMobile(teacher, false).teacher = true;
        AppService api = ApiUtil.getInstance().getApiService();
        Map<String, Integer> query = new HashMap<>();
        query.put("activityId", 1);
        query.put("ownerId", childId);
        int recordId = api.queryActivityRecords(query).blockingFirst().data.get(0).getId();
        PunchComment reason = new PunchComment();
        reason.setCommentText("请拍一段朗读视频");
        // the teacher's voice: a sound the backend holds, where the review screen would upload a recording
        reason.setCommentAudio(voice ? "story_long.mp3" : "");
        api.teacherAddComment(reason, 1, recordId, 1).blockingFirst();
        app.signIn(child, null);

        MainActivity main = app.start(MainActivity.class);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(2);
        app.idle(300).tap(main.findViewById(R.id.layer_time));
        GrowupTimingActivity timing = app.follow(GrowupTimingActivity.class);
        RecyclerView records = timing.findViewById(R.id.recyclerview);
        app.until(() -> records.findViewHolderForAdapterPosition(0) != null);
        // the record reads 已驳回 and shows the day it was posted
        TextView state = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state);
        TextView day = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date);
        assertTrue(state.isShown() && "已驳回".contentEquals(state.getText()) && state.getWidth() > state.getPaint().measureText("已驳回"));
        // its red words read on the label's fill, on the timeline and on the check-in's own page
        AppFlow.readable(state);
        assertTrue(day.isShown() && day.getText().toString().startsWith(Store.now().substring(0, 10)));
        app.tap(records.findViewHolderForAdapterPosition(0).itemView);
        ActivityDetailActivity detail = app.follow(ActivityDetailActivity.class);
        AppFlow.readable(detail.findViewById(R.id.tv_state));
        // the comment has no pictures, and its sound row shows only with a voice, with its play picture, which a finger plays
        ImageView play = detail.findViewById(R.id.iv_audio_play);
        assertEquals("the sound row shows", voice, detail.findViewById(R.id.include_audio_record).isShown());
        assertFalse("the comment's picture section shows", detail.findViewById(R.id.comment_layout).isShown());
        if (voice) {
            assertTrue("the play picture " + play.getDrawable() + " at " + AppFlow.onScreen(play), AppFlow.showsPicture(play)
                    && new Rect(0, 0, detail.getWindow().getDecorView().getWidth(), detail.getWindow().getDecorView().getHeight()).contains(AppFlow.onScreen(play)));
            Rect where = AppFlow.onScreen(play);
            long t = SystemClock.uptimeMillis();
            detail.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, where.centerX(), where.centerY(), 0));
            detail.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, where.centerX(), where.centerY(), 0));
            SeekBar played = detail.findViewById(R.id.sb_audio);
            app.until(() -> played.getProgress() > 0);
            // its time reads on the row's fill
            AppFlow.readable(detail.findViewById(R.id.tv_length));
        }
        app.tap(detail.findViewById(R.id.iv_update_reject));
        return recordId;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRejectedCheckInIsPostedAgainWithAVideoFromTheTimeline() throws Exception {
        int recordId = rejectedCheckIn("13600000362", "13600000363", true);
        ActivityUpdateActivity update = app.follow(ActivityUpdateActivity.class);
        RecyclerView grid = update.findViewById(R.id.grid_recyclerview);
        app.until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        app.tap(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_photo));

        // the gallery hands back the video the user picked, whose size the device reads from it
        File video = new File(update.getExternalFilesDir(null), "day1.mp4");
        try (InputStream in = update.getAssets().open("intread_intro.mp4")) {
            Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Uri uri = FileProvider.getUriForFile(update, "com.evrilix.htsoundpaint.fileprovider", video);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(update, uri), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(update, uri), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(update, uri), MediaMetadataRetriever.METADATA_KEY_BITRATE, "800000");
        LocalMedia media = new LocalMedia();
        media.setPath(video.getPath());
        media.setRealPath(video.getPath());
        media.setMimeType("video/mp4");
        media.setWidth(640);
        media.setHeight(360);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        update.runOnUiThread(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked));
        app.idle(300);

        app.tap(update.findViewById(R.id.tvAdd));
        app.follow(ActivityShowActivity.class);
        // the video went up as the transcoder wrote it
        assertTrue(new File(update.getExternalFilesDir(null), "temp/day1.mp4").exists());
        String posted = "";
        for (JsonElement e : JsonParser.parseString(Backend.shared().store.shared("punch").toString()).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == recordId) {
                posted = e.getAsJsonObject().get("videoUrl").getAsString();
            }
        }
        assertTrue(posted, posted.endsWith(".mp4"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRejectedCheckInIsPostedAgainWithTwoMorePhotos() throws Exception {
        int recordId = rejectedCheckIn("13600000365", "13600000366", false);
        ActivityUpdateActivity update = app.follow(ActivityUpdateActivity.class);
        CheckInTest.addPhoto(app, update, 1, 0xFFFF0000);
        CheckInTest.addPhoto(app, update, 2, 0xFF0000FF);
        app.tap(update.findViewById(R.id.tvAdd));
        ActivityShowActivity show = app.follow(ActivityShowActivity.class);
        // the photo it had and the two added
        assertEquals(3, CheckInTest.distinctPhotos(r -> r.get("id").getAsInt() == recordId));
        // the updated check-in waits again: on the child's own tab, and in the teacher's list to review
        RecyclerView mine = show.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        app.until(() -> mine.findViewHolderForAdapterPosition(0) != null);
        TextView waiting = mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state);
        assertEquals("审核中", waiting.getText().toString());
        // its white words read on the label's fill
        AppFlow.readable(waiting);
        app.signIn("13600000366", null);
        assertTrue(ApiUtil.getInstance().getApiService().teacherToComment(1, 1, 15).blockingFirst().data.stream().anyMatch(r -> r.getId() == recordId));
    }

    @Test
    public void myCampaignsListTheOneJoinedAndOpenItsPage() throws Exception {
        app.signIn("13600000364", "Leo");
        checkIn(2, "小星星");
        GrowupTimingActivity timing = app.start(GrowupTimingActivity.class);
        app.tap(timing.findViewById(R.id.toolbar));
        MyMovableActivity mine = app.follow(MyMovableActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        app.until(() -> app.opening(WebViewActivity.class) != null);
        assertTrue(app.opening(WebViewActivity.class).getStringExtra("url").contains("activity.html?id=2"));
    }

    private static void checkIn(int activityId, String title) {
        UserActivityRecord work = new UserActivityRecord();
        work.setActivityId(activityId);
        work.setTitle(title);
        work.setContent("读了一本书");
        work.setPicUrlList("punchActivity/" + activityId + ".jpg");
        assertEquals(200, ApiUtil.getInstance().getApiService().addUserPunch(work).blockingFirst().code);
    }
}
