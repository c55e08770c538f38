package com.evrilix.htsoundpaint.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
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
        app.until(() -> listShowing(guoxue.findViewById(R.id.viewpager), 4));

        app.tap(guoxue.findViewById(R.id.rl_filter));
        app.until(() -> AppFlow.dialog() instanceof FilterDialog);
    }

    @Test
    public void theEnglishZoneListsListeningAlbumsAndReadingAlbums() throws Exception {
        app.signIn("13600000902", "Mia");
        Intent zone = new Intent(RuntimeEnvironment.getApplication(), GuoxueEnglishActivity.class).putExtra("name", "英语").putExtra("firstcateid", 93);
        GuoxueEnglishActivity english = app.start(zone, GuoxueEnglishActivity.class);
        ViewPager tabs = english.findViewById(R.id.viewpager);
        app.until(() -> listShowing(tabs, 2));
        tabs.setCurrentItem(1);
        app.until(() -> listShowing(tabs.getChildAt(1), 1));
    }

    /** Whether a list under this view shows at least this many items. */
    private static boolean listShowing(View view, int items) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            return list.getAdapter() != null && list.getAdapter().getItemCount() >= items;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (listShowing(((ViewGroup) view).getChildAt(i), items)) {
                    return true;
                }
            }
        }
        return false;
    }
}
