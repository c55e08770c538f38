/*
 * Hosts a JS-bridge web view whose page is picked from the launching intent's "type" and "url"
 * extras, and lets that page drive the app through named bridge handlers. initInvoke copies the
 * intent extras into fields, initView builds the BridgeWebView and adds it to the layout, and
 * initData sets up the web settings, appends a JSON description of the user and extras to the user
 * agent, loads the URL and then registers every handler. Payment requests from the page go through
 * startWxPayOrder or startAlipayPayOrder; their outcome returns as a PayEvent that starts a
 * presenter order query, and getWxNotify reports success back to the page through payCallback.
 * Mutable fields such as type, url, user, shareInfo, req, api, payOrder and tradeNo carry state
 * between these stages and the handlers.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evrilix.htsoundpaint.ApiUtil;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityWebviewCommonBinding;
import com.evrilix.htsoundpaint.model.bean.AlipayPayOrder;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.PayResult;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.bean.VisitShareInfo;
import com.evrilix.htsoundpaint.model.bean.WebViewObject;
import com.evrilix.htsoundpaint.model.bean.WeixinPayOrder;
import com.evrilix.htsoundpaint.model.event.PayCourseVideoEvent;
import com.evrilix.htsoundpaint.model.event.PayEvent;
import com.evrilix.htsoundpaint.module.act.ui.ActivityCheckInActivity;
import com.evrilix.htsoundpaint.module.act.ui.ActivityShowActivity;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.ui.EnglishZoneActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupAdviserActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.module.home.model.SevenGiftEvent;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.order.model.OrderData;
import com.evrilix.htsoundpaint.module.order.model.PayOrder;
import com.evrilix.htsoundpaint.module.order.ui.CouponActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderDetailActivity;
import com.evrilix.htsoundpaint.module.read.ui.ChineseLibraryActivity;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.WebViewPresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.TeacherActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.dialog.ShareDialog;
import com.evrilix.htsoundpaint.ui.dialog.ShareListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MarketUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.WebViewMvpView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.channels.IllegalSelectorException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.util.UserProfileHelper;

/**
 * The activity is its own ShareDialog listener, so a dialog opened by the onShare handler sends
 * its taps to onQQClick, onWxClick, onFriendClick, onSavePicClick and onCancel below.
 */
public class WebViewActivity extends BaseActivity<ActivityWebviewCommonBinding> implements WebViewMvpView, ShareDialog.OnItemClickListener {
    /**
     * Filled through the InjectPresenter annotation; the jumpPage cases 5 and 21, the PayEvent
     * subscriber and getWxNotify all call into it, so it must be set before any page handler
     * fires.
     */
    @InjectPresenter
    public WebViewPresenter mPresenter;

    /**
     * Created in code by initView rather than inflated; initData configures it and registers the
     * handlers on it, so initView has to run before initData.
     */
    private BridgeWebView bridgeWebView;
    /**
     * Intent extra "type", -1 when absent. setTitle maps 0 and 1 to fixed agreement pages and 4 to
     * a purchase page, and takes the "url" extra for any other value; goBack treats 4, 5 and 10 as
     * pages with in-view history, and nextStep opens the next teacher page only for 8.
     */
    private int type = -1;
    private int mBookId;
    private int mAlbumId;
    /**
     * Loaded from MMKVUtils in initData before the handlers are registered; goRead and getUser
     * change its VIP flag, save it and post it on the EventBus, so it must not be null when they
     * run.
     */
    private UserInfo user;
    private String title;
    /**
     * Starting address from setTitle; goBack compares it with the view's current URL to decide
     * whether back navigation stays inside the web view.
     */
    private String url;
    private int source;
    /**
     * Intent extras with -1 defaults; initData puts each of these ids into the user-agent object
     * only when positive, and nextStep forwards classId and courseId to TeacherActivity.
     */
    private int classId;
    private int courseId;
    private int linkNo;
    private int resId;

    /**
     * Taken from each incoming pay order just before the page gets payCallbackV2.
     */
    private String orderNo;
    private   int  addressId;

    private String guestbook;
    private String price;
    private Integer templateId;

    private boolean isShowDialog = true;

    /**
     * The fields from here to property are copied from a PayOrder by both start...PayOrder
     * methods, and only when that order's needPay is 1.
     */
    private int isAddress = 0;
    private int isGift = 0;
    private String yzAppId;//有赞appid
    private String yzPagehome;//有赞地址
    private int property = 1;//商品属性

    /**
     * Set to 1 when goBack steps back inside the view and to 0 when goVipCard loads a new address.
     */
    private int titleType = 1;

    /**
     * Parsed from the latest onShare payload; setShare reads it when a share target is tapped, so
     * it keeps the last request's content until the page sends another.
     */
    private VisitShareInfo shareInfo;

    /**
     * Turned true by umShareListener when a share finishes with a result.
     */
    private boolean isShare = false;


    /**
     * Only printed by setParams; nothing in this class changes it.
     */
    private int havetitle = 1;//0不显示标题，1显示标题
    /**
     * Starts at 10 and is replaced by the numeric "apptype" query parameter whenever setParams
     * sees one in a page address.
     */
    private int apptype = 10;

    private static final String TAG = "WebViewActivity";


    private int pid;

    /**
     * Passed to ShareUtils.setShareUrl by setShare; its callbacks report how the share ended.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            isShare = true;
            // Posting the stored user lets EventBus subscribers refresh themselves after a share.
            EventBus.getDefault().post(MMKVUtils.getInstance().getUser());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The install toast appears only for the two WeChat targets and only when the error
            // message contains that code; other errors are dropped without a message.
            if (throwable.getMessage().contains("2008") && (share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN)) {

                ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };


    /**
     * Presenter callback for a WeChat payment notice: it refreshes the user from the server, posts
     * PayCourseVideoEvent so course screens can update, and then tells the page through
     * payCallback.
     */
    @Override
    public void getWxNotify(int code) {
        mPresenter.getUserInfo();
        EventBus.getDefault().post(new PayCourseVideoEvent());
        callMethod();
    }


    /**
     * Calls the page's payCallback handler with an empty payload; whatever the page answers is
     * only logged. onPageFinished also calls it once after a reload when isReload is set.
     */
    private void callMethod() {

        bridgeWebView.callHandler("payCallback", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
            }
        });
    }


    /**
     * Called by both start...PayOrder methods as soon as an order arrives, before needPay is
     * checked, so the page hears payCallbackV2 even for orders that need no payment.
     */
    private void callMethodV2() {

        bridgeWebView.callHandler("payCallbackV2", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
            }
        });
    }


    /**
     * api and req are created by startWxPayOrder for each order that needs payment, and
     * startWeixin fills and sends them, so startWeixin depends on that call happening first.
     */
    private IWXAPI api;
    private PayReq req;
    private PayOrder payOrder;//微信支付订单

    /**
     * Copies the order's fields into the shared PayReq on a new thread and sends it through the
     * IWXAPI created for the order's app id.
     */
    public void startWeixin(PayOrder weixinPayOrder) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.appId = weixinPayOrder.getAppid();
                req.partnerId = weixinPayOrder.getPartnerid();
                req.prepayId = weixinPayOrder.getPrepayid();
                req.packageValue = weixinPayOrder.getHtpackage();
                req.nonceStr = weixinPayOrder.getNoncestr();
                // The timestamp is turned into the String that PayReq expects by concatenating it
                // with an empty string.
                req.timeStamp = weixinPayOrder.getTimestamp() + "";
                req.sign = weixinPayOrder.getSign();
                api.sendReq(req);
            }
        }).start();

    }


    /**
     * Nothing to bind here; every control on this screen lives inside the web page.
     */
    @Override
    public void initClick() {

    }

    /**
     * Presenter failure callback: it hides the loading indicator and shows the error text as a
     * toast.
     */
    @Override
    public void fail(int what, String errorMessage) {
        dismissLoading();
        ToastUtils.showToast(errorMessage);
    }

    /**
     * Hands a presenter-supplied Alipay order to UserProfileHelper; the page's pullPay handler
     * goes through startAlipayPayOrder instead.
     */
    @Override
    public void getAlipayPayOrder(AlipayPayOrder alipayPayOrder) {
        UserProfileHelper.handleAlipayPayOrder(this, alipayPayOrder);

    }

    /**
     * Hands a presenter-supplied WeChat order to UserProfileHelper; orders arriving through
     * pullPay take the startWxPayOrder path.
     */
    @Override
    public void getWxPayOrder(WeixinPayOrder weixinPayOrder) {
        UserProfileHelper.handleWxPayOrder(this, weixinPayOrder);

    }

    /**
     * Unlike fail, a payment failure only hides the loading indicator and shows no message.
     */
    @Override
    public void payFail(int what, String errorMessage) {
        dismissLoading();
    }

    /**
     * Builds a WXLaunchMiniProgram request for the release build of the mini program and sends it;
     * jumpPage case 20 passes an empty page or app id when the payload lacks those keys.
     */
    private void intentToApplets(String page, String appId) {

        //appid小程序原始id

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        // userName takes the app id exactly as the page sent it.
        req.userName = appId; // 填小程序原始id

        req.path = page;//拉起小程序页面的可带参路径，不填默认拉起小程序首页

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);

    }

    /**
     * 注册H5方法
     */
    private void registerMethod() {

        // goRead: a payload of "0" marks the user as VIP, saves the user and broadcasts it; any
        // other payload, null included, closes the screen.
        bridgeWebView.registerHandler("goRead", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if ("0".equals(data)) {
                    if (user.getVipFlag() != 1) {
                        user.setVipFlag(1);
                    }
                    // The user is saved and posted even when the flag was already 1.
                    MMKVUtils.getInstance().setUser(user);
                    EventBus.getDefault().post(user);
                } else {
                    finish();
                }

            }
        });
        // onShare: an empty payload is ignored; otherwise the JSON becomes shareInfo and the share
        // dialog opens. If parsing throws IllegalSelectorException, the labeled break leaves the
        // block and no dialog is shown.
        bridgeWebView.registerHandler("onShare", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //分享 json格式
                latest_change:
                if (!TextUtils.isEmpty(data)) {
                    try {
                        shareInfo = JsonUtils.toObject(data, VisitShareInfo.class);

                    } catch (IllegalSelectorException e) {
                        break latest_change;
                    }
                    // This activity is set as the dialog's listener, so the chosen target ends up
                    // in onWxClick or onFriendClick, which read shareInfo.
                    ShareDialog shareDialog = new ShareDialog(mContext, mContext, 2, ScreenUtils.getScreenWidth());
                    shareDialog.setOnItemClickListener(WebViewActivity.this);
                    shareDialog.setCanceledOnTouchOutside(true);
                    shareDialog.setContentView(R.layout.dialog_selbaby);
                    shareDialog.show();
                }
            }
        });

        // goBack: for types 10, 5 and 4 it moves back through the view's history while the current
        // page is not the starting address and history exists; in every other case it closes the
        // screen.
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (type == 10 || type == 5 || type == 4) {
                    // Example: opened at address A and then navigated to B, getUrl gives B, which
                    // differs from A, and canGoBack is true, so the view returns to A; a second
                    // goBack on A finishes the activity.
                    if (!TextUtils.isEmpty(url) && !url.equals(bridgeWebView.getUrl()) && bridgeWebView.canGoBack()) {
                        titleType = 1;
                        bridgeWebView.goBack();
                        StatusBarUtil.showStatusBar(WebViewActivity.this);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            }
        });
        // jumpAPP ignores its payload and just closes the screen.
        bridgeWebView.registerHandler("jumpAPP", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                finish();

            }
        });

        // nextStep: for type 8 it opens TeacherActivity for the next position and passes on the
        // same class, name, course and course type; it finishes this screen whatever the type.
        bridgeWebView.registerHandler("nextStep", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (type == 8) {
                    // Example: an incoming position of 2 becomes 3; with no "position" extra, 0
                    // becomes 1.
                    int i = getIntent().getIntExtra("position", 0);
                    i++;
                    Classes classes = (Classes) getIntent().getSerializableExtra("classes");
                    Intent intent = new Intent(WebViewActivity.this, TeacherActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("position", i);
                    intent.putExtra("classes", getIntent().getSerializableExtra("classes"));
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("courseType", getIntent().getIntExtra("courseType", 0));
                    startActivity(intent);
                }
                finish();
            }
        });

        // pullPay: the payload is read as OrderData, where payType 1 starts WeChat payment and 2
        // starts Alipay; any other type is ignored, and an exception thrown while parsing or
        // starting payment is printed and dropped.
        bridgeWebView.registerHandler("pullPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                //支付 参数 PayOrder
                if (!TextUtils.isEmpty(data)) {
                    try {
                        OrderData orderData = JsonUtils.toObject(data, OrderData.class);
                        if (orderData != null) {
                            if (orderData.getPayType() == 1) {
                                // 微信支付
                                startWxPayOrder(orderData.getOrderData());
                            } else if (orderData.getPayType() == 2) {
                                // 支付宝支付
                                startAlipayPayOrder(orderData.getOrderData());
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // goVipCard: a non-empty payload is taken as an address and loaded in this same view, with
        // titleType set to 0.
        bridgeWebView.registerHandler("goVipCard", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                if (!TextUtils.isEmpty(data)) {
                    titleType = 0;
                    bridgeWebView.loadUrl(data);

                }
            }
        });

        // goLearn ignores its payload and closes the screen.
        bridgeWebView.registerHandler("goLearn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

        // exchangeSuccess posts the same PayCourseVideoEvent as getWxNotify but does not refresh
        // the user or call the page back.
        bridgeWebView.registerHandler("exchangeSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventBus.getDefault().post(new PayCourseVideoEvent());
            }
        });


        // jumpPage: the payload is JSON; a "type" field selects the target screen, otherwise a
        // "bookid" field opens EBookDetailLandscapeActivity. The chosen screen receives "id" and
        // "type" extras plus any case-specific extras, and nothing starts if no class was chosen.
        // A malformed payload or a wrongly typed field raises JSONException, which is printed and
        // cancels the jump.
        bridgeWebView.registerHandler("jumpPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                if (!TextUtils.isEmpty(data)) {


                    try {

                        Intent intent = new Intent();
                        //如果存在 type 优先通过 type跳转 如果不存在，则走 bookid 跳转
                        JSONObject jsonObject = new JSONObject(data);
                        // Defaults for the shared launch block: id -1 and flag 0; flag becomes 1
                        // in cases 0 and 3, 3 in case 4 and 5 in case 5.
                        int id = -1;
                        Class clazz = null;
                        int flag = 0;//点读1 听读0 其他跳转3 课程5

                        if (jsonObject.has("type")) {

                            // A type value that no case handles leaves clazz null, so nothing is
                            // launched.
                            int typeInt = jsonObject.getInt("type");
                            switch (typeInt) {
                                case 0:
                                    if (jsonObject.has("albumid")) {
                                        id = jsonObject.getInt("albumid");
                                        //普通->听读 bookid
                                        flag = 1;

                                        // When "albumid" is present, "booknum" must be present
                                        // too; if it is missing getInt throws and the whole jump
                                        // is dropped.
                                        int booknum = jsonObject.getInt("booknum");
                                        int isDianDuType = booknum == 1 ? 1 : 2;
                                        // Example: booknum 1 opens EBookDetailLandscapeActivity,
                                        // and any other count, such as 3, opens AlbumActivity.
                                        clazz = isDianDuType == 1 ? EBookDetailLandscapeActivity.class : AlbumActivity.class;
                                    }
                                    break;
                                case 1:
                                    // 视频->点读 playVideo
                                    if (jsonObject.has("albumid")) {
                                        id = jsonObject.getInt("albumid");
                                        clazz = VideoActivity.class;
                                    }
                                    break;
                                case 2:
                                    // 普通音频 sound
                                    if (jsonObject.has("albumid")) {
                                        id = jsonObject.getInt("albumid");
                                        clazz = AudioListActivity.class;
                                    }
                                    break;
                                case 3:
                                    //点读->听读 albumid
                                    flag = 1;
                                    if (jsonObject.has("sbookId")) {
                                        id = 0;

                                        try {
                                            // A non-numeric sbookId leaves id at 0, and
                                            // BookDetailActivity still opens with that id.
                                            id = Integer.parseInt(jsonObject.getString("sbookId").toString());
                                        } catch (Exception e) {
                                        }

                                        clazz = BookDetailActivity.class;
                                    }
                                    break;
                                case 4: // 抽奖链接
                                    if (jsonObject.has("lotteryUrl")) {
                                        String lotteryUrl = jsonObject.getString("lotteryUrl");
                                        // The target class comes from PageUtils.intentToH5 for
                                        // this address; if it gives null, nothing is launched.
                                        clazz = PageUtils.intentToH5(lotteryUrl);
                                        flag = 3; // 商城链接
                                        intent.putExtra("url", lotteryUrl);
                                    }
                                    break;
                                // Course jump: missing fields default to courseId -1, courseType
                                // -1, productId 0, classId -1 and pageType 0; courseId becomes the
                                // shared id, and the presenter chooses the activity class from
                                // courseType.
                                case 5:
                                    int courseId;
                                    int courseType;
                                    int productId;
                                    int sourceType;
                                    // These locals hide the classId and courseId fields inside
                                    // this case, so the values sent here come from the payload,
                                    // not from the intent.
                                    int classId = -1;

                                    if (jsonObject.has("courseId")) {
                                        courseId = jsonObject.getInt("courseId");
                                    } else {
                                        courseId = -1;
                                    }

                                    if (jsonObject.has("courseType")) {
                                        courseType = jsonObject.getInt("courseType");
                                    } else {
                                        courseType = -1;
                                    }

                                    if (jsonObject.has("productId")) {
                                        productId = jsonObject.getInt("productId");
                                    } else {
                                        productId = 0;
                                    }

                                    if (jsonObject.has("classId")) {
                                        classId = jsonObject.getInt("classId");
                                    }

                                    if (jsonObject.has("pageType")) {
                                        sourceType = jsonObject.getInt("pageType");
                                    } else {
                                        sourceType = 0;
                                    }

                                    id = courseId;
                                    clazz = mPresenter.getCourseClazz(courseType);
                                    intent.putExtra("courseType", courseType);
                                    intent.putExtra("productId", productId);
                                    intent.putExtra("resId", classId);
                                    // pageType is converted with SourceType.getMode before it is
                                    // sent as "sourceType".
                                    intent.putExtra("sourceType", SourceType.getMode(sourceType));
                                    flag = 5;
                                    break;
                                case 6:
                                    //颅内书架
                                    clazz = BookshelfActivity.class;
                                    break;
                                case 7:
                                    //我的-订单
                                    clazz = OrderActivity.class;
                                    break;
                                // Same screen as case 6, but opened on tab position 1.
                                case 8:
                                    clazz = BookshelfActivity.class;
                                    intent.putExtra("tabPosition", 1);
                                    //我的-我的活动
                                    break;
                                // Opens MyCourseActivity with source 8 and the buy-order source
                                // type.
                                case 9:
                                    clazz = MyCourseActivity.class;
                                    intent.putExtra("source", 8);
                                    intent.putExtra("sourceType", SourceType.C_SOURCE_BUYORDER);
                                    //我的-已购课程
                                    break;
                                case 10:
                                    //首页-全部绘本
                                    clazz = HomeReadActivity.class;
                                    break;

                                case 11:
                                    // Cases 11 and 12 open the same activity page, on tab 0 and
                                    // tab 1; activityId defaults to 0 when missing.
                                    clazz = ActivityShowActivity.class;
                                    intent.putExtra("activityId", jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0);
                                    intent.putExtra("tabPosition", 0);
                                    //活动展示页-我的活动列表
                                    break;
                                case 12:
                                    //作品广场列表接口 淘学素材（作品广场）列表查询
                                    clazz = ActivityShowActivity.class;
                                    intent.putExtra("activityId", jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0);
                                    intent.putExtra("tabPosition", 1);
                                    //活动展示页-作品广场列表
                                    break;

                                // Opens the check-in page; activityId defaults to 0.
                                case 13:
                                    //活动签到页面
                                    clazz = ActivityCheckInActivity.class;
                                    intent.putExtra("activityId", jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0);
                                    break;

                                case 14:
                                    //订单详情
                                    clazz = OrderDetailActivity.class;
                                    // A missing orderNo is sent as an empty string, and the detail
                                    // page still opens.
                                    intent.putExtra("orderNo", jsonObject.has("orderNo") ? jsonObject.getString("orderNo") : "");
                                    break;
                                case 15:
                                    //老师顾问页
                                    clazz = GrowupAdviserActivity.class;
                                    break;
                                case 16:
                                    //支付订单跳转到成长试听规划
                                    int belongId = jsonObject.has("belongId") ? jsonObject.getInt("belongId") : 0;
                                    int belongType = jsonObject.has("belongType") ? jsonObject.getInt("belongType") : 0;
                                    int hasPlaned = jsonObject.has("hasPlaned") ? jsonObject.getInt("hasPlaned") : -1;
                                    if (hasPlaned >= 0) {
                                        clazz = (hasPlaned == 1) ? GrowupLookPlanActivity.class : GrowupFormulateActivity.class;
                                    }
                                    intent.putExtra("belongId", belongId);
                                    intent.putExtra("belongType", belongType);
                                    break;

                                // A non-empty "url" opens YouzanWebViewActivity at that address;
                                // an empty one returns to MainActivity at position 3; without the
                                // "url" key nothing starts.
                                case 17:
                                    //跳转商城链接
                                    if (jsonObject.has("url")) {
                                        String url = jsonObject.getString("url");

                                        if (!TextUtils.isEmpty(url)) {
                                            intent.putExtra("url", url);
                                            clazz = YouzanWebViewActivity.class;
                                        } else {
                                            intent.putExtra("position", 3);
                                            // NEW_TASK together with CLEAR_TOP brings the existing
                                            // MainActivity forward and removes the screens stacked
                                            // above it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            clazz = MainActivity.class;
                                        }
                                    }

                                    break;
                                case 18:
                                    clazz = CouponActivity.class;

                                    break;
                                // Returns to MainActivity at position 0 with the same task flags
                                // as case 17.
                                case 19:
                                    intent.putExtra("position", 0);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    clazz = MainActivity.class;
                                    break;
                                // The mini program opens right here; clazz stays null, so the
                                // shared launch block after the switch does nothing.
                                case 20:
                                    String appid = jsonObject.has("appid") ? jsonObject.getString("appid") : "";
                                    String page = jsonObject.has("page") ? jsonObject.getString("page") : "";//路径
                                    //跳转小程序
                                    intentToApplets(page, appid);

                                    break;
                                // Case 21 hands a nested popupData JSON string, parsed as
                                // SelectPop, to the presenter's dialogClick with the value 1.
                                case 21:
                                    String popupData = jsonObject.has("popupData") ? jsonObject.getString("popupData") : "";
                                    // This return leaves the whole handler, so an empty popupData
                                    // skips the launch block too.
                                    if (TextUtils.isEmpty(popupData)) return;

                                    SelectPop selectPop = (SelectPop) JsonUtils.toObject(popupData, SelectPop.class);
                                    mPresenter.dialogClick(WebViewActivity.this, selectPop, 1);
                                    break;
                                case 22:
                                    //跳转英文绘本馆
                                    clazz = EnglishLibraryActivity.class;
                                    intent.putExtra("levelId", jsonObject.has("levelLabelId") ? jsonObject.getInt("levelLabelId") : 0);
                                    break;
                                // Here the shared id carries cateId while the "cateId" extra
                                // carries firstcateid; both default to 0.
                                case 23:
                                    clazz = EnglishZoneActivity.class;
                                    int firstcateid = jsonObject.has("firstcateid") ? jsonObject.getInt("firstcateid") : 0;
                                    int cateId = jsonObject.has("cateId") ? jsonObject.getInt("cateId") : 0;
                                    id = cateId;
                                    intent.putExtra("cateId", firstcateid);
                                    break;
                                // Returns to MainActivity at position 0 with secondPos 1.
                                case 24:
                                    int secondPos = 1;
                                    intent.putExtra("position", 0);
                                    intent.putExtra("secondPos", secondPos);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    clazz = MainActivity.class;
                                    break;

                                case 25:
                                    clazz = HomeListenActivity.class;
                                    break;

                                // Cases 26 to 29 open a picture-book library at levelLabelId,
                                // default 0; 26 sends no position, 27 and 28 send position 1, and
                                // 29 sends position 2.
                                case 26:
                                    clazz = ChineseLibraryActivity.class;
                                    // 不带领读
                                    intent.putExtra("levelId", jsonObject.has("levelLabelId") ? jsonObject.getInt("levelLabelId") : 0);
                                    break;

                                case 27:
                                    clazz = EnglishLibraryActivity.class;
                                    // 带领读
                                    intent.putExtra("levelId", jsonObject.has("levelLabelId") ? jsonObject.getInt("levelLabelId") : 0);
                                    intent.putExtra("position", 1);
                                    break;

                                case 28:
                                    clazz = ChineseLibraryActivity.class;
                                    // 带领读
                                    intent.putExtra("levelId", jsonObject.has("levelLabelId") ? jsonObject.getInt("levelLabelId") : 0);
                                    intent.putExtra("position", 1);
                                    break;

                                case 29:
                                    clazz = ChineseLibraryActivity.class;
                                    // 带领读
                                    intent.putExtra("levelId", jsonObject.has("levelLabelId") ? jsonObject.getInt("levelLabelId") : 0);
                                    intent.putExtra("position", 2);
                                    break;

                            }
                        } else if (jsonObject.has("bookid")) {
                            // Without "type", a "bookid" alone opens EBookDetailLandscapeActivity
                            // with flag still 0.
                            id = jsonObject.getInt("bookid");
                            clazz = EBookDetailLandscapeActivity.class;
                        }

                        // Every case shares this launch: the extras the case put on the intent
                        // stay, and id and flag are added last.
                        if (clazz != null) {
                            intent.setClass(WebViewActivity.this, clazz);
                            intent.putExtra("id", id);
                            intent.putExtra("type", flag);
                            startActivity(intent);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        // jumpEnglishApp ignores its payload and asks MarketUtils to open the package named in the
        // call.
        bridgeWebView.registerHandler("jumpEnglishApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //跳转 英语app
                MarketUtils.getTools().jumpToApp(mContext, "com.dolphinmedia.english");
            }
        });

        // getSevenGift ignores its payload and only posts a SevenGiftEvent.
        bridgeWebView.registerHandler("getSevenGift", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {


                EventBus.getDefault().post(new SevenGiftEvent());

            }
        });


        //pageAttr 分发页面属性
        bridgeWebView.registerHandler("pageAttr", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {


                // pageAttr: "horizon" 0 gives tablets landscape with a centered 600dp-wide view
                // and phones portrait, 1 gives landscape at full size, and 2 gives tablets
                // full-size landscape and phones portrait. A new orientation is requested only
                // when the current one differs, and a payload without "horizon" changes nothing.
                if (!TextUtils.isEmpty(data)) {

                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("horizon")) {
                            int screenOrientation = jsonObject.getInt("horizon");
                            if (screenOrientation == 0) {

                                if (DensityUtil.isTablet(WebViewActivity.this)) {
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    }
                                    // 平板横屏时固定宽度并水平居中
                                    RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(WebViewActivity.this, 600), ViewGroup.LayoutParams.MATCH_PARENT);
                                    linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    bridgeWebView.setLayoutParams(linearParams);
                                } else {
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        // The phone branch restores full-size layout only when it
                                        // actually switches out of landscape.
                                        bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    }
                                }

                            } else if (screenOrientation == 1) {

                                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                                // Landscape mode always uses the full container size, which undoes
                                // the 600dp width that mode 0 may have set.
                                bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            } else if (screenOrientation == 2) {//自适应
                                if (DensityUtil.isTablet(WebViewActivity.this)) {
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    }
                                    bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                } else {
                                    // In adaptive mode a phone gets its orientation changed but
                                    // keeps its current layout params.
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed pageAttr payload is rethrown unchecked, where jumpPage only
                        // prints the error.
                        throw new RuntimeException(e);
                    }

                }
            }
        });
    }

    /**
     * Written on the Alipay thread right before the result is posted and read on the main thread
     * in mHandler, which handles a result only while it is true and then clears it.
     */
    private boolean alipaySuccess = false;//判断支付宝是否接口返回了， 快速点击，导致重复发放积分

    /**
     * 拉起支付宝支付
     */
    private void startAlipayPayOrder(PayOrder payOrder) {
        // A null order is ignored; otherwise orderNo is stored and payCallbackV2 sent before
        // needPay is checked.
        if (payOrder == null) return;
        orderNo = payOrder.getOrderNo();
        this.callMethodV2();
        // Only needPay 1 starts the payment, using the order's result string as the Alipay order
        // information.
        if (payOrder.getNeedPay() == 1) {//0不需要支付 1需要支付
            isAddress = payOrder.getIsAddress();
            yzAppId = payOrder.getYzAppId();
            yzPagehome = payOrder.getYzPagehome();
            isGift = payOrder.getIsGift();
            property = payOrder.getProperty();
            sendAliPay(payOrder.getResult());
        }
    }

    /**
     * Shares shareInfo to the target ShareUtils constant given by the tapped item; with no share
     * info or an empty share address it only shows a toast.
     */
    private void setShare(int type) {
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())) {

            ShareUtils.setShareUrl(this, type, shareInfo.getShareUrl(),
                    shareInfo.getShareImg(),
                    shareInfo.getShareTitle(),
                    shareInfo.getShareDes(),
                    umShareListener);
        } else {
            ToastUtils.showToast("暂无分享内容");
        }
    }

    /**
     * Chooses the address from type: 0 and 1 pick agreement pages and 4 a purchase page, each with
     * a test or production host decided by AppContext.DEBUG; type 4 uses the "url" extra when it
     * is non-empty, and any other type takes that extra as it is, which may be null. setParams
     * then reads apptype from the chosen address.
     */
    private void setTitle() {
        if (type == 0) {
            // title is set only for the two agreement pages; the other types leave it unchanged.
            title = getString(R.string.title_protocol);
            if (AppContext.DEBUG) {
                url = "https://readresource.example/h5test/agreement/user.html?havetitle=0";
            } else {
                url = "https://readresource.example/h5/agreement/user.html?havetitle=0";
            }
        } else if (type == 1) {
            title = getString(R.string.title_pricacy);
            if (AppContext.DEBUG) {
                url = "https://readresource.example/h5test/agreement/secret.html?havetitle=0";
            } else {
                url = "https://readresource.example/h5/agreement/secret.html?havetitle=0";
            }
        } else if (type == 4) {
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
                url = getIntent().getStringExtra("url");
            } else if (AppContext.DEBUG) {
                url = "https://readresource.example/h5test/vip/buy.html?havetitle=1";
            } else {
                url = "https://readresource.example/h5/vip/buy.html?havetitle=1";
            }
        } else {
            url = getIntent().getStringExtra("url");
        }
        setParams(url);
    }

    /**
     * Each order that needs payment gets a new PayReq and a new IWXAPI built from the order's own
     * app id, so consecutive orders from different app ids do not mix.
     */
    private void startWxPayOrder(PayOrder payOrder) {
        if (payOrder == null) return;
        orderNo = payOrder.getOrderNo();
        this.callMethodV2();
        if (payOrder.getNeedPay() == 1) {//0不需要支付 1需要支付
            req = new PayReq();
            api = WXAPIFactory.createWXAPI(this, payOrder.getAppid(), false);
            // Kept so the PayEvent subscriber can query the server by this order's number.
            this.payOrder = payOrder;
            isAddress = payOrder.getIsAddress();
            yzAppId = payOrder.getYzAppId();
            yzPagehome = payOrder.getYzPagehome();
            isGift = payOrder.getIsGift();
            property = payOrder.getProperty();
            this.startWeixin(payOrder);
        }
    }


    /**
     * 注意： sendAlipay函数不能放在UI Thread，创建线程执行该函数
     */
    private void sendAliPay(final String orderInfo) {
        // The try block only guards creating and starting the thread; what happens inside the
        // payment thread is not caught here.
        try {

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alinePay = new PayTask(WebViewActivity.this);
                    // payV2 blocks the thread until the Alipay flow ends and returns its result as
                    // a map of strings.
                    Map<String, String> result = alinePay.payV2(orderInfo, true);
                    alipaySuccess = true;
                    // what = 1 is the only message mHandler handles; the result map travels in
                    // obj.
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
     * Set from out_trade_no of a successful Alipay result; the PayEvent subscriber uses it for the
     * Alipay order query.
     */
    private String tradeNo;

    /**
     * Reacts only to events with code 0; payType 1 with a stored WeChat order queries by that
     * order's number, and anything else queries Alipay, but only once tradeNo is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        if (event.getCode() == 0) {
            if (event.getPayType() == 1 && payOrder != null) {
                mPresenter.wxOrderQuery(payOrder.getOrderNo());
            } else {
                if (!TextUtils.isEmpty(tradeNo)) {
                    mPresenter.aliOrderQuery(tradeNo);
                }

            }
        }
    }

    /**
     * 支付宝回调
     */

    private int count = 0;
    /**
     * Created while the activity is built, so it runs on the main thread and receives the result
     * posted by the Alipay thread; count only numbers the log lines.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    LogUtil.e(TAG, "result " + (count++) + ":" + msg.obj);
                    if (alipaySuccess) {
                        // PayResult reads the status and result text out of the raw map from
                        // payV2.
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        //查看返回的订单信息
                        String result = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        LogUtil.e(TAG, "handleMessage: " + resultStatus + "=>" + result);
                        // Any other status leaves tradeNo unchanged and posts no event.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            try {
                                // The trade number is nested under alipay_trade_app_pay_response
                                // in the result JSON; if that parse fails the error is printed,
                                // the event is still posted, and the subscriber then skips the
                                // query while tradeNo is empty.
                                JSONObject object = new JSONObject(result).getJSONObject("alipay_trade_app_pay_response");
                                tradeNo = object.getString("out_trade_no");
                                LogUtil.e(TAG, "handleMessage1: " + tradeNo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new PayEvent(2, 0));
                        }
                        // Clearing the flag makes a later message that comes with no new payment
                        // do nothing.
                        alipaySuccess = false;
                    }
                    break;
                }
            }
        }

    };


    /**
     * Runs from setTitle and after every finished page, so apptype follows the latest address; an
     * empty address is ignored. Example: an address ending in "?apptype=3" sets apptype to 3.
     */
    private void setParams(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (data.contains("apptype")) {
            apptype = Integer.parseInt(StringUtil.getParamByUrl(data, "apptype"));
        }
        LogUtil.e(TAG, "setParams: " + havetitle + "=>" + apptype + "=>" + data);
    }

    /**
     * When set, the next onPageFinished calls the page's payCallback once and clears it.
     */
    private boolean isReload = false;

    /**
     * The QQ item is delegated to ShareListeners and, unlike the WeChat items, does not read
     * shareInfo here.
     */
    @Override
    public void onQQClick() {
        ShareListeners.bindSecondaryListener(this);
    }

    /**
     * Shares shareInfo to a WeChat chat through setShare.
     */
    @Override
    public void onWxClick() {
        setShare(ShareUtils.WX);
    }

    @Override
    public void onFriendClick() {
        // Shares shareInfo to WeChat Moments through setShare.
        setShare(ShareUtils.WXCIRCLE);
    }

    @Override
    public void onSavePicClick() {
        // The save-picture item is delegated to ShareListeners as well.
        ShareListeners.bindTertiaryListener(this);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Presenter callback with fresh user data: only the VIP flag is copied onto the locally stored
     * user, which is then saved and broadcast; a null result is ignored.
     */
    @Override
    public void getUser(UserInfo userInfo) {
        //获取用户信息
        if (userInfo != null) {
            user.setVipFlag(userInfo.getVipFlag());
            MMKVUtils.getInstance().setUser(user);
            EventBus.getDefault().post(user);
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // Result code 2 is set first, so every way of leaving this screen reports 2 to the caller.
        setResult(2);
        setTitle();
        removeFloat();
        // Without the cache each opening fetches the page afresh.
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);// 设置适应Html5 //重点是这个设置
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setSupportMultipleWindows(true);
        bridgeWebView.getSettings().setTextZoom(100);
        // Lets media play without a tap and blocks pages opened from file URLs from reading other
        // files or origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bridgeWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);//设置自动播放音频
            bridgeWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            bridgeWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        // The web view's default user agent is kept and the app's JSON is appended to it further
        // down.
        String oldUa = bridgeWebView.getSettings().getUserAgentString();
        String ua = MMKVUtils.getInstance().getUa();
        if (TextUtils.isEmpty(ua)) {
            // Falls back to ApiUtil.setUa when no user agent has been stored.
            ua = ApiUtil.setUa();
        }
        user = MMKVUtils.getUser();
        WebViewObject webviewObject = new WebViewObject();
        webviewObject.setChildId(MMKVUtils.getInstance().getChildId());

        // 老师端需要的参数
        if (classId > 0)
            webviewObject.setClassId(classId);
        // The -1 defaults from initInvoke keep these ids out of the object; only positive values
        // are added, and the same holds for classId above.
        if (courseId > 0)
            webviewObject.setCourseId(courseId);
        if (linkNo > 0)
            webviewObject.setLinkNo(linkNo);
        if (resId > 0)
            webviewObject.setResId(resId);

        webviewObject.setUserId(MMKVUtils.getInstance().getUserId());
        webviewObject.setVersionCode(AppUtils.getAppVersionName());
        webviewObject.setUa(ua);
        // isMobile is 0 on tablets and 1 on phones.
        webviewObject.setIsMobile(DensityUtil.isTablet(this) ? 0 : 1);//1手机
        String webView_ua = JsonUtils.toJsonFromObject(webviewObject);
        // The final agent is the old agent, an "&", and the JSON text of webviewObject, so the
        // page can read the user, child, version and ids from it.
        bridgeWebView.getSettings().setUserAgentString(oldUa + "&" + webView_ua);
        LogUtil.e(TAG, "initData: " + oldUa + "&" + webView_ua);
        // Progress changes are ignored; the client is replaced only to leave this hook empty.
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        // Each override calls super first so BridgeWebViewClient keeps its own page handling for
        // the bridge.
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.e(TAG, "onPageStarted: ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e(TAG, "onPageFinished: " + url + "=>" + view.getOriginalUrl() + "=>" + view.getUrl());
                if (isReload) {
                    callMethod();
                    isReload = false;
                }
                // Re-reads apptype from every finished page, including pages reached inside the
                // view.
                setParams(url);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });

        // Loading starts before the handlers are registered just below.
        bridgeWebView.loadUrl(url);

        registerMethod();

        user = MMKVUtils.getUser();
    }


    /**
     * Copies the intent extras into fields with their defaults; setTitle and initData read them,
     * so this has to run before those. The screen starts in portrait until pageAttr changes it.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(this);
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            mBookId = getIntent().getIntExtra("bookId", -1);
            mAlbumId = getIntent().getIntExtra("albumId", -1);
            source = getIntent().getIntExtra("source", 0);
            classId = getIntent().getIntExtra("classId", -1);
            courseId = getIntent().getIntExtra("courseId", -1);
            linkNo = getIntent().getIntExtra("linkNo", -1);
            resId = getIntent().getIntExtra("resId", -1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Below API 23 the view is built on the application context, and from 23 on the activity
        // itself.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            bridgeWebView = new BridgeWebView(AppContext.getContext());
        } else {
            bridgeWebView = new BridgeWebView(this);
        }

        bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Dark status-bar icons are set only on phones.
        if (!DensityUtil.isTablet(WebViewActivity.this)) {
            BarUtils.setStatusBarLightMode(WebViewActivity.this, true);
        }
        //添加到内容布局中
        vb.layoutWebview.addView(bridgeWebView);

        //延迟修改布局参数
        vb.layoutWebview.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the container's first layout; tablets in landscape get
                // the width from ViewUtils.getWidthForReal, and every other case gets the full
                // container size.
                if (DensityUtil.isTablet(WebViewActivity.this) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewUtils.getWidthForReal(WebViewActivity.this), ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    bridgeWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }


    /**
     * Empties and destroys the web view and then removes it from its container; any exception in
     * that teardown is printed so destruction still finishes.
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
     * Adds nothing to the base class, so the back key does not walk the web history; only the
     * page's goBack handler does that.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


}
