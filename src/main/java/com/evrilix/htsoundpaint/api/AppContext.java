/*
 * Application subclass that holds process-wide state and starts the third-party libraries at
 * launch. onCreate stores the singleton and initializes MMKV before anything reads it. It then
 * sets up preferences, the audio helper, activity lifecycle callbacks, crash reporting and an
 * analytics pre-init. Full analytics, push and the IseUtils helper start in initUm, which onCreate
 * calls only when the stored privacy flag is true. Static helpers read the verification stamp and
 * picture prefix through MMKVUtils, and logout wipes that storage before finishing every activity
 * and reopening login.
 */
package com.evrilix.htsoundpaint.api;

import android.app.Application;
import android.content.Intent;

import com.evrilix.htsoundpaint.base.ForegroundCallbacks;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.model.bean.ParentVerify;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.network.GsonHelper;
import com.evrilix.htsoundpaint.ui.activity.login.LoginActivity;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.AppCommonUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.PreferenceUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：全局状态与启动时的初始化
 */
public class AppContext extends Application {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * A parent verification stays valid for this long after it was last stamped.
     */
    private static final long VERIFY_VALID_TIME = 10 * 60 * 1000L;

    /**
     * true 测试环境，false 正式环境
     */
    public static boolean DEBUG = false;

    //音频是否在播放
    public static boolean isPlay = false;
    //是否显示悬浮播放窗
    public static boolean isShowFloat = false;
    //悬浮窗封面
    public static String floatUrl;
    //护眼模式
    public static boolean isEyeCareOpen = false;
    //播放倍速
    public static int speedType = 1;
    //小导航图标尺寸
    public static int littleNavIcon;

    /**
     * Set in onCreate; getContext returns null and finishAllActivity cannot start an activity
     * before then.
     */
    private static AppContext instance;

    public AppVersion appVersion;
    public List<ConfigBean> configList;
    public String courseName;
    public List<BookPage> pageList;
    public boolean showDeviceLogout = false;

    public static AppContext getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // MMKV must be initialized before any read, and the privacy check below reads through
        // MMKVUtils, so this comes first among the storage calls.
        MMKV.initialize(this);
        MMKVUtils.getInstance();
        PreferenceUtil.init(this, GsonHelper.builderGson());
        AudioHelper.init(this);
        registerActivityLifecycleCallbacks(new ForegroundCallbacks());
        // DEBUG is read only during onCreate and initUm, so changing it afterward does not
        // reconfigure libraries that are already set up.
        CrashReport.initCrashReport(this, BUGLY_APP_ID, DEBUG);
        UMConfigure.setLogEnabled(DEBUG);
        // Pre-init passes only the key and channel; the full UMConfigure.init waits for the
        // consent check below.
        UMConfigure.preInit(this, UMENG_APP_KEY, AppCommonUtils.getChannelCode(this));
        //已同意隐私协议时直接初始化三方SDK
        if (MMKVUtils.getIsProtocol()) {
            initUm();
        }
    }

    /**
     * 同意隐私协议后初始化友盟、推送和语音评测
     */
    public void initUm() {
        UMConfigure.init(this, UMENG_APP_KEY, AppCommonUtils.getChannelCode(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        JPushInterface.setDebugMode(DEBUG);
        JPushInterface.init(this);
        IseUtils.getInstance().init();
    }

    /**
     * 图片、音视频相对路径的前缀
     */
    public static String picUrl() {
        MMKVUtils.getInstance();
        return MMKVUtils.getPicUrl();
    }

    /**
     * 家长验证是否仍然有效
     */
    public static boolean getVerify(String key) {
        MMKVUtils.getInstance();
        ParentVerify verify = MMKVUtils.getVerify(key);
        // Valid only if a stamp exists, is marked verified and is younger than VERIFY_VALID_TIME.
        // For a stamp at time t, a check at t+599999 ms passes and one at t+600000 ms fails
        // because the comparison is strict.
        return verify != null && verify.isVerify()
                && System.currentTimeMillis() - verify.getStartTime() < VERIFY_VALID_TIME;
    }

    public static void setVerify(String key) {
        // Stamps the current time with the verified flag set, which restarts the ten-minute window
        // for this key.
        MMKVUtils.getInstance().setVerify(new ParentVerify(System.currentTimeMillis(), true, -1), key);
    }

    /**
     * 退出登录：清除账号信息并回到登录页
     */
    public static void logout() {
        MMKVUtils.getInstance();
        // Storage is cleared first and hasChild is written afterward, so it reads false rather
        // than whatever a cleared key returns.
        MMKVUtils.clear();
        MMKVUtils.getInstance().setHasChild(false);
        finishAllActivity();
    }

    /**
     * 关闭所有activity并打开登录页
     */
    public static void finishAllActivity() {
        ActivityStack.create().finishAll();
        Intent intent = new Intent(instance, LoginActivity.class);
        // NEW_TASK is needed to start an activity from the Application context. CLEAR_TASK drops
        // the old task, so Back cannot return to the screens that were open before.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
    }
}
