/*
 * Base screen that fixes the screen orientation, inflates a ViewBinding chosen by the subclass's
 * type argument, injects presenters into annotated fields and lays an eye-care tint over the
 * window. onCreate runs the subclass hooks in a fixed order. initInvoke runs before orientation
 * and super.onCreate. initView, initClick and initData run only after the binding, presenters,
 * EventBus registration and ActivityStack entry are in place. It also holds shared helpers for a
 * delayed loading dialog, the keyboard, the floating audio window and a VIP pay dialog. onDestroy
 * undoes the setup: presenters detach, EventBus unregisters and the activity leaves ActivityStack.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.event.OpenDialogEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindow;
import com.evrilix.htsoundpaint.service.player.AudioService;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.EyeCareColorUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.weight.dialog.LoadingDialog;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindowListener;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements BaseMvpView {
	/**
	 * Binding inflated by reflection in onCreate. It is null before then, and it stays null if
	 * inflation fails.
	 */
	public VB vb = null;

	public VB getVb() {
		return vb;
	}

	public String vipBuyH5;
    /**
     * When false, finish closes without the slide animation. It is set through setIsAnimator.
     */
    private boolean isAnimator = true;
    private FrameLayout eyeCareView;
    private LinearLayout allLayout;
    /**
     * Counts onResume calls so that isInited is true only for the first one.
     */
    private int resumeCount;
    public boolean isInited;
    private List<BasePresenter> mInjectPresenters;
    private LoadingDialog mLoadingDialog;
    private InputMethodManager mImm;//输入法
    private Runnable mLoadingRunnable;
    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so each loading
     * request after a dismiss gets a fresh handler.
     */
    private MyHandler mLoadingHandler;
    public WeakReference<Activity> mContextWeakRefer = null;
    public FragmentActivity mContext;
    public int screenWidth;
    /**
     * Static, so one value is shared by every activity in the process.
     */
    public static boolean showFloatView = true;
    /**
     * Orientation mode read in onCreate. 2 forces landscape with hidden bars, 3 forces portrait,
     * and any other value depends on the device type. It defaults to 1.
     */
    private int screenOrienType = 1;
    /**
     * Kept in a field so onDestroy can dismiss a pay dialog that is still showing.
     */
    private PayDialog payDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the orientation is chosen, so a subclass can call setOriention here to
        // change screenOrienType.
        initInvoke(savedInstanceState);
        if (screenOrienType == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏显示
            StatusBarUtil.setImmersionModel(this);
            BarUtils.setStatusBarVisibility(this, false);
            BarUtils.setNavBarVisibility(this, false);
        } else if (screenOrienType == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
        } else {
            // On a tablet, mode 1 gives immersive landscape, and any other mode only turns a
            // landscape tablet back to portrait. Phones always get portrait. Example: the default
            // mode 1 gives landscape on a tablet and portrait on a phone.
            if (DensityUtil.isTablet(this)) {
                if (screenOrienType == 1) {//平板默认横屏显示
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏显示
                    StatusBarUtil.setImmersionModel(this);
                    BarUtils.setStatusBarVisibility(this, false);
                    BarUtils.setNavBarVisibility(this, false);
                } else {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
                    }
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏显示
            }
        }
        super.onCreate(savedInstanceState);
        // The screen stays on while this activity is shown, and the activity receives EventBus
        // events until onDestroy unregisters it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        StatusBarUtil.StatusBarLightMode(this);
        mInjectPresenters = new ArrayList<>();
        try {
            // The binding class is the first type argument of the direct generic superclass. The
            // concrete activity must therefore extend BaseActivity<SomeBinding> directly;
            // otherwise the cast fails and control lands in the catch.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            Class aClass = (Class) type.getActualTypeArguments()[0];
            // inflate(LayoutInflater) is static on binding classes, hence the null receiver passed
            // to invoke.
            Method method = aClass.getMethod("inflate", LayoutInflater.class);
            vb = (VB) method.invoke(null, getLayoutInflater());
            setContentView(vb.getRoot());
            // Only fields declared on the concrete class are scanned, not inherited ones. Each
            // @InjectPresenter field's type is built with its no-argument constructor, attached to
            // this view and written into the field.
            Field[] declaredFields = this.getClass().getDeclaredFields();
            for (Field declaredField : declaredFields) {
                InjectPresenter injectPresenter = declaredField.getAnnotation(InjectPresenter.class);
                if (injectPresenter != null) {
                    BasePresenter presenter = (BasePresenter) declaredField.getType().newInstance();
                    presenter.attachView(this);
                    declaredField.setAccessible(true);
                    declaredField.set(this, presenter);
                    mInjectPresenters.add(presenter);
                }

            }
        } catch (Throwable e) {
            // Any reflection failure is logged, the activity finishes and the rest of setup is
            // skipped. The hooks then never run, and mContext stays null.
            Log.e("BaseActivity", "binding or presenter init failed", e);
            finish();
            return;
        }
        mContext = this;
        FloatWindow.get().attach(this);
        ActivityStack.create().add(this);//进栈
        setSystemUiHiden();//适配平板，去除导航栏
        initEye();
        mContextWeakRefer = new WeakReference<>(this);
        screenWidth = ScreenUtils.getScreenWidth();
        // The subclass hooks run last, in the order initView, initClick, initData, after
        // everything above is ready.
        initView(savedInstanceState);
        initClick();
        initData();
    }

    /**
     * Adds a full-window FrameLayout on top of the content. Its flags make it non-focusable and
     * non-touchable, so touches reach the views below while its background tints the screen. The
     * starting tint follows AppContext.isEyeCareOpen.
     */
    private void initEye() {
        //护眼模式
        eyeCareView = new FrameLayout(this);
        if (AppContext.isEyeCareOpen) {
            openEye();
        } else {
            closeEye();
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().addContentView(eyeCareView, params);
    }

    /**
     * 特殊页面，根据需要重写
     */
    public boolean getShowFloat() {
        return true;
    }

    public void initInvoke(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {

    }

    public void initClick() {
    }

    public void initData() {

    }

    /**
     * True while the activity is neither finishing nor destroyed, so callers can skip UI work on a
     * closing screen.
     */
    public boolean isValidActivity() {
        if (isDestroyed() || isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * Tablets only: whenever the system shows the bars again, the listener hides the status and
     * navigation bars at once, keeping the screen immersive.
     */
    private void setSystemUiHiden() {
        if (DensityUtil.isTablet(this)) {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            BarUtils.setStatusBarVisibility(getWindow(), false);
                            BarUtils.setNavBarVisibility(getWindow(), false);
                        }
                    });
        }
    }

    /**
     * Has an effect only when called before the orientation code in onCreate, which in practice
     * means from initInvoke.
     */
    public void setOriention(int screenOrienType) {
        this.screenOrienType = screenOrienType;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        closeKeyBoard();
        // Masks out the state bits of softInputMode. Only when they are not already HIDDEN is the
        // mode set to hidden, and tablets then also hide the navigation bar again.
        if ((getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (DensityUtil.isTablet(this)) {
                BarUtils.setNavBarVisibility(this, false);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only at level 60 and above are the image disk and memory caches cleared through
        // GlideUtil. Lower levels change nothing.
        if (level >= 60) {
            //清除缓存
            GlideUtil.clearImageDiskCache(mContext);
            GlideUtil.clearImageMemoryCache(mContext);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // First resume: resumeCount is 1 and isInited is true. Returning to the screen later makes
        // the count 2 or more, and isInited becomes false.
        if (resumeCount > 1) {
            isInited = false;
        } else {
            isInited = true;
        }
        // The floating audio window is shown again whenever AudioHelper says it should be visible.
        if (AudioHelper.isShowFloat) {
            FloatWindow.get().show();
        }
    }

    @Override
    public void onDestroy() {
        // The pay dialog is closed before the base teardown runs.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onDestroy();
        // Cancels a pending delayed loading dialog and closes one that is already visible.
        dismissLoading();
        // Presenters lose their view, and the list is set to null, so a repeated call finds
        // nothing to detach.
        if (mInjectPresenters != null) {
            for (BasePresenter presenter : mInjectPresenters) {
                presenter.detachView();
            }
            mInjectPresenters.clear();
            mInjectPresenters = null;
        }
        // Clears every sticky event on the default bus, not only ones this activity posted, and
        // then unregisters.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        ActivityStack.create().remove(this);
        // UMShareAPI is released only when the MMKV protocol flag is set.
        if (MMKVUtils.getInstance().getIsProtocol()) {
            UMShareAPI.get(this).release();
        }

    }

    @Override
    public Resources getResources() {
        // Builds a fresh configuration context on each call. When the font scale is not 1, it sets
        // the scale to 1 and makes scaledDensity equal to density, so sp sizes render like dp.
        // Example: with fontScale 1.3 and density 3, scaledDensity becomes 3 rather than 3.9.
        Resources resources = super.getResources();
        Context tempContext = createConfigurationContext(resources.getConfiguration());
        Resources tempRes = tempContext.getResources();

        // 获取Configuration对象
        Configuration configuration = tempRes.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1;
            tempRes.getDisplayMetrics().scaledDensity = tempRes.getDisplayMetrics().density * configuration.fontScale;
        }
        return tempRes;
    }

    /**
     * The tint strength comes from EyeCareColorUtil.getFilterColor(30), and closeEye makes the
     * overlay transparent. Both do nothing before initEye has created the view.
     */
    public void openEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(EyeCareColorUtil.getFilterColor(30));
        }
    }

    public void closeEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setIsAnimator(boolean animator) {
        isAnimator = animator;
    }

    /**
     * 显示等待提示框
     *
     * @param title 提示框的标题
     */
    public void showLoading(String... title) {
        // The dialog appears only after 1000 ms. A dismissLoading call made sooner removes the
        // pending runnable, so work that finishes within a second never shows a dialog.
        if (mLoadingHandler == null) mLoadingHandler = new MyHandler(this);
        mLoadingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes any earlier dialog and pending callbacks first. This also sets
                // mLoadingHandler to null, so the next showLoading creates a new handler.
                dismissLoading();
                mLoadingDialog = new LoadingDialog(mContext);
                // Uses the first title passed, if any, and otherwise the default loading string.
                // The dialog cannot be cancelled by the user, and it is not shown if the activity
                // is finishing.
                mLoadingDialog.setTitle(title.length > 0 ? title[0] : getString(R.string.loading));
                mLoadingDialog.setCancelable(false);
                if (!isFinishing())
                    mLoadingDialog.show();
            }
        }, 1000);
    }

    /**
     * Handler that posts the delayed loading dialog. It keeps the activity only through a
     * WeakViewReference.
     */
    public static class MyHandler extends Handler {
        private WeakViewReference<BaseActivity> mWeakRefrence;

        public MyHandler(BaseActivity activity) {
            mWeakRefrence = new WeakViewReference<>(activity);
        }
    }

    /**
     * 隐藏等待提示框
     */
    public void dismissLoading() {
        // Can be called repeatedly: it removes every pending message, dismisses a visible dialog
        // and resets both fields to null.
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        mLoadingHandler = null;
    }

    @Override
    public void finish() {
        super.finish();
        // Tablets, and screens with animation turned off, close without a transition. Otherwise
        // the left_in and right_out animations play.
        if (DensityUtil.isTablet(this) || !isAnimator) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * 页面置灰
     */
    public void setGray() {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all color. Applied as the paint of a hardware layer on the decor
        // view, it makes the whole window draw in grayscale.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public void closeKeyBoard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise nothing happens.
        mImm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (mImm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                mImm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Subscribe
    public void onEventMainThread(HomeInfo homeInfo) {

    }

    public void removeFloat() {
        // Posts AudioFloatEvent(1) for the floating window and pauses playback through
        // AudioHelper.
        EventBus.getDefault().post(new AudioFloatEvent(1));
        AudioHelper.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 停止播放图书
     */
    public void stopBookPlayer() {
        EventBus.getDefault().post(new PlayEvent(18));
    }

    /**
     * 停止播放试题
     */
    public void stopQuizPlayer() {
        EventBus.getDefault().post(new PlayEvent(19));
    }

    private void showFloatView() {
        // Shown only when both the app-wide AppContext.isShowFloat flag and this screen's
        // getShowFloat allow it. The playing or paused look follows AppContext.isPlay.
        if (AppContext.isShowFloat && getShowFloat()) {
            FloatWindow.get().attach(this);
            FloatWindow.get().setLayout(R.layout.layout_float);
            FloatWindow.get().setImageUrl(AppContext.floatUrl);
            FloatWindow.get().add();
            if (AppContext.isPlay) {
                FloatWindow.get().showPlaying();
            } else {
                FloatWindow.get().showPaused();
            }

            FloatWindow.get().setListener(new FloatWindowListener() {
                @Override
                public void onClick(FloatingMagnetView magnetView) {
                    // Tapping the float opens the audio detail page with type 1 and request code
                    // 0. Closing it goes through removeFloat.
                    Intent intent = new Intent(mContext, PageUtils.intentToAudioDetail());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                }

                @Override
                public void onClose(FloatingMagnetView magnetView) {
                    removeFloat();
                }

                public void onRemove(FloatingMagnetView magnetView) {

                }
            });
        }
    }

    public void showOpenVipDialog(final int source, final int albumId, final int id) {
        // Each call creates a new PayDialog and replaces the earlier reference, which lets
        // onDestroy dismiss the latest one.
        payDialog = new PayDialog(this, 1, "");
        payDialog.setOnClickListener(new PayDialog.OnClickListener() {
            @Override
            public void next() {
                // Does nothing without a vipBuyH5 address. Otherwise it opens the H5 page with
                // that URL plus the book, album and source values passed to this method.
                if (TextUtils.isEmpty(vipBuyH5)) {
                    return;
                }
                Intent intent = new Intent(mContext, PageUtils.intentToH5(vipBuyH5));
                intent.putExtra("type", 4);
                intent.putExtra("url", vipBuyH5);
                intent.putExtra("bookId", id);
                intent.putExtra("albumId", albumId);
                intent.putExtra("source", source);
                startActivity(intent);
            }

            @Override
            public void close() {
                // Closing posts OpenDialogEvent(1) before the dialog is dismissed.
                EventBus.getDefault().post(new OpenDialogEvent(1));
                payDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            payDialog.show();
        }
    }

    public void stopService() {
        // Stops AudioService with an explicit intent. This no-argument method overloads
        // Context.stopService(Intent), which the body calls.
        Intent intent = new Intent(this, AudioService.class);
        stopService(intent);
    }

}
