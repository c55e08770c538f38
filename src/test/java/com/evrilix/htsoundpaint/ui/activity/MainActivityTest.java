/*
 * Checks the main shell screen against the in-process backend. Each test signs in its own account
 * through the AppFlow rule and starts MainActivity. It then taps, polls with until and asserts on
 * views, stored settings or the backend's account store. The tests cover the five pages the tab
 * adapter holds on phones and tablets, and the VIP strip on the parent tab. They also cover the
 * version-upgrade dialog and its download, a refused session, push and pop-up launch intents, a
 * permission re-request and the home banner's paging. Two helpers read state the views do not
 * expose directly: the adapter's page classes and the banner page under the slot's centre.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.module.audio.ui.AudioFragment;
import com.evrilix.htsoundpaint.module.audio.ui.AudioPadFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupPadFragment;
import com.evrilix.htsoundpaint.module.home.ui.HomeFragment;
import com.evrilix.htsoundpaint.module.mine.ui.ParentPadFragment;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewFragment;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.ui.dialog.VersionUpgradeDialog;
import com.evrilix.htsoundpaint.ui.fragment.ParentFragment;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell, its tabs, the configuration and pop-ups it loads, the version check and push targets. */
@RunWith(AppRunner.class)
public class MainActivityTest {

    /**
     * JUnit applies a rule only from a public, non-static field, and it wraps each test method in
     * it.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theShellHasFiveTabsAndOffersVipToAChildWithoutIt() throws Exception {
        app.signIn("13500000001", "Leo");
        MainActivity main = app.start(MainActivity.class);

        SmartTabLayout tabs = main.vb.viewpagerTab;
        List<String> titles = new ArrayList<>();
        // Exactly five tab titles are read here, while pages(main) below compares every page the
        // adapter counts.
        for (int i = 0; i < 5; i++) {
            titles.add(((TextView) tabs.getTabAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        // Titles are compared as literal strings in display order, so renaming a tab string or
        // reordering the tabs fails this check.
        assertEquals(Arrays.asList("发现", "听听", "成长", "商城", "我的"), titles);
        assertEquals(Arrays.asList(HomeFragment.class, AudioFragment.class, GrowupFragment.class, YouzanWebViewFragment.class,
                ParentFragment.class), pages(main));
        // Index 4 is the fifth tab, the parent page, whose VIP strip is reached through the
        // activity's view binding.
        app.tap(tabs.getTabAt(4));
        TextView vip = main.vb.tvOpenVip;
        // The strip is polled until it is shown rather than checked straight after the tap.
        app.until(vip::isShown);
        assertEquals("开通会员,畅听畅读", vip.getText().toString());
        // the chosen tab (我的), an unchosen one and the VIP strip read on what lies behind them
        AppFlow.readable(tabs.getTabAt(4).findViewById(R.id.txt_title), tabs.getTabAt(0).findViewById(R.id.txt_title), vip);
        // Both values come from what the shell loaded and stored on start: four configuration
        // entries in the app context and the pop-up saved in MMKV. Both depend on what the backend
        // serves for this account.
        assertEquals(4, AppContext.getContext().configList.size());
        assertEquals("新人礼包", MMKVUtils.getInstance().getSelectPop().getName());
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void aTabletGetsThePadTabs() throws Exception {
        app.signIn("13500000002", "Leo");
        MainActivity main = app.start(MainActivity.class);

        // Under the sw600dp qualifier the audio, growth and parent pages become their Pad
        // fragments, while the home and shop pages keep the same classes as on a phone.
        assertEquals(Arrays.asList(HomeFragment.class, AudioPadFragment.class, GrowupPadFragment.class, YouzanWebViewFragment.class,
                ParentPadFragment.class), pages(main));
        // the parent tab's arrow to the course centre shows its picture
        main.vb.viewpager.setCurrentItem(4);
        // The view is polled for because it exists only once the selected page has been built.
        app.until(() -> main.findViewById(R.id.iv_course_more) != null);
        assertNotNull(((ImageView) main.findViewById(R.id.iv_course_more)).getDrawable());
    }

    @Test
    public void aVipMemberIsNotOfferedVip() throws Exception {
        app.signIn("13500000003", "Leo");
        // The stored account is made VIP before the shell starts, so every user fetch the shell
        // makes reports it as VIP.
        Backend.shared().store.accountByMobile("13500000003", false).vip = true;
        MainActivity main = app.start(MainActivity.class);

        app.tap(main.vb.viewpagerTab.getTabAt(4));
        // The stored flag is awaited and then 500 ms more pass. Without this, the assertion could
        // run before the refreshed user reaches the strip.
        app.until(() -> MMKVUtils.getUser().getVipFlag() == 1).idle(500);

        assertFalse(main.vb.tvOpenVip.isShown());
    }

    @Test
    public void anOlderInstallIsOfferedTheNewVersionAndDownloadsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Editing the package manager's own PackageInfo changes the version name the app reads for
        // itself. 0.9.0 is older than the served version, so an upgrade is offered.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9.0";
        // Storage permissions are granted up front, so the upgrade tap is not held behind a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.signIn("13500000004", "Leo");
        app.start(MainActivity.class);
        app.until(() -> AppFlow.dialog(VersionUpgradeDialog.class) != null);
        VersionUpgradeDialog upgrade = AppFlow.dialog(VersionUpgradeDialog.class);
        assertEquals("修复了一些问题", ((TextView) upgrade.findViewById(R.id.tv_content)).getText().toString());

        app.tap(upgrade.findViewById(R.id.tv_upgrade));

        // Robolectric's DownloadManager keeps enqueued requests, so an empty Query returns the one
        // the upgrade tap enqueued.
        Cursor download = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        // The expected download URI is the picture base URL followed by apk/app.apk.
        assertEquals(AppContext.picUrl() + "apk/app.apk", download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void anInstallAtTheServedVersionIsNotOfferedAnUpgrade() throws Exception {
        // the served version is 1.0.0: "1.0" is the same version, whatever the count of its parts
        Context context = RuntimeEnvironment.getApplication();
        // A plain string comparison would treat "1.0" and "1.0.0" as different and wrongly show
        // the dialog.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.0";
        app.signIn("13500000006", "Leo");
        app.start(MainActivity.class);
        // The wait ends once the served version is stored. The extra 300 ms lets any dialog post
        // itself before its absence is asserted.
        app.until(() -> AppContext.getContext().appVersion != null).idle(300);

        assertNull(AppFlow.dialog(VersionUpgradeDialog.class));
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsClosesTheShellAndOpensLogin() throws Exception {
        app.signIn("13500000007", "Leo");
        // the same account signed in on another phone: this phone's token is refused
        Backend.shared().store.signIn(Backend.shared().store.accountByMobile("13500000007", false));
        MainActivity main = app.start(MainActivity.class);

        // The tab tap leads to a request with the refused token. The test then expects the login
        // screen to open and the shell to finish.
        app.tap(main.vb.viewpagerTab.getTabAt(4));

        app.until(() -> app.opening(LoginActivity.class) != null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aPushOpensItsTargetOverTheShell() throws Exception {
        app.signIn("13500000005", "Leo");
        // The push data rides on the launch intent as extras: state 101, pushType 12 and id 5.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("state", 101).putExtra("pushType", 12).putExtra("id", 5);

        app.start(push, MainActivity.class);

        // The id must pass unchanged from the push intent to the intent that opens the audio list.
        assertEquals(5, app.follow(AudioListActivity.class).getIntent().getIntExtra("id", 0));
    }

    /** The notification-policy permission turned down once (so it now needs a rationale): the shell asks for it again. */
    @Test
    public void aPermissionTurnedDownOnceIsAskedForAgain() throws Exception {
        // Making the package manager say a rationale should be shown mimics a permission the user
        // has declined once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_NOTIFICATION_POLICY, true);
        app.signIn("13500000020", "Leo");
        MainActivity main = app.start(MainActivity.class);
        // 300 ms of idling lets any permission request the shell posts after start reach the
        // shadow before it is read.
        app.idle(300);

        // getLastRequestedPermission gives null when nothing was requested, hence the non-null
        // check before reading it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        // Comparing as lists checks that the last request asked for exactly one permission, the
        // notification-policy one.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_NOTIFICATION_POLICY), Arrays.asList(asked.requestedPermissions));
    }

    /** The start screen's pop-up for a mini program's home page, which names no page, leaves the shell open. */
    @Test
    public void aPopUpForAMiniProgramsHomePageLeavesTheShellOpen() throws Exception {
        app.signIn("13500000019", "Leo");
        // skipData is a JSON string nested inside the JSON, which is why its quotes are escaped
        // twice. It holds an app id and no page path.
        SelectPop pop = new Gson().fromJson("{\"skipType\":1,\"skipData\":\"{\\\"appid\\\":\\\"gh_3f5a9c1e7b24\\\"}\"}", SelectPop.class);
        // State 109 with a pop extra has the shell handle the start screen's pop-up as it opens.
        MainActivity main = app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("state", 109).putExtra("pop", pop), MainActivity.class);

        // Handling a pop-up whose target names no page must not finish the shell.
        assertFalse(main.isFinishing());
    }

    /**
     * The found page's banner on a device whose animations run ten times slower (developer options' animator duration
     * scale) and whose display draws a frame at a time: a slide, 12 s long, is under way when the user leaves for My
     * courses and comes back and when the banner's next steps come; the banner shows the next page, then the one after.
     */
    @Test
    @Config(qualifiers = "w1024dp-h768dp-land")
    public void theHomeBannerStepsOnAfterTheShellIsLeftMidSlide() throws Exception {
        // setDurationScale is a hidden static method of ValueAnimator, so it is called by
        // reflection. A scale of 10 stretches every animator's duration tenfold, as the developer
        // option does.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 10f));
        app.signIn("13500000008", "Leo");
        MainActivity main = app.start(MainActivity.class);
        // The banner's ViewPager2 is the first child of the banners container in the found page's
        // header.
        ViewPager2 banner = (ViewPager2) app.foundHeader(main).<ViewGroup>findViewById(R.id.banners).getChildAt(0);
        // Waiting for a non-idle scroll state puts the test mid-slide, which is the case under
        // test.
        app.until(() -> banner.getScrollState() != ViewPager2.SCROLL_STATE_IDLE);
        // The page shown when the shell is left is the base for the expected page two steps on.
        int left = shownPage(banner);

        // Tab index 2 and then the course layer open My courses, and its back button returns to
        // the shell while the slow slide is still running.
        app.tap(main.vb.viewpagerTab.getTabAt(2));
        app.tap(main.findViewById(R.id.layer_course));
        app.tap(app.follow(MyCourseActivity.class).findViewById(R.id.back));

        // Exactly two pages on: after the return the banner must keep stepping, neither stopping
        // nor skipping a page.
        app.until(() -> shownPage(banner) == left + 2);
    }

    /** The banner's page that fills its slot, as a user sees it. */
    private static int shownPage(ViewPager2 banner) {
        RecyclerView list = (RecyclerView) banner.getChildAt(0);
        // The horizontal middle is measured between the paddings, so an unevenly padded list still
        // finds the page that fills the slot.
        float middle = (list.getPaddingLeft() + list.getWidth() - list.getPaddingRight()) / 2f;
        // When no child covers the point, findChildViewUnder gives null and
        // getChildAdapterPosition then returns NO_POSITION (-1).
        return list.getChildAdapterPosition(list.findChildViewUnder(middle, list.getHeight() / 2f));
    }

    /**
     * Collects the class of each page the adapter holds, in tab order. The cast expects the
     * shell's viewpager to use a FragmentPagerItemAdapter.
     */
    private static List<Class<?>> pages(MainActivity main) {
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) main.vb.viewpager.getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.getPage(i).getClass());
        }
        return pages;
    }
}
