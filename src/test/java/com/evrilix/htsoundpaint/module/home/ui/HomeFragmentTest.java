package com.evrilix.htsoundpaint.module.home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.Constants;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.Course;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.module.home.adapter.AICourseAdapter;
import com.evrilix.htsoundpaint.module.home.adapter.HomeFoundAdapter;
import com.evrilix.htsoundpaint.module.home.mvp.HomeFoundPresenter;
import com.evrilix.htsoundpaint.module.order.model.CouponProduct;
import com.evrilix.htsoundpaint.module.read.ui.ChineseLibraryActivity;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.adapter.brvah.entity.ProviderMultiEntity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The home tab, its sub-tabs built from the home navigation, and the found page's parts, to its end on a phone and a tablet, with its cards, and entries. */
@RunWith(AppRunner.class)
public class HomeFragmentTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHomeTabBuildsItsSubTabsTheFoundPageScrollsToItsEndAndTheLibraryEntriesOpenTheLibraries() throws Exception {
        app.signIn("13600000601", "Mia");
        MainActivity main = app.start(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        app.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        app.until(() -> home.getChildFragmentManager().getFragments().size() == 3);
        Fragment[] tabs = home.getChildFragmentManager().getFragments().toArray(new Fragment[0]);
        assertEquals(HomeFoundFragment.class, tabs[0].getClass());
        assertEquals(HomeActivityFragment.class, tabs[1].getClass());
        assertEquals(HomeAICourseFragment.class, tabs[2].getClass());

        RecyclerView found = tabs[0].getView().findViewById(R.id.recyclerview);
        app.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 2);
        View chinese = tabs[0].getView().findViewById(R.id.iv_chinese_library);
        ImageView english = tabs[0].getView().findViewById(R.id.iv_english_library);
        // the two library entries, whose pictures are their faces, are told apart
        app.until(() -> english.getDrawable() != null);
        toldApart(chinese, english);
        app.tap(chinese);
        assertNotNull(app.opening(ChineseLibraryActivity.class));
        app.tap(tabs[0].getView().findViewById(R.id.iv_english_library));
        assertNotNull(app.opening(EnglishLibraryActivity.class));
        toItsEnd(main, found);

        RecyclerView campaigns = tabs[1].getView().findViewById(R.id.recyclerview);
        pager.setCurrentItem(1);
        app.until(() -> campaigns.getAdapter() != null && campaigns.getAdapter().getItemCount() > 1);

        // the AI-course tab builds its category strip, one icon a category, over its pages
        pager.setCurrentItem(2);
        SmartTabLayout strip = tabs[2].getView().findViewById(R.id.viewpager_tab);
        ViewPager categories = tabs[2].getView().findViewById(R.id.viewpager);
        app.until(() -> categories.getAdapter() != null && strip.getTabAt(categories.getAdapter().getCount() - 1) != null);
        assertNotNull(tabs[2].getView().<ImageView>findViewById(R.id.iv_growup_adviser).getDrawable());
        // the categories' icons, their only faces, are told apart
        View[] icons = new View[3];
        for (int i = 0; i < 3; i++) {
            ImageView icon = strip.getTabAt(i).findViewById(R.id.img_icon);
            app.until(() -> icon.getDrawable() != null);
            icons[i] = icon;
        }
        toldApart(icons);
        // the first category's products show, with no empty state ("返回") over them
        app.until(() -> !tabs[2].getChildFragmentManager().getFragments().isEmpty());
        View products = tabs[2].getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = products.findViewById(R.id.recyclerview);
        app.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertFalse(products.findViewById(R.id.layout_not_data).getGlobalVisibleRect(new Rect()));
        // a product's coupon price reads in red on the page
        TextView price = null;
        for (int i = 0; price == null || !price.isShown(); i++) {
            price = list.getChildAt(i).findViewById(R.id.tv_price_coupon);
        }
        AppFlow.readable(price, ((View) price.getParent()).findViewById(R.id.tv_unit_coupon));

        // so on a tablet, whose found page lays its parts out in strips
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");
        MainActivity pad = app.start(MainActivity.class);
        HomeFragment padHome = (HomeFragment) pad.getSupportFragmentManager().getFragments().get(0);
        app.until(() -> !padHome.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView padFound = padHome.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> padFound.getAdapter() != null && padFound.getAdapter().getItemCount() > 2);
        toItsEnd(pad, padFound);
    }

    /** The views with this id that this list (and the strips in its rows) shows: the carts of its course cards, say. */
    private static List<View> shown(View view, int id, List<View> shown) {
        if (view.getId() == id && view.isShown()) {
            shown.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), id, shown);
        }
        return shown;
    }

    /** Fails if the name that this card shows (if any) shows on a card elsewhere in the found list (a place: its rows' places in the lists). */
    private static void ownName(View card, int nameId, RecyclerView found, Map<String, String> names) {
        TextView name = card.findViewById(nameId);
        String place = "";
        for (View row = card; row != found; row = (View) row.getParent()) {
            place += row.getParent() instanceof RecyclerView ? ((RecyclerView) row.getParent()).getChildAdapterPosition(row) + " " : "";
        }
        if (name != null && name.isShown() && name.length() > 0) {
            String first = names.putIfAbsent(name.getText().toString(), place);
            assertTrue(name.getText() + " on the cards at " + first + "and " + place.trim(), first == null || first.equals(place));
        }
    }

    /**
     * A finger scrolls the found page to its end: each card on the way shows its picture and no name that another card shows,
     * each course card its name, and a finger on the course card opens its product's buy page and on its cart its course,
     * with the app running.
     */
    private void toItsEnd(MainActivity main, RecyclerView found) {
        Rect page = AppFlow.onScreen(found);
        List<String> tapped = new ArrayList<>();
        Map<String, String> names = new HashMap<>();
        while (true) {
            for (View cover : shown(found, R.id.iv_item_cover, new ArrayList<>())) {
                app.until(() -> AppFlow.showsPicture((ImageView) cover));
                ownName((View) cover.getParent(), R.id.tv_item_nav_name, found, names);
            }
            for (View cart : shown(found, R.id.iv_buy, new ArrayList<>())) {
                TextView name = ((View) cart.getParent()).findViewById(R.id.tv_name);
                assertTrue("a blank course card", name.length() > 0);
                ownName((View) cart.getParent(), R.id.tv_name, found, names);
                app.until(() -> AppFlow.showsPicture(((View) cart.getParent()).findViewById(R.id.iv_pic)));
                if (!tapped.contains(name.getText().toString())) {
                    tapped.add(name.getText().toString());
                    int opened = app.opened.size();
                    app.tap((View) cart.getParent());
                    app.tap(cart);
                    assertEquals(opened + 2, app.opened.size());
                    Intent buy = app.opened.get(opened), course = app.opened.get(opened + 1);
                    // both for the card's product: its course screen and its buy page
                    assertTrue(course.getIntExtra("id", 0) > 0 && buy.getStringExtra("url").endsWith("productId=" + course.getIntExtra("productId", -1)));
                    assertFalse(main.isFinishing());
                }
            }
            if (!found.canScrollVertically(1)) {
                break;
            }
            app.drag(main, page.centerX(), page.bottom - 10, page.top + 10);
        }
        assertFalse(tapped.isEmpty());
    }

    /** Fails unless the colours that most of each view shows lie far apart (CIE76 distance 25 or more). */
    private static void toldApart(View... views) {
        double[][] lab = new double[views.length][3];
        for (int i = 0; i < views.length; i++) {
            Bitmap drawn = AppFlow.drawn(views[i]);
            Map<Integer, Integer> counts = new HashMap<>();
            int most = 0;
            for (int x = 0; x < drawn.getWidth(); x++) {
                for (int y = 0; y < drawn.getHeight(); y++) {
                    int pixel = drawn.getPixel(x, y);
                    if (Color.alpha(pixel) == 255 && counts.merge(pixel, 1, Integer::sum) > counts.getOrDefault(most, 0)) {
                        most = pixel;
                    }
                }
            }
            ColorUtils.colorToLAB(most, lab[i]);
            for (int j = 0; j < i; j++) {
                double distance = ColorUtils.distanceEuclidean(lab[i], lab[j]);
                assertTrue(Integer.toHexString(most) + " beside view " + j + ": " + distance, distance >= 25);
            }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneACourseCardAtRestPlaysItsVideoMutedAndItsVoiceButtonOpensTheSound() throws Exception {
        courseCardAtRestPlaysItsVideoMutedAndItsVoiceButtonOpensTheSound("13600000661");
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onATabletACourseCardAtRestPlaysItsVideoMutedAndItsVoiceButtonOpensTheSound() throws Exception {
        courseCardAtRestPlaysItsVideoMutedAndItsVoiceButtonOpensTheSound("13600000662");
    }

    /**
     * A finger scrolls the found page until a course card rests whole in view: its video plays muted under the voice button's
     * closed face, and a finger on that button opens the sound and its face, both still open 3 s later; in the 5 s after the
     * finger the video starts again no more than once.
     */
    private void courseCardAtRestPlaysItsVideoMutedAndItsVoiceButtonOpensTheSound(String phone) throws Exception {
        app.signIn(phone, "Mia");
        MainActivity main = app.start(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        app.until(() -> home.getChildFragmentManager().getFragments().size() == 3);
        RecyclerView found = home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        app.until(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 2);
        Rect page = AppFlow.onScreen(found);
        List<HomeCourseJzvdStd> whole = new ArrayList<>();
        while (whole.isEmpty()) {
            assertTrue("no course card came to rest whole in view", found.canScrollVertically(1));
            app.drag(main, page.centerX(), page.centerY(), page.top + 10);
            for (View cart : shown(found, R.id.iv_buy, new ArrayList<>())) {
                View card = (View) cart.getParent();
                if (card.findViewById(R.id.jzvdStd) != null && page.contains(AppFlow.onScreen(card))) {
                    whole.add(card.findViewById(R.id.jzvdStd));
                }
            }
        }
        HomeCourseJzvdStd video = whole.get(0);
        ImageView voice = video.findViewById(R.id.iv_voice);
        assertTrue("a blank voice button", AppFlow.showsPicture(voice) && face(voice, R.mipmap.home_voice_close));
        app.until(() -> video.state == Jzvd.STATE_PLAYING);
        SimpleExoPlayer player = ReflectionHelpers.getField(video.mediaInterface, "simpleExoPlayer");
        assertEquals(0f, player.getVolume(), 0);
        assertTrue("not the closed face while muted", face(voice, R.mipmap.home_voice_close));
        int[] ends = {0};
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                ends[0] += state == Player.STATE_ENDED ? 1 : 0;
            }
        });
        app.tap(voice);
        assertTrue("not the open face", face(voice, R.mipmap.home_voice_open));
        assertEquals(1f, player.getVolume(), 0);
        app.idle(3000);
        assertTrue("not the open face 3 s later", face(voice, R.mipmap.home_voice_open));
        assertEquals(1f, player.getVolume(), 0);
        // the tap let 200 ms run
        app.idle(1800);
        assertTrue("the video ended " + ends[0] + " times in 5 s", ends[0] <= 1);
    }

    /** Whether this button draws what its picture alone draws in its place. */
    private static boolean face(ImageView button, int picture) {
        ImageView alone = new ImageView(button.getContext());
        alone.setImageResource(picture);
        alone.layout(0, 0, button.getWidth(), button.getHeight());
        return AppFlow.drawn(button).sameAs(AppFlow.drawn(alone));
    }

    /** A course card bound again, to a course with no label after one with two, shows no label chip. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void aCourseCardBoundAgainToACourseWithoutLabelsShowsNoLabels() throws Exception {
        app.signIn("13600000664", "Mia");
        MainActivity main = app.start(MainActivity.class);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        AICourseAdapter adapter = new AICourseAdapter();
        list.setAdapter(adapter);
        CouponProduct labelled = new CouponProduct();
        labelled.setPname("科学小水滴");
        labelled.setLabel("热门,新课");
        CouponProduct plain = new CouponProduct();
        plain.setPname("自然拼读");
        adapter.setList(Arrays.asList(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_ONE_COLUMN, labelled),
                new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_ONE_COLUMN, plain)));
        BaseViewHolder card = adapter.createViewHolder(list, Constants.ItemType.ITEM_TYPE_ONE_COLUMN);
        LinearLayout labels = card.itemView.findViewById(R.id.ll_album_type);
        adapter.bindViewHolder(card, 0);
        assertEquals(2, labels.getChildCount());
        adapter.bindViewHolder(card, 1);
        assertEquals(0, labels.getChildCount());
    }

    /** A course strip of the found page bound again, as a reused row is, listens to its own scrolling once. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void aCourseStripBoundAgainListensToItsScrollingOnce() throws Exception {
        app.signIn("13600000663", "Mia");
        MainActivity main = app.start(MainActivity.class);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        HomeFoundAdapter adapter = new HomeFoundAdapter();
        list.setAdapter(adapter);
        List<ProviderMultiEntity> courses = Arrays.asList(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, new Course()));
        adapter.setList(Arrays.asList(new ProviderMultiEntity(Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL, courses, 7, new int[3])));
        BaseViewHolder strip = adapter.createViewHolder(list, Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL);
        adapter.bindViewHolder(strip, 0);
        adapter.bindViewHolder(strip, 0);
        List<?> listeners = ReflectionHelpers.getField(strip.itemView.findViewById(R.id.part_recycleview), "mScrollListeners");
        assertEquals(1, listeners.size());
    }

    /** The voice button of a course strip's card turns on that card's sound and leaves a strip bound after it as it was. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    public void aCourseCardsVoiceButtonChangesItsOwnStripOnly() throws Exception {
        app.signIn("13600000665", "Mia");
        MainActivity main = app.start(MainActivity.class);
        RecyclerView[] strips = twoCourseStrips(main);
        BaseQuickAdapter<?, ?> own = (BaseQuickAdapter<?, ?>) strips[0].getAdapter(), other = (BaseQuickAdapter<?, ?>) strips[1].getAdapter();
        Object second = other.getData().get(0);
        View voice = new View(main);
        voice.setId(R.id.iv_voice);
        own.getOnItemChildClickListener().onItemChildClick(own, voice, 0);
        assertEquals(1, ((Course) ((ProviderMultiEntity) own.getData().get(0)).getData()).getVolume());
        assertSame(second, other.getData().get(0));
    }

    /** A course strip that comes to rest starts the video of its own card whole in view, though another strip was bound after it. */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void aCourseStripAtRestPlaysItsOwnCardThoughAnotherWasBoundAfterIt() throws Exception {
        app.signIn("13600000667", "Mia");
        MainActivity main = app.start(MainActivity.class);
        RecyclerView own = twoCourseStrips(main)[0];
        own.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        own.layout(0, 0, 2000, 1000);
        ReflectionHelpers.callInstanceMethod(own, "dispatchOnScrollStateChanged", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        assertTrue(own.getChildAt(0).<Jzvd>findViewById(R.id.jzvdStd).state != Jzvd.STATE_NORMAL);
    }

    /** Two course strips of the found page, each of one course, bound in order as rows of their own (the second left unlaid). */
    private static RecyclerView[] twoCourseStrips(MainActivity main) {
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        HomeFoundAdapter adapter = new HomeFoundAdapter();
        list.setAdapter(adapter);
        int type = Constants.ItemType.ITEM_TYPE_HORIZONTAL_SCROLL;
        adapter.setList(Arrays.asList(new ProviderMultiEntity(type, Arrays.asList(new ProviderMultiEntity(type, new Course())), 7, new int[3]),
                new ProviderMultiEntity(type, Arrays.asList(new ProviderMultiEntity(type, new Course())), 7, new int[3])));
        RecyclerView[] strips = new RecyclerView[2];
        for (int i = 0; i < 2; i++) {
            BaseViewHolder strip = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(strip, i);
            strips[i] = strip.itemView.findViewById(R.id.part_recycleview);
        }
        return strips;
    }

    /** A nav part of showtype 18, the advertisement banners, becomes a banner row of the found page. */
    @Test
    public void anAdvertisementPartBecomesABannerRow() throws Exception {
        app.signIn("13600000666", "Mia");
        HomeInfo info = new HomeInfo();
        HomeInfo.NavPart part = info.new NavPart();
        part.setShowtype(18);
        part.setHomeBanners(Arrays.asList(info.new Banner()));
        List<ProviderMultiEntity> rows = new HomeFoundPresenter().getPartList(Arrays.asList(part), 1080);
        assertEquals(1, rows.size());
        assertEquals(Constants.ItemType.H_ITEM_TYPE_ADVERTISEMENT, rows.get(0).getItemType());
    }
}
