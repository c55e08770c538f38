/*
 * Checks that a recording saved for a signed-in child appears on a reading class's work wall. The
 * recording is saved through the API before the class's step list opens; then the Wall button is
 * tapped and the wall's list is awaited until it holds that one item.
 */
package com.evrilix.htsoundpaint.ui.activity.course.intread;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.User;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;

/** A reading class's work wall shows the child's recordings. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class IntReadWorkWallTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aReadingClassWallListsTheChildsRecordings() throws Exception {
        User user = app.signIn("13600003012", "Mia");
        // blockingFirst waits for the save to finish before the class opens, so the wall already
        // has this recording to list; it is the single item the last step counts.
        ApiUtil.getInstance().getApiService().saveVaryBookVideo(
                new BookAudioDTO("course/9/follow/red.wav", 0, 0, 0, 1, 50902, 80, user.getUserinfo().getUserid())).blockingFirst();
        IntReadLinkActivity steps = app.start(new Intent(RuntimeEnvironment.getApplication(), IntReadLinkActivity.class).putExtra("classId", 901)
                .putExtra("courseId", 9).putExtra("classType", 12).putExtra("courseType", 9).putExtra("productId", 6009), IntReadLinkActivity.class);
        // A fixed second lets the step list load before the Wall button's picture is checked.
        app.idle(1000);

        assertNotNull(steps.<ImageView>findViewById(R.id.iv_basic_work_wall).getDrawable());
        app.tap(steps.findViewById(R.id.iv_basic_work_wall));
        IntReadWorkWallActivity wall = app.follow(IntReadWorkWallActivity.class);
        assertNotNull(wall.<ImageView>findViewById(R.id.iv_follow_read).getDrawable());
        RecyclerView works = wall.findViewById(R.id.recyclerview);
        // Waits until the adapter exists and holds exactly one item; any other recording saved for
        // this account would keep the count from matching.
        app.until(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 1);
    }
}
