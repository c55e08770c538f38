/*
 * Plays one course link's audio in a full-screen page with play/pause, loop mode, speed cycling
 * and a seek bar, and then offers the class's next link. initData reads the link and class from
 * the intent and starts playback through the shared static MediaPlayerManager. It also starts a 50
 * ms Timer whose ticks reach the main thread through MyHandler to refresh the seek bar and time
 * label. When the track ends, onCompletion either replays it or records progress, and then shows a
 * dialog whose "next" action checks for downloaded content, downloads it if needed and opens the
 * next link's screen. Lifecycle callbacks pause and resume the shared player and rebuild the
 * timer, while stopPlayer releases the player once, guarded by playerReleased.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityLinkAudioBinding;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LinkAudioActivity extends BaseActivity<ActivityLinkAudioBinding> implements CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Parallel to speedResId: speedResId[i] is the icon shown while speeds[i] is the playback
     * speed, both indexed by curSpeedPos.
     */
    private float[] speeds;
    private int[] speedResId;
    /**
     * Index into speeds; 0 is the 1x entry set up in initData.
     */
    private int curSpeedPos = 0;

    private MyHandler handler;
    private TimerTask task;
    /**
     * Non-null while the progress refresh runs; cancelTask nulls it and onResume uses that to
     * decide whether to schedule a new one.
     */
    private Timer timer;
    /**
     * True while the user drags the seek bar, so timer ticks don't pull the thumb back to the
     * playing position.
     */
    private boolean isSeekBarChanging;

    private String url;
    private Classes classes;
    private Link mLink;
    /**
     * Index of this link in classes.getCourseResList(); the next link offered is curPos + 1.
     */
    private int curPos;
    private int orderType;//0顺序播放  1单曲循环
    private int titleMargin;
    private int leftMargin;
    private int courseType;

    /**
     * Kept so onDestroy can dismiss the completion dialog if it is still showing.
     */
    private LinkCommonCompleteDialog dialog;

    /**
     * Lets showCompleteDialog run once per activity; it is cleared before the early returns, so a
     * class with no next link never retries.
     */
    private boolean showComplete = true;

    /**
     * Set by stopPlayer so onDestroy doesn't stop and release the shared player a second time
     * after back or navigation already did.
     */
    private boolean playerReleased;


    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        // Re-hides both bars whenever the system UI visibility changes, so they don't stay visible
        // once shown.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(p -> {
            BarUtils.setStatusBarVisibility(getWindow(), false);
            BarUtils.setNavBarVisibility(getWindow(), false);
        });

        titleMargin = ViewUtils.setWidth(0.024f);
        leftMargin = ViewUtils.setWidth(0.07f);

        if (StatusBarUtil.isNotch(LinkAudioActivity.this)) {
            // On notched screens the title and left margins both grow by BarUtils.getStatusBarHeight().
            titleMargin = titleMargin + BarUtils.getStatusBarHeight();
            leftMargin = leftMargin + BarUtils.getStatusBarHeight();
        }


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vb.layoutTitle.getLayoutParams();
        params.leftMargin = titleMargin;
        params.topMargin = ViewUtils.setHeight(0.055f);

        // The back button is square; tablets use 0.078 instead of 0.09 of the height.
        int size = ViewUtils.setHeight(0.09f);
        if (DensityUtil.isTablet(this)) {
            size = ViewUtils.setHeight(0.078f);
        }
        vb.ivBack.getLayoutParams().width = size;
        vb.ivBack.getLayoutParams().height = size;

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) vb.tvTitle.getLayoutParams();
        params1.leftMargin = ViewUtils.setWidth(0.019f);

        // The cover image is a square of side bgSize, which also sizes the two decorative images:
        // 0.393 of it for ivLeftBottom and 0.522 for ivRightTop.
        int bgSize = ViewUtils.setHeight(0.602f);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) vb.ivPic.getLayoutParams();
        params2.width = bgSize;
        params2.height = bgSize;

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
        params3.height = ViewUtils.setHeight(0.152f);
        params3.bottomMargin = ViewUtils.setHeight(0.032f);

        int right = (ScreenUtils.getScreenWidth() - bgSize) / 2;
        int width = ViewUtils.setWidth(0.086f) / 2;
        int ivSize = (int) (bgSize * 0.393f);
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) vb.ivLeftBottom.getLayoutParams();
        params4.width = ivSize;
        params4.height = ivSize;
        // Negative margins pull the image past its anchor by a share of its own size; with bgSize
        // 600, ivSize is 235, rightMargin -124 and topMargin -160 (casts truncate before
        // negation).
        params4.rightMargin = -(int) (ivSize * 0.528f);
        params4.topMargin = -(int) (ivSize * 0.685);


        int ivSize1 = (int) (bgSize * 0.522f);
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) vb.ivRightTop.getLayoutParams();
        params5.width = ivSize1;
        params5.height = ivSize1;
        // With bgSize 600, ivSize1 is 313, so leftMargin is -187 and topMargin -121.
        params5.leftMargin = -(int) (ivSize1 * 0.6f);
        params5.topMargin = -(int) (ivSize1 * 0.389);

        GradientDrawable dra = ImageUtils.getDrawableShape(R.color.white, R.dimen.dp_16);

        vb.ivPic.setBackground(dra);


    }

    private boolean isInit = true;
    /**
     * Whether audio was already paused by the user when the page was hidden, so onResume doesn't
     * start it against their choice.
     */
    private boolean pausedBeforeHidden;

    @Override
    public void onResume() {
        super.onResume();
        // initData already starts playback, so the first resume does nothing. Later resumes
        // restart the audio that onPause paused (not audio the user had paused) and the progress
        // timer that onStop cancelled.
        if (isInit) {
            isInit = false;
        } else {
            if (!pausedBeforeHidden) MediaPlayerManager.resume();
            if (timer == null && handler != null) {
                setSchedule();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read before pause(), because afterwards the state would always look paused.
        pausedBeforeHidden = MediaPlayerManager.playState == MediaPlayerManager.PAUSESTATE;
        MediaPlayerManager.pause();
    }

    @Override
    public void initData() {
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);

        // Pressing the speed button cycles 1 → 1.25 → 1.5 → 0.75 → 1.
        speeds = new float[]{1f, 1.25f, 1.5f, 0.75f};
        speedResId = new int[]{R.mipmap.ic_speed_nor, R.mipmap.ic_speed2, R.mipmap.ic_speed3, R.mipmap.ic_speed1};

        // Without a link nothing is shown or played, and handler stays null, so onResume never
        // starts the timer.
        if (mLink != null) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);

            vb.tvTitle.setText(StringUtil.initValue(mLink.getTitle(), 1));
            GlideUtil.intoCorner(this, 16, AppContext.picUrl() + mLink.getPicUrl(), vb.ivPic);

            // The voice URL is relative and gets the AppContext.picUrl() prefix; an empty one
            // skips playback, the seek listener and the timer.
            url = mLink.getVoiceUrl();
            if (!TextUtils.isEmpty(url)) {
                url = AppContext.picUrl() + url;
                startMusic();
                vb.sbAudio.setOnSeekBarChangeListener(this);
                // The handler must exist before setSchedule, since the timer task posts to it.
                handler = new MyHandler(LinkAudioActivity.this);
                setSchedule();
            }

        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, o -> {
            // Releases the player before finish, which also makes onDestroy skip its own release.
            stopPlayer();
            finish();
        });
        RxView.clicks(vb.ivPlay, o -> {
            // Chooses by the shared playState: paused resumes, playing pauses, and any other state
            // (such as -1 after completion) starts the track from the beginning. ic_audio_play is
            // shown while audio runs and ic_audio_pause while it doesn't.
            if (MediaPlayerManager.playState == MediaPlayerManager.PAUSESTATE) {
                MediaPlayerManager.resume();
                vb.ivPlay.setImageResource(R.mipmap.ic_audio_play);
            } else if (MediaPlayerManager.playState == MediaPlayerManager.PLAYING) {
                MediaPlayerManager.pause();
                vb.ivPlay.setImageResource(R.mipmap.ic_audio_pause);
            } else {
                startMusic();
                vb.ivPlay.setImageResource(R.mipmap.ic_audio_play);
            }
        });
        RxView.clicks(vb.ivSinglePlay, o -> setSinglePlay());
        RxView.clicks(vb.ivSpeed, o -> {
            // Wraps after the last entry: from index 3 (0.75x) the next press returns to index 0
            // (1x).
            if (curSpeedPos == speeds.length - 1) {
                curSpeedPos = 0;
            } else {
                curSpeedPos++;
            }
            MediaPlayerManager.setSpeed(speeds[curSpeedPos]);
            vb.ivSpeed.setImageResource(speedResId[curSpeedPos]);
        });

    }

    /**
     * TimerTask.run executes on the timer's own thread, so it only posts message 1 and leaves view
     * updates to the handler on the main thread. Each call makes a new Timer; callers run it only
     * after cancelTask or when timer is null.
     */
    private void setSchedule() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        timer.schedule(task, 0, 50);
    }

    private void dealHandler(Message msg) {
        switch (msg.what) {
            case 1:
                // Progress uses the same units as the maximum set from getDuration in onPrepared,
                // so the thumb and the total time line up.
                if (!isSeekBarChanging) {
                    vb.sbAudio.setProgress(MediaPlayerManager.getCurrentPosition());
                    vb.tvCurrentTime.setText(DateUtil.formatTime(MediaPlayerManager.getCurrentPosition()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static, with only a weak reference to the activity, so queued tick messages don't hold a
     * finished activity in memory.
     */
    public static class MyHandler extends Handler {
        private final WeakReference mActivity;

        public MyHandler(LinkAudioActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LinkAudioActivity activity = (LinkAudioActivity) mActivity.get();
            activity.dealHandler(msg);
        }
    }

    /**
     * Toggles orderType between 0 and 1 and updates the toast and icon; onCompletion reads
     * orderType to decide whether to replay.
     */
    private void setSinglePlay() {
        if (orderType == 0) {
            orderType = 1;
            ToastUtils.showToast(getResources().getString(R.string.toast_single_mode));
            vb.ivSinglePlay.setImageResource(R.mipmap.ic_single_cycle);
        } else {
            orderType = 0;
            ToastUtils.showToast(getResources().getString(R.string.toast_list_mode));
            vb.ivSinglePlay.setImageResource(R.mipmap.ic_audio_order);
        }
    }

    /**
     * Does nothing when no timer is running; it nulls both fields so later checks of timer == null
     * see the refresh as stopped. Called from onStop and before the completion dialog.
     */
    private void cancelTask() {
        if (timer != null) {
            try {
                //取消时间管家的任务
                timer.cancel();
                timer.purge(); //移除取消的任务
            } catch (Exception e) {
                e.printStackTrace();
            }
            //取消当前的任务
            task.cancel();
            task = null;
            timer = null;
        }
    }


    /**
     * Resetting playState to -1 sends the next play press to the else branch, which starts the
     * track again. Links with passStatus 0 first record progress 100 through the presenter, and
     * the dialog then follows from the resRecordUpdate callback; other links show it at once.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        vb.ivPlay.setImageResource(R.mipmap.ic_audio_pause);
        MediaPlayerManager.playState = -1;
        if (orderType == 1) {
            startMusic();
        }
        if (mLink.getPassStatus() == 0) {
            sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
        } else {
            showCompleteDialog();
        }
    }

    /**
     * The timer is stopped and the one-shot flag cleared even if no dialog is shown. onNext opens
     * the following link, and onRestart replays this one and restarts the timer.
     */
    private void showCompleteDialog() {
        if (showComplete) {
            cancelTask();
            showComplete = false;
            if (classes == null) return;
            if (classes.getCourseResList() == null) return;
            if (classes.getCourseResList().size() < 1) return;
            List<Link> linkList = classes.getCourseResList();
            // Returns when the current link is the last: with 3 links and curPos 2, 3 > 2, so no
            // dialog appears.
            if (curPos + 1 > linkList.size() - 1) return;
            Link link = linkList.get(curPos + 1);

            dialog = new LinkCommonCompleteDialog(LinkAudioActivity.this, link.getName(), mLink.getStarval(), mLink.getStarval());
            dialog.setType(courseType);
            dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
                @Override
                public void onNext() {
                    dialog.dismiss();
                    clickNextLink(link);
                }

                @Override
                public void onRestart() {
                    dialog.dismiss();
                    startMusic();
                    setSchedule();
                }
            });
            dialog.show();
        }
    }

    private void startMusic() {
        // The static listener is replaced on each call before playMusic, so onPrepared fills in
        // the total time and seek maximum for this track.
        MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                vb.ivPlay.setImageResource(R.mipmap.ic_audio_play);
                vb.tvCurrentTime.setText("00:00");
                LogUtil.e("TAG", "onPrepared: " + MediaPlayerManager.getDuration());
                vb.tvAllTime.setText(DateUtil.formatTime(MediaPlayerManager.getDuration()));
                vb.sbAudio.setMax(MediaPlayerManager.getDuration());
            }

            @Override
            public void onCompletion() {
                PlayListenerHelper.registerListener(this);
            }

            @Override
            public void onError() {
                PlayListenerHelper.unregisterListener(this);
            }
        };
        MediaPlayerManager.playMusic(url, LinkAudioActivity.this);
    }

    private void stopPlayer() {
        playerReleased = true;
        // The listener is cleared before release, so no player callback reaches this activity
        // afterwards.
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    /**
     * Called after the progress record update; the completion dialog is shown only on this path,
     * not after fail.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        showCompleteDialog();
    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!playerReleased) {
            stopPlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = true;
    }

    /**
     * Seeks only once the finger lifts; during the drag, ticks skip the seek bar, so the thumb
     * follows the finger.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekBarChanging = false;
        MediaPlayerManager.setSeekto(seekBar.getProgress());
    }


    @Override
    public void onStop() {
        super.onStop();
        // Stops the 50 ms ticks while the page is not visible; onResume schedules them again.
        cancelTask();

    }

    private void clickItem(Link item, String path, int pos) {
        // The presenter picks the target activity class from the item, courseType and the class's
        // reportType; a null result means nothing opens and this page stays.
        Class activity = sciencePresenter.clickItem(item,courseType,new int[]{classes.getReportType()});
        if (activity != null) {
            Intent intent = new Intent(this, activity);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", item.getName());//资源名字
            intent.putExtra("path", path);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", item);
            intent.putExtra("courseType", courseType);
            // Type 7 items also get type 8, their H5 URL and link number.
            if (item.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
            }
            startActivity(intent);
            // The player is released and this page finished, so the next screen starts without
            // this audio.
            stopPlayer();
            finish();
        }

    }

    private void clickNextLink(Link item) {
        // Types 6 and 8 are book links stored under a folder keyed by book id; a ".stu" file named
        // after the key marks the content as downloaded. A book link without an EBook opens
        // nothing.
        if (item.getType() == 6 || item.getType() == 8) {
            EBook ebook = item.getBook();
            if (ebook != null) {
                String path = FileUtils.getBookZipsDownloadedFolder(ebook.getBookid() + "", "readbook");
                String key = ebook.getBookid() + "";
                if (FileUtils.checkStatusExist(path, key + ".stu")) {
                    clickItem(item, path, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, path, key);
                }
            }
        } else if (!TextUtils.isEmpty(item.getZipurl())) {
            String zipName = FileUtils.getZipNameByUrl(item.getZipurl());
            String folderPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
            if (FileUtils.checkStatusExist(folderPath, zipName + ".stu")) {
                clickItem(item, folderPath, curPos + 1);
            } else {
                showDownLoadDialog(item, curPos + 1, folderPath, zipName);
            }
        } else {
            clickItem(item, "", curPos + 1);
        }
    }

    /**
     * Playback stops before the download dialog appears. On downLoadSuccess the dialog is
     * dismissed and the link opens with the same folder and position passed here.
     */
    private void showDownLoadDialog(Link item, int pos, String folderPath, String fileName) {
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
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", fileName);

        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

}
