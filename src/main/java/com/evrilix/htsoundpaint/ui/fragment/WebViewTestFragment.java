/*
 * Hosts a JS-bridge web view inside a fragment. initView builds the BridgeWebView (with the
 * application context below API 23, the fragment's context otherwise) and adds it to
 * layoutWebview. initData then sets it up, adds a JSON description of the user and child to the
 * user agent, installs page clients and loads a fixed page. initData uses bridgeWebView, so it
 * depends on initView having run first.
 */
package com.evrilix.htsoundpaint.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityWebviewBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WebViewObject;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;
import com.evrilix.htsoundpaint.presenter.WebViewPresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class WebViewTestFragment extends BaseFragment<ActivityWebviewBinding> {

    private static final String TAG = "WebViewActivity";
    private String url;
    private String tradeNo;
    private int pid;
    /**
     * -1 until set; the shown code does not assign it.
     */
    private int type = -1;
    private String title;
    private int mAlbumId;
    private boolean isShowDialog = true;
    private int isAddress = 0;
    private int isGift = 0;
    private String orderNo;
    private String guestbook;
    private int mBookId;
    private String price;
    private int source, property = 1, addressId;
    private WeixinPayOrder payOrder;
    private IWXAPI api;
    private VisitShareInfo shareInfo;
    private String yzPagehome;
    private String yzAppId;

    private int resId; //资源ID
    private int linkNo;//笔记哪个模块打开
    private int classId;
    private int courseId;
    private BridgeWebView bridgeWebView;
    private UserInfo user;
    /**
     * Read in onPageFinished: 1 hides the toolbar, any other value shows it, so the default hides
     * it.
     */
    private int havetitle = 1;
    private int titleType = 1;
    private boolean isShare = false;
    private int apptype = 10;
    private PayReq req;

    public IncludeToolbarBinding toolbarBinding;

    @InjectPresenter
    public WebViewPresenter mPresenter;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // 不使用缓存
        bridgeWebView.getSettings().setCacheMode(2);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        //启用 DOM 存储
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setSupportMultipleWindows(true);
        bridgeWebView.getSettings().setTextZoom(100);//  字体大小不随系统大小改变而改变
        // These settings apply only from API 17. Media may autoplay without a tap, and file URLs
        // cannot reach other file or network origins.
        if (Build.VERSION.SDK_INT >= 17) {
            bridgeWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            bridgeWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            bridgeWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        String webSettingUA = bridgeWebView.getSettings().getUserAgentString();  //原来的UA
        String useragent = MMKVUtils.getInstance().getUa(); // 自己的UA
        // The stored UA wins if it is not empty; otherwise ApiUtil.setUa() supplies one. The
        // result goes into the JSON, not straight into the header.
        String ua = "";
        if (!TextUtils.isEmpty(useragent)) {
            ua = useragent;
        } else {
            ua = ApiUtil.setUa();
        }
        user = MMKVUtils.getUser();

        WebViewObject webViewObject = new WebViewObject();
        webViewObject.setChildId(MMKVUtils.getInstance().getChildId());
        // Each id is set only when positive, so unset ids (0) keep the object's defaults. The
        // child id, user id, version name and UA are always set.
        if (classId > 0) {
            webViewObject.setClassId(classId);
        }
        if (courseId > 0) {
            webViewObject.setCourseId(courseId);
        }
        if (linkNo > 0) {
            webViewObject.setLinkNo(linkNo);
        }

        if (resId > 0) {
            webViewObject.setResId(resId);
        }
        webViewObject.setUserId(MMKVUtils.getInstance().getUserId());
        webViewObject.setVersionCode(AppUtils.getAppVersionName());
        webViewObject.setUa(ua);

        // JsonUtils turns the object into the JSON string that is added to the user agent below.
        String json = JsonUtils.toJsonFromObject(webViewObject);

        // The final user agent is the original string, then "&", then the JSON, so a page can read
        // app and user context from navigator.userAgent. For example, a UA of "Mozilla/5.0 …"
        // becomes "Mozilla/5.0 …&{…}".
        bridgeWebView.getSettings().setUserAgentString(webSettingUA + "&" + json);
        LogUtil.e(TAG, "initData: " + webSettingUA + "&" + json);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

        });
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The super call lets BridgeWebViewClient run its own page-finished handling
                // before the toolbar is updated.
                super.onPageFinished(view, url);
                LogUtil.e(TAG, "onPageFinished: " + url + "=>" + view.getOriginalUrl() + "=>" + view.getUrl());
                // The toolbar title follows the loaded page's title only when a toolbar binding
                // has been set.
                if (toolbarBinding != null) {
                toolbarBinding.toolbarTitle.setText(view.getTitle());
                if (havetitle == 1) {

                    toolbarBinding.toolbar.setVisibility(View.GONE);
                } else {
                    toolbarBinding.toolbar.setVisibility(View.VISIBLE);
                }
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e(TAG, "onPageStarted: ");


            }
        });

        // Loads a fixed page with no cache, so each load fetches it fresh.
        bridgeWebView.loadUrl("http://203.0.113.10:5500/read/demo/demo.html");


        user = MMKVUtils.getUser();
    }
    @Override
    public void initView() {
        super.initView();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            bridgeWebView = new BridgeWebView(AppContext.getContext());
        } else {

            bridgeWebView = new BridgeWebView(mContext);

        }

        // The web view is created in code, not in the layout, so it is only attached here; the
        // layout holds just the container.
        vb.layoutWebview.addView(bridgeWebView);
    }

    @Override
    public void initClick() {
    }


}
