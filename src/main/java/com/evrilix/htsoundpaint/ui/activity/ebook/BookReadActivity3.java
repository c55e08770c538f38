/*
 * Shows a downloaded picture book as a swipeable ViewPager2 and keeps narration, page counter,
 * seekbar and automatic page turning in step with the page shown. initData checks for the book on
 * disk, downloading it through a dialog if needed, then openReader loads the page list, starts and
 * binds PlayerService and builds the pager. Page selections go through ReadListener.onPageChanged,
 * which asks the presenter to play the page's voice file, while EventBus messages from playback
 * drive icons and the next automatic turn. Two timers share the activity's state: one hides the
 * control bar, the other flips unvoiced pages, and both must be cancelled through their own
 * fields.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.content.ComponentName;
import android.content.Context;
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
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.BaseAdapter;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityBookRead2Binding;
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
import com.evrilix.htsoundpaint.weight.card3d.BookViewPagerAdapter;
import com.evrilix.htsoundpaint.weight.card3d.MyPageTransform;
import com.evrilix.htsoundpaint.weight.viewpagers.BookPagerChangeListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evrilix.htsoundpaint.util.LogUtil;

/**
 * Acts as the view for EBookPresenter, so presenter callbacks such as saveIdxSuccess and fail land
 * here, and as the click and seekbar listener for its own controls.
 */
public class BookReadActivity3 extends BaseActivity<ActivityBookRead2Binding>
        implements EBookMvpView.BookReadView, EBookMvpView.ReadMvpView, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "BookReadActivity";
    private PlayerService playerService;
    @InjectPresenter
    public EBookPresenter presenter;
    private String bookFolderPath = null;
    private long startTime, endTime;
    private boolean againRead = false;
    private boolean isCancel = false;
    private EBook book;
    private String bookresurl;
    private Timer mAutoPageTimer;
    private TimerTask autoPageTask;
    private List<BookPage> bookPageList;
    private boolean isAutoPage = true;
    private boolean scale = false;
    private boolean isCompleted = false;
    /**
     * Zero-based index of the page the reader is on; the seekbar and page counter show it as
     * one-based.
     */
    private int mPage = 0;
    /**
     * Last seekbar value seen; onStopTrackingTouch reads it to choose a page.
     */
    private int progress = 0;
    /**
     * 1 means sound on and 0 means muted; each toggle flips it and swaps the icon.
     */
    private int volume = 1;
    private BookDownloadDialog downloadDialog;
    private Timer mTimer;
    private boolean isNotification = false;
    private boolean isBound = false;
    private BookPagerChangeListener bookPagerChangeListener;
    /**
     * Posts on the main looper, so dealHandler runs on the UI thread; onDestroy clears its queue.
     */
    private final MyHandler handler = new MyHandler(Looper.getMainLooper(), this);

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, this);
        RxView.clicks(vb.ivAutoPage, this);
        RxView.clicks(vb.ivPlay, this);
        RxView.clicks(vb.ivVoice, this);
        vb.seekbarProcess.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Start of the reading time that saveIdxSuccess reports as endTime minus startTime.
        startTime=System.currentTimeMillis();
        StatusBarUtil.setImmersionModel(mContext);
    }

    @Override
    public void initData() {
        isCancel = false;
        book = (EBook) getIntent().getSerializableExtra("book");
        // Without a book extra the method returns early, leaving the folder path, download and
        // hide timer unset.
        if (null == book) {
            return;
        }
        //创建存储的文件路径
        bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        LogUtil.e(TAG, "loadData-----bookid:" + book.getBookid() + " bookFolderPath" + bookFolderPath);
        downloadBook();
        mTimer = new Timer();
        // First run after 1000 ms hides the control bar; the task then cancels mTimer, so it fires
        // only once.
        mTimer.schedule(task, 1000, 3000);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            back();
        } else if (id == R.id.iv_auto_page) {
            setAutopage();
        } else if (id == R.id.iv_play) {
            play();
        } else if (id == R.id.iv_voice) {
            volice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unbind after initService has bound; unbinding a connection that was never bound
        // throws.
        if (isBound) {
            unbindService(conn);
        }
        // Stops the page-turn timer, whose task would otherwise touch views after the activity is
        // gone.
        closeAutoPage();
        handler.removeCallbacksAndMessages(null);
    }

    private void dealHandler(Message msg) {
        switch (msg.what) {
            case 1:
                //是否播放完成
                if (PlayerService.isComplete && mPage == bookPageList.size() - 1 && isAutoPage) {
                    handler.sendEmptyMessageDelayed(1, 3000);
                    break;
                }
                handler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    public static class MyHandler extends Handler {
        /**
         * Weak reference so a queued message does not keep a finished activity alive.
         */
        private final WeakReference mActivity;

        public MyHandler(Looper looper, BookReadActivity3 activity) {
            super(looper);
            mActivity = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BookReadActivity3 activity = (BookReadActivity3) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    private void doingDownload() {
        againRead = true;
        LogUtils.e(" doingDownload.............");
        // Only openBook acts: it closes the dialog and opens the reader once the download ends.
        downloadDialog = new BookDownloadDialog(this, new DialogListener() {
            @Override
            public void onFailedView() {

            }

            @Override
            public void cancelDownload() {

            }

            @Override
            public void openBook() {
                downloadDialog.dismiss();
                showGuideView();
            }

            @Override
            public void onDownFailed() {

            }
        });
        Bundle args = new Bundle();
        args.putString("url", AppContext.picUrl() + book.getBookresurl());
        args.putString("savePath", bookFolderPath);
        // The book id doubles as the download's version value.
        args.putString("version", book.getBookid() + "");
        downloadDialog.setArguments(args);
        downloadDialog.show(getSupportFragmentManager(), "");
        new StringBuilder().append("doingDownload: ").append(AppContext.picUrl()).append(book.getBookresurl());
    }

    private void showGuideView() {
        openReader();
    }

    private void dissGuideView() {}

    private void downloadBook() {
        LogUtil.e(TAG, "BookReadActivity-------downloadBook");
        String fileName = book.getBookid() + ".stu";
        // A "<bookid>.stu" file in the book folder marks a finished download, so the reader opens
        // without network access.
        if (FileUtils.checkStatusExist(bookFolderPath, fileName)) {
            showGuideView();
        } else {
            final int network = NetWorkUtils.isConnectType(mContext);
            // For connection type 2 only a toast is shown and no download starts.
            if (network == 2) {
                ToastUtils.showToast("\u5f53\u524d\u4e3a\u79fb\u52a8\u7f51\u7edc" );
            } else {
                LogUtil.e(TAG, "BookReadActivity ....... downloadBook....486");
                doingDownload();
            }
        }
    }

    private void openReader() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        // Stops here if entering the book was cancelled, before any pages load.
        if (isCancel) {
            return;
        }
        // Reads the page list from the unpacked book folder; every later index into bookPageList
        // depends on this call.
        bookPageList = presenter.getBookJson(bookFolderPath);
        System.out.println("openReader"+ bookPageList);
        for(BookPage page:bookPageList){
            new StringBuilder().append("openReader").append(page.getBg()).append(":").append(page.getBg()).append(",")
                    .append(page.getPage()).append(",").append(page.getVoice());
        }

        vb.tvPageProcess.setText("1/" + bookPageList.size());
        showViewpager(bookPageList, bookFolderPath);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Integer math runs before Math.round; with progress 50 and 10 pages, 50 * 10 / 100 = 5,
        // so item 4 is shown and mPage becomes 4.
        int page = Math.round(progress * bookPageList.size() / 100);
        // A progress low enough to give 0 still lands on the first page.
        if (page == 0) {
            page = 1;
        }
        // Dropping the thumb on the current one-based page does nothing.
        if (page == mPage + 1) {
            return;
        }
        // setCurrentItem fires onPageSelected, so onPageChanged runs with the old mPage before the
        // assignment below.
        vb.viewpager.setCurrentItem(page - 1);
        if (page > mPage + 1) {
            mPage = page - 1;

        } else {
            mPage = page - 1;
        }
    }

    public class ReadListener implements OnReadStateChangeListener {

        private ReadListener() {}

        @Override
        public void onChapterChanged(int chapterIndex) {
            LogUtils.e("onChapterChanged:" + chapterIndex);
        }

        @Override
        public void onLoadChapterFailure(int chapterIndex) {
            LogUtils.e("onLoadChapterFailure:" + chapterIndex);
        }

        @Override
        public void onLoadCompleted() {
            //是否读完
            release(2);
        }

        @Override
        public void onPageChanged(int direction, int pageIndex) {
            // When the flag is set, this call only clears it and leaves counter, seekbar and
            // playback alone.
            if (isNotification) { //如果通知栏处于播放，则只更改viewpager
                isNotification = false;
            } else {
                vb.tvPageProcess.setText((pageIndex+1) + "/" + bookPageList.size());
                // Percent of pages read; on page index 4 of 10, (5 * 100) / 10 = 50.
                int page = Math.round((pageIndex+1) * 100 / bookPageList.size());
                vb.seekbarProcess.setProgress(page);
                //如果是翻看成功 则播放
                String filePath = bookPageList.get(pageIndex).getVoice();
                if (StringUtils.isEmpty(filePath)) {
                    //无声音
                    vb.ivPlay.setVisibility(View.GONE);
                } else {
                    //有声音，则回复之前的隐藏
                    againRead = false;
                    vb.ivPlay.setVisibility(View.VISIBLE);
                    // mPage still holds the previous page here, so going from index 2 to 3 calls
                    // nextMusic with page 2; it is updated only at the end.
                    if (pageIndex > mPage) {
                        //则翻到下一页
                        filePath = bookFolderPath + "/" + filePath;
                        presenter.nextMusic(filePath, mPage, book);
                        PlayerService.isPlaying = false;
                    } else if (pageIndex < mPage) {
                        //上一页
                        filePath = bookFolderPath + "/" + filePath;
                        presenter.preMusic(filePath, mPage, book);
                        PlayerService.isPlaying = false;
                    } else {
                        //在同一页 应该处于暂停状态 再次播放
                        presenter.playCurrentMusic(mPage, book);
                    }
                }
                // No automatic turn past the last page.
                if (pageIndex == bookPageList.size() - 1) {//最后一页不需要自动翻页
                    closeAutoPage();
                }
                mPage = pageIndex;
            }
        }

        @Override
        public void onFlip() {

        }

        @Override
        public void onPageAuto(boolean isAutopage) {
            // Only pages where StringUtils.isEmpty reports true for the voice are affected. Voiced pages leave
            // the timer as it is.
            String voice = bookPageList.get(mPage).getVoice();
            if (StringUtils.isEmpty(voice)) {
                if (isAutopage && isAutoPage) {
                    openAutoPage();
                } else {
                    closeAutoPage();
                }
            }
        }

        @Override
        public void onCenterClick() {
            LogUtils.e("onCenterClick");
            final int visibility = vb.rlOperation.getVisibility();
            // Toggles the control bar, then schedules it to hide again after 3000 ms.
            vb.rlOperation.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            // A cancelled Timer cannot take new tasks, so a new Timer and task are made on each
            // tap and stored in the shared fields.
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

        @Override
        public void onScale(boolean isScale) {
            scale = isScale;
            // When zoom ends after the page's voice has finished, the pending automatic turn is
            // resumed.
            if (isCompleted && !isScale) {
                turnPage();
            }
        }
    }

    /**
     * 自动翻页动画执行完并且自动播放 则需要自动翻页
     */
    private void turnPage() {
        //自动播放且未缩放
        if (isAutoPage && !scale) {
            // Waits 3000 ms, then starts the page-turn timer, which adds its own 3000 ms delay, so
            // an unvoiced next page appears about 6000 ms after the voice ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPage + 1 >= bookPageList.size()) {
                        return;
                    }
                    // Pages with a voice are turned by playback, not by the timer.
                    if (!StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                        //下一页有声音则不需要自动翻页
                        closeAutoPage();
                    } else {
                        openAutoPage();
                    }
                }
            }, 3000);
        }
    }

    /**
     * 3秒后开始，每5秒检查一次
     */
    private void openAutoPage() {
        // Cancels any earlier timer so only one page-turn task runs at a time.
        closeAutoPage();
        mAutoPageTimer = new Timer();
        autoPageTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The timer stops itself on the last page, or when the next page has a
                        // voice that StringUtils.isEmpty does not report.
                        if (mPage + 1 < bookPageList.size()) {
                            // Advances mPage before setCurrentItem; since only unvoiced pages are
                            // reached this way, onPageChanged takes its no-voice branch and no
                            // sound is asked for.
                            if (StringUtils.isEmpty(bookPageList.get(mPage + 1).getVoice())) {
                                //如果下一页没有声音
                                vb.viewpager.setCurrentItem(++mPage);
                            } else {
                                //下一页有语音 不需要翻动
                                closeAutoPage();
                            }
                        } else {
                            closeAutoPage();
                        }
                    }
                });
            }
        };
        // First tick after 3000 ms, then every 5000 ms, each run on the UI thread.
        mAutoPageTimer.schedule(autoPageTask, 3000, 5000);
    }

    /**
     * Both the Timer and its task are cancelled; openAutoPage makes new ones next time.
     */
    private void closeAutoPage() {
        if (mAutoPageTimer != null) {
            mAutoPageTimer.cancel();
        }
        if (autoPageTask != null) {
            autoPageTask.cancel();
        }
    }

    @Override
    public void fail(int what, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    private void playVoiceComplete(int pageNo) {
        //移动下一步
        if (pageNo != bookPageList.size() - 1) {
            turnPage();
        }
    }

    @Override
    public void saveIdxSuccess(int operation, int pageNo) {
        dismissLoading();
        // Operation 2 is a finished book: it opens ReadCompletedActivtiy with book id, cover and
        // milliseconds spent; in every case this screen then closes.
        if (operation == 2) {
            endTime=System.currentTimeMillis();
            Intent intent = new Intent(this, ReadCompletedActivtiy.class);
            intent.putExtra("bookid",book.getBookid());
            intent.putExtra("picresurl",book.getPicresurl());
            intent.putExtra("time",endTime-startTime);
            startActivity(intent);
        }
        finish();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;


    }

    /**
     * 展示绘本
     */
    private void showViewpager(List<BookPage> list, String filePath) {
        // The service is started before the pager is built so playback for the first page can
        // begin.
        initService();
        BaseAdapter<BookPage> adapter = new BookViewPagerAdapter(filePath);
        adapter.setItems(list);

        vb.viewpager.setAdapter(adapter);//提供适配器
        ReadListener readListener = new ReadListener();
        // Routes ViewPager2 page selections into the same handler the reader listener uses.
        vb.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                readListener.onPageChanged(0, position);
            }
        });
        // Keeps every page built off screen, so swipes do not reload page images.
        vb.viewpager.setOffscreenPageLimit(list.size());//设置缓存路数
        vb.viewpager.setPageTransformer(new MyPageTransform());//设置转换页
        // Starts the page-turn timer on entry; its first tick comes after 3000 ms and stops at the
        // first voiced next page.
        openAutoPage();
        //第一页没有声音
        if (StringUtils.isEmpty(list.get(0).getVoice())) {
            vb.ivPlay.setVisibility(View.GONE);
        } else {
            againRead = false;
            //有声音，则回复之前的隐藏
            filePath = filePath + list.get(0).getVoice();
            vb.ivPlay.setVisibility(View.VISIBLE);
            presenter.playMusic(filePath, mPage, book);
        }

    }

    @Override
    public void setOperationForBroad(Intent intent) {
        sendBroadcast(intent);
    }

    private void back() {
        // Saves progress as "left midway" before stopping playback and closing.
        release(1);
        stopVoiceService();
        finish();
    }

    private void release(int state) {
        // Counts as complete only when the 1-based page mPage + 1 reaches getTotalpage(). State 1
        // is leaving midway from back(), and 2 is finishing from onLoadCompleted.
        boolean complete = mPage + 1 >= book.getTotalpage();
        //是否读完
        //oper 1 中间 2完成
        presenter.saveIdx(book.getBookid(), mPage, complete ? 1 : 0, state);
    }



    /**
     * Toggles the mute icon and flag, then tells the presenter to apply the change.
     */
    private void volice() {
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

    private void setAutopage() {
        // Turning auto mode off also stops a running page-turn timer; turning it on starts one.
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
        // The icon is chosen from PlayerService's state before playMusic is called.
        if (PlayerService.isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        }
        // Builds the voice address from AppContext.picUrl() and the page's voice path.
        String filePath = AppContext.picUrl() + bookPageList.get(mPage).getVoice();
        presenter.playMusic(filePath, mPage, book);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Cancelled sessions ignore all playback events.
        if (isCancel) {//如果取消进入绘本 或者 取消了下载
            return;
        }
        switch (event.eventType) {
            case 3://单页播放完成
                // Marks the page's voice as done, which onScale needs to resume turning after a
                // zoom.
                isCompleted = true;
                playVoiceComplete(event.pageNo);
                break;


            case 0:
                setVolumeIcon();
                break;

            case 1:  //播放 暂停回调
                setPlayIcon(event.isPlaying);
                break;
            case 4:  //绘本播放完成
                // On the last page the end of the book's playback also stops the page-turn timer.
                if (mPage == bookPageList.size() - 1) {
                    closeAutoPage();
                }
                break;
            case 10:
                // Clears the voice-done flag so ending a zoom does not start a turn.
                isCompleted = false;
                break;
            case 9:
                LogUtil.e("paly_noticafition_change", "" + event.pageNo);
                break;

        }
    }

    /**
     * Same toggle as volice but without calling the presenter, for volume changes reported by
     * playback.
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

    private void setPlayIcon(boolean isPlaying) {
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.ic_play, vb.ivPlay);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_pause, vb.ivPlay);
        }
    }

    public ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            playerService = ((PlayerService.PlayBinder) binder).getService();
            // Once bound, message 1 starts the handler loop in dealHandler.
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    private void initService() {


        Intent intent = new Intent(this, PlayerService.class);
        // Passes on all of the activity's extras, then adds the page list, book, current page and
        // folder the service plays from.
        intent.putExtras(this.getIntent().getExtras());
        intent.putExtra("pageList", (Serializable) bookPageList);
        intent.putExtra("book", book);

        intent.putExtra("pageNo", mPage);
        intent.putExtra("filePath", bookFolderPath);
        // Starting as well as binding lets the service outlive the binding; stopVoiceService stops
        // it on back.
        startService(intent);
        this.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    /**
     * 停止service
     */
    public void stopVoiceService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayerService.class);
        BookReadActivity3.this.stopService(intent);
    }

    /**
     * Created with the activity; initData schedules it as the first hide of the control bar.
     */
    public TimerTask task = new TimerTask() {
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
