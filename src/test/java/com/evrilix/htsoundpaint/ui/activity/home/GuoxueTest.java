package com.evrilix.htsoundpaint.ui.activity.home;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.home.adapter.HomeFoundAdapter;
import com.evrilix.htsoundpaint.module.home.ui.HomeFragment;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.ui.dialog.FilterDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 9: the category zones list their category's albums; the English zone has a listening and a reading tab. */
@RunWith(AppRunner.class)
public class GuoxueTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aZoneListsItsCategoryAlbumsAndOffersTheCategoryTreeAsAFilter() throws Exception {
        app.signIn("13600000901", "Mia");
        Intent zone = new Intent(RuntimeEnvironment.getApplication(), GuoxueActivity.class).putExtra("name", "国学").putExtra("firstcateid", 40);
        GuoxueActivity guoxue = app.start(zone, GuoxueActivity.class);
        app.until(() -> AppFlow.listShowing(guoxue.findViewById(R.id.viewpager), 4));

        app.tap(guoxue.findViewById(R.id.rl_filter));
        app.until(() -> AppFlow.dialog() instanceof FilterDialog);
    }

    @Test
    public void theEnglishZoneListsListeningAlbumsAndReadingAlbums() throws Exception {
        app.signIn("13600000902", "Mia");
        MainActivity main = app.start(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        app.until(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView found = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> found.getAdapter() != null && ((HomeFoundAdapter) found.getAdapter()).getHeaderLayout() != null);
        // the found page's little navs, "英语专区" sixth
        RecyclerView navs = ((HomeFoundAdapter) found.getAdapter()).getHeaderLayout().findViewById(R.id.nav_recyclerView);
        app.until(() -> {
            navs.scrollToPosition(5);
            return navs.findViewHolderForAdapterPosition(5) != null;
        });
        app.tap(navs.findViewHolderForAdapterPosition(5).itemView);
        GuoxueEnglishActivity english = app.follow(GuoxueEnglishActivity.class);
        assertEquals(93, english.getIntent().getIntExtra("firstcateid", 0));
        ViewPager tabs = english.findViewById(R.id.viewpager);
        app.until(() -> AppFlow.listShowing(tabs, 2));
        // the listening tab's 最热 page gives its list the room (the reload picture stays behind it) and shows its albums
        RecyclerView hot = tabs.getChildAt(0).findViewById(R.id.recyclerview);
        app.until(() -> hot.getHeight() > 0 && hot.getChildCount() > 1);
        tabs.setCurrentItem(1);
        app.until(() -> AppFlow.listShowing(tabs.getChildAt(1), 1));
    }
}
