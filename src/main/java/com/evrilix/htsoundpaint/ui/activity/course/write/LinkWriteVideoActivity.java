/*
 * Plays one lesson link's video full screen in landscape, and leads the learner on to the next
 * link once it ends. initData reads classes, link, position and course type from the intent and
 * starts playback. When playback completes, 100 progress is reported, and only on success a dialog
 * offers the next link in the class list or a replay. Opening the next link may need a download
 * first; the presenter then picks the target activity, which is started while this one releases
 * the video and finishes. Back either closes the screen or, for a link with passStatus 0, shows a
 * pay dialog first.
 */
package com.evrilix.htsoundpaint.ui.activity.course.write;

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
import com.evrilix.htsoundpaint.databinding.ActivityLinkWriteVideoBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkWriteCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.PayDialog;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.VideoPlayListener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import cn.jzvd.JZDataSource;

public class LinkWriteVideoActivity extends BaseActivity<ActivityLinkWriteVideoBinding> implements CourseMvpView.ResRecordView, VideoPlayListener {

    @InjectPresenter
    public SciencePresenter sciencePresenter;
    private String url;//视频的url路径
    private Link mLink;
    private Classes classes;
    private int curPos;
    private int courseType;

    //视频播放视频回调方法， 成功播放，并播放完毕后调用
    @Override
    public void onStateAutoComplete(int position) {
        // Reports full progress, 100, for the current link; the dialog waits for the server's
        // answer in resRecordUpdate.
        sciencePresenter.resRecordUpdate(mLink.getClassId(),
                mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
    }

    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        // The completion dialog appears only after the update succeeds; on failure fail shows just
        // a toast.
        showCompleteDialog();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    /**
     * 获取网络url视频某一时刻的帧
     */
    public static Bitmap getVideoThumbnail(String url) {
        Bitmap bitmap = null;
        //获得媒体资源工具类
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //解析某个视频文件需的链接地址
            retriever.setDataSource(url, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                //用来释放资源
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * dialog
     */
    private void showCompleteDialog() {
        // With no class or an empty resource list there is no next step, so no dialog is shown.
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) return;
        List<Link> courseRes = classes.getCourseResList();
        // A dialog appears only when a following link exists; for example, curPos 2 in a list of 3
        // gives 3 <= 2, which is false, so the last link shows nothing.
        if (curPos + 1 <= courseRes.size() - 1) {
            Link item = courseRes.get(curPos + 1);
            LinkWriteCompleteDialog sDialog = new LinkWriteCompleteDialog(this, item.getName(), mLink.getStarval(), mLink.getStarval());
            sDialog.setType(1);
            sDialog.setOnClickListener(new LinkWriteCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    sDialog.dismiss();
                    clickNextLink(item);
                }

                @Override
                public void onRestart() {
                    sDialog.dismiss();
                    // Replay restarts from the beginning, because playerVideo releases all players
                    // before setting up again.
                    playerVideo(1);
                }
            });
            sDialog.show();
        }
    }

    private void clickNextLink(Link item) {
        // Types 6 and 8 are picture books, stored in a folder keyed by book id under "readbook";
        // if the book is null the tap does nothing.
        if(item.getType() == 6||
                item.getType() == 8){
            EBook eBook = item.getBook();
            if(eBook !=null){
                String folder = FileUtils.getBookZipsDownloadedFolder(eBook.getBookid() + "",
                        "readbook");
                String name = eBook.getBookid() + "";
                // A "<name>.stu" file in the folder marks a finished download; without it the
                // download dialog runs first.
                if (FileUtils.checkStatusExist(folder, name + ".stu")) {
                    //如果绘本已下载
                    clickItem(item, folder, curPos + 1);

                } else {
                    //如果绘本未下载，须下载
                    showDownLoadDialog(item, curPos + 1, folder, name);
                }
            }
        }else {

            if (!TextUtils.isEmpty(item.getZipurl())) {
                String name = FileUtils.getZipNameByUrl(item.getZipurl());
                // Zip resources are stored in a folder made from the class name and the zip file's
                // name.
                String folder = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() +
                        File.separator + name);
                if (FileUtils.checkStatusExist(folder, name + ".stu")) {
                    //如果已下载表示资源以前下过播放
                    clickItem(item, folder, curPos + 1);

                } else {
                    //如果未下载，须下载
                    showDownLoadDialog(item, curPos + 1, folder, name);
                }
            } else {
                // A link with no zip opens at once with an empty path.
                clickItem(item, "", curPos + 1);
            }
        }
    }

    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String name) {
        // Stops any audio from MediaPlayerManager before the download starts.
        MediaPlayerManager.stop();
        CommonDownloadDialog audioDownloadDialogFragment = new CommonDownloadDialog();
        audioDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                audioDownloadDialogFragment.dismiss();
                // After a successful download the item opens with the same folder and position it
                // was checked with.
                clickItem(item, fodlerPath, pos);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", name);
        audioDownloadDialogFragment.setArguments(bundle);
        audioDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }


    private void clickItem(Link link, String fodlerPath, int pos) {
        //根据不同类型的资源 打开不同的界面
        Class cls = sciencePresenter.clickItem(link, courseType,
                new int[]{classes.getReportType()});
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // Type 7 links also get the H5 URL, the link number and type 8 for the target screen.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
            // The video is released before finishing, so sound does not go on while the next
            // screen opens.
            stopVideo();
            finish();
        }
    }

    private void playerVideo(int type) {
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        // The video URL is relative and is prefixed with AppContext.picUrl().
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + url, "");
        // With progress saving off, each setUp plays from the start instead of a saved position.
        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.setUp(videoDataSource, type, JZMediaExo.class);
        vb.jzvdStd.setType(1);
        // Limits playback to the class's start and end durations.
        vb.jzvdStd.setStartAndEndLength(classes.getVideoStartDuration(), classes.getVideoEndDuration());
        vb.jzvdStd.startVideo();
        vb.jzvdStd.setVideoPlayListener(this);
    }


    @Override
    public void setScreenFullscreen() {

    }

    @Override
    public void setScreenNormal() {
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classes = (Classes) getIntent().getSerializableExtra("classes");
            mLink = (Link) getIntent().getSerializableExtra("link");
            curPos = getIntent().getIntExtra("position", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            // Without a link or a video URL, the screen stays open with no playback and no
            // analytics event.
            if (mLink == null || TextUtils.isEmpty(mLink.getVideoUrl())) return;
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            // Sends the analytics event for this link and has the presenter record the position
            // within the class.
            sciencePresenter.setMobclickLink(curPos, classes);
            url = mLink.getVideoUrl();
            playerVideo(1);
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
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener
                (new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        //流海屏全屏
                        BarUtils.setStatusBarVisibility(getWindow(), false);
                        BarUtils.setNavBarVisibility(getWindow(), false);

                    }
                });

    }



    @Override
    public void onDestroy() {
        // Releases the player before teardown so it does not go on playing after the activity is
        // gone.
        stopVideo();
        super.onDestroy();
    }



    @Override
    public void playBack() {
        Jzvd.goOnPlayOnPause();
        // The video pauses first; for a link with passStatus 0 the pay dialog decides, with close
        // leaving the screen and next resuming playback.
        if (mLink.getPassStatus() == 0) {
            // 支付弹框，选择 下一节或者付费
            PayDialog payDialog = new PayDialog(LinkWriteVideoActivity.this, 9, "");
            payDialog.setOnClickListener(new PayDialog.OnClickListener() {
                @Override
                public void close() {
                    stopVideo();
                    finish();
                    payDialog.dismiss();
                }

                @Override
                public void next() {
                    Jzvd.goOnPlayOnResume();
                }
            });
            payDialog.show();
        } else {
            stopVideo();
            finish();
        }
    }


    private void stopVideo() {
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the player together with the activity lifecycle.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }
}
