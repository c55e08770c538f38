/*
 * Shows a downloaded picture book as a swipeable page pager, in full screen, and plays each page's
 * voice file with optional line-by-line subtitle highlighting. initData reads the Link, Classes
 * and position from the intent and checks that the book's status file exists; openReader then
 * parses the page list and showViewpager builds the pager. mPage is the shared current-page index:
 * the pager listener, the seek bar, nextPage and several Timer tasks all read and write it, and
 * Timer callbacks switch to the UI thread before touching it. When a page's audio ends,
 * onCompletion advances the page if auto paging is on. On the last page the code records 100%
 * progress or offers the next course link in a completion dialog.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBookReadSingleBinding;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.GuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.viewpagers.BookPagerChangeListener;
import androidx.core.graphics.ColorUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;


/**
 * The activity is the view for both injected presenters and its own click, seek bar and
 * MediaPlayer completion listener; it passes itself to MediaPlayerManager.playMusic, and
 * end-of-audio paging starts from onCompletion here.
 */
public class EBookReadActivity1 extends BaseActivity<ActivityBookReadSingleBinding> implements EBookMvpView.BookReadView,
        EBookMvpView.ReadMvpView,
        EBookMvpView.CollectMvpView, CourseMvpView.ResRecordView,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        MediaPlayer.OnCompletionListener {
    private static final String TAG = "EBookReadActivity";
    @InjectPresenter
    public EBookPresenter presenter;
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Kept in this state for the activity's lifetime.
     */
    private boolean isConnected = false;
    private String bookFolderPath = null;
    private List<BookPage> bookPageList;//从文件中读上来的信息
    private BookPagerChangeListener bookPagerChangeListener;
    private String bookresurl;
    /**
     * Kept in this state for the activity's lifetime.
     */
    private boolean againRead = false;
    /**
     * Set to false in initData; when true, openReader returns before loading any pages.
     */
    private boolean isCancel = false;
    /**
     * Mirrors the last onScale value; while true, turnPage does not flip pages.
     */
    private boolean scale = false;
    /**
     * Set to true in onCompletion once the current page's audio ends; cleared when auto paging is
     * switched back on.
     */
    private boolean isCompleted = false;
    /**
     * Zero-based index of the shown page, shared by the pager listener, seek bar, nextPage, the
     * restart action, playback and subtitles.
     */
    private int mPage = 0;
    private int progress = 0;
    private EBook book;//从页面传过来的
    private boolean isEyes;

    /**
     * oper is read in operFavoritesSuccess to choose between the collected and not-collected icon
     * and toast.
     */
    private int oper;//0 收藏 1取消收藏

    private int resType = 1;
    /**
     * Starts from book.getAutopager() == 1 in initData and is toggled by the auto-page button.
     */
    private boolean isAutoPage = true;
    /**
     * Tracks which play or pause icon is shown; onActivityResult resumes audio only while it is
     * true.
     */
    private boolean isPlaying = true;
    /**
     * 1 means sound on and 0 means muted; loaded from MMKV in initView and passed to every
     * playMusic call.
     */
    private int volume = 1;
    private CardViewPager viewPager;
    /**
     * task and mTimer hide the operation bar; mPageTask and mPageTimer delay a page advance;
     * autoPageTask and mAutoPageTimer run the periodic auto-page check.
     */
    private TimerTask task;
    private TimerTask mPageTask;
    private TimerTask autoPageTask;
    private Timer mTimer;
    private Timer mAutoPageTimer;
    private Timer mPageTimer;
    private Link mLink;
    private Classes classes;

    private int courseType;
    /**
     * 1 shows the subtitle panel and 0 hides it; setZmVisible toggles it.
     */
    private int zmState = 1;
    /**
     * Margins of the subtitle box, added to once when the first page bitmap arrives in
     * MergeAdapter.
     */
    private int textMarginLeft;
    private int textMarginBottom;

    /**
     * Index of this link within classes.getCourseResList(); showCompleteDialog offers the link at
     * curPos + 1.
     */
    private int curPos;
    /**
     * Used only by createLinearGradientBitmap.
     */
    public Bitmap bgBitmap = null;
    public Canvas mCanvas = null;
    public Paint mPaint = null;

    /**
     * Bound to the main looper, so dealHandler runs on the UI thread.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);

    /**
     * The activity is held through a WeakReference, so a queued message alone does not keep the
     * activity reachable; every message is forwarded to dealHandler.
     */
    @SuppressLint("HandlerLeak")
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(Looper looper, EBookReadActivity1 activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EBookReadActivity1 activity = (EBookReadActivity1) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, this);
        RxView.clicks(vb.ivQuiz, this);
        RxView.clicks(vb.ivCollect, this);
        RxView.clicks(vb.ivAutoPage, this);
        RxView.clicks(vb.ivPlay, this);
        RxView.clicks(vb.ivVoice, this);
        RxView.clicks(vb.ivEyes, this);
        RxView.clicks(vb.rlState, this);
        RxView.clicks(vb.ivBack1, this);
        RxView.clicks(vb.ivZm, this);
        vb.seekbarProcess.setOnSeekBarChangeListener(this);
    }

    private void goneOperation() {
    }

    @Override
    public boolean getShowFloat() {
        return false;
    }

    //书籍详情
    @Override
    public void initData() {
        isCancel = false;
        removeFloat();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        if (mLink != null) {
            book = mLink.getBook();
            if (book == null) {
                return;
            }

            subtitle = book.getSubtitle();
            // A subtitle value of 1 turns on the subtitle button and applies the saved panel state
            // from zmState.
            if (subtitle == 1) {
                vb.ivZm.setVisibility(View.VISIBLE);
                vb.rlSubtitle.setVisibility(zmState == 1 ? View.VISIBLE : View.GONE);

                int textHeight = vb.tvText.getLineHeight();
                // The scroll view is exactly two text lines high, so addText can move a two-line
                // window one line at a time.
                vb.scrollview.getLayoutParams().height = textHeight * 2;
                vb.scrollview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_UP:
                                // When the user lets go after dragging the subtitle, the view
                                // snaps back to the top of currentLine, keeping the highlighted
                                // line in view, and the event is consumed.
                                int line = vb.tvText.getLayout().getLineTop(currentLine);
                                vb.scrollview.smoothScrollTo(0, line);
                                return true;
                        }
                        return false;
                    }
                });
            } else {
                vb.ivZm.setVisibility(View.GONE);
            }
            isAutoPage = book.getAutopager() == 1 ? true : false;
            if (isAutoPage) {
                GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
            } else {
                GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
            }
            // The folder path is also the prefix for each page's image and voice names, which are
            // appended to it directly.
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            downloadBook();
        }
    }

    private void downloadBook() {
        // No download happens here: the reader opens only if the book's ".stu" status file exists
        // in bookFolderPath; otherwise the screen stays without pages.
        if (FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu")) {
            showGuideView();
        }
    }

    private void showGuideView() {
        // Any failure while showing the operation bar is printed and ignored, so openReader still
        // runs.
        try {
            vb.rlOperation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        openReader();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back1:
                back();
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_voice:
                // The volume is flipped here; volice only updates the icon, shows a toast and
                // applies the value.
                volume = volume == 1 ? 0 : 1;
                volice();
                break;
            case R.id.iv_play:
                // Real playback is toggled while auto paging is on or the page audio has not
                // finished; with manual paging after the audio ended, only isPlaying and the icon
                // flip.
                if (isAutoPage || !isCompleted) {
                    play();
                } else {
                    isPlaying = !isPlaying;
                    setPlayIcon(isPlaying);
                }
                break;
            case R.id.iv_auto_page:
                setAutopage();
                // The presenter receives the state after setAutopage has flipped it.
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_eyes:
                setEyes();
                break;
            case R.id.rl_state:
                // Hides the state overlay and shows the content together with the eye-protection
                // layer.
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_zm:
                setZmVisible();
                break;
        }
    }

    private void setZmVisible() {
        // Flips between 1 and 0 and then applies the icon, panel visibility and toast for the new
        // value.
        zmState = zmState == 1 ? 0 : 1;
        if (zmState == 1) {
            vb.ivZm.setImageResource(R.mipmap.ic_zm_open);
            vb.rlSubtitle.setVisibility(View.VISIBLE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_open));
        } else {
            vb.ivZm.setImageResource(R.mipmap.ic_zm_close);
            vb.rlSubtitle.setVisibility(View.GONE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_close));
        }
    }

    private void setPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        }
    }

    //打开关闭自动翻页
    private void setAutopage() {
        // Turning auto paging off stops the periodic check; turning it on restarts the check, and
        // if the current audio had already ended, nextPage runs at once so reading resumes without
        // waiting for another completion.
        if (isAutoPage) {
            ToastUtils.showToast(getString(R.string.toast_manual_page));
            GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
            isAutoPage = false;
            closeAutoPage();
        } else {
            ToastUtils.showToast(getString(R.string.toast_auto_page));
            GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
            isAutoPage = true;
            openAutoPage();
            if (isCompleted) {
                LogUtil.e("EBookReadActivity", "functiontest7: " + mPage);
                nextPage(mPage);
                isCompleted = false;
            }
        }
        // CollectEvent type 4 carrying the new state is posted in both directions.
        EventBus.getDefault().post(new CollectEvent(4, isAutoPage));
    }

    //眼睛
    private void setEyes() {
        // The new value is saved through MMKV and announced with a type 2 CollectEvent; passing 2
        // to setEyesIcon adds a toast.
        isEyes = !isEyes;
        setEyesIcon(2);
        MMKVUtils.getInstance().setEyes(isEyes);
        CollectEvent event = new CollectEvent();
        event.setType(2);
        EventBus.getDefault().post(event);
    }

    //开始 1 表示初始化
    private void setEyesIcon(int flag) {
        // Flag 1 is used at start-up and shows no toast; flag 2 shows one. The overlay is tinted
        // with eyes_color when on and made transparent when off.
        if (isEyes) {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_open);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.eyes_color));
            if (flag == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye));
            }
        } else {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_close);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (flag == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye_close));
            }
        }
    }

    //音量
    private void volice() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
        } else {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
        }

        // The volume is not saved to MMKV here; initView reads the stored value only at start-up.
        MediaPlayerManager.setVolume(volume);
    }

    //播放
    private void play() {
        // The icon follows the state before MediaPlayerManager.play() is called: when PLAYING,
        // isPlaying becomes false and the play icon shows; in any other state, isPlaying becomes
        // true and the pause icon shows.
        if (MediaPlayerManager.playState == MediaPlayerManager.PLAYING) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        }
        MediaPlayerManager.play();

    }

    private void handPagePlay(int position) {
        // Only builds a new Handler and Runnable; callers post the runnable, 200 ms later,
        // themselves. The runnable plays whatever page mPage points to when it runs, so callers
        // set mPage first.
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    playMusic();
                    // After starting playback, any other queued copy of this runnable is dropped.
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    // 通过 postDelayed 延时播放当前页音频
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;


    //初始化读取json
    private void openReader() {
        // Fills the shared bookPageList that every later method indexes with mPage, then builds
        // the pager from it.
        if (isCancel) {
            return;
        }
        bookPageList = presenter.getBookJson(bookFolderPath, book.getAnalysis());
        showViewpager(bookPageList, bookFolderPath);

    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Hides the system bars before the content view is shown.
        setOriention(2);
        goneSystemUi();
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIsAnimator(false);
        // Records startTime and applies the saved eye-protection and volume settings to the icons.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//屏幕保持唤醒状态
        startTime = new Date(System.currentTimeMillis());
        isEyes = MMKVUtils.getInstance().getEyes();
        setEyesIcon(1);
        GlideUtil.intoDefault(this, R.mipmap.ic_course_back, vb.ivBack);
        GlideUtil.intoDefault(this, R.mipmap.ic_course_back, vb.ivBack1);
        vb.ivCollect.setVisibility(View.GONE);
        vb.ivQuiz.setVisibility(View.GONE);
        volume = MMKVUtils.getInstance().getVoice();
        if (volume == 1) {
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
        }
    }

    /**
     * When true, the next changeProgressPage call is skipped once and the flag is cleared.
     */
    private boolean isNotification = false;

    private boolean isInitFirst = true;

    private void changeProgressPage(int page) {
        if (isNotification) {
            isNotification = false;
        } else {
            // Returns with no pages or a negative index, leaving mPage unchanged.
            if (bookPageList == null || bookPageList.size() < 1) {
                return;
            }

            if (page < 0) {
                return;
            }

            // The page count is converted to a percentage of the book: with 10 pages and page
            // index 2, (3 * 100) / 10.0 = 30, so the bar shows 30.
            int process = Math.round((page + 1) * 100 / ((float) bookPageList.size()));
            vb.seekbarProcess.setProgress(process);

            if (!StringUtils.isEmpty(bookPageList.get(page).getVoice())) {
                vb.ivPlay.setVisibility(View.VISIBLE);
            } else {
                vb.ivPlay.setVisibility(View.GONE);
            }


            // The auto-page check stops on the last page because there is no next page to wait
            // for.
            if (page == bookPageList.size() - 1) {
                closeAutoPage(); //关闭自动翻页
            }
            mPage = page;
        }
    }

    /**
     * Runs in this order: dismiss the notification, stop the presenter's music, stop and release
     * the shared player, then finish.
     */
    private void back() {
        presenter.dimissNoticifation();
        release();
        stopPlayer();
        finish();
    }

    /**
     * 释放资源
     */
    private void release() {
        presenter.stopMusic();
    }

    public void goneSystemUi() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion > 11 && currentApiVersion < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (currentApiVersion >= 19) {
            // Sticky immersive mode hides the status and navigation bars again after the user
            // swipes them in.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vb.framelayout.removeAllViews();
        handler.removeCallbacksAndMessages(null);
        stopZmTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so audio is stopped before finishing, and the event is
        // consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, audio resumes when the play state is on and the page audio had not
        // yet finished.
        if (requestCode == 1) {
            if (isPlaying && !isCompleted) {
                play();
            }
        }
    }

    @Override
    public void fail(int type, String message) {
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int mOrientation = newConfig.orientation;
    }

    @Override
    public void operFavoritesSuccess() {
        // Sets shelfStatus to 1 after collecting and to 0 after cancelling, then broadcasts it as
        // a type 1 CollectEvent.
        if (oper == 0) {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            shelfStatus = 1;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
        } else {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            shelfStatus = 0;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
        }

        EventBus.getDefault().post(new CollectEvent(1, shelfStatus));
    }

    @Override
    public void setOperationForBroad(Intent mIntent) {
        // Sends whatever Intent the caller builds as a system broadcast from this context.
        this.sendBroadcast(mIntent);
    }


    private void dealHandler(Message msg) {
        // Message 1 re-sends itself each time it is handled, so the loop lasts until onDestroy
        // removes the handler's messages; on the last page with auto paging, each round first
        // sleeps 1500 ms on the main-looper thread.
        if (msg.what == 1) {
            if (mPage == bookPageList.size() - 1 && isAutoPage) {
                try {
                    Thread.sleep(1500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            handler.sendEmptyMessage(1);
        }
    }

    private void initZmData() {
        // Resets the subtitle scroll position and line before a new page's text is shown.
        vb.scrollview.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    private void playVoiceComplete() {
        // The check allows mPage up to the list size; turnPage then decides whether to flip.
        if (bookPageList != null && mPage <= bookPageList.size()) {
            LogUtil.e(TAG, "functiontest3: " + mPage);
            turnPage();
        }
    }


    private void playMusic() {
        // Plays only for a valid mPage and a non-empty voice name; the path is the book folder
        // followed by the page's voice name.
        if (mPage >= 0 && mPage <= bookPageList.size() - 1) {
            String path = bookFolderPath + bookPageList.get(mPage).getVoice();
            if (TextUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                return;
            }
            // MediaPlayerManager keeps one static listener, so each call replaces the previous
            // page's listener; stopPlayer clears it. When the audio is prepared with subtitles
            // enabled, it resets the scroll and starts the subtitle timer for mPage.
            MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (subtitle == 1) {
                        initZmData();
                        setZmTask();//生成字幕
                    }

                }

                @Override
                public void onCompletion() {
                    // This listener's completion only registers it with PlayListenerHelper and its
                    // error unregisters it; the page is not advanced here.
                    PlayListenerHelper.registerListener(this);
                }

                @Override
                public void onError() {
                    PlayListenerHelper.unregisterListener(this);
                }
            };

            MediaPlayerManager.playMusic(path, this, volume);
        }
    }

    private void turnPage() {
        // Flips only with auto paging on and the page not zoomed; onScale retries once the zoom
        // ends.
        if (isAutoPage && !scale) {
            LogUtil.e(TAG, "functiontest1: " + mPage);
            function();
        }
    }

    private void closePageTimer() {
        // A cancelled java.util.Timer cannot schedule again, so setSchedule always creates a new
        // one after this.
        if (mPageTask != null) {
            mPageTask.cancel();
        }
        if (mPageTimer != null) {
            mPageTimer.cancel();
            mPageTimer.purge();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isAutoPage) {
            if (book.getIsPause() == 1 && MediaPlayerManager.duration <= book.getPauseTime()) {
                setSchedule();
                mPageTimer.schedule(mPageTask, 1000);
            } else {
                LogUtil.e(TAG, "functiontest6: " + mPage);
                nextPage(mPage);
            }
        }
        isCompleted = true;
    }

    private boolean isLast = false;

    //翻页
    private void function() {
        if (mPage >= bookPageList.size()) {
            return;
        }

        closeAutoPage();
        viewPager.flipToPage(mPage);
        vb.framelayout.setScale();
    }

    private void nextPage(int page) {
        // mPage moves only while a next page exists; playVoiceComplete runs either way and leads
        // to function through turnPage.
        if (bookPageList != null && (page + 1) < bookPageList.size()) {
            mPage = page + 1;
            new StringBuilder().append("functiontest7: ").append(mPage);
            playMusic();
        }
        LogUtil.e(TAG, "functiontest4: " + mPage);
        playVoiceComplete();
    }

    /**
     * First check after 3 s, then every 3 s. The task only ever stops auto paging: at the last
     * page, or when StringUtils.isEmpty is false for the next page's voice.
     */
    private void openAutoPage() {
        // Any earlier check is stopped first. Its task runs on the Timer thread and switches to
        // the UI thread before reading mPage and bookPageList.
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ((mPage + 1) < bookPageList.size()) {
                            if (!StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                                closeAutoPage();
                            }
                        } else {
                            closeAutoPage();
                        }
                    }
                });

            }
        };
        mAutoPageTimer.schedule(autoPageTask, 3000, 3000);
    }

    private void closeAutoPage() {
        // The fields stay set after cancelling; cancelling an already cancelled TimerTask or Timer
        // is harmless.
        if (autoPageTask != null) {
            autoPageTask.cancel();
        }
        if (mAutoPageTimer != null) {
            mAutoPageTimer.cancel();
            mAutoPageTimer.purge();
        }
    }

    private void setSchedule() {
        // Also stops the operation-bar timer. This only prepares mPageTimer and mPageTask, and
        // callers must schedule the task right after; when it fires, it advances only if auto
        // paging is still on, then cancels its own timer.
        cancelTask();
        closePageTimer();
        mPageTimer = new Timer();
        mPageTask = new TimerTask() {
            @Override
            public void run() {
                LogUtil.e(TAG, "functiontest5: " + mPage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAutoPage) {
                            nextPage(mPage);
                        }
                        closePageTimer();
                    }
                });
            }
        };

    }

    /**
     * Draws a top-to-bottom gradient from startColor to endColor, both at alpha 100 of 255, over
     * the whole view in an ARGB_4444 bitmap and sets it as the background. The view needs a
     * non-zero size, since createBitmap throws otherwise and the empty catch swallows it.
     */
    private void createLinearGradientBitmap(ImageView view, int startColor, int endColor) {
        try {
            int[] colors = {ColorUtils.setAlphaComponent(startColor, 100), ColorUtils.setAlphaComponent(endColor, 100)};
            if (bgBitmap != null) {
                bgBitmap.recycle();
            }
            bgBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas();
            mPaint = new Paint();
            mCanvas.setBitmap(bgBitmap);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            LinearGradient gradient = new LinearGradient(0f, 0f, 0f, bgBitmap.getHeight(), colors, null,
                    Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);
            RectF rectF = new RectF(0f, 0f, bgBitmap.getWidth(), bgBitmap.getHeight());
            mCanvas.drawRect(rectF, mPaint);
            view.setBackground(new BitmapDrawable(bgBitmap));
            // Clearing the field keeps the next call from recycling the bitmap now held by the
            // view's background drawable.
            bgBitmap = null;
        } catch (Exception e) {
        }
    }


    private void showViewpager(List<BookPage> bookPageList, String path) {
        // A new pager replaces whatever the frame layout held, so calling this again resets the
        // reading view.
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);

        MergeAdapter myViewPagerAdapter = new MergeAdapter(bookPageList);

        vb.tvPageProcess.setText((mPage + 1) + "/" + bookPageList.size());

        viewPager.setAdapter(myViewPagerAdapter, mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int position, boolean isHandChange) {
                mPage = position;// 保存向前/后翻
                // Negative positions are shown as page 1.
                vb.tvPageProcess.setText((position < 1 ? 1 : position + 1) + "/" + bookPageList.size());
                if (position >= bookPageList.size()) {
                    return;
                }
                // A page without voice schedules its own advance 3000 ms later, which happens only
                // if auto paging is still on by then.
                if (TextUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                    setSchedule();
                    mPageTimer.schedule(mPageTask, 3000);
                }
                changeProgressPage(position);
                // On a page the user turned, the pause icon shows unless audio is already playing,
                // and the new page's audio starts 200 ms later through handPagePlay.
                if (isHandChange) {
                    handPagePlay(position);
                    if (MediaPlayerManager.playState != MediaPlayerManager.PLAYING) {
                        setPlayIcon(true);
                    }
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }
            }

            /**
             * 进入到最后一页触发此方法 (区分是否通关进行处理)
             * 根据是否通关，判断是否下一章和重新开始。
             * 如未通过，则直接更新进度100%的接口
             */
            @Override
            public void onPageLast() {
                // In the first branch, the completion dialog comes later, from the resRecordUpdate
                // callback, once the presenter reports back.
                if (mLink.getPassStatus() == 0) {//未通过
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(),
                            mLink.getLinkNo(), mLink.getId(), 100);
                } else {//已通过
                    showCompleteDialog();
                }
            }

            @Override
            public void onFlipped(int pos, MotionEvent ev) {
                CardViewPager.OnChangePageListener.super.onFlipped(pos, ev);
            }
        });

        vb.framelayout.setReadListener(new ReadListener());

        // On the first run the guide dialog is shown and the flag cleared; audio, the auto-page
        // check and the bar-hiding timer then start only when the dialog is closed.
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            // The first run, after 1000 ms, hides the bar and cancels mTimer, so the 3000 ms
            // period never repeats.
            mTimer.schedule(task, 1000, 3000);
            playMusic();
            openAutoPage();
        }
    }

    private void showNewGuideView() {
        // Closing the dialog starts the same sequence the non-guide path in showViewpager runs:
        // bar-hiding timer, audio for mPage, auto-page check.
        GuideDialog dialog = new GuideDialog(this, bookPageList.size(), 0, 1);
        dialog.setOnClickListener(new GuideDialog.OnClickListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                mTimer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vb.rlOperation.setVisibility(View.GONE);
                                cancelTask();
                            }
                        });
                    }
                };
                mTimer.schedule(task, 1000, 3000);
                playMusic();
                openAutoPage();
            }
        });
        dialog.show();
    }

    /**
     * The subtitle box layout is computed only from the first page bitmap that finishes loading.
     */
    private boolean firstCal = true;

    /**
     * Pager adapter over the page list, where the item and its id are both the position. Each page
     * background is loaded twice: once as a Bitmap with memory and disk caching skipped, only to
     * measure it, and once into the page ImageView through GlideUtil.
     */
    public class MergeAdapter extends BaseAdapter {
        public FriendsHolder holder;
        public List<BookPage> mList;
        public Bitmap bitmap;

        public MergeAdapter(List<BookPage> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                // holder is an adapter field overwritten on every call; the views are looked up
                // again even when convertView is reused.
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }
            holder.leftAvatar = convertView.findViewById(R.id.first);
            holder.frameLayout = convertView.findViewById(R.id.framelayout);
            holder.itemLayout = convertView.findViewById(R.id.layout_item);

            GlideApp.with(EBookReadActivity1.this)
                    .asBitmap()
                    .load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (firstCal) {
                                // The subtitle box is fitted to the page image as fitCenter shows
                                // it. With ScreenUtils.getScreenWidth() = 2000, ScreenUtils.getScreenHeight() = 1200 and a 1600x800 bitmap,
                                // ratio is 1.67 and ratioBitmap is 2. The wide branch gives
                                // fixHeight = 2000 * 800 / 1600 = 1000 and marginBottom = (1200 -
                                // 1000) / 2 = 100.
                                float ratio = ScreenUtils.getScreenWidth() * 1f / ScreenUtils.getScreenHeight();
                                float ratioBitmap = resource.getWidth() * 1f / resource.getHeight();
                                float marginBottom = 0, marginLeft = 0;
                                if (ratioBitmap > ratio) {//宽
                                    float fixHeight = ScreenUtils.getScreenWidth() * resource.getHeight() * 1f / resource.getWidth();
                                    marginBottom += (ScreenUtils.getScreenHeight() - fixHeight) / 2;
                                    textMarginBottom += marginBottom;
                                } else {
                                    float fixWidth = ScreenUtils.getScreenHeight() * resource.getWidth() * 1f / resource.getHeight();
                                    marginLeft = (ScreenUtils.getScreenWidth() - fixWidth) / 2;
                                    textMarginLeft += marginLeft;
                                }
                                // A wider image gets a bottom margin and a taller one gets left
                                // and right margins. The int fields take the float margins through
                                // compound assignment, so 100.0 becomes 100.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.rlSubtitle.getLayoutParams();
                                layoutParams.bottomMargin = textMarginBottom;
                                layoutParams.leftMargin = textMarginLeft;
                                layoutParams.rightMargin = textMarginLeft;

                                // Horizontal padding is |2 * dp_46 + dp_30 - textMarginLeft|; if
                                // those resolve to 92 px and 60 px with textMarginLeft 100, the
                                // result is |184 + 60 - 100| = 144.
                                int padding = (int) Math.abs(getResources().getDimensionPixelSize(R.dimen.dp_46) * 2
                                        + getResources().getDimensionPixelSize(R.dimen.dp_30) - textMarginLeft);
                                vb.rlSubtitle.setPadding(padding, ViewUtils.setHeight(0.02f), padding, ViewUtils.setHeight(0.02f));
                                firstCal = false;
                            }
                        }
                    });


            GlideUtil.intoDefault(EBookReadActivity1.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);
            return convertView;

        }

        /**
         * getView assigns only leftAvatar, frameLayout and itemLayout.
         */
        public class FriendsHolder {
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
            public ImageView leftAvatar;
            public TextView nickName;
            public List<TextView> interests = new ArrayList<>();

        }
    }


    /**
     * Stops the bar-hiding, auto-page and delayed-advance timers; the subtitle timer is stopped in
     * onDestroy instead.
     */
    private void releaseTimer() {
        cancelTask();
        closeAutoPage();
        closePageTimer();
    }

    private void cancelTask() {
        // Unlike the other close methods, this nulls mTimer, so a non-null mTimer means a bar hide
        // is still pending.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    /**
     * Set on the frame layout in showViewpager to receive tap, zoom and auto-state callbacks from
     * the reading view.
     */
    public class ReadListener implements OnReadStateChangeListener {

        private ReadListener() {
        }

        @Override
        public void onChapterChanged(int pos) {
            LogUtils.e("onChapterChanged:" + pos);
        }

        @Override
        public void onPageChanged(int chapter, int page) {

        }

        @Override
        public void onLoadChapterFailure(int pos) {
            LogUtils.e("onLoadChapterFailure:" + pos);
        }

        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            // Toggles the operation bar and restarts a single 3000 ms hide, replacing any hide
            // still pending.
            int isShow = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(isShow == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (mTimer != null) cancelTask();
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            mTimer.schedule(task, 3000);
        }

        @Override
        public void onLoadCompleted() {
        }

        @Override
        public void onFlip() {
        }

        @Override
        public void onPageAuto(boolean noLett) {
            // Only pages for which StringUtils.isEmpty returns true for the voice follow the pager's auto state.
            if (mPage < bookPageList.size() && StringUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                if (noLett && isAutoPage) {
                    openAutoPage();
                } else {
                    closeAutoPage();
                }

            }
        }

        @Override
        public void onScale(boolean noLett) {
            // A zoom blocks turnPage; when the zoom ends after the page audio has finished,
            // turnPage flips to mPage.
            scale = noLett;
            if (isCompleted && !scale) {
                turnPage();
                LogUtil.e(TAG, "functiontest2: " + mPage);
            }
        }
    }

    @Override
    public void saveIdxSuccess(int idx, int type) {
        dismissLoading();
        release();
        presenter.dimissNoticifation();
        finish();
    }

    /**
     * 1 after a successful collect and 0 after cancelling; posted in CollectEvent type 1.
     */
    private int shelfStatus;
    private boolean isTurnPage = false;
    private Date endTime;
    /**
     * startTime is set in initView when the page is created.
     */
    private Date startTime;
    /**
     * Copied from book.getSubtitle(); 1 enables the subtitle panel and subtitle timer.
     */
    private int subtitle;

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        showCompleteDialog();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only stored here; the page jump happens when the touch is released.
        this.progress = progress;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the percentage back to a 1-based page: with 10 pages and progress 35,
        // Math.round(3.5) = 4, so mPage becomes 3; progress 0 gives 0, which is raised to page 1.
        int position = Math.round(progress * bookPageList.size() / 100.0f);
        if (position == 0) position = 1;
        // Releasing on the page already shown does nothing.
        if (position == (mPage + 1)) return;
        mPage = position - 1;
        vb.tvPageProcess.setText((mPage >= 1 ? (mPage + 1) : 1) + "/" + bookPageList.size());
        viewPager.scrollToPage(mPage);
        handPagePlay(mPage);
        mReadCompHandler.postDelayed(mReadCompRunnable, 200);
    }

    private Timer mZmTimer;
    private TimerTask mZmtask;
    /**
     * Line whose top the subtitle scroll view is moved to; also used by the touch snap-back in
     * initData.
     */
    private int currentLine = 0;
    /**
     * Full subtitle text of the current page; addText rebuilds its highlight from this string.
     */
    private String desc = "";
    private boolean isRun = true;

    private void setZmTask() {

        // Sets the page text first so the start and end offsets exist before the first tick reads
        // them.
        setZmText();
        stopZmTimer();
        // The point list is taken once here, so a new page needs a new call, which onPrepared in
        // playMusic makes.
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {

                // With no points the task returns on every tick but the timer keeps running.
                if (pointList == null || pointList.size() < 1) {
                    return;
                }

                int position = MediaPlayerManager.getCurrentPosition(); // 获取音频当前时长
                for (PointInfo pointInfo : pointList) {
                    // Every point whose half-open [beginTime, endTime) range holds the player
                    // position is posted to the UI thread.
                    if (position >= pointInfo.getBeginTime() && position < pointInfo.getEndTime()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addText(pointInfo);
                            }
                        });

                    }
                }
            }
        };
        // Starts at once and then polls the player position every 200 ms on the Timer thread.
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    private void stopZmTimer() {
        // Nulling both fields makes repeated calls harmless.
        isRun = false;
        if (mZmtask != null) {
            mZmtask.cancel();
            mZmtask = null;
        }
        if (mZmTimer != null) {
            mZmTimer.cancel();
            mZmTimer.purge();
            mZmTimer = null;
        }
    }

    private void setZmText() {
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        if (pointList == null || pointList.size() < 1) {
            vb.tvText.setText("");
            return;
        }

        StringBuilder sb = new StringBuilder();
        int allEnd = 0;
        for (PointInfo pointInfo : pointList) {
            String word = pointInfo.getWord();
            // Two-character backslash-n sequences become real newlines before the length is
            // measured, so the offsets match desc: "Hi " spans 0 to 3 and "there\\n" becomes
            // "there\n", spanning 3 to 9.
            word = word.replace("\\n", "\n");
            int start = allEnd;
            int end = start + word.length();
            allEnd = end;

            // Offsets are written back into the page's PointInfo objects, which addText reads.
            pointInfo.setStartPos(start);
            pointInfo.setEndPos(end);

            sb.append(word);
        }

        desc = sb.toString();
        vb.tvText.setText(desc);
        vb.scrollview.smoothScrollTo(0, 0);

    }

    /**
     * 点读逻辑
     *
     * @param pointInfo
     */
    private void addText(PointInfo pointInfo) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(desc);

        // Skips points whose end lies beyond the current text.
        if (pointInfo.getEndPos() > desc.length()) return;
        CharacterStyle span = new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color));
        ssb.setSpan(span, 0, pointInfo.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvText.setText(ssb);

        Layout layout = vb.tvText.getLayout();
        if (null == layout) {
            return;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);

            // When the point starts inside line i and runs to or past its end, the view scrolls to
            // line i + 1, so the two-line window moves on to the next line.
            if (pointInfo.getStartPos() > lineStart && pointInfo.getStartPos() <= lineEnd
                    && pointInfo.getEndPos() >= lineEnd) {

                this.currentLine = i + 1;
                int line = vb.tvText.getLayout().getLineTop(currentLine);
                vb.scrollview.smoothScrollTo(0, line);
            }
        }


    }


    private void showCompleteDialog() {//显示完成对话框
        // Stops the bar-hiding timer; the dialog appears only when a next link exists: with 3
        // links, curPos 1 offers index 2, while curPos 2 shows nothing.
        cancelTask();
        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> clickLinkList = classes.getCourseResList();
            if ((curPos + 1) <= clickLinkList.size() - 1) {
                Link nextLink = clickLinkList.get(curPos + 1);
                LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this,nextLink.getName(), mLink.getStarval(), mLink.getStarval());
                dialog.setType(2);
                dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                    @Override
                    public void onNext() {
                        dialog.dismiss();
                        clickNextLink(nextLink);
                    }

                    @Override
                    public void onRestart() {
                        dialog.dismiss();
                        // Restarting plays page 0 audio and moves the pager back to page 0.
                        mPage = 0;
                        playMusic();
                        viewPager.setInitLast();
                        viewPager.scrollToPage(mPage);
                    }
                });
                dialog.show();
            }
        }
    }


    private void clickNextLink(Link nextLink) {//点击下一个环节
        // Types 6 and 8 carry a book whose files live in the "readbook" folder keyed by book id.
        // Other links with a zip URL use a folder named after the zip under the class name; links
        // without one open directly with an empty path.
        if (nextLink.getType() == 6 || nextLink.getType() == 8) {
            EBook book = nextLink.getBook();
            if (book != null) {
                String filePath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                // A missing ".stu" status file means the content is not ready yet, so the download
                // dialog is shown; it opens the link itself on success.
                if (FileUtils.checkStatusExist(filePath, fileName + ".stu")) {//判断书籍是否下载成功
                    clickItem(nextLink, filePath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, filePath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                String filePath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                if (FileUtils.checkStatusExist(filePath, fileName + ".stu")) {
                    clickItem(nextLink, filePath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, filePath, fileName);
                }
            } else {
                clickItem(nextLink, "", curPos + 1);
            }
        }

    }


    private void showDownLoadDialog(Link link, int pos, String filePath, String fileName) {
        // Stops audio before the dialog starts. The bundle carries the link, the folder path and
        // the file name for the dialog.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, filePath, pos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", filePath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clickItem(Link link, String filePath, int Pos) {//点击资源文件
        // Audio stops even if the presenter returns no activity class for the link, in which case
        // nothing else happens.
        MediaPlayerManager.stop();
        Class classActivity = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (classActivity != null) {
            Intent intent = new Intent(this, classActivity);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", filePath);
            // The next screen receives curPos + 1 as its "position", so a chain of links keeps
            // advancing through the course list.
            intent.putExtra("position", Pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // Links of type 7 also get type 8, their H5 URL and the current link number.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", mLink.getLinkNo());
            }
            startActivity(intent);
            stopPlayer();
            finish();
        }
    }

    private void stopPlayer() {
        // Clearing the static listener first means MediaPlayerManager no longer holds the listener
        // built in playMusic, which references this activity.
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }
}
