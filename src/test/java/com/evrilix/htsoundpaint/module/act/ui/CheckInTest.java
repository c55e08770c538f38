package com.evrilix.htsoundpaint.module.act.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;

/** Job 36: a check-in with a photo goes up through the upload stand-in and shows in the campaign's records. */
@RunWith(AppRunner.class)
public class CheckInTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aCheckInWithAPhotoIsPostedAndTheCampaignOpensOnItsRecords() throws Exception {
        app.signIn("13600000361", "Leo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityCheckInActivity.class).putExtra("activityId", 1);
        ActivityCheckInActivity checkIn = app.start(open, ActivityCheckInActivity.class);
        app.type(checkIn.findViewById(R.id.et_title), "第一天");
        app.type(checkIn.findViewById(R.id.et_content), "读了小熊的一天");

        RecyclerView grid = checkIn.findViewById(R.id.grid_recyclerview);
        app.idle(500);
        app.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        app.tap(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_photo));
        // the gallery hands back the photo the user picked
        File photo = new File(checkIn.getCacheDir(), "day1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        app.pick(checkIn, photo, "image/jpeg");

        app.tap(checkIn.findViewById(R.id.tvAdd));
        app.follow(ActivityShowActivity.class);
        String punches = Backend.shared().store.shared("punch").toString();
        assertTrue(punches, punches.contains("\"title\":\"第一天\"") && punches.contains(".jpg"));
    }
}
