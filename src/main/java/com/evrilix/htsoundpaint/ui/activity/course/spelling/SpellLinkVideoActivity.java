/*
 * Plays one course link's video full-screen, records its completion and offers to move on to the
 * next link of the class. initData reads the class, link, position and course type from the intent
 * and prepares the player without starting it. On the first onResume a mask dialog is shown, and
 * dismissing it starts playback. When the video ends, the presenter reports progress and answers
 * in resRecordUpdate, which opens a completion dialog. From there the next link is opened directly
 * if its content is already unpacked, or after a download dialog, or the video restarts; player
 * events are forwarded to VideoPlayDispatcher.
 */
package com.evrilix.htsoundpaint.ui.activity.course.spelling;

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
import com.evrilix.htsoundpaint.ui.dialog.LinkSpellCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskDialog;
import com.evrilix.htsoundpaint.ui.dialog.SpellLinkPageMaskListeners;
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

import cn.jzvd.JZDataSource;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class SpellLinkVideoActivity extends BaseActivity<ActivityLinkVideoBinding> implements CourseMvpView.ResRecordView, VideoPlayListener {


    /**
     * Holds the class's ordered link list; curPos indexes this link in it, and the next link is
     * curPos + 1.
     */
    private Classes classes;
    private String url;
    /**
     * Counter that lets the mask appear only on the first onResume: it goes from 1 to 2 and never
     * equals 1 again.
     */
    private int isInit = 1;
    private SpellLinkPageMaskDialog pageMaskDialog;
    private Link mLink;
    private int curPos;
    private int courseType;
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Re-hides both bars whenever the system UI visibility changes, for example after a swipe
        // reveals them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            // Without a link carrying a non-empty video URL, nothing is logged or prepared and no
            // video plays.
            if (mLink != null && !TextUtils.isEmpty(mLink.getVideoUrl())) {
                MobclickAgentUtils.eventLinkAccess(this, this.mLink.getCourseId(), this.mLink.getClassId(), this.mLink.getId());
                sciencePresenter.setMobclickLink(curPos, classes);
                url = mLink.getVideoUrl();
                playerVideo(1);
            }
        }
    }

    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    private void playerVideo(int videoType) {
        // Releasing first lets the restart path reuse the same view from a clean state.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // The stored video URL is relative and is joined onto the AppContext.picUrl() prefix.
        JZDataSource vd = new JZDataSource(AppContext.picUrl() + url, "");
        // With progress saving off, each setup plays from the start instead of a remembered
        // position.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(vd, videoType, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        vb.jzvdStd.setVideoPlayListener(this);
    }

    @Override
    public void onClick(int position) {
        VideoPlayDispatcher.notifyClick(this, position);
    }

    @Override
    public void setScreenFullscreen() {
    }

    @Override
    public void setScreenNormal() {

    }

    @Override
    public void onStateAutoComplete(int videoType) {
        // Reports the finished link with the fixed values 100, 1 and 3; the presenter answers
        // through resRecordUpdate(ResRecord) or fail.
        this.sciencePresenter.resRecordUpdate(this.mLink.getClassId(), this.mLink.getCourseId(), this.mLink.getLinkNo(), this.mLink.getId(), 100, 1, 3);
    }

    @Override
    public void playBack() {

        stopVideo();
        finish();
    }

    @Override
    public void getCurrentPositionWhenPlaying(int position) {

        VideoPlayDispatcher.notifyCurrentPosition(this, position);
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
    public void onStatePlaying() {
        VideoPlayDispatcher.notifyStatePlaying(this);
    }

    @Override
    public void playStart() {

        VideoPlayDispatcher.notifyPlayStart(this);
    }

    @Override
    public void resRecordUpdate(ResRecord record) {

        // The star count from the returned record is what the completion dialog displays.
        dismissLoading();
        showCompleteDialog(record.getStarCount());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit == 1) {
            showMask();
            isInit++;
        }
        // Resumes playback that onPause suspended through goOnPlayOnPause.
        Jzvd.goOnPlayOnResume();
    }

    private void showMask() {
        pageMaskDialog = new SpellLinkPageMaskDialog();
        pageMaskDialog.setOnClickListener(new SpellLinkPageMaskDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                SpellLinkPageMaskListeners.bindSecondaryListener(this);
            }

            @Override
            public void dimiss() {
                // Playback starts only here, once the mask is dismissed, since playerVideo only
                // sets the player up.
                vb.jzvdStd.startVideoAfterPreloading();
            }

            @Override
            public void finish() {
                SpellLinkVideoActivity.this.finish();
            }
        });
        Bundle bundle = new Bundle();
        // The mask dialog receives the link's type under "type".
        bundle.putInt("type", mLink.getType());
        pageMaskDialog.setArguments(bundle);
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, without throwing IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(pageMaskDialog, "tag").commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void fail(int errorCode, String message) {

        dismissLoading();
        ToastUtils.showToast(message);
    }

    @Override
    public void onDestroy() {
        // Dismisses the mask so it does not outlive the activity.
        if (pageMaskDialog != null) {
            pageMaskDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showCompleteDialog(int starNum) {
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> linkList = classes.getCourseResList();
        // A next link exists only if curPos + 1 is a valid index: with 3 links and curPos 2, 3 <=
        // 2 fails and no dialog appears.
        if (curPos + 1 <= linkList.size() - 1) {
            Link nextBean = linkList.get(curPos + 1);
            LinkSpellCompleteDialog dialog = new LinkSpellCompleteDialog(this, nextBean.getName(), 0, starNum);
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkSpellCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    dialog.dismiss();
                    // Opening the next link is posted to the UI thread after the dialog is
                    // dismissed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickNextLink(nextBean);
                        }
                    });
                }

                @Override
                public void onRestart() {
                    dialog.dismiss();
                    // Restarting sets the player up again and then starts it, because playerVideo
                    // alone does not begin playback.
                    playerVideo(1);
                    vb.jzvdStd.startVideoAfterPreloading();
                }
            });
            dialog.show();
        }
    }

    private void clickNextLink(Link nextBean) {
        // For types 6 and 8 the content is found through the link's EBook id; if the book is null,
        // nothing happens.
        if (nextBean.getType() == 6 || nextBean.getType() == 8) {
            EBook book = nextBean.getBook();
            if (book != null) {
                String folderName = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = "" + book.getBookid();
                // A "<fileName>.stu" file in the folder marks the content as ready, so the link
                // opens at once; otherwise the download dialog comes first.
                Boolean isShouldDecompression = FileUtils.checkStatusExist(folderName, fileName + ".stu");
                if (isShouldDecompression) {
                    clickItem(nextBean, folderName, curPos + 1);
                } else {
                    showDownLoadDialog(nextBean, curPos + 1, folderName, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(nextBean.getZipurl())) {
                String name = FileUtils.getZipNameByUrl(nextBean.getZipurl());
                // Course content lives in a folder named after the class name plus the zip's name.
                String previewPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + name);
                Boolean isShouldDecompression = FileUtils.checkStatusExist(previewPath, name + ".stu");
                if (isShouldDecompression) {
                    clickItem(nextBean, previewPath, curPos + 1);
                } else {
                    showDownLoadDialog(nextBean, curPos + 1, previewPath, name);
                }
            } else {
                // Links without a zip open straight away with an empty path.
                clickItem(nextBean, "", curPos + 1);
            }
        }
    }

    private void showDownLoadDialog(Link bean, int position, String fodlerPath, String fileName) {
        // Stops any playing audio before the download dialog appears.
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }

            @Override
            public void downLoadSuccess() {
                // After a successful download, the same folder path and position are used to open
                // the link.
                scienceDownloadDialogFragment.dismiss();
                clickItem(bean, fodlerPath, position);
            }
        });
        Bundle arguments = new Bundle();
        arguments.putSerializable("link", bean);
        arguments.putString("fodlerPath", fodlerPath);
        arguments.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(arguments);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clickItem(Link bean, String fodlerPath, int position) {
        // The presenter chooses the target screen from the link, course type and report type; null
        // opens nothing and this screen stays.
        Class clazz = sciencePresenter.clickItem(bean, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", bean.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", bean.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", bean.getCourseId());
            intent.putExtra("link", bean);
            intent.putExtra("courseType", courseType);
            // productId is taken from this activity's own intent, 0 if absent.
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            if (!TextUtils.isEmpty(bean.getH5Url())) {
                intent.putExtra("url", bean.getH5Url());
                intent.putExtra("linkNo", bean.getLinkNo());
                // Only links with an H5 URL get url, linkNo and a type extra, which is 8 for link
                // type 7 and 19 otherwise.
                intent.putExtra("type", bean.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            // Stopping the video and finishing leaves only the next screen, so back does not
            // return to this finished video.
            stopVideo();
            finish();
        }
    }

    /**
     * Returns a representative frame of the video at filePath, or null when setDataSource rejects
     * the argument; the retriever is released in every case.
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        //得到一个MediaMetadataRetriever实例
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //设置数据源
            retriever.setDataSource(filePath, new HashMap());
            //获取一帧图片Bitmap
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                //最后要调用release方法释放资源
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
