/*
 * Robolectric tests, run under AppRunner with the AppFlow rule, that sign in with a phone number
 * of their own, start a library screen or the main screen, wait on conditions, tap views and then
 * assert on the intent being opened, on list contents or on what the views draw. Screens built
 * from fragments are reached through the fragment helper, which returns the view of the first
 * top-level fragment of a class. Level tabs are picked through chooseLevel, which taps a tab and
 * returns the resource its picture was loaded from. The phone and tablet tab tests share one
 * routine and differ only in display qualifiers and account. Signing in always comes before a
 * screen is started.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.home.ui.HomeFragment;
import com.evrilix.htsoundpaint.module.read.adapter.BookRankTypeAdapter;
import com.evrilix.htsoundpaint.module.read.adapter.LibraryAdapter;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.module.read.dialog.FilterBookDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadOpenVipDialog;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The graded English and Chinese libraries list the books of their labels and levels, a chosen level shows its picture, a filter narrows them, and a column opens its whole category. */
@RunWith(AppRunner.class)
public class LibraryTest {

    /**
     * JUnit requires a rule field to be public; this one flow object serves the test and every
     * helper it calls.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theEnglishLibraryListsItsGradedBooksAndItsListeningShelfOpensACategory() throws Exception {
        app.signIn("13600001001", "Mia");
        EnglishLibraryActivity library = app.start(EnglishLibraryActivity.class);
        ViewPager pages = library.findViewById(R.id.viewpager);
        // The fragment helper returns null for a fragment that is not yet attached, so each test
        // waits on the pager before it looks one up.
        app.until(() -> AppFlow.listShowing(pages, 2));
        // A non-null drawable only shows that a picture was set on the filter button, not how it
        // was drawn.
        assertNotNull(((ImageView) fragment(library, EnglishLibraryLevelFragment.class).findViewById(R.id.iv_fliter)).getDrawable());
        // the back-to-top button, shown once the list is scrolled, carries its picture
        assertNotNull(((ImageView) fragment(library, EnglishLibraryLevelFragment.class).findViewById(R.id.iv_arrow_top)).getDrawable());
        // the chosen second level (Level B) shows the level-2 picture in its tab
        assertEquals(R.mipmap.read_top_level2, chooseLevel(fragment(library, EnglishLibraryLevelFragment.class), 1));
        // After this tap the listening shelf's fragment is looked up by class, and its list is
        // polled below.
        app.tap(fragment(library, EnglishLibraryLevelFragment.class).findViewById(R.id.tv_tab_listen));
        RecyclerView columns = fragment(library, EnglishListenFragment.class).findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition stays null until the row has been laid out, which is
        // why the test polls before tapping.
        app.until(() -> columns.findViewHolderForAdapterPosition(0) != null);

        // a column's title opens the whole category
        app.tap(columns.findViewHolderForAdapterPosition(0).itemView);
        // opening reads the intent before the activity is followed; getIntExtra falls back to 0,
        // so an absent cateid fails as 0 instead of throwing.
        assertEquals(126, app.opening(LibrarySortActivity.class).getIntExtra("cateid", 0));
        LibrarySortActivity category = app.follow(LibrarySortActivity.class);
        app.until(() -> AppFlow.listShowing(category.findViewById(R.id.recyclerview), 2));
        assertEquals("英语听力", ((TextView) category.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChineseLibraryListsItsGradedBooksAFilterNarrowsThemAndItsReadingShelfOpensACategory() throws Exception {
        app.signIn("13600001002", "Mia");
        MainActivity main = app.start(MainActivity.class);
        // The first fragment of the main screen's manager is cast to HomeFragment, and its three
        // child fragments are waited for before the first one, the found page, is used.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        app.until(() -> home.getChildFragmentManager().getFragments().size() == 3);
        View found = home.getChildFragmentManager().getFragments().get(0).getView();
        // until returns the flow, so the tap is chained once the found list shows its rows.
        app.until(() -> AppFlow.listShowing(found.findViewById(R.id.recyclerview), 3)).tap(found.findViewById(R.id.iv_chinese_library));
        ChineseLibraryActivity library = app.follow(ChineseLibraryActivity.class);
        app.until(() -> AppFlow.listShowing(library.findViewById(R.id.viewpager), 2));

        // it opens on the reading shelf; the graded tab's first level page shows the levels' books, and 诗歌 (the
        // second label of the second row) leaves 一级's 晚安 under its header
        app.tap(fragment(library, ChineseReadFragment.class).findViewById(R.id.tv_tab_library));
        // shelf is the fragment's root view, and later lookups of its tabs, filter and pager go
        // through it.
        View shelf = fragment(library, ChineseLibraryFragment.class);
        ViewPager levels = shelf.findViewById(R.id.viewpager);
        app.until(() -> levels.getAdapter() != null);
        // The first level page's list is reached through the pager adapter's getItem(0); this
        // relies on that page already having a view.
        RecyclerView books = ((FragmentPagerAdapter) levels.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerview);
        // The wait requires more than two rows, so the later drop to exactly two shows that the
        // filter narrowed the list.
        app.until(() -> books.getAdapter() != null && books.getAdapter().getItemCount() > 2);
        assertNotNull(((ImageView) shelf.findViewById(R.id.iv_fliter)).getDrawable());
        assertNotNull(((ImageView) ((FragmentPagerAdapter) levels.getAdapter()).getItem(0).getView().findViewById(R.id.iv_arrow_top)).getDrawable());
        app.tap(shelf.findViewById(R.id.iv_fliter));
        app.until(() -> AppFlow.dialog(FilterBookDialog.class) != null);
        FilterBookDialog filter = AppFlow.dialog(FilterBookDialog.class);
        // The second child of the filter's container is the second group of labels, and its list
        // holds the labels tapped below.
        RecyclerView types = ((ViewGroup) filter.findViewById(R.id.ll_container)).getChildAt(1).findViewById(R.id.recyclerview);
        app.until(() -> types.findViewHolderForAdapterPosition(1) != null);
        // the filter's group names lie on its own fill; its Cancel and OK read on their faces
        for (int face : new int[] {R.id.iv_cancel, R.id.iv_confirm}) {
            // The value returned by showsAWord is not used here; each call is made only for its
            // own checks.
            AppFlow.showsAWord(AppFlow.drawn(filter.findViewById(face)), null);
        }
        AppFlow.readable(((ViewGroup) filter.findViewById(R.id.ll_container)).getChildAt(1).findViewById(R.id.tv_title));
        app.tap(types.findViewHolderForAdapterPosition(1).itemView);
        // the chosen label and another read on their blocks
        AppFlow.readable(types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_catetype),
                types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_catetype));
        app.tap(filter.findViewById(R.id.iv_confirm));
        // After the count falls to two the flow idles a further 500 ms before the adapter's data
        // is read.
        app.until(() -> books.getAdapter().getItemCount() == 2).idle(500);
        List<ProviderMultiEntity> shown = ((LibraryAdapter) books.getAdapter()).getData();
        // With two rows, index 0 is the header and index 1 the one remaining book, whose id must
        // be 1002.
        assertEquals(1002, ((EBook) shown.get(1).getData()).getBookid());
        // the chosen 二级 shows the level-2 picture in its tab
        assertEquals(R.mipmap.read_top_level2_c, chooseLevel(shelf, 1));

        app.tap(fragment(library, ChineseLibraryFragment.class).findViewById(R.id.tv_tab_read));
        RecyclerView columns = fragment(library, ChineseReadFragment.class).findViewById(R.id.recyclerview);
        app.until(() -> columns.findViewHolderForAdapterPosition(0) != null);
        app.tap(columns.findViewHolderForAdapterPosition(0).itemView);
        // The reading shelf's first column must carry category id 11, which is also the id the
        // locked-book test starts with.
        assertEquals(11, app.opening(LibraryReadSortActivity.class).getIntExtra("cateid", 0));
        LibraryReadSortActivity category = app.follow(LibraryReadSortActivity.class);
        app.until(() -> AppFlow.listShowing(category.findViewById(R.id.recyclerview), 3));
        app.pullPastEnd(category, category.findViewById(R.id.recyclerview));
    }

    @Test
    public void aLockedBookOfACategoryAsksAChildWithoutVipToOpenIt() throws Exception {
        app.signIn("13600001003", "Mia");
        // The picture base URL is fetched from the API and stored before any screen starts,
        // because this test skips the main screen.
        MMKVUtils.getInstance().setPicUrl(ApiUtil.getInstance().getApiService().getPicUrl().blockingFirst().data);
        // The category screen is started directly with the cateid and name extras that a column
        // tap would otherwise supply.
        LibraryReadSortActivity category = app.start(new Intent(RuntimeEnvironment.getApplication(), LibraryReadSortActivity.class)
                .putExtra("cateid", 11).putExtra("name", "中文绘本"), LibraryReadSortActivity.class);
        RecyclerView albums = category.findViewById(R.id.recyclerview);
        // most played first: the locked one-book album 104 is last
        app.until(() -> albums.findViewHolderForAdapterPosition(2) != null);
        app.tap(albums.findViewHolderForAdapterPosition(2).itemView);
        EBookDetailLandscapeActivity book = app.follow(EBookDetailLandscapeActivity.class);
        RecyclerView links = book.findViewById(R.id.rcv_link);
        app.until(() -> links.getAdapter() != null && links.getAdapter().getItemCount() > 0);
        List<RankType> modes = ((BookRankTypeAdapter) links.getAdapter()).getData();
        // The loop keeps the last index whose rank type is 5; for rank types 2, 5, 3 it ends at 1.
        int story = -1;
        for (int i = 0; i < modes.size(); i++) {
            story = modes.get(i).getRankType() == 5 ? i : story;
        }
        // The index is copied into a final local so that the wait lambda below can capture it.
        int position = story;
        // a Chinese book's modes (long arrows) are wider than the row: the user swipes it to the story mode
        links.scrollToPosition(position);
        app.until(() -> links.findViewHolderForAdapterPosition(position) != null);
        app.tap(links.findViewHolderForAdapterPosition(position).itemView);

        // The dialog is read right after the tap, with no wait in between.
        ReadOpenVipDialog vip = AppFlow.dialog(ReadOpenVipDialog.class);
        app.tap(vip.findViewById(R.id.iv_bg));
        // Tapping the dialog's picture must open the web page ending in h5/vip.html, and no story
        // reader may open.
        assertTrue(app.opening(WebViewActivity.class).getStringExtra("url").endsWith("h5/vip.html"));
        assertNull(app.opening(ReadStoryActivity.class));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheLevelTabsNameTheirLevelsChosenOrNot() throws Exception {
        // The phone form factor, portrait xxhdpi, is set by the qualifiers on this test.
        levelTabsNameTheirLevelsChosenOrNot("13600001004");
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onATabletTheLevelTabsNameTheirLevelsChosenOrNot() throws Exception {
        // The same checks on a landscape tablet, with a different account.
        levelTabsNameTheirLevelsChosenOrNot("13600001005");
    }

    /**
     * From the main screen, the English Level A tab and the Chinese 二级 and 一级 tabs, each while another level is chosen, show
     * their names whole on a shape with no word; the chosen Level B and 二级, whose picture is their tab's whole face, show a word on it.
     */
    private void levelTabsNameTheirLevelsChosenOrNot(String phone) throws Exception {
        app.signIn(phone, "Mia");
        // The header from the found page is kept and used again after returning from the English
        // library.
        View header = app.foundHeader(app.start(MainActivity.class));
        app.tap(header.findViewById(R.id.iv_english_library));
        EnglishLibraryActivity english = app.follow(EnglishLibraryActivity.class);
        app.until(() -> AppFlow.listShowing(english.findViewById(R.id.viewpager), 2));
        // it opens on the listening shelf
        app.tap(fragment(english, EnglishListenFragment.class).findViewById(R.id.tv_tab_library));
        View shelf = fragment(english, EnglishLibraryLevelFragment.class);
        // Choosing Level B leaves Level A unchosen, and Level A is the tab checked next.
        chooseLevel(shelf, 1);
        AppFlow.showsAWord(AppFlow.drawn(((TabLayout) shelf.findViewById(R.id.tab_layout)).getTabAt(1).getCustomView().findViewById(R.id.iv_pic)), null);
        TextView levelA = ((TabLayout) shelf.findViewById(R.id.tab_layout)).getTabAt(0).getCustomView().findViewById(R.id.tv_name);
        assertEquals("Level A", levelA.getText().toString());
        showsWhole(levelA);
        AppFlow.oneColour(levelA, true);
        AppFlow.readable(levelA, shelf.findViewById(R.id.tv_tab_library), shelf.findViewById(R.id.tv_tab_listen), shelf.findViewById(R.id.tv_search_hint));

        // Going back returns to the main screen, where the kept header's Chinese library button is
        // tapped.
        english.onBackPressed();
        app.tap(header.findViewById(R.id.iv_chinese_library));
        ChineseLibraryActivity chinese = app.follow(ChineseLibraryActivity.class);
        app.until(() -> AppFlow.listShowing(chinese.findViewById(R.id.viewpager), 2));
        app.tap(fragment(chinese, ChineseReadFragment.class).findViewById(R.id.tv_tab_library));
        View levels = fragment(chinese, ChineseLibraryFragment.class);
        TabLayout tabs = levels.findViewById(R.id.tab_layout);
        // Both Chinese level tabs must exist before tab 1, still unchosen at this point, is
        // checked.
        app.until(() -> tabs.getTabCount() == 2);
        showsWhole(tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_name));
        showsWhole(tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_desc));
        // After 二级 is chosen, 一级 becomes the unchosen tab whose name and description are checked.
        chooseLevel(levels, 1);
        AppFlow.showsAWord(AppFlow.drawn(tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_pic)), null);
        View first = tabs.getTabAt(0).getCustomView();
        assertEquals("一级", first.<TextView>findViewById(R.id.tv_name).getText().toString());
        showsWhole(first.findViewById(R.id.tv_name));
        showsWhole(first.findViewById(R.id.tv_desc));
        AppFlow.oneColour(first.findViewById(R.id.layout_nor), true);
        AppFlow.readable(first.findViewById(R.id.tv_name), first.findViewById(R.id.tv_desc), levels.findViewById(R.id.tv_tab_library),
                levels.findViewById(R.id.tv_tab_read), levels.findViewById(R.id.tv_tab_listen), levels.findViewById(R.id.tv_search_hint));
    }

    /** Fails unless the text shows whole: all of it laid out on lines within the view, and none of the view clipped off the screen. */
    public static void showsWhole(TextView text) {
        // The layout is read directly, so the text has to be laid out before this helper is
        // called.
        Layout layout = text.getLayout();
        int last = layout.getLineCount() - 1;
        float widest = 0;
        for (int i = 0; i <= last; i++) {
            widest = Math.max(widest, layout.getLineWidth(i));
        }
        Rect seen = new Rect();
        text.getGlobalVisibleRect(seen);
        // A last line ending at the text's length with no ellipsis means that no characters were
        // dropped, and a visible rect equal to the view's size means that no part is clipped on
        // screen.
        assertTrue(text.getText() + ": " + (last + 1) + " lines to " + layout.getLineEnd(last) + ", " + widest + "x" + layout.getHeight() + " in " + text.getWidth() + "x" + text.getHeight() + ", seen " + seen.width() + "x" + seen.height(),
                text.isShown() && layout.getLineEnd(last) == text.length() && layout.getEllipsisCount(last) == 0
                && widest <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight()
                && layout.getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom()
                && seen.width() == text.getWidth() && seen.height() == text.getHeight());
    }

    /** Taps a level's tab; the picture that the selected tab shows (the resource it was made from). */
    private int chooseLevel(View shelf, int position) {
        // The tab's custom view sits inside the tab's own view, and the tap goes to that parent so
        // the TabLayout selects it.
        TabLayout.Tab tab = ((TabLayout) shelf.findViewById(R.id.tab_layout)).getTabAt(position);
        app.tap((View) tab.getCustomView().getParent());
        ImageView picture = tab.getCustomView().findViewById(R.id.iv_pic);
        assertTrue(tab.isSelected() && picture.isShown());
        // Robolectric's drawable shadow gives the resource id that the picture was created from,
        // which the callers compare with mipmap ids.
        return Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId();
    }

    private static View fragment(FragmentActivity screen, Class<? extends Fragment> type) {
        // Only the activity's top-level fragments are searched, not child fragments; the first
        // instance of the class wins, and null is returned when none matches.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }
}
