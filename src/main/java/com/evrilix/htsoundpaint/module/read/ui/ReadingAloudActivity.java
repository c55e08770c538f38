/*
 * Runs a landscape read-aloud session over a downloaded picture book. Pages flip in a
 * CardViewPager, and each page's sentences sit in a banner whose selection drives the sentence
 * text, the standard audio, word highlighting and the user's recording. Playing the standard mp3
 * starts a 200 ms timer that compares the player position with each word's time window and
 * highlights the text up to that word. Recording goes through the iFlytek evaluator after
 * RECORD_AUDIO is granted; the final XML result gives a score, opens a score dialog and uploads
 * the recording to Qiniu. Each upload outcome is kept in mRecordMap under a "page-sentence" key,
 * and at the end finishRead groups these by page for the presenter; setPage and the banner's
 * onPageSelected must set mPage, mBannerId, mFollowWord, desc and tvWord before playback,
 * highlighting or recording read them.
 */
package com.evrilix.htsoundpaint.module.read.ui;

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
import android.text.Spanned;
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

import androidx.annotation.Nullable;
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
import com.evrilix.htsoundpaint.model.bean.BookPage;
import com.evrilix.htsoundpaint.model.bean.EBook;
import com.evrilix.htsoundpaint.model.bean.FollowWord;
import com.evrilix.htsoundpaint.model.bean.PointInfo;
import com.evrilix.htsoundpaint.model.bean.UserInfo;
import com.evrilix.htsoundpaint.module.read.adapter.DubbingWordReadAdapter;
import com.evrilix.htsoundpaint.module.read.dialog.ReadCompleteDialog;
import com.evrilix.htsoundpaint.module.read.dialog.ReadDownloadDialog;
import com.evrilix.htsoundpaint.module.read.model.BookReadWorkDTO;
import com.evrilix.htsoundpaint.module.read.model.IseWord;
import com.evrilix.htsoundpaint.module.read.model.RankType;
import com.evrilix.htsoundpaint.presenter.EBookPresenter;
import com.evrilix.htsoundpaint.ui.dialog.ScoreDialog;
import com.evrilix.htsoundpaint.ui.dialog.WriteGuideDialog;
import com.evrilix.htsoundpaint.util.DensityUtil;
import com.evrilix.htsoundpaint.util.FileUtils;
import com.evrilix.htsoundpaint.util.GlideUtil;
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
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.entity.Word;
import com.iflytek.ise.result.xml.XmlResultParser;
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

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public class ReadingAloudActivity extends BasePermissionActivity<ActivityEbookEngDubbingBinding> implements QiniuMvpView, EBookMvpView.BookReadView, MediaPlayer.OnCompletionListener {
    private static final String TAG = "ReadingAloudActivity";
    private int circleWidth;
    /**
     * Layout params of the evaluator icon; initView and stopDubbing set both sides to
     * ivEvaluatorWidth, so the icon stays square.
     */
    private RelativeLayout.LayoutParams evaluatorParams;
    /**
     * Adapter for the page-flip view. Each item shows a page's background image, loaded from
     * bookFolderPath joined with the page's getBg() name, over the dubbing background colour.
     * getItem and getItemId both return the position itself.
     */
    public class MergeAdapter extends BaseAdapter {
        public List<BookPage> mList;
        public Bitmap bitmap;
        public MergeAdapter(List<BookPage> mList) {
            this.mList = mList;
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
            return position ;
        }
        public FriendsHolder holder;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled view brings its holder back through the view tag, but the child views are
            // still looked up again on every call.
            if (convertView == null) {
                holder = new FriendsHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_single_book_page, parent, false);
                convertView.setTag(holder);
            } else {
                holder = (FriendsHolder) convertView.getTag();
            }
            holder.leftAvatar = (ImageView) convertView.findViewById(R.id.first);//获取布局文件view
            holder.frameLayout = convertView.findViewById(R.id.framelayout);
            holder.itemLayout = convertView.findViewById(R.id.layout_item);
            holder.itemLayout.setBackgroundColor(getResources().getColor(R.color.dubbing_bg_color));
            GlideApp.with(ReadingAloudActivity.this).asBitmap().load(bookFolderPath + mList.get(position).getBg())
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter().into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
            GlideUtil.intoDefault(ReadingAloudActivity.this,bookFolderPath + mList.get(position).getBg(),holder.leftAvatar,1);

            return convertView ;
        }
        public class FriendsHolder {//类似listview有多个控件，定义类来进行缓存；
            public ImageView leftAvatar;
            public TextView nickName ;
            public List<TextView> interests = new ArrayList<>() ;
            public FrameLayout frameLayout;
            public LinearLayout itemLayout;

        }
    }
    /**
     * Book from the intent extra "book"; initData stops early when it is missing, which leaves the
     * record map and the evaluator unset.
     */
    private EBook book;
    /**
     * Local folder of the downloaded book under the "readbook" category; page background names are
     * concatenated to it to form image paths.
     */
    private String bookFolderPath;
    @InjectPresenter
    public EBookPresenter presenter;
    private List<BookPage> bookPageList;
    private int curPos;
    private CardViewPager viewPager;
    private ViewPager2 wordViewPager;
    /**
     * Zero-based index of the shown page in bookPageList; record keys and the page counter use
     * mPage + 1.
     */
    private int mPage = 0;
    private ReadCompleteDialog completeDialog;
    /**
     * Timer and task behind word highlighting; setZmSchedule creates both and cancelTask releases
     * them.
     */
    private Timer mZmTimer;
    private TimerTask mZmtask;
    /**
     * Sentences of the current page, replaced in setPage; null or empty hides the standard-play,
     * record and banner views.
     */
    private List<FollowWord> mWordList;
    /**
     * Zero-based index of the selected sentence in the banner; setBanner resets it to 0 and
     * onPageSelected updates it.
     */
    private int mBannerId = 0;
    private boolean firstCal = true;
    private TextView tvWord;
    private ScrollView scrollView;
    /**
     * cancelTask clears this before tearing the timer down, so highlight runnables already posted
     * to the UI thread do nothing once highlighting has stopped.
     */
    private boolean isZmTaskRunning;
    /**
     * 1 once standard audio is set playing, 0 after stopPlayStandard; the play button restarts the
     * audio only when it is 0.
     */
    public int playStandard = 1;
    /**
     * Recording toggle: a tap on the record button flips it, 1 meaning a recording was asked for
     * and 0 idle; stopDubbing sets it back to 0.
     */
    public int dubbingState = 0;
    /**
     * Plain text of the current sentence. setZmText rebuilds it from the word list so the offsets
     * stored in each PointInfo index into it; resetText and addText restyle it.
     */
    private String desc;
    private int ivEvaluatorWidth;
    private float downX;
    private WriteGuideDialog guideDialog;
    /**
     * Which stream the shared player is on: 1 for the standard audio, 2 for the user's recording.
     * onCompletion uses it to choose the cleanup.
     */
    private int playState = 1;
    private Handler mReadCompHandler;
    private Runnable mReadCompRunnable;
    private List<AudioUrlScoreRecord> mRecordList;
    /**
     * True while the user's recording plays; a tap on ivPlayUser stops it when true and plays it
     * when false.
     */
    private boolean isPlaying;
    public List<AudioUrlScoreRecord.AudioUrlScore> audioUrlScoreList;
    /**
     * Upload results per sentence, keyed "page-sentence" with both numbers 1-based, so "2-3" is
     * the third sentence of the second page. A later recording of the same sentence replaces the
     * entry.
     */
    private Map<String,AudioUrlScoreRecord.AudioUrlScore> mRecordMap;
    private void handPagePlay(int page) {
        mReadCompHandler = new Handler();
        mReadCompRunnable = new Runnable() {
            @Override
            public void run() {
                if(mReadCompHandler != null) {
                    presenter.nextMusic(page);
                    mReadCompHandler.removeCallbacks(mReadCompRunnable);
                }
            }
        };
    }

    //为true则禁止滑动
    private boolean disableTouch;
    /**
     * True while a recording runs; dispatchTouchEvent then swallows touches outside the back,
     * translate and record controls.
     */
    private boolean dubbDisableTouch;
    /**
     * Back stops playback and highlighting before finishing. The record button first stops the
     * standard audio, then flips dubbingState: going to 1 only asks for RECORD_AUDIO, and
     * recording starts in permissionSuccess; going to 0 ends the recording through stopDubbing.
     * The user-play button plays or stops depending on isPlaying, and the translate button
     * switches the sentence language.
     */
    @Override
    public void initClick() {
        RxView.clicks(vb.ivBack,view->{
            stopPlayer();
            cancelZmTask();
            finish();
        });
        RxView.clicks(vb.ivPlayStandard,view->{
            if(playStandard == 0) {
                playBannerWord();
            }
        });
        //开始录制/停止录制
        RxView.clicks(vb.layoutProgress,view->{
            stopPlayStandard();
            dubbingState = dubbingState == 0 ? 1 : 0;
            if(dubbingState == 1) {
                requestPermission(new String[]{Manifest.permission.RECORD_AUDIO},1);
            }else {
                stopDubbing();
            }
        });
        RxView.clicks(vb.ivPlayUser,view -> {
            if(isPlaying) {
                stopPlayUser();
            }else {
                playUserWord();
            }
        });
        //中英文
        RxView.clicks(vb.ivTranslate,view -> {
            setTranslateIcon();
        });
    }

    /**
     * Reads the book, resolves its local folder, loads the page list through the presenter and
     * builds the page-flip view. showViewpager runs setPage(0) and the banner callbacks before
     * mRecordMap exists, which is why the record lookups check it for null. The evaluator is
     * created last and is first needed when a recording starts.
     */
    @Override
    public void initData() {
        IseUtils.getInstance().init();
        book = (EBook) getIntent().getSerializableExtra("book");
        curPos = getIntent().getIntExtra("position", 0);
        if (book == null) return;
        // Keeps the banner's inner ViewPager2 so that onPageSelected can reach the sentence views
        // through its RecyclerView child.
        if (vb.banners.getChildCount() > 0) {
            if (vb.banners.getChildAt(0) instanceof ViewPager2) {
                wordViewPager = (ViewPager2) vb.banners.getChildAt(0);
            }
        }
        bookFolderPath = FileUtils.getBookZipsDownloadedFolder(book.getBookid() + "", "readbook");
        bookPageList = presenter.getBookJsonForRead(bookFolderPath, 1);
        showViewpager(bookPageList, bookFolderPath);
        mRecordMap = new HashMap<>();
        mRecordList = new ArrayList<>();
        mIse = SpeechEvaluator.createEvaluator(this, null);
    }

    /**
     * Sizes the square record button from a fraction of ViewUtils.setHeight, 0.2 on tablets and
     * 0.294 on phones. The evaluator icon gets that size minus four dp_8 insets on tablets or four
     * dp_6 insets on phones.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //动态适配控件宽高
        if(DensityUtil.isTablet(this)) {
            vb.layoutProgress.getLayoutParams().width = (int) ViewUtils.setHeight(0.2f);
            vb.layoutProgress.getLayoutParams().height = (int) ViewUtils.setHeight(0.2f);
            ivEvaluatorWidth = (int) ViewUtils.setHeight(0.2f)-getResources().getDimensionPixelSize(R.dimen.dp_8)*4;
            circleWidth = (int) ViewUtils.setHeight(0.2f)-getResources().getDimensionPixelSize(R.dimen.dp_8)*4;
        }else {
            vb.layoutProgress.getLayoutParams().width = (int) ViewUtils.setHeight(0.294f);
            vb.layoutProgress.getLayoutParams().height = (int) ViewUtils.setHeight(0.294f);
            ivEvaluatorWidth = (int) ViewUtils.setHeight(0.294f)-getResources().getDimensionPixelSize(R.dimen.dp_6)*4;
            circleWidth = (int) ViewUtils.setHeight(0.294f)-getResources().getDimensionPixelSize(R.dimen.dp_6)*2-getResources().getDimensionPixelSize(R.dimen.dp_4)*2;
        }
        evaluatorParams = (RelativeLayout.LayoutParams) vb.ivEvaluator.getLayoutParams();
        evaluatorParams.width = ivEvaluatorWidth;
        evaluatorParams.height = ivEvaluatorWidth;


    }
    private boolean isScroll;
    /**
     * Switches to landscape and immersive mode and hides both system bars. The listener hides them
     * again on every system UI visibility change, so they do not stay up after the user reveals
     * them.
     */
    @Override
    public void initInvoke(@Nullable Bundle savedInstanceState) {
        super.initInvoke(savedInstanceState);
        //设置横屏
        setOriention(2);
        StatusBarUtil.setImmersionModel(this);
        BarUtils.setNavBarVisibility(this,false);
        BarUtils.setStatusBarVisibility(this,false);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BarUtils.setStatusBarVisibility(getWindow(),false);
                BarUtils.setNavBarVisibility(getWindow(),false);
            }
        });
    }

    /**
     * Presenter failure callback: shows the message and unlocks the touch that the finishRead
     * paths locked with disableTouch.
     */
    @Override
    public void fail(int msgTyp, String msg) {
        dismissLoading();
        disableTouch = false;
        ToastUtils.showToast(msg);
    }
    /**
     * 解析数据
     */
    public void parse(String xml) {
        // Handles the evaluator's final XML. The total score is cut to an int, set to 0 when the
        // result is rejected, and mapped through IseUtils.calScore. The score dialog and the token
        // request that leads to the upload happen only when startEvaluat has set voicePath.
        if(!TextUtils.isEmpty(xml)) {
            //结果解析
            Result result = new XmlResultParser().parse(xml);
            score = (int) result.total_score;
            score = IseUtils.calScore(result.is_rejected ? 0 : score );
            LogUtil.e(TAG, "parse: " + score );
            //训练结果上传
            if(!TextUtils.isEmpty(voicePath)) {
                // The token request answers through getQnToken(token, file), which uploads this
                // recording.
                showScoreDialog(result);
                presenter.getQnToken(new File(voicePath));
            }
        }
    }

    /**
     * Hides the inline score while the dialog is open, placing the dialog from ivPlayUser's screen
     * location. Closing it shows the score and colours the sentence word by word; on the last page
     * it then submits the reading.
     */
    private void showScoreDialog(Result result) {
        vb.tvScore.setVisibility(View.INVISIBLE);
        ScoreDialog scoreDialog = new ScoreDialog(this, score, ViewUtils.getLocation(vb.ivPlayUser),getResources().getDimensionPixelSize(R.dimen.dp_30));
        scoreDialog.setOnClickListener(new ScoreDialog.OnClickListener() {
            @Override
            public void onCancel() {
                vb.tvScore.setVisibility(View.VISIBLE);
                vb.tvScore.setText(score + "分");
                vb.layoutScore.setVisibility(View.VISIBLE);
                if (result != null && result.sentences != null && result.sentences.size() > 0) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(result.content);
                    Map<Integer, IseWord> wordMap = IseUtils.getWordMap(result.content);
                    List<Word> wordList = IseUtils.getWordList(result);
                    // An empty word list or word map returns here, before the last-page check
                    // below, so in that case this dialog starts no submission.
                    if(wordList.size() < 1 || wordMap.size() < 1) return;
                    // Evaluated word i is paired with the i-th word of the sentence text and
                    // coloured only when that text word contains it, ignoring case. A word score
                    // above 60 gets the good colour, so 61 is good and 60 is an error.
                    for(int i = 0; i < wordList.size(); i++) {
                        Word word = wordList.get(i);
                        if(wordMap.containsKey(i) && wordMap.get(i).getContent().toLowerCase().contains(word.content.toLowerCase())) {
                            IseWord iseWord = wordMap.get(i);
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(word.total_score > 60 ? R.color.read_word_great : R.color.read_word_error)), iseWord.getStartPos(), iseWord.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvWord.setText(spannableString);
                }
                //如果是最后一页，评价完毕提交数据
                if(mPage ==  bookPageList.size()-1 && hasUserPageRecord()) {
                    // Locks all touch until the presenter answers, either in fail or through
                    // saveIdxSuccess.
                    disableTouch = true;
                    finishRead();
                }

            }

            @Override
            public void onNext() {

            }
        });
        scoreDialog.show();
    }
    /**
     * iFlytek evaluator created in initData; onStop cancels it and onDestroy also destroys it.
     */
    private SpeechEvaluator mIse;
    /**
     * Sentence selected in the banner: its text is what gets evaluated, its mp3 is the standard
     * audio, and its word list drives the highlighting.
     */
    private FollowWord mFollowWord;

    /**
     * Most recent evaluation score, used by the dialog, by stored records and by showUserRecord;
     * hasUserRecord overwrites it with a saved score.
     */
    private int score;
    /**
     * Presenter success callback after finishRead; shows the completion dialog, whose button
     * closes the activity.
     */
    @Override
    public void saveIdxSuccess(int idx, int total) {
        showCompleteDialog();
    }

    @Override
    public void getQnToken(String token, File file) {
        UploadManager uploadManager = new UploadManager();
        String key = null;
        UploadOptions opts = new UploadOptions(null, null, true, new UpProgressHandler(){

            @Override
            public void progress(String key, double percent) {
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        if(file != null) {
            key = "book/"+book.getBookid()+"/follow/" + MMKVUtils.getInstance().getUserId() + "/" + file.getName();
            LogUtil.e(TAG, "getQnToken: " + key );
            uploadManager.put(file, key, token,
                    new MyUpCompletionHandler(), opts);
        }
    }


    /**
     * Rebuilds the sentence banner for the current page from mWordList, one item per sentence
     * text, with no auto play or looping and every item kept off screen. It does nothing when the
     * page has no sentences.
     */
    public void setBanner() {
        mBannerId = 0;
        if(mWordList == null || mWordList.size() < 1) return;
        List<String> urls = new ArrayList<>();
        for(FollowWord followWord : mWordList) {
            LogUtil.e(TAG, "setBanner: " + followWord.getText());
            urls.add(followWord.getText());
        }
        vb.banners.setAutoPlay(false)
                .setOffScreenPageLimit(mWordList.size())
                .setCanLoop(false)
                .setScrollDuration(100)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                        // A left drag on the last sentence leaves the page. On the last page it
                        // submits the reading. Otherwise, from the second page on, a non-free book
                        // sends users whose VIP flag is 0 or 2 to the VIP page, and all other
                        // users flip to the next page.
                        if(state == ViewPager2.SCROLL_STATE_DRAGGING) {
                            if(isLeft && mBannerId == urls.size()-1) {
                                if(mPage == bookPageList.size()-1) {
                                    disableTouch = true;
                                    finishRead();

                                }else {
                                    UserInfo user = MMKVUtils.getUser();
                                    if(mPage >= 1 && book.getFreed() == 0 && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                                        intentToTtyRead();
                                    }else {
                                        viewPager.flipToPage(mPage + 1);
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    // Selecting a sentence loads its FollowWord and finds its view by child index
                    // in the banner's RecyclerView. When that child exists, its text, scroll and
                    // translation state are reset. After that the standard audio plays and any
                    // saved score shows.
                    @Override
                    public void onPageSelected(int position) {
                        mBannerId = position;
                        getFollowWord();
                        if(wordViewPager != null && wordViewPager.getChildCount() > 0) {
                            RecyclerView rv = (RecyclerView) wordViewPager.getChildAt(0);
                            View sentenceView = rv.getChildAt(mBannerId);
                            if(sentenceView != null) {
                                tvWord = (TextView) sentenceView.findViewById(R.id.tv_word);
                                scrollView = (ScrollView) sentenceView.findViewById(R.id.scrollview);
                                RelativeLayout rlWord = (RelativeLayout) sentenceView.findViewById(R.id.rl_subtitle);
                                int lineHeight = tvWord.getLineHeight();
                                // The scroll view and its container are clamped to one line
                                // height, so only one line of the sentence is visible and addText
                                // scrolls it line by line.
                                scrollView.getLayoutParams().height = lineHeight;
                                scrollView.setBackgroundColor(getResources().getColor(R.color.white));
                                rlWord.getLayoutParams().height = lineHeight;
                                scrollView.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        // On finger up the scroll snaps back to the top of
                                        // currentLine, so scrolling by hand cannot leave the
                                        // highlighted line out of view.
                                        if(event.getAction() == MotionEvent.ACTION_UP) {
                                            int line = currentLine;
                                            int y = tvWord.getLayout().getLineTop(line);
                                            scrollView.smoothScrollTo(0, y);
                                            return true;
                                        }
                                        return false;
                                    }
                                });
                                // desc takes the banner text first; setZmText then replaces it
                                // with the text rebuilt from the word list.
                                desc = urls.get(mBannerId);
                                //初始化当前句子的文字
                                showTranslate();
                                initZmData();
                                setZmText();
                            }
                        }

                        if(!isInit) {

                            playBannerWord();
                        }
                        showUserRecord();
                    }
                })
                .setOnPageClickListener((itemView, position) -> {

                });
        setupCircleIndicator();
        DubbingWordReadAdapter adapter = new DubbingWordReadAdapter(this);
        // The item buttons only set playStandard and flip dubbingState; they start neither
        // playback nor recording here.
        adapter.setChildListener(new DubbingWordReadAdapter.ViewEventChildListener() {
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
        vb.banners.setAdapter(adapter).create(urls);
    }

    private boolean isInit;
    /**
     * 1 shows the original sentence with highlighting, 2 shows the translation; highlight
     * runnables paint only while it is 1.
     */
    private int translateType = 1;
    /**
     * 显示中英文切换
     */
    private void showTranslate() {
        // Every newly selected sentence starts in original mode (translateType 1). The toggle is
        // hidden when the sentence has no translation.
        if(mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText_translate())) {
            vb.ivTranslate.setVisibility(View.GONE);
            return;
        }
        translateType = 1;
        GlideUtil.intoDefault(this,R.mipmap.ic_exchange_chinese,vb.ivTranslate);
        vb.ivTranslate.setVisibility(View.VISIBLE);
    }

    /**
     * 重置文字滚动位置
     */
    private void initZmData() {
        // Scrolls the sentence back to its first line and resets currentLine, which the ACTION_UP
        // handler and addText rely on.
        if(scrollView == null) return;
        scrollView.smoothScrollTo(0, 0);
        currentLine = 0;
    }

    /**
     * 播放banner音频
     */
    private void playBannerWord() {
        // Plays the current sentence's mp3 as the standard stream. The prepared listener starts
        // highlighting only in original mode, because highlighting repaints tvWord with the
        // original text. playState 1 makes onCompletion run stopPlayStandard when playback ends.
        if(mFollowWord != null && !TextUtils.isEmpty(mFollowWord.getMp3())) {
            String urlAudio = mFollowWord.getMp3();
            if(TextUtils.isEmpty(urlAudio)) {
                stopPlayer();
                return;
            }
            playStandard = 1;
            GlideUtil.intoDefault(this,R.drawable.anim_dubb_eng_voice,vb.ivPlayStandard);
            MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    if(translateType == 1) {
                        setZmSchedule();
                    }else {
                        cancelTask();
                    }
                }
            };
            setPlayUserIcon(false);
            playState = 1;
            MediaPlayerManager.playMusic(urlAudio, this);
        }
    }

    /**
     * 设置播放图标
     */
    private void setPlayUserIcon(boolean isPlaying) {
        // Keeps isPlaying and the user-play icon in step; every path that plays or stops the
        // recording goes through here.
        ReadingAloudActivity.this.isPlaying = isPlaying;
        if(isPlaying) {
            GlideUtil.intoDefault(this,R.mipmap.ic_play_user_stop,vb.ivPlayUser);
        }else {
            GlideUtil.intoDefault(this,R.mipmap.ic_play_user,vb.ivPlayUser);
        }

    }

    /**
     * 播放用户音频
     */
    private void playUserWord() {
        // Plays the stored upload for the current page and sentence, with AppContext.picUrl() put
        // before the stored key. Nothing happens when there is no record for that key or its URL
        // is empty. Highlighting is cancelled first, and stopPlayStandard releases the player
        // before the new stream starts; playState 2 makes onCompletion only reset the icon.
        cancelTask();
        if(mRecordMap == null ||mRecordMap.size() < 1) return;
        String key = mPage + 1 + "-" + (mBannerId + 1);
        if(!mRecordMap.containsKey(key)) return;
        AudioUrlScoreRecord.AudioUrlScore dupRank = mRecordMap.get(key);
        String audioUrl = dupRank.getAudioUrl();
        if(!TextUtils.isEmpty(audioUrl)) {
            playState = 2;
            isPlaying = true;
            setPlayUserIcon(true);
            stopPlayStandard();
            MediaPlayerManager.mListener = new MediaPlayerManager.PlayListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                }
            };
            MediaPlayerManager.playMusic(AppContext.picUrl() + audioUrl, this);
        }
    }

    /**
     * 取消文字高亮定时任务
     */
    private void cancelTask() {
        //记得回收资源
        isZmTaskRunning = false;
        // The running flag drops first, then the timer is cancelled, purged and dropped, and the
        // task is cancelled. The timer task itself also calls this when the player reports no
        // position.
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
     * 设置文字高亮定时任务
     */
    private void setZmSchedule() {
        // cancelZmTask first clears any earlier timer, drops the player listener that has just
        // fired, and repaints the text plain. From then on, every 200 ms the task walks all word
        // windows and posts addText for a word whose [beginTime, endTime) holds the player
        // position. At position 1500 a word spanning 1200 to 1800 is highlighted, while one
        // spanning 1800 to 2400 is not.
        cancelZmTask();
        //定时调度
        mZmTimer = new Timer();
        mZmtask = new TimerTask() {
            @Override
            public void run() {
                List<PointInfo> zyWordTimePointInfoList = mFollowWord.getWords();
                if(zyWordTimePointInfoList == null || zyWordTimePointInfoList.size() < 1) return;
                for (final PointInfo pointInfo : zyWordTimePointInfoList) {
                    // A position of -1 from MediaPlayerManager ends this timer; the next standard
                    // playback schedules a new one.
                    if (MediaPlayerManager.getCurrentPosition() == -1) {
                        cancelTask();
                        break;
                    }
                    if (MediaPlayerManager.getCurrentPosition() >= pointInfo.getBeginTime()
                            && MediaPlayerManager.getCurrentPosition() < pointInfo.getEndTime()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread because the mode or the running
                                // flag can change between posting and running.
                                if(translateType == 1 && isZmTaskRunning) {
                                    addText(pointInfo);
                                }
                            }
                        });
                    }
                }
            }
        };
        isZmTaskRunning = true;
        mZmTimer.schedule(mZmtask, 0, 200);
    }

    /**
     * 停止播放标准音频
     */
    private void stopPlayStandard() {
        // Marks the standard audio as stopped so the play button can restart it, restores the idle
        // icon and releases the player. Highlighting is reset only in original mode, so a
        // translation on screen stays untouched.
        playStandard = 0;
        GlideUtil.intoDefault(this,R.mipmap.eng_dubbing_voice,vb.ivPlayStandard);
        stopPlayer();
        if(translateType == 1) {
            cancelZmTask();
        }


    }

    /**
     * 停止播放用户音频
     */
    private void stopPlayUser() {
        // Only stops the player; unlike stopPlayer it neither clears the prepared listener nor
        // releases the player.
        setPlayUserIcon(false);
        MediaPlayerManager.stop();
    }

    /**
     * 停止播放
     */
    private void stopPlayer() {
        // The listener is cleared first so that a prepare still pending cannot start highlighting
        // after playback has been stopped.
        MediaPlayerManager.mListener = null;
        MediaPlayerManager.stop();
        MediaPlayerManager.release();
    }

    /**
     * Completion callback for both streams; it does nothing once the activity is destroyed.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isDestroyed()) {
            if(playState == 1) {
                stopPlayStandard();
            }else {
                setPlayUserIcon(false);
            }
        }
    }



    /**
     * 显示完成弹窗
     */
    private void showCompleteDialog() {
        // Shown only when the book lists rank type states; its next button dismisses the dialog
        // and closes the activity.
        if(book == null || book.getRankTypeStates() == null || book.getRankTypeStates().size() < 1) return;
        List<RankType> rankTypes = book.getRankTypeStates();
        if(rankTypes == null || rankTypes.size() < 1) return;
        completeDialog = new ReadCompleteDialog(this);
        completeDialog.setOnClickListener(new ReadCompleteDialog.OnClickListener() {
            @Override
            public void onNext() {
                if(completeDialog != null && completeDialog.isShowing()) {
                    completeDialog.dismiss();
                }
                finish();
            }
        });
        if(!isFinishing()) completeDialog.show();
    }

    /**
     * 跳转到开通会员页面
     */
    private void intentToTtyRead() {
        // Returns without navigating when the book's pop-up purchase URL is empty. Otherwise it
        // stops the standard audio and opens BookOpenVipActivity with type 23, the VIP purchase
        // URL and the book and album ids.
        if(book == null || TextUtils.isEmpty(book.getBookPopBuyVipH5())) return;
        stopPlayStandard();
        Intent intent = new Intent(mContext, BookOpenVipActivity.class);
        intent.putExtra("type", 23);
        intent.putExtra("url", book.getVipBuyH5());
        intent.putExtra("bookId", book.getBookid());
        intent.putExtra("albumId", book.getAlbumid());
        startActivity(intent);
    }

    /**
     * 跳转到对应的阅读页面
     */
    private void clickItem(RankType type, String path, int position) {
        Class<?> clazz = presenter.clickItem(type, book.getShowtype(), book.getPortait());
        if(clazz == null) return;
        Intent intent = new Intent(this, clazz);
        intent.putExtra("book", book);
        intent.putExtra("path", path);
        intent.putExtra("position", position);
        startActivity(intent);
        finish();
    }

    /**
     * 进入下一环节，需要资源包时先检查是否已下载
     */
    private void clickNextLink(RankType type) {
        if(type.getRankType() != 2 && type.getRankType() != 3) {
            clickItem(type, "", curPos + 1);
        }else if(book != null) {
            String folderPath = FileUtils.getBookZipsDownloadedFolder("" + book.getBookid(), "readbook");
            String fileName = "" + book.getBookid();
            if(FileUtils.checkStatusExist(folderPath, fileName + ".stu")) {
                clickItem(type, folderPath, curPos + 1);
            }else {
                showDownLoadDialog(type, curPos + 1, folderPath, fileName);
            }
        }
    }

    /**
     * 显示下载弹窗
     */
    private void showDownLoadDialog(RankType item, int pos, String folderPath, String fileName) {
        MediaPlayerManager.stop();
        ReadDownloadDialog downloadDialog = new ReadDownloadDialog();
        downloadDialog.setOnClickListener(new ReadDownloadDialog.OnClickListener() {
            @Override
            public void downLoadSuccess() {
                downloadDialog.dismiss();
                clickItem(item, folderPath, pos);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("book", book);
        bundle.putString("fodlerPath", folderPath);
        bundle.putString("fileName", fileName);
        downloadDialog.setArguments(bundle);
        downloadDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 翻到下一页，已是最后一页则提交数据
     */
    private void changeNextPage() {
        // Flips forward while a next page exists and submits on the last page. With 5 pages and
        // mPage 4, the check 5 <= 4 fails, so finishRead runs.
        if(mPage + 1 <= bookPageList.size() - 1) {
            viewPager.flipToPage(mPage + 1);
        }else {
            disableTouch = true;
            finishRead();
        }
    }

    /**
     * 翻到上一页
     */
    private void changePrePage() {
        // Does nothing on the first page.
        if(mPage - 1 >= 0) {
            viewPager.flipToPage(mPage - 1);
        }
    }

    /**
     * 显示绘本翻页控件
     */
    private void showViewpager(List<BookPage> list, String path) {
        // Replaces the frame's content with a new page-flip view, selects page 0 through setPage
        // and binds the adapter. A finished flip gesture first steps through the page's sentences
        // and changes the page only at either end. Going left from the last sentence moves to the
        // next page, or to the VIP page under the banner's rule; going right from the first
        // sentence moves back a page.
        viewPager = new CardViewPager(this, null);
        vb.framelayout.removeAllViews();
        vb.framelayout.addView(viewPager);
        setPage(0);
        viewPager.setAdapter(new MergeAdapter(bookPageList), mPage, 1, bookPageList.size());
        viewPager.setOnChangePageListener(new CardViewPager.OnChangePageListener() {
            @Override
            public void onFlipped(int position, MotionEvent event) {
                viewPager.toggleFlip(true);
                if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    if(isLeft) {
                        if(mWordList != null && mBannerId < mWordList.size() - 1) {
                            vb.banners.setCurrentItem(mBannerId + 1);
                        }else {
                            UserInfo user = MMKVUtils.getUser();
                            if(mPage >= 1 && book.getFreed() == 0 && (user.getVipFlag() == 0 || user.getVipFlag() == 2)) {
                                intentToTtyRead();
                            }else {
                                changeNextPage();
                            }
                        }
                    }else if(mBannerId > 0) {
                        vb.banners.setCurrentItem(mBannerId - 1);
                    }else {
                        changePrePage();
                    }
                }
            }

            @Override
            public void onPageChanged(int position, boolean isNext) {
                setPage(position);
            }

            // Reaching past the last page submits the reading, with touch locked until the
            // presenter answers.
            @Override
            public void onPageLast() {
                if(mWordList == null || mWordList.size() < 1 || hasUserPageRecord()) {
                    disableTouch = true;
                    finishRead();
                }
            }
        });
    }



    /**
     * 设置分页
     */
    private void setPage(int position) {
        // Stops the player, moves to the given page, updates the page counter and loads that
        // page's sentences. A page without sentences hides the standard-play, record and banner
        // views; otherwise setBanner rebuilds the banner for it.
        if(mPage < 0 || mPage > bookPageList.size()-1) return;
        stopPlayer();
        mPage =  position;
        BookPage currentPage = bookPageList.get(position);
        vb.tvPageProcess.setText(""+(mPage + 1));
        vb.tvPageTotal.setText("" +bookPageList.size());
        mWordList = currentPage.getWordList();
        if(mWordList == null || mWordList.size() <1) {
            vb.ivPlayStandard.setVisibility(View.INVISIBLE);
            vb.layoutProgress.setVisibility(View.INVISIBLE);
            vb.banners.setVisibility(View.INVISIBLE);
        }else {
            vb.ivPlayStandard.setVisibility(View.VISIBLE);
            vb.layoutProgress.setVisibility(View.VISIBLE);
            vb.banners.setVisibility(View.VISIBLE);
            setBanner();
        }
    }


    /**
     * Leaving the screen cancels the record progress animation, the running evaluation and the
     * highlighting; the player itself is not stopped here.
     */
    @Override
    public void onStop() {
        super.onStop();
        vb.timeProgress.cancel();
        if(mIse != null) {
            mIse.cancel();
        }
        cancelZmTask();
    }
    /**
     * Stops the timer, drops the player's prepared listener, repaints desc in the plain colour and
     * scrolls back to the first line.
     */
    private void cancelZmTask() {
        cancelTask();
        MediaPlayerManager.mListener = null;
        resetText();
        initZmData();
    }
    /**
     * Recording path that IseUtils.setPath hands to the evaluator; parse uploads the file at this
     * path.
     */
    private String voicePath;
    /**
     * Only the last result is parsed. On error the score area is shown, and the sentence gets a
     * record that points at the default wrong.mp3 key with whatever value score still holds.
     */
    private EvaluatorListener mEvaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            if (isLast) {
                String str = result.getResultString();
                parse(str);
                LogUtil.e("ReadingAloudActivity","onResult: "+result.getResultString());
            }
        }

        @Override
        public void onError(SpeechError error) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setVisibility(View.VISIBLE);
            stopDubbing();
            saveVaryBookVideoLocal("course/25/follow/default/wrong.mp3",score);
        }

        @Override
        public void onBeginOfSpeech() {
            LogUtil.d(TAG, "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
            LogUtil.d(TAG, "evaluator stoped");
        }

        // 保留接口，暂不用。
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle msg) {

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            LogUtil.d(TAG,"返回音频数据：volume=>"+volume+","+data.length);
        }

    };

    /**
     * Direction of the current gesture: true once the finger has moved left of its down point,
     * which the banner and page-flip handlers read as going forward.
     */
    private boolean isLeft = false;
    private boolean showToast = false;
    private int lastBannerId;
    /**
     * Filters every touch before the views see it. disableTouch swallows everything while a
     * submission is pending. During a recording only the back, translate and record controls
     * receive touches, and other touches show a toast. ACTION_DOWN and ACTION_MOVE record the
     * start point and the direction that the flip handlers use.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(disableTouch) return true;
        if(dubbDisableTouch && !isRect(vb.ivBack,ev) && !isRect(vb.ivTranslate,ev) && !isRect(vb.layoutProgress,ev)) {
            ToastUtils.showToast("录音中，请稍后再试");
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                showToast = false;
                lastBannerId = mBannerId;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getX() - downX > 0) {
                    isLeft = false;
                }else if(ev.getX() - downX < 0) {
                    isLeft = true;
                    if(showToast && mWordList != null && mWordList.size() >0) {
                        showToast = true;
                        return true;
                    }
                }


                break;
            case MotionEvent.ACTION_UP:
                if(showToast && ev.getX() - downX != 0 && isLeft  && lastBannerId ==  mBannerId) {
                    if(!getTouchExit(ev)) {
                        ToastUtils.showToast(getResources().getString(R.string.toast_first_evaluat));
                        return true;
                    }


                }


                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取触摸区
     */
    private boolean getTouchExit(MotionEvent ev) {
        // True when the touch lands on a control button; ivPlayUser counts only while it is
        // visible.
        if(isRect(vb.ivBack,ev)
                || isRect(vb.layoutProgress,ev)
                || isRect(vb.ivPlayStandard,ev)
                || isRect(vb.ivTranslate,ev)
                || (vb.ivPlayUser.getVisibility() == View.VISIBLE && isRect(vb.ivPlayUser,ev))) {
            return true;
        }

        return false;
    }

    /**
     * Repaints the whole sentence in the normal text colour, which removes addText's highlight.
     */
    private void resetText() {
        if(!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder spans = new SpannableStringBuilder(desc);
            spans.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color1)), 0,
                    desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(spans);
        }

    }

    /**
     * 获取当前Banner是否有用户录音记录
     */
    private boolean hasUserRecord() {
        // Looks up the record for the current page and sentence. As a side effect it loads that
        // record's score into score, which showUserRecord then prints.
        if(mRecordMap == null ||mRecordMap.size() < 1) return false;
        String key = mPage + 1 + "-" + (mBannerId + 1);
        if(!mRecordMap.containsKey(key)) return false;
        AudioUrlScoreRecord.AudioUrlScore dupRank = mRecordMap.get(key);
        score = dupRank.getScore();
        return !TextUtils.isEmpty(dupRank.getAudioUrl());
    }

    /**
     * 当前页是否有用户录音记录，目前始终为true
     */
    private boolean hasUserPageRecord() {
        return true;
    }

    /**
     * 显示用户录音数据
     */
    private void showUserRecord() {
        // Shows the saved score for the selected sentence, or hides the score area when there is
        // none.
        if(hasUserRecord()) {
            vb.layoutScore.setVisibility(View.VISIBLE);
            vb.tvScore.setText(score + "分");
        }else {
            vb.layoutScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores an upload key and score under the "page-sentence" key as it stands when this runs:
     * with mPage 2 and mBannerId 0 the key is "3-1" and ordernum is 1. An upload that finishes
     * after the user has moved on is filed under the sentence shown at that time.
     */
    private void saveVaryBookVideoLocal(String url, int score) {
        String indexNum = mPage + 1 + "-" + (mBannerId + 1);
        AudioUrlScoreRecord.AudioUrlScore audio = new AudioUrlScoreRecord.AudioUrlScore();
        audio.setAudioUrl(url);
        audio.setScore(score);
        audio.setOrdernum(mBannerId+1);
        mRecordMap.put(indexNum,audio);
    }

    /**
     * 开始评价
     */
    private void startEvaluat() {
        // Needs the sentence text. It sets the recording path on the evaluator, then evaluates the
        // user's speech against that text; results arrive in mEvaluatorListener.
        if(mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText())) return;
        voicePath = IseUtils.setPath(this,mIse);
        mIse.startEvaluating(mFollowWord.getText(), null, mEvaluatorListener);

    }

    /**
     * Submits the reading. With no records it shows a toast and unlocks touch, because no
     * presenter callback will follow. Otherwise it sends rank type 3, read time 0 and the book id,
     * together with the per-page records and the presenter's total audio count; the answer comes
     * back through saveIdxSuccess or fail.
     */
    private void finishRead(){
        List<AudioUrlScoreRecord> mList = getResultList();
        if(mList.size() < 1) {
            ToastUtils.showToast(getResources().getString(R.string.toast_record_limit));
            disableTouch = false;
            return;
        }
        Map<String, Integer> params = new HashMap<>();
        params.put("rankType", 3);
        params.put("readtime", 0);
        params.put("bookid", book.getBookid());
        BookReadWorkDTO bookReadWorkDTO = new BookReadWorkDTO();
        bookReadWorkDTO.setTotalAudioNum(presenter.getTotalAudioNum());
        bookReadWorkDTO.setBookAudios(mList);
        presenter.finishRead(params,bookReadWorkDTO);
    }

    /**
     * Groups records by the page number before the dash in their key. Keys "3-1", "3-2" and "5-1"
     * give two records: page 3 with two scores and page 5 with one. Keys without a dash or with a
     * non-numeric page are skipped, and pages and entries come out in HashMap iteration order, not
     * sorted.
     */
    private List<AudioUrlScoreRecord> getResultList() {
        List<AudioUrlScoreRecord> mList =  new ArrayList<>();
        if(mRecordMap == null || mRecordMap.size() < 1) return mList;
        //按页分组
        Map<Integer,List<AudioUrlScoreRecord.AudioUrlScore>> mMap = new HashMap<>();
        for(Map.Entry<String,AudioUrlScoreRecord.AudioUrlScore> map : mRecordMap.entrySet()) {
            String key = map.getKey();
            if(key.contains("-")) {
                String[] pageIndex =  key.split("-");
                if(pageIndex ==  null || pageIndex.length < 1) continue;
                if(StringUtil.isNumeric(pageIndex[0])) {
                    int page = Integer.parseInt(pageIndex[0]);
                    if(mMap.containsKey(page)) {
                        mMap.get(page).add(map.getValue());
                    }else {
                        List<AudioUrlScoreRecord.AudioUrlScore> list = new ArrayList<>();
                        list.add(map.getValue());
                        mMap.put(page,list);
                    }
                }
            }
        }
        if(mMap.size() < 1) return mList;
        for(Map.Entry<Integer,List<AudioUrlScoreRecord.AudioUrlScore>> mDateMap : mMap.entrySet()) {
            AudioUrlScoreRecord record = new AudioUrlScoreRecord();
            record.setPageno(mDateMap.getKey());
            record.setAudioUrlScoreList(mDateMap.getValue());
            mList.add(record);
        }
        return  mList;
    }
    /**
     * On success the Qiniu key becomes the record's audio URL, with the current score. On failure
     * the sentence still gets a record that points at the default wrong.mp3 key, and Bugly
     * receives the key, the response info and the user's phone number.
     */
    public class MyUpCompletionHandler implements UpCompletionHandler {
        public MyUpCompletionHandler() {
        }
        @Override
        public void complete(String key, ResponseInfo info,JSONObject res) {
            if(info.isOK()){
                LogUtil.e(TAG,"complete: "+key);
                if(book != null) {
                    saveVaryBookVideoLocal(key,score);
                }

            }else{
                saveVaryBookVideoLocal("course/25/follow/default/wrong.mp3",score);
                CrashReport.postCatchedException(new BuglyException("--error log::url:" + key + "\n" +
                        "ResponseInfo:" + info.toString() + "\n" + "====>phone:" + MMKVUtils.getUser().getMobile()));
            }
        }
    }
    /**
     * Dismisses the guide dialog if it is showing and releases the evaluator before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        if(guideDialog != null && guideDialog.isShowing()) guideDialog.dismiss();
        if(mIse != null) {
            mIse.cancel();
            mIse.destroy();
        }
        super.onDestroy();
    }


    /**
     * Hit test with inclusive edges: the event's x and y are compared with the view's location
     * from ViewUtils.getLocation plus its width and height.
     */
    private boolean isRect(View view, MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int[] location = ViewUtils.getLocation(view);
        int minX = location[0];
        int maxX = location[0] + view.getWidth();
        int minY = location[1];
        int maxY =  location[1] + view.getHeight();
        return x >= minX && x <= maxX && y >= minY && y <= maxY;
    }

    /**
     * Index of the sentence line that the one-line scroll view shows; addText advances it and
     * initZmData resets it.
     */
    private int currentLine;
    /**
     * 附加文字
     */
    private void addText(PointInfo point) {
        if(!TextUtils.isEmpty(desc)) {
            SpannableStringBuilder  spans= new SpannableStringBuilder(desc);
            if(point.getEndPos() > desc.length()) return;
            spans.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_hight_color)), 0, point.getEndPos(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvWord.setText(spans);
            Layout layout =  tvWord.getLayout();
            if(layout != null) {
                for (int i = 0; i < layout.getLineCount(); i++) {
                    int lineStart = layout.getLineStart(i);
                    int lineEnd = layout.getLineEnd(i);
                    if (point.getStartPos() > lineStart && point.getStartPos() <= lineEnd) {
                        if(point.getEndPos() >= lineEnd) {
                            currentLine = i +1;
                            int lineTop = layout.getLineTop(currentLine);
                            scrollView.smoothScrollTo(0,lineTop);
                        }
                    }

                }
            }

        }
    }

    /**
     * 设置中英文变换
     */
    private void setTranslateIcon() {
        // Switches between translation (2) and original (1). Going to translation changes the icon
        // even when there is no translation, leaving the text as it is. Going back shows desc
        // without highlight, and a running timer resumes painting because its runnables check
        // translateType.
        if(translateType == 1) {
            translateType = 2;
            GlideUtil.intoDefault(this,R.mipmap.ic_exchange_english,vb.ivTranslate);
            if(mFollowWord == null || TextUtils.isEmpty(mFollowWord.getText_translate())) return;
            tvWord.setText(mFollowWord.getText_translate());
        }else {
            translateType = 1;
            GlideUtil.intoDefault(this,R.mipmap.ic_exchange_chinese,vb.ivTranslate);
            tvWord.setText(desc);
        }
    }

    /**
     * 获取followWord
     */
    private void getFollowWord() {
        // Keeps the previous mFollowWord when mBannerId is out of range or the page has no
        // sentences.
        if(mWordList != null && mWordList.size() >  0){
            if(mBannerId <= mWordList.size() - 1) {
                mFollowWord = mWordList.get(mBannerId);
            }
        }
    }

    /**
     * 设置文字
     */
    private void setZmText() {
        // Builds desc by joining the words, turning each literal backslash-n into a newline, and
        // stores each word's start and end offsets in its PointInfo for addText. Words "Hi " and
        // "there" get 0..3 and 3..8 and give "Hi there". mFollowWord must be set; with no words
        // the view is cleared while desc keeps its earlier value.
        List<PointInfo> zyWordPointList = mFollowWord.getWords();
        if(zyWordPointList == null || zyWordPointList.size() < 1) {
            tvWord.setText("");
            return;
        }

        int endIndex = 0;
        int startIndex = 0;
        StringBuilder text = new StringBuilder();
        for (PointInfo pointInfo1 : zyWordPointList) {
            //将转义的换行符替换为真实换行
            String word = pointInfo1.getWord().replace("\\n","\n");
            endIndex = endIndex+word.length();
            pointInfo1.setStartPos(startIndex);
            pointInfo1.setEndPos(endIndex);
            startIndex = endIndex;
            text.append(word);
        }
        desc = text.toString();
        tvWord.setText(text.toString());
    }

    /**
     * 设置指示器
     */
    @SuppressLint("WrongConstant")
    private void setupCircleIndicator() {
        // The last margin argument is a share of the landscape height, 0.213 × 0.2 on phones and
        // 0.142 × 0.2 on tablets; a height of 1080 gives 46 on a phone and 30 on a tablet.
        int wd = (int) (ViewUtils.getHeightForLand() * 0.213 * 0.2);
        if (DensityUtil.isTablet(this)) wd = (int) (ViewUtils.getHeightForLand() * 0.142 * 0.2);
        vb.banners.setIndicatorStyle(0)
                .setIndicatorSlideMode(5)
                .setIndicatorGravity(3)
                .setIndicatorMargin(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1, 0, wd)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_6))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_3), getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderColor(getResources().getColor(R.color.read_dubbing_indicator_nor), getResources().getColor(R.color.read_dubbing_indicator_sel));
    }

    /**停止评价*/
    private void stopDubbing() {
        // Ends a recording on every path: the record tap, the end of the 30-second ring or an
        // evaluator error. It unlocks touch and resets the icon and the ring, and it calls
        // stopEvaluating only while an evaluation is still running; any result comes through
        // mEvaluatorListener.
        dubbDisableTouch = false;
        evaluatorParams.width = ivEvaluatorWidth;
        evaluatorParams.height = ivEvaluatorWidth;
        dubbingState = 0;
        GlideUtil.intoDefault(this,R.mipmap.eng_dubbing,vb.ivEvaluator);
        vb.timeProgress.setProgress(0f);
        if(mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    /**
     * Starts a recording once RECORD_AUDIO is granted. It limits touch to the allowed controls and
     * stops the user's playback. The progress ring then runs to 100 over 30000 ms and its end
     * calls stopDubbing, so a recording lasts at most 30 seconds. Evaluator params are set before
     * startEvaluat.
     */
    @Override
    public void permissionSuccess() {
        dubbDisableTouch = true;
        stopPlayUser();
        GlideUtil.intoDefault(this,R.mipmap.anim_eng_dubbing,vb.ivEvaluator);
        vb.timeProgress.setProgress(100,30000, new CircularProgressView.AnimatorListener() {
            @Override
            public void onAnimationEnd() {
                stopDubbing();
            }
        });
        IseUtils.setParams(this,mIse);
        startEvaluat();
    }

    /**
     * Only shows a toast. dubbingState stays 1 from the tap, so the next tap on the record button
     * goes to stopDubbing.
     */
    @Override
    public void permissionFail() {
        ToastUtils.showToast("请先开启录音权限");
    }
}
