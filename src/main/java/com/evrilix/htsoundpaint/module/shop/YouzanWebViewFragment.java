/*
 * Shows the shop home page in a fragment web view and connects its login and share requests to the
 * app. lazyLoadData runs loadData, which calls the presenter, loads the fixed url and subscribes
 * the auth and share handlers without null checks on the binding. initView styles the toolbar and,
 * on phones, sizes a spacer view to the status bar height. The back button walks page history back
 * to the start url and then posts a ShopEvent; onDestroyView frees the web view after the base
 * teardown.
 */
package com.evrilix.htsoundpaint.module.shop;

import android.content.Context;
import android.text.TextUtils;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityYouzanWebviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.shop.mvp.YouzanMvpview;
import com.evrilix.htsoundpaint.module.shop.mvp.YouzanPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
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

public class YouzanWebViewFragment extends BaseFragment<ActivityYouzanWebviewBinding> implements YouzanMvpview {
    public IncludeToolbarBinding toolbarBinding;
    private static final String TAG = "YouzanWebViewFragment";
    /**
     * Start page; the back button stops walking history once the web view's url equals this
     * string.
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
        // On an auth event the stored user, if any, is logged in with YouzanSDK.yzlogin using its
        // user id as a string and its mobile; a failed login is silently ignored.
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
        // Page share requests are forwarded to ShareUtils on the ShareUtils.WX channel with the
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
            // Goes back only from pages other than the start url that have history; otherwise
            // posts ShopEvent so the host decides what back means.
            if (!TextUtils.isEmpty(url) && !url.equals(vb.view.getUrl()) && vb.view.canGoBack()) {
                vb.view.goBack();
            } else {
                EventBus.getDefault().post(new ShopEvent());
            }
        });
    }

    @Override
    public void initView() {
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
        toolbarBinding.toolbarTitle.setText("星星会员商城");
        toolbarBinding.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Only phones get view1 sized to the status bar height; on tablets it keeps its layout
        // height.
        if (!DensityUtil.isTablet(mContext)) {
            vb.view1.getLayoutParams().height = StatusBarUtil.getStateBarHeight(mContext);
        }
    }

    @Override
    public void browseMallCallback() {

    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the base teardown, the web view's children are removed, the view is destroyed and
        // its container cleared; any exception is printed and swallowed.
        try {
            if (vb.view != null) {
                vb.view.removeAllViews();
                vb.view.destroy();
                vb.layoutContainer.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(int requestType, String errorMsg) {

    }
}
