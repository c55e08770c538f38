package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 27: a magic-card step opened from its class; a card looked at is saved for the child. */
@RunWith(AppRunner.class)
public class WatchStepsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aCardLookedAtIsSaved() throws Exception {
        app.signIn("13600002701", "Mia");
        LinkActivity steps = app.start(new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class).putExtra("classId", 101)
                .putExtra("courseId", 1).putExtra("classType", 1).putExtra("courseType", 1).putExtra("productId", 6001), LinkActivity.class);
        RecyclerView list = steps.findViewById(R.id.class_recyclerview);
        app.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(1);
        app.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        app.tap(list.findViewHolderForAdapterPosition(1).itemView);

        MagicCardActivity cards = app.follow(MagicCardActivity.class);
        RecyclerView grid = cards.findViewById(R.id.card_recyclerview);
        app.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3 && grid.findViewHolderForAdapterPosition(0) != null);
        app.tap(grid.findViewHolderForAdapterPosition(0).itemView);

        Store.Account account = Backend.shared().store.accountByMobile("13600002701", false);
        app.until(() -> account.records("magicCard").toString().contains("501020"));
        assertEquals(1, account.records("magicCard").size());
    }
}
