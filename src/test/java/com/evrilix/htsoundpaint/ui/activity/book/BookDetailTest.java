/*
 * Opens the book detail screen for book 801 and waits for its title. It checks that there are six
 * resource rows and follows two of them. The first row launches the audio list with id 201, and
 * the fourth, once scrolled into view, opens the e-book album whose name and pages are checked.
 * The second test opens id 899, taps share and checks that the screen does not finish.
 */
package com.evrilix.htsoundpaint.ui.activity.book;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A physical book's detail, its resource links and its interactive e-book album. */
@RunWith(AppRunner.class)
public class BookDetailTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theDetailShowsTheBookAndItsResourcesOpenTheirScreens() throws Exception {
        app.signIn("13600002101", "Mia");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("id", 801);
        BookDetailActivity detail = app.start(open, BookDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_book_name);
        // The title is polled because the detail loads after the screen starts. The row count
        // below is read directly, without its own wait.
        app.until(() -> "小熊过冬".equals(name.getText().toString()));
        RecyclerView resources = detail.findViewById(R.id.recyclerView);
        assertEquals(6, resources.getAdapter().getItemCount());

        app.tap(item(resources, 0));
        assertEquals(201, app.opening(AudioListActivity.class).getIntExtra("id", 0));
        // findViewHolderForAdapterPosition gives null for rows not laid out, so row 3 is scrolled
        // into view and given 200 ms for layout before it is tapped.
        resources.scrollToPosition(3);
        app.idle(200);
        app.tap(item(resources, 3));
        // opening only returns the launched Intent, whereas follow returns the started screen, so
        // its views can be read.
        NiujinAlbumActivity album = app.follow(NiujinAlbumActivity.class);
        TextView albumName = album.findViewById(R.id.tv_audio_name);
        app.until(() -> albumName.getText().length() > 0);
        assertEquals("小熊的一天", albumName.getText().toString());
        RecyclerView pages = album.findViewById(R.id.audio_recyclerview);
        app.until(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 1);
    }

    @Test
    public void shareOfABookThatDidNotLoadDoesNothing() throws Exception {
        app.signIn("13600002102", "Mia");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("id", 899);
        BookDetailActivity detail = app.start(open, BookDetailActivity.class);
        // A fixed wait is used because nothing visible marks that the failed load has settled.
        app.idle(500);
        View share = detail.findViewById(R.id.ic_share);
        assertTrue(share.isShown());
        app.tap(share);
        assertFalse(detail.isFinishing());
    }

    /**
     * Returns the ll_item view inside the row at this position. It throws if that row is not laid
     * out, which is why callers scroll or wait first.
     */
    private static android.view.View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item);
    }
}
