/*
 * Shows one downloaded picture book full screen, one page at a time, with optional narration,
 * subtitles, auto paging, favorites and a saved reading position. initData reads the EBook extra
 * and calls downloadBook. That either opens the files already on disk or downloads them first;
 * then openReader parses the pages through the presenter, and showViewpager builds the
 * CardViewPager. After the first-run guide is dismissed, or at once if it was seen before,
 * playback starts in PlayerService and the auto-page timer begins. Playback progress comes back as
 * EventBus MessageEvents, which drive subtitle highlighting and page turns. mPage is the
 * zero-based page index shared by the pager, the seek bar, the saved record and playback.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.ComponentName;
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
import com.evrilix.htsoundpaint.databinding.ActivityBookReadSingleBinding;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.BookRecord;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.service.download.DialogListener;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.GuideDialog;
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

import androidx.core.graphics.ColorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * Implements the reader, collect and read views the presenter calls back into, and handles both
 * button clicks and seek-bar events itself.
 */
public class BookReadSingleActivity extends BaseActivity<ActivityBookReadSingleBinding> implements EBookMvpView.BookReadView, EBookMvpView.ReadMvpView, EBookMvpView.CollectMvpView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "BookReadSingleActivity";
    @InjectPresenter
    public EBookPresenter presenter;
    private Intent intent;
    private CardViewPager viewPager;
    private PlayerService playerService;
    private EBook book;
    /**
     * Set from the bindService result so that release unbinds only a connection that exists and
     * never unbinds twice.
     */
    private boolean isConnected = false;
    private Timer mTimer;
    private TimerTask task;
    private String bookFolderPath = null;
    private boolean againRead = false;
    private BookDownloadDialog downloadDialog;
    private boolean isCancel = false;
    private boolean scale = false;
    private int shelfStatus;
    private int subtitle;
    /**
     * True after the service reports that the current page's voice finished (event 3). Cleared by
     * event 10 or when auto paging is switched on.
     */
    private boolean isCompleted = false;
    private int mPage = 0;
    /**
     * Favorites operation sent to the presenter: 0 adds and 1 removes. operFavoritesSuccess reads
     * it to choose the icon and the toast.
     */
    private int oper = 0;
    private int resType = 1;
    private boolean isAutoPage = true;
    private boolean isPlaying = true;
    /**
     * 1 means sound on and 0 means muted. It is loaded from MMKV, toggled by the voice button, and
     * passed to the service as the "volume" extra.
     */
    private int volume = 1;
    /**
     * Created on the main looper. Once the service connects, message 1 re-posts itself every 1500
     * ms until onDestroy removes all messages.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);
    private Timer mAutoPageTimer;
    private TimerTask autoPageTask;
    private List<BookPage> bookPageList;
    private boolean isLast = false;
    private Date startTime;
    private Date endTime;
    private BookPagerChangeListener bookPagerChangeListener;
    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep a finished
     * activity reachable.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(Looper looper, BookReadSingleActivity activity) {
            super(looper);
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BookReadSingleActivity activity = (BookReadSingleActivity) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    /**
     * Only message 1 is handled, and handling it just schedules the next message 1.
     */
    private void dealHandler(Message message) {
        if (message.what == 1) {
            handler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * Moves the seek bar to the share of pages reached, shows the play button only when the page
     * has a voice track, and stops auto paging on the last page. If isNotification is set, one
     * call is skipped and the flag is cleared.
     */
    private void changeProgressPage(int mCurIndex) {
        if (isNotification) {
            isNotification = false;
            return;
        }
        if (bookPageList == null || bookPageList.size() < 1 || mCurIndex < 0) {
            return;
        }

        // Percentage of pages reached, counting the current page. For example, index 2 of 10 pages
        // gives round(300 / 10) = 30, and the last index 9 gives 100.
        int po =  Math.round((float) ((mCurIndex + 1) * 100) / (float) bookPageList.size());
        vb.seekbarProcess.setProgress(po);

        if (bookPageList != null && mCurIndex < bookPageList.size() && mCurIndex >= 0) {
            if (!StringUtils.isEmpty(bookPageList.get(mCurIndex).getVoice())) {
                vb.ivPlay.setVisibility(View.VISIBLE);
            } else {
                vb.ivPlay.setVisibility(View.GONE);
            }
            if (mCurIndex == bookPageList.size() - 1) {
                closeAutoPage();
            }
            mPage = mCurIndex;
        }

    }
    /**
     * The first onResume follows initData, so it is skipped. Later resumes reload the saved page
     * only while no pager has been built yet.
     */
    private boolean isInitFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        if (isInitFirst) {
            isInitFirst = false;
        } else if (viewPager == null) {
            getRecord();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveRecord();
    }

    /**
     * Saves the record before the service is stopped, while mPage still holds the page shown.
     * Clearing AppContext.pageList drops the list that initService shared.
     */
    private void back() {
        AppContext.getContext().pageList = null;
        presenter.dimissNoticifation();
        saveRecord();
        release();
        finish();
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        goneSystemUi();
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    private boolean isTurnPage = false;
    private boolean isNotification = false;

    /**
     * startTime is the reference point for the reading time reported when the last page is
     * reached.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setIsAnimator(false);
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTime = new Date(System.currentTimeMillis());
        MMKVUtils mmkvUtils = MMKVUtils.getInstance();
        isEyes = mmkvUtils.getEyes();
        setEyesIcon(1);
        volume = mmkvUtils.getVoice();
        if (volume == 1) {
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
        }
        DensityUtil.isTablet(this);
    }

    @Override
    public boolean getShowFloat() {
        return false;
    }

    /**
     * A missing "book" extra returns early, and no download or reader is started.
     */
    @Override
    public void initData() {
        isCancel = false;
        removeFloat();
        book = (EBook) getIntent().getSerializableExtra("book");
        presenter.setAction(PlayerService.ACTION);
        if (book == null) {
            return;
        }
        subtitle = book.getSubtitle();
        if (subtitle == 1) {
            vb.ivZm.setVisibility(View.VISIBLE);
            vb.rlSubtitle.setVisibility(zmState == 1 ? View.VISIBLE : View.GONE);

            int height = vb.tvText.getLineHeight();
            // Limits the subtitle box to two text lines, so the highlighted line has to be
            // scrolled into view.
            vb.scrollview.getLayoutParams().height = height * 2;
            vb.scrollview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When the finger lifts, the view snaps back to the line the highlight has
                    // reached; a currentLine past the last line wraps to 0. Returning true
                    // consumes only the up event, so dragging still scrolls.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int lineCount = vb.tvText.getLineCount();
                        if (currentLine > lineCount - 1) {
                            currentLine = 0;
                        }
                        int oy = vb.tvText.getLayout().getLineTop(currentLine);
                        vb.scrollview.smoothScrollTo(0, oy);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            vb.ivZm.setVisibility(View.GONE);
        }
        vb.rlSubtitle.setBackgroundColor(getResources().getColor(book.getSubtitleBgShow() == 1 ? R.color.ebook_subtile_bg : R.color.transparent));
        isAutoPage = book.getAutopager() == 1;
        if (isAutoPage) {
            GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
        }

        if (book.getHasQuiz() == 1) {
            vb.ivQuiz.setVisibility(View.VISIBLE);
        } else {
            vb.ivQuiz.setVisibility(View.GONE);
        }
        // A "shelfStatus" intent extra takes precedence over the value stored on the book.
        shelfStatus = getIntent().getIntExtra("shelfStatus", book.getShelfStatus());
        if (shelfStatus == 0) {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
        } else {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
        }

        bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        downloadBook();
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

    /**
     * 999 is the marker setCollect sets while an add is pending, so a failed request puts the
     * state back to "not collected".
     */
    @Override
    public void fail(int errorType, String msg) {
        dismissLoading();
        if (shelfStatus == 999) {
            shelfStatus = 0;
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Request code 1 is the quiz started from the quiz button. Narration resumes only if it was
     * playing before and the page's voice had not finished.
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
     * The retry area shown after a failed download only hides itself and shows the content again;
     * it does not start a new download.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_state:
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_back1:
                back();
                break;
            case R.id.iv_auto_page:
                setAutopage();
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_voice:
                volume = volume == 1 ? 0 : 1;
                volice();
                break;
            case R.id.iv_collect:
                setCollect();
                break;
            case R.id.iv_eyes:
                setEyes();
                break;
            case R.id.iv_zm:
                setZmVisible();
                break;
            case R.id.iv_play:
                // In manual paging, once the page's voice has finished, the button only flips the
                // flag and the icon and makes no presenter call.
                if (!isAutoPage && isCompleted) {
                    isPlaying = !isPlaying;
                    if (isPlaying) {
                        GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
                    } else {
                        GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
                    }
                } else {
                    play();
                }
                break;
            case R.id.iv_quiz:
                // Narration is paused before the quiz opens, and onActivityResult resumes it under
                // request code 1.
                pausePlay();
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("bookid", book.getBookid());
                intent.putExtra("book", book);
                startActivityForResult(intent, 1);
                break;
        }
    }

    private void downloadBook() {
        // The presence of the .stu file marks the book as already downloaded. Otherwise a prompt
        // appears first for connection type 2, and other types download at once.
        if (FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu")) {
            showGuideView();
        } else {
            if (NetWorkUtils.isConnectType(mContext) == 2) {
                mobileWork();
            } else {
                doingDownload();
            }
        }
    }

    /**
     * Asks before downloading when the connection type is 2. Cancel closes the reader, and confirm
     * starts the download.
     */
    private void mobileWork() {
        CustomAlertDialog dialog = new CustomAlertDialog(mContext);
        dialog.setContent(getResources().getString(R.string.toast_mobile_network), getResources().getString(R.string.label_cancel), getResources().getString(R.string.label_confirm), new CustomAlertDialog.OnClickListener() {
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
     * The download dialog receives the full resource URL, the target folder and the book id as
     * "version". Its callbacks show an error state, close the screen, or open the reader once the
     * files are ready.
     */
    private void doingDownload() {
        againRead = true;
        LogUtils.e(" doingDownload.............");
        downloadDialog = new BookDownloadDialog(this, new DialogListener() {
            @Override
            public void onDownFailed() {
                vb.rlContent.setVisibility(View.GONE);
                vb.eyeView.setVisibility(View.GONE);
                vb.rlState.setVisibility(View.VISIBLE);
                vb.includeState.tvState.setText(getResources().getString(R.string.toast_error_download));
            }

            @Override
            public void cancelDownload() {

            }

            @Override
            public void onFailedView() {
                downloadDialog.dismiss();
                finish();
            }

            @Override
            public void openBook() {
                downloadDialog.dismiss();
                showGuideView();
            }
        });
        Bundle args = new Bundle();
        args.putString("url", AppContext.picUrl() + book.getBookresurl());
        args.putString("savePath", bookFolderPath);
        args.putString("version", book.getBookid() + "");
        downloadDialog.setArguments(args);
        downloadDialog.show(getSupportFragmentManager(), "");
    }

    private boolean isEyes;

    /**
     * Stores the eye-comfort setting and posts CollectEvent type 2, so other subscribers can apply
     * the same overlay.
     */
    private void setEyes() {
        isEyes = !isEyes;
        setEyesIcon(2);
        MMKVUtils.getInstance().setEyes(isEyes);
        CollectEvent collectEvent = new CollectEvent();
        collectEvent.setType(2);
        org.greenrobot.eventbus.EventBus.getDefault().post(collectEvent);
    }

    /**
     * from is 1 when the saved state is applied at start-up, which shows no toast, and 2 when the
     * user toggles, which does show one.
     */
    private void setEyesIcon(int from) {
        if (isEyes) {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_open);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.eyes_color));
            if (from == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye));
            }
        } else {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_close);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (from == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye_close));
            }
        }

    }

    /**
     * The operation bar is made visible first; the timer started later in showViewpager hides it
     * again.
     */
    private void showGuideView() {
        try {
            vb.rlOperation.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        openReader();
    }

    /**
     * Both are replaced on each call to handPagePlay, and the runnable is posted 200 ms after a
     * page change or a seek.
     */
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;


    /**
     * Closes any leftover download dialog, then parses the page list from the book folder. If no
     * pages are found, it returns without building a pager.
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
     * getRecord runs first so that the adapter and the page counter start on the restored page.
     */
    private void showViewpager(final List<BookPage> list, final String bookFolderPath){
        getRecord();
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        vb.tvPageProcess.setText((mPage + 1) + "/" + bookPageList.size());
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int preIndex, boolean isImgBook) {
                mPage = preIndex;
                // preIndex values below 1 display as page 1; for example, index 0 of 10 pages
                // shows "1/10".
                vb.tvPageProcess.setText(new StringBuilder().append(preIndex < 1 ? 1 : (preIndex + 1)).append("/").append(bookPageList.size()).toString());
                if (preIndex >= bookPageList.size()) {
                    return;
                }
                changeProgressPage(preIndex);
                // handPagePlay must run before postDelayed, because it creates the handler and the
                // runnable being posted.
                if (isImgBook) {
                    handPagePlay(preIndex);
                    if (!PlayerService.isPlaying) {
                        setPlayIcon(true);
                    }
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }
            }

            @Override
            public void onPageLast() {
                endTime = new Date(System.currentTimeMillis());
                // The read time is measured from initView; values over 60 are sent as 0, so 75
                // minutes is reported as 0.
                int readtime = DateUtil.getTimeForMinute(endTime.getTime() - startTime.getTime());

                if (readtime > 60) {
                    readtime = 0;
                }
                Map<String, Integer> map = new HashMap<>(2);
                map.put("bookid", book.getBookid());
                map.put("readtime", readtime);
                presenter.finishRead(map);
            }
        });
        vb.framelayout.setReadListener(new ReadListener());
        // On first use the guide dialog is shown, and the service and timers start only when it is
        // closed. Otherwise they start here at once.
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            mTimer = new Timer();
            task = new TimerTask() {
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
            // The first run, 1 s later, hides the operation bar and cancels this timer, so the 3 s
            // period does not produce a second hide.
            mTimer.schedule(task, 1000, 3000);
            initService();
            openAutoPage();
        }
    }
    /**
     * Prepares a new handler on the calling thread and a runnable that asks the presenter to play
     * the given page. The runnable then removes itself from that handler.
     */
    private void handPagePlay(int page) {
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
    private void showNewGuideView() {
        GuideDialog dialog = new GuideDialog(this, bookPageList.size(), book.getHasQuiz(), 1);
        dialog.setOnClickListener(new GuideDialog.OnClickListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                mTimer = new Timer();
                task = new TimerTask() {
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
                initService();
                openAutoPage();

            }
        });
        dialog.show();
    }

    /**
     * Forwards every extra this activity received, plus the current page, folder, volume and
     * paging mode. AppContext.pageList is set before the service starts. On API 26 and later the
     * service is started as a foreground service, and it is then bound so that playerService
     * becomes available.
     */
    private void initService() {
        intent = new Intent(BookReadSingleActivity.this, PlayerService.class);
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);
        AppContext.getContext().pageList = bookPageList;
        intent.putExtra("book", book);
        intent.putExtra("pageNo", mPage);
        intent.putExtra("filePath", bookFolderPath);
        intent.putExtra("volume", volume);
        intent.putExtra("isAutoPage", isAutoPage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        isConnected = bindService(intent, conn, BIND_AUTO_CREATE);

    }

    /**
     * Keeps the bound service's instance, whose media player the subtitle timer polls, and starts
     * the handler loop.
     */
    public ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {

            playerService = ((PlayerService.PlayBinder) service).getService();
            handler.sendEmptyMessage(1);
        }
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    /**
     * Only remembers the value; the page jump happens when the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }


    private int progress = 0;
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the percentage back into a one-based page. For example, 35% of 10 pages gives
        // round(3.5) = 4, so index 3; 0% is forced to page 1, and the current page returns early.
        int index = Math.round(progress * bookPageList.size()  / 100f);
        if (index == 0) {
            index = 1;
        }
        if( index ==  mPage + 1) {
            return;
        }
        mPage = index - 1;
        vb.tvPageProcess.setText((1 + mPage >= 1 ? 1 + mPage : 1) + "/" + bookPageList.size());
        viewPager.scrollToPage(mPage);
        // Plays the chosen page's voice 200 ms after the jump, the same way a swipe does.
        handPagePlay(mPage);
        mReadCompHandler.postDelayed(mReadCompRunnable, 200);
    }

    /**
     * Finishing the last page stores 0, so the book reopens at its first page. For example, mPage
     * 9 of 10 pages is saved as 0.
     */
    private void saveRecord() {
        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        int record = mPage >= (bookPageList.size() - 1) ? 0 : mPage;
        MMKVUtils.getInstance().setBookRead(new BookRecord(book.getBookid(), record, currentTime));
    }

    /**
     * One record is stored; its page is used only when its book id matches this book.
     */
    private void getRecord() {
        BookRecord bookRecord = MMKVUtils.getInstance().getBookRecord();
        if (bookRecord != null && book != null && bookRecord.getBookid() == book.getBookid()) {
            mPage = bookRecord.getPage();
        }
    }

    private Timer mZmTimer;
    private TimerTask mZmtask;

    /**
     * Polls the player position every 200 ms from a Timer thread and highlights the word whose
     * time range contains it. The task stops itself once the service or its player is gone.
     */
    private void setZmTask() {
        isRun = true;
        setZmText();
        if (bookPageList == null || mPage >= bookPageList.size() || mPage < 0) {
            return;
        }
        BookPage page = bookPageList.get(mPage);
        List<PointInfo> pointList = page.getPointList();
        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                if (playerService != null && playerService.mMediaPlayer != null) {
                    if (isRun) {
                        if (pointList != null && pointList.size() >= 1) {
                            int time = playerService.mMediaPlayer.getCurrentPosition();
                            for (PointInfo info : pointList) {
                                if (time >= info.getBeginTime() && time < info.getEndTime()) {
                                    addText(info);
                                }
                            }
                        }
                    }

                } else {
                    stopZmTimer();
                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    /**
     * true shows the pause icon, meaning audio is playing; false shows the play icon.
     */
    private void setPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        }
    }

    /**
     * isRun is cleared first so that a run already in progress skips highlighting.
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
    private int currentLine = 0;

    private boolean isRun = true;

    /**
     * Colors the text from its start through the end of the current word, using offsets that
     * setZmText computed. When the word starts inside a line and reaches that line's end, it
     * scrolls to the next line. i + 1 may equal the line count, which getLineTop accepts,
     * returning the bottom of the text.
     */
    private void addText(PointInfo info) {
        if (!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder style = new SpannableStringBuilder(desc);
            if (info.getEndPos() > desc.length()) {
                return;
            }
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color));
            style.setSpan(span, 0, info.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vb.tvText.setText(style);
            Layout layout = vb.tvText.getLayout();
            if (layout != null) {
                for (int i = 0; i < layout.getLineCount(); i++) {
                    int start = layout.getLineStart(i);
                    int nextStart = layout.getLineEnd(i);
                    if (info.getStartPos() > start && info.getStartPos() <= nextStart && info.getEndPos() >= nextStart) {
                        currentLine = i + 1;
                        int oy = layout.getLineTop(currentLine);
                        vb.scrollview.smoothScrollTo(0, oy);
                    }
                }
            }
        }

    }

    private int zmState = 1;

    /**
     * zmState 1 shows the subtitle panel and 0 hides it.
     */
    private void setZmVisible() {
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

    /**
     * Feeds pages to the CardViewPager. Each page's background is loaded twice: once as an
     * uncached bitmap used only to size the subtitle area, and once into the page's ImageView.
     */
    public class MergeAdapter extends BaseAdapter {
        public List<BookPage> mList;
        public MergeAdapter(List<BookPage> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the BookPage.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A single holder field shared by every getView call and overwritten on each one.
         */
        public FriendsHolder holder;

        public Bitmap bitmap;
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }

            if (position < mList.size() && position >= 0) {
                // Child views are looked up again on every bind, even for a recycled convertView.
                holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);
                holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.framelayout);
                holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);
                GlideApp.with(BookReadSingleActivity.this)
                        .asBitmap()
                        .load(bookFolderPath + mList.get(position).getBg())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Fit the subtitle area to the letterboxed page image once
                                if (firstCal) {
                                    // The image ratio is compared with screen width over height. For example,
                                    // with a 2000x1000 screen (ratio 2) and a 1600x1000
                                    // image (ratio 1.6), the else branch adds (2000 - 1600 * 1000
                                    // / 1000) / 2 = 200 to textMarginLeft. The first branch works
                                    // the same way for the bottom margin.
                                    float imgRadio = resource.getWidth() * 1.0f / resource.getHeight();
                                    float scrRadio = ScreenUtils.getScreenWidth() * 1.0f / ScreenUtils.getScreenHeight();
                                    if (imgRadio > scrRadio) {
                                        textMarginBottom += (ScreenUtils.getScreenHeight() - resource.getHeight() * ScreenUtils.getScreenWidth() * 1.0f / resource.getWidth()) / 2f;
                                    } else {
                                        textMarginLeft += (ScreenUtils.getScreenWidth() - resource.getWidth() * ScreenUtils.getScreenHeight() * 1.0f / resource.getHeight()) / 2f;
                                    }
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vb.rlSubtitle.getLayoutParams();
                                    layoutParams.bottomMargin = textMarginBottom;
                                    layoutParams.leftMargin = textMarginLeft;
                                    layoutParams.rightMargin = textMarginLeft;
                                    // The side padding is the difference between two fixed
                                    // dimensions and the left letterbox margin, taken as an
                                    // absolute value so that it is never negative.
                                    int padding = Math.abs(getResources().getDimensionPixelSize(R.dimen.dp_46) * 2 +  getResources().getDimensionPixelSize(R.dimen.dp_30) - textMarginLeft);
                                    vb.rlSubtitle.setPadding(padding, ViewUtils.setHeight(0.02f), padding, ViewUtils.setHeight(0.02f));
                                    firstCal = false;
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });

                GlideUtil.intoDefault(BookReadSingleActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar,1);
            }

            return convertView;
        }
        public class FriendsHolder {
            public ImageView leftAvatar;
            public FrameLayout frameLayout;
            public TextView nickName;
            public LinearLayout itemLayout;
            public List<TextView> interests = new ArrayList<>();
        }
    }

    private void goneOperation() {
    }



    private void dissGuideView() {
    }



    /**
     * Cancels any running timer first, so repeated calls leave only one auto-page timer.
     */
    private void openAutoPage() {
        closeAutoPage();
        mAutoPageTimer = new Timer();

        autoPageTask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every 3 s after a 3 s delay, the next page is checked. The timer closes
                        // itself when StringUtils.isEmpty is false for the next page's voice, or when there is
                        // no next page.
                        if ((mPage + 1) < bookPageList.size() && (mPage + 1) > 0) {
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
    /**
     * A cancelled Timer cannot schedule again, so openAutoPage always creates a new one.
     */
    private void closeAutoPage() {
        if (mAutoPageTimer != null) {
            mAutoPageTimer.cancel();
        }

        if (autoPageTask != null) {
            autoPageTask.cancel();
        }

    }



    /**
     * The icon and isPlaying take the opposite of the service's current state. Then the page's
     * voice URL is sent to the presenter, provided mPage is a valid index.
     */
    private void play() {
        if (PlayerService.isPlaying) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        }

        if (bookPageList != null && mPage < bookPageList.size() && mPage >= 0) {
            presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
        }

    }

    private void pausePlay() {
        if (bookPageList != null && mPage < bookPageList.size() && mPage >= 0) {
            presenter.pauseMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
        }
    }


    /**
     * Switching auto paging on after the page's voice has finished turns the page and requests the
     * next audio at once. Either way, CollectEvent type 4 carries the new mode to subscribers.
     */
    private void setAutopage() {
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
                turnPage();
                presenter.nextMusic(mPage);
                isCompleted = false;
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(4, isAutoPage));

    }

    /**
     * Marks an add as pending with 999 until the presenter answers. resType 1 is passed with every
     * request.
     */
    private void setCollect() {
        if (shelfStatus == 0) {
            oper = 0;
            shelfStatus = 999;
        } else {
            oper = 1;
            shelfStatus = 0;
        }
        presenter.operFavorites(oper, resType, book.getBookid());
    }


    /**
     * Shows the icon for the new volume, stores it, posts CollectEvent type 3 with it, and asks
     * the presenter to apply it.
     */
    private void volice() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
        } else {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
        }
        MMKVUtils.getInstance().setVoice(volume);
        CollectEvent collectEvent = new CollectEvent();
        collectEvent.setType(3);
        collectEvent.setVolume(volume);
        org.greenrobot.eventbus.EventBus.getDefault().post(collectEvent);
        presenter.setVolume();
    }

    /**
     * Called from both back and onDestroy. Exceptions from unbinding or stopping the service are
     * swallowed.
     */
    private void release() {
        presenter.stopMusic();
        try {
            if (isConnected) {
                unbindService(conn);
                isConnected = false;
            }
            stopService(intent);
        } catch (Exception e) {

        }
    }

    private void release(int page) {
        book.getTotalpage();
    }

    public void goneSystemUi() {
        if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (android.os.Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // Immersive sticky mode hides both bars; a swipe shows them only briefly before they
            // hide again.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        vb.framelayout.removeAllViews();
        presenter.dimissNoticifation();
        release();
        closeAutoPage();
        // Stops the 1500 ms message loop started on service connection.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Nulling mTimer lets onCenterClick and showViewpager start a new timer.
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

    /**
     * Reached through MessageEvent type 0. It flips volume and the icon but, unlike volice, does
     * not store the value or post an event.
     */
    private void setVolumeIcon() {
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
            volume = 0;
        } else {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
            volume = 1;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and goes through back(), so the record is saved and the service is
        // stopped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives touch and paging callbacks from the frame layout that hosts the pager.
     */
    public class ReadListener implements OnReadStateChangeListener {
        private ReadListener() {
        }

        @Override
        public void onChapterChanged(int chapter) {
            LogUtils.e("onChapterChanged:" + chapter);

        }

        @Override
        public void onPageChanged(int chapter, int page) {

        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            LogUtils.e("onLoadChapterFailure:" + chapter);
        }

        /**
         * Toggles the operation bar and restarts a single 3 s hide timer, so the bar hides 3 s
         * after the last tap.
         */
        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            int visible = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (mTimer != null) {
                cancelTask();
            }
            mTimer = new Timer();
            task = new TimerTask() {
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
        public void onFlip() {
        }

        @Override
        public void onLoadCompleted() {

        }

       @Override
        public void onPageAuto(boolean clickNext) {
            // Only pages without a voice track are turned by the auto-page timer
            if (bookPageList != null && mPage < bookPageList.size() && mPage >= 0
                    && StringUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                if (clickNext && isAutoPage) {
                    openAutoPage();
                } else {
                    closeAutoPage();
                }
            }

        }

        @Override
        public void onScale(boolean isScale) {
            // Records zoom state; when zooming ends on a page whose voice already finished, the
            // pending page turn is done now.
            scale = isScale;
            if (isCompleted && !isScale) {
                turnPage();
            }
        }
    }


    /**
     * Turns pages only in auto mode and never while the page is zoomed.
     */
    private void turnPage() {
        if (isAutoPage && !scale) {
            function();
        }
    }

    /**
     * Stops the auto-page timer, asks the pager to flip from the current index, and calls setScale
     * on the frame layout; an out-of-range mPage does nothing.
     */
    private void function() {
        if (bookPageList == null || mPage >= bookPageList.size() || mPage < 0) {
            return;
        }
        BookPage pages = bookPageList.get(mPage);
        closeAutoPage();
        viewPager.flipToPage(mPage);
        vb.framelayout.setScale();
    }

    @Override
    public void saveIdxSuccess(int status, int page) {
        dismissLoading();
    }

    @Override
    public void setOperationForBroad(Intent intent) {
        sendBroadcast(intent);
    }

    @Override
    public void operFavoritesSuccess() {
        // oper tells which request succeeded; shelfStatus becomes 1 or 0 and is posted as
        // CollectEvent type 1.
        if (oper == 0) {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            shelfStatus = 1;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
        } else {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            shelfStatus = 0;
            ToastUtils.showToast(getResources().getString(R.string.toast_collect_cancel));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(1, shelfStatus));
    }




    /**
     * Playback events from the service, handled on the main thread: 0 toggles volume, 10 is
     * playback start, 3 is voice completion with its page, 4 checks for the last page, 11 carries
     * the position for highlighting, and 9 is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (isCancel) {
            return;
        }
        switch (messageEvent.eventType) {
            case 0:
                setVolumeIcon();
                break;
            case 10:
                isCompleted = false;
                if (!PlayerService.isPlaying) {
                    setPlayIcon(true);
                }
                if (subtitle == 1) {
                    // Resets the scroll and line before the new page's subtitle text replaces the
                    // old one.
                    initZmData();
                    setZmText();
                }
                break;
            case 3:
                stopZmTimer();
                isCompleted = true;
                // The page comes from the event, so a completion for a different page moves mPage
                // to that page before the turn.
                mPage = messageEvent.pageNo;
                playVoiceComplete();
                break;

            case 4:
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;

            case 11:
                // highlight the subtitle up to the current playback position
                if (bookPageList == null || mPage >= bookPageList.size() || mPage < 0) {
                    return;
                }
                List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
                if (pointList != null && pointList.size() >= 1) {
                    for (PointInfo info : pointList) {
                        if (messageEvent.duration >= info.getBeginTime() && messageEvent.duration < info.getEndTime()) {
                            addText(info);
                        }
                    }
                }

                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + messageEvent.pageNo);
                break;
            default:
                break;
        }
    }

    private void playVoiceComplete() {
        if (bookPageList == null) {
            return;
        }
        if (mPage <= bookPageList.size()) {
            turnPage();
        }
    }


    public Bitmap bgBitmap = null;
    public Canvas mCanvas = null;
    public Paint mPaint = null;
    /**
     * Paints a top-to-bottom gradient between the two colors at alpha 100 of 255 and sets it as
     * the view's background. bgBitmap is nulled afterwards so a later call does not recycle the
     * bitmap the drawable still uses. A zero-sized view makes createBitmap throw, and the view is
     * then left unchanged.
     */
    private void createLinearGradientBitmap(ImageView v, int style, int color) {
        try {
            int colors[] = {ColorUtils.setAlphaComponent(style, 100), ColorUtils.setAlphaComponent(color, 100)};
            if (bgBitmap != null) {
                bgBitmap.recycle();
            }
            bgBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_4444);
            mCanvas = new Canvas();
            mPaint = new Paint();
            mCanvas.setBitmap(bgBitmap);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            LinearGradient lg = new LinearGradient(0, 0, 0, bgBitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(lg);
            RectF rect = new RectF(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            mCanvas.drawRect(rect, mPaint);
            v.setBackground(new BitmapDrawable(bgBitmap));
            bgBitmap = null;
        } catch (Exception e) {
        }

    }

    /**
     * Letterbox offsets added once, on the first loaded page image, and applied as the subtitle
     * panel's margins.
     */
    private int textMarginLeft;
    private int textMarginBottom;
    private boolean firstCal = true;


    public void stopVoiceService() {
        Intent intent = new Intent();
        intent.setClass(BookReadSingleActivity.this, PlayerService.class);
        this.stopService(intent);
    }

    private void initZmData() {
        vb.scrollview.smoothScrollTo(0,0);
        currentLine = 0;
    }
    private String desc = "";
    /**
     * Joins the page's words into desc and stores each word's start and end offsets on its
     * PointInfo for addText. For example, "Hi " and "there" get 0–3 and 3–8. A page with no points
     * clears the text.
     */
    private void setZmText() {
        if (bookPageList == null || mPage >= bookPageList.size() || mPage < 0) {
            return;
        }

        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        if (pointList == null || pointList.size() < 1) {
            vb.tvText.setText("");
            return;
        }
        vb.tvText.requestLayout();
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (PointInfo info : pointList) {
            // Turns the two-character sequence backslash-n in the data into a real line break
            // before offsets are counted.
            String word = info.getWord().replace("\\n", "\n");
            int index0 = count;
            int index1 = index0 + word.length();
            info.setStartPos(index0);
            info.setEndPos(index1);
            sb.append(word);
            count = index1;
        }
        desc = sb.toString();
        vb.tvText.setText(desc);
        vb.scrollview.smoothScrollTo(0,0);
    }
}
