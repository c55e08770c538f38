/*
 * Shows a downloaded picture book two pages at a time, with narration run by PlayerService2
 * through EBookPresenter. initData reads the EBook from the intent and works out its local folder.
 * downloadBook then either opens an already-complete folder or shows BookDownloadDialog.
 * openReader pairs the parsed pages into spreads in bookPageList, and showViewpager builds a
 * CardViewPager over them. After that (or after a first-run guide dialog) it starts the toolbar
 * hide timer, the player service and the auto-page timer. Page moves from the pager, seek bar,
 * touch gate and service MessageEvents all go through mPage, which indexes spreads, not single
 * pages. Leaving stores a BookRecord in MMKV and stops the service.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.model.event.CollectEvent;
import com.evrilix.htsoundpaint.model.event.MessageEvent;
import com.evrilix.htsoundpaint.module.course.common.dialog.GuideCommonDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.ui.BookOpenVipActivity;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.service.download.DialogListener;
import com.evrilix.htsoundpaint.service.player.PlayerService2;
import com.evrilix.htsoundpaint.ui.fragment.BookDownloadDialog;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.NetWorkUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.bookview.OnReadStateChangeListener;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.viewpagers.BookPagerChangeListener;

import java.io.Serializable;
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
 * Acts as the presenter's view, receiving fail, operFavoritesSuccess, saveIdxSuccess and
 * setOperationForBroad, and as the click and seek-bar listener registered in initClick.
 */
public class BookReadDoubleActivity extends BaseActivity<ActivityBookReadLinkBinding> implements EBookMvpView.BookReadView,
        EBookMvpView.ReadMvpView, EBookMvpView.CollectMvpView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "BookReadDoubleActivity";
    @InjectPresenter
    public EBookPresenter presenter;
    /**
     * Holds the result of bindService in initService; onDestroy unbinds only when it is true, and
     * resets it so a second unbind cannot happen.
     */
    private boolean isConnected = false;
    /**
     * Local folder of the unpacked book; page image and voice file names from the JSON are
     * appended to it when loading.
     */
    private String bookFolderPath = null;//书目录
    private EBook book;
    /**
     * Set true when the download dialog is shown and reset to false whenever a spread that has a
     * voice is displayed.
     */
    private boolean againRead = false;//判断是否重新下载
    private boolean isCancel = false; //是否退出
    /**
     * Starts from the book's autopager flag (1 means on), is toggled by setAutopage and is passed
     * to the player service as the isAutoPage extra.
     */
    private boolean isAutoPage = true;//是否自动翻页
    private boolean isPlaying = true; //播放状态
    /**
     * Set by ReadListener.onScale; while true, turnPage does nothing, so a zoomed spread is never
     * flipped away.
     */
    private boolean scale = false; //是否在放大状态
    /**
     * Set true by service event 3 when a spread's audio finishes, and cleared by event 10 or when
     * auto paging is switched back on.
     */
    private boolean isCompleted = false; //音频是否播放完成
    /**
     * Index into bookPageList, so it counts spreads: with 10 single pages, mPage runs 0 to 4.
     */
    private int mPage = 0;
    private ReadCompleteDialog completeDialog;
    private int progress = 0;
    /**
     * Each element is a two-slot array of left and right page; the right slot is null on the final
     * spread when the page count is odd.
     */
    private List<BookPage[]> bookPageList;//页码对应结构
    private int curPos;
    //操作
    private int resType = 1;
    /**
     * 0 means add to favorites and 1 means remove; operFavoritesSuccess reads it to choose the
     * icon and the new shelfStatus.
     */
    private int oper = 0;//操作类型
    /**
     * Timer that hides the toolbar overlay (rlOperation); replaced on each centre tap.
     */
    private Timer mTimer;
    private boolean isEyes; // 保护眼睛
    /**
     * Sound switch, restored from MMKV in initView and flipped by the voice button or by service
     * event 0.
     */
    private int volume = 1; //1为开 0为关
    /**
     * Created afresh by handPagePlay on each page change; onPageChanged and onStopTrackingTouch
     * post mReadCompRunnable on it 200 ms later.
     */
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;
    private boolean isTurnPage = false;
    /**
     * Null until showViewpager runs, which happens only after the book is downloaded; onResume
     * uses this to tell whether a reader is showing.
     */
    private CardViewPager viewPager; // ViewPager控件
    /**
     * Taken in initView and subtracted from the time of onPageLast to get the reading time
     * reported to the server.
     */
    private Date startTime;
    private Date endTime;
    private BookPagerChangeListener bookPagerChangeListener;//监听页面切换
    /**
     * When true, the next changePage or changeProgressPage call only resets it and leaves the
     * display and audio untouched.
     */
    private boolean isNotification = false;
    private boolean isInitFirst = true; //第一次进入不执行onRESUME()方法
    /**
     * 0 means not collected, 1 means collected after a successful request, and 999 marks an add
     * that is still pending so fail() can roll it back to 0.
     */
    private int shelfStatus; // 收藏状态
    private String bookresurl;
    private BookDownloadDialog downloadDialog;
    /**
     * Assigned in onServiceConnected from the binder's getService().
     */
    private PlayerService2 playerService;
    /**
     * Auto-page timer and its task; openAutoPage replaces both, and closeAutoPage cancels
     * whichever exist.
     */
    private Timer mAutoPageTimer;
    private TimerTask autoPageTask;

    /**
     * Saves the reading record before stopping the music and the service, then finishes; the
     * hardware back key and both back buttons all come here.
     */
    private void back() {
        release(1);
        presenter.dimissNoticifation();
        saveRecord();
        release();
        stopVoiceService();
        finish();
    }


    /**
     * Updates the page number, progress bar and play button, then picks the audio call by
     * comparing the new spread with the previous mPage.
     */
    private void changePage(int currentPage) {
        if (isNotification) {
            isNotification = false;
        } else {
            vb.tvPageProcess.setText((currentPage + 1) + "");
            // Integer arithmetic before rounding: spread index 2 of 7 gives 300 / 7 = 42.
            int progress = (int) (Math.round((currentPage + 1) * 100 / bookPageList.size()));
            vb.seekbarProcess.setProgress(progress);

            BookPage[] page = bookPageList.get(currentPage);
            if (hasVoice(page)) {
                againRead = false;
                vb.ivPlay.setVisibility(View.VISIBLE);
                // Moving forward plays the new spread's left page voice, moving back passes its
                // right page voice, and staying on the same spread replays the current audio.
                if (currentPage > mPage) {
                    presenter.nextMusic(bookFolderPath + "/" + page[0].getVoice(), mPage, book);
                    PlayerService2.isPlaying = false;
                } else if (currentPage < mPage) {
                    presenter.preMusic(bookFolderPath + "/" + page[1].getVoice(), mPage, book);
                    PlayerService2.isPlaying = false;
                } else {
                    presenter.playCurrentMusic(mPage, book);
                }

            } else {
                vb.ivPlay.setVisibility(View.GONE);
            }
            // Reaching the last spread stops the auto-page timer, because there is nothing left to
            // advance to.
            if (currentPage == bookPageList.size() - 1) {
                closeAutoPage();
            }
            // mPage is updated last so the comparisons above still see the previous spread.
            mPage = currentPage;
        }
    }


    /**
     * Same display update as changePage but without audio; audio for a pager move is scheduled
     * separately by onPageChanged through handPagePlay.
     */
    private void changeProgressPage(int currentPage) {
        if (isNotification) {
            isNotification = false;
        } else {
            // Float division rounds to the nearest percent: spread index 2 of 7 gives 300 / 7 =
            // 42.86, shown as 43, and the last spread always gives 100.
            int progress = (int) (Math.round((currentPage + 1) * 100f / bookPageList.size()));
            vb.seekbarProcess.setProgress(progress);

            BookPage[] page = bookPageList.get(currentPage);
            if (hasVoice(page)) {
                againRead = false;
                vb.ivPlay.setVisibility(View.VISIBLE);
            } else {
                vb.ivPlay.setVisibility(View.GONE);
            }
            if (currentPage == bookPageList.size() - 1) {
                closeAutoPage();
            }
            mPage = currentPage;
        }
    }

    /**
     * Can be called before openAutoPage has ever run; the null checks cover that case, and
     * repeated cancels have no further effect.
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
     * Holds the activity only through a WeakReference, so messages waiting in the main queue do
     * not keep it strongly reachable; each message is forwarded to dealHandler.
     */
    public static class MyHandler extends Handler {

        private final WeakReference mActivity;

        public MyHandler(Looper looper, BookReadDoubleActivity mActivity) {
            super(looper);
            this.mActivity = new WeakReference(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            BookReadDoubleActivity book = (BookReadDoubleActivity) mActivity.get();
            book.dealHandler(msg);
        }
    }

    /**
     * Bound to the main looper, so dealHandler runs on the UI thread.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);

    private void dealHandler(Message msg) {

        // Message 1 reposts itself every 3 s; it is first sent from onServiceConnected and stops
        // when onDestroy clears the handler's queue.
        if (msg.what == 1) {
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    /**
     * The dialog downloads from AppContext.picUrl() plus the book's resource path into
     * bookFolderPath, using the book id as its version value.
     */
    private void doingDownload() {
        //进入显示下载
        againRead = true;
        LogUtils.e(" doingDownload.............");
        // On failure the content and eye overlay are hidden and rlState shows an error; tapping
        // rlState in onClick restores them and calls downloadBook again. On success, openBook
        // dismisses the dialog and opens the reader.
        downloadDialog = new BookDownloadDialog(this, new DialogListener() {
            @Override
            public void onDownFailed() {
                vb.rlContent.setVisibility(View.GONE);
                vb.eyeView.setVisibility(View.GONE);
                vb.rlState.setVisibility(View.VISIBLE);
                vb.includeState.tvState.setText(getResources().getString(R.string.toast_error_download));
            }

            @Override
            public void openBook() {
                downloadDialog.dismiss();
                showGuideView();
            }

            @Override
            public void cancelDownload() {

            }

            @Override
            public void onFailedView() {

            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("url", AppContext.picUrl() + book.getBookresurl());
        bundle.putString("savePath", bookFolderPath);
        bundle.putString("version", book.getBookid() + "");
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "");
        new StringBuilder().append("doingDownload: ").append(AppContext.picUrl()).append(book.getBookresurl());
    }

    /**
     * A "<bookid>.stu" status file in the folder marks a finished download, so the reader opens
     * straight away without any network check.
     */
    private void downloadBook() {
        LogUtil.e(TAG, "BookReadDoubleActivity-------downloadBook");
        //判断是否下载过了
        if (FileUtils.checkStatusExist(bookFolderPath, book.getBookid() + ".stu")) {
            showGuideView();
        } else {
            // When NetWorkUtils reports connection type 2, only a toast is shown and nothing is
            // downloaded; the reader stays empty until the user retries on another connection.
            if (NetWorkUtils.isConnectType(mContext) == 2) {
                ToastUtils.showToast("当前为移动网络");
            } else {
                LogUtil.e(TAG, "BookReadDoubleActivity ....... downloadBook....486");
                doingDownload();
            }
        }
    }

    /**
     * Advances the pager to mPage, which service event 3 has already set to the page it reported.
     */
    private void function() {
        if (mPage >= bookPageList.size()) return;
        closeAutoPage();

        UserInfo userInfo = MMKVUtils.getUser();
        // Users whose VIP flag is 0 or 2 may not go past spread index 1 of a non-free book; mPage
        // is stepped back one and the VIP screen is opened instead of flipping.
        if (mPage > 1 && book.getFreed() == 0 && (userInfo.getVipFlag() == 0 || userInfo.getVipFlag() == 2)) {
            mPage = mPage - 1;
            intentToTtyRead();
        } else {
            // setScale on the frame layout is called after every automatic flip, before the next
            // spread is shown.
            viewPager.flipToPage(mPage);
            vb.framelayout.setScale();
        }
    }

    /**
     * 获取上一次阅读页码
     */
    private void getRecord() {
        BookRecord bookRecord = MMKVUtils.getInstance().getBookRecord();
        if (bookRecord == null) return;
        // Only one record is stored, so a record from another book leaves mPage unchanged,
        // starting at spread 0 on a fresh activity.
        if (bookRecord.getBookid() == book.getBookid()) {
            mPage = bookRecord.getPage();
        }
    }

    /**
     * Applies the same free-range gate as function, but without stepping mPage back, before asking
     * the presenter for the next track.
     */
    private void handForNext(int currentPage) {
        UserInfo userInfo = MMKVUtils.getUser();
        if (mPage > 1 && book.getFreed() == 0 && (userInfo.getVipFlag() == 0 || userInfo.getVipFlag() == 2)) {
            intentToTtyRead();
        } else {
            presenter.nextMusic(currentPage);
        }
    }

    /**
     * Each call drops the pending runnable, then replaces the handler and runnable, capturing the
     * page index for that turn. The runnable removes its own callbacks before advancing, so one
     * page change leads to one handForNext call.
     */
    private void handPagePlay(int currentPage) {
        if (mReadCompHandler != null) {
            mReadCompHandler.removeCallbacks(mReadCompRunnable);
        }
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if (mReadCompHandler != null) {
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                    handForNext(currentPage);
                }

            }
        };
    }

    //判断是否有语音
    private boolean hasVoice(BookPage[] data) {
        // Null slots, such as the empty right half of an odd final spread, are skipped; a single
        // page with a non-empty voice is enough to return true.
        for (int i = 0; i < data.length; i++) {
            if (null != data[i]) {
                if (!StringUtils.isEmpty(data[i].getVoice())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The service is started and then bound, so it receives the launching intent's extras plus the
     * spread list, book, current spread, folder, volume and auto-page flag.
     */
    private void initService() {
        Intent serviceIntent = new Intent(this, PlayerService2.class);
        serviceIntent.putExtras(getIntent().getExtras());
        // bookPageList is an ArrayList of BookPage arrays and is sent as a Serializable extra, so
        // the service gets its own copy of the spread list.
        serviceIntent.putExtra("pageList", (Serializable) bookPageList);
        serviceIntent.putExtra("book", book);
        serviceIntent.putExtra("pageNo", mPage);
        serviceIntent.putExtra("filePath", bookFolderPath);
        serviceIntent.putExtra("volume", volume);
        serviceIntent.putExtra("isAutoPage", isAutoPage);
        // From Android 8.0 on, startForegroundService is used, which obliges the service to call
        // startForeground shortly after it starts; older versions use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
        // BIND_AUTO_CREATE makes the bind create the service if needed; conn receives the binder
        // once it is connected.
        isConnected = bindService(serviceIntent, conn, BIND_AUTO_CREATE);

    }


    /**
     * Acts only when the book has a non-empty bookPopBuyVipH5. It then stops audio and auto
     * paging, opens BookOpenVipActivity with type 23 and the book's vipBuyH5 address, and finishes
     * this reader.
     */
    private void intentToTtyRead() {

        if (book != null && !TextUtils.isEmpty(book.getBookPopBuyVipH5())) {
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
    }

    /**
     * Each call cancels any earlier timer first, so at most one auto-page task is running.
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
                        // Every 3 s on the UI thread it looks at the next spread, and cancels
                        // itself when that spread has a voice or when mPage is already the last
                        // spread.
                        if ((mPage + 1) < bookPageList.size()) {
                            BookPage[] page = bookPageList.get(mPage + 1);
                            if (hasVoice(page)) {
                                closeAutoPage();
                            }
                        } else {
                            closeAutoPage();
                        }

                    }
                });
            }
        };
        mAutoPageTimer.schedule(autoPageTask, 3 * 1000, 3 * 1000);
    }

    /**
     * Entered from showGuideView once the book files are present; the download dialog is dismissed
     * first if it was shown.
     */
    private void openReader() {
        if (downloadDialog != null) downloadDialog.dismiss();

        if (isCancel) return;
        // setDoublePage must run before showViewpager, which reads bookPageList for the adapter,
        // total and progress.
        List<BookPage> singlePages = presenter.getBookJson(bookFolderPath);
        setDoublePage(singlePages);
        showViewpager(singlePages, bookFolderPath);

    }


    /**
     * Does nothing when no spreads exist; otherwise it pauses using the current spread's left page
     * voice with the picUrl prefix.
     */
    private void pausePlay() {
        if (bookPageList == null) return;
        if (bookPageList.size() < 1) return;
        presenter.pauseMusic(AppContext.picUrl() + bookPageList.get(mPage)[0].getVoice(), mPage, book);
    }

    private void play() {
        if (bookPageList == null) return;
        // The icon follows the service's static isPlaying flag read before the call: if it is
        // playing, the play icon is shown and isPlaying becomes false, otherwise the pause icon is
        // shown and isPlaying becomes true.
        if (PlayerService2.isPlaying) {
            isPlaying = false;
            GlideUtil.intoDefault(this, R.mipmap.eng_play, vb.ivPlay);
        } else {
            isPlaying = true;
            GlideUtil.intoDefault(this, R.mipmap.eng_pause, vb.ivPlay);
        }
        presenter.playMusic(AppContext.picUrl() + bookPageList.get(mPage)[0].getVoice(), mPage, book);
    }


    private void playVoiceComplete() {
        // mPage equal to the spread count passes this check; function then returns early through
        // its own bounds check.
        if (mPage > bookPageList.size()) {
            return;
        }
        turnPage();
    }

    // 停止播放
    private void release() {
        presenter.stopMusic();
    }

    //记录上次读书记录
    private void saveRecord() {

        // Nothing is saved until the book has been parsed into at least one spread.
        if (bookPageList == null || bookPageList.size() < 1) {
            return;
        }
        long timeCurrent = System.currentTimeMillis();
        // Finishing on the last spread stores 0, so the book reopens at the start: with 10
        // spreads, mPage 9 saves 0 and mPage 4 saves 4.
        int page = mPage >= bookPageList.size() - 1 ? 0 : mPage;
        UserInfo subedUser = MMKVUtils.getUser();
        // For a non-free book and a VIP flag of 0 or 2, any spread past index 1 is stored as 1;
        // for example, mPage 5 saves 1.
        if (mPage > 1 && book.getFreed() == 0 && (subedUser.getVipFlag() == 0 || subedUser.getVipFlag() == 2)) {
            page = 1; //当前页超出普通用户阅读范围
        }
        MMKVUtils.getInstance().setBookRead(new BookRecord(book.getBookid(), page, timeCurrent));

    }

    /**
     * Switching on restarts the auto-page timer; if the spread's audio had already finished, it
     * turns the page and requests the next track at once, then clears isCompleted.
     */
    private void setAutopage() {
        if (isAutoPage) {
            ToastUtils.showToast(getString(R.string.toast_manual_page));
            GlideUtil.intoDefault(this, R.mipmap.eng_point_page, vb.ivAutoPage);
            isAutoPage = false;
            closeAutoPage();
        } else {
            ToastUtils.showToast(getString(R.string.toast_auto_page));
            GlideUtil.intoDefault(this, R.mipmap.eng_auto_page, vb.ivAutoPage);
            isAutoPage = true;
            openAutoPage();
            if (isCompleted) {
                turnPage();
                handForNext(mPage);
                isCompleted = false;
            }
        }
        // Event type 4 broadcasts the new auto-page state; onClick also calls presenter.autoPage
        // right after this method.
        EventBus.getDefault().post(new CollectEvent(4, isAutoPage));
    }

    /**
     * Changes shelfStatus before the request completes: 999 marks a pending add, which fail()
     * resets to 0, and operFavoritesSuccess then sets the final 1 or 0.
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

    //单个页码转成双页
    private void setDoublePage(List<BookPage> singleList) {
        // Pairs consecutive pages: 5 pages give [0,1], [2,3], [4,null], which is 3 spreads; an
        // empty list gives no spreads.
        bookPageList = new ArrayList<>();
        for (int i = 0; i < singleList.size(); i += 2) {
            BookPage[] pages = new BookPage[2];
            pages[0] = singleList.get(i);
            if ((i + 1) < singleList.size()) {
                pages[1] = singleList.get(i + 1);
            } else {
                pages[1] = null;
            }
            bookPageList.add(pages);
        }
    }

    /**
     * Toggles eye protection, redraws with a toast (type 2), saves it to MMKV, and posts a type 2
     * CollectEvent.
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
     * Type 1 is used at start-up and sets the icon and tint silently; type 2 also shows a toast.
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
     * true shows the pause icon, meaning audio is running; false shows the play icon.
     */
    private void setPlayIcon(boolean status) {
        new StringBuilder().append("setPlayIcon: ").append(status);
        if (status) {
            GlideUtil.intoDefault(this, R.mipmap.eng_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.eng_play, vb.ivPlay);
        }
    }

    /**
     * Called when the service reports a volume change (event 0); unlike volice, it flips volume
     * itself and then redraws.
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

    //完成提示
    private void showCompleteDialog() {
        // The dialog is shown only when the book has at least one rank type state; its onNext
        // closes the dialog and finishes the reader.
        if (book == null) return;
        if (book.getRankTypeStates() == null) return;
        if (book.getRankTypeStates().size() < 1) return;
        book.getRankTypeStates();
        completeDialog = new ReadCompleteDialog(this);
        // The dialog is not shown if the activity is already finishing.
        completeDialog.setOnClickListener(new ReadCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                if (completeDialog != null) {
                    if (completeDialog.isShowing()) completeDialog.dismiss();
                }
                finish();
            }
        });
        if (!isFinishing()) completeDialog.show();
    }

    private void dissGuideView() {
    }

    /**
     * Shows the toolbar overlay before building the reader, so the user sees the controls when the
     * book opens.
     */
    private void showGuideView() {
        vb.rlOperation.setVisibility(View.VISIBLE);
        openReader();
    }


    /**
     * On the first run the timer, service and auto paging are started only when the guide is
     * closed, not while it is showing.
     */
    private void showNewGuideView() {
        GuideCommonDialog dialog = new GuideCommonDialog(this, bookPageList.size(), book.getHasQuiz(), 1);
        dialog.setOnClickListener(new GuideCommonDialog.OnClickListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
                // Runs the shared task 1 s after the guide closes; its first run hides the toolbar
                // and cancels this timer.
                mTimer = new Timer();
                mTimer.schedule(task, 1000, 3000);
                initService();
                openAutoPage();
            }
        });
        dialog.show();
    }

    private void showViewpager(List<BookPage> singleList, String filePath) {
        // Restores mPage first, so the page label, progress bar and starting pager position all
        // reflect the saved spread.
        getRecord();
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();//动态添加view之前先清空Framelayout
        vb.framelayout.addView(viewPager);
        vb.tvPageTotal.setText("" + bookPageList.size());
        vb.tvPageProcess.setText("" + (mPage + 1));
        int progress = (int) (Math.round((mPage + 1) * 100f / bookPageList.size()));
        vb.seekbarProcess.setProgress(progress);
        // The adapter gets the spread list and the pager starts on mPage.
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1,
                bookPageList.size());
        //创建cardView翻页监听事件
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onPageChanged(int newPage, boolean post) {
                // For a pager move, mPage is set here before changeProgressPage, so that method's
                // isNotification path cannot leave it stale.
                mPage = newPage;
                vb.tvPageTotal.setText("" + bookPageList.size());
                vb.tvPageProcess.setText(newPage < 1 ? 1 + "" : (newPage + 1) + "");
                changeProgressPage(newPage);
                // When post is true, handPagePlay must run before postDelayed because it creates
                // the handler and runnable posted here; the next track is requested 200 ms later.
                if (post) {
                    handPagePlay(newPage);
                    if (!PlayerService2.isPlaying) {
                        setPlayIcon(true);
                    }
                    mReadCompHandler.postDelayed(mReadCompRunnable, 200);
                }
            }

            @Override
            public void onPageLast() {
                // Reading time is measured from initView to reaching the last page.
                endTime = new Date(System.currentTimeMillis());
                //获取阅读时间
                long timeDifference = endTime.getTime() - startTime.getTime();
                int minute = DateUtil.getTimeForMinute(timeDifference);
                // Sessions longer than 60 minutes report 0: 75 minutes sends 0 and 12 minutes
                // sends 12.
                int readCountTime = minute > 60 ? 0 : minute;
                new StringBuilder().append("onPageLast: ").append(readCountTime).append(",").append(endTime.getTime()).append(",").append(startTime.getTime()).append("=>").append(timeDifference);
                Map<String, Integer> params = new HashMap<>();
                params.put("bookid", book.getBookid());
                params.put("readtime", readCountTime);
                presenter.finishRead(params);

            }

            @Override
            public void onFlipped(int page, MotionEvent motionEvent) {
                CardViewPager.OnChangePageListener.super.onFlipped(page, motionEvent);
            }
        });

        vb.framelayout.setReadListener(new BookReadDoubleActivity.ReadListener());
        // The guide flag is cleared as soon as the guide is shown, so later books skip straight to
        // starting playback.
        if (MMKVUtils.getInstance().getIsGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsGuide(false);
        } else {
            mTimer = new Timer();
            mTimer.schedule(task, 1000, 3000);
            initService();
            openAutoPage();
        }
    }


    /**
     * Page turns driven by finished audio happen only with auto paging on and no zoom;
     * ReadListener.onScale retries once zoom ends.
     */
    private void turnPage() {
        if (isAutoPage && !scale) {
            function();
        }
    }

    /**
     * Expects the caller to have already flipped volume; it redraws, saves the value to MMKV,
     * posts a type 3 CollectEvent with the value, and tells the presenter.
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

    //监听用户左右滑动

    private float downX;
    /**
     * Touch-gate state: set on ACTION_DOWN, updated on ACTION_MOVE, and read on ACTION_UP.
     */
    private boolean isLeft = false;
    private boolean showToast = false;
    private boolean tryPage = false;

    /**
     * Blocks forward swipes past the free range before the pager sees them; rightward swipes
     * always pass through, so gated users can still go back.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                showToast = false;
                // The gate is armed from spread index 1: starting on spread 0, a left swipe is
                // still allowed to reach spread 1.
                tryPage = mPage >= 1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the sign of the horizontal distance from ACTION_DOWN is used; a move with
                // zero distance changes nothing.
                if (ev.getX() - downX > 0) {//向右滑
                    isLeft = false;
                } else if (ev.getX() - downX < 0) {//向左滑
                    isLeft = true;
                    // For a non-free book and a VIP flag of 0 or 2, a leftward move is consumed
                    // and marked, so the pager never receives it.
                    UserInfo subedUser = MMKVUtils.getUser();
                    if (tryPage && book.getFreed() == 0 && (subedUser.getVipFlag() == 0 || subedUser.getVipFlag() == 2)) {
                        showToast = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing after a blocked swipe opens the VIP screen and consumes the up event.
                if (showToast) {
                    intentToTtyRead();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Any presenter failure rolls back a pending favorite add (999 back to 0) and shows the server
     * message.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        if (shelfStatus == 999) {
            shelfStatus = 0;
        }
        ToastUtils.showToast(msg);
    }

    /**
     * On API 19 and above, immersive sticky mode hides the status and navigation bars; a swipe
     * shows them briefly and they hide again on their own.
     */
    public void goneSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {// lower v19
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public boolean getShowFloat() {
        return false;
    }


    /**
     * All buttons and the retry area route through RxView.clicks to onClick, and seek-bar
     * callbacks come to this activity.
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
        vb.seekbarProcess.setOnSeekBarChangeListener(this);
    }

    /**
     * Without a book extra nothing is loaded and the reader stays empty.
     */
    @Override
    public void initData() {
        isCancel = false;//页面未销毁
        book = (EBook) getIntent().getSerializableExtra("book");
        curPos = getIntent().getIntExtra("position", 0);
        presenter.setAction(PlayerService2.ACTION);
        if (book != null) {
            isAutoPage = book.getAutopager() == 1;
            if (isAutoPage) {
                GlideUtil.intoDefault(this, R.mipmap.eng_auto_page, vb.ivAutoPage);
            } else {
                GlideUtil.intoDefault(this, R.mipmap.eng_point_page, vb.ivAutoPage);
            }
            vb.ivQuiz.setVisibility(View.GONE);
            // An explicit shelfStatus extra takes priority over the status carried in the book.
            shelfStatus = getIntent().getIntExtra("shelfStatus", book.getShelfStatus());
            if (shelfStatus == 0) {
                vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            } else {
                vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            }

            // The folder is derived from the book id under the readbook category; downloadBook
            // then checks it for the finished-download marker.
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            LogUtil.e(TAG, "loadData-----" + "bookid:" + book.getBookid() + " bookFolderPath" + bookFolderPath);
            downloadBook();
        }
    }

    /**
     * Forces the orientation through setOriention(2) and hides the status and navigation bars
     * before the layout is used.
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
     * Keeps the screen on while reading, records the start time for onPageLast, and restores the
     * eye-protection and sound settings from MMKV.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setIsAnimator(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //初始时间
        startTime = new Date(System.currentTimeMillis());
        BarUtils.setStatusBarVisibility(this, false);
        isEyes = MMKVUtils.getInstance().getEyes();
        setEyesIcon(1);
        volume = MMKVUtils.getInstance().getVoice();
        if (volume == 1) {
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_open, vb.ivVoice);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.eng_voice_close, vb.ivVoice);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the quiz screen; audio resumes only if it was playing and the
        // current spread's audio had not finished.
        if (requestCode == 1) {
            if (isPlaying && !isCompleted) {
                play();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_back1:
                back();
                break;
            case R.id.iv_quiz:
                //获取课文测试
                pausePlay();
                Intent intent = new Intent(this, QuizActivity.class);
                intent.putExtra("bookid", book.getBookid());
                intent.putExtra("book", book);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_collect:
                setCollect();
                break;
            case R.id.iv_auto_page:
                setAutopage();
                presenter.autoPage(isAutoPage);
                break;
            case R.id.iv_play:
                //提供音频播放
                if (!isAutoPage && isCompleted) {
                    // With manual paging and finished audio, the button only toggles the icon
                    // state and does not call the presenter.
                    isPlaying = !isPlaying;
                    setPlayIcon(isPlaying);
                } else {
                    play();
                }
                break;
            case R.id.iv_eyes:
                setEyes();
                break;
            case R.id.iv_voice:
                // The value is flipped here before volice, which only redraws and publishes it.
                volume = volume == 1 ? 0 : 1;
                volice();
                break;
            case R.id.rl_state:
                // Retry after a failed download: restores the reading views and runs the download
                // check again.
                vb.rlState.setVisibility(View.GONE);
                vb.rlContent.setVisibility(View.VISIBLE);
                vb.eyeView.setVisibility(View.VISIBLE);
                downloadBook();
                break;
        }
    }

    /**
     * Once connected, it keeps the service instance and starts the 3 s message loop in
     * dealHandler.
     */
    public ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PlayerService2.PlayBinder playBinder = (PlayerService2.PlayBinder) iBinder;
            playerService = playBinder.getService();
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vb.framelayout.removeAllViews();
        presenter.dimissNoticifation();
        // The service was both started and bound, so Android destroys it only after this unbind
        // and the stopService in back() have both happened.
        if (isConnected) {
            unbindService(conn);
            isConnected = false;
        }
        // Clearing the handler stops the repeating message-1 loop; the auto-page timer is
        // cancelled as well.
        handler.removeCallbacksAndMessages(null);
        closeAutoPage();
    }

    /**
     * The back key is consumed and sent through back(), so the record is saved and the service
     * stopped instead of a plain finish.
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
     * Events from the player are handled on the main thread and ignored while isCancel is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (isCancel) {
            return;
        }
        switch (event.eventType) {
            case 0:// 声音状态回调
                setVolumeIcon();
                break;
            // Event 3 marks the audio as finished and moves mPage to the page the service
            // reported, then tries an automatic turn.
            case 3:
                isCompleted = true;
                mPage = event.pageNo;
                playVoiceComplete();
                break;
            case 4:
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;
            // Event 10 clears the finished state and switches to the pause icon when the service's
            // static flag reads not playing.
            case 10:
                isCompleted = false;
                if (!PlayerService2.isPlaying) {
                    setPlayIcon(true);
                }
                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + event.pageNo);
                break;
        }
    }

    /**
     * The record is saved on every pause, so leaving the app keeps the position even if back() is
     * never reached.
     */
    @Override
    public void onPause() {
        super.onPause();
        saveRecord();
        pausePlay();
    }

    /**
     * Only stores the value; the page jump happens when the finger is lifted, in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    /**
     * The first resume is skipped because initData starts the download/open flow itself. Later
     * resumes reload the record only while no pages are shown, and resume play.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isInitFirst) {
            isInitFirst = false;
            return;
        }
        if (viewPager == null) getRecord();
        play();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Integer division maps the percentage to a 1-based spread: 45 percent of 10 spreads gives
        // 450 / 100 = 4, which is mPage 3.
        int position = Math.round(progress * bookPageList.size() / 100);
        // 0 percent is raised to spread 1, so position - 1 never goes below 0.
        if (position == 0) {
            position = 1;
        }
        // Dropping on the spread already shown does nothing, so audio is not restarted.
        if (position == (mPage + 1)) {
            return;
        }
        mPage = position - 1;
        vb.tvPageTotal.setText("" + bookPageList.size());
        vb.tvPageProcess.setText((1 + mPage >= 1 ? 1 + mPage : 1) + "");
        // The pager is moved directly and then the next track is requested 200 ms later, the same
        // way as a post page change.
        viewPager.scrollToPage(mPage);
        handPagePlay(mPage);
        mReadCompHandler.postDelayed(mReadCompRunnable, 200);

    }

    /**
     * oper decides the result: 0 sets the collected icon and shelfStatus 1, otherwise the
     * not-collected icon and 0; the new status is posted as a type 1 CollectEvent.
     */
    @Override
    public void operFavoritesSuccess() {
        ToastUtils.showToast(getResources().getString(R.string.toast_collect_success));
        if (oper == 0) {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect);
            shelfStatus = 1;
        } else {
            vb.ivCollect.setImageResource(R.mipmap.ic_read_collect_not);
            shelfStatus = 0;
        }
        EventBus.getDefault().post(new CollectEvent(1, shelfStatus));
    }


    /**
     * A status of 2 opens the completion dialog; any result hides loading and the notification.
     */
    @Override
    public void saveIdxSuccess(int status, int page) {
        dismissLoading();
        presenter.dimissNoticifation();
        if (status == 2) {
            showCompleteDialog();
        }
    }


    //聚焦发送广播
    @Override
    public void setOperationForBroad(Intent intent) {
        // The presenter builds the intent and the activity sends it as a broadcast.
        sendBroadcast(intent);
    }

    private void release(int page) {
        book.getTotalpage();
    }

    /**
     * 阅读视图状态监听
     */
    public class ReadListener implements OnReadStateChangeListener {

        private ReadListener() {
        }

        @Override
        public void onChapterChanged(int chapterIndex) {
            LogUtils.e("onChapterChanged:" + chapterIndex);
        }

        @Override
        public void onPageChanged(int chapterIndex, int pageIndex) {

        }

        @Override
        public void onLoadChapterFailure(int chapterIndex) {
            LogUtils.e("onLoadChapterFailure:" + chapterIndex);
        }

        @Override
        public void onCenterClick() {
            // Each centre tap toggles the toolbar and restarts a single 3 s hide timer; the old
            // task and timer are cancelled first so only the newest one fires.
            LogUtils.e("onCenterClick");
            //  点击响应
            int curr = vb.rlOperation.getVisibility();
            vb.rlOperation.setVisibility(curr == View.VISIBLE ? View.GONE : View.VISIBLE);

            if (mTimer != null) {
                task.cancel();
                mTimer.cancel();
            }
            mTimer = new Timer();
            // The field task is replaced, so the hide task shared with showViewpager now refers to
            // this one-shot task.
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

        @Override
        public void onLoadCompleted() {
            //完成
            release(2);

        }

        @Override
        public void onPageAuto(boolean autoPager) {
            // 仅在当前页左侧无语音时处理自动翻页
            if (StringUtils.isEmpty(bookPageList.get(mPage)[0].getVoice())) {
                if (autoPager && isAutoPage) {
                    openAutoPage();
                } else {
                    closeAutoPage();
                }
            }
        }

        @Override
        public void onScale(boolean status) {
            // Stores the zoom state that turnPage checks; leaving zoom after the audio has
            // finished performs the page turn that was held back.
            scale = status;
            if (isCompleted && !status) {
                //状态为播放完成，自动翻页
                turnPage();
            }


        }

        @Override
        public void onFlip() {
        }
    }

    //加载课文图片
    public class MergeAdapter extends BaseAdapter {
        /**
         * Holds the same list object as bookPageList, so the adapter count follows the activity's
         * spreads.
         */
        public List<BookPage[]> mList;

        public MergeAdapter(List<BookPage[]> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * getItem and getItemId both return the position itself.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled row through the holder stored in its tag and looks up the child views
         * on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            final FriendsHolder holder;
            View v = null;
            if (convertView == null) {
                holder = new FriendsHolder();
                v = getLayoutInflater().inflate(R.layout.item_double_book_page, container, false);
                v.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
                v = convertView;
            }
            //关联views
            holder.leftAvatar = (ImageView) v.findViewById(R.id.first);
            holder.rightAvatar = (ImageView) v.findViewById(R.id.second);
            holder.frameLayout = (FrameLayout) v.findViewById(R.id.framelayout);
            holder.itemLayout = (LinearLayout) v.findViewById(R.id.layout_item);

            // Loads the left page's background as a Bitmap only to measure it and set the scale
            // types of both halves; the visible images are set further down.
            GlideApp.with(holder.leftAvatar.getContext()).asBitmap()
                    .load(bookFolderPath + mList.get(position)[0].getBg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                // Each page gets half of ScreenUtils.getScreenWidth() in width. Example: a 1000
                                // px half and an 800x1200 bitmap give scale 1.25 and height 1500.
                                // If that exceeds screenHeight, the left page aligns to its end
                                // and the right to its start so they meet at the middle.
                                int screenWidth = ScreenUtils.getScreenWidth() / 2;
                                int screenHeight = ScreenUtils.getScreenHeight();
                                float scaleWidth = ((float) 1) * screenWidth / resource.getWidth();
                                float currentHeight = resource.getHeight() * scaleWidth;
                                if (currentHeight > screenHeight) {
                                    holder.leftAvatar.setScaleType(ImageView.ScaleType.FIT_END);
                                    holder.rightAvatar.setScaleType(ImageView.ScaleType.FIT_START);
                                } else {
                                    holder.leftAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    holder.rightAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                }

                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
            GlideApp.with(holder.leftAvatar.getContext()).asBitmap()
                    .load(bookFolderPath + mList.get(position)[0].getBg())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                int screenWidth = ScreenUtils.getScreenWidth() / 2;
                                int screenHeight = ScreenUtils.getScreenHeight();
                                float scaleWidth = ((float) 1) * screenWidth / resource.getWidth();
                                float currentHeight = resource.getHeight() * scaleWidth;
                                if (currentHeight > screenHeight) {
                                    holder.leftAvatar.setScaleType(ImageView.ScaleType.FIT_END);
                                    holder.rightAvatar.setScaleType(ImageView.ScaleType.FIT_START);
                                } else {
                                    holder.leftAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    holder.rightAvatar.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                }

                            }

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            // Image paths are bookFolderPath plus each page's bg value; the right image is loaded
            // only when the spread has a second page.
            GlideUtil.intoDefault(BookReadDoubleActivity.this, bookFolderPath + mList.get(position)[0].getBg(), holder.leftAvatar, 1);
            if (mList.get(position)[1] != null) {
                GlideUtil.intoDefault(BookReadDoubleActivity.this, bookFolderPath + mList.get(position)[1].getBg(), holder.rightAvatar, 1);
            }
            return v;
        }

        /**
         * View holder kept in each row's tag.
         */
        public class FriendsHolder {
            public View infoPage;
            public ImageView leftAvatar, rightAvatar;
            public TextView nickName;
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
            public List<TextView> interests = new ArrayList<>();
        }
    }

    /**
     * Stops the started service explicitly; back() calls this after saving and stopping the music.
     */
    public void stopVoiceService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayerService2.class);
        stopService(intent);

    }

    /**
     * Default toolbar hide task, scheduled 1 s after start with a 3 s period; its first run hides
     * the toolbar and cancels mTimer, so it runs only once.
     */
    public TimerTask task = new TimerTask() {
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
}
