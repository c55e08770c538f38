package com.evrilix.htsoundpaint.module.groupup.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.module.groupup.model.DevelopPlanVO;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the home and growth tabs: a plan made from the category's recommendations, on a new form whose four rows show what they set and their arrows and whose dialogs show the chosen length and weekdays, shows in my plans (phone) and is made on a tablet, and once its books are read shows as done in my plans' second tab and its view, each with its badge, whose days' 已完成 reads in the middle of its picture (phone and tablet); the chosen stage is marked and each recommendation of a stage opens its screen, and the title's categories switch the plans to 英语's, on phone and tablet; a plan's days fall on its weekdays and open what they ask; a deleted plan leaves my plans. */
@RunWith(AppRunner.class)
public class StudyPlanTest {

    @Rule
    public final AppFlow app = new AppFlow();
    /** The category's plans screen that the last plan was made from. */
    private Activity plans;

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlanMadeFromTheCategoryShowsInMyPlans() throws Exception {
        app.signIn("13600000341", "Leo");
        MainActivity main = app.start(MainActivity.class);
        GrowupFormulateActivity make = makeAPlanFromTheCategory(main, "13600000341", GrowupPlanActivity.class);
        // back from the plan and the plans to the main screen, whose growth tab lists my plans
        GrowupLookPlanActivity made = app.follow(GrowupLookPlanActivity.class);
        app.until(() -> ((TextView) made.findViewById(R.id.tv_study)).length() > 0);
        AppFlow.readable(made.findViewById(R.id.tv_study));
        // its 0% and its first two days (today's, to do, and a later one): date, month and task read
        RecyclerView days = made.findViewById(R.id.plan_recyclerview);
        app.until(() -> days.getChildCount() > 1);
        AppFlow.readable(made.findViewById(R.id.tv_progress));
        for (int i = 0; i < 2; i++) {
            View day = days.getChildAt(i);
            AppFlow.readable(day.findViewById(R.id.tv_day), day.findViewById(R.id.tv_month), day.findViewById(R.id.tv_name));
        }
        app.tap(made.findViewById(R.id.back));
        app.tap(plans.findViewById(R.id.back));
        View row = myFirstPlan(main);
        assertEquals(((TextView) make.findViewById(R.id.tv_name)).getText().toString(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        app.tap(row.getRootView().findViewById(R.id.back));
        itsBooksReadThePlanShowsDone(main, GrowMyPlanActivity.class);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlanIsMadeFromTheCategoryOnATablet() throws Exception {
        app.signIn("13600000345", "Leo");
        MainActivity main = app.start(MainActivity.class);
        makeAPlanFromTheCategory(main, "13600000345", GrowupPlanPadActivity.class);
        app.tap(app.follow(GrowupLookPlanActivity.class).findViewById(R.id.back));
        app.tap(plans.findViewById(R.id.back));
        itsBooksReadThePlanShowsDone(main, GrowMyPlanPadActivity.class);
    }

    /**
     * The plan's three books read (album 101's, as the reader reports them): my plans' second tab lists the plan with
     * 任务百分百完成 and its badge, and so does its view, where each day's 已完成 reads in the middle of its picture.
     */
    private void itsBooksReadThePlanShowsDone(MainActivity main, Class<? extends Activity> screen) throws Exception {
        AppService api = ApiUtil.getInstance().getApiService();
        for (int book = 1001; book <= 1003; book++) {
            Map<String, Integer> read = new HashMap<>();
            read.put("bookid", book);
            read.put("readtime", 60);
            api.finishBook(read, new BookReadWorkDTO()).blockingFirst();
        }
        Activity my = myPlans(main, screen);
        app.tap(my instanceof GrowMyPlanActivity ? ((GrowMyPlanActivity) my).vb.viewpagerTab.getTabAt(1)
                : my.<RecyclerView>findViewById(R.id.rcv_tab).getChildAt(1));
        ViewGroup pages = my.findViewById(R.id.viewpager);
        View[] row = new View[1];
        app.until(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                RecyclerView list = pages.getChildAt(i).findViewById(R.id.recyclerview);
                if (list.getGlobalVisibleRect(new Rect()) && list.findViewHolderForAdapterPosition(0) != null) {
                    row[0] = list.findViewHolderForAdapterPosition(0).itemView;
                }
            }
            return row[0] != null;
        });
        TextView rowState = row[0].findViewById(R.id.tv_paln_state1);
        assertTrue(rowState.isShown());
        assertEquals("任务百分百完成", rowState.getText().toString());
        standsOut(row[0].findViewById(R.id.iv_finish_state));
        app.tap(row[0].findViewById(R.id.layer_plan_detail));
        GrowupLookPlanActivity look = app.follow(GrowupLookPlanActivity.class);
        TextView state = look.findViewById(R.id.tv_paln_state1);
        app.until(() -> state.length() > 0);
        assertEquals("任务百分百完成", state.getText().toString());
        standsOut(look.findViewById(R.id.iv_finish_state));
        RecyclerView days = look.findViewById(R.id.plan_recyclerview);
        app.until(() -> days.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            TextView done = days.getChildAt(i).findViewById(R.id.tv_state);
            assertEquals("已完成", done.getText().toString());
            AppFlow.readable(done);
            inTheMiddleOfItsPicture(done);
        }
    }

    /** A badge shows its picture, in a colour apart (3:1 or more) from what the window draws there without it. */
    private static void standsOut(ImageView badge) {
        assertTrue("the badge shows no picture", AppFlow.showsPicture(badge));
        Rect box = new Rect();
        assertTrue(badge.getGlobalVisibleRect(box));
        int shown = fill(AppFlow.drawn(badge.getRootView()), box);
        badge.setVisibility(View.INVISIBLE);
        int under = fill(AppFlow.drawn(badge.getRootView()), box);
        badge.setVisibility(View.VISIBLE);
        double contrast = ColorUtils.calculateContrast(shown, under);
        assertTrue(Integer.toHexString(shown) + " on " + Integer.toHexString(under) + ", contrast " + contrast, contrast >= 3);
    }

    /** The pixels of the word that a text draws lie on its picture's fill, their middle within a tenth of its size of the picture's. */
    private static void inTheMiddleOfItsPicture(TextView text) {
        Bitmap drawn = AppFlow.drawn(text);
        Bitmap picture = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.getBackground().draw(new Canvas(picture));
        int left = text.getWidth(), top = text.getHeight(), right = -1, bottom = -1;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                if (drawn.getPixel(x, y) != picture.getPixel(x, y)) {
                    assertEquals("the word off its picture at " + x + "," + y, 255, Color.alpha(picture.getPixel(x, y)));
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        String word = "word at " + left + "," + top + "-" + right + "," + bottom + " in " + text.getWidth() + "x" + text.getHeight();
        assertTrue(word, right >= 0 && Math.abs(left + right - text.getWidth()) < text.getWidth() / 5
                && Math.abs(top + bottom - text.getHeight()) < text.getHeight() / 5);
    }

    /**
     * The found page's 成长 (its third quick link), a recommended plan's plan button, then the new form: its four rows each
     * show what they set and their arrow, and a plan is made by tapping them (all content, the start time, 30 minutes,
     * Monday to Saturday) and saving.
     */
    private GrowupFormulateActivity makeAPlanFromTheCategory(MainActivity main, String mobile, Class<? extends Activity> screen) throws Exception {
        RecyclerView links = app.foundHeader(main).findViewById(R.id.nav_recyclerView);
        app.until(() -> links.findViewHolderForAdapterPosition(2) != null);
        app.tap(links.findViewHolderForAdapterPosition(2).itemView);
        plans = app.follow(screen);
        assertNotNull(plans.<ImageView>findViewById(R.id.iv_growup_adviser).getDrawable());
        RecyclerView recommended = plans.findViewById(R.id.plan_recyclerview);
        app.until(() -> recommended.findViewHolderForAdapterPosition(0) != null);
        app.tap(recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_look_plan));

        GrowupFormulateActivity make = app.follow(GrowupFormulateActivity.class);
        app.until(() -> ((TextView) make.findViewById(R.id.tv_name)).length() > 0);
        // its study button shows its word
        assertThrows(AssertionError.class, () -> AppFlow.oneColour(make.findViewById(R.id.iv_study), false));
        AppFlow.readable(make.findViewById(R.id.tv_labe1), make.findViewById(R.id.tv_labe2), make.findViewById(R.id.tv_labe3), make.findViewById(R.id.tv_labe4));
        for (int arrow : new int[]{R.id.iv_arrow_task, R.id.iv_arrow_time, R.id.iv_time_length, R.id.iv_arrow_week}) {
            assertTrue(AppFlow.showsPicture(make.findViewById(arrow)));
            assertThrows(AssertionError.class, () -> AppFlow.oneColour(make.findViewById(arrow), false));
        }
        app.tap(make.findViewById(R.id.layer_task));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_all_content));
        AppFlow.dialog().dismiss();
        app.tap(make.findViewById(R.id.layer_start_time));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.tap(make.findViewById(R.id.layer_time_length));
        RecyclerView lengths = AppFlow.dialog().findViewById(R.id.timing_recyclerview);
        app.tap(lengths.findViewHolderForAdapterPosition(5).itemView);
        // 30 minutes looks chosen, 5 not
        looksChosen(lengths, 5, 0);
        AppFlow.dialog().dismiss();
        app.tap(make.findViewById(R.id.layer_week));
        RecyclerView weekdays = AppFlow.dialog().findViewById(R.id.timing_recyclerview);
        app.tap(weekdays.findViewHolderForAdapterPosition(6).itemView);
        // Monday looks chosen, Sunday no longer
        looksChosen(weekdays, 0, 6);
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        assertEquals("周一至周六", ((TextView) make.findViewById(R.id.tv_week)).getText().toString());
        // the estimated end date reads
        AppFlow.readable(make.findViewById(R.id.tv_plan_des));
        app.until(() -> make.findViewById(R.id.tv_save).isEnabled());
        app.tap(make.findViewById(R.id.tv_save));
        app.until(() -> AppFlow.dialog() != null && AppFlow.dialog().findViewById(R.id.tv_confirm) != null);
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        String plan = Backend.shared().store.accountByMobile(mobile, false).records("plan").toString();
        assertTrue(plan, plan.contains("\"weekdays\":\"2,3,4,5,6,7\",\"duration\":30,"));
        return make;
    }

    /** In the dialog as drawn, its chosen item shows another fill than its unchosen one, and the texts of both read on theirs. */
    private static void looksChosen(RecyclerView items, int chosen, int other) {
        View one = items.findViewHolderForAdapterPosition(chosen).itemView;
        View two = items.findViewHolderForAdapterPosition(other).itemView;
        Rect first = new Rect(), second = new Rect();
        assertTrue(one.getGlobalVisibleRect(first) && two.getGlobalVisibleRect(second));
        Bitmap dialog = AppFlow.drawn(items.getRootView());
        assertNotEquals(Integer.toHexString(fill(dialog, first)), Integer.toHexString(fill(dialog, second)));
        AppFlow.readable(one.findViewById(R.id.tv_item_catetype), two.findViewById(R.id.tv_item_catetype));
    }

    /** The colour that most of this part of a drawing shows. */
    private static int fill(Bitmap drawn, Rect box) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = box.left; x < box.right; x++) {
            for (int y = box.top; y < box.bottom; y++) {
                counts.merge(drawn.getPixel(x, y), 1, Integer::sum);
            }
        }
        return Collections.max(counts.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRecommendationOfAStageOpensItsScreenOnAPhone() throws Exception {
        eachRecommendationOfAStageOpensItsScreen("13600000343", GrowupPlanActivity.class, R.id.tv_item_catetype);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachRecommendationOfAStageOpensItsScreenOnATablet() throws Exception {
        eachRecommendationOfAStageOpensItsScreen("13600000344", GrowupPlanPadActivity.class, R.id.tv_tab);
    }

    /**
     * The found page's 成长, then on each stage the chosen stage looks chosen (its name in another colour, both names
     * readable, the phone's mark under it alone), a locked plan's unlock button shows its word, and a tap on each recommended
     * plan's cover and on each recommended resource opens a screen; the title's categories show, and 英语 shows its plans.
     */
    private void eachRecommendationOfAStageOpensItsScreen(String mobile, Class<? extends Activity> screen, int stageName) throws Exception {
        app.signIn(mobile, "Leo");
        RecyclerView links = app.foundHeader(app.start(MainActivity.class)).findViewById(R.id.nav_recyclerView);
        app.until(() -> links.findViewHolderForAdapterPosition(2) != null);
        app.tap(links.findViewHolderForAdapterPosition(2).itemView);
        Activity plans = app.follow(screen);
        RecyclerView stages = plans.findViewById(R.id.type_recyclerview);
        RecyclerView cards = plans.findViewById(R.id.plan_recyclerview);
        RecyclerView resources = plans.findViewById(R.id.resource_recyclerview);
        app.until(() -> stages.getChildCount() == 2 && resources.getChildCount() > 0);
        String before = "";
        int locked = 0, flags = 0;
        for (int stage = 0; stage < 2; stage++) {
            String left = before;
            app.tap(stages.getChildAt(stage));
            app.until(() -> resources.getChildCount() > 0 && !left.equals(firstResource(resources)));
            before = firstResource(resources);
            View chosen = stages.getChildAt(stage);
            View other = stages.getChildAt(1 - stage);
            AppFlow.readable(chosen.findViewById(stageName), other.findViewById(stageName));
            assertNotEquals(((TextView) chosen.findViewById(stageName)).getCurrentTextColor(), ((TextView) other.findViewById(stageName)).getCurrentTextColor());
            if (screen == GrowupPlanActivity.class) {
                assertTrue(AppFlow.showsPicture(chosen.findViewById(R.id.iv_current)));
                assertFalse(AppFlow.showsPicture(other.findViewById(R.id.iv_current)));
            }
            for (RecyclerView list : new RecyclerView[]{cards, resources}) {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    View row = list.findViewHolderForAdapterPosition(i).itemView;
                    if (list == cards && row.findViewById(R.id.iv_unlock).isShown()) {
                        // a plan not yet bought shows its unlock button's word on the cover
                        assertThrows(AssertionError.class, () -> AppFlow.oneColour(row.findViewById(R.id.iv_unlock), false));
                        locked++;
                    }
                    if (list == cards && row.findViewById(R.id.tv_plan_flag).isShown()) {
                        // its label (学课程, 读绘本) reads on its red
                        AppFlow.readable(row.findViewById(R.id.tv_plan_flag));
                        flags++;
                    }
                    int asked = app.opened.size();
                    app.tap(list == cards ? row.findViewById(R.id.iv_cover) : row);
                    assertEquals(asked + 1, app.opened.size());
                }
            }
        }
        assertTrue(locked > 0 && flags > 0);
        // the title opens the categories (a phone's popup, a tablet's dialog), whose names read, the open one's apart from
        // the others; 英语 shows its own plans, and the categories opened again show 英语's name apart
        TextView title = plans.findViewById(R.id.toolbar_title);
        app.tap(title);
        RecyclerView categories = categories(screen);
        View english = null;
        for (int i = 0; i < 3; i++) {
            TextView name = categories.getChildAt(i).findViewById(R.id.tv_item_catetype);
            english = "英语".contentEquals(name.getText()) ? categories.getChildAt(i) : english;
        }
        standsApart(categories, title.getText().toString().replace("成长计划", ""));
        app.tap(english);
        app.until(() -> cards.getAdapter().getItemCount() == 2 && "Little Bear Reads".equals(planName(cards, 0)));
        assertEquals("英语成长计划", title.getText().toString());
        assertEquals("自然拼读", planName(cards, 1));
        AppFlow.readable(cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_plan_name));
        app.tap(title);
        standsApart(categories(screen), "英语");
    }

    /** The categories' list that the title opens (a phone's popup, a tablet's dialog), once it shows the three. */
    private RecyclerView categories(Class<? extends Activity> screen) {
        RecyclerView categories = screen == GrowupPlanActivity.class
                ? shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.catetype_recyclerview)
                : AppFlow.dialog().findViewById(R.id.timing_recyclerview);
        app.until(() -> categories.getChildCount() == 3);
        return categories;
    }

    /**
     * Every category's name reads, and as drawn the chosen one's ink (its pixel farthest from its row's fill) is clearly
     * another colour (CIE76 difference 10 or more) than each other name's.
     */
    private static void standsApart(RecyclerView categories, String chosen) {
        Bitmap drawn = AppFlow.drawn(categories.getRootView());
        Map<String, Integer> inks = new HashMap<>();
        for (int i = 0; i < categories.getChildCount(); i++) {
            TextView name = categories.getChildAt(i).findViewById(R.id.tv_item_catetype);
            AppFlow.readable(name);
            Rect box = new Rect();
            assertTrue(name.getGlobalVisibleRect(box));
            int row = fill(drawn, box), ink = row;
            for (int x = box.left; x < box.right; x++) {
                for (int y = box.top; y < box.bottom; y++) {
                    ink = ColorUtils.calculateContrast(drawn.getPixel(x, y), row) > ColorUtils.calculateContrast(ink, row) ? drawn.getPixel(x, y) : ink;
                }
            }
            inks.put(name.getText().toString(), ink);
        }
        assertTrue(chosen + " among " + inks.keySet(), inks.containsKey(chosen));
        double[] mine = new double[3], theirs = new double[3];
        ColorUtils.colorToLAB(inks.get(chosen), mine);
        for (Map.Entry<String, Integer> other : inks.entrySet()) {
            ColorUtils.colorToLAB(other.getValue(), theirs);
            assertTrue(chosen + " in " + Integer.toHexString(inks.get(chosen)) + ", " + other.getKey() + " in " + Integer.toHexString(other.getValue()),
                    other.getKey().equals(chosen) || ColorUtils.distanceEuclidean(mine, theirs) >= 10);
        }
    }

    private static String planName(RecyclerView cards, int card) {
        RecyclerView.ViewHolder shown = cards.findViewHolderForAdapterPosition(card);
        return shown == null ? null : ((TextView) shown.itemView.findViewById(R.id.tv_plan_name)).getText().toString();
    }

    private static String firstResource(RecyclerView resources) {
        return ((TextView) resources.getChildAt(0).findViewById(R.id.tv_resource)).getText().toString();
    }

    @Test
    public void aPlansDaysOpenTheirBooksAndADeletedPlanLeavesMyPlansAndTheAppOffersToMakeItAgain() throws Exception {
        app.signIn("13600000342", "Leo");
        // on Sundays, Tuesdays and Thursdays: the app numbers the days as Calendar does, Sunday 1 ... Saturday 7
        List<Integer> weekdays = Arrays.asList(Calendar.SUNDAY, Calendar.TUESDAY, Calendar.THURSDAY);
        ApiUtil.getInstance().getApiService().addDevelopPlan(new DevelopPlanVO(101, 0, 1, "19:00", "1,3,5", 20), 0).blockingFirst();
        app.tap(myFirstPlan(app.start(MainActivity.class)).findViewById(R.id.layer_plan_detail));
        GrowupLookPlanActivity look = app.follow(GrowupLookPlanActivity.class);
        assertNotNull(look.<ImageView>findViewById(R.id.iv_arrow).getDrawable());
        app.until(() -> ((TextView) look.findViewById(R.id.tv_name)).length() > 0);
        // the plan's days show under it, and a day opens its book
        RecyclerView days = look.findViewById(R.id.plan_recyclerview);
        app.until(() -> days.findViewHolderForAdapterPosition(0) != null && days.findViewHolderForAdapterPosition(0).itemView.getGlobalVisibleRect(new Rect()));
        // they fall on its weekdays from today
        Calendar date = Calendar.getInstance();
        for (int i = 0; i < days.getChildCount(); i++) {
            while (!weekdays.contains(date.get(Calendar.DAY_OF_WEEK))) {
                date.add(Calendar.DATE, 1);
            }
            assertEquals("" + date.get(Calendar.DAY_OF_MONTH), ((TextView) days.getChildAt(i).findViewById(R.id.tv_day)).getText().toString());
            date.add(Calendar.DATE, 1);
        }
        app.tap(days.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(app.opening(EBookDetailLandscapeActivity.class));

        app.tap(look.findViewById(R.id.ic_title_right));
        assertEquals("重置开始时间", AppFlow.dialog().<TextView>findViewById(R.id.tv_reset_starttime).getText().toString());
        assertEquals("删除计划", AppFlow.dialog().<TextView>findViewById(R.id.tv_reset_delete).getText().toString());
        app.tap(AppFlow.dialog().findViewById(R.id.tv_reset_delete));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.until(() -> app.opening(GrowupFormulateActivity.class) != null);
        assertEquals("删除成功", AppFlow.toast());
        assertTrue(look.isFinishing());
        assertTrue(Backend.shared().store.accountByMobile("13600000342", false).records("plan").isEmpty());
    }

    /** The first row of my plans, opened from the growth tab. */
    private View myFirstPlan(MainActivity main) {
        Activity my = myPlans(main, GrowMyPlanActivity.class);
        app.until(() -> {
            RecyclerView list = my.findViewById(R.id.recyclerview);
            return list != null && list.findViewHolderForAdapterPosition(0) != null;
        });
        return my.<RecyclerView>findViewById(R.id.recyclerview).findViewHolderForAdapterPosition(0).itemView;
    }

    /** My plans (this screen), opened from the growth tab. */
    private Activity myPlans(MainActivity main, Class<? extends Activity> screen) {
        app.tap(main.vb.viewpagerTab.getTabAt(2));
        TextView greeting = main.findViewById(R.id.tv_name);
        app.until(() -> "Hi~Leo".contentEquals(greeting.getText()));
        app.tap(main.findViewById(R.id.layer_my_plan));
        return app.follow(screen);
    }
}
