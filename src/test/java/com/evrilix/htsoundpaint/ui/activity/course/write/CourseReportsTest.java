/*
 * Walks a signed-in child through a bought course to its report step and checks both the report
 * screen and the record the backend keeps for that step. The test methods pick a class and hand
 * its step list to tapReport, which opens the report row. Each then follows the matching report
 * activity and waits in passed until the account's "res" records carry the report's resource id.
 * The account field is shared state: each test must set it right after signIn, before passed reads
 * it. The three layout tests run twice, first on the @Config phone and then, after switching
 * qualifiers, on a 1024x768 landscape tablet, signing in a different phone number each pass.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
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
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.ui.activity.course.CourseWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.EnglishReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.ListReportActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbReportActivity;
import com.evrilix.htsoundpaint.ui.dialog.ClassLevelDialog;
import com.evrilix.htsoundpaint.ui.dialog.CourseIntroDialog;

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

/** The report step (type 10) of a bought class opens the report its class asks for, which passes the step of that class. */
@RunWith(AppRunner.class)
public class CourseReportsTest {

    /**
     * Every test drives the app through this rule: signing in, buying a course, tapping, waiting
     * with until and idle, and following the next screen.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * The backend account for the phone signed in last; passed searches its "res" records, so it
     * must be looked up again after every signIn.
     */
    private Store.Account account;

    /**
     * Opens the last row of a step list, which is the report step in every caller; with steps 3
     * the row at adapter position 2 is touched.
     */
    private void tapReport(Activity list, int listId, int steps) throws InterruptedException {
        RecyclerView rows = list.findViewById(listId);
        // Waiting for the exact count keeps the scroll below from aiming at a row the adapter does
        // not hold yet.
        app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == steps);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // last row is scrolled into view and then polled for.
        rows.scrollToPosition(steps - 1);
        app.until(() -> rows.findViewHolderForAdapterPosition(steps - 1) != null);
        // Lets 1300 ms of app time pass after the scroll, before the touch lands.
        app.idle(1300);
        finger(list, rows.findViewHolderForAdapterPosition(steps - 1).itemView);
    }

    /**
     * Delegates to the quiz-steps test's touch helper, so every screen here is reached by the same
     * kind of touch.
     */
    private void finger(Activity screen, View view) throws InterruptedException {
        IntReadQuizStepsTest.finger(app, screen, view);
    }

    /** Three full stars side by side under the report's cover. */
    private void threeFullStars(Activity report) {
        // The reference colour comes from the full-star picture itself: the pixel at its centre.
        Bitmap fullStar = BitmapFactory.decodeResource(report.getResources(), R.mipmap.ic_report_txt_star2);
        int full = fullStar.getPixel(fullStar.getWidth() / 2, fullStar.getHeight() / 2);
        ImageView[] stars = {report.findViewById(R.id.iv_star1), report.findViewById(R.id.iv_star2), report.findViewById(R.id.iv_star3)};
        for (int i = 0; i < 3; i++) {
            ImageView star = stars[i];
            app.until(() -> star.getDrawable() != null);
            assertTrue(AppFlow.onScreen(star) + " not shown", AppFlow.showsPicture(star));
            // Comparing hex strings makes a failure print both colours readably instead of two
            // large signed ints.
            assertEquals(Integer.toHexString(full), Integer.toHexString(AppFlow.oneColour(star, false)));
            // Each star must share the first star's top and sit at or right of its left edge; for
            // the first star this holds trivially.
            assertTrue(AppFlow.onScreen(star) + " not in the row", AppFlow.onScreen(star).top == AppFlow.onScreen(stars[0]).top
                    && AppFlow.onScreen(star).left >= AppFlow.onScreen(stars[0]).left);
        }
        // Finally the three stars are checked apart from one another, so they cannot be drawn
        // stacked on one spot.
        AppFlow.apart(stars);
    }

    private void passed(int resId) {
        // Polls the account's "res" records as text for the "resId":N fragment; for example
        // passed(50407) waits until some record reads "resId":50407.
        app.until(() -> account.records("res").toString().contains("\"resId\":" + resId));
    }

    @Test
    public void aBrandClassOpenedOnItsIslandReportsItsQuestionsAndIsPassedForThatClass() throws Exception {
        app.signIn("13600003111", "Mia");
        // Looked up only after signIn, since the account belongs to the phone just signed in.
        account = Backend.shared().store.accountByMobile("13600003111", false);
        RecyclerView islands = ClassStepsTest.brandIslands(app);
        // The scroll runs inside the polled condition, so it is repeated on every poll until the
        // second island row is bound.
        app.until(() -> {
            islands.scrollToPosition(1);
            return islands.findViewHolderForAdapterPosition(1) != null;
        });
        app.tap(islands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        // The island's class has two steps, so the report is the row at position 1.
        tapReport(app.follow(LinkActivity.class), R.id.class_recyclerview, 2);

        app.follow(ZbReportActivity.class);
        passed(50309);
        String saved = account.records("res").toString();
        // The pattern needs classId 302 and resId 50309 inside one JSON object: [^}]* cannot cross
        // a closing brace, so {"classId":302,"a":1,"resId":50309} matches, but a 302 record
        // followed by some other object holding 50309 does not.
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
        // The phone number's last digit picks the pass: the first number runs on the @Config
        // phone, the one ending in 5 on the tablet.
        for (String phone : new String[]{"13600003112", "13600003115"}) {
            if (phone.endsWith("5")) {
                // The qualifiers change before the second sign-in, so every screen of that pass is
                // created in the tablet configuration.
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            // The returned user supplies the user id for the score record below.
            User user = app.signIn(phone, "Mia");
            account = Backend.shared().store.accountByMobile(phone, false);
            CourseDetailCommonActivity course = app.boughtCourse(4, CourseDetailCommonActivity.class);
            // the child's take in the class's follow-read step, scored 100
            BookAudioDTO take = new BookAudioDTO();
            take.setResid(50406);
            take.setAudioUrl("story_long.mp3");
            // Both records go straight through the API service and blockingFirst waits for each
            // reply, so they exist before the course screen asks for them.
            ApiUtil.getInstance().getApiService().saveVaryBookVideo(take).blockingFirst();
            ApiUtil.getInstance().getApiService().resRecordUpdate(new CourseResLog(0, 402, 4, 2, 50406, user.getUserinfo().getUserid(), 100)).blockingFirst();
            app.until(() -> course.findViewById(R.id.layout_sel).isShown());
            app.tap(course.findViewById(R.id.layout_sel));
            // The level list lives in a ClassLevelDialog; the row at position 1 is chosen.
            RecyclerView levels = AppFlow.dialog(ClassLevelDialog.class).findViewById(R.id.recyclerview);
            app.until(() -> levels.findViewHolderForAdapterPosition(1) != null);
            app.tap(levels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item));
            RecyclerView classes = course.findViewById(R.id.class_recyclerview);
            // Waiting for the first class's name confirms the level switch reached the list before
            // a class is tapped; an earlier tap could open the previous level's class.
            app.until(() -> classes.findViewHolderForAdapterPosition(0) != null
                    && "I Can See".contentEquals(classes.findViewHolderForAdapterPosition(0).itemView.<TextView>findViewById(R.id.tv_class_name).getText()));
            app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
            LinkCommonActivity steps = app.follow(LinkCommonActivity.class);
            // This class has three steps, so the report is the row at position 2.
            tapReport(steps, R.id.class_recyclerview, 3);

            EnglishReportActivity report = app.follow(EnglishReportActivity.class);
            passed(50407);
            TextView total = report.findViewById(R.id.tv_total_expression);
            // Waiting for text and for no pending layout makes the onScreen rectangles below
            // final.
            app.until(() -> total.length() > 0 && !total.isLayoutRequested());
            // each group: its title picture over its three counts, each count with its unit and a word, all apart
            int[][] groups = {{R.id.iv_title1, R.id.tv_current_words, R.id.tv_current_phrase, R.id.tv_current_expression},
                    {R.id.iv_title2, R.id.tv_total_words, R.id.tv_total_phrase, R.id.tv_total_expression}};
            // Collects every title and text of both groups, so the apart check at the end covers
            // views across groups too.
            List<View> shown = new ArrayList<>();
            for (int[] group : groups) {
                ImageView title = report.findViewById(group[0]);
                assertTrue("a blank group title", AppFlow.showsPicture(title));
                shown.add(title);
                for (int i = 1; i < group.length; i++) {
                    // Each count view's parent is its row; every child of that row is cast to
                    // TextView and read.
                    ViewGroup row = (ViewGroup) report.findViewById(group[i]).getParent();
                    // The title picture's bottom edge may touch the row's top edge but must not
                    // pass it.
                    assertTrue(AppFlow.onScreen(title) + " not over " + AppFlow.onScreen(row), AppFlow.onScreen(title).bottom <= AppFlow.onScreen(row).top);
                    StringBuilder read = new StringBuilder();
                    for (int j = 0; j < row.getChildCount(); j++) {
                        TextView text = (TextView) row.getChildAt(j);
                        AppFlow.readable(text);
                        read.append(text.getText()).append(' ');
                        shown.add(text);
                    }
                    // The row's texts, each followed by a space, must read as two or more Han
                    // characters, a number and 个 or 次, for instance a label, "12" and 个.
                    assertTrue(read.toString(), read.toString().matches("\\p{IsHan}{2,} \\d+ [个次] "));
                }
            }
            AppFlow.apart(shown.toArray(new View[0]));
            // the cover's play picture shows on it before any tap
            ImageView play = report.findViewById(R.id.iv_play);
            // The play picture must be drawn and lie wholly inside the cover picture's rectangle.
            assertTrue("no play picture on the cover", AppFlow.showsPicture(play) && AppFlow.onScreen(report.findViewById(R.id.iv_pic)).contains(AppFlow.onScreen(play)));
            threeFullStars(report);
            assertNotNull(report.<ImageView>findViewById(R.id.iv_share).getDrawable());
            // Going back returns to the same step list, which the second report reuses.
            finger(report, report.findViewById(R.id.iv_back));
            // opened again, the report step itself passed for 3 stars too: the class's stars are still three
            tapReport(steps, R.id.class_recyclerview, 3);
            EnglishReportActivity again = app.follow(EnglishReportActivity.class);
            // Only the text is awaited here; the star check itself waits for each star's drawable.
            app.until(() -> again.<TextView>findViewById(R.id.tv_total_expression).length() > 0);
            threeFullStars(again);
            finger(again, again.findViewById(R.id.iv_back));
        }
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the word course's class 602 reports its words: its
     * heading picture over its list, each row's picture beside its words.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWordClassReportsItsWords() throws Exception {
        // Same pattern: the number ending in 6 runs on the tablet.
        for (String phone : new String[]{"13600003113", "13600003116"}) {
            if (phone.endsWith("6")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            account = Backend.shared().store.accountByMobile(phone, false);
            CourseWordPowerActivity course = app.boughtCourse(6, CourseWordPowerActivity.class);
            RecyclerView classes = course.findViewById(R.id.rcv_content);
            // The course shows exactly three classes before anything is tapped.
            app.until(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3 && classes.isShown());
            // The plan dialog may or may not appear, so it is cancelled only when present.
            if (AppFlow.dialog(PlanCourseAddDialog.class) != null) {
                app.tap(AppFlow.dialog(PlanCourseAddDialog.class).findViewById(R.id.view_cancel));
            }
            app.until(() -> classes.findViewHolderForAdapterPosition(1) != null);
            finger(course, classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_container));
            LinkWordPowerActivity steps = app.follow(LinkWordPowerActivity.class);
            // The word class has four steps, so its report is the row at position 3 of rcv_link.
            tapReport(steps, R.id.rcv_link, 4);
            ListReportActivity report = app.follow(ListReportActivity.class);
            passed(50607);
            RecyclerView rows = report.findViewById(R.id.recyclerview);
            // The list must have bound its first row and finished layout before positions are
            // read.
            app.until(() -> rows.getAdapter() != null && rows.findViewHolderForAdapterPosition(0) != null && !rows.isLayoutRequested());
            ImageView heading = report.findViewById(R.id.iv_title1);
            assertTrue("no heading", AppFlow.showsPicture(heading));
            assertTrue(AppFlow.onScreen(heading) + " not over " + AppFlow.onScreen(rows), AppFlow.onScreen(heading).bottom <= AppFlow.onScreen(rows).top);
            // each row the list shows whole (it scrolls to the rest), the first among them
            assertTrue(AppFlow.onScreen(rows).contains(AppFlow.onScreen(rows.getChildAt(0))));
            // The loop stops at the first row the list cuts off; rows reached only by scrolling
            // are not checked.
            for (int i = 0; i < rows.getChildCount() && AppFlow.onScreen(rows).contains(AppFlow.onScreen(rows.getChildAt(i))); i++) {
                View row = rows.getChildAt(i);
                ImageView icon = row.findViewById(R.id.iv_icon);
                assertTrue("a blank row picture", AppFlow.showsPicture(icon));
                AppFlow.apart(icon, row.findViewById(R.id.tv_title));
            }
            finger(report, report.findViewById(R.id.iv_back));
        }
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: the writing course's class 502 reports the child's
     * work: each count reads with its word, the flag and the list's label read, and the card keeps clear of the title, centred
     * on the tablet.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWritingClassReportsTheChildsWork() throws Exception {
        for (String phone : new String[]{"13600003114", "13600003117"}) {
            // The tablet flag is kept for the centring check near the end.
            boolean tablet = phone.endsWith("7");
            if (tablet) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            account = Backend.shared().store.accountByMobile(phone, false);
            CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
            // the first visit's intro plays its short video and closes itself
            app.idle(1500).until(() -> AppFlow.dialog(CourseIntroDialog.class) == null);
            // the second unit's class
            RecyclerView units = course.findViewById(R.id.class_recyclerview);
            // The course shows two units; the second is scrolled into view and polled until its
            // inner class list has rows.
            app.until(() -> units.getAdapter() != null && units.getAdapter().getItemCount() == 2);
            units.scrollToPosition(1);
            app.until(() -> units.findViewHolderForAdapterPosition(1) != null && !units.isLayoutRequested()
                    && ((RecyclerView) units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unit_recyclerview)).getChildCount() > 0);
            app.idle(500);
            // The second unit's first class is touched after a further 500 ms settle.
            finger(course, ((RecyclerView) units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unit_recyclerview)).getChildAt(0));
            // The writing class has three steps, so its report is the row at position 2.
            tapReport(app.follow(LinkWritingActivity.class), R.id.class_recyclerview, 3);
            WritingReportActivity report = app.follow(WritingReportActivity.class);
            passed(50506);
            TextView name = report.findViewById(R.id.tv_user_name);
            app.until(() -> name.length() > 0 && !name.isLayoutRequested());
            // The report must show the name given at sign-in.
            assertEquals("Mia", name.getText().toString());
            // each count with its word under it, all apart
            List<View> shown = new ArrayList<>();
            for (int id : new int[]{R.id.layout_words_count, R.id.layout_follow_count, R.id.layout_wall_count}) {
                ViewGroup count = report.findViewById(id);
                // Each count layout holds the number as its first child and its word as its
                // second.
                TextView number = (TextView) count.getChildAt(0);
                TextView word = (TextView) count.getChildAt(1);
                AppFlow.readable(number, word);
                // The number must be digits only and the word two or more Han characters.
                assertTrue(number.getText() + " " + word.getText(), number.getText().toString().matches("\\d+") && word.getText().toString().matches("\\p{IsHan}{2,}"));
                shown.add(number);
                shown.add(word);
            }
            TextView flag = report.findViewById(R.id.tv_flag);
            TextView label = report.findViewById(R.id.tv_label1);
            AppFlow.readable(flag, label, name);
            shown.add(flag);
            shown.add(label);
            shown.add(name);
            // The avatar joins the set, so no text may overlap it.
            shown.add(report.findViewById(R.id.iv_user));
            AppFlow.apart(shown.toArray(new View[0]));
            // the card keeps clear of the title bar, and on the tablet stands in the middle
            View card = report.findViewById(R.id.layout_container);
            AppFlow.apart(report.findViewById(R.id.layout_title), card);
            if (tablet) {
                Rect screen = AppFlow.onScreen(report.getWindow().getDecorView());
                // The card's centre must be within 1 px of the decor view's centre on both axes; a
                // screen centre x of 512 accepts a card centre of 511 to 513.
                assertTrue(AppFlow.onScreen(card) + " off the middle of " + screen, Math.abs(AppFlow.onScreen(card).centerX() - screen.centerX()) <= 1
                        && Math.abs(AppFlow.onScreen(card).centerY() - screen.centerY()) <= 1);
            }
            // This report's back button has the id ic_back, not iv_back as on the other reports.
            finger(report, report.findViewById(R.id.ic_back));
        }
    }
}
