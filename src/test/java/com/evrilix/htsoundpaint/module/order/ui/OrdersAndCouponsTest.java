package com.evrilix.htsoundpaint.module.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.AppFlow;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.backend.Backend;
import com.evrilix.htsoundpaint.host.AppRunner;
import com.evrilix.htsoundpaint.model.AppService;
import com.evrilix.htsoundpaint.model.bean.User;
import com.evrilix.htsoundpaint.ui.activity.CustomerServiceActivity;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.course.intread.IntReadQuizStepsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the mine tab: a paid order opens on its details, an unpaid one with no shipping line; a coupon for given products lists them. */
@RunWith(AppRunner.class)
public class OrdersAndCouponsTest {

    @Rule
    public final AppFlow app = new AppFlow();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPaidOrderOpensOnItsDetailsAndAnUnpaidOneShowsNoShippingLine() throws Exception {
        User user = app.signIn("13600000412", "Leo");
        AppService api = ApiUtil.getInstance().getApiService();
        String unpaid = api.aliOrderTrade(6000, user.getUserinfo().getUserid(), 0, "", 0, "", 0, null).blockingFirst().data.getOrderNo();
        String orderNo = api.aliOrderTrade(6000, user.getUserinfo().getUserid(), 0, "", 0, "", 0, null).blockingFirst().data.getOrderNo();
        Backend.shared().store.payOrder(orderNo);

        mineTabEntry(0);
        OrderActivity orders = app.follow(OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        // each order shows its product's cover at a size
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_vip).getHeight() > 1);
        app.tap(list.findViewHolderForAdapterPosition(0).itemView);
        OrderDetailActivity detail = app.follow(OrderDetailActivity.class);
        TextView number = detail.findViewById(R.id.tv_order_no);
        app.until(() -> orderNo.contentEquals(number.getText()));
        AppFlow.readable(detail.findViewById(R.id.tv_next));
        helpOpensCustomerService(detail);

        // on a tablet too
        RuntimeEnvironment.setQualifiers("w1024dp-h768dp-land");

        // the list shows the latest order first
        app.tap(list.findViewHolderForAdapterPosition(1).itemView);
        OrderDetailActivity waiting = app.follow(OrderDetailActivity.class);
        TextView waitingNumber = waiting.findViewById(R.id.tv_order_no);
        app.until(() -> unpaid.contentEquals(waitingNumber.getText()));
        assertFalse(waiting.findViewById(R.id.tv_logistics_info).isShown());
        helpOpensCustomerService(waiting);
    }

    /** The help beside 订单详情 shows its picture, and a finger on it opens customer service. */
    private void helpOpensCustomerService(OrderDetailActivity detail) throws Exception {
        ImageView help = detail.findViewById(R.id.ic_title_right);
        assertTrue(AppFlow.showsPicture(help));
        AppFlow.apart(help, detail.findViewById(R.id.toolbar_title));
        IntReadQuizStepsTest.finger(app, detail, help);
        app.follow(CustomerServiceActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCouponForGivenProductsListsThem() throws Exception {
        app.signIn("13600000413", "Leo");
        mineTabEntry(1);
        CouponActivity coupons = app.follow(CouponActivity.class);
        // the toolbar's help, which this screen never shows, stays hidden
        assertFalse(coupons.findViewById(R.id.ic_title_right).isShown());
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        app.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        // its amount reads on the coupon's picture
        View coupon = list.findViewHolderForAdapterPosition(1).itemView;
        app.until(() -> ((ImageView) coupon.findViewById(R.id.iv_bg)).getDrawable() != null);
        AppFlow.readable(coupon.findViewById(R.id.tv_unit), coupon.findViewById(R.id.tv_price));
        app.tap(coupon);
        CouponProductActivity products = app.follow(CouponProductActivity.class);
        RecyclerView rows = products.findViewById(R.id.rcv_product);
        assertEquals(1, rows.getAdapter().getItemCount());
        app.until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // the coupon over its products and a product's coupon price read
        View product = rows.findViewHolderForAdapterPosition(0).itemView;
        AppFlow.readable(products.findViewById(R.id.tv_unit), products.findViewById(R.id.tv_price), product.findViewById(R.id.tv_price_coupon));
        assertEquals("年度会员", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Taps an entry of the mine tab's grid (0 my orders, 1 coupons); the parent check was passed a moment ago. */
    private void mineTabEntry(int position) {
        AppContext.setVerify("parent");
        MainActivity main = app.start(MainActivity.class);
        app.tap(main.vb.viewpagerTab.getTabAt(4));
        RecyclerView grid = main.findViewById(R.id.function_recyclerview);
        app.until(() -> grid.findViewHolderForAdapterPosition(position) != null);
        app.tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }
}
