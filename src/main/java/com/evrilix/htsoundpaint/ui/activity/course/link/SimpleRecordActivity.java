/*
 * Runs a follow-reading exercise in which each page of a ViewPager2 card pager holds a
 * SimpleFollow item: a standard audio clip to listen to and a text the learner reads aloud into
 * the iFlytek speech evaluator. initData reads the intent extras, builds the pager, creates the
 * evaluator and asks the presenter for saved recordings, which selectVideoByBookId pads to one
 * entry per page. Tapping the record area asks for microphone permission; permissionSuccess then
 * starts a 30-second progress ring and the evaluation, and the final result goes through parse,
 * which scores it, shows ScoreDialog and requests a Qiniu token. getQnToken uploads the file,
 * MyUpCompletionHandler saves the record through the presenter, and the saveVaryBookVideo callback
 * writes it into mRecordList. On the last page, next submits progress, and resRecordUpdate offers
 * the following course link, which opens directly or after a download.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivitySimpleRecordBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.model.bean.SimpleFollow;
import com.evrilix.htsoundpaint.module.course.common.adapter.RecordCardAdapter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 跟读view
 */
public class SimpleRecordActivity extends BasePermissionActivity<ActivitySimpleRecordBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {

    private static final String TAG = "SimpleRecordActivity";
    /**
     * Course link from the "link" extra; its simpleFollows supply the pages, and its ids key every
     * presenter call and the upload path.
     */
    private Link mLink;
    //1-听（播标准音），2-说（播自己录音）
    private int playState = 1;
    /**
     * All network work (saved recordings, upload tokens, record saves, progress) goes through this
     * presenter, and results return through the view callbacks implemented below.
     */
    @InjectPresenter
    public SciencePresenter sciencePresenter;
    /**
     * Index of the shown page, set by onPageSelected; it indexes both wordList and mRecordList,
     * and selectVideoByBookId makes mRecordList at least as long as wordList.
     */
    private int mPage;
    /**
     * Created in initData only after wordList is found non-empty, so it stays null when the link
     * has no words.
     */
    private SpeechEvaluator mIse;//语音评测
    private RecordCardAdapter adapter;
    private Classes classes;
    /**
     * Used here to scale the corner radii of the page badge and card backgrounds.
     */
    private float hScale;
    private float wScale;
    /**
     * Position of mLink in classes' course resource list; the next link is looked up at curPos +
     * 1.
     */
    private int curPos;
    private int courseType;
    /**
     * Set to 1 when the standard-audio button is tapped and back to 0 by stopPlayStandard; the
     * button ignores taps while it is 1.
     */
    public int playStandard = 0;
    /**
     * While it is 1, dispatchTouchEvent swallows touches outside the back button and the record
     * area.
     */
    public int dubbingState = 0;//正在录音的状态 1正在录音
    private SimpleFollow mFollowWord;
    /**
     * True while the learner's own recording is playing; the ivPlayUser tap uses it to choose
     * between stop and play.
     */
    private boolean isPlaying;
    /**
     * True only when the current page has a saved recording (set by showUserRecord and
     * saveVaryBookVideo); ivPlayUser taps do nothing otherwise.
     */
    private boolean isClick;
    /**
     * Shared by hasUserRecord, parse and saveVaryBookVideo; whichever ran last decides what
     * tvScore and ScoreDialog show.
     */
    private int score;
    private ScoreDialog scoreDialog;
    /**
     * File path that IseUtils.setPath assigns to the evaluator for the recorded audio; parse
     * uploads this file.
     */
    private String voicePath;
    private List<SimpleFollow> wordList;
    private String path;
    /**
     * After selectVideoByBookId, one entry per page; the first AudioUrlScore of an entry is that
     * page's saved recording and score.
     */
    private List<AudioUrlScoreRecord> mRecordList;
    /**
     * Page and score of the latest recording; its upload result is saved for them.
     */
    private int mRecordPage, mRecordScore;

    /**
     * Asks the presenter which Activity handles the link; when it returns null nothing happens.
     * Otherwise the target gets the course context as extras and this screen finishes, so it is
     * replaced rather than stacked.
     */
    private void clickItem(Link link, String fodlerPath, int pos) {
        int[] reportTypes = new int[]{classes.getReportType()};
        Class linkClazz = sciencePresenter.clickItem(link, courseType, reportTypes);
        if (linkClazz != null) {
            Intent intent = new Intent(SimpleRecordActivity.this, linkClazz);
            intent.putExtra("resId", link.getId());
            intent.putExtra("classId", classes.getClassId());
            intent.putExtra("name", link.getName());
            intent.putExtra("path", fodlerPath);
            intent.putExtra("position", pos);
            intent.putExtra("classes", classes);
            intent.putExtra("courseId", mLink.getCourseId());
            intent.putExtra("link", link);
            intent.putExtra("courseType", courseType);
            // Links of type 7 also get a type of 8, the link's H5 URL and its link number.
            if (link.getType() == 7) {
                intent.putExtra("type", 8);
                intent.putExtra("url", link.getH5Url());
                intent.putExtra("linkNo", link.getLinkNo());
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * A ".stu" file inside the content folder marks the content as already downloaded. Type 6 and
     * 8 links look in the book folder named after the book id; other links with a zip URL look in
     * the course folder under the class name. Downloaded content opens at once, otherwise the
     * download dialog opens it after success, and a link without a zip URL opens with an empty
     * path.
     */
    private void clickNextLink(Link linkNext) {
        if (linkNext.getType() == 6 || linkNext.getType() == 8) {
            EBook book = linkNext.getBook();
            if (book == null) return;
            String itemId = "" + book.getBookid();
            String mFolderPath = FileUtils.getBookZipsDownloadedFolder(itemId, "readbook");
            String mFileName = itemId;
            if (FileUtils.checkStatusExist(mFolderPath, itemId + ".stu")) {
                clickItem(linkNext, mFolderPath, curPos + 1);
            } else {
                showDownLoadDialog(linkNext, curPos + 1, mFolderPath, mFileName);
            }
            return;
        }
        if (!TextUtils.isEmpty(linkNext.getZipurl())) {
            //zip包名
            String fileName = FileUtils.getZipNameByUrl(linkNext.getZipurl());
            //文件夹名+zip包名
            String fodlerPath = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + fileName);
            //判断文件夹中是否存在 zip包名.stu
            if (FileUtils.checkStatusExist(fodlerPath, fileName + ".stu")) {
                clickItem(linkNext, fodlerPath, curPos + 1);
            } else {
                showDownLoadDialog(linkNext, curPos + 1, fodlerPath, fileName);
            }
        } else {
            clickItem(linkNext, "", curPos + 1);
        }
    }

    /**
     * True only when mRecordList has an entry for mPage whose first AudioUrlScore has a non-empty
     * URL. For example, with three entries, mPage 2 checks entry 2 and mPage 3 returns false.
     */
    private boolean hasUserRecord() {
        //判断当前记录位置是否有录音
        if (mRecordList != null && mRecordList.size() >= 1 && (mPage >= 0 || mRecordList.size() >= 1) && mPage < mRecordList.size()) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreLists = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreLists == null || audioUrlScoreLists.size() < 1) return false;
            String audioUrlScore = audioUrlScoreLists.get(0).getAudioUrl();
            // score is overwritten before the URL check, so a found entry updates score even when
            // the method returns false.
            score = audioUrlScoreLists.get(0).getScore();
            return !TextUtils.isEmpty(audioUrlScore);
        }
        return false;
    }

    /**
     * Also stores the current word in mFollowWord, which startEvaluat reads for the text to
     * evaluate, so this must run for the shown page before a recording starts. playState 1 makes
     * onCompletion reset the standard-audio icon.
     */
    private void playStandardMusic() {
        if (wordList == null || wordList.size() <= 0) return;
        // Assigned before the audio check, so mFollowWord follows the page even when the word has
        // no standard audio.
        mFollowWord = wordList.get(mPage);
        //播放标准音
        if (!TextUtils.isEmpty(mFollowWord.getAudiourl())) {
            LogUtil.e(TAG, "startMusic: " + mFollowWord.getAudiourl());
            playState = 1;
            setPlayUserIcon(false);
            MediaPlayerManager.playMusic(AppContext.picUrl() + mFollowWord.getAudiourl(), this);
        }
    }

    /**
     * Plays the first saved recording of the current page from the server URL prefix; playState 2
     * makes onCompletion reset the user-play icon instead of the standard one.
     */
    private void playUserWord() {
        //播放自己录音
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreRecordList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreRecordList == null || audioUrlScoreRecordList.size() < 1) return;
            String mUserRecordPath = audioUrlScoreRecordList.get(0).getAudioUrl();
            if (!TextUtils.isEmpty(mUserRecordPath)) {
                playState = 2;
                isPlaying = true;
                setPlayUserIcon(true);
                // Resets only the standard-audio flag and icon; the new playMusic call is what
                // replaces any standard audio.
                stopPlayStandard();
                MediaPlayerManager.playMusic(AppContext.picUrl() + mUserRecordPath, this);
            }
        }
    }

    /**
     * The adapter is built only once. User swiping is turned off, so pages change only through
     * ivPre, ivNext and the restart option of the completion dialog.
     */
    private void setCardList() {
        if (adapter == null) {
            adapter = new RecordCardAdapter(R.layout.recy_item_common_card);
            adapter.setList(wordList);
            vb.cardViewpager.setAdapter(adapter);
            vb.cardViewpager.setUserInputEnabled(false);
            vb.cardViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    mPage = position;
                    // A new page always starts out not recording.
                    dubbingState = 0;
                    vb.tvPage.setText((mPage + 1) + "");
                    showSwitchView();
                    GlideUtil.intoDefault(SimpleRecordActivity.this, R.drawable.common_anim_voice, vb.ivPlayStandard);
                    // Playing the new page's standard audio also refreshes mFollowWord for the
                    // next evaluation.
                    playStandardMusic();
                    //翻页后重置数据
                    showUserRecord();
                }
            });
        }
    }

    private void setPlayUserIcon(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (isPlaying) {
            GlideUtil.intoDefault(this, R.mipmap.common_play_user_stop, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.common_play_user, vb.ivPlayUser);
        }

    }

    /**
     * Shown after progress is submitted, and only when a next link exists: with four links and
     * curPos 3, the check 4 > 3 returns without a dialog. Restart jumps the pager back to page 0;
     * next opens the following link through clickNextLink.
     */
    private void showCompleteDialog() {
        //完成得分后续动作
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1)
            return;
        List<Link> links = classes.getCourseResList();
        if (curPos + 1 > links.size() - 1) return;
        Link nextLink = links.get(curPos + 1);
        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(this, nextLink.getName(), mLink.getStarval(), mLink.getStarval());
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onRestart() {
                dialog.dismiss();
                mPage = 0;
                vb.cardViewpager.setCurrentItem(mPage);
            }

            @Override
            public void onNext() {
                dialog.dismiss();
                clickNextLink(nextLink);
            }
        });
        dialog.show();
    }


    /**
     * Stops shared playback first, then passes the link, folder path and file name to the download
     * dialog in a Bundle; on success the link opens at pos.
     */
    private void showDownLoadDialog(Link link, int pos, String fodlerPath, String fileName) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(link, fodlerPath, pos);
            }
        });
        Bundle arguments = new Bundle();
        arguments.putSerializable("link", link);
        arguments.putString("fodlerPath", fodlerPath);
        arguments.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(arguments);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * tvScore is hidden while the dialog is shown and reappears on cancel. The dialog is anchored
     * at ivPlayUser's on-screen location, with a height fraction that differs for tablets, and is
     * not shown once the activity is finishing.
     */
    private void showScoreDialog() {
        vb.tvScore.setVisibility(View.INVISIBLE);
        final int height;
        if (DensityUtil.isTablet(this)) {
            height = ViewUtils.setHeight(0.09f);
        } else {
            height = ViewUtils.setHeight(0.122f);
        }
        scoreDialog = new ScoreDialog(this, score,
                ViewUtils.getLocation(vb.ivPlayUser), height);
        scoreDialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onNext() {
                //点击下一个
            }

            @Override
            public void onCancel() {
                vb.tvScore.setVisibility(View.VISIBLE);
            }
        });
        if (!isFinishing()) {
            scoreDialog.show();
        }
    }

    /**
     * Page 0 shows a disabled previous icon and returns before the last-page check, so a
     * single-page list is handled by the first branch. On the last page only the previous icon is
     * set.
     */
    private void showSwitchView() {
        //展示翻页按钮
        if (mPage == 0) {
            GlideUtil.intoDefault(this, R.mipmap.common_pre_disabled, vb.ivPre);
            GlideUtil.intoDefault(this, R.mipmap.common_word_next, vb.ivNext);
            return;
        }
        if (mPage == wordList.size() - 1) {
            GlideUtil.intoDefault(this, R.mipmap.common_word_pre, vb.ivPre);
            return;
        }
        GlideUtil.intoDefault(this, R.mipmap.common_word_pre, vb.ivPre);
        GlideUtil.intoDefault(this, R.mipmap.common_word_next, vb.ivNext);
    }

    /**
     * Enables play and shows the score when the current page has a recording; otherwise shows the
     * hidden-record icon and removes the score from layout.
     */
    private void showUserRecord() {
        if (hasUserRecord()) {
            vb.ivPlayUser.setClickable(true);
            GlideUtil.intoDefault(this, R.mipmap.common_play_user, vb.ivPlayUser);
            vb.tvScore.setText(score + "分");
            vb.tvScore.setVisibility(View.VISIBLE);
            isClick = true;
        } else {
            GlideUtil.intoDefault(this, R.mipmap.common_record_invisible, vb.ivPlayUser);
            vb.tvScore.setVisibility(View.GONE);
            isClick = false;
        }
    }

    /**
     * Does nothing without a current word text. mRecordPage is taken here because the evaluation,
     * upload and save finish asynchronously and the learner may change pages in the meantime; the
     * results are stored against the page that was recorded.
     */
    private void startEvaluat() {
        //测评
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) return;
        voicePath = IseUtils.setPath(this, mIse);
        mRecordPage = mPage;
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
    }

    /**
     * Only the final result (isLast) is parsed; the other callbacks do no work.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            new StringBuilder().append("evaluator result :").append(isLast);
            if (isLast) {
                result.getResultString();
                parse(result.getResultString());
                LogUtil.e(TAG, "onResult: " + result.getResultString());
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            new StringBuilder().append("返回音频数据：volume=>").append(volume).append(",").append(data.length);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }

        //错误回调
        @Override
        public void onError(SpeechError code) {
            // On an evaluator error recording stops and a record with the fallback audio path and
            // score 0 is saved for the current page, sent as a 1-based page number.
            stopDubbing();
            vb.tvScore.setVisibility(View.VISIBLE);
            sciencePresenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", 0, 1, mPage + 1, mLink.getId(), 0);
        }
    };

    /**
     * Returns the screen to idle: flag, record and play icons, and the progress ring. Called on a
     * second tap of the record area, on an evaluator error and when the 30-second ring ends.
     */
    private void stopDubbing() {
        //停止评测
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.common_dubbing_nor, vb.ivEvaluator);
        GlideUtil.intoDefault(this, R.mipmap.common_play_user, vb.ivPlayUser);
        vb.timeProgress.setProgress(0f);
        mIse.stopEvaluating();
    }

    private void stopPlayStandard() {
        playStandard = 0;
        GlideUtil.intoDefault(this, R.mipmap.common_record_voice, vb.ivPlayStandard);
    }

    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    /**
     * While recording, any touch outside the back button and the record area is consumed with a
     * toast, so the learner can only stop recording or leave.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //录音状态，阻止返回
        if (dubbingState == 1) {
            if (!ViewUtils.isRect(vb.ivBack, ev) && !ViewUtils.isRect(vb.layoutProgress, ev)) {
                ToastUtils.showToast("录音中，请稍后再试");
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void fail(int code, String error) {
        dismissLoading();
        ToastUtils.showToast(error);
    }

    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {

            }
        };
        UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, true, upProgressHandler, upCancellationSignal);

        if (file != null) {
            uploadManager.put(file, "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName(), token, new MyUpCompletionHandler(), uploadOptions);
        }
    }

    /**
     * Binds all buttons through RxView. The order of checks in each handler decides which toast or
     * action wins.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack, aVoid -> finish());
        RxView.clicks(vb.ivPre, aVoid -> {
            if (mPage == 0) {
                ToastUtils.showToast("已是第一项");
                return;
            }
            if (mPage > 0) {
                vb.cardViewpager.setCurrentItem(mPage - 1);
            }
        });

        // Next is refused until the current page has a recording. On the last page it submits 100
        // percent progress instead, and the resRecordUpdate callback then shows the completion
        // dialog.
        RxView.clicks(vb.ivNext, aVoid -> {
            if (wordList == null || wordList.size() < 1) return;
            if (!hasUserRecord()) {
                ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                return;
            }
            //下一题
            if (mPage < wordList.size() - 1) {
                vb.cardViewpager.setCurrentItem(mPage + 1);
            } else {
                //提交进度
                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
            }
        });

        RxView.clicks(vb.ivPlayStandard, aVoid -> {
            if (playStandard == 0) {
                playStandard = 1;
                GlideUtil.intoDefault(aVoid.getContext(), R.drawable.common_anim_voice, vb.ivPlayStandard);
                playStandardMusic();
            }
        });

        RxView.clicks(vb.ivPlayUser, aVoid -> {
            if (isClick) {
                if (isPlaying) {
                    stopPlayUser();
                } else {
                    playUserWord();
                }
            }
        });

        // Each tap stops both kinds of playback and flips dubbingState between 0 and 1. Going to 1
        // requests the microphone permission (request code 1), which leads to permissionSuccess or
        // permissionFail; going to 0 stops the evaluation.
        RxView.clicks(vb.layoutProgress, aVoid -> {
            stopPlayStandard();
            stopPlayUser();
            int mPos;
            if (dubbingState == 0) {
                mPos = 1;
            } else {
                mPos = 0;
            }
            dubbingState = mPos;
            if (dubbingState == 1) {
                //录音
                String[] array = new String[]{Manifest.permission.RECORD_AUDIO};
                requestPermission(array, 1);
            } else {
                stopDubbing();
            }
        });
    }

    /**
     * The evaluator helper is initialised before anything else. The method returns early when the
     * link or its word list is missing, leaving no pager and no evaluator. The saved-recordings
     * request is sent last, so its callback finds wordList already set.
     */
    @Override
    public void initData() {
        IseUtils.getInstance().init();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        path = getIntent().getStringExtra("path");//上一级路径
        if (mLink == null) return;
        MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
        sciencePresenter.setMobclickLink(curPos, classes);
        wordList = mLink.getSimpleFollows();
        if (wordList == null || wordList.size() <= 0) return;
        vb.tvPage.setText((mPage + 1) + "");
        vb.tvPageTotal.setText(wordList.size() + "");
        showSwitchView();
        setCardList();
        //创建语音评测对象
        mIse = SpeechEvaluator.createEvaluator(SimpleRecordActivity.this, null);
        //切换音频录音状态，有录音显示分数，无录音不显示分数
        sciencePresenter.selectVideoByBookId(mLink.getId());
    }

    /**
     * Hides the status and navigation bars and hides them again whenever the system UI visibility
     * changes.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });
    }

    /**
     * Picks tablet or phone sizing. When the estimated card width plus twice the side spacing
     * exceeds the screen width, the pager is resized to a fraction of the real width with a fixed
     * aspect ratio: on a phone, a real width of 2000 gives 1220 wide and (int)(1220 * 0.455) = 555
     * high.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            //ipad
            hScale = ViewUtils.getHeightScale(820);
            //屏幕可用宽度
            int screenHeightForLand = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
            wScale = 1.4390243902439023f * screenHeightForLand / 1180;
            //卡片所需高度超过屏幕可用高度时
            if ((int) (392 * hScale * 1.2f) + (int) (100 * hScale * 0.909f) * 2 > com.blankj.utilcode.util.ScreenUtils.getScreenWidth()) {
                //动态计算高度
                int realWidth = (int) (ViewUtils.getWidthForReal(mContext) * 0.40f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.cardViewpager.getLayoutParams();
                layoutParams.width = realWidth;
                layoutParams.height = (int) (realWidth * 0.830f);
            }
            GradientDrawable primStatusDrawableStroke1 = ImageUtils.getDrawableShape(R.color.course_common_title_bg, (int) (hScale * 52), 0);
            vb.viewPage.setBackground(primStatusDrawableStroke1);

            GlideUtil.intoDefault(this, R.mipmap.pad_common_link_bg, vb.ivBg);
            primStatusDrawableStroke1 = ImageUtils.getDrawableShape(R.color.white, (int) (hScale * 52));
            vb.cardViewpager.setBackground(primStatusDrawableStroke1);
        } else {
            hScale = ViewUtils.getHeightScale(375);
            wScale = 2.1653333f * ViewUtils.getHeightForLand() / 812;
            //卡片所需高度超过屏幕可用高度时
            if ((int) (ViewUtils.getHeightForLand() * 0.602 * 2.194000005722046) + (int) (ViewUtils.getHeightForLand() * 0.165 * 0.5) * 2 > com.blankj.utilcode.util.ScreenUtils.getScreenWidth()) {
                //动态计算高度
                int realWidth = (int) (ViewUtils.getWidthForReal(mContext) * 0.610f);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) vb.cardViewpager.getLayoutParams();
                layoutParams.width = realWidth;
                layoutParams.height = (int) (realWidth * 0.455f);
            }
            GradientDrawable primStatusDrawableStroke1 = ImageUtils.getDrawableShapeLtb(R.color.course_common_title_bg, (int) (hScale * 18), 0);
            vb.viewPage.setBackground(primStatusDrawableStroke1);

            GlideUtil.intoDefault(this, R.mipmap.common_link_bg, vb.ivBg);
            primStatusDrawableStroke1 = ImageUtils.getDrawableShape(R.color.white, (int) (hScale * 30));
            vb.cardViewpager.setBackground(primStatusDrawableStroke1);
        }
    }


    /**
     * playState tells which clip finished, so the matching icon is reset; the isDestroyed guard
     * keeps a late completion from touching views.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isDestroyed()) {
            if (playState == 2) {
                setPlayUserIcon(false);
            } else {
                stopPlayStandard();
            }
        }
    }

    /**
     * Dismisses any open score dialog and cancels, then destroys, the evaluator before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        if (scoreDialog != null && scoreDialog.isShowing()) {
            scoreDialog.dismiss();
        }
        if (mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shared playback is stopped only when the activity is finishing; a plain pause leaves it
     * running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            MediaPlayerManager.stop();
        }
    }

    /**
     * Cancels the progress ring animation whenever the screen is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        vb.timeProgress.cancel();
    }

    /**
     * Parses the evaluator's XML result. The total score is truncated to int, a rejected reading
     * counts as 0, and IseUtils.calScore turns it into the shown score. The score is kept in
     * mRecordScore for the upload handler; with a recording path the score dialog opens and a
     * token is requested, which leads to getQnToken.
     */
    public void parse(String result) {
        if (!TextUtils.isEmpty(result)) {
            XmlResultParser resultParser = new XmlResultParser();
            Result mResult = resultParser.parse(result);
            int total_score = (int) mResult.total_score;
            if (mResult.is_rejected) {
                //拒绝录音，0分
                total_score = 0;
            }
            score = IseUtils.calScore(total_score);
            mRecordScore = score;
            //录音文件路径不为空
            if (!TextUtils.isEmpty(voicePath)) {
                showScoreDialog();
                sciencePresenter.getQnToken(new File(voicePath));
            }
        }
    }

    /**
     * Resets the recording flag so that the next tap on the record area tries again.
     */
    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    /**
     * The progress ring runs to 100 over 30000 ms and then calls stopDubbing, which caps a
     * recording at 30 seconds. Evaluator parameters are set before startEvaluat so they apply to
     * this session.
     */
    @Override
    public void permissionSuccess() {
        GlideUtil.intoDefault(SimpleRecordActivity.this, R.mipmap.common_dubbing, vb.ivEvaluator);
        GlideUtil.intoDefault(this, R.mipmap.simple_record_invisible, vb.ivPlayUser);
        vb.timeProgress.setProgress(100, 30000L, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        IseUtils.setParams(this, mIse);
        startEvaluat(); //开始评测
    }

    /**
     * Presenter callback after progress is submitted from the last page.
     */
    @Override
    public void resRecordUpdate(ResRecord mRecord) {
        //成功后动作
        showCompleteDialog();
    }

    /**
     * Presenter callback after a recording is saved; nothing changes on failure or without
     * mRecordList. The entry at mRecordPage gets the saved URL and score, replacing or creating
     * its first element.
     */
    @Override
    public void saveVaryBookVideo(boolean isSuccess, BookAudioDTO audioDTO) {
        if (!isSuccess) return;
        if (mRecordList == null || mRecordList.size() < 1) return;
        List<AudioUrlScoreRecord.AudioUrlScore> recordedList = mRecordList.get(mRecordPage).getAudioUrlScoreList();
        if (recordedList == null || recordedList.size() < 1 || TextUtils.isEmpty(recordedList.get(0).getAudioUrl())) {
            //更新数据
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreRecordList = mRecordList.get(mRecordPage).getAudioUrlScoreList();
            if (audioUrlScoreRecordList == null || audioUrlScoreRecordList.size() < 1) {
                audioUrlScoreRecordList = new ArrayList<>();
            }
            AudioUrlScoreRecord.AudioUrlScore audioUrlScoreRecord = new AudioUrlScoreRecord.AudioUrlScore();
            audioUrlScoreRecord.setAudioUrl(audioDTO.getAudioUrl());
            audioUrlScoreRecord.setScore(audioDTO.getScore());
            if (audioUrlScoreRecordList.isEmpty()) {
                audioUrlScoreRecordList.add(audioUrlScoreRecord);
            } else {
                audioUrlScoreRecordList.set(0, audioUrlScoreRecord);
            }
            mRecordList.get(mRecordPage).setAudioUrlScoreList(audioUrlScoreRecordList);
        } else {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreRecordList = mRecordList.get(mRecordPage).getAudioUrlScoreList();
            if (audioUrlScoreRecordList == null || audioUrlScoreRecordList.size() < 1) {
                return;
            }
            AudioUrlScoreRecord.AudioUrlScore audioUrlScoreRecord = audioUrlScoreRecordList.get(0);
            audioUrlScoreRecord.setAudioUrl(audioDTO.getAudioUrl());
            audioUrlScoreRecord.setScore(audioDTO.getScore());
        }
        // The UI is refreshed only when the recorded page is still shown. If page 2 (mRecordPage
        // 1) was recorded and the learner moved on first, only entry 1 changes, and showUserRecord
        // shows it on return.
        if (mRecordPage != mPage) return;
        score = audioDTO.getScore();
        GlideUtil.intoDefault(this, R.mipmap.common_play_user, vb.ivPlayUser);
        isClick = true;
        vb.ivPlayUser.setClickable(true);
        vb.tvScore.setText(score + "分");
    }

    /**
     * Pads the saved list so each page has an entry: five words with three saved entries get two
     * empty ones appended, and a null or empty list becomes five empty entries. A longer list is
     * kept as it is.
     */
    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> recordList) {
        int len;
        if (recordList == null || recordList.size() < 1) {
            recordList = new ArrayList<>();
            for (int i = 0; i < wordList.size(); i++) {
                recordList.add(new AudioUrlScoreRecord());
            }
        } else {
            len = wordList.size() - recordList.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    recordList.add(new AudioUrlScoreRecord());
                }
            }
        }
        this.mRecordList = recordList;
        showUserRecord();
    }

    /**
     * Handles the upload result. Either way a record is saved for the recorded page with its
     * evaluated score, so the page always gets an entry and the next button unlocks. On failure a
     * fixed fallback audio path is saved and the failure is reported.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            // Page numbers sent to the presenter are 1-based, so recorded page index 0 is saved as
            // page 1.
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null) {
                    sciencePresenter.saveVaryBookVideo(key, 0, 1, mRecordPage + 1, mLink.getId(), mRecordScore);
                }
            } else {
                //上传失败，修改为默认的音频地址
                sciencePresenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", 0, 1, mRecordPage + 1, mLink.getId(), mRecordScore);
                // The report carries the upload key, the response info and the user's mobile
                // number.
                CrashReport.postCatchedException(new BuglyException("--error log::url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }
}
