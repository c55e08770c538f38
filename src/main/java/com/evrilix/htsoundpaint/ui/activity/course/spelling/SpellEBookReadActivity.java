/*
 * Shows a downloaded picture book for one spelling course link as a full-screen, landscape,
 * page-flipping reader, with page audio and a word-by-word subtitle driven by a playback service.
 * initData reads the course extras and shows a mask dialog. When that dialog is dismissed, setData
 * configures the controls from the link's EBook and, if the book's ".stu" marker file exists,
 * opens the reader: pages are parsed into a CardViewPager, then PlayerCourseService is started and
 * bound. Playback progress comes back as MessageEvents on the main thread, which update subtitles,
 * mark page audio as finished and trigger page turns. The pager listener, timers and events all
 * share mPage, isCompleted, isAutoPage and scale. At the last page the link is recorded if needed
 * and a completion dialog offers the next course link or a restart.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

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
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.service.player.PlayerCourseService;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.GuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskListeners;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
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

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * Acts as the view for the presenters' callbacks (page data, favourites, resource records,
 * broadcasts) and handles its own icon clicks and the page-progress seek bar.
 */
public class SpellEBookReadActivity extends BaseActivity<ActivityBookReadSingleBinding> implements EBookMvpView.BookReadView, EBookMvpView.ReadMvpView, EBookMvpView.CollectMvpView, CourseMvpView.ResRecordView,View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "EBookReadActivity";

    /**
     * Parses the page JSON, sends play, pause, next, stop and volume commands toward the player
     * service, handles favourites and dismisses the player notification.
     */
    @InjectPresenter
    public EBookPresenter presenter;

    /**
     * Records the link's completion value, reports link analytics and maps a Link to the activity
     * class that opens it.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * Filled by openReader from the parsed book JSON and null before that; it is indexed
     * throughout by the zero-based mPage.
     */
    private List<BookPage> bookPageList; //所有书页
    /**
     * True only when bindService succeeded, so release unbinds at most once.
     */
    private boolean isConnected = false;
    /**
     * Set in setData from the book id; page image paths are built by plain string concatenation
     * with this prefix.
     */
    private String bookFolderPath = null; //绘本文件路径
    private CardViewPager viewPager;
    private SpellLinkPageMaskDialog pageMaskDialog; //遮罩
    private BookPagerChangeListener bookPagerChangeListener;


    private String bookresurl;

    private boolean againRead = false; //是否再次阅读
    /**
     * Reset to false in initData; while it is true, openReader and onMessageEvent return at once.
     */
    private boolean isCancel = false; //是否终止
    /**
     * Mirrors the reader's zoom state from ReadListener.onScale; turnPage does nothing while it is
     * true.
     */
    private boolean scale = false;

    /**
     * Both margins start at 0 and are added to once, by the first page image that finishes
     * loading.
     */
    private int textMarginLeft;
    private int textMarginBottom;

    /**
     * Becomes true on a type 3 event, when the current page's audio has finished, and false on a
     * type 10 event or when auto paging is switched back on. It decides whether a zoom end or the
     * play button turns the page or toggles playback.
     */
    private boolean isCompleted=false;

    /**
     * Zero-based index of the visible page, written by the pager listener, the seek bar, the
     * completion dialog and type 3 events.
     */
    private int mPage = 0;

    /**
     * Last seek-bar value, 0 to 100, kept until the drag ends.
     */
    private int progress = 0;

    private boolean isTurnPage = false; //是否翻页
    private boolean isNotification = false; //通知栏回调
    private boolean isInitFirst = true;

    /**
     * Chosen in setCollect and read back in operFavoritesSuccess to pick the icon, the toast and
     * the new shelfStatus.
     */
    private int oper = 0; //0：收藏 1：取消收藏
    private int resType = 1; //资源类型

    /**
     * Loaded from MMKV in initView and written back by setEyes.
     */
    private boolean isEyes; //护眼模式
    /**
     * Overwritten in setData from the book's autopager flag (1 means on), then toggled by the
     * auto-page icon.
     */
    private boolean isAutoPage = true; //自动翻页
    private boolean isPlaying = true; //是否播放
    /**
     * Used as a flag: 1 shows the open-voice icon and 0 the closed one. It is persisted in MMKV
     * and passed to the player service on start.
     */
    private int volume = 1; //音量大小


    /**
     * 1 shows the subtitle panel and 0 hides it; setZmVisible flips it, and setData applies it
     * when the book has subtitles.
     */
    private int zmState = 1; //字幕显示

    /**
     * 0 means not in favourites. setCollect stores 999 while a request is pending, and
     * operFavoritesSuccess settles it to 1 or 0.
     */
    private int shelfStatus;

    /**
     * Taken when the view is built.
     */
    private Date startTime;
    private Date endTime;

    private EBook book; //绘本对象

    /**
     * Book flag copied in setData; only the value 1 enables the subtitle icon, panel and text
     * handling.
     */
    private int subtitle;

    /**
     * Runs on the main looper so its messages can touch views.
     */
    private final SpellEBookReadActivity.MyHandler handler = new SpellEBookReadActivity.MyHandler(Looper.getMainLooper(), this);

    private boolean isLast = false;

    /**
     * Cleared after the first loaded page image has set the subtitle margins, so later pages never
     * change them.
     */
    private boolean firstCal = true;


    /**
     * Keeps the activity only through a WeakReference so queued messages do not hold it; onDestroy
     * removes all pending messages.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(Looper looper, SpellEBookReadActivity checkActivity) {
            super(looper);
            mActivity = new WeakReference(checkActivity);
        }

        @Override
        public void handleMessage(Message message) {
            ((SpellEBookReadActivity) this.mActivity.get()).dealHandler(message);
        }
    }


    /**
     * Message 1 posts itself again 1500 ms later, so the loop started in onServiceConnected keeps
     * ticking until onDestroy clears the queue. It triggers no other work.
     */
    private void dealHandler(Message msg) {
        if (msg.what == 1) {
            handler.sendEmptyMessageDelayed(1, 1500);
        }
    }


    /**
     * Keeps the screen on, records the start time and restores the eye-care and voice states from
     * MMKV. The collect and quiz icons start hidden; setData shows quiz again when the book has
     * one.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setIsAnimator(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        startTime = new Date(System.currentTimeMillis());
        isEyes = MMKVUtils.getInstance().getEyes();
        // Type 1 sets the icon and tint silently; only type 2, from a user toggle, also shows a
        // toast.
        setEyesIcon(1);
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
     * Routes each icon's clicks into onClick; the seek bar reports to this activity's
     * OnSeekBarChangeListener methods.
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

    private Classes classes;
    private Link mLink;
    private int curPos;
    private int courseType;
    /**
     * Reads the course extras and starts the loading chain through the mask dialog. showMask reads
     * mLink.getType(), so the starting intent must carry a "link" extra.
     */
    @Override
    public void initData() {
        isCancel = false;
        removeFloat();
        classes= (Classes) getIntent().getSerializableExtra("classes");
        mLink= (Link) getIntent().getSerializableExtra("link");
        curPos=getIntent().getIntExtra("position",0);
        courseType=getIntent().getIntExtra("courseType",0);
        // Tells the presenter which service action to use for its commands.
        presenter.setAction(PlayerCourseService.ACTION);
        showMask();
    }

    @Override
    public boolean getShowFloat() {
        return false;
    }

    /**
     * Locks the orientation and hides the status and navigation bars before the layout is shown.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        goneSystemUi();
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
    }

    /**
     * Returning true here consumes every back key event before Activity's default dispatch, so the
     * hardware back key never reaches onKeyDown and does not close the screen; leaving goes
     * through the back icons.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void goneSystemUi() {
        int version = Build.VERSION.SDK_INT;
        if (version > 11 && version < 19) {
            View decorView = this.getWindow().getDecorView();
            int ui = View.GONE;
            decorView.setSystemUiVisibility(ui);
        } else if (version >= 19) {
            View decorView = getWindow().getDecorView();
            int ui = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(ui);
        }
    }

    private void setEyesIcon(int type) {
        if (isEyes) {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_open);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.eyes_color));
            if (type == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye));
            }
        } else {
            vb.ivEyes.setImageResource(R.mipmap.ic_read_eye_close);
            vb.eyeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            if (type == 2) {
                ToastUtils.showToast(getString(R.string.toast_eye_close));
            }
        }
    }

    /**
     * Shows the operation bar, which a timer later hides, and then opens the reader.
     */
    private void showGuideView() {
        try {
            vb.rlOperation.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        openReader();
    }

    private void dissGuideView(){

    }

    /**
     * 进入阅读
     */
    private void openReader() {
        if (isCancel) {
            return;
        }
        bookPageList = presenter.getBookJson(bookFolderPath, book.getAnalysis());
        showViewpager(bookPageList, bookFolderPath);
    }

    /**
     * Replaces the frame's content with a new pager, one card per page, starting at mPage.
     */
    private void showViewpager(List<BookPage> pages, String folderPath) {
        viewPager = new CardViewPager(this,null);
        vb.framelayout. removeAllViews();
        vb.framelayout.addView(viewPager);
        vb.tvPageProcess.setText((mPage + 1) + "/" + bookPageList.size());
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int page, boolean fromChange) {
                mPage = page;
                // Shows a one-based page counter; negative indices display as 1.
                vb.tvPageProcess.setText(((page < 1 ? 1 : (page + 1)) + "/" + bookPageList.size()));
                // An index at or past the page count is only shown in the counter and goes no
                // further, so nothing is indexed out of range.
                if (page >= bookPageList.size()) {
                    return;
                }
                changeProgressPage(page);
                // For a real page change, the new page's audio is requested through nextMusic 200
                // ms later. The play icon is switched to pause if the service is not already
                // playing.
                if (fromChange) {
                    handPagePlay(page);
                    if (!PlayerCourseService.isPlaying) {
                        setPlayIcon(true);
                    }
                        mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }
            }

            @Override
            public void onPageLast() {
                // When the link has not been passed, 100 is recorded first and resRecordUpdate
                // shows the completion dialog after the server replies; otherwise the dialog opens
                // directly.
                if(mLink.getPassStatus() == 0) {
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
                } else {
                    showCompleteDialog();
                }
            }

            @Override
            public void onFlipped(int direction, MotionEvent event) {
                CardViewPager.OnChangePageListener.super.onFlipped(direction, event);
            }
        });

        vb.framelayout.setReadListener(new ReadListener());
        // On the first run a guide dialog is shown and the flag is cleared; the service start and
        // auto paging then wait until the guide is closed.
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            // The first run, 1 s later, hides the operation bar and cancels this timer, so the 3 s
            // period normally never repeats.
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() { //跳转到主线程
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            mTimer.schedule(task, 1000L, 3000L);
            // Must come after openReader, because the service intent carries bookPageList and
            // mPage.
            initService();
            openAutoPage();
        }
    }

    /**
     * Builds the guide from the page count and the quiz flag. Closing it performs the same
     * start-up as the branch without a guide: it hides the bar, starts the service and opens auto
     * paging.
     */
    private void showNewGuideView() {
        GuideDialog guideDialog = new GuideDialog(this, bookPageList.size(), book.getHasQuiz(), 1);
        guideDialog.setOnClickListener(new GuideDialog.OnClickListener() {
            @Override
            public void onClose() {
                guideDialog.dismiss();
                mTimer = new Timer();
                task = new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() { //跳转到主线程
                                vb.rlOperation.setVisibility(View.GONE);
                                cancelTask();
                            }
                        });
                    }
                };
                mTimer.schedule(task, 1000L, 3000L);
                initService();

                openAutoPage();
            }
        });
        if (!isFinishing()) {
            guideDialog.show();
        }
    }

    private void goneOperation() {
    }

    private TimerTask autoPageTask;
    private Timer mAutoPageTimer;

    /**
     * First run after 3 s, then every 3 s, always on the UI thread. Auto paging is closed at the
     * last page or when StringUtils.isEmpty returns false for the next page's voice.
     */
    private void openAutoPage() {
        // Cancelling first keeps at most one auto-page timer alive; a cancelled Timer cannot be
        // reused, so a new one is created each time.
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() { //跳转到主线程
                        // Each tick only decides whether to stop auto paging; it turns no page
                        // itself.
                        if (mPage + 1 < bookPageList.size()) {
                            if(!StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                                closeAutoPage();
                            }
                        } else {
                            closeAutoPage();
                        }

                    }
                });
            }
        };
        mAutoPageTimer.schedule(autoPageTask, 3000L, 3000L);
    }

    private PlayerCourseService playerService; //服务
    private Intent intent;
    //绑定服务
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playerService = ((PlayerCourseService.PlayBinder) service).getService();
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Receives the reader frame's zoom, tap and page callbacks.
     */
    public class ReadListener implements OnReadStateChangeListener {

        private ReadListener() {
        }

        @Override
        public void onScale(boolean scale) {
            SpellEBookReadActivity.this.scale = scale;
            // If the page's audio finished while the reader was zoomed, the page turn that was
            // held back happens when the zoom ends.
            if (isCompleted&&!scale) {
                turnPage();
            }
        }

        @Override
        public void onFlip() {

        }

        @Override
        public void onLoadCompleted() {


        }

        /**
         * Toggles the operation bar and restarts a single 3 s hide timer; the old timer is
         * cancelled first so only one hide is pending.
         */
        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            int isShow = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(isShow == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (mTimer != null) {
                cancelTask();
            }
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() { //跳转到主线程
                            vb.rlOperation.setVisibility(View.GONE);
                            cancelTask();
                        }
                    });
                }
            };
            mTimer.schedule(task, 3000L);
        }

        @Override
        public void onChapterChanged(int currentChapter) {
            LogUtils.e("onChapterChanged:" + currentChapter);
        }

        @Override
        public void onPageChanged(int currentPage, int totalPage) {

        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            LogUtils.e("onLoadChapterFailure:" + chapter);
        }

        @Override
        public void onPageAuto(boolean isLast) {
            // Acts only when StringUtils.isEmpty returns true for the current page's voice.
            if(StringUtils.isEmpty(bookPageList.get(mPage).getVoice())){
                // A last-page signal with auto paging on restarts the 3 s auto-page timer; every
                // other case stops it.
                if (isLast) {
                    if (isAutoPage) {
                        openAutoPage();
                    } else {
                        closeAutoPage();
                    }
                } else {
                    closeAutoPage();
                }
            }

        }
    }

    /**
     * Moves the seek bar to the page's share of the book, rounded. For example, page index 2 of 8
     * gives 300 / 8 = 37.5, which rounds to 38. It also shows the play icon only when the page has
     * voice, and stops auto paging on the last page.
     */
    private void changeProgressPage(int page) {
        // A set isNotification flag skips exactly one update and clears itself.
        if (isNotification) {
            isNotification = false;
        } else {
            if (bookPageList == null || bookPageList.size() < 1||page<0) {
                return;
            }
            float process = (page + 1) * 100;
            int finalProcess = Math.round(process / bookPageList.size()); //四舍五入
            vb.seekbarProcess.setProgress(finalProcess);
            if(!StringUtils.isEmpty(bookPageList.get(page).getVoice())) {
                vb.ivPlay.setVisibility(View.VISIBLE);
            } else {
                vb.ivPlay.setVisibility(View.GONE);
            }
            if (page == bookPageList.size() - 1 ) {
                closeAutoPage();
            }
            mPage = page;
        }
    }


    /**
     * Supplies one card view per BookPage; getItem and getItemId both return the position.
     */
    public class MergeAdapter extends BaseAdapter {

        public List<BookPage> mList;
        public Bitmap bitmap;
        public FriendsHolder holder;

        public MergeAdapter(List<BookPage> mList) {
            this.mList = mList;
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

        /**
         * Reuses the row holder through the view tag but looks its views up on every call. The
         * page image is loaded twice: once into a CustomTarget that only measures it, and once by
         * GlideUtil for display.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);

                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }

            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);
            holder.frameLayout= (FrameLayout) convertView.findViewById(R.id.framelayout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);

            // Image loads are skipped once the activity is finishing, since Glide rejects loads
            // for a destroyed activity.
            if (!isFinishing()) {
                GlideApp.with(SpellEBookReadActivity.this)
                        .asBitmap()
                        .load(bookFolderPath + mList.get(position).getBg())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter()
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if(firstCal) {
                                    // Only the first loaded page image sets the subtitle margins.
                                    // The margin is added on the side where the image ratio leaves
                                    // space. For example, with ScreenUtils.getScreenWidth() = 2000 and ScreenUtils.getScreenHeight() = 1000
                                    // (ratio 2.0), a 1600×1200 image (ratio 1.33) adds (2000 −
                                    // 1333.3) / 2 = 333 to the left margin. A 2400×1000 image
                                    // (ratio 2.4) adds (1000 − 833.3) / 2 = 83 to the bottom
                                    // margin.
                                    float screenWHRatio = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 1.0f / com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
                                    float ratio = resource.getWidth() * 1.0f / resource.getHeight();
                                    if(ratio > screenWHRatio) {
                                        textMarginBottom += (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * resource.getHeight() * 1.0f / resource.getWidth()) / 2;
                                    } else {
                                        textMarginLeft += (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * resource.getWidth() * 1.0f / resource.getHeight()) / 2;
                                    }
                                    // The right margin equals the left, so the subtitle panel
                                    // stays centred over the letterboxed image.
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.rlSubtitle.getLayoutParams();
                                    params.bottomMargin = textMarginBottom;
                                    params.leftMargin = textMarginLeft;
                                    params.rightMargin = textMarginLeft;
                                    int w = getResources().getDimensionPixelSize(R.dimen.dp_46);
                                    int h = getResources().getDimensionPixelSize(R.dimen.dp_30);
                                    // The horizontal padding is the distance between w·2+h and the
                                    // left margin. For example, with w = 92, h = 60 and a margin
                                    // of 333, it is |244 − 333| = 89.
                                    int padding = Math.abs((w * 2 + h) - textMarginLeft);
                                    vb.rlSubtitle.setPadding(padding, ViewUtils.setHeight(0.02f),padding,ViewUtils.setHeight(0.02f));
                                    firstCal = false;
                                }

                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                GlideUtil.intoDefault(SpellEBookReadActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar,1);


            }

            return convertView;
        }

        /**
         * Per-row view cache kept in the row's tag.
         */
        public class FriendsHolder {
            public ImageView leftAvatar;
            public TextView nickName;
            public List<TextView> interests = new ArrayList<>();
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
        }

    }


    /**
     * Presenter error callback: stops the loading indicator and shows the server message.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    private Timer mTimer;
    private TimerTask task;


    /**
     * 显示绘本遮罩
     */
    private void showMask() {
        // The dialog's finish callback releases the service and closes the screen; its dimiss
        // callback continues loading through setData.
        pageMaskDialog = new SpellLinkPageMaskDialog();
        pageMaskDialog.setOnClickListener(new SpellLinkPageMaskDialog.OnClickListener() {

            @Override
            public void finish() {
                back();
                SpellEBookReadActivity.this.finish();
            }

            @Override
            public void downLoadSuccess() {
                SpellLinkPageMaskListeners.bindSecondaryListener(this);
            }

            @Override
            public void dimiss() {
                setData();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("type", mLink.getType());
        pageMaskDialog.setArguments(bundle);
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, at the cost of losing it if that state is restored.
        getSupportFragmentManager().beginTransaction().add(pageMaskDialog, "tag").commitAllowingStateLoss();
    }

    /**
     * Returns without opening a book if the link or its EBook is missing, which leaves an empty
     * reader. Otherwise it reports analytics, sets up the subtitle area, the auto-page and quiz
     * icons and the folder path, then tries to open the book.
     */
    private void setData() {
        if (mLink == null || mLink.getBook() == null) {
            return;
        }

        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        sciencePresenter.setMobclickLink(curPos,classes);
        book = mLink.getBook();
        subtitle = book.getSubtitle();
        if(subtitle == 1) {
            vb.ivZm.setVisibility(View.VISIBLE);
            vb.rlSubtitle.setVisibility(zmState == 1 ? View.VISIBLE : View.GONE);
            int lineHeight = vb.tvText.getLineHeight();
            final ViewGroup.LayoutParams params = vb.scrollview.getLayoutParams();
            // Sizes the subtitle scroll view to exactly two text lines.
            params.height = lineHeight * 2;
            // When the finger lifts, the scroll snaps back to the top of currentLine and the touch
            // is consumed, so a manual scroll never stays put.
            vb.scrollview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if(action == MotionEvent.ACTION_UP) {
                        Layout layout = vb.tvText.getLayout();
                        int lineTop = layout.getLineTop(currentLine);
                        vb.scrollview.smoothScrollTo(0,lineTop);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            vb.ivZm.setVisibility(View.GONE);
        }

        isAutoPage = book.getAutopager() == 1;
        if(isAutoPage) {
            GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
        }
        if(book.getHasQuiz() == 1) {
            vb.ivQuiz.setVisibility(View.VISIBLE);
        } else {
            vb.ivQuiz.setVisibility(View.GONE);
        }
        // Folder that holds this book's unpacked files.
        bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        downloadBook();
    }

    /**
     * 绘本已下载时进入阅读
     */
    private void downloadBook() {
        if (FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu")) {
            showGuideView();
        }
    }

    /**
     * Index of the subtitle line to scroll to; set by addText and reset to 0 by initZmData.
     */
    private int currentLine = 0;
    private void addText(PointInfo pointInfo) {
        if(!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(desc);
            // A point that ends past the text is ignored, because setSpan would throw for an end
            // beyond the length.
            if(pointInfo.getEndPos() > desc.length()) {
                return;
            }
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, pointInfo.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vb.tvText.setText(spannable);
            Layout layout = vb.tvText.getLayout();
            if(layout != null) {
                for (int i = 0; i < layout.getLineCount(); i++) {
                    int lineStart = layout.getLineStart(i);
                    int lineEnd = layout.getLineEnd(i);
                    if(pointInfo.getStartPos() > lineStart &&
                            pointInfo.getStartPos() <= lineEnd &&
                            pointInfo.getEndPos() >= lineEnd) {
                        currentLine = i + 1;
                        int lineTop = layout.getLineTop(currentLine);
                        vb.scrollview.smoothScrollTo(0,lineTop);
                    }
                }
            }

        }
    }

    /**
     * Picks the icon from the service's static isPlaying before sending the command: if audio is
     * playing, the play icon is shown. The voice URL is AppContext.picUrl() followed by the page's
     * voice path.
     */
    private void play() {
        if (PlayerCourseService.isPlaying) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        }
        presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    /**
     * 启动并绑定播放服务
     */
    private void initService() {
        // The service gets this activity's extras plus the page list, book, page, folder, volume
        // and auto-page flag. From Android O onward it is started as a foreground service, which
        // Android requires to call startForeground soon after starting. It is also bound with
        // BIND_AUTO_CREATE.
        intent = new Intent(this, PlayerCourseService.class);
        Bundle bundle = getIntent().getExtras();
        intent.putExtras(bundle);
        intent.putExtra("pageList", (Serializable) bookPageList);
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
        isConnected = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 停止当前运行的服务
     */
    public void stopVoiceService() {
        // Failures while stopping are printed and ignored.
        try {
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(this, PlayerCourseService.class);
            stopService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the presenter saves the reading index; it releases playback and closes the
     * screen.
     */
    @Override
    public void saveIdxSuccess(int page, int totalPage) {
        dismissLoading();
        release();
        presenter.dimissNoticifation();

        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                setCollect();
                break;
            case R.id.iv_auto_page:
                setAutopage();
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_voice:
                // The flag is flipped first, so volice reads the new value.
                volume = volume == 1 ? 0 : 1;
                volice();
                break;
            case R.id.iv_play:
                // Playback is toggled through the presenter while auto paging is on or the page
                // audio is still unfinished. With manual paging and finished audio, only the icon
                // changes.
                if(isAutoPage||!isCompleted){
                    play();
                }else {
                    isPlaying= !isPlaying;
                    setPlayIcon(isPlaying);
                }
                break;
            case R.id.iv_eyes:
                setEyes();
                break;
            case R.id.rl_state:
                // Tapping the state overlay hides it and shows the content and the eye-care layer.
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back1:
                back();
                break;
            case R.id.iv_zm:
                setZmVisible();
                break;
        }
    }

    /**
     * Switching auto paging on while the page audio has already finished turns the page and
     * requests the next audio at once. Either way, the new state is posted as CollectEvent type 4.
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
     * Cancels the operation-bar and subtitle timers, unbinds and stops playback, stops the
     * service, then finishes.
     */
    private void back() {
        cancelTask();
        stopZmTimer();
        release();
        stopVoiceService();
        finish();
    }

    private void setZmVisible() {
        // Flips between 1 (shown) and 0 (hidden), then updates the icon, the panel and the toast.
        zmState = zmState == 1 ? 0 : 1;
        if(zmState == 1) {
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
     * Stops only the operation-bar timer; it is nulled so later calls and null checks see that
     * nothing is pending.
     */
    private void cancelTask() {
        if (mTimer != null) {
            try {
                mTimer.cancel();
                mTimer.purge();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTimer = null;
        }
    }


    /**
     * 收藏/取消收藏
     */
    private void setCollect() {
        // 0 sends an add request (oper 0); any other value, including the pending 999, sends a
        // remove (oper 1).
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
     * Sets the icon and the final shelfStatus from oper, then posts it as CollectEvent type 1.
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
        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(1, shelfStatus));
    }


    /**
     * Handles player events on the main thread, keyed by eventType.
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
            // Page audio finished: subtitle polling stops, the page reported by the service is
            // adopted and a page turn is attempted.
            case 3:
                stopZmTimer();
                isCompleted = true;
                mPage = event.pageNo;
                playVoiceComplete();
                break;
            case 4:
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;

            // Highlights every point whose [begin, end) window contains the reported play time.
            // For example, a duration of 1200 matches a point from 1000 to 1500 but not one from
            // 1500 to 2000.
            case 11:
                List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
                if(pointList == null || pointList.size() < 1) {
                    // Pages without points return straight away, skipping the loop.
                    return;
                }
                for (PointInfo pointInfo : pointList) {
                    if(event.duration >= pointInfo.getBeginTime() && event.duration < pointInfo.getEndTime()) {
                        addText(pointInfo);
                    }
                }
                break;
            // New page audio started: completion is cleared, the play icon shows pause, and with
            // subtitles on the text is rebuilt and scrolled to the top.
            case 10:
                isCompleted = false;
                if (!PlayerCourseService.isPlaying) {
                    setPlayIcon(true);
                }


                if(subtitle == 1) {
                    initZmData();
                    setZmText();
                }
                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + event.pageNo);
                break;
        }
    }

    /**
     * Scrolls the subtitle view to the top and resets the tracked line.
     */
    private void initZmData() {
        vb.scrollview.smoothScrollTo(0,0);
        currentLine = 0;
    }

    private Timer mZmTimer;
    private TimerTask mZmtask;
    private boolean isRun = true;
    private void setZmTask() {
        isRun = true;
        setZmText();
        final List<PointInfo> pointList = bookPageList.get(mPage).getPointList();

        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                if(playerService == null || PlayerCourseService.mMediaPlayer == null) {
                    stopZmTimer();
                    return;
                }
                if(!isRun) {
                    return;
                }
                if(pointList == null || pointList.size() < 1) {
                    return;
                }
                int progress = PlayerCourseService.mMediaPlayer.getCurrentPosition();
                for (PointInfo poin : pointList) {
                    if(progress >= poin.getBeginTime() && progress < poin.getEndTime()) {
                        addText(poin);
                    }
                }
            }
        };
        mZmTimer.schedule(mZmtask, 0, 200);
    }



    /**
     * Concatenated subtitle text of the current page; the start and end offsets of each PointInfo
     * point into it.
     */
    private String desc = "";
    /**
     * Joins the page's words into desc, turning each literal backslash-n into a real newline, and
     * stores each word's offsets on its PointInfo. For example, "I ", "see\\n" and "a cat" give
     * offsets 0–2, 2–6 and 6–11, because the two-character escape becomes one character.
     */
    private void setZmText() {
        List<PointInfo> pointList = bookPageList.get(mPage).getPointList();
        if(pointList == null || pointList.size() < 1) {
            // Clears the subtitle and returns when the page has no points.
            vb.tvText.setText("");
            return;
        }
        vb.tvText.requestLayout();
        StringBuilder builder = new StringBuilder();
        int start=0;
        int end = 0;
        for (PointInfo poin : pointList) {
            String replace = poin.getWord().replace("\\n", "\n");
            end = start+replace.length();
            poin.setStartPos(start);
            poin.setEndPos(end);
            builder.append(replace);
            start = end ;
        }

        desc = builder.toString();
        vb.tvText.setText(desc);
        vb.scrollview.smoothScrollTo(0,0);
    }



    /**
     * Used for type 0 events: flips the local volume flag, icon and toast without persisting the
     * value or telling the presenter, unlike volice.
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

    /**
     * true shows the pause icon (audio playing), false the play icon.
     */
    private void setPlayIcon(boolean isPlay) {
        if (isPlay) {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        }
    }

    /**
     * Flips eye-care mode, updates the view, persists the value and posts CollectEvent type 2.
     */
    private void setEyes() {
        isEyes = !isEyes;
        setEyesIcon(2);
        MMKVUtils.getInstance().setEyes(isEyes);
        CollectEvent event = new CollectEvent();
        event.setType(2);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /**
     * Applies the already-toggled volume: updates the icon and toast, persists it, posts
     * CollectEvent type 3 with the value and asks the presenter to apply it.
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
        CollectEvent event = new CollectEvent();
        event.setType(3);
        event.setVolume(volume);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        presenter.setVolume();
    }

    private void pausePlay() {
        if (bookPageList != null && bookPageList.size() >= 1) {
            presenter.pauseMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
        }
    }

    private void playVoiceComplete() {

        // A page index past the list returns early; function checks the upper bound again before
        // indexing.
        if (bookPageList == null || mPage > bookPageList.size()) {
            return;
        }
        turnPage();
    }

    /**
     * Turns only when auto paging is on and the reader is not zoomed. Otherwise the turn waits: a
     * zoom end with isCompleted, or switching auto paging on, calls this again.
     */
    private void turnPage() {
        if (isAutoPage && !scale) {
            function();
        }

    }

    /**
     * Stops the auto-page timer, hands mPage to the pager's flipToPage and resets the reader zoom.
     */
    private void function() {

        //处理翻页
        if (mPage >= bookPageList.size()) {
            return;
        }
        BookPage bookPage = bookPageList.get(mPage);
        closeAutoPage();
        viewPager.flipToPage(mPage);
        vb.framelayout.setScale();
    }

    /**
     * Cancels both timer and task but keeps the fields. Timer.cancel can be called again safely,
     * so repeated calls are harmless.
     */
    private void closeAutoPage() {
        if (mAutoPageTimer != null) {
            mAutoPageTimer.cancel();
        }
        if (autoPageTask != null) {
            autoPageTask.cancel();
        }
    }

    private void createLinearGradientBitmap(ImageView view,int startColor,int endColor) {
        try {
            int[] colors= {androidx.core.graphics.ColorUtils.setAlphaComponent(startColor,100),androidx.core.graphics.ColorUtils.setAlphaComponent(endColor,100)};
            if(bgBitmap!=null){
                bgBitmap.recycle();
            }
            bgBitmap = Bitmap.createBitmap(view.getWidth(),view.getHeight(), Bitmap.Config.ARGB_4444);

            mCanvas=new Canvas();
            mPaint=new Paint();
            mCanvas.setBitmap(bgBitmap);
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, bgBitmap.getHeight(), colors, null, Shader.TileMode.CLAMP);
            mPaint.setShader(mLinearGradient);
            RectF r=new RectF(0, 0, bgBitmap.getWidth(),bgBitmap.getHeight());
            mCanvas.drawRect(r, mPaint);
            view.setBackground(new BitmapDrawable(bgBitmap));
            bgBitmap=null;
        }catch (Exception e){
        }
    }
    public Bitmap bgBitmap=null;
    public Canvas mCanvas=null;
    public Paint mPaint=null;


    /**
     * Clears isRun, then cancels and nulls the subtitle task and timer, so it can be called
     * repeatedly.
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
     * Stops the shared media player and shows the download dialog for a link whose files are
     * missing; a successful download opens that link.
     */
    private void showDownLoadDialog(Link link,int position,String path,String fileName) {
        MediaPlayerManager.stop();
        final CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link,path,position);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", path);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Replaced on every handPagePlay call; callers post it 200 ms later.
     */
    private Runnable mReadCompRunnable;
    private Handler mReadCompHandler;//朗读下一段的handler
    /**
     * Builds a runnable that requests the audio for the given page; it does not post it. The
     * Handler uses the calling thread's looper, here the main one.
     */
    private void handPagePlay(final int position) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {

            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(position);
                    // Removes any other pending copy of this runnable, so the page's audio is
                    // requested once.
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    /**
     * Converts the bar position to a one-based page, rounded, and at least 1. For example, with 8
     * pages, 40 gives 3.2, which rounds to page 3 (index 2), and 5 gives 0.4, which is raised to
     * 1. Dropping on the current page changes nothing; otherwise the pager jumps and the page's
     * audio is requested 200 ms later.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int process = Math.round(progress * bookPageList.size() / 100f);
        if (process == 0) {
            process = 1;
        }
        if (process == mPage + 1) {
            return;
        }
        mPage = process - 1;
        vb.tvPageProcess.setText((mPage < 1 ? 1 : (1 + mPage)) + "/" + bookPageList.size());
        viewPager.scrollToPage(mPage);
        handPagePlay(mPage);
        mReadCompHandler.postDelayed(mReadCompRunnable, 200);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int i = newConfig.orientation;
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
     * Clears the reader view, cancels all timers, releases playback and removes every handler
     * message, which ends the 1.5 s loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vb.framelayout.removeAllViews();
        cancelTask();
        closeAutoPage();
        stopZmTimer();
        release();
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back releases everything and closes, like the back icons.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            back();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 停止并释放资源
     */
    private void release() {

        // Unbinds first, when bound, then stops music, dismisses the notification and stops the
        // service. Any exception is swallowed, so callers always go on to finish.
        try {
            if (isConnected) {
                unbindService(conn);
                isConnected = false;
            }
            presenter.stopMusic();
            presenter.dimissNoticifation();
            stopService(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Lets the presenter send its broadcasts through this activity.
     */
    @Override
    public void setOperationForBroad(Intent intent) {
        sendBroadcast(intent);
    }

    private void release(int currentPage) {

        int total = book.getTotalpage();

    }

    /**
     * Server callback after the 100 value is recorded for the link.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        showCompleteDialog();
    }


    /**
     * Stops the operation-bar timer and the music, then offers the next link in the course list.
     * No dialog opens when the list is missing or empty, or when this is the last link; for
     * example, with 5 links and curPos 4, 5 > 4 returns.
     */
    private void showCompleteDialog() {
        cancelTask();
        presenter.stopMusic();
        if(classes!=null&&classes.getCourseResList()!=null&&classes.getCourseResList().size()>=1){
            List<Link> courseResList = classes.getCourseResList();
            if((curPos+1)>courseResList.size()-1){
                return;
            }
            final Link nextLink=courseResList.get(curPos+1);
            final LinkSpellCompleteDialog completeDialog = new LinkSpellCompleteDialog(this, nextLink.getName(), 0,mLink.getStarval());
            completeDialog.setType(courseType);
            completeDialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    completeDialog.dismiss();
                    clickNextLink(nextLink);
                }

                // Restart returns to page 0, resets the pager's last-page state, scrolls there and
                // requests the first page's audio after 200 ms.
                @Override
                public void onRestart() {
                    completeDialog.dismiss();
                    mPage = 0;
                    handPagePlay(mPage);
                    viewPager.setInitLast();
                    viewPager.scrollToPage(mPage);
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }
            });
            if (!isFinishing())
                completeDialog.show();
        }
    }

    /**
     * Links of type 6 or 8 carry an EBook and use the readbook folder keyed by book id. Other
     * links with a zip URL use a course folder under the class name, and links with neither open
     * without files. The ".stu" marker decides whether to open at once or download first.
     */
    private void clickNextLink(Link nextLink){
        if (nextLink.getType() == 6 || nextLink.getType() == 8) {
            EBook nexBook = nextLink.getBook();
            if (nexBook != null) {
                String folderPath = FileUtils.getBookZipsDownloadedFolder(nexBook.getBookid() + "", "readbook");
                String fileName = nexBook.getBookid() + "";
                if (FileUtils.checkStatusExist(folderPath, fileName + ".stu")) {
                    clickItem(nextLink,folderPath,curPos+1);
                } else {
                    showDownLoadDialog(nextLink,curPos+1,folderPath,fileName);
                }
            }
        } else if (!TextUtils.isEmpty(nextLink.getZipurl())) {
            String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
            String folderPath = FileUtils.getCourseZipsDownloadedFolder( classes.getClassName() + File.separator + fileName);
            if (FileUtils.checkStatusExist(folderPath, fileName + ".stu")) {
                clickItem(nextLink,folderPath,curPos+1);
            } else {
                showDownLoadDialog(nextLink,curPos+1,folderPath,fileName);
            }
        } else {
            clickItem(nextLink,"",curPos+1);
        }
    }
    /**
     * The presenter picks the target activity from the link, course type and report type; a null
     * class means nothing opens. Type 7 links also get the type, url and linkNo extras. After
     * starting the target, back releases playback and closes this screen.
     */
    private void clickItem(Link link,String filePath,int position) {
        MediaPlayerManager.stop();
        Class<?> aClass = sciencePresenter.clickItem(link,courseType, new int[]{classes.getReportType()});
        if(aClass!=null){
            Intent intent=new Intent(this,aClass);
            intent.putExtra("resId",link.getId());
            intent.putExtra("classId",classes.getClassId());
            intent.putExtra("name",link.getName());
            intent.putExtra("path",filePath);
            intent.putExtra("position",position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType",courseType);
            intent.putExtra("productId",getIntent().getIntExtra("productId",0));
            if (link.getType() == 7){
                intent.putExtra("type",8);
                intent.putExtra("url",link.getH5Url());
                intent.putExtra("linkNo",link.getLinkNo());
            }
            startActivity(intent);
            back();
            finish();
        }
    }
}
