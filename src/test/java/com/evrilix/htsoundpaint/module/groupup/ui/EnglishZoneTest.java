package com.evrilix.htsoundpaint.module.groupup.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 35: the English zone, opened from the growth tab on its first stage, lays out a page per recommended group of the
 * stage, each under a tab naming it; the adviser shows the contact.
 */
@RunWith(AppRunner.class)
public class EnglishZoneTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theEnglishZonesFirstStageShowsItsGroupsUnderTabsNamingThemAndTheAdviserHisContact() throws Exception {
        app.signIn("13600000351", "Leo");
        MainActivity main = app.start(MainActivity.class);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(2);
        TextView greeting = main.findViewById(R.id.tv_name);
        app.until(() -> greeting.getText().toString().startsWith("Hi~"));
        app.tap(main.findViewById(R.id.layer_plan));
        EnglishZoneActivity zone = app.follow(EnglishZoneActivity.class);
        assertNotNull(zone.<ImageView>findViewById(R.id.iv_library).getDrawable());
        assertNotNull(zone.<ImageView>findViewById(R.id.iv_grading_test).getDrawable());
        ViewPager pages = zone.findViewById(R.id.viewpager);
        SmartTabLayout tabs = zone.findViewById(R.id.viewpager_tab);
        app.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1
                && tabs.getTabAt(pages.getAdapter().getCount() - 1) != null);
        FragmentPagerItemAdapter shown = (FragmentPagerItemAdapter) pages.getAdapter();
        for (int i = 0; i < shown.getCount(); i++) {
            int page = i;
            app.until(() -> shown.getPage(page) != null);
            RecommendGroup group = (RecommendGroup) shown.getPage(i).getArguments().getSerializable("group");
            assertEquals("阅读", group.getGroupSubTitle());
            assertEquals(group.getGroupTitle(), ((TextView) tabs.getTabAt(i).findViewById(R.id.tv_name)).getText().toString());
        }

        GrowupAdviserActivity adviser = app.start(GrowupAdviserActivity.class);
        TextView name = adviser.findViewById(R.id.tv_name);
        app.until(() -> name.length() > 0);
        assertEquals("成长顾问·小熊老师", name.getText().toString());
    }
}
