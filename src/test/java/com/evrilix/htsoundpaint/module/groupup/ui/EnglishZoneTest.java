package com.evrilix.htsoundpaint.module.groupup.ui;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.service.AudioService;
import com.evrilix.htsoundpaint.module.groupup.model.RecommendGroup;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioAlbumTest;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.NaturalSpellingActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The English zone, opened from the growth tab on its first stage, lays out a page per recommended group of the
 * stage, each under a tab naming it; another stage shows its own groups, under tabs that show and take a tap, whose
 * album and course open; the adviser (mine tab) shows the contact on a card.
 */
@RunWith(AppRunner.class)
public class EnglishZoneTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEnglishZonesStagesShowTheirOwnGroupsUnderTabsNamingThemAndTheAdviserHisContact() throws Exception {
        User user = app.signIn("13600000351", "Leo");
        // the parent has bought course 7 (自然拼读), not course 1 (科学小水滴)
        Backend.shared().store.payOrder(ApiUtil.getInstance().getApiService()
                .wxOrderTrade(6007, user.getUserinfo().getUserid(), 6, "", 0, "", 0, null).blockingFirst().data.getOrderNo());
        AppContext.setVerify("parent");
        app.serve(AudioService.class);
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
        // 英语 (then 科学) shows its own pages, not those 阅读 left behind: album 202 and course 7 open from them
        RecyclerView stages = zone.findViewById(R.id.tab_recyclerview);
        app.tap(stages.getChildAt(1));
        app.until(() -> "英语".equals(stage(pages, 0)) && "英语".equals(stage(pages, 1)) && row(pages, 0, 1) != null);
        app.tap(row(pages, 0, 1));
        app.until(() -> app.opening(AudioListActivity.class) != null);
        assertEquals(202, app.opening(AudioListActivity.class).getIntExtra("id", 0));
        // its player, the first one opened (the listen tab never showed), plays its free first track: the notification shows pause
        AudioListActivity album = app.follow(AudioListActivity.class);
        View first = album.findViewById(R.id.iv_adventure);
        app.until(first::isShown);
        app.tap(first);
        AudioDetailActivity player = app.follow(AudioDetailActivity.class);
        app.until(() -> AudioSecondaryController.getInstance().isStartState());
        AudioAlbumTest.notificationShowsPause();
        app.tap(player.findViewById(R.id.iv_back));
        app.tap(album.findViewById(R.id.back));
        // both group tabs show (学课程 after 听音频), and a tap on 学课程 shows its page
        app.until(() -> tabs.getTabAt(1) != null && tabs.getTabAt(1).getWidth() > 0);
        assertTrue(tabs.getTabAt(0).getGlobalVisibleRect(new Rect()) && tabs.getTabAt(1).getGlobalVisibleRect(new Rect()));
        assertEquals("学课程", ((TextView) tabs.getTabAt(1).findViewById(R.id.tv_name)).getText().toString());
        app.tap(tabs.getTabAt(1));
        assertEquals(1, pages.getCurrentItem());
        app.until(() -> row(pages, 1, 0) != null && !row(pages, 1, 0).isLayoutRequested());
        // the bought course shows its bought mark on its picture
        ImageView bought = row(pages, 1, 0).findViewById(R.id.iv_buy_state);
        assertTrue(AppFlow.showsPicture(bought));
        assertTrue(AppFlow.onScreen(row(pages, 1, 0).findViewById(R.id.iv_pic)).contains(AppFlow.onScreen(bought)));
        app.tap(row(pages, 1, 0));
        app.until(() -> app.opening(NaturalSpellingActivity.class) != null);
        assertEquals(7, app.opening(NaturalSpellingActivity.class).getIntExtra("id", 0));
        app.tap(stages.getChildAt(2));
        app.until(() -> "科学".equals(stage(pages, 0)) && row(pages, 0, 0) != null);
        assertEquals("科学小水滴", ((TextView) row(pages, 0, 0).findViewById(R.id.tv_name)).getText().toString());
        assertFalse(row(pages, 0, 0).findViewById(R.id.iv_buy_state).isShown());

        app.tap(zone.findViewById(R.id.iv_back));
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        app.tap(main.findViewById(R.id.view_customer_service));
        GrowupAdviserActivity adviser = app.follow(GrowupAdviserActivity.class);
        TextView name = adviser.findViewById(R.id.tv_name);
        ImageView qr = adviser.findViewById(R.id.iv_wx);
        app.until(() -> name.length() > 0 && qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("成长顾问·小熊老师", name.getText().toString());
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 100 && qr.getHeight() > 100);
        // the card holds the name, the QR code, the hours and the save button, each in its own place
        Rect card = AppFlow.onScreen(adviser.findViewById(R.id.iv_bg));
        View[] onCard = {name, qr, adviser.findViewById(R.id.tv_wx_no), adviser.findViewById(R.id.tv_save)};
        for (View view : onCard) {
            assertTrue(view.getHeight() > 0 && card.contains(AppFlow.onScreen(view)));
        }
        AppFlow.apart(onCard);
    }

    /** The stage named by the group of the page shown at this place, or null while it has none. */
    private static String stage(ViewPager pages, int page) {
        FragmentPagerItemAdapter shown = (FragmentPagerItemAdapter) pages.getAdapter();
        return page < shown.getCount() && shown.getPage(page) != null
                ? ((RecommendGroup) shown.getPage(page).getArguments().getSerializable("group")).getGroupSubTitle() : null;
    }

    /** The row of the list on the page shown at this place, or null while it has none. */
    private static View row(ViewPager pages, int page, int position) {
        RecyclerView list = ((FragmentPagerItemAdapter) pages.getAdapter()).getPage(page).getView().findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
