package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.EBookListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 12: the e-book catalogue lists the product albums; an album lists its books and goes in and out of the favourites. */
@RunWith(AppRunner.class)
public class AlbumTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theCatalogueListsAlbumsAndAnAlbumItsBooksAndItsFavourite() throws Exception {
        app.signIn("13600001201", "Mia");
        EBookListActivity catalogue = app.start(EBookListActivity.class);
        RecyclerView albums = catalogue.findViewById(R.id.recyclerview);
        app.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 2);

        AlbumActivity album = app.start(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class).putExtra("id", 101), AlbumActivity.class);
        RecyclerView books = album.findViewById(R.id.part_recycleview);
        app.until(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3);
        // each book shows on the screen
        for (int i = 0; i < 3; i++) {
            int book = i;
            app.until(() -> books.findViewHolderForAdapterPosition(book) != null
                    && books.findViewHolderForAdapterPosition(book).itemView.getGlobalVisibleRect(new Rect()));
        }
        assertEquals("小熊的一天", ((TextView) album.findViewById(R.id.tv_album_name)).getText().toString());

        Store.Account account = Backend.shared().store.accountByMobile("13600001201", false);
        app.tap(album.findViewById(R.id.ic_collect));
        app.until(() -> account.records("favorite").size() == 1);
        assertTrue(account.records("favorite").toString().contains("\"resid\":101"));
        app.tap(album.findViewById(R.id.ic_collect));
        app.until(() -> account.records("favorite").isEmpty());

        app.tap(album.findViewById(R.id.iv_start));
        Intent detail = app.opening(EBookDetailLandscapeActivity.class);
        assertNotNull(detail);
        assertEquals(1001, detail.getIntExtra("id", 0));
    }
}
