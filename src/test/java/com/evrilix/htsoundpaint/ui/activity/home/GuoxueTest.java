package com.evrilix.htsoundpaint.ui.activity.home;

import android.content.Intent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.ui.dialog.FilterDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        assertNotNull(((ImageView) AppFlow.dialog().findViewById(R.id.iv_close)).getDrawable());
    }

    @Test
    public void theEnglishZoneListsListeningAlbumsAndReadingAlbums() throws Exception {
        app.signIn("13600000902", "Mia");
        Intent zone = new Intent(RuntimeEnvironment.getApplication(), GuoxueEnglishActivity.class).putExtra("name", "英语").putExtra("firstcateid", 93);
        GuoxueEnglishActivity english = app.start(zone, GuoxueEnglishActivity.class);
        ViewPager tabs = english.findViewById(R.id.viewpager);
        app.until(() -> AppFlow.listShowing(tabs, 2));
        tabs.setCurrentItem(1);
        app.until(() -> AppFlow.listShowing(tabs.getChildAt(1), 1));
    }
}
