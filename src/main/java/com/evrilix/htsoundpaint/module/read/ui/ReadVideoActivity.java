/*
 * Plays a book's guide video full-screen in landscape and limits non-free books to a 20-second
 * preview for users whose VIP flag is 0 or 2. initData reads the book and list position from the
 * launching intent and starts playback through playerVideo. The player reports progress to
 * getCurrentPositionWhenPlaying, which holds gated users at the limit and may open the purchase
 * page. When the video completes, onStateAutoComplete reports the read to the presenter, whose
 * saveIdxSuccess callback shows the completion dialog, and its button closes the activity.
 * Lifecycle hooks pause and resume the shared player, and resume is skipped for gated users.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkVideoBinding;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadDownloadDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadDownloadDialogUtils;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.PageUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import cn.jzvd.JZDataSource;

import java.util.HashMap;
import java.util.Map;

/**
 * 阅读视频播放页面
 */
public class ReadVideoActivity extends BaseActivity<ActivityLinkVideoBinding>
        implements EBookMvpView.BookReadView, VideoPlayListener {
    /**
     * Injected by the base class; answers finishRead through saveIdxSuccess or fail, and picks the
     * next screen in clickItem.
     */
    @InjectPresenter
    public EBookPresenter bookPresenter;
    private ReadCompleteDialog completeDialog;
    /**
     * Book passed in the intent extra "book"; most methods return early when it is null.
     */
    private EBook mBook;
    private String url;
    /**
     * Index of this entry in the book's rank-type list, from the extra "position" (default 0); the
     * next entry is curPos + 1.
     */
    private int curPos;

    private void clickItem(RankType item, String fodlerPath, int pos) {
        // The presenter chooses the target activity from the item, the book's show type and
        // portait value; null means there is nothing to open, so this screen stays and keeps
        // playing.
        Class claz = bookPresenter.clickItem(item, mBook.getShowtype(), mBook.getPortait());
        if (claz != null) {
            Intent intent = new Intent(this, claz);
            intent.putExtra("book", mBook);
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            startActivity(intent);
            // Releases the player before finishing so the next screen does not start with this
            // video still running.
            stopVideo();
            finish();
        }
    }

    private void clickNextLink(RankType item) {
        // Rank types 2 and 3 need the book's downloaded files; every other type opens directly
        // with an empty folder path.
        if (item.getRankType() == 2 || item.getRankType() == 3) {
            if (mBook != null) {
                String fodlerPath = FileUtils.getBookZipsDownloadedFolder(mBook.getBookid() + "", "readbook");
                // 如果文件没有下载则作弹窗提示
                String fileName = mBook.getBookid() + "";
                // The download counts as complete when the status file "<bookid>.stu" exists in
                // the folder; otherwise the download dialog runs first and continues to the same
                // position on success.
                if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                    clickItem(item, fodlerPath, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, fodlerPath, fileName);
                }
            }
        } else {
            clickItem(item, "", curPos + 1);
        }
    }

    @Override
    public void playBack() {
        stopVideo();
        finish();
    }

    @Override
    public void setScreenFullscreen() {

    }

    @Override
    public void setScreenNormal() {

    }


    /**
     * Player callbacks are relayed to VideoPlayDispatcher with this activity; the position from
     * onClick goes out as notifyShowRecordAudio and the one from showRecordAudio as
     * notifyCurrentPosition.
     */
    @Override
    public void onStatePlaying() {
        VideoPlayDispatcher.notifyStatePlaying(this);
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void onClick(int position) {
        VideoPlayDispatcher.notifyShowRecordAudio(this,position);
    }

    @Override
    public void showRecordAudio(int position) {
        VideoPlayDispatcher.notifyCurrentPosition(this,position);
    }

    @Override
    public void showQuiz(int position) {

    }


    private void playerVideo(int jumpToPosition) {
        // Releases any video already playing so only this one runs in the static Jzvd player.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // The full address is the AppContext.picUrl() prefix followed by the book's relative
        // guide-video path.
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() +
                url, "");
        // Turns off Jzvd's stored playback progress, so each opening does not resume from an
        // earlier session.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(videoDataSource, jumpToPosition , JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setVideoDuration("");
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(this);
    }


    /**
     * 展示完本提示弹窗
     */
    private void showCompleteDialog() {
        // Needs a non-empty rank-type list; otherwise no dialog appears and the activity stays
        // open.
        if (mBook == null || mBook.getRankTypeStates() == null || mBook.getRankTypeStates().size() < 1) {
            return;
        }

        RankType item = curPos + 1 < mBook.getRankTypeStates().size() ? mBook.getRankTypeStates().get(curPos + 1) : null;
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

        // Skips showing the dialog while the activity is finishing, when its window could no
        // longer be attached.
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    private void showDownLoadDialog(RankType item, int pos, String fodlerPath, String fileName) {
        // 弹窗前先停止播放
        MediaPlayerManager.stop();
        // The dialog fragment gets the book, folder path and file name as arguments; on success it
        // dismisses itself and opens the target at pos.
        ReadDownloadDialog scienceDownloadDialogFragment = new ReadDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new ReadDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item,fodlerPath, pos);
            }

            @Override
            public void dimiss() {
                ReadDownloadDialogUtils.bindListener(this);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("book", mBook);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void saveIdxSuccess(int pos, int total) {
        dismissLoading();
        showCompleteDialog();
    }


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        // Locks the screen to landscape before the view is built.
        setOriention(Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        // 隐藏系统栏
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // A swipe can bring the system bars back; this listener hides them again on every
        // visibility change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View
                .OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // 系统栏可见性变化时再次隐藏
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mBook = (EBook) getIntent().getSerializableExtra("book");
            curPos = getIntent().getIntExtra("position", 0);
            // With an empty guide-video path nothing is played and the screen stays blank.
            url = mBook.getGuideVideo();
            if (!TextUtils.isEmpty(url)) {
                playerVideo(1);
            }
        }
    }

    @Override
    public void getCurrentPositionWhenPlaying(int position) {
        if (mBook == null) {
            return;
        }
        UserInfo userInfo = MMKVUtils.getUser();
        // Position is treated as seconds: at 20 or more on a book whose freed flag is 0, a user
        // with VIP flag 0 or 2 is sent back to 20 000 ms and paused. Example: position 25 with
        // flag 0 seeks to 20 000 ms, pauses, and opens the purchase page if its URL is non-empty.
        if (position >= 20 && mBook.getFreed() == 0) {
            if (userInfo.getVipFlag() == 0 || userInfo.getVipFlag() == 2 ) {
                vb.jzvdStd.mediaInterface.seekTo(20 * 1000L);
                Jzvd.goOnPlayOnPause();
                if (mBook != null && !TextUtils.isEmpty(mBook.getBookPopBuyVipH5())) {
                    // The purchase page gets type 23, its URL, and the book and album ids.
                    Intent intent = new Intent(mContext, PageUtils.intentToH5(mBook.getBookPopBuyVipH5()));
                    intent.putExtra("type", 23);
                    intent.putExtra("url", mBook.getBookPopBuyVipH5());
                    intent.putExtra("bookId", mBook.getBookid());
                    intent.putExtra("albumId", mBook.getAlbumid());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBook == null) {
            return;
        }
        UserInfo userInfo = MMKVUtils.getUser();
        // Reads as freed != 0 || (flag != 0 && flag != 2), the same rule as the preview limit, so
        // a gated user coming back from the purchase page stays paused.
        if (mBook.getFreed() != 0 || userInfo.getVipFlag() != 0 && userInfo.getVipFlag() != 2) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses on every pause, whether or not the user is gated.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog before super.onDestroy so its window is not left behind on the
        // destroyed activity.
        if (completeDialog != null) {
            if (completeDialog.isShowing()) {
                completeDialog.dismiss();
            }
        }
        super.onDestroy();
    }



    @Override
    public void onStateAutoComplete(int vs) {
        Jzvd.goOnPlayOnPause();
        vb.jzvdStd.state = 7;
        // Reports the finished read with rankType 1, readtime 0 and the book id; the presenter
        // answers through saveIdxSuccess or fail.
        Map<String, Integer> params = new HashMap<>();
        params.put("rankType", 1);
        params.put("readtime", 0);
        params.put("bookid", mBook.getBookid());
        bookPresenter.finishRead(params);
    }
}
