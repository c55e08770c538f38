package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.CourseResLog;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.EnglishReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.ListReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbReportActivity;
import com.evrilix.htsoundpaint.ui.dialog.ClassLevelDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 31: the report step (type 10) of a bought class opens the report its class asks for, which passes the step of that class. */
@RunWith(AppRunner.class)
public class CourseReportsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    private Store.Account account;

    /** A child whose parent bought the course taps the class's last step, its report. */
    private void openReport(String phone, Class<? extends Activity> screen, int listId, int courseId, int classId, int steps) throws Exception {
        User user = app.signIn(phone, "Mia");
        account = Backend.shared().store.accountByMobile(phone, false);
        Backend.shared().store.payOrder(ApiUtil.getInstance().getApiService()
                .wxOrderTrade(6000 + courseId, user.getUserinfo().getUserid(), 6, "", 0, "", 0, null).blockingFirst().data.getOrderNo());
        tapReport(app.start(ClassStepsTest.classIntent(screen, courseId, classId), screen), listId, steps);
    }

    private void tapReport(Activity list, int listId, int steps) {
        RecyclerView rows = list.findViewById(listId);
        app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == steps);
        rows.scrollToPosition(steps - 1);
        app.until(() -> rows.findViewHolderForAdapterPosition(steps - 1) != null);
        app.idle(1300);
        app.tap(rows.findViewHolderForAdapterPosition(steps - 1).itemView);
    }

    private void passed(int resId) {
        app.until(() -> account.records("res").toString().contains("\"resId\":" + resId));
    }

    @Test
    public void aBrandClassOpenedOnItsIslandReportsItsQuestionsAndIsPassedForThatClass() throws Exception {
        app.signIn("13600003111", "Mia");
        account = Backend.shared().store.accountByMobile("13600003111", false);
        RecyclerView islands = ClassStepsTest.brandIslands(app);
        app.until(() -> {
            islands.scrollToPosition(1);
            return islands.findViewHolderForAdapterPosition(1) != null;
        });
        app.tap(islands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        tapReport(app.follow(LinkActivity.class), R.id.class_recyclerview, 2);

        app.follow(ZbReportActivity.class);
        passed(50309);
        String saved = account.records("res").toString();
        assertTrue(saved, Pattern.compile("\\{\"classId\":302,[^}]*\"resId\":50309").matcher(saved).find());
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the reading course's level L2 class 402, whose
     * follow-read step the child recorded for 3 stars, reports what was read: each count of both groups reads with a word beside
     * it, under its group's title picture; the cover shows its play picture before any tap, and three full stars side by side.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReadingClassReportsWhatWasRead() throws Exception {
        for (String phone : new String[]{"13600003112", "13600003115"}) {
            if (phone.endsWith("5")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            User user = app.signIn(phone, "Mia");
            account = Backend.shared().store.accountByMobile(phone, false);
            CourseDetailCommonActivity course = app.boughtCourse(4, CourseDetailCommonActivity.class);
            // the child's take in the class's follow-read step, scored 100
            BookAudioDTO take = new BookAudioDTO();
            take.setResid(50406);
            take.setAudioUrl("story_long.mp3");
            ApiUtil.getInstance().getApiService().saveVaryBookVideo(take).blockingFirst();
            ApiUtil.getInstance().getApiService().resRecordUpdate(new CourseResLog(0, 402, 4, 2, 50406, user.getUserinfo().getUserid(), 100)).blockingFirst();
            app.until(() -> course.findViewById(R.id.layout_sel).isShown());
            app.tap(course.findViewById(R.id.layout_sel));
            RecyclerView levels = AppFlow.dialog(ClassLevelDialog.class).findViewById(R.id.recyclerview);
            app.until(() -> levels.findViewHolderForAdapterPosition(1) != null);
            app.tap(levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item));
            RecyclerView classes = course.findViewById(R.id.class_recyclerview);
            app.until(() -> classes.findViewHolderForAdapterPosition(0) != null
                    && "I Can See".contentEquals(classes.findViewHolderForAdapterPosition(0).itemView.<TextView>findViewById(R.id.tv_class_name).getText()));
            app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
            tapReport(app.follow(LinkCommonActivity.class), R.id.class_recyclerview, 3);

            EnglishReportActivity report = app.follow(EnglishReportActivity.class);
            passed(50407);
            TextView total = report.findViewById(R.id.tv_total_expression);
            app.until(() -> total.length() > 0 && !total.isLayoutRequested());
            // each group: its title picture over its three counts, each count with its unit and a word, all apart
            int[][] groups = {{R.id.iv_title1, R.id.tv_current_words, R.id.tv_current_phrase, R.id.tv_current_expression},
                    {R.id.iv_title2, R.id.tv_total_words, R.id.tv_total_phrase, R.id.tv_total_expression}};
            List<View> shown = new ArrayList<>();
            for (int[] group : groups) {
                ImageView title = report.findViewById(group[0]);
                assertTrue("a blank group title", AppFlow.showsPicture(title));
                shown.add(title);
                for (int i = 1; i < group.length; i++) {
                    ViewGroup row = (ViewGroup) report.findViewById(group[i]).getParent();
                    assertTrue(AppFlow.onScreen(title) + " not over " + AppFlow.onScreen(row), AppFlow.onScreen(title).bottom <= AppFlow.onScreen(row).top);
                    StringBuilder read = new StringBuilder();
                    for (int j = 0; j < row.getChildCount(); j++) {
                        TextView text = (TextView) row.getChildAt(j);
                        AppFlow.readable(text);
                        read.append(text.getText()).append(' ');
                        shown.add(text);
                    }
                    assertTrue(read.toString(), read.toString().matches("\\p{IsHan}{2,} \\d+ [个次] "));
                }
            }
            AppFlow.apart(shown.toArray(new View[0]));
            // the cover's play picture shows on it before any tap
            ImageView play = report.findViewById(R.id.iv_play);
            assertTrue("no play picture on the cover", AppFlow.showsPicture(play) && AppFlow.onScreen(report.findViewById(R.id.iv_pic)).contains(AppFlow.onScreen(play)));
            // three full stars side by side under the cover
            Bitmap fullStar = BitmapFactory.decodeResource(report.getResources(), R.mipmap.ic_report_txt_star2);
            int full = fullStar.getPixel(fullStar.getWidth() / 2, fullStar.getHeight() / 2);
            ImageView[] stars = {report.findViewById(R.id.iv_star1), report.findViewById(R.id.iv_star2), report.findViewById(R.id.iv_star3)};
            for (int i = 0; i < 3; i++) {
                ImageView star = stars[i];
                app.until(() -> star.getDrawable() != null);
                assertTrue(AppFlow.onScreen(star) + " not shown", AppFlow.showsPicture(star));
                assertEquals(Integer.toHexString(full), Integer.toHexString(AppFlow.oneColour(star, false)));
                assertTrue(AppFlow.onScreen(star) + " not in the row", AppFlow.onScreen(star).top == AppFlow.onScreen(stars[0]).top
                        && AppFlow.onScreen(star).left >= AppFlow.onScreen(stars[0]).left);
            }
            AppFlow.apart(stars);
            assertNotNull(report.<ImageView>findViewById(R.id.iv_share).getDrawable());
            app.tap(report.findViewById(R.id.iv_back));
        }
    }

    @Test
    public void aWordClassReportsItsWords() throws Exception {
        openReport("13600003113", LinkWordPowerActivity.class, R.id.rcv_link, 6, 602, 4);
        app.follow(ListReportActivity.class);
        passed(50607);
    }

    @Test
    public void aWritingClassReportsTheChildsWork() throws Exception {
        openReport("13600003114", LinkWritingActivity.class, R.id.class_recyclerview, 5, 502, 3);
        WritingReportActivity report = app.follow(WritingReportActivity.class);
        passed(50506);
        assertEquals("Mia", ((TextView) report.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
