package com.evrilix.htsoundpaint.module.groupup.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 35: the English zone lays out a page per recommended group of its category; the adviser shows the contact. */
@RunWith(AppRunner.class)
public class EnglishZoneTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theEnglishZoneShowsItsGroupsAndTheAdviserHisContact() throws Exception {
        app.signIn("13600000351", "Leo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EnglishZoneActivity.class).putExtra("cateId", 227).putExtra("id", 229);
        EnglishZoneActivity zone = app.start(open, EnglishZoneActivity.class);
        ViewPager pages = zone.findViewById(R.id.viewpager);
        app.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);

        GrowupAdviserActivity adviser = app.start(GrowupAdviserActivity.class);
        TextView name = adviser.findViewById(R.id.tv_name);
        app.until(() -> name.length() > 0);
        assertEquals("成长顾问·小熊老师", name.getText().toString());
    }
}
