/*
 * Drives the listening home through the AppFlow rule: sign in, reach the listening entry on the
 * main screen's fifth page, then check the home's album columns, the category strip in their
 * header, and the two category screens those categories open. The first test captures each intent
 * with app.opening and restarts it with app.start, so each list screen runs from the exact intent
 * the home built. The second test swaps the backend route for the category album list for one that
 * throws, pulls past the end, and puts the original route back in a finally block so later tests
 * see the normal backend.
 */
package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.ListenEnglishSortActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.ListenSortActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.home.GuoxueTest;
import com.evrilix.htsoundpaint.ui.dialog.FilterListenDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The listening home, its categories and the category lists they open, which a picked label narrows. */
@RunWith(AppRunner.class)
public class HomeListenTest {

    /**
     * The rule holds the recorded intents in app.opened and the helpers every step below goes
     * through: sign-in, start, tap, wait and follow.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListeningHomeListsColumnsAndItsCategoriesOpenTheirListsWhichALabelNarrows() throws Exception {
        app.signIn("13600000801", "Mia");
        // Set before MainActivity starts, so the flag is already in place when the listening entry
        // is tapped.
        AppContext.setVerify("parent"); // the parent check was passed a moment ago
        MainActivity main = app.start(MainActivity.class);
        // Index 4 is the pager's fifth page, where the listening entry is looked up next.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(4);
        // findViewById can return null until that page is built, so the wait checks for null
        // before asking whether the view is shown.
        app.until(() -> main.findViewById(R.id.view_listen) != null && main.findViewById(R.id.view_listen).isShown());
        app.tap(main.findViewById(R.id.view_listen));
        HomeListenActivity listen = app.follow(HomeListenActivity.class);
        assertEquals("搜索", ((TextView) listen.findViewById(R.id.rl_search)).getText().toString());
        RecyclerView columns = listen.findViewById(R.id.recyclerview);
        // Waits until the columns adapter holds more than six items, so the loaded columns and
        // their header are in place before the header is searched.
        app.until(() -> columns.getAdapter() != null && columns.getAdapter().getItemCount() > 6);
        // The category strip is inflated inside the columns adapter's header layout, not the
        // activity's own hierarchy, so it is reached through BaseQuickAdapter.getHeaderLayout().
        RecyclerView categories = ((BaseQuickAdapter<?, ?>) columns.getAdapter()).getHeaderLayout().findViewById(R.id.nav_recyclerView);
        // findViewHolderForAdapterPosition returns null until a position is bound, and the taps
        // below read holders by position.
        app.until(() -> categories.getAdapter() != null && categories.findViewHolderForAdapterPosition(1) != null);
        // the albums' counts (3集, 2集) read on their covers
        List<TextView> counts = new ArrayList<>();
        // Only attached children are checked. A count qualifies when it has text and some visible
        // area, and its cover must have a drawable before the count's readability is judged over
        // it.
        for (int i = 0; i < columns.getChildCount(); i++) {
            TextView count = columns.getChildAt(i).findViewById(R.id.tv_item_booknum);
            if (count != null && count.length() > 0 && count.getGlobalVisibleRect(new Rect())) {
                // The count's parent is expected to hold the cover view as well, so the cover is
                // found as a sibling of the count.
                app.until(() -> ((ImageView) ((View) count.getParent()).findViewById(R.id.iv_item_cover)).getDrawable() != null);
                counts.add(count);
            }
        }
        // Requires at least two visible counts, one for each album named above.
        assertTrue(counts.size() > 1);
        AppFlow.readable(counts.toArray(new TextView[0]));

        // Category 1 must send cateid 22. getIntExtra defaults to 0, so a missing extra fails the
        // assertion instead of throwing.
        app.tap(categories.findViewHolderForAdapterPosition(1).itemView);
        Intent stories = app.opening(ListenSortActivity.class);
        assertEquals(22, stories.getIntExtra("cateid", 0));
        // Category 2 opens the English sort screen with cateid 31.
        app.tap(categories.findViewHolderForAdapterPosition(2).itemView);
        Intent cartoons = app.opening(ListenEnglishSortActivity.class);
        assertEquals(31, cartoons.getIntExtra("cateid", 0));

        // Clears the two captured category intents, so later app.opening calls see only what the
        // list screens open.
        app.opened.clear();
        // Starting from the captured intent carries its cateid 22 into the list screen.
        ListenSortActivity sort = app.start(stories, ListenSortActivity.class);
        RecyclerView albums = sort.findViewById(R.id.recyclerview);
        // Needs an adapter, at least two items and at least two attached rows before the empty
        // state and the first row are checked.
        app.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 1 && albums.getChildCount() > 1);
        // no empty state ("返回") under a filled list
        assertFalse(sort.findViewById(R.id.layout_not_data).getGlobalVisibleRect(new Rect()));
        // an album's count (共2集) reads on its cover
        View first = albums.findViewHolderForAdapterPosition(0).itemView;
        app.until(() -> ((ImageView) first.findViewById(R.id.iv_item_cover)).getDrawable() != null);
        AppFlow.readable(first.findViewById(R.id.tv_item_booknum));
        // a tap on an album opens it: the stories' first album is an audio album
        app.tap(albums.findViewHolderForAdapterPosition(0).itemView);
        // The album's id reaches AudioListActivity as the "id" extra, here 202.
        assertEquals(202, app.opening(AudioListActivity.class).getIntExtra("id", 0));
        // a finger pulling up past the end of the list: no more albums come, and the list stays
        app.pullPastEnd(sort, albums);

        // Starts the English screen from its captured intent (cateid 31). Its ViewPager's first
        // child holds the list checked below.
        ListenEnglishSortActivity english = app.start(cartoons, ListenEnglishSortActivity.class);
        ViewPager orders = english.findViewById(R.id.viewpager);
        RecyclerView hot = orders.getChildAt(0).findViewById(R.id.recyclerview);
        // the list gets the page's room and shows its rows; the reload picture waits out of sight above it
        app.until(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 2 && hot.getHeight() > 0 && hot.getChildCount() == 2);
        ImageView reload = orders.getChildAt(0).findViewById(R.id.iv_refresh);
        app.until(() -> reload.getDrawable() != null);
        assertFalse(reload.getGlobalVisibleRect(new Rect()));
        // a finger pulling the list down shows it above the first row; let go, it hides again
        View pulled = orders.getChildAt(0).findViewById(R.id.refresh_layout);
        // All events share one down time t, and each event's time is t plus its y, so event times
        // rise as the finger moves.
        long t = SystemClock.uptimeMillis();
        // y takes 100, 160, 220, 280 and 340: one ACTION_DOWN at y 100, then four ACTION_MOVEs, a
        // 240-pixel pull straight down at x 200.
        for (int y = 100; y <= 340; y += 60) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + y, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        // The reload picture must be visible, with its bottom at or above the first row's top, so
        // it sits in the pulled gap and not over a row.
        assertTrue(reload.getGlobalVisibleRect(new Rect()) && AppFlow.onScreen(reload).bottom <= AppFlow.onScreen(hot.getChildAt(0)).top);
        // Lifts the finger at t+400, after the last move at t+340, at the same point.
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 200, 340, 0));
        app.until(() -> !reload.getGlobalVisibleRect(new Rect()));
        // a tap on the first album, a cartoon, opens it
        app.tap(hot.findViewHolderForAdapterPosition(0).itemView);
        // The cartoon album's id reaches VideoActivity as the "id" extra, here 301.
        assertEquals(301, app.opening(VideoActivity.class).getIntExtra("id", 0));

        // the category's labels (animals, daily life) under its name; the animals label leaves its one album
        app.tap(english.findViewById(R.id.rl_filter));
        app.until(() -> AppFlow.dialog(FilterListenDialog.class) != null);
        FilterListenDialog filter = AppFlow.dialog(FilterListenDialog.class);
        assertNotNull(((ImageView) filter.findViewById(R.id.iv_close)).getDrawable());
        LinearLayout groups = filter.findViewById(R.id.ll_container);
        // The sheet holds one label group, whose list is its first child.
        assertEquals(1, groups.getChildCount());
        RecyclerView labels = groups.getChildAt(0).findViewById(R.id.recyclerview);
        app.until(() -> labels.findViewHolderForAdapterPosition(1) != null);
        GuoxueTest.filterSheet(app, filter);
        // Taps the label's text view inside the first holder, not the holder's root.
        app.tap(labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_catetype));
        app.tap(filter.findViewById(R.id.tv_confirm));
        // Confirming reloads the list with the label, and the wait passes once the two albums drop
        // to one.
        app.until(() -> hot.getAdapter().getItemCount() == 1);
    }

    /** A category list's load-more that fails (no network) ends: the list comes back in its place, its refresh done. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCategoryListsFailedLoadMoreEnds() throws Exception {
        // Uses its own account, apart from the first test's.
        app.signIn("13600000802", "Mia");
        // Builds by hand the intent the home's first category sends, with cateid 22 and a category
        // name.
        ListenSortActivity sort = app.start(new Intent(RuntimeEnvironment.getApplication(), ListenSortActivity.class)
                .putExtra("cateid", 22).putExtra("name", "故事"), ListenSortActivity.class);
        RecyclerView albums = sort.findViewById(R.id.recyclerview);
        app.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 1 && albums.getChildCount() > 1);
        Backend backend = Backend.shared();
        // Reads the backend's private routes map by reflection to keep the original handler for
        // the album-list path.
        Backend.Route list = ReflectionHelpers.<Map<String, Backend.Route>>getField(backend, "routes").get("/rdapi/record/categoryAlbumList");
        // The replacement fails every request to that path with a Backend.Failure carrying code
        // 101.
        backend.route("/rdapi/record/categoryAlbumList", r -> {
            throw new Backend.Failure(101, "network");
        });
        // The finally block puts the original route back even if the pull fails an assertion.
        try {
            app.pullPastEnd(sort, albums);
        } finally {
            backend.route("/rdapi/record/categoryAlbumList", list);
        }
        // The failure is shown to the user as this toast.
        assertEquals("网络开小差,请稍后再试哦!", AppFlow.toast());
        // RefreshState.None means the load-more has ended rather than staying in its loading
        // state.
        assertEquals(RefreshState.None, ((RefreshLayout) sort.findViewById(R.id.refresh_layout)).getState());
    }
}
