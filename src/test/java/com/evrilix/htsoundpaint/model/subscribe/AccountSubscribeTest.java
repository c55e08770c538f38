package com.evrilix.htsoundpaint.model.subscribe;

import android.os.Looper;

import com.evrilix.htsoundpaint.HttpResult;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's own AccountSubscribe, through ApiUtil's client, against the backend stand-in. */
@RunWith(AppRunner.class)
public class AccountSubscribeTest {

    private static <T> T await(TestObserver<T> observer) throws InterruptedException {
        for (int i = 0; i < 200 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    @Test
    public void aCodeSentToAPhoneSignsItInWithATokenAndItsUser() throws Exception {
        String phone = "13900000001";
        HttpResult<?> sent = await(AccountSubscribe.newInstance().sendCode(phone, "86").test());
        assertEquals(200, sent.code);

        String code = Backend.shared().store.issuedCode(phone);
        HttpResult<User> login = await(AccountSubscribe.newInstance().login(phone, code, "86").test());
        assertEquals(200, login.code);
        assertFalse(login.data.getToken().isEmpty());
        assertEquals(phone, login.data.getUserinfo().getMobile());
        assertFalse(login.data.isHasChild());
    }

    @Test
    public void aWrongOrReusedCodeIsRefused() throws Exception {
        String phone = "13900000002";
        await(AccountSubscribe.newInstance().sendCode(phone, "86").test());
        String code = Backend.shared().store.issuedCode(phone);
        String wrong = code.equals("000000") ? "000001" : "000000";

        HttpResult<User> refused = await(AccountSubscribe.newInstance().login(phone, wrong, "86").test());
        assertNotNull(refused.msg);
        assertFalse(refused.code == 0 || refused.code == 200);

        assertEquals(200, await(AccountSubscribe.newInstance().login(phone, code, "86").test()).code);
        assertFalse(await(AccountSubscribe.newInstance().login(phone, code, "86").test()).code == 200);
    }
}
