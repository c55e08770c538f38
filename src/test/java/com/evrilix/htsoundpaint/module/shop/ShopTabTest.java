/*
 * Drives the main screen and the push service through the AppFlow rule and checks the shop screen
 * that each one reaches. Each test signs in its own mobile number, then waits until the backend
 * holds exactly one mallVisit record for that account. The shop's views are found by a depth-first
 * search of the view tree. The shared showsTheShop check then compares the title, back icon and
 * page position.
 */
package com.evrilix.htsoundpaint.module.shop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.service.PushMessageService;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop tab (phone and tablet) and a shop push load the shop's page under its title and back, and tell the backend of the visit. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class ShopTabTest {

    /**
     * The rule that every test drives the app through: signing in, starting and following
     * activities, tapping and waiting.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theShopTabLoadsTheShopAndRecordsTheVisit() throws Exception {
        app.signIn("13600000421", "Leo");
        MainActivity main = app.start(MainActivity.class);
        // Sets the pager straight to item 3, the item this test expects to hold the shop; the
        // tablet test reaches it by tapping the tab instead.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(3);
        // The wait ends only at exactly one mallVisit record, so a visit recorded twice would keep
        // it waiting.
        app.until(() -> visits("13600000421") == 1);
        // The browser is searched from the window's decor view, so it is found wherever the tab
        // put it; the platform WebView inside it carries the shadow that remembers the last loaded
        // URL.
        YouzanBrowser shop = find(main.getWindow().getDecorView(), YouzanBrowser.class);
        android.webkit.WebView page = find(shop, android.webkit.WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is the assertion message, so a failure prints what was loaded instead.
        assertTrue(url, url.contains("/v2/showcase/homepage"));

        // the toolbar (Back, 星星会员商城) starts below the status bar
        int[] toolbar = new int[2];
        ((View) shop.getParent()).findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        // toolbar[1] is the top of the toolbar in window coordinates; with a 63 px status bar, for
        // example, it must be at least 63.
        assertTrue(toolbar[1] + " under the status bar", toolbar[1] >= StatusBarUtil.getStateBarHeight(main));
        showsTheShop(shop);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void onATabletTheShopTabShowsTheShop() throws Exception {
        app.signIn("13600000422", "Leo");
        MainActivity main = app.start(MainActivity.class);
        // Index 3 of the tab layout is tapped as a user would, rather than moving the pager
        // directly.
        app.tap(main.vb.viewpagerTab.getTabAt(3));
        app.until(() -> visits("13600000422") == 1);
        showsTheShop(find(main.getWindow().getDecorView(), YouzanBrowser.class));
    }

    @Test
    public void aShopPushOpensTheShopAtItsLink() throws Exception {
        app.signIn("13600000423", "Leo");
        app.start(MainActivity.class);
        NotificationMessage opened = new NotificationMessage();
        // The extras JSON carries the push type and the link that the opened screen is expected to
        // load unchanged.
        opened.notificationExtras = "{\"pushType\":\"50\",\"link\":\"https://shop.example/v2/goods/7\"}";
        // The service is created and then its open callback is called directly, in place of the
        // push library delivering the tap.
        Robolectric.setupService(PushMessageService.class).onNotifyMessageOpened(RuntimeEnvironment.getApplication(), opened);

        // follow expects the push to have started YouzanWebViewActivity and hands back that
        // activity.
        YouzanWebViewActivity shop = app.follow(YouzanWebViewActivity.class);
        app.until(() -> visits("13600000423") == 1);
        assertEquals("https://shop.example/v2/goods/7", shadowOf(find(shop.vb.view, android.webkit.WebView.class)).getLastLoadedUrl());
        showsTheShop(shop.vb.view);
    }

    /** The shop's title and back show on the screen, and its page takes the room below them. */
    private static void showsTheShop(YouzanBrowser shop) {
        // The browser's parent is taken as the screen that also holds the toolbar title and the
        // back icon, so both are looked up from it.
        View screen = (View) shop.getParent();
        TextView title = screen.findViewById(R.id.toolbar_title);
        assertEquals("星星会员商城", title.getText().toString());
        // getGlobalVisibleRect is true only when some part of the title is visible; the onScreen
        // rectangle is printed if it is not.
        assertTrue(AppFlow.onScreen(title).toString(), title.getGlobalVisibleRect(new Rect()));
        // The back icon must both carry a picture and be at least partly visible.
        assertTrue(AppFlow.showsPicture(screen.findViewById(R.id.ic_back)) && screen.findViewById(R.id.ic_back).getGlobalVisibleRect(new Rect()));
        Rect page = AppFlow.onScreen(shop);
        // The page must start at or below the title's bottom and fill over half the root view;
        // with a 2000 px root, for example, it needs more than 1000 px.
        assertTrue(page + " on " + shop.getRootView().getHeight(), page.top >= AppFlow.onScreen(title).bottom && page.height() > shop.getRootView().getHeight() / 2);
    }

    private static int visits(String mobile) {
        try {
            // Counts the mallVisit records in the account that the shared backend store holds for
            // this mobile number.
            return Backend.shared().store.accountByMobile(mobile, false).records("mallVisit").size();
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so visits can be called inside the lambdas
            // given to app.until.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pre-order depth-first search: the view itself is checked first, then each child in index
     * order, and the first match is returned.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither the view nor any of its descendants has the type, so callers get
        // null.
        return null;
    }
}
