/*
 * Shows one quiz item with an optional picture, an optional prompt-audio button, the question text
 * and an answer group, and lets the user record a spoken answer of up to 60 seconds. Taps and
 * recording results leave the fragment only as QuizEvent posts on the default EventBus, each
 * tagged with this item's position. A QuizQuestionEvent of type 13 for the same position can start
 * a five-second timer that reveals the answer group. A Timer thread hands that reveal to
 * MyHandler, and the isRecord, isRecordCancel and isClickRecord flags tie the record button, the
 * AudioRecordManager callbacks and visibility changes together. initView sizes the container, and
 * initData fills it from the JSON argument.
 */
package com.evrilix.htsoundpaint.module.course.common.ui;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseFragment;
import com.evrilix.htsoundpaint.databinding.ItemQuizRecordBinding;
import com.evrilix.htsoundpaint.model.bean.Quize;
import com.evrilix.htsoundpaint.model.event.QuizEvent;
import com.evrilix.htsoundpaint.module.course.common.event.QuizQuestionEvent;
import com.evrilix.htsoundpaint.retrofit.JsonUtils;
import com.evrilix.htsoundpaint.util.DateUtil;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.weight.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.evrilix.htsoundpaint.util.AudioRecordManager;
import com.evrilix.htsoundpaint.util.RecordCallback;

import com.tbruyelle.rxpermissions3.RxPermissions;

public class LinkQuizRecordFragment extends BaseFragment<ItemQuizRecordBinding> {
    private static final String TAG = "LinkQuizRecordFragment";
    private int position;
    private Quize quize;
    private String mAudioPath;
    /**
     * isRecord is toggled by each record tap. isRecordCancel is set only when the fragment is
     * hidden mid-recording, and it tells the next onFinish to discard its result and clear the
     * flag.
     */
    private boolean isRecord, isRecordCancel;
    /**
     * Duration in milliseconds of the progress bar animation, matching the 60-second limit given
     * to the recorder in initRecord.
     */
    private int recordTime = 60 * 1000;
    private AudioRecordManager mAudioRecordManagerNew;
    private Timer mShowTimer;
    private TimerTask mShowTask;
    private MyHandler handler;
    /**
     * Once true, onEventMainThread schedules no answer reveal; cancelTask, the reveal itself and
     * any record tap all set it.
     */
    private boolean isClickRecord;
    private int recordSecond;
    /**
     * Delay in milliseconds before setSchedule reveals the answer group.
     */
    private long time = 5000;
    /**
     * Set only in initView, and used by initData for the picture's corner radius of 12 times this
     * scale.
     */
    private float wScalePad;
    private int height;
    private int containerWidth;


    public static class MyHandler extends Handler {
        /**
         * Weak, so a pending reveal message does not keep a destroyed fragment reachable.
         */
        private final WeakReference mFragment;

        public MyHandler(LinkQuizRecordFragment fragment) {
            mFragment = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LinkQuizRecordFragment fragment = (LinkQuizRecordFragment) mFragment.get();
            // vb is checked too, so a message arriving after the view is gone does nothing.
            if (fragment != null && fragment.vb != null)
                fragment.dealHandler(msg);
        }
    }

    private void dealHandler(Message msg) {
        switch (msg.what) {
            case 1:
                // Marks the reveal as done, so a later type 13 event will not schedule it again.
                isClickRecord = true;
                vb.groupAnswer.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initClick() {
        RxView.clicks(vb.ivRecord, view -> {
            GlideUtil.intoDefault(mContext, R.mipmap.speak_record_voice, vb.ivVoice);
            // Event 13 goes out on every tap, before the state toggles, and any pending reveal is
            // cancelled right after.
            notifyChildItemAction(13, null, 0, position, view);
            cancelTask();
            isRecord = !isRecord;
            if (isRecord) {
                // The voice button stays unclickable while recording; only the permission-denied
                // path and onResume make it clickable again.
                vb.ivVoice.setClickable(false);
                vb.ivRecord.setImageResource(R.mipmap.speak_recording);
                vb.tvRecord.setTextColor(getResources().getColor(R.color.speak_recording));
                // The bar is shown before the permission answer arrives and is hidden again if the
                // permission is refused.
                vb.progressBar.setVisibility(View.VISIBLE);
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Throwable {
                                if (granted) {
                                    // initRecord runs before each start, so the folder, the
                                    // 60-second limits and the callback are set again on the
                                    // manager, which setUserVisibleHint and onPause may have
                                    // released.
                                    initRecord();
                                    mAudioRecordManagerNew.startRecord();
                                    vb.progressBar.setMaxNum(100f);
                                    // Animates the bar to its maximum of 100 over recordTime,
                                    // 60000 ms.
                                    vb.progressBar.setProgressNum(100f, recordTime);
                                } else {
                                    ToastUtils.showToast("请先开启录音权限");
                                    isRecord = false;
                                    vb.ivVoice.setClickable(true);
                                    vb.ivRecord.setImageResource(R.mipmap.speak_record_nor);
                                    vb.progressBar.setVisibility(View.GONE);
                                }
                            }
                        });
            } else {
                vb.progressBar.setVisibility(View.GONE);
                vb.progressBar.stopAnim();
                vb.ivRecord.setImageResource(R.mipmap.speak_record_nor);
                // The result comes back through the onFinish set by initRecord, which resets
                // isRecord and re-enables the button.
                mAudioRecordManagerNew.stopRecord();

            }
        });

        RxView.clicks(vb.ivVoice, view -> {
            GlideUtil.intoDefault(mContext, R.mipmap.speak_record_voice_on, vb.ivVoice);
            notifyChildItemAction(2, null, 0, position, view);
        });
    }

    private String mTotalTime;

    private void initRecord() {
        mAudioRecordManagerNew.setOutputFolder(FileUtils.getAudioTempFolder() + File.separator);
        mAudioRecordManagerNew.prepare();
        mAudioRecordManagerNew.setCountDownDuration(60);
        mAudioRecordManagerNew.setStartTime(0);
        mAudioRecordManagerNew.setMaxDuration(60);
        mAudioRecordManagerNew.setRecordCallback(new RecordCallback() {
            @Override
            public void onCountDown(int seconds) {
                String second = DateUtil.formatTimeForSecond(seconds);
                vb.tvRecord.setText(second);
                // recordSecond is 60 minus the reported value, so 45 gives 15.
                recordSecond = 60 - seconds;

            }

            @Override
            public void onFinish(String audioPath, int seconds) {
                // A recording stopped by setUserVisibleHint is discarded here, and flipping the
                // flag back to false lets the next recording finish normally.
                if (isRecordCancel) {
                    isRecordCancel = !isRecordCancel;
                } else {
                    mAudioPath = audioPath;
                    vb.progressBar.setVisibility(View.GONE);
                    vb.tvRecord.setTextColor(getResources().getColor(R.color.speak_record_finish));
                    vb.ivRecord.setImageResource(R.mipmap.speak_record_finish);
                    mTotalTime = DateUtil.formatTimeForSecond(seconds);
                    vb.tvRecord.setText(mTotalTime);
                    // After a kept recording, the record button stays unclickable until onResume
                    // makes it clickable again.
                    vb.ivRecord.setClickable(false);
                    notifyChildItemAction(14, null, 0, position, vb.tvRecord);
                    // Event 14 reports the finished recording at once. After goodjob.mp3 ends,
                    // event 15 follows if the quiz has no alsaudiourl, and event 3 follows
                    // otherwise.
                    MediaPlayerManager.playMusicAssets("goodjob.mp3", new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Skips the follow-up event when playback ends after the view binding
                            // is gone.
                            if (vb != null && vb.tvRecord != null) {
                                if (TextUtils.isEmpty(quize.getAlsaudiourl())) {
                                    notifyChildItemAction(15, null, 0, position, vb.tvRecord);
                                } else {
                                    notifyChildItemAction(3, null, 0, position, vb.tvRecord);
                                }
                            }
                        }
                    });
                }
                // Runs for both kept and discarded recordings, so the next tap starts a new
                // recording.
                isRecord = false;
                vb.ivRecord.setEnabled(true);
            }
        });
    }


    /**
     * 发送 QuizEvent 通知点击动作
     */
    private void notifyChildItemAction(int eventType, Object data, int childIndex, int pos, View view) {
        // Every QuizEvent carries this item's position, so listeners can tell which page acted.
        QuizEvent event = new QuizEvent(eventType, data, childIndex, pos, view);
        EventBus.getDefault().post(event);//QuizEvent
    }


    @Subscribe
    public void onEventMainThread(QuizQuestionEvent event) {
        // Only a type 13 event for this fragment's own position resets the voice icon. It
        // schedules the reveal only if no record tap or earlier schedule has set isClickRecord and
        // the quiz has an analysis.
        if (event.eventType == 13) {
            if (event.getPosition() == position) {
                GlideUtil.intoDefault(mContext, R.mipmap.speak_record_voice, vb.ivVoice);
                if (!isClickRecord && !TextUtils.isEmpty(quize.getAnalysis()))
                    setSchedule();
            }
        }
    }


    private void setSchedule() {//5秒后定时显示答案
        // cancelTask also sets isClickRecord, so this is the last schedule a type 13 event can
        // start.
        cancelTask();
        if (handler == null)
            handler = new MyHandler(this);
        mShowTimer = new Timer();
        mShowTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // One-shot: fires once after time, 5000 ms.
        mShowTimer.schedule(mShowTask, time);
    }

    private void cancelTask() {
        // Setting the flag here, and not only on reveal, means any cancellation also blocks later
        // scheduling.
        isClickRecord = true;
        if (mShowTimer != null) {
            try {
                mShowTimer.cancel();
                mShowTimer.purge();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mShowTimer.cancel();
            mShowTask = null;
            mShowTimer = null;
        }

    }

    private static final String ARGS_QUIZ = "quiz";
    private static final String ARGS_POSITION = "position";


    @Override
    public void initData() {
        String quizData = getArguments().getString(ARGS_QUIZ);
        // Missing or unparseable quiz JSON leaves the fragment with position 0, no recorder
        // manager and unfilled views.
        if (TextUtils.isEmpty(quizData)) return;
        quize = JsonUtils.toObject(quizData, Quize.class);
        if (quize == null) return;
        position = getArguments().getInt(ARGS_POSITION);
        mAudioRecordManagerNew = AudioRecordManager.getInstance(mContext);
        if (quize == null) return;
        if (TextUtils.isEmpty(quize.getPicurl())) {
            vb.ivPic.setVisibility(View.GONE);
        } else {
            vb.ivPic.setVisibility(View.VISIBLE);
            // The picture path is appended to AppContext.picUrl(). The corner radius is 12 scaled
            // by wScalePad, which is still 0 if initView has not run yet.
            GlideUtil.intoCornerForPx(mContext, (int) (12 * wScalePad), AppContext.picUrl() + quize.getPicurl(),
                    vb.ivPic);
        }
        if (TextUtils.isEmpty(quize.getAudiourl())) {
            vb.ivVoice.setVisibility(View.GONE);
        } else {
            vb.ivVoice.setVisibility(View.VISIBLE);
            GlideUtil.intoDefault(mContext, R.mipmap.speak_record_voice_on, vb.ivVoice);
        }
        vb.tvQuestion.setText(StringUtil.initValue(quize.getQuestion(), 1));
        vb.tvAnswer.setText(StringUtil.initValue(quize.getAnalysis(), 1));
    }

    @Override
    public void initView() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        if (DensityUtil.isTablet(mContext)) {
            wScalePad = ViewUtils.getWidthScaleForPad(1180);
            // On a tablet, height is 59.7% of the real screen height and width is 2.1469388 times
            // that, so a 1000 px tall screen gives 597 by 1281.
            height = (int) ((ViewUtils.getHeightForReal(mContext) * 0.597));
            containerWidth = (int) (height * 2.1469388f);
            int pading = (int) (64 * wScalePad);
            // With scale 1, a width of 1281 on a 1200 px screen with padding 64 gives width 1072,
            // scale 0.8368 and height 499, keeping the ratio.
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {//大于屏幕的宽度时减去两侧边距并等比缩放
                int width = (ViewUtils.getWidthForReal(mContext) - (pading * 2));
                float scale = width / (containerWidth * 1.0f);
                containerWidth = width;
                height = (int) (scale * height);
            }
        } else {
            wScalePad = ViewUtils.getWidthScaleForPad(812);
            // On a phone, the container uses 83.7% of the height, a 2.165605 ratio and a padding
            // of 63 scaled units, with the same shrink rule.
            height = (int) ((ViewUtils.getHeightForReal(mContext) * 0.837));
            containerWidth = (int) (height * 2.165605f);
            int pading = (int) (63 * wScalePad);
            if (containerWidth > ViewUtils.getWidthForReal(mContext)) {//大于屏幕的宽度时减去两侧边距并等比缩放
                int width = (ViewUtils.getWidthForReal(mContext) - (pading * 2));
                float scale = width / (containerWidth * 1.0f);
                containerWidth = width;
                height = (int) (scale * height);
            }
        }
        // The object returned by getLayoutParams is changed in place; no setLayoutParams call
        // follows.
        params.height = height;
        params.width = containerWidth;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            cancelTask();
            if (mAudioRecordManagerNew != null) {
                // Only a recording in progress is flagged, so onFinish drops its result instead of
                // treating it as an answer.
                if (isRecord) isRecordCancel = true;
                mAudioRecordManagerNew.stopRecord();
                mAudioRecordManagerNew.release();
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a hidden page stops and releases the recorder here; unlike setUserVisibleHint, this
        // path does not set isRecordCancel.
        if (!isVisibleToUser) {
            cancelTask();
            if (mAudioRecordManagerNew != null) {
                mAudioRecordManagerNew.stopRecord();
                mAudioRecordManagerNew.release();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores clicks that recording disabled: the voice button during recording and the
        // record button after a kept recording.
        vb.ivVoice.setClickable(true);
        vb.ivRecord.setClickable(true);
    }

    @Override
    public void onDestroyView() {
        // The page shown when the screen closes stops its reveal and its recording here.
        cancelTask();
        if (mAudioRecordManagerNew != null) {
            mAudioRecordManagerNew.release();
        }
        super.onDestroyView();
    }
}
