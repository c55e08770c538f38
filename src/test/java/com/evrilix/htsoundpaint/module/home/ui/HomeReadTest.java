/*
 * Exercises the reading home, opened from the first little nav on the main screen's found page, in
 * a phone configuration and then a tablet one. The tests reshape the backend store's JSON seed by
 * reflection: seedCopies appends renumbered copies to a seed list, and the single-link test trims
 * a list and afterwards puts back a deep copy it kept. Both hold the store's monitor while
 * changing the seed. readingHome, rocketSendsItsListUp and quickLinksOpenTheirOwnScreens are
 * shared steps. The first opens the screen, the second scrolls until the back-to-top rocket
 * appears and taps it, and the third checks the recommendations header's five links and the screen
 * each one opens. RuntimeEnvironment.setQualifiers switches to a landscape tablet layout mid-test,
 * and the same checks then run on a fresh start.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishZoneActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupPlanActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupPlanPadActivity;
import com.evrilix.htsoundpaint.module.read.ui.ChineseLibraryActivity;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeAdapter;
import com.evrilix.htsoundpaint.ui.dialog.HomeAgeDialog;
import com.evrilix.htsoundpaint.ui.fragment.HomeNavFragment;
import com.evrilix.htsoundpaint.ui.fragment.HomeRecommFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reading home, opened from the home tab's nav, its age group and its tabs (recommendations first, then one per navigation group), each showing content. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeReadTest {

    /**
     * The rule holds the recorded intents in app.opened and the helpers the steps below go
     * through.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReadingHomeShowsTheAgeGroupAndATabPerNavigationGroupEachWithContent() throws Exception {
        // The seedCopies call follows the path ageGroupRes, then index 1, then navParts, and
        // appends six copies of that list's item 0. It runs before MainActivity starts, so the
        // screen loads the larger seed.
        app.signIn("13600000701", "Mia");
        // 推荐 has six parts more than the seed's
        seedCopies(6, "partid", "ageGroupRes", 1, "navParts", 0);
        HomeReadActivity read = readingHome(app, app.start(MainActivity.class));
        ViewPager pager = read.findViewById(R.id.viewpager);
        // Two pages means the recommendations tab plus one navigation-group tab.
        app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("启蒙", ((TextView) read.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("搜索", ((TextView) read.findViewById(R.id.rl_search)).getText().toString());
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) pager.getAdapter();
        assertEquals(HomeRecommFragment.class, tabs.getPage(0).getClass());
        assertEquals(HomeNavFragment.class, tabs.getPage(1).getClass());
        // the chosen tab (推荐) and the other (绘本) read
        SmartTabLayout strip = read.findViewById(R.id.viewpager_tab);
        // getTabAt returns the tab views, which this layout makes as TextViews, so they are cast
        // for the readability check.
        AppFlow.readable((TextView) strip.getTabAt(0), (TextView) strip.getTabAt(1));
        View recomm = tabs.getPage(0).getView();
        // Uses the phone layout's recommendations page, its list and its rocket.
        rocketSendsItsListUp(app, read, recomm.findViewById(R.id.recyclerview), recomm.findViewById(R.id.iv_rocket));
        // On the phone the growth link must open GrowupPlanActivity.
        quickLinksOpenTheirOwnScreens(app, read, recomm, GrowupPlanActivity.class);

        // Runs the same content checks on both tabs. setCurrentItem brings each page forward
        // before its list is read.
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            RecyclerView content = tabs.getPage(i).getView().findViewById(R.id.recyclerview);
            // the list gets the page's room and shows its rows
            app.until(() -> content.getAdapter() != null && content.getAdapter().getItemCount() > 1
                    && content.getHeight() > 0 && content.getChildCount() > 0);
            // the reload picture waits out of sight above the rows until a pull
            ImageView reload = tabs.getPage(i).getView().findViewById(R.id.iv_refresh);
            // The drawable must be loaded first, or a hidden check would pass for an empty view.
            app.until(() -> reload.getDrawable() != null);
            assertFalse(reload.getGlobalVisibleRect(new Rect()));
            // a book's tile (每日一本, 好书推荐) reads no album's name
            HomeAdapter rows = (HomeAdapter) content.getAdapter();
            // Walks the adapter's data rows and checks only those whose payload is an EBook.
            for (int row = 0; row < rows.getData().size(); row++) {
                if (rows.getData().get(row).getData() instanceof EBook) {
                    // Adapter positions count the header first. With one header, data row 3 is
                    // position 4.
                    int at = row + rows.getHeaderLayoutCount();
                    // Scrolling inside the polled condition repeats until the row's holder is
                    // bound and can be read.
                    app.until(() -> {
                        content.scrollToPosition(at);
                        return content.findViewHolderForAdapterPosition(at) != null;
                    });
                    TextView name = content.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.tv_item_nav_name);
                    // Fails only when the name view is both shown and has text. A hidden or empty
                    // name passes.
                    assertFalse("a book's tile reads " + name.getText(), name.isShown() && name.length() > 0);
                }
            }
        }
        // a tap on the 绘本 tab's first album (after the part's title) opens that album
        RecyclerView albums = tabs.getPage(1).getView().findViewById(R.id.recyclerview);
        // Position 1 is the first album, so the wait needs its holder bound before the tap.
        app.until(() -> albums.findViewHolderForAdapterPosition(1) != null);
        // its count (3本) reads on its cover
        View album = albums.findViewHolderForAdapterPosition(1).itemView;
        app.until(() -> ((ImageView) album.findViewById(R.id.iv_item_cover)).getDrawable() != null);
        AppFlow.readable(album.findViewById(R.id.tv_item_booknum));
        app.tap(album);
        // The album's id reaches AlbumActivity as the "id" extra, here 101.
        assertEquals(101, app.opening(AlbumActivity.class).getIntExtra("id", 0));

        // the age groups' sheet shows its words on its own fill
        app.tap(read.findViewById(R.id.rl_age));
        app.until(() -> AppFlow.dialog(HomeAgeDialog.class) != null);
        AppFlow.readable(AppFlow.dialog(HomeAgeDialog.class).findViewById(R.id.tv_confirm));
        // Leaves the sheet by its cancel button before the tablet half.
        app.tap(AppFlow.dialog(HomeAgeDialog.class).findViewById(R.id.tv_cancel));

        // so on the tablet
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        // The new qualifiers apply to activities started after the call, so a fresh MainActivity
        // gets the tablet layout.
        HomeReadActivity pad = readingHome(app, app.start(MainActivity.class));
        ViewPager padPager = pad.findViewById(R.id.viewpager);
        app.until(() -> padPager.getAdapter() != null && padPager.getAdapter().getCount() == 2);
        View padRecomm = ((FragmentPagerItemAdapter) padPager.getAdapter()).getPage(0).getView();
        rocketSendsItsListUp(app, pad, padRecomm.findViewById(R.id.recyclerview), padRecomm.findViewById(R.id.iv_rocket));
        // On the tablet the growth link must open GrowupPlanPadActivity.
        quickLinksOpenTheirOwnScreens(app, pad, padRecomm, GrowupPlanPadActivity.class);

        // 学前 picked in the sheet: its first tab's page shows its quick links, each its picture and its word, and a finger on
        // 英语 opens the English library
        IntReadQuizStepsTest.finger(app, pad, pad.findViewById(R.id.rl_age));
        app.until(() -> AppFlow.dialog(HomeAgeDialog.class) != null);
        HomeAgeDialog ages = AppFlow.dialog(HomeAgeDialog.class);
        RecyclerView groups = ages.findViewById(R.id.age_recyclerview);
        app.until(() -> groups.findViewHolderForAdapterPosition(1) != null);
        // The second age group is picked, and the label then reads 学前.
        app.tap(groups.findViewHolderForAdapterPosition(1).itemView);
        app.tap(ages.findViewById(R.id.tv_confirm));
        assertEquals("学前", ((TextView) pad.findViewById(R.id.tv_age)).getText().toString());
        // Page 0 is read from the adapter on every poll, not from the earlier view, until its
        // fragment and view exist after the age change.
        app.until(() -> padPager.isShown() && ((FragmentPagerItemAdapter) padPager.getAdapter()).getPage(0) != null
                && ((FragmentPagerItemAdapter) padPager.getAdapter()).getPage(0).getView() != null);
        RecyclerView preschool = ((FragmentPagerItemAdapter) padPager.getAdapter()).getPage(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> preschool.getAdapter() != null && ((HomeAdapter) preschool.getAdapter()).getHeaderLayout() != null);
        RecyclerView links = ((HomeAdapter) preschool.getAdapter()).getHeaderLayout().findViewById(R.id.nav_recyclerView);
        // Waits for exactly two links, both attached and both showing their pictures.
        app.until(() -> links.getAdapter() != null && links.getAdapter().getItemCount() == 2 && links.getChildCount() == 2
                && AppFlow.showsPicture(links.getChildAt(0).findViewById(R.id.iv_nav)) && AppFlow.showsPicture(links.getChildAt(1).findViewById(R.id.iv_nav)));
        for (int i = 0; i < 2; i++) {
            assertTrue(links.getChildAt(i).isShown());
            AppFlow.readable(links.getChildAt(i).findViewById(R.id.tv_nav_des));
        }
        AppFlow.apart(links.getChildAt(0), links.getChildAt(1));
        // 英文绘本's one album shows alone: its row's four small slots, which have no album to open, stay hidden
        HomeAdapter rows = (HomeAdapter) preschool.getAdapter();
        // Finds the first data row whose item type is 10007 and adds the header count to get its
        // adapter position. getAsInt throws if no such row exists.
        int four = rows.getHeaderLayoutCount() + IntStream.range(0, rows.getData().size())
                .filter(row -> rows.getData().get(row).getItemType() == 10007).findFirst().getAsInt();
        app.until(() -> {
            preschool.scrollToPosition(four);
            return preschool.findViewHolderForAdapterPosition(four) != null;
        });
        RecyclerView covers = preschool.findViewHolderForAdapterPosition(four).itemView.findViewById(R.id.part_recycleview);
        // One child in the cover list means the part's single album.
        app.until(() -> covers.getChildCount() == 1);
        // Each of the four slots in that album's row must be hidden.
        for (int slot : new int[]{R.id.layout_content1, R.id.layout_content2, R.id.layout_content3, R.id.layout_content4}) {
            assertFalse(covers.getChildAt(0).findViewById(slot).isShown());
        }
        // The list size before the tap marks the index where the new intent will land.
        int asked = app.opened.size();
        IntReadQuizStepsTest.finger(app, pad, links.getChildAt(0));
        app.until(() -> app.opened.size() > asked);
        // The first link on this page must open the English library.
        assertEquals(EnglishLibraryActivity.class.getName(), app.opened.get(asked).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSingleQuickLinkShowsOnTheTablet() throws Exception {
        // Uses its own account, apart from the first test's.
        app.signIn("13600000702", "Mia");
        // 启蒙's 推荐 keeps only its first quick link (听听)
        Object store = Backend.shared().store;
        // Reflection reaches the store's private seed field.
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        // navs is the seed's ageGroupRes array, and nav is its entry at index 1, the same entry
        // the first test seeds.
        Object navs = seed.get(store).getClass().getMethod("getAsJsonArray", String.class).invoke(seed.get(store), "ageGroupRes");
        Object nav = navs.getClass().getMethod("get", int.class).invoke(navs, 1);
        // A deep copy is kept before trimming, so the finally block can put the entry back as it
        // was.
        Object kept = nav.getClass().getMethod("deepCopy").invoke(nav);
        try {
            synchronized (store) {
                Object all = nav.getClass().getMethod("getAsJsonArray", String.class).invoke(nav, "littleNavs");
                // Removes index 1 until one link is left. Five links take four removals, and link
                // 0 stays.
                while ((int) all.getClass().getMethod("size").invoke(all) > 1) {
                    all.getClass().getMethod("remove", int.class).invoke(all, 1);
                }
            }
            // Switches to the landscape tablet layout before MainActivity starts.
            RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            HomeReadActivity pad = readingHome(app, app.start(MainActivity.class));
            ViewPager pager = pad.findViewById(R.id.viewpager);
            app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
            RecyclerView list = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView().findViewById(R.id.recyclerview);
            app.until(() -> list.getAdapter() != null && ((HomeAdapter) list.getAdapter()).getHeaderLayout() != null);
            RecyclerView links = ((HomeAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.nav_recyclerView);
            // Waits for exactly one attached link with its picture shown.
            app.until(() -> links.getChildCount() == 1 && AppFlow.showsPicture(links.getChildAt(0).findViewById(R.id.iv_nav)));
            assertTrue(links.getChildAt(0).isShown());
            AppFlow.readable(links.getChildAt(0).findViewById(R.id.tv_nav_des));
        } finally {
            synchronized (store) {
                // The JSON array's set method is declared with the element base type, so the
                // lookup passes the superclass of nav's class. The stored copy replaces the
                // trimmed entry at index 1.
                navs.getClass().getMethod("set", int.class, nav.getClass().getSuperclass()).invoke(navs, 1, kept);
            }
        }
    }

    /**
     * 启蒙's 推荐 page shows its five quick links (听听, 成长, 英语, 语文, 英语成长), each its picture and its word, apart; a finger
     * near the right edge of each one's picture opens that link's own screen (the growth plans this device's).
     */
    private static void quickLinksOpenTheirOwnScreens(AppFlow app, Activity screen, View recomm, Class<? extends Activity> plans) throws Exception {
        // The header holding the links is ready only once the adapter and its header layout exist.
        RecyclerView list = recomm.findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && ((HomeAdapter) list.getAdapter()).getHeaderLayout() != null);
        RecyclerView links = ((HomeAdapter) list.getAdapter()).getHeaderLayout().findViewById(R.id.nav_recyclerView);
        // Expected screens in link order: listening home, growth plans for this device, English
        // library, Chinese library, English zone.
        List<Class<? extends Activity>> screens = Arrays.asList(HomeListenActivity.class, plans, EnglishLibraryActivity.class,
                ChineseLibraryActivity.class, EnglishZoneActivity.class);
        // Waits until there is one child per expected screen and each child's picture is shown.
        app.until(() -> links.getChildCount() == screens.size() && IntStream.range(0, screens.size())
                .allMatch(i -> AppFlow.showsPicture(links.getChildAt(i).findViewById(R.id.iv_nav))));
        View[] shown = new View[screens.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = links.getChildAt(i);
            assertTrue(shown[i].isShown());
            AppFlow.readable(shown[i].findViewById(R.id.tv_nav_des));
        }
        // AppFlow.apart checks all five link views together, after each has been checked as shown
        // and readable.
        AppFlow.apart(shown);
        for (int i = 0; i < shown.length; i++) {
            // Works on the picture's rectangle on screen, not in its parent, because the drag
            // below takes screen points.
            Rect picture = AppFlow.onScreen(shown[i].findViewById(R.id.iv_nav));
            // The list size before the tap marks where the new intent lands.
            int asked = app.opened.size();
            Thread.sleep(1250);
            // Touches two pixels inside the picture's right edge, starting and ending at its
            // centre height, so the finger has no vertical travel.
            app.drag(screen, picture.right - 2, picture.exactCenterY(), picture.exactCenterY());
            app.until(() -> app.opened.size() > asked);
            // The intent at the marked index must name this link's screen.
            assertEquals(screens.get(i).getName(), app.opened.get(asked).getComponent().getClassName());
        }
    }

    /**
     * A finger moves the list up until its back-to-top rocket shows (two screens down): whole, with its picture drawn; a finger
     * on it sends the list back to its top.
     */
    public static void rocketSendsItsListUp(AppFlow app, Activity screen, RecyclerView list, ImageView rocket) throws Exception {
        // The rows must be attached before the list's screen rectangle is measured.
        app.until(() -> list.getChildCount() > 0);
        Rect shown = AppFlow.onScreen(list);
        // Up to 40 drags, each from a quarter of the list's height below its centre to a quarter
        // above, stopping once the rocket shows. On a list 1600 pixels tall, each drag moves the
        // finger 800 pixels up.
        for (int i = 0; i < 40 && !rocket.isShown(); i++) {
            app.drag(screen, shown.centerX(), shown.centerY() + shown.height() / 4f, shown.centerY() - shown.height() / 4f);
        }
        Rect seen = new Rect();
        // The rocket's visible rectangle must equal its full on-screen rectangle, so a clipped
        // rocket fails along with one whose picture is missing.
        assertTrue("a blank rocket", AppFlow.showsPicture(rocket) && rocket.getGlobalVisibleRect(seen) && seen.equals(AppFlow.onScreen(rocket)));
        // Compares what the rocket draws with a newly created bitmap of the same size, which is
        // blank, so a rocket that draws nothing fails.
        assertFalse("a blank rocket", AppFlow.drawn(rocket).sameAs(Bitmap.createBitmap(rocket.getWidth(), rocket.getHeight(), Bitmap.Config.ARGB_8888)));
        IntReadQuizStepsTest.finger(app, screen, rocket);
        // canScrollVertically(-1) turns false once the list is back at its top.
        app.until(() -> !list.canScrollVertically(-1));
    }

    /** The stand-in's seed gets this many copies, each its own id, of the item at the end of this path (keys and places in the seed). */
    public static void seedCopies(int copies, String idField, Object... path) throws Exception {
        // Reflection reaches the store's private seed field. The monitor below is held while the
        // seed changes.
        Object store = Backend.shared().store;
        java.lang.reflect.Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        synchronized (store) {
            Object list = seed.get(store);
            // Walks every path element but the last. A String key calls get(String) and any other
            // key calls get(int), so path entries must be strings or ints.
            for (int i = 0; i < path.length - 1; i++) {
                list = list.getClass().getMethod("get", path[i] instanceof String ? String.class : int.class).invoke(list, path[i]);
            }
            // The last path element is the index of the item to copy within the list reached.
            Object item = list.getClass().getMethod("get", int.class).invoke(list, path[path.length - 1]);
            Object id = item.getClass().getMethod("get", String.class).invoke(item, idField);
            for (int copy = 1; copy <= copies; copy++) {
                Object more = item.getClass().getMethod("deepCopy").invoke(item);
                // Each copy's id is the original id times 100 plus the copy number. Original id 7
                // with six copies gives ids 701 to 706.
                more.getClass().getMethod("addProperty", String.class, Number.class).invoke(more, idField, (int) id.getClass().getMethod("getAsInt").invoke(id) * 100 + copy);
                // The array's add method takes the element base type, so the lookup passes the
                // superclass of the copy's class.
                list.getClass().getMethod("add", item.getClass().getSuperclass()).invoke(list, more);
            }
        }
    }

    /** A finger on the found page's first little nav, "阅读", opens the reading home. */
    public static HomeReadActivity readingHome(AppFlow app, MainActivity main) throws Exception {
        // AppFlow.foundHeader supplies the found page's header, which holds the little nav list.
        RecyclerView navs = app.foundHeader(main).findViewById(R.id.nav_recyclerView);
        app.until(() -> navs.findViewHolderForAdapterPosition(0) != null);
        app.tap(navs.findViewHolderForAdapterPosition(0).itemView);
        // Waits until the intent for the reading home is recorded, before following it.
        app.until(() -> app.opening(HomeReadActivity.class) != null);
        // over a network the answer comes after the screen's first frame (its pager then makes the tabs at once)
        synchronized (Backend.shared().store) {
            // Follows the screen while holding the store's monitor, the same one the seed edits
            // lock.
            return app.follow(HomeReadActivity.class);
        }
    }
}
