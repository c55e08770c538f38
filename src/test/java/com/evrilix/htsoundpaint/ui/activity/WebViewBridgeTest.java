package com.evrilix.htsoundpaint.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.URLConstant;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.model.bean.User;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 40: a served H5 page's bridge calls act: jumpPage opens its screen, an Alipay pullPay reaches the billing stand-in, which leaves the order unpaid. */
@RunWith(AppRunner.class)
public class WebViewBridgeTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void thePagesJumpOpensTheAlbumAndItsAlipayPayLeavesTheOrderUnpaid() throws Exception {
        User user = app.signIn("13600000401", "Leo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", 4).putExtra("url", URLConstant.BASE_URL + "h5/vip.html");
        WebViewActivity web = app.start(open, WebViewActivity.class);
        Object bridge = shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("WebViewJavascriptBridgeNative");
        assertNotNull(bridge);
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);

        send.invoke(bridge, "jumpPage", "{\"type\":0,\"albumid\":101,\"booknum\":3}", null);
        app.until(() -> app.opening(AlbumActivity.class) != null);

        Object order = ApiUtil.getInstance().getApiService().aliOrderTrade(6000, user.getUserinfo().getUserid(), 0, "", 0, "", 0, null).blockingFirst().data;
        String orderJson = new Gson().toJson(order);
        send.invoke(bridge, "pullPay", "{\"payType\":2,\"orderData\":" + orderJson + "}", null);
        app.idle(1000);
        String orders = Backend.shared().store.accountByMobile("13600000401", false).records("order").toString();
        assertTrue(orders, orders.contains("\"payStatus\":0") && !orders.contains("\"payStatus\":1"));
    }

    private static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
