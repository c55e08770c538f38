package com.evrilix.htsoundpaint.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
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
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PayResult;
import com.evrilix.htsoundpaint.model.bean.RecordPoster;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SaveImgBean;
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
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFormulateActivity;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupLookPlanActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeListenActivity;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.order.model.OrderData;
import com.evrilix.htsoundpaint.module.order.model.PayOrder;
import com.evrilix.htsoundpaint.module.order.ui.CouponActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderDetailActivity;
import com.evrilix.htsoundpaint.module.read.ui.EnglishLibraryActivity;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.presenter.WebViewPresenter;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookshelfActivity;
import com.evrilix.htsoundpaint.ui.activity.course.spelling.SpellingVideoActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.TeacherActivity;
import com.evrilix.htsoundpaint.ui.activity.course.write.WritingLinkActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.H5MaskDialog;
import com.evrilix.htsoundpaint.ui.dialog.H5MaskListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitDialog;
import com.evrilix.htsoundpaint.ui.dialog.SharePortraitListeners;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskListeners;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MarketUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MediaPlayerQuizManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.ShareUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.WebViewMvpView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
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

public class WebViewLandActivity extends BaseActivity<ActivityWebviewBinding> implements WebViewMvpView, CourseMvpView.ResRecordView, SharePortraitDialog.OnItemClickListener {
    private static final String TAG = "WebViewLandActivity";
    /**
     * Screen mode taken from the intent extra "type" (-1 when absent). setTitle turns it into an
     * address and may change 4 to 5. goBack, showMask, nextStep, showCompleteDialog and the
     * resRecordUpdate callback all branch on it.
     */
    private int type = -1;
    /**
     * Start address set by setTitle and loaded once in initData. For types 4, 5 and 10, goBack
     * compares it with the web view's current address to choose between going back in history and
     * closing.
     */
    private String url;
    /**
     * Order number from the most recent pay order the page sent through pullPay. It is set before
     * the code checks whether payment is needed.
     */
    private String orderNo;
    private int mBookId;
    private int mAlbumId;
    /**
     * Created in code by initView rather than inflated, so every method that touches it must run
     * after initView.
     */
    private BridgeWebView bridgeWebView;
    private Integer templateId;
    private int pid;
    /**
     * Alipay out_trade_no, taken from a result with status "9000" in mHandler. onEventMainThread
     * uses it for an Alipay order query when no WeChat order is pending.
     */
    private String tradeNo;
    private VisitShareInfo shareInfo;
    /**
     * 1 after onShare (link share from shareInfo), 2 after sharePoster (image poster from
     * shareData). onWxClick and onFriendClick use it to pick between setShare and showPosterView.
     */
    private int shareType;
    private String guestbook;
    private int source;
    /**
     * api and req are created for each WeChat order in startWxPayOrder and read by startWeixin, so
     * startWeixin depends on that method having run first.
     */
    private IWXAPI api;
    private PayReq req;
    /**
     * Set only for WeChat orders that need payment. When it is non-null, a code-0 PayEvent with
     * payType 1 queries the WeChat order instead of the Alipay one.
     */
    private PayOrder payOrder;
    /**
     * Cached user read from MMKV in initData. getUser copies only the VIP flag onto it before
     * saving it back and posting it.
     */
    private UserInfo user;
    /**
     * Star count derived from recordScore by IseUtils.getStarCount in parse. It is sent to the
     * page when recordType is not 1.
     */
    private int gameStarCount;
    private int recordScore;
    /**
     * Audio file path returned by IseUtils.setPath each time recording starts. recordPlay plays it
     * and getAudioData reads it, so both only make sense after a startRecord call.
     */
    private String voicePath;
    /**
     * "type" from the startRecord payload. 1 makes parse send the numeric score through
     * recordInfoBack; any other value sends stars through getStarCount.
     */
    private int recordType;
    private boolean isShowDialog = true;
    private int isAddress = 0;
    /**
     * Set to 0 when goVipCard loads a new address and back to 1 when goBack steps back in history.
     */
    private int titleType = 1;
    /**
     * Raw JSON from the sharePoster call, parsed into a RecordPoster only when a share button is
     * tapped.
     */
    private String shareData;
    private String title;
    private boolean isShare = false;
    /**
     * Defaults to 1. For type 4 with an intent address, setTitle parses the address's havetitle
     * parameter, and any value other than 1 switches type to 5.
     */
    private int havetitle = 1;
    /**
     * Time of the last onPageFinished. loadH5Finish logs how many milliseconds passed since then.
     */
    public long time = 0;
    private String yzAppId;
    private String yzPagehome;
    private int workId;
    private int activityId;
    private int addressId;
    private String price;

    @InjectPresenter
    public WebViewPresenter mPresenter;
    @InjectPresenter
    public SciencePresenter sciencePresenter;


    /**
     * Receives speech-evaluation callbacks for the evaluator created in startRecord. Errors are
     * reported to the page as recordFail, and the final result is scored in parse.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onError(SpeechError e) {
            if (e != null) {
                ToastUtils.showToast(e.getErrorDescription());
                callRecordFail();
                LogUtil.e(TAG, "onError: " + e.getErrorCode() + "," + e.getErrorDescription());
            } else {
                LogUtil.e(TAG, "evaluator over");
            }
        }

        // Results may arrive in several chunks; only the chunk flagged isLast is parsed, so the
        // score is computed once per recording.
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            new StringBuilder().append("evaluator result :").append(isLast);
            if (isLast) {
                result.getResultString();
                parse(result.getResultString());
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            new StringBuilder().append("返回音频数据：volume=>").append(volume).append(",").append(data.length);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    /**
     * Intent extra productId (default 0). It goes into the user-agent JSON and is passed on by
     * clickItem.
     */
    private int productId;
    /**
     * Loading masks created by showMask: maskDialog for type 18 and pageMaskDialog for type 19.
     * The page closes them through loadH5Finish, and onDestroy closes them too.
     */
    private H5MaskDialog maskDialog;
    private SpellLinkPageMaskDialog pageMaskDialog;
    private Classes classes;
    /**
     * Current lesson link from the intent extra "link". showMask for type 19 and
     * showCompleteDialog read it, so those paths need it to be non-null.
     */
    private Link mLink;
    private int courseId;
    private int linkNo;
    private int resId;
    /**
     * Index of the current link in classes' resource list. The next link is always looked up at
     * curPos + 1.
     */
    private int curPos;
    private int courseType;
    private SpeechEvaluator mIse;
    private int classId;
    /**
     * Together with savedImgUrl this stops saveImg from saving the same picture twice. It starts
     * true, becomes false after a successful save, and goes back to true after a failed one.
     */
    private boolean saveClickFlag = true;
    private String savedImgUrl;
    /**
     * Share callback handed to ShareUtils.setShare. On success it marks isShare and posts the
     * stored user on EventBus.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            isShare = true;
            EventBus.getDefault().post(MMKVUtils.getInstance().getUser());
        }

        // Only an error message containing "2008" for a WeChat or WeChat-circle share shows a
        // message (the R.string.toast_not_install_wx resource). All other errors are silent.
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable.getMessage().contains("2008")) {
                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_not_install_wx));
                }
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Runs on the main thread and receives the Alipay result map that sendAliPay's background
     * thread sends as what 1. Only status "9000" is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult(); // 回调详情
                    String resultStatus = payResult.getResultStatus();  // 回调状态
                    new StringBuilder().append("handleMessage: ").append(resultStatus).append("=>").append(resultInfo);
                    // Example: status "9000" with result text
                    // {"alipay_trade_app_pay_response":{"out_trade_no":"A1"}} stores "A1" in
                    // tradeNo. If the JSON cannot be parsed, the event is still posted and tradeNo
                    // keeps its earlier value.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultInfo);
                            JSONObject aliJsonObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                            tradeNo = aliJsonObject.getString("out_trade_no");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // PayEvent(2, 0) reaches onEventMainThread as code 0 with payType 2, which
                        // skips the WeChat branch and queries Alipay with tradeNo.
                        EventBus.getDefault().post(new PayEvent(2, 0));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Set to 1 by Completelearning. The resRecordUpdate callback moves on to the next link only
     * when it is 1; otherwise it closes with result 104.
     */
    private int linkComplete;
    /**
     * Starts from the intent extra "starCount" and goes into the user-agent JSON. Completelearning
     * overwrites it with the page's starNum before sending the update.
     */
    private int starCount;


    /**
     * 根据web需要在录音后 返回录音 评测分数
     */
    private void callGetScoreCount() {
        // Sends the latest score as a JSON object to the page's recordInfoBack handler, for
        // example recordScore 85 becomes {"score":85}. The page's reply is only logged.
        JSONObject object = new JSONObject();
        try {
            object.put("score", recordScore);
            bridgeWebView.callHandler("recordInfoBack", object.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 把录音评测得到的星星数传给web
     */
    private void callGetStarCount() {
        // The star count is sent as a plain decimal string, for example 3 becomes "3".
        bridgeWebView.callHandler("getStarCount", "" + gameStarCount, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
            }
        });

    }

    /**
     * Tells the page that recording playback has stopped. It is called when recordPlay's audio
     * completes and in every onPause.
     */
    private void callHandlerRecordEnd() {
        bridgeWebView.callHandler("recordEnd", "end", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
            }
        });
    }


    /**
     * Asks the page to restart the current exercise. The completion dialogs use it on restart when
     * type is not 18.
     */
    private void callHandlerReplay() {
        bridgeWebView.callHandler("Replay", "Replay", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
            }
        });
    }

    /**
     * Notifies the page's payCallback handler with an empty payload after getWxNotify.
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
     * Notifies payCallbackV2 as soon as a pay order from pullPay has been read, before any payment
     * starts and even when needPay is not 1.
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
     * Payload "1" tells the page the evaluation failed. Only the evaluator's onError with a
     * non-null error sends it.
     */
    private void callRecordFail() {
        bridgeWebView.callHandler("recordFail", "1", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtil.e(TAG, "onCallBack:web回传的数据 " + data);
            }

        });
    }

    /**
     * Opens the screen the presenter picks for a lesson link and closes this one. If the presenter
     * returns null, nothing is opened and this activity stays. Needs classes and mLink to be
     * non-null.
     */
    private void clickItem(Link pItem, String folderPath, int position) {
        ActivityStack.create().finish(SpellingVideoActivity.class);
        MediaPlayerManager.stop();
        Class clazz = sciencePresenter.clickItem(pItem, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(WebViewLandActivity.this, clazz);
            intent.putExtra("resId", pItem.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", pItem.getName());
            intent.putExtra("path", folderPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", pItem);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // Links with an H5 address get it forwarded with a new type: link type 7 becomes 8 and
            // every other link type becomes 19, so the opened page runs in the matching mode.
            if (!TextUtils.isEmpty(pItem.getH5Url())) {
                intent.putExtra("url", pItem.getH5Url());
                intent.putExtra("linkNo", pItem.getLinkNo());
                intent.putExtra("type", pItem.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            ActivityStack.create().finish(SpellingVideoActivity.class);
            finish();
        }
    }

    /**
     * Works out where the next link's content lives and opens it, starting a download first when
     * the marker file zipName + ".stu" is not in its folder. Link types 6 and 8 use their book's
     * id under "readbook". Other types use the zip name from zipurl, or open with an empty path
     * when there is no zipurl.
     */
    private void clickNextLink(Link pItem) {
        if (pItem.getType() != 6 && pItem.getType() != 8) {
            if (!TextUtils.isEmpty(pItem.getZipurl())) {
                String zipName = FileUtils.getZipNameByUrl(pItem.getZipurl());
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                if (FileUtils.checkStatusExist(folderPath, zipName + ".stu")) {
                    clickItem(pItem, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(pItem, curPos + 1, folderPath, zipName);
                }
            } else {
                clickItem(pItem, "", curPos + 1);
            }
        } else {
            // For types 6 and 8 with no book attached, nothing happens.
            EBook book = pItem.getBook();
            if (book != null) {
                String folderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String zipName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(folderPath, zipName + ".stu")) {
                    clickItem(pItem, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(pItem, curPos + 1, folderPath, zipName);
                }
            }

        }
    }

    /**
     * 从分数文件中获取录音文件的二进制信息
     */
    private byte[] getAudioData() {
        // Reads the whole file at voicePath into memory in 1024-byte chunks. It returns null when
        // the file is missing or reading fails. voicePath must be non-null, because the File
        // constructor throws NullPointerException on null.
        byte[] audioData = null;
        ByteArrayOutputStream bos = null;
        File scoreVoice = new File(voicePath);
        FileInputStream fis;
        try {
            fis = new FileInputStream(scoreVoice);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = fis.read(b)) != -1) {
                bos.write(b, 0, len);
            }
            audioData = bos.toByteArray();
            fis.close();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audioData;
    }

    /**
     * Opens a WeChat mini program in its release version. userName receives the page's "appid" and
     * path receives its "page", as jumpPage case 20 passes them.
     */
    private void intentToApplets(String path, String userName) {
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    /**
     * Registers every native handler the page can call by name. Each handler receives the page's
     * data string and a reply callback, which these handlers do not use.
     */
    private void registerMethod() {
        bridgeWebView.registerHandler("goRead", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if ("0".equals(data)) {
                    mPresenter.getUserInfo();
                } else {
                    finish();
                }
            }
        });
        /**
         * 调起分享弹窗
         */
        bridgeWebView.registerHandler("onShare", new BridgeHandler() {
            // shareType is set to 1 even when the payload is empty, and in that case no dialog
            // appears. If parsing throws IllegalSelectorException, the handler returns before
            // showing the dialog, leaving shareInfo as it was.
            @Override
            public void handler(String data, CallBackFunction function) {
                shareType = 1;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        shareInfo = JsonUtils.toObject(data, VisitShareInfo.class);
                    }catch (IllegalSelectorException e){
                        return;
                    }
                    SharePortraitDialog portraitDialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
                    portraitDialog.setOnItemClickListener(WebViewLandActivity.this);
                    portraitDialog.setCanceledOnTouchOutside(true);
                    portraitDialog.setContentView(R.layout.dialog_share_portrait);
                    portraitDialog.show();
                }
            }
        });
        /**
         * 返回上一级
         */
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            // Example: the page starts at address A and the user moves to B. goBack from B steps
            // back to A and shows the status bar again, and goBack at A closes the page. Types
            // other than 4, 5 and 10 close at once without looking at history.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (type == 10 || type == 5 || type == 4) {
                    if (!TextUtils.isEmpty(url)) {
                        if (!url.equals(bridgeWebView.getUrl())) {
                            if (bridgeWebView.canGoBack()) {
                                titleType = 1;
                                bridgeWebView.goBack();
                                StatusBarUtil.showStatusBar(WebViewLandActivity.this);
                                return;
                            }
                        }

                    }
                    finish();
                } else {
                    finish();
                }
            }
        });
        /**
         * 返回APP
         */
        bridgeWebView.registerHandler("jumpAPP", new BridgeHandler() {
            // Closes this screen and returns to the app screen underneath.
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        /**
         * 进入下一环节
         */
        bridgeWebView.registerHandler("nextStep", new BridgeHandler() {
            // Only type 8 opens TeacherActivity, with the incoming position plus one (position 2
            // becomes 3) and the same classes, name and course extras. Every type then closes this
            // page.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (type == 8) {
                    int currentPosition = getIntent().getIntExtra("position", 0) + 1;
                    Classes mClasses = (Classes) getIntent().getSerializableExtra("classes");
                    Intent intent = new Intent(WebViewLandActivity.this, TeacherActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("name", getIntent().getStringExtra("name"));
                    intent.putExtra("position", currentPosition);
                    intent.putExtra("classes", getIntent().getSerializableExtra("classes"));
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("courseType", getIntent().getIntExtra("courseType", 0));
                    startActivity(intent);
                }
                finish();
            }
        });
        bridgeWebView.registerHandler("pullPay", new BridgeHandler() {
            // Payload is an OrderData JSON. payType 1 goes to WeChat and 2 goes to Alipay; other
            // values and parse errors do nothing visible.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        OrderData orderData = JsonUtils.toObject(data, OrderData.class);
                        if (orderData != null) {
                            if (orderData.getPayType() == 1) {
                                startWxPayOrder(orderData.getOrderData());
                            } else if (orderData.getPayType() == 2) {
                                startAlipayPayOrder(orderData.getOrderData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        /**
         * 跳转开通VIP链接
         */
        bridgeWebView.registerHandler("goVipCard", new BridgeHandler() {
            // The new address loads in this same web view, so goBack can later return to the
            // earlier page through history.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    titleType = 0;
                    bridgeWebView.loadUrl(data);
                }
            }
        });

        /**
         * 关闭页面去学习
         */
        bridgeWebView.registerHandler("goLearn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        bridgeWebView.registerHandler("exchangeSuccess", new BridgeHandler() {
            // Posts PayCourseVideoEvent so listening screens can refresh after an exchange.
            @Override
            public void handler(String data, CallBackFunction function) {
                EventBus.getDefault().post(new PayCourseVideoEvent());
            }
        });

        //更新资源记录
        bridgeWebView.registerHandler("resRecordUpdate", new BridgeHandler() {
            // Reports the current resource with fixed values 100, 1 and 3 and ignores the payload.
            // linkComplete is not touched, so the later resRecordUpdate callback closes with
            // result 104 unless Completelearning set it first.
            @Override
            public void handler(String data, CallBackFunction function) {
                new StringBuilder().append("handler: ").append(data);
                sciencePresenter.resRecordUpdate(classId, courseId, linkNo, resId, 100, 1, 3);
            }
        });
        //判断分数
        bridgeWebView.registerHandler("showScore", new BridgeHandler() {
            // Only a numeric payload opens the completion dialog; for example "80" calls
            // showCompleteDialog(80). Anything else is ignored.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (StringUtil.isNumeric(data)) {
                    showCompleteDialog(Integer.parseInt(data));
                    LogUtil.e(TAG, "showScore: " + data);
                }
            }
        });
        bridgeWebView.registerHandler("exchangeSuccess", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                EventBus.getDefault().post(new PayCourseVideoEvent());
            }
        });
        //保存图片
        bridgeWebView.registerHandler("saveImg", new BridgeHandler() {
            // Example: the first request for picture X saves it. A second request for X after a
            // successful save only shows the already-saved toast, while a request for picture Y
            // saves again.
            @Override
            public void handler(String data, CallBackFunction function) {
                SaveImgBean saveImgBean = JsonUtils.toObject(data, SaveImgBean.class);
                if (saveImgBean != null && !TextUtils.isEmpty(saveImgBean.getUrl())) {
                    //保存相册
                    if (saveClickFlag || !saveImgBean.getUrl().equals(savedImgUrl)) {
                        saveBitmap(WebViewLandActivity.this, saveImgBean.getUrl());
                    } else {
                        ToastUtils.showToast("图片已保存到相册");
                    }

                } else {
                    ToastUtils.showToast("图片不存在");
                }
            }
        });
        //跳转作业上传
        bridgeWebView.registerHandler("XZKUpPic", new BridgeHandler() {
            // Opens the homework upload screen with the ids read from the intent and intentType 2.
            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent(WebViewLandActivity.this, WritingLinkActivity.class);
                intent.putExtra("workId", workId);
                intent.putExtra("courseId", courseId);
                intent.putExtra("classId", classId);
                intent.putExtra("resId", resId);
                intent.putExtra("intentType", 2);
                WebViewLandActivity.this.startActivity(intent);
            }
        });
        //记录星星个数后提交到后台记录
        bridgeWebView.registerHandler("Completelearning", new BridgeHandler() {
            // linkComplete becomes 1 even when the payload is empty or has no starNum, but the
            // server update is only sent when starNum is present. For example {"starNum":2} sends
            // resRecordUpdate(classId, courseId, linkNo, resId, 0, 1, 2).
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e(TAG, "handler: " + data);
                linkComplete = 1;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("starNum")) {
                            starCount = jsonObject.getInt("starNum");
                            sciencePresenter.resRecordUpdate(classId, courseId, linkNo, resId, 0, linkComplete, starCount);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        //录音评测
        bridgeWebView.registerHandler("startRecord", new BridgeHandler() {
            // Payload such as {"type":1,"word":"apple"}. "type" is stored even when "word" is
            // absent or empty, but evaluation starts only for a non-empty word and after the
            // microphone permission is granted.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        String word;
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("type")) {
                            recordType = jsonObject.getInt("type");
                        }
                        if (jsonObject.has("word")) {
                            word = jsonObject.getString("word");
                            if (!TextUtils.isEmpty(word)) {
                                RxPermissions rxPermissions = new RxPermissions(WebViewLandActivity.this);
                                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                                    if (granted) {
                                        // A new evaluator is created for each recording, with its
                                        // parameters and output path set before startEvaluating.
                                        // Its results go to mEvaluatorListener.
                                        mIse = SpeechEvaluator.createEvaluator(WebViewLandActivity.this, null);
                                        IseUtils.setParams(mContext, mIse);
                                        //取回录音文件
                                        voicePath = IseUtils.setPath(WebViewLandActivity.this, mIse);
                                        mIse.startEvaluating(word, null, mEvaluatorListener);
                                    } else {
                                        ToastUtils.showToast("请先开启录音权限");
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        /**
         * 停止录音
         */
        bridgeWebView.registerHandler("endRecord", new BridgeHandler() {
            // Stops only an evaluator that is still evaluating. The final result then arrives
            // through mEvaluatorListener, so the score reaches the page after this call returns.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (mIse != null && mIse.isEvaluating()) {
                    mIse.stopEvaluating();
                }
            }
        });

        /**
         * 关闭加载动画
         */
        bridgeWebView.registerHandler("loadH5Finish", new BridgeHandler() {
            // The page calls this once its content is ready, which removes the loading mask added
            // by showMask. The isFinishing check avoids touching dialogs while the activity is
            // closing.
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtil.e(TAG, "handler: loadH5Finish:" + (System.currentTimeMillis() - time));
                if (maskDialog != null && !isFinishing()) {
                    maskDialog.cancel();
                }
                if (pageMaskDialog != null && !isFinishing()) {
                    pageMaskDialog.dismiss();
                }
            }
        });

        /**
         * 播放录音
         */
        bridgeWebView.registerHandler("recordPlay", new BridgeHandler() {
            // Plays the most recent recording through MediaPlayerQuizManager and reports recordEnd
            // when playback completes. Nothing happens before a recording exists.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(voicePath)) {
                    MediaPlayerQuizManager.playMusic(voicePath, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            callHandlerRecordEnd();
                        }
                    });
                }
            }
        });
        /**
         * 停止播放录音
         */
        bridgeWebView.registerHandler("recordPause", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MediaPlayerQuizManager.stop();
            }
        });
        /**
         * 生成分享海报
         */
        bridgeWebView.registerHandler("sharePoster", new BridgeHandler() {
            // Keeps the raw poster JSON for onWxClick and onFriendClick. The share dialog opens
            // only for a non-empty payload.
            @Override
            public void handler(String data, CallBackFunction function) {
                shareType = 2;
                shareData = data;
                if (!TextUtils.isEmpty(data)) {
                    SharePortraitDialog portraitDialog = new SharePortraitDialog(mContext, mContext, 3, ScreenUtils.getScreenWidth(), 0);
                    portraitDialog.setOnItemClickListener(WebViewLandActivity.this);
                    portraitDialog.setCanceledOnTouchOutside(true);
                    portraitDialog.setContentView(R.layout.dialog_share_portrait);
                    portraitDialog.show();
                }
            }
        });
        bridgeWebView.registerHandler("playAudio", new BridgeHandler() {
            // Plays the "url" from the payload on the same player that recordPlay uses, so
            // starting one stops nothing explicitly and stopAudio or recordPause stops either.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("url")) {
                            MediaPlayerQuizManager.playMusic(jsonObject.getString("url"), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        bridgeWebView.registerHandler("stopAudio", new BridgeHandler() {
            // Stops whatever MediaPlayerQuizManager is playing, whether page audio or a recording.
            @Override
            public void handler(String data, CallBackFunction function) {
                MediaPlayerQuizManager.stop();
            }
        });
        bridgeWebView.registerHandler("jumpPage", new BridgeHandler() {
            // Maps the payload's numeric "type" to a target screen and its extras. The local type
            // and url shadow the activity fields, so the page mode is unchanged. Targets get the
            // extras "id" (-1 unless set) and "type" (0 unless set) only when a class is picked.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        Intent intent = new Intent();
                        JSONObject jsonObject = new JSONObject(data);
                        int id = -1;
                        int type = 0;
                        Class clazz = null;
                        if (jsonObject.has("type")) {
                            switch (jsonObject.getInt("type")) {
                                // 专辑
                                case 0:
                                    // "booknum" is read without a check. If it is missing, getInt
                                    // throws JSONException and the catch below means nothing
                                    // opens. booknum 1 opens the single-book landscape detail; any
                                    // other value opens the album.
                                    if (jsonObject.has("albumid")) {
                                        id = jsonObject.getInt("albumid");
                                        clazz = jsonObject.getInt("booknum") == 1 ? EBookDetailLandscapeActivity.class : AlbumActivity.class;
                                        type = 1;
                                    }
                                    break;
                                // 视频
                                case 1:
                                    if (jsonObject.has("albumid")) {
                                        id = jsonObject.getInt("albumid");
                                        clazz = VideoActivity.class;
                                    }
                                    break;
                                //音频
                                case 2:
                                    if (jsonObject.has("albumid")) {
                                        id = jsonObject.getInt("albumid");
                                        clazz = AudioListActivity.class;
                                    }
                                    break;
                                // 书籍详情
                                case 3:
                                    // sbookId is read as a string and parsed. A value that is not
                                    // a number leaves id at 0 and still opens BookDetailActivity.
                                    if (jsonObject.has("sbookId")) {
                                        id = 0;
                                        try {
                                            id = Integer.parseInt(jsonObject.getString("sbookId"));
                                        } catch (Exception e) {
                                            // 无法解析时书籍id保持为0
                                        }
                                        clazz = BookDetailActivity.class;
                                        type = 1;
                                    }
                                    break;
                                //抽奖web
                                case 4: {
                                    // PageUtils.intentToH5 picks the web screen for the lottery
                                    // address, and that screen receives "type" 3 with "url".
                                    if (jsonObject.has("lotteryUrl")) {
                                        String url = jsonObject.getString("lotteryUrl");
                                        clazz = PageUtils.intentToH5(url);
                                        type = 3;
                                        intent.putExtra("url", url);
                                    }
                                    break;
                                }
                                case 5: {
                                    // Every field is optional, with defaults courseId -1,
                                    // courseType -1, productId 0, classId -1 and pageType 0. The
                                    // presenter chooses the screen from courseType; a null class
                                    // means nothing opens.
                                    if (jsonObject.has("courseId")) {
                                        id = jsonObject.getInt("courseId");
                                    }
                                    int courseType = -1;
                                    if (jsonObject.has("courseType")) {
                                        courseType = jsonObject.getInt("courseType");
                                    }
                                    int productId = 0;
                                    if (jsonObject.has("productId")) {
                                        productId = jsonObject.getInt("productId");
                                    }
                                    int classId = -1;
                                    if (jsonObject.has("classId")) {
                                        classId = jsonObject.getInt("classId");
                                    }
                                    int pageType = 0;
                                    if (jsonObject.has("pageType")) {
                                        pageType = jsonObject.getInt("pageType");
                                    }
                                    clazz = mPresenter.getCourseClazz(courseType);
                                    intent.putExtra("courseType", courseType);
                                    intent.putExtra("productId", productId);
                                    // The page's classId is sent under the extra name "resId".
                                    intent.putExtra("resId", classId);
                                    intent.putExtra("sourceType", SourceType.getMode(pageType));
                                    type = 5;
                                    break;
                                }
                                case 6:
                                    clazz = BookshelfActivity.class;
                                    break;
                                case 7:
                                    clazz = OrderActivity.class;
                                    break;
                                case 8:
                                    clazz = EBookListActivity.class;
                                    break;
                                // 我的课程
                                case 9:
                                    clazz = MyCourseActivity.class;
                                    intent.putExtra("source", 8);
                                    intent.putExtra("sourceType", SourceType.C_SOURCE_BUYORDER);
                                    break;
                                case 10:
                                    clazz = HomeReadActivity.class;
                                    break;
                                case 11:
                                    intent.putExtra("activityId", jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0);
                                    intent.putExtra("tabPosition", 0);
                                    clazz = ActivityShowActivity.class;
                                    break;
                                case 12:
                                    intent.putExtra("activityId", jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0);
                                    intent.putExtra("tabPosition", 1);
                                    clazz = ActivityShowActivity.class;
                                    break;
                                // 打卡报名页
                                case 13:
                                    clazz = ActivityCheckInActivity.class;
                                    intent.putExtra("activityId", jsonObject.has("activityId") ? jsonObject.getInt("activityId") : 0);
                                    break;
                                case 14:
                                    clazz = OrderDetailActivity.class;
                                    intent.putExtra("orderNo", jsonObject.has("orderNo") ? jsonObject.getString("orderNo") : "");
                                    break;
                                case 15:
                                    clazz = CustomerServiceActivity.class;
                                    break;
                                case 16:
                                    // Without hasPlaned no class is picked and nothing opens. 1
                                    // opens the plan viewer, and any other value of 0 or more
                                    // opens the plan editor.
                                    int belongId = jsonObject.has("belongId") ? jsonObject.getInt("belongId") : 0;
                                    int belongType = jsonObject.has("belongType") ? jsonObject.getInt("belongType") : 0;
                                    int hasPlaned = -1;
                                    if (jsonObject.has("hasPlaned")) {
                                        hasPlaned = jsonObject.getInt("hasPlaned");
                                    }
                                    if (hasPlaned >= 0) {
                                        if (hasPlaned == 1) {
                                            clazz = GrowupLookPlanActivity.class;
                                        } else {
                                            clazz = GrowupFormulateActivity.class;
                                        }
                                    }
                                    intent.putExtra("belongId", belongId);
                                    intent.putExtra("belongType", belongType);
                                    break;
                                case 17: {
                                    // A non-empty url opens YouzanWebViewActivity. An empty url
                                    // returns to MainActivity at position 3, and a payload without
                                    // "url" opens nothing.
                                    if (jsonObject.has("url")) {
                                        String url = jsonObject.getString("url");
                                        if (!TextUtils.isEmpty(url)) {
                                            clazz = YouzanWebViewActivity.class;
                                            intent.putExtra("url", url);
                                        } else {
                                            intent.putExtra("position", 3);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            clazz = MainActivity.class;
                                        }
                                    }
                                    break;
                                }
                                case 18:
                                    clazz = CouponActivity.class;
                                    break;
                                case 19:
                                    intent.putExtra("position", 0);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    clazz = MainActivity.class;
                                    break;
                                case 20:
                                    // Launches a mini program and leaves clazz null, so the common
                                    // dispatch below does not run.
                                    String appid = jsonObject.has("appid") ? jsonObject.getString("appid") : "";
                                    String path = jsonObject.has("page") ? jsonObject.getString("page") : "";
                                    intentToApplets(path, appid);
                                    break;
                                case 21:
                                    // Returns when popuData is absent or empty. Otherwise the
                                    // whole payload, not only popuData, is parsed into SelectPop
                                    // and passed to the presenter.
                                    String popData = jsonObject.has("popuData") ? jsonObject.getString("popuData") : "";
                                    if (TextUtils.isEmpty(popData)) {
                                        return;
                                    }
                                    SelectPop selectPop = JsonUtils.toObject(data, SelectPop.class);
                                    mPresenter.dialogClick(WebViewLandActivity.this, selectPop, 1);
                                    break;
                                case 22:
                                    clazz = EnglishLibraryActivity.class;
                                    int levelId = jsonObject.has("levelLabelId") ? jsonObject.getInt("levelLabelId") : 0;
                                    intent.putExtra("levelId", levelId);
                                    break;
                                case 23:
                                    clazz = EnglishZoneActivity.class;
                                    // The top-level "id" extra carries cateId, while the extra
                                    // named "cateId" carries firstcateid.
                                    int firstcateid = jsonObject.has("firstcateid") ? jsonObject.getInt("firstcateid") : 0;
                                    id = jsonObject.has("cateId") ? jsonObject.getInt("cateId") : 0;
                                    intent.putExtra("cateId", firstcateid);
                                    break;
                                case 24:
                                    intent.putExtra("position", 0);
                                    intent.putExtra("secondPos", 1);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    clazz = MainActivity.class;
                                    break;
                                case 25:
                                    clazz = HomeListenActivity.class;
                                    break;

                            }
                        } else if (jsonObject.has("bookid")) {
                            // 没有type时按书籍id打开电子书详情
                            id = jsonObject.getInt("bookid");
                            clazz = EBookDetailLandscapeActivity.class;
                        }
                        // Unknown types, and cases that leave clazz null, end here without
                        // navigation. This page stays open after any jump.
                        if (clazz != null) {
                            intent.setClass(WebViewLandActivity.this, clazz);
                            intent.putExtra("id", id);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        //跳转英语应用
        bridgeWebView.registerHandler("jumpEnglishApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                MarketUtils.getTools().jumpToApp(mContext, "com.dolphinmedia.english");
            }
        });

        bridgeWebView.registerHandler("pageAttr", new BridgeHandler() {
            // Payload {"horizon":n} sets orientation and web view size. Tablets get landscape for
            // 0 and 2, with 0 narrowing the view to a centred 600dp width. Phones get portrait for
            // 0 and 2, and 1 means landscape everywhere. Orientation is requested only when the
            // current one differs.
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has("horizon")) {
                            int horizon = jsonObject.getInt("horizon");
                            if (horizon == 0) {
                                if (DensityUtil.isTablet(WebViewLandActivity.this)) {
                                    if (WebViewLandActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    }
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(WebViewLandActivity.this, 600), RelativeLayout.LayoutParams.MATCH_PARENT);
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    bridgeWebView.setLayoutParams(layoutParams);
                                } else {
                                    // On a phone already in portrait, horizon 0 leaves the layout
                                    // parameters as they were; they are reset to full size only
                                    // when it switches from landscape.
                                    if (WebViewLandActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                        bridgeWebView.setLayoutParams(layoutParams);
                                    }
                                }
                            } else if (horizon == 1) {
                                if (WebViewLandActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                }
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                bridgeWebView.setLayoutParams(layoutParams);
                            }else if (horizon==2){
                                if (DensityUtil.isTablet(WebViewLandActivity.this)){
                                    if (WebViewLandActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    }
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                                    bridgeWebView.setLayoutParams(layoutParams);
                                }else {
                                    if (WebViewLandActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Unlike the other handlers, a malformed payload here is rethrown as
                        // RuntimeException instead of being printed.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    //调起第三方支付
    private void sendAliPay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map goes back to mHandler on the main thread as message 1.
        try {

            URLEncoder.encode(orderInfo, "utf-8");
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(WebViewLandActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Shares shareInfo's link, image, title and description to the target given by code. Without a
     * share address it only shows a "no share content" toast.
     */
    private void setShare(int code) {
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
            ShareUtils.setShareUrl(WebViewLandActivity.this, code, shareInfo.getShareUrl(), shareInfo.getShareImg(), shareInfo.getShareTitle(), shareInfo.getShareDes(), umShareListener);
        } else {
            ToastUtils.showToast("暂无分享内容");
        }
    }

    /**
     * Turns type into the start address and, for 0 and 1, a title. Types 0, 1 and 5, and type 4
     * without an intent address, use fixed pages that differ between debug and release builds.
     * Every other type takes the intent extra "url".
     */
    private void setTitle() {
        switch (type) {
            case 0:
                title = getString(R.string.title_protocol);
                if (AppContext.DEBUG) {
                    url = "https://content.example/h5test/agreement/user.html";
                } else {
                    url = "https://content.example/h5/agreement/user.html";
                }
                break;
            case 3:
            case 8:
            case 11:
            case 15:
            case 18:
            case 16:
            case 7:
            case 19:
                url = getIntent().getStringExtra("url");
                break;
            case 1:
                title = getString(R.string.title_pricacy);
                if (AppContext.DEBUG) {
                    url = "https://content.example/h5test/agreement/secret.html";
                } else {
                    url = "https://content.example/h5/agreement/secret.html";
                }
                break;
            case 4:
                // An intent address wins for type 4, and the method returns early so the default
                // page is skipped.
                if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
                    url = getIntent().getStringExtra("url");
                    if (url.contains("havetitle")) {
                        // Integer.parseInt throws NumberFormatException when the havetitle
                        // parameter is not a whole number.
                        havetitle = Integer.parseInt(StringUtil.getParamByUrl(url, "havetitle"));
                    }
                    if (havetitle != 1) {
                        type = 5;
                    }
                    return;
                }
                if (AppContext.DEBUG) {
                    url = "https://content.example/h5test/vip/buy.html";
                } else {
                    url = "https://content.example/h5/vip/buy.html";
                }
                break;
            case 5:
                if (AppContext.DEBUG) {
                    url = "https://content.example/h5test/referee/index.html";
                } else {
                    url = "https://content.example/h5/referee/index.html";
                }
                break;
            case 9:
                url = getIntent().getStringExtra("url");
                break;
            case 10:
                url = getIntent().getStringExtra("url");
                break;
            default:
                url = getIntent().getStringExtra("url");
                break;
        }
    }

    /**
     * Shown only when another link follows the current one; the last link gets no dialog. Needs a
     * non-empty resource list in classes and a non-null mLink for its star value.
     */
    private void showCompleteDialog(int score) {
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> linkList = classes.getCourseResList();
            // Example: with 5 links, curPos 3 shows link 4 as next, and curPos 4 fails the test 5
            // <= 4, so nothing is shown.
            if (curPos + 1 <= linkList.size() - 1) {
                Link nextLink = linkList.get(curPos + 1);
                // Types 18 and 19 get the spelling dialog and the rest get the common one. Both
                // take the next link's name, the current link's star value and the page's score.
                if (type == 18 || type == 19) {
                    LinkSpellCompleteDialog dialog = new LinkSpellCompleteDialog(this, nextLink.getName(), mLink.getStarval(), score);
                    dialog.setType(courseType);
                    dialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {
                        @Override
                        public void onNext() {
                            dialog.dismiss();
                            clickNextLink(nextLink);
                        }

                        // Type 18 closes with result 105 for the caller. Type 19 and others keep
                        // this page and ask the web content to replay.
                        @Override
                        public void onRestart() {
                            if (type == 18) {
                                dialog.dismiss();
                                setResult(105);
                                finish();
                            } else {
                                dialog.dismiss();
                                callHandlerReplay();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), score);
                    dialog.setType(courseType);
                    dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                        @Override
                        public void onNext() {
                            dialog.dismiss();
                            clickNextLink(nextLink);
                        }

                        @Override
                        public void onRestart() {
                            if (type == 18) {
                                dialog.dismiss();
                                setResult(105);
                                finish();
                            } else {
                                dialog.dismiss();
                                callHandlerReplay();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    /**
     * Stops audio, downloads the link's zip into folderPath through CommonDownloadDialog and, on
     * success, opens the link at currentIndex through clickItem.
     */
    private void showDownLoadDialog(Link pItem, int currentIndex, String folderPath, String zipName) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }

            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(pItem, folderPath, currentIndex);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", pItem);
        // The dialog reads these argument keys, so the key strings must stay as written, including
        // "fodlerPath".
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", zipName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Types 18 and 19 each get their own overlay dialog until the page calls loadH5Finish; other
     * types get none. The overlay's finish callback closes this page, and type 18 also closes
     * SpellingVideoActivity.
     */
    private void showMask() {
        if (type == 18) {
            maskDialog = new H5MaskDialog();
            maskDialog.setOnClickListener(new H5MaskDialog.OnClickListener() {
                @Override
                public void dimiss() {
                    H5MaskListeners.bindPrimaryListener(this);
                }

                @Override
                public void downLoadSuccess() {

                }

                @Override
                public void finish() {
                    ActivityStack.create().finish(SpellingVideoActivity.class);
                    WebViewLandActivity.this.finish();
                }
            });
            // commitAllowingStateLoss lets the overlay be added even if the activity state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(maskDialog, "tag").commitAllowingStateLoss();
        } else if (type == 19) {
            pageMaskDialog = new SpellLinkPageMaskDialog();
            pageMaskDialog.setOnClickListener(new SpellLinkPageMaskDialog.OnClickListener() {
                @Override
                public void dimiss() {
                    SpellLinkPageMaskListeners.bindPrimaryListener(this);
                }

                @Override
                public void downLoadSuccess() {

                }

                @Override
                public void finish() {
                    WebViewLandActivity.this.finish();
                }
            });
            Bundle bundle = new Bundle();
            // Type 19 needs mLink and classes to be non-null, because their types are read here.
            bundle.putInt("type", mLink.getType());
            bundle.putInt("classType", classes.getClassType());
            pageMaskDialog.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(pageMaskDialog, "tag").commitAllowingStateLoss();
        }
    }

    /**
     * Builds a poster view from the sharePoster JSON, renders it to a bitmap and shares it.
     * Nothing is shared when the JSON is empty, cannot be parsed, or has no background address,
     * because sharing happens only after the background loads.
     */
    private void showPosterView(String json) {
        if (TextUtils.isEmpty(json)) return;
        RecordPoster poster = JsonUtils.toObject(json, RecordPoster.class);
        if (poster != null) {
            View posterView = getLayoutInflater().inflate(R.layout.layout_record_poster, null);
            RelativeLayout layoutContainer = posterView.findViewById(R.id.layout_container);
            ImageView ivBg = posterView.findViewById(R.id.iv_bg);
            LinearLayout layoutTop = posterView.findViewById(R.id.layout_top);
            ImageView ivHeadPic = posterView.findViewById(R.id.iv_head_pic);
            TextView tvUserName = posterView.findViewById(R.id.tv_user_name);
            TextView tvUserInfo = posterView.findViewById(R.id.tv_user_info);
            TextView tvTitle = posterView.findViewById(R.id.tv_title);
            TextView tvDesc = posterView.findViewById(R.id.tv_desc);
            TextView tvRecommend = posterView.findViewById(R.id.tv_recommend);
            tvUserName.setText(StringUtil.initValue(poster.getUserName(), 1));
            tvUserInfo.setText(StringUtil.initValue(poster.getUserInfo(), 1));
            tvTitle.setText(StringUtil.initValue(poster.getTitle(), 1));
            tvDesc.setText(StringUtil.initValue(poster.getDesc(), 1));
            tvRecommend.setText(StringUtil.initValue(poster.getRecommend(), 1));
            GlideUtil.intoDefaultNotPlaceholder(this, poster.getUserPic(), ivHeadPic, 0);

            if (!TextUtils.isEmpty(poster.getBg())) {
                // The background loads at 750x1334, and the poster is laid out at the same size
                // before it is drawn, so the bitmap has those pixel dimensions.
                Glide.with(AppContext.getContext()).asBitmap().load(poster.getBg()).centerInside().into(new CustomTarget<Bitmap>(750, 1334) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap logo, @Nullable Transition<? super Bitmap> transition) {
                        ivBg.setImageBitmap(logo);
                        ImageUtils.layoutView(posterView, 750, 1334);
                        Bitmap bitmap = ImageUtils.loadBitmapFromView(posterView);
                        // The target is ShareUtils.WX whichever share button was tapped.
                        ShareUtils.shareImage(WebViewLandActivity.this, ShareUtils.WX, bitmap, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    /**
     * Keeps the order number and tells the page through payCallbackV2 first. Payment starts only
     * when needPay is 1. payOrder is not stored, so the later query goes through tradeNo.
     */
    private void startAlipayPayOrder(PayOrder payOrder) {
        if (payOrder != null) {
            orderNo = payOrder.getOrderNo();
            callMethodV2();
            if (payOrder.getNeedPay() == 1) {
                isAddress = payOrder.getIsAddress();
                yzAppId = payOrder.getYzAppId();
                yzPagehome = payOrder.getYzPagehome();
                sendAliPay(payOrder.getResult());
            }
        }
    }

    /**
     * Same flow as the Alipay version, but it also builds a new PayReq and WeChat API object for
     * the order's appid and keeps the order so onEventMainThread can query it.
     */
    private void startWxPayOrder(PayOrder payOrder) {
        if (payOrder != null) {
            orderNo = payOrder.getOrderNo();
            callMethodV2();
            if (payOrder.getNeedPay() == 1) {
                req = new PayReq();
                api = WXAPIFactory.createWXAPI(this, payOrder.getAppid(), false);
                this.payOrder = payOrder;
                isAddress = payOrder.getIsAddress();
                yzAppId = payOrder.getYzAppId();
                yzPagehome = payOrder.getYzPagehome();
                startWeixin(payOrder);
            }
        }
    }


    /**
     * Presenter failure callback: it hides the loading indicator and shows the error text.
     */
    @Override
    public void fail(int msgType, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    /**
     * Only the VIP flag from the fresh user is copied onto the cached user; the cached object is
     * what gets saved and posted.
     */
    @Override
    public void getUser(UserInfo user) {
        if (user != null) {
            this.user.setVipFlag(user.getVipFlag());
            MMKVUtils.getInstance().setUser(this.user);
            EventBus.getDefault().post(this.user);
        }
    }

    /**
     * Whatever ret holds, it posts PayCourseVideoEvent, refreshes user info and notifies the
     * page's payCallback.
     */
    @Override
    public void getWxNotify(int ret) {
        EventBus.getDefault().post(new PayCourseVideoEvent());
        mPresenter.getUserInfo();
        callMethod();
    }


    /**
     * Sets up and loads the page. It needs type and the ids from initInvoke and the web view from
     * initView.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        IseUtils.getInstance().init();
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
        }

        // Default result 2 for the caller. Later paths overwrite it with 104 or 105 before
        // closing.
        setResult(2);
        // setTitle must run before showMask and loadUrl, because it fixes the address and may
        // change type.
        setTitle();
        removeFloat();
        showMask();
        // 不使用缓存
        bridgeWebView.getSettings().setCacheMode(2);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setDatabaseEnabled(true);
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setSupportMultipleWindows(true);
        // 混合内容兼容模式
        bridgeWebView.getSettings().setMixedContentMode(2);
        bridgeWebView.getSettings().setTextZoom(100);
        // The stored UA value is used when present, and ApiUtil.setUa() is used otherwise; it goes
        // inside the JSON, not in place of the system user agent.
        String userAgent = bridgeWebView.getSettings().getUserAgentString();
        String ua = MMKVUtils.getInstance().getUa();
        if (TextUtils.isEmpty(ua)) {
            ua = ApiUtil.setUa();
        }
        user = MMKVUtils.getUser();
        WebViewObject webViewObject = new WebViewObject();
        webViewObject.setChildId(MMKVUtils.getInstance().getChildId());
        webViewObject.setClassId(classId);
        webViewObject.setCourseId(courseId);
        webViewObject.setLinkNo(linkNo);
        webViewObject.setResId(resId);
        webViewObject.setWorkId(workId);
        webViewObject.setUserId(MMKVUtils.getInstance().getUserId());
        webViewObject.setVersionCode(AppUtils.getAppVersionName());
        webViewObject.setUa(ua);
        webViewObject.setStarNum(starCount);
        webViewObject.setProductId(productId);
        // isMobile is 1 on phones and 0 on tablets, as DensityUtil.isTablet decides.
        webViewObject.setIsMobile(!DensityUtil.isTablet(this) ? 1 : 0);
        String json = JsonUtils.toJsonFromObject(webViewObject);
        // The page reads its context from the user agent: the system agent string, then "&", then
        // the JSON of child, user, course, class, link, resource, work, product, version and star
        // values.
        bridgeWebView.getSettings().setUserAgentString(userAgent + "&" + json);
        LogUtil.e(TAG, "initData: " + userAgent + "&" + json);
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView));
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
            }
        });
        // This client replaces the one set above; it keeps the bridge behaviour of
        // BridgeWebViewClient and records the finish time.
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                time = System.currentTimeMillis();
                LogUtil.e(TAG, "onPageFinished: " + url + "=>" + view.getOriginalUrl() + "=>" + view.getUrl());
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
        // Handlers are registered right after loading starts, inside this same method.
        bridgeWebView.loadUrl(url);

        registerMethod();
        user = MMKVUtils.getUser();
    }

    /**
     * Forces the orientation, hides status and navigation bars, and copies the intent extras into
     * fields with default -1 or 0.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Hides both bars again after every system UI visibility change, so they do not stay
        // visible after the user swipes them in.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int i) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", -1);
            mBookId = getIntent().getIntExtra("bookId", -1);
            mAlbumId = getIntent().getIntExtra("albumId", -1);
            source = getIntent().getIntExtra("source", -1);
            classId = getIntent().getIntExtra("classId", -1);
            courseId = getIntent().getIntExtra("courseId", -1);
            linkNo = getIntent().getIntExtra("linkNo", -1);
            resId = getIntent().getIntExtra("resId", -1);
            productId = getIntent().getIntExtra("productId", 0);

            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            workId = getIntent().getIntExtra("workId", 0);
            starCount = getIntent().getIntExtra("starCount", 0);
        }
    }

    /**
     * Adds the code-created web view at full size into layoutWebview; the layout holds no web view
     * of its own.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bridgeWebView = new BridgeWebView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bridgeWebView.setLayoutParams(layoutParams);
        vb.layoutWebview.addView(bridgeWebView);
        new StringBuilder().append("initView: ").append(bridgeWebView.getX5WebViewExtension());
    }

    /**
     * Closes the masks, cancels and destroys the evaluator, releases the shared quiz player, and
     * then tears down the web view after super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (maskDialog != null && !isFinishing()) {
            maskDialog.cancel();
        }
        if (pageMaskDialog != null && !isFinishing()) {
            pageMaskDialog.dismiss();
        }
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
            mIse = null;
        }
        super.onDestroy();
        MediaPlayerQuizManager.release();
        // Errors while destroying the web view are printed so they cannot stop the rest of the
        // teardown.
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
     * Only code 0 is handled. payType 1 with a stored WeChat order queries that order and returns.
     * Any other case, including payType 1 without an order, queries Alipay when tradeNo is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        if (event.getCode() == 0) {
            if (event.getPayType() == 1) {
                if (payOrder != null) {
                    mPresenter.wxOrderQuery(payOrder.getOrderNo());
                    return;
                }
            }
            if (!TextUtils.isEmpty(tradeNo)) {
                mPresenter.aliOrderQuery(tradeNo);
            }
        }
    }

    /**
     * The WeChat-circle button shares the link for shareType 1. Otherwise it builds the poster,
     * which showPosterView still sends to WeChat.
     */
    @Override
    public void onFriendClick() {
        if (shareType == 1) {
            setShare(ShareUtils.WXCIRCLE);
        } else {
            showPosterView(shareData);
        }
    }

    /**
     * Tells the page that playback ended each time the activity pauses, so its recording controls
     * stop.
     */
    @Override
    public void onPause() {
        super.onPause();
        callHandlerRecordEnd();
    }

    /**
     * shareType 1 shares the link to WeChat, and any other value shares the poster.
     */
    @Override
    public void onWxClick() {
        if (shareType == 1) {
            setShare(ShareUtils.WX);
        } else {
            showPosterView(shareData);
        }
    }

    /**
     * 解析语音评测结果,并把分数或星星数回传给web
     */
    public void parse(String resultStr) {
        if (!TextUtils.isEmpty(resultStr)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(resultStr);
            // total_score is cut down to an int, for example 86.7 becomes 86, and a rejected
            // recording scores 0 whatever its total.
            int total = (int) result.total_score;
            if (result.is_rejected) {
                total = 0;
            }
            recordScore = total;
            gameStarCount = IseUtils.getStarCount(recordScore);
            if (recordType == 1) {
                callGetScoreCount();
            } else {
                callGetStarCount();
            }

        }
    }

    /**
     * Only hides the loading indicator; the page is not notified.
     */
    @Override
    public void payFail(int code, String msg) {
        dismissLoading();
    }

    /**
     * Presenter callback after a resource record update; it acts only for types 18 and 19. When
     * linkComplete is 1 it opens the next link if there is one; otherwise it returns 104 and
     * closes, along with SpellingVideoActivity.
     */
    @Override
    public void resRecordUpdate(ResRecord record) {
        if (type == 18 || type == 19) {
            if (linkComplete == 1) {
                List<Link> linkList = classes.getCourseResList();
                if (curPos + 1 <= linkList.size() - 1) {
                    clickNextLink(linkList.get(curPos + 1));
                }
            } else {
                setResult(104);
                ActivityStack.create().finish(SpellingVideoActivity.class);
                finish();
            }
        }
    }

    /**
     * Loads the picture as a bitmap through Glide and saves it to the album. The result updates
     * saveClickFlag and savedImgUrl, which saveImg checks.
     */
    public void saveBitmap(Context context, String url) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 得到Bitmap后保存到相册
                        boolean saveSucc = FileUtils.savePictureToAlbum(context, resource);
                        // A failed save leaves savedImgUrl unchanged but allows the next request
                        // to try again.
                        if (!saveSucc) {
                            saveClickFlag = true;
                        } else {
                            ToastUtils.showToast("保存成功");
                            saveClickFlag = false;
                            savedImgUrl = url;
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        ToastUtils.showToast("图片不存在");
                    }
                });
    }



    /**
     * Fills the PayReq created in startWxPayOrder from the order and sends it through the API
     * created there. The timestamp is sent as a string and packageValue is fixed to "Sign=WXPay".
     */
    public void startWeixin(PayOrder weixinPayOrder) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                req.appId = weixinPayOrder.getAppid();
                req.partnerId = weixinPayOrder.getPartnerid();
                req.prepayId = weixinPayOrder.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = weixinPayOrder.getNoncestr();
                req.timeStamp = "" + weixinPayOrder.getTimestamp();
                req.sign = weixinPayOrder.getSign();
                api.sendReq(req);
            }
        }).start();
    }

    /**
     * Alipay order callbacks from the presenter are handled by UserProfileHelper, not by this
     * class's pullPay flow.
     */
    @Override
    public void getAlipayPayOrder(AlipayPayOrder alipayPayOrder) {
        UserProfileHelper.handleAlipayPayOrder(this, alipayPayOrder);
    }

    @Override
    public void getWxPayOrder(WeixinPayOrder weixinPayOrder) {
        UserProfileHelper.handleWxPayOrder(this, weixinPayOrder);
    }

    @Override
    public void initClick() {
    }

    @Override
    public void onCancel() {

    }

    /**
     * Handled by SharePortraitListeners; this class does not save the picture itself here.
     */
    @Override
    public void onSavePicClick() {
        SharePortraitListeners.bindItemClickListener(this);
    }
}
