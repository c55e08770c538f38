package com.evrilix.htsoundpaint.module.order.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 41: a redeem code that the operator issued redeems once; one that no one issued is refused. */
@RunWith(AppRunner.class)
public class ExchangeTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    public void aCodeNoOneIssuedIsRefusedAndAnIssuedOneRedeemsOnce() throws Exception {
        app.signIn("13600000411", "Leo");
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(4);
        RecyclerView functions = main.findViewById(R.id.function_recyclerview);
        app.until(() -> functions.findViewHolderForAdapterPosition(2) != null);
        app.tap(functions.findViewHolderForAdapterPosition(2).itemView);
        ExchangeActivity exchange = app.follow(ExchangeActivity.class);
        EditText code = exchange.findViewById(R.id.et_code);

        app.type(code, "HTCOURSE07");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> "兑换码不存在".equals(AppFlow.toast()));

        Backend.shared().store.addRedeemCode("HTTEST0411", 6007, 1, "");
        app.type(code, "HTTEST0411");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        Store.Account account = Backend.shared().store.accountByMobile("13600000411", false);
        assertTrue(account.records("redeem").toString().contains("HTTEST0411"));
        assertTrue(Store.bought(account, 7));
        AppFlow.dialog().dismiss();

        app.type(code, "HTTEST0411");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> "兑换码已被使用".equals(AppFlow.toast()));
        assertEquals(1, account.records("redeem").size());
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
