/*
 * Plays one course link's video on a screen with the status and navigation bars hidden, then moves
 * the learner on to the link after it. The link, its class, its index and the course type come
 * from the launching intent. A guide dialog with audio is shown first; closing it logs the access
 * and starts the video from AppContext.picUrl() plus the link's video path. When playback ends, a
 * progress record of 100 is sent through the presenter, and its success callback opens a
 * completion dialog offering a replay or the next link. Moving on opens the next link's screen,
 * first downloading its package when needed, and finishes this activity.
 */
package com.evrilix.htsoundpaint.ui.activity.course.song;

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
import com.evrilix.htsoundpaint.databinding.ActivityLinkVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayDispatcher;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import cn.jzvd.JZDataSource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class LinkSongVideoActivity extends BaseActivity<ActivityLinkVideoBinding> implements CourseMvpView.ResRecordView, VideoPlayListener {

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * The link being played, read from the "link" extra; its video path, ids and star value drive
     * playback, logging and the completion dialog.
     */
    private Link mLink;
    private String url;
    private Classes classes;
    /**
     * Index of mLink in classes.getCourseResList(); the next link is always taken at curPos + 1.
     */
    private int curPos;
    private int courseType;
    private LinkCommonCompleteDialog completeDialog;
    private WriteGuideDialog guideDialog;

    /**
     * Returns a frame of the video at filePath as a Bitmap, or null when the retriever rejects the
     * source with IllegalArgumentException.
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        //获得视频的缩略图
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            // An empty header map is passed with the path.
            retriever.setDataSource(filePath,new HashMap());
            //获得视频中一帧的bitmap对象
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released on every path, including after a rejected source.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 打开环节对应的页面并关闭当前页面
     */
    private void clickItem(Link link, String path, int position) {
        // The presenter maps the link to the activity class to open, with the report type passed
        // in a one-element array; a null class means nothing is started and this screen stays
        // open.
        Class<?> cls = sciencePresenter.clickItem(link, courseType, new int[]{classes.getReportType()});
        if (cls != null) {
            Intent intent = new Intent(LinkSongVideoActivity.this, cls);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", link.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // The H5 extras are added only for links with an H5 url; link type 7 puts 8 in "type",
            // and any other type puts 19.
            if (!TextUtils.isEmpty(link.getH5Url())) {
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
                intent.putExtra("type", link.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            // Players are released before finish() so the video does not keep playing while the
            // next screen starts.
            stopVideo();
            finish();
        }
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void initData() {
        // With no intent nothing is read and the guide is not shown, so no video ever starts;
        // missing ints default to 0.
        if (getIntent() != null) {
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            showGuide();
        }
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Whenever the system UI visibility changes, for example when a swipe reveals the bars,
        // both bars are hidden again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(LinkSongVideoActivity.this.getWindow(),false);
                BarUtils.setNavBarVisibility(LinkSongVideoActivity.this.getWindow(), false);
            }
        });
    }


    private void clickNextLink(Link nextLink) {
        // Types 6 and 8 are book links: both the folder and the ".stu" status file are named from
        // the book id. If the book is null, nothing happens.
        if (nextLink.getType() == 6 || nextLink.getType() == 8) {
            EBook book = nextLink.getBook();
            if (book != null) {
                String folderPath1 = FileUtils.getBookZipsDownloadedFolder("" + book.getBookid(), "readbook");
                String fileName = book.getBookid() + "";
                // A ".stu" file in the folder marks a completed download; without it the download
                // dialog runs first and opens the link on success.
                boolean bookStatusExist = FileUtils.checkStatusExist(folderPath1, fileName + ".stu");
                if (bookStatusExist) {
                    clickItem(nextLink, folderPath1, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, folderPath1, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                // Other links keep their package under the class name plus the zip name taken from
                // the url.
                String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                boolean statusExist = FileUtils.checkStatusExist(folderPath, fileName + ".stu");
                if (statusExist) {
                    clickItem(nextLink, folderPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextLink, curPos + 1, folderPath, fileName);
                }
            } else {
                // A link with no zip url needs no download and opens with an empty path.
                clickItem(nextLink, "", curPos + 1);
            }
        }
    }

    /**
     * 播放视频
     */
    private void playerVideo(int num) {
        // Any earlier player is released first, so a replay from the completion dialog starts
        // clean.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + url, "");
        // With saved progress off, the player does not resume from a stored position, so each call
        // starts from the beginning.
        Jzvd.SAVE_PROGRESS = false;
        // num is passed through as setUp's second argument; both callers pass 1.
        vb.jzvdStd.setUp(videoDataSource, num, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(LinkSongVideoActivity.this);
    }

    /**
     * 显示完成弹窗，可进入下一环节或重新播放
     */
    private void showCompleteDialog() {

        if (classes != null && classes.getCourseResList() != null && classes.getCourseResList().size() >= 1) {
            List<Link> linkArrayList = classes.getCourseResList();
            // On the last link there is no next one, so no dialog appears; for example, with 3
            // links and curPos 2, 3 > 2 returns.
            if (curPos + 1 > linkArrayList.size() - 1) {
                return;
            }
            Link nextLink = linkArrayList.get(curPos + 1);
            // The current link's star value fills both star arguments, and the next link's name is
            // shown.
            completeDialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), mLink.getStarval());
            completeDialog.setType(courseType);
            completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    if (completeDialog != null && completeDialog.isShowing()) {
                        completeDialog.dismiss();
                    }
                    clickNextLink(nextLink);
                }

                @Override
                public void onRestart() {
                    if (completeDialog != null && completeDialog.isShowing()) {
                        completeDialog.dismiss();
                    }
                    playerVideo(1);
                }
            });
            // The dialog is not shown while the activity is finishing, since the result callback
            // can arrive after the user has left.
            if (!isFinishing()) {
                completeDialog.show();
            }
        }
    }

    private void showDownLoadDialog(Link item, int pos, String folderPath, String fileName) {
        // Any audio from MediaPlayerManager is stopped before the download starts.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, folderPath, pos);
            }

            @Override
            public void dimiss() {
                // On dismissal, this same listener is handed to CommonDownloadListeners.
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle argument = new Bundle();
        argument.putSerializable("link", item);
        // The key is spelled "fodlerPath" and must match the key the dialog reads.
        argument.putString("fodlerPath", folderPath);
        argument.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(argument);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void showGuide() {

        // The guide variant is 501 for the first link (linkNo 1) and 502 for any other.
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getLinkNo() == 1 ? 501 : 502);
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                MediaPlayerAudioManager.stop();
                // Closing the guide with no video url leaves the screen without playback, logging
                // or a later completion record.
                if (mLink == null || TextUtils.isEmpty(mLink.getVideoUrl()))
                    return;
                MobclickAgentUtils.eventLinkAccess(LinkSongVideoActivity.this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
                sciencePresenter.setMobclickLink(curPos, classes);
                url = mLink.getVideoUrl();
                playerVideo(1);
            }
        });
        if (!isFinishing()) {
            guideDialog.show();
        }
        // The guide audio starts after the dialog is shown and is stopped by the close handler
        // above.
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3",null);
    }

    @Override
    public void getCurrentPositionWhenPlaying(int currentPosition) {
        VideoPlayDispatcher.notifyCurrentPosition(this, currentPosition);
    }

    @Override
    public void onClick(int position) {
        VideoPlayDispatcher.notifyClick(this, position);
    }

    @Override
    public void onStatePlaying() {
        VideoPlayDispatcher.notifyStatePlaying(this);
    }

    @Override
    public void onStateAutoComplete(int currentPosition) {
        // Finishing playback reports progress 100 for this link; the completion dialog opens only
        // from the resRecordUpdate callback, so on the fail path the user sees just a toast.
        sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
    }

    @Override
    public void playStart() {
        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void setScreenNormal() {

    }

    @Override
    public void setScreenFullscreen() {

    }

    @Override
    public void playBack() {
        stopVideo();
        finish();
    }

    @Override
    public void showQuiz(int position) {
        VideoPlayDispatcher.notifyShowQuiz(this, position);
    }

    @Override
    public void showRecordAudio(int position) {
        VideoPlayDispatcher.notifyShowRecordAudio(this, position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video pause and resume follow the activity lifecycle. A closing screen releases its
        // player here, before the next screen starts its own (releaseAllVideos releases any).
        Jzvd.goOnPlayOnPause();
        // Only a finishing screen releases its player here; a paused one can resume through
        // goOnPlayOnResume.
        if (isFinishing()) {
            stopVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed before destruction so their windows are not leaked
        // by the destroyed activity.
        if (completeDialog != null && completeDialog.isShowing()) {
            completeDialog.dismiss();
        }
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        showCompleteDialog();
    }
}
