/*
 * Starts the launcher through AppFlow in the states that decide where it goes: before the protocol
 * is agreed, after it is agreed or declined, signed in with or without a child name, and opened by
 * a deep link with or without a push type. Every dialog check first waits for AppFlow.dialog() to
 * be non-null, because the dialog appears only after the launcher starts. Agreement is read back
 * from MMKVUtils, and where the launcher went is read from app.follow or app.opening.
 */
package com.evrilix.htsoundpaint.module.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher, on a first run and for a user who is signed in. */
@RunWith(AppRunner.class)
public class SplashActivityTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aFirstRunPlaysTheStartVideoThenAgreeingToTheProtocolOpensLogin() {
        // No sign-in comes first, so the launcher runs as on a first run.
        SplashActivity splash = app.start(SplashActivity.class);
        app.until(() -> AppFlow.dialog() != null);
        TextView content = AppFlow.dialog().findViewById(R.id.alert_content);
        // The dialog text must contain the app's privacy-policy label.
        assertTrue(content.getText().toString().contains(splash.getString(R.string.label_privacy_policy)));

        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));

        // Agreeing must be stored before the launcher moves on.
        assertTrue(MMKVUtils.getIsProtocol());
        app.follow(LoginActivity.class);
        // After handing over to login, the launcher closes itself.
        assertTrue(splash.isFinishing());
    }

    /** Recreated while it asks (a configuration change), the start screen asks again, and agreeing still opens login. */
    @Test
    public void theProtocolStillAsksAfterTheStartScreenIsRecreated() {
        SplashActivity splash = app.start(SplashActivity.class);
        app.until(() -> AppFlow.dialog() != null);
        Bundle state = new Bundle();
        // Saves the activity's state through instrumentation, as the system does before recreating
        // an activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(splash, state);
        splash.finish();
        // Idles 200 ms so the finished instance can be torn down before the new one starts.
        app.idle(200);

        // The new instance is created and post-created from the saved bundle, so it starts from
        // the state the first one left behind.
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).create(state).start().postCreate(state).resume();
        again.get().getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        again.visible();
        app.until(() -> AppFlow.dialog() != null);
        app.tap(AppFlow.dialog().findViewById(R.id.alert_confirm));

        assertTrue(MMKVUtils.getIsProtocol());
        assertTrue(again.get().isFinishing());
        // This controller was built by hand rather than by app.start, so its lifecycle is ended
        // here.
        again.pause().stop().destroy();
    }

    @Test
    public void decliningTheProtocolExits() {
        SplashActivity splash = app.start(SplashActivity.class);
        app.until(() -> AppFlow.dialog() != null);

        app.tap(AppFlow.dialog().findViewById(R.id.alert_cancel));

        assertTrue(splash.isFinishing());
        assertFalse(MMKVUtils.getIsProtocol());
        // opening gives null when no intent for that activity was started, so declining must not
        // lead to login.
        assertNull(app.opening(LoginActivity.class));
    }

    @Test
    public void aSignedInUserSeesTheAdCountingDownThenMain() throws Exception {
        app.signIn("13900000001", "Leo");
        SplashActivity splash = app.start(SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_second);
        // The ad's countdown is showing once its text ends with the skip word.
        app.until(() -> skip.getText().toString().endsWith("跳过"));

        app.follow(MainActivity.class);
        // The launcher must have stored a picture URL on a loopback host.
        assertTrue(AppContext.picUrl().startsWith("http://127.0.0.1:"));
    }

    @Test
    public void aSignedInUserWithoutAChildIsSentToLoginNotMain() throws Exception {
        // A null child name is the state this test names as having no child.
        app.signIn("13900000003", null);
        // Marking the protocol as agreed keeps the dialog from holding the launcher back.
        MMKVUtils.setIsProtocol(true);
        app.start(SplashActivity.class);

        app.until(() -> app.opening(LoginActivity.class) != null);
        // Login having opened, main must never have been started.
        assertNull(app.opening(MainActivity.class));
    }

    @Test
    public void aDeepLinkOpensItsPageByPushTypeWhenTheAdIsSkipped() throws Exception {
        app.signIn("13900000002", "Leo");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("htsoundpaint://open?pushType=20&resId=7"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager with MATCH_DEFAULT_ONLY checks that the browsable
        // link really routes to the launcher.
        ActivityInfo handler = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(SplashActivity.class.getName(), handler.name);
        // The resolved component is made explicit, so the launch starts exactly the activity the
        // link resolved to.
        link.setClassName(handler.packageName, handler.name);
        SplashActivity splash = app.start(link, SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_second);
        app.until(() -> skip.getText().toString().endsWith("跳过"));

        app.tap(skip);

        Intent book = app.opening(EBookDetailLandscapeActivity.class);
        assertNotNull(book);
        // The link's resId of 7 must reach the book screen as the id extra; the default of 0 tells
        // a missing extra apart.
        assertEquals(7, book.getIntExtra("id", 0));
        assertNull(app.opening(MainActivity.class));
    }

    @Test
    public void aDeepLinkWithoutAPushTypeOpensMainWhenTheAdIsSkipped() throws Exception {
        app.signIn("13900000004", "Leo");
        // No pushType is given, so the launcher has no page to route to and must fall back to
        // main.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("htsoundpaint://open"))
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = app.start(link, SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_second);
        app.until(() -> skip.getText().toString().endsWith("跳过"));

        app.tap(skip);

        app.follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
