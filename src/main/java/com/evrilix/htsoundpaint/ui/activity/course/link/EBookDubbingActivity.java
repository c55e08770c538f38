/*
 * Runs a landscape read-and-dub screen for one e-book link: the downloaded book's pages go into a
 * page-flipping CardViewPager, and each page's sentences go into a banner under it. The standard
 * audio for the selected sentence plays while a 200 ms timer colours the words already spoken,
 * using per-word timestamps. Recording goes through a speech evaluator; the score is shown, the
 * file is uploaded with a token from the presenter, and the returned key and score are saved on
 * the server and in mRecordList. mPage and mBannerId pick the entries used in bookPageList,
 * mWordList, mFollowWord and mRecordList. Touch dispatch blocks leftward swipes until the current
 * sentence has a recording, and finishing the last page reports completion and offers the next
 * course link.
 */
package com.evrilix.htsoundpaint.ui.activity.course.link;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.api.BuglyException;
import com.evrilix.htsoundpaint.base.BasePermissionActivity;
import com.evrilix.htsoundpaint.base.InjectPresenter;
import com.evrilix.htsoundpaint.databinding.ActivityEbookEngDubbingBinding;
import com.evrilix.htsoundpaint.model.bean.AudioUrlScoreRecord;
import com.evrilix.htsoundpaint.model.bean.BookAudioDTO;
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.Classes;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.FollowWord;
import com.evrilix.htsoundpaint.model.bean.Link;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.ResRecord;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.presenter.SciencePresenter;
import com.evrilix.htsoundpaint.ui.adapter.DubbingWordAdapter;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadDialog;
import com.evrilix.htsoundpaint.ui.dialog.LinkCommonCompleteDialog;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.ui.dialog.CommonDownloadListeners;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
import com.evrilix.htsoundpaint.util.IseUtils;
import com.evrilix.htsoundpaint.util.LogUtil;
import com.evrilix.htsoundpaint.util.MMKVUtils;
import com.evrilix.htsoundpaint.util.MediaPlayerBgManager;
import com.evrilix.htsoundpaint.util.MediaPlayerManager;
import com.evrilix.htsoundpaint.util.MobclickAgentUtils;
import com.evrilix.htsoundpaint.util.StatusBarUtil;
import com.evrilix.htsoundpaint.util.ToastUtils;
import com.evrilix.htsoundpaint.util.ViewUtils;
import com.evrilix.htsoundpaint.util.PlayListenerHelper;
import com.evrilix.htsoundpaint.view.CourseMvpView;
import com.evrilix.htsoundpaint.view.EBookMvpView;
import com.evrilix.htsoundpaint.view.QiniuMvpView;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.cardview.view.CardViewPager;
import com.evrilix.htsoundpaint.weight.glide.GlideApp;
import com.evrilix.htsoundpaint.weight.progress.CircularProgressView;
import com.evrilix.htsoundpaint.weight.progress.ProgressHelper;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.xml.XmlResultParser;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import com.evrilix.htsoundpaint.view.QiniuMvpViewDefaults;

/**
 * Serves as the view for the upload-token, dubbing-record and resource-record presenters, and as
 * the MediaPlayer completion listener for both the standard and the learner's audio.
 */
public class EBookDubbingActivity extends BasePermissionActivity<ActivityEbookEngDubbingBinding> implements QiniuMvpView, EBookMvpView.DubbingRecordView, CourseMvpView.ResRecordView, MediaPlayer.OnCompletionListener {
    private static final String TAG = "EBookDubbingActivity";
    private Classes classes;
    private Link mLink;
    private EBook book;
    /**
     * Index of this link in classes.getCourseResList(); the next link is always taken at curPos +
     * 1.
     */
    private int curPos;
    private WriteGuideDialog guideDialog;
    /**
     * Index of the book page on show, used for bookPageList and mRecordList, and sent to the
     * server 1-based.
     */
    private int mPage = 0;
    /**
     * Index of the selected sentence on the current page, used for mWordList and for the page's
     * audio score list, and sent to the server 1-based.
     */
    private int mBannerId = 0;
    private boolean firstCal = true;
    /**
     * Set to 1 when the standard audio starts and to 0 when it is stopped; the standard-play
     * button only starts playback while this is 0.
     */
    public int playStandard = 1;
    /**
     * Recording toggle, where 0 means idle and 1 means a recording was asked for; stopDubbing and
     * permissionFail set it back to 0.
     */
    public int dubbingState = 0;
    /**
     * Tells onCompletion which player finished: 1 for the standard sentence audio, 2 for the
     * learner's own recording.
     */
    private int playState = 1;
    /**
     * True while the guide dialog is open for course types 6 and 8; onPageSelected skips auto-play
     * until the guide's close callback clears it.
     */
    private boolean isInit = false;
    private int courseType;
    /**
     * 1 shows the original text with word highlighting, 2 shows the translation; the highlight
     * timer only paints in mode 1.
     */
    private int translateType = 1;
    /**
     * Cleared by cancelTask before the timer stops, so highlight runnables already posted to the
     * UI thread do nothing after a cancel.
     */
    private boolean isZmTaskRunning;
    private FollowWord mFollowWord;
    /**
     * Shared by several paths: hasUserRecord loads the stored score here, parse writes the new
     * evaluation, and uploads and saves send this value.
     */
    private int score;
    private CardViewPager viewPager;
    private List<BookPage> bookPageList;
    private String bookFolderPath;
    private int circleWidth;
    private RelativeLayout.LayoutParams evaluatorParams;
    private int ivEvaluatorWidth;

    @InjectPresenter
    public EBookPresenter presenter;
    /**
     * While true, dispatchTouchEvent swallows every touch; it is set while the completion report
     * is pending and cleared by the dialog buttons or fail().
     */
    private boolean disableTouch;

    @InjectPresenter
    public SciencePresenter sciencePresenter;

    private List<FollowWord> mWordList;
    /**
     * True during a recording; touches outside back, translate and the record button are swallowed
     * with a toast.
     */
    private boolean dubbDisableTouch;
    public List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList;
    /**
     * File the evaluator writes the recording to, set in startEvaluat; parse uploads it only when
     * this is non-empty.
     */
    private String voicePath;
    /**
     * One AudioUrlScoreRecord per book page, matched by list position; selectVideoByBookId pads it
     * so every page index is valid.
     */
    private List<AudioUrlScoreRecord> mRecordList;

    private SpeechEvaluator mIse;
    private TextView tvWord;
    /**
     * X position of the last ACTION_DOWN; later moves compare against it to tell swipe direction.
     */
    private float downX;
    private ScrollView scrollView;
    private String desc;
    /**
     * Line of the sentence text the one-line scroll view should show; a touch release in the
     * scroll view snaps back to it.
     */
    private int currentLine;
    private Timer mZmTimer;
    private boolean isPlaying;
    /**
     * True when the latest move in the gesture went left; the banner drag handler uses it to
     * decide whether to go to the next page.
     */
    private boolean isLeft = false;
    /**
     * Set when a leftward move was swallowed during the current gesture, so the release can show
     * the record-first toast.
     */
    private boolean showToast = false;
    /**
     * Sentence index at ACTION_DOWN; the toast is only shown if the gesture ended without changing
     * sentence.
     */
    private int lastBannerId;
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;
    /**
     * First child of the banner when it is a ViewPager2; onPageSelected reaches the sentence item
     * views through its RecyclerView.
     */
    private ViewPager2 wordViewPager;

    /**
     * Sets the orientation and immersive mode, then hides the status and navigation bars.
     */
    @Override
    public void initInvoke(Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarVisibility(this, false);
        // The system can bring the bars back, for example after a swipe from the edge, so both are
        // hidden again on every visibility change.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(), false);
                BarUtils.setNavBarVisibility(getWindow(), false);
            }
        });

    }

    @Override
    public void initClick() {
        // Stops the audio and the highlight timer before finishing, so no timer task or player
        // callback outlives the screen.
        RxView.clicks(vb.ivBack, it -> {
            stopPlayer();
            cancelZmTask();
            finish();
        });
        // Only replays when playStandard is 0, meaning the standard audio was stopped; taps during
        // playback are ignored.
        RxView.clicks(vb.ivPlayStandard, v -> {
            if (playStandard == 0) {
                playBannerWord();
            }
        });
        // Stopping the standard audio first keeps the speaker out of the microphone. Starting goes
        // through the RECORD_AUDIO request, and permissionSuccess or permissionFail carries on; a
        // second tap ends the recording.
        RxView.clicks(vb.layoutProgress, v -> {
            stopPlayStandard();
            dubbingState = dubbingState == 0 ? 1 : 0;
            if (dubbingState == 1) {

                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                stopDubbing();
            }
        });
        // Toggles the learner's saved recording; isPlaying follows the icon state set by
        // setPlayUserIcon.
        RxView.clicks(vb.ivPlayUser, v -> {
            if (isPlaying) {
                stopPlayUser();
            } else {
                playUserWord();
            }
        });
        RxView.clicks(vb.ivTranslate, v -> {
            setTranslateIcon();
        });
    }

    /**
     * Reads the class, link, position and course type from the intent, then loads the book pages
     * from disk and asks for the learner's saved recordings.
     */
    @Override
    public void initData() {
        IseUtils.getInstance().init();
        classes = (Classes) getIntent().getSerializableExtra("classes");
        mLink = (Link) getIntent().getSerializableExtra("link");
        curPos = getIntent().getIntExtra("position", 0);
        courseType = getIntent().getIntExtra("courseType", 0);
        // Course types 6 and 8 show the guide dialog first, and isInit holds back auto-play until
        // the dialog closes.
        if (courseType == 6 || courseType == 8) {
            isInit = true;
            showGuide();
        }
        if (null != mLink) {
            MobclickAgentUtils.eventLinkAccess(this, mLink.getCourseId(), mLink.getClassId(), mLink.getId());
            sciencePresenter.setMobclickLink(curPos, classes);
            book = mLink.getBook();
            // Without a book the method returns before the pager, evaluator and records are set
            // up, so later paths that use them have nothing to work with.
            if (null == book) {
                return;
            }
            if (vb.banners.getChildCount() > 0 && vb.banners.getChildAt(0) instanceof ViewPager2) {
                wordViewPager = (ViewPager2) vb.banners.getChildAt(0);
            }
            bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
            // Pages are read from the book's downloaded folder; showViewpager then calls
            // setPage(0), which reads bookPageList, so this assignment must come first.
            bookPageList = presenter.getBookJson(bookFolderPath, 1);
            showViewpager(bookPageList, bookFolderPath);

            mIse = SpeechEvaluator.createEvaluator(this, null);

            // Results come back through selectVideoByBookId, which pads the list to one record per
            // page.
            presenter.selectVideoByBookId(mLink.getId());

        }
    }

    /**
     * Sizes the square record button as a fraction of ViewUtils.setHeight and makes the evaluator
     * icon inside it smaller by four margins. For example, if setHeight(0.294f) were 300 px and
     * dp_6 were 18 px, the icon would be 300 − 4 × 18 = 228 px.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        if (DensityUtil.isTablet(this)) {
            vb.layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.200f);
            vb.layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.200f);
            ivEvaluatorWidth = ViewUtils.setHeight(0.200f) - getResources().getDimensionPixelSize(R.dimen.dp_8) * 4;
            circleWidth = ViewUtils.setHeight(0.200f) - getResources().getDimensionPixelSize(R.dimen.dp_8) * 4;

        } else {
            vb.layoutProgress.getLayoutParams().width = ViewUtils.setHeight(0.294f);
            vb.layoutProgress.getLayoutParams().height = ViewUtils.setHeight(0.294f);
            ivEvaluatorWidth = ViewUtils.setHeight(0.294f) - getResources().getDimensionPixelSize(R.dimen.dp_6) * 4;
            circleWidth = ViewUtils.setHeight(0.294f) - getResources().getDimensionPixelSize(R.dimen.dp_6) * 2 - getResources().getDimensionPixelSize(R.dimen.dp_4) * 2;
        }
        evaluatorParams = (RelativeLayout.LayoutParams) vb.ivEvaluator.getLayoutParams();
        evaluatorParams.width = evaluatorParams.height = ivEvaluatorWidth;
        GlideUtil.intoDefault(this, R.mipmap.common_dubbing_nor, vb.ivEvaluator);
    }


    /**
     * Adapter for the CardViewPager; each page item shows that page's background image, loaded
     * from the book folder.
     */
    public class MergeAdapter extends BaseAdapter {

        public List<BookPage> mList;
        public Bitmap bitmap;
        public FriendsHolder holder;

        public MergeAdapter(List<BookPage> list) {
            mList = list;
        }


        public int getCount() {
            return mList.size();
        }

        /**
         * Returns the position itself rather than the BookPage.
         */
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view only when none is recycled; the holder's views are looked
            // up again on every call either way.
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


            GlideApp.with(EBookDubbingActivity.this)
                    .asBitmap()
                    .load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });

            // The image path is bookFolderPath joined directly to the page's bg value, with no
            // separator added here.
            GlideUtil.intoDefault(EBookDubbingActivity.this, bookFolderPath + mList.get(position).getBg(), holder.leftAvatar, 1);

            return convertView;
        }

        public class FriendsHolder {

            public ImageView leftAvatar;
            public FrameLayout frameLayout;
            public TextView nickName;
            public LinearLayout itemLayout;
            public List<TextView> interests = new ArrayList<>();
        }
    }

    /**
     * Rebuilds the sentence banner for the current page and resets mBannerId to 0. The list named
     * urls actually holds each sentence's text, and the banner items show it.
     */
    public void setBanner() {
        mBannerId = 0;
        if (mWordList != null && mWordList.size() >= 1) {
            List<String> urls = new ArrayList<>();
            for (FollowWord word : mWordList) {
                LogUtil.e("EBookDubbingActivity", "setBanner: " + word.getText());
                urls.add(word.getText());
            }
            // No auto-play and no looping. The off-screen limit equals the sentence count so every
            // item view stays attached, which onPageSelected needs when it fetches the child at
            // mBannerId.
            vb.banners.setAutoPlay(false).setOffScreenPageLimit(mWordList.size()).setCanLoop(false).setScrollDuration(100).setLifecycleRegistry(getLifecycle()).setIndicatorGravity(0).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);
                    // When a drag starts on the last sentence after a leftward move, the last page
                    // reports the link as 100 complete and any other page flips the book forward
                    // one page.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        if (isLeft && mBannerId == urls.size() - 1) {
                            if (mPage == bookPageList.size() - 1) {

                                sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
                            } else {
                                viewPager.flipToPage(mPage + 1);
                            }
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    // Makes the new sentence current. It sets up its item view so the scroll view
                    // is exactly one text line tall, resets highlighting, rebuilds the word
                    // offsets, auto-plays unless the guide is open, and refreshes the score badge.
                    mBannerId = position;
                    getFollowWord();
                    if (wordViewPager != null) {
                        if (wordViewPager.getChildCount() > 0) {
                            RecyclerView recyclerView = (RecyclerView) wordViewPager.getChildAt(0);
                            View view = recyclerView.getChildAt(mBannerId);
                            if (view != null) {
                                tvWord = view.findViewById(R.id.tv_word);
                                scrollView = view.findViewById(R.id.scrollview);
                                RelativeLayout rlSubTitle = view.findViewById(R.id.rl_subtitle);
                                int height = tvWord.getLineHeight();
                                scrollView.getLayoutParams().height = height;
                                scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                                rlSubTitle.getLayoutParams().height = height;
                                // Lets the learner scroll the line while touching, and on release
                                // snaps back to currentLine so the highlighted line stays in view.
                                scrollView.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        if (event.getAction() == MotionEvent.ACTION_UP) {
                                            int top = tvWord.getLayout().getLineTop(currentLine);
                                            scrollView.smoothScrollTo(0, top);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // desc first takes the raw sentence text; setZmText below replaces
                                // it with the joined word texts once word timings exist.
                                desc = urls.get(mBannerId);
                                showTranslate();

                                initZmData();
                                setZmText();
                            }

                        }
                    }
                    if (!isInit) {
                        playBannerWord();
                    }
                    showUserRecord();
                }
            }).setOnPageClickListener((data, position) -> {


            });
            setupCircleIndicator();
            DubbingWordAdapter wordAdapter = new DubbingWordAdapter(EBookDubbingActivity.this);
            // The item buttons only change the flags here: a dubbing tap sets playStandard to 0
            // and flips dubbingState, and a standard tap sets playStandard to 1.
            wordAdapter.setChildListener(new DubbingWordAdapter.ViewEventChildListener() {
                @Override
                public void onItemDubbingClick() {
                    playStandard = 0;
                    dubbingState = dubbingState == 0 ? 1 : 0;
                }

                @Override
                public void onItemStandardClick() {
                    playStandard = 1;
                }
            });
            vb.banners.setAdapter(wordAdapter).create(urls);
        }
    }


    /**
     * The indicator's bottom margin is a share of the landscape height, truncated to int. For
     * example, at 1080 px a phone gets 1080 × 0.213 × 0.2 = 46.0, so 46, and a tablet gets 1080 ×
     * 0.142 × 0.2 = 30.67, so 30.
     */
    @SuppressLint("WrongConstant")
    private void setupCircleIndicator() {
        int indicatorBottom = (int) (ViewUtils.getHeightForLand() * 0.213 * 0.2);
        if (DensityUtil.isTablet(this)){
            indicatorBottom = (int) (ViewUtils.getHeightForLand() * 0.142 * 0.2);
        }
        vb.banners.setIndicatorStyle(0).setIndicatorSlideMode(5).setIndicatorGravity(3)
                .setIndicatorMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1, 0, indicatorBottom)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.read_dubbing_indicator_nor), getResources().getColor(R.color.read_dubbing_indicator_sel));
    }

    /**
     * Out-of-range indices leave mFollowWord on the previous sentence instead of clearing it.
     */
    private void getFollowWord() {
        if (mWordList != null && mWordList.size() > 0 && mBannerId <= mWordList.size() - 1) {
            mFollowWord = mWordList.get(mBannerId);

        }
    }


    /**
     * Plays the current sentence's mp3 with this activity as the completion listener. playState 1
     * sends the completion to stopPlayStandard, and the learner-playback flag is cleared first.
     * The highlight timer starts in onPrepared so word times line up with actual playback.
     */
    private void playBannerWord() {
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getMp3())) {
            return;
        }
        String standard = mFollowWord.getMp3();

        if (!TextUtils.isEmpty(standard)) {
            playStandard = 1;
            GlideUtil.intoDefault(this, R.drawable.anim_dubb_eng_voice, vb.ivPlayStandard);
            MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (translateType == 1) {
                        setZmSchedule();
                    } else {
                        cancelTask();
                    }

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
            setPlayUserIcon(false);
            playState = 1;
            MediaPlayerManager.playMusic(standard, this);
        } else {
            stopPlayer();
        }
    }

    /**
     * Every 200 ms, checks the player position against each word's begin/end window and highlights
     * up to the matching word. For example, at 1250 ms a word timed 1200–1500 matches, and
     * everything up to its end offset is coloured.
     */
    private void setZmSchedule() {
        cancelZmTask();
        final Timer timer = new Timer();
        // Captures the sentence at schedule time, so the task keeps reading the same word timings
        // even after mFollowWord moves on.
        final FollowWord followWord = mFollowWord;
        mZmTimer = timer;
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                List<PointInfo> infos = followWord.getWords();
                if ((null == infos || infos.size() < 1)) {
                    return;
                }
                for (PointInfo pointInfo : infos) {
                    // A position of -1 from the manager ends the timer for good; the next playback
                    // schedules a new one.
                    if (MediaPlayerManager.getCurrentPosition() == -1) {
                        timer.cancel();
                        return;
                    }
                    if (MediaPlayerManager.getCurrentPosition() >= pointInfo.getBeginTime()
                            && MediaPlayerManager.getCurrentPosition() < pointInfo.getEndTime()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (translateType == 1) {
                                    if (isZmTaskRunning) {
                                        addText(pointInfo);
                                    }

                                }

                            }
                        });
                    }
                }
            }
        };
        // The flag must be true before the first run at delay 0, or the first highlights posted to
        // the UI thread would be dropped.
        isZmTaskRunning = true;
        mZmTimer.schedule(mZmtask, 0, 200);

    }
    /**
     * Task scheduled on mZmTimer; kept so cancelTask can cancel it separately from the timer.
     */
    private TimerTask mZmtask;

    /**
     * Clears the running flag first, then cancels and purges the timer and cancels the task. Any
     * exception still leaves mZmTimer null, so a later call does not touch the old timer.
     */
    private void cancelTask() {
        isZmTaskRunning = false;
        try {
            if (mZmTimer != null) {
                mZmTimer.cancel();
                mZmTimer.purge();
                mZmTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mZmTimer = null;
        }
        if (mZmtask != null) {
            mZmtask.cancel();
            mZmtask = null;
        }
    }


    /**
     * Joins the sentence's words into desc and stores each word's character range on its
     * PointInfo, which addText reads. For example, words "Hi " and "there" get [0,3) and [3,8),
     * and desc becomes "Hi there".
     */
    private void setZmText() {
        List<PointInfo> infos = mFollowWord.getWords();
        if (null == infos || infos.size() < 1) {
            // With no word timings the text is blanked and desc keeps the raw sentence set in
            // onPageSelected.
            tvWord.setText("");
            return;
        }
        int startPos = 0;
        int endPos = 0;
        StringBuilder builder = new StringBuilder();
        for (PointInfo pointInfo : infos) {
            String text = pointInfo.getWord();
            // A literal backslash-n pair becomes a real newline before the length is taken, so the
            // stored offsets match the text shown.
            text = text.replace("\\n", "\n");
            int length = text.length();
            endPos = startPos + length;
            pointInfo.setStartPos(startPos);
            pointInfo.setEndPos(endPos);
            builder.append(text);
            startPos = endPos;
        }
        desc = builder.toString();

        tvWord.setText(desc);
    }

    /**
     * Scrolls back to the first line and resets currentLine; does nothing until a sentence view
     * has been bound.
     */
    private void initZmData() {
        if (scrollView == null) {
            return;
        }
        scrollView.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    /**
     * Colours desc from 0 to the word's end, so every word spoken so far stays highlighted. It
     * skips offsets past desc's length, which can happen if desc changed since the offsets were
     * computed.
     */
    private void addText(PointInfo pointInfo) {
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);
        if (pointInfo.getEndPos() > desc.length()) {
            return;
        }
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, pointInfo.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWord.setText(spannableStringBuilder);

        Layout layout = tvWord.getLayout();
        if (layout != null) {
            for (int i = 0; i < layout.getLineCount(); i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                if (pointInfo.getStartPos() > lineStart && pointInfo.getStartPos() <= lineEnd && pointInfo.getEndPos() >= lineEnd) {
                    currentLine = i + 1;
                    int top = layout.getLineTop(currentLine);
                    scrollView.smoothScrollTo(0, top);
                }
            }
        }

    }


    /**
     * Full highlight reset. It stops the timer and clears the player listener so a pending
     * onPrepared cannot restart it, then restores the base colour and scrolls to the top.
     */
    private void cancelZmTask() {
        cancelTask();
        MediaPlayerManager.mListener = null;
        resetText();
        initZmData();
    }

    /**
     * Repaints all of desc in the base colour; does nothing while desc is empty.
     */
    private void resetText() {

        if (TextUtils.isEmpty(desc)) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_new)), 0, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWord.setText(spannableStringBuilder);
    }

    /**
     * On close the dialog starts the sentence audio and lets later sentence changes auto-play.
     * Course type 8 also plays a bundled background track while the guide is open and stops it on
     * close.
     */
    private void showGuide() {
        guideDialog = new WriteGuideDialog(this, courseType, mLink.getType());

        guideDialog.setOnClickListener(new WriteGuideDialog.OnClickListener() {
            @Override
            public void close() {
                if (courseType == 8) {
                    MediaPlayerBgManager.stop();
                }
                playBannerWord();
                isInit = false;
            }
        });
        guideDialog.show();
        if (courseType == 8) {
            MediaPlayerBgManager.playMusicAssets("common_gdrhq7h.mp3", null);
        }

    }

    /**
     * hasUserRecord also loads score, so the badge shows the stored score for the current
     * sentence.
     */
    private void showUserRecord() {
        if (hasUserRecord()) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setText(score + "\u5206");
        } else {
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Whenever the sentence has a translation, resets to original-text mode; without one it hides
     * the button and leaves translateType as it was.
     */
    private void showTranslate() {
        if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);
            vb.ivTranslate.setVisibility(View.VISIBLE);
        } else {
            vb.ivTranslate.setVisibility(View.GONE);
        }
    }

    /**
     * True when the current page's list has an entry at mBannerId with a non-empty audio URL. As a
     * side effect it copies that entry's score into score, even when the URL is empty.
     */
    private boolean hasUserRecord() {
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScores = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScores == null || audioUrlScores.size() < 1) {
                return false;
            }
            if (mBannerId >= 0 && mBannerId < audioUrlScores.size()) {
                String recordUrl = audioUrlScores.get(mBannerId).getAudioUrl();
                score = audioUrlScores.get(mBannerId).getScore();
                return !TextUtils.isEmpty(recordUrl);
            }

        }
        return false;
    }

    /**
     * True when the number of non-empty URLs on the page equals the page's sentence count. For
     * example, with 3 sentences and 3 URLs it is true, and with 2 URLs it is false. It also needs
     * mBannerId to fall inside the score list.
     */
    private boolean hasUserPageRecord() {
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {
            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScores = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScores == null || audioUrlScores.size() < 1) {
                return false;
            }
            if (mBannerId >= 0 && mBannerId < audioUrlScores.size()) {
                int count = 0;
                for (AudioUrlScoreRecord.AudioUrlScore score : audioUrlScores) {
                    if (!TextUtils.isEmpty(score.getAudioUrl())) {
                        count++;

                    }
                }
                if (count == mWordList.size()) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Switches to the given page: it stops audio, shows the 1-based page number and total, loads
     * the page's sentences, and builds the banner only when there are any. The range check here
     * tests the current mPage, not the new position.
     */
    private void setPage(int position) {

        if (mPage >= 0 && mPage <= bookPageList.size() - 1) {
            stopPlayer();
            mPage = position;
            BookPage book = bookPageList.get(position);
            vb.tvPageProcess.setText("" + (mPage + 1));
            vb.tvPageTotal.setText(bookPageList.size() + "");
            mWordList = book.getWordList();
            if (mWordList != null && mWordList.size() > 0) {

                vb.ivPlayStandard.setVisibility(View.VISIBLE);
                vb.layoutProgress.setVisibility(View.VISIBLE);
                vb.banners.setVisibility(View.VISIBLE);
                vb.layoutScore.setVisibility(View.VISIBLE);
                setBanner();
            } else {
                vb.ivPlayStandard.setVisibility(View.INVISIBLE);
                vb.layoutProgress.setVisibility(View.INVISIBLE);
                vb.banners.setVisibility(View.INVISIBLE);
                vb.layoutScore.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The presenter picks the activity class for the link; null means there is nothing to open.
     * After starting it, this screen stops highlighting and finishes.
     */
    private void clickItem(Link item, String zipPath, int pos) {
        Class cls = sciencePresenter.clickItem(item, courseType, new int[]{classes.getReportType()});
        if (cls == null) {
            return;
        }
        Intent intent = new Intent(this, cls);
        intent.putExtra("resId", item.getId());
        intent.putExtra("classId", classes.getClassId());
        intent.putExtra("name", item.getName());
        intent.putExtra("path", zipPath);
        intent.putExtra("position", pos);
        intent.putExtra("classes", classes);
        intent.putExtra("courseId", mLink.getCourseId());
        intent.putExtra("link", item);
        intent.putExtra("courseType", courseType);
        // Links of type 7 open with type 8 plus their web URL and link number.
        if (item.getType() == 7) {
            intent.putExtra("type", 8);
            intent.putExtra("url", item.getH5Url());
            intent.putExtra("linkNo", item.getLinkNo());
        }
        startActivity(intent);
        cancelZmTask();
        finish();
    }

    /**
     * Stops playback, then shows the download dialog for the link's folder and file name; once the
     * download succeeds, the link is opened.
     */
    private void showDownLoadDialog(Link item, int pos, String glodPath, String fileName) {
        MediaPlayerManager.stop();
        CommonDownloadDialog scienceDownloadDialogFragment = new CommonDownloadDialog();
        scienceDownloadDialogFragment.setOnClickListener(new CommonDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                scienceDownloadDialogFragment.dismiss();
                clickItem(item, glodPath, pos);
            }

            @Override
            public void dimiss() {
                CommonDownloadListeners.bindClickListener(this);

            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("link", item);
        bundle.putString("fodlerPath", glodPath);
        bundle.putString("fileName", fileName);
        scienceDownloadDialogFragment.setArguments(bundle);
        scienceDownloadDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Book links (types 6 and 8) use the readbook folder keyed by book id, while others use a
     * folder named after the zip under the class name. A ".stu" file there counts as downloaded
     * and opens at once; otherwise the download dialog is shown. A non-book link without a zip URL
     * opens with an empty path.
     */
    private void clickNextLink(Link item) {

        if (item.getType() == 6 || item.getType() == 8) {
            EBook book = item.getBook();
            if (book != null) {
                String path = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
                String fileName = book.getBookid() + "";
                if (FileUtils.checkStatusExist(path, fileName + ".stu")) {
                    clickItem(item, path, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, path, fileName);
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getZipurl())) {
                String zipName = FileUtils.getZipNameByUrl(item.getZipurl());
                String path = FileUtils.getCourseZipsDownloadedFolder(classes.getClassName() + File.separator + zipName);
                String fileName = zipName;

                if (FileUtils.checkStatusExist(path, fileName + ".stu")) {
                    clickItem(item, path, curPos + 1);
                } else {
                    showDownLoadDialog(item, curPos + 1, path, fileName);
                }
            } else {
                clickItem(item, "", curPos + 1);

            }


        }
    }

    /**
     * Shows the completion dialog for the next link in the class. For example, with 5 links and
     * curPos 4 there is no next link, so it only unlocks touch and returns.
     */
    private void showCompleteDialog() {
        if (classes == null || classes.getCourseResList() == null || classes.getCourseResList().size() < 1) {
            disableTouch = false;
            return;
        }
        List<Link> items = classes.getCourseResList();
        if (curPos + 1 > items.size() - 1) {
            disableTouch = false;
            return;
        }
        Link nextItem = items.get(curPos + 1);

        LinkCommonCompleteDialog dialog = new LinkCommonCompleteDialog(EBookDubbingActivity.this,
                nextItem.getName(), mLink.getStarval(), mLink.getStarval());
        dialog.setType(courseType);
        dialog.setOnClickListener(new LinkCommonCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                disableTouch = false;
                clickNextLink(nextItem);
            }

            // Restart unlocks touch and scrolls the book back to page 0.
            @Override
            public void onRestart() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                disableTouch = false;
                mPage = 0;
                viewPager.setInitLast();
                viewPager.scrollToPage(mPage);
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Leaving the screen stops the recording timer, cancels any evaluation and stops highlighting.
     */
    @Override
    public void onStop() {
        super.onStop();
        vb.timeProgress.cancel();
        if (mIse != null) {
            mIse.cancel();
        }
        cancelZmTask();
    }

    /**
     * Callbacks from the speech evaluator; only the final result is parsed.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onBeginOfSpeech() {
            LogUtil.d(TAG, "evaluator begin");


        }

        @Override
        public void onEndOfSpeech() {
            LogUtil.d(TAG, "evaluator stoped");
        }

        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            if (isLast) {

                String json = result.getResultString();
                parse(json);
                LogUtil.e(TAG, "onResult: " + result.getResultString());

            }
        }

        // On an evaluator error the recording is stopped and a fixed default key is saved for the
        // current sentence with score 0, using 1-based sentence and page numbers.
        @Override
        public void onError(SpeechError error) {

            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setVisibility(View.VISIBLE);
            stopDubbing();
            presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), 0);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int v, byte[] data) {
            LogUtil.d(TAG, "\u8fd4\u56de\u97f3\u9891\u6570\u636e\uff1avolume=>" + v + "," + data.length);
        }
    };

    /**
     * Parses the evaluator's XML result, treats a rejected result as 0, and maps the total through
     * IseUtils.calScore. When a recording file exists, it shows the score and requests an upload
     * token, which leads to getQnToken, then MyUpCompletionHandler, then saveVaryBookVideo.
     */
    public void parse(String json) {

        if (!TextUtils.isEmpty(json)) {

            XmlResultParser resultParser = new XmlResultParser();
            Result result = resultParser.parse(json);
            int s = (int) result.total_score;
            if (result.is_rejected) {

                s = 0;
            }
            score = IseUtils.calScore(s);
            LogUtil.e(TAG, "parse: " + score + "");
            if (!TextUtils.isEmpty(voicePath)) {
                showScoreDialog();
                presenter.getQnToken(new File(voicePath));

            }
        }
    }

    /**
     * Hides the score text while the dialog is open and shows it again on cancel; the dialog is
     * placed from ivPlayUser's on-screen location.
     */
    private void showScoreDialog() {
        vb.tvScore.setVisibility(View.INVISIBLE);
        ScoreDialog dialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.ivPlayUser), getResources().getDimensionPixelSize(R.dimen.dp_30));
        dialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onNext() {
            }

            @Override
            public void onCancel() {
                vb.tvScore.setVisibility(View.VISIBLE);
            }
        });
        dialog.show();
    }

    /**
     * Ends a recording from any path, whether the button, the 30 s timer or an error. It unlocks
     * touch, resets the state, icon and progress, and stops the evaluator if it is still running.
     */
    private void stopDubbing() {

        dubbDisableTouch = false;
        dubbingState = 0;
        GlideUtil.intoDefault(this, R.mipmap.common_dubbing_nor, vb.ivEvaluator);
        vb.timeProgress.setProgress(0.0f);
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    /**
     * Stores the saved URL and score for the current sentence first. score is set only afterwards
     * because saveVaryBookVideoLocal calls hasUserRecord, which overwrites score with the stored
     * value.
     */
    @Override
    public void saveVaryBookVideo(boolean success, BookAudioDTO response) {
        if (success) {
            saveVaryBookVideoLocal(response.getAudioUrl(), response.getScore());
            score = response.getScore();
            vb.tvScore.setText(score + "\u5206");
            if (score > 0) {
                vb.layoutScore.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void selectVideoByBookId(List<AudioUrlScoreRecord> recordList) {

        // Pad the record list so every book page has an entry
        if (recordList == null || recordList.size() < 1) {
            recordList = new ArrayList<>();
            for (int i = 0; i < bookPageList.size(); i++) {
                recordList.add(new AudioUrlScoreRecord());
            }
        } else {
            int size = bookPageList.size() - recordList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    recordList.add(new AudioUrlScoreRecord());
                }
            }
        }
        mRecordList = recordList;
        showUserRecord();

    }

    /**
     * Any presenter failure unlocks touch and dismisses loading, so a failed completion report
     * does not leave the screen frozen.
     */
    @Override
    public void fail(int code, String msg) {
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }

    /**
     * Switches between translation and original text. Going to translation only replaces the text
     * when one exists; going back restores desc without any highlight.
     */
    private void setTranslateIcon() {

        if (translateType == 1) {
            translateType = 2;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_english, vb.ivTranslate);

            if (mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getText_translate())) {
                tvWord.setText(mFollowWord.getText_translate());
            }
        } else {
            translateType = 1;
            GlideUtil.intoDefault(this, R.mipmap.ic_exchange_chinese, vb.ivTranslate);

            tvWord.setText(desc);
        }
    }


    @Override
    public void getQnToken(String token, File file, int pos) {
        QiniuMvpViewDefaults.getQnToken(this, token, file, pos);
    }


    @Override
    public void getQnToken(String token, File localPath) {
        UploadManager uploadManager = new UploadManager();
        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            public void progress(String key, double percent) {
            }
        };
        UpCancellationSignal upCancellationSignal = new UpCancellationSignal() {
            public boolean isCancelled() {
                return false;
            }
        };
        UploadOptions uploadOptions = new UploadOptions(null, null, true, upProgressHandler, upCancellationSignal);
        if (null != localPath) {
            String key = "course/" + mLink.getCourseId() + "/follow/" + MMKVUtils.getInstance().getUserId() + "/" + localPath.getName();
            LogUtil.e(TAG, "getQnToken: " + key);
            uploadManager.put(localPath, key, token, new MyUpCompletionHandler(), uploadOptions);
        }
    }

    /**
     * Recording starts here once the permission is granted. Touch is locked, the learner's
     * playback stops, and a 30,000 ms progress ring runs; when it ends, stopDubbing closes the
     * recording, which caps it at 30 s.
     */
    @Override
    public void permissionSuccess() {
        dubbDisableTouch = true;
        stopPlayUser();
        GlideUtil.intoDefault(this, R.mipmap.common_dubbing, vb.ivEvaluator);
        long dubbingTime = 30000L;
        vb.timeProgress.setProgress(100, dubbingTime, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationUpdate(float dPx) {
                ProgressHelper.dispatchProgress(this, dPx);
            }

            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        IseUtils.setParams(this, mIse);
        startEvaluat();
    }

    /**
     * Resets the toggle so the next tap asks for the permission again.
     */
    @Override
    public void permissionFail() {
        dubbingState = 0;
        ToastUtils.showToast("\u8bf7\u5148\u5f00\u542f\u5f55\u97f3\u6743\u9650");
    }

    /**
     * Writes the saved URL and score into the current page's record. Without a usable entry, a new
     * one is appended, so it lands at index mBannerId only when the list already holds mBannerId
     * entries. For example, the first recording on an empty page goes to index 0. With an entry,
     * the one at mBannerId is overwritten.
     */
    private void saveVaryBookVideoLocal(String recordUrl, int score) {
        if (!hasUserRecord()) {
            audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreList == null || audioUrlScoreList.size() < 1) {
                audioUrlScoreList = new ArrayList<>();
            }
            AudioUrlScoreRecord.AudioUrlScore urlScore = new AudioUrlScoreRecord.AudioUrlScore();
            urlScore.setAudioUrl(recordUrl);
            urlScore.setScore(score);
            audioUrlScoreList.add(urlScore);
            mRecordList.get(mPage).setAudioUrlScoreList(audioUrlScoreList);
        } else {
            audioUrlScoreList = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScoreList != null && audioUrlScoreList.size() >= 1) {
                AudioUrlScoreRecord.AudioUrlScore urlScore = audioUrlScoreList.get(mBannerId);
                urlScore.setAudioUrl(recordUrl);
                urlScore.setScore(score);
            }
        }
    }


    /**
     * Marks the standard audio as stopped and resets its icon; word highlighting is only cleared
     * in original-text mode.
     */
    private void stopPlayStandard() {
        playStandard = 0;
        GlideUtil.intoDefault(this, R.mipmap.eng_dubbing_voice, vb.ivPlayStandard);
        stopPlayer();
        if (translateType == 1) {
            cancelZmTask();
        }

    }

    private void stopPlayUser() {
        setPlayUserIcon(false);
        MediaPlayerManager.stop();

    }

    /**
     * Plays the learner's saved recording for the current sentence from AppContext.picUrl() plus
     * the stored URL. playState 2 makes onCompletion reset only the user icon.
     */
    private void playUserWord() {
        if (mRecordList != null && mPage >= 0 && mPage < mRecordList.size()) {

            List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScores = mRecordList.get(mPage).getAudioUrlScoreList();
            if (audioUrlScores == null) {
                return;
            }
            if (mBannerId >= 0 && mBannerId < audioUrlScores.size()) {
                String recordUrl = audioUrlScores.get(mBannerId).getAudioUrl();
                if (!TextUtils.isEmpty(recordUrl)) {
                    playState = 2;
                    isPlaying = true;
                    setPlayUserIcon(true);
                    stopPlayStandard();
                    // The listener is set after stopPlayStandard, because stopPlayer and
                    // cancelZmTask both null MediaPlayerManager.mListener.
                    MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {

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
                    MediaPlayerManager.playMusic(AppContext.picUrl() + recordUrl, this);
                }
            }
        }
    }

    /**
     * isPlaying always follows the icon, so the user-play button's toggle stays in step with what
     * is shown.
     */
    private void setPlayUserIcon(boolean play) {
        isPlaying = play;
        if (play) {
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user_stop, vb.ivPlayUser);
        } else {
            GlideUtil.intoDefault(this, R.mipmap.ic_play_user, vb.ivPlayUser);
        }
    }

    /**
     * Asks IseUtils for the output file, keeps it in voicePath for the later upload, and evaluates
     * the learner against the sentence text. It does nothing if the sentence has no text.
     */
    private void startEvaluat() {
        if (mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) {
            return;
        }
        voicePath = IseUtils.setPath(this, mIse);
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);
    }

    /**
     * Gatekeeper for every touch: it enforces the completion lock, the recording lock and the rule
     * that sentences must be recorded before swiping left.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disableTouch) {
            return true;
        }
        if (dubbDisableTouch && !isRect(vb.ivBack, ev) && !isRect(vb.ivTranslate, ev) && !isRect(vb.layoutProgress, ev)) {
            ToastUtils.showToast("\u5f55\u97f3\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
            return true;
        }

        // Swiping left is blocked until the current sentence has a recording
        switch (ev.getAction()) {
            // For example, down at x=500 then a move to x=480 is leftward. If the current sentence
            // has no recording and the page has sentences, the move is swallowed and showToast
            // stays set for the rest of the gesture.
            case MotionEvent.ACTION_MOVE:
                if ((ev.getX() - downX) > 0) {
                    isLeft = false;

                } else if ((ev.getX() - downX) < 0) {
                    isLeft = true;
                    if (showToast || !hasUserRecord()) {
                        if (mWordList != null && mWordList.size() > 0) {
                            showToast = true;
                            return true;
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_UP:

                // On release after a swallowed leftward swipe, the toast appears only if the
                // sentence did not change and the finger is not over a control, so button taps
                // still go through.
                if (showToast && ((ev.getX() - downX) != 0)) {
                    if (isLeft) {
                        if (lastBannerId == mBannerId) {
                            if (!getTouchExit(ev)) {
                                ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                                return true;
                            }
                        }
                    }
                }
                break;
            // Each new gesture starts clean: the start X is stored, the toast flag is cleared and
            // the sentence index is noted.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                showToast = false;
                lastBannerId = mBannerId;
                break;


        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the event is over back, record, standard play, or the user-play button while it is
     * visible.
     */
    private boolean getTouchExit(MotionEvent event) {
        return isRect(vb.ivBack, event) || isRect(vb.layoutProgress, event) ||
                isRect(vb.ivPlayStandard, event) || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser, event));
    }

    /**
     * Checks the event's coordinates against the view's location from ViewUtils, edges included.
     * For example, a 50×40 view at (100,200) takes x in 100–150 and y in 200–240.
     */
    private boolean isRect(View v, MotionEvent event) {
        boolean isRect = false;
        float
                x = event.getX(),
                y = event.getY(),
                left = ViewUtils.getLocation(v)[0],
                right = left + v.getWidth(),
                top = ViewUtils.getLocation(v)[1],
                bottom = top + v.getHeight();

        if (x >= left && x <= right && y >= top && y <= bottom) {
            isRect = true;
        }
        return isRect;
    }

    /**
     * The server has accepted the 100 completion report, so the next-link dialog is offered.
     */
    @Override
    public void resRecordUpdate(ResRecord rr) {
        showCompleteDialog();
    }

    /**
     * Ignores callbacks after destroy; playState decides whether the standard or the user playback
     * UI is reset.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isDestroyed()) {
            if (playState == 1) {
                stopPlayStandard();
            } else {
                setPlayUserIcon(false);
            }
        }
    }

    /**
     * Clears the listener before stopping and releasing, so no onPrepared for the old track can
     * restart highlighting.
     */
    private void stopPlayer() {
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    private void handPagePlay(int pos) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            public void run() {
                if (mReadCompHandler != null) {
                    presenter.nextMusic(pos);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    /**
     * Replaces the frame's content with a new CardViewPager and loads page 0's sentences before
     * the adapter is set.
     */
    private void showViewpager(List<BookPage> list, String bookPath) {
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        setPage(0);
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {

            @Override
            public void onPageChanged(int pos, boolean isPlay) {
                setPage(pos);

            }

            // At the last page the link is reported as 100 complete only when the page has no
            // sentences or all of them are recorded; touch stays locked until the reply or a
            // failure.
            @Override
            public void onPageLast() {
                if (mWordList == null || mWordList.size() < 1 || hasUserPageRecord()) {
                    disableTouch = true;
                    sciencePresenter.resRecordUpdate(mLink.getClassId(), mLink.getCourseId(), mLink.getLinkNo(), mLink.getId(), 100);
                }
            }

            // While the current sentence is recorded and is not the page's last, it calls
            // toggleFlip(true) and moves the banner to the next sentence when the gesture ends
            // with up or cancel; otherwise it calls toggleFlip(false).
            @Override
            public void onFlipped(int pos, MotionEvent event) {
                if (mWordList != null && mBannerId < mWordList.size() - 1 && hasUserRecord()) {
                    viewPager.toggleFlip(true);
                    if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                        vb.banners.setCurrentItem(mBannerId + 1);
                    }
                } else {
                    viewPager.toggleFlip(false);
                }
            }
        });
    }

    /**
     * Handles the upload result. Success saves the uploaded key with the current score; failure
     * saves the fixed default key and reports the key, response and user's mobile to the crash
     * reporter. Both use mBannerId and mPage as they are when the upload finishes.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject res) {
            if (info.isOK()) {
                LogUtil.e(TAG, "complete: " + key);
                if (mLink != null && mLink.getBook() != null) {
                    presenter.saveVaryBookVideo(key, mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                }

            } else {

                presenter.saveVaryBookVideo("course/25/follow/default/wrong.mp3", mLink.getBook().getBookid(), mBannerId + 1, mPage + 1, mLink.getId(), score);
                BuglyException exception = new BuglyException("--error log::url:" + key + "\nResponseInfo:" + info.toString() + "\n====>phone:" + MMKVUtils.getUser().getMobile());
                CrashReport.postCatchedException(exception);
            }
        }

    }

    /**
     * Dismisses the guide dialog before the window goes away, so it is not left attached to a
     * finished activity.
     */
    @Override
    public void onDestroy() {
        if (guideDialog != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
        }
        super.onDestroy();
    }
}
