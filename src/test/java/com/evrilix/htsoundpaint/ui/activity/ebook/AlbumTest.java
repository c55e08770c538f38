package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.home.adapter.HomeFoundAdapter;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadTest;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.ui.activity.EBookListActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.HomeAdapter;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The e-book catalogue (mine tab) lists the product albums; an album (home tab) lists its books, each whole on a phone, and goes in and out of the favourites. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class AlbumTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCatalogueListsAlbumsAndAnAlbumItsBooksAndItsFavourite() throws Exception {
        app.signIn("13600001201", "Mia");
        // the mine tab, behind the parent check passed a moment ago, has the catalogue's entry
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.tap(main.findViewById(R.id.view_booklist));
        EBookListActivity catalogue = app.follow(EBookListActivity.class);
        RecyclerView albums = catalogue.findViewById(R.id.recyclerview);
        app.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2);
        app.pullPastEnd(catalogue, albums);
        app.tap(catalogue.findViewById(R.id.back));

        // the child has read the album's second book to its end, as its reader tells the backend
        ApiUtil.getInstance().getApiService().finishBook(Map.of("bookid", 1002, "readtime", 1), new BookReadWorkDTO()).blockingFirst();
        app.tap(main.vb.viewpagerTab.getTabAt(0));
        tapOnFoundPage(app, main, 101);
        AlbumActivity album = app.follow(AlbumActivity.class);
        RecyclerView books = album.findViewById(R.id.part_recycleview);
        app.until(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        // each book shows whole on the screen
        for (int i = 0; i < 3; i++) {
            int book = i;
            Rect shown = new Rect();
            app.until(() -> books.findViewHolderForAdapterPosition(book) != null
                    && books.findViewHolderForAdapterPosition(book).itemView.getGlobalVisibleRect(shown)
                    && shown.height() == books.findViewHolderForAdapterPosition(book).itemView.getHeight());
            // the book read to its end shows the read mark on its cover, the others none
            View tile = books.findViewHolderForAdapterPosition(book).itemView;
            ImageView read = tile.findViewById(R.id.iv_read_status);
            assertEquals(book == 1, AppFlow.showsPicture(read));
            assertTrue(book != 1 || AppFlow.onScreen(tile.findViewById(R.id.img_block)).contains(AppFlow.onScreen(read)));
        }
        assertEquals("小熊的一天", ((TextView) album.findViewById(R.id.tv_album_name)).getText().toString());
        // the toolbar's share shows its picture on a phone too
        assertNotNull(((ImageView) album.findViewById(R.id.ic_share)).getDrawable());
        // and its share panel's words read on the dimmed screen
        app.tap(album.findViewById(R.id.ic_share));
        app.until(() -> AppFlow.dialog(ShareDialog.class) != null).idle(500);
        ShareDialog share = AppFlow.dialog(ShareDialog.class);
        AppFlow.readable(share.findViewById(R.id.tv_wx), share.findViewById(R.id.tv_friend), share.findViewById(R.id.tv_cancel));
        app.tap(share.findViewById(R.id.tv_cancel));

        Store.Account account = Backend.shared().store.accountByMobile("13600001201", false);
        app.tap(album.findViewById(R.id.ic_collect));
        app.until(() -> account.records("favorite").size() == 1);
        assertTrue(account.records("favorite").toString().contains("\"resid\":101"));
        app.tap(album.findViewById(R.id.ic_collect));
        app.until(() -> account.records("favorite").isEmpty());

        // Start reads on its face
        AppFlow.showsAWord(AppFlow.drawn(album.findViewById(R.id.iv_start)), null);
        app.tap(album.findViewById(R.id.iv_start));
        Intent detail = app.opening(EBookDetailLandscapeActivity.class);
        assertNotNull(detail);
        assertEquals(1001, detail.getIntExtra("id", 0));

        // a locked album of two books offers a child without VIP its first book beside the VIP offer
        app.tap(album.findViewById(R.id.back));
        tapOnFoundPage(app, main, 102);
        AlbumActivity locked = app.follow(AlbumActivity.class);
        View tryFirst = locked.findViewById(R.id.iv_adventure);
        app.until(tryFirst::isShown);
        assertTrue(tryFirst.getBackground() instanceof BitmapDrawable);
        // VIP reads on its face
        AppFlow.showsAWord(AppFlow.drawn(locked.findViewById(R.id.iv_open_vip_more)), null);
        app.tap(tryFirst);
        assertEquals(1004, app.opening(EBookDetailLandscapeActivity.class).getIntExtra("id", 0));
    }

    /** On a landscape phone the album's header scrolls away with its books, so a book's tile shows whole, its name's row too. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land-xxhdpi")
    public void aLandscapePhoneShowsABookWholeWithItsName() throws Exception {
        app.signIn("13600001201", "Mia");
        MainActivity main = app.start(MainActivity.class);
        tapOnFoundPage(app, main, 101);
        AlbumActivity album = app.follow(AlbumActivity.class);
        RecyclerView books = album.findViewById(R.id.part_recycleview);
        Rect list = new Rect();
        app.until(() -> books.getChildCount() == 3 && books.getGlobalVisibleRect(list));
        app.drag(album, list.centerX(), list.bottom - 10, 10);
        View tile = books.findViewHolderForAdapterPosition(0).itemView;
        View name = tile.findViewById(R.id.tv_item_nav_name);
        for (View whole : new View[] {tile, name}) {
            Rect shown = new Rect();
            whole.getGlobalVisibleRect(shown);
            assertEquals(AppFlow.onScreen(whole), shown);
        }
    }

    /** Taps the album of this id on the home tab's found page, once the page lists it (a tablet's page holds a part's items in a row). */
    public static void tapOnFoundPage(AppFlow app, MainActivity main, int id) {
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        app.until(() -> home.getChildFragmentManager().getFragments().size() == 3);
        RecyclerView found = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> found.getAdapter() instanceof HomeFoundAdapter && found.getAdapter().getItemCount() > 2);
        tapIn(app, found, id);
    }

    /** Taps the book or audio of this id (每日一本, 好听的) on the reading home's 推荐 tab, which the found page's 阅读 opens. */
    public static void tapOnReadingHome(AppFlow app, MainActivity main, int id) throws Exception {
        ViewPager pager = HomeReadTest.readingHome(app, main).findViewById(R.id.viewpager);
        app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        RecyclerView recommended = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> recommended.getAdapter() instanceof HomeAdapter && recommended.getAdapter().getItemCount() > 1);
        tapIn(app, recommended, id);
    }

    @SuppressWarnings("unchecked")
    private static void tapIn(AppFlow app, RecyclerView list, int id) {
        BaseProviderMultiAdapter<ProviderMultiEntity> parts = (BaseProviderMultiAdapter<ProviderMultiEntity>) list.getAdapter();
        int at = -1, inRow = -1;
        for (int i = 0; i < parts.getData().size() && at < 0; i++) {
            List<?> row = parts.getData().get(i).getList();
            for (int j = -1; j < (row == null ? 0 : row.size()) && at < 0; j++) {
                Object o = j < 0 ? parts.getData().get(i).getData() : row.get(j) instanceof ProviderMultiEntity ? ((ProviderMultiEntity<?>) row.get(j)).getData() : null;
                if (o instanceof HomeInfo.Album && ((HomeInfo.Album) o).getAlbumid() == id || o instanceof EBook && ((EBook) o).getBookid() == id
                        || o instanceof Audio && ((Audio) o).getAudioId() == id) {
                    at = i + parts.getHeaderLayoutCount();
                    inRow = j;
                }
            }
        }
        int position = at;
        app.until(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        if (inRow >= 0) {
            RecyclerView row = item.findViewById(R.id.part_recycleview);
            int j = inRow;
            app.until(() -> {
                row.scrollToPosition(j);
                return row.findViewHolderForAdapterPosition(j) != null;
            });
            item = row.findViewHolderForAdapterPosition(j).itemView;
            // the reading home's strips take a tap on the card's face
            item = item.isClickable() ? item : item.findViewById(R.id.ll_item_recommend);
        }
        app.tap(item);
    }
}
