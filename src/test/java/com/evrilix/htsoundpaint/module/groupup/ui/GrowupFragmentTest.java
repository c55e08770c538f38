package com.evrilix.htsoundpaint.module.groupup.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.module.act.model.UserActivityRecord;
import com.evrilix.htsoundpaint.module.groupup.dialog.GroupupGuideDialog;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanVO;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.course.CourseDetailCommonActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The growth tab's first visit's guide shows a face with its word where a tap steps it on and where one closes it; the tab greets the child and lists today's plan on its calendar, whose row opens the plan's course; a tap on a day without a task shows the add button alone where the rows were, and one back on today its rows; its 学习报告 opens the report page, and its 听读时长 row, swiped up to, the times, on phone and tablet; the plan section and the recommended plans show apart; its headings read words and its icons (and the plan rows' clock and arrow) show. */
@RunWith(AppRunner.class)
public class GrowupFragmentTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGrowthTabGreetsTheChildAndTodaysPlanRowOpensItsCourse() throws Exception {
        app.signIn("13600000331", "Leo");
        AppService api = ApiUtil.getInstance().getApiService();
        // a plan on today's weekday alone, in the app's numbering (Calendar's: Sunday 1 ... Saturday 7)
        api.addDevelopPlan(new DevelopPlanVO(4, 8, 1, "08:00", "" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK), 10), 0).blockingFirst();
        // a read book for the history, a check-in for the campaign list
        Map<String, Integer> read = new HashMap<>();
        read.put("bookid", 1001);
        read.put("readtime", 60);
        api.finishBook(read, new BookReadWorkDTO()).blockingFirst();
        UserActivityRecord work = new UserActivityRecord();
        work.setActivityId(2);
        work.setTitle("儿歌第一天");
        work.setContent("唱了小星星");
        work.setPicUrlList("punch/star.jpg");
        assertEquals(200, api.addUserPunch(work).blockingFirst().code);

        MainActivity main = growthTab();
        RecyclerView today = main.findViewById(R.id.plan_recyclerview);
        app.until(() -> today.getAdapter() != null && today.getAdapter().getItemCount() > 0 && today.getChildCount() > 0);
        assertEquals(1, today.getAdapter().getItemCount());
        // the course's first class of two
        assertEquals("第1/2天", ((TextView) today.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        // the row's clock before its time and its arrow show their pictures
        for (int icon : new int[]{R.id.iv_time, R.id.iv_arrow}) {
            ImageView shown = today.getChildAt(0).findViewById(icon);
            assertTrue(AppFlow.showsPicture(shown));
        }
        planAndRecommendationsApart(main);
        aDayWithoutATask(main);
        openTheReport(main);
        openTheTimes(main);
        // the headings read words: the plan count's, the history's, the campaign list's
        View row = main.findViewById(R.id.layer_time);
        assertEquals("今日还有1项任务待完成", shownText(row, R.id.tv_label_des1) + shownText(row, R.id.tv_plan_count) + shownText(row, R.id.tv_label_des2));
        assertEquals("浏览记录", shownText(row, R.id.tv_history));
        assertEquals("我的活动", shownText(row, R.id.tv_nav_part));
        for (int icon : new int[]{R.id.iv_plan, R.id.iv_report, R.id.iv_medal, R.id.iv_course, R.id.iv_collect, R.id.iv_bookshelf}) {
            assertNotNull(((ImageView) own(row, icon)).getDrawable());
        }

        app.tap(today.getChildAt(0));
        CourseDetailCommonActivity course = app.follow(CourseDetailCommonActivity.class);
        assertEquals(4, course.getIntent().getIntExtra("id", 0));
        // the course's button labels read on their fill
        TextView shopping = course.findViewById(R.id.tv_shopping);
        app.until(() -> shopping.length() > 0);
        AppFlow.readable(course.findViewById(R.id.tv_plan), course.findViewById(R.id.tv_resource), shopping);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTabletsGrowthTabShowsTheAddButtonOnADayWithoutATaskAndOpensTheReport() throws Exception {
        app.signIn("13600000332", "Leo");
        ApiUtil.getInstance().getApiService().addDevelopPlan(new DevelopPlanVO(4, 8, 1, "08:00", "" + Calendar.getInstance().get(Calendar.DAY_OF_WEEK), 10), 0).blockingFirst();
        MainActivity main = growthTab();
        RecyclerView today = main.findViewById(R.id.plan_recyclerview);
        app.until(() -> today.getChildCount() > 0);
        planAndRecommendationsApart(main);
        aDayWithoutATask(main);
        openTheReport(main);
        openTheTimes(main);
    }

    /** The main screen on its growth tab, once the tab has its home (greeting, report address) and its first visit's guide is passed. */
    private MainActivity growthTab() {
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(2));
        TextView name = main.findViewById(R.id.tv_name);
        app.until(() -> "Hi~Leo".contentEquals(name.getText()));
        passTheGuide();
        return main;
    }

    /** The guide's first card shows a face with its word where the tap steps it on to the second, whose face closes it. */
    private void passTheGuide() {
        app.until(() -> AppFlow.dialog(GroupupGuideDialog.class) != null);
        GroupupGuideDialog guide = AppFlow.dialog(GroupupGuideDialog.class);
        app.showsAFace(guide.findViewById(R.id.iv_guide1), guide.findViewById(R.id.view_click1));
        app.tap(guide.findViewById(R.id.view_click1));
        assertFalse(guide.findViewById(R.id.guide_layout1).isShown());
        app.showsAFace(guide.findViewById(R.id.iv_guide2), guide.findViewById(R.id.view_click2));
        app.tap(guide.findViewById(R.id.view_click2));
        assertFalse(guide.isShowing());
    }

    /** The date strip, today's plans or the add button, the recommendations' title and first card lie apart; the arrow to my plans shows its sign, the one beside the recommendations' title its picture. */
    private void planAndRecommendationsApart(MainActivity main) {
        RecyclerView recommended = main.findViewById(R.id.recomm_plan_recyclerview);
        app.until(() -> recommended.getChildCount() > 0);
        List<View> shown = new ArrayList<>();
        for (View view : new View[]{main.findViewById(R.id.time_recyclerview), main.findViewById(R.id.plan_recyclerview),
                main.findViewById(R.id.iv_not_plan), main.findViewById(R.id.tv_title_recomm), recommended.getChildAt(0)}) {
            if (view.isShown() && view.getHeight() > 0) shown.add(view);
        }
        assertEquals(4, shown.size());
        AppFlow.apart(shown.toArray(new View[0]));
        // the days the strip shows, the chosen one and the others, read
        RecyclerView days = main.findViewById(R.id.time_recyclerview);
        for (int i = 0; i < days.getChildCount(); i++) {
            if (days.getChildAt(i).findViewById(R.id.tv_week).getGlobalVisibleRect(new Rect())) {
                AppFlow.readable(days.getChildAt(i).findViewById(R.id.tv_week), days.getChildAt(i).findViewById(R.id.tv_day));
            }
        }
        assertThrows(AssertionError.class, () -> AppFlow.oneColour(main.findViewById(R.id.iv_plan_arrow), false));
        ImageView recommArrow = main.findViewById(R.id.iv_plan_recomm_arrow);
        assertTrue(AppFlow.showsPicture(recommArrow));
        AppFlow.apart(main.findViewById(R.id.tv_title_recomm), recommArrow);
    }

    /**
     * Tomorrow on the strip (which runs from three days before today to three after), a day without a task: the add button
     * shows alone where today's rows were, its picture drawn whole on the window, apart from the strip and the recommendations;
     * today again: its rows show in their place.
     */
    private void aDayWithoutATask(MainActivity main) {
        RecyclerView days = main.findViewById(R.id.time_recyclerview);
        RecyclerView plans = main.findViewById(R.id.plan_recyclerview);
        ImageView add = main.findViewById(R.id.iv_not_plan);
        Rect rows = AppFlow.onScreen(plans);
        app.tap(days.findViewHolderForAdapterPosition(4).itemView);
        app.until(add::isShown);
        assertFalse("the rows show at " + rows + " with the add button at " + AppFlow.onScreen(add), plans.isShown());
        assertTrue(AppFlow.showsPicture(add));
        Rect at = AppFlow.onScreen(add);
        assertTrue(at + " in place of " + rows, at.top == rows.top && at.left >= rows.left && at.right <= rows.right);
        Bitmap face = AppFlow.drawn(add);
        Bitmap window = AppFlow.drawn(add.getRootView());
        int[] in = new int[2];
        add.getLocationInWindow(in);
        for (int y = 0; y < face.getHeight(); y++) {
            for (int x = 0; x < face.getWidth(); x++) {
                assertTrue(Color.alpha(face.getPixel(x, y)) < 255 || face.getPixel(x, y) == window.getPixel(in[0] + x, in[1] + y));
            }
        }
        planAndRecommendationsApart(main);
        app.tap(days.findViewHolderForAdapterPosition(3).itemView);
        app.until(() -> plans.isShown() && plans.getChildCount() > 0);
        assertFalse(add.isShown());
        assertEquals(rows, AppFlow.onScreen(plans));
        planAndRecommendationsApart(main);
    }

    /** 成长报告 and the medal count read on their fill; the arrow to the browsing history shows its picture; 学习报告: the report page opens. */
    private void openTheReport(MainActivity main) {
        TextView medals = main.findViewById(R.id.tv_medal);
        app.until(() -> medals.length() > 0);
        AppFlow.readable(main.findViewById(R.id.tv_report), medals);
        assertNotNull(((ImageView) main.findViewById(R.id.iv_history_arrow)).getDrawable());
        app.tap(main.findViewById(R.id.layer_report));
        app.until(() -> app.opening(WebViewActivity.class) != null);
        assertTrue(app.opening(WebViewActivity.class).getStringExtra("url").endsWith("report.html"));
    }

    /** 听读时长, below the recommendations: swiped up to, the row shows whole with its picture before 成长时光 and its arrow's sign, and a tap on it opens the reading and listening times. */
    private void openTheTimes(MainActivity main) throws InterruptedException {
        View row = main.findViewById(R.id.layer_time);
        int[] at = new int[2];
        Rect shown = new Rect();
        for (int i = 0; i < 5 && !(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight()); i++) {
            row.getLocationInWindow(at);
            app.drag(main, at[0] + row.getWidth() / 2f, row.getRootView().getHeight() * 0.7f, row.getRootView().getHeight() * 0.3f);
        }
        assertTrue(row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        ImageView clock = own(row, R.id.iv_time);
        assertTrue(AppFlow.showsPicture(clock));
        AppFlow.apart(clock, main.findViewById(R.id.tv_label_time));
        assertThrows(AssertionError.class, () -> AppFlow.oneColour(own(row, R.id.iv_time_arrow), false));
        Thread.sleep(1250);
        app.drag(main, shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterY());
        app.until(() -> app.opening(GrowupTimingActivity.class) != null);
    }

    /** The growth page's own view of this id beside a view of it (the lists' rows hold ids of the same names). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T own(View beside, int id) {
        ViewGroup page = (ViewGroup) beside.getParent();
        for (int i = 0; ; i++) {
            if (page.getChildAt(i).getId() == id) return (T) page.getChildAt(i);
        }
    }

    /** The text of the growth page's own text view of this id, empty while it is hidden. */
    private static String shownText(View beside, int id) {
        TextView text = own(beside, id);
        return text.isShown() ? text.getText().toString() : "";
    }
}
