/*
 * Hosts a full-screen JavaScript-bridged web view that shows either a fixed agreement, VIP or
 * referral page or a page URL passed in the Intent, chosen by the integer extra "type". initInvoke
 * reads the Intent extras and hides the system bars, initView creates the web view and attaches
 * it, and initData picks the URL through setTitle, adds a JSON block of ids to the user agent,
 * loads the page and registers the bridge handlers. From those handlers the page can unlock VIP,
 * open the share dialog, start the parent check and then an order through WebViewPresenter, report
 * progress through SciencePresenter, save an image, or move to the next link of the class. Order
 * results come back through the MVP view callbacks, the Alipay Handler and PayEvent on EventBus,
 * which trigger order queries and the follow-up pay dialogs.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityWebviewBinding;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.BuyCourseBean;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PayResult;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SaveImgBean;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WebViewObject;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.model.event.PayCourseVideoEvent;
import com.evrilix.htsoundpaint.model.event.PayEvent;
import com.evrilix.htsoundpaint.module.order.ui.AddAddressActivity;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.presenter.WebViewPresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.course.water.TeacherActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.WritingLinkActivity;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayMethodDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.WebViewMvpView;
import com.evrilix.htsoundpaint.weight.dialog.ParentVerficationDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.net.URLEncoder;
import java.nio.channels.IllegalSelectorException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.util.UserProfileHelper;

public class WebViewQuizPortActivity extends BaseActivity<ActivityWebviewBinding> implements WebViewMvpView, CourseMvpView.ResRecordView, ShareDialog.OnItemClickListener, PayMethodDialog.OnItemClickListener {
    private static final String TAG = "WebViewQuizPortActivity";

    /**
     * Creates WeChat and Alipay orders, builds the order source data and queries orders once a
     * PayEvent reports success.
     */
    @InjectPresenter
    public WebViewPresenter mPresenter;
    private String url;
    private String title;
    /**
     * Stays -1 when the extra is missing. It selects the URL in setTitle and changes how goBack
     * and getWxNotify behave, and setTitle may rewrite 4 to 5.
     */
    private int type = -1;
    private int mBookId;
    private int mAlbumId;
    private boolean isShowDialog = true;
    /**
     * price and pid come from the buyVip handler's "pid&price" data. They keep their earlier
     * values when the data has no "&".
     */
    private String price;
    private int pid;
    /**
     * api and req are created in getWxPayOrder and read in startWeixin, so a WeChat order must
     * arrive before startWeixin runs.
     */
    private IWXAPI api;
    private PayReq req;
    private UserInfo user;
    /**
     * Copied from the latest WeChat or Alipay order. A value of 1 makes getWxNotify show the
     * dialog that leads to AddAddressActivity with orderNo.
     */
    private int isAddress = 0;
    private String orderNo;
    private String guestbook;
    private int addressId;
    private int activityId;
    private BridgeWebView bridgeWebView;
    private int courseId;
    private int classId;
    private Classes classes;
    /**
     * goVipCard sets this to 0 when it loads another URL in the same view, and going back in
     * history resets it to 1. getWxNotify and the address dialog read it for types 10 and 5.
     */
    private int titleType = 1;//0普通链接,1H5
    private int courseType;
    private VisitShareInfo shareInfo;
    private boolean isShare = false;
    /**
     * Read from the "havetitle" query parameter of a type-4 URL. Any value other than 1 turns type
     * into 5.
     */
    private int havetitle = 1;//0不显示顶部,1显示
    private Link mLink;
    /**
     * Index of the current link in classes.getCourseResList(). The next link is always taken at
     * curPos + 1.
     */
    private int curPos;
    /**
     * Passed unchanged as the source argument of both order requests.
     */
    private int source;
    /**
     * Filled by mHandler from a successful Alipay response, then used by onEventMainThread to
     * query the Alipay order. The local variable of the same name inside mHandler holds something
     * else.
     */
    private String tradeNo;
    /**
     * yzAppId and yzPagehome come from whichever order arrived last and become the mini-program
     * user name and path in intentToApplets.
     */
    private String yzAppId;
    private String yzPagehome;

    @InjectPresenter
    public SciencePresenter sciencePresenter;
    private int linkNo;
    private int resId;
    /**
     * saveClickFlag and savedImgUrl together stop the same image from being saved twice. The flag
     * turns false only after a successful save, and the URL records which image that was.
     */
    private boolean saveClickFlag = true;
    private String savedImgUrl;
    /**
     * The last WeChat order. onEventMainThread uses its order number for the WeChat order query.
     */
    private WeixinPayOrder payOrder;
    /**
     * Null until a "pay" request is parsed in courseOrder. From then on it is sent with every
     * order request, including ones started from onPay.
     */
    private Integer templateId;
    private int workId;//作品ID


    /**
     * The share listener is built in the constructor, so it exists before any share dialog can
     * call setShare. onResult marks isShare and posts the stored user on EventBus. onError shows
     * the toast_not_install_wx string only for WeChat and WeChat-circle targets whose error
     * message contains "2008".
     */
    public WebViewQuizPortActivity() {
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                isShare = true;
                EventBus.getDefault().post(MMKVUtils.getInstance().getUser());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (throwable.getMessage().contains("2008") && (share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // The analytics calls run only when a Link extra was passed.
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
        }
        // Result code 2 is set before anything loads, so the caller receives it however this
        // screen is closed.
        setResult(2);
        setTitle();
        removeFloat();
        // With LOAD_NO_CACHE every open fetches the page again instead of reusing a cached copy.
        bridgeWebView.getSettings().setCacheMode(bridgeWebView.getSettings().LOAD_NO_CACHE);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setSupportMultipleWindows(true);
        // A fixed text zoom of 100 keeps the page layout independent of the system font-size
        // setting.
        bridgeWebView.getSettings().setTextZoom(100);
        // The default user agent is read before it is changed, because the new user agent is the
        // old one followed by "&" and the JSON of WebViewObject.
        String userAgentString = bridgeWebView.getSettings().getUserAgentString();
        String ua = MMKVUtils.getInstance().getUa();
        // A stored user agent value wins. ApiUtil.setUa() is used only when nothing was stored.
        if (TextUtils.isEmpty(ua)) {
            ua = ApiUtil.setUa();
        }

        user = MMKVUtils.getUser();
        // These ids reach the page only through the user agent, so ids that defaulted to -1 or 0
        // in initInvoke are sent the same way.
        WebViewObject webViewObject = new WebViewObject();
        webViewObject.setChildId(MMKVUtils.getInstance().getChildId());
        webViewObject.setClassId(classId);
        webViewObject.setCourseId(courseId);
        webViewObject.setLinkNo(linkNo);
        webViewObject.setResId(resId);
        webViewObject.setWorkId(workId);
        webViewObject.setUserId(MMKVUtils.getInstance().getUserId());
        webViewObject.setVersionCode(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        webViewObject.setUa(ua);
        // isMobile is 0 on tablets and 1 on other devices.
        webViewObject.setIsMobile(DensityUtil.isTablet(this) ? 0 : 1);
        String jsonObject = JsonUtils.toJsonFromObject(webViewObject);
        bridgeWebView.getSettings().setUserAgentString(userAgentString + "&" + jsonObject);
        LogUtil.e(TAG, "initData: " + userAgentString + "&" + jsonObject);
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView));

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // This client replaces the one set just above. Each override calls super first, so the
        // bridge client's own page handling still runs, and the overrides only add logging.
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtil.e(TAG, "onLoadResource: " + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e(TAG, "onPageFinished: " + url + "=>" + view.getOriginalUrl() + "=>" + view.getUrl());

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e(TAG, "onPageStarted: ");
            }
        });

        // The page is loaded from url set by setTitle. Types that setTitle does not handle leave
        // url null.
        bridgeWebView.loadUrl(url);
        registerMethod();
        user = MMKVUtils.getUser();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // The orientation and the bar hiding are set before the Intent extras are read.
        setOriention(3);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // The system can show the bars again, for example after a swipe, so this listener hides
        // both bars again on every visibility change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        // Missing int extras default to -1, except position, courseType and workId, which default
        // to 0. Those defaults are passed on to the user agent JSON and to the progress update.
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            mBookId = getIntent().getIntExtra("bookId", -1);
            mAlbumId = getIntent().getIntExtra("albumId", -1);
            source = getIntent().getIntExtra("source", -1);
            classId = getIntent().getIntExtra("classId", -1);
            courseId = getIntent().getIntExtra("courseId", -1);
            linkNo = getIntent().getIntExtra("linkNo", -1);
            resId = getIntent().getIntExtra("resId", -1);
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            workId = getIntent().getIntExtra("workId", 0);
        }
    }

    @Override
    public void initClick() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The web view is built in code and added to layoutWebview filling its parent. onDestroy
        // removes it from the same container.
        bridgeWebView = new BridgeWebView(this);
        bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        vb.layoutWebview.addView(bridgeWebView);
    }

    /**
     * The web view's children are cleared and the view is destroyed before it is detached from the
     * container. Any exception is only printed, so teardown cannot crash the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (bridgeWebView != null) {
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
                vb.layoutWebview.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets url, and for types 0 and 1 also title, from type. AppContext.DEBUG switches the fixed
     * pages between the h5test and h5 paths. Types 3, 7, 8, 9, 10, 11 and 16 take the "url" extra
     * as it is, and any other type, including -1, leaves url unset.
     */
    private void setTitle() {
        switch (type) {
            case 0:
                title = getString(R.string.title_protocol);
                if (AppContext.DEBUG) {
                    url = "https://resources.example/h5test/agreement/user.html";
                } else {
                    url = "https://resources.example/h5/agreement/user.html";
                }
                break;
            case 1:
                title = getString(R.string.title_pricacy);
                if (AppContext.DEBUG) {
                    url = "https://resources.example/h5test/agreement/secret.html";
                } else {
                    url = "https://resources.example/h5/agreement/secret.html";
                }
                break;
            case 3:
            case 7:
            case 8:
            case 11:
            case 16:
                url = getIntent().getStringExtra("url");
                break;
            case 4:
                // Type 4 uses the "url" extra when present. For example, "...?havetitle=0" gives
                // havetitle 0, so type becomes 5 and later treats back and payment like type 10.
                // Without the extra, the VIP purchase page is loaded.
                if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
                    url = getIntent().getStringExtra("url");
                    if (url.contains("havetitle")) {
                        havetitle = Integer.parseInt(StringUtil.getParamByUrl(url, "havetitle"));
                    }
                    if (havetitle != 1) {
                        type = 5;
                    }
                } else {
                    if (AppContext.DEBUG) {
                        url = "https://resources.example/h5test/vip/buy.html";
                    } else {
                        url = "https://resources.example/h5/vip/buy.html";
                    }
                }
                break;
            case 10:
                url = getIntent().getStringExtra("url");
                break;
            case 9:
                url = getIntent().getStringExtra("url");
                break;
            case 5:
                if (AppContext.DEBUG) {
                    url = "https://resources.example/h5test/referee/index.html";
                } else {
                    url = "https://resources.example/h5/referee/index.html";
                }
                break;

        }
    }

    /**
     * Registers the names the page can call. None of these handlers calls the CallBackFunction, so
     * the page never gets a reply.
     */
    private void registerMethod() {
        bridgeWebView.registerHandler("goRead", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //阅读解锁
                if ("0".equals(data)) {
                    if (user.getVipFlag() != 1) {
                        user.setVipFlag(1);
                    }
                    MMKVUtils.getInstance().setUser(user);
                    EventBus.getDefault().post(user);
                } else {
                    finish();
                }

            }
        });

        bridgeWebView.registerHandler("onShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //分享
                if (!TextUtils.isEmpty(data)) {
                    try {
                        shareInfo = JsonUtils.toObject(data, VisitShareInfo.class);
                    } catch (IllegalSelectorException e) {
                        return;
                    }
                    ShareDialog shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
                    shareDialog.setOnItemClickListener(WebViewQuizPortActivity.this);
                    shareDialog.setCanceledOnTouchOutside(true);
                    shareDialog.setContentView(R.layout.dialog_selbaby);
                    shareDialog.show();
                }
            }
        });
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                //返回
                if (type == 10 || type == 5) {
                    if (!TextUtils.isEmpty(url) && !url.equals(bridgeWebView.getUrl()) && bridgeWebView.canGoBack()) {
                        titleType = 1;
                        bridgeWebView.goBack();
                        StatusBarUtil.showStatusBar(WebViewQuizPortActivity.this);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            }
        });
        bridgeWebView.registerHandler("buyVip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //买会员
                if (data.contains("&")) {
                    String[] split = data.split("&");
                    pid = "null".equals(split[0]) ? 0 : Integer.parseInt(split[0]);
                    price = split[1];
                }
                showVerifyDialog("");
            }
        });
        bridgeWebView.registerHandler("nextStep", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // For type 8 the next screen is TeacherActivity at position + 1 of the same class.
                // The screen finishes in every case.
                if (type == 8) {
                    int position1 = getIntent().getIntExtra("position", 0) + 1;
                    Classes classes1 = (Classes) getIntent().getSerializableExtra("classes");
                    Intent intent = new Intent(WebViewQuizPortActivity.this, TeacherActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("position", position1);
                    intent.putExtra("classes", getIntent().getSerializableExtra("classes"));
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("courseType", getIntent().getIntExtra("courseType", 0));
                    startActivity(intent);
                }
                finish();
            }
        });
        // The data is BuyCourseBean JSON. After the parent check, courseOrder turns it into an
        // order request.
        bridgeWebView.registerHandler("pay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //H5支付
                showVerifyDialog(data);


            }
        });
        bridgeWebView.registerHandler("goVipCard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                //跳转别的H5
                if (!TextUtils.isEmpty(data)) {
                    titleType = 0;
                    bridgeWebView.loadUrl(data);
                }
            }
        });
        bridgeWebView.registerHandler("goLearn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        bridgeWebView.registerHandler("exchangeSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //购买成功
                EventBus.getDefault().post(new PayCourseVideoEvent());
            }
        });
        bridgeWebView.registerHandler("resRecordUpdate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e(TAG, "handler: " + data);
                // Always reports progress 100 for the current class, course, link and resource,
                // whatever data the page sends.
                sciencePresenter.resRecordUpdate(classId, courseId, linkNo, resId, 100);
            }
        });
        bridgeWebView.registerHandler("showScore", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only numeric data opens the completion dialog. Anything else is ignored.
                if (StringUtil.isNumeric(data)) {
                    showCompleteDialog(Integer.parseInt(data));
                    LogUtil.e(TAG, "showScore: " + data);
                }

            }
        });

        // A second registration under the name "exchangeSuccess", also posting
        // PayCourseVideoEvent.
        bridgeWebView.registerHandler("exchangeSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                EventBus.getDefault().post(new PayCourseVideoEvent());
            }
        });

        bridgeWebView.registerHandler("saveImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // The data is expected to be JSON with an image url. A null result or an empty url
                // only shows a toast.
                SaveImgBean saveImgBean = JsonUtils.toObject(data, SaveImgBean.class);
                if (saveImgBean == null || TextUtils.isEmpty(saveImgBean.getUrl())) {
                    ToastUtils.showToast("图片不存在");
                    return;
                }
                // For example, after image A is saved the flag is false and savedImgUrl is A.
                // Asking for A again only shows the already-saved toast, while image B is
                // downloaded and saved.
                if (saveClickFlag || !saveImgBean.getUrl().equals(savedImgUrl)) {
                    saveBitmap(WebViewQuizPortActivity.this, saveImgBean.getUrl());
                } else {
                    ToastUtils.showToast("图片已保存到相册");
                }
            }
        });
        bridgeWebView.registerHandler("XZKUpPic", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Opens WritingLinkActivity with the current workId and intentType 2 and leaves
                // this screen open.
                Intent intent = new Intent(WebViewQuizPortActivity.this, WritingLinkActivity.class);
                intent.putExtra("workId", workId);
                intent.putExtra("intentType", 2);
                startActivity(intent);
            }
        });
        bridgeWebView.registerHandler("jumpAPP", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                finish();
            }
        });
    }

    /**
     * Shows the dialog only when a link exists after the current one. With three links and curPos
     * 1 the dialog offers index 2, and with curPos 2 nothing is shown. The star value comes from
     * the current mLink.
     */
    private void showCompleteDialog(int score) {
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> links = classes.getCourseResList();
            if (curPos + 1 <= links.size() - 1) {
                Link link = links.get(curPos + 1);
                LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, link.getName(), mLink.getStarval(),score);
                dialog.setType(courseType);
                dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                    @Override
                    public void onNext() {
                        // onNext dismisses and opens the next link. onRestart only dismisses,
                        // leaving the page as it is.
                        dialog.dismiss();
                        clickNextLink(link);
                    }

                    @Override
                    public void onRestart() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * Link types 6 and 8 are books, stored per book id under "readbook". Other links with a zip
     * URL are stored under the class name plus the zip name. In both cases a "<name>.stu" file
     * marks the content as ready, and without it the download dialog opens first. A link with no
     * zip URL opens with an empty path, and a book link with no book does nothing.
     */
    private void clickNextLink(Link link) {
        if (link.getType() == 6 || link.getType() == 8) {
            EBook book = link.getBook();
            if (book != null) {
                String folder = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String name = book.getBookid() + "";
                if (FileUtils.checkStatusExist(folder, name + ".stu")) {
                    clickItem(link, folder, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folder, name);

                }
            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String zipName = FileUtils.getZipNameByUrl(link.getZipurl());
                String folder = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                if (FileUtils.checkStatusExist(folder, zipName + ".stu")) {
                    clickItem(link, folder, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folder, zipName);
                }

            } else {
                clickItem(link, "", curPos + 1);

            }
        }

    }


    /**
     * Stops audio, then passes the link and the target folder and file name to the dialog as
     * arguments. When the download succeeds, the dialog is dismissed and the same clickItem call
     * as for content already present is made.
     */
    private void showDownLoadDialog(Link link, int position, String fodlerPath, String fileName) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, fodlerPath, position);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The parameter mLink is the link to open, while this.mLink is the current link and is used
     * only for courseId. The presenter picks the target activity from the link, courseType and the
     * class reportType, and a null class opens nothing and keeps this screen.
     */
    private void clickItem(Link mLink, String path, int curPos) {
        MediaPlayerManager.stop();
        Class cls = sciencePresenter.clickItem(mLink, courseType, new int[]{classes.getReportType()});
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            intent.putExtra("resId", mLink.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", mLink.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", curPos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", this.mLink.getCourseId());
            intent.putExtra("link", mLink);
            intent.putExtra("courseType", courseType);
            // Type 7 links also carry type 8, their H5 URL and linkNo, so the target gets the
            // extras it needs to load a page.
            if (mLink.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", mLink.getH5Url());
                intent.putExtra("linkNo", mLink.getLinkNo());
            }
            startActivity(intent);
            // This screen finishes only after the next one has been started.
            finish();
        }
    }

    /**
     * Once AppContext.getVerify("parent") is true the parent check is skipped. A successful check
     * records the verification and continues to courseOrder. Closing the dialog posts
     * FragmentSwitchEvent(0) and places no order.
     */
    private void showVerifyDialog(String data) {
        if (!AppContext.getVerify("parent")) {
            ParentVerficationDialog dialog = new ParentVerficationDialog(mContext);
            dialog.setOnClickListener(new ParentVerficationDialog.OnClickListener() {
                @Override
                public void next() {
                    AppContext.setVerify("parent");
                    courseOrder(data);
                }

                @Override
                public void close() {
                    EventBus.getDefault().post(new FragmentSwitchEvent(0));
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            AppContext.setVerify("parent");
            courseOrder(data);
        }
    }

    /**
     * Empty data places no order. templateId is stored in the field so that this and any later
     * order request send it, and the source data is built from courseId.
     */
    private void courseOrder(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                BuyCourseBean buyCourseBean = JsonUtils.toObject(data, BuyCourseBean.class);
                templateId = buyCourseBean.getTemplateId();
                getPayOrder(buyCourseBean.getPayType(), buyCourseBean.getPid(), mPresenter.getSourceData(courseId));
            } catch (IllegalSelectorException ex) {
                return;
            }

        }
    }


    public UMShareListener umShareListener;


    @Override
    public void getUser(UserInfo userInfo) {
        UserProfileHelper.saveUserInfo(this, userInfo);

    }

    /**
     * Keeps the order details for the later steps: payOrder for the PayEvent query, isAddress and
     * orderNo for the address dialog, and the yz fields for the mini program. startWeixin depends
     * on the api and req created here.
     */
    @Override
    public void getWxPayOrder(WeixinPayOrder weixinPayOrder) {
        dismissLoading();
        if (weixinPayOrder != null) {
            req = new PayReq();
            api = WXAPIFactory.createWXAPI(this, weixinPayOrder.getAppid(), false);
            payOrder = weixinPayOrder;
            isAddress = weixinPayOrder.getIsAddress();
            orderNo = weixinPayOrder.getOrderNo();
            yzAppId = weixinPayOrder.getYzAppId();
            yzPagehome = weixinPayOrder.getYzPagehome();
            startWeixin(weixinPayOrder);
        }
    }

    @Override
    public void fail(int errCode, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    /**
     * Records the same follow-up fields as the WeChat path, then hands the signed order string to
     * sendAliPay.
     */
    @Override
    public void getAlipayPayOrder(AlipayPayOrder alipayPayOrder) {
        dismissLoading();
        if (alipayPayOrder != null) {
            isAddress = alipayPayOrder.getIsAddress();
            orderNo = alipayPayOrder.getOrderNo();
            yzAppId = alipayPayOrder.getYzAppId();
            yzPagehome = alipayPayOrder.getYzPagehome();
            sendAliPay(alipayPayOrder.getResult());
        }
    }

    /**
     * PayCourseVideoEvent is always posted. For types 10 and 5 still on the starting page
     * (titleType 1) nothing else happens. Otherwise the user is marked VIP, stored and broadcast,
     * and one of two PayDialogs follows depending on isAddress.
     */
    @Override
    public void getWxNotify(int vipFlag) {
        EventBus.getDefault().post(new PayCourseVideoEvent());
        if ((type == 10 || type == 5) && titleType == 1) {
            return;
        }
        if (user.getVipFlag() != 1) {
            user.setVipFlag(1);
        }
        MMKVUtils.getInstance().setUser(user);
        EventBus.getDefault().post(user);
        if (isAddress == 1) {
            PayDialog dialog = new PayDialog(this, 7, "");
            dialog.setOnClickListener(new PayDialog.OnClickListener() {
                @Override
                public void close() {
                    dialog.dismiss();
                }

                @Override
                public void next() {
                    Intent intent = new Intent(WebViewQuizPortActivity.this, AddAddressActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                    dialog.dismiss();
                    // After the address screen opens, types 10 and 5 on a secondary page go back
                    // in history when possible, and every other case closes this screen.
                    if (type == 10 || type == 5) {
                        if (titleType == 0) {
                            if (!TextUtils.isEmpty(url) && !url.equals(bridgeWebView.getUrl())) {
                                if (bridgeWebView.canGoBack()) {
                                    titleType = 1;
                                    bridgeWebView.goBack();
                                    StatusBarUtil.showStatusBar(WebViewQuizPortActivity.this);
                                }
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                }
            });
            dialog.show();
        } else {
            PayDialog dialog = new PayDialog(this, 2, "");
            dialog.setOnClickListener(new PayDialog.OnClickListener() {
                @Override
                public void close() {
                    dialog.dismiss();
                }

                @Override
                public void next() {
                    // Without an address, the dialog's next action opens the mini program from
                    // yzAppId and yzPagehome.
                    intentToApplets();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Built when the field is initialised, so it handles messages on the thread that created the
     * activity and receives the result map sent by sendAliPay's thread. Only what == 1 is handled.
     * The string from getResultStatus is compared with "9000", and on a match the getResult string
     * is parsed as JSON to store alipay_trade_app_pay_response.out_trade_no in the field tradeNo.
     * A parse error is printed and leaves the field unchanged.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResult();
                    String tradeNo = payResult.getResultStatus();
                    LogUtil.e(TAG, "handleMessage: " + tradeNo + "=>" + resultStatus);
                    if (TextUtils.equals(tradeNo, "9000")) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultStatus);
                            JSONObject jsonObject1 = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                            WebViewQuizPortActivity.this.tradeNo = jsonObject1.getString("out_trade_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Both WeChat targets go through setShare with the shareInfo last sent by the page.
     */
    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void onFriendClick() {
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);

    }

    @Override
    public void onSavePicClick() {
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void payFail(int errCode, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {

    }


    /**
     * Without share data from the page, or with an empty share URL, only a toast is shown.
     */
    private void setShare(int share_media) {
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getShareUrl())) {
            ToastUtils.showToast("暂无分享内容");
            return;
        }
        ShareUtils.setShareUrl(this, share_media, shareInfo.getShareUrl(), shareInfo.getShareImg(), shareInfo.getShareTitle(), shareInfo.getShareDes(), umShareListener);
    }

    /**
     * payV2 runs on a new thread because it blocks until the payment screen returns. Its result
     * map is posted as message 1 to mHandler for the main-thread handling.
     */
    private void sendAliPay(String result) {
        try {
            URLEncoder.encode(result, "utf-8");
            final String payInfo = result;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebViewQuizPortActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by PayMethodDialog. The source data here comes from the album and book ids, not the
     * course id. The loading view is closed by the order callbacks or by fail.
     */
    @Override
    public void onPay(int type, int pid) {
        showLoading();
        getPayOrder(type, pid, mPresenter.getSourceData(mAlbumId, mBookId));

    }

    /**
     * Pay type 1 requests a WeChat order, and every other value requests an Alipay order.
     * addressId, guestbook, activityId and templateId are sent with their current field values.
     */
    private void getPayOrder(int type, int pid, String mSourceData) {
        if (type == 1) {
            mPresenter.getWxOrderTrade(pid, source, mSourceData, addressId, guestbook, activityId, templateId);
        } else {
            mPresenter.getAlipayOrderTrade(pid, source, mSourceData, addressId, guestbook, activityId, templateId);
        }
    }

    /**
     * Launches the mini program whose user name and path came from the last order.
     */
    private void intentToApplets() {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
        launchMiniProgramReq.userName = yzAppId;  //填小程序原始id
        launchMiniProgramReq.path = yzPagehome;  ////,默认跳到小程序首页
        launchMiniProgramReq.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(launchMiniProgramReq);
    }

    /**
     * Glide loads the URL as a bitmap and saves it to the album. A successful save records the URL
     * and clears saveClickFlag. A failed save sets the flag again. A load failure only shows a
     * toast and leaves both fields as they were.
     */
    public void saveBitmap(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showToast("图片不存在");
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (FileUtils.savePictureToAlbum(context, resource)) {
                            ToastUtils.showToast("保存成功");
                            saveClickFlag = false;
                            savedImgUrl = url;
                        } else {
                            saveClickFlag = true;
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    /**
     * Only code 0 triggers a query. Pay type 1 with a stored WeChat order queries by its order
     * number. Otherwise the Alipay order is queried, but only once mHandler has stored a tradeNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        if (event.getCode() == 0) {
            if (event.getPayType() == 1 && payOrder != null) {
                mPresenter.wxOrderQuery(payOrder.getOrderNo());
            } else if (!TextUtils.isEmpty(tradeNo)) {
                mPresenter.aliOrderQuery(tradeNo);
            }
        }
    }

    /**
     * Fills req from the order on a background thread and sends it through api, so both must come
     * from getWxPayOrder first. The package value is the fixed string "Sign=WXPay", and the
     * numeric timestamp is sent as text.
     */
    public void startWeixin(WeixinPayOrder payResultBean) {
        final WeixinPayOrder weixinPayOrder = payResultBean;
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.appId = weixinPayOrder.getAppid();
                req.partnerId = weixinPayOrder.getPartnerid();
                req.prepayId = weixinPayOrder.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = weixinPayOrder.getNoncestr();
                req.timeStamp = weixinPayOrder.getTimestamp() + "";
                req.sign = weixinPayOrder.getSign();
                api.sendReq(req);
            }
        }).start();
    }

}
