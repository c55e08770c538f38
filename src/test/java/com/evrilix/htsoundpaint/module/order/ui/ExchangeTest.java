/*
 * Checks the redeem screen against the backend store. A code not in the store draws a toast. A
 * code added with addRedeemCode redeems once, records one redeem entry and marks a purchase, and a
 * second attempt with it is refused. After a redeem, the result dialog's tap area moves the pager
 * to the redeemed-codes page, whose list is read through the ExchangeAlreadyFragment found in the
 * fragment manager. The other two tests check that an empty-state view already shown gives way to
 * a newly redeemed row, and that a cleared field only prompts and redeems nothing.
 */
package com.evrilix.htsoundpaint.module.order.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.backend.Store;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A redeem code that the operator issued redeems once, and its result shows where to tap to see the redeemed codes;
 * one that no one issued is refused.
 */
@RunWith(AppRunner.class)
public class ExchangeTest {

    /**
     * The rule holds the helpers each step goes through: sign-in, start, typing, tapping and
     * waiting.
     */
    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCodeNoOneIssuedIsRefusedAndAnIssuedOneRedeemsOnce() throws Exception {
        app.signIn("13600000411", "Leo");
        // Set before MainActivity starts, so the flag is in place before the function list is
        // used.
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        // Index 4 is the pager's fifth page, which holds the function list.
        main.<ViewPager>findViewById(R.id.viewpager).setCurrentItem(4);
        RecyclerView functions = main.findViewById(R.id.function_recyclerview);
        app.until(() -> functions.findViewHolderForAdapterPosition(2) != null);
        // The function at position 2 must open ExchangeActivity, which app.follow asserts.
        app.tap(functions.findViewHolderForAdapterPosition(2).itemView);
        ExchangeActivity exchange = app.follow(ExchangeActivity.class);
        EditText code = exchange.findViewById(R.id.et_code);

        // This code has not been added to the store in this test, so the server answers that it
        // does not exist.
        app.type(code, "HTCOURSE07");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> "兑换码不存在".equals(AppFlow.toast()));

        // The code is added only now, so the attempt above ran before it existed.
        Backend.shared().store.addRedeemCode("HTTEST0411", 6007, 1, "");
        app.type(code, "HTTEST0411");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        // The account is read straight from the store to confirm the redeem's record and purchase
        // there, not only in the UI.
        Store.Account account = Backend.shared().store.accountByMobile("13600000411", false);
        assertTrue(account.records("redeem").toString().contains("HTTEST0411"));
        assertTrue(Store.bought(account, 7));
        // the result shows where to tap, and the tap turns to the redeemed codes' page with the field cleared
        PayDialog redeemed = (PayDialog) AppFlow.dialog();
        app.showsAFace(redeemed.findViewById(R.id.iv_bg), redeemed.findViewById(R.id.click1));
        app.tap(redeemed.findViewById(R.id.click1));
        // Tapping click1 must also dismiss the result dialog.
        assertFalse(redeemed.isShowing());
        ViewPager pages = exchange.findViewById(R.id.viewpager);
        // Page index 1 is the redeemed codes' page.
        assertEquals(1, pages.getCurrentItem());
        assertEquals("", code.getText().toString());
        // the redeemed row reads on its card, and its start button says what a finger on it starts: the course (jump type 1)
        RecyclerView rows = exchange.getSupportFragmentManager().getFragments().stream().filter(ExchangeAlreadyFragment.class::isInstance)
                .findFirst().get().requireView().findViewById(R.id.recyclerview);
        // The redeemed row loads after the page change, so the wait needs its holder bound.
        app.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ImageView start = row.findViewById(R.id.iv_start_study1);
        // Both the start button's image and the card background must be loaded bitmaps before
        // their text is judged.
        app.until(() -> start.getDrawable() instanceof BitmapDrawable && ((ImageView) row.findViewById(R.id.iv_bg)).getDrawable() instanceof BitmapDrawable);
        AppFlow.readable(row.findViewById(R.id.tv_date), row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_unit), row.findViewById(R.id.tv_price));
        AppFlow.showsAWord(AppFlow.drawn(start), null);
        // Returns to the redeem page so the same field can be used for the second attempt.
        app.tap(exchange.<SmartTabLayout>findViewById(R.id.viewpager_tab).getTabAt(0));
        assertEquals(0, pages.getCurrentItem());

        app.type(code, "HTTEST0411");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        // The second use of the same code is refused with this toast.
        app.until(() -> "兑换码已被使用".equals(AppFlow.toast()));
        // The refused attempt leaves the account with its one redeem record.
        assertEquals(1, account.records("redeem").size());
        app.tap(exchange.<SmartTabLayout>findViewById(R.id.viewpager_tab).getTabAt(1));
        app.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // Tapping the redeemed row must lead to MyCourseActivity.
        app.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        app.follow(MyCourseActivity.class);
    }

    @Test
    public void theRedeemedCodesPageThatShowedNoneShowsACodeRedeemedSince() throws Exception {
        app.signIn("13600000414", "Leo");
        // Starts the redeem screen directly rather than through the main screen.
        ExchangeActivity exchange = app.start(ExchangeActivity.class);
        SmartTabLayout tabs = exchange.findViewById(R.id.viewpager_tab);
        app.tap(tabs.getTabAt(1));
        View page = exchange.getSupportFragmentManager().getFragments().stream().filter(ExchangeAlreadyFragment.class::isInstance)
                .findFirst().get().requireView();
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        View none = page.findViewById(R.id.layout_not_data);
        // The empty state must first appear for an account that has redeemed nothing.
        app.until(() -> none.getVisibility() == View.VISIBLE);
        // Returns to the redeem page, leaving the redeemed page and its empty view already built.
        app.tap(tabs.getTabAt(0));

        Backend.shared().store.addRedeemCode("HTTEST0414", 6007, 1, "");
        app.type(exchange.findViewById(R.id.et_code), "HTTEST0414");
        app.tap(exchange.findViewById(R.id.tv_exchange));
        app.until(() -> AppFlow.dialog() instanceof PayDialog);
        // click1 in the result dialog moves the pager to the redeemed page, as the first test
        // shows.
        app.tap(AppFlow.dialog().findViewById(R.id.click1));

        app.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The new row must replace the empty state, which turns GONE.
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void aClearedFieldAsksForACodeAndRedeemsNothing() throws Exception {
        app.signIn("13600000419", "Leo");
        ExchangeActivity exchange = app.start(ExchangeActivity.class);
        app.type(exchange.findViewById(R.id.et_code), "HTCOURSE07");
        // The delete button clears the typed code before the redeem tap.
        app.tap(exchange.findViewById(R.id.iv_delete));

        app.tap(exchange.findViewById(R.id.tv_exchange));

        assertEquals(exchange.getString(R.string.toast_input_code), AppFlow.toast());
        // Waits 500 ms so any request sent by the tap would have finished before the store is
        // checked for redeem records.
        app.idle(500);
        assertTrue(Backend.shared().store.accountByMobile("13600000419", false).records("redeem").isEmpty());
    }
}
