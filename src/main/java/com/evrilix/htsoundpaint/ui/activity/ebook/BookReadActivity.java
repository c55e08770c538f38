/*
 * Shows a downloaded picture book one page at a time in a PageWidget. It adds optional per-page
 * voice narration played through PlayerService via the presenter, timed automatic page turning and
 * a seekbar for jumping between pages. initData reads the EBook extra, builds the widget over the
 * book's download folder and calls downloadBook, which opens the reader directly when a status
 * file exists or otherwise shows a download dialog whose openBook callback opens it. openReader
 * loads the page list and showViewpager starts and binds the service, prepares the widget, starts
 * the auto-page timer and plays the first page's voice. After that, ReadListener callbacks and
 * EventBus MessageEvents drive page turns, icons and timers around the shared zero-based page
 * index mPage, and release saves the position before saveIdxSuccess finishes the activity.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBookRead1Binding;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.service.download.DialogListener;
import com.evrilix.htsoundpaint.service.player.PlayerService;
import com.evrilix.htsoundpaint.ui.fragment.BookDownloadDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.NetWorkUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.bookview.PageWidget;
import com.evrilix.htsoundpaint.weight.viewpagers.BookPagerChangeListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

public class BookReadActivity extends BaseActivity<ActivityBookRead1Binding> implements EBookMvpView.BookReadView, EBookMvpView.ReadMvpView,
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "BookReadActivity";

    /**
     * Created in initData once the book extra is present, so it stays null when the activity
     * starts without a book.
     */
    private PageWidget mPageWidget;
    /**
     * Null until openReader loads it; play and onStopTrackingTouch check for null, while the
     * listener callbacks and timer tasks index into it directly.
     */
    private List<BookPage> bookPageList;
    private String bookFolderPath = null;
    private String bookresurl;
    private boolean againRead = false;//是否重播
    private boolean isCancel = false;//是否销毁

    /**
     * Drives the one-shot hiding of the operation bar; initData and every centre tap replace it
     * with a new Timer.
     */
    private Timer mTimer;

    /**
     * Toggled by setAutopage; onPageAuto, turnPage and dealHandler only turn pages automatically
     * while it is true.
     */
    private boolean isAutoPage = true;//是否自动滚动
    /**
     * Latest zoom state reported by the widget; turnPage does nothing while it is true.
     */
    private boolean scale = false;//是否缩放过
    /**
     * Set by event 3 when narration ends and cleared by event 10, so onScale knows whether to
     * resume turning once zooming stops.
     */
    private boolean isCompleted = false;//播放完成
    private BookPagerChangeListener bookPagerChangeListener;
    /**
     * Zero-based index of the displayed page, written by onPageChanged, onStopTrackingTouch and
     * notification page changes.
     */
    private int mPage = 0;
    /**
     * Last seekbar value from 0 to 100, only turned into a page when the user lets go of the bar.
     */
    private int progress = 0;
    private EBook book;
    private int volume = 1;//0静音，1有声

    /**
     * Created fresh by every openAutoPage call and cancelled by closeAutoPage together with its
     * task.
     */
    private Timer mAutoPageTimer;
    private TimerTask autoPageTask;
    /**
     * When true, the next onPageChanged call only clears it and skips all progress and voice
     * handling.
     */
    private boolean isNotification = false;


    @InjectPresenter
    public EBookPresenter presenter;
    private PlayerService playerService;
    private boolean isBound = false;

    /**
     * Bound to the main looper, so messages and posted page turns run on the UI thread.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);
    private BookDownloadDialog downloadDialog;
    /**
     * startTime is taken in initView and endTime in saveIdxSuccess; their difference in
     * milliseconds is passed to the completion screen as "time".
     */
    private long startTime;
    private long endTime;

    @Override
    public void initClick() {
        // Each view's clicks are routed through RxView to onClick below.
        RxView.clicks(vb.ivBack, this);
        RxView.clicks(vb.ivAutoPage, this);
        RxView.clicks(vb.ivPlay, this);
        RxView.clicks(vb.ivVoice, this);
        vb.seekbarProcess.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        isCancel = false;
        // Without a "book" extra, no widget, download or timer is set up.
        book = (EBook) this.getIntent().getSerializableExtra("book");
        if (book != null) {
            // Each book gets its own folder under "readbook", keyed by its id.
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            mPageWidget = new PageWidget(this, bookFolderPath, new ReadListener());
            // Clearing the frame first leaves the new widget as its only child.
            vb.framelayout.removeAllViews();
            vb.framelayout.addView(mPageWidget);
            LogUtil.e(TAG, "loadData-----bookid:" + book.getBookid() + " bookFolderPath" + bookFolderPath);
            downloadBook();
            //初始定时器
            mTimer = new Timer();
            // The first run comes after 1 s; the task hides the operation bar and cancels mTimer,
            // so the 3 s period never produces a second run.
            mTimer.schedule(task, 1000, 3000);
        }

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Start of the reading time later reported to ReadCompletedActivtiy.
        startTime = System.currentTimeMillis();
        StatusBarUtil.setImmersionModel(mContext);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.iv_auto_page://自动翻页
                setAutopage();
                break;
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_play:
                play();
                break;
            case R.id.iv_voice:
                volice();
                break;
            default:
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
        }
    }

    private void back() {
        // Flag 1 saves the position without opening the completion screen; saveIdxSuccess then
        // calls finish as well.
        release(1);
        stopVoiceService();
        finish();
    }

    //停止service
    public void stopVoiceService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayerService.class);
        // Stops the started PlayerService, which would otherwise keep running after the activity
        // unbinds.
        this.stopService(intent);
    }

    @Override
    public void onDestroy() {
        // Cancels both timers and unbinds only if bindService succeeded. Clearing the handler ends
        // the repeating message 1 loop and any pending delayed turns.
        super.onDestroy();
        closeAutoPage();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (isBound) {
            unbindService(conn);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the widget's reading events and ties them to the seekbar, narration and auto-page
     * timer.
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
        public void onLoadCompleted() {//加载完成
            // Flag 2 makes saveIdxSuccess open the reading-completed screen.
            release(2);
        }

        @Override
        public void onPageAuto(boolean auto) {
            // Auto paging is only toggled when StringUtils.isEmpty holds for the current page's voice; otherwise
            // the timer is left as it is.
            if (!StringUtils.isEmpty(bookPageList.get(mPage).getVoice())) {
                return;
            }
            if (auto && isAutoPage) {
                openAutoPage();
            } else {
                closeAutoPage();
            }
        }

        @Override
        public void onPageChanged(int fromPosition, int toPosition) {
            // Swallows exactly one change, leaving mPage, the seekbar and narration untouched for
            // it.
            if (isNotification) {
                isNotification = false;
                return;
            }

            vb.tvPageProcess.setText((toPosition + 1) + "/" + bookPageList.size());
            // Integer division runs before Math.round, so toPosition 4 of 10 pages gives label
            // "5/10" and progress 50, and page 1 of 3 gives 33.
            int progress = Math.round((toPosition + 1) * 100 / bookPageList.size());
            vb.seekbarProcess.setProgress(progress);

            String voiceName = bookPageList.get(toPosition).getVoice();
            if (!StringUtils.isEmpty(voiceName)) {
                String mp3Path = voiceName;
                againRead = false;
                vb.ivPlay.setVisibility(View.VISIBLE);
                // mPage still holds the previous page here. Moving forward only clears
                // PlayerService.isPlaying, moving back asks preMusic for the folder path with the
                // old index, and the same page replays through playCurrentMusic.
                if (toPosition > mPage) {//正序
                    PlayerService.isPlaying = false;
                } else if (toPosition < mPage) {//逆序
                    presenter.preMusic(bookFolderPath + "/" + mp3Path, mPage, book);
                    PlayerService.isPlaying = false;
                } else {
                    presenter.playCurrentMusic(mPage, book);
                }
            } else {
                vb.ivPlay.setVisibility(View.GONE);
            }
            // Reaching the last page stops the auto-page timer.
            if (toPosition == bookPageList.size() - 1) {
                closeAutoPage();
            }
            // Updated last so that the comparisons above see the page being left.
            mPage = toPosition;
        }

        @Override
        public void onScale(boolean scale) {
            BookReadActivity.this.scale = scale;
            // Finishing a zoom after narration has ended resumes the delayed automatic turn.
            if (isCompleted && !scale) {
                turnPage();
            }
        }

        @Override
        public void onFlip() {
        }

        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            int visibility = vb.rlOperation.getVisibility();
            // Toggles the operation bar, then replaces mTimer and the shared task field so the bar
            // is hidden again 3 s after each tap.
            vb.rlOperation.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            //开启定时器
            mTimer = new Timer();
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vb.rlOperation.setVisibility(View.GONE);
                            mTimer.cancel();
                        }
                    });
                }
            };
            mTimer.schedule(task, 3000);
        }
    }

    /**
     * Holds the activity only through a WeakReference and forwards every message to dealHandler.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(Looper mainLooper, BookReadActivity bookReadActivity) {
            super(mainLooper);
            mActivity = new WeakReference(bookReadActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            ((BookReadActivity) mActivity.get()).dealHandler(msg);
        }
    }

    /**
     * Message 1 is first sent from onServiceConnected, and every handling sends it again, so it
     * keeps cycling on the main looper until onDestroy clears the handler. On the last page in
     * auto mode with PlayerService.isComplete, the next cycle is instead delayed 3 s behind a
     * widget turnPage call.
     */
    private void dealHandler(Message msg) {
        if (msg.what == 1) {
            if (PlayerService.isComplete && mPage == bookPageList.size() - 1 && isAutoPage) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageWidget.turnPage();
                        handler.sendEmptyMessage(1);
                    }
                }, 3000);
                return;
            }
            handler.sendEmptyMessage(1);
        }
    }

    private void playVoiceComplete(int pageNo) {
        // The last page gets no automatic turn after its narration.
        if (pageNo != bookPageList.size() - 1) {
            turnPage();
        }
    }

    //0静音切换，1播放状态，3播放完毕，4页面结束，9通知栏切换页面，10重置播放完成状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events are ignored once isCancel is true.
        if (isCancel) {
            return;
        }
        int eventType = event.eventType;
        switch (eventType) {
            case 0:
                // Event 0 only flips the local mute state and icon; unlike volice, it does not
                // call presenter.setVolume.
                setVolumeIcon();
                break;
            case 1:
                setPlayIcon(event.isPlaying);
                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + event.pageNo);
                updateNotificationBtnPlayOrPause(event.pageNo, event.isPlaying);
                break;
            case 3://播放完毕
                isCompleted = true;
                playVoiceComplete(event.pageNo);
                break;
            case 10:
                isCompleted = false;
                break;
            case 4:
                // Event 4 stops auto paging only while the last page is shown.
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;
            default:
                break;
        }
    }

    private void updateNotificationBtnPlayOrPause(int pageNo, boolean isPlaying) {
        // Places the widget one page beside pageNo and then turns toward it, the same pattern
        // onStopTrackingTouch uses; mPage is then set directly to pageNo.
        if (pageNo > mPage) {
            mPageWidget.setPage(pageNo - 1);
            mPageWidget.turnPage();
        } else {
            mPageWidget.setPage(pageNo + 1);
            mPageWidget.turnPrePage();
        }
        mPage = pageNo;
        if (isPlaying) {
            // As in setPlayIcon, a playing state shows ic_play and a paused one ic_pause.
            vb.ivPlay.setImageResource(R.mipmap.ic_play);
        } else {
            vb.ivPlay.setImageResource(R.mipmap.ic_pause);
        }
    }


    private void closeAutoPage() {
        // Null checks let this run before openAutoPage has ever created the timer or task.
        if (mAutoPageTimer != null)
            mAutoPageTimer.cancel();
        if (autoPageTask != null)
            autoPageTask.cancel();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (bookPageList == null) {
            return;
        }
        // toPage is one-based: progress 50 with 10 pages gives 500 / 100 = 5, and progress below
        // the first page's share gives 0, raised to 1. Equal to mPage + 1 means the page already
        // shown.
        int toPage = Math.round(progress * bookPageList.size() / 100);
        if (toPage == 0) {
            toPage = 1;
        }
        if (toPage == mPage + 1) {
            return;
        }
        if (toPage > mPage + 1) {
            // Example: from mPage 1 to toPage 5, mPage becomes 4 and the widget is set to 3 before
            // turnPage. Going back to toPage 2, it is set to 2 before turnPrePage.
            mPage = toPage - 1;
            mPageWidget.setPage(toPage - 2);
            mPageWidget.turnPage();
        } else {
            mPage = toPage - 1;
            mPageWidget.setPage(toPage);
            mPageWidget.turnPrePage();
        }

    }

    //保存书籍播放进度状态信息
    private void release(int flag) {
        // over is 1 only when the displayed page mPage + 1 reaches getTotalpage(). Flag 1 is sent when going back and
        // flag 2 when loading completes.
        int over = mPage + 1 >= book.getTotalpage() ? 1 : 0;
        // The presenter's answer comes back through saveIdxSuccess, which decides on the flag.
        presenter.saveIdx(book.getBookid(), mPage, over, flag);
    }

    //下载书籍到本地
    private void downloadBook() {
        LogUtil.e(TAG, "BookReadActivity-------downloadBook");
        // A "<bookid>.stu" status file in the book folder means the download already finished, so
        // the reader opens without the dialog.
        if (FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu")) {
            showGuideView();
            return;
        }
        int connectType = NetWorkUtils.isConnectType(mContext);
        // On connect type 2 only the toast is shown; nothing is downloaded and the reader does not
        // open.
        if (connectType == 2) {
            ToastUtils.showToast("当前为移动网络");
        } else {
            LogUtil.e(TAG, "BookReadActivity ....... downloadBook....486");
            doingDownload();
        }
    }

    private void doingDownload() {
        againRead = true;
        LogUtils.e(" doingDownload.............");
        // Only openBook acts: it closes the dialog and opens the reader. The cancel and failure
        // callbacks do nothing here.
        downloadDialog = new BookDownloadDialog(this, new DialogListener() {
            @Override
            public void openBook() {
                downloadDialog.dismiss();
                showGuideView();
            }

            @Override
            public void cancelDownload() {
            }

            @Override
            public void onDownFailed() {
            }

            @Override
            public void onFailedView() {
            }
        });
        Bundle bundle = new Bundle();
        // The dialog downloads from the server base plus the book's resource path into the book
        // folder, with the book id passed as "version".
        bundle.putString("url", AppContext.picUrl() + book.getBookresurl());
        bundle.putString("savePath", bookFolderPath);
        bundle.putString("version", book.getBookid() + "");
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "");
        new StringBuilder().append("doingDownload: ").append(AppContext.picUrl()).append(book.getBookresurl());
    }

    private void dissGuideView() {


    }

    private void showGuideView() {
        // Simply opens the reader.
        openReader();
    }

    private void openReader() {
        // Closes the dialog again in case openReader is reached while it is still shown.
        if (null != downloadDialog) {
            downloadDialog.dismiss();
        }
        if (isCancel) {
            return;
        }
        // Page descriptions come from the book's JSON in the folder; showViewpager reads its first
        // entry, so an empty list would fail there.
        bookPageList = presenter.getBookJson(bookFolderPath);
        System.out.println("openReader" + bookPageList);
        for (BookPage bookPage : bookPageList) {
            new StringBuilder().append("openReader").append(bookPage.getBg()).append(":").append(bookPage.getBg()).append(",")
                    .append(bookPage.getPage()).append(",").append(bookPage.getVoice());
        }

        // Reading always starts at page 1 of N.
        vb.tvPageProcess.setText("1" + "/" + bookPageList.size());
        showViewpager(bookPageList, bookFolderPath);
    }

    //启动播放服务并显示书页，首页有语音时开始播放
    private void showViewpager(List<BookPage> pageList, String folderPath) {
        // Must come after openReader has set bookPageList, because initService copies that field
        // into the service intent.
        initService();
        mPageWidget.setList(pageList);
        // The first show initialises the widget; later shows only call jumpToChapter.
        if (!mPageWidget.isPrepared) {
            mPageWidget.init();
        } else {
            mPageWidget.jumpToChapter();
        }
        openAutoPage();
        if (!StringUtils.isEmpty(pageList.get(0).getVoice())) {
            againRead = false;
            String voicePath = folderPath + pageList.get(0).getVoice();
            vb.ivPlay.setVisibility(View.VISIBLE);
            // Starts narration for mPage, which is 0 on a first open.
            presenter.playMusic(voicePath, mPage, book);
        } else {
            vb.ivPlay.setVisibility(View.GONE);
        }
    }


    private void initService() {
        Intent service = new Intent(this, PlayerService.class);
        // Forwards all launch extras plus page list, book, page index and folder. startService
        // keeps the player alive independently, and the bind yields the binder; isBound records
        // whether binding succeeded for onDestroy.
        service.putExtras(getIntent().getExtras());
        service.putExtra("pageList", (Serializable) bookPageList);
        service.putExtra("book", book);
        service.putExtra("pageNo", mPage);
        service.putExtra("filePath", bookFolderPath);
        this.startService(service);
        isBound = this.bindService(service, conn, BIND_AUTO_CREATE);
    }

    /**
     * //定时器延时 3秒 5秒钟切换
     */
    private void openAutoPage() {
        // Cancelling first keeps only one auto-page timer running.
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The timer thread posts to the UI thread before touching the widget or
                        // page list, and the timer is cancelled once mPage is the last page.
                        if (mPage + 1 < bookPageList.size()) {
                            // When StringUtils.isEmpty is false for the next page's voice, the timer is
                            // cancelled, but this last turn still happens.
                            if (!StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                                closeAutoPage();
                            }
                            mPageWidget.turnPage();
                        } else {
                            closeAutoPage();
                        }
                    }
                });
            }
        };
        // With silent pages, turns happen at about 3 s, 8 s, 13 s and so on after opening.
        mAutoPageTimer.schedule(autoPageTask, 3000, 5000);
    }

    private void setAutopage() {
        // Switching to manual shows ic_auto_page and stops the timer; switching back shows
        // ic_point_page and restarts it.
        if (isAutoPage) {
            ToastUtils.showToast(getString(R.string.toast_manual_page));
            GlideUtil.intoDefault(this, R.mipmap.ic_auto_page, vb.ivAutoPage);
            isAutoPage = false;
            closeAutoPage();
        } else {
            ToastUtils.showToast(getString(R.string.toast_auto_page));
            GlideUtil.intoDefault(this, R.mipmap.ic_point_page, vb.ivAutoPage);
            isAutoPage = true;
            openAutoPage();
        }
    }

    private void play() {
        if (bookPageList == null) {
            return;
        }
        // The icon is chosen from PlayerService.isPlaying before the presenter call, and playback
        // events later correct it through setPlayIcon.
        if (PlayerService.isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        }
        // Asks the presenter to play the current page's voice, addressed from the server base URL
        // rather than the book folder.
        presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage).getVoice(), mPage, book);
    }

    //设置静音
    private void volice() {
        // Flips the local mute state and icon first, then lets the presenter change the player's
        // volume.
        if (volume == 1) {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
            volume = 0;
        } else {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
            volume = 1;
        }
        presenter.setVolume();
    }

    //切换静音按钮的图标
    private void setVolumeIcon() {
        // Runs on event 0, flipping the same state as volice but only on the screen side.
        if (volume == 0) {
            ToastUtils.showToast(getString(R.string.toast_close_mute));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_open, vb.ivVoice);
            volume = 1;
        } else {
            ToastUtils.showToast(getString(R.string.toast_mute_mode));
            GlideUtil.intoDefault(this, R.mipmap.ic_voice_close, vb.ivVoice);
            volume = 0;
        }
    }

    //设置播放按钮的图标
    private void setPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        }
    }

    /**
     * First hide-bar task, scheduled in initData; onCenterClick replaces this field with new
     * tasks.
     */
    public TimerTask task = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    vb.rlOperation.setVisibility(View.GONE);
                    mTimer.cancel();
                }
            });
        }
    };

    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Keeps the service from its binder and starts the repeating message 1 loop handled by
            // dealHandler.
            playerService = ((PlayerService.PlayBinder) service).getService();
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    //播放完成，自动向后翻页
    private void turnPage() {
        // The 3 s wait is posted to the main handler. Here the callers are the main-thread event
        // handler and onScale. Nothing turns on the last page, while zoomed, or in manual mode.
        if (isAutoPage && !scale && mPage + 1 < bookPageList.size()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-checked because mPage may have moved during the 3 s wait.
                    if (mPage + 1 >= bookPageList.size()) {
                        return;
                    }
                    // Turns immediately and stops the timer when StringUtils.isEmpty is false for the next page's voice.
                    // Otherwise the page turn is left to the auto-page timer.
                    if (!StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                        closeAutoPage();
                        mPageWidget.turnPage();
                    } else {
                        openAutoPage();
                    }
                }
            }, 3000);

        }
    }

    @Override
    public void fail(int code, String msg) {
        // Hides any loading indicator and shows the presenter's error message.
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void setOperationForBroad(Intent intent) {
        // Sends whatever broadcast intent the presenter builds.
        sendBroadcast(intent);
    }

    @Override
    public void saveIdxSuccess(int flag, int pageno) {
        dismissLoading();
        // Only flag 2 opens ReadCompletedActivtiy with book id, cover path and elapsed reading
        // time; every flag then finishes the activity.
        if (flag == 2) {
            endTime = System.currentTimeMillis();
            Intent ite = new Intent(this, ReadCompletedActivtiy.class);
            ite.putExtra("bookid", book.getBookid());
            ite.putExtra("picresurl", book.getPicresurl());
            ite.putExtra("time", endTime - startTime);
            startActivity(ite);
        }
        finish();
    }

}
