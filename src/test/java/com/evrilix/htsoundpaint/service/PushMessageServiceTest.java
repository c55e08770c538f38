/*
 * Drives the push receiver service directly after a signed-in start of the main screen. An opened
 * notification's JSON extras should open the album screen with the resource id as its int "id"
 * extra. A custom message's text should come back out as an app broadcast. Both halves share one
 * service instance and the application context.
 */
package com.evrilix.htsoundpaint.service;

import android.app.Application;
import android.content.Intent;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An opened album notification routes to the album; a custom message is rebroadcast in the app. */
@RunWith(AppRunner.class)
public class PushMessageServiceTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void anOpenedAlbumNotificationOpensTheAlbumAndACustomMessageIsRebroadcast() throws Exception {
        app.signIn("13600000441", "Leo");
        app.start(MainActivity.class);
        Application context = RuntimeEnvironment.getApplication();
        // Robolectric creates the service and runs its onCreate, so its callbacks can be called as
        // the push SDK would call them.
        PushMessageService push = Robolectric.setupService(PushMessageService.class);

        NotificationMessage opened = new NotificationMessage();
        opened.notificationExtras = "{\"pushType\":\"11\",\"resId\":\"101\"}";
        push.onNotifyMessageOpened(context, opened);
        // The album is opened after the callback returns, so the test polls for its intent before
        // reading the extras.
        app.until(() -> app.opening(AlbumActivity.class) != null);
        assertEquals(101, app.opening(AlbumActivity.class).getIntExtra("id", 0));

        CustomMessage custom = new CustomMessage();
        custom.message = "new course";
        push.onMessage(context, custom);
        // Only the most recent broadcast is checked, so broadcasts sent earlier in the run do not
        // affect the result.
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.jiguang.demo.message", last.getAction());
        assertEquals("new course", last.getStringExtra("msg"));
    }
}
