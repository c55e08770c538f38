/*
 * Base screen built on TakePhotoActivity and a generic ViewBinding. onCreate fixes the screen
 * orientation before super.onCreate, registers with EventBus, inflates the binding reflectively
 * from the subclass's type argument, and fills @InjectPresenter fields. It then adds a full-screen
 * eye-care overlay and runs the subclass hooks initView, initClick and initData in that order. A
 * shared floating player window follows the foreground activity: onResume attaches and shows it,
 * and onPause removes and detaches it. Global flags in AppContext decide whether the eye-care tint
 * and the floating window are on. onDestroy detaches presenters, unregisters from EventBus and
 * drops the activity from ActivityStack.
 */
package com.evrilix.htsoundpaint.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.model.bean.HomeInfo;
import com.evrilix.htsoundpaint.model.event.OpenDialogEvent;
import com.evrilix.htsoundpaint.model.event.PlayEvent;
import com.evrilix.htsoundpaint.service.player.AudioService;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.EyeCareColorUtil;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.SystemUtil;
import com.evrilix.htsoundpaint.weight.dialog.LoadingDialog;
import com.imuxuan.floatingview.FloatingMagnetView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindow;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.floatingview.FloatWindowListener;

public class BaseTakePhotoActivity<VB extends ViewBinding> extends TakePhotoActivity implements BaseMvpView {
    /**
     * URL of the membership purchase page; while it is null or empty, the pay dialog's next action
     * does nothing.
     */
    public String vipBuyH5;
    /**
     * Full-screen overlay whose background colour is the eye-care tint; null until initEye runs,
     * which is why openEye and closeEye check it.
     */
    private FrameLayout eyeCareView;
    private LinearLayout allLayout;
    /**
     * Binding inflated in onCreate; it stays null before that, or if inflation fails, in which
     * case the activity finishes.
     */
    public VB vb = null;
    private List<BasePresenter> mInjectPresenters;
    private LoadingDialog mLoadingDialog;

    public static boolean showFloatView = true;
    private boolean isAnimator = true; //界面切换动画，true有动画，false没动画，有时候特殊需求，需要做成没动画
    /**
     * Read only in onCreate right after initInvoke, so setOriention has an effect only when called
     * from initInvoke.
     */
    private int screenOrienType = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Set to this activity in onCreate after the binding succeeds; showLoading and the
     * floating-window click use it as their context.
     */
    public Activity mContext;
    private InputMethodManager mImm;
    public WeakReference<Activity> mContextWeakRefer;


    /**
     * 初始化护眼遮罩
     */
    private void initEye() {
        // Created before openEye or closeEye runs, so their null checks pass and the first colour
        // is set before the view is added.
        eyeCareView = new FrameLayout(this);
        if (AppContext.isEyeCareOpen) {
            openEye();
        } else {
            closeEye();
        }
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Added after setContentView, so the overlay sits on top of the binding's root and tints
        // everything beneath it.
        getWindow().addContentView(eyeCareView, localLayoutParams);

    }

    private void setSystemUiHiden() {
        //平板设置，全局隐藏navigationbar，和statusbar
        if (DensityUtil.isTablet(this)) {
            // On tablets, any change in system UI visibility, such as the bars reappearing, hides
            // the status and navigation bars again.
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
     * 显示悬浮窗
     */
    private void showFloatView() {
        // Both the global switch and this screen's getShowFloat must be true; removeFloat clears
        // the global switch, so after that no screen shows the window until the flag is set again.
        if (AppContext.isShowFloat
                && getShowFloat()) {
            FloatWindow.get().attach(this);
            //设置浮层布局
            FloatWindow.get().setLayout(R.layout.layout_float);
            FloatWindow.get().setImageUrl(AppContext.floatUrl);
            FloatWindow.get().add();
            // The play or pause look is taken from the global AppContext.isPlay flag at the moment
            // the window is added.
            if (AppContext.isPlay) {
                FloatWindow.get().showPlaying();
            } else {
                FloatWindow.get().showPaused();
            }
            FloatWindow.get().setListener(new FloatWindowListener() {
                @Override
                public void onClick(FloatingMagnetView magnetView) {

                    // Tapping the window opens the audio detail page with type 1, started for
                    // result with request code 0.
                    Intent intent = new Intent(mContext, PageUtils.intentToAudioDetail());
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 0);
                }

                public void onRemove(FloatingMagnetView magnetView) {

                }

                @Override
                public void onClose(FloatingMagnetView magnetView) {
                    // Closing from the window turns the floating window off app-wide, not just on
                    // this screen.
                    removeFloat();
                }
            });
        }

    }

    /**
     * 关闭护眼
     */
    public void closeEye() {
        // Null-safe so it can be called before initEye; the call then has no effect.
        if (eyeCareView != null)
            eyeCareView.setBackgroundColor(Color.TRANSPARENT);
    }


    public void closeKeyBoard() {
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; otherwise nothing happens.
        mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mImm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                mImm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so showLoading always builds a fresh
        // dialog.
        mLoadingDialog = null;
    }

    @Override
    public void finish() {
        super.finish();
        if (isAnimator) {
            // Applied after super.finish so this closing transition replaces the default one;
            // setIsAnimator(false) skips it.
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    @Override
    public Resources getResources() {
        // Builds a context from the current configuration on every call and forces fontScale to 1,
        // so text ignores the system font size; scaledDensity is reset to density, so sp equals
        // dp. Example: fontScale 1.3 and density 3 give scaledDensity 3 instead of 3.9, so 14sp
        // draws at 42 px rather than about 55 px.
        Context context = createConfigurationContext(super.getResources().getConfiguration());
        Configuration configuration = context.getResources().getConfiguration();
        // 强制将 fontScale 设置为 1.0 (代表 100% 比例)
        // 这意味着系统无论设成多大，这个 App 都只会显示默认大小
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            context.getResources().getDisplayMetrics().scaledDensity
                    = context.getResources().getDisplayMetrics().density * configuration.fontScale;
        }
        return context.getResources();
    }

    /**
     * Subclasses return false to keep the floating window off on their screen; showFloatView
     * checks this on each resume.
     */
    public boolean getShowFloat() {
        return true;
    }

    public void hideKeyboard() {
        // Acts only when no soft input state was set for the window, so a declared state is left
        // alone; tablets also hide the navigation bar.
        int mSoftInputMode = getWindow().getAttributes().softInputMode;
        if (mSoftInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            //隐藏输入法
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (DensityUtil.isTablet(this)) {
                BarUtils.setNavBarVisibility(this, false);
            }
        }
    }

    public void initClick() {
    }

    public void initData() {
    }

    /**
     * Runs first in onCreate, before super.onCreate and before any content exists; it is the only
     * point where setOriention still changes the orientation choice.
     */
    public void initInvoke(Bundle savedInstanceState) {
    }

    /**
     * Runs after the binding, the injected presenters and the eye-care overlay are ready;
     * initClick and then initData follow it.
     */
    public void initView(Bundle savedInstanceState) {
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new orientation; the orientation locks set in onCreate are not re-applied
        // here.
        LogUtils.e("onConfigurationChanged: " + newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initInvoke(savedInstanceState);


        // On tablets, the default portrait value locks the screen to landscape with immersive mode
        // and hidden bars; any other value passed to setOriention locks it to portrait.
        if (DensityUtil.isTablet(this)) {
            if (screenOrienType == Configuration.ORIENTATION_PORTRAIT) {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                StatusBarUtil.setImmersionModel(this);
                BarUtils.setStatusBarVisibility(this,false);
                BarUtils.setNavBarVisibility(this, false);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {

            //针对手机等非平板等不需要横竖屏切换
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                // Phones are locked to portrait unless they are already in landscape at creation,
                // in which case the orientation is left unchanged.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }


        super.onCreate(savedInstanceState);
        SystemUtil.setDefaultDisplay(this);
        // Registered before the binding is built, so it is registered even when a reflection
        // failure finishes the activity, and onDestroy unregisters in both cases; the empty
        // @Subscribe method below gives every subclass at least one subscriber method, which
        // EventBus.register needs.
        EventBus.getDefault().register(this);

        //设置白底黑字
        BarUtils.setStatusBarLightMode(this, true);
        StatusBarUtil.StatusBarLightMode(this);

        mInjectPresenters = new ArrayList<>();
        try {
            // 通过泛型参数反射调用 ViewBinding 的 inflate 方法
            Type type = getClass().getGenericSuperclass();
            // The concrete class must extend this class directly with a concrete binding type
            // argument; otherwise the generic superclass is not a ParameterizedType, the cast
            // throws, and the catch finishes the activity.
            Class<VB> classType = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            // Looks up the binding class's static inflate(LayoutInflater), so it is invoked with a
            // null receiver.
            Method method = classType.getMethod("inflate", LayoutInflater.class);
            VB invoke = (VB) method.invoke(null, getLayoutInflater());
            vb = invoke;
            View contentView = invoke.getRoot();

            setContentView(contentView);

            // 为带 @InjectPresenter 注解的字段创建并绑定 presenter
            Field[] allFields = getClass().getDeclaredFields();
            for (Field field : allFields) {
                InjectPresenter injectPresenter = field.getAnnotation(InjectPresenter.class);
                if (injectPresenter == null) {
                    continue;
                }
                // Each annotated field's type must be a BasePresenter with an accessible
                // no-argument constructor; anything else throws and ends in finish().
                BasePresenter injectPresenterInstance = (BasePresenter) field.getType().newInstance();
                injectPresenterInstance.attachView(this);
                field.setAccessible(true);
                field.set(this, injectPresenterInstance);
                mInjectPresenters.add(injectPresenterInstance);
            }
        } catch (Throwable t) {
            // Any failure in inflation or presenter injection finishes the screen and returns
            // early, so mContext, the overlay and the init hooks are never set up.
            finish();
            return;
        }
        mContext = this;
        // Attached here whatever the float flags say; onResume decides whether the window is
        // actually shown.
        FloatWindow.get().attach(this);
        ActivityStack.create().add(this);


        setSystemUiHiden();
        initEye();
        mContextWeakRefer = new WeakReference<Activity>(this);

        initView(savedInstanceState);
        initClick();
        initData();

    }


    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy, while the activity's window still exists.
        dismissLoading();
        super.onDestroy();
        // Each injected presenter is detached before the list is cleared and set to null.
        if (mInjectPresenters != null) {
            for (BasePresenter mInjectPresenter : mInjectPresenters) {
                mInjectPresenter.detachView();
            }
            mInjectPresenters.clear();
            mInjectPresenters = null;
        }
        EventBus.getDefault().unregister(this);
        ActivityStack.create().remove(this);
    }

    /**
     * 暂停时移除悬浮窗
     */
    @Override
    public void onPause() {
        super.onPause();
        // Removed and detached from this activity on pause so the next activity can attach it in
        // its own onResume.
        if (AppContext.isShowFloat) {
            FloatWindow.get().remove();
            FloatWindow.get().detach(this);

        }
    }

    /**
     * Activity即将显示时显示悬浮窗
     */
    @Override
    public void onResume() {
        super.onResume();

        // Re-adds the window on every resume, matching its removal in onPause.
        showFloatView();


    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * 开启护眼
     */
    public void openEye() {
        // Does nothing before initEye has run; initEye itself applies the tint when
        // AppContext.isEyeCareOpen is true.
        if (eyeCareView != null)
            eyeCareView.setBackgroundColor(EyeCareColorUtil.getFilterColor(30));
    }

    /**
     * 开关关闭浮窗
     */
    public void removeFloat() {
        //隐藏浮窗
        EventBus.getDefault().post(new PlayEvent(17));
        // Clearing the global flag makes showFloatView and onPause skip the window in every
        // activity from now on.
        AppContext.isShowFloat = false;
        FloatWindow.get().remove();
        FloatWindow.get().detach(BaseTakePhotoActivity.this);
    }

    public void setIsAnimator(boolean isAnimator) {
        this.isAnimator = isAnimator;
    }

    public void setOriention(int screenOrienType) {
        this.screenOrienType = screenOrienType;
    }


    public void showKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    public void showLoading(String... msg) {
        dismissLoading();
        // Not cancellable, so it stays until dismissLoading or onDestroy; any earlier dialog was
        // dismissed first. The title is the first message if one is given, otherwise
        // R.string.loading, as showLoading() with no arguments shows.
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.setTitle(msg.length > 0 ? msg[0] : getString(R.string.loading));
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    /**
     * 弹出充值会员弹窗
     */
    public void showOpenVipDialog(int source, int albumId, int id) {
        PayDialog payDialog = new PayDialog(this, 1, "");
        payDialog.setOnClickListener(new PayDialog.OnClickListener() {
            @Override
            public void next() {
                //开通会员 跳转充值会员页
                if (TextUtils.isEmpty(vipBuyH5)) {
                    return;
                }
                // The target gets the URL both through PageUtils.intentToH5 and the url extra,
                // plus the caller's source, album id, and id passed as bookId.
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
                //关闭弹窗
                EventBus.getDefault().post(new OpenDialogEvent(1));
                payDialog.dismiss();

            }
        });
        payDialog.show();
    }

    public void stopBookPlayer() {
        //停止书籍
        EventBus.getDefault().post(new PlayEvent(18));
    }

    public void stopQuizPlayer() {
        //停止测验
        EventBus.getDefault().post(new PlayEvent(19));
    }

    /**
     * 服务停止
     */
    public void stopService() {

        // Stops AudioService by explicit intent through the inherited stopService(Intent); this
        // no-argument overload only wraps that call.
        Intent service = new Intent(this, AudioService.class);
        stopService(service);
    }


    /**
     * 接收来自主页的消息
     */
    @Subscribe
    public void onEventMainThread(HomeInfo event) {
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_MODERATE and every higher level clear both the disk and the memory image
        // caches through GlideUtil.
        if (level >= TRIM_MEMORY_MODERATE) {//内存紧张时手动清除图片缓存
            GlideUtil.clearImageDiskCache(mContext);
            GlideUtil.clearImageMemoryCache(mContext);
        }
    }


}
