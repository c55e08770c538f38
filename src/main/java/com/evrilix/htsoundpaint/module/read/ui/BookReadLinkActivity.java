/*
 * Shows a downloaded picture book as a landscape card pager and plays each page's audio through
 * PlayerService, highlighting subtitle text in step with playback. initData reads the EBook extra,
 * and downloadBook either opens the existing files or downloads them (asking first on mobile
 * data); openReader parses the pages through the presenter, showViewpager builds the pager, and
 * initService starts and binds the player service. Playback state comes back as MessageEvent over
 * EventBus and drives icons, subtitle highlighting and automatic page turns. The zero-based page
 * index mPage is shared by pager callbacks, the seekbar, events and the saved record. Readers of
 * non-free books whose VIP flag is 0 or 2 are sent to BookOpenVipActivity once they try to go past
 * page index 1.
 */
package com.evrilix.htsoundpaint.module.read.ui;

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
import com.evrilix.htsoundpaint.model.bean.BookRecord;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.module.course.common.dialog.GuideCommonDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.service.download.DialogListener;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.ui.activity.ebook.QuizActivity;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.ui.fragment.BookDownloadDialog;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.NetWorkUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.viewpagers.BookPagerChangeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * Acts as the view for EBookPresenter: operFavoritesSuccess, fail, saveIdxSuccess and
 * setOperationForBroad are the callbacks the presenter reaches, while onClick and the three
 * SeekBar methods handle the reader's own controls.
 */
public class BookReadLinkActivity extends BaseActivity<ActivityBookReadLinkBinding> implements
        EBookMvpView.BookReadView, EBookMvpView.ReadMvpView, EBookMvpView.CollectMvpView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {


    private static final String TAG = "BookReadLinkActivity";
    /**
     * Every page parse, playback command, favorite request and finish-read report goes through
     * this presenter, so it must be set before initData runs.
     */
    @InjectPresenter
    public EBookPresenter presenter;
    /**
     * Built in initService and reused by release for stopService; it stays null until the pages
     * have been shown and the service started.
     */
    private Intent intent;
    /**
     * Holds the result of bindService; release unbinds and stops the service only while this is
     * true and then clears it, so a second release call skips both steps.
     */
    private boolean isConnected = false;//服务连接状态
    /**
     * Folder of the extracted book, derived from the book id in initData; page background paths
     * are appended to it directly, and it is handed to the download dialog and the service.
     */
    private String bookFolderPath = null;
    private EBook book;// 书详细信息
    private boolean againRead = false;
    /**
     * When true, onMessageEvent ignores every event and openReader stops before parsing pages.
     */
    private boolean isCancel = false;
    /**
     * Mirrors the zoom state reported by ReadListener.onScale; turnPage does nothing while it is
     * true.
     */
    private boolean scale = false;


    private ReadCompleteDialog completeDialog;//阅读完成显示弹窗
    private int curPos;//书架中的位置
    /**
     * Set by event 3 when a page's audio has finished and cleared by event 10 or by setAutopage
     * after it turns the page; it changes what the play button and onActivityResult do.
     */
    private boolean isCompleted = false;

    /**
     * Zero-based index into bookPageList. It is overwritten by getRecord, pager callbacks, the
     * seekbar and event 3, so methods that index the list check it against the bounds first.
     */
    private int mPage = 0; //当前翻页
    private BookDownloadDialog downloadDialog;//书籍zip下载进度弹窗
    /**
     * mTimer hides the operation bar, mAutoPageTimer runs every 3 s while auto paging is on, and
     * mZmTimer polls playback for subtitles every 200 ms.
     */
    private Timer mTimer, mAutoPageTimer, mZmTimer;
    private TimerTask task, autoPageTask, mZmtask;
    /**
     * startTime is taken in initView; onPageLast sets endTime and reports the minutes between
     * them.
     */
    private Date startTime, endTime;//开始阅读时间，结束阅读时间
    private PlayerService playerService;
    /**
     * Besides 0 and 1, setCollect writes 999 while a favorite request is pending; fail turns 999
     * back into 0 and operFavoritesSuccess stores the final 0 or 1.
     */
    private int shelfStatus; //书架状态（收藏） 0：未收藏  1：已收藏
    /**
     * Chosen by setCollect and read again in operFavoritesSuccess to pick the icon and toast, so
     * it must not change while a request is pending.
     */
    private int oper = 0;//收藏标记：0：收藏  1：取消收藏
    /**
     * Resource type sent with every favorites request; nothing in this class changes it.
     */
    private int resType = 1;
    /**
     * Last seekbar value from onProgressChanged; onStopTrackingTouch turns it into a page.
     */
    private int progress = 0;

    /**
     * Pixel offsets computed once from the first page image's letterboxing and applied as margins
     * of the subtitle panel; see MergeAdapter.getView.
     */
    private int textMarginBottom;
    private int textMarginLeft;

    private CardViewPager viewPager;
    /**
     * Parsed pages of the book; the same list is also published as AppContext pageList so the
     * player service can read it.
     */
    private List<BookPage> bookPageList;
    private BookPagerChangeListener bookPagerChangeListener;
    private boolean isTurnPage = false;

    /**
     * When true, the next changeProgressPage call clears it and returns without touching the
     * progress, play button or mPage.
     */
    private boolean isNotification = false;
    private boolean isEyes;
    private boolean isInitFirst = true;
    /**
     * Starts from book.getAutopager() == 1 and is flipped by the auto-page button; it is also
     * passed to the service in initService.
     */
    private boolean isAutoPage = true;//是否自动翻页
    /**
     * The play state the reader asked for; onActivityResult resumes audio after the quiz only when
     * this is true and the page audio had not finished.
     */
    private boolean isPlaying = true;
    /**
     * Read from MMKV in initView and flipped by the voice button or by event 0; it is passed to
     * the service on start.
     */
    private int volume = 1; //0关闭声音 1声音打开
    /**
     * A value of 1 shows the subtitle button and panel; only then do events 10 and 11 touch the
     * subtitle text.
     */
    private int subtitle;//当前书籍是否包含字幕
    private int zmState = 1;//0标识字幕隐藏  1表示字幕可见
    private String bookresurl;
    /**
     * Runs on the main looper, so dealHandler always executes on the UI thread.
     */
    private final BookReadLinkActivity.MyHandler handler = new BookReadLinkActivity.MyHandler(Looper.getMainLooper(), this);
    private boolean isLast = false;
    /**
     * Keeps only a weak reference to the activity, so queued messages do not hold it strongly;
     * every message is forwarded to dealHandler.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;
        public MyHandler(Looper looper, BookReadLinkActivity activity) {
            super(looper);
            mActivity = new WeakReference(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            ((BookReadLinkActivity) mActivity.get()).dealHandler(msg);
        }
    }

    /**
     * Guards the one-time subtitle margin calculation in MergeAdapter; it is cleared after the
     * first page image has been measured.
     */
    private boolean firstCal = true;
    public Bitmap bgBitmap = null;
    public Canvas mCanvas = null;
    public Paint mPaint = null;

    /**
     * Runs before initView and forces the landscape reader into full screen by hiding both system
     * bars, first through decor view flags and then through BarUtils.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        //hide status bar and navigation bar
        goneSystemUi();
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);

    }

    /**
     * Restores the saved eye-care and voice settings into their icons. setEyesIcon is called with
     * 1 so no toast appears at startup.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setIsAnimator(false);
        // Keeps the screen on for as long as the reader window is shown, since pages may turn on
        // their own without touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Start of the reading session; onPageLast measures the reading time from here.
        startTime = new Date(System.currentTimeMillis());
        isEyes = MMKVUtils.getInstance().getEyes();
        setEyesIcon(1);
        volume = MMKVUtils.getInstance().getVoice();
        if (volume == 1) {
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_open, vb.ivVoice);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_close, vb.ivVoice);
        }
        // On tablets the bottom bar's top margin is 42 scaled by the height factor for an 820
        // design height; for example a factor of 1.25 gives 52.5, truncated to 52 px.
        if (DensityUtil.isTablet(this)) {
            float v = ViewUtils.getHeightScaleForLand(820);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
            layoutParams.topMargin = (int) (42 * v);
        }
    }

    /**
     * Reads the book and shelf position from the launching intent, configures the subtitle,
     * auto-page and favorite controls from the book's flags, then calls downloadBook, which leads
     * to the pages being shown. Nothing is set up when the book extra is missing.
     */
    @Override
    public void initData() {
        isCancel = false;
        removeFloat();
        book = (EBook) getIntent().getSerializableExtra("book");
        curPos = getIntent().getIntExtra("position", 0);
        presenter.setAction(PlayerService.ACTION);
        if (book != null) {
            subtitle = book.getSubtitle();
            if (subtitle == 1) {
                vb.ivZm.setVisibility(View.VISIBLE);
                vb.rlSubtitle.setVisibility(zmState == 1 ? View.VISIBLE : View.GONE);
                // The scroll view is sized to exactly two text lines, so the subtitle panel shows
                // a two-line window; a 40 px line height gives an 80 px window.
                int lineHeight = vb.tvText.getLineHeight();
                ViewGroup.LayoutParams layoutParams = vb.scrollview.getLayoutParams();
                layoutParams.height = lineHeight * 2;
                // When the finger lifts after a manual scroll, the subtitle snaps back to the top
                // of currentLine so the highlighted line stays in view. Only ACTION_UP is
                // consumed; other actions return false so the scroll view can still scroll.
                vb.scrollview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            Layout layout = vb.tvText.getLayout();
                            int y = layout.getLineTop(currentLine);
                            vb.scrollview.smoothScrollTo(0, y);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                vb.ivZm.setVisibility(View.GONE);
            }


            // The subtitle panel gets a background only when getSubtitleBgShow is 1 and is
            // transparent otherwise.
            vb.rlSubtitle.setBackgroundColor(getResources().getColor(this.book.getSubtitleBgShow() == 1 ? R.color.ebook_subtile_bg : R.color.transparent));
            isAutoPage = this.book.getAutopager() == 1;
            if (isAutoPage) {
                GlideUtil.intoDefault(this, R.mipmap.eng_auto_page, vb.ivAutoPage);
            } else {
                GlideUtil.intoDefault(this, R.mipmap.eng_point_page, vb.ivAutoPage);
            }
            vb.ivQuiz.setVisibility(View.GONE);
            // The shelfStatus extra takes precedence; the book's own status is used only when the
            // extra is absent.
            shelfStatus = getIntent().getIntExtra("shelfStatus", this.book.getShelfStatus());
            if (shelfStatus == 0) {
                vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            } else {
                vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            }
            if (this.book != null) {
                bookFolderPath = FileUtils.getBookZipsDownloadedFolder(this.book.getBookid() + "", "readbook");
            }
            // bookFolderPath must be set before this call because downloadBook checks for the .stu
            // file inside it.
            downloadBook();
        }
    }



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


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    /**
     * Tears down in order: drops the pager views, dismisses the playback notification, stops music
     * and unbinds the service, cancels the auto-page timer, and clears the handler so the message
     * loop in dealHandler stops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vb.framelayout.removeAllViews();
        presenter.dimissNoticifation();
        release();
        closeAutoPage();
        handler.removeCallbacksAndMessages(null);
    }

    private void dissGuideView() {
    }

    /**
     * On connection the PlayerService instance is kept for later checks and message 1 starts the
     * handler loop in dealHandler.
     */
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PlayerService.PlayBinder binder = (PlayerService.PlayBinder) service;
            playerService = binder.getService();
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }


    };

    /**
     * Playback state from PlayerService arrives here on the main thread. Type 0 flips the volume
     * icon, 3 marks the page audio finished, 4 ends auto paging on the last page, 9 is only
     * logged, 10 marks audio started, and 11 carries the playback position for subtitle
     * highlighting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (isCancel) {
            return;
        }
        switch (event.eventType) {
            case 0:
                setVolumeIcon();
                break;
            case 3:
                stopZmTimer();
                isCompleted = true;
                // Takes the page number from the service so mPage matches the page whose audio
                // just ended before turnPage looks at it.
                mPage = event.pageNo;
                playVoiceComplete();
                break;
            case 4:
                // When the last page's event arrives, the 3 s auto-page timer is stopped because
                // there is no page left to turn to.
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + event.pageNo);
                break;
            case 10:
                isCompleted = false;
                if (!PlayerService.isPlaying) {
                    setPlayIcon(true);
                }
                // A new page's audio has started, so the subtitle scroll is reset to the first
                // line and the text rebuilt for mPage.
                if (subtitle == 1) {
                    initZmData();
                    setZmText();
                }
                break;
            case 11:
                if (bookPageList == null || mPage >= bookPageList.size()) {
                    return;
                }
                if (mPage < 0) {
                    return;
                }
                List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
                if (pointList == null || pointList.size() < 1) {
                    return;
                }
                // For type 11 the duration field carries the current playback position in ms. A
                // point with begin 1200 and end 2500 is highlighted at 2000; at 2500 it no longer
                // matches because the end bound is exclusive.
                int currentPosition = event.duration;
                for (PointInfo pointInfo : pointList) {
                    int beginTime = pointInfo.getBeginTime();
                    int endTime = pointInfo.getEndTime();
                    if (currentPosition >= beginTime && currentPosition < endTime) {
                        addText(pointInfo);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Message 1 posts itself again 1500 ms later, so once onServiceConnected starts it, the loop
     * runs until onDestroy removes all handler messages.
     */
    private void dealHandler(Message msg) {
        if (msg.what == 1) {
            handler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * 下载书籍数据
     */
    private void downloadBook() {
        // When the .stu file for this book exists in bookFolderPath, the reader opens without a
        // download. Otherwise connection type 2 asks first through the confirm dialog, and other
        // types download at once.
        if (FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu")) {
            showGuideView();
        } else {
            int type = NetWorkUtils.isConnectType(mContext);
            if (type == 2) {
                //流量网络提醒
                mobileWork();
            } else {
                doingDownload();
            }
        }
    }

    private int currentLine = 0;
    private boolean isRun = true;
    private String desc = "";

    /**
     * Concatenates every point's word into desc and records each word's start and end offsets in
     * its PointInfo so addText can color the text read so far. For words "I ", "like\n" (written
     * with an escaped backslash-n) and "cats", the offsets are 0-2, 2-7 and 7-11, because the two
     * escape characters become one newline. A page without points clears the subtitle.
     */
    private void setZmText() {
        if (bookPageList == null || mPage >= bookPageList.size()) {
            return;
        }
        if (mPage < 0) {
            return;
        }
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        if (pointList == null || pointList.size() < 1) {
            vb.tvText.setText("");
            return;
        }
        vb.tvText.requestLayout();
        StringBuilder descBuilder = new StringBuilder();
        int start = 0;
        for (PointInfo info : pointList) {
            //将转义的换行符替换为真正的换行
            String word = info.getWord().replace("\\n", "\n");
            int end = start + word.length();
            info.setStartPos(start);
            info.setEndPos(end);
            descBuilder.append(word);
            start = end;
        }
        desc = descBuilder.toString();
        vb.tvText.setText(desc);
        // A new page's subtitle always starts scrolled to the top.
        vb.scrollview.smoothScrollTo(0, 0);
    }

    private void setZmTask() {
        isRun = true;
        setZmText();
        if (bookPageList == null || mPage >= bookPageList.size()) {
            return;
        }
        if (mPage < 0) {
            return;
        }
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();

        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                if (playerService == null || PlayerService.mMediaPlayer == null) {
                    stopZmTimer();
                    return;
                }
                if (!isRun) {
                    return;
                }
                if (pointList == null || pointList.size() < 1) {
                    return;
                }
                int currentPosition = PlayerService.mMediaPlayer.getCurrentPosition();


                for (PointInfo pointInfo : pointList) {
                    int beginTime = pointInfo.getBeginTime();
                    int endTime = pointInfo.getEndTime();
                    if (currentPosition >= beginTime && currentPosition < endTime) {
                        addText(pointInfo);
                    }
                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);

    }

    /**
     * Rebuilds the spannable from desc each time and colors everything from offset 0 to the
     * point's end, so words already spoken stay highlighted. When the point's end is past desc,
     * the text belongs to another page and nothing is changed.
     */
    private void addText(PointInfo pointInfo) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }


        SpannableStringBuilder span = new SpannableStringBuilder(desc);
        if (pointInfo.getEndPos() > desc.length()) {
            return;
        }
        ForegroundColorSpan redS = new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color));
        span.setSpan(redS, 0, pointInfo.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvText.setText(span);


        Layout layout = vb.tvText.getLayout();
        if (null != layout) {
            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                if (pointInfo.getStartPos() > lineStart && pointInfo.getStartPos() <= lineEnd && pointInfo.getEndPos() >= lineEnd) {
                    currentLine = i + 1;
                    int y = layout.getLineTop(currentLine);
                    vb.scrollview.smoothScrollTo(0, y);
                }
            }
        }
    }

    /**
     * Cancels the subtitle task and timer and nulls both, so repeated calls do nothing more; isRun
     * is cleared first.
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

    private void createLinearGradientBitmap(ImageView view, int startColor, int endColor) {
        try {
            int[] colors = {androidx.core.graphics.ColorUtils.setAlphaComponent(startColor, 100), androidx.core.graphics.ColorUtils.setAlphaComponent(endColor, 100)};
            if (bgBitmap != null) {
                bgBitmap.recycle();
            }
            bgBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas();
            mPaint = new Paint();
            mCanvas.setBitmap(bgBitmap);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            LinearGradient gradient = new LinearGradient(0, 0, 0, bgBitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(gradient);
            RectF rectF = new RectF(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            mCanvas.drawRect(rectF, mPaint);
            view.setBackground(new BitmapDrawable(bgBitmap));
            bgBitmap = null;
        } catch (Exception e) {

        }
    }

    /**
     * Asks before downloading over mobile data: cancel closes the reader, confirm starts the
     * download.
     */
    private void mobileWork() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setContent(
                getResources().getString(R.string.toast_mobile_network),
                getResources().getString(R.string.label_cancel),
                getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onConfirmClick() {
                        dialog.dismiss();
                        doingDownload();
                    }
                });
        dialog.show();

    }

    /**
     * Opens the download dialog with the full URL of the book archive, bookFolderPath as target
     * and the book id as version. A finished download opens the book, onFailedView closes the
     * reader, and onDownFailed swaps the content for an error panel that a tap on rl_state hides
     * again.
     */
    private void doingDownload() {
        againRead = true;

        LogUtils.e(" doingDownload.............");
        downloadDialog = new BookDownloadDialog(this, new DialogListener() {
            @Override
            public void cancelDownload() {

            }

            @Override
            public void openBook() {
                downloadDialog.dismiss();
                showGuideView();
            }

            @Override
            public void onFailedView() {
                downloadDialog.dismiss();
                finish();
            }

            @Override
            public void onDownFailed() {
                vb.rlContent.setVisibility(View.GONE);
                vb.eyeView.setVisibility(View.GONE);
                vb.rlState.setVisibility(View.VISIBLE);
                vb.includeState.tvState.setText(getResources().getString(R.string.toast_error_download));
            }

        });
        Bundle bundle = new Bundle();
        bundle.putString("url", AppContext.picUrl() + book.getBookresurl());
        bundle.putString("savePath", bookFolderPath);
        bundle.putString("version", "" + book.getBookid());
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "");

    }

    /**
     * Shows the operation bar before loading the pages; the timer started in showViewpager or
     * after the guide hides it again.
     */
    private void showGuideView() {
        try {
            vb.rlOperation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //加载电子书
        openReader();

    }

    /**
     * 加载电子书
     */
    private void openReader() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        if (isCancel) {
            return;
        }
        bookPageList = presenter.getBookJson(bookFolderPath, book.getAnalysis());
        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        showViewpager(bookPageList, bookFolderPath);

    }

    /**
     * Chooses add (oper 0) when not collected and remove (oper 1) otherwise, and marks a pending
     * add with 999. For example, status 0 becomes 999 until the request either succeeds, giving 1,
     * or fails, giving 0 again.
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
     * Sets the final icon and status from oper, then posts CollectEvent(1, shelfStatus) so other
     * screens can update their favorite state.
     */
    @Override
    public void operFavoritesSuccess() {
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

    /**
     * On API 19 and later the navigation and status bars are hidden with sticky immersive mode, so
     * a swipe shows them only briefly before they hide again.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    /**
     * The play button behaves differently in manual paging once the page audio has finished: it
     * only toggles isPlaying and the icon without calling the service. The quiz button pauses
     * audio and starts QuizActivity with request code 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect://收藏
                setCollect();
                break;
            case R.id.iv_auto_page:
                setAutopage();
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_voice:
                volume = volume == 1 ? 0 : 1;
                volice();
                break;
            case R.id.iv_eyes:
                setEyes();
                break;

            case R.id.iv_back:
            case R.id.iv_back1:
                back();
                break;
            case R.id.iv_quiz:
                pausePlay();
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("bookid", book.getBookid());
                intent.putExtra("book", book);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_state:
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_play:
                if (!isAutoPage && isCompleted) {
                    isPlaying = !isPlaying;
                    setPlayIcon(isPlaying);
                } else {
                    play();
                }
                break;
            case R.id.iv_zm:
                setZmVisible();
                break;
        }

    }

    /**
     * After returning from the quiz (request 1), audio resumes only if the reader wanted playback
     * and the page audio had not already finished.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (isPlaying && !isCompleted) {
                play();
            }
        }
    }

    /**
     * Toggles subtitle visibility between 1 and 0 and shows a toast for the new state.
     */
    private void setZmVisible() {
        zmState = zmState == 1 ? 0 : 1;
        if (zmState == 1) {
            vb.ivZm.setImageResource(R.mipmap.eng_zm_open);
            vb.rlSubtitle.setVisibility(View.VISIBLE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_open));
        } else {
            vb.ivZm.setImageResource(R.mipmap.eng_zm_close);
            vb.rlSubtitle.setVisibility(View.GONE);
            ToastUtils.showToast(getResources().getString(R.string.toast_zm_close));
        }
    }

    /**
     * Flips eye-care mode, persists it in MMKV and posts CollectEvent type 2 so other screens can
     * follow.
     */
    private void setEyes() {
        isEyes = !isEyes;
        setEyesIcon(2);
        MMKVUtils.getInstance().setEyes(isEyes);
        CollectEvent event = new CollectEvent();
        event.setType(2);
        EventBus.getDefault().post(event);
    }

    /**
     * Type 1 only sets the icon and overlay color; type 2 also shows a toast for the new state.
     */
    private void setEyesIcon(int type) {
        if (isEyes) {
            vb.ivEyes.setImageResource(R.mipmap.eng_read_eye_open);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.eyes_color));
            if (type == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye));
            }
        } else {
            vb.ivEyes.setImageResource(R.mipmap.eng_read_eye_close);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (type == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye_close));
            }
        }
    }

    /**
     * true shows the pause icon, meaning audio is playing; false shows the play icon.
     */
    private void setPlayIcon(boolean isPlay) {
        if (isPlay) {
            GlideUtil.intoDefault(this, R.mipmap.eng_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.eng_play, vb.ivPlay);
        }
    }

    /**
     * Used for event 0: flips volume together with the icon and toast, but writes nothing to MMKV
     * and posts no event, unlike volice.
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
     * Expects onClick to have flipped volume already; it shows the matching toast and icon,
     * persists the value, posts CollectEvent type 3 with the volume and asks the presenter to
     * apply it.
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
     * Switches between manual and automatic paging. Turning automatic on after a page's audio has
     * finished immediately turns the page and requests the next audio, then clears isCompleted.
     * The new mode is posted as CollectEvent type 4.
     */
    private void setAutopage() {
        if (isAutoPage) {
            ToastUtils.showToast(getString(R.string.toast_manual_page));
            GlideUtil.intoDefault(this, R.mipmap.eng_point_page, vb.ivAutoPage);
            //手动翻页
            isAutoPage = false;
            closeAutoPage();
        } else {
            ToastUtils.showToast(getString(R.string.toast_auto_page));
            GlideUtil.intoDefault(this, R.mipmap.eng_auto_page, vb.ivAutoPage);
            //自动翻页
            isAutoPage = true;
            openAutoPage();
            if (isCompleted) {
                turnPage();
                handForNext(mPage);
                isCompleted = false;
            }
        }
        EventBus.getDefault().post(new CollectEvent(4, isAutoPage));
    }

    /**
     * The completion dialog appears only when the book has at least one rank type state; its next
     * button closes the reader. It is not shown if the activity is already finishing.
     */
    private void showCompleteDialog() {
        if (book == null || book.getRankTypeStates() == null) {
            return;
        }
        if (book.getRankTypeStates().size() < 1) {
            return;
        }
        book.getRankTypeStates();
        completeDialog = new ReadCompleteDialog(this);
        completeDialog.setOnClickListener(new ReadCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                if (completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                }
                finish();
            }
        });
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    /**
     * A failed request reverts a pending favorite (999) to not collected before showing the server
     * message.
     */
    @Override
    public void fail(int code, String message) {
        dismissLoading();
        if (shelfStatus == 999) {
            shelfStatus = 0;
        }
        ToastUtils.showToast(message);
    }

    /**
     * The completion dialog opens only when allPage equals 2.
     */
    @Override
    public void saveIdxSuccess(int allPage, int current) {
        dismissLoading();
        presenter.dimissNoticifation();
        if (allPage == 2) {
            showCompleteDialog();
        }
    }

    /**
     * Sends the intent the presenter built as a system broadcast.
     */
    @Override
    public void setOperationForBroad(Intent intent) {
        sendBroadcast(intent);
    }


    public void stopVoiceService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayerService.class);
        stopService(intent);
    }

    private void release(int curIndex) {
        this.book.getTotalpage();
    }

    /**
     * Stops music first, then unbinds and stops the service only while bound; exceptions are
     * ignored. back and onDestroy both call it, and the second call skips the unbind because
     * isConnected is already false.
     */
    private void release() {
        presenter.stopMusic();
        try {
            if (isConnected) {
                unbindService(conn);
                isConnected = false;
                stopService(intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 保存书记录
     */
    private void saveRecord() {
        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        long now = System.currentTimeMillis();
        int pageNo = mPage;
        if (mPage >= bookPageList.size() - 1) {
            pageNo = 0;
        }
        //记录书阅读页记录
        UserInfo user = MMKVUtils.getUser();
        int read_page = pageNo;
        if (mPage > 1) {
            if (book.getFreed() == 0 &&
                    (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                read_page = 1;
            }
        }
        MMKVUtils.getInstance().setBookRead(new BookRecord(book.getBookid(), read_page, now));
    }

    /**
     * 获取记录
     */
    private void getRecord() {
        BookRecord record = MMKVUtils.getInstance().getBookRecord();
        if (record != null && book != null) {
            if (record.getBookid() == book.getBookid()) {
                mPage = record.getPage();
            }
        }
    }

    /**
     * 展示书籍
     *
     * @param result
     * @param outFilePath
     */
    private void showViewpager(List<BookPage> result, String outFilePath) {
        getRecord();
        viewPager = new CardViewPager(this, null);

        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        vb.tvPageTotal.setText(bookPageList.size() + "");
        vb.tvPageProcess.setText(mPage + 1 + "");
        int pro = Math.round((float) ((mPage + 1) * 100) / bookPageList.size());
        vb.seekbarProcess.setProgress(pro);

        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {

            @Override
            public void onPageChanged(int pageNo, boolean flatPlay) {
                mPage = pageNo;
                vb.tvPageTotal.setText(bookPageList.size() + "");
                // Index 0 shows 1 either way; the branch also turns any negative index into 1.
                vb.tvPageProcess.setText((pageNo < 1 ? 1 : pageNo + 1) + "");
                if (pageNo >= bookPageList.size()) return;
                changeProgressPage(pageNo);
                if (flatPlay) {
                    handPagePlay(pageNo);
                    if (!PlayerService.isPlaying) {
                        setPlayIcon(true);
                    }
                    // handPagePlay has just replaced mReadCompRunnable, so the delayed run plays
                    // the page that was just reached.
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }


            }

            @Override
            public void onPageLast() {
                endTime = new Date(System.currentTimeMillis());
                int readTime = DateUtil.getTimeForMinute(endTime.getTime() - startTime.getTime());
                // Sessions longer than 60 minutes are reported as 0 minutes.
                readTime = readTime > 60 ? 0 : readTime;
                Map<String, Integer> map = new HashMap<>();
                map.put("bookid", book.getBookid());
                map.put("readtime", readTime);
                presenter.finishRead(map);
            }

            @Override
            public void onFlipped(int pos,MotionEvent event) {
                CardViewPager.OnChangePageListener.super.onFlipped(pos, event);

            }
        });
        vb.framelayout.setReadListener(new ReadListener());

        // On the first launch the guide dialog is shown and the service and auto paging start only
        // after it is closed; otherwise they start at once.
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    BookReadLinkActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            // The task hides the bar after 1 s and cancels its own timer, so the 3 s period never
            // repeats.
            mTimer.schedule(task, 1000, 3000);
            initService();
            openAutoPage();
        }


    }

    /**
     * Guide shown on first launch with the page count and the book's quiz flag; closing it starts
     * the same hide timer, service and auto paging as the normal path in showViewpager.
     */
    private void showNewGuideView() {
        GuideCommonDialog dialog = new GuideCommonDialog(this, bookPageList.size(), book.getHasQuiz(), 1);
        dialog.setOnClickListener(new GuideCommonDialog.OnClickListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                mTimer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        BookReadLinkActivity.this.runOnUiThread(new Runnable() {
                            @Override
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
     * Copies all launching extras onto the service intent, then adds the book, start page, folder,
     * volume and paging mode. The page list itself is handed over through AppContext. From API 26
     * the service is started as a foreground service before binding.
     */
    private void initService() {
        intent = new Intent(this, PlayerService.class);
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);
        AppContext.getContext().pageList = bookPageList;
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
     * Scrolls the subtitle back to the top and resets currentLine so the touch snap-back in
     * initData uses the first line.
     */
    private void initZmData() {
        vb.scrollview.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    /**
     * Receives reading events from the page container; only onPageAuto, onScale and onCenterClick
     * change any state, while the other callbacks log or do nothing.
     */
    public class ReadListener implements OnReadStateChangeListener {

        private ReadListener() {
        }

        @Override
        public void onChapterChanged(int pos) {
            LogUtils.e("onChapterChanged:" + pos);
        }

        @Override
        public void onLoadChapterFailure(int pos) {
            LogUtils.e("onLoadChapterFailure:" + pos);
        }

        @Override
        public void onPageAuto(boolean next) {
            // When next is true and auto paging is on, the 3 s timer restarts; otherwise it stops.
            if (bookPageList == null || mPage >= bookPageList.size()) return;
            if (mPage < 0) return;
            // Only pages whose voice passes StringUtils.a change auto paging here.
            if (StringUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                if (next && isAutoPage) {
                    openAutoPage();
                } else {
                    closeAutoPage();
                }
            }
        }

        @Override
        public void onFlip() {
        }

        @Override
        public void onPageChanged(int curPos, int pageAble) {
        }

        /**
         * Letting go of zoom after the page audio has finished performs the page turn that was
         * held back while zoomed.
         */
        @Override
        public void onScale(boolean scale) {
            BookReadLinkActivity.this.scale = scale;
            if (isCompleted && !scale) {
                turnPage();
            }
        }

        @Override
        public void onLoadCompleted() {
        }

        /**
         * Toggles the operation bar and restarts a one-shot 3 s hide timer, cancelling the
         * previous one so only the latest tap counts.
         */
        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            int visibility = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (mTimer != null) {
                cancelTask();
            }
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    BookReadLinkActivity.this.runOnUiThread(new Runnable() {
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
    }

    /**
     * Cancels and drops mTimer; any exception still clears the field so a new timer can be
     * created.
     */
    private void cancelTask() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        } catch (Exception e) {
            mTimer = null;
        }
    }

    private void goneOperation() {
    }

    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;

    /**
     * Builds a runnable for the given page on a Handler bound to the calling thread. Callers post
     * it with a 200 ms delay; when it runs it removes itself and calls handForNext. Each call
     * replaces both fields.
     */
    private void handPagePlay(final int curPageNum) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                    handForNext(curPageNum);
                }
            }
        };
    }

    /**
     * Sets the seekbar to the percent of pages reached, shows the play button only when the page
     * has a voice, and stops auto paging on the last page. For index 0 of 3 pages the integer
     * product 100 is divided as a float, giving 33.33, rounded to 33.
     */
    private void changeProgressPage(int pageNum) {
        if (isNotification) {
            isNotification = false;
            return;
        }
        if (bookPageList == null || bookPageList.size() < 1) return;
        if (pageNum < 0) return;
        int pro = Math.round((float) ((pageNum + 1) * 100) / bookPageList.size());
        vb.seekbarProcess.setProgress(pro);
        if (bookPageList == null || pageNum >= bookPageList.size()) return;
        if (pageNum < 0) return;
        if (!StringUtils.isEmpty(bookPageList.get(pageNum).getVoice())) {
            vb.ivPlay.setVisibility(View.VISIBLE);
        } else {
            vb.ivPlay.setVisibility(View.GONE);
        }
        if (pageNum == bookPageList.size() - 1) {
            closeAutoPage();
        }
        mPage = pageNum;
    }

    /**
     * The VIP check uses mPage, not pageNum; when the reader passes it, the presenter is asked to
     * play the audio for pageNum.
     */
    private void handForNext(int pageNum) {
        UserInfo user = MMKVUtils.getUser();
        if (mPage > 1 && book.getFreed() == 0
                && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
            intentToTtyRead();
        } else {
            presenter.nextMusic(pageNum);
        }
    }

    /**
     * Set from the swipe direction in dispatchTouchEvent.
     */
    private boolean isLeft = false;

    private boolean showToast = false;

    /**
     * Maps the seekbar percent back to a page: progress 45 with 10 pages gives round(4.5) = 5,
     * that is index 4; progress 0 gives 0, raised to 1 so index 0. Releasing on the current page
     * does nothing; otherwise the pager scrolls there and its audio is requested after 200 ms.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int page = Math.round(progress * bookPageList.size() / 100.0f);
        if (page == 0) {
            page = 1;
        }
        int curindex = page - 1;
        if (curindex == mPage) return;
        mPage = curindex;
        vb.tvPageTotal.setText(bookPageList.size() + "");
        vb.tvPageProcess.setText((mPage < 1 ? 1 : mPage + 1) + "");
        viewPager.scrollToPage(mPage);
        handPagePlay(mPage);
        mReadCompHandler.postDelayed(mReadCompRunnable, 200);

    }

    /**
     * Stored for both user and programmatic changes; only onStopTrackingTouch uses it.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Saves the reading position whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveRecord();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped. Later ones re-read what onPause just saved only while the
        // pages are not yet shown.
        if (isInitFirst) {
            isInitFirst = false;
        } else if (viewPager == null) {
            getRecord();
        }
    }

    /**
     * A completed page turns only in automatic paging and while the page is not zoomed.
     */
    private void turnPage() {
        if (isAutoPage) {
            if (!scale) {
                function();
            }
        }
    }

    /**
     * Stops the auto-page timer. For a non-free book, past index 1 and for a user with VIP flag 0
     * or 2, mPage steps back one and the VIP screen opens; otherwise the pager is told to flip to
     * mPage and the container's scale is reset.
     */
    private void function() {
        if (bookPageList == null || mPage >= bookPageList.size()) return;
        if (mPage < 0) return;
        BookPage pageModel = bookPageList.get(mPage);
        closeAutoPage();
        UserInfo user = MMKVUtils.getUser();
        if (mPage > 1 && book.getFreed() == 0
                && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
            mPage--;
            intentToTtyRead();
            new StringBuilder().append("function: ").append(mPage);
        } else {
            viewPager.flipToPage(mPage);
            vb.framelayout.setScale();
        }
    }

    /**
     * Returns without doing anything when the book or its getBookPopBuyVipH5 value is missing.
     * Otherwise it pauses audio, stops auto paging and replaces this reader with
     * BookOpenVipActivity, passing type 23, the getVipBuyH5 page, the book id and the album id.
     */
    private void intentToTtyRead() {
        if (book == null || TextUtils.isEmpty(book.getBookPopBuyVipH5())) {
            return;
        }
        pausePlay();
        closeAutoPage();
        Intent intent = new Intent(mContext, BookOpenVipActivity.class);
        intent.putExtra("type", 23);
        intent.putExtra("url", book.getVipBuyH5());
        intent.putExtra("bookId", book.getBookid());
        intent.putExtra("albumId", book.getAlbumid());
        startActivity(intent);
        finish();
    }

    /**
     * The icon and isPlaying are set to the opposite of PlayerService.isPlaying, then the
     * presenter is sent the full voice URL for mPage with the page and book.
     */
    private void play() {
        if (PlayerService.isPlaying) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.eng_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.eng_pause, vb.ivPlay);
        }
        if (bookPageList == null || mPage >= bookPageList.size()) return;
        if (mPage < 0) return;
        presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    /**
     * After a page's audio ends, hands over to turnPage, which turns only in automatic paging.
     */
    private void playVoiceComplete() {
        if (bookPageList == null || mPage > bookPageList.size()) return;
        turnPage();
    }

    /**
     * Cancels the timer and its task but keeps the references; calling it again has no further
     * effect, since Timer.cancel and TimerTask.cancel may be repeated.
     */
    private void closeAutoPage() {
        if (mAutoPageTimer != null) {
            mAutoPageTimer.cancel();
        }
        if (autoPageTask != null) {
            autoPageTask.cancel();
        }
    }

    private void openAutoPage() {
        //循环器
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {

            @Override
            public void run() {
                BookReadLinkActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs every 3 s on the UI thread and only ever stops auto paging. It
                        // stops when there is no next page, when mPage is negative, or when StringUtils.a
                        // fails for the next page's voice. It never turns a page itself.
                        if (mPage + 1 >= bookPageList.size()
                                || mPage + 1 <= 0
                                || !StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                            closeAutoPage();
                        }
                    }
                });
            }
        };
        mAutoPageTimer.schedule(autoPageTask, 3 * 1000, 3 * 1000);
    }

    /**
     * Sends the presenter the same voice URL, page and book as play, but as a pause request.
     */
    private void pausePlay() {
        if (bookPageList == null || mPage >= bookPageList.size()) return;
        if (mPage < 0) return;
        presenter.pauseMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    /**
     * Clears the page list shared through AppContext, dismisses the notification, saves the
     * position before release stops playback, then closes the reader.
     */
    private void back() {
        AppContext.getContext().pageList = null;
        presenter.dimissNoticifation();
        saveRecord();
        release();
        finish();
    }

    @Override
    public boolean getShowFloat() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back buttons so the position is saved and the
        // service released.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Blocks forward swipes for locked books. At touch down it notes the start x and whether mPage
     * is at least 1. A leftward move on such a page of a non-free book, for a user with VIP flag 0
     * or 2, is consumed, and the finger lift then opens the VIP screen. At index 0 the swipe to
     * index 1 still passes; rightward moves always pass.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                showToast = false;
                tryPage = mPage >= 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getX() - downX > 0) {
                    isLeft = false;
                } else if (ev.getX() - downX < 0) {
                    isLeft = true;
                    UserInfo user = MMKVUtils.getUser();
                    if (tryPage && book.getFreed() == 0
                            && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                        showToast = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (showToast) {
                    intentToTtyRead();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean tryPage = false;
    private float downX;

    /**
     * Supplies one pager card per parsed page. Each card's background image is loaded twice: once
     * as a bitmap with memory and disk caching off, used only to measure the first page for
     * subtitle placement, and once into the card's image view.
     */
    public class MergeAdapter extends BaseAdapter {

        public List<BookPage> mList;
        public FriendsHolder holder;
        public Bitmap bitmap;

        public MergeAdapter(List<BookPage> list) {
            mList = list;
        }

        // 数量
        @Override
        public int getCount() {
            return mList.size();
        }

        // 取得每一项
        @Override
        public Object getItem(int position) {
            return position;
        }

        // 每一项的id
        @Override
        public long getItemId(int position) {
            return position;
        }

        // 取得视图
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }
            // An index outside the list returns the view without loading an image.
            if (position >= mList.size() || position < 0) {
                return convertView;
            }
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.framelayout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);

            GlideApp.with(BookReadLinkActivity.this)
                    .asBitmap()
                    .load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Positions the subtitle panel from how a fitted image is letterboxed.
                            // On a 2000x1000 screen (ratio 2) a 2400x1000 image is wider, shown
                            // 833.3 px tall, so the bottom margin gains 83; a 1600x1000 image is
                            // narrower, shown 1600 px wide, so the left margin gains 200.
                            if (firstCal) {
                                float screenRatio = ScreenUtils.getScreenWidth() * 1.0f / ScreenUtils.getScreenHeight();
                                float bitmapRatio = resource.getWidth() * 1.0f / resource.getHeight();
                                if (bitmapRatio > screenRatio) {
                                    int screenHeight = ScreenUtils.getScreenHeight();
                                    int bitmapHeight = resource.getHeight();
                                    int screenWidth = ScreenUtils.getScreenWidth();
                                    float bitmapWidth2ScreenHeight = bitmapHeight * screenWidth * 1.0f / resource.getWidth();
                                    textMarginBottom += ((screenHeight - bitmapWidth2ScreenHeight) / 2);
                                } else {
                                    int screenWidth = ScreenUtils.getScreenWidth();
                                    int bitmapWidth = resource.getWidth();
                                    int screenHeight = ScreenUtils.getScreenHeight();
                                    float bitmapHeight2ScreenWidth = bitmapWidth * screenHeight * 1.0f / resource.getHeight();
                                    textMarginLeft += ((screenWidth - bitmapHeight2ScreenWidth) / 2);
                                }
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.rlSubtitle.getLayoutParams();
                                layoutParams.bottomMargin = textMarginBottom;
                                layoutParams.leftMargin = textMarginLeft;
                                layoutParams.rightMargin = textMarginLeft;
                                int dp60 = 2 * getResources().getDimensionPixelSize(R.dimen.dp_46);
                                int dp72 = getResources().getDimensionPixelSize(R.dimen.dp_30);
                                // The horizontal padding is the absolute difference between two
                                // dp_46 plus one dp_30 and the left margin; at a density where
                                // these are 46 and 30 px, a 200 px margin gives |122 - 200| = 78.
                                int max = Math.abs(dp60 + dp72 - textMarginLeft);
                                vb.rlSubtitle.setPadding(max, ViewUtils.setHeight(0.02f), max, ViewUtils.setHeight(0.02f));
                                firstCal = false;
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });

            GlideUtil.intoDefault(BookReadLinkActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar,1);

            return convertView;
        }


        /**
         * Holds the card's views and is stored as the item view's tag so a recycled view can be
         * matched to it.
         */
        public class FriendsHolder {
            public ImageView leftAvatar;
            public TextView nickName; // 用户昵称
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
            public List<TextView> interests = new ArrayList<>();
        }

    }

}
