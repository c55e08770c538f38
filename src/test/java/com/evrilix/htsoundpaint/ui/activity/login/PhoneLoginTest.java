/*
 * Drives the phone sign-in screens under the app's runner and checks the results against the
 * backend's in-process Store. Each test starts a screen through the AppFlow rule, types and taps,
 * and uses until to wait for asynchronous work. It reads the code the Store issued for a number,
 * enters it, and then checks the next screen, the Store's account and the token in MMKVUtils. Each
 * test uses a phone number no other test here uses, so accounts and issued codes left in the
 * shared Store cannot match another test's lookups.
 */
package com.evrilix.htsoundpaint.ui.activity.login;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.util.MMKVUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Phone number, code and password sign-in, password reset, phone binding and the country code. */
@RunWith(AppRunner.class)
public class PhoneLoginTest {

    @Rule
    public final AppFlow app = new AppFlow();

    /**
     * Fetched once for each test instance through backend(), which turns the IOException from
     * Backend.shared() into an unchecked exception.
     */
    private final Store store = backend();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCodeTheBackendSentSignsANewUserInAndLeadsToTheChildProfile() {
        LoginPhoneOtherActivity screen = app.start(LoginPhoneOtherActivity.class);
        TextView send = screen.findViewById(R.id.tv_send_code);
        // 获取验证码, the hint under the fields and the 登录 not yet ready read
        AppFlow.readable(send, screen.findViewById(R.id.tv_toast_label), screen.findViewById(R.id.login));
        app.type(screen.findViewById(R.id.et_phone), "13700000001");
        app.tap(send);
        // The label ending in " s" shows that the countdown began, so the send was accepted before
        // the seconds text is checked.
        app.until(() -> send.getText().toString().endsWith(" s"));
        // and so does the count of seconds to wait
        AppFlow.readable(send);

        // issuedCode gives the code the backend recorded for this number, so the test never has to
        // guess it.
        app.type(screen.findViewById(R.id.et_code), store.issuedCode("13700000001"));
        app.tap(screen.findViewById(R.id.login));

        app.follow(LoginUserActivity.class);
        // The token saved on the device must be the one the Store gave the new account.
        assertEquals(store.accountByMobile("13700000001", false).token, MMKVUtils.getToken());
    }

    @Test
    public void aPasswordSetWithACodeSignsInByPassword() {
        LoginPhoneOtherActivity screen = app.start(LoginPhoneOtherActivity.class);
        app.tap(screen.findViewById(R.id.tv_right));
        app.tap(screen.findViewById(R.id.tv_toast_pwd_label));
        // From password mode, the password label leads to the code check that sets a password.
        PhoneVerifyActivity verify = app.follow(PhoneVerifyActivity.class);
        app.type(verify.findViewById(R.id.et_phone), "13700000002");
        app.tap(verify.findViewById(R.id.tv_send_code));
        // Sending is asynchronous, so the test polls until the Store has recorded a code for the
        // number.
        app.until(() -> store.issuedCode("13700000002") != null);
        app.type(verify.findViewById(R.id.et_code), store.issuedCode("13700000002"));
        app.tap(verify.findViewById(R.id.login));
        SetupPasswordActivity setup = app.follow(SetupPasswordActivity.class);
        app.type(setup.findViewById(R.id.et_pwd), "abc12345");
        app.tap(setup.findViewById(R.id.login));
        app.follow(LoginUserActivity.class);
        // The Store keeps the password as it was typed.
        assertEquals("abc12345", store.accountByMobile("13700000002", false).password);

        screen = app.start(LoginPhoneOtherActivity.class);
        app.tap(screen.findViewById(R.id.tv_right));
        app.type(screen.findViewById(R.id.et_phone), "13700000002");
        app.type(screen.findViewById(R.id.et_pwd), "abc12345");
        // The token from the code sign-in above is kept, so the check below can show that the
        // password sign-in wrote a new one.
        String before = MMKVUtils.getToken();
        app.tap(screen.findViewById(R.id.login));

        app.follow(LoginUserActivity.class);
        assertEquals(store.accountByMobile("13700000002", false).token, MMKVUtils.getToken());
        assertTrue(!MMKVUtils.getToken().equals(before));
    }

    @Test
    public void aCountryCodePickedFromTheListGoesWithTheNumber() {
        LoginPhoneOtherActivity screen = app.start(LoginPhoneOtherActivity.class);
        app.tap(screen.findViewById(R.id.tv_country));
        SelectCountryActivity select = app.follow(SelectCountryActivity.class);
        app.type(select.findViewById(R.id.et_search), "香港");
        RecyclerView list = select.findViewById(R.id.rcv_country);
        // The search filters the list asynchronously, so the test waits for at least one row
        // before tapping the first.
        app.until(() -> list.getChildCount() > 0);

        app.tap(list.getChildAt(0).findViewById(R.id.layout_item));
        // handBack delivers the picker's result to the login screen, which then shows the chosen
        // code.
        app.handBack(select, screen);

        assertEquals("+852", ((TextView) screen.findViewById(R.id.tv_country)).getText().toString());
        app.type(screen.findViewById(R.id.et_phone), "612345678901");
        app.tap(screen.findViewById(R.id.tv_send_code));
        // The code is recorded under the bare number, without the +852 prefix.
        app.until(() -> store.issuedCode("612345678901") != null);
    }

    @Test
    public void aWeChatAccountGetsThePhoneItIsBoundTo() {
        // type 2 with both WeChat ids marks this screen as binding a phone to a WeChat account.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), LoginBindPhoneActivity.class)
                .putExtra("type", 2).putExtra("openId", "wx-union-7").putExtra("androidOpenId", "wx-open-7");
        LoginBindPhoneActivity screen = app.start(bind, LoginBindPhoneActivity.class);
        app.type(screen.findViewById(R.id.et_phone), "13700000003");
        app.tap(screen.findViewById(R.id.tv_send_code));
        app.until(() -> store.issuedCode("13700000003") != null);
        app.type(screen.findViewById(R.id.et_code), store.issuedCode("13700000003"));

        app.tap(screen.findViewById(R.id.login));

        app.follow(LoginUserActivity.class);
        // The bound account is looked up by the openId extra, not by androidOpenId.
        assertEquals("13700000003", store.accountByOpenid("wx-union-7").mobile);
    }

    @Test
    public void anEmptyOrShortNumberGetsNoCode() {
        LoginPhoneOtherActivity screen = app.start(LoginPhoneOtherActivity.class);
        app.tap(screen.findViewById(R.id.tv_send_code));
        // With no number typed, the screen answers with the empty-input toast and sends nothing.
        assertEquals(screen.getString(R.string.toast_input_not_empty), AppFlow.toast());

        PhoneVerifyActivity verify = app.start(PhoneVerifyActivity.class);
        app.type(verify.findViewById(R.id.et_phone), "1370000");
        app.tap(verify.findViewById(R.id.tv_send_code));
        // A seven-digit number is refused as not a phone number.
        assertEquals(verify.getString(R.string.toast_input_phone), AppFlow.toast());
        // Gives any request that was wrongly started time to reach the Store before asserting that
        // no code exists.
        app.idle(500);
        assertNull(store.issuedCode("1370000"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginPhoneOtherActivity screen = app.start(LoginPhoneOtherActivity.class);
        app.type(screen.findViewById(R.id.et_phone), "13700000004");
        app.tap(screen.findViewById(R.id.tv_send_code));
        app.until(() -> store.issuedCode("13700000004") != null);
        // The first digit of wrong never matches the issued code: for an issued "123456" this
        // gives "200000", and for "987654" it gives "100000".
        String wrong = store.issuedCode("13700000004").startsWith("1") ? "200000" : "100000";
        app.type(screen.findViewById(R.id.et_code), wrong);

        app.tap(screen.findViewById(R.id.login));

        app.until(() -> "验证码错误".equals(AppFlow.toast()));
        assertNull(app.opening(LoginUserActivity.class));
        // The failed sign-in leaves the token as the empty string.
        assertEquals("", MMKVUtils.getToken());
    }

    @Test
    public void aPasswordShorterThanSixOrWithoutBothLettersAndDigitsIsRefused() {
        // The screen is started directly with the extras it would get from the code check, so only
        // its password rules are exercised.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetupPasswordActivity.class)
                .putExtra("phone", "13700000005").putExtra("code", "123456").putExtra("statesCode", "86");
        SetupPasswordActivity setup = app.start(intent, SetupPasswordActivity.class);
        // "ab123" has five characters, which is below the minimum of six.
        app.type(setup.findViewById(R.id.et_pwd), "ab123");

        app.tap(setup.findViewById(R.id.login));

        assertEquals(setup.getString(R.string.toast_limit_pwd), AppFlow.toast());
        // "12345678" is long enough but has no letters, so it gets the other toast.
        app.type(setup.findViewById(R.id.et_pwd), "12345678");
        app.tap(setup.findViewById(R.id.login));
        assertEquals(setup.getString(R.string.toast_pwd_wrongful), AppFlow.toast());
        app.idle(500);
        // After both refusals the Store holds no account for this number.
        assertNull(store.accountByMobile("13700000005", false));
    }

    /**
     * An instance field initializer cannot throw the checked IOException, so it is wrapped here.
     */
    private static Store backend() {
        try {
            return Backend.shared().store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
