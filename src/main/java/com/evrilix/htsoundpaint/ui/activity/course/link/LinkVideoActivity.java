/*
 * Plays a course link's video in landscape with the system bars hidden, pauses it at quiz points
 * to open a quiz screen, and, once playback ends, records the link as done and offers the next
 * link in the class or a replay. initData reads the intent extras into fields shared by the whole
 * class (mLink, classes, curPos, courseType, url, optionList) and starts the player through
 * playerVideo. The player reports back through the VideoPlayListener methods, several of which
 * only forward to VideoPlayDispatcher. onStateAutoComplete sends a progress record of 100, and the
 * presenter's success callback resRecordUpdate opens the completion dialog. Choosing the next link
 * checks for a downloaded package, downloads it if it is missing, then starts the screen the
 * presenter picks and finishes this one.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkCommonVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.module.course.common.dialog.WordDialog;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import cn.jzvd.JZDataSource;

public class LinkVideoActivity extends BaseActivity<ActivityLinkCommonVideoBinding> implements CourseMvpView.ResRecordView, VideoPlayListener {

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * Video path as stored on the link; playerVideo prefixes it with AppContext.picUrl() to form
     * the address that is played.
     */
    private String url;

    private Link mLink;

    /**
     * Set by showQuiz to the index it receives, before any of its checks.
     */
    private int mPosition;

    /**
     * Index of this link in classes.getCourseResList(), read from the "position" extra with
     * default 0; the next link is always taken at curPos + 1.
     */
    private int curPos;

    private Classes classes;

    private LinkCommonCompleteDialog completeDialog;
    private WordDialog wordDialog;
    /**
     * The timer and its task are created together in setSchedule and cleared together in
     * cancelTask; the task hides ivShowWord after 2000 ms.
     */
    private Timer mWordTimer;
    private TimerTask mWordTimerTask;
    private int courseType;//课程类型


    /**
     * Quizzes of the current link, indexed by the position passed to showQuiz.
     */
    private List<Quize> optionList;

    @Override
    public void fail(int code, String message) {
        // Failure path for presenter calls such as resRecordUpdate: closes the loading indicator
        // and shows the server message.
        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void initClick() {
        super.initClick();
    }

    @Override
    public void initData() {
        if (getIntent() != null){
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link)getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position",0);
            courseType = getIntent().getIntExtra("courseType", 0);
            // Playback starts only when a link arrived and it has a non-empty video URL; otherwise
            // the screen stays open with nothing playing.
            if (mLink != null && !TextUtils.isEmpty(mLink.getVideoUrl())) {
               //统计一次环节访问
                MobclickAgentUtils.eventLinkAccess(this,mLink.getCourseId(),mLink.getClassId(),mLink.getId());
                sciencePresenter.setMobclickLink(curPos,classes);
                url = mLink.getVideoUrl();
                // playerVideo reads url and mLink, so both must be set before this call.
                optionList = mLink.getQuizs();
                //播放视频
                playerVideo(1);
          }
          }
       }

    @Override
    public void initInvoke(Bundle bundle) {
        super.initInvoke(bundle);
        setOriention(2);
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtil.setImmersionModel(this);

        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Whenever the system bars become visible again, for example after the user swipes from an
        // edge, this listener hides them once more.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                //系统栏显示状态变化后重新设置状态栏和导航栏
                BarUtils.setStatusBarVisibility(LinkVideoActivity.this.getWindow(), false);
                BarUtils.setNavBarVisibility(LinkVideoActivity.this.getWindow(), false);
            }
        });
    }

    /**
     * 获取视频第一帧图片
     */
    public static Bitmap getVideoThumbnail(String videoUrl) {
        // Returns the frame MediaMetadataRetriever picks when no time is given, or null if
        // setDataSource rejects the source; release runs in finally on both paths.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 播放视频
     */
    private void playerVideo(int screen) {
        // Releasing every player first lets onRestart call this method again and start the video
        // from a clean state.
        Jzvd.releaseAllVideos();

        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);

        // The title is empty; the address is the server prefix joined with the link's relative
        // path.
        JZDataSource dataSource = new JZDataSource(AppContext.picUrl() + url,"");
        //不保存播放进度
        Jzvd.SAVE_PROGRESS = false;
        // The screen mode comes from the caller, and every call in this class passes 1; JZMediaExo
        // is the engine class given to the player.
        vb.jzvdStd.setUp(dataSource,screen,JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setVideoDuration(mLink.getVideoDuration());
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(this);
    }

    /**
     * 设置显示汉字的任务和定时
     */
    private void setSchedule(){
        //取消任务和定时器
        cancelTask();

        //创建定时器
        mWordTimer = new Timer();
        // TimerTask runs on the Timer's own thread, so the view change is posted back with
        // runOnUiThread.
        mWordTimerTask = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                     vb.ivShowWord.setVisibility(View.GONE);
                    }
                });
            }
        };
        //开启定时器
        mWordTimer.schedule(mWordTimerTask, 2000);
    }
    /**
     * 取消任务和定时器
     */
    private void cancelTask() {
        // Only mWordTimer is checked, which is enough because setSchedule assigns mWordTimerTask
        // at the same time, so the task is non-null whenever the timer is.
        if (mWordTimer != null) {
            mWordTimerTask.cancel();
            mWordTimer.cancel();
            mWordTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing shown dialogs before the activity is destroyed keeps their windows from
        // outliving it.
        if (completeDialog != null && completeDialog.isShowing()) {
            completeDialog.dismiss();
        }
        if (wordDialog != null && wordDialog.isShowing()) {
            wordDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses while the activity is in the background and resumes in onResume.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }


    /**
     * 播放完成回调
     */
    @Override
    public void onStateAutoComplete(int duration) {
        //暂停播放
        Jzvd.goOnPlayOnPause();
        vb.jzvdStd.state = 7;

        // Reports this link at progress 100 using its class id, course id, link number and id; the
        // presenter answers through resRecordUpdate on success or fail on error.
        sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
    }


    @Override
    public void showQuiz(int pos) {
        // Example: with three quizzes, pos 3 is out of range, so the method returns without
        // pausing the video, although mPosition is already 3.
        mPosition = pos;
        if (mLink == null) {
            return;
        }
        if (optionList == null || pos >= optionList.size()) {
            return;
        }
        //暂停播放
        Jzvd.goOnPlayOnPause();

        final Quize quize = optionList.get(pos);
        // The view calls are wrapped in runOnUiThread so they run on the main thread whichever
        // thread calls showQuiz.
        runOnUiThread(new Runnable(){
            public void run(){
                // 隐藏播放控制栏
                vb.jzvdStd.dissmissControlView();

                // This is the player's own cancelTask, not this activity's word timer.
                vb.jzvdStd.cancelTask();

                Intent intent=new Intent(LinkVideoActivity.this, LinkVideoQuizActivity.class);
                intent.putExtra("quiz",quize);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showRecordAudio(int pos) {
        // Audio-record position events go to notifyCurrentPosition, and playing-position events
        // below go to notifyShowQuiz; onClick goes to notifyShowRecordAudio.
        VideoPlayDispatcher.notifyCurrentPosition(this, pos);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int pos) {
        VideoPlayDispatcher.notifyShowQuiz(this, pos);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        // Reached after the progress update sent from onStateAutoComplete succeeds.
        dismissLoading();

        showCompleteDialog();
    }


    private void showCompleteDialog() {
        // No dialog is shown when the class has no resource list or this link is the last one.
        // Example: with 5 links and curPos 4, 4 + 1 > 4 returns; with curPos 3, the link at index
        // 4 is offered.
        if (classes == null || classes.getCourseResList() == null ||
                classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> resList = classes.getCourseResList();
        if (curPos + 1 > resList.size() - 1) {
            return;
        }
        final Link link = resList.get(curPos + 1);
        // The link's star value is passed for both star arguments of the dialog.
        completeDialog = new LinkCommonCompleteDialog(this, link.getName(), mLink.getStarval(),mLink.getStarval());
        completeDialog.setType(courseType);
        completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                if (completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                }
                clickNextLink(link);
            }

            @Override
            public void onRestart() {
                if (completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                }
                playerVideo(1);
            }
        });
        // Showing a dialog on an activity that is already finishing is skipped.
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    private void clickNextLink(Link link) {
        // For type 6 or 8 the package location comes from the link's book id under a "readbook"
        // folder, and nothing happens if getBook returns null. Other links use the file name taken
        // from the zip URL under the class-name folder. A link with no zip URL opens directly with
        // an empty path.
        if (link.getType() == 6 || link.getType() == 8) {
            EBook book = link.getBook();
            if (book != null) {
                String folderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                String name = fileName + ".stu";
                // A file named fileName + ".stu" in the folder marks the package as already
                // downloaded.
                if (FileUtils.checkStatusExist(folderPath, name)) {
                    clickItem(link, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folderPath, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(link.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(link.getZipurl());
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                String name = fileName + ".stu";
                if (FileUtils.checkStatusExist(folderPath, name)) {
                    clickItem(link, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(link, curPos + 1, folderPath, fileName);
                }
            } else {
                clickItem(link, "", curPos + 1);
            }
        }
    }

    /**
     * 显示下载对话框
     */
    private void showDownLoadDialog(final Link link, final int position, final String folderPath, final String fileName) {
        // 停止播放
        MediaPlayerManager.stop();

        // The dialog reads the link, folder and file name from its arguments. The folder key is
        // spelled "fodlerPath", so the dialog's reader must use the same key. On success the
        // dialog closes and the link opens at the same position.
        final CommonDownloadDialog downloadDialog = new CommonDownloadDialog();
        downloadDialog.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                downloadDialog.dismiss();
                clickItem(link, folderPath, position);
            }

            @Override
            public void dimiss() {
                // When the dialog is dismissed, this listener is handed to
                // CommonDownloadListeners.bindClickListener.
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle args = new Bundle();
        args.putSerializable("link", link);
        args.putString("fodlerPath", folderPath);
        args.putString("fileName", fileName);
        downloadDialog.setArguments(args);
        downloadDialog.show(getSupportFragmentManager(), "");
    }

    private void clickItem(Link link, String folderPath, int pos) {
        // The report type is passed to the presenter inside a one-element array.
        final int[] type = {classes.getReportType()};
        // The presenter chooses the activity class for this link and course type; a null result
        // leaves the user on this screen.
        Class clz = sciencePresenter.clickItem(link, courseType, type);
        if (clz == null) {
            return;
        }
        Intent intent = new Intent(this, clz);
        intent.putExtra("resId", link.getId());
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("name", link.getName());
        intent.putExtra("path", folderPath);
        intent.putExtra("position", pos);
        intent.putExtra("classes", classes);
        intent.putExtra("courseId",link.getCourseId());
        intent.putExtra("link",link);
        intent.putExtra("courseType", courseType);
        // Links with an H5 address also get the URL, the link number and a type extra: 8 when the
        // link type is 7, otherwise 19.
        if (!TextUtils.isEmpty(link.getH5Url())) {
            intent.putExtra("url", link.getH5Url());
            intent.putExtra("linkNo", link.getLinkNo());
            intent.putExtra("type", link.getType() == 7 ? 8 : 19);
        }
        // The next screen is started before the players are released and this activity finishes,
        // so no video keeps playing behind it.
        startActivity(intent);
        stopVideo();
        finish();
    }

    /**
     * 释放所有播放器，停止视频声音播放
     */
    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void onStatePlaying() {
        VideoPlayDispatcher.notifyStatePlaying(this);
    }


    @Override
    public void playBack() {
        // The player's back action releases every player before finishing, so sound stops with the
        // screen.
        stopVideo();
        finish();
    }

    @Override
    public void onClick(int duration) {
        VideoPlayDispatcher.notifyShowRecordAudio(this, duration);
    }

    /**
     * Screen-mode changes from the player need no action here, because the activity stays in its
     * landscape full-screen setup.
     */
    @Override
    public void setScreenNormal() {
    }

    @Override
    public void setScreenFullscreen() {
    }
}
