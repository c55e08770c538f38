/*
 * Plays an AI class video as a chain of local clips, with a horizontal strip of subject points
 * (explanation points and interactive questions) shown in the player's top bar. initData reads the
 * intent extras and asks the presenter for class data. getAIClass then builds the clip list from a
 * comma-separated duration string, restores any saved position, starts playback and fills the
 * strip. Player callbacks keep the highlighted point in step with playback time and open
 * InteractiveActivity for interactive points. When the last clip finishes, a 100 record update
 * goes to the presenter, whose resRecordUpdate callback leads to the next course resource. The
 * clip index, strip selection and seek time are saved in onPause and restored the next time the
 * same class opens.
 */
package com.evrilix.htsoundpaint.ui.activity.course.water;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.base.ViewEventListener;
import com.evrilix.htsoundpaint.databinding.ActivityAiClassBinding;
import com.evrilix.htsoundpaint.databinding.IncludeAiclassTopBinding;
import com.evrilix.htsoundpaint.model.bean.AIClassLink;
import com.evrilix.htsoundpaint.model.bean.AiClassRecord;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.VideoRBI;
import com.evrilix.htsoundpaint.presenter.AIClassPresenter;
import com.evrilix.htsoundpaint.ui.activity.course.zb.LinkCompleteActivity;
import com.evrilix.htsoundpaint.ui.adapter.AiClassAdapter;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCompleteListeners;
import com.evrilix.htsoundpaint.ui.dialog.ScienceDownloadDialogFragment;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.SpaceItemDecoration;
import cn.jzvd.JZMediaSystem;
import com.evrilix.htsoundpaint.weight.player.VideoPlayAIListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZUtils;

public class AIClassActivity extends BaseActivity<ActivityAiClassBinding> implements CourseMvpView.AIClassMvpView, CourseMvpView.ResRecordView, VideoPlayAIListener {

    private static final String TAG = "AIClassActivity";
    @InjectPresenter
    private AIClassPresenter mPresenter;
    /**
     * Guards the one-time player setup in startVideo: releasing other videos, the display type and
     * the listener.
     */
    private boolean isInitFirst = true;
    private boolean isFirst = true;
    private int classId;
    private int classType;
    private String url;
    /**
     * Index into durationList of the clip that is loaded or about to load.
     */
    private int position;
    /**
     * Index of this resource within the course resource list passed in the intent.
     */
    private int curPos;
    /**
     * One entry per clip, holding its URL and its start and end offsets in milliseconds within the
     * whole video.
     */
    private List<VideoRBI> durationList;
    /**
     * Milliseconds taken from the first value of the duration string, which is not a clip of its
     * own.
     */
    private int totalDuration;
    private long saveDuration;
    private List<AIClassLink> list = new ArrayList<>();
    /**
     * Reorder values of the interactive subjects in strip order; a subject's index here is sent to
     * InteractiveActivity as "pos".
     */
    private List<Integer> orderList;
    /**
     * Index of the selected strip item; it is stored with the saved record.
     */
    private int topPosition;
    private AiClassAdapter adapter;
    private IncludeAiclassTopBinding topBinding;
    /**
     * Seek offset in milliseconds that the next startVideo applies, through seekToInAdvance, to
     * the clip it sets up.
     */
    private long time;
    private int resId;
    private String videoPath;
    private Bitmap firstBitmap;
    private Link mLink;
    private ScienceDownloadDialogFragment scienceDownloadDialogFragment;
    private Classes classes;
    private int courseType;
    private int titleMargin;

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setImmersionModel(this);
        // Both bars are hidden here and hidden again each time the system UI visibility changes,
        // so they stay hidden in immersive playback.
        BarUtils.setStatusBarVisibility(this, false);
        BarUtils.setNavBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
        // Inflated without a parent; getAIClass hands its root to the player as the custom top
        // bar, with titleMargin as the side padding.
        topBinding = IncludeAiclassTopBinding.inflate(getLayoutInflater());
        titleMargin = ViewUtils.setWidth(0.114f);
        topBinding.rlTop.setPadding(titleMargin, getResources().getDimensionPixelSize(R.dimen.dp_12), titleMargin, 0);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            classId = getIntent().getIntExtra("classId", 0);
            resId = getIntent().getIntExtra("resId", 0);
            videoPath = getIntent().getStringExtra("path");
            mLink = (Link) getIntent().getSerializableExtra("link");
            classes = (Classes) getIntent().getSerializableExtra("classes");
            classType = getIntent().getIntExtra("classType", 0);
            courseType = getIntent().getIntExtra("courseType", 0);
            curPos = getIntent().getIntExtra("position", 0);
            // Without a link no class data is requested, so the player never gets clips and
            // orderList stays null.
            if (mLink == null) {
                return;
            }
            // 友盟统计
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            mPresenter.setMobclickLink(curPos, classes);
            orderList = new ArrayList<>();
            // The answer arrives in getAIClass, or in fail on error.
            mPresenter.queryResourceAiClass(classId, resId);
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(topBinding.ivBack, view -> {
            finish();
        });

        // The activity-level back button is shown only by fail, when the player and its top bar
        // are hidden.
        RxView.clicks(vb.ivBack, view -> {
            finish();
        });
    }

    @Override
    public void setScreenFullscreen() {

    }

    @Override
    public void setScreenNormal() {

    }

    @Override
    public void playBack() {

    }

    /**
     * A value of 1 for autoStart sets up and starts the clip; any other value only sets it up, so
     * a later start call is needed. Nothing happens while durationList is null or empty, and
     * position must be a valid index into it.
     */
    private void startVideo(int autoStart) {
        if (isInitFirst) {
            Jzvd.releaseAllVideos();
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            vb.jzvdStd.setVideoPlayListener(this);
            isInitFirst = false;
        }

        Jzvd.SAVE_PROGRESS = false;
        vb.jzvdStd.seekToInAdvance = time;
        if (durationList != null && durationList.size() >= 1) {
            url = durationList.get(position).getUrl();
            vb.jzvdStd.setUp(url, "启动视频", Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
            // Gives the player the clip's offset within the whole video, so it can show time
            // across all clips and not just within the current one.
            vb.jzvdStd.setPreDuration(setPreTotalDuration());
            vb.jzvdStd.setDuration(totalDuration);
            vb.jzvdStd.setData(durationList, position);
            if (autoStart == 1) {
                vb.jzvdStd.startVideo();
            }
        }
    }

    /**
     * Returns the current clip's start offset in milliseconds. For durations "60,20,30", clip
     * index 1 starts at 20000. Index 0 always gives 0.
     */
    private int setPreTotalDuration() {
        if (position == 0) {
            return 0;
        } else {
            int startTime = durationList.get(position).getStartTime();
            Log.d(TAG, "setPreTotalDuration: " + startTime);
            return startTime;
        }
    }

    @Override
    public void seekBarToPosition(int index, long currentTime, long seekTime, int autoStart) {
        time = seekTime;
        position = index;
        Log.d(TAG, "seekBarToPosition: " + position);
        startVideo(autoStart);
        // pointTime单位为秒，选中当前时间所在的讲解点
        int i = 0;
        for (AIClassLink subject : list) {
            // Point and end times are in seconds, so both are scaled to milliseconds before being
            // compared with currentTime.
            if (currentTime >= subject.getPointTime() * 1000 && currentTime < subject.getEndTime() * 1000) {
                setSelect(i);
                adapter.notifyDataSetChanged();
                break;
            }
            i++;
        }
    }

    @Override
    public void onStateAutoComplete(int state) {
        //播放完毕
        if (position < durationList.size() - 1) {
            // 选中在当前分段结束处开始的讲解点
            int i = 0;
            boolean interactiveStarted = false;
            for (AIClassLink subject : list) {
                // Picks the subject whose point time falls exactly at the end of the finished
                // clip. For a clip ending at 20000 ms, that is the subject with point time 20.
                if (subject.getPointTime() * 1000 == durationList.get(position).getEndTime()) {
                    setSelect(i);
                    adapter.notifyDataSetChanged();
                    if (subject.getSubjectType() != 0) {
                        interactiveStarted = true;
                        // 互动题，进入互动页面
                        setIsAnimator(false);
                        Intent intent = new Intent(AIClassActivity.this, InteractiveActivity.class);
                        intent.putExtra("item", subject);
                        // -1 if the reorder value is not among the collected interactive subjects.
                        int pos = orderList.indexOf(subject.getReorder());
                        intent.putExtra("pos", pos);
                        intent.putExtra("videoPath", videoPath);
                        startActivityForResult(intent, 1);
                    }
                    break;
                }
                i++;
            }
            // When an interactive question began, the next clip is set up without starting and
            // playback resumes from onActivityResult when the interactive page returns result
            // code 1. Otherwise the next clip starts at once.
            position += 1;
            startVideo(interactiveStarted ? 2 : 1);
        } else {
            // Clearing time and position makes the record saved in onPause restart the class from
            // the first clip.
            time = 0;
            position = 0;
            mPresenter.resRecordUpdate(classId, mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the interactive page resumes the clip that was set up without
        // starting; any other result leaves it paused.
        if (resultCode == 1) {
            vb.jzvdStd.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        vb.jzvdStd.pause();
        // The loss of dialog state is allowed because this can run after the activity state has
        // been saved.
        if (scienceDownloadDialogFragment != null) {
            scienceDownloadDialogFragment.dismissAllowingStateLoss();
        }

    }

    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        ToastUtils.showToast(msg);
        // Shows the standalone back button, since the player and its top bar back button are
        // hidden.
        vb.ivBack.setVisibility(View.VISIBLE);
        vb.jzvdStd.setVisibility(View.GONE);
    }

    @Override
    public void getAIClass(Link videoAIClassDTO) {
        dismissLoading();
        // The duration string must hold a comma. Otherwise durationList is left unchanged, and
        // startVideo does nothing if it is still null.
        if (videoAIClassDTO != null && !TextUtils.isEmpty(videoAIClassDTO.getVideoDuration()) && videoAIClassDTO.getVideoDuration().contains(",")) {
            String[] durray = videoAIClassDTO.getVideoDuration().split(",");
            durationList = new ArrayList<>();
            vb.jzvdStd.setCustomRlTop(topBinding.getRoot());
            int totalDur = 0;
            for (int i = 0; i < durray.length; i++) {
                String durItem = durray[i];
                int duration = 0;
                try {
                    // Values are in seconds and become milliseconds. An unparsable value counts as
                    // 0 and still adds a zero-length clip.
                    duration = Integer.parseInt(durItem.trim()) * 1000;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                if (i == 0) {
                    totalDuration = duration;
                } else {
                    // For "60,20,30,10": totalDuration is 60000 and clips 1 to 3 get offsets
                    // 0–20000, 20000–50000 and 50000–60000, with files ".ai-video1.mp4" to
                    // ".ai-video3.mp4" under videoPath.
                    durationList.add(new VideoRBI(i, totalDur, duration + totalDur, videoPath + File.separator + ".ai-video" + i + ".mp4"));
                    totalDur += duration;
                }
            }
        }
        // The saved record is read before the first startVideo, so the restored clip index and
        // seek time take effect there.
        getRecord();
        startVideo(1);
        if (videoAIClassDTO != null && videoAIClassDTO.getAiSubjectDTOS() != null && videoAIClassDTO.getAiSubjectDTOS().size() >= 1) {
            list = videoAIClassDTO.getAiSubjectDTOS();
            int i = 0;
            for (AIClassLink subjectDTO : list) {
                // i already points at the next subject here, so each subject ends where the next
                // begins and the last ends at totalDuration.
                i++;
                if (i < list.size()) {
                    subjectDTO.setEndTime(list.get(i).getPointTime());
                } else {
                    subjectDTO.setEndTime(totalDuration);
                }
                subjectDTO.setSel(false);
                if (subjectDTO.getSubjectType() != 0) {
                    // orderList is created in initData, which returns before creating it when the
                    // link is missing.
                    orderList.add(subjectDTO.getReorder());
                }
            }
            int w = ViewUtils.setWidth(0.078f);
            // Each item's height is 0.838 of its width.
            int h = Math.round(w * 0.838f);
            int pad = ViewUtils.setWidth(0.031f);
            int padRight = ViewUtils.setWidth(0.015f);
            adapter = new AiClassAdapter(this);
            adapter.setItems(list);
            adapter.setDimens(w, h, pad, padRight);
            adapter.setViewEventListener(new ViewEventListener<AIClassLink>() {
                @Override
                public void onViewEvent(int type, AIClassLink subjectDTO, int index, View view) {
                    // Selects the tapped item and keeps its start time in milliseconds in
                    // saveDuration.
                    setSelect(index);
                    saveDuration = subjectDTO.getPointTime() * 1000;
                    adapter.notifyDataSetChanged();
                    if (subjectDTO.getSubjectType() == 0) {
                        // 讲解点，跳转到对应时间
                        vb.jzvdStd.setMediaInterfaceTime(subjectDTO.getPointTime() * 1000, 1);
                    } else {
                        // 互动题，进入互动页面
                        vb.jzvdStd.setMediaInterfaceTime(saveDuration, 2);
                        setIsAnimator(false);
                        Intent intent = new Intent(AIClassActivity.this, InteractiveActivity.class);
                        intent.putExtra("item", subjectDTO);
                        int pos = orderList.indexOf(subjectDTO.getReorder());
                        intent.putExtra("pos", pos);
                        intent.putExtra("videoPath", videoPath);
                        startActivityForResult(intent, 1);
                    }
                }
            });
            topBinding.aiclassRecyclerview.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The spacing is added only once, so repeated class data does not stack the gaps.
            if (topBinding.aiclassRecyclerview.getItemDecorationCount() == 0) {
                topBinding.aiclassRecyclerview.addItemDecoration(
                        new SpaceItemDecoration(ViewUtils.setWidth(0.015f), 0, ViewUtils.setWidth(0.045f),
                                ViewUtils.setWidth(0.045f)));
            }
            topBinding.aiclassRecyclerview.setAdapter(adapter);
        }
    }

    private void getRecord() {
        AiClassRecord record = MMKVUtils.getInstance().getAiClassRecord();
        if (record != null && record.getClassId() == classId) {
            position = record.getPosition();
            time = record.getTime();
            topPosition = record.getTopPosition();
        }
    }

    /**
     * Called by the player with the current time in milliseconds. Only explanation points are
     * highlighted here; interactive questions are selected by clip ends and taps.
     */
    @Override
    public void getCurrentDuration(long duration) {
        // pointTime单位为秒，选中当前时间所在的讲解点
        int i = 0;
        for (AIClassLink subject : list) {
            if (subject.getSubjectType() == 0) {
                if (duration >= subject.getPointTime() * 1000 && duration < subject.getEndTime() * 1000) {
                    setSelect(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            i++;
        }
    }

    /**
     * Marks exactly one item as selected and stores its index. Callers must notify the adapter
     * afterwards to redraw.
     */
    public void setSelect(int position) {
        topPosition = position;
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setSel(true);
            } else {
                list.get(i).setSel(false);
            }
        }
    }

    //点击视频进入下一个
    private void clickItem(Link item, String folderPath, int position) {
        Log.d(TAG, "clickItem: " + classType + "=>" + item.getType());
        // The presenter maps the resource type and course type to a screen; a null result means no
        // screen, so nothing happens.
        Class activityClass = mPresenter.clickItem(item.getType(), courseType, new int[]{});
        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            intent.putExtra("resId", item.getId());
            intent.putExtra("classId", classId);
            intent.putExtra("name", item.getName());
            intent.putExtra("path", folderPath);
            intent.putExtra("position", position);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", item);
            intent.putExtra("courseType", courseType);
            // Type 7 resources also get an H5 URL, a link number and type 8.
            if (item.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", item.getH5Url());
                intent.putExtra("linkNo", item.getLinkNo());
            }
            startActivity(intent);
            // The next resource replaces this one instead of stacking on it.
            finish();
        }
    }

    @Override
    public void resRecordUpdate(ResRecord record) {
        // A null record shows nothing, so the class just stops after its last clip.
        if (record != null) {
            showCompleteDialog();
        }
    }

    private void showCompleteDialog() {
        // Re-read from the intent, so this gives the same value as the curPos field. The method
        // returns when there is no resource after this one.
        int curPos = getIntent().getIntExtra("position", 0);
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            return;
        }
        List<Link> courseResList = classes.getCourseResList();
        if (curPos + 1 > courseResList.size() - 1) {
            return;
        }
        Link nextLink = courseResList.get(curPos + 1);
        // Course type 1 shows a dialog and type 3 opens a completion page; any other type does
        // nothing.
        if (courseType == 1) {
            LinkCompleteDialog dialog = new LinkCompleteDialog(this, nextLink.getName(), mLink.getStarval(), mLink.getStarval());
            dialog.setOnClickListener(new LinkCompleteDialog.OnClickListener() {
                @Override
                public void onRestart() {
                    LinkCompleteListeners.bindClickListener(this);
                }

                @Override
                public void onNext() {
                    // A resource without a zip opens at once. Otherwise it opens only when its
                    // ".stu" file exists in the download folder, and if not, the download dialog
                    // comes first.
                    if (TextUtils.isEmpty(nextLink.getZipurl())) {
                        clickItem(nextLink, "", curPos + 1);
                        return;
                    } else {
                        String fileName = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                        String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
                        if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                            clickItem(nextLink, fodlerPath, curPos + 1);
                        } else {
                            showDownLoadDialog(nextLink, curPos + 1, fodlerPath, fileName);
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (courseType == 3) {
            setIsAnimator(false);
            Intent intent = new Intent(AIClassActivity.this, LinkCompleteActivity.class);
            intent.putExtra("link", mLink);
            intent.putExtra("nextLink", nextLink);
            intent.putExtra("position", curPos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseType", courseType);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Keeps the fragment in a field so onStop can dismiss it. A successful download opens the
     * resource and closes this activity.
     */
    private void showDownLoadDialog(Link item, int pos, String fodlerPath, String fileName) {
        scienceDownloadDialogFragment = new ScienceDownloadDialogFragment();
        scienceDownloadDialogFragment.setOnClickListener(new ScienceDownloadDialogFragment.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                clickItem(item, fodlerPath, pos);
                finish();
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", fodlerPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Only one record is kept, and getRecord uses it only when its class id matches.
     */
    private void saveRecord() {
        MMKVUtils.getInstance().setAiClassRead(new AiClassRecord(classId, position, topPosition, time));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopResetVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        vb.jzvdStd.pause();
        // Saves on every pause, so leaving the screen keeps the current clip, selection and seek
        // time.
        saveRecord();
    }

    /**
     * Releases every player and clears saved progress, so no player state is kept after this
     * screen ends.
     */
    private void stopResetVideo() {
        if (vb.jzvdStd != null) {
            Jzvd.releaseAllVideos();
            JZUtils.clearSavedProgress(this, null);
            Jzvd.goOnPlayOnPause();
        }
    }

}
