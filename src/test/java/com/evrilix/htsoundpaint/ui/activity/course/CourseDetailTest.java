/*
 * Robolectric tests that drive the course screens end to end through the AppFlow rule: each test
 * signs in a child, starts a screen, waits for it to load, taps or drags on it, and follows or
 * checks the screen it starts. The static helpers shape that flow: open starts a course's screen
 * for an id, shows searches a view tree for visible text, and backendSets changes the backend's
 * seed so later responses carry the change. State persists across steps within a test: the shared
 * Backend store, the course name the app keeps in AppContext, the picture URL stored in MMKV, and,
 * in the brand-zone test, files a first run downloads and a second run reuses.
 */
package com.evrilix.htsoundpaint.ui.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.AppDataBase;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.LandState;
import com.evrilix.htsoundpaint.model.dao.LandDao;
import com.evrilix.htsoundpaint.module.groupup.dialog.PlanCourseAddDialog;
import com.evrilix.htsoundpaint.module.search.SearchActivity;
import com.evrilix.htsoundpaint.module.search.SearchResultActivity;
import com.evrilix.htsoundpaint.presenter.CourseDetailPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewLandActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.ClassStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkWordPowerActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.LinkCommonActivity;
import com.evrilix.htsoundpaint.ui.activity.course.video.VideoCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.CourseDetailActivity;
import com.evrilix.htsoundpaint.ui.fragment.CourseResourceFragment;
import com.evrilix.htsoundpaint.ui.activity.course.water.LinkActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.WatchStepsTest;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZbBrandZoneActivity;
import com.evrilix.htsoundpaint.ui.activity.course.zb.ZhongbaiActivity;
import com.evrilix.htsoundpaint.ui.dialog.ZbListDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;
import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import cn.jzvd.Jzvd;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each course type opens its detail screen with the course; a trial class opens, a locked one leads to the buy page,
 * buying asks for the parent first;
 * the brand zone's islands and a course's resources; unlocked classes kept on the device.
 */
@RunWith(AppRunner.class)
public class CourseDetailTest {

    /**
     * Every helper below takes this rule; it signs in, starts and follows activities, taps and
     * drags, and polls conditions with until.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * Indexed by course id minus one, so course 1 reads index 0; everyCourseTypeShowsItsCourse
     * compares the screen's stored course name with NAMES[type - 1], so this order must match the
     * backend's course ids.
     */
    static final String[] NAMES = {"科学小水滴", "动物视频课", "品牌专区·英语启蒙", "绘本精读课", "写作小达人", "单词力量", "自然拼读",
            "点读英语·基础", "点读英语·挑战", "点读英语·提高", "快乐儿歌课"};

    /** Opens a course's screen the way MyCourseActivity.clickItem does. */
    public static <T extends Activity> T open(AppFlow app, int courseId) {
        // The unchecked cast lets each caller pick its screen type; if that type differs from the
        // class chosen for the id, the cast fails in the caller as a ClassCastException.
        @SuppressWarnings("unchecked")
        Class<T> screen = new BasePresenter<>().getCourseClazz(courseId);
        Intent it = new Intent(RuntimeEnvironment.getApplication(), screen);
        it.putExtra("id", courseId);
        // The course id also serves as the course type, so course 4 opens with courseType 4.
        it.putExtra("courseType", courseId);
        // An id outside 1 to 11 throws ArrayIndexOutOfBoundsException here, before any screen
        // starts.
        it.putExtra("name", NAMES[courseId - 1]);
        // The product id is 6000 plus the course id, so course 1 carries 6001; the buy-page
        // assertions look for productId=6001 in the URL.
        it.putExtra("productId", 6000 + courseId);
        return app.start(it, screen);
    }

    /**
     * Depth-first search that returns at the first match; isShown also requires every ancestor to
     * be visible, so text inside a hidden group never counts. An empty text matches any shown
     * TextView, because every string contains the empty string.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets a field of a course's record in the backend's data (whole course where classIndex is -1, else that class; its first
     * step too where step is true), as the backend's own side would: in the data it serves copies of (its records are the host's
     * classes, reached by reflection; the seed lists the courses by id).
     */
    public static void backendSets(int courseId, int classIndex, boolean step, String field, int value) throws Exception {
        // Goes through the shared Backend's store, so the change affects every later response in
        // the test and must happen before the screen that loads the data starts.
        Object store = com.evrilix.htsoundpaint.backend.Backend.shared().store;
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        // The seed field is private, so it is opened by reflection before it is read.
        seed.setAccessible(true);
        // Each call goes through reflection, naming Gson's JsonObject and JsonArray methods:
        // getAsJsonArray, get and addProperty.
        Object courses = seed.get(store).getClass().getMethod("getAsJsonArray", String.class).invoke(seed.get(store), "courses");
        // The courses array is assumed to be in id order; course 2 is read at index 1.
        Object course = courses.getClass().getMethod("get", int.class).invoke(courses, courseId - 1);
        Object record = course.getClass().getMethod("getAsJsonObject").invoke(course);
        // Chooses the path down the record. With classIndex below 0 the loop runs zero times and
        // the field lands on the course itself. With step false it descends to
        // classList[classIndex]. With step true it then descends to that class's courseResList[0].
        // For example, (2, 0, true, "trialclass", 1) marks the first resource of course 2's first
        // class.
        for (String list : classIndex < 0 ? new String[0] : step ? new String[]{"classList", "courseResList"} : new String[]{"classList"}) {
            Object items = record.getClass().getMethod("getAsJsonArray", String.class).invoke(record, list);
            // Only classList takes the given index; courseResList always takes its first entry.
            Object item = items.getClass().getMethod("get", int.class).invoke(items, list.equals("classList") ? classIndex : 0);
            record = item.getClass().getMethod("getAsJsonObject").invoke(item);
        }
        // Uses the Number overload, and a property that already exists is replaced.
        record.getClass().getMethod("addProperty", String.class, Number.class).invoke(record, field, value);
    }

    @Test
    public void everyCourseTypeShowsItsCourse() throws Exception {
        app.signIn("13600002401", "Mia");
        // The eleven types match the eleven entries of NAMES.
        for (int type = 1; type <= 11; type++) {
            // Clearing the name first means the wait passes only once the newly opened screen has
            // stored its own name.
            AppContext.getContext().courseName = null;
            open(app, type);
            String name = NAMES[type - 1];
            app.until(() -> name.equals(AppContext.getContext().courseName));
        }
        // the video course's player shows its back button's picture
        assertNotNull(((ImageView) open(app, 2).findViewById(R.id.back_small)).getDrawable());
    }

    /**
     * The phone run and the tablet run below differ only in the signed-in account and in how much
     * of the second episode must be visible.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVideoCoursesStarsPlayingVideoAndTimesRead() throws Exception {
        theVideoCoursePlaysTheEpisodeAFingerIsOn("13600002408", false);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVideoCoursePlaysTheEpisodeAFingerIsOnOnATablet() throws Exception {
        theVideoCoursePlaysTheEpisodeAFingerIsOn("13600002409", true);
    }

    private void theVideoCoursePlaysTheEpisodeAFingerIsOn(String mobile, boolean tablet) throws Exception {
        app.signIn(mobile, "Mia");
        // Loads the picture base URL from the backend and stores it before the course opens, so
        // the screen can build its image addresses.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        // the first episode is a trial one
        backendSets(2, 0, true, "trialclass", 1);
        VideoCourseActivity course = app.boughtCourse(2, VideoCourseActivity.class);
        RecyclerView videos = course.findViewById(R.id.video_recycleview);
        TextView stars = course.findViewById(R.id.tv_star_count);
        // Waits until the first row is laid out and the star count has text, so the readability
        // checks below see real content.
        app.until(() -> videos.findViewHolderForAdapterPosition(0) != null && stars.length() > 0);
        AppFlow.readable(stars, videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_video_item_name),
                course.findViewById(R.id.current), course.findViewById(R.id.total));
        // the trial episode shows its free-trial badge
        assertTrue("no free-trial badge", AppFlow.showsPicture(videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_free)));
        // the first episode's clip plays, and a finger on the second episode plays that one's
        Jzvd player = course.findViewById(R.id.jzvdStd);
        // Waiting for either playing or error lets a failed clip end the wait at once, and the
        // next assert then reports its URL instead of timing out.
        app.until(() -> player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_ERROR);
        assertEquals("the player shows " + player.jzDataSource.getCurrentUrl(), Jzvd.STATE_PLAYING, player.state);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/childsong_intro.mp4"));
        // the player and the episodes lie apart, the count reads, and the second episode shows in the window: whole in a
        // tablet's row, at least where a finger goes (its middle) in a phone's column
        AppFlow.apart(player, videos);
        AppFlow.readable(course.findViewById(R.id.tv_count));
        RecyclerView.ViewHolder held = videos.findViewHolderForAdapterPosition(1);
        assertNotNull("no second episode laid out in the list at " + AppFlow.onScreen(videos), held);
        View second = held.itemView;
        // The second episode must be partly visible and inside the window; a tablet needs the row
        // wholly visible, while a phone only needs its centre point, where a finger lands.
        Rect window = AppFlow.onScreen(course.getWindow().getDecorView()), seen = new Rect();
        Rect at = AppFlow.onScreen(second);
        assertTrue(at + " outside " + window + " or hidden", second.getGlobalVisibleRect(seen) && window.contains(seen)
                && (tablet ? seen.equals(at) : seen.contains(at.centerX(), at.centerY())));
        // the tap itself (not the move on after the first clip ends, seconds later) opens the second clip
        app.tap(second);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/intread_intro.mp4"));
        app.until(() -> player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_ERROR);
        assertEquals("the player shows " + player.jzDataSource.getCurrentUrl(), Jzvd.STATE_PLAYING, player.state);
    }

    /**
     * From the main screen, on the landscape phone and then the 4:3 tablet: each class of the word-power map shows its picture
     * with a word, and a finger on the second's and the third's opens that class.
     */
    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWordPowerMapsClassesOpenByTheirPictures() throws Exception {
        // The second account's number ends in 20, which switches the qualifiers to a 4:3 tablet
        // before signing in, so the screens that follow start in that configuration.
        for (String phone : new String[]{"13600002410", "13600002420"}) {
            if (phone.endsWith("20")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            CourseWordPowerActivity map = app.boughtCourse(6, CourseWordPowerActivity.class);
            RecyclerView classes = map.findViewById(R.id.rcv_content);
            // Waits for all three classes and a visible list before any scrolling.
            app.until(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3 && classes.isShown());
            // The add-to-plan offer may or may not appear; cancelling it keeps it from covering
            // the map's taps.
            if (AppFlow.dialog(PlanCourseAddDialog.class) != null) {
                app.tap(AppFlow.dialog(PlanCourseAddDialog.class).findViewById(R.id.view_cancel));
            }
            // The class id expected from each position; the third is not numbered like the first
            // two.
            int[] classIds = {601, 602, 93001};
            for (int position = 0; position < 3; position++) {
                int at = position;
                // Scrolls the class into view, waits for its holder, then idles so its picture can
                // be drawn before it is checked.
                classes.scrollToPosition(at);
                app.until(() -> classes.findViewHolderForAdapterPosition(at) != null);
                app.idle(500);
                ImageView land = classes.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_land);
                assertTrue("a blank class " + classIds[at], AppFlow.showsPicture(land));
                AppFlow.showsAWord(AppFlow.drawn(land), null);
                // The first class is only checked for its picture; only the second and third are
                // tapped.
                if (at > 0) {
                    Rect shown = AppFlow.onScreen(land);
                    // The centre must lie on screen, because the drag below presses there.
                    assertTrue(shown + " off the screen", AppFlow.onScreen(map.getWindow().getDecorView()).contains(shown.centerX(), shown.centerY()));
                    app.drag(map, shown.exactCenterX(), shown.exactCenterY(), shown.exactCenterY());
                    LinkWordPowerActivity steps = app.follow(LinkWordPowerActivity.class);
                    assertEquals(classIds[at], steps.getIntent().getIntExtra("classId", 0));
                    // Going back and idling brings the map to the front again before the next
                    // position is scrolled.
                    steps.onBackPressed();
                    app.idle(500);
                }
            }
        }
    }

    @Test
    public void aTrialClassOpensItsStepsAndALockedOneTheBuyPage() throws Exception {
        app.signIn("13600002402", "Mia");
        CourseDetailActivity detail = open(app, 1);
        RecyclerView classes = detail.findViewById(R.id.class_recyclerview);
        // The course is expected to serve exactly two classes: a trial one at position 0 and a
        // locked one at position 1.
        app.until(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);

        classes.scrollToPosition(1);
        app.idle(200);
        app.tap(classes.findViewHolderForAdapterPosition(1).itemView);
        // The buy page may open as either web screen, depending on the activity chosen for it, so
        // both are checked.
        Intent buy = app.opening(WebViewActivity.class) != null ? app.opening(WebViewActivity.class) : app.opening(WebViewLandActivity.class);
        assertNotNull(buy);
        // 6001 is the product id that open gives course 1, namely 6000 plus 1.
        assertTrue(buy.getStringExtra("url").contains("productId=6001"));

        classes.scrollToPosition(0);
        app.idle(200);
        // The trial class opens its steps directly, with class id 101.
        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);
        LinkActivity steps = app.follow(LinkActivity.class);
        assertEquals(101, steps.getIntent().getIntExtra("classId", 0));
    }

    @Test
    public void buyingACourseAsksForTheParentFirst() throws Exception {
        app.signIn("13600002406", "Mia");
        CourseDetailActivity detail = open(app, 1);
        // Waiting for the course name makes sure the course's data has loaded before the buy
        // button is tapped.
        app.until(() -> NAMES[0].equals(AppContext.getContext().courseName));
        app.tap(detail.findViewById(R.id.tv_buy));
        ParentVerficationDialog gate = AppFlow.dialog(ParentVerficationDialog.class);
        // The dialog must appear before any web page opens.
        assertNull(app.opening(WebViewActivity.class));

        // Taps the characters at positions 1, 2 and 3 of the dialog's current word, in order, each
        // on whichever shown choice carries it; the character at position 0 is never tapped. If no
        // choice matches, nothing is tapped and the final assertion fails.
        for (int i = 1; i < 4; i++) {
            String next = gate.curWord.substring(i, i + 1);
            for (int id : new int[]{R.id.tv_sel1, R.id.tv_sel2, R.id.tv_sel3}) {
                TextView choice = gate.findViewById(id);
                if (choice.isShown() && choice.getText().toString().equals(next)) {
                    app.tap(choice);
                    break;
                }
            }
        }
        Intent buy = app.opening(WebViewActivity.class) != null ? app.opening(WebViewActivity.class) : app.opening(WebViewLandActivity.class);
        assertTrue(buy.getStringExtra("url").contains("productId=6001"));
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBrandZoneDownloadsItsIslandsAndAnIslandOpensItsClass() throws Exception {
        // The tablet run relies on the islands' package downloaded during the phone run.
        theBrandZoneOpens("13600002403", false);
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land-xhdpi");
        theBrandZoneOpens("13600002413", true);
    }

    /**
     * On the landscape phone a child who owns the zone and 科学小水滴, then on a 4:3 tablet (where the islands' package
     * downloaded for the phone is on the device) a child who bought nothing and finds the zone by a search: the map lists the
     * zone's own two classes alone, each island drawing its picture; the trial Hello! opens its class, and Colors its class
     * or, unbought, the buy page.
     */
    private void theBrandZoneOpens(String phone, boolean tablet) throws Exception {
        app.signIn(phone, "Mia");
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        ClassStepsTest.storage();
        // The tablet's account has bought nothing, so the zone is reached through search; the
        // phone's account reaches it from its bought courses.
        ZbBrandZoneActivity zone = tablet ? searched("品牌") : app.boughtCourse(3, ZbBrandZoneActivity.class);
        app.until(() -> NAMES[2].equals(AppContext.getContext().courseName));
        if (!tablet) {
            // the bought course's button shows its bought state, not 购买
            assertTrue(zone.findViewById(R.id.layout_button).isShown());
            // The button for a bought course must not offer 购买.
            assertFalse(shows(zone.findViewById(R.id.layout_button), "购买"));
            // Places and pays an order for product 6001 on the backend for this user, so this
            // account owns that course for the rest of the run.
            com.evrilix.htsoundpaint.backend.Backend.shared().store.payOrder(ApiUtil.getInstance().getApiService()
                    .wxOrderTrade(6001, MMKVUtils.getInstance().getUser().getUserid(), 6, "", 0, "", 0, null).blockingFirst().data.getOrderNo());
        }
        app.tap(zone.findViewById(R.id.tv_start));
        if (!tablet) {
            // Only the phone run waits for the download; the tablet run finds the files already on
            // the device.
            ClassStepsTest.download();
        }

        ZhongbaiActivity islands = app.follow(ZhongbaiActivity.class);
        // The file must exist under the path the island screen was given, which shows the package
        // was unpacked there.
        assertTrue(new File(islands.getIntent().getStringExtra("path"), ".n_zb_anim1.svga").exists());
        RecyclerView list = islands.findViewById(R.id.recyclerview);
        // The zone's map lists exactly two islands, and the second must be laid out.
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // the selected course's name reads on the tab bar; show-all shows its word, and a finger on it opens the list of all
        // classes, which names its tabs; a tap beside the list closes it
        TabLayout tabs = islands.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        AppFlow.readable((TextView) tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView());
        AppFlow.showsAWord(AppFlow.drawn(islands.findViewById(R.id.iv_show_all)), null);
        IntReadQuizStepsTest.finger(app, islands, islands.findViewById(R.id.iv_show_all));
        ZbListDialog all = AppFlow.dialog(ZbListDialog.class);
        TextView first = all.findViewById(R.id.tv_tab_first);
        // A width above 1 pixel shows the tab label was actually laid out, not collapsed.
        assertTrue(first.isShown() && first.getWidth() > 1 && "1-10".contentEquals(first.getText()));
        // A tap on the container outside the list closes the dialog.
        app.tap(all.findViewById(R.id.layout_container));
        // a finger drags the map to its end (the tablet's shows the last island's name in part): each island's name reads on it
        Rect map = AppFlow.onScreen(list);
        // A drag from three quarters to one quarter of the map's width moves it toward its end, so
        // the second island comes into view.
        app.drag(islands, map.width() * 3 / 4f, map.centerY(), map.width() / 4f, map.centerY());
        for (int i = 0; i < 2; i++) {
            View island = list.findViewHolderForAdapterPosition(i).itemView;
            AppFlow.readable(island.findViewById(R.id.tv_name));
            app.until(() -> AppFlow.showsPicture(island.findViewById(R.id.iv_svg)));
        }
        IntReadQuizStepsTest.finger(app, islands, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name));
        // The first island's tap must open its class exactly once.
        ClassStepsTest.openedOnce(app, LinkActivity.class);
        LinkActivity steps = app.follow(LinkActivity.class);
        assertEquals(301, steps.getIntent().getIntExtra("classId", 0));
        // Course type 3 is the brand zone's own course.
        assertEquals(3, steps.getIntent().getIntExtra("courseType", 0));
        // the class page's title and star count read on its fill
        app.until(() -> ((TextView) steps.findViewById(R.id.tv_star_count)).length() > 0);
        AppFlow.readable(steps.findViewById(R.id.tv_title), steps.findViewById(R.id.tv_star_count));
        WatchStepsTest.labAndWallOpen(app, steps, false);
        steps.onBackPressed();
        app.idle(500);
        // After coming back, the list must finish relayout before the second island is measured
        // and tapped.
        app.until(() -> list.findViewHolderForAdapterPosition(1) != null && !list.isLayoutRequested());
        IntReadQuizStepsTest.finger(app, islands, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        // The tablet's account has not bought Colors, so the tap leads to the buy page for product
        // 6003, on either web screen; the phone's account opens class 302.
        if (tablet) {
            app.idle(1000);
            Class<? extends Activity> buy = app.opening(WebViewActivity.class) != null ? WebViewActivity.class : WebViewLandActivity.class;
            assertTrue(ClassStepsTest.openedOnce(app, buy).getStringExtra("url").contains("productId=6003"));
        } else {
            assertEquals(302, ClassStepsTest.openedOnce(app, LinkActivity.class).getIntExtra("classId", 0));
        }
    }

    /** The course that a word typed in the home tab's search finds, opened from the search's course tab. */
    private ZbBrandZoneActivity searched(String word) {
        MainActivity main = app.start(MainActivity.class);
        // The search bar sits in the main screen's first fragment.
        app.tap(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_search));
        EditText field = app.follow(SearchActivity.class).findViewById(R.id.et_search);
        app.type(field, word);
        // Sending the IME search action submits the typed word, just as the keyboard's search key
        // would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = app.follow(SearchResultActivity.class);
        // Tab 1 is the result screen's course tab, and page 1 of the pager is its fragment.
        app.tap(((SmartTabLayout) result.findViewById(R.id.viewpager_tab)).getTabAt(1));
        View page = ((FragmentPagerItemAdapter) ((ViewPager) result.findViewById(R.id.viewpager)).getAdapter()).getPage(1).getView();
        RecyclerView courses = page.findViewById(R.id.book_recycleview);
        app.until(() -> courses.findViewHolderForAdapterPosition(0) != null);
        app.tap(courses.findViewHolderForAdapterPosition(0).itemView);
        return app.follow(ZbBrandZoneActivity.class);
    }

    @Test
    public void aCoursesResourcesOpenTheirAlbums() throws Exception {
        app.signIn("13600002404", "Mia");
        CourseDetailCommonActivity course = open(app, 4);
        app.until(() -> course.findViewById(R.id.tv_title).isShown() && course.findViewById(R.id.layout_resource).isShown());
        // The resource entry's arrow must have a picture.
        assertNotNull(course.<ImageView>findViewById(R.id.iv_go_first).getDrawable());
        // a course not in a plan offers to add it, its two buttons pictured; the child closes the offer
        PlanCourseAddDialog offer = AppFlow.dialog(PlanCourseAddDialog.class);
        // Both buttons of the offer must have backgrounds.
        assertTrue(offer.findViewById(R.id.view_add_plan).getBackground() != null && offer.findViewById(R.id.view_cancel).getBackground() != null);
        app.tap(offer.findViewById(R.id.view_cancel));
        app.tap(course.findViewById(R.id.layout_resource));

        CourseResourceActivity resources = app.follow(CourseResourceActivity.class);
        // the kinds' pages in the app's order (audio books first), each loaded as it shows
        app.until(() -> page(resources) != null && page(resources).getView() != null);
        // The first visible page is the type-2 resources, which are shown first.
        assertEquals(2, page(resources).getArguments().getInt("type"));
        RecyclerView albums = page(resources).getView().findViewById(R.id.recyclerview);
        // Waits for exactly one album, both in the adapter and laid out as a child, so that child
        // 0 can be tapped.
        app.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 1 && albums.getChildCount() == 1);
        app.tap(albums.getChildAt(0));
        AudioListActivity album = app.follow(AudioListActivity.class);
        // The album opens with id 201.
        assertEquals(201, album.getIntent().getIntExtra("id", 0));
    }

    @Test
    public void anInstallOlderThanACoursesResourcesIsAskedToUpgradeBeforeAClassOpens() throws Exception {
        // the course's resources need app version 1; this install is 0.9
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Sets the installed version name through Robolectric's package shadow before sign-in, so
        // the app reads 0.9 when it compares this install with what the course needs.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9";
        app.signIn("13600002407", "Mia");
        CourseDetailCommonActivity course = open(app, 4);
        RecyclerView classes = course.findViewById(R.id.class_recyclerview);
        app.until(() -> classes.findViewHolderForAdapterPosition(0) != null);

        app.tap(classes.findViewHolderForAdapterPosition(0).itemView);

        // The toast must be the upgrade message, and the class screen must not open.
        assertEquals(course.getString(R.string.toast_upgrade_course), AppFlow.toast());
        app.idle(300);
        assertNull(app.opening(LinkCommonActivity.class));
    }

    /**
     * Returns the first course-resource fragment marked visible to the user, or null while none
     * is; callers poll it until it appears.
     */
    private static Fragment page(CourseResourceActivity resources) {
        for (Fragment page : resources.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseResourceFragment && page.getUserVisibleHint()) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void anUnlockedClassIsKeptOnTheDeviceForItsUser() throws Exception {
        app.signIn("13600002405", "Mia");
        int userId = MMKVUtils.getInstance().getUserId();
        CourseDetailPresenter presenter = new CourseDetailPresenter();
        LandDao lands = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getLandDao();
        // Reads the user's rows on the io scheduler and blocks until they arrive, so every check
        // polls what is actually stored.
        Function<Integer, List<LandState>> kept = user -> lands.getAll(user).subscribeOn(Schedulers.io()).blockingGet();
        // Saving completes asynchronously, so the next line polls until the row appears.
        presenter.saveLand(new LandState(301, 0, userId));
        app.until(() -> kept.apply(userId).size() == 1);

        LandState land = kept.apply(userId).get(0);
        land.setUnlock(1);
        presenter.updateLandState(land);
        // The update is also asynchronous, so the test waits for the unlock value of 1 before it
        // reads the class id.
        app.until(() -> kept.apply(userId).get(0).getUnlock() == 1);
        assertEquals(301, kept.apply(userId).get(0).getClassId());
        // An unused neighbouring user id finds no rows, showing the records are stored per user.
        assertTrue(kept.apply(userId + 1).isEmpty());
    }
}
