/*
 * Runs a picture-book reading screen. Each page image sits in a CardViewPager, the page's voice
 * file can be played, and the user records a dubbing for each page. Page changes go through
 * setPage, which resets playback and dubbing state and enables the play-user button only for
 * uploaded records. When a recording ends, the recorder callback stores the local path in
 * mRecordMap and uploads the file to Qiniu, fetching a token through the presenter on first use;
 * the completion handler then adds the uploaded key under its page. Publishing groups the uploaded
 * keys by page and sends them through the presenter, whose success shows the completion dialog.
 */
package com.evrilix.htsoundpaint.module.read.ui;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityReadStoryBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.module.read.dialog.GameplayGuideDialog;
import com.evrilix.htsoundpaint.module.read.dialog.GuideStoryDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadDownloadDialog;
import com.evrilix.htsoundpaint.module.read.dialog.RecordPublishDialog;
import com.evrilix.htsoundpaint.module.read.dialog.StoryAlertDialog;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.ImageUtils;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.StringUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.iflytek.cloud.SpeechEvaluator;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONException;
import org.json.JSONObject;

import com.evrilix.htsoundpaint.util.AudioRecordManager;
import com.evrilix.htsoundpaint.util.RecordCallback;

public class ReadStoryActivity extends BasePermissionActivity<ActivityReadStoryBinding> implements QiniuMvpView, EBookMvpView.BookReadView, MediaPlayer.OnCompletionListener {


    private static final String TAG = "ReadStoryActivity";
    /**
     * Index of this book in the caller's list, read from the "position" extra; the navigation
     * methods pass curPos + 1 on to the next screen.
     */
    private int curPos;
    private ReadCompleteDialog completeDialog;
    private StoryAlertDialog alertDialog;
    /**
     * 1 while the book's own voice for the page is playing, 0 otherwise. The play-original click
     * only starts playback when it is 0, and stopPlayStandard, which setPage runs, sets it back to
     * 0, so after the first page is shown the flag starts at 0.
     */
    public int playStandard = 1;
    /**
     * Dubbing toggle: 1 after the record control is pressed to start, and 0 after a stop, a
     * cancelled overwrite, a denied permission or a page change.
     */
    public int dubbingState = 0;
    private SpeechEvaluator mIse;
    private Drawable progressBg;
    private TimerTask task;
    private Timer mTimer;
    private GuideStoryDialog guideDialog;
    private GameplayGuideDialog playDialog;
    //录音时长上限为5分钟
    private int maxRecordLength = (1000 * 60 * 5);
    /**
     * Book passed in the "book" extra; when it is absent initData returns before any page list,
     * record map or recorder is set up.
     */
    private EBook book;
    /**
     * Score of the current page's record, copied in by hasUserRecord and sent along when an
     * uploaded key is saved.
     */
    private int score;
    /**
     * distance is how far the swipe-hint hand slides left, downX is the x of the last ACTION_DOWN,
     * and hScale is the layout scale set in initView.
     */
    private float distance, downX, hScale;
    private TimerTask gifTask;
    private Timer gifTimer;
    /**
     * True when the play-user button may act on a record; it is set by showUserRecord and by both
     * save methods.
     */
    private boolean isClick;
    private RecordPublishDialog publishDialog;
    private boolean isLeft;
    private boolean showToast;

    @InjectPresenter
    public EBookPresenter presenter;
    private List<BookPage> bookPageList;
    private CardViewPager viewPager;
    /**
     * Zero-based index of the shown page; record keys and upload metadata use mPage + 1.
     */
    private int mPage = 0;
    /**
     * Only read in this class and left at 0, so every record key ends in "-1"; for example, the
     * third page is keyed "3-1".
     */
    private int mBannerId = 0; //滑动的当前点在itemId
    private String bookFolderPath;
    private int totalPageCount;
    /**
     * Set once the user turns a page; after that, the first-upload swipe hint is no longer
     * scheduled.
     */
    private boolean isScreenTouch = false;

    //录音
    private AudioRecordManager mAudioRecordManagerNew;
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;
    /**
     * When true, dispatchTouchEvent swallows every touch; fail and an empty publish set it back to
     * false.
     */
    private boolean disableTouch;

    private BookPage mBookPage;
    /**
     * Records per page, keyed "page-ordernum". An entry holds the local file path once recording
     * ends and the uploaded key once the upload completes; only entries with an uploaded key count
     * in hasUserRecord and in the published list.
     */
    private Map<String, AudioUrlScoreRecord.AudioUrlScore> mRecordMap;
    /**
     * Which audio the shared player is on: 1 for the book's voice, 2 for the user's recording;
     * onCompletion uses it to reset the matching button.
     */
    private int playState = 1;
    /**
     * Upload token cached after the first presenter.getQnToken reply and reused for later uploads.
     */
    private String qnToken;
    /**
     * True while recording; dispatchTouchEvent then lets through only touches on back, tip and the
     * record control.
     */
    private boolean dubbDisableTouch;

    /**
     * mBannerId as it was at the last ACTION_DOWN, compared again on ACTION_UP.
     */
    private int lastBannerId;

    private RelativeLayout.LayoutParams evaluatorParams;
    private boolean isInit = false;

    @Override
    public void initClick() {
        //返回
        RxView.clicks(vb.ivBack, (xx) -> {
            // hasUserRecordTotal is true for any entry, including a recording still uploading, so
            // leaving then asks for confirmation through alert type 2.
            if (hasUserRecordTotal()) {
                showAlert(2);
            } else {
                stopPlayer();
                finish();
            }
        });
        //原音朗读
        RxView.clicks(vb.ivPlayStandard, (xx) -> {
            // Ignored on pages without a voice file and while playStandard is 1, so a second tap
            // during playback does not restart it.
            if (mBookPage != null
                    && !TextUtils.isEmpty(mBookPage.getVoice())) {
                if (playStandard == 0) {
                    playStandard = 1;
                    GlideUtil.intoDefault(xx.getContext(), R.drawable.story_anim_voice, vb.ivPlayStandard);
                    playStandardMusic();
                }
            }
        });
        //配音
        RxView.clicks(vb.layoutProgress, (xx) -> {
            // Book playback is stopped first, then the toggle decides. Starting on a page that
            // already has an uploaded record asks to overwrite through alert type 1; otherwise the
            // microphone permission is requested and permissionSuccess begins recording.
            stopPlayStandard();
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {
                if (hasUserRecord()) {
                    showAlert(1);
                } else {
                    requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
            } else {
                stopDubbing();
            }
        });
        //配音播放
        RxView.clicks(vb.ivPlayUser, (xx) -> {
            // Does nothing until isClick is set; after that it toggles between playing the local
            // recording and stopping it.
            if (isClick) {
                if (isPlaying) {
                    stopPlayUser();
                } else {
                    playUserWord();
                }
            }
        });
        //玩法说明
        RxView.clicks(vb.ivTip, (xx) -> {
            playDialog = new GameplayGuideDialog(ReadStoryActivity.this);
            if (isValidActivity()) {
                playDialog.show();
            }
        });
        //发布
        RxView.clicks(vb.ivRecordFinish, (xx) -> {
            // A new dialog is built on each tap; choosing a work type calls finishRead with it.
            publishDialog = new RecordPublishDialog(ReadStoryActivity.this);
            publishDialog.setOnClickListener(new RecordPublishDialog.OnClickListener() {
                @Override
                public void onPublish(int workType) {
                    finishRead(workType);
                }
            });
            if (isValidActivity()) {
                publishDialog.show();
            }
        });
    }

    private boolean isPlaying;

    @Override
    public void initData() {
        IseUtils.getInstance().init();
        book = (EBook) getIntent().getSerializableExtra("book");
        curPos = getIntent().getIntExtra("position", 0);
        // Without a book nothing below runs, so mRecordMap, bookPageList and the recorder stay
        // null.
        if (book == null) {
            return;
        }
        bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        // The page list comes from the book's JSON in the downloaded folder; showViewpager reads
        // its size, so it must not be null.
        bookPageList = presenter.getBookJson(bookFolderPath, 1);
        // showViewpager runs before mRecordMap is created; its first setPage reaches
        // hasUserRecord, which treats the null map as no record.
        showViewpager(bookPageList, bookFolderPath);

        mRecordMap = new HashMap<>();

        mIse = SpeechEvaluator.createEvaluator(this, null);

        // The guide shows only while the stored flag is set, and the flag is cleared right away,
        // so it appears on a single launch.
        if (MMKVUtils.getInstance().getIsLibraryGuide()) {
            showNewGuideView();
            MMKVUtils.getInstance().setIsLibraryGuide(false);
        }

        mAudioRecordManagerNew = AudioRecordManager.getInstance(this);
    }

    /**
     * Keeps isPlaying in step with the icon; the play-user click reads isPlaying to choose between
     * stop and play.
     */
    private void setPlayUserIcon(boolean isPlaying) {
        this.isPlaying = isPlaying;
        if (isPlaying)
            GlideUtil.intoDefault(this, R.mipmap.story_play_user_stop, vb.ivPlayUser);
        else
            GlideUtil.intoDefault(this, R.mipmap.story_play_user, vb.ivPlayUser);
    }

    /**
     * Builds a handler and a one-shot runnable that asks the presenter for the track after
     * position and then removes its own callback; this method does not post it.
     */
    private void handPagePlay(int position) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(position);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        int ringSize;
        // Phones scale against a 375 reference and tablets against 820, so each size below is a
        // design value times hScale; for example, with hScale 2 the phone ring is 100 px and the
        // hint slide is 300 px.
        if (!DensityUtil.isTablet(this)) {
            hScale = ViewUtils.getHeightScaleForLand(375);
            ringSize = (int) (50f * hScale);
            vb.tvCountdown.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f * hScale);
            distance = 150f * hScale;
            GradientDrawable shapeRoundBg = ImageUtils.getDrawableShapeTB(R.color.read_word_page_color, (int) (18f * hScale), 0, 0, (int) (18f * hScale));
            vb.viewPage.setBackground(shapeRoundBg);
        } else {
            hScale = ViewUtils.getHeightScaleForLand(820);
            ringSize = (int) (178f * hScale);
            vb.tvCountdown.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f * hScale);
            distance = 150f * hScale;
            GradientDrawable shapeRoundBg = ImageUtils.getDrawableShape(R.color.read_word_page_color, (int) (23f * hScale), 0);
            vb.viewPage.setBackground(shapeRoundBg);
        }
        // White circle of ringSize drawn behind the progress ring.
        progressBg = ImageUtils.getDrawableShapeCircle(R.color.white, ringSize);
        GradientDrawable bg = (GradientDrawable) progressBg;
        vb.viewProgressBg.setBackground(bg);
    }

    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);

        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        //系统UI变化后重新隐藏系统栏
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int type) {
                BarUtils.setStatusBarVisibility(ReadStoryActivity.this.getWindow(), false);
                BarUtils.setNavBarVisibility(ReadStoryActivity.this.getWindow(), false);
            }
        });
    }

    /**
     * Resets all dubbing state: unblocks touches, restores the idle icon, hides the countdown,
     * zeroes the ring and stops the recorder. It is reached from the toggle, from the end of the
     * ring animation and from the recorder's finish callback.
     */
    private void stopDubbing() {
        dubbDisableTouch = false;
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.eng_dubbing, vb.ivEvaluator);
        vb.groupCountdown.setVisibility(View.GONE);
        vb.timeProgress.setProgress(0f);
        if (mAudioRecordManagerNew != null)
            mAudioRecordManagerNew.stopRecord();
    }

    //就绪录音开始
    private void initRecord() {
        // initRecord runs before every startRecord, so the output folder, limits and callback are
        // set again for each recording.
        mAudioRecordManagerNew.setOutputFolder(FileUtils.getAudioTempFolder() + File.separator);
        mAudioRecordManagerNew.setMaxDuration(300);
        mAudioRecordManagerNew.setCountDownDuration(300);
        mAudioRecordManagerNew.prepare();
        mAudioRecordManagerNew.setRecordCallback(new RecordCallback() {
            @Override
            public void onCountDown(int mCountDow) {
                // The countdown shows only for values of 60 or less. The span colours just the
                // number: "剩余45秒" has length 5, so indices 2 up to 4 cover "45".
                if (mCountDow <= 60) {
                    vb.groupCountdown.setVisibility(View.VISIBLE);
                    String countText = "剩余" + mCountDow + "秒";
                    SpannableStringBuilder builder = new SpannableStringBuilder(countText);
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.read_dubbing_progress_color)), 2, countText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vb.tvCountdown.setText(builder);
                }
            }

            @Override
            public void onFinish(String mRecodePath, int duration) {
                // The local path is stored first, so the recording can be played at once. The
                // upload then needs a token: on first use it is fetched through the presenter,
                // whose getQnToken callback uploads; otherwise the cached qnToken is used.
                stopDubbing();
                saveVaryBookVideoLocal(mRecodePath, 0, mPage + 1);

                setPlayUserIcon(false);
                if (TextUtils.isEmpty(qnToken)) {
                    presenter.getQnToken(new File(mRecodePath));
                } else {
                    uploadVoiceForQn(new File(mRecodePath));
                }
            }
        });
    }

    //录音上传七牛云，在七牛云回调接口中保存录音地址
    private void uploadVoiceForQn(File mRecordFile) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler quploadProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
            }
        };
        UpCancellationSignal quploadCancellationHandler = new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        };
        // The page number travels as custom metadata x:page, so the completion handler can file
        // the result under the page it was recorded on, when the response carries it back.
        Map<String, String> params = new HashMap<>();
        params.put("x:page", (mPage + 1) + "");

        // Progress is ignored and the cancel signal always reports false, so an upload is never
        // cancelled from here.
        UploadOptions quploadoptions = new UploadOptions(params, null, true, quploadProgressHandler, quploadCancellationHandler);
        if (mRecordFile != null) {
            String imgKey = "book/" + book.getBookid() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + mRecordFile.getName();
            LogUtil.e(TAG, "getQnToken: " + imgKey);
            uploadManager.put(mRecordFile, imgKey, qnToken, new MyUpCompletionHandler(), quploadoptions);
        }
    }

    /**
     * Upload result handler: it maps the response back to a page and records the uploaded key, or
     * on failure records a fixed fallback key and reports the failure.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, com.qiniu.android.http.ResponseInfo respInfo, JSONObject response) {
            // The page defaults to the current page at completion time and is replaced by x:page
            // when the response has it; a JSONException while reading it is rethrown as a
            // RuntimeException.
            int page = mPage + 1;
            if (response != null) {
                if (response.has("x:page")) {
                    try {
                        page = Integer.parseInt(response.getString("x:page"));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
            if (respInfo.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (book != null) {
                    saveVaryBookVideoService(key, score, page);
                }
            } else {
                // On a failed upload the page still gets an entry, holding a fixed fallback key,
                // and the key, the response and the account's phone number are sent to Bugly.
                saveVaryBookVideoService("course/25/follow/default/wrong.mp3", score, page);

                //上报服务器
                CrashReport.postCatchedException(new BuglyException("--error log::" + "url:" + key + "\n" +
                        "ResponseInfo:" + respInfo.toString() + "\n" +
                        "====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }


    @Override
    public void fail(int code, String msg) {
        // Presenter failure: hides loading, unblocks touches and shows the returned message.
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }

    @Override
    public void saveIdxSuccess(int rankType, int idx) {

        // Reached after the publish request from finishRead succeeds.
        showCompleteDialog();
    }

    @Override
    public void getQnToken(String qntoken, File mRecodeFile) {
        // Caches the token so later recordings skip the token request.
        this.qnToken = qntoken;
        uploadVoiceForQn(mRecodeFile);
    }


    private void showViewpager(List<BookPage> bookPageList, String bookFolderPath) {
        // The page count is set before setPage, whose bounds check and last-page test read it.
        totalPageCount = bookPageList.size();
        viewPager = new CardViewPager(ReadStoryActivity.this, null);
        // Any earlier pager is removed, so the frame holds one CardViewPager.
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        //设置页码
        setPage(mPage);


        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, totalPageCount);
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {

            @Override
            public void onPageChanged(int newPosition, boolean actually) {
                // Every page change marks the screen as touched, hides the swipe hint, cancels the
                // star timer and reloads page state through setPage.
                isScreenTouch = true;

                vb.groupSlideAnim.setVisibility(View.GONE);
                cancelGifTask();
                setPage(newPosition);
            }

            @Override
            public void onPageLast() {
            }
        });
    }

    private void showNewGuideView() {
        guideDialog = new GuideStoryDialog(this);
        if (isValidActivity())
            guideDialog.show();
    }

    private void showUserRecord() {
        // The play-user button is active only when the current page has an uploaded record; a
        // local-only recording shows the no-record icon.
        if (hasUserRecord()) {
            vb.ivPlayUser.setClickable(true);
            GlideUtil.intoDefault(this, R.mipmap.story_play_user, vb.ivPlayUser);
            isClick = true;
        } else {
            GlideUtil.intoDefault(this, R.mipmap.read_record_invisible, vb.ivPlayUser);
            isClick = false;
        }
    }

    //刷新图片数据
    private void setPage(int mPage) {

        // Returns early when the stored index, read before this call's value is assigned, lies
        // outside 0 to totalPageCount - 1.
        if (this.mPage < 0 || this.mPage > totalPageCount - 1) {
            return;
        }

        this.mPage = mPage;

        //设置图片
        mBookPage = bookPageList.get(this.mPage);

        vb.tvPageProcess.setText(this.mPage + 1 + "");
        vb.tvPageTotal.setText(totalPageCount + "");


        //初始化页面
        dubbingState = 0;
        stopPlayStandard(); //仅停止播放，不删除录音文件
        showUserRecord();
        // On the last page, the publish button and star animation appear once any record exists
        // and the button is still hidden.
        if (this.mPage == totalPageCount - 1) {
            if (vb.ivRecordFinish.getVisibility() == View.GONE) {
                showFinishGif();
            }
        }
    }

    private void playStandardMusic() {
        if (mBookPage != null
                && !TextUtils.isEmpty(mBookPage.getVoice())) {
            // playState 1 makes onCompletion reset the voice button; this activity is the
            // completion listener.
            playState = 1;
            showUserRecord();
            MediaPlayerManager.playMusic(bookFolderPath + mBookPage.getVoice(), this);
        }
    }

    private void playUserWord() {
        if (mRecordMap != null
                && mRecordMap.size() >= 1) {
            // Looks up the current page's record, for example "2-1" on the second page, and plays
            // its local file path rather than the uploaded key. Book playback is stopped first,
            // and the static player listener is replaced with an empty one.
            String key = (mPage + 1) + "-" + (mBannerId + 1);
            if (mRecordMap.containsKey(key)) {
                String audioUrl = mRecordMap.get(key).getFileAudioUrl();
                if (!TextUtils.isEmpty(audioUrl)) {
                    playState = 2;
                    isPlaying = true;
                    setPlayUserIcon(true);
                    stopPlayStandard();
                    MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                        }
                    };
                    MediaPlayerManager.playMusic(audioUrl, this);
                }
            }
        }
    }

    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    private void stopPlayStandard() {
        // Resets the flag and picks the idle icon, normal when the page has a voice file and
        // disabled otherwise, then stops and releases the shared player.
        playStandard = 0;
        if (mBookPage != null
                && !TextUtils.isEmpty(mBookPage.getVoice())) {
            GlideUtil.intoDefault(this, R.mipmap.story_record_voice, vb.ivPlayStandard);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.story_record_voice_disabled, vb.ivPlayStandard);
        }
        stopPlayer();
    }

    private void stopPlayer() {
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }


    /**
     * Called with the uploaded key. An existing entry, normally the one saveVaryBookVideoLocal
     * created, gets the key and keeps its path, score and ordernum; otherwise a new entry without
     * a local path is added.
     */
    private void saveVaryBookVideoService(String audioUrl, int score, int idx) {
        isClick = true;
        String aKey = idx + "-" + (mBannerId + 1);

        if (mRecordMap.containsKey(aKey)) {
            AudioUrlScoreRecord.AudioUrlScore audioUrlScore = mRecordMap.get(aKey);
            audioUrlScore.setAudioUrl(audioUrl);
        } else {
            AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
            audioUrlScore.setAudioUrl(audioUrl);
            audioUrlScore.setScore(score);
            audioUrlScore.setOrdernum(mBannerId + 1);
            mRecordMap.put(aKey, audioUrlScore);
        }

        // The swipe hint is scheduled only when the map holds one record, no page has been turned
        // yet and the stored flag is set; the flag is then cleared, so the hint is scheduled once.
        if (!isScreenTouch) {
            //判断是否开启录制引导手势
            //第一条录音上传成功后提示翻页
            if (mRecordMap.size() == 1) {
                if (MMKVUtils.getInstance().getRecordScreen()) {
                    setTurnPageSchedule();
                    MMKVUtils.getInstance().setRecordScreen(false);
                }
            }
        }

        // Same last-page check as in setPage, because a record on the last page can arrive after
        // the page was shown.
        if (mPage == totalPageCount - 1) {
            if (vb.ivRecordFinish.getVisibility() == View.GONE) {
                showFinishGif();
            }
        }
    }

    /**
     * Replaces any entry under the key with one holding only the local path and score, so a
     * re-recording drops the earlier uploaded key until its own upload completes.
     */
    private void saveVaryBookVideoLocal(String audioUrl, int score, int idx) {
        isClick = true;
        String aKey = idx + "-" + (mBannerId + 1);
        AudioUrlScoreRecord.AudioUrlScore audioUrlScore = new AudioUrlScoreRecord.AudioUrlScore();
        audioUrlScore.setFileAudioUrl(audioUrl);
        audioUrlScore.setScore(score);
        audioUrlScore.setOrdernum(mBannerId + 1);
        mRecordMap.put(aKey, audioUrlScore);
    }

    private void showFinishGif() {
        //判断页数是否有录音记录
        if (hasUserRecordTotal()) {
            vb.ivRecordFinish.setVisibility(View.VISIBLE);
            vb.ivFinishGif.setVisibility(View.VISIBLE);
            setGifTimer();
            GlideUtil.intoDefault(this, R.drawable.spell_star_bg, vb.ivFinishGif);
        }
    }

    /**
     * True when the touch is over back, record, original voice, tip, or the visible play-user
     * button; the swipe toast is not shown for these.
     */
    private boolean getTouchExit(MotionEvent ev) {

        return isRect(vb.ivBack, ev) || isRect(vb.layoutProgress, ev)
                || isRect(vb.ivPlayStandard, ev) || isRect(vb.ivTip, ev) || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser, ev));
    }

    /**
     * Bounds are inclusive on every edge; the event's x and y are compared directly with the
     * location from ViewUtils.getLocation plus the view's size.
     */
    private boolean isRect(View view, MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();
        int[] axis = ViewUtils.getLocation(view);
        int mLeft = axis[0];
        int mRight = axis[0] + view.getWidth();
        int mTop = axis[1];
        int mBottom = axis[1] + view.getHeight();
        if (x >= mLeft
                && x <= mRight
                && y >= mTop
                && y <= mBottom) {
            return true;
        }
        return false;
    }

    /**
     * Also copies the entry's score into the score field. It returns true only for an uploaded
     * key, so a local-only entry gives false.
     */
    private boolean hasUserRecord() {
        if (mRecordMap != null && mRecordMap.size() >= 1) {
            String key = (mPage + 1) + "-" + (mBannerId + 1);
            if (mRecordMap.containsKey(key)) {
                AudioUrlScoreRecord.AudioUrlScore audioUrlScore = mRecordMap.get(key);
                score = audioUrlScore.getScore();
                return !TextUtils.isEmpty(audioUrlScore.getAudioUrl());
            }
        }
        return false;
    }

    private boolean hasUserPageRecord() {
        return true;
    }

    /**
     * True for any entry, whether uploaded or not.
     */
    private boolean hasUserRecordTotal() {
        if (mRecordMap != null && mRecordMap.size() >= 1) {
            return true;
        }
        return false;
    }

    /**
     * The timer reference is dropped even if cancel or purge throws, so the next
     * setTurnPageSchedule starts fresh.
     */
    private void cancelTask() {
        try {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        } catch (Exception e) {
            mTimer = null;
        }
    }

    private void cancelGifTask() {
        try {
            if (gifTimer != null) {
                gifTimer.cancel();
                gifTimer.purge();
                gifTimer = null;
            }
        } catch (Exception e) {
            gifTimer = null;
        }
    }

    //启动提示翻页的提示
    private void setTurnPageSchedule() {
        // Any pending hint timer is cancelled before a new one starts. The hint appears 3000 ms
        // later and is posted to the UI thread, because the TimerTask runs on the timer's own
        // thread.
        if (mTimer != null) {
            cancelTask();
        }
        mTimer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vb.groupSlideAnim.setVisibility(View.VISIBLE);
                        startMoveAnimation(vb.ivGuideHand);
                    }
                });
            }
        };
        mTimer.schedule(task, 3000);
    }

    /**
     * Hides the finish star after 1000 ms on the UI thread, then disposes of its own timer.
     */
    private void setGifTimer() {
        gifTimer = new Timer();
        gifTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vb.ivFinishGif.setVisibility(View.INVISIBLE);
                        cancelGifTask();
                    }
                });
            }
        };
        gifTimer.schedule(gifTask, 1000);
    }

    @Override
    public void permissionSuccess() {

        // Touch filtering starts before recording; any user playback is stopped, and the play-user
        // button shows the no-record icon while recording.
        dubbDisableTouch = true;

        stopPlayUser();

        GlideUtil.intoDefault(this, R.mipmap.anim_eng_dubbing, vb.ivEvaluator);
        GlideUtil.intoDefault(this, R.mipmap.read_record_invisible, vb.ivPlayUser);
        // The ring animates toward 100 using maxRecordLength (1000 * 60 * 5 = 300000) and calls
        // stopDubbing when its animation ends, a second stop path beside the recorder's own
        // finish.
        vb.timeProgress.setProgress(100, maxRecordLength, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        // initRecord must run before startRecord so that the folder, limits and callback are in
        // place.
        initRecord();
        mAudioRecordManagerNew.startRecord();
    }

    private void startMoveAnimation(View view) {
        // The hint hand slides from its place to -distance every 1500 ms and repeats without end.
        final ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", -distance);
        translationX.setDuration(1500);
        translationX.setRepeatCount(ValueAnimator.INFINITE);
        translationX.start();
    }

    @Override
    public void onDestroy() {
        // Releases the recorder, dismisses open dialogs, cancels both timers, stops the player and
        // destroys the evaluator before super.onDestroy.
        if (mAudioRecordManagerNew != null) {
            mAudioRecordManagerNew.release();
        }
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        if (playDialog != null && playDialog.isShowing()) {
            playDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        cancelTask();
        cancelGifTask();
        stopPlayer();
        if (mIse != null) {
            mIse.destroy();
        }
        super.onDestroy();
    }

    //发布录音作品
    private void finishRead(int workType) {
        // Nothing is published when no record has an uploaded key.
        List<AudioUrlScoreRecord> resultList = getResultList();
        if (resultList.size() < 1) {
            disableTouch = false;
            return;
        }

        // Fixed request values are rank type 5 and read time 0, plus the book id; the presenter
        // replies through saveIdxSuccess or fail.
        Map<String, Integer> bookParams = new HashMap<>();
        bookParams.put("rankType", 5);
        bookParams.put("readtime", 0);
        bookParams.put("bookid", book.getBookid());

        BookReadWorkDTO audioRecord = new BookReadWorkDTO();
        audioRecord.setTotalAudioNum(presenter.getTotalAudioNum());
        audioRecord.setBookAudios(resultList);
        audioRecord.setBookReadWorkType(workType);

        presenter.finishRead(bookParams, audioRecord);
    }

    private List<AudioUrlScoreRecord> getResultList() {
        // Groups uploaded records by the page number before the dash. For example, keys "1-1" and
        // "3-1" give two AudioUrlScoreRecord objects, for pages 1 and 3. The order follows the
        // HashMap rather than page order, and keys without a dash or with a non-numeric prefix are
        // skipped.
        List<AudioUrlScoreRecord> entityList = new ArrayList<>();
        if (mRecordMap != null && mRecordMap.size() > 0) {
            Map<Integer, List<AudioUrlScoreRecord.AudioUrlScore>> scoreMap = new HashMap<>();
            for (Map.Entry<String, AudioUrlScoreRecord.AudioUrlScore> entry : mRecordMap.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue().getAudioUrl())) {
                    continue;
                }
                if (entry.getKey().contains("-")) {
                    String[] pageIds = entry.getKey().split("-");
                    if (pageIds != null && pageIds.length > 0 && StringUtil.isNumeric(pageIds[0])) {
                        int page = Integer.parseInt(pageIds[0]);
                        if (scoreMap.containsKey(page)) {
                            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = scoreMap.get(page);
                            audioUrlScoreList.add(entry.getValue());
                        } else {
                            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList = new ArrayList<>();
                            audioUrlScoreList.add(entry.getValue());
                            scoreMap.put(page, audioUrlScoreList);
                        }
                    }
                }
            }

            if (scoreMap.size() > 0) {
                for (Map.Entry<Integer, List<AudioUrlScoreRecord.AudioUrlScore>> integerListEntry : scoreMap.entrySet()) {
                    AudioUrlScoreRecord record = new AudioUrlScoreRecord();
                    record.setPageno(integerListEntry.getKey());
                    record.setAudioUrlScoreList(integerListEntry.getValue());
                    entityList.add(record);
                }
            }
        }
        return entityList;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Player callbacks can arrive after the activity is destroyed, so views are left alone
        // then.
        if (isDestroyed()) {
            return;
        }
        // playState tells which button to reset.
        if (playState == 1) {
            stopPlayStandard();
        } else {
            setPlayUserIcon(false);
        }
    }


    /**
     * Pager adapter: one inflated item per page, showing that page's background image from the
     * book folder; getItem returns the position itself.
     */
    public class MergeAdapter extends BaseAdapter {
        public List<BookPage> mList;
        public FriendsHolder holder;
        public Bitmap bitmap;

        //data model
        public MergeAdapter(List<BookPage> bookPageList) {
            this.mList = bookPageList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The holder is cached in the view tag, but its views are still looked up on every
            // call.
            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.framelayout);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_item);
            holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.dubbing_bg_color));
            // The callbacks of this bitmap request's target do nothing, so the image shown comes
            // from the GlideUtil call below; memory and disk caching are off for this request.
            GlideApp.with(ReadStoryActivity.this).asBitmap().load(bookFolderPath + mList.get(position).getBg()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            GlideUtil.intoDefault(ReadStoryActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);

            return convertView;
        }

        public class FriendsHolder {
            public ImageView leftAvatar;
            public TextView nickName;
            public List<TextView> interests = new ArrayList<>();
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;
        }
    }

    /**
     * 重写 屏幕点击事件-》禁用viewpager事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked before anything else, so no touch reaches the pager or the buttons while it is
        // set.
        if (disableTouch) {
            return true;
        }

        // While recording, touches outside back, tip and the record control are swallowed with a
        // toast, so the pager cannot turn.
        if (dubbDisableTouch) {
            //录音时的屏幕点击事件过滤
            if (!isRect(vb.ivBack, ev)
                    && !isRect(vb.ivTip, ev)
                    && !isRect(vb.layoutProgress, ev)) {
                ToastUtils.showToast("录音中，请稍后再试");
                return true;
            }
        }

        // DOWN stores the start x and banner id and resets showToast. MOVE sets isLeft when the
        // finger moves left. On UP, when showToast is set, a leftward swipe that stayed on the
        // same banner and is not over a control is swallowed with the "evaluate first" string.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                showToast = false;
                lastBannerId = mBannerId;
                break;
            case MotionEvent.ACTION_MOVE:
                //向左滑
                if ((ev.getX() - downX) > 0) {
                    isLeft = false;
                } else if ((ev.getX() - downX) < 0) {
                    isLeft = true;
                    //重置提醒位
                    if (showToast) {
                        showToast = true;
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (showToast) {
                    if ((ev.getX() - downX) != 0 && isLeft && lastBannerId == mBannerId) {
                        if (!getTouchExit(ev)) {
                            ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                            return true;
                        }
                    }
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStop() {
        super.onStop();
        getVbTimeProgressCancel();
        // 取消评测
        if (mIse != null) {
            mIse.cancel();
        }
    }

    //停止时就进行录音cancel();如果想每次真正录完时关闭动画，在finish那一步进行该操作
    private void getVbTimeProgressCancel() {
        vb.timeProgress.cancel();
    }

    /**
     * Type 1 confirms re-recording a page: cancel resets dubbingState and confirm requests the
     * microphone. Any other type confirms leaving: confirm stops playback and finishes.
     */
    private void showAlert(int type) {
        alertDialog = new StoryAlertDialog(this, type);
        alertDialog.setContent(new StoryAlertDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (type == 1) {
                    dubbingState = 0;
                }
            }

            @Override
            public void onConfirmClick() {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                if (type == 1) {
                    requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    stopPlayer();
                    finish();
                }
            }
        });
        if (isValidActivity()) {
            alertDialog.show();
        }
    }

    @Override
    public void permissionFail() {
        // A denied permission undoes the toggle, so the next tap starts again.
        dubbingState = 0;
        ToastUtils.showToast("请先开启录音权限");
    }

    //完成阅读作业弹窗
    private void showCompleteDialog() {
        // No dialog is shown when the book has no rank type states.
        if (book == null || book.getRankTypeStates() == null || book.getRankTypeStates().size() < 1) {
            return;
        }

        List<RankType> rankTypeList = book.getRankTypeStates();
        completeDialog = new ReadCompleteDialog(this);
        completeDialog.setOnClickListener(new ReadCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {

                if (completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                }

                // The screen finishes after the dialog is dismissed.
                finish();
            }
        });
        if (!isFinishing()) {
            completeDialog.show();
        }
    }

    private void clickNextLink(RankType entity) {
        // Rank types 2 and 3 need the book package, which counts as downloaded when the
        // "<bookid>.stu" status file is in the readbook folder. The next screen then opens
        // directly, or else after the download dialog reports success; other types open with an
        // empty path.
        if (entity.getRankType() == 2 || entity.getRankType() == 3) {
            if (book != null) {
                String fodler = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";

                boolean checkStatusExist = FileUtils.checkStatusExist(fodler, fileName + ".stu");
                if (checkStatusExist) {
                    clickItem(entity, fodler, curPos + 1);
                } else {
                    showDownLoadDialog(entity, curPos + 1, fodler, fileName);
                }
            }
        } else {
            clickItem(entity, "", curPos + 1);
        }
    }

    private void showDownLoadDialog(RankType entity, int index, String fodler, String fileName) {
        // Playback stops before the download dialog opens; the dialog gets the book, folder and
        // file name as arguments.
        MediaPlayerManager.stop();
        ReadDownloadDialog scienceDownloadDialogFragment = new ReadDownloadDialog();

        scienceDownloadDialogFragment.setOnClickListener(new ReadDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(entity, fodler, index);
            }
        });
        Bundle args = new Bundle();
        args.putSerializable("book", book);
        args.putString("fodlerPath", fodler);
        args.putString("fileName", fileName);

        scienceDownloadDialogFragment.setArguments(args);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void clickItem(RankType entity, String fodler, int pos) {
        // The presenter picks the next activity class from the entry, getShowtype and getPortait.
        // A null class leaves this screen open; otherwise the new screen gets the book, folder and
        // index, and this one finishes.
        Class<?> aClass = presenter.clickItem(entity, book.getShowtype(), book.getPortait());
        if (aClass != null) {
            Intent intent = new Intent(this, aClass);
            intent.putExtra("book", book);
            intent.putExtra("path", fodler);
            intent.putExtra("position", pos);
            startActivity(intent);
            finish();
        }
    }
}
