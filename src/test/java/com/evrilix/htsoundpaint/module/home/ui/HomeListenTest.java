package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.audio.ListenEnglishSortActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.ListenSortActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** Job 8: the listening home, its categories and the category lists they open. */
@RunWith(AppRunner.class)
public class HomeListenTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theListeningHomeListsColumnsAndItsCategoriesOpenTheirSortedLists() throws Exception {
        app.signIn("13600000801", "Mia");
        HomeListenActivity listen = app.start(HomeListenActivity.class);
        RecyclerView columns = listen.findViewById(R.id.recyclerview);
        app.until(() -> columns.getAdapter() != null && columns.getAdapter().getItemCount() > 6);
        RecyclerView categories = ((BaseQuickAdapter<?, ?>) columns.getAdapter()).getHeaderLayout().findViewById(R.id.nav_recyclerView);
        app.until(() -> categories.getAdapter() != null && categories.findViewHolderForAdapterPosition(1) != null);

        app.tap(categories.findViewHolderForAdapterPosition(1).itemView);
        Intent stories = app.opening(ListenSortActivity.class);
        assertEquals(22, stories.getIntExtra("cateid", 0));
        app.tap(categories.findViewHolderForAdapterPosition(2).itemView);
        Intent cartoons = app.opening(ListenEnglishSortActivity.class);
        assertEquals(31, cartoons.getIntExtra("cateid", 0));

        app.opened.clear();
        ListenSortActivity sort = app.start(stories, ListenSortActivity.class);
        RecyclerView albums = sort.findViewById(R.id.recyclerview);
        app.until(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 1);

        ListenEnglishSortActivity english = app.start(cartoons, ListenEnglishSortActivity.class);
        ViewPager orders = english.findViewById(R.id.viewpager);
        app.until(() -> {
            RecyclerView list = orders.getChildAt(0).findViewById(R.id.recyclerview);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
    }
}
