/*
 * Exercises the JavaScript bridge of the app's H5 screens. It calls the bridge's send method by
 * reflection with a handler name and a JSON payload. In paidInWeChat, the test installs a package
 * that passes the OpenSDK's signature check and rebuilds the PayReq from the intent the app sends
 * it. It then marks that order paid in the backend store and hands WXPayEntryActivity a success
 * PayResp. WeChatProvider records mini-program launch queries. The last two tests check which H5
 * activity a URL's horizon parameter selects on a phone and on a tablet.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.URLConstant;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.module.order.ui.AddAddressActivity;
import com.evrilix.htsoundpaint.ui.activity.course.link.WebViewQuizPortActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.CourseDetailWritingActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The writing course's teacher page loads a page that the backend serves; a served H5 page's bridge calls act:
 * jumpPage opens its screen, an Alipay pullPay reaches the billing stand-in, which leaves the order unpaid; a WeChat pay
 * hands WeChat its PayReq, and the paid result that WeChat reports makes the user VIP, or asks for the address that a
 * course with a workbook ships to; the result shows where to tap to go on.
 */
@RunWith(AppRunner.class)
public class WebViewBridgeTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void thePagesJumpOpensTheAlbumAndItsAlipayPayLeavesTheOrderUnpaid() throws Exception {
        User user = app.signIn("13600000401", "Leo");
        // Type 4 with a served vip.html URL opens the plain web screen on that page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", 4).putExtra("url", URLConstant.BASE_URL + "h5/vip.html");
        WebViewActivity web = app.start(open, WebViewActivity.class);
        // The bridge is the object the screen registered with addJavascriptInterface under this
        // name. The shadow WebView keeps it, so the test can reach it.
        Object bridge = shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("WebViewJavascriptBridgeNative");
        assertNotNull(bridge);
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        // setAccessible lets the reflective call succeed even when the bridge's class is not
        // public.
        send.setAccessible(true);

        // jumpPage with type 0 and albumid 101 must open the album screen; booknum is passed along
        // but not checked.
        send.invoke(bridge, "jumpPage", "{\"type\":0,\"albumid\":101,\"booknum\":3}", null);
        app.until(() -> app.opening(AlbumActivity.class) != null);

        // The order is created straight through the API for product 6000, so the page payload
        // carries an order the backend knows.
        Object order = ApiUtil.getInstance().getApiService().aliOrderTrade(6000, user.getUserinfo().getUserid(), 0, "", 0, "", 0, null).blockingFirst().data;
        String orderJson = new Gson().toJson(order);
        // payType 2 picks Alipay, and the Gson form of the served order is spliced in as
        // orderData.
        send.invoke(bridge, "pullPay", "{\"payType\":2,\"orderData\":" + orderJson + "}", null);
        // One second of idling lets the Alipay attempt settle. Nothing completes the payment, so
        // the account's orders must show payStatus 0 and never 1.
        app.idle(1000);
        String orders = Backend.shared().store.accountByMobile("13600000401", false).records("order").toString();
        // The records' text is the assertion message, so a failure prints the orders that were
        // found.
        assertTrue(orders, orders.contains("\"payStatus\":0") && !orders.contains("\"payStatus\":1"));
    }

    @Test
    public void thePagesJumpToTheEnglishAppOpensItsPageInABrowserWhereNoAppStoreCanShowIt() throws Exception {
        app.signIn("13600000405", "Leo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("type", 4).putExtra("url", URLConstant.BASE_URL + "h5/vip.html");
        WebViewActivity web = app.start(open, WebViewActivity.class);
        // the device has a browser, and no store of its brand nor the Tencent store
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        // The filter accepts https VIEW intents in the default category, so a chooser over a web
        // link can resolve to the added browser.
        IntentFilter pages = new IntentFilter(Intent.ACTION_VIEW);
        pages.addCategory(Intent.CATEGORY_DEFAULT);
        pages.addDataScheme("https");
        shadowOf(web.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(web.getPackageManager()).addIntentFilterForActivity(browser, pages);
        // The jumpEnglishApp handler is sent an empty payload.
        send(web, "jumpEnglishApp", "");
        Uri page = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.dolphinmedia.english");
        // The check unwraps each chooser's EXTRA_INTENT and compares its data with the expected
        // web page URI.
        app.until(() -> app.opened.stream().anyMatch(sent -> Intent.ACTION_CHOOSER.equals(sent.getAction())
                && page.equals(sent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getData())));
    }

    @Test
    public void aLandscapePagesWeChatPayMakesTheUserVipOnceWeChatReportsItPaid() throws Exception {
        User user = app.signIn("13600000402", "Leo");
        // horizon=1 in the query selects the landscape web screen, which the next assertion
        // confirms before starting it.
        String url = URLConstant.BASE_URL + "h5/vip.html?horizon=1";
        // intentToH5 returns the activity class for the URL, and here it becomes the intent's
        // component.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PageUtils.intentToH5(url)).putExtra("type", 10).putExtra("url", url);
        assertEquals(WebViewLandActivity.class.getName(), open.getComponent().getClassName());
        WebViewLandActivity land = app.start(open, WebViewLandActivity.class);

        Object order = ApiUtil.getInstance().getApiService().wxOrderTrade(6000, user.getUserinfo().getUserid(), 0, "", 0, "", 0, null).blockingFirst().data;
        // payType 1 picks WeChat pay.
        send(land, "pullPay", "{\"payType\":1,\"orderData\":" + new Gson().toJson(order) + "}");
        paidInWeChat(land);
        // VIP is granted only after WeChat's result reaches the app, so the stored user's vipFlag
        // is polled.
        app.until(() -> MMKVUtils.getInstance().getUser().getVipFlag() == 1);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCoursePaidInWeChatAsksForTheAddressItShipsToAndStoresIt() throws Exception {
        app.signIn("13600000403", "Leo");
        AppContext.setVerify("parent");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewQuizPortActivity.class).putExtra("courseId", 5)
                .putExtra("url", URLConstant.BASE_URL + "h5/buy.html?productId=6005").putExtra("type", 16);
        WebViewQuizPortActivity page = app.start(open, WebViewQuizPortActivity.class);
        // This screen's handler is pay, which takes a product id instead of a ready order; 6005
        // matches the productId in the page URL.
        send(page, "pay", "{\"payType\":1,\"pid\":6005}");
        paidInWeChat(page);
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        // The dialog's background and its first button are checked as drawn before click1 is
        // tapped to reach the address form.
        app.showsAFace(AppFlow.dialog().findViewById(R.id.iv_bg), AppFlow.dialog().findViewById(R.id.click1));
        app.tap(AppFlow.dialog().findViewById(R.id.click1));

        AddAddressActivity address = app.follow(AddAddressActivity.class);
        // The form gets a receiver, a phone and a street. The area picker is confirmed without a
        // choice being made. The stored address must show the area it yields followed by the
        // street.
        app.type(address.findViewById(R.id.et_receiver), "王小明");
        app.type(address.findViewById(R.id.et_phone), "13600000403");
        app.type(address.findViewById(R.id.et_address), "幸福路1号");
        app.tap(address.findViewById(R.id.tv_area));
        app.tap(AppFlow.dialog().findViewById(R.id.tv_confirm));
        app.tap(address.findViewById(R.id.tv_edit));
        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));
        // The form finishes once the address is saved, so the order records are read only after
        // that.
        app.until(address::isFinishing);
        String orders = Backend.shared().store.accountByMobile("13600000403", false).records("order").toString();
        assertTrue(orders, orders.contains("北京市北京市东城区幸福路1号"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWritingCoursesTeacherPageLoadsAPageServedOnThisMachineAndAVipPaidThereOpensTheShop() throws Exception {
        app.signIn("13600000404", "Leo");
        CourseDetailWritingActivity course = app.boughtCourse(5, CourseDetailWritingActivity.class);
        // The course name in the app context is set when the course details have loaded, so the
        // teacher layout is tapped only after that.
        app.until(() -> "写作小达人".equals(AppContext.getContext().courseName));
        app.tap(course.findViewById(R.id.layout_teacher));

        WebViewQuizPortActivity page = app.follow(WebViewQuizPortActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // The URL must lie under the backend's h5 path, and the WebView must have loaded exactly
        // that URL.
        assertTrue(url, url.startsWith(URLConstant.BASE_URL + "h5/"));
        assertEquals(url, shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        // A real HTTP request to the same URL must answer 200, proving the page is actually served
        // and not just named.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        // the page sells the year's VIP, which ships nothing: paid in WeChat, the result shows where to tap to open the shop
        // (the order's mini program in WeChat, the seed's shop: WeChat is asked to launch it); the tap closes it and leaves the page open
        AppContext.setVerify("parent");
        // Registering the provider under the WeChat SDK's authority lets the OpenSDK's
        // mini-program launch query reach WeChatProvider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        send(page, "pay", "{\"payType\":1,\"pid\":6000}");
        paidInWeChat(page);
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        PayDialog paid = (PayDialog) AppFlow.dialog();
        app.showsAFace(paid.findViewById(R.id.iv_bg), paid.findViewById(R.id.click2));
        app.tap(paid.findViewById(R.id.click2));
        // Elements 1 and 2 of the query's arguments are the user name and the path. The null check
        // gives a clear failure when no launch query arrived.
        assertEquals(Arrays.asList("gh_3f5a9c1e7b24", "pages/home/index"), WeChatProvider.launched == null ? null : WeChatProvider.launched.subList(1, 3));
        assertFalse(paid.isShowing());
        assertFalse(page.isFinishing());
    }

    /** WeChat's provider, which the OpenSDK asks to launch a mini program (app id, user name, path, type, data). */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so the test can read what a query stored in a provider instance the test never
         * holds.
         */
        static List<String> launched;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if ("/launchWXMiniprogram".equals(uri.getPath())) {
                // args is stored as passed, in the order the class comment lists.
                launched = Arrays.asList(args);
            }
            // Returning no cursor is the whole answer; only the recorded arguments matter.
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPageAskingForLandscapeOnTabletsOnlyOpensUprightOnAPhone() {
        // On a phone, horizon=2 still selects the upright screen.
        assertEquals(WebViewActivity.class, PageUtils.intentToH5(URLConstant.BASE_URL + "h5/vip.html?horizon=2"));
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aPageAskingForLandscapeOnTabletsOpensLandscapeOnATabletAndAnyOtherValueUpright() {
        // On a sw600dp screen, horizon=2 selects landscape, while horizon=0 among other parameters
        // stays upright.
        assertEquals(WebViewLandActivity.class, PageUtils.intentToH5(URLConstant.BASE_URL + "h5/vip.html?horizon=2"));
        assertEquals(WebViewActivity.class, PageUtils.intentToH5(URLConstant.BASE_URL + "h5/vip.html?horizon=0&a=1"));
    }

    /** A call of the page shown in this screen to the app, through its bridge. */
    public static void send(Activity page, String handler, String data) throws Exception {
        // The first WebView under the decor view is found and its registered bridge looked up. A
        // screen without that bridge makes the next line throw a NullPointerException.
        Object bridge = shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, null);
    }

    /**
     * The page's PayReq goes to WeChat (on the host, a package signed as WeChat, whose pay entry the served OpenSDK finds), whose pay
     * server confirms the order the request WeChat received names, and WeChat reports the result to the app.
     */
    private void paidInWeChat(Activity page) throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The signature is read from the OpenSDK's own class, so the installed package matches
        // whatever that SDK checks.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        // The pay entry class is named in the package metadata; only the intent sent to the
        // package is observed, so no such class runs.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.Pay");
        shadowOf(page.getPackageManager()).installPackage(weChat);
        // Only intents with an explicit component in WeChat's package count, so other screens
        // opened earlier are ignored.
        Predicate<Intent> toWeChat = sent -> sent.getComponent() != null && weChat.packageName.equals(sent.getComponent().getPackageName());
        app.until(() -> app.opened.stream().anyMatch(toWeChat));
        PayReq req = new PayReq();
        // The first matching intent is used. Its extras rebuild the PayReq, and checkArgs confirms
        // the request's fields are filled.
        req.fromBundle(app.opened.stream().filter(toWeChat).findFirst().get().getExtras());
        assertTrue(req.checkArgs());
        // substring(2) drops the first two characters of the prepay id to get the order key that
        // the store pays.
        Backend.shared().store.payOrder(req.prepayId.substring(2));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // Starting the pay entry activity and calling onResp with errCode 0 delivers a success
        // result, as WeChat's callback would.
        app.start(WXPayEntryActivity.class).onResp(paid);
    }

    /**
     * A depth-first search that returns the first WebView found in child order, or null if the
     * tree holds none.
     */
    public static android.webkit.WebView webView(View view) {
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
