package com.evrilix.htsoundpaint.ui.activity.course.water;


import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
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

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The report step of a class (step type 10) opens the course report, which shows its picture and passes the step; on
 * the landscape phone and then the tablet its Moments, WeChat and Save show whole and apart, each with its own word and fill,
 * and each takes a finger.
 */
@RunWith(AppRunner.class)
public class ReportStepTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReportStepOpensTheReportWithItsPictureAndPassesTheStep() throws Exception {
        for (String phone : new String[]{"13600003101", "13600003102"}) {
            if (phone.endsWith("2")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            theReportStepOpensTheReport(phone);
        }
    }

    private void theReportStepOpensTheReport(String phone) throws Exception {
        app.signIn(phone, "Mia");
        Store.Account account = Backend.shared().store.accountByMobile(phone, false);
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
        AppFlow.finger(AppFlow.dialog(), AppFlow.dialog().findViewById(R.id.tv_label));
        // Moments, WeChat and Save: whole on the screen, apart, each a word on a fill of its own, nearly end to end; a
        // finger 2 px inside the end of each answers as the report without a shelf does
        View[] buttons = {report.findViewById(R.id.iv_circle), report.findViewById(R.id.iv_friend), report.findViewById(R.id.iv_save)};
        AppFlow.apart(picture, buttons[0], buttons[1], buttons[2]);
        int[] fills = new int[buttons.length];
        for (int i = 0; i < buttons.length; i++) {
            Rect shown = new Rect();
            buttons[i].getGlobalVisibleRect(shown);
            assertEquals(AppFlow.onScreen(buttons[i]), shown);
            Bitmap drawn = AppFlow.drawn(buttons[i]);
            fills[i] = AppFlow.showsAWord(drawn, null);
            int end = drawn.getWidth() / 10;
            int middle = drawn.getHeight() / 2;
            assertTrue("a fill short of its button's ends", drawn.getPixel(end, middle) == fills[i] && drawn.getPixel(drawn.getWidth() - end, middle) == fills[i]);
            ShadowToast.reset();
            Thread.sleep(1250);
            app.drag(report, shown.right - 2, shown.exactCenterY(), shown.exactCenterY());
            assertEquals(report.getString(R.string.toast_work_not_shelf), AppFlow.toast());
        }
        assertTrue(fills[0] != fills[1] && fills[1] != fills[2] && fills[2] != fills[0]);
        // the next pass is another device's first
        assertTrue(new File(report.getIntent().getStringExtra("path"), "report50105.stu").delete());
    }
}
