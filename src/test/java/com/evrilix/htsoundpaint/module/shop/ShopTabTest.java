package com.evrilix.htsoundpaint.module.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.youzan.androidsdkx5.YouzanBrowser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 42: the shop tab loads the shop's home page and tells the backend of the visit. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
public class ShopTabTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void theShopTabLoadsTheShopAndRecordsTheVisit() throws Exception {
        app.signIn("13600000421", "Leo");
        MainActivity main = app.start(MainActivity.class);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(3);
        app.until(() -> visits("13600000421") == 1);
        YouzanBrowser shop = find(main.getWindow().getDecorView(), YouzanBrowser.class);
        android.webkit.WebView page = find(shop, android.webkit.WebView.class);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/v2/showcase/homepage"));

        // the toolbar (Back, 星星会员商城) starts below the status bar
        int[] toolbar = new int[2];
        ((View) shop.getParent()).findViewById(R.id.toolbar).getLocationInWindow(toolbar);
        assertTrue(toolbar[1] + " under the status bar", toolbar[1] >= StatusBarUtil.getStateBarHeight(main));
    }

    private static int visits(String mobile) {
        try {
            return Backend.shared().store.accountByMobile(mobile, false).records("mallVisit").size();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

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
        return null;
    }
}
