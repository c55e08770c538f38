/*
 * MainActivity hosts the app's five-tab bottom navigation and routes launch intents to detail
 * screens, for phone and tablet layouts. It picks fragment classes per device type, restyles the
 * status bar, VIP banner and a floating listen-play button each time a tab is selected, and keeps
 * currentPage and lastPosition so other handlers know where the user is. On start it reads intent
 * extras (state, type, pushType and others) to open a target activity, then asks MainPresenter for
 * a picture base URL, config, version info and popups; the results come back through the
 * MainView/ConfigMvpView callbacks. A newer version opens VersionUpgradeDialog, and a background
 * thread can download an APK and hand it to the installer through a main-thread Handler. EventBus
 * subscribers drive the play button's icon, color and progress gating, and initAnimator must run
 * before any show*View call because those read the animators.
 */
package com.evrilix.htsoundpaint.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.BasePresenter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityMainBinding;
import com.evrilix.htsoundpaint.model.bean.AppVersion;
import com.evrilix.htsoundpaint.model.bean.Audio;
import com.evrilix.htsoundpaint.model.bean.ConfigBean;
import com.evrilix.htsoundpaint.model.bean.SelectPop;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.FragmentSwitchEvent;
import com.evrilix.htsoundpaint.model.event.MainBrand;
import com.evrilix.htsoundpaint.model.event.MainSwitchEvent;
import com.evrilix.htsoundpaint.module.act.ui.ActivityCheckInActivity;
import com.evrilix.htsoundpaint.module.act.ui.ActivityShowActivity;
import com.evrilix.htsoundpaint.module.audio.app.AudioHelper;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.core.AudioSecondaryController;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioCompleteEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioFloatEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioLoadEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioOpenVipEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioPauseEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioProgressEvent;
import com.evrilix.htsoundpaint.module.audio.mediaplayer.event.AudioStartEvent;
import com.evrilix.htsoundpaint.module.audio.ui.AudioFragment;
import com.evrilix.htsoundpaint.module.audio.ui.AudioPadFragment;
import com.evrilix.htsoundpaint.module.course.common.model.SourceType;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupFragment;
import com.evrilix.htsoundpaint.module.groupup.ui.GrowupPadFragment;
import com.evrilix.htsoundpaint.module.home.model.HomeNavEvent;
import com.evrilix.htsoundpaint.module.home.ui.HomeFragment;
import com.evrilix.htsoundpaint.module.home.ui.HomeReadActivity;
import com.evrilix.htsoundpaint.module.mine.ui.ParentPadFragment;
import com.evrilix.htsoundpaint.module.order.ui.OrderActivity;
import com.evrilix.htsoundpaint.module.order.ui.OrderDetailActivity;
import com.evrilix.htsoundpaint.module.shop.ShopEvent;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewActivity;
import com.evrilix.htsoundpaint.module.shop.YouzanWebViewFragment;
import com.evrilix.htsoundpaint.presenter.MainPresenter;
import com.evrilix.htsoundpaint.ui.activity.audio.AudioListActivity;
import com.evrilix.htsoundpaint.ui.activity.audio.VideoActivity;
import com.evrilix.htsoundpaint.ui.activity.book.BookDetailActivity;
import com.evrilix.htsoundpaint.ui.activity.course.water.MyCourseActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.AlbumActivity;
import com.evrilix.htsoundpaint.ui.activity.ebook.EBookDetailLandscapeActivity;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.ui.dialog.VersionUpgradeDialog;
import com.evrilix.htsoundpaint.ui.fragment.ParentFragment;
import com.evrilix.htsoundpaint.util.ActivityStack;
import com.evrilix.htsoundpaint.util.AppDownloadManager;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.DoubleExitUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.BookMvpView;
import com.evrilix.htsoundpaint.view.MainMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the main MVP view for MainPresenter and as the config view that receives
 * configuration results; vb is the view binding supplied by the base activity.
 */
public class MainActivity extends BasePermissionActivity<ActivityMainBinding> implements MainMvpView.MainView, BookMvpView.ConfigMvpView {
    private static final String TAG = "MainActivity";
    @InjectPresenter
    public MainPresenter mainPresenter;
    /**
     * Holds the activity only weakly; in the shown code it is used to post myRunnable after a
     * short delay.
     */
    private MainActivity.MyHandler mHandler;//用于获取权限的handler
    /**
     * Message code that DownloadApkThread sends to hdownlaodprogress once the whole stream is
     * read, which triggers installApk on the main thread.
     */
    private static final int DOWNLOAD_FINISH = 10;
    /**
     * Last selected tab other than the shop (index 3); it is not updated when the shop opens, so
     * it still names the tab the user came from. It is seeded from the "position" extra, and the
     * audio handlers only react while it equals 1.
     */
    private int currentPage = 0;//当前Page
    /**
     * The first system UI visibility callback on a phone records whether the navigation bar was
     * visible; later callbacks restore that recorded state.
     */
    private boolean isInited = true;//判断是否首次启动
    private boolean isNavVisible; //判断navigation bar是否显示
    private VersionUpgradeDialog dialog;
    private DoubleExitUtil mDoubleClickExit;//退出程序的判断
    /**
     * Copied from currentPage on every page selection, so when the shop is left through ShopEvent
     * the pager can return to the previous tab.
     */
    private int lastPosition;//记录点击商城之前的actteb位置
    /**
     * Asks for the notification policy permission through the base class; initData posts it 50 ms
     * after the handler is created.
     */
    private final Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            requestPermission(new String[]{Manifest.permission.ACCESS_NOTIFICATION_POLICY});
        }
    };
    //下载相关
    private boolean isForce = true;
    private AppDownloadManager mDownloadManager;
    /**
     * Folder and file name of the downloaded APK: DownloadApkThread's constructor fills the
     * folder, downloadApk fills the name, and installApk reads both to build the file path.
     */
    private String m_sapkfolder = null;
    private String m_sapkname = null;
    /**
     * Cancel flag polled after each written chunk; run resets it to false at the start so an
     * earlier cancel does not stop a new download.
     */
    private AtomicBoolean m_bproccancel = new AtomicBoolean(false);
    //VIP品牌
    private String openVipUrl;
    /**
     * True between onResume and onPause; onAudioFloatEvent only starts playback while the screen
     * is visible.
     */
    private boolean isUIVisible;
    /**
     * Both animators rotate the play icon from -25 to 0 degrees; they start only when the icon
     * already sits at -25.
     */
    private ObjectAnimator mPlayAnimator;
    private ObjectAnimator mPauseAnimator;
    /**
     * Half of the 55dp button size, used as the corner radius of the play button's background in
     * onAudioLoadEvent.
     */
    private int playRadius;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        // The main screen is locked to portrait, and immersive status bar handling is applied
        // before the views are set up.
        setOriention(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.setImmersionModel(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Tablets hide both system bars and size the bottom bar against a 1180x820 pad design: its
        // height is 100 design units times the height scale, and its side margins are 50 units
        // times the width scale, so a height scale of 1.5 gives a 150 px bar.
        if (DensityUtil.isTablet(this)) {
            BarUtils.setNavBarVisibility(this, false);
            BarUtils.setStatusBarVisibility(this, false);
            float wHeight = ViewUtils.getHeightScaleForPad(820);
            float wWidth = ViewUtils.getWidthScaleForPad(1180);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
            layoutParams.height = (int) (100 * wHeight);
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (50 * wWidth);
        } else {
            BarUtils.setStatusBarLightMode(this, true);
            vb.layoutBottom.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.dp_78);
        }
        // The system can re-show bars at any time, so each visibility change is answered by
        // forcing the nav bar state again: always hidden on tablets, the state recorded at first
        // callback on phones.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if (DensityUtil.isTablet(MainActivity.this)) {
                BarUtils.setNavBarVisibility(getWindow(), false);
            } else {
                if (isInited) {
                    isNavVisible = BarUtils.isNavBarVisible(getWindow());
                    isInited = false;
                }
                BarUtils.setNavBarVisibility(getWindow(), isNavVisible);
            }
        });
        // startRight is the width of one tab slot, one fifth of the screen width, or of 92% of it
        // on tablets, where the tab strip is inset by side margins.
        int startRight;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vb.layoutListenPlay.getLayoutParams();
        if (DensityUtil.isTablet(this)) {
            startRight = (int) ((ViewUtils.getWidthForReal(this) * 0.92f) / 5);
            layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_10);
        } else {
            startRight = ViewUtils.getWidthForReal(this) / 5;
        }
        // playRadius is half of the 55dp size used for the button, which makes the background
        // drawn in onAudioLoadEvent round.
        playRadius = getResources().getDimensionPixelSize(R.dimen.dp_55) / 2;
        // The button's left margin skips the first slot and centres it in the second (listen)
        // slot. Example: width 1080 gives startRight 216, and with dp_55 at 165 px the margin is
        // 216 + (216 - 165) / 2 = 241 by integer division.
        layoutParams.leftMargin = startRight + (startRight - getResources().getDimensionPixelSize(R.dimen.dp_55)) / 2;
        // Animators must exist before any show*View call, because showPlayAnimator and
        // showPauseAnimator read them without null checks.
        initAnimator();
        setIsAnimator(false);
        //设置底部Tab栏的选择器
        final LayoutInflater inflater = LayoutInflater.from(this);
        // ICONS and TITLES are parallel arrays in tab order; createTabView indexes them with
        // position modulo length, so a sixth page would reuse the first entry.
        final int[] ICONS = new int[]{R.drawable.tab_home, R.mipmap.ic_home_listen_tab, R.drawable.tab_growup, R.mipmap.ic_home_shop_nor, R.drawable.tab_parent};
        final int[] TITLES = new int[]{R.string.tab_found, R.string.tab_listen, R.string.tab_growup, R.string.tab_shop, R.string.tab_mine};
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Tabs 0 (home) and 3 (shop) use the same fragment on both device types; the listen,
        // growup and parent tabs use pad variants on tablets.
        if (DensityUtil.isTablet(this)) {
            creator.add(R.string.tab_found, HomeFragment.class)
                    .add(R.string.tab_listen, AudioPadFragment.class)
                    .add(R.string.tab_growup, GrowupPadFragment.class)
                    .add(R.string.tab_shop, YouzanWebViewFragment.class)
                    .add(R.string.tab_mine, ParentPadFragment.class);
        } else {
            creator.add(R.string.tab_found, HomeFragment.class)
                    .add(R.string.tab_listen, AudioFragment.class)
                    .add(R.string.tab_growup, GrowupFragment.class)
                    .add(R.string.tab_shop, YouzanWebViewFragment.class)
                    .add(R.string.tab_mine, ParentFragment.class);
        }
        FragmentPagerItems pa = creator.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pa);
        // The offscreen limit equals the number of pages (five), so every tab fragment stays alive
        // instead of being recreated when the user switches back.
        vb.viewpager.setOffscreenPageLimit(pa.size());
        vb.viewpager.setAdapter(adapter);
        vb.viewpager.setScroll(false);
        //设置每一个Tab的布局
        vb.viewpagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView icon = view.findViewById(R.id.img_icon);
                icon.setImageDrawable(container.getContext().getResources().getDrawable(ICONS[position % ICONS.length]));
                TextView txt_title = view.findViewById(R.id.txt_title);
                txt_title.setText(TITLES[position % TITLES.length]);
                return view;
            }
        });
        vb.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // lastPosition captures the page being left before any branch can update
                // currentPage.
                lastPosition = currentPage;
                EventBus.getDefault().post(new MainSwitchEvent(position));
                // The shop page hides the bottom bar and VIP banner and paints the status bar
                // (transparent only on landscape tablets). currentPage is left unchanged here, so
                // the audio handlers treat the app as still being on the previous tab.
                if (position == 3) {
                    vb.layoutBottom.setVisibility(View.GONE);
                    if (DensityUtil.isTablet(MainActivity.this) &&
                            getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        BarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.transparent));
                    } else {
                        BarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                    }
                    BarUtils.setStatusBarLightMode(MainActivity.this, true);
                    vb.tvOpenVip.setVisibility(View.GONE);//隐藏VIP
                } else {
                    // Both the bottom container and the tab strip are shown again, because
                    // ShopEvent and this branch are the only shown paths that leave the shop.
                    vb.layoutBottom.setVisibility(View.VISIBLE);
                    vb.viewpagerTab.setVisibility(View.VISIBLE);
                    currentPage = position;
                    // Home tab: on landscape tablets the system bars are hidden instead of
                    // coloured. The floating play button is hidden, and the controller gets float
                    // mode 1.
                    if (position == 0) {
                        if (DensityUtil.isTablet(MainActivity.this) &&
                                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            BarUtils.setNavBarVisibility(MainActivity.this, false);
                            BarUtils.setStatusBarVisibility(MainActivity.this, false);
                        } else {
                            BarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.white));
                        }
                        BarUtils.setStatusBarLightMode(MainActivity.this, true);
                        vb.layoutListenPlay.setVisibility(View.GONE);//播放隐藏
                        AudioController.getInstance().setMainShowFloat(1);
                    } else if (position == 1) {
                        BarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.transparent));
                        BarUtils.setStatusBarLightMode(MainActivity.this, true);
                        if (AudioController.getInstance().isStartState()) {
                            showPlayView();
                        } else {
                            showPauseView();
                        }
                        vb.layoutListenPlay.setVisibility(View.VISIBLE);//播放显示
                        // Float mode 0 is set only when the secondary controller is not playing;
                        // while it plays, mode stays 1 as on the other tabs.
                        if (!AudioSecondaryController.getInstance().isStartState()) {
                            AudioController.getInstance().setMainShowFloat(0);
                        } else {
                            AudioController.getInstance().setMainShowFloat(1);
                        }
                    } else {
                        BarUtils.setStatusBarColor(MainActivity.this, getResources().getColor(R.color.transparent));
                        BarUtils.setStatusBarLightMode(MainActivity.this, true);
                        vb.tvOpenVip.setVisibility(View.GONE);
                        vb.layoutListenPlay.setVisibility(View.GONE);//播放隐藏
                        AudioController.getInstance().setMainShowFloat(1);
                    }
                }
                // activity统计
                MobclickAgentUtils.eventBottomNaviClick(MainActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        vb.viewpagerTab.setViewPager(vb.viewpager);
        // onPageSelected does not fire for the page shown first, so the initial home tab is
        // reported here by hand.
        MobclickAgentUtils.eventBottomNaviClick(this, 0);
    }

    /**
     * Repeat count 0 means each animator runs once, from -25 to 0 over 200 ms; with no repeat, the
     * REVERSE mode has no effect. Once a run finishes the icon rests at 0, so later calls start
     * nothing until the rotation is set back to -25.
     */
    private void initAnimator() {
        mPlayAnimator = ObjectAnimator.ofFloat(vb.ivListenPlay, "rotation", -25f, 0f);
        mPlayAnimator.setDuration(200);
        mPlayAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPlayAnimator.setRepeatCount(0);
        mPlayAnimator.setInterpolator(new LinearInterpolator());

        mPauseAnimator = ObjectAnimator.ofFloat(vb.ivListenPlay, "rotation", -25f, 0f);
        mPauseAnimator.setDuration(200);
        mPauseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPauseAnimator.setRepeatCount(0);
        mPauseAnimator.setInterpolator(new LinearInterpolator());
    }

    private void showPlayView() {
        vb.ivListenPlay.setImageResource(R.mipmap.audio_play2);
        showPlayAnimator();
    }

    private void showPauseView() {
        vb.ivListenPlay.setImageResource(R.mipmap.audio_pause2);
        showPauseAnimator();
    }

    private void showPauseAnimator() {
        // Only the resting angle of -25 lets an animation start, so repeated play/pause events
        // while the icon is at 0 do not restart it.
        if (vb.ivListenPlay.getRotation() == -25.0) {
            // A paused animator is resumed from where it stopped rather than restarted from -25.
            if (mPauseAnimator.isPaused()) {
                mPauseAnimator.resume();
            } else {
                mPauseAnimator.start();
            }
        }
    }

    private void showPlayAnimator() {
        if (vb.ivListenPlay.getRotation() == -25.0) {
            if (mPlayAnimator.isPaused()) {
                mPlayAnimator.resume();
            } else {
                mPlayAnimator.start();
            }
        }
    }

    @Override
    public void initData() {
        // The handler is created before the delayed permission request is posted to it;
        // screenWidth is a field of the base activity.
        mHandler = new MainActivity.MyHandler(this);
        mHandler.postDelayed(myRunnable, 50);
        screenWidth = ViewUtils.getWidthForReal(this);
        int state = 0; //推送状态
        if (getIntent() != null) {
            state = getIntent().getIntExtra("state", 0);
            int id = getIntent().getIntExtra("id", 0);
            int type = getIntent().getIntExtra("type", 0);
            // The "position" extra sets the starting tab. Pages 1 and 3 are requested with
            // FragmentSwitchEvent below, while page 0 with secondPos 1 sends a sticky
            // HomeNavEvent.
            currentPage = getIntent().getIntExtra("position", 0);
            int secondPos = getIntent().getIntExtra("secondPos", 0);
            // The sticky post keeps the event so the home fragment still receives it if it
            // registers after this line runs.
            if (currentPage == 0) {
                if (secondPos == 1) {
                    EventBus.getDefault().postSticky(new HomeNavEvent(secondPos));
                }
            }
            // The event is not sticky, so only subscribers already registered receive it; this
            // activity's FragmentSwitchEvent handler turns it into setCurrentItem.
            if (currentPage == 1 || currentPage == 3) {
                EventBus.getDefault().post(new FragmentSwitchEvent(currentPage));
            }
            // State 4 opens a content page chosen by "type" (and by "albumType" for albums). After
            // the chain, aClass holds the target, or null for unknown types, in which case nothing
            // is launched.
            if (state == 4) {
                int albumType = getIntent().getIntExtra("albumType", 0);
                int productId = getIntent().getIntExtra("productId", 0);
                Intent intent = new Intent();
                // ActivityShowActivity is the fallback class, kept for types 11 and 12, which only
                // add activityId and tabPosition (0 for 11, 1 for 12).
                Class aClass = ActivityShowActivity.class;
                String pushUrl;
                if (type == 0) { //绘本
                    aClass = EBookDetailLandscapeActivity.class;
                } else if (type == 1) { //专辑
                    if (albumType == 0) { //电子绘本形式
                        aClass = AlbumActivity.class;
                    } else if (albumType == 1) { //视频
                        aClass = VideoActivity.class;
                    } else {               //音频
                        aClass = AudioListActivity.class;
                    }
                } else if (type == 2) {//小点读
                    aClass = BookDetailActivity.class;
                } else if (type == 3) { // h5
                    // For H5 pushes the target class comes from PageUtils.intentToH5 for that URL;
                    // a null result falls through to the null check and opens nothing.
                    pushUrl = getIntent().getStringExtra("url");
                    aClass = PageUtils.intentToH5(pushUrl);
                    intent.putExtra("url", pushUrl);
                    type = 3;
                } else if (type == 5) {
                    int courseType = getIntent().getIntExtra("courseType", 0);
                    aClass = mainPresenter.getCourseClazz(courseType);
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("sourceType", SourceType.C_SOURCE_SHARE);
                } else if (type == 7) {
                    aClass = OrderActivity.class;
                } else if (type == 8) {
                    aClass = EBookListActivity.class; //绘本列表
                } else if (type == 9) {
                    aClass = MyCourseActivity.class;
                    intent.putExtra("source", 8);
                    intent.putExtra("sourceType", SourceType.C_SOURCE_SHARE);
                } else if (type == 10) {
                    aClass = HomeReadActivity.class;
                } else if (type == 11) { //活动详情
                    intent.putExtra("activityId", getIntent().getIntExtra("activityId", 0));
                    intent.putExtra("tabPosition", 0);
                } else if (type == 12) {
                    intent.putExtra("activityId", getIntent().getIntExtra("activityId", 0));
                    intent.putExtra("tabPosition", 1);
                } else if (type == 13) { //积分签到
                    aClass = ActivityCheckInActivity.class;
                    intent.putExtra("activityId", getIntent().getIntExtra("activityId", 0));
                } else if (type == 14) {//订单详情
                    aClass = OrderDetailActivity.class;
                    intent.putExtra("orderNo", getIntent().getStringExtra("orderNo"));
                } else if (type == 15) { //客服
                    aClass = CustomerServiceActivity.class;
                } else {
                    aClass = null;
                }
                // Every launched page also gets id, type and productId. Example: type 13 with
                // activityId 7 opens the check-in screen with activityId 7 plus these three
                // extras.
                if (aClass != null) {
                    intent.setClass(MainActivity.this, aClass);
                    intent.putExtra("id", id);
                    intent.putExtra("type", type);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }
            } else if (state == 101) {
                int courseType = getIntent().getIntExtra("courseType", 0);
                int pushType = getIntent().getIntExtra("pushType", 0);
                int courseProductId = getIntent().getIntExtra("productId", 0);
                String link = getIntent().getStringExtra("link");
                pushToIntent(pushType, id, courseType, link, courseProductId);
            } else if (state == 109) {//APP主页活动弹窗
                SelectPop selectPop = getIntent().getParcelableExtra("pop");
                if (selectPop != null) {
                    mainPresenter.dialogClick(this, selectPop, 2);
                }
            }
        }
        // The double-back helper must exist before onKeyDown can run, because onKeyDown calls it
        // without a null check.
        mDoubleClickExit = new DoubleExitUtil(this);
        mainPresenter.getPicUrl();
        mainPresenter.getConifg();
        // Once the user has closed the upgrade dialog, the "version_update" flag skips the check.
        // The download manager is created only in this branch, before checkVersion, so a dialog
        // built from the result receives it.
        if (!AppContext.getVerify("version_update")) {
            mDownloadManager = new AppDownloadManager(this);
            mainPresenter.checkVersion();
        }
        mainPresenter.selectPopList();
    }

    /**
     * Downloads an APK on its own thread into m_sapkfolder/m_sapkname of the activity. A full read
     * posts DOWNLOAD_FINISH, while a cancel or an IOException deletes the partial file.
     */
    public class DownloadApkThread extends Thread {
        private String m_sapkurl = null;
        private String m_sapkname = null;

        /**
         * The folder is resolved at construction time into the activity's field; if
         * createWorksFolderPath throws, it stays null and run writes nothing.
         */
        public DownloadApkThread(String sapkurl, String sapkname) {
            m_sapkurl = sapkurl;
            m_sapkname = sapkname;
            try {
                m_sapkfolder = FileUtils.createWorksFolderPath(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The stream is copied in 512-byte chunks, with a flush and a cancel check after each
         * chunk.
         */
        @Override
        public void run() {
            InputStream is = null;
            int len = 0;
            byte[] b = new byte[512];
            File apkfile = null;
            FileOutputStream fos = null;
            // 下载正常结束后保留文件，异常时删除
            boolean finished = false;
            try {
                // The flag is cleared first, so a cancel from an earlier download cannot stop this
                // one.
                if (m_bproccancel != null) {
                    m_bproccancel.set(false);
                }
                // A null URL returns at once; finally still runs, but apkfile is null, so nothing
                // is deleted.
                if (m_sapkurl == null) return;
                URL url = new URL(m_sapkurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                conn.getContentLength();
                is = conn.getInputStream();
                // Without a folder the connection is opened but no file is written and no finish
                // message is sent.
                if (m_sapkfolder != null) {
                    File file = new File(m_sapkfolder);
                    if (file.exists() == false) {
                        file.mkdir();
                    }
                    apkfile = new File(m_sapkfolder, m_sapkname);
                    // Any existing file with the same name is removed first, so an older APK is
                    // never installed in its place.
                    if (apkfile.exists()) {
                        apkfile.delete();
                    }
                    apkfile = new File(m_sapkfolder, m_sapkname);
                    fos = new FileOutputStream(apkfile);
                    boolean breadall = false;
                    // read returns -1 at end of stream; a cancel leaves the loop with a positive
                    // len instead.
                    while ((len = is.read(b)) > 0) {
                        fos.write(b, 0, len);
                        fos.flush();
                        if (m_bproccancel.get()) break;
                    }
                    // len <= 0 only when the stream ended on its own, so a cancelled download
                    // never triggers installation.
                    if (len <= 0) {
                        hdownlaodprogress.sendEmptyMessage(DOWNLOAD_FINISH);
                    }
                    // breadall is true only if no cancel was seen; a cancelled file is deleted
                    // below before returning.
                    breadall = (m_bproccancel.get() == false);
                    // Setting finished keeps the finally block from deleting a completed file; the
                    // cancel case deletes its own file below.
                    finished = true;
                    try {
                        fos.close();
                    } catch (Exception ex) {
                    }

                    try {
                        is.close();
                    } catch (Exception ex) {
                    }

                    // A cancelled download removes its file here and returns.
                    if (breadall == false) {
                        apkfile.delete();
                        return;
                    }
                }
            } catch (MalformedURLException e) {
                LogUtils.e("MyLog ---------- dlgNoticeText : downloadApkThread : run : MalformedURLException : " + e);
            } catch (IOException e) {
                LogUtils.e("MyLog ---------- dlgNoticeText : downloadApkThread : run : IOException : " + e);
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ex) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ex) {
                    }
                }
                // Reached with finished false only when an exception stopped the copy, so the
                // half-written APK is removed.
                if (apkfile != null && !finished) {
                    apkfile.delete();
                }
            }
        }
    }

    /**
     * The file name is fixed, so each download replaces the last one and installApk can find it.
     */
    private void downloadApk(String url) {
        m_sapkname = "htsound.apk";
        DownloadApkThread thread = new DownloadApkThread(url, m_sapkname);
        thread.start();
    }

    /**
     * The installer reads the same folder and name the download thread used.
     */
    private void installApk() {
        File file = new File(m_sapkfolder, m_sapkname);
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.evrilix.htsoundpaint.fileprovider", file);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(install);
    }

    @Override
    public void fail(int code, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void getPicUrlSuccess(String url) {
        MMKVUtils.getInstance().setPicUrl(url);
    }

    @Override
    public void getPicUrlFail() {
        dismissLoading();
    }

    @Override
    public void getConfigSuccess(List<ConfigBean> configList) {
        dismissLoading();
        AppContext.getContext().configList = configList;
    }

    @Override
    public void getAppVersion(AppVersion version) {
        AppContext.getContext().appVersion = version;
        if (version != null) {
            // The dialog opens only when versionCompare returns 1 for the server version against
            // the installed version name; any other result leaves it closed. A null version is
            // still stored in AppContext.
            int explain = StringUtil.versionCompare(version.getVersionCode(), AppUtils.getAppVersionName());
            if (explain == 1) {
                showVersionUpgrade(version);
            }
        }
    }

    @Override
    public void getSelectPopList(List<SelectPop> pops) {
        // Only the first popup of the list is kept; an empty or null list leaves the stored popup
        // unchanged.
        if (pops == null || pops.size() < 1) return;
        SelectPop pop = pops.get(0);
        MMKVUtils.getInstance().setSelectPop(pop);
    }

    private void showVersionUpgrade(AppVersion version) {
        // The dialog is built once per activity, so later version results while it exists show
        // nothing new.
        if (dialog == null) {
            dialog = new VersionUpgradeDialog(mContext, version, mDownloadManager);
            dialog.setOnClickListener(new VersionUpgradeDialog.OnClickListener() {
                @Override
                public void next() {
                    // The download starts only after storage permission is granted; its URL is the
                    // picture base URL followed by the version's relative path.
                    mainPresenter.checkStoragePermission(MainActivity.this, new BasePresenter.PermissionCheckListener() {
                        @Override
                        public void onSuccess() {
                            mDownloadManager.downloadApk(AppContext.picUrl() + version.getUrl(), "", "");
                            isForce = false;
                        }

                        @Override
                        public void failed() {
                            ToastUtils.showToast("授权失败，无法安装应用");
                        }
                    });
                }

                @Override
                public void close() {
                    // Closing records "version_update", which makes initData skip the version
                    // check on later starts.
                    AppContext.setVerify("version_update");
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * 处理不同的push 跳转到不同的页面
     */
    private void pushToIntent(int pushType, int id, int courseType, String link, int productId) {
        // Codes 11, 12, 13 and 20 map to fixed screens, 30 to the course class for courseType, 40
        // to the H5 class for the link and 50 to the shop web view; any other code opens nothing.
        switch (pushType) {
            case 11:
                intentToPage(AlbumActivity.class, id, pushType, link, productId, courseType);
                break;
            case 12:
                intentToPage(AudioListActivity.class, id, pushType, link, productId, courseType);
                break;
            case 13:
                intentToPage(VideoActivity.class, id, pushType, link, productId, courseType);
                break;
            case 20:
                intentToPage(EBookDetailLandscapeActivity.class, id, pushType, link, productId, courseType);
                break;
            case 30: //课程详情页
                Class clazz = mainPresenter.getCourseClazz(courseType);
                intentToPage(clazz, id, pushType, link, productId, courseType);
                break;
            case 40://h5链接
                Class clazzOne = PageUtils.intentToH5(link);
                intentToPage(clazzOne, id, pushType, link, productId, courseType);
                break;
            case 50://跳转到商城
                intentToPage(YouzanWebViewActivity.class, id, pushType, link, productId, courseType);
                break;
        }
    }

    /**
     * 跳转到相关页面
     */
    private void intentToPage(Class clazz, int id, int type, String link, int productId, int courseType) {
        if (clazz == null) {
            return;
        }
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("id", id);
        intent.putExtra("type", 0);
        intent.putExtra("productId", productId);
        intent.putExtra("courseType", courseType);
        if (type == 40 || type == 50) {
            intent.putExtra("url", link);
            intent.putExtra("type", 12);
        } else if (type == 30) {
            intent.putExtra("sourceType", SourceType.C_SOURCE_SHARE);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    public void initClick() {
        // Taps are ignored until setVisibleBrand has read openVipUrl from config.
        RxView.clicks(vb.tvOpenVip, view -> {
            if (TextUtils.isEmpty(openVipUrl)) return;
            Class aClass = PageUtils.intentToH5(openVipUrl);
            Map<String, Object> map = new HashMap<>();
            // The analytics event records the current user id under the key "popupId".
            map.put("popupId", MMKVUtils.getInstance().getUserId());
            MobclickAgent.onEventObject(mContext, "main_openvip_show", map);
            Intent intent = new Intent(mContext, aClass);
            intent.putExtra("type", 4);
            intent.putExtra("url", openVipUrl);
            intent.putExtra("source", 8);
            startActivity(intent);
        });
        // The floating button passes 1, so clickPlay toggles between play and pause.
        RxView.clicks(vb.layoutListenPlay, view -> clickPlay(1));
    }

    /**
     * Playback needs a current track. After progress reaches 30000, a locked album with a non-free
     * track posts AudioOpenVipEvent(1) instead of playing, and a missing album simply returns.
     * Example: progress 31000, unlock 0, freed 0 gives the VIP event and no playback.
     */
    private void clickPlay(int type) {
        MMKVUtils.getUser();
        Audio audio = AudioController.getInstance().getNowPlaying();
        if (audio == null) {
            return;
        }
        // currentProgress comes from AudioProgressEvent, which updates it only while playerType is
        // 1.
        if (currentProgress >= 30000) {
            if (AudioController.getInstance().getAlbum() == null) {
                return;
            }
            if (AudioController.getInstance().getAlbum().getUnlock() == 0 && audio.getFreed() == 0) {
                EventBus.getDefault().post(new AudioOpenVipEvent(1));
                return;
            }
        }
        if (audio != null) {
            // Claiming the main player (type 1) before posting AudioFloatEvent makes
            // onAudioFloatEvent ignore this event, since it acts only for playerType 2. Type 1
            // toggles; any other type always plays.
            AudioHelper.playerType = 1;
            EventBus.getDefault().post(new AudioFloatEvent());
            if (type == 1) {
                AudioController.getInstance().playOrPause();
            } else {
                AudioController.getInstance().play();
            }
            AudioController.getInstance().setMainShowFloat(0);
        }

    }

    /**
     * The weak reference keeps delayed messages from holding the activity in memory after it is
     * destroyed.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivity.get();
            super.handleMessage(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FragmentSwitchEvent event) {
        vb.viewpager.setCurrentItem(event.getIndex());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDoubleClickExit.onKeyDown(keyCode, event)) {
                // 双击后退, 退出程序.
                ActivityStack.create().appExit();
            }
            // 返回true断掉Activity的双击后退功能.
            // 如果需要activity处理双击后退, 请返回false
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created while the activity is constructed on the main thread, so installApk runs there even
     * though the message comes from the download thread.
     */
    private final Handler hdownlaodprogress =
            new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == DOWNLOAD_FINISH) {
                        installApk();
                    }
                }

            };

    @Override
    public void onPause() {
        super.onPause();
        isUIVisible = false;
        if (mDownloadManager != null) {
            mDownloadManager.onPause();
        }
        Jzvd.goOnPlayOnPause();
        // playerType 1 marks that the main controller was started from this screen, as set in
        // clickPlay.
        if (AudioHelper.playerType == 1) {
            if (currentPage == 1)
                AudioController.getInstance().setMainShowFloat(1);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isUIVisible = true;
        if (mDownloadManager != null) {
            mDownloadManager.resume();
        }
        Jzvd.goOnPlayOnResume();
        if (AudioHelper.playerType == 1) {
            if (currentPage == 1) {
                AudioController.getInstance().setMainShowFloat(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the upgrade dialog's window from outliving the activity.
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.eTag(TAG, "onSaveInstanceState: ");
    }

    @Subscribe
    public void onEventMainThread(ShopEvent event) {
        vb.viewpagerTab.setVisibility(View.VISIBLE);
        vb.viewpager.setCurrentItem(lastPosition == 3 ? 0 : lastPosition, false);
    }

    @Subscribe
    public void onEventMainThread(MainBrand brand) {
        // Type 1 applies the full config-based banner. Any other type shows the banner only for
        // type 2 and a non-VIP user.
        if (brand.getType() == 1) showBrand(); else showBrand(brand.getType());
    }

    /**
     * A VIP user (flag 1) never sees the banner. With a null or empty config list, its visibility
     * is left as it was.
     */
    private void setVisibleBrand(int vipFlag) {
        if (vipFlag == 1) {
            vb.tvOpenVip.setVisibility(View.GONE);
        } else if (AppContext.getContext().configList != null && AppContext.getContext().configList.size() > 0) {
            String vipText = "";
            // If no "openVipTip" entry exists, the banner is still shown, with empty text.
            for (ConfigBean configBean : AppContext.getContext().configList) {
                if ("openVipTip".equals(configBean.getK())) {
                    vipText = configBean.getV();
                } else if ("openVipUrl".equals(configBean.getK())) {
                    openVipUrl = configBean.getV();
                }
            }
            vb.tvOpenVip.setVisibility(View.VISIBLE);
            vb.tvOpenVip.setText(vipText);
        }
    }

    /**
     * Called with no arguments, the varargs array is empty, which selects the config path; with no
     * stored user, nothing changes.
     */
    private void showBrand(int... lastPosition) {
        UserInfo user = MMKVUtils.getInstance().getUser();
        if (user != null) {
            if (lastPosition == null || lastPosition.length < 1) {
                setVisibleBrand(user.getVipFlag());
            } else {
                // Example: argument 2 with vipFlag 0 shows the banner, while argument 3 or vipFlag
                // 1 hides it.
                vb.tvOpenVip.setVisibility(user.getVipFlag() == 1 || lastPosition[0] != 2 ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void showNewUserDialog() {
        PayDialog carouselDialog = new PayDialog(mContext, 6, "");
        carouselDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStartEvent(AudioStartEvent event) {
        if (currentPage == 1 && AudioHelper.playerType == 1)
            showPlayView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        if (currentPage == 1 && AudioHelper.playerType == 1)
            showPauseView();
    }

    /**
     * Last progress reported for the main player; clickPlay compares it to 30000 to decide on the
     * VIP prompt.
     */
    public int currentProgress = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioProgressEvent(AudioProgressEvent event) {
        // Progress from the other player type is ignored, so it cannot trigger the VIP gate.
        if (AudioHelper.playerType != 1) return;
        currentProgress = event.progress;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioLoadEvent(AudioLoadEvent event) {
        if (AudioHelper.playerType != 1) return;
        if (currentPage == 1) {
            Audio audio = event.mAudioBean;
            // A non-empty bgColor is parsed as a color string, and Color.parseColor throws on a
            // malformed value; a null track or empty color uses the default audio background.
            GradientDrawable drawable = ImageUtils.getDrawableShapeForParse(audio!=null && !TextUtils.isEmpty(audio.getBgColor())?Color.parseColor(audio.getBgColor()):getColor(R.color.audio_default_bg),playRadius);
            vb.layoutListenPlay.setBackground(drawable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioFloatEvent(AudioFloatEvent event) {
        if (event.getType()==1) {
            if (currentPage == 1 && AudioHelper.playerType == 2) {
                // clickPlay(2) calls play rather than toggling, so a track already playing is not
                // paused.
                if (isUIVisible) clickPlay(2);//显示在首页才播放
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioCompleteEvent(AudioCompleteEvent event) {
        if (currentPage == 1 && AudioHelper.playerType == 1)
            showPauseView();
    }

}
