/*
 * Drives the app's search flow through its real screens under the Robolectric-based AppRunner.
 * Each test signs in a child by a phone number of its own, reaches SearchActivity directly or
 * through the main screen's search box, types into et_search and fires the IME search action, then
 * follows the SearchResultActivity that opens. The checks cover the rank rows, the recommend
 * fragment's groups, the five kinds of result tab, and the list SearchHistoryUtil stores.
 * searchedFromTheMainScreen builds on searchPage, and results picks a tab and then waits for
 * either its list or its no-data layout.
 */
package com.evrilix.htsoundpaint.module.search;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.adapter.holder.SearchRecommHolder;
import com.evrilix.htsoundpaint.ui.fragment.SearchRecommFragment;
import com.evrilix.htsoundpaint.util.SearchHistoryUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The search screen's rank rows, search by a word, its result tabs and the local history. */
@RunWith(AppRunner.class)
public class SearchTest {

    /**
     * Every test drives the screens through this rule: sign-in, starting and following activities,
     * taps, typing, drags, idling, and until-polling.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWordFindsItsAlbumsAndBooksAndIsKeptInTheHistoryWhileABlankSearchOpensNothing() throws Exception {
        SearchActivity search = searchPage("13600001101");
        // the rank tabs show their words
        for (int tab : new int[]{R.id.tab1, R.id.tab2, R.id.tab3}) {
            assertNotNull(search.findViewById(tab).getBackground());
        }
        // the rank rows show their numbers (the error placeholder is a plain colour)
        RecyclerView ranks = search.findViewById(R.id.topic_recyclerview);
        // Waiting for a holder at adapter position 2 makes sure rows 0 to 2 exist before the loop
        // reads them; without it findViewHolderForAdapterPosition could return null and the loop
        // would throw.
        app.until(() -> ranks.findViewHolderForAdapterPosition(2) != null);
        for (int row = 0; row < 3; row++) {
            ImageView number = ranks.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_order1);
            // The wait ends only on a loaded bitmap, so a row whose number image failed to load,
            // leaving the colour placeholder, never passes.
            app.until(() -> number.getDrawable() instanceof BitmapDrawable);
        }
        // and how many learn each (人在学) on the rank's fill
        AppFlow.readable(ranks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_study_people1));
        EditText field = search.findViewById(R.id.et_search);
        // the clear button shows its picture and clears the word
        app.type(field, "x");
        assertTrue(((ImageView) search.findViewById(R.id.iv_delete)).getDrawable() instanceof BitmapDrawable);
        app.tap(search.findViewById(R.id.iv_delete));
        assertEquals("", field.getText().toString());
        // Three spaces must not count as a word; the 300 ms idle gives any started activity time
        // to be recorded before assertNull checks that none is opening.
        app.type(field, "   ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.idle(300);
        assertNull(app.opening(SearchResultActivity.class));

        // This first real word is checked against index 0 of the history at the end of the test,
        // so a new search is kept at the front.
        app.type(field, "小熊");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = app.follow(SearchResultActivity.class);
        assertTrue(((ImageView) result.findViewById(R.id.iv_delete)).getDrawable() instanceof BitmapDrawable);
        // The recommend fragment is taken from index 0 of the manager's list, and the class
        // assertion guards that assumption.
        Fragment recommend = result.getSupportFragmentManager().getFragments().get(0);
        assertEquals(SearchRecommFragment.class, recommend.getClass());
        RecyclerView rows = recommend.getView().findViewById(R.id.recyclerview);
        app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // layout_not_data being GONE shows the rows come from a real match rather than from the
        // empty page.
        assertEquals(View.GONE, recommend.getView().findViewById(R.id.layout_not_data).getVisibility());
        assertEquals("小熊", SearchHistoryUtil.getSearchHistory().get(0));
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onATabletEachRankColumnShowsItsPictureAndEveryRowReadsOnIt() throws Exception {
        SearchActivity search = searchPage("13600001107");
        // Each pair couples a column's background picture with its own row list; the three columns
        // are checked in turn on the 1024dp tablet.
        int[][] columns = {{R.id.iv_course_bg, R.id.topic_recyclerview}, {R.id.iv_book_bg, R.id.topic_recyclerview2}, {R.id.iv_audio_bg, R.id.topic_recyclerview3}};
        for (int[] column : columns) {
            ImageView picture = search.findViewById(column[0]);
            RecyclerView rows = search.findViewById(column[1]);
            // The extra 300 ms idle after the wait lets layout settle before the picture and
            // readability checks look at pixels.
            app.until(() -> picture.getDrawable() instanceof BitmapDrawable && rows.getChildCount() > 0).idle(300);
            assertTrue(AppFlow.showsPicture(picture));
            for (int row = 0; row < rows.getChildCount(); row++) {
                AppFlow.readable(rows.getChildAt(row).findViewById(R.id.tv_title1), rows.getChildAt(row).findViewById(R.id.tv_study_people1));
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWordThatMatchesNothingShowsTheNoResultPageAndAWordSearchedThenShowsItsResults() throws Exception {
        // This word is expected to match nothing, so the recommend tab should fall back to its
        // 暂无数据 page.
        SearchResultActivity result = searchedFromTheMainScreen("13600001102", "恐龙飞船");
        View recommend = result.getSupportFragmentManager().getFragments().get(0).getView();
        TextView empty = recommend.findViewById(R.id.tv_des);
        app.until(() -> empty.isShown() && "暂无数据".contentEquals(empty.getText()));
        // no 返回 that does nothing
        TextView back = recommend.findViewById(R.id.layout_not_data).findViewById(R.id.tv_back);
        // The check passes when the back link is hidden or has no text.
        assertFalse(back.isShown() && back.length() > 0);

        // on the results screen a word that matches the audio album shows its row, and no 暂无数据
        EditText again = result.findViewById(R.id.et_search);
        app.type(again, "Bedtime");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The second search reuses the same recommend view, so the same fragment's list and empty
        // text are checked again.
        RecyclerView rows = recommend.findViewById(R.id.recyclerview);
        app.until(() -> rows.getAdapter() != null).idle(300);
        assertFalse(empty.isShown());
        ArrayList<View> found = new ArrayList<>();
        recommend.findViewsWithText(found, "Bedtime Stories", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!found.isEmpty() && found.get(0).getGlobalVisibleRect(new Rect()));
        // its cover's count (2集) reads
        View album = (View) found.get(0).getParent().getParent();
        app.until(() -> ((ImageView) album.findViewById(R.id.iv_theme_book)).getDrawable() != null).idle(500);
        AppFlow.readable(album.findViewById(R.id.tv_item_booknum));

        // a course's row shows no count, and no empty pill on its cover
        app.type(again, "儿歌");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ArrayList<View> course = new ArrayList<>();
        // findViewsWithText appends to the list, so matches pile up across polls; the first match
        // being shown is enough to end the wait.
        app.until(() -> {
            recommend.findViewsWithText(course, "快乐儿歌课", View.FIND_VIEWS_WITH_TEXT);
            return !course.isEmpty() && course.get(0).isShown();
        });
        assertFalse(((View) course.get(0).getParent().getParent()).findViewById(R.id.tv_item_booknum).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void onAPhoneEveryRecommendGroupAndItsMoreCanBeScrolledTo() throws Exception {
        everyRecommendGroupCanBeScrolledTo("13600001105");
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void onATabletEveryRecommendGroupAndItsMoreCanBeScrolledTo() throws Exception {
        everyRecommendGroupCanBeScrolledTo("13600001106");
    }

    /** Searches 英 (courses, a book album, an audio and a video album) from the main screen and scrolls 推荐 to its end. */
    private void everyRecommendGroupCanBeScrolledTo(String phone) throws Exception {
        SearchResultActivity result = searchedFromTheMainScreen(phone, "英");
        View recommend = result.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView rows = recommend.findViewById(R.id.recyclerview);
        // 英 is expected to give exactly four groups, matching the four headers asserted after
        // scrolling.
        app.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4).idle(500);
        View scroll = recommend.findViewById(R.id.scrollView);
        Rect shown = AppFlow.onScreen(scroll);
        Set<String> seen = new LinkedHashSet<>();
        View lastMore = null;
        // A header counts only when both it and its 更多 lie wholly inside the scroll view's screen
        // rect. The LinkedHashSet keeps the order headers are first seen and drops repeats across
        // pages, so the assertion checks their top-to-bottom order. At most 20 drags are made, and
        // the loop stops early once a drag leaves scrollY unchanged.
        for (int page = 0; page < 20; page++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView header = rows.getChildAt(i).findViewById(R.id.tv_nav_part);
                View more = rows.getChildAt(i).findViewById(R.id.tv_more);
                if (header.isShown() && more.isShown() && shown.contains(AppFlow.onScreen(header)) && shown.contains(AppFlow.onScreen(more))) {
                    seen.add(header.getText().toString());
                    lastMore = more;
                }
            }
            // the finger moves the list up half a screen
            int before = scroll.getScrollY();
            // The drag runs from a quarter-height below centre to a quarter-height above it, half
            // the height in all; a view 800 px tall is dragged from centerY + 200 to centerY −
            // 200.
            app.drag(result, shown.centerX(), shown.centerY() + shown.height() / 4f, shown.centerY() - shown.height() / 4f);
            if (scroll.getScrollY() == before) {
                break;
            }
        }
        assertEquals(Arrays.asList("课程", "丛书", "有声书", "视频"), new ArrayList<>(seen));
        // a finger's tap on the last group's 更多 opens its tab
        Rect more = AppFlow.onScreen(lastMore);
        // A drag whose start and end y are the same acts as a tap at the centre of 更多, going
        // through the touch path rather than a click call.
        app.drag(result, more.centerX(), more.centerY(), more.centerY());
        ViewPager pager = result.findViewById(R.id.viewpager);
        app.until(() -> pager.getCurrentItem() != 0);
        // once its list has moved two screens down (as the list reports it: the seed's matches fill less), the
        // back-to-top rocket shows its picture the first time it appears
        View tab = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem()).getView();
        RecyclerView list = tab.findViewById(R.id.book_recycleview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // dispatchOnScrolled is called reflectively with dy set to twice the screen height, so the
        // list reports two screens scrolled even though its items fill less; on a 2400 px screen
        // dy is 4800.
        ReflectionHelpers.callInstanceMethod(list, "dispatchOnScrolled", ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 2 * ScreenUtils.getScreenHeight()));
        app.idle(100);
        ImageView rocket = tab.findViewById(R.id.iv_rocket);
        assertTrue(AppFlow.showsPicture(rocket));
    }

    @Test
    public void eachResultTabListsTheMatchesOfItsKindAndANewWordReloadsTheTabShown() throws Exception {
        // This test starts SearchActivity directly after sign-in, skipping the main screen.
        app.signIn("13600001103", "Mia");
        SearchActivity search = app.start(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        app.type(field, "儿歌");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity result = app.follow(SearchResultActivity.class);
        ViewPager pages = result.findViewById(R.id.viewpager);
        RecyclerView rows = ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> rows.findViewHolderForAdapterPosition(0) != null);

        // the recommend tab's first row is the courses; its "more" shows the courses tab
        app.tap(((SearchRecommHolder) rows.findViewHolderForAdapterPosition(0)).mBinding.tvMore);
        assertEquals(1, pages.getCurrentItem());
        // courses, e-books, e-book albums, audio, video: the song course, no book, no book album, the song album, the song video
        int[] found = {1, 0, 0, 1, 1};
        for (int tab = 1; tab <= 5; tab++) {
            assertEquals(found[tab - 1], results(result, tab));
        }

        // a new word typed on the audio tab reloads that tab; a blank one searches nothing
        results(result, 4);
        EditText again = result.findViewById(R.id.et_search);
        app.type(again, "故事");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View audio = ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(4).getView();
        RecyclerView albums = audio.findViewById(R.id.book_recycleview);
        app.until(() -> albums.getAdapter().getItemCount() == 2);
        app.type(again, " ");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The blank search after 故事 adds nothing, so 故事 stays at the front of the history.
        assertEquals("故事", SearchHistoryUtil.getSearchHistory().get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWordSearchedAgainMovesToTheFrontOnceTheHistoryKeepsTenAndClearingHidesIt() throws Exception {
        app.signIn("13600001104", "Mia");
        SearchActivity search = app.start(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        // Twelve searches: w1 to w11 fill the ten-word history newest first and push out w1, and
        // searching w5 again moves it to the front. That gives w5, w11, w10 down to w6, then w4,
        // w3, w2.
        for (String word : "w1 w2 w3 w4 w5 w6 w7 w8 w9 w10 w11 w5".split(" ")) {
            app.type(field, word);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals(Arrays.asList("w5", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3", "w2"), SearchHistoryUtil.getSearchHistory());

        // A new SearchActivity shows the history block because the history is not empty; the clear
        // button must both hide it and empty the stored list.
        SearchActivity again = app.start(SearchActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_search).getVisibility());
        app.tap(again.findViewById(R.id.iv_clear_search));
        assertEquals(View.GONE, again.findViewById(R.id.rl_search).getVisibility());
        assertTrue(SearchHistoryUtil.getSearchHistory().isEmpty());
    }

    /** Shows a result tab and counts what it lists once it has its answer (0 when it shows the no-result page). */
    /** Signed in, the user taps the main screen's search box, types the word and searches. */
    /** The search page, opened by its box on the main screen of the child signed in by this phone. */
    private SearchActivity searchPage(String phone) throws Exception {
        app.signIn(phone, "Mia");
        MainActivity main = app.start(MainActivity.class);
        // The main screen's home fragment is assumed to be at index 0 of its fragment manager; its
        // rl_search box opens the search page.
        app.tap(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_search));
        return app.follow(SearchActivity.class);
    }

    /**
     * Builds on searchPage, then types the word, fires the search action and returns the result
     * screen that follows.
     */
    private SearchResultActivity searchedFromTheMainScreen(String phone, String word) throws Exception {
        EditText field = searchPage(phone).findViewById(R.id.et_search);
        app.type(field, word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return app.follow(SearchResultActivity.class);
    }

    /**
     * Tab 3 is the only tab whose list has the id recyclerview; the others use book_recycleview.
     * The wait ends when either the no-data layout is visible or the list has at least one item,
     * and the return value follows the same choice.
     */
    private int results(SearchResultActivity result, int tab) {
        app.tap(((SmartTabLayout) result.findViewById(R.id.viewpager_tab)).getTabAt(tab));
        View page = ((FragmentPagerItemAdapter) ((ViewPager) result.findViewById(R.id.viewpager)).getAdapter()).getPage(tab).getView();
        RecyclerView list = page.findViewById(tab == 3 ? R.id.recyclerview : R.id.book_recycleview);
        View none = page.findViewById(R.id.layout_not_data);
        app.until(() -> none.getVisibility() == View.VISIBLE || list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return none.getVisibility() == View.VISIBLE ? 0 : list.getAdapter().getItemCount();
    }
}
