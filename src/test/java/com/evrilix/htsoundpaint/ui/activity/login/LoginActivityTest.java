/*
 * Drives the login screen through the AppFlow rule. One test checks that the phone and WeChat
 * choices each show their picture inside their button and apart from their word, and that the
 * words read. It then ticks the protocol box and tries WeChat, then the phone choice. The other
 * test taps the phone choice with the box left unticked and expects only a toast.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.host.AppRunner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The login choices (one-tap through the carrier, WeChat), each with its picture, behind the protocol box. */
@RunWith(AppRunner.class)
public class LoginActivityTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void oneTapLoginWithoutACarrierFallsBackToPhoneLoginAndWeChatAsksForTheApp() {
        LoginActivity login = app.start(LoginActivity.class);
        // each choice shows its picture inside its button, beside its word
        for (int[] choice : new int[][]{{R.id.view_block, R.id.ic_login_phone, R.id.tv_label_phone}, {R.id.view_block2, R.id.ic_login_wx, R.id.tv_label_wx}}) {
            ImageView icon = login.findViewById(choice[1]);
            assertTrue(AppFlow.showsPicture(icon) && AppFlow.onScreen(login.findViewById(choice[0])).contains(AppFlow.onScreen(icon)));
            AppFlow.apart(icon, login.findViewById(choice[2]));
        }
        // 手机号登录 on its fill, and the protocol line (我已阅读并同意《用户协议》和《隐私政策》) on the screen's picture read
        app.until(() -> login.<ImageView>findViewById(R.id.iv_bg).getDrawable() instanceof BitmapDrawable);
        AppFlow.readable(login.findViewById(R.id.tv_label_phone), login.findViewById(R.id.tv_label1), login.findViewById(R.id.tv_user_agree),
                login.findViewById(R.id.tv_label2), login.findViewById(R.id.tv_privacy));
        // Ticking the box here lets the taps below go on; the second test shows what happens
        // without it.
        app.tap(login.findViewById(R.id.layout_protocol));

        app.tap(login.findViewById(R.id.rl_wx));
        // With no WeChat app on the device, the WeChat choice only toasts and starts no phone
        // login.
        assertEquals(login.getString(R.string.toast_not_install_wx), AppFlow.toast());
        assertNull(app.opening(LoginPhoneOtherActivity.class));

        app.tap(login.findViewById(R.id.rl_phone));
        app.follow(LoginPhoneOtherActivity.class);
    }

    @Test
    public void nothingGoesOnUntilTheProtocolBoxIsTicked() {
        LoginActivity login = app.start(LoginActivity.class);

        app.tap(login.findViewById(R.id.rl_phone));

        assertEquals(login.getString(R.string.toast_protocol_privacy), AppFlow.toast());
        // The pause gives any delayed start time to happen, so the null below means nothing opened
        // rather than nothing opened yet.
        app.idle(500);
        assertNull(app.opening(LoginPhoneOtherActivity.class));
    }
}
