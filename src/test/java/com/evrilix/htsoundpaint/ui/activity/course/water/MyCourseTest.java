package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** Job 25: the courses the account bought, each opening its course screen; none bought shows the empty state. */
@RunWith(AppRunner.class)
public class MyCourseTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aBoughtCourseIsListedAndOpensItsScreen() throws Exception {
        User user = app.signIn("13600002501", "Mia");
        String orderNo = ApiUtil.getInstance().getApiService()
                .wxOrderTrade(6004, user.getUserinfo().getUserid(), 6, "", 0, "", 0, null).blockingFirst().data.getOrderNo();
        Backend.shared().store.payOrder(orderNo);

        MyCourseActivity mine = app.start(MyCourseActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        app.tap(list.getChildAt(0));

        CourseDetailCommonActivity course = app.follow(CourseDetailCommonActivity.class);
        assertEquals(4, course.getIntent().getIntExtra("id", 0));
        assertEquals(4, course.getIntent().getIntExtra("courseType", 0));
    }

    @Test
    public void noCourseShowsTheEmptyState() throws Exception {
        app.signIn("13600002502", "Mia");
        MyCourseActivity mine = app.start(MyCourseActivity.class);
        app.until(() -> mine.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
    }
}
