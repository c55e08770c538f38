package com.evrilix.htsoundpaint.ui.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadTest;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueActivity;
import com.evrilix.htsoundpaint.ui.activity.home.guoxue.GuoxueEnglishActivity;
import com.evrilix.htsoundpaint.ui.dialog.FilterDialog;
import com.evrilix.htsoundpaint.ui.dialog.FilterListenDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.function.Supplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The category zones list their category's picture-book albums; the English zone has a listening and a reading tab. */
@RunWith(AppRunner.class)
public class GuoxueTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aZoneListsItsCategoryAlbumsAndOffersTheCategoryTreeAsAFilter() throws Exception {
        // the zone holds 60 albums, on the phone and then the tablet
        HomeReadTest.seedCopies(57, "albumid", "albums", 2);
        for (String phone : new String[]{"13600000901", "13600000903"}) {
            if (phone.endsWith("3")) {
                RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
            }
            app.signIn(phone, "Mia");
            // the found page's fifth banner, 国学馆
            MainActivity main = app.start(MainActivity.class);
            BannerViewPager<?> banners = app.foundHeader(main).findViewById(R.id.banners);
            ViewPager2 pages = (ViewPager2) banners.getChildAt(0);
            app.until(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 4);
            banners.stopLoop();
            banners.setCurrentItem(4, false);
            RecyclerView shown = (RecyclerView) pages.getChildAt(0);
            app.until(() -> shown.findViewHolderForAdapterPosition(pages.getCurrentItem()) != null);
            app.tap(shown.findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView);
            GuoxueActivity guoxue = app.follow(GuoxueActivity.class);
            app.until(() -> AppFlow.listShowing(guoxue.findViewById(R.id.viewpager), 3));
            opensOnHot(guoxue, guoxue.findViewById(android.R.id.content));
            // the reload picture waits out of sight above the albums until a pull
            ImageView reload = guoxue.<ViewPager>findViewById(R.id.viewpager).getChildAt(0).findViewById(R.id.iv_refresh);
            app.until(() -> reload.getDrawable() != null);
            assertFalse(reload.getGlobalVisibleRect(new Rect()));
            View zone = guoxue.<ViewPager>findViewById(R.id.viewpager).getChildAt(0);
            HomeReadTest.rocketSendsItsListUp(app, guoxue, zone.findViewById(R.id.recommend_recycleview), zone.findViewById(R.id.iv_rocket));

            // 最热, 最新 and the filter stand in one row, side by side
            int[] hot = at(guoxue.findViewById(R.id.ll_hot)), newest = at(guoxue.findViewById(R.id.ll_newest)), filter = at(guoxue.findViewById(R.id.rl_filter));
            assertEquals(hot[1], newest[1]);
            assertEquals(hot[1], filter[1]);
            assertTrue(hot[0] < newest[0] && newest[0] < filter[0]);

            assertNotNull(((ImageView) guoxue.findViewById(R.id.iv_filter)).getDrawable());
            app.tap(guoxue.findViewById(R.id.rl_filter));
            app.until(() -> AppFlow.dialog() instanceof FilterDialog);
            assertNotNull(((ImageView) AppFlow.dialog().findViewById(R.id.iv_close)).getDrawable());
            filterSheet(app, AppFlow.dialog());
        }
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEnglishZoneListsListeningAlbumsAndReadingAlbums() throws Exception {
        // on the tablet (first, so that its pictures decode at its own density) and then the phone
        for (String phone : new String[]{"13600000904", "13600000902"}) {
            if (phone.endsWith("2")) {
                RuntimeEnvironment.setQualifiers("w891dp-h411dp-land-xxhdpi");
            }
            englishZone(phone);
        }
    }

    private void englishZone(String phone) throws Exception {
        app.signIn(phone, "Mia");
        MainActivity main = app.start(MainActivity.class);
        // the found page's little navs, "英语专区" sixth
        RecyclerView navs = app.foundHeader(main).findViewById(R.id.nav_recyclerView);
        app.until(() -> {
            navs.scrollToPosition(5);
            return navs.findViewHolderForAdapterPosition(5) != null;
        });
        app.tap(navs.findViewHolderForAdapterPosition(5).itemView);
        GuoxueEnglishActivity english = app.follow(GuoxueEnglishActivity.class);
        assertEquals(93, english.getIntent().getIntExtra("firstcateid", 0));
        ViewPager tabs = english.findViewById(R.id.viewpager);
        app.until(() -> AppFlow.listShowing(tabs, 2));
        assertNotNull(((ImageView) english.findViewById(R.id.iv_filter)).getDrawable());
        // the listening tab's 最热 page gives its list the room (the reload picture waits above it) and shows its albums
        RecyclerView hot = tabs.getChildAt(0).findViewById(R.id.recyclerview);
        app.until(() -> hot.getHeight() > 0 && hot.getChildCount() > 0);
        opensOnHot(english, tabs.getChildAt(0));
        // 磨耳朵's filter sheet
        app.tap(tabs.getChildAt(0).findViewById(R.id.rl_filter));
        app.until(() -> AppFlow.dialog(FilterListenDialog.class) != null);
        filterSheet(app, AppFlow.dialog());
        app.tap(AppFlow.dialog().findViewById(R.id.tv_cancel));
        // a tap on the first album, an English story, opens it
        app.tap(hot.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(202, app.opening(AudioListActivity.class).getIntExtra("id", 0));
        // 读绘本 lists the zone's picture-book album alone (not its audio and video albums), which shows its two books
        app.tap(english.<SmartTabLayout>findViewById(R.id.viewpager_tab).getTabAt(1));
        app.until(() -> AppFlow.listShowing(tabs.getChildAt(1), 1));
        opensOnHot(english, tabs.getChildAt(1));
        // 读绘本's filter sheet
        app.tap(tabs.getChildAt(1).findViewById(R.id.rl_filter));
        app.until(() -> AppFlow.dialog(FilterDialog.class) != null);
        filterSheet(app, AppFlow.dialog());
        app.tap(AppFlow.dialog().findViewById(R.id.tv_cancel));
        // the header's 听 and 读 turn the pages too, back and forth
        app.tap(english.findViewById(R.id.title1));
        app.until(() -> tabs.getCurrentItem() == 0);
        app.tap(english.findViewById(R.id.title2));
        app.until(() -> tabs.getCurrentItem() == 1);
        RecyclerView books = tabs.getChildAt(1).findViewById(R.id.recommend_recycleview);
        app.until(() -> books.getHeight() > 0 && books.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, books.getAdapter().getItemCount());
        app.tap(books.findViewHolderForAdapterPosition(0).itemView);
        AlbumActivity album = app.follow(AlbumActivity.class);
        assertEquals(102, album.getIntent().getIntExtra("id", 0));
        RecyclerView items = album.findViewById(R.id.part_recycleview);
        app.until(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
    }

    /**
     * The filter sheet draws on its own fill, each group's name above its chips; a finger on a chip picks it, in other colours
     * that read, and a second finger unpicks it.
     */
    public static void filterSheet(AppFlow app, Dialog sheet) throws Exception {
        LinearLayout groups = sheet.findViewById(R.id.ll_container);
        RecyclerView chips = groups.getChildAt(0).findViewById(R.id.recyclerview);
        app.until(() -> chips.findViewHolderForAdapterPosition(0) != null);
        AppFlow.readable(sheet.findViewById(R.id.title), sheet.findViewById(R.id.tv_cancel), sheet.findViewById(R.id.tv_confirm), groups.getChildAt(0).findViewById(R.id.tv_title));
        for (int i = 0; i < groups.getChildCount(); i++) {
            View group = groups.getChildAt(i);
            assertTrue(AppFlow.onScreen(group.findViewById(R.id.tv_title)).bottom <= AppFlow.onScreen(group.findViewById(R.id.recyclerview)).top);
        }
        int[] unpicked = chip(chips);
        AppFlow.finger(sheet, chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_catetype));
        app.idle(500);
        int[] picked = chip(chips);
        assertTrue(picked[0] != unpicked[0] && picked[1] != unpicked[1]);
        AppFlow.finger(sheet, chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_catetype));
        app.idle(500);
        assertArrayEquals(unpicked, chip(chips));
    }

    /** The first chip's fill (left of its word) and word colour, once its word reads on what lies under it. */
    private static int[] chip(RecyclerView chips) {
        TextView chip = chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_catetype);
        AppFlow.readable(chip);
        return new int[]{AppFlow.drawn(chip).getPixel(chip.getHeight() / 2, chip.getHeight() / 2), chip.getCurrentTextColor()};
    }

    /**
     * The zone's page opens on 最热, marked as a finger marks it: its picture and word stand out from 最新's as they do once a
     * finger has turned to 最新 and back. The two pictures keep the size they open with, and the words their places.
     */
    private void opensOnHot(Activity screen, View page) throws Exception {
        ViewPager tabs = page.findViewById(R.id.viewpager);
        assertTrue(AppFlow.showsPicture(page.findViewById(R.id.iv_hot)) && AppFlow.showsPicture(page.findViewById(R.id.iv_newest)));
        int[] opened = marks(page);
        assertTrue(opened[0] != opened[2] && opened[1] != opened[3]);
        View hot = page.findViewById(R.id.iv_hot), newest = page.findViewById(R.id.iv_newest);
        Supplier<String> room = () -> hot.getWidth() + "x" + hot.getHeight() + " " + newest.getWidth() + "x" + newest.getHeight()
                + " at " + at(page.findViewById(R.id.tv_hot))[0] + ", " + at(page.findViewById(R.id.tv_newest))[0];
        String openedRoom = room.get();
        IntReadQuizStepsTest.finger(app, screen, page.findViewById(R.id.ll_newest));
        app.until(() -> tabs.getCurrentItem() == 1 && marks(page)[0] == opened[2]);
        assertEquals(openedRoom, room.get());
        IntReadQuizStepsTest.finger(app, screen, page.findViewById(R.id.ll_hot));
        app.until(() -> tabs.getCurrentItem() == 0 && Arrays.equals(opened, marks(page)));
        assertEquals(openedRoom, room.get());
    }

    /** The colours that the zone's tabs show: 最热's picture (its middle) and word, then 最新's. */
    private static int[] marks(View zone) {
        int[] marks = new int[4];
        int[] ids = {R.id.iv_hot, R.id.tv_hot, R.id.iv_newest, R.id.tv_newest};
        for (int i = 0; i < 4; i += 2) {
            Bitmap picture = AppFlow.drawn(zone.findViewById(ids[i]));
            marks[i] = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
            marks[i + 1] = zone.<TextView>findViewById(ids[i + 1]).getCurrentTextColor();
        }
        return marks;
    }

    private static int[] at(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        return place;
    }
}
