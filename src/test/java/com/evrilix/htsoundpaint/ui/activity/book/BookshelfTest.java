/*
 * Prepares the backend through the API before any screen opens: it scans two codes and redeems a
 * code added to the store. It then opens the main screen, switches to page 2 and taps the
 * bookshelf entry. On the shelf it checks both tab fragments and waits for two rows, with "Hello
 * Animals" first, and checks that the tab and row texts are readable. It taps the second row,
 * which must open book 801, and finally switches to the book lists tab, which must show one list
 * with the no-data layout hidden.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.module.groupup.ui.BookListFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.BookShelfFragment;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The bookshelf (from the growth tab) lists the physical books the child has scanned, the latest first; a book opens its detail; its book lists tab lists the course's list without the no-data page. */
@RunWith(AppRunner.class)
public class BookshelfTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShelfListsTheScannedBooksAndABookOpensItsDetail() throws Exception {
        app.signIn("13600002301", "Mia");
        AppService api = ApiUtil.getInstance().getApiService();
        // blockingFirst finishes each scan before the next starts, which fixes their order.
        // Because the shelf shows the latest first, this first scan (book 801) ends up at row 1
        // and the SB802 scan at row 0.
        api.scanBookDetail(Collections.singletonMap("scanText", "9787500000011")).blockingFirst();
        api.scanBookDetail(Collections.singletonMap("scanText", "SB802")).blockingFirst();
        // a redeemed course brings its book list (书单)
        Backend.shared().store.addRedeemCode("HTTEST2301", 6004, 2, "");
        api.dhOrderTrade("HTTEST2301").blockingFirst();

        MainActivity main = app.start(MainActivity.class);
        // Page 2 holds the bookshelf entry. idle returns the rule, so the tap chains after the 300
        // ms wait.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(2);
        app.idle(300).tap(main.findViewById(R.id.layer_bookshelf));
        BookshelfActivity shelf = app.follow(BookshelfActivity.class);
        // Both pages are read through the adapter: page 0 for the shelf now, and page 1 for the
        // lists after the switch below.
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) ((ViewPager) shelf.findViewById(R.id.viewpager)).getAdapter();
        assertEquals(BookShelfFragment.class, tabs.getPage(0).getClass());
        assertEquals(BookListFragment.class, tabs.getPage(1).getClass());
        RecyclerView books = tabs.getPage(0).getView().findViewById(R.id.recyclerview);
        // Exactly two rows are expected, one for each scan made above.
        app.until(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);

        TextView latest = books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        assertEquals("Hello Animals", latest.getText().toString());
        // the chosen tab (书架), the other (书单) and the rows' names and authors read on their backgrounds
        SmartTabLayout strip = shelf.findViewById(R.id.viewpager_tab);
        View second = books.findViewHolderForAdapterPosition(1).itemView;
        AppFlow.readable((TextView) strip.getTabAt(0), (TextView) strip.getTabAt(1), latest, second.findViewById(R.id.tv_name), second.findViewById(R.id.author));

        // Row 1 holds the first-scanned book, so its detail must be launched with id 801.
        app.tap(books.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(801, app.opening(BookDetailActivity.class).getIntExtra("id", 0));

        ((ViewPager) shelf.findViewById(R.id.viewpager)).setCurrentItem(1);
        View lists = tabs.getPage(1).getView();
        RecyclerView bookLists = lists.findViewById(R.id.recyclerview);
        app.until(() -> bookLists.getAdapter() != null && bookLists.getAdapter().getItemCount() == 1);
        // isShown is false when the view or any ancestor is not visible, so this confirms the
        // no-data page is not on screen.
        assertFalse(lists.findViewById(R.id.layout_not_data).isShown());
    }
}
