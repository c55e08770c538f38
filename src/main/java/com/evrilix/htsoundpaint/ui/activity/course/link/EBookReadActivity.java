/*
 * Runs a landscape picture-book reader for one course link, with paged images, recorded narration,
 * an optional scrolling subtitle strip and a link to the course's next resource. initData reads
 * the link, class and position extras; when the book folder holds its status file, openReader
 * loads the page list through EBookPresenter and showViewpager builds a CardViewPager for it.
 * initService starts and binds PlayerCourseService only after that list exists, because the list
 * is put into the service intent. Playback is driven through presenter calls, and the service
 * reports back through EventBus MessageEvents. onMessageEvent turns those events into page flips,
 * icon changes and subtitle highlighting. On the last page, progress is recorded through
 * SciencePresenter and a dialog offers a restart or the next link of the class.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBookReadLinkBinding;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.module.course.common.dialog.GuideCommonDialog;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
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

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * 课程链接 阅读电子书
 */
public class EBookReadActivity extends BaseActivity<ActivityBookReadLinkBinding> implements EBookMvpView.BookReadView, SeekBar.OnSeekBarChangeListener, EBookMvpView.ReadMvpView, EBookMvpView.CollectMvpView, CourseMvpView.ResRecordView, View.OnClickListener {

    private static final String TAG = "EBookReadActivity";

    @InjectPresenter
    public EBookPresenter presenter;

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * Pairs with mTimer to hide the operation bar rlOperation after a delay; each scheduling
     * creates a new task, and cancelTask stops mTimer and clears it.
     */
    private TimerTask task;
    /**
     * Set when the service connects; the subtitle timer in setZmTask stops itself while this is
     * still null.
     */
    private PlayerCourseService playerService;
    private Timer mTimer;
    /**
     * Holds the result of bindService; release and onDestroy unbind only while it is true and then
     * reset it, so the connection is unbound at most once.
     */
    private boolean isConnected = false;
    /**
     * Folder of the unpacked book; page images are loaded from this path joined directly with
     * BookPage.getBg(), so it must end with a separator for the paths to resolve.
     */
    private String bookFolderPath = null;
    private boolean againRead = false;//重新阅读
    private Intent intent;
    private EBook book;
    /**
     * Null until openReader runs; most page logic indexes it with mPage, so those paths assume the
     * reader has been opened.
     */
    private List<BookPage> bookPageList;
    private BookPagerChangeListener bookPagerChangeListener;
    /**
     * When true, openReader and onMessageEvent return at once; initData resets it to false.
     */
    private boolean isCancel = false;
    /**
     * True while the reader view reports a zoom gesture; turnPage will not flip during it, and
     * onScale performs the pending flip once zooming ends after narration finished.
     */
    private boolean scale = false;//缩放中
    /**
     * Set by MessageEvent type 3 when a page's narration ends and cleared by type 10 when the next
     * one starts; the play button and setAutopage branch on it.
     */
    private boolean isCompleted = false;//朗读完成
    /**
     * Zero-based index of the shown page; labels show mPage + 1.
     */
    private int mPage = 0;
    /**
     * Last seek bar value, from 0 to 100, stored so onStopTrackingTouch can map it to a page.
     */
    private int progress = 0;
    private boolean isTurnPage = false;//翻页标示
    /**
     * When true, the next changeProgressPage call only clears it and skips the update.
     */
    private boolean isNotification = false;

    private CardViewPager viewPager;
    /**
     * The two margins below are letterbox gaps worked out from the first page image and used to
     * fit the subtitle box over the picture.
     */
    private int textMarginBottom;
    private int textMarginLeft;
    private boolean isInitFirst = true;
    /**
     * Set by the completion dialog's restart so the next page change starts playback as if the
     * user had flipped.
     */
    private boolean isRestart;//是否重新阅读
    private String bookresurl;//书本资源
    /**
     * 0 means not collected; setCollect stores 999 while the request runs, and
     * operFavoritesSuccess settles it to 1 or 0.
     */
    private int shelfStatus;
    private Timer mAutoPageTimer;
    /**
     * 0 asks to collect and 1 to remove; kept so the success callback knows which one finished.
     */
    private int oper = 0;
    private int resType = 1;
    /**
     * Taken from book.getAutopager() == 1 and toggled by the auto-page button.
     */
    private boolean isAutoPage = true;
    private TimerTask autoPageTask;
    private boolean isEyes;
    private boolean isPlaying = true;
    /**
     * 1 means sound on and 0 muted; loaded from MMKV in initView and sent to the service at start.
     */
    private int volume = 1;
    private Timer mZmTimer;
    private TimerTask mZmtask;
    /**
     * Index of this link in classes.getCourseResList(); the next resource is at curPos + 1.
     */
    private int curPos;
    private Classes classes;
    private Link mLink;
    private int courseType;
    private Date startTime;
    private Date endTime;
    /**
     * Set to the book's subtitle flag; only the value 1 enables the subtitle strip and its text
     * updates.
     */
    private int subtitle;
    /**
     * 1 shows the subtitle strip and 0 hides it; toggled by the subtitle button.
     */
    private int zmState = 1;//1打开
    /**
     * Main-looper handler whose only handled message is what = 1, which dealHandler reposts.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);

    private boolean isLast = false;
    /**
     * Lets the letterbox margins be computed from the first page image that loads and never again.
     */
    private boolean firstCal = true;

    public Bitmap bgBitmap = null;
    public Canvas mCanvas = null;
    public Paint mPaint = null;


    /**
     * Receives gesture and state callbacks from the reader frame, registered in showViewpager.
     */
    public class ReadListener implements OnReadStateChangeListener {

        private ReadListener() {
        }

        @Override
        public void onChapterChanged(int chapter) {
            LogUtils.e("onChapterChanged:" + chapter);
        }


        @Override
        public void onLoadChapterFailure(int chapter) {
            LogUtils.e("onLoadChapterFailure:" + chapter);
        }

        @Override
        public void onPageChanged(int chapter, int page) {
        }

        @Override
        public void onLoadCompleted() {
        }

        @Override
        public void onPageAuto(boolean isAuto) {
            // Acts only for pages without narration, where the auto-page timer is the only thing
            // driving the reader; narrated pages advance when playback completes instead.
            if (StringUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                if (isAuto && isAutoPage){
                    openAutoPage();
                }
                else {
                    closeAutoPage();
                }
            }
        }

        @Override
        public void onFlip() {

        }

        /**
         * Toggles the operation bar and restarts the 3 s hide timer; cancelling the old timer
         * first keeps an earlier timer from hiding the bar too soon.
         */
        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            //中央区域点击监听
            int vis = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(vis==View.VISIBLE?View.GONE:View.VISIBLE);
            if (mTimer != null) {
                cancelTask();
            }
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            mTimer.schedule(task,  3000);
        }

        @Override
        public void onScale(boolean status) {
            scale = status;
            if (isCompleted && !scale){
                turnPage();
            }
        }
    }


    /**
     * Called when narration finishes; function itself returns when mPage is past the last index.
     */
    private void playVoiceComplete() {
        if (bookPageList != null && mPage <= bookPageList.size())
            turnPage();
    }

    /**
     * Flips only when auto paging is on and no zoom is in progress; otherwise the reader stays on
     * the page.
     */
    private void turnPage() {
        if (isAutoPage && !scale){
            function();
        }
    }

    /**
     * Back key events are consumed here, so they are not passed on through normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * When called with BACK, runs the same teardown and finish as the back buttons.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the auto-page timer, asks the pager to flip with mPage and resets the frame's scale;
     * does nothing when mPage is past the list.
     */
    private void function() {
        if (mPage >= bookPageList.size()) {
            return;
        }
        BookPage bookPage = bookPageList.get(mPage);
        closeAutoPage();
        viewPager.flipToPage(mPage);
        vb.framelayout.setScale();
    }

    private void dealHandler(Message msg) {
        // Each what = 1 message posts a new one 1.5 s later, so once the service connects, this
        // handler keeps ticking until onDestroy clears its queue.
        if (msg.what == 1) {
            handler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * Passes the launch extras plus page list, book, current page, folder, volume and auto-page
     * flag to the service. On API 26 and later it must be a foreground service start. Binding with
     * BIND_AUTO_CREATE gives onServiceConnected the service instance.
     */
    private void initService() {
        intent = new Intent(this, PlayerCourseService.class);
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);
        intent.putExtra("pageList", (Serializable) bookPageList);
        intent.putExtra("book", book);
        intent.putExtra("pageNo", mPage);
        intent.putExtra("filePath", bookFolderPath);
        intent.putExtra("volume", volume);
        intent.putExtra("isAutoPage", isAutoPage);
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        isConnected = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stops the playback service without touching the binding; release unbinds separately.
     */
    public void stopVoiceService(){
        Intent intent = new Intent();
        intent.setClass(this, PlayerCourseService.class);
        stopService(intent);
    }

    /**
     * Sends every button click to onClick through RxView; the seek bar reports to this activity.
     */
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

    /**
     * Reads the launch extras and configures the controls from the book; if the link or its book
     * is missing, nothing else is set up and no reader is opened.
     */
    @Override
    public void initData() {
        isCancel = false;
        removeFloat();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        presenter.setAction(PlayerCourseService.ACTION);
        if (mLink != null && mLink.getBook() != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            book = mLink.getBook();
            subtitle = book.getSubtitle();
            if (subtitle == 1) {
                vb.ivZm.setVisibility(View.VISIBLE);
                vb.rlSubtitle.setVisibility(zmState == 1 ? View.VISIBLE : View.GONE);
                int lineHeight = vb.tvText.getLineHeight();
                //字幕区域显示两行
                vb.scrollview.getLayoutParams().height = lineHeight * 2;
                // After the user drags the two-line strip, lifting the finger scrolls it back to
                // currentLine so the strip keeps following the narration.
                vb.scrollview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            int lineTop = vb.tvText.getLayout().getLineTop(currentLine);
                            vb.scrollview.smoothScrollTo(0, lineTop);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                vb.ivZm.setVisibility(View.GONE);
            }
            // The book's own flag decides the starting mode and the icon that shows it.
            isAutoPage = book.getAutopager() == 1;
            if (isAutoPage) {
                GlideUtil.intoDefault(this, R.mipmap.eng_auto_page, vb.ivAutoPage);
            } else {
                GlideUtil.intoDefault(this, R.mipmap.eng_point_page, vb.ivAutoPage);
            }
            if (book.getHasQuiz() == 1) {
                vb.ivQuiz.setVisibility(View.VISIBLE);
            } else {
                vb.ivQuiz.setVisibility(View.GONE);
            }
            // The folder is named after the book id inside the readbook area; downloadBook checks
            // it for a status file.
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            downloadBook();
        }
    }

    /**
     * Tears down in order: notification, hide timer, subtitle timer, playback and binding, then
     * the service, before finishing.
     */
    private void back() {
        presenter.dimissNoticifation();
        cancelTask();
        stopZmTimer();
        release();
        stopVoiceService();
        finish();
    }

    /**
     * On connect, keeps the service instance for the subtitle timer and starts the handler's
     * repeating message.
     */
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerCourseService.PlayBinder mbinder = (PlayerCourseService.PlayBinder) service;
            playerService = mbinder.getService();
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Opens the reader only when the folder contains <bookid>.stu; without that file the screen
     * stays empty here.
     */
    private void downloadBook() {
        boolean isExist = FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu");
        if (isExist) {
            showGuideView();
        }
    }

    /**
     * Switches orientation and hides the navigation and status bars before the layout is used.
     */
    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(2);
        goneSystemUi();//隐藏虚拟键
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    /**
     * Keeps the screen on, records the start time and restores eye-care and volume state from
     * MMKV. On tablets the bottom bar's top margin scales with the height factor; for example a
     * factor of 1.5 gives 63 px.
     */
    @Override
    public void initView(Bundle bundle) {
        setIsAnimator(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTime = new Date(System.currentTimeMillis());
        isEyes = MMKVUtils.getInstance().getEyes();
        setEyesIcon(1);
        vb.ivCollect.setVisibility(View.GONE);
        vb.ivQuiz.setVisibility(View.GONE);
        volume = MMKVUtils.getInstance().getVoice();
        if (volume == 1) {
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_open, vb.ivVoice);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_close, vb.ivVoice);
        }

        if (DensityUtil.isTablet(this)) {
            float pro = ViewUtils.getHeightScaleForLand(820);
            // bottom margin
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
            bottomParams.topMargin = (int) (pro * 42F);
        }
    }

    /**
     * Routes button clicks; the play button only toggles its icon in manual mode after narration
     * finished, and otherwise calls play.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_back1:
                back();
                break;
            case R.id.iv_collect:
                setCollect();
                break;
            case R.id.iv_auto_page:
                setAutopage();
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_play:
                if (!isAutoPage && isCompleted) {
                    isPlaying = isPlaying ?false:true;
                    setPlayIcon(isPlaying);
                } else {
                    play();
                }
                break;
            case R.id.iv_voice:
                // volume is flipped before volice so volice shows, saves and sends the new value.
                volume = volume == 1 ? 0: 1;
                volice();
                break;
            case R.id.iv_eyes:
                setEyes();
                break;
            // Tapping the state overlay hides it and shows the reader content and the eye-care
            // layer.
            case R.id.rl_state:
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_zm:
                setZmVisible();
                break;
        }
    }

    /**
     * Flips zmState between 1 and 0 and updates the icon, the subtitle strip and a toast to match.
     */
    private void setZmVisible() {
        zmState = zmState == 1? 0: 1;
        if (zmState == 1){
            vb.ivZm.setImageResource(R.mipmap.eng_zm_open);
            vb.rlSubtitle.setVisibility(View.VISIBLE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_open));
        }
        else {
            vb.ivZm.setImageResource(R.mipmap.eng_zm_close);
            vb.rlSubtitle.setVisibility(View.GONE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_close));
        }
    }

    /**
     * Sets the icon from the service's current state, then asks the presenter to play the current
     * page's voice URL, built from AppContext.picUrl() plus the page's voice path.
     */
    private void play() {
        if (PlayerCourseService.isPlaying) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.eng_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.eng_pause, vb.ivPlay);
        }
        presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);//播放！音乐
    }

    /**
     * Asks the presenter to pause the current page's voice; skipped when the page list is null or
     * empty.
     */
    private void pausePlay() {
        if (bookPageList != null && bookPageList.size() >= 1)
            presenter.pauseMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int pro, boolean fromUser) {
        progress = pro;
    }

    /**
     * Maps 0 to 100 onto a one-based page number; with 10 pages, 35 gives round(3.5) = 4, so mPage
     * becomes 3. Progress 0 gives 0, which is raised to page 1. Nothing changes when the target is
     * the page already shown.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int index = Math.round((progress * (bookPageList.size() )) / 100F);
        if (index == 0) {
            index = 1;
        }
        if (index != mPage + 1) {
            mPage = index - 1;
            vb.tvPageTotal.setText(bookPageList.size() + "");
            vb.tvPageProcess.setText((mPage >= 1 ? mPage + 1 : "1") + "");
            viewPager.scrollToPage(mPage);
            handPagePlay(mPage);//必不可少
            // The runnable built by handPagePlay is posted 200 ms later and then starts that
            // page's narration through presenter.nextMusic.
            mReadCompHandler.postDelayed(mReadCompRunnable, 200);
        }
    }

    /**
     * A new handler is made on each handPagePlay call; the runnable removes itself after it runs.
     */
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;


    /**
     * Only builds the handler and runnable for the given page; callers must post mReadCompRunnable
     * for narration to start.
     */
    private void handPagePlay(final int page) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(page);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    /**
     * Current page's subtitle text built by setZmText; addText colours a prefix of it.
     */
    private String desc = "";

    /**
     * Line index the subtitle scroll view keeps at its top; the touch listener scrolls back to it.
     */
    private int currentLine = 0;

    /**
     * Gate checked by the subtitle timer each tick; stopZmTimer clears it so a tick already
     * running skips highlighting.
     */
    private boolean isRun = true;

    /**
     * 高亮已读字幕并滚动到当前行
     */
    private void addText(PointInfo entity) {
        if(!TextUtils.isEmpty(desc)){
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            if(entity.getEndPos() > desc.length()){
                return;
            }
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, entity.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vb.tvText.setText(builder);
            Layout layout = vb.tvText.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                for (int i = 0; i < lineCount; i++) {
                    int lineStart = layout.getLineStart(i);
                    int lineEnd = layout.getLineEnd(i);
                    if (entity.getStartPos() > lineStart && entity.getStartPos() <= lineEnd && entity.getEndPos() >= lineEnd) {
                        currentLine = i + 1;
                        int lineTop = layout.getLineTop(currentLine);
                        vb.scrollview.smoothScrollTo(0, lineTop);
                    }
                }
            }

        }
    }

    /**
     * Paints a vertical gradient between the two colours at alpha 100 of 255 into a bitmap the
     * size of the view. The view must already be laid out, since a zero size makes createBitmap
     * throw; any exception here is ignored. bgBitmap is cleared after use so a later call does not
     * recycle a bitmap the view still shows.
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
            LinearGradient gradient = new LinearGradient(0F, 0F, 0F, bgBitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);
            RectF rect = new RectF(0F, 0F, bgBitmap.getWidth(), bgBitmap.getHeight());
            mCanvas.drawRect(rect, mPaint);
            view.setBackground(new BitmapDrawable(bgBitmap));
            bgBitmap = null;
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the frame's content with a new pager on the shared list and wires page-change,
     * last-page and reader callbacks. On the first run the guide dialog is shown and the start of
     * playback waits for it to close. Otherwise playback and auto paging start at once.
     */
    private void showViewpager(List<BookPage> list, String bookFolderPath) {
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        vb.tvPageTotal.setText(bookPageList.size() + "");
        vb.tvPageProcess.setText((mPage + 1) + "");
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int pos, boolean fromUser) {//卡片式切换
                mPage = pos;
                vb.tvPageProcess.setText((mPage + 1) + "");
                if (pos >= bookPageList.size()) {
                    return;
                }
                changeProgressPage(pos);
                // User flips and restarts start the new page's narration after 200 ms and show the
                // pause icon if nothing is playing yet.
                if (fromUser || isRestart) {//手动点击
                    isRestart = false;
                    handPagePlay(pos);
                    if (!PlayerCourseService.isPlaying) {
                        setPlayIcon(true);
                    }
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }
            }

            @Override
            public void onPageLast() {
                if (mLink.getPassStatus() == 0) {
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
                } else {
                    showCompleteDialog();
                }
            }
            @Override
            public void onFlipped(int pageNo, MotionEvent event) {
                CardViewPager.OnChangePageListener.super.onFlipped(pageNo, event);
            }
        });
        vb.framelayout.setReadListener(new ReadListener());
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }

                    });
                }
            };
            // The first run hides the bar after 1 s; the task also cancels the timer, so it does
            // not repeat.
            mTimer.schedule(task, 1000, 3000);
            initService();
            openAutoPage();
        }
    }

    /**
     * Cancels any earlier auto-page timer first so only one runs.
     */
    private void openAutoPage() {
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mPage + 1 < bookPageList.size()) {
                            BookPage book = bookPageList.get(mPage + 1);
                            if (!StringUtils.isEmpty(book.getVoice())) {
                                closeAutoPage();
                            }
                        }
                        else {
                            closeAutoPage();
                        }
                    }
                });
            }
        };
        // The check starts after 3 s and repeats every 3 s. It only stops auto paging: when there
        // is no next page, or when StringUtils.isEmpty is false for the next page's voice.
        mAutoPageTimer.schedule(autoPageTask, 3000, 3000);
    }

    /**
     * Cancels the timer and task but keeps the references; openAutoPage makes fresh ones, since a
     * cancelled java.util.Timer cannot schedule again.
     */
    private void closeAutoPage() {
        if (mAutoPageTimer != null){
            mAutoPageTimer.cancel();
        }
        if (autoPageTask != null){
            autoPageTask.cancel();
        }
    }

    /**
     * Supplies one page view per BookPage to the card pager; the count equals the list size.
     */
    public class MergeAdapter extends BaseAdapter {
        public Bitmap bitmap;
        public FriendsHolder holder;
        public List<BookPage> mList;

        public MergeAdapter(List<BookPage> list) {
            this.mList = list;
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses the holder stored in the view's tag and loads the page image twice. A
         * CustomTarget load is used only to measure the image for the subtitle margins. A second
         * GlideUtil load puts the image into the page view.
         */
        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, viewGroup, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.framelayout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);
            GlideApp.with(EBookReadActivity.this).asBitmap().load(bookFolderPath + mList.get(i).getBg()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Fits the image to the screen and measures the gap. For a 2000×1000 screen
                    // and a 1600×1000 image, the ratio 1.6 is not above 2.0, so the width is 1600
                    // and the left margin grows by 200. For a 3000×1000 image the height is about
                    // 667, and the bottom margin grows by about 167.
                    if (firstCal) {
                        float screenRatio = ScreenUtils.getScreenWidth() * 1.0F / ScreenUtils.getScreenHeight();
                        float bitmapRatio = resource.getWidth() * 1.0F / resource.getHeight();
                        if (bitmapRatio > screenRatio) {
                            float bitmapHeight = resource.getHeight() * ScreenUtils.getScreenWidth() * 1.0F / resource.getWidth();
                            textMarginBottom += (ScreenUtils.getScreenHeight() - bitmapHeight) / 2F;
                        } else {
                            float bitmapWidth = resource.getWidth() * ScreenUtils.getScreenHeight() * 1.0F / resource.getHeight();
                            textMarginLeft += (ScreenUtils.getScreenWidth() - bitmapWidth) / 2F;
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.rlSubtitle.getLayoutParams();
                        layoutParams.bottomMargin = textMarginBottom;
                        layoutParams.leftMargin = textMarginLeft;
                        layoutParams.rightMargin = textMarginLeft;
                        // Horizontal padding is the absolute difference between 2×dp_46 + dp_30
                        // and the left margin; vertical padding is 2 % of the height.
                        int padding = Math.abs(getResources().getDimensionPixelSize(R.dimen.dp_46) * 2  + getResources().getDimensionPixelSize(R.dimen.dp_30) - textMarginLeft);
                        vb.rlSubtitle.setPadding(padding, ViewUtils.setHeight(0.02F), padding, ViewUtils.setHeight(0.02F));
                        firstCal = false;
                    }
                }
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            GlideUtil.intoDefault(EBookReadActivity.this, bookFolderPath + mList.get(i).getBg(), holder.leftAvatar, 1);
            return convertView;
        }

        /**
         * Cached child views for one page item, stored in the item view's tag.
         */
        public class FriendsHolder {
            public ImageView leftAvatar;
            public TextView nickName;
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
            public List<TextView> interests = new ArrayList<>();
        }
    }

    /**
     * First-run guide; the hide timer, service and auto paging start only when it closes, so
     * narration does not play behind the dialog.
     */
    private void showNewGuideView() {
        GuideCommonDialog dialog = new GuideCommonDialog(this,bookPageList.size(),book.getHasQuiz(),1);
        dialog.setOnClickListener(new GuideCommonDialog.OnClickListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                mTimer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                vb.rlOperation.setVisibility(View.GONE);
                                cancelTask();
                            }
                        });
                    }
                };
                mTimer.schedule(task, 1000, 3000);
                initService();
                openAutoPage();
            }
        });
        dialog.show();
    }

    /**
     * 改变进度页面
     *
     * @param pos
     */
    private void changeProgressPage(int pos) {
        if (isNotification) {
            isNotification = false;
            return;
        }
        if (bookPageList == null || bookPageList.size() < 1 || pos < 0) {
            return;
        }
        int progress = Math.round((float) ((pos+1) * 100) / bookPageList.size());
        vb.seekbarProcess.setProgress(progress);
        if (!StringUtils.isEmpty(bookPageList.get(pos).getVoice())) {
            vb.ivPlay.setVisibility(View.VISIBLE);
        } else {
            vb.ivPlay.setVisibility(View.GONE);
        }
        if (pos == bookPageList.size() -1){
            closeAutoPage();
        }
        mPage = pos;
    }

    private void setPlayIcon(boolean isPlay) {
        if (isPlay){
            GlideUtil.intoDefault(this, R.mipmap.eng_pause, vb.ivPlay);
        }
        else {
            GlideUtil.intoDefault(this, R.mipmap.eng_play, vb.ivPlay);
        }
    }

    /**
     * Chooses collect or remove from shelfStatus and marks the request as pending with 999 until
     * the presenter reports back.
     */
    private void setCollect() {
        if (shelfStatus == 0) {
            oper = 0;//收藏
            shelfStatus = 999;
        } else {
            oper = 1;//取消收藏
            shelfStatus = 0;
        }
        presenter.operFavorites(oper, resType, book.getBookid());
    }

    /**
     * Settles the state from oper, shows the matching icon and toast, and posts CollectEvent(1,
     * shelfStatus), where 0 means not collected.
     */
    @Override
    public void operFavoritesSuccess() {
        if (oper == 0) {//收藏
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            shelfStatus = 1;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
        } else {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            shelfStatus = 0;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
        }
        EventBus.getDefault().post(new CollectEvent(1, shelfStatus));//发送收藏状态 0 未收藏
    }

    /**
     * Lets the presenter deliver control intents as broadcasts from this context.
     */
    @Override
    public void setOperationForBroad(Intent intent) {
        sendBroadcast(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * On API 19 and later, immersive sticky mode hides the status and navigation bars and lets a
     * swipe show them only briefly.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * After the index is saved, stops playback and the notification and finishes.
     */
    @Override
    public void saveIdxSuccess(int uid, int bookid) {
        dismissLoading();
        release();
        presenter.dimissNoticifation();
        finish();
    }

    private void release(int uid) {
        int totalPage = book.getTotalpage();
    }

    /**
     * Handles playback events from the service on the main thread. 0 flips the volume state, 4
     * stops auto paging on the last page and 3 marks narration finished and may flip. 10 marks a
     * new page's narration starting and resets subtitles. 11 highlights subtitle entries whose
     * [begin, end) span contains the reported duration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (isCancel) {
            return;
        }
        switch (messageEvent.eventType) {
            case 0://设置音量
                setVolumeIcon();
                break;
            case 4:
                if (mPage == bookPageList.size() - 1){//最后页，停止自动翻页
                    closeAutoPage();
                }
                break;
            case 3://完成
                stopZmTimer();
                isCompleted = true;
                mPage = messageEvent.pageNo;
                playVoiceComplete();//播放完毕
                break;
            case 9:
                int pageNo = messageEvent.pageNo;
                LogUtil.e("paly_noticafition_change", "" + pageNo);
                break;
            case 10:
                isCompleted = false;
                if (!PlayerCourseService.isPlaying) {
                    setPlayIcon(true);//控制面板刷新
                }
                if (subtitle == 1){
                    initZmData();
                    setZmText();
                }
                break;
            case 11:
                List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
                if (pointList == null || pointList.size() < 1) {
                    return;
                }
                for (PointInfo entity : pointList) {
                    if (messageEvent.duration >= entity.getBeginTime() && messageEvent.duration < entity.getEndTime()) {
                        addText(entity);
                    }
                }
                break;
        }
    }


    /**
     * Returns the subtitle strip to its top line before new text is set.
     */
    private void initZmData() {
        vb.scrollview.smoothScrollTo(0,0);
        currentLine = 0;
    }

    /**
     * Joins the page's subtitle words, turning the two-character sequence backslash-n into a
     * newline. Each entry's start and end offsets are stored on the PointInfo itself for addText;
     * for example, "Hi " and "there" get 0 to 3 and 3 to 8. An empty or missing list clears the
     * text.
     */
    private void setZmText() {
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        if (pointList == null || pointList.size() < 1) {
            vb.tvText.setText("");
            return;
        }
        vb.tvText.requestLayout();
        StringBuilder builder = new StringBuilder();
        int length = 0;
        for (PointInfo entity : pointList) {
            String word = entity.getWord().replace("\\n", "\n");
            int currentLength = word.length() + length;
            entity.setStartPos(length);
            entity.setEndPos(currentLength);
            builder.append(word);
            length = currentLength;
        }
        desc = builder.toString();
        vb.tvText.setText(desc);
        vb.scrollview.smoothScrollTo(0,0);
    }

    /**
     * Unlike volice, flips volume itself and updates the icon and toast, without saving or sending
     * the value.
     */
    private void setVolumeIcon() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_close, vb.ivVoice);
            volume = 0;
        } else {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_open, vb.ivVoice);
            volume = 1;
        }
    }

    /**
     * Shows the already flipped volume, saves it to MMKV, posts CollectEvent type 3 with it and
     * tells the presenter to apply it.
     */
    private void volice() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_open, vb.ivVoice);
        } else {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_close, vb.ivVoice);
        }
        MMKVUtils.getInstance().setVoice(volume);
        CollectEvent event = new CollectEvent();
        event.setType(3);
        event.setVolume(volume);
        EventBus.getDefault().post(event);
        presenter.setVolume();
    }

    /**
     * Stops playback, unbinds if still bound, then stops the service; any exception from these
     * steps is ignored.
     */
    private void release() {
        presenter.stopMusic();
        try {
            if (isConnected) {
                //需要先取消bind
                unbindService(conn);
                isConnected = false;
            }
            stopService(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int ori = newConfig.orientation;

    }

    /**
     * Keeps only a weak reference to the activity, so queued messages do not hold it in memory.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(Looper looper, EBookReadActivity activity) {
            super(looper);
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EBookReadActivity activity = (EBookReadActivity) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    /**
     * Clears handler messages and all timers and unbinds if still bound, so no tick or timer task
     * runs after the views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vb.framelayout.removeAllViews();
        presenter.dimissNoticifation();
        handler.removeCallbacksAndMessages(null);
        cancelTask();
        stopZmTimer();
        closeAutoPage();
        if (isConnected) {
            unbindService(conn);
            isConnected = false;
        }
    }

    private void goneOperation() {
    }

    private void dissGuideView() {
    }

    /**
     * Shows the operation bar, then opens the reader; a failure to show the bar is only printed
     * and does not stop the reader from opening.
     */
    private void showGuideView() {
        try {
            vb.rlOperation.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        openReader();
    }

    /**
     * Cancels and purges the hide timer and clears it, so onCenterClick's null check sees no
     * running timer.
     */
    private void cancelTask(){
        if (mTimer != null){
            try {
                mTimer.cancel();
                mTimer.purge();
            }
            catch (Exception e) {
            }
            mTimer = null;
        }
    }

    /**
     * Toggles auto paging, with icon, toast and timer. When switched on after narration already
     * finished, it flips, starts the next narration and clears the finished flag. It then posts
     * CollectEvent(4, isAutoPage).
     */
    private void setAutopage() {
        if (isAutoPage) {
            isAutoPage = false;
            ToastUtils.showToast(getString(R.string.toast_manual_page));
            GlideUtil.intoDefault(this, R.mipmap.eng_point_page, vb.ivAutoPage);
            closeAutoPage();
        } else {
            isAutoPage = true;
            ToastUtils.showToast(getString(R.string.toast_auto_page));
            GlideUtil.intoDefault(this, R.mipmap.eng_auto_page, vb.ivAutoPage);
            openAutoPage();
            if (isCompleted){
                turnPage();
                presenter.nextMusic(mPage);
                isCompleted = false;
            }
        }
        EventBus.getDefault().post(new CollectEvent(4, isAutoPage));
    }

    /**
     * Flips eye-care mode, saves it and posts CollectEvent type 2.
     */
    private void setEyes() {
        isEyes = isEyes? false :true;
        setEyesIcon(2);
        MMKVUtils.getInstance().setEyes(isEyes);
        CollectEvent event = new CollectEvent();
        event.setType(2);
        EventBus.getDefault().post(event);
    }

    /**
     * loc 1 applies the state quietly at start; loc 2 also shows a toast for a user toggle.
     */
    private void setEyesIcon(int loc) {
        if (isEyes) {
            vb.ivEyes.setImageResource(R.mipmap.eng_read_eye_open);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.eyes_color));
            if (loc == 2){
                ToastUtils.showToast(getString(R.string.toast_eye));
            }
        } else {
            vb.ivEyes.setImageResource(R.mipmap.eng_read_eye_close);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (loc == 2){
                ToastUtils.showToast(getString(R.string.toast_eye_close));
            }
        }
    }

    /**
     * Closes the loading state and shows the presenter's error text.
     */
    @Override
    public void fail(int eventType, String errorMsg) {
        dismissLoading();
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 该页面是否出去全局的悬浮窗可以绘制
     */
    @Override
    public boolean getShowFloat() {
        return false;
    }

    /**
     * Called after the 100 record is saved, so the completion dialog follows the save.
     */
    @Override
    public void resRecordUpdate(ResRecord record) {
        dismissLoading();
        showCompleteDialog();
    }

    /**
     * Needs a next link in the class; with 5 links, curPos 4 returns here, while curPos 3 offers
     * the link at index 4.
     */
    private void showCompleteDialog(){
        cancelTask();
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1){
            return;
        }
        List<Link> courseResList = classes.getCourseResList();
        if (curPos + 1 > courseResList.size() -1){
            return;
        }
        Link nextLink = courseResList.get(curPos + 1);
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this,nextLink.getName(),mLink.getStarval(),mLink.getStarval());
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                dialog.dismiss();
                clickNextLink(nextLink);
            }

            // Sets isRestart so the following page change starts narration, resets the pager's
            // last-page state and scrolls back to the first page.
            @Override
            public void onRestart() {
                isRestart = true;
                dialog.dismiss();
                mPage = 0;
                handPagePlay(mPage);//必不可少
                viewPager.setInitLast();
                viewPager.scrollToPage(mPage);
            }
        });
        dialog.show();
    }

    /**
     * Book links of type 6 or 8 open when their readbook folder has <bookid>.stu, and otherwise
     * download first. Zip links do the same inside a folder under the class name. Any other link
     * opens with an empty path.
     */
    private void clickNextLink(Link link) {//点击
        if (link.getType() == 6 || link.getType() == 8) {
            EBook book = link.getBook();
            if (book != null) {
                String zipName = book.getBookid() + "";
                String folderName = "readbook";
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(zipName, folderName);
                String fileName = book.getBookid() + "";
                fileName = fileName + ".stu";

                if (FileUtils.checkStatusExist(fodlerPath, fileName)) {
                    clickItem(link, fodlerPath, curPos+1);
                } else {
                    showDownLoadDialog(link, curPos + 1, fodlerPath, book.getBookid() + "");
                }
            }
        } else if (!TextUtils.isEmpty(link.getZipurl())) {
            String name = FileUtils.getZipNameByUrl(link.getZipurl());
            String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + name);
            if (FileUtils.checkStatusExist(fodlerPath, name + ".stu")) {
                clickItem(link, fodlerPath, curPos + 1);
            } else {
                showDownLoadDialog(link, curPos + 1, fodlerPath, name);
            }
        } else {
            clickItem(link, "", curPos + 1);
        }
    }

    /**
     * SciencePresenter picks the target screen; when it returns null nothing happens. Otherwise
     * the next link is launched with the class data and this reader is torn down through back.
     */
    private void clickItem(Link item, String fodlerPath, int pos) {
        MediaPlayerManager.stop();
        Class toClass = sciencePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
        if (toClass != null) {
            Intent intent = new Intent(this, toClass);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", item.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", item);
            intent.putExtra("courseType", courseType);
            if (item.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
            }
            startActivity(intent);
            back();
            finish();
        }
    }

    /**
     * Stops media and shows the download dialog for the link; on success it opens the link with
     * the same folder and position.
     */
    private void showDownLoadDialog(final Link link, final int position, final String fodlerPath, String name) {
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
        bundle.putString("fileName", name);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Loads the page list from the book folder using the book's analysis value and builds the
     * pager; skipped when isCancel is true.
     */
    private void openReader() {
        if (isCancel) {
            return;
        }
        bookPageList = presenter.getBookJson(bookFolderPath, book.getAnalysis());
        showViewpager(bookPageList, bookFolderPath);
    }

    /**
     * Clears isRun before cancelling so a tick already running skips highlighting, then drops the
     * task and timer.
     */
    private void stopZmTimer() {
        isRun = false;
        if (mZmtask != null) {
            mZmtask.cancel();
            mZmtask = null;
        }

        if (mZmTimer != null) {
            try {
                mZmTimer.cancel();
                mZmTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mZmTimer = null;
        }
    }

    /**
     * Sets the subtitle text and then checks the player position every 200 ms from the start,
     * highlighting entries whose [begin, end) span contains it. The page's point list is captured
     * once, so the task keeps using the page that was current when it started. It stops itself
     * when the service or its player is missing.
     */
    private void setZmTask() {
        isRun = true;
        setZmText();
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                if (playerService == null || PlayerCourseService.mMediaPlayer == null) {
                    stopZmTimer();
                } else {
                    if (isRun) {
                        if (pointList == null || pointList.size() < 1) {
                            return;
                        }
                        int currentPosition = PlayerCourseService.mMediaPlayer.getCurrentPosition();
                        for (PointInfo entity : pointList) {
                            if (currentPosition >= entity.getBeginTime() && currentPosition < entity.getEndTime()) {
                                addText(entity);
                            }
                        }
                    }
                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }

}
