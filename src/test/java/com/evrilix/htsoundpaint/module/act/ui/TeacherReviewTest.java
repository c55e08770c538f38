package com.evrilix.htsoundpaint.module.act.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.host.HostMediaRecorder;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupTimingActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher (the mine tab's campaign management) comments a work waiting for comment, passing it as the review screen
 * opens, with a recorded voice, and it moves to the commented list; then a second, with photos as well; the child's check-in
 * page plays the voice. The teachers' campaign management is on the mine tab of a phone only (not the tablet's), and
 * a phone shows these screens upright; the child's page runs on the phone and the tablet.
 */
@RunWith(AppRunner.class)
public class TeacherReviewTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi", shadows = HostMediaRecorder.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWaitingWorkGetsTheTeachersCommentAndMovesToTheCommentedList() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.signIn("13600000372", "Mia");
        for (String title : new String[]{"儿歌第一天", "儿歌第二天"}) {
            UserActivityRecord work = new UserActivityRecord();
            work.setActivityId(2);
            work.setTitle(title);
            work.setContent("唱了小星星");
            work.setPicUrlList("punch/star.jpg");
            assertEquals(200, ApiUtil.getInstance().getApiService().addUserPunch(work).blockingFirst().code);
        }
        // outside the app: the second day's work was made in the evening, the first day's was featured while still waiting
        List<?> works = Backend.shared().store.shared("punch");
        Object evening = works.get(works.size() - 1), featured = works.get(works.size() - 2);
        evening.getClass().getMethod("addProperty", String.class, String.class).invoke(evening, "createtime", "2024-05-01 21:11:14");
        featured.getClass().getMethod("addProperty", String.class, Number.class).invoke(featured, "status", 3);
        app.signIn("13600000371", "Leo");
        Backend.shared().store.accountByMobile("13600000371", false).teacher = true;

        // the mine tab, behind the parent check passed a moment ago: a teacher's grid ends with campaign management
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.tap(app.mineFunction(main, 9, 8));
        EventManagementActivity manage = app.follow(EventManagementActivity.class);
        RecyclerView campaigns = manage.findViewById(R.id.recyclerview);
        app.until(() -> campaigns.findViewHolderForAdapterPosition(1) != null);
        app.tap(campaigns.findViewHolderForAdapterPosition(1).itemView);
        EventCommentActivity comments = app.follow(EventCommentActivity.class);
        RecyclerView waiting = comments.findViewById(R.id.recyclerview);
        app.until(() -> waiting.findViewHolderForAdapterPosition(0) != null);
        // the waiting list gives the evening work's time on the 24-hour clock
        TextView time = waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date);
        assertEquals("2024/05/01 21:11:14", time.getText().toString());
        app.tap(waiting.findViewHolderForAdapterPosition(0).itemView);
        // the back arrow asks about leaving, and 确定 leaves with the work still waiting, neither sent back nor commented
        WorkReviewActivity left = app.follow(WorkReviewActivity.class);
        app.tap(left.findViewById(R.id.back));
        assertEquals("确定要退出点评吗？", AppFlow.dialog().<TextView>findViewById(R.id.alert_content).getText().toString());
        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.until(() -> left.isFinishing());
        assertFalse(Backend.shared().store.shared("punch").toString().contains("punchComment"));
        app.tap(waiting.findViewHolderForAdapterPosition(0).itemView);

        WorkReviewActivity review = app.follow(WorkReviewActivity.class);
        assertNotNull(review.<ImageView>findViewById(R.id.iv_voice_close).getDrawable());
        // the review opens as a pass, which is what it sends unless the teacher turns the switch
        assertTrue(review.<Switch>findViewById(R.id.switch_auditing).isChecked());
        assertEquals("通过", review.<TextView>findViewById(R.id.tv_auditing_pass).getText().toString());
        // the comment panel's label reads on what lies under it
        assertEquals("老师点评", review.<TextView>findViewById(R.id.tv_label_comment).getText().toString());
        AppFlow.readable(review.findViewById(R.id.tv_label_comment));
        app.type(review.findViewById(R.id.et_content), "唱得真好");
        String textAndVoice = review.<TextView>findViewById(R.id.tv_title).getText().toString();
        String length = recordAVoice(review);
        // the teacher features this work (加精)
        finger(review.findViewById(R.id.iv_jiajing));
        send(review);
        // the next work, with two photos from the album as well as a voice
        app.until(() -> waiting.getAdapter().getItemCount() == 1 && waiting.findViewHolderForAdapterPosition(0) != null);
        finger(waiting.findViewHolderForAdapterPosition(0).itemView);
        WorkReviewActivity withPhotos = app.follow(WorkReviewActivity.class);
        // the work featured before shows its medal in the review
        showsMedal(withPhotos.findViewById(R.id.iv_medal), withPhotos.getWindow().getDecorView());
        finger(withPhotos.findViewById(R.id.iv_upload_video));
        finger(AppFlow.dialog().findViewById(R.id.tv_photo));
        File photo = new File(withPhotos.getCacheDir(), "review.jpg");
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF00FF00);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.pick(withPhotos, photo, "image/jpeg");
        CheckInTest.addPhoto(app, withPhotos, 1, 0xFF0000FF);
        assertEquals(length, recordAVoice(withPhotos));
        send(withPhotos);

        // the backend stand-in lives outside the test's class loader: its records are read back as text; each comment
        // keeps its voice as its sound, apart from its pictures
        int commented = 0;
        for (JsonElement e : JsonParser.parseString(Backend.shared().store.shared("punch").toString()).getAsJsonArray()) {
            JsonObject punch = e.getAsJsonObject();
            if (punch.get("title").getAsString().startsWith("儿歌第")) {
                JsonObject comment = punch.getAsJsonObject("punchComment");
                String voice = comment.get("commentAudio").getAsString();
                String pictures = comment.has("commentPics") ? comment.get("commentPics").getAsString() : "";
                boolean first = punch.get("title").getAsString().equals(textAndVoice);
                assertEquals(first ? "唱得真好" : "", comment.has("commentText") ? comment.get("commentText").getAsString() : "");
                assertEquals(first ? 3 : 2, punch.get("status").getAsInt());
                assertFalse(voice + " beside " + pictures, voice.isEmpty() || pictures.contains(voice));
                assertEquals(pictures, first ? 0 : 2, pictures.isEmpty() ? 0 : pictures.split(",").length);
                commented++;
            }
        }
        assertEquals(2, commented);
        // the commented list, opened by a finger on its tab, shows the featured work (the newer) with its medal
        finger(comments.vb.viewpagerTab.getTabAt(1));
        ViewPager pages = comments.findViewById(R.id.viewpager);
        RecyclerView done = pages.getChildAt(1).findViewById(R.id.recyclerview);
        app.until(() -> pages.getCurrentItem() == 1 && done.getAdapter() != null && done.getAdapter().getItemCount() == 2
                && done.findViewHolderForAdapterPosition(0) != null);
        showsMedal(done.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_medal), done);

        // the child opens the check-in from the growth tab's timeline, and a finger plays the voice, which lasts as long there
        app.signIn("13600000372", null);
        assertEquals(length, childPlaysTheVoice());
        // and on the child's 4:3 tablet
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        assertEquals(length, childPlaysTheVoice());
    }

    @Test
    public void aWorkPostedWhileNoneWaitsShowsOnceTheTeacherPullsTheListDown() throws Exception {
        app.signIn("13600000374", "Leo");
        Backend.shared().store.accountByMobile("13600000374", false).teacher = true;
        EventManagementActivity manage = app.start(EventManagementActivity.class);
        RecyclerView campaigns = manage.findViewById(R.id.recyclerview);
        app.until(() -> campaigns.findViewHolderForAdapterPosition(0) != null);
        app.tap(campaigns.findViewHolderForAdapterPosition(0).itemView);
        EventCommentActivity comments = app.follow(EventCommentActivity.class);
        View waitingPage = comments.<ViewPager>findViewById(R.id.viewpager).getChildAt(0);
        RecyclerView waiting = waitingPage.findViewById(R.id.recyclerview);
        app.until(() -> waitingPage.findViewById(R.id.layout_not_data).isShown());
        // a work comes in meanwhile, and the empty list is pulled down
        UserActivityRecord work = new UserActivityRecord();
        work.setActivityId(1);
        work.setTitle("第一天");
        work.setContent("读了一本书");
        work.setPicUrlList("punch/star.jpg");
        assertEquals(200, ApiUtil.getInstance().getApiService().addUserPunch(work).blockingFirst().code);
        waitingPage.<SmartRefreshLayout>findViewById(R.id.refresh_layout).autoRefresh();
        app.until(() -> waiting.findViewHolderForAdapterPosition(0) != null && waiting.findViewHolderForAdapterPosition(0).itemView.isShown());
    }

    /** By finger, the teacher records a voice for three seconds in the review, whose sound row then shows it, readable: its length. */
    private String recordAVoice(WorkReviewActivity review) throws Exception {
        finger(review.findViewById(R.id.iv_voice));
        finger(review.findViewById(R.id.iv_record));
        app.idle(3000);
        finger(review.findViewById(R.id.iv_record));
        TextView length = review.findViewById(R.id.tv_length);
        assertEquals("00:00/00:03", length.getText().toString());
        AppFlow.readable(length);
        return length.getText().toString().substring(6);
    }

    /** By finger, 提交 (reading on its fill) and then 确定 send the review, which closes. */
    private void send(WorkReviewActivity review) throws Exception {
        AppFlow.readable(review.findViewById(R.id.tvAdd));
        finger(review.findViewById(R.id.tvAdd));
        // the confirm's question and buttons read on its own fill
        AppFlow.readable(AppFlow.dialog().findViewById(R.id.alert_content), AppFlow.dialog().findViewById(R.id.alert_cancel),
                AppFlow.dialog().findViewById(R.id.alert_confirm));
        finger(AppFlow.dialog().findViewById(R.id.alert_confirm));
        app.until(() -> review.isFinishing());
    }

    /** From the main screen, the child's last check-in on the growth tab's timeline, where a finger plays the teacher's voice: its length. */
    private String childPlaysTheVoice() throws Exception {
        MainActivity main = app.start(MainActivity.class);
        finger(main.vb.viewpagerTab.getTabAt(2));
        // the timeline's entry lies under the tab bar until a finger scrolls the growth page up
        Rect page = AppFlow.onScreen(main.findViewById(R.id.viewpager));
        app.drag(main, page.centerX(), page.centerY(), page.top + page.height() / 4);
        finger(main.findViewById(R.id.layer_time));
        GrowupTimingActivity timing = app.follow(GrowupTimingActivity.class);
        RecyclerView records = timing.findViewById(R.id.recyclerview);
        app.until(() -> records.findViewHolderForAdapterPosition(0) != null);
        finger(records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title));
        ActivityDetailActivity detail = app.follow(ActivityDetailActivity.class);
        // the work was featured: its medal shows
        showsMedal(detail.findViewById(R.id.iv_medal), detail.getWindow().getDecorView());
        TextView length = detail.findViewById(R.id.tv_length);
        app.until(() -> length.isShown() && length.getText().toString().startsWith("00:00/") && !length.getText().toString().endsWith("/00:00"));
        finger(detail.findViewById(R.id.iv_audio_play));
        SeekBar played = detail.findViewById(R.id.sb_audio);
        app.until(() -> played.getProgress() > 0);
        String shown = length.getText().toString().substring(6);
        // the back arrow leaves the page, stopping its voice
        finger(detail.findViewById(R.id.back));
        return shown;
    }

    /** A featured work's medal shows its picture, on the screen within this view (a window, or a list on a page the pager slides in). */
    private static void showsMedal(ImageView medal, View within) {
        assertTrue("the medal shows no picture", AppFlow.showsPicture(medal));
        assertTrue(AppFlow.onScreen(medal) + " beyond " + AppFlow.onScreen(within), AppFlow.onScreen(within).contains(AppFlow.onScreen(medal)));
    }

    /** A finger's tap on the middle of this view, in the window that shows it, after the pause that the app's click throttle needs. */
    private void finger(View view) throws Exception {
        Thread.sleep(1250);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.idle(200);
    }
}
