/*
 * Runs a song dubbing exercise: the learner pages through a list of SimpleFollow cards, records
 * each line, has it scored by the iFlytek speech evaluator, uploads the recording to Qiniu and
 * saves the URL and score through SciencePresenter. After the guide dialog closes, the cards are
 * built and earlier recordings are loaded into mRecordMap, keyed by 1-based page number.
 * SongDubbFragment pages and this screen talk through SpellDubbEvent on EventBus. A recording
 * passes from permissionSuccess to startEvaluat, then parse, getQnToken, MyUpCompletionHandler and
 * saveVaryBookVideo. Moving past the last card reports the link as complete, then offers the next
 * course link through LinkCommonCompleteDialog, opening it or downloading it first.
 */
package com.evrilix.htsoundpaint.ui.activity.course.song;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySongDubbBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.model.event.SpellDubbEvent;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.QuizViewpagerAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.fragment.SongDubbFragment;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerAudioManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.player.JZMediaExo;
import com.evrilix.htsoundpaint.weight.player.SpellDubbJzvdStd;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jzvd.JZDataSource;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;

public class SongDubbingActivity extends BasePermissionActivity<ActivitySongDubbBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {

    /**
     * Layout multipliers set in initView; every size and margin on this screen is a design value
     * multiplied by one of them.
     */
    private float hScale;
    private float wScale;
    /**
     * Cards for this link, taken from mLink.getSimpleFollows() when the guide closes; index i
     * matches pager page i.
     */
    private List<SimpleFollow> wordList;
    /**
     * Score of the current page, set by parse after evaluation, by saveVaryBookVideo, and as a
     * side effect of hasUserRecord.
     */
    private int score;
    private SpeechEvaluator mIse;
    private String voicePath;
    private QuizViewpagerAdapter adapter;
    private Link mLink;
    /**
     * Zero-based index of the selected pager page; map keys and server calls use mPage + 1.
     */
    private int mPage;
    private Classes classes;
    /**
     * Card count used as the divisor in getStarCount.
     */
    private int totalWordCount;
    private int starCount;
    /**
     * Set to 1 once the learner moves past the last card and sent to resRecordUpdate;
     * resRecordUpdate then picks the completion dialog over finishing.
     */
    private int linkComplete;
    private WriteGuideDialog guideDialog;
    /**
     * Position of this link in classes.getCourseResList(); the next link is read at curPos + 1.
     */
    private int curPos;
    private LinkCommonCompleteDialog completeDialog;
    /**
     * Card whose text is evaluated; it starts as the first card and follows onPageSelected.
     */
    private SimpleFollow mFollowWord;
    private int duration;
    private int courseType;
    @InjectPresenter
    public SciencePresenter sciencePresenter;

    /**
     * 0 when idle and 1 once a recording has been requested; the record button flips it on each
     * tap.
     */
    public int dubbingState = 0;
    private int playState = 1;
    private boolean isInit = true;
    private int iconHeight;
    private boolean isClick;
    private boolean isPlaying;
    /**
     * True from permissionSuccess until stopDubbing; while set, dispatchTouchEvent blocks every
     * touch except the back and record buttons.
     */
    private boolean dubbDisableTouch;
    /**
     * Saved recordings keyed by 1-based page number as a string, for example "1" for the first
     * card; filled by selectVideoByBookId and updated by saveVaryBookVideoLocal.
     */
    private Map<String, AudioUrlScoreRecord.AudioUrlScore> mRecordMap;
    private static final String TAG = "SpellingDubbingActivity";

    /**
     * Builds one square dot of 10 scaled units with an 18-unit left margin; index 0 gets
     * song_index_nor and every other index song_index_sel.
     */
    private ImageView addPageIndicator(int currentIndex) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (hScale * 10), (int) (hScale * 10));
        layoutParams.setMargins((int) (wScale * 18), 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        if (currentIndex == 0) {
            imageView.setImageResource(R.mipmap.song_index_nor);
        } else {
            imageView.setImageResource(R.mipmap.song_index_sel);
        }
        return imageView;
    }


    /**
     * The presenter picks the Activity class for the link from courseType and the class report
     * type; on null nothing opens and this screen stays.
     */
    private void clickItem(Link clickLink, String path, int pos) {
        Class<?> clazz = sciencePresenter.clickItem(clickLink, courseType, new int[]{classes.getReportType()});
        if (clazz != null) {
            Intent intent = new Intent(this, clazz);
            intent.putExtra("resId", clickLink.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", clickLink.getName());
            intent.putExtra("path", path);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", clickLink.getCourseId());
            intent.putExtra("link", clickLink);
            intent.putExtra("courseType", courseType);
            intent.putExtra("productId", getIntent().getIntExtra("productId", 0));
            // Links with an H5 page also carry its URL, linkNo and a type extra: link type 7 maps
            // to 8 and any other type to 19.
            if (!TextUtils.isEmpty(clickLink.getH5Url())) {
                intent.putExtra("url", clickLink.getH5Url());
                intent.putExtra("linkNo", clickLink.getLinkNo());
                intent.putExtra("type", clickLink.getType() == 7 ? 8 : 19);
            }
            startActivity(intent);
            // This screen closes once the next link is opened, so going back does not return to
            // this dubbing page.
            finish();
        }
    }

    /**
     * MediaPlayerManager calls this when the learner's own recording finishes; the icon goes back
     * to idle unless the screen is already destroyed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isDestroyed()) {
            setPlayUserIcon(false);
        }
    }

    /**
     * Presenter callback after the link record is saved. With linkComplete 1, which every
     * completion path shown sets, the completion dialog is shown; with 0 the screen closes.
     */
    @Override
    public void resRecordUpdate(ResRecord resRecord) {
        dismissLoading();
        if (linkComplete == 0) {
            finish();
        } else {
            showCompleteDialog();
        }
    }

    //阻止底部滚动
    private float downX;
    /**
     * Swipe state for the card pager: downX is the touch-down x, and isLeft is true while the
     * finger is left of it.
     */
    private boolean isLeft = false;
    private boolean showToast = false;

    /**
     * While recording, a touch outside the back button and record ring is consumed with a toast.
     * In the pager area, a left swipe ending on the last card completes the link the same way the
     * next button does.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dubbDisableTouch && !ViewUtils.isRect(vb.ivBack, ev) && !ViewUtils.isRect(vb.layoutProgress, ev)) {
            ToastUtils.showToast("录音中，请稍后再试");
            return true;
        }
        // Only touches inside the pager bounds are checked for swipes; all others go to normal
        // dispatch.
        if (ViewUtils.isRect(vb.cardViewpager, ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    showToast = false;
                    isLeft = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (ev.getX() - downX > 0) {
                        isLeft = false;
                    } else if (ev.getX() - downX < 0) {
                        isLeft = true;
                        if (showToast && wordList != null && wordList.size() > 0) {
                            showToast = true;
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float moveX = ev.getX() - downX;
                    // Completion needs a non-zero horizontal move whose last direction was left
                    // while on the last page; for example, with 5 cards, a left swipe released on
                    // mPage 4 reports completion and the event is consumed.
                    if (moveX != 0 && isLeft && wordList != null && mPage == wordList.size() - 1) {
                        linkComplete = 1;
                        getStarCount();
                        sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
                        return true;
                    }
                    break;

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Resets the play icon before stopping playback, so isPlaying is false even when nothing was
     * playing.
     */
    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    /**
     * Plays the saved recording for the current page from AppContext.picUrl() plus the stored
     * relative URL; a page with no entry or an empty URL does nothing.
     */
    private void playUserWord() {
        if (mRecordMap != null && mRecordMap.size() >= 1) {
            String pageno = mPage + 1 + "";
            if (!mRecordMap.containsKey(pageno)) return;
            String audioUrl = mRecordMap.get(pageno).getAudioUrl();
            if (TextUtils.isEmpty(audioUrl)) return;
            playState = 2;
            isPlaying = true;
            setPlayUserIcon(true);
            // Posts event 4 first so the card's own audio or video stops before the learner's
            // recording starts.
            stopPlayStandard();
            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrl, this);
        }
    }

    /**
     * Keeps isPlaying matching the icon: an animated drawable while playing, the static voice icon
     * otherwise.
     */
    private void setPlayUserIcon(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.drawable.song_dubbing_anim, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(SongDubbingActivity.this, R.mipmap.song_record_voice, vb.ivPlayUser);
        }
    }

    /**
     * State 4 on SpellDubbEvent asks the card side to stop its standard audio or video.
     */
    private void stopPlayStandard() {
        EventBus.getDefault().post(new SpellDubbEvent(4));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dialogs are dismissed and the evaluator cancelled before super.onDestroy, and the countdown
     * ring is cancelled so its end callback does not reach a destroyed screen; all Jzvd players
     * are then released.
     */
    @Override
    public void onDestroy() {
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        if (completeDialog != null && completeDialog.isShowing()) {
            completeDialog.dismiss();
        }
        if (mIse != null && mIse.isEvaluating()) mIse.cancel();
        // The ring's onAnimationEnd also checks isDestroyed.
        vb.timeProgress.cancel();
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    /**
     * Leaving the screen stops the card's standard playback through the same event as
     * playUserWord.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayStandard();
    }

    /**
     * Loads the card at mPage and plays its video only if it has a video URL; an empty or null
     * list does nothing.
     */
    private void playStandardMusic(SpellDubbJzvdStd jzvdStd) {
        if (wordList != null && wordList.size() > 0) {
            mFollowWord = wordList.get(mPage);
            if (!TextUtils.isEmpty(mFollowWord.getVideoUrl())) {
                playerVideo(jzvdStd);
            }
        }
    }

    /**
     * Plays the card video full screen with the Exo engine from AppContext.picUrl() plus the
     * card's relative URL.
     */
    private void playerVideo(SpellDubbJzvdStd jzvdStd) {
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        JZDataSource videoDataSource = new JZDataSource(AppContext.picUrl() + mFollowWord.getVideoUrl(), "");
        // Progress saving is turned off so each playback starts at the beginning instead of a
        // stored position.
        Jzvd.SAVE_PROGRESS = false;
        jzvdStd.setUp(videoDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);
        jzvdStd.setType(1);
        jzvdStd.startVideo();
    }

    /**
     * Receives iFlytek evaluation callbacks; the result is parsed and logged only when it is the
     * final part.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            new StringBuilder().append("evaluator result :").append(isLast);
            // Evaluation results can come in several parts; only the part flagged isLast is passed
            // to parse.
            if (isLast) {
                result.getResultString();
                parse(result.getResultString());
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            new StringBuilder().append("返回音频数据：volume=>").append(volume).append(",").append(data.length);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int isLast, int arg2, Bundle bundle) {
        }

        // On an evaluation error the recording UI is reset and a fixed fallback audio path is
        // saved for the current page with score 0.
        @Override
        public void onError(SpeechError error) {
            stopDubbing();
            String wrong = "course/25/follow/default/wrong.mp3";
            sciencePresenter.saveVaryBookVideo(wrong, 0, 1, mPage + 1, mLink.getId(), 0);
        }
    };


    /**
     * Parses the iFlytek XML result into a display score; a rejected result counts as total score
     * 0 before IseUtils.calScore converts it. Empty text changes nothing.
     */
    public void parse(String text) {
        if (!TextUtils.isEmpty(text)) {
            Result result = new XmlResultParser().parse(text);
            int totalScore = (int) result.total_score;
            score = IseUtils.calScore(result.is_rejected ? 0 : totalScore);
            // The score dialog and the upload run only when startEvaluat set a recording path; the
            // file is uploaded once the presenter returns a Qiniu token through getQnToken.
            if (!TextUtils.isEmpty(voicePath)) {
                showScoreDialog();
                sciencePresenter.getQnToken(new File(voicePath));
            }
        }
    }

    /**
     * Gives one star by default. With saved recordings, it adds IseUtils.getStarCount for each
     * recorded page and divides by the card count, rounding up.
     */
    private void getStarCount() {
        starCount = 1;
        if (mRecordMap != null && mRecordMap.size() >= 1) {
            int totalScore = 0;
            for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : mRecordMap.values()) {
                totalScore += IseUtils.getStarCount(audioUrlScore.getScore());
            }
            LogUtil.e(TAG, "getStarCount: " + totalScore + "=>" + totalWordCount);
            // Pages without a recording add nothing to the sum, but they still count in the
            // divisor; with 3 cards and stars 3 and 2 on two pages, 5 / 3 = 1.67 rounds up to 2.
            starCount = (int) Math.ceil(totalScore / (totalWordCount * 1f));
        }
    }

    /**
     * Swaps the record ring for the score view and shows ScoreDialog at the on-screen position of
     * tvScore, sized by iconHeight; it is not shown while the screen is finishing.
     */
    private void showScoreDialog() {
        vb.layoutProgress.setVisibility(View.GONE);
        vb.layoutScore.setVisibility(View.VISIBLE);
        vb.tvScore.setText(score + "");
        ScoreDialog dialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.tvScore), iconHeight);
        dialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onNext() {

            }

            @Override
            public void onCancel() {

            }
        });
        if (!isFinishing()) dialog.show();
    }

    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        // 设置进度参数
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        };
        // 设置取消上传参数
        UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
            // The cancel signal always answers false, so an upload once started runs until the SDK
            // reports completion.
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        // 设置上传选项
        UploadOptions uploadOptions = new UploadOptions(null,
                null, true, upProgressHandler, upCancellationSignal);
        // A null file skips the upload, so no completion callback runs and nothing is saved for
        // the page.
        if (file != null) {
            uploadManager.put(file,
                    "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName(), token, new MyUpCompletionHandler(), uploadOptions);
        }
    }

    /**
     * The typed overload is handed to QiniuMvpViewDefaults; this screen only uses the two-argument
     * form for recordings.
     */
    @Override
    public void getQnToken(String token, File file, int type) {
        QiniuMvpViewDefaults.getQnToken(this, token, file, type);
    }

    /**
     * Gets a fresh recording path from IseUtils and starts evaluating the current card's text. A
     * card with no text starts nothing, while the countdown ring started by permissionSuccess
     * keeps running.
     */
    private void startEvaluat() {
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText())) {
            voicePath = IseUtils.setPath(this, mIse);
            mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
        }

    }

    /**
     * Returns to the idle state: touches are allowed again, the record icon is reset, the page's
     * saved result is shown and the ring is emptied.
     */
    private void stopDubbing() {
        dubbingState = 0;
        dubbDisableTouch = false;
        GlideUtil.intoDefault(SongDubbingActivity.this, R.mipmap.song_record_off, vb.ivEvaluator);
        showUserRecord();
        vb.timeProgress.setProgress(0f);
        // Stopping an evaluation that is still running ends the recording, and the final result
        // then arrives in mEvaluatorListener.onResult and parse.
        if (mIse.isEvaluating()) mIse.stopEvaluating();
    }


    /**
     * Presenter callback after a recording URL and score are saved. On success the page's map
     * entry and the score shown are updated and playback is enabled; on failure nothing changes.
     */
    @Override
    public void saveVaryBookVideo(boolean success, BookAudioDTO bookAudioDTO) {
        if (success) {
            saveVaryBookVideoLocal(bookAudioDTO.getAudioUrl(), bookAudioDTO.getScore());
            score = bookAudioDTO.getScore();
            GlideUtil.intoDefault(SongDubbingActivity.this, R.mipmap.song_record_voice, vb.ivPlayUser);
            isClick = true;
            vb.ivPlayUser.setClickable(true);
            vb.tvScore.setText(score + "");
        }
    }

    /**
     * Rebuilds mRecordMap from the server list and refreshes the current page. When a record lists
     * several audio entries, the last one is kept for that page.
     */
    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> list) {
        mRecordMap = new HashMap<>();
        if (list != null && list.size() > 0) {
            for (AudioUrlScoreRecord record : list) {
                if (record.getAudioUrlScoreList() != null && record.getAudioUrlScoreList().size() > 0) {
                    for (AudioUrlScoreRecord.AudioUrlScore audioUrlScore : record.getAudioUrlScoreList()) {
                        // Server page numbers are already 1-based, matching the mPage + 1 keys
                        // used elsewhere.
                        String pageno = record.getPageno() + "";
                        mRecordMap.put(pageno, audioUrlScore);
                    }
                }
            }
        }
        showUserRecord();
    }

    /**
     * Stores or replaces the current page's entry so replay and star counting use the newest
     * recording without reloading from the server.
     */
    private void saveVaryBookVideoLocal(String audioUrl, int score) {
        LogUtil.e(TAG, "saveVaryBookVideoLocal: " + mPage + "=>");
        String pageno = mPage + 1 + "";
        AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
        audioUrlScore.setAudioUrl(audioUrl);
        audioUrlScore.setScore(score);
        if (mRecordMap == null) {
            mRecordMap = new HashMap<>();
        }
        mRecordMap.put(pageno, audioUrlScore);
    }


    /**
     * With a saved recording, shows the score and enables replay; otherwise shows the record ring,
     * hides the score and dubbing background, and turns replay off through isClick.
     */
    private void showUserRecord() {
        if (hasUserRecord()) {
            vb.ivPlayUser.setClickable(true);
            GlideUtil.intoDefault(this, R.mipmap.song_record_voice, vb.ivPlayUser);
            vb.tvScore.setText(score + "");
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.layoutProgress.setVisibility(View.GONE);
            isClick = true;
        } else {
            vb.layoutScore.setVisibility(View.GONE);
            vb.layoutProgress.setVisibility(View.VISIBLE);
            vb.ivDubbBg.setVisibility(View.GONE);
            isClick = false;
        }
    }

    /**
     * Shows the guide dialog and plays its guide sound. The cards and saved recordings load only
     * when the guide closes, so the rest of the screen is empty until then.
     */
    private void showGuide() {
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());
        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                if (mLink != null) {
                    wordList = mLink.getSimpleFollows();
                    if (wordList != null && wordList.size() > 0) {
                        totalWordCount = wordList.size();
                        setCardList();
                        // A new evaluator is created here, replacing the one made in initData.
                        mIse = SpeechEvaluator.createEvaluator(SongDubbingActivity.this, null);
                        sciencePresenter.selectVideoByBookId(mLink.getId());
                    }
                }
                // The guide close ends the first setup whether or not any cards were found.
                isInit = false;
            }
        });
        if (!isFinishing()) guideDialog.show();
        MediaPlayerAudioManager.playMusicAssets("common_gdrhq7h.mp3", null);
    }

    /**
     * Makes one SongDubbFragment per card, passing its index and bean, and sets the total page
     * count. The page listener keeps mPage, mFollowWord, the page label and the record view in
     * step.
     */
    private void setCardList() {
        //viewpager
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < wordList.size(); i++) {
            SimpleFollow bean = wordList.get(i);
            if (i == 0) {
                mFollowWord = bean;
            }
            Fragment fragment = new SongDubbFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("simpleFollow", bean);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vb.tvTotalPage.setText(wordList.size() + "");
        // The adapter gets the fragment list once; to restart, onRestart clears it through
        // adapter.clear and calls this method again.
        adapter = new QuizViewpagerAdapter(getSupportFragmentManager(), 0, fragments);
        vb.cardViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Switching cards disables the record and score buttons until the new card posts
            // SpellDubbEvent state 2, then shows that card's saved result.
            @Override
            public void onPageSelected(int pos) {
                mPage = pos;
                mFollowWord = wordList.get(mPage);
                vb.layoutProgress.setClickable(false);
                vb.tvScore.setClickable(false);
                vb.tvCurrentPage.setText((pos + 1) + "");
                showUserRecord();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        vb.cardViewpager.setScroll(true);
        // At most one page on each side stays alive, so cards further away are rebuilt when shown
        // again.
        vb.cardViewpager.setOffscreenPageLimit(1);
        vb.cardViewpager.setAdapter(adapter);
        vb.cardViewpager.setCurrentItem(0);
        setViewPagerScroller();
    }

    /**
     * Swaps ViewPager's private scroller for one that uses the same interpolator and always takes
     * 800 ms. If reflection fails, the stack trace is printed and the default scroller stays.
     */
    private void setViewPagerScroller() {
        try {
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // The duration passed in is ignored, so both swipes and setCurrentItem page changes
            // take 800 ms.
            Scroller cScroller = new Scroller(this, (Interpolator) interpolator.get(vb.cardViewpager)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, 800);
                }
            };
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(vb.cardViewpager, cScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the completion dialog with the next course link's name and the star count, after
     * pausing any video. It needs a course list and a following link, and otherwise returns
     * without showing anything.
     */
    private void showCompleteDialog() {
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1)
            return;
        List<Link> linkList = classes.getCourseResList();
        Jzvd.goOnPlayOnPause();
        // When this is the last link there is nothing to offer; for example, curPos 4 in a list of
        // 5 gives 5 > 4 and returns.
        if (curPos + 1 > linkList.size() - 1) return;
        Link nextLink = linkList.get(curPos + 1);
        getStarCount();
        // The star count is passed to the dialog twice.
        completeDialog = new LinkCommonCompleteDialog(this, nextLink.getName(), starCount, starCount);
        completeDialog.setType(courseType);
        completeDialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                completeDialog.dismiss();
                clickNextLink(nextLink);
            }

            // Restart rebuilds the cards from page 0 and leaves mRecordMap as it is, so earlier
            // recordings still show.
            @Override
            public void onRestart() {
                mPage = 0;
                adapter.clear(vb.cardViewpager);
                setCardList();
                completeDialog.dismiss();
            }
        });
        if (!isFinishing()) completeDialog.show();
    }

    /**
     * Opens the next link if its files are already on disk and otherwise offers a download. A link
     * is treated as present when a marker file named "<name>.stu" exists in its folder.
     */
    private void clickNextLink(Link nextLink) {
        if (nextLink.getType() == 6 || nextLink.getType() == 8) {
            EBook book = nextLink.getBook();
            if (book != null) {
                // Link types 6 and 8 are books stored in a folder keyed by book id; if such a link
                // has no book, nothing happens.
                String bookFolder = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(bookFolder, fileName + ".stu")) {
                    //存在就打开
                    clickItem(nextLink, bookFolder, curPos + 1);
                } else {
                    //不存在就下载
                    showDownLoadDialog(nextLink, curPos + 1, bookFolder, fileName);
                }
            }
        } else {
            // Other links use a course folder named after the class and the zip file name; a link
            // with no zip URL opens at once with an empty path.
            if (!TextUtils.isEmpty(nextLink.getZipurl())) {
                String nameByUrl = FileUtils.getZipNameByUrl(nextLink.getZipurl());
                String courseFolder = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + nameByUrl);
                if (FileUtils.checkStatusExist(courseFolder, nameByUrl + ".stu")) {
                    //存在就打开
                    clickItem(nextLink, courseFolder, curPos + 1);
                } else {
                    //不存在就下载
                    showDownLoadDialog(nextLink, curPos + 1, courseFolder, nameByUrl);
                }
            } else {
                clickItem(nextLink, "", curPos + 1);
            }
        }
    }

    /**
     * Stops the shared media player and shows CommonDownloadDialog for the link's files; when the
     * download succeeds, the link opens with the same folder and position.
     */
    private void showDownLoadDialog(Link link, int curPos, String folderPath, String courseUrl) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, folderPath, curPos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);
            }
        });
        // The dialog arguments carry the link, the target folder and the name used for the marker
        // file.
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", link);
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", courseUrl);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Reports whether the current page has a saved recording with a non-empty URL.
     */
    private boolean hasUserRecord() {
        if (mRecordMap != null && mRecordMap.size() >= 1) {
            String pageno = mPage + 1 + "";
            if (mRecordMap.containsKey(pageno)) {
                AudioUrlScoreRecord.AudioUrlScore audioUrlScore = mRecordMap.get(pageno);
                // Reading the entry also copies its score into score, so callers such as
                // showUserRecord can show it right after this returns.
                score = audioUrlScore.getScore();
                return !TextUtils.isEmpty(audioUrlScore.getAudioUrl());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs once RECORD_AUDIO is granted: stops the card's audio, locks touches, shows the
     * recording visuals and starts a 60-second countdown ring.
     */
    @Override
    public void permissionSuccess() {
        //停止原始音频播放
        stopPlayStandard();
        // Touches stay locked until stopDubbing, which is called by a second tap, by the ring
        // ending, or by an evaluation error.
        dubbDisableTouch = true;
        vb.layoutProgress.setVisibility(View.VISIBLE);
        vb.layoutScore.setVisibility(View.INVISIBLE);
        GlideUtil.intoDefault(SongDubbingActivity.this, R.drawable.song_dubbing, vb.ivDubbBg);
        GlideUtil.intoDefault(SongDubbingActivity.this, R.mipmap.song_record_on, vb.ivEvaluator);
        vb.ivDubbBg.setVisibility(View.VISIBLE);
        // Each ring step is posted as SpellDubbEvent state 3 with the progress as an int.
        vb.timeProgress.setProgress(100, 60 * 1000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationUpdate(float progress) {
                EventBus.getDefault().post(new SpellDubbEvent(3, (int) progress));
            }

            @Override
            public void onAnimationEnd() {
                // onDestroy cancels the ring; the screen is then destroyed and left alone.
                if (isDestroyed()) return;
                stopDubbing();
            }
        });
        // Evaluator parameters are applied before each recording, then startEvaluat begins
        // listening.
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    /**
     * Returns to idle so the next tap on the record button asks for permission again.
     */
    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    /**
     * Presenter error handler for these calls: it hides loading, closes the guide if it is open,
     * and shows the server message.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        if (guideDialog != null && !isFinishing()) {
            guideDialog.dismiss();
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Sizes every view from two scale factors. It first scales from screen height, then switches
     * to width-based scales when the pager row would not fit across the screen.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // The starting wScale comes from the screen height and a fixed ratio, so it has the same
        // basis as hScale.
        hScale = ViewUtils.getHeightScale(375);
        wScale = ScreenUtils.getScreenHeight() * 2.1653333f / 812;
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) vb.ivBack.getLayoutParams();
        backParams.width = (int) (hScale * 34);
        backParams.height = (int) (hScale * 34);
        backParams.leftMargin = (int) (wScale * 21);
        backParams.topMargin = (int) (hScale * 20);

        // When the pager width plus both arrow buttons reaches ScreenUtils.getScreenWidth(), both scales are recomputed
        // so the row fits. For example, with wScale at 1.0 the total is 650 + (15 + 27) * 2 = 734.
        if ((int) (wScale * 650) + ((int) (wScale * 15.1f) + (int) (wScale * 27)) * 2 >= ScreenUtils.getScreenWidth()) {
            // Both factors are recalculated from the screen width, so the sizes below use the
            // fitted scales.
            wScale = ViewUtils.getWidthScale(812);
            hScale = ScreenUtils.getScreenWidth() * 0.46182266f / 375;
        }

        vb.ivBgTop.getLayoutParams().width = (int) (wScale * 684);
        vb.ivBgTop.getLayoutParams().height = (int) (hScale * 66);
        vb.ivBgLeft.getLayoutParams().width = (int) (wScale * 135);
        vb.ivBgRight.getLayoutParams().width = (int) (wScale * 135);

        RelativeLayout.LayoutParams lpt = (RelativeLayout.LayoutParams) vb.layoutContainer.getLayoutParams();
        // Phones get a fixed top margin; tablets centre the card container and wrap the bottom bar
        // under it instead.
        if (!DensityUtil.isTablet(this)) {
            lpt.topMargin = (int) (hScale * 54);
        } else {
            lpt.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lpt.addRule(RelativeLayout.CENTER_IN_PARENT);
            RelativeLayout.LayoutParams lpb = (RelativeLayout.LayoutParams) vb.layoutBottom.getLayoutParams();
            lpb.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lpb.topMargin = (int) (hScale * 28);
        }

        vb.layoutTopCard.getLayoutParams().height = (int) (hScale * 180);

        vb.ivPre.getLayoutParams().width = (int) (wScale * 15.1f) + (int) (wScale * 27);
        vb.ivPre.getLayoutParams().height = (int) (hScale * 39.31f);

        vb.ivNext.getLayoutParams().width = (int) (wScale * 15.1f) + (int) (wScale * 27);
        vb.ivNext.getLayoutParams().height = (int) (hScale * 39.31f);
        vb.ivPre.setPadding(0, 0, (int) (wScale * 27), 0);
        vb.ivNext.setPadding((int) (wScale * 27), 0, 0, 0);

        RelativeLayout.LayoutParams lpVp = (RelativeLayout.LayoutParams) vb.layoutPager.getLayoutParams();
        lpVp.width = (int) (wScale * 650);

        RelativeLayout.LayoutParams lpIndicator = (RelativeLayout.LayoutParams) vb.indicator.getLayoutParams();
        lpIndicator.width = (int) (wScale * 319);
        lpIndicator.bottomMargin = (int) (hScale * 21);
        lpIndicator.leftMargin = (int) (wScale * 331);

        // The record ring, its layout and the score area share one height so the two views can be
        // swapped without shifting the row.
        int progressSize = (int) (hScale * 90);
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) vb.layoutProgress.getLayoutParams();
        lpProgress.height = progressSize;
        lpProgress.width = (int) (wScale * 190);

        vb.timeProgress.getLayoutParams().width = progressSize;
        vb.timeProgress.getLayoutParams().height = progressSize;
        vb.layoutScore.getLayoutParams().height = progressSize;

        // Kept in a field because showScoreDialog passes it to ScoreDialog.
        iconHeight = (int) (hScale * 70);

        LinearLayout.LayoutParams lpUser = (LinearLayout.LayoutParams) vb.ivPlayUser.getLayoutParams();
        lpUser.height = iconHeight;
        lpUser.width = iconHeight;
        lpUser.rightMargin = (int) (wScale * 54);

        vb.tvScore.getLayoutParams().width = iconHeight;
        vb.tvScore.getLayoutParams().height = iconHeight;
    }

    /**
     * Reads the class, link, position and course type from the Intent, logs the link access, and
     * starts the guide. Without a link, the screen stays empty.
     */
    @Override
    public void initData() {
        IseUtils.getInstance().init();
        ///获取上个页面传递过来的数据以及一些初始化操作
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // Without a link, analytics, the guide and the evaluator are all skipped, so no cards ever
        // load.
        if (mLink == null) return;
        MobclickAgentUtils.eventLinkAccess(SongDubbingActivity.this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        sciencePresenter.setMobclickLink(curPos, classes);
        showGuide();
        //初始化mIse
        mIse = SpeechEvaluator.createEvaluator(this, null);
        vb.layoutProgress.setClickable(false);
        vb.tvScore.setClickable(false);
    }

    /**
     * Sets up the screen's buttons through RxView.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, view -> finish());
        RxView.clicks(vb.layoutProgress, view -> {
            // The record ring acts as a toggle: the first tap requests the microphone and starts a
            // recording, and the next tap stops it.
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });
        // Tapping the score always starts a new recording for the current page.
        RxView.clicks(vb.tvScore, view -> {
            dubbingState = 1;
            requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        });
        RxView.clicks(vb.ivPre, view -> {
            if (mPage == 0) {
                ToastUtils.showToast("已是第一项");
            } else if (mPage > 0) {
                vb.cardViewpager.setCurrentItem(mPage - 1);
            }
        });
        RxView.clicks(vb.ivNext, view -> {
            if (wordList == null || wordList.size() < 1) {
                return;
            }
            if (mPage < wordList.size() - 1) {
                vb.cardViewpager.setCurrentItem(mPage + 1);
            } else {
                // The next button on the last card completes the link, with the same presenter
                // call as a left swipe there.
                linkComplete = 1;
                getStarCount();
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 0, linkComplete, starCount);
            }
        });
        RxView.clicks(vb.ivPlayUser, view -> {
            // Replay works only once the page has a recording (isClick) and toggles between
            // playing and stopping.
            if (isClick) {
                if (isPlaying) {
                    stopPlayUser();
                } else {
                    playUserWord();
                }
            }
        });
    }

    /**
     * Runs the screen full screen by hiding the status and navigation bars.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // The bars are hidden again whenever the system shows them, for example after a swipe from
        // the edge.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    /**
     * Handles card events: state 1 stops the learner's playback, and state 2 marks the card ready,
     * enabling recording and storing its duration; other states are ignored.
     */
    @Subscribe
    public void onEventMainThread(SpellDubbEvent event) {
        switch (event.getState()) {
            case 1:
                stopPlayUser();
                break;
            case 2:
                // The record and score buttons stay disabled from page selection until this state
                // arrives.
                vb.layoutProgress.setClickable(true);
                vb.tvScore.setClickable(true);
                duration = event.getDuration();
                break;
            default:
        }
    }

    /**
     * Inner class so the upload result can reach the presenter, mLink, mPage and score of this
     * screen.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null) {
                    // A successful upload saves the returned key, a relative path, with the
                    // current score for the page shown now.
                    sciencePresenter.saveVaryBookVideo(key, 0, 1, mPage + 1, mLink.getId(), score);
                }
            } else {
                // A failed upload still saves a fixed fallback path with the score, then reports
                // the key, the response details and the user's mobile number to Bugly.
                String wrong = "course/25/follow/default/wrong.mp3";
                sciencePresenter.saveVaryBookVideo(wrong, 0, 1, mPage + 1, mLink.getId(), score);
                //通过bugly上报到后台
                CrashReport.postCatchedException(new BuglyException(
                        "--error log::url:" + key
                                + "\nResponseInfo:" + info.toString() +
                                "\n====>phone:" + MMKVUtils.getUser().getMobile()
                ));

            }

        }
    }

    /**
     * Sets the dots at or before position to song_index_nor and the rest to song_index_sel. It
     * expects at least one dot child per card in vb.indicator.
     */
    private void switchIndicator(int position) {
        ImageView imageView = null;
        for (int i = 0; i < wordList.size(); i++) {
            imageView = (ImageView) vb.indicator.getChildAt(i);
            if (i <= position) {
                imageView.setImageResource(R.mipmap.song_index_nor);
            } else {
                imageView.setImageResource(R.mipmap.song_index_sel);
            }
        }
    }
}
