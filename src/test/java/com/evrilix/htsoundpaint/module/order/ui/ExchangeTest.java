package com.evrilix.htsoundpaint.module.order.ui;

import android.widget.EditText;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 41: a redeem code from the seed data redeems once; a wrong one is refused. */
@RunWith(AppRunner.class)
public class ExchangeTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aSeedCodeRedeemsOnceAndAWrongOneIsRefused() throws Exception {
        app.signIn("13600000411", "Leo");
        ExchangeActivity exchange = app.start(ExchangeActivity.class);
        EditText code = exchange.findViewById(R.id.et_code);

        app.type(code, "NOSUCHCODE");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> "兑换码不存在".equals(AppFlow.toast()));

        app.type(code, "HTCOURSE07");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        assertTrue(Backend.shared().store.accountByMobile("13600000411", false).records("redeem").toString().contains("HTCOURSE07"));
        AppFlow.dialog().dismiss();

        app.type(code, "HTCOURSE07");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> "兑换码已被使用".equals(AppFlow.toast()));
        assertEquals(1, Backend.shared().store.accountByMobile("13600000411", false).records("redeem").size());
    }

    @Test
    public void aClearedFieldAsksForACodeAndRedeemsNothing() throws Exception {
        app.signIn("13600000419", "Leo");
        ExchangeActivity exchange = app.start(ExchangeActivity.class);
        app.type(exchange.findViewById(R.id.et_code), "HTCOURSE07");
        app.tap(exchange.findViewById(R.id.iv_delete));

        app.tap(exchange.findViewById(R.id.tv_exchange));

        assertEquals(exchange.getString(R.string.toast_input_code), AppFlow.toast());
        app.idle(500);
        assertTrue(Backend.shared().store.accountByMobile("13600000419", false).records("redeem").isEmpty());
    }
}
