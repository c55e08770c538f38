/*
 * Passes a WeChat mini-program launch request straight to WXEntryActivity.onReq and checks that
 * the app opens the album named in the request's extra JSON.
 */
package com.evrilix.htsoundpaint.wxapi;

import android.content.Intent;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** A mini-program launch message with an album id routes to the album. */
@RunWith(AppRunner.class)
public class WXEntryTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aMiniProgramMessageWithAnAlbumOpensTheAlbum() throws Exception {
        app.signIn("13600000431", "Leo");
        // The main screen is started before the entry activity, so the album is opened from a
        // running app.
        app.start(MainActivity.class);
        WXEntryActivity entry = app.start(WXEntryActivity.class);
        ShowMessageFromWX.Req launch = new ShowMessageFromWX.Req();
        launch.message = new WXMediaMessage(new WXAppExtendObject());
        // The extra JSON carries the album id 101 and a type of 0.
        launch.message.messageExt = "{\"albumid\":101,\"type\":0}";
        entry.onReq(launch);
        app.until(() -> app.opening(AlbumActivity.class) != null);
        Intent album = app.opening(AlbumActivity.class);
        // The default of 0 makes a missing id extra fail the check rather than pass.
        assertEquals(101, album.getIntExtra("id", 0));
    }
}
