/*
 * Checks two paths through the AppFlow rule: after sign-in, a bought course opens its course
 * screen with its own id and type, and an account with none hides the list and shows the empty
 * layout.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.view.View;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** The courses the account bought, each opening its course screen; none bought shows the empty state. */
@RunWith(AppRunner.class)
public class MyCourseTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aBoughtCourseIsListedAndOpensItsScreen() throws Exception {
        app.signIn("13600002501", "Mia");
        CourseDetailCommonActivity course = app.boughtCourse(4, CourseDetailCommonActivity.class);
        // The default 0 makes a missing extra fail the check rather than pass it.
        assertEquals(4, course.getIntent().getIntExtra("id", 0));
        assertEquals(4, course.getIntent().getIntExtra("courseType", 0));
    }

    @Test
    public void noCourseShowsTheEmptyState() throws Exception {
        // This mobile differs from the first test's, so it signs in as a separate account.
        app.signIn("13600002502", "Mia");
        MyCourseActivity mine = app.start(MyCourseActivity.class);
        // Both conditions must hold together, since the list being hidden alone does not prove the
        // empty layout is on screen.
        app.until(() -> mine.findViewById(R.id.refresh_layout).getVisibility() == View.GONE && mine.findViewById(R.id.layout_not_data).isShown());
    }
}
