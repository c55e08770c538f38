package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.water.TeacherActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.UploadWorkActivity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.qiniu.android.storage.UploadManager;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The writing class's teacher step: a photo of the child's work is uploaded and lands on the class's work wall, also once a failed upload is tried again. */
@RunWith(AppRunner.class)
public class TeacherStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aPhotographedWorkIsUploadedToTheWall() throws Exception {
        UploadWorkActivity page = uploadPage("13600003201");
        app.tap(page.findViewById(R.id.tv_upload));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_label2));

        Store store = Backend.shared().store;
        app.until(() -> store.shared("teacherWork").toString().contains("\"resId\":50503"));
        String wall = store.shared("teacherWork").toString();
        assertTrue(wall, wall.contains("\"classId\":501") && wall.contains(".png"));
    }

    /** An upload that fails (no network) leaves the page to the user, with no loading over it: the next tap hands the work in. */
    @Test
    public void aWorkWhoseUploadFailedIsHandedInOnTheNextTap() throws Exception {
        UploadWorkActivity page = uploadPage("13600003202");
        Store store = Backend.shared().store;
        int handedIn = store.shared("teacherWork").size();
        String upload = System.getProperty(UploadManager.URL_PROPERTY);
        System.setProperty(UploadManager.URL_PROPERTY, "http://127.0.0.1:9/upload");
        try {
            app.tap(page.findViewById(R.id.tv_upload));
            app.tap(AppFlow.dialog().findViewById(R.id.tv_label2));
            app.until(() -> page.getString(R.string.toast_error_network).equals(AppFlow.toast())).idle(2000);
        } finally {
            System.setProperty(UploadManager.URL_PROPERTY, upload);
        }
        assertNull(AppFlow.dialog());
        app.tap(page.findViewById(R.id.tv_upload));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_label2));
        app.until(() -> store.shared("teacherWork").size() == handedIn + 1);
    }

    /** The class's teacher step, from its class, and the upload page for the photo the child took there. */
    private UploadWorkActivity uploadPage(String phone) throws Exception {
        app.signIn(phone, "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LinkWritingActivity steps = app.start(ClassStepsTest.classIntent(LinkWritingActivity.class, 5, 501).putExtra("levelId", 51), LinkWritingActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(2);
        app.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        app.idle(1300);
        app.tap(list.findViewHolderForAdapterPosition(2).itemView);
        TeacherActivity teacher = app.follow(TeacherActivity.class);

        // the picture selector's part: the photo the child took, as TeacherActivity's ResultListener hands it on
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "work.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(new TImage(photo.getPath(), photo.getPath()));
        Intent upload = new Intent(teacher, UploadWorkActivity.class).putExtras(teacher.getIntent()).putExtra("type", 1)
                .putExtra("item", teacher.getIntent().getSerializableExtra("link")).putExtra("result", new TResult(images));
        upload.removeExtra("link"); // the step after the teacher step: none, it is the class's last
        return app.start(upload, UploadWorkActivity.class);
    }
}
