/*
 * Opens a shop page in a portrait-locked activity and connects the page's login and share requests
 * to the app. initData replaces the default url with the launching intent's "url" extra and runs
 * loadData, which calls the presenter, loads the page and subscribes the auth and share handlers.
 * None of these steps check the binding or web view for null. The back button walks page history
 * back to the start url and then finishes the activity; onDestroy frees the web view before the
 * base teardown.
 */
package com.evrilix.htsoundpaint.module.shop;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.base.BaseActivity;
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

public class YouzanWebViewActivity extends BaseActivity<ActivityYouzanWebviewBinding> implements YouzanMvpview {
    public IncludeToolbarBinding toolbarBinding;
    private static final String TAG = "YouzanWebViewActivity";
    /**
     * Default page, replaced in initData whenever the activity has an intent; if that intent has
     * no "url" extra, the field becomes null.
     */
    private String url = "https://shop.example/v2/showcase/homepage?alias=SHOP_ALIAS&dc_ps=DC_PS";

    @InjectPresenter
    public YouzanPresenter mPresenter;

    private void loadData() {
        mPresenter.browseMallCallback();
        vb.view.loadUrl(url);
        vb.view.needLoading(false);
        vb.view.setOnlyWebRegionLoadingShow(false);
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
        // On an auth event the stored user, if any, is logged in through YouzanSDK.yzlogin with
        // its user id as a string and its mobile; with no stored user the page gets no token.
        vb.view.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean b) {
                UserInfo userInfo = MMKVUtils.getUser();
                if (userInfo != null) {//这里判断如果登录成功则获取登录信息
                    YouzanSDK.yzlogin("" + userInfo.getUserid(), userInfo.getMobile(), "", "", "", new YzLoginCallback() {
                        @Override
                        public void onSuccess(YouzanToken youzanToken) {
                            //登录成功
                            vb.view.post(new Runnable() {
                                @Override
                                public void run() {
                                    vb.view.sync(youzanToken);
                                }
                            });
                        }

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
        // Page share requests are passed to ShareUtils on the ShareUtils.WX channel with the
        // page's link, image, title and description.
        vb.view.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {//获取分享信息并分享
                ShareUtils.setShareUrl(mContext, ShareUtils.WX, goodsShareModel.getLink(), goodsShareModel.getImgUrl(), goodsShareModel.getTitle(), goodsShareModel.getDesc(), null);
            }
        });
    }

    @Override
    public void initClick() {
        super.initClick();
        RxView.clicks(toolbarBinding.back, v -> {
            // With a null or empty url the test fails at once and the activity finishes; otherwise
            // it goes back only from pages other than the start url that have history.
            if (!TextUtils.isEmpty(url) && !url.equals(vb.view.getUrl()) && vb.view.canGoBack()) {
                vb.view.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Loading happens only when an intent is present, and the extra's value then serves as
        // both the loaded page and the back button's root.
        if (intent != null) {
            url = intent.getStringExtra("url");
            loadData();
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Locks the screen to portrait.
        setOriention(Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText("星星会员商城");
    }

    @Override
    public void browseMallCallback() {

    }

    @Override
    public void onDestroy() {
        // The web view is released before super.onDestroy; an exception is printed, and
        // super.onDestroy still runs afterwards.
        try {
            if (vb.view != null) {
                vb.view.removeAllViews();
                vb.view.destroy();
                vb.layoutContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void fail(int requestType, String errorMsg) {

    }
}
