/*
 * Base camera-scan activity that sets up orientation, a ViewBinding, injected presenters,
 * EventBus, a floating player window, an eye-care overlay and delayed loading dialogs. onCreate
 * runs initInvoke first and chooses the orientation from screenOrienType before calling super. It
 * then inflates the binding from the subclass's generic argument, injects @InjectPresenter fields
 * and joins the activity stack, the float window and the bus. Last come initView, initClick and
 * initData. A failure in binding or injection finishes the activity before any of that later
 * setup. onDestroy dismisses dialogs, detaches presenters, unregisters and leaves the activity
 * stack, while getResources forces a font scale of 1 for every resource lookup.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.content.ComponentCallbacks2;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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

import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindowListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.BaseCameraScanActivity;

public abstract class BaseMlkitActivity<VB extends ViewBinding> extends BaseCameraScanActivity implements BaseMvpView {
    public static boolean showFloatView = true;
    /**
     * 上下文
     */
    public WeakReference<Activity> mContextWeakRefer;

    public VB vb = null;
    public androidx.fragment.app.FragmentActivity mContext;

    /**
     * Page opened by the pay dialog's next button; while it is empty that button does nothing.
     */
    public String vipBuyH5; //会员开通地址


    private LinearLayout allLayout;

    /**
     * Created by each showLoading call and dropped by dismissLoading; its pending runnable is what
     * delays the dialog.
     */
    private MyHandler mLoadingHandler;
    private LoadingDialog mLoadingDialog;
    private Runnable mLoadingRunnable;
    /**
     * Read only by finish, and only on phones.
     */
    private boolean isAnimator = true;
    public int screenWidth;

    private PayDialog payDialog;

    /**
     * Read once in onCreate before super.onCreate, so setOriention only takes effect when called
     * from initInvoke.
     */
    private int screenOrienType = 1; //屏幕方向 1 auto  2 land  3 port

    private InputMethodManager mImm;

    private FrameLayout eyeCareView;

    /**
     * The no-argument Handler constructor binds to the calling thread's looper, which is the main
     * thread when showLoading is called from the UI.
     */
    public static class MyHandler extends Handler {
        private WeakViewReference<BaseMlkitActivity> mWeakRefrence;

        public MyHandler(BaseMlkitActivity context) {
            mWeakRefrence = new WeakViewReference<BaseMlkitActivity>(context);
        }
    }

    private List<BasePresenter> mInjectPresenters;

    /**
     * Runs before orientation is chosen and before super.onCreate, so it is the place to call
     * setOriention.
     */
    public void initInvoke(Bundle savedInstanceState) {

    }

    /**
     * Adds a full-window overlay with no touch or focus flags, so input passes through it. Its
     * background color is the eye-care tint, chosen here from AppContext.isEyeCareOpen.
     */
    private void initEye() {
        eyeCareView = new FrameLayout(this);
        if (AppContext.isEyeCareOpen) {
            openEye();
        } else {
            closeEye();
        }
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        p.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().addContentView(eyeCareView, p);
    }

    /**
     * Each call builds a configuration context and forces fontScale to 1, so the system font-size
     * setting never changes sp text. Example: with fontScale 1.3 and density 3, scaledDensity
     * becomes 3.
     */
    @Override
    public Resources getResources() {
        Context context = createConfigurationContext(super.getResources().getConfiguration());
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            configuration.fontScale = 1; //设置默认值
            context.getResources().getDisplayMetrics().scaledDensity = context.getResources().getDisplayMetrics().density * configuration.fontScale;
        }
        return context.getResources();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        initInvoke(savedInstanceState);
        // 2 forces immersive landscape and 3 forces portrait. Any other value means landscape on
        // tablets when it is 1 and portrait on phones. A tablet with some other value switches to
        // portrait only if it is currently landscape.
        if (screenOrienType == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置成横屏
            StatusBarUtil.setImmersionModel(this);
            BarUtils.setStatusBarVisibility(this, false);
            BarUtils.setNavBarVisibility(this, false);
        } else if (screenOrienType == 3) {
            //设置成竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            if (DensityUtil.isTablet(this)) {
                if (screenOrienType == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //设置成横屏
                    StatusBarUtil.setImmersionModel(this);
                    BarUtils.setStatusBarVisibility(this, false);
                    BarUtils.setNavBarVisibility(this, false);
                } else {
                    //判断是否二次创建
                    int ori = getResources().getConfiguration().orientation; //获取屏幕方向
                    if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置成竖屏
                    }
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置成竖屏
            }
        }
        // Everything after this runs only after the platform activity is created.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The base onEventMainThread ensures every subclass has a subscriber method, so
        // registration succeeds.
        EventBus.getDefault().register(this); //注册eventbus
        BarUtils.setStatusBarLightMode(this, true);
        StatusBarUtil.StatusBarLightMode(this);
        mInjectPresenters = new ArrayList<>();
        // Any Throwable in binding inflation or presenter injection is logged and the activity
        // finishes. mContext, the float window, the activity stack entry and the init hooks are
        // then never set up.
        try {
            Type superClass = getClass().getGenericSuperclass();
            Class inflate = (Class) ((ParameterizedType) superClass).getActualTypeArguments()[0];

            Method method = inflate.getMethod("inflate", LayoutInflater.class);
            vb = (VB) method.invoke(null, getLayoutInflater());
            setContentView(vb.getRoot());

            Field[] fields = getClass().getDeclaredFields();
            for (Field field : fields) {
                InjectPresenter annotation = field.getAnnotation(InjectPresenter.class);
                if (annotation != null) {
                    // 在Activity上的Field注解，注入Presenter
                    BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                    presenter.attachView(this);
                    field.setAccessible(true);
                    field.set(this, presenter);
                    mInjectPresenters.add(presenter);
                }
            }
        } catch (Throwable e) {
            Log.e(getClass().getSimpleName(), "onCreate binding or presenter setup failed", e);
            finish();
            return;
        }

        mContext = this;
        FloatWindow.get().attach(this);
        // Removed again in onDestroy.
        ActivityStack.create().add(this);
        //添加沉浸式工具
        setSystemUiHiden();
        initEye();
        mContextWeakRefer = new WeakReference<Activity>(this);
        screenWidth = ScreenUtils.getScreenWidth();
        // Init hook order here is view, click, data.
        BaseMlkitActivity.this.initView(savedInstanceState);
        BaseMlkitActivity.this.initClick();
        BaseMlkitActivity.this.initData();
    }

    private void showFloatView() {
        // The window is built only when both the global flag and getShowFloat allow it; its play
        // or pause icon follows AppContext.isPlay.
        if (!AppContext.isShowFloat) return;
        if (getShowFloat()) {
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
                public void onClick(FloatingMagnetView view) {
                    //执行action动作
                    Intent intent = new Intent(mContext, PageUtils.intentToAudioDetail());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                }

                public void onRemove(FloatingMagnetView view) {

                }

                @Override
                public void onClose(FloatingMagnetView view) {
                    removeFloat();
                }
            });
        }
    }

    /**
     * Only posts AudioFloatEvent(1) on the default bus; removing the window is left to whatever
     * subscribes.
     */
    public void removeFloat() {
        EventBus.getDefault().post(new AudioFloatEvent(1));
    }

    /**
     * Subclasses override this to return false and keep the floating window off their screen.
     */
    public boolean getShowFloat() {
        return true;
    }

    /**
     * Saturation 0 on a hardware layer of the decor view turns the whole window grayscale.
     */
    public void setGray() {
		/* 创建一个画笔 */
        Paint paint = new Paint();
		/* 创建一个颜色矩阵对象 */
        ColorMatrix cm = new ColorMatrix();
		/* 设置饱和度 */
        float value = 0;
        cm.setSaturation(value);
		/* 通过颜色矩阵对象构建出一个颜色矩阵颜色过滤器 */
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
//        设置整个window
		/* 设置画笔 */
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);

    }

    /**
     * On tablets, every system UI visibility change hides the status and navigation bars again.
     */
    private void setSystemUiHiden() {
        if (DensityUtil.isTablet(this)) {
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    BarUtils.setStatusBarVisibility(getWindow(), false);
                    BarUtils.setNavBarVisibility(getWindow(), false);
                }
            });
        }
    }


    /**
     * 初始化视图控件
     */
    public void initView(Bundle savedInstanceState) {

    }



    /**
     * 初始化控件的点击事件监听
     */
    public void initClick() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    @Override
    public void onDestroy() {

        // The pay dialog is closed before the activity goes away; only the most recently created
        // one is tracked.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        super.onDestroy();
        // Also cancels a loading dialog that is still waiting for its delay.
        dismissLoading();

        /**
         * 对Presenter进行解绑
         */
        if (mInjectPresenters != null) {
            for (BasePresenter presenter : mInjectPresenters) {
                presenter.detachView();
            }
            mInjectPresenters.clear();
            mInjectPresenters = null;
        }

        // 界面销毁的时候反注册
        EventBus.getDefault().unregister(this);

        // 使用堆栈中的对象

        ActivityStack.create().remove(this);
        // The share SDK is released only when getIsProtocol returns true.
        if (MMKVUtils.getInstance().getIsProtocol()) {
            UMShareAPI.get(this).release();
        }
    }

    /**
     * Empty subscriber that lets EventBus register any subclass; override to handle HomeInfo.
     */
    @Subscribe
    public void onEventMainThread(HomeInfo event) {
    }

    ;

    /**
     * 关闭软键盘
     */
    public void closeKeyBoard() {
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (mImm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            mImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * eyeCareView exists only after initEye, so before that openEye and closeEye do nothing.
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

    /**
     * loading弹窗相关
     */
    @SuppressWarnings("unused")
    public void dismissLoading() {
        // Removing callbacks first stops a pending delayed show, so a dismiss within the delay
        // means the dialog never appears.
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        mLoadingHandler = null;
    }

    @SuppressWarnings("unused")
    public void showLoading(String... title) {
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        mLoadingHandler = new MyHandler(BaseMlkitActivity.this);
        // The dialog appears only after 1000 ms. Example: a request that ends after 400 ms and
        // calls dismissLoading never shows it. The runnable first clears any old dialog and skips
        // showing while the activity is finishing.
        mLoadingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
                mLoadingDialog = new LoadingDialog(mContext);
                mLoadingDialog.setTitle(title.length > 0 ? title[0] : getString(R.string.loading));
                mLoadingDialog.setCancelable(false);
                if (!isFinishing()) {
                    mLoadingDialog.show();
                }
            }
        }, 1000);
    }

    /**
     * Each call replaces payDialog. Close posts OpenDialogEvent(1) and dismisses the dialog. Next
     * opens vipBuyH5 as an H5 page with type 4 and the given source, albumId and id as bookId, and
     * does nothing while the address is empty.
     */
    public void showOpenVipDialog(int source, int albumId, int id) {
        payDialog = new PayDialog(this, 1, "");
        payDialog.setOnClickListener(new PayDialog.OnClickListener() {
            @Override
            public void close() {
                EventBus.getDefault().post(new OpenDialogEvent(1));
                payDialog.dismiss();
            }

            @Override
            public void next() {
                if (TextUtils.isEmpty(vipBuyH5)) return;
                Intent intent = new Intent(BaseMlkitActivity.this.mContext, PageUtils.intentToH5(vipBuyH5));
                intent.putExtra("type", 4);
                intent.putExtra("url", vipBuyH5);
                intent.putExtra("bookId", id);
                intent.putExtra("albumId", albumId);
                intent.putExtra("source", source);
                startActivity(intent);
            }
        });
        if (!isFinishing()) {
            payDialog.show();
        }

    }

    /**
     * 判断当前窗口是否有效
     */
    public boolean isValidActivity() {
        return !isDestroyed() && !isFinishing();
    }

    /**
     * The transition is overridden after super.finish. Phones use the left-in and right-out
     * animations unless setIsAnimator(false) was called, and tablets never animate.
     */
    @Override
    public void finish() {
        super.finish();
        if (!DensityUtil.isTablet(this)) {
            if (isAnimator) {
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            } else {
                overridePendingTransition(0, 0);
            }
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the floating window again on every resume while AudioHelper.isShowFloat is set.
        if (AudioHelper.isShowFloat) {
            FloatWindow.get().show();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 内存紧张时清理图片缓存
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            GlideUtil.clearImageDiskCache(mContext);
            GlideUtil.clearImageMemoryCache(mContext);
        }
    }


    public void setIsAnimator(boolean isAnimator) {
        this.isAnimator = isAnimator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so its share and login callbacks are delivered.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Acts only while the soft input mode is still unspecified; on tablets it also hides the
        // navigation bar again.
        if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (DensityUtil.isTablet(this)) {
                BarUtils.setNavBarVisibility(this, false);
            }
        }
    }


    /**
     * 显示软键盘
     */
    public void showKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Takes 1 for auto, 2 for landscape and 3 for portrait, and only matters before onCreate reads
     * it.
     */
    public void setOriention(int type) {
        this.screenOrienType = type;
    }

    public void stopService() {
        Intent intent = new Intent(this, AudioService.class);
        stopService(intent);
    }

    public void stopBookPlayer() {
        // Asks subscribers on the default bus to stop, with PlayEvent code 18; stopQuizPlayer uses
        // code 19.
        EventBus.getDefault().post(new PlayEvent(18));
    }

    public void stopQuizPlayer() {
        EventBus.getDefault().post(new PlayEvent(19));
    }


    /**
     * Subclasses must handle every successful scan result.
     */
    @Override
    public abstract void onScanResultCallback(AnalyzeResult result);

    @Override
    public void onScanResultFailure() {
        super.onScanResultFailure();
    }

}
