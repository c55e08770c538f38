/*
 * Shows the launch screen and decides where the app goes next. A user without a token or child
 * record sees a bundled intro video, then the protocol dialog if it has not yet been accepted. A
 * signed-in user sees a remote ad image with a countdown skip button, set up from the view
 * callbacks getPicUrlSuccess and selectFlashAdPop. Most paths end in skipActivity, which stops the
 * timers and opens login or main, or hands a deep-link URI to MobclickLink, whose listener opens
 * the matching page and then releases the player and finishes.
 */
package com.evrilix.htsoundpaint.module.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySplashBinding;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.presenter.SplashPresenter;
import com.evrilix.htsoundpaint.ui.activity.MainActivity;
import com.evrilix.htsoundpaint.ui.activity.WebViewActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.ui.dialog.ProtocolDialog;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.SplashMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.AssertPlayListener;
import com.evrilix.htsoundpaint.weight.player.JZMediaSystemAssertFolder;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * <p>
 * 闪屏页
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements SplashMvpView {
    private static final String TAG = "SplashActivity";
    @InjectPresenter
    public SplashPresenter presenter;
    /**
     * Created only when an ad pop arrives, so on the video path it stays null and cancelTimer must
     * check for that.
     */
    private MyCountDownTimer countDownTimer;
    private float scale;
    /**
     * Ad stay time in seconds; 5 is kept unless the pop supplies a non-zero stayTime.
     */
    private long delayTime = 5;
    /**
     * Asset file name played through JZMediaSystemAssertFolder; initData swaps in the tablet
     * variant before playback starts.
     */
    private String animateStr = "start_animation.mp4";
    private Drawable bgDrawable;
    private MyHandler mHandler;
    /**
     * Last pop from selectFlashAdPop, possibly null, kept so a tap on the ad image can pass it on
     * to MainActivity.
     */
    private SelectPop mPop;

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity reachable.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = mActivity.get();
            super.handleMessage(msg);
        }
    }

    /**
     * 倒计时类
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with a 4000 ms timer the first tick near 3999 ms
            // shows 3, the full stay time.
            vb.tvSecond.setText(millisUntilFinished / 1000 + "跳过");
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public void initInvoke(Bundle arg) {
        setOriention(1);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
    }

    @Override
    public void initData() {
        super.initData();
        // The asset choice must happen before playerVideo reads animateStr.
        if (DensityUtil.isTablet(this)) {
            animateStr = "start_animation_ipad.mp4";
        }

        initDynamicDimen();

        // Without a token or child the intro video plays and leads to the protocol check;
        // otherwise the ad path starts by asking the presenter for the picture URL.
        if (TextUtils.isEmpty(MMKVUtils.getToken()) || MMKVUtils.getChild() == null) {
            vb.jzvdStd.setVisibility(View.VISIBLE);
            vb.ivSplash.setVisibility(View.GONE);
            playerVideo();
        } else {
            vb.jzvdStd.setVisibility(View.GONE);
            vb.ivSplash.setVisibility(View.VISIBLE);
            presenter.getPicUrl();
        }
    }

    @Override
    public void initClick() {
        // Tapping the ad passes an argument so skipActivity attaches the pop for MainActivity;
        // tapping the skip label passes none.
        RxView.clicks(vb.ivSplash, unit -> skipActivity(1));
        RxView.clicks(vb.tvSecond, unit -> skipActivity());
    }

    private void agreeProtocol() {
        // Dialog callbacks: cancel exits the app, confirm records acceptance and continues, and
        // the two links open WebViewActivity with type 1 for privacy and 0 for the protocol.
        ProtocolDialog dialog = new ProtocolDialog(SplashActivity.this, new ProtocolDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                ActivityStack.create().appExit();
            }

            @Override
            public void onConfirmClick() {
                // The flag is stored only after initUm runs, and skipActivity is called only after
                // the flag is stored.
                AppContext.getContext().initUm();
                MMKVUtils.getInstance().setIsProtocol(true);
                skipActivity();
            }

            @Override
            public void onPrivacyClick() {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onProtocolClick() {
                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        dialog.show(getSupportFragmentManager(), "");
        // Not cancelable, so a back press cannot dismiss it; the user has to confirm or cancel.
        dialog.setCancelable(false);
    }

    private void getSchemeData() {
        // Reads routing fields from the launch URI's query string, using the same pushType mapping
        // as umlinkAdapter.onLink but without finishing the activity.
        Uri uri = getIntent().getData();
        if (uri != null) {
            Class clazz = null;
            String pushTypeStr = uri.getQueryParameter("pushType");
            String resIdStr = uri.getQueryParameter("resId");
            String courseTypeStr = uri.getQueryParameter("courseType");
            String productIdStr = uri.getQueryParameter("productId");
            int pushType = 0;
            // A missing or non-numeric value keeps 0, so "pushType=abc" routes to MainActivity
            // through case 0.
            if (!TextUtils.isEmpty(pushTypeStr) && StringUtil.isNumeric(pushTypeStr)) {
                pushType = Integer.parseInt(pushTypeStr);
            }

            int resId = 0;
            if (!TextUtils.isEmpty(resIdStr) && StringUtil.isNumeric(resIdStr)) {
                resId = Integer.parseInt(uri.getQueryParameter("resId"));
            }

            int courseType = 0;
            if (!TextUtils.isEmpty(courseTypeStr) && StringUtil.isNumeric(courseTypeStr)) {
                courseType = Integer.parseInt(uri.getQueryParameter("courseType"));
            }

            int productId = 0;
            if (!TextUtils.isEmpty(productIdStr) && StringUtil.isNumeric(productIdStr)) {
                productId = Integer.parseInt(uri.getQueryParameter("productId"));
            }

            String link = uri.getQueryParameter("link");

            switch (pushType) {
                case 0:
                    intentToMain();
                    break;
                case 11:
                    MobclickAgentUtils.eventResClick(this, 0, resId, 7);
                    intentToPage(AlbumActivity.class, resId, pushType, courseType, link, productId);
                    break;
                case 20:
                    MobclickAgentUtils.eventResClick(this, 0, resId, 7);
                    intentToPage(EBookDetailLandscapeActivity.class, resId, pushType, courseType, link, productId);
                    break;
                case 10:
                    break;
                case 30:
                    // The presenter picks the course class; if it returns null, intentToPage opens
                    // MainActivity instead.
                    clazz = presenter.getCourseClazz(courseType);
                    MobclickAgentUtils.eventResClick(this, 4, resId, 7);
                    intentToPage(clazz, resId, pushType, courseType, link, productId);
                    break;
                case 13:
                    MobclickAgentUtils.eventResClick(this, 1, resId, 7);
                    intentToPage(VideoActivity.class, resId, pushType, courseType, link, productId);
                    break;
                case 12:
                    MobclickAgentUtils.eventResClick(this, 2, resId, 7);
                    intentToPage(AudioListActivity.class, resId, pushType, courseType, link, productId);
                    break;
                case 50:
                    intentToPage(YouzanWebViewActivity.class, resId, pushType, courseType, link, productId);
                    break;
                case 40:
                    // The target class comes from the link; a null result also falls back to
                    // MainActivity in intentToPage.
                    clazz = PageUtils.intentToH5(link);
                    intentToPage(clazz, resId, pushType, courseType, link, productId);
                    break;
                default:
                    intentToMain();
                    break;
            }
        }
    }

    @Override
    public void selectFlashAdPop(SelectPop pop) {
        // Stored even when null, so a later skipActivity(1) attaches no pop.
        mPop = pop;
        if (pop != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.tvSecond.getLayoutParams();
            // The skip label is sized against a 1180 landscape width on tablets and a 375 width on
            // phones. With a scale of 2.0, a phone gets 120x54 px, margins of 40 and 80, and a
            // corner radius of 28.
            if (DensityUtil.isTablet(this)) {
                scale = ViewUtils.getWidthScaleForLand(1180);
                layoutParams.width = (int) (80 * scale);
                layoutParams.height = (int) (45 * scale);
                layoutParams.rightMargin = (int) (50 * scale);
                layoutParams.topMargin = (int) (30 * scale);
                bgDrawable = ImageUtils.getDrawableShape(R.color.gray, (int) (scale * 27));
            } else {
                scale = ViewUtils.getWidthScaleForPhone(375);
                layoutParams.width = (int) (60 * scale);
                layoutParams.height = (int) (27 * scale);
                layoutParams.rightMargin = (int) (20 * scale);
                layoutParams.topMargin = (int) (40 * scale);
                bgDrawable = ImageUtils.getDrawableShape(R.color.gray, (int) (scale * 14));
            }
            vb.tvSecond.setBackground(bgDrawable);


            vb.tvSecond.setVisibility(View.VISIBLE);
            // The pop's path is relative; it is prefixed with AppContext.picUrl() before loading.
            String imgUrl = DensityUtil.isTablet(this) ? pop.getImgUrlPad() : pop.getImgUrl();
            GlideUtil.intoDefaultNotPlaceholder(this, AppContext.picUrl() + imgUrl, vb.ivSplash, 1);

            // The timer runs one second longer than the stay. With stayTime 3 it gets 4000 ms,
            // while the runnable below fires at 3000 ms and navigates first.
            delayTime = pop.getStayTime() == 0 ? delayTime : pop.getStayTime();
            countDownTimer = new MyCountDownTimer(delayTime * 1000 + 1000, 1000);
            countDownTimer.start();

            mHandler = new MyHandler(this);
            // myRunnable calls skipActivity when the stay ends; cancelTimer removes it if the user
            // skips earlier.
            mHandler.postDelayed(myRunnable, delayTime * 1000);

        } else {
            skipActivity();
        }
    }

    private void initDynamicDimen() {
        // Scales 48 from a 375-wide design to this screen; a 1080-wide screen gives 1080*48/375,
        // about 138.
        AppContext.littleNavIcon = DensityUtil.getScreenW(this) * 48 / 375;
    }

    /**
     * 播放本地视频
     */
    private void playerVideo() {
        // Releasing first stops any other Jzvd player before this one is set up.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
        vb.jzvdStd.setUp(animateStr, "启动视频", Jzvd.SCREEN_NORMAL, JZMediaSystemAssertFolder.class);
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setPlayListener(new AssertPlayListener() {
            @Override
            public void onCompletion() {
                // The protocol step starts only after the intro finishes playing, not at launch.
                showDialog();
            }
        });
    }

    private void releaseResource() {
        Jzvd.releaseAllVideos();
        // Clears the player view's children after release so nothing stays attached when the
        // activity finishes.
        if (vb.jzvdStd != null) {
            vb.jzvdStd.removeAllViews();
        }
    }

    private void showDialog() {
        // Users who already accepted skip straight on; others must pass the dialog, whose confirm
        // calls skipActivity.
        if (MMKVUtils.getInstance().getIsProtocol()) {
            skipActivity();
        } else {
            agreeProtocol();
        }
    }

    private void skipActivity(int... post) {
        // Login is the default target; it changes to MainActivity only when a token exists and the
        // user has a child.
        Class clazz = LoginActivity.class;
        // Timers are cancelled before any return below, so the countdown and delayed runnable
        // cannot call this again.
        cancelTimer();
        Intent intent = new Intent();

        // When showDeviceLogout is set, nothing is started and the splash stays open.
        if (AppContext.getContext().showDeviceLogout) {
            return;
        }
        // This uses getHasChild, while initData tests getChild() for null; the two checks decide
        // different steps.
        if (!StringUtil.isEmpty(MMKVUtils.getToken())
                && MMKVUtils.getInstance().getHasChild()) {
            // A launch URI hands navigation to umlinkAdapter; the early return leaves the starting
            // and finishing to onLink or onError.
            if (getIntent() != null && getIntent().getData() != null) {
                //scheme跳转
                MobclickLink.handleUMLinkURI(this, getIntent().getData(), umlinkAdapter);
                return;
            }
            clazz = MainActivity.class;
            // Only the ad tap supplies post, so only that path forwards the pop, with state 109.
            if (post != null && post.length > 0 && mPop != null) {
                intent.putExtra("pop", mPop);
                intent.putExtra("state", 109);
            }
        }
        // The install-parameter request is made only while getHasGetInstall is false; its result
        // arrives in onInstall, which only logs it.
        if (!MMKVUtils.getInstance().getHasGetInstall()) {
            MobclickLink.getInstallParams(this, umlinkAdapter);
        }
        intent.setClass(this, clazz);
        startActivity(intent);
        // Releasing and finishing after startActivity means the new screen launches before the
        // player is torn down.
        releaseResource();
        finish();
    }

    public UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            LogUtil.e(TAG, "onInstall: " + params);
        }

        @Override
        public void onLink(String path, HashMap<String, String> params) {
            //应用内scheme跳转
            cancelTimer();
            // With no pushType key there is nothing to route, so the user goes to MainActivity and
            // the splash closes at once.
            if (params.isEmpty() || !params.containsKey("pushType")) {
                intentToMain();
                releaseResource();
                finish();
                return;
            }
            // Each field defaults to 0 when missing or non-numeric; an invalid pushType therefore
            // lands on case 0 and opens MainActivity.
            int pushType = 0;
            if (!TextUtils.isEmpty(params.get("pushType")) && StringUtil.isNumeric(params.get("pushType"))) {
                pushType = Integer.parseInt(params.get("pushType"));
            }
            int id = 0;
            if (!TextUtils.isEmpty(params.get("resId")) && StringUtil.isNumeric(params.get("resId"))) {
                id = Integer.parseInt(params.get("resId"));
            }

            int courseType = 0;
            if (!TextUtils.isEmpty(params.get("courseType")) && StringUtil.isNumeric(params.get("courseType"))) {
                courseType = Integer.parseInt(params.get("courseType"));
            }

            int productId = 0;
            if (!TextUtils.isEmpty(params.get("productId")) && StringUtil.isNumeric(params.get("productId"))) {
                productId = Integer.parseInt(params.get("productId"));
            }

            // link stays "" when absent, so intentToPage and PageUtils.intentToH5 never receive a
            // null from here.
            String link = "";
            if (params.containsKey("link")) {
                link = params.get("link");
            }
            Class clzz = null;

            switch (pushType) {
                case 0://首页
                    intentToMain();
                    break;
                case 11://专辑
                    MobclickAgentUtils.eventResClick(SplashActivity.this, 0, id, 7);
                    intentToPage(AlbumActivity.class, id, pushType, courseType, link, productId);
                    break;
                case 20://电子书
                    MobclickAgentUtils.eventResClick(SplashActivity.this, 0, id, 7);
                    intentToPage(EBookDetailLandscapeActivity.class, id, pushType, courseType, link, productId);
                    break;
                case 10:
                    break;
                case 30://课程
                    clzz = presenter.getCourseClazz(courseType);
                    MobclickAgentUtils.eventResClick(SplashActivity.this, 4, id, 7);
                    intentToPage(clzz, id, pushType, courseType, link, productId);
                    break;
                case 13://视频
                    MobclickAgentUtils.eventResClick(SplashActivity.this, 1, id, 7);
                    intentToPage(VideoActivity.class, id, pushType, courseType, link, productId);
                    break;
                case 12://音频
                    MobclickAgentUtils.eventResClick(SplashActivity.this, 2, id, 7);
                    intentToPage(AudioListActivity.class, id, pushType, courseType, link, productId);
                    break;
                case 50://商城
                    intentToPage(YouzanWebViewActivity.class, id, pushType, courseType, link, productId);
                    break;
                case 40:
                    clzz = PageUtils.intentToH5(link);
                    intentToPage(clzz, id, pushType, courseType, link, productId);
                    break;
                default:
                    intentToMain();
                    break;
            }
            // Runs after every switch case, so the splash always closes once a link has been
            // handled.
            releaseResource();
            finish();
        }

        @Override
        public void onError(String error) {
            // Only skipActivity's deep-link branch waits on this; its install-parameter call goes on by itself.
            if (!isFinishing() && getIntent().getData() != null
                    && !StringUtil.isEmpty(MMKVUtils.getToken()) && MMKVUtils.getInstance().getHasChild()) {
                intentToMain();
                releaseResource();
                finish();
            }
        }
    };

    private void intentToPage(Class clazz, int id, int pushType, int courseType, String link, int productId) {
        // Falls back to MainActivity when ActivityStack reports no activities or no target class
        // was resolved. All routing fields go along as extras with state 101.
        if (ActivityStack.create().getActivityCount() == 0 || clazz == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("type", 0);
            intent.putExtra("pushType", pushType);
            intent.putExtra("courseType", courseType);
            intent.putExtra("state", 101);
            intent.putExtra("link", link);
            intent.putExtra("productId", productId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("id", id);
            intent.putExtra("type", 0);
            intent.putExtra("productId", productId);
            intent.putExtra("courseType", courseType);
            intent.putExtra("state", 101);
            // For H5 and mall pushes the link travels as "url", and "type" is overwritten from 0
            // to 12.
            if (pushType == 40 || pushType == 50) {
                intent.putExtra("url", link);
                intent.putExtra("type", 12);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    private void intentToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // An empty Bundle adds no routing extras, so MainActivity starts without a target page.
        intent.putExtras(new Bundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void cancelTimer() {
        // Both the timer and the handler may be null on the video path, so each is checked before
        // use.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(myRunnable);
            mHandler.removeCallbacksAndMessages(null);
            // Clearing the field makes a second call skip the handler;
            // removeCallbacksAndMessages(null) also drops any other queued work.
            mHandler = null;
        }

    }

    private final Runnable myRunnable = new Runnable() {
        @SuppressLint("CheckResult")
        @Override
        public void run() {
            // The user may already have skipped and the activity may be finishing; this stops a
            // second navigation.
            if (isFinishing()) return;
            skipActivity();
        }
    };


    @Override
    public void getPicUrlSuccess(String picUrl) {
        // The URL is saved before the pop is requested, so the picture prefix is in place when
        // selectFlashAdPop builds the image address.
        MMKVUtils.getInstance().setPicUrl(picUrl);
        presenter.selectFlashAdPop();

    }

    @Override
    public void fail(int code, String msg) {
        // Any failure from the presenter moves on immediately, with no ad and no countdown.
        skipActivity();
    }
}
