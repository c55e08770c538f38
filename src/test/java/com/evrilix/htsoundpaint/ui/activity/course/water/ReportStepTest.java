package com.evrilix.htsoundpaint.ui.activity.course.water;


import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 31: the report step of a class (step type 10) opens the course report, which shows its picture and passes the step. */
@RunWith(AppRunner.class)
public class ReportStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReportStepOpensTheReportWithItsPictureAndPassesTheStep() throws Exception {
        app.signIn("13600003101", "Mia");
        Store.Account account = Backend.shared().store.accountByMobile("13600003101", false);
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        CourseDetailActivity course = app.boughtCourse(1, CourseDetailActivity.class);
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);
        // the bought course's button shows its bought state, not 购买
        assertTrue(course.findViewById(R.id.layout_button).isShown());
        assertFalse(CourseDetailTest.shows(course.findViewById(R.id.layout_button), "购买"));
        // the course's name reads on its title's fill
        AppFlow.readable(course.findViewById(R.id.tv_title));
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        RecyclerView list = app.follow(LinkActivity.class).findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(3);
        app.until(() -> list.findViewHolderForAdapterPosition(3) != null);
        app.tap(list.findViewHolderForAdapterPosition(3).itemView);
        // its package first
        ClassStepsTest.download();

        CourseReportActivity report = app.follow(CourseReportActivity.class);
        ImageView picture = report.findViewById(R.id.iv_pic);
        for (int id : new int[]{R.id.iv_circle, R.id.iv_friend, R.id.iv_save}) {
            assertNotNull(((ImageView) report.findViewById(id)).getDrawable());
        }
        app.until(() -> AppFlow.dialog() instanceof LinkCompleteDialog);
        AppFlow.readable(AppFlow.dialog().findViewById(R.id.tv_label));
        assertTrue(account.records("res").toString().contains("\"resId\":50105"));
        app.until(() -> picture.getDrawable() instanceof BitmapDrawable);
    }
}
