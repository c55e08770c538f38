/*
 * Shows the shop's order-list page in a fragment web view and connects the page's login and share
 * requests to the app. lazyLoadData runs loadData, which calls the presenter, opens the fixed url
 * and subscribes the auth and share handlers; each step first checks that the binding and its view
 * exist. The back button walks the page history until it reaches the start url, then posts a
 * ShopEvent for the host to handle. onDestroyView tears the web view down after the base teardown.
 */
package com.evrilix.htsoundpaint.module.shop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityYouzanWebviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.shop.mvp.YouzanMvpview;
import com.evrilix.htsoundpaint.module.shop.mvp.YouzanPresenter;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.weight.RxView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

import org.greenrobot.eventbus.EventBus;

public class YouzanShopWebViewFragment extends BaseFragment<ActivityYouzanWebviewBinding> implements YouzanMvpview {
    public IncludeToolbarBinding toolbarBinding;
    private static final String TAG = "YouzanWebViewFragment";
    /**
     * Start page of the view; the back button treats a page whose url equals this exact string as
     * the root of the history.
     */
    private String url = "https://shop.example/wsctrade/order/list?sub_kdt_id=SHOP_ID&kdt_id=SHOP_ID&type=all";

    @InjectPresenter
    public YouzanPresenter mPresenter;

    private void loadData() {
        mPresenter.browseMallCallback();
        // Without a bound view nothing is loaded or subscribed, but the presenter call above has
        // already run.
        if (vb == null || vb.view == null) {
            return;
        }
        vb.view.loadUrl(url);
        vb.view.needLoading(false);
        vb.view.setOnlyWebRegionLoadingShow(false);
        // Both overrides only forward to the base class, so progress and title events keep their
        // default handling.
        vb.view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
        // When the page raises an auth event, the user stored through MMKVUtils is logged in with
        // YouzanSDK.yzlogin, using the user id as a string and the mobile; with no stored user
        // nothing happens and the page gets no token.
        vb.view.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean b) {
                UserInfo userInfo = MMKVUtils.getUser();
                if (userInfo != null) {//这里判断如果登录成功则获取登录信息
                    YouzanSDK.yzlogin("" + userInfo.getUserid(), userInfo.getMobile(), "", "", "", new YzLoginCallback() {
                        @Override
                        public void onSuccess(YouzanToken youzanToken) {
                            //登录成功
                            if (vb != null && vb.view != null) {
                                // post queues the token sync on the view's UI thread; the null
                                // check is repeated because the view may be destroyed before the
                                // runnable runs.
                                vb.view.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (vb != null && vb.view != null) {
                                            vb.view.sync(youzanToken);
                                        }
                                    }
                                });
                            }
                        }

                        // A failed login is ignored, and the page stays without a synced token.
                        @Override
                        public void onFail(String s) {
                        }
                    });
                }
            }
        });
        setShare();
    }

    private void setShare() {
        if (vb == null || vb.view == null) {
            return;
        }
        // Each share request from the page goes to ShareUtils on the ShareUtils.WX channel with
        // the page's link, image, title and description.
        vb.view.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                ShareUtils.setShareUrl(mContext, ShareUtils.WX, goodsShareModel.getLink(), goodsShareModel.getImgUrl(), goodsShareModel.getTitle(), goodsShareModel.getDesc(), null);
            }
        });
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, v -> {
            // Goes back only while the page is not the start url and history exists. For example,
            // after opening an order from the list, one tap returns to the list; the next tap, at
            // the start url, posts ShopEvent.
            if (vb != null && vb.view != null && !TextUtils.isEmpty(url) && !url.equals(vb.view.getUrl()) && vb.view.canGoBack()) {
                vb.view.goBack();
            } else {
                EventBus.getDefault().post(new ShopEvent());
            }
        });
    }

    @Override
    public void initView() {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        // The toolbar is hidden, but its title is still set and its back button is still wired in
        // initClick.
        toolbarBinding.toolbar.setVisibility(View.GONE);
        toolbarBinding.toolbarTitle.setText("星星会员商城");
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        loadData();
    }

    @Override
    public void browseMallCallback() {

    }

    @Override
    public void onDestroyView() {
        // Runs the base teardown first, then removes the web view's children, destroys it and
        // clears its container; any exception is printed and swallowed.
        super.onDestroyView();
        try {
            if (vb == null || vb.view == null) return;
            vb.view.removeAllViews();
            vb.view.destroy();
            vb.layoutContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(int requestType, String errorMsg) {

    }
}
