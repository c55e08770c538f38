package com.evrilix.htsoundpaint.module.home.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.fragment.HomeNavFragment;
import com.evrilix.htsoundpaint.ui.fragment.HomeRecommFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** Job 7: the reading home, its age group and its tabs (recommendations first, then one per navigation group). */
@RunWith(AppRunner.class)
public class HomeReadTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theReadingHomeShowsTheAgeGroupAndATabPerNavigationGroup() throws Exception {
        app.signIn("13600000701", "Mia");
        HomeReadActivity read;
        // over a network the answer comes after the screen's first frame (its pager then makes the tabs at once)
        synchronized (Backend.shared().store) {
            read = app.start(HomeReadActivity.class);
        }
        ViewPager pager = read.findViewById(R.id.viewpager);
        app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("启蒙", ((TextView) read.findViewById(R.id.tv_age)).getText().toString());
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) pager.getAdapter();
        assertEquals(HomeRecommFragment.class, tabs.getPage(0).getClass());
        assertEquals(HomeNavFragment.class, tabs.getPage(1).getClass());

        RecyclerView recommended = tabs.getPage(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 1);
        pager.setCurrentItem(2);
        RecyclerView nav = tabs.getPage(2).getView().findViewById(R.id.recyclerview);
        app.until(() -> nav.getAdapter() != null && nav.getAdapter().getItemCount() > 1);
    }
}
