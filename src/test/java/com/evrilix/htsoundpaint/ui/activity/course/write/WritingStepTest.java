package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailTest;
import com.evrilix.htsoundpaint.ui.dialog.CourseIntroDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkWriteCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteUploadDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import cn.jzvd.Jzvd;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The course's first-visit intro plays its video to its end, or × closes it. Leaving the video step asks first, and its end reads; the writing step shows its characters' texts and a picked photo of the child's writing is handed in once asked; the course lists the child's works and the reviewed ones. */
@RunWith(AppRunner.class)
public class WritingStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPhotoOfTheWritingIsHandedIn() throws Exception {
        app.signIn("13600003211", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the teacher has commented the first class anew (state 3)
        CourseDetailTest.backendSets(5, 0, false, "correctState", 3);
        CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
        // the first visit's intro plays its video to its end and closes itself
        introPlays(false);
        // the course's first unit, its first class
        LinkWritingActivity steps = firstClass(course);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.idle(1300);
        // the class's name and star count, and its steps' names on their pictures, read
        AppFlow.readable(steps.findViewById(R.id.tv_title), steps.findViewById(R.id.tv_star_count), stepName(list, 0), stepName(list, 1), stepName(list, 2));
        // the new comment's dot shows on the comment button
        assertTrue("no new-comment dot", AppFlow.showsPicture(steps.findViewById(R.id.iv_msg_toast)));
        assertTrue(AppFlow.onScreen(steps.findViewById(R.id.iv_comment)).contains(AppFlow.onScreen(steps.findViewById(R.id.iv_msg_toast))));

        videoStep(list);

        app.tap(list.findViewHolderForAdapterPosition(1).itemView);
        WritingLinkActivity writing = app.follow(WritingLinkActivity.class);
        app.idle(1000);
        // the empty work frame shows a word of its own, and a finger on it says that no work is handed in yet
        AppFlow.showsAWord(AppFlow.drawn(writing.findViewById(R.id.iv_upload_un)), null);
        app.tap(writing.findViewById(R.id.layout_upload_un));
        assertEquals("还没有上传作品", AppFlow.toast());
        // the chosen character's text, then another's once it is tapped
        TextView content = writing.findViewById(R.id.tv_content);
        assertEquals("我爱我的家。", content.getText().toString());
        assertTrue(content.isShown() && content.getWidth() > 0);
        AppFlow.readable(writing.findViewById(R.id.tv_title), writing.findViewById(R.id.tv_upload));
        RecyclerView characters = writing.findViewById(R.id.write_recyclerview);
        app.tap(characters.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("温水不冷也不热。", content.getText().toString());
        // its back arrow shows at a size
        assertTrue(writing.findViewById(R.id.ic_back).getWidth() > 1);
        app.tap(writing.findViewById(R.id.tv_upload));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_photo));
        // the album hands back the photo the child picked
        File photo = new File(writing.getCacheDir(), "writing.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.pick(writing, photo, "image/jpeg");

        UploadWriteActivity upload = app.follow(UploadWriteActivity.class);
        app.tap(upload.findViewById(R.id.tv_upload));
        // Cancel closes the question and hands nothing in; Hand in hands the photo in
        WriteUploadDialog handIn = AppFlow.dialog(WriteUploadDialog.class);
        assertNotEquals(app.showsAFace(handIn.findViewById(R.id.iv_bg), handIn.findViewById(R.id.click2)), app.showsAFace(handIn.findViewById(R.id.iv_bg), handIn.findViewById(R.id.click3)));
        Store store = Backend.shared().store;
        int works = store.shared("writeWork").size();
        app.tap(handIn.findViewById(R.id.click3));
        assertFalse(handIn.isShowing());
        assertEquals(works, store.shared("writeWork").size());
        app.tap(upload.findViewById(R.id.tv_upload));
        app.tap(AppFlow.dialog(WriteUploadDialog.class).findViewById(R.id.click2));
        app.until(() -> store.shared("writeWork").toString().contains("\"resId\":50502"));
        String handedIn = store.shared("writeWork").toString();
        assertTrue(handedIn, handedIn.contains(".jpg"));
        app.until(() -> AppFlow.dialog(LinkWriteCompleteDialog.class) != null);
        countdownReads(AppFlow.dialog(LinkWriteCompleteDialog.class));
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myWorksListTheWorkAndTheCommentsListItOnceReviewed() throws Exception {
        app.signIn("13600003212", "Mia");
        ApiUtil.getInstance().getApiService().writePushWork(501, 5, 50502, "course/5/write/work.jpg").blockingFirst();
        // the teacher's review, which is done outside the app (the backend's records are the host's classes)
        Object work = ((java.util.List<?>) Backend.shared().store.shared("writeWork")).get(0);
        work.getClass().getMethod("addProperty", String.class, Number.class).invoke(work, "correctState", 1);
        // and the backend's word that the course has a comment not yet read
        CourseDetailTest.backendSets(5, -1, false, "commentNew", 1);
        CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
        // the first visit's intro plays, and its × closes it at once
        introPlays(true);
        // the first class's video step on the tablet; its steps' back leads back to the course
        LinkWritingActivity steps = firstClass(course);
        videoStep(steps.findViewById(R.id.class_recyclerview));
        app.tap(steps.findViewById(R.id.ic_back));
        app.idle(1000);
        // the side buttons carry their words
        assertTrue(CourseDetailTest.shows(course.findViewById(R.id.layout_comment), "评论"));
        // the comment button shows the new comment's dot
        assertTrue("no new-comment dot", AppFlow.showsPicture(course.findViewById(R.id.iv_msg_toast)));
        assertTrue(CourseDetailTest.shows(course.findViewById(R.id.layout_me), "我的"));
        assertTrue(CourseDetailTest.shows(course.findViewById(R.id.layout_teacher), "老师"));
        // they, the course's name, level and star count read on their fills
        AppFlow.readable(course.findViewById(R.id.tv_title), course.findViewById(R.id.tv_sel), course.findViewById(R.id.tv_star_count),
                course.findViewById(R.id.tv_plan), course.findViewById(R.id.tv_cart),
                course.findViewById(R.id.tv_comment), course.findViewById(R.id.tv_me), course.findViewById(R.id.tv_teacher));

        app.tap(course.findViewById(R.id.layout_me));
        WritingUserActivity mine = app.follow(WritingUserActivity.class);
        app.until(() -> rows(mine, R.id.wall_recyclerview) == 1);
        AppFlow.readable(mine.findViewById(R.id.tv_stars));
        app.tap(course.findViewById(R.id.layout_comment));
        CommentMessageActivity comments = app.follow(CommentMessageActivity.class);
        app.until(() -> rows(comments, R.id.recyclerview) == 1);

        // back, tapped where it shows beside the progress panel, leaves the course
        assertTrue(course.findViewById(R.id.layout_progress).isShown());
        // the closed progress panel shows its tab's picture
        ImageView length = course.findViewById(R.id.iv_progress_length);
        assertTrue(AppFlow.showsPicture(length));
        // and the star count its star
        ImageView star = course.findViewById(R.id.ic_star);
        assertTrue(AppFlow.showsPicture(star));
        View back = course.findViewById(R.id.ic_back);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        float x = at[0] + back.getWidth() / 2f;
        float y = at[1] + back.getHeight() / 2f;
        Thread.sleep(1250);
        long t = SystemClock.uptimeMillis();
        course.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        course.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.until(course::isFinishing);
    }

    /**
     * A child with nothing handed in yet: 评论 and 我的 show their empty pictures and end their refresh (which a pull, or the
     * screen's coming back, starts again).
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void emptyCommentsAndWorksEndTheirRefresh() throws Exception {
        app.signIn("13600003213", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
        app.until(() -> AppFlow.dialog(CourseIntroDialog.class) != null);
        app.tap(AppFlow.dialog(CourseIntroDialog.class).findViewById(R.id.iv_close));
        app.tap(course.findViewById(R.id.layout_comment));
        CommentMessageActivity comments = app.follow(CommentMessageActivity.class);
        emptyAndDone(comments);
        app.tap(comments.findViewById(R.id.ic_back));
        app.tap(course.findViewById(R.id.layout_me));
        WritingUserActivity mine = app.follow(WritingUserActivity.class);
        emptyAndDone(mine);
    }

    /** More works than a page (15): a finger pulling 我的 up past its end brings the next page's work in after them. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    public void myWorksPulledPastTheirEndAddTheNextPage() throws Exception {
        app.signIn("13600003214", "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        for (int i = 0; i < 16; i++) {
            ApiUtil.getInstance().getApiService().writePushWork(501, 5, 50502, "course/5/write/work.jpg").blockingFirst();
        }
        CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
        app.until(() -> AppFlow.dialog(CourseIntroDialog.class) != null);
        app.tap(AppFlow.dialog(CourseIntroDialog.class).findViewById(R.id.iv_close));
        app.tap(course.findViewById(R.id.layout_me));
        WritingUserActivity mine = app.follow(WritingUserActivity.class);
        RecyclerView works = mine.findViewById(R.id.wall_recyclerview);
        app.until(() -> rows(mine, R.id.wall_recyclerview) == 15).idle(1000);
        List<String> told = new ArrayList<>();
        works.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });

        Rect shown = AppFlow.onScreen(works);
        while (works.canScrollVertically(1)) {
            app.drag(mine, shown.centerX(), shown.bottom - 10, shown.top + 10);
        }
        app.drag(mine, shown.centerX(), shown.bottom - 10, shown.top + 10);
        app.until(() -> rows(mine, R.id.wall_recyclerview) == 16).idle(1000);
        // the list is told of one work added after the first page's, and it shows
        assertEquals(Arrays.asList("inserted 15+1"), told);
        works.scrollToPosition(15);
        app.until(() -> works.findViewHolderForAdapterPosition(15) != null && works.findViewHolderForAdapterPosition(15).itemView.isShown());
    }

    /** The screen's empty picture shows, and its refresh has ended. */
    private void emptyAndDone(android.app.Activity screen) {
        app.until(screen.findViewById(R.id.layout_not_data)::isShown);
        RefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        app.until(() -> refresh.getState() == RefreshState.None);
    }

    /**
     * The first visit's intro over the course: its video plays, the time reading the video's length (1 s), and the dialog
     * closes at its end or, earlier, at a finger on its ×.
     */
    private void introPlays(boolean closed) {
        CourseIntroDialog intro = AppFlow.dialog(CourseIntroDialog.class);
        assertTrue(intro.findViewById(R.id.jzvdStd).isShown() && AppFlow.showsPicture(intro.findViewById(R.id.iv_close)));
        // its title picture shows, with its word
        assertTrue("a blank intro title", AppFlow.showsPicture(intro.findViewById(R.id.iv_intro)));
        AppFlow.showsAWord(AppFlow.drawn(intro.findViewById(R.id.iv_intro)), null);
        TextView total = intro.findViewById(R.id.total);
        app.until(() -> total.getText().toString().equals("00:01"));
        long playing = SystemClock.uptimeMillis();
        if (closed) {
            app.tap(intro.findViewById(R.id.iv_close));
        } else {
            app.until(() -> !intro.isShowing());
        }
        assertFalse(intro.isShowing());
        assertEquals(closed ? 200 : 1000, SystemClock.uptimeMillis() - playing, 300);
    }

    /** The course's first unit, its first class: its steps, once they show. */
    private LinkWritingActivity firstClass(CourseDetailWritingActivity course) {
        RecyclerView units = course.findViewById(R.id.class_recyclerview);
        app.until(() -> units.getChildCount() > 0 && ((RecyclerView) units.getChildAt(0).findViewById(R.id.unit_recyclerview)).getChildCount() > 0);
        app.tap(((RecyclerView) units.getChildAt(0).findViewById(R.id.unit_recyclerview)).getChildAt(0));
        LinkWritingActivity steps = app.follow(LinkWritingActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);
        return steps;
    }

    /**
     * The video step: leaving it asks first, where Stay plays on; played to its end, its end dialog's 重来 and 下一步 read on the
     * dialog's face, and 重来 plays it again; Leave leaves.
     */
    private void videoStep(RecyclerView list) {
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        LinkWriteVideoActivity video = app.follow(LinkWriteVideoActivity.class);
        Jzvd player = video.findViewById(R.id.jzvdStd);
        askToLeave(video);
        PayDialog ask = AppFlow.dialog(PayDialog.class);
        // each tap place shows a face of its own with its word
        assertNotEquals(app.showsAFace(ask.findViewById(R.id.iv_bg), ask.findViewById(R.id.click2)), app.showsAFace(ask.findViewById(R.id.iv_bg), ask.findViewById(R.id.click3)));
        app.tap(ask.findViewById(R.id.click2));
        assertFalse(ask.isShowing() || video.isFinishing());
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        app.until(() -> AppFlow.dialog(LinkWriteCompleteDialog.class) != null
                && AppFlow.dialog(LinkWriteCompleteDialog.class).<ImageView>findViewById(R.id.iv_svga).getDrawable() != null);
        LinkWriteCompleteDialog end = AppFlow.dialog(LinkWriteCompleteDialog.class);
        AppFlow.readable(end.findViewById(R.id.tv_restart), end.findViewById(R.id.tv_next));
        countdownReads(end);
        app.tap(end.findViewById(R.id.tv_restart));
        app.until(() -> !end.isShowing() && player.state == Jzvd.STATE_PLAYING);
        askToLeave(video);
        app.tap(AppFlow.dialog(PayDialog.class).findViewById(R.id.click3));
        assertTrue(video.isFinishing());
    }

    /** The end dialog's countdown to the next step shows once its star sound has played, and reads on its fill. */
    private void countdownReads(LinkWriteCompleteDialog end) {
        TextView countdown = end.findViewById(R.id.tv_label);
        app.until(() -> countdown.isShown() && countdown.length() > 0);
        AppFlow.readable(countdown);
    }

    /** A finger asks to leave the video: its back on the player's top bar, which a touch on the video shows where it has hidden. */
    private void askToLeave(LinkWriteVideoActivity video) {
        View back = video.findViewById(R.id.back);
        if (!back.isShown()) {
            long t = SystemClock.uptimeMillis();
            View surface = video.findViewById(R.id.surface_container);
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            app.until(back::isShown);
        }
        // the step plays full screen, where the back arrow lies whole in its bar and draws its picture at 24 dp (its edge's pixel aside)
        assertEquals(Jzvd.SCREEN_FULLSCREEN, video.<Jzvd>findViewById(R.id.jzvdStd).screen);
        assertTrue(AppFlow.showsPicture((ImageView) back) && AppFlow.onScreen(video.findViewById(R.id.layout_top)).contains(AppFlow.onScreen(back)));
        Bitmap drawn = AppFlow.drawn(back);
        Rect picture = new Rect();
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) > 0) {
                    picture.union(new Rect(x, y, x + 1, y + 1));
                }
            }
        }
        int size = Math.round(24 * back.getResources().getDisplayMetrics().density);
        assertEquals(size, picture.width(), 1);
        assertEquals(size, picture.height(), 1);
        app.tap(back);
    }

    private static TextView stepName(RecyclerView steps, int position) {
        return steps.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_link_name);
    }

    private static int rows(android.app.Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }
}
