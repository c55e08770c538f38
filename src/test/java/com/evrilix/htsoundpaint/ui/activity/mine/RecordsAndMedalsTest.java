/*
 * Records reading, listening and a favourite through the app's own API service, then checks that
 * they show on the records, favourites and medal screens. Each call blocks with blockingFirst, so
 * the backend has everything before any screen is opened. The screens' lists are read as the text
 * of their visible views, gathered by texts.
 */
package com.evrilix.htsoundpaint.ui.activity.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the child read, heard and kept shows in the records, favourites and medals. */
@RunWith(AppRunner.class)
public class RecordsAndMedalsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aReadBookAHeardSongAndAKeptAlbumShowUpAndTheEarnedMedalShares() throws Exception {
        app.signIn("13600000391", "Leo");
        AppService api = ApiUtil.getInstance().getApiService();
        // The child id from the signed-in user is used by the visit and favourite calls.
        int child = MMKVUtils.getChild().getChildid();
        Map<String, Integer> read = new HashMap<>();
        read.put("bookid", 1001);
        read.put("readtime", 60);
        // Finishing book 1001 after 60 seconds of reading is what the medal checked below depends
        // on.
        api.finishBook(read, new BookReadWorkDTO()).blockingFirst();
        api.insertRecentVisit(child, 2001, 2).blockingFirst();
        api.operFavorites(child, 0, 0, 101).blockingFirst();

        BrowsingRecordsActivity records = app.start(BrowsingRecordsActivity.class);
        // the history shows a section (title and covers) for each kind the child met: the read album (3 books), the song
        RecyclerView history = records.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so the test waits for exactly four items.
        app.until(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 4);
        assertTrue(texts(history).contains("电子书"));
        assertTrue(texts(history).contains("3本"));

        CollectActivity kept = app.start(CollectActivity.class);
        RecyclerView books = kept.findViewById(R.id.recyclerview);
        app.until(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 1);
        // The single kept item is the album holding three books.
        assertTrue(texts(books).contains("3本"));

        MedalActivity medals = app.start(MedalActivity.class);
        RecyclerView grid = medals.findViewById(R.id.medal_recyclerview);
        // The medal grid is tapped only once its first row has a view holder.
        app.until(() -> grid.findViewHolderForAdapterPosition(0) != null);
        app.tap(grid.findViewHolderForAdapterPosition(0).itemView);
        MedalDetailActivity medal = app.follow(MedalDetailActivity.class);
        assertEquals("阅读新星", ((TextView) medal.findViewById(R.id.tv_medal_name)).getText().toString());
        app.tap(medal.findViewById(R.id.tv_share));
        app.until(() -> AppFlow.dialog() instanceof ShareDialog);
    }

    /**
     * Walks the view tree depth first and joins, one per line, the text of each TextView that is
     * shown, so hidden views and rows not yet laid out add nothing.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
