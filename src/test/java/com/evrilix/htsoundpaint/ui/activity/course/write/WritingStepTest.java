package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.graphics.Bitmap;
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
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/** Job 32: the writing step: a picked photo of the child's writing is handed in; the course lists the child's works and the reviewed ones. */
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
        // the course's first unit, its first class
        RecyclerView units = app.boughtCourse(5, CourseDetailWritingActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> units.getChildCount() > 0 && ((RecyclerView) units.getChildAt(0).findViewById(R.id.unit_recyclerview)).getChildCount() > 0);
        app.tap(((RecyclerView) units.getChildAt(0).findViewById(R.id.unit_recyclerview)).getChildAt(0));
        LinkWritingActivity steps = app.follow(LinkWritingActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);
        app.idle(1300);
        // the class's name and star count, and its steps' names on their pictures, read
        AppFlow.readable(steps.findViewById(R.id.tv_title), steps.findViewById(R.id.tv_star_count), stepName(list, 0), stepName(list, 1), stepName(list, 2));
        app.tap(list.findViewHolderForAdapterPosition(1).itemView);

        WritingLinkActivity writing = app.follow(WritingLinkActivity.class);
        app.idle(1000);
        AppFlow.readable(writing.findViewById(R.id.tv_title), writing.findViewById(R.id.tv_upload));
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
        app.tap(AppFlow.dialog().findViewById(R.id.click2));
        Store store = Backend.shared().store;
        app.until(() -> store.shared("writeWork").toString().contains("\"resId\":50502"));
        String works = store.shared("writeWork").toString();
        assertTrue(works, works.contains(".jpg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myWorksListTheWorkAndTheCommentsListItOnceReviewed() throws Exception {
        app.signIn("13600003212", "Mia");
        ApiUtil.getInstance().getApiService().writePushWork(501, 5, 50502, "course/5/write/work.jpg").blockingFirst();
        // the teacher's review, which is done outside the app (the backend's records are the host's classes)
        Object work = ((java.util.List<?>) Backend.shared().store.shared("writeWork")).get(0);
        work.getClass().getMethod("addProperty", String.class, Number.class).invoke(work, "correctState", 1);
        CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
        app.idle(1000);
        // the side buttons carry their words
        assertTrue(CourseDetailTest.shows(course.findViewById(R.id.layout_comment), "评论"));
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

    private static TextView stepName(RecyclerView steps, int position) {
        return steps.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_link_name);
    }

    private static int rows(android.app.Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }
}
